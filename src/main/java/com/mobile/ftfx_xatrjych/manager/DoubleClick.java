package com.mobile.ftfx_xatrjych.manager;

public class DoubleClick {

    private static DoubleClick thisModel;

    private long lastClickTime;

    public static DoubleClick getInstance() {
        return thisModel == null ? (thisModel = new DoubleClick()) : thisModel;
    }

    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
