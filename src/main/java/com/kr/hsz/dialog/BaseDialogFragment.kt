package com.kr.hsz.dialog

import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment() {
    open fun showMsg(msg: String, callBack: OnDismiss) {
        val dialog = TipOkDialog.newInstance(msg)
        if (dialog.isAdded) {
            dialog.dismiss()
        }
        dialog.setOnDismiss(callBack)
        dialog.show(childFragmentManager, "TipOkDialog")
    }
}
