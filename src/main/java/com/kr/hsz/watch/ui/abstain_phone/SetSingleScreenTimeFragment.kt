/*
 * Shows a list of single-use screen time choices, marks the one passed in by the caller, and on a
 * tap saves the choice and returns to the main abstain screen. The caller puts the current minutes
 * string under SCREEN_SINGLE_USE_TIME. onViewCreated fills the adapter from
 * singleScreenUseTimeSelect and applies that default. A tap stores the chosen time under the
 * preference key sp_single_time, which the single reminder page reads back. goBack then navigates
 * with the same key, now holding a boolean true.
 */
package com.kr.hsz.watch.ui.abstain_phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.base.ScreenUseTime
import com.kr.hsz.watch.adapter.SetSingleScreenUseTimeAdapter
import com.kr.hsz.watch.databinding.FragmentSetSingleScreenTimeBinding
import com.kr.hsz.watch.singleScreenUseTimeSelect

class SetSingleScreenTimeFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentSetSingleScreenTimeBinding? = null
    /**
     * The getter throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var mSetScreenUseTimeAdapter: SetSingleScreenUseTimeAdapter? = null
    /**
     * Stays "0" when the argument is missing or is not a String, because that failure is caught
     * below.
     */
    private var defItemTime:String="0"
    override fun onBackPressed(): Boolean {
        goBack()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_set_single_screen_time, container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.top.ivLeft.setImageResource(R.drawable.left_back_black)
        binding.top.tvTitle.text = "设置屏幕时间"
        mSetScreenUseTimeAdapter = SetSingleScreenUseTimeAdapter()
        binding.top.setTopLeftBack {
            goBack()
        }
        binding.recyclerViewSetTime.adapter = mSetScreenUseTimeAdapter
        mSetScreenUseTimeAdapter?.setList(singleScreenUseTimeSelect)
        // 获取上级界面选中的时间段
        try {
            // requireArguments throws when there are no arguments, and the cast fails for a
            // missing or non-String value. Either way the catch leaves defItemTime at its default
            // and no item is preselected.
            defItemTime = requireArguments()[SCREEN_SINGLE_USE_TIME] as String

            mSetScreenUseTimeAdapter?.setDefSelect(defItemTime)
        }catch (e:Exception){

        }

        mSetScreenUseTimeAdapter?.setOnItemClickListener { adapter, view, position ->
            mSetScreenUseTimeAdapter?.run {
                // The mark moves to the tapped row before the value is saved, so the list shows
                // the new choice even though goBack follows at once.
                setDefSelect((adapter.data[position] as ScreenUseTime).time)
            }
         mainActivity.sPUtils.put("sp_single_time",(adapter.data[position] as ScreenUseTime).time)
            goBack()
        }
    }

    private fun goBack() {
        val bundle = Bundle()
        // The argument key is reused with a Boolean instead of the String the caller sent, so the
        // receiving fragment gets a flag rather than minutes.
        bundle.putBoolean(SCREEN_SINGLE_USE_TIME, true)
        mainActivity.navController.navigate(R.id.mAbstainPhoneFragment,bundle)
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SetSingleScreenTimeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): SetSingleScreenTimeFragment {
            return SetSingleScreenTimeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        }

        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"
        const val SCREEN_SINGLE_USE_TIME = "screen_single_use_time"
    }
}
