/*
 * Shows a text-only tip dialog with a single bottom button. newInstance puts the text into the
 * arguments, onCreate reads it into contentStr, and onViewCreated places it in a TextView and
 * wires the button. onStart then sets the window to 88% of the screen width with a height that
 * wraps the content. A draw listener picks the text alignment from the line count. onDismiss
 * forwards dismissType to the listener given through setOnDismiss.
 */
package com.kr.hsz.dialog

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
import android.widget.TextView
import androidx.fragment.app.DialogFragment

class TipOkDialog : DialogFragment() {
    /**
     * The listener lives only in this field, not in the arguments, so it must be set on the shown
     * instance; null disables the callback.
     */
    private var mOnDismiss: OnDismiss? = null
    /**
     * "确定" is the only value ever assigned here, so every dismissal reports it, whether from the
     * button, a back press or an outside touch.
     */
    private var dismissType = "确定"
    private var contentStr = ""

    fun setOnDismiss(mOnDismiss: OnDismiss?) {
        this.mOnDismiss = mOnDismiss
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // newInstance always stores this key in the arguments.
            contentStr = arguments?.getString("key_content")!!
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        // requireView() returns the same view that onCreateView just inflated.
        val viewBottom = requireView().findViewById<View>(R.id.viewBottom)
        val tvContent = requireView().findViewById<TextView>(R.id.tvContent)

        viewBottom.setOnClickListener {
            dismissType = "确定"
            this.dismiss()
        }

        setTextViewGravity(tvContent)

        tvContent.text = contentStr
    }

    // 单行时居中，多行时左对齐并垂直居中
    private fun setTextViewGravity(textView: TextView) {
        val viewTreeObserver = textView.viewTreeObserver
        // lineCount is known only after layout, so the check runs in a draw listener. The listener
        // is never removed and runs on every draw, so the alignment keeps following the text: one
        // line is centred, and two or more lines are left-aligned and vertically centred.
        viewTreeObserver.addOnDrawListener {
            if (textView.lineCount == 1) {
                textView.gravity = Gravity.CENTER
            } else {
                textView.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 设置对话框无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_tip_ok, container, false)
    }

    override fun onStart() {
        super.onStart()
        // 获取对话框的窗口对象
        val window = dialog!!.window

        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 获取对话框窗口的布局参数
            val lp = window.attributes
            // On a 1080-pixel-wide display this gives 950 pixels (1080*0.88 = 950.4), while the
            // height follows the inflated layout.
            lp.width = (getScreenWidth() * 0.88f).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.dimAmount = 0.4f
            lp.alpha = 1.0f
            lp.gravity = Gravity.CENTER
            // 应用更新的布局参数
            window.attributes = lp
        }
    }

    private fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    private fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Clears the stored dismiss message for a retained instance. This runs after
            // super.onDestroyView, and any exception it throws is swallowed.
            if (dialog != null && retainInstance) {
                dialog!!.setDismissMessage(null)
            }
        }catch (e:Exception){

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener always receives "确定" here.
        mOnDismiss?.dismissCallBack(dismissType)
    }

    companion object {
        fun newInstance(content: String): TipOkDialog {
            val dialog = TipOkDialog()
            val bundle = Bundle()
            // The text is stored under "key_content", the key that onCreate reads back.
            bundle.putString("key_content", content)
            dialog.arguments = bundle
            return dialog
        }
    }
}
