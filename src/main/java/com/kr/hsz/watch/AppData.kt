/*
 * Declares string keys used elsewhere as identifiers, top-level mutable variables shared by the
 * whole process, and builders for fixed option lists. The variables live at file level, so every
 * caller reads and changes the same values with no synchronization. Each list builder creates a
 * fresh ArrayList on every access, so a caller may change its copy without affecting later reads.
 */
package com.kr.hsz.watch

import android.bluetooth.BluetoothGatt

import com.kr.hsz.watch.base.BluetoothFunction
import com.kr.hsz.watch.base.ScreenUseTime

const val RATE_RATE_LEVEL = "rate_rate_level"
const val RATE_STRENGTH_LEVEL = "rate_strength_level"
const val RATE_LENGTH_LEVEL = "rate_length_level"
const val CALL_RING_LEVEL = "kr.watch.call_ring_level"
const val CALL_RING_ACTION = "kr.watch.call_ring_action"
const val CALL_RING_ACTION_OFF = "kr.watch.call_ring_action_off"
const val CALL_RING_SHOCK_TIMES = "kr.watch.call_ring_shock_times"          //电话震动次数
const val RATE_RATE_LEVEL_SWITCH = "rate_rate_level_switch"
const val RATE_STRENGTH_LEVEL_SWITCH = "rate_strength_level_switch"
const val RATE_LENGTH_LEVEL_SWITCH = "rate_length_level_switch"
const val BLUETOOTH_CONNECT_FALSE = "bluetooth_connect_false"
const val BLUETOOTH_CONNECT_TRUE = "bluetooth_connect_true"
const val SETTING_BLUETOOTH_RESPONSE = "setting_bluetooth_response"

const val SCREEN_TIME_HOME_ACTION = "com.kr.hsz.main.home.screen_cumulative_time_action"   //屏幕使用时间改变调用

const val WEB_VIEW_CONTENT = "web_view_content"
const val WEB_VIEW_TITLE = "web_view_title"
const val TodayFirstStartApp = "todayFirstStartApp"                           //今日首次打开软件
const val SP_SCREEN_TIME = "sp_screen_time"
const val SP_LANGUAGE = "sp_language"
/**
 * This is a process-wide GATT handle. Null means nothing has been stored yet, and any code in the
 * module can replace it.
 */
var mBluetoothGatt: BluetoothGatt? = null
var restoreFactorySettings = false
var hasGoToSettingFirst = false
var mHomeFragmentScrollLocation = 0
/**
 * These are four independent Long timestamps, each starting at 0 until other code assigns it.
 */
var mConnectTime1: Long = 0
var mConnectTime2: Long = 0
var mConnectTime3: Long = 0
var mConnectTime4: Long = 0
var mScreenOn = true
/**
 * Both counters start at 0 and are Long rather than Int.
 */
var timeSecond: Long = 0
var timeSingleSecond: Long = 0
/**
 * Builds a new three-element list on each call in fixed order, so indices 0, 1 and 2 always hold
 * the same entries with fixed Chinese labels.
 */
fun getBluetoothFunctionList(): List<BluetoothFunction> {
    val list: MutableList<BluetoothFunction> = ArrayList<BluetoothFunction>()
    list.add(BluetoothFunction("扫描"))
    list.add(BluetoothFunction("连接"))
    list.add(BluetoothFunction("放电"))

    return list
}

/**
 * Because this is a custom getter, each read allocates a new six-item list. The values are
 * strings, not numbers, and run 1, 2, 3, 6, 12, 23.
 */
val screenUseTimeSelect: List<ScreenUseTime> get() {
    val list: MutableList<ScreenUseTime> = ArrayList()
    list.add(ScreenUseTime("1"))
    list.add(ScreenUseTime("2"))
    list.add(ScreenUseTime("3"))
    list.add(ScreenUseTime("6"))
    list.add(ScreenUseTime("12"))
    list.add(ScreenUseTime("23"))
    return list
}

/**
 * Works like screenUseTimeSelect but with eight choices from 5 to 45. They step by 5 except for
 * the last jump, from 35 to 45.
 */
val singleScreenUseTimeSelect: List<ScreenUseTime> get() {
    val list: MutableList<ScreenUseTime> = ArrayList()
    list.add(ScreenUseTime("5"))
    list.add(ScreenUseTime("10"))
    list.add(ScreenUseTime("15"))
    list.add(ScreenUseTime("20"))
    list.add(ScreenUseTime("25"))
    list.add(ScreenUseTime("30"))
    list.add(ScreenUseTime("35"))
    list.add(ScreenUseTime("45"))
    return list
}
