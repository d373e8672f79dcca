/*
 * Drives the home screen: it inflates a data-binding layout and wires each tile either to a
 * navigation destination or to a Bluetooth gate that depends on the host activity's Bluetooth
 * state. The shared flag mKrApplication.connectBluetooth is read by the gated clicks and by the
 * initial label choice, and is written back by the inner broadcast receiver. That receiver is
 * registered on every resume. It handles three actions: screen-time totals, which update the arc
 * and time text, and connect success or error, which flip the top-right label and the flag.
 * onViewCreated must assign mKrApplication before any click or broadcast reads it.
 */
package com.kr.hsz.watch.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.kr.hsz.krui.ArcProgressBar
import com.kr.hsz.krui.KrNestedScrollView
import com.kr.hsz.log.HLog
import com.kr.hsz.watch.ApplicationModel
import com.kr.hsz.watch.KrApplication
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.databinding.FragmentHomeBinding
import com.kr.hsz.watch.mHomeFragmentScrollLocation
import com.kr.hsz.watch.untils.TimeUtils

class HomeFragment : BaseFragment() {

    /**
     * Holds the application-wide connection flag, so the state survives this fragment being
     * recreated.
     */
    private lateinit var mKrApplication:KrApplication
    private lateinit var mApplicationModel: ApplicationModel

    //首页屏幕使用时长
    private var longTime:Long = 0
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy sets _binding to null, including from
     * a late broadcast.
     */
    private val binding get() = _binding!!
    /**
     * lateinit so that isInitialized can tell the first registration apart from a re-registration
     * on a later resume.
     */
    private lateinit var mScreenTimeBroadcastReceive: ScreenTimeBroadcastReceive


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment machinery attaches the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_home, container, false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned here, before onResume registers the receiver, so the receiver's writes to
        // connectBluetooth find it set.
        mKrApplication = mainActivity.application as KrApplication
        // Top-right toggle with three outcomes: Bluetooth off asks to enable it, connected
        // disconnects, and disconnected starts the Bluetooth init or asks for permission first.
        binding.homeTop.getViewTopRight().setOnClickListener {
            //连接或断开蓝牙
            if (!mainActivity.isBluetoothEnable()){
                mainActivity.openBluetooth()
            }else{
                if (mKrApplication.connectBluetooth){
                    HLog.e("TAG_HOME_CONNECT_DIS", "连接--》断开")
                    //断开连接
                    try {
                        // A null bluetoothTool skips the call. Errors are only logged, and the
                        // label is left as is, because it changes only on a connect broadcast.
                        mainActivity.bluetoothTool?.disconnect()
                    } catch (e: Exception) {
                        HLog.e("TAG_HOME_CONNECT_DIS", "连接--》断开 异常=" + e.localizedMessage)
                    }
                }else{
                    HLog.e("TAG_HOME_CONNECT_DIS", "断开--》连接")
                    if (mainActivity.permissionObserver.hasBluetoothPermission()) {
                        mainActivity.initBluetoothInit()
                    } else {
                        mainActivity.permissionObserver.requestBluePermission()
                    }
                }
            }
        }

        // Sets the starting label from the flag. Later changes come only from the receiver's
        // success and error branches.
        if (mKrApplication.connectBluetooth){
            binding.homeTop.getTvRight().text="断开"
        }else{
            binding.homeTop.getTvRight().text="连接"
        }

        binding.homeTopTime.getBtnSeeScreenTime().setOnClickListener {
            mainActivity.navController.navigate(R.id.mAbstainPhoneFragment)
        }
        // The alarm, shock and frequency tiles share one gate. With Bluetooth off it prompts to
        // enable; when connected it opens the tile's own screen; when disconnected it opens the
        // scan screen, or requests permission first if it is missing.
        binding.constAlarmClock.setOnClickListener {
            if (!mainActivity.isBluetoothEnable()){
                //请开启蓝牙
                mainActivity.openBluetooth()
            }else{
                //判断是否连接蓝牙
                if (mKrApplication.connectBluetooth){
                    mainActivity.navController.navigate(R.id.mAlarmFragment)
                }else{
                    //判断是否有蓝牙权限
                    if (mainActivity.permissionObserver.hasBluetoothPermission()) {
                        mainActivity.navController.navigate(R.id.mScanBluetoothFragment)
                    } else {
                        mainActivity.permissionObserver.requestBluePermission()
                    }
                }
            }
        }
        binding.constElectricShock.setOnClickListener {
            if (!mainActivity.isBluetoothEnable()){
                //请开启蓝牙
                mainActivity.openBluetooth()
            }else{
                //判断是否连接蓝牙
                if (mKrApplication.connectBluetooth){
                    mainActivity.navController.navigate(R.id.mElectricShockFragment)
                }else{
                    //判断是否有蓝牙权限
                    if (mainActivity.permissionObserver.hasBluetoothPermission()) {
                        mainActivity.navController.navigate(R.id.mScanBluetoothFragment)
                    } else {
                        mainActivity.permissionObserver.requestBluePermission()
                    }
                }
            }

        }
        // Only requests phone permission; it navigates nowhere.
        binding.constCallReminder.setOnClickListener {
            mainActivity.permissionObserver.requestPhonePermission()
        }
        binding.constScreenTime.setOnClickListener {
            mainActivity.navController.navigate(R.id.mAbstainPhoneFragment)
        }
        binding.constDischargeFrequency.setOnClickListener {
            if (!mainActivity.isBluetoothEnable()){
                //请开启蓝牙
                mainActivity.openBluetooth()
            }else{
                //判断是否连接蓝牙
                if (mKrApplication.connectBluetooth){
                    mainActivity.navController.navigate(R.id.mShockRateFragment)
                }else{
                    //判断是否有蓝牙权限
                    if (mainActivity.permissionObserver.hasBluetoothPermission()) {
                        mainActivity.navController.navigate(R.id.mScanBluetoothFragment)
                    } else {
                        mainActivity.permissionObserver.requestBluePermission()
                    }
                }
            }


        }

