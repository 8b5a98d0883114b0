/*
 * Makes an activity's status bar transparent with content drawn beneath it, optionally with dark
 * status bar icons; the public method only delegates to the private one.
 */
package com.symelia.camerapaddleocr.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {

    /**
     * 设置状态栏透明
     */
    public static void setTransparent(Activity activity, boolean darkText) {
        transparentStatusBar(activity, darkText);
    }

    /**
     * 设置状态栏透明，darkText 为 true 时使用深色状态栏文字
     */
    private static void transparentStatusBar(Activity activity, boolean darkText) {
        View decorView = activity.getWindow().getDecorView();
        int option = (darkText ?
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0)
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // This replaces every system UI flag set earlier, and dark icons appear only when darkText
        // is true.
        decorView.setSystemUiVisibility(option);
        // Transparent, so content laid out under the bar shows through.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }


}
