/*
 * Shows one of two child pages, a single-use-time page or a cumulative-time page, in one
 * container, and switches between them from a bottom tab bar. onCreate looks up by tag any
 * children the child fragment manager has already restored. Because of that, showSingle and
 * showCumulative add a child only when its field is still null, and otherwise just hide and show.
 * The showSingle flag records which child is visible. The title bar's back icon and the back key
 * both navigate to the home destination.
 */
package com.kr.hsz.watch.ui.abstain_phone

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.kr.hsz.log.HLog
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.databinding.FragmentAbstainPhoneBinding

/**
 * 避免手机依赖
 */
class AbstainPhoneFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Set in onCreateView; reading binding before then throws, because of the !! at 28.
     */
    private var _binding: FragmentAbstainPhoneBinding? = null

    /**
     * True while the single page is visible; the tab listeners check it so tapping the tab that is
     * already active starts no transaction.
     */
    private var showSingle=false;
    private val binding get() = _binding!!
    private var mSingleTimeFragment: SingleTimeFragment? = null
    private var mCumulativeTimeFragment: CumulativeTimeFragment? = null
    /**
     * Lazy, so childFragmentManager is first read in onCreate, once the fragment is attached.
     */
    private val mFragmentManager:FragmentManager by lazy{
        childFragmentManager
    }
    private var mFragmentTransaction: FragmentTransaction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // 重建时子页已由 FragmentManager 恢复，取回它们
        mSingleTimeFragment = mFragmentManager.findFragmentByTag("single") as SingleTimeFragment?
        mCumulativeTimeFragment = mFragmentManager.findFragmentByTag("cumulative") as CumulativeTimeFragment?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_abstain_phone, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.top.tvTitle.text="戒手机功能"
        binding.top.ivLeft.setImageResource(R.drawable.left_back_black)
        binding.top.setTopLeftBack {
            goBack()
        }

        // Shows the single page by default; the block at 74 may switch pages right away with a
        // second transaction.
        showSingle()
        binding.tabBottom.viewSingle.setOnClickListener {
            if (!showSingle) showSingle()
        }
        binding.tabBottom.viewCumulative.setOnClickListener {
            if (showSingle) showCumulative()
        }

        // requireArguments throws when there are no arguments, and the empty catch then leaves the
        // single page showing. If arguments exist but lack the key, getBoolean returns false and
        // the cumulative page is shown.
        try{
            var booleanTemp= requireArguments().getBoolean("screen_single_use_time")
            HLog.e("ppp","booleanTemp=$booleanTemp")
            if (booleanTemp){
                showSingle()
            }else{
                showCumulative()
            }
        }catch (e:Exception){

        }
    }
    private fun showSingle(){
        showSingle=true;
        mFragmentTransaction = mFragmentManager.beginTransaction()

        // Hides the other child only if it exists; on the first switch there is nothing to hide.
        mCumulativeTimeFragment?.let { mFragmentTransaction!!.hide(it) }
        // The tag "single" lets onCreate find this child after recreation; later calls reuse the
        // stored instance.
        if (null == mSingleTimeFragment){
            mSingleTimeFragment = SingleTimeFragment.newInstance("","")
            mSingleTimeFragment?.let {
                mFragmentTransaction!!.add(R.id.abstainFragmentLayout,
                    it, "single"
                )
            }
        }else{
            mSingleTimeFragment?.let { mFragmentTransaction!!.show(it) }
        }

        // The tab colours below change at once, while the commit runs asynchronously.
        mFragmentTransaction!!.commit()

        // The inactive tab gets grey text and no background; the active tab gets white text on
        // bg_tab_check.
        binding.tabBottom.textViewViewCumulative.setTextColor(Color.parseColor("#CED1D7"));
        binding.tabBottom.textViewViewCumulative.setBackground(null);

        binding.tabBottom.textViewSingle.setTextColor(Color.parseColor("#ffffff"));
        binding.tabBottom.textViewSingle.setBackgroundResource(R.drawable.bg_tab_check)


    }

    private fun showCumulative(){
        showSingle=false;
        mFragmentTransaction = mFragmentManager.beginTransaction()
        mSingleTimeFragment?.let { mFragmentTransaction!!.hide(it) }
        // Mirrors showSingle, using the tag "cumulative" so onCreate can recover this child.
        if (null == mCumulativeTimeFragment) {
            mCumulativeTimeFragment = CumulativeTimeFragment.newInstance("", "")
            mCumulativeTimeFragment?.let {
                mFragmentTransaction!!.add(
                    R.id.abstainFragmentLayout,
                    it, "cumulative"
                )
            }
        } else {
            mCumulativeTimeFragment?.let { mFragmentTransaction!!.show(it) }
        }
        mFragmentTransaction!!.commit()

        binding.tabBottom.textViewSingle.setTextColor(Color.parseColor("#CED1D7"));
        binding.tabBottom.textViewSingle.setBackground(null);

        binding.tabBottom.textViewViewCumulative.setTextColor(Color.parseColor("#ffffff"));
        binding.tabBottom.textViewViewCumulative.setBackgroundResource(R.drawable.bg_tab_check);
    }
    /**
     * Always navigates home and returns true, the same as the title bar's back icon.
     */
    override fun onBackPressed(): Boolean {
        goBack()
        return true
    }

    /**
     * Uses the host activity's nav controller to go to the home destination.
     */
    fun goBack(){
        mainActivity.navController
            .navigate(R.id.mHomeFragment)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Stores the two strings under param1 and param2 for onCreate. It never sets
         * screen_single_use_time, so a fragment built here ends onViewCreated showing the
         * cumulative page.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AbstainPhoneFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