        binding.constSetting.setOnClickListener {
            mainActivity.navController.navigate(R.id.mSettingFragment)
        }

    }

    override fun onStart() {
        super.onStart()
    }

    //滑动监听
    private fun scrollListener() {
        // Copies each new vertical offset into the global mHomeFragmentScrollLocation, so the
        // position outlives this view.
        binding.nestScrollView.setKrOnScrollChanged(object : KrNestedScrollView.OnKrScrollChanged {
            override fun onScroll(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
                mHomeFragmentScrollLocation=top

            }

            override fun onScrollBottom(bottom: Boolean) {

            }
        })
    }




    /**
     * Every back press calls loginOut and returns true.
     */
    override fun onBackPressed():Boolean{
        mainActivity.loginOut()
        return true
    }


    //注册广播
    private fun registerBoardCastReceive(){
        // 先注销上次 onResume 注册的接收器，不重复注册
        if (this::mScreenTimeBroadcastReceive.isInitialized) requireActivity().unregisterReceiver(mScreenTimeBroadcastReceive)
        mScreenTimeBroadcastReceive = ScreenTimeBroadcastReceive()
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.kr.hsz.main.home.screen_cumulative_time_action")
        intentFilter.addAction("kr.watch.connect_success_action_home_fragment")
        intentFilter.addAction("kr.watch.connect_error_action_home_fragment")
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver. ContextCompat
        // applies the flag in a way that works across API levels.
        ContextCompat.registerReceiver(
            requireContext(),
            mScreenTimeBroadcastReceive,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onResume() {
        super.onResume()
        // Registration runs on each resume, and the helper first removes the previous receiver so
        // only one stays registered.
        registerBoardCastReceive()
        HLog.e("广播","HomeFragment 注册广播")


    }
    //显示屏幕时长
    private fun showScreenUseTime(longTime: Long, mProgressArc: ArcProgressBar, tvScreenTime: TextView) {
        // Integer math truncates before the float conversion. For example, 43200 gives
        // 4320000/86400 = 50, so 50.0, and 3600 gives 4, not 4.17.
        val progress=(longTime*100/(24*60*60)).toFloat()
        HLog.e("屏幕时间", "progress=$progress,longTime=$longTime")
        // With the max at 100, the progress computed above reads as a percentage of a 24-hour day.
        mProgressArc.setMaxProgress(100)
        mProgressArc.progress = progress
        tvScreenTime.text = TimeUtils.getHMSFriendly2(longTime)

    }

    override fun onStop() {
        super.onStop()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes the receiver from the last registration. onDestroy runs after onDestroyView, so
        // the view is already gone at this point.
        requireActivity().unregisterReceiver(mScreenTimeBroadcastReceive)
        _binding = null
        HLog.e("广播","HomeFragment 销毁广播")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ScreenTimeBroadcastReceive: BroadcastReceiver() {
        override fun onReceive(content: Context?, intent: Intent?) {
            HLog.e("屏幕时间", "ScreenTimeBroadcastReceive=${intent?.action}")
            // A null intent or an unknown action matches no branch, so nothing happens.
            when(intent?.action){
                //接收包含应用使用时长的广播
                "com.kr.hsz.main.home.screen_cumulative_time_action"->{
                    // The extra's key is the action string itself. A missing extra gives 0, which
                    // shows an empty arc.
                    longTime =
                        intent.getLongExtra("com.kr.hsz.main.home.screen_cumulative_time_action", 0L)

                    HLog.e("屏幕时间","SCREEN_TIME_ACTION111=${longTime}")
                    //显示时间
                    showScreenUseTime(longTime,
                        binding.homeTopTime.getViewProgress(),
                        binding.homeTopTime.getTvScreenTime()
                    )
                }

                "kr.watch.connect_error_action_home_fragment"->{
                    HLog.e("TAG_HOME_BROADCAST", "连接失败")
                    //首页蓝牙连接状态
                    binding.homeTop.getTvRight().text="连接"
                    // Also clears the shared flag, so gated tiles route to scanning instead of
                    // feature screens.
                    mKrApplication.connectBluetooth=false
                }

                "kr.watch.connect_success_action_home_fragment"->{
                    HLog.e("TAG_HOME_BROADCAST", "连接成功")
                    //首页蓝牙连接状态
                    binding.homeTop.getTvRight().text="断开"
                    // From now on the alarm, shock and frequency tiles open their screens
                    // directly.
                    mKrApplication.connectBluetooth=true
                }

            }
        }

    }

}
