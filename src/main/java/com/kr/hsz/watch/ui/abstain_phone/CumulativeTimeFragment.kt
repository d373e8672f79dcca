/*
 * Shows the running total of screen-on time that arrives by broadcast, and lets the user edit the
 * four settings of the cumulative reminder, each kept in the activity's sPUtils store. The
 * receiver is registered in onResume and unregistered in onDestroy, so it outlives the view, and
 * it only touches the views while a binding exists. onViewCreated loads the hour limit, shock
 * level, remind count and enable flag from the store, shows them, and attaches click handlers that
 * write changes back. The hour limit is edited on SetCumulativeScreenTimeFragment through
 * navigation, while shock level and remind count use dialogs on the child fragment manager.
 */
package com.kr.hsz.watch.ui.abstain_phone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.kr.hsz.dialog.OnDismiss
import com.kr.hsz.log.HLog
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.databinding.FragmentCumulativeTimeBinding
import com.kr.hsz.watch.dialog.SelectShockLevelDialog
import com.kr.hsz.watch.dialog.SelectShockTimesDialog
import com.kr.hsz.watch.untils.TimeUtils

class CumulativeTimeFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentCumulativeTimeBinding? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView, because _binding is null
     * there.
     */
    val binding: FragmentCumulativeTimeBinding get() = _binding!!
    private var isEnable = false
    private var mScreenTimeBroadcastReceive: ScreenTimeBroadcastReceive? = null
    /**
     * Last cumulative value received by broadcast; stays 0 until the first one arrives, and a
     * broadcast without the extra also yields 0.
     */
    private var longTime = 0L

    private inner class ScreenTimeBroadcastReceive : BroadcastReceiver() {
        override fun onReceive(content: Context?, intent: Intent?) {
            if ("com.kr.hsz.screen_cumulative_time_action" == intent?.action) {
                longTime = intent.getLongExtra("screen_cumulative_time.data.key", 0L)
                HLog.e("广播", "多次次时间广播=$longTime")

                // The receiver stays registered after onDestroyView clears _binding, so a
                // broadcast can arrive with no view, and reading binding then would throw.
                if (_binding != null) {
                    binding.tvTimeCumulative.text = TimeUtils.getHMSFriendly2(longTime)
                    // Same key and default that setUseTime shows and
                    // SetCumulativeScreenTimeFragment writes, holding hours as a string. The bar
                    // gets longTime*100/(hours*3600); for example 1800 with "1" gives 50.0, which
                    // is a percent when longTime counts seconds.
                    val idelTime = mainActivity!!.sPUtils!!.getString("sp_cumulative_time", "1")

                    // progress in percent of the configured number of hours
                    binding.viewProgress.setProgress((longTime.times(100)/(idelTime.toDouble().times(60).times(
                        60
                    ))).toFloat())
                }

                HLog.e("上次的时间", "====y=y=" + longTime)

            }
        }

    }


    private fun registerBoardCastReceive() {
        // a receiver left from an earlier onResume is replaced, not leaked
        mScreenTimeBroadcastReceive?.let { requireActivity().unregisterReceiver(it) }
        mScreenTimeBroadcastReceive = ScreenTimeBroadcastReceive()
        val filter = IntentFilter()
        filter.addAction("com.kr.hsz.screen_cumulative_time_action")
        requireActivity().registerReceiver(mScreenTimeBroadcastReceive, filter)
    }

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
    ): View? {
        // Inflate the layout for this fragment
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cumulative_time, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        registerBoardCastReceive()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in onResume; since registerBoardCastReceive replaces
        // any earlier receiver, only the latest one is still registered here.
        requireActivity().unregisterReceiver(mScreenTimeBroadcastReceive)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Each call reads its stored value into the view and installs that row's click handler, so
        // the screen matches the store every time the view is recreated.
        setUseTime()
        shockLevel()
        setRemindTimes()
        setEnable()
    }

    private fun setEnable() {
        // Defaults to off when nothing was saved. The click handler flips the field, the stored
        // value and the switch icon together, so the three stay in step.
        isEnable = mainActivity!!.sPUtils.getBoolean("sp_cumulative_remind_enable", false)

        if (isEnable) {
            binding.ivEnableRightArrow.setImageResource(R.drawable.icon_switch_on)
        } else {
            binding.ivEnableRightArrow.setImageResource(R.drawable.icon_switch_off)
        }
        binding.viewEnable.setOnClickListener {
            if (isEnable) {
                mainActivity!!.sPUtils.put("sp_cumulative_remind_enable", false)
                binding.ivEnableRightArrow.setImageResource(R.drawable.icon_switch_off)
                isEnable = false
            } else {
                mainActivity!!.sPUtils.put("sp_cumulative_remind_enable", true)
                binding.ivEnableRightArrow.setImageResource(R.drawable.icon_switch_on)
                isEnable = true
            }
        }
    }


    private fun setRemindTimes() {
        val string = mainActivity!!.sPUtils.getString("sp_cumulative_remind_times", "2")
        binding.tvTimesLevel.text = string

        // The dialog is seeded with the count currently shown, not reread from the store.
        binding.viewTimes.setOnClickListener {
            val time = binding.tvTimesLevel.text.toString()
            val selectTimesDialog = SelectShockTimesDialog.newInstance(time)
            selectTimesDialog.show(childFragmentManager, "SelectShockTimesDialog")
            selectTimesDialog.setOnDismiss {
                val backObject = it as String
                if (!TextUtils.isEmpty(backObject)) {
                    // One leading zero is dropped before saving, so "05" becomes "5". An empty
                    // result is ignored and keeps the old value.
                    if (backObject.startsWith("0")) {
                        val timeValue = backObject.substring(1, backObject.length)
                        binding.tvTimesLevel.text = timeValue
                        mainActivity!!.sPUtils.put("sp_cumulative_remind_times", timeValue)
                    } else {
                        mainActivity!!.sPUtils.put("sp_cumulative_remind_times", backObject)
                        binding.tvTimesLevel.text = backObject
                    }
                }
            }
        }
    }

    private fun setUseTime() {
        val string = mainActivity!!.sPUtils.getString("sp_cumulative_time", "1")
        // The hour value is shown with a unit suffix. The click handler below strips it again, so
        // "1小时" is passed on as "1", and SetCumulativeScreenTimeFragment uses it to preselect its
        // list.
        binding.tvSetTimeLevel.text = string.plus("小时")


        binding.viewSetTime.setOnClickListener {
            val time = binding.tvSetTimeLevel.text.toString().replace("小时", "")

            val bundle = Bundle()
            bundle.putString(SetCumulativeScreenTimeFragment.SCREEN_CUMULATIVE_USE_TIME, time)


            mainActivity!!.navController!!.navigate(R.id.mSetCumulativeScreenTimeFragment, bundle)
        }
    }

    /**
     * Takes effect only when this fragment is hosted inside AbstainPhoneFragment. Otherwise
     * nothing happens, yet onBackPressed still reports the press as handled.
     */
    private fun goBack() {
        if (parentFragment is AbstainPhoneFragment) {
            (parentFragment as AbstainPhoneFragment).goBack()
        }
    }


    /**
     * Stored shock level, where each step is 10 percent.
     */
    var shockLevel = 1
    private fun shockLevel() {
        val sp_shock_level = mainActivity!!.sPUtils.getInt("sp_cumulative_time_shock_level", 1)

        // Level 1 shows "10%", the same text the general branch would give; level 4 shows "40%".
        if (sp_shock_level == 1) {
            binding.tvShockLevel.text = "10%"
        } else {
            binding.tvShockLevel.text = sp_shock_level.times(10).toString() + "%"
        }

        binding.viewShock.setOnClickListener {
            val level = binding.tvShockLevel.text.toString().replace("%", "")
            val shockLevelDialog = SelectShockLevelDialog.newInstance(level)
            shockLevelDialog.setOnDismiss(object : OnDismiss {
                override fun dismissCallBack(backObject: Any) {
                    // The dialog returns a percent string. Integer division turns "30" into level
                    // 3, while "35" would store 3 but label "35%".
                    val dialogShockLevel = (backObject as String).toInt() / 10
                    binding.tvShockLevel.text = "$backObject%"
                    shockLevel = dialogShockLevel
                    mainActivity!!.sPUtils.put("sp_cumulative_time_shock_level", shockLevel)
                }

            })
            shockLevelDialog.show(childFragmentManager, "SelectShockLevelDialog")
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, which is why the broadcast handler checks _binding
        // first.
        _binding = null
    }

    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CumulativeTimeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
