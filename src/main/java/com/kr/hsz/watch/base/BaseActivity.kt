/*
 * Base activity that shows message dialogs through the support fragment manager and shows or hides
 * the soft keyboard only when needed. Any exception from showing a dialog is logged and swallowed,
 * so the screen keeps running without the message.
 */
package com.kr.hsz.watch.base

import androidx.appcompat.app.AppCompatActivity
import com.kr.hsz.dialog.OnDismiss
import com.kr.hsz.dialog.TipOkCancelDialog
import com.kr.hsz.dialog.TipOkDialog
import com.kr.hsz.log.HLog
import com.kr.hsz.untils.KeyboardUtils

open class BaseActivity : AppCompatActivity() {

    open fun showMsg(msg: String, callBack: OnDismiss) {
        val dialog = TipOkDialog.newInstance(msg)
        dialog.setOnDismiss(callBack)
        try {
            // If show fails, the error is logged under the "Dialog" tag and the callback never
            // fires, because no dialog appears.
            dialog.show(supportFragmentManager, "TipOkDialog")
        } catch (e: Exception) {
            HLog.e("Dialog", "e=${e.localizedMessage}")
        }
    }

    open fun showMsg(msg: String) {
        val dialog = TipOkDialog.newInstance(msg)
        try {
            // With no caller callback, the dismiss handler only closes the dialog itself.
            dialog.setOnDismiss {
                dialog.dismiss()
            }
        } catch (e: Exception) {

        }
        try {
            dialog.show(supportFragmentManager, "TipOkDialog")
        } catch (e: Exception) {
            HLog.e("Dialog", "e=${e.localizedMessage}")
        }
    }

    open fun showOkCancel(msg: String, ok: String, cancel: String, callBack: OnDismiss?) {
        val dialog = TipOkCancelDialog.newInstance(msg, ok, cancel)
        // A null callback leaves the dialog's own dismiss behaviour unchanged.
        if (callBack != null) {
            dialog.setOnDismiss(callBack)
        }
        try {
            dialog.show(supportFragmentManager, "TipOkCancelDialog")
        } catch (e: Exception) {
            HLog.e("Dialog", "e=${e.localizedMessage}")
        }
    }

    open fun hideSoftInput() {
        // Checking visibility first means hide is called only when the keyboard is actually
        // showing.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    open fun showSoftInput() {
        if (!KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.showSoftInput(this)
        }
    }
}
