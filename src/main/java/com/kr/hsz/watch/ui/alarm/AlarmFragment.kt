/*
 * Alarm screen for a Bluetooth-connected watch. It asks the watch for its alarms, parses each
 * "alarm|" reply with TimeUtils, fills the list, picks the next enabled alarm and shows a
 * countdown that MyRunnable refreshes every second. Tapping an alarm's switch sends a settings
 * string with the on flag inverted. When the watch echoes a matching settings string, the fragment
 * asks for the list again. The observer writes mAlarBeanList, currentAlarmBean and
 * currentAlarmBeanTomorrow, and MyRunnable reads them. Every path that leaves the screen calls
 * removeCallbacks first, so the self-reposting runnable stops.
 */
package com.kr.hsz.watch.ui.alarm

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.kr.hsz.log.HLog
import com.kr.hsz.watch.R
import com.kr.hsz.watch.adapter.AlarmAdapter
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.databinding.FragmentAlarmBinding
import com.kr.hsz.watch.untils.TimeUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * @description 闹钟页面
 */
class AlarmFragment : BaseFragment() {

    /**
     * Back presses always go through goBack, which stops the countdown before navigating, and then
     * return true.
     */
    override fun onBackPressed(): Boolean {
        goBack()
        return true
    }

    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentAlarmBinding? = null
    /**
     * Throws if read while _binding is null, for example before onCreateView has run.
     */
    private val binding get() = _binding!!

    private lateinit var mAlarmAdapter: AlarmAdapter

    /**
     * Holds only the enabled alarms (onAlarmSwitch == "1") from the latest list reply. It is
     * cleared and rebuilt on each reply.
     */
    private val mAlarBeanList: MutableList<AlarmBean> = mutableListOf()
    /**
     * First enabled alarm for which TimeUtils.isAfterTime is true. MyRunnable uses it in
     * preference to currentAlarmBeanTomorrow.
     */
    private var currentAlarmBean: AlarmBean? = null
    /**
     * First enabled alarm for which isAfterTime is false. MyRunnable only counts down to it when
     * currentAlarmBean is null.
     */
    private var currentAlarmBeanTomorrow: AlarmBean? = null

    private val mMyRunnable = MyRunnable()
    /**
     * Handler(Looper, Callback) needs the constructing thread to have a looper, or the !! throws.
     * The callback only sees messages, so Runnables posted with post or postDelayed still run.
     */
    private val mHandler = Handler(Looper.myLooper()!!) { true }

