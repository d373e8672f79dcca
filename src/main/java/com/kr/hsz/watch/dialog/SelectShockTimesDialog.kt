/*
 * Shows a shock-count picker in a centered dialog without a title or frame, and reports the chosen
 * entry to a listener when the dialog closes. newInstance stores the starting value in the
 * arguments, and onCreate reads it back into currentTimes. onViewCreated preselects the matching
 * picker row and records each picker change in dismissType. onStart sizes the window, and
 * onDismiss passes dismissType to the OnDismiss set through setOnDismiss.
 */
package com.kr.hsz.watch.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.kr.hsz.dialog.BaseDialogFragment
import com.kr.hsz.dialog.OnDismiss
import com.kr.hsz.watch.R
import com.kr.hsz.watch.view.ShockTimesNumberPicker

class SelectShockTimesDialog : BaseDialogFragment() {
    private var mOnDismiss: OnDismiss? = null
    /**
     * Stays empty until the picker callback runs, so closing without touching the picker reports
     * an empty string.
     */
    private var dismissType: String = ""
    private var currentTimes: String = ""

    fun setOnDismiss(mOnDismiss: OnDismiss?) {
        this.mOnDismiss = mOnDismiss
    }


    companion object {
        /**
         * create a Instance of SelectShockTimesDialog fragment
         *
         *@param  times default shock times string
         */
        fun newInstance(times: String): SelectShockTimesDialog {
            val dialog = SelectShockTimesDialog()
            val args = Bundle()
            // onCreate reads the value back under this same "key", so the two names must change
            // together.
            args.putString("key", times)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            currentTimes = ("${requireArguments().getString("key")}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping outside and pressing back both dismiss the dialog, and every route ends in
        // onDismiss, so the listener still gets dismissType.
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        val mShockTimesNumberPicker =
            requireView().findViewById<ShockTimesNumberPicker>(R.id.mShockTimesNumberPicker)
        val viewClose = requireView().findViewById<View>(R.id.viewClose)

        mShockTimesNumberPicker.setShockTimesValueCallBack {
            dismissType = it
        }
        setValue(currentTimes, mShockTimesNumberPicker)

        viewClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Checks every entry of shockTimesData and sets the picker to the index of an equal string;
     * with data "1","2","3" and value "2", the picker goes to index 1. A later duplicate overrides
     * an earlier match, and no match leaves the picker where it was.
     */
    private fun setValue(value: String, mShockTimesNumberPicker: ShockTimesNumberPicker) {
        var i = 0

        for (item in mShockTimesNumberPicker.shockTimesData) {
            if (value == item) {
                mShockTimesNumberPicker.value = i
            }
            i++
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
                R.layout.dialog_select_shock_times,
                container,
                false
        )
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            // The width is 88% of the full display width, so 1080 pixels gives 950; the height
            // follows the content.
            params.width = (getScreenWidth() * 0.88f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.dimAmount = 0.5f
            params.alpha = 1.0f
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
    }

    private fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    private fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    override fun onDestroyView() {
        // Clearing the dismiss message keeps a retained fragment's dialog from sending it when the
        // view is torn down.
        if (dialog != null && retainInstance) {
            dialog!!.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener gets dismissType however the dialog closed, including through the close
        // view.
        if (mOnDismiss != null) {
            mOnDismiss!!.dismissCallBack(dismissType)
        }
    }
}
