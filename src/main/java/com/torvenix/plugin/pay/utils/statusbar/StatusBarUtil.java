/*
 * Darkens ARGB colours and applies the status bar colour and text mode through StatusBarUtils. The
 * darkening overload of setStatusBarColor runs darkenColor first and passes the result to the
 * plain overload. resetStatusBarDarkMode is setStatusBarDarkMode with false.
 */
package com.torvenix.plugin.pay.utils.statusbar;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.common2.StatusBarUtils;

public class StatusBarUtil {

	/**
	 * 将状态栏颜色变暗（结果始终不透明）
	 */
	public static int darkenColor(int color, int coefficent) {
		// Each channel is taken by shifting it down and masking to 8 bits, so the input alpha byte
		// is never read.
		int r = 0xFF & (color >> 16);
		int g = 0xFF & (color >> 8);
		int b = 0xFF & (color >> 0);

		// coe is the share of each channel that is kept: 0 keeps the colour and 255 turns it
		// black.
		float coe = 1 - coefficent / 255f;

		// Adding 0.5 before the int cast rounds to the nearest value. With coefficent 51, coe is
		// 0.8, so a red of 200 becomes 160.
		return 0xFF000000 | (int) (r * coe + 0.5) << 16 | (int) (g * coe + 0.5) << 8 | (int) (b * coe + 0.5);
	}

	public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int statusColor, int darkenValue) {
		int darkenColor = darkenColor(statusColor, darkenValue);
		setStatusBarColor(activity, darkenColor);
	}

	public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int statusColor) {
		// Both paths go through StatusBarUtils, with no extra darkening (alpha 0).
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			StatusBarUtils.setStatusBarColor(activity, statusColor, 0);
		} else {
			StatusBarUtils.setStatusBarColor(activity, statusColor, 0);
		}
	}

	/**
	 * 重置状态栏
	 */
	public static void resetStatusBarDarkMode(@NonNull Activity activity) {
		setStatusBarDarkMode(activity, false);
	}
	/**
	 * 把状态栏设置成黑色模式 (状态栏 字体为黑)
	 */
	public static void setStatusBarDarkMode(@NonNull Activity activity, boolean darkMode) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// darkMode is passed through unchanged as the light-status-bar flag.
			StatusBarUtils.setLightStatusBar(activity, darkMode);

		} else {
			StatusBarUtils.setLightStatusBar(activity, true);
		}
	}

}