    private fun goBack() {
        // MyRunnable reposts itself, so it must be removed here or it keeps running after
        // navigation.
        mHandler.removeCallbacks(mMyRunnable)
        HLog.e("TAG_TEMP", "取消")
        mainActivity.navController.navigate(R.id.mHomeFragment)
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
        // Inflate the layout for this fragment
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alarm, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAlarmAdapter = AlarmAdapter()
        binding.recyclerViewAlarm.adapter = mAlarmAdapter

        binding.top.ivLeft.setImageResource(R.drawable.left_back_black)
        binding.top.tvTitle.text = "闹钟"
        binding.top.setTopLeftBack {
            goBack()
        }
        binding.ivAddAlarm.setOnClickListener {
            // Up to five alarms are allowed. The current count is passed under AlarmBeanListKey,
            // and the countdown is stopped before leaving.
            if (mAlarmAdapter.data.size < 5) {
                val bundle = Bundle()
                bundle.putInt("AlarmBeanListKey", mAlarmAdapter.data.size)
                mHandler.removeCallbacks(mMyRunnable)
                mainActivity.navController.navigate(
                    R.id.mAddAlarmFragment,
                    bundle
                )
            } else {
                mainActivity.showMsg("最多只能添加5个闹钟!")
            }
        }

        //获取闹钟
        try {
            // Asks the watch for its alarm list. Any exception is swallowed, and replies arrive
            // through the observer below.
            mainActivity.bluetoothTool?.bluetoothSendData?.getAlarm()
        } catch (e: Exception) {
        }

        // Observer is bound to viewLifecycleOwner, so it only delivers while the view exists.
        mainActivity.applicationModel?.bluetoothResponse?.observe(
            viewLifecycleOwner
        ) {
            HLog.e("闹钟", "it=$it")
            // Matches a settings echo in the format getAlarmTimeStr builds, e.g.
            // "altimes=01h=7m=30n=02m=0p=03on=0". The second m= accepts exactly one digit.
            val match: Matcher =
                Pattern.compile("altimes=[0-9]+h=[0-9]+m=[0-9]+n=[0-9]+m=[0-9]p=[0-9]+on=[0-9]")
                    .matcher(it)
            if (it.contains("alarm|")) {

                try {
                    // An empty parse result is treated like no "altimes=" at all: the list is
                    // cleared, the countdown stops and the empty-state group is shown.
                    if (it.contains("altimes=") && TimeUtils.manageAlarmData(it).size > 0) {
                        binding.groupNoAlarm.visibility = View.GONE
                    } else {
                        // 手环上没有闹钟：清空列表，停止倒计时
                        mAlarmAdapter.setList(null)
                        mHandler.removeCallbacks(mMyRunnable)
                        binding.tvTips.text = ""
                        binding.groupNoAlarm.visibility = View.VISIBLE
                        return@observe
                    }
                    val mAlarmBeanList = TimeUtils.manageAlarmData(it)

                    if (mAlarmBeanList.size == 5) {
                        binding.ivAddAlarm.visibility = View.GONE
                    } else {
                        binding.ivAddAlarm.visibility = View.VISIBLE
                    }

                    mAlarmAdapter.setList(mAlarmBeanList)
                    // Resets state and stops any running countdown before recomputing, so only one
                    // MyRunnable chain is ever scheduled.
                    mAlarBeanList.clear()
                    currentAlarmBean = null
                    mHandler.removeCallbacks(mMyRunnable)
                    for (alarmBean: AlarmBean in mAlarmBeanList) {
                        if (alarmBean.onAlarmSwitch == "1") {
                            mAlarBeanList.add(alarmBean)
                        }
                    }

                    // No enabled alarms: the tip shows a fixed message and no countdown is posted.
                    if (mAlarBeanList.size == 0) {
                        binding.tvTips.text = "所有闹钟已关闭"
                        return@observe
                    }

                    // Selection follows list order, so the first enabled alarm that passes
                    // isAfterTime wins, not necessarily the earliest.
                    for (alarmBean in mAlarBeanList) {
                        if (TimeUtils.isAfterTime(alarmBean)) {
                            currentAlarmBean = alarmBean
                            break
                        }
                    }

                    for (alarmBean in mAlarBeanList) {
                        if (TimeUtils.isAfterTime(alarmBean).not()) {
                            currentAlarmBeanTomorrow = alarmBean
                            break
                        }
                    }

                    // Both branches post the same runnable. MyRunnable itself chooses which bean
                    // to count down to.
                    if (currentAlarmBean != null) {
                        mHandler.post(mMyRunnable)
                    } else if (currentAlarmBeanTomorrow != null) {
                        mHandler.post(mMyRunnable)
                    }
                } catch (e: Exception) {
                    HLog.e("闹钟", "e=${e.localizedMessage}")
                }
            } else if (match.find()) {
                try {
                    mainActivity.bluetoothTool?.bluetoothSendData?.getAlarm()
                } catch (e: Exception) {
                }
            }
        }
        mAlarmAdapter.addChildClickViewIds(R.id.ivSwitchOnOff)
        // The switch sends a full settings string with the on flag inverted. The list updates only
        // when the watch's echo triggers a new getAlarm.
        mAlarmAdapter.setOnItemChildClickListener { adapter, view, position ->
            val mAlarmBean = adapter.data[position] as AlarmBean
            try {
                mainActivity.bluetoothTool?.bluetoothSendData?.setAlarm(
                    getAlarmTimeStr(
                        mAlarmBean,
                        position
                    )
                )
            } catch (e: Exception) {
            }
        }

        // Opens the editor with the tapped bean and its adapter position, stopping the countdown
        // first.
        mAlarmAdapter.setOnItemClickListener { adapter, view, position ->
            val mAlarmBean = adapter.data[position] as AlarmBean
            val bundle = Bundle()
            bundle.putSerializable("AlarmBeanKey", mAlarmBean)
            bundle.putInt("AlarmBeanPositionKey", position)
            mHandler.removeCallbacks(mMyRunnable)
            mainActivity.navController.navigate(R.id.mAddAlarmFragment, bundle)
        }
    }

