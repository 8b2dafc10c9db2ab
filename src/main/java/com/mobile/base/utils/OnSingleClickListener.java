/*
 * Drops clicks that arrive less than 500 ms after the last accepted one; otherwise it calls
 * onSingleClick.
 */
package com.mobile.base.utils;

import android.view.View;

/**
 * 在一定时间内避免重复点击
 *
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

	/**
	 * 多少毫秒内防止重复点击
	 */
	private final static int MIN_CLICK_DELAY_TIME = 500;
	/**
	 * 上次点击时间
	 */
	private static long lastClickTime = 0;

	@Override
	public void onClick(View v) {
		long currentTime = System.currentTimeMillis();
		// lastClickTime is static, so all listeners share one window; a click accepted at 0 ms
		// blocks any listener until 500 ms.
		if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
			lastClickTime = currentTime;
			onSingleClick(v);
		}
	}

	/**
	 * 点击事件
	 */
	public abstract void onSingleClick(View v);

}
