/*
 * Shows a message in a TipOkDialog under this fragment's child fragment manager, first dismissing
 * any still shown under the same tag, and forwards the dismiss callback.
 */
package com.kr.hsz.dialog

import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment() {
    open fun showMsg(msg: String, callBack: OnDismiss) {
        val dialog = TipOkDialog.newInstance(msg)
        val shown = childFragmentManager.findFragmentByTag("TipOkDialog") as DialogFragment?
        if (shown != null && shown.isAdded) {
            shown.dismiss()
        }
        dialog.setOnDismiss(callBack)
        dialog.show(childFragmentManager, "TipOkDialog")
    }
}
