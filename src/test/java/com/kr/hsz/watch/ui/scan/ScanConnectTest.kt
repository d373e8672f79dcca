/*
 * Tests the first-run path from the privacy dialog through the Bluetooth permission and enable
 * requests to scanning, connecting and disconnecting a band, under Robolectric. launchAgree starts
 * a fresh MainActivity, accepts the privacy dialog and answers the permission request the activity
 * makes. The main looper clock is then advanced so that scan and connect timers fire. BandStandIn
 * bands placed in range with inRange are what the scan can find. Results are read from the
 * navigation destination, the status texts, the band's connection flag and the commands it
 * received.
 */
package com.kr.hsz.watch.ui.scan

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.kr.hsz.watch.KrApplication
import com.kr.hsz.watch.MainActivity
import com.kr.hsz.watch.R
import com.kr.hsz.watch.band.BandStandIn
import com.kr.hsz.watch.bluetooth.BluetoothTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job 3: Bluetooth permission and "turn on" flow, the scan page, connecting a band, home's 断开/连接. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp")
class ScanConnectTest {

    /**
     * Runs every main-looper task due within the next given seconds, moving the clock; with 0 it
     * runs only the tasks due now.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun bluetooth(on: Boolean) = shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on)

    /** 首次启动，同意隐私声明，回答系统的蓝牙权限请求 */
    private fun launchAgree(grant: Boolean = true): MainActivity {
        // No privacy flag is set here, so the DialogPrivacy dialog is shown and must be accepted.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.supportFragmentManager.findFragmentByTag("DialogPrivacy")!!.requireView()
            .findViewById<View>(com.kr.hsz.dialog.R.id.viewAgree).performClick()
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        // The code is only checked to be one of these four and is passed back unchanged.
        assertTrue(request.requestCode in listOf(9, 10, 11, 16))
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The permissions are granted on the application before the result is delivered, so later
        // permission checks by the app succeed.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        idle()
        return activity
    }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun destination(activity: MainActivity) = activity.navController.currentDestination!!.id

