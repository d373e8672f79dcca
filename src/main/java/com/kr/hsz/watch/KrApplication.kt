/*
 * Builds the app-wide objects when the process starts and hands them out through getters: the
 * database, a repository over it, the kr_watch preferences store and the Bluetooth tool, plus scan
 * flags and the scanned-device list. The repository needs the database, so that order in onCreate
 * is fixed; crash reporting starts only when tenCentBugLy is called.
 */
package com.kr.hsz.watch

import android.app.Application
import android.content.pm.ApplicationInfo

import com.kr.hsz.log.HLog
import com.kr.hsz.watch.base.BluetoothDeviceWrap
import com.kr.hsz.watch.bluetooth.BluetoothTool
import com.kr.hsz.watch.db.AppDatabase
import com.kr.hsz.watch.db.DbRepository
import com.kr.hsz.watch.untils.SPUtils
import com.tencent.bugly.Bugly

class KrApplication : Application() {
    private lateinit var mAppDatabase: AppDatabase
    private var mDbRepository: DbRepository? = null
    private lateinit var mSPUtils: SPUtils
    var mScanning = false
    private var scanBluetoothStart = false
    private var mBluetoothTool: BluetoothTool? = null
    var connectBluetooth = false
    private val mScanBluetoothDeviceList: MutableList<BluetoothDeviceWrap> = ArrayList()
    private var mApplicationModel: ApplicationModel? = null

    override fun onCreate() {
        super.onCreate()
        // Logging is on in every build; only debuggable builds also write logs to a gol folder in
        // external cache.
        HLog.setOpenLog(true)
        if (isDebug) {
            HLog.setLogPath("${externalCacheDir?.path}/gol")
        }
        // 获取单例数据库
        mAppDatabase = AppDatabase.getInstance(this)
        // 创建仓库对象
        mDbRepository = DbRepository(mAppDatabase)
        //创建sp
        mSPUtils = SPUtils.getInstance("kr_watch", this)
        //蓝牙工具
        mBluetoothTool = BluetoothTool(this)
    }

    val bluetoothTool get() = mBluetoothTool

    /**
     * 腾讯错误上报
     */
    fun tenCentBugLy() {
        // The crash reporter's debug output is on only for debuggable builds.
        if (isDebug) {
            // 第一个参数为上下文对象Context
            // 第二个参数为APP ID，APP的唯一标识
            // 第三个参数为是否开启调试模式，调试模式下会输出错误日志等调试日志
            Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", true)
        } else {
            Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)
        }
    }

    val sPUtils: SPUtils
        get() = mSPUtils

    /**
     * Hands out the backing list itself, so readers see later changes.
     */
    val scanBluetoothDeviceList: List<BluetoothDeviceWrap>
        get() = mScanBluetoothDeviceList

    fun getScanBluetoothStart(): Boolean {
        return scanBluetoothStart
    }

    fun setScanBluetoothStart(scanBluetoothStart: Boolean) {
        this.scanBluetoothStart = scanBluetoothStart
    }

    val dbRepository: DbRepository
        get() = mDbRepository!!

    private val isDebug: Boolean
        /**
         * True when the FLAG_DEBUGGABLE bit is set in the applicationInfo flags.
         */
        private get() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
