/*
 * Shows a dialog fragment whose body is a WebView that renders an HTML snippet, with agree and
 * not-agree buttons. newInstance stores the snippet in the arguments Bundle, onCreate copies it
 * into contentStr, and onViewCreated wraps it in an HTML page and wires the buttons. onStart then
 * sizes and centres the window. Each button sets dismissType before dismissing, and onDismiss
 * passes that value to the listener given through setOnDismiss, so the caller learns which button
 * closed the dialog.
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
import android.webkit.WebView
import androidx.fragment.app.DialogFragment

class DialogPrivacy : DialogFragment() {
    // 用于监听对话框消失的回调
    private var mOnDismiss: OnDismiss? = null

    // 定义一个私有变量用于存储对话框消失的原因，默认为"确定"
    private var dismissType = "确定"

    // 定义一个私有变量用于存储内容字符串，默认为空字符串
    private var contentStr = ""

    /**
     * The listener is held only in this field and not in the arguments, so it must be set on
     * whichever instance is actually shown; passing null turns the callback off.
     */
    fun setOnDismiss(mOnDismiss: OnDismiss?) {
        this.mOnDismiss = mOnDismiss
    }

    // 当对话框被创建时调用的方法
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取传入的参数中的内容字符串
        if (arguments != null) {
            // Arguments are set by newInstance, which always stores this key.
            contentStr = arguments?.getString("key_content")!!
        }
    }

    // 当对话框视图被创建时调用的方法
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置对话框点击外部可取消
        dialog!!.setCanceledOnTouchOutside(true)
        // 设置对话框可取消
        dialog!!.setCancelable(true)

        val viewNotAgree = view.findViewById<View>(R.id.viewNotAgree)
        val viewAgree = view.findViewById<View>(R.id.viewAgree)
        val tvContent = view.findViewById<WebView>(R.id.tvContent)
        viewAgree.setOnClickListener {
            dismissType = "确定"
            this.dismiss()
        }

        // Back presses and outside touches also dismiss the dialog without running either
        // listener, so onDismiss then reports the last dismissType, which is "确定" if no button was
        // pressed.
        viewNotAgree.setOnClickListener {
            dismissType = "取消"
            this.dismiss()
        }

        val content = contentStr + ""

        // Lets media embedded in the HTML start playing without a tap.
        tvContent.settings.mediaPlaybackRequiresUserGesture = false

        tvContent.isVerticalScrollBarEnabled = false

        tvContent.isVerticalFadingEdgeEnabled = false

        // The content is inserted unescaped, so any markup it holds is rendered as HTML.
        val data = "<HTML><HEAD></HEAD><body>" + content + "</body></HTML>"
        // With the asset base URL, a relative path such as images/a.png in the content resolves to
        // a file in the app's assets folder.
        tvContent.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null)
    }

    // 当对话框被创建时调用的方法
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // FEATURE_NO_TITLE has to be requested before the dialog gets its content view, which is
        // why it is set right after the dialog is created.
        val dialog = super.onCreateDialog(savedInstanceState)
        // 设置对话框无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    // 当对话框视图被创建时调用的方法
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // 加载对话框布局文件
        return inflater.inflate(R.layout.dialog_privacy, container, false)
    }

    // 当对话框启动时调用的方法
    override fun onStart() {
        super.onStart()
        // 获取对话框的窗口对象
        val window = dialog!!.window

        // This runs in onStart, when the dialog's window exists. On a 1080x2340 display the window
        // becomes 950x1521 pixels, since 1080*0.88 = 950.4 and 2340*0.65 = 1521.
        if (window != null) {
            // 设置对话框背景为透明
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 获取对话框窗口的布局参数
            val lp = window.attributes
            // 设置对话框宽度为屏幕宽度的88%
            lp.width = (getScreenWidth() * 0.88f).toInt()
            // 设置对话框高度为屏幕高度的65%
            lp.height = (getScreenHeight() * 0.65f).toInt()
            // 设置对话框背景变暗的程度为40%
            lp.dimAmount = 0.4f
            // 设置对话框透明度
            lp.alpha = 1.0f
            // 设置对话框居中
            lp.gravity = Gravity.CENTER
            // 应用更新的布局参数
            window.attributes = lp
        }
    }

    // 获取屏幕宽度的方法
    private fun getScreenWidth(): Int {
        // These metrics come from the system resources rather than from this fragment's context.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    // 获取屏幕高度的方法
    private fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    // 当对话框视图被销毁时调用的方法
    override fun onDestroyView() {
        // 如果对话框不为 null 并且实例被保留
        if (dialog != null && retainInstance) {
            // For retained instances this clears the message the dialog would send on dismissal,
            // before the view is torn down.
            dialog!!.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    // 当对话框消失时调用的方法
    override fun onDismiss(dialog: DialogInterface) {
        // The listener receives either "确定" or "取消", the only two values this class assigns.
        super.onDismiss(dialog)
        // 如果设置了对话框消失回调函数，则调用回调函数，并传递对话框消失的原因
        mOnDismiss?.dismissCallBack(dismissType)
    }

    companion object {
        // 创建一个新的实例并传入内容字符串
        fun newInstance(content: String): DialogPrivacy {
            // The content goes into the arguments under "key_content", the key that onCreate reads
            // back.
            val dialog = DialogPrivacy()
            val bundle = Bundle()
            bundle.putString("key_content", content)
            dialog.arguments = bundle
            return dialog
        }
    }
}
