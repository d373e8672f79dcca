/*
 * Drives the app's startup chain around one navigation graph: privacy consent, notification
 * access, the screen-time foreground service, Bluetooth permission, enabling the adapter, and then
 * the scan or home screen. Control runs from onCreate through openNotificationService, or from
 * onResume once consent and notification access exist. From there it goes into
 * getRequestBluePermission. Permission answers come back through onRequestPermissionsResult into
 * initBluetoothInit, and the enable-adapter answer comes back through onActivityResult into
 * startConnectBluetooth. Preference flags in the application's SPUtils carry consent, service
 * start and the permission request across launches. A receiver turns call and connection
 * broadcasts into navigation, view-model updates, rebroadcasts and a timed run of light commands
 * on myHandler.
 */
package com.kr.hsz.watch

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.crash.CustomActivityOnCrash
import com.kr.hsz.dialog.DialogPrivacy
import com.kr.hsz.dialog.OnDismiss
import com.kr.hsz.dialog.TipOkCancelDialog
import com.kr.hsz.log.HLog
import com.kr.hsz.untils.BarUtils
import com.kr.hsz.watch.base.BaseActivity
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.bluetooth.BluetoothTool
import com.kr.hsz.watch.databinding.ActivityMainBinding
import com.kr.hsz.watch.db.AppDatabase
import com.kr.hsz.watch.db.DbRepository
import com.kr.hsz.watch.db.ScreenTimeModel
import com.kr.hsz.watch.db.WhiteListModel
import com.kr.hsz.watch.permission.PermissionObserver
import com.kr.hsz.watch.service.ForegroundTimeService
import com.kr.hsz.watch.untils.NotificationUntil
import com.kr.hsz.watch.untils.SPUtils
import com.kr.hsz.watch.untils.TimeUtils

