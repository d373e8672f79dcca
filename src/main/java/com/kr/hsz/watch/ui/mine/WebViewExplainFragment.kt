/*
 * Displays a titled HTML page whose body comes from an asset. onViewCreated reads a title and an
 * asset key from the arguments and turns the key into text with TimeUtils.getFromAssets. It wraps
 * that text in an HTML shell linked to content.css and loads it into a WebView. Both the top-left
 * button and the back key navigate to mMineFragment. The companion factory and onCreate store and
 * read the ARG_PARAM1 and ARG_PARAM2 values as a separate path.
 */
package com.kr.hsz.watch.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.databinding.FragmentWebViewExplainBinding
import com.kr.hsz.watch.untils.TimeUtils

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [WebViewExplainFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class WebViewExplainFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var title: String? = null
    /**
     * First holds the asset key from the arguments, then is replaced by the asset text.
     */
    private var content: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is built without a Bundle, so both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    private var _binding: FragmentWebViewExplainBinding? = null
    /**
     * Valid only while the view exists, because onCreateView sets _binding.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater,R.layout.fragment_web_view_explain,container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception here is swallowed, and fields keep whatever was assigned before the
        // failure. For example, if getFromAssets throws, content still holds the key string and
        // that key is displayed.
        try {
            title = requireArguments().getString("web_view_title")
            content = requireArguments().getString("web_view_content")
            content = TimeUtils.getFromAssets(content,requireActivity())
        }catch (e:Exception){
        }
        binding.top.tvTitle.text=title
        // String concatenation always yields a non-null String. A null content becomes the literal
        // text "null".
        val about_me_content: String = content+""
        // Lets media in the loaded HTML start playing without a user tap.
        binding.tvContent.settings.mediaPlaybackRequiresUserGesture=false
        binding.tvContent.isVerticalScrollBarEnabled = false
        binding.tvContent.isVerticalFadingEdgeEnabled = false
        binding.tvContent.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=\"content.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>$about_me_content</body></HTML>", "text/html", "utf-8", null)
        binding.top.ivLeft.setImageResource(R.drawable.left_back_black)
        // The top-left button and onBackPressed share goBack, so both exits behave the same.
        binding.top.setTopLeftBack { goBack() }
    }

    override fun onBackPressed(): Boolean {
        goBack()
        return true
    }

    private fun goBack(){
        // Navigates forward to the Mine destination instead of popping back to it.
        mainActivity.navController.navigate(R.id.mMineFragment)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment WebViewExplainFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            WebViewExplainFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