    private fun manageAlarmData(alarmData: String) {
        var manageAlarmData = alarmData.replace("alarm|", "", true)
        HLog.e("ppp", "处理1=$manageAlarmData")
        manageAlarmData = manageAlarmData.replace("al", "", true)
        HLog.e("ppp", "处理2=$manageAlarmData")
        manageAlarmData.split("|")
    }

    /**
     * Builds the settings string. For example, times "1", hours "7", minute "30", alarmIndex "2",
     * shockLevel "3", onAlarmSwitch "1" gives "altimes=01h=7m=30n=02m=0p=03on=0". Only times and
     * shockLevel are zero-padded, and hours and minute are copied as they are.
     */
    private fun getAlarmTimeStr(mAlarmBean: AlarmBean, position: Int): String {
        val setTimeSb = StringBuilder()
        setTimeSb.append("altimes=")
        if (mAlarmBean.times.length == 1) {
            setTimeSb.append("0")
            setTimeSb.append(mAlarmBean.times)
        } else {
            setTimeSb.append(mAlarmBean.times)
        }
        setTimeSb.append("h=")
        setTimeSb.append(mAlarmBean.hours)
        setTimeSb.append("m=")
        setTimeSb.append(mAlarmBean.minute)

        setTimeSb.append("n=")
        // toInt throws on non-numeric text, and the caller's try/catch absorbs it. An index
        // outside 0..4 appends nothing after "n=".
        when (mAlarmBean.alarmIndex.toInt()) {
            0 -> {
                setTimeSb.append("00")
            }
            1 -> {
                setTimeSb.append("01")
            }
            2 -> {
                setTimeSb.append("02")
            }
            3 -> {
                setTimeSb.append("03")
            }
            4 -> {
                setTimeSb.append("04")
            }
        }
        setTimeSb.append("m=")
        setTimeSb.append("0")
        //震动等级
        setTimeSb.append("p=")
        if (mAlarmBean.shockLevel.length == 1) {
            setTimeSb.append("0")
            setTimeSb.append(mAlarmBean.shockLevel)
        } else {
            setTimeSb.append(mAlarmBean.shockLevel)
        }
        //切换开关状态
        setTimeSb.append("on=")
        // Sends "1" when the alarm is currently off and "0" otherwise, which flips the state.
        if ("0".equals(mAlarmBean.onAlarmSwitch)) {
            setTimeSb.append("1")
        } else {
            setTimeSb.append("0")
        }
        HLog.e("闹钟", "设置闹钟=$setTimeSb")
        return setTimeSb.toString()
    }

    private fun manageAlarmDataItem(alarmDataItem: String) {
        alarmDataItem.split("=")
    }

    private inner class MyRunnable : Runnable {
        /**
         * Refreshes the tip from the chosen alarm, then reschedules itself one second later. It
         * runs until removeCallbacks is called.
         */
        override fun run() {
            if (currentAlarmBean != null) {
                val differenceTime = TimeUtils.differenceTime(currentAlarmBean!!)
                binding.tvTips.text = "${TimeUtils.getHMSFriendly(differenceTime)}后执行"
            } else if (currentAlarmBeanTomorrow != null) {
                // Uses differenceTimeBefore rather than differenceTime, because this bean is one
                // that isAfterTime rejected.
                val differenceTime = TimeUtils.differenceTimeBefore(currentAlarmBeanTomorrow!!)
                binding.tvTips.text = "${TimeUtils.getHMSFriendly(differenceTime)}后执行"
            }
            mHandler.postDelayed(this, 1000L)
            HLog.e("TAG_TEMP", "在执行")
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AlarmFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AlarmFragment().apply {
                // These arguments are read back in onCreate into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
