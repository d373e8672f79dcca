/*
 * Shows the settings of a Bluetooth-connected device and sends toggle, language and factory-reset
 * commands through mainActivity.bluetoothTool. When the view is created, it registers a receiver
 * for "setting_bluetooth_response" and then asks the device for its current mode. Replies arrive
 * as broadcasts whose text updates the alarm and random switch icons and the alarmIsOn and
 * randomIsOn flags. The click handlers read those flags to choose which command to send, so those
 * two icons change only when a reply comes back. An exception while sending a mode or reset
 * command takes the user to mScanBluetoothFragment.
 */
package com.kr.hsz.watch.ui.setting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.kr.hsz.dialog.TipOkCancelDialog
import com.kr.hsz.log.HLog
import com.kr.hsz.watch.KrApplication
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.databinding.FragmentSettingBinding
import com.kr.hsz.watch.restoreFactorySettings
import com.kr.hsz.watch.untils.TimeUtils
import java.util.regex.Pattern

class SettingFragment : BaseFragment() {

    private var _binding: FragmentSettingBinding? = null
    private val binding: FragmentSettingBinding
        get() = _binding!!


    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Last raw text received from the device broadcast.
     */
    private var bluetoothResponse = ""
    private var mBluetoothSettingReceive: BluetoothSettingReceive? = null

    /**
     * Parsed form of the most recent full status reply; only its a and r fields are read here.
     */
    private var mModeBean: ModeBean? = null
    /**
     * Mirrors the last reported alarm state and starts false until a reply arrives, so a tap
     * before any reply sends setAlarmOn.
     */
    private var alarmIsOn = false
    private var randomIsOn = false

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
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.top.tvTitle.text = "设置"
        binding.top.ivLeft.setImageResource(R.drawable.left_back_black)

        mBluetoothSettingReceive = BluetoothSettingReceive()
        // Registered before getMode is sent below, so a reply that arrives after the request can
        // be received.
        registerReceive()

        binding.top.setTopLeftBack {
            goBack()
        }

        // Requests the current mode; the status line is handled by BluetoothSettingReceive, not
        // returned here.
        try{
            mainActivity.bluetoothTool?.bluetoothSendData?.getMode()
        }catch (e: Exception){
            mainActivity.navController.navigate(R.id.mScanBluetoothFragment)
        }

        binding.viewAlarmMode.setOnClickListener {
            HLog.e("匹配", "alarmIsOn=${alarmIsOn}")
             try{
                // Sends the opposite of the last reported state; alarmIsOn and the icon are
                // updated later by the "alarm is on" or "alarm is off" reply.
                if (alarmIsOn) {//关
                    mainActivity.bluetoothTool?.bluetoothSendData?.setAlarmOff()
                } else {//开
                    mainActivity.bluetoothTool?.bluetoothSendData?.setAlarmOn()
                }
            }catch (e: Exception){
                 mainActivity.navController.navigate(R.id.mScanBluetoothFragment)
             }
        }

        binding.viewRandomMode.setOnClickListener {
            HLog.e("匹配", "randomIsOn=${randomIsOn}")
        try{
                // Same scheme as the alarm toggle, driven by randomIsOn and the "random is on" or
                // "random is off" replies.
                if (randomIsOn) {//关
                    mainActivity.bluetoothTool?.bluetoothSendData?.setRandomOff()
                } else {//开
                    mainActivity.bluetoothTool?.bluetoothSendData?.setRandomOn()
                }
            }catch (e: Exception){
            mainActivity.navController.navigate(R.id.mScanBluetoothFragment)
        }
        }

        binding.viewRestoreFactorySettings.setOnClickListener {
            val dialog = TipOkCancelDialog.newInstance("确定要恢复出厂设置吗?", "确定", "取消")

            // The dismiss callback receives the chosen button label; only the confirm label, which
            // matches the second argument above, triggers the reset.
            dialog.setOnDismiss{
                if(it as String == "确定"){
                    try{
                        mainActivity.bluetoothTool?.bluetoothSendData?.setReset()
                        // The shared restoreFactorySettings flag is set only if setReset did not
                        // throw.
                        restoreFactorySettings = true
                    }catch (e: Exception){
                        mainActivity.navController.navigate(R.id.mScanBluetoothFragment)
                    }
                }
            }
            dialog.show(childFragmentManager, "TipOkCancelDialog")
        }

