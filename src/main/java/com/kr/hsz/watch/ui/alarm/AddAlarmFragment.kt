/*
 * Lets the user edit an existing watch alarm or create a new one, then sends it to the watch as a
 * single command string. onViewCreated fills the screen from an AlarmBean in the arguments, or,
 * when that lookup throws, starts a new alarm at the current time. The picker callback, the two
 * dialogs and the enable toggle keep the hour, minute, shock and switch fields in step with the
 * screen. The confirm button builds the command from those fields with getAlarmTimeStr, sends it
 * over Bluetooth, waits one second and then navigates to the alarm list.
 */
package com.kr.hsz.watch.ui.alarm

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.kr.hsz.log.HLog
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.databinding.FragmentAddAlarmBinding
import com.kr.hsz.watch.dialog.SelectShockLevelDialog
import com.kr.hsz.watch.dialog.SelectShockTimesDialog
import com.kr.hsz.watch.view.AlarmClockNumberPicker
import java.util.Calendar

class AddAlarmFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentAddAlarmBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Time and shock values are kept as the strings that go into the command; getAlarmTimeStr pads
     * only shockTimes and shockLevel to two digits.
     */
    private var hourData = "00"
    private var minuteData = "00"
    /**
     * shockLevel holds a tens value, so "01" stands for 10%.
     */
    private var shockTimes = "02"
    private var shockLevel = "01"
    private var shockSwitch = "1"
    private lateinit var mAlarmBean: AlarmBean
    /**
     * Slot number sent as the n= field.
     */
    private var alarmIndex = "00"
    /**
     * Mirrors shockSwitch; the enable toggle flips both together.
     */
    private var haseEnable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_add_alarm, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Any exception here, including a missing key that makes the cast of null fail, goes
            // to the catch branch as a new alarm.
            mAlarmBean = requireArguments().get("AlarmBeanKey") as AlarmBean
            alarmIndex = mAlarmBean.alarmIndex
            binding.top.tvTitle.text = "闹钟修改"
            hourData = mAlarmBean.hours
            minuteData = mAlarmBean.minute
            binding.numberPickerHourMinute.setHourValue(mAlarmBean.hours)
            binding.numberPickerHourMinute.setMinuteValue(mAlarmBean.minute)
            shockLevel = mAlarmBean.shockLevel
            shockTimes = mAlarmBean.times


            // A stored level of "05" gives "5" and shows "50%"; "10" shows "100%".
            if (mAlarmBean.shockLevel.startsWith("0")) {
                val level = mAlarmBean.shockLevel.substring(1, 2)
                binding.tvShockLevel.text = "${level}0%"
            } else {
                binding.tvShockLevel.text = "${mAlarmBean.shockLevel}0%"
            }
            binding.tvTimesLevel.text = mAlarmBean.times
            // Only "1" counts as on; any other stored value shows the off icon and becomes "0".
            shockSwitch = if (mAlarmBean.onAlarmSwitch == "1") {
                binding.ivEnableRightArrow.setImageResource(R.drawable.icon_switch_on)
               "1"
            } else {
                binding.ivEnableRightArrow.setImageResource(R.drawable.icon_switch_off)
                "0"
            }
            haseEnable = shockSwitch == "1"

        } catch (e: Exception) {
            // No alarm was passed in: a new alarm is created, starting at the current time
            val type =  requireArguments().getInt("AlarmBeanListKey")
            // Types 0 to 4 map to slots "00" to "04", and 5 maps to "00". Any other value keeps
            // the "00" default. A missing key reads as 0.
            when (type) {
                0 -> alarmIndex = "00"
                1 -> alarmIndex = "01"
                2 -> alarmIndex = "02"
                3 -> alarmIndex = "03"
                4 -> alarmIndex = "04"
                5 -> alarmIndex = "00"
            }
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            // Zero-pads to two digits, so 7 becomes "07". The same rule applies to minutes.
            if (hour.toString().length == 1) {
                hourData = "0$hour"
                binding.numberPickerHourMinute.setHourValue("0$hour")
            } else {
                hourData = hour.toString()
                binding.numberPickerHourMinute.setHourValue(hour.toString())
            }
            if (minute.toString().length == 1) {
                minuteData = "0$minute"
                binding.numberPickerHourMinute.setMinuteValue("0$minute")
            } else {
                minuteData = minute.toString()
                binding.numberPickerHourMinute.setMinuteValue(minute.toString())
            }
            binding.top.tvTitle.text = "新建闹钟"
        }
        binding.top.ivLeft.setImageResource(R.drawable.left_back_black)
        binding.top.setRightImageView(R.drawable.confirm)
        binding.top.setTopLeftBack {
            goBack()
        }
        binding.numberPickerHourMinute.setHourMinuteCallBack(object :
            AlarmClockNumberPicker.HourMinuteCallBack {
            // The picker reports each change, so confirming always uses the last shown hour and
            // minute.
            override fun hourCallBack(time: String?) {
                hourData = time.toString()
            }

            override fun minuteCallBack(time: String?) {
                minuteData = time.toString()
            }

        })
        binding.viewShock.setOnClickListener {

            // The dialog receives the bare number, for example "50".
            val shockLevelText = binding.tvShockLevel.text.toString().replace("%", "")
            val da = SelectShockLevelDialog.newInstance(shockLevelText)
            da.show(childFragmentManager, "SelectShockLevelDialog")
            da.setOnDismiss {
                // The result is applied only when it is non-empty.
                val res = it as String
                if (!TextUtils.isEmpty(res)) {
                    // A result of "70" stores shockLevel "7" and shows "70%". getAlarmTimeStr pads
                    // it to "07".
                    shockLevel = (res.toInt() / 10).toString()
                    binding.tvShockLevel.text = "$res%"
                }
            }
        }
        binding.viewTimes.setOnClickListener {
            val d = SelectShockTimesDialog.newInstance(binding.tvTimesLevel.text.toString())
            d.show(childFragmentManager, "SelectShockTimesDialog")
            d.setOnDismiss {
                val res = it as String
                if (!TextUtils.isEmpty(res)) {
                    shockTimes = res
                    binding.tvTimesLevel.text = res
                }
            }

        }
        // Each tap switches between on and off, updating the icon, shockSwitch and haseEnable
        // together.
        binding.viewEnable.setOnClickListener {
            if (haseEnable) {
                binding.ivEnableRightArrow.setImageResource(R.drawable.icon_switch_off)
                shockSwitch = "0"
                haseEnable = false
            }else {
                binding.ivEnableRightArrow.setImageResource(R.drawable.icon_switch_on)
                shockSwitch = "1"
                haseEnable = true
            }
        }
        binding.top.setTopRightBack {

            try {
                // The send is skipped when bluetoothTool or bluetoothSendData is null. Exceptions
                // are caught, so navigation still follows.
                mainActivity.bluetoothTool?.bluetoothSendData?.setAlarm(getAlarmTimeStr())
            } catch (e: Exception) {

            }
            // Blocks the calling thread for one second before leaving the screen.
            Thread.sleep(1 * 1000L)

            goBack()
        }
    }

    private fun goBack() {
        // Navigates forward to the alarm list destination rather than popping this screen.
        mainActivity.navController.navigate(
            R.id.mAlarmFragment
        )
    }

    // Builds the alarm command string sent to the watch
    private fun getAlarmTimeStr(): String {

        // For times "2", 07:05, slot "01", level "5" and switch "1", the result is
        // "altimes=02h=07m=05n=01m=0p=05on=1".
        val stringBuffer = StringBuilder("altimes=")
        if (shockTimes.length == 1) {
            stringBuffer.append("0").append(shockTimes)
        } else {
            stringBuffer.append(shockTimes)
        }
        // Fields are concatenated with no separators other than their key prefixes, so their order
        // here is the command format.
        stringBuffer.append("h=").append(hourData)
            .append("m=").append(minuteData)
            .append("n=").append(alarmIndex)
            .append("m=")
            .append("0")
            .append("p=").apply {
                if (shockLevel.length == 1) {
                    append("0").append(shockLevel)
                } else {
                    append(shockLevel)
                }
            }

            .append("on=").append(shockSwitch)

        HLog.e("闹钟", "设置闹钟=$stringBuffer")
        return stringBuffer.toString()
    }

    override fun onBackPressed(): Boolean {
        // The back key leads to the same destination as the top-left back button.
        goBack()
        return true
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Sets only param1 and param2. With no "AlarmBeanKey" argument, onViewCreated takes the
         * new-alarm path, and getInt returns 0, which gives slot "00".
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AddAlarmFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
