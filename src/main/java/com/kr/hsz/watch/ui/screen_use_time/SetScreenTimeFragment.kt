/*
 * Lets the user pick a screen-use-time option from a list and saves the choice. The list comes
 * from screenUseTimeSelect, and the initially highlighted entry comes from the SCREEN_USE_TIME
 * argument. Each tap both moves the highlight and stores that item's time in mainActivity.sPUtils
 * under the same key. Both the back press and the toolbar arrow navigate to
 * mScreenUseTimeFragment.
 */
package com.kr.hsz.watch.ui.screen_use_time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.kr.hsz.watch.R
import com.kr.hsz.watch.adapter.SetScreenUseTimeAdapter
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.base.ScreenUseTime
import com.kr.hsz.watch.databinding.FragmentSetScreenTimeBinding
import com.kr.hsz.watch.screenUseTimeSelect

class SetScreenTimeFragment : BaseFragment() {
    private var _binding: FragmentSetScreenTimeBinding? = null
    /**
     * Non-null view of _binding; it is only valid once onCreateView has assigned _binding,
     * otherwise the !! throws.
     */
    private val binding: FragmentSetScreenTimeBinding
        get() = _binding!!

    private var mSetScreenUseTimeAdapter: SetScreenUseTimeAdapter? = null

    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Time value of the preselected item; it stays "0" when no usable argument was passed.
     */
    private var defItemTime = "0"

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
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_screen_time, container, false)
        return binding.root
    }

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

        // requireArguments throws when there are no arguments, and the cast throws if
        // SCREEN_USE_TIME is missing or not a String. Either way the exception is swallowed,
        // defItemTime keeps "0" and no item is preselected. Instances built by newInstance carry
        // only ARG_PARAM1 and ARG_PARAM2, so they end up in this case.
        try{
            defItemTime = requireArguments().get(SCREEN_USE_TIME) as String
            mSetScreenUseTimeAdapter?.setDefSelect(defItemTime)
        }catch (e: Exception){

        }
        // A tap updates the highlight and writes the tapped item's time at once; there is no
        // separate confirm step.
        mSetScreenUseTimeAdapter?.setOnItemClickListener { adapter, view, position ->
            mSetScreenUseTimeAdapter?.setDefSelect((adapter.data[position] as ScreenUseTime).time)
            mainActivity.sPUtils.put(SCREEN_USE_TIME, (adapter.data[position] as ScreenUseTime).time)
        }
    }

    /**
     * Shared by the toolbar arrow and onBackPressed, so both leave to the same destination.
     */
    private fun goBack(){
        mainActivity.navController.navigate(R.id.mScreenUseTimeFragment)
    }

    companion object {
        // TODO: Rename parameter arguments, choose names that match
        // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * Used both as the argument key read in onViewCreated and as the preference key written on
         * each item tap.
         */
        const val SCREEN_USE_TIME = "from_parent_screen_use_time"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SetScreenTimeFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SetScreenTimeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
