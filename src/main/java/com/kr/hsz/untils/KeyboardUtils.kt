/*
 * Soft-keyboard helpers: one infers visibility from window geometry, and the other two send hide
 * or show requests through InputMethodManager.
 */
package com.kr.hsz.untils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /**
     * 软键盘是否显示：可见区域比窗口矮出一截即认为显示
     */
    fun isSoftInputVisible(activity: Activity): Boolean {
        val decorView = activity.window.decorView
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        // For example, a root height of 2000 and a visible bottom of 1200 give 800, which is above
        // 400, so the result is true; a 100-pixel navigation bar alone stays below the threshold.
        return decorView.rootView.height - rect.bottom > decorView.rootView.height / 5
    }

    fun hideSoftInput(activity: Activity) {
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }
}
