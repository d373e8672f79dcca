/*
 * Offers a choice of 1 to 10 in a plain NumberPicker inside a centered dialog 88% of the screen
 * width wide, and reports the chosen label through OnDismiss. The starting count arrives as a
 * string argument and is matched against the picker's labels to set the initial position. The
 * picker reference is kept so that onDismiss can read its final position. The reported string is
 * therefore always one of the ten labels.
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
import android.widget.NumberPicker
import com.kr.hsz.dialog.BaseDialogFragment
import com.kr.hsz.dialog.OnDismiss
import com.kr.hsz.watch.R

/**
 * 来电电击次数选择
 */
class SelectShockTimesCallDialog : BaseDialogFragment() {
    private var mOnDismiss: OnDismiss? = null
    private var currentTimes: String = ""
    private var numberPickerShockTimes: NumberPicker? = null
    /**
     * Labels "1" through "10"; index i on the picker shows and reports i + 1.
     */
    private val shockTimesData = Array(10) { "${it + 1}" }

    fun setOnDismiss(mOnDismiss: OnDismiss?) {
        this.mOnDismiss = mOnDismiss
    }

    companion object {
        /**
         * create a Instance of SelectShockTimesCallDialog fragment
         *
         *@param  times default shock times string
         */
        fun newInstance(times: String): SelectShockTimesCallDialog {
            val dialog = SelectShockTimesCallDialog()
            val args = Bundle()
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
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        val picker = requireView().findViewById<NumberPicker>(R.id.numberPickerShockTimes)
        val viewClose = requireView().findViewById<View>(R.id.viewClose)
        // The picker works on indexes 0 to 9 and shows these labels in their place.
        picker.displayedValues = shockTimesData
        picker.minValue = 0
        picker.maxValue = shockTimesData.size - 1
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS //禁止编辑
        // The initial count is found by label: "3" sits at index 2. "0", "11", or the text "null"
        // from a missing argument find nothing and leave the picker where it starts.
        val index = shockTimesData.indexOf(currentTimes)
        if (index >= 0) {
            picker.value = index
        }
        // Stored only once the view exists, so a dialog dismissed before that point skips the
        // callback in onDismiss.
        numberPickerShockTimes = picker

        viewClose.setOnClickListener {
            dismiss()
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
                R.layout.dialog_select_shock_times_call,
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
            params.width = (Resources.getSystem().displayMetrics.widthPixels * 0.88f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.dimAmount = 0.5f
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val picker = numberPickerShockTimes ?: return
        // The label is read at dismissal, so the callback gets whatever the picker shows at that
        // moment.
        mOnDismiss?.dismissCallBack(shockTimesData[picker.value])
    }
}
