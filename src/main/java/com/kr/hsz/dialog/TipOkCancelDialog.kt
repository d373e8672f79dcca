/*
 * A dialog fragment that shows a message with confirm and cancel buttons and reports which way it
 * closed. newInstance stores the three texts in the arguments, and onCreate reads them back into
 * fields. onViewCreated puts the texts into the layout and wires the clicks. Each click records a
 * dismiss type, and onDismiss passes that type to the OnDismiss listener. onStart sizes the window
 * to 88% of the screen width on a transparent, dimmed background.
 */
package com.kr.hsz.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.kr.hsz.krui.CenterLeftTextView

class TipOkCancelDialog : DialogFragment() {
    private var mOnDismiss: OnDismiss? = null
    /**
     * It starts as the confirm value, so closing by back press or outside touch (both enabled in
     * onViewCreated) reports confirm, not cancel.
     */
    private var dismissType = dismissTypeOk
    private var contentStr = ""
    private var contentOkStr = ""
    private var contentCancelStr = ""

    /**
     * The listener lives only in this field, not in the arguments, so a fragment the system
     * recreates has none until it is set again.
     */
    fun setOnDismiss(mOnDismiss: OnDismiss?) {
        this.mOnDismiss = mOnDismiss
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The !! throws if the arguments lack a key; newInstance always stores all three.
            contentStr = arguments?.getString("key_content")!!
            contentOkStr = arguments?.getString("key_ok")!!
            contentCancelStr = arguments?.getString("key_cancel")!!
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        val viewAgree = requireView().findViewById<View>(R.id.viewAgree)
        val viewDisagree = requireView().findViewById<View>(R.id.viewDisagree)
        val tvContent = requireView().findViewById<CenterLeftTextView>(R.id.tvContent)
        val tvCancel = requireView().findViewById<TextView>(R.id.tvCancel)
        val tvOk = requireView().findViewById<TextView>(R.id.tvOk)

        // The type is recorded before dismiss() so that onDismiss reads the choice that was just
        // made.
        viewAgree.setOnClickListener {
            dismissType = dismissTypeOk
            this.dismiss()
        }

        viewDisagree.setOnClickListener {
            dismissType = dismissTypeCancel
            this.dismiss()
        }

        viewAgree.setOnClickListener {
            dismissType = dismissTypeOk
            this.dismiss()
        }

        viewDisagree.setOnClickListener {
            dismissType = dismissTypeCancel
            this.dismiss()
        }

        // These are set here because the fields are filled in onCreate, which runs before the view
        // exists.
        tvContent.text = contentStr

        tvOk.text = contentOkStr
        tvCancel.text = contentCancelStr
    }


    // 单行时居中，多行时左对齐并垂直居中
    private fun setTextViewGravity(textView: TextView) {
        // lineCount is only meaningful after layout, so it is checked on each draw rather than
        // once when the listener is attached.
        val viewTreeObserver = textView.viewTreeObserver
        viewTreeObserver.addOnDrawListener {
            Log.e("两行", "==11===1=1=======00===")
            if (textView.lineCount == 1) {
                textView.gravity = Gravity.CENTER
            } else {
                Log.e("两行", "==11===1=1")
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
        return inflater.inflate(R.layout.dialog_tip_ok_cancle, container, false)
    }

    override fun onStart() {
        super.onStart()
        // 获取对话框的窗口对象
        val window = dialog!!.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 获取对话框窗口的布局参数
            val lp = window.attributes
            // For example, a screen 1080 px wide gives 1080 × 0.88 = 950.4, truncated to 950 px.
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
        // Resources.getSystem() gives the metrics of the whole display, not of this window.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    private fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    override fun onDestroyView() {
        // When the instance is retained, clearing the dismiss message stops the view teardown from
        // delivering a dismiss to this fragment.
        if (dialog != null && retainInstance) {
            dialog!!.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // An exception thrown by the caller's callback is logged and not rethrown, so it does not
        // escape onDismiss.
        try {
            mOnDismiss?.dismissCallBack(dismissType)
        } catch (e: Exception) {
            Log.e("TipOkCancelDialog", "dismissCallBack", e)
        }
    }

    companion object {
        /**
         * The callback receives these display strings as the dismiss type, so callers should
         * compare against these constants.
         */
        const val dismissTypeOk = "确定"
        const val dismissTypeCancel = "取消"

        fun newInstance(content: String, ok: String, cancel: String): TipOkCancelDialog {
            val dialog = TipOkCancelDialog()
            val bundle = Bundle()
            bundle.putString("key_content", content)
            bundle.putString("key_ok", ok)
            bundle.putString("key_cancel", cancel)
            dialog.arguments = bundle
            return dialog
        }
    }
}