        // sp_language defaults to true; true shows icon_switch_off and false shows icon_switch_on.
        if((mainActivity.application as KrApplication).sPUtils.getBoolean("sp_language", true)){
            binding.languageSwitchSwitchOn.setImageResource(R.drawable.icon_switch_off)
        }else{
            binding.languageSwitchSwitchOn.setImageResource(R.drawable.icon_switch_on)
        }
        binding.viewLanguageSwitch.setOnClickListener {
             // Flips the stored language: true sends setLanguageEnglish and stores false, while
             // false sends setLanguageChinese and stores true. The icon and the preference change
             // right away, without waiting for a device reply.
             if((mainActivity.application as KrApplication).sPUtils.getBoolean("sp_language", true)){
                 mainActivity.bluetoothTool?.bluetoothSendData?.setLanguageEnglish()
                 binding.languageSwitchSwitchOn.setImageResource(R.drawable.icon_switch_on)
                 (mainActivity.application as KrApplication).sPUtils.put("sp_language", false)
             }else{
                 mainActivity.bluetoothTool?.bluetoothSendData?.setLanguageChinese()
                 binding.languageSwitchSwitchOn.setImageResource(R.drawable.icon_switch_off)
                 (mainActivity.application as KrApplication).sPUtils.put("sp_language", true)
             }
        }

        // If getVersionName returns null, string concatenation appends the text "null" to the
        // label.
        binding.tvVersion.text = "版本号:" + getVersionName()
    }

    /**
     * Reads the installed package's version name from PackageManager; any lookup failure yields
     * null.
     */
    private fun getVersionName(): String? {
        var versionName: String? = null
        try {
            val packageManager = mainActivity.packageManager
            val packageInfo = packageManager.getPackageInfo(mainActivity.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: Exception) {
        }
        return versionName
    }


    /**
     * Runs on broadcasts registered in registerReceive and writes to binding, so it has to be
     * unregistered outside the fragment's view lifetime.
     */
    private inner class BluetoothSettingReceive : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "setting_bluetooth_response") {
                bluetoothResponse = intent?.getStringExtra("setting_bluetooth_response").toString()
                HLog.e("模式", bluetoothResponse)
                // A full status reply such as "a=1b=0m=2d=3r=0t=5" matches. Because find() is
                // used, the pattern may also sit inside longer text, but the fields must appear in
                // this exact order with digits only.
                val pattern = Pattern.compile("a=[0-9]+b=[0-9]+m=[0-9]+d=[0-9]+r=[0-9]+t=[0-9]+")
                val matcher = pattern.matcher(bluetoothResponse) // 获取 matcher 对象

                if(matcher.find()){
                    HLog.e("匹配", bluetoothResponse)
                    // Example: with a="1" and r="0", the alarm icon turns on and the random icon
                    // turns off. A null mModeBean compares unequal to "0", so both switches would
                    // then show on.
                    mModeBean = TimeUtils.manageModeBean(bluetoothResponse)
                    if(mModeBean?.a == "0"){
                        binding.alarmSwitchOn.setImageResource(R.drawable.icon_switch_off)
                        alarmIsOn = false
                    }else{
                        binding.alarmSwitchOn.setImageResource(R.drawable.icon_switch_on)
                        alarmIsOn = true
                    }
                    if(mModeBean?.r == "0"){
                        binding.randomSwitchOn.setImageResource(R.drawable.icon_switch_off)
                        randomIsOn = false
                    }else{
                        binding.randomSwitchOn.setImageResource(R.drawable.icon_switch_on)
                        randomIsOn = true
                    }
                }else if(bluetoothResponse == "alarm is on"){//开
                    binding.alarmSwitchOn.setImageResource(R.drawable.icon_switch_on)
                    alarmIsOn = true
                }else if(bluetoothResponse == "alarm is off"){//关
                    binding.alarmSwitchOn.setImageResource(R.drawable.icon_switch_off)
                    alarmIsOn = false
                }else if(bluetoothResponse == "random is on"){//开
                    binding.randomSwitchOn.setImageResource(R.drawable.icon_switch_on)
                    randomIsOn = true
                }else if(bluetoothResponse == "random is off"){//关
                    binding.randomSwitchOn.setImageResource(R.drawable.icon_switch_off)
                    randomIsOn = false
                }else if(bluetoothResponse == "reset is ok"){//开始全局重置，如果重置成功，蓝牙连不上了
                    (mainActivity.application as KrApplication).connectBluetooth = false
                }
            }
        }
    }

    /**
     * The filter contains just this one action, so other broadcasts never reach onReceive.
     */
    private fun registerReceive(){
        val intentFilter = IntentFilter()
        intentFilter.addAction("setting_bluetooth_response")
        mainActivity.registerReceiver(mBluetoothSettingReceive, intentFilter)
    }

    /**
     * Back goes to the same place as the toolbar arrow, mHomeFragment.
     */
    override fun onBackPressed(): Boolean {
        goBack()
        return true
    }

    private fun goBack(){
        mainActivity.navController.navigate(R.id.mHomeFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with registerReceive in onViewCreated; each view creation registers a new receiver
        // instance, and this call removes the current one.
        mainActivity.unregisterReceiver(mBluetoothSettingReceive)
    }
    companion object {
        // TODO: Rename parameter arguments, choose names that match
        // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SettingFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SettingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