    /**
     * Collects the text of every TextView under the view, depth first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialogTexts(activity: MainActivity, tag: String) =
        texts((activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView())

    @Test
    fun oneBandConnectsAtOnceSyncsTimeAndDisconnects() {
        bluetooth(true)
        val band = BandStandIn.inRange(1)[0]
        val activity = launchAgree()
        assertEquals(R.id.mScanBluetoothFragment, destination(activity))
        assertEquals("正在扫描...", text(activity, R.id.tvScanStatus))
        // Seven seconds lets the scan finish and the single band found connect on its own.
        idle(7)
        assertTrue(band.isConnected)
        assertEquals(R.id.mHomeFragment, destination(activity))
        assertEquals("断开", text(activity, R.id.tvRight))
        assertTrue((activity.application as KrApplication).connectBluetooth)
        // The only command after connecting is the time sync: tset= followed by 14 digits.
        assertTrue(band.received.toString(), band.received.single().matches(Regex("tset=\\d{14}")))
        // substring(5) drops the five characters of "tset=", leaving the time the band stored.
        assertEquals(band.tset, band.received[0].substring(5))
        // 通知已打开：手环的回答经 BluetoothTool 到达 MainActivity
        activity.bluetoothTool!!.bluetoothSendData.getMode()
        idle()
        assertEquals("a=0b=0m=0d=0r=0t=0", activity.applicationModel!!.bluetoothResponse.value)

        // While connected, the top-right button disconnects.
        activity.findViewById<View>(R.id.viewTopRight).performClick()
        idle()
        assertFalse(band.isConnected)
        assertEquals("连接", text(activity, R.id.tvRight))
        assertFalse((activity.application as KrApplication).connectBluetooth)

        // 未连接时，闹钟入口打开扫描页，再次连接
        activity.findViewById<View>(R.id.constAlarmClock).performClick()
        idle()
        assertEquals(R.id.mScanBluetoothFragment, destination(activity))
        idle(7)
        assertTrue(band.isConnected)
        assertEquals("断开", text(activity, R.id.tvRight))
        // Each connection sends one tset, so two connections give two.
        assertEquals(2, band.received.count { it.startsWith("tset=") })
    }

    @Test
    fun twoBandsAreListedAndTheTappedOneConnects() {
        bluetooth(true)
        val bands = BandStandIn.inRange(1, 2)
        val activity = launchAgree()
        idle(7)
        assertEquals("本次扫描完成,可点击上面按钮重新扫描", text(activity, R.id.tvScanStatus))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewBluetooth)
        assertEquals(2, list.adapter!!.itemCount)
        // 点第二个（扫描结果的先后不定）
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        val name = second.findViewById<TextView>(R.id.tvDeviceName).text.toString()
        val (tapped, other) = bands.partition { it.name == name }
        assertEquals(tapped.single().address, second.findViewById<TextView>(R.id.tvDeviceAddress).text.toString())
        second.performClick()
        // The connecting status appears at once on tap, before the looper runs.
        assertEquals("蓝牙连接中...", text(activity, R.id.tvScanStatus))
        idle(2)
        assertTrue(tapped.single().isConnected)
        assertFalse(other.single().isConnected)
        assertEquals("断开", text(activity, R.id.tvRight))
        // The tapped band's name is saved under connect_device.
        assertEquals(name, activity.sPUtils.getString("connect_device"))
    }

    @Test
    fun noBandFound() {
        bluetooth(true)
        val activity = launchAgree()
        idle(7)
        assertEquals(R.id.mScanBluetoothFragment, destination(activity))
        // With no band in range, the scan ends with this text and stays on the scan page.
        assertEquals("未扫描到可用设备，请再次扫描...", text(activity, R.id.tvScanStatus))

        // 返回首页，"连接" 再次打开扫描页
        activity.findViewById<View>(R.id.viewTop).performClick()
        idle()
        assertEquals(R.id.mHomeFragment, destination(activity))
        assertEquals("连接", text(activity, R.id.tvRight))
        activity.findViewById<View>(R.id.viewTopRight).performClick()
        idle()
        assertEquals(R.id.mScanBluetoothFragment, destination(activity))
        assertEquals("正在扫描...", text(activity, R.id.tvScanStatus))
    }

    @Test
    fun bluetoothOffAsksToTurnItOn() {
        bluetooth(false)
        val activity = launchAgree()
        // With the adapter off, the activity asks the system to enable Bluetooth, using
        // GO_TO_BLUETOOTH_SETTING as the request code.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.action)
        assertEquals(MainActivity.GO_TO_BLUETOOTH_SETTING, request.requestCode)

        // 拒绝：提示是否打开
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(dialogTexts(activity, "TipOkCancelDialog").any { it.startsWith("当前手机蓝牙关闭") })

        // 打开：去扫描
        bluetooth(true)
        // The adapter is enabled before RESULT_OK arrives, so the activity finds it on and goes on
        // to scan.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(R.id.mScanBluetoothFragment, destination(activity))
    }

    @Test
    fun refusedPermissionOffersTheSettings() {
        bluetooth(true)
        val activity = launchAgree(grant = false)
        // A denied request brings up the settings dialog and leaves the activity on home.
        assertTrue(dialogTexts(activity, "TipOkCancelDialog").any { it.contains("去设置页面授予权限?") })
        assertEquals(R.id.mHomeFragment, destination(activity))
    }

    @Test
    fun bandRefusingTheMtuStillGetsCommands() {
        bluetooth(true)
        // The band answers the MTU request with GATT_REQUEST_NOT_SUPPORTED; it still connects and
        // receives the tset command.
        val band = BandStandIn(1).apply { mtuStatus = BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED }.inRange()
        launchAgree()
        idle(7)
        assertTrue(band.isConnected)
        assertTrue(band.received.toString(), band.received.single().startsWith("tset="))
    }

    /** 连接一再以 133 失败：重连有限，最后报告连接失败 */
    @Test
    fun repeatedStatus133EndsInAConnectError() {
        bluetooth(true)
        val app = RuntimeEnvironment.getApplication() as KrApplication
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("DC:0D:30:00:00:09")
        // Connects through the application's BluetoothTool with no activity, so only the reconnect
        // logic is exercised.
        app.bluetoothTool!!.connectBluetooth(device)
        repeat(10) {
            val gatt = shadowOf(device).bluetoothGatts.last()
            // Each pass fails the newest GATT with status 133; a reconnect opens another one.
            shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED)
        }
        // Ten failures leave four GATTs, the first attempt plus three reconnects, so later
        // failures open no more.
        assertEquals(4, shadowOf(device).bluetoothGatts.size)
        // Once the reconnects are used up, the failure is reported by a CONNECT_ERROR_ACTION
        // broadcast.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == BluetoothTool.CONNECT_ERROR_ACTION })
    }
}
