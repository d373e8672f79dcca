/*
 * Shows and edits the single-reminder settings: allowed minutes, vibration level, reminder count
 * and an on/off switch. Each is read from sPUtils when the view is created and written back on
 * change. Every change is followed by sendBroadCastForService, which sends a bare action with no
 * extras, so the new values travel only through the stored preferences. Picking minutes leaves
 * this fragment for SetSingleScreenTimeFragment, which saves sp_single_time itself. While the
 * fragment is resumed, an inner receiver listens for the elapsed single time and redraws the time
 * text and progress bar against the stored minutes.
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
import com.kr.hsz.watch.databinding.FragmentSingleTimeBinding
import com.kr.hsz.watch.dialog.SelectShockLevelDialog
import com.kr.hsz.watch.dialog.SelectShockTimesDialog
import com.kr.hsz.watch.untils.TimeUtils

/**
 * 单次提醒
 * */
class SingleTimeFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Holds the level chosen in the dialog, which is a tenth of its percent. It is written only
     * when a level is picked, and then saved.
     */
    private var shockLevel=1                 // 震动等级

    private var _binding: FragmentSingleTimeBinding? = null
    private val binding get() = _binding!!
    private var mScreenTimeBroadcastReceive: ScreenTimeBroadcastReceive? = null
    /**
     * The last value received by the broadcast receiver, or 0 when the intent lacks the extra.
     */
    private var longTime: Long = 0L
    /**
     * Mirrors sp_single_remind_enable. It is loaded in setEnable and flipped on each click.
     */
    private var isEnable=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    // 返回上级
    private fun goBack() {
        // Acts only when the fragment is hosted inside AbstainPhoneFragment. Otherwise nothing
        // happens, yet onBackPressed still returns true.
        if (parentFragment is AbstainPhoneFragment) {
            val abstainPhoneFragment =
                parentFragment as AbstainPhoneFragment
            abstainPhoneFragment.goBack()
        }
    }


    // 注册广播时间
    private fun registerBoardCastReceive() {
        // 先注销上次 onResume 注册的接收器，不重复注册
        mScreenTimeBroadcastReceive?.let { requireActivity().unregisterReceiver(it) }
        // Unregistering first keeps a single live receiver across repeated onResume calls. The
        // field always holds the receiver registered last.
        mScreenTimeBroadcastReceive = ScreenTimeBroadcastReceive()
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.kr.hsz.screen_single_time_action")
        requireActivity().registerReceiver(mScreenTimeBroadcastReceive, intentFilter)
    }

    override fun onResume() {
        super.onResume()
        registerBoardCastReceive()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_single_time, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each helper reads its own preference key, so the call order here only affects which
        // views are filled first.
        setUseTime()    // 设置屏幕使用时间
        shockLevel()      // 设置震动等级
        setRemindTimes() // 设置屏幕提醒次数
        setEnable()       // 设置单次提醒是否开启
    }

    /**
     *  设置单次提醒是否开启
     * */
    private fun setEnable() {
        isEnable=mainActivity.sPUtils.getBoolean("sp_single_remind_enable",false)
        if (isEnable)  binding.ivEnableRightArrow.setImageResource(R.drawable.icon_switch_on)
        else binding.ivEnableRightArrow.setImageResource(R.drawable.icon_switch_off)
        binding.viewEnable.setOnClickListener {
            // Each tap saves the opposite of the current state and swaps the icon, so the field,
            // the stored flag and the image stay in step.
            isEnable = if (isEnable){
                mainActivity.sPUtils.put("sp_single_remind_enable",false)
                binding.ivEnableRightArrow.setImageResource(R.drawable.icon_switch_off)
                false
            }else{
                mainActivity.sPUtils.put("sp_single_remind_enable",true)
                binding.ivEnableRightArrow.setImageResource(R.drawable.icon_switch_on)
                true
            }
            sendBroadCastForService()
        }
    }

    /**
     *  设置单次提醒次数
     * */
    private fun setRemindTimes() {
        val shockTimes = mainActivity.sPUtils.getString("sp_single_remind_times", "2")
        binding.tvTimesLevel.text = shockTimes
        binding.viewTimes.setOnClickListener {
            // The dialog is seeded from the label rather than from the preference, so the label
            // must always be updated together with the stored value.
            val currentTimes=binding.tvTimesLevel.text.toString()
            val selectTimesDialog=SelectShockTimesDialog.newInstance(currentTimes)
            selectTimesDialog.show(childFragmentManager,"SelectShockTimesDialog")
            selectTimesDialog.setOnDismiss { backObject ->
                val selectTimes= backObject as String
                if (!TextUtils.isEmpty(selectTimes)){
                    // Removes exactly one leading zero: "05" is shown and stored as "5", while
                    // "10" passes unchanged. An empty result from the dialog stores nothing and
                    // sends no broadcast.
                    if (selectTimes.startsWith("0")){
                        // 以 0 开头时去掉首位
                        val realTimes=selectTimes.substring(1,selectTimes.length)
                        binding.tvTimesLevel.text = realTimes
                        mainActivity.sPUtils.put("sp_single_remind_times", realTimes)
                    }else{
                        mainActivity.sPUtils.put("sp_single_remind_times", selectTimes)
                        binding.tvTimesLevel.text=selectTimes
                    }
                    sendBroadCastForService()
                }
            }
        }
    }

    /**
     *  设置屏幕使用时间
     * */
    private fun setUseTime() {
        val setUseTime = mainActivity.sPUtils.getString("sp_single_time", "5")
        binding.tvSetTimeLevel.text = "${setUseTime}分钟"
        binding.viewSetTime.setOnClickListener {
            // Strips the unit suffix so the picker gets the bare number. For example, the label
            // "5分钟" passes "5", which matches the values stored under sp_single_time.
            val defItemTime = binding.tvSetTimeLevel.text.toString().replace("分钟", "")
            val bundle = Bundle()
            bundle.putString(SetSingleScreenTimeFragment.SCREEN_SINGLE_USE_TIME, defItemTime)
            mainActivity.navController.navigate(R.id.mSetSingleScreenTimeFragment,bundle)

        }
    }

    /**
     *  设置震动等级
     * */
    private fun shockLevel() {
        val currentShockLevel = mainActivity.sPUtils.getInt("sp_single_time_shock_level", 1)
        // Both branches give the level times ten percent: a stored 3 shows "30%", and the default
        // 1 shows "10%".
        if (currentShockLevel==1) binding.tvShockLevel.text = "10%"
        else binding.tvShockLevel.text = "${currentShockLevel * 10}%"


        binding.viewShock.setOnClickListener {
            val getLevelPercent = binding.tvShockLevel.text.toString().replace("%", "")
            val shockLevelDialog = SelectShockLevelDialog.newInstance(getLevelPercent)
            shockLevelDialog.setOnDismiss(object :OnDismiss{
                override fun dismissCallBack(backObject: Any?) {
                    val back=backObject as String
                    // Integer division turns the percent back into a level, so "50" gives 5 and
                    // "55" also gives 5, while the label keeps the raw percent text. A non-numeric
                    // value throws NumberFormatException.
                    val finalLevel=Integer.parseInt(back)/10
                    binding.tvShockLevel.text="${back}%"
                    shockLevel=finalLevel
                    mainActivity.sPUtils.put("sp_single_time_shock_level",shockLevel)
                    sendBroadCastForService() // 通知Service
                }
            })
            shockLevelDialog.show(childFragmentManager,"SelectShockLevelDialog")
        }
    }

    // 接收单次时间广播
    private inner class ScreenTimeBroadcastReceive : BroadcastReceiver() {
        override fun onReceive(content: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.kr.hsz.screen_single_time_action" -> {
                    // Defaults to 0 when the extra is absent, which shows zero time and an empty
                    // progress bar.
                    longTime = intent.getLongExtra("screen_single_time.data.key", 0L)
                    HLog.e("广播", "单次时间广播=$longTime")
                    val singleAllTime = mainActivity.sPUtils.getString("sp_single_time", "5")
                    // Skips the redraw once onDestroy has cleared the binding. The receiver can
                    // still fire until it is unregistered.
                    _binding?.run {
                        binding.tvTimeSingle.text = TimeUtils.getHMSFriendly2(longTime)
                        binding.viewProgress.setProgress(
                            ((longTime * 100) / (singleAllTime!!.toDouble() * 60)).toFloat())
                    }

                }

            }
        }
    }

    // 通知后台更新设置
    fun sendBroadCastForService() {
        val intent = Intent()
        intent.action = "com.kr.hsz.screen_single_click_action"
        requireActivity().sendBroadcast(intent)
    }

    override fun onBackPressed(): Boolean {
        HLog.e("parent", "fjfjkafa 单次返回")
        goBack()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver last registered in onResume, then drops the binding that the
        // receiver's guarded update reads.
        requireActivity().unregisterReceiver(mScreenTimeBroadcastReceive)
        _binding = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SingleTimeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): SingleTimeFragment {
            return SingleTimeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        }

        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"
    }
}
