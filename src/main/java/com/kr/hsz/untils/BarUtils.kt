/*
 * Window helpers that change status-bar flags on the given activity while leaving the other system
 * UI flags intact.
 */
package com.kr.hsz.untils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object BarUtils {
    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    fun transparentStatusBar(activity: Activity) {
        val window = activity.window
        // With the translucent flag set, statusBarColor would be ignored, and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is required for that color to apply at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * 状态栏浅色模式（深色文字）
     */
    fun setStatusBarLightMode(activity: Activity, isLightMode: Boolean) {
        val decorView = activity.window.decorView
        val vis = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (isLightMode) {
            vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // An AND with the inverted mask clears only the light bit, which returns the bar to
            // light icons while every other visibility bit stays set.
            vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
