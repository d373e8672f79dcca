/*
 * Lists the cumulative screen-time choices from screenUseTimeSelect and highlights the one passed
 * in under SCREEN_CUMULATIVE_USE_TIME. A tapped choice is saved under the sp_cumulative_time key,
 * which CumulativeTimeFragment reads as its hour limit. Every exit, whether by system back, the
 * title bar's back button or a selection, navigates to mAbstainPhoneFragment instead of popping
 * the back stack.
 */
package com.kr.hsz.watch.ui.abstain_phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.kr.hsz.watch.R
import com.kr.hsz.watch.adapter.SetScreenUseTimeAdapter
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.base.ScreenUseTime
import com.kr.hsz.watch.databinding.FragmentSetCumulativeScreenTimeBinding
import com.kr.hsz.watch.screenUseTimeSelect

class SetCumulativeScreenTimeFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentSetCumulativeScreenTimeBinding? = null

    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Argument key shared with CumulativeTimeFragment, which puts the currently shown hour
         * value under it before navigating here.
         */
        const val SCREEN_CUMULATIVE_USE_TIME = "screen_cumulative_use_time"


        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SetCumulativeScreenTimeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SetCumulativeScreenTimeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Valid only between onCreateView and onDestroyView; throws outside that window.
     */
    private val binding get() = _binding!!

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

    private var mSetScreenUseTimeAdapter: SetScreenUseTimeAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_set_cumulative_screen_time,
            container,
            false
        )
        return binding.root
    }

    /**
     * Keeps "0" when no preselection argument could be read.
     */
    private var defItemTime: String = "0"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.top.ivLeft.setImageResource(R.drawable.left_back_black)
        binding.top.tvTitle.text = "设置屏幕时间"
        mSetScreenUseTimeAdapter = SetScreenUseTimeAdapter()
        binding.top.setTopLeftBack {
            goBack()
        }
        binding.recyclerViewSetTime.adapter = mSetScreenUseTimeAdapter
        mSetScreenUseTimeAdapter?.setList(screenUseTimeSelect)
        // requireArguments throws when the fragment has no arguments, and the cast throws when the
        // value is not a String. Either exception is swallowed, and setDefSelect is skipped.
        try {
            defItemTime = requireArguments().get(SCREEN_CUMULATIVE_USE_TIME) as String
            mSetScreenUseTimeAdapter?.setDefSelect(defItemTime)
        } catch (e: Exception) {

        }

        // The tapped item's time string is marked selected and persisted before leaving, so
        // CumulativeTimeFragment shows the new value the next time its view is created.
        mSetScreenUseTimeAdapter?.setOnItemClickListener { adapter, view, position ->
            mSetScreenUseTimeAdapter?.setDefSelect((adapter.data[position] as ScreenUseTime).time)
            mainActivity!!.sPUtils.put(
                "sp_cumulative_time",
                (adapter.data[position] as ScreenUseTime).time
            )
            goBack()
        }
    }

    /**
     * The screen_single_use_time flag is set to false on every return from this screen.
     */
    private fun goBack() {
        val bundle = Bundle()
        bundle.putBoolean("screen_single_use_time", false)
        mainActivity!!.navController!!.navigate(R.id.mAbstainPhoneFragment, bundle)

    }


}