class MainActivity : BaseActivity(),
    ActivityCompat.OnRequestPermissionsResultCallback {
    private lateinit var binding: ActivityMainBinding
    /**
     * True while the device tab is the selected bottom tab and false while the mine tab is;
     * bottomChange reads it so that tapping the tab already selected does nothing.
     */
    private var clickDevice = true

    //蓝牙定板子的模式
    private var mBluetoothTool: BluetoothTool? = null

    //上次点击返回键的时间
    private var mPressedTime: Long = 0

    //navController 用于 fragment 的导航
    lateinit var navController: NavController
        /**
         * Only this activity assigns the controller, in onCreate; other code may read it.
         */
        private set

    //当前的 Fragment，用于判断处理返回键事件。
    lateinit var currentFragment: BaseFragment

    //SharedPreferences 相关用法
    val sPUtils: SPUtils
        get() = mKrApplication.sPUtils

    /**
     * Set in onCreate from the application object. sPUtils and every preference flag here go
     * through it, so reading them before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mKrApplication: KrApplication

    //权限观察器
    private lateinit var mPermissionObserver: PermissionObserver
    /**
     * Exposes the observer built in permissionInit; because the backing field is lateinit, reading
     * it before permissionInit throws.
     */
    val permissionObserver: PermissionObserver
        get() {
            return mPermissionObserver
        }

    //通知相关
    private var mNotificationUntil: NotificationUntil? = null
    private lateinit var mApplicationModel: ApplicationModel
    /**
     * Unlike the other accessors, this one returns null instead of throwing when read before
     * onCreate has created the view model.
     */
    val applicationModel: ApplicationModel?
        get() {
            return if (this::mApplicationModel.isInitialized) {
                mApplicationModel
            } else {
                null
            }
        }
    private var mBluetoothAdapter: BluetoothAdapter? = null
    //打开蓝牙的requestCode
    companion object{
        /**
         * Request code for the system enable-Bluetooth prompt; onActivityResult only acts on
         * results carrying this code.
         */
        const val GO_TO_BLUETOOTH_SETTING = 123
    }

    /**
     * Set once openBluetooth has launched the prompt. initBluetoothInit checks it, so that path
     * asks at most once per activity instance.
     */
    private var hasOpenBluetooth = false


    /**
     * Asks for Bluetooth permission only when the observer exists and the permission is missing,
     * and then records in preferences that it asked. Because permissionInit runs near the end of
     * onCreate, a call reached earlier in onCreate through openNotificationService finds the
     * observer uninitialized and does nothing.
     */
    private fun getRequestBluePermission() {
        if (this::mPermissionObserver.isInitialized) {
            if (!mPermissionObserver.hasBluetoothPermission()) {
                mPermissionObserver.requestBluePermission()
                // The flag records that the request was made, not that it was granted; the outcome
                // arrives in onRequestPermissionsResult.
                mKrApplication.sPUtils.put("has_get_bluetooth_permission", true)
            }
        }
    }

    val bluetoothTool: BluetoothTool?
        get() {
            return mBluetoothTool
        }

    //计时相关，计时工具
    private lateinit var mScreenTimeModel: ScreenTimeModel
    val screenTimeModel: ScreenTimeModel
        get() {
            return mScreenTimeModel
        }
    private lateinit var mWhiteListModel: WhiteListModel
    val whiteListModel: WhiteListModel
        get() {
            return mWhiteListModel
        }
    private lateinit var mAppDatabase: AppDatabase

    //来电震动次数和强度
    private var shockTimesCall = 10
    /**
     * Count and level for the call light sequence. The call broadcast overwrites both before it
     * starts a run, and countDownLight decrements the count once per light command.
     */
    private var shockLevelCall = 1

    //蓝牙相关广播接收
    private lateinit var mBluetoothPhoneReceive: BluetoothPhoneReceive

    //屏幕使用时间接受
    private lateinit var mScreenTimeReceive: ScreenTimeReceive

    //屏幕使用时间，服务
    private lateinit var intentForegroundService: Intent

    /**
     * Order matters here. navController must exist before bottomChange and naChange attach to it,
     * and mKrApplication before the privacy check reads preferences. mApplicationModel must exist
     * before the receivers, registered last, can forward responses to it.
     */
    @SuppressLint(value = ["HandlerLeak"])
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once here and reused by every start of the screen-time service.
        intentForegroundService = Intent(this, ForegroundTimeService::class.java)
        mBluetoothPhoneReceive = BluetoothPhoneReceive()
        mScreenTimeReceive = ScreenTimeReceive()
        //setFontScale 1.0f
        initFontScale()
        mAppDatabase = AppDatabase.getInstance(this)
        // Both view models share the one AppDatabase through separate DbRepository wrappers. A
        // ViewModelProvider scoped to this activity returns the existing instance after a
        // configuration change instead of calling the factory again.
        mScreenTimeModel = ViewModelProvider(this, ScreenTimeModel.ViewModeFactory(
            DbRepository(mAppDatabase)
        )
        ).get(ScreenTimeModel::class.java)
        mWhiteListModel = ViewModelProvider(this, WhiteListModel.ViewModeFactory(
            DbRepository(mAppDatabase)
        )
        ).get(WhiteListModel::class.java)
        mKrApplication = application as KrApplication
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //启用透明的StatusBar
        BarUtils.transparentStatusBar(this)
        //默认StatusBarLight
        BarUtils.setStatusBarLightMode(this, false)

        mApplicationModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
                ApplicationModel::class.java
            )
        // The same BluetoothTool instance the application holds; countDownLight sends its light
        // commands through it.
        mBluetoothTool = (this.application as KrApplication).bluetoothTool

        //通知相关
        mNotificationUntil = NotificationUntil(this)


        // Must precede bottomChange and naChange, which both use navController.
        navController = findNavController(R.id.nav_host_fragment_activity_main)
        bottomChange()
        naChange()
        crash()

        mKrApplication.tenCentBugLy()

        //隐私政策相关
        val json = TimeUtils.getFromAssets("privacy_policy", this)
        // The dialog is built and given its dismiss listener on every launch, but it is only shown
        // while has_show_privacy is unset. After consent, openNotificationService runs straight
        // away instead.
        val dialogPrivacy = DialogPrivacy.newInstance(json)
        if (!mKrApplication.sPUtils.getBoolean("has_show_privacy")) {
            dialogPrivacy.show(supportFragmentManager, "DialogPrivacy")
        } else {
            //隐私政策已经同意，打开通知相关服务
            openNotificationService()
        }
        // Only the "确定" result stores consent, so later launches and onResume skip the dialog; any
        // other result closes the activity.
        dialogPrivacy.setOnDismiss(object : OnDismiss {
            override fun dismissCallBack(backObject: Any) {
                if (backObject as String == "确定") {
                    openNotificationService()
                    mKrApplication.sPUtils.put("has_show_privacy", true)
                } else {
                    finish()
                }
            }
        })

        val bluetoothManager =
            getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // Null when the device has no Bluetooth adapter; isBluetoothEnable then reports false.
        mBluetoothAdapter = bluetoothManager.adapter
        // Until this line runs, getRequestBluePermission and startConnectBluetooth skip their
        // work, because both check that the observer is initialized.
        permissionInit()
        HLog.e("TAG_MAIN_ACTIVITY", "onCreate")
        registerBoardCastReceive()
    }


    /**
     * Resuming picks the startup chain up again, for example after a return from the notification
     * settings page. Nothing happens until consent is stored and notifications are allowed. Then
     * the foreground service is started again, and either Bluetooth permission is requested or the
     * existing connection is checked.
     */
    override fun onResume() {
        super.onResume()
        HLog.e("TAG_MAIN_ACTIVITY", "onResume")
        if (!mKrApplication.sPUtils.getBoolean("has_show_privacy")) {
            return
        } else {
            HLog.e("TAG_MAIN_ACTIVITY", "已经显示过隐私政策")
        }
        val canShowNotification = mNotificationUntil?.canShowNotification()
        if (!canShowNotification!!) {
            return
        } else {
            HLog.e("TAG_MAIN_ACTIVITY", "可以显示通知")
        }

        // Runs on every qualifying resume, so each one sends the service another start command.
        startScreenTimeService()
        // The flag is set by getRequestBluePermission once it makes a request, or directly by
        // openNotificationService on devices below M.
        if (!mKrApplication.sPUtils.getBoolean("has_get_bluetooth_permission")) {
            //无权限
            HLog.e("TAG_MAIN_ACTIVITY", "没有蓝牙权限,去获取")
            getRequestBluePermission()
        } else {
            HLog.e("TAG_MAIN_ACTIVITY", "已有蓝牙权限")
            // Both outcomes only log and then end the method.
            val connect =
                mBluetoothGatt != null && mBluetoothGatt!!.connect()
            if (connect) {
                HLog.e("TAG_MAIN_ACTIVITY", "蓝牙已连接")
                return
            } else {
                HLog.e("TAG_MAIN_ACTIVITY", "蓝牙未连接，去扫描页面")
            }
        }
    }

    /**
     * 设置字体大小
     */
    private fun initFontScale() {
        // Pins fontScale to 1.0 so the system text-size setting does not enlarge this activity's
        // text. updateConfiguration writes the change into this activity's resources.
        val configuration = resources.configuration
        configuration.fontScale = 1.0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationContext(configuration)
        }
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * 注册来自蓝牙的广播
     */
    private fun registerBoardCastReceive() {
        val intent = IntentFilter()
        val intentFilter = IntentFilter()
        intent.addAction("kr.watch.call_ring_action")
        intent.addAction("kr.watch.call_ring_action_off")
        intent.addAction("kr.watch.connect_error_action")
        intent.addAction("kr.watch.connect_success_action")
        intent.addAction("kr.watch.connect_response_action")
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, so these call and connection
        // actions only arrive from this app itself. Both receivers are unregistered in onDestroy.
        ContextCompat.registerReceiver(
            this, mBluetoothPhoneReceive, intent, ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this, mScreenTimeReceive, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun permissionInit() {
        // Ties the observer to this activity's lifecycle. hasBluetoothPermission,
        // requestBluePermission and goToAppSettings are its only uses in this class.
        mPermissionObserver = PermissionObserver(this)
        lifecycle.addObserver(mPermissionObserver)
    }


    /**
     * On each destination change, the bottom tab group is shown only for the home and mine screens
     * and hidden everywhere else. The listed full-page screens also pick the spacer colour and
     * pass true for the status-bar mode. Home is the only screen that passes false, and the else
     * branch leaves the status-bar mode as it was. Example: going to mSettingFragment hides the
     * tabs, paints the spacers white and passes true.
     */
    private fun naChange() {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.mScanBluetoothFragment, R.id.mCalReminderFragment, R.id.mElectricShockFragment,
                R.id.mAddCallReminderFragment, R.id.mShockRateFragment
                ->{
                    binding.groupBottom.visibility = View.GONE
                    setBottomEmptyF8()
                    BarUtils.setStatusBarLightMode(this, true)
                }
                R.id.mSettingFragment,R.id.mScreenUseTimeFragment,R.id.mAlarmFragment,R.id.mAbstainPhoneFragment ->{
                    binding.groupBottom.visibility = View.GONE
                    setBottomEmptyFF()
                    BarUtils.setStatusBarLightMode(this, true)
                }
                R.id.mMineFragment ->{
                    binding.groupBottom.visibility = View.VISIBLE
                    setBottomEmptyFF()
                    BarUtils.setStatusBarLightMode(this, true)
                }
                R.id.mHomeFragment -> {
                    binding.groupBottom.visibility = View.VISIBLE
                    setBottomEmptyFF()
                    BarUtils.setStatusBarLightMode(this, false)
                }
                else -> {
                    setBottomEmptyFF()
                    binding.groupBottom.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Both spacer views always receive the same colour, here #f8f8f8 and white in
     * setBottomEmptyFF.
     */
    private fun setBottomEmptyF8() {
        binding.viewBottomEmpty.setBackgroundColor(Color.parseColor("#f8f8f8"))
        binding.viewTabBottomTopEmpty.setBackgroundColor(Color.parseColor("#f8f8f8"))
    }

    private fun setBottomEmptyFF() {
        binding.viewBottomEmpty.setBackgroundColor(Color.parseColor("#ffffff"))
        binding.viewTabBottomTopEmpty.setBackgroundColor(Color.parseColor("#ffffff"))
    }

    /**
     * Each tab only acts when it is not already the current one according to clickDevice, so
     * repeated taps push no duplicate destinations. The flag changes only here, so navigation to
     * home or mine from elsewhere, such as startConnectBluetooth, leaves it unchanged.
     */
    private fun bottomChange() {
        binding.tabBottom.getTabDevice().setOnClickListener {
            if (!clickDevice) {
                binding.tabBottom.getTabDevice().setCheck()
                binding.tabBottom.getTabMine().setUnCheck()
                navController.navigate(R.id.mHomeFragment)
                clickDevice = true
                BarUtils.setStatusBarLightMode(this, false)
            }
        }
        binding.tabBottom.getTabMine().setOnClickListener {
            if (clickDevice) {
                binding.tabBottom.getTabDevice().setUnCheck()
                binding.tabBottom.getTabMine().setCheck()
                navController.navigate(R.id.mMineFragment)
                clickDevice = false
                BarUtils.setStatusBarLightMode(this, true)
            }
        }
    }

    /**
     * Every branch treats the request as refused if any entry in grantResults is denied, and then
     * offers to open the app settings page. Otherwise it continues to the step that permission
     * unlocks: the call reminder screens for 4/5/6 and 7, and Bluetooth setup for 1/2/3 and
     * 3_OPPO. An empty grantResults, which Android returns when the request is interrupted, leaves
     * allowRequest false and so takes the granted path. Request codes not listed are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PermissionObserver.PERMISSION_4, PermissionObserver.PERMISSION_5, PermissionObserver.PERMISSION_6 -> {
                var allowRequest = false
                // Example: grantResults [GRANTED, DENIED] sets allowRequest at the second entry.
                // The loop never resets it, so the order of entries does not matter.
                for (i: Int in grantResults) {
                    if (i == PackageManager.PERMISSION_DENIED) {
                        allowRequest = true
                    }
                }
                if (allowRequest) {
                    showOkCancel(
                        "没有获取权限,无法使用相关功能。去设置页面授予权限?",
                        "确定", "退出"
                    ) { backObject ->
                        if (backObject as String == "确定") {
                            /**
                             * 跳转到权限界面
                             */
                            mPermissionObserver.goToAppSettings()
                        } else if ((backObject as String == "取消")) {
                        }
                    }
                } else {
                    HLog.e("权限", "电话权限获取4=============3")
                    navController.navigate(R.id.mCalReminderFragment)
                }
            }
            PermissionObserver.PERMISSION_1 -> {
                var allowRequest = false
                for (i: Int in grantResults) {
                    HLog.e("没有获取权限", "i=$i")
                    if (i == PackageManager.PERMISSION_DENIED) {
                        allowRequest = true
                    }
                }
                if (allowRequest) {
                    HLog.e("没有获取权限", "======1=======")
                    showOkCancel(
                        "没有获取权限,无法使用相关功能。去设置页面授予权限?",
                        "确定", "退出"
                    ) { backObject ->
                        if (backObject as String == "确定") {
                            /**
                             * 跳转到权限界面
                             */
                            mPermissionObserver.goToAppSettings()
                        } else if ((backObject as String == "取消")) {
                        }
                    }
                } else {
                    HLog.e("权限", "isBluetoothEnable=============1")
                    // When granted, this goes on to enabling the adapter or, if the adapter is
                    // already on, to the scan or home navigation.
                    initBluetoothInit()
                }
            }
            PermissionObserver.PERMISSION_2 -> {
                var allowRequest = false
                for (i: Int in grantResults) {
                    if (i == PackageManager.PERMISSION_DENIED) {
                        allowRequest = true
                    }
                }
                if (allowRequest) {
                    showOkCancel(
                        "没有获取权限,无法使用相关功能。去设置页面授予权限?",
                        "确定", "退出"
                    ) { backObject ->
                        if (backObject as String == "确定") {
                            /**
                             * 跳转到权限界面
                             */
                            mPermissionObserver.goToAppSettings()
                        } else if ((backObject as String == "取消")) {
                        }
                    }
                } else {
                    HLog.e("权限", "isBluetoothEnable=============2")
                    initBluetoothInit()
                }
            }
            PermissionObserver.PERMISSION_3 -> {
                var allowRequest = false
                for (i: Int in grantResults) {
                    if (i == PackageManager.PERMISSION_DENIED) {
                        allowRequest = true
                    }
                }
                if (allowRequest) {
                    showOkCancel(
                        "没有获取权限,无法使用相关功能。去设置页面授予权限?",
                        "确定", "退出"
                    ) { backObject ->
                        if (backObject as String == "确定") {
                            /**
                             * 跳转到权限界面
                             */
                            mPermissionObserver.goToAppSettings()
                        } else if ((backObject as String == "取消")) {
                        }
                    }
                } else {
                    HLog.e("权限", "isBluetoothEnable=============3")
                    initBluetoothInit()
                }
            }
            PermissionObserver.PERMISSION_7 -> {
                var allowRequest = false
                for (i: Int in grantResults) {
                    if (i == PackageManager.PERMISSION_DENIED) {
                        allowRequest = true
                    }
                }
                if (allowRequest) {
                    showOkCancel(
                        "没有获取权限,无法使用相关功能。去设置页面授予权限?",
                        "确定", "退出"
                    ) { backObject ->
                        if (backObject as String == "确定") {
                            /**
                             * 跳转到权限界面
                             */
                            mPermissionObserver.goToAppSettings()
                        } else if ((backObject as String == "取消")) {
                        }
                    }
                } else {
                    navController.navigate(R.id.mAddCallReminderFragment)
                }
            }
            PermissionObserver.PERMISSION_3_OPPO -> {
                var allowRequest = false
                for (i: Int in grantResults) {
                    if (i == PackageManager.PERMISSION_DENIED) {
                        allowRequest = true
                    }
                }
                if (allowRequest) {
                    showOkCancel(
                        "没有获取权限,无法使用相关功能。去设置页面授予权限?",
                        "确定", "退出"
                    ) { backObject ->
                        if (backObject as String == "确定") {
                            /**
                             * 跳转到权限界面
                             */
                            mPermissionObserver.goToAppSettings()
                        } else if ((backObject as String == "取消")) {
                        }
                    }
                } else {
                    HLog.e("权限", "isBluetoothEnable=============3")
                    initBluetoothInit()
                }
            }
        }
    }

    /**
     * Reports false both when there is no adapter and when the adapter is off.
     */
    fun isBluetoothEnable(): Boolean {
        return mBluetoothAdapter?.isEnabled ?: false
    }

    /**
     * Launches the system prompt, whose answer arrives in onActivityResult under
     * GO_TO_BLUETOOTH_SETTING. If the launch throws, the exception is dropped and hasOpenBluetooth
     * stays false, so initBluetoothInit may try again.
     */
    fun openBluetooth() {
        try {
            val requestBluetooth = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(requestBluetooth, GO_TO_BLUETOOTH_SETTING)
            hasOpenBluetooth = true
        } catch (ex: Exception) {
        }
    }

    //初始化蓝牙（开启并连接）
    fun initBluetoothInit() {
        // With the adapter off, this asks to enable it once; with it on, it goes straight to
        // navigation. If the prompt was already shown and the adapter is still off, this does
        // nothing.
        HLog.e("requestCode", "initBluetoothInit")
        if (!isBluetoothEnable()) {
            if (!hasOpenBluetooth) {
                openBluetooth()
            }
        } else {
            startConnectBluetooth()
        }
    }

    /**
     * Navigates only when the observer exists and Bluetooth permission is held. The application's
     * connectBluetooth flag, set by the connection broadcasts below, chooses the scan screen when
     * not connected and the home screen when connected.
     */
    private fun startConnectBluetooth() {
        if (this::mPermissionObserver.isInitialized) {
            if (mPermissionObserver.hasBluetoothPermission()) {
                if (!mKrApplication.connectBluetooth) {
                    navController.navigate(R.id.mScanBluetoothFragment)
                } else {
                    navController.navigate(R.id.mHomeFragment)
                }
            }
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread, so
     * the light steps run there. Every message, whatever its contents, runs one countDownLight
     * step.
     */
    private val myHandler: Handler =
        Handler(Looper.myLooper()!!, object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                countDownLight()
                return true
            }
        })

    /**
     * Each step sends one light command at shockLevelCall, decrements shockTimesCall and schedules
     * the next step 3000 ms later, stopping once the count is 0. Example: a call broadcast with a
     * count of 2 sends at 0 ms and 3000 ms; the step at 6000 ms sees 0 and returns. When the off
     * broadcast sets the count to 0, the chain ends at its next step.
     */
    private fun countDownLight() {
        if (shockTimesCall == 0) {
            return
        }
        // A failed send is logged and the count still drops, so one failure does not stall the
        // sequence.
        try {
            mBluetoothTool?.bluetoothSendData?.setLight(shockLevelCall)
        } catch (e: Exception) {
            HLog.e("Exception", e.localizedMessage)
        }
        shockTimesCall--
        val message = Message.obtain()
        //延时发送下一个有一次通信的蓝牙。
        myHandler.sendMessageDelayed(message, 3000)
    }

    /**
     * Reads the stack trace CustomActivityOnCrash placed in the launch intent after a crash, and
     * shows it only when the app is built debuggable. Otherwise the trace is ignored.
     */
    private fun crash() {
        val errorString: String? =
            CustomActivityOnCrash.getStackTraceFromIntent(intent)
        if (!TextUtils.isEmpty(errorString)) {
            //当处于测试包的时候，流氓弹出程序报错
            if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
                HLog.e("ppp", "errorString=$errorString")
                showMsg(errorString!!)
            }
        }
    }

    /**
     * 通知权限
     * 打开通知
     * 并在onResume中检测权限
     */
    private fun openNotificationService() {
        // On M and above without notification permission, this only opens the settings page, and
        // onResume continues the chain on return. With permission, it starts the service and
        // requests Bluetooth permission. Below M it starts the service, marks the Bluetooth flag
        // directly and continues to initBluetoothInit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val canShowNotification = mNotificationUntil?.canShowNotification()
            if (!canShowNotification!!) {
                //没有权限的，跳转到通知设置页
                mNotificationUntil?.openNotificationSettingsForApp()
            } else {
                startScreenTimeService()
                getRequestBluePermission()
            }
        } else {
            startScreenTimeService()
            mKrApplication.sPUtils.put("has_get_bluetooth_permission", true)
            initBluetoothInit()
        }
    }

    /**
     * Writes has_start_service on every call, before starting. On O and above,
     * startForegroundService obliges the service to call startForeground within a few seconds, as
     * Android requires.
     */
    private fun startScreenTimeService() {
        mKrApplication.sPUtils.put("has_start_service", true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this@MainActivity.startForegroundService(intentForegroundService)
        } else {
            this@MainActivity.startService(intentForegroundService)
        }
    }

    /**
     * Back handling goes to currentFragment, where a true return means the press was consumed. If
     * currentFragment has not been assigned yet, the press is dropped entirely.
     */
    override fun onBackPressed() {
        if (this::currentFragment.isInitialized) {
            if (!currentFragment.onBackPressed()) {
                HLog.e("返回", "mAlarmFragment")
                super.onBackPressed()
            } else {
                HLog.e("返回", "mAlarmFragment false")
            }
        }
    }

    /**
     * 蓝牙返回
     * GO_TO_BLUETOOTH_SETTING = 123
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        HLog.e("requestCode", "requestCode=$requestCode")
        HLog.e("requestCode", "resultCode=$resultCode")
        // A cancel shows a dialog whose confirm answer calls openBluetooth directly, without
        // checking hasOpenBluetooth. RESULT_OK goes on to startConnectBluetooth, and any other
        // result code only logs.
        if (requestCode == GO_TO_BLUETOOTH_SETTING) {
            if (resultCode == RESULT_CANCELED) {
                val tipOkCancelDialog = TipOkCancelDialog.newInstance(
                    "当前手机蓝牙关闭，是否打开以扫描附近蓝牙设备？",
                    "开启",
                    "取消"
                )
                tipOkCancelDialog.setOnDismiss(object : OnDismiss {
                    override fun dismissCallBack(backObject: Any) {
                        if (backObject as String == "确定") {
                            openBluetooth()
                        } else if (backObject as String == "取消") {

                        }
                    }
                })
                tipOkCancelDialog.show(supportFragmentManager, "TipOkCancelDialog")
            }
            if (resultCode == RESULT_OK) {
                //蓝牙打开，且扫描
                startConnectBluetooth()
            }
        }
        HLog.e("返回", "requestCode=${requestCode},resultCode=${resultCode}")
    }



    override fun onStart() {
        super.onStart()
        HLog.e("TAG_MAIN_ACTIVITY", "onStart")
    }

    override fun onRestart() {
        super.onRestart()
        HLog.e("TAG_MAIN_ACTIVITY", "onRestart")
    }

    override fun onStop() {
        super.onStop()
        HLog.e("TAG_MAIN_ACTIVITY", "onStop")
    }

    /**
     * Exceptions from unregistering are ignored, such as the IllegalArgumentException Android
     * throws for a receiver that is not registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(mBluetoothPhoneReceive)
            unregisterReceiver(mScreenTimeReceive)
        } catch (e: Exception) {
        }
        HLog.e("TAG_MAIN_ACTIVITY", "onDestroy")
    }

    /**
     * Double-press exit: a press more than 2000 ms after the last recorded one shows a toast and
     * records its time, while a press within 2000 ms finishes the activity. Example: presses at 0
     * and 1500 ms finish; presses at 0 and 2500 ms show the toast twice, and the timer restarts at
     * 2500.
     */
    fun loginOut() {
        val currentTime = System.currentTimeMillis()
        if ((currentTime - mPressedTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            mPressedTime = currentTime
        } else {
            this.finish()
        }
    }

    /**
     * An inner class, so it can reach the activity's handler, navController and application state.
     * It handles the five actions registered in registerBoardCastReceive, and onReceive runs on
     * the main thread.
     */
    inner class BluetoothPhoneReceive : BroadcastReceiver() {
        override fun onReceive(content: Context?, intent: Intent?) {
            when (intent?.action) {
                "kr.watch.call_ring_action" -> {
                    // Missing extras default to level 1 and a count of 2.
                    shockLevelCall = intent.getIntExtra("kr.watch.call_ring_level", 1)
                    shockTimesCall = intent.getIntExtra("kr.watch.call_ring_shock_times", 2)
                    val message = Message.obtain()
                    //前一次来电的震动尚未结束时，不再并行一串
                    myHandler.removeCallbacksAndMessages(null)
                    // Sent without delay, so the first light command goes out at once.
                    myHandler.sendMessage(message)
                }
                "kr.watch.call_ring_action_off" -> {
                    // Takes effect at the next scheduled step, up to 3000 ms later; the pending
                    // message stays queued and returns immediately.
                    shockTimesCall = 0
                }
                "kr.watch.connect_error_action" -> {
                    // Clearing the flag makes startConnectBluetooth choose the scan screen next
                    // time. The failure is then forwarded under a separate action for the home
                    // screen.
                    mKrApplication.connectBluetooth = false
                    HLog.e("TAG_MAIN_BROADCAST", "连接失败")
                    val intent1 = Intent()
                    intent1.setAction("kr.watch.connect_error_action_home_fragment")
                    sendBroadcast(intent1)
                }
                "kr.watch.connect_success_action" -> {
                    mKrApplication.connectBluetooth = true
                    mConnectTime4 = System.currentTimeMillis()
                    HLog.e(
                        "TAG_MAIN_BROADCAST",
                        "连接成功=${mConnectTime4 - mConnectTime1}"
                    )
                    val intent1 = Intent()
                    intent1.setAction("kr.watch.connect_success_action_home_fragment")
                    sendBroadcast(intent1)
                    // A new handler on the current looper runs SetCurrentTimeRunnable 1200 ms
                    // later, with SetCurrentTimeCallback holding this activity. The navigation to
                    // home below happens immediately, before that runnable runs.
                    val mHandler = Handler(Looper.myLooper()!!, SetCurrentTimeCallback(this@MainActivity))
                    mHandler.postDelayed(SetCurrentTimeRunnable(mHandler), 1200)

                    navController.navigate(R.id.mHomeFragment)
                }
                "kr.watch.connect_response_action" -> {
                    val strBack = intent.getStringExtra("kr.watch.connect_response_key")
                    HLog.e("闹钟", "strBack=${strBack}")
                    // A missing extra gives null, and Kotlin's toString on null hands the text
                    // "null" to the view model. The rebroadcast carries the raw extra, null
                    // included.
                    mApplicationModel.bluetoothResponse(strBack.toString())
                    val intent1 = Intent()
                    intent1.setAction("setting_bluetooth_response")
                    intent1.putExtra("setting_bluetooth_response", strBack)
                    sendBroadcast(intent1)
                }
            }

        }
    }

    /**
     * Logs the action of any delivered intent; the when block has no branches, so nothing else
     * happens.
     */
    inner class ScreenTimeReceive : BroadcastReceiver() {
        override fun onReceive(content: Context?, intent: Intent?) {
            HLog.e("屏幕时间", "SCREEN_TIME_ACTION Main=${intent?.action}")
            if (intent != null) {

                when (intent.action) {
                }
            }
        }
    }
}
