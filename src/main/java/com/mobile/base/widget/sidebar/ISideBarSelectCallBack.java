/*
 * Callback that receives the position and text of a selected sidebar entry.
 */
package com.mobile.base.widget.sidebar;

public abstract interface ISideBarSelectCallBack {
    public abstract void onSelectStr(int position, String text);
}
