package com.mobile.ftfx_xatrjych.m3u8download;

/**
 * 删除任务回调
 */
public interface OnDeleteTaskListener extends BaseListener {
    /**
     * 删除成功
     */
    void onSuccess();

    /**
     * 删除失败
     */
    void onFail();
}
