/*
 * Exercises the band settings page of MainActivity under Robolectric, with a BandStandIn band
 * connected before each test. connect marks privacy as shown, grants the Bluetooth and location
 * permissions, starts the band with its light alarm on and random mode off, then connects to it
 * directly. Each test opens the page from home and checks both the command string the band last
 * received and the switch icon the page draws. Because a test reads band.received.last(), each
 * step checks only the command sent by the click just before it.
 */
package com.kr.hsz.watch.ui.setting

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.kr.hsz.watch.KrApplication
import com.kr.hsz.watch.MainActivity
import com.kr.hsz.watch.R
import com.kr.hsz.watch.band.BandStandIn
import com.kr.hsz.watch.view.CommonTop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 6: band settings through the real screen, with the band stand-in connected. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingTest {

    private lateinit var band: BandStandIn
    private lateinit var activity: MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun click(id: Int) { activity.findViewById<View>(id).performClick(); idle() }
    /**
     * Tells the switch states apart by the drawable resource the ImageView was created from.
     */
    private fun icon(id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun openSettings() { click(R.id.constSetting); assertEquals(R.id.mSettingFragment, activity.navController.currentDestination!!.id) }
    /**
     * The CommonTop's viewTop acts as the back arrow back to home.
     */
    private fun back() { activity.findViewById<CommonTop>(R.id.top).viewTop.performClick(); idle() }

    @Before
    fun connect() {
        val app = RuntimeEnvironment.getApplication()
        // Mode 0 is Context.MODE_PRIVATE; the flag keeps the privacy dialog from appearing on
        // launch.
        app.getSharedPreferences("kr_watch", 0).edit().putBoolean("has_show_privacy", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The page's first switch states follow these two band flags.
        band = BandStandIn(1).apply { lightAlarm = true; random = false }.inRange()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.bluetoothTool!!.connectBluetooth(band.device)
        idle()
        assertTrue(band.isConnected)
    }

    @Test
    fun switchesFollowTheBand() {
        openSettings()
        // Opening the page queries the band with mode=? and sets the switches from its answer.
        assertEquals("mode=?", band.received.last())
        assertEquals(R.drawable.icon_switch_on, icon(R.id.alarmSwitchOn))
        assertEquals(R.drawable.icon_switch_off, icon(R.id.randomSwitchOn))
        assertEquals("版本号:1.0.26", text(R.id.tvVersion))

        click(R.id.viewAlarmMode)
        assertEquals("alarmoff", band.received.last())
        assertEquals(R.drawable.icon_switch_off, icon(R.id.alarmSwitchOn))
        click(R.id.viewAlarmMode)
        assertEquals("alarmon", band.received.last())
        assertEquals(R.drawable.icon_switch_on, icon(R.id.alarmSwitchOn))

        click(R.id.viewRandomMode)
        assertEquals("randomon", band.received.last())
        assertEquals(R.drawable.icon_switch_on, icon(R.id.randomSwitchOn))
        click(R.id.viewRandomMode)
        assertEquals("randomoff", band.received.last())
        assertEquals(R.drawable.icon_switch_off, icon(R.id.randomSwitchOn))
        // Each switch was toggled twice, so the band ends in its starting state.
        assertTrue(band.lightAlarm)
        assertFalse(band.random)
    }

    @Test
    fun languageIsSentAndKept() {
        openSettings()
        assertEquals(R.drawable.icon_switch_off, icon(R.id.languageSwitchSwitchOn))
        click(R.id.viewLanguageSwitch)
        assertEquals("language=01", band.received.last())
        // The band stores the code it was sent.
        assertEquals("01", band.language)
        assertEquals(R.drawable.icon_switch_on, icon(R.id.languageSwitchSwitchOn))

        back()
        assertEquals(R.id.mHomeFragment, activity.navController.currentDestination!!.id)
        openSettings()
        // The language switch is still on after leaving the page and coming back, so the setting
        // is kept.
        assertEquals(R.drawable.icon_switch_on, icon(R.id.languageSwitchSwitchOn))
        click(R.id.viewLanguageSwitch)
        assertEquals("language=00", band.received.last())
        assertEquals(R.drawable.icon_switch_off, icon(R.id.languageSwitchSwitchOn))
    }

    @Test
    fun restoreAsksThenResets() {
        assertEquals("断开", text(R.id.tvRight))
        openSettings()
        click(R.id.viewRestoreFactorySettings)
        var dialog = activity.currentFragment.childFragmentManager.findFragmentByTag("TipOkCancelDialog") as DialogFragment
        assertEquals("确定要恢复出厂设置吗?", dialog.requireView().findViewById<TextView>(com.kr.hsz.dialog.R.id.tvContent).text.toString())
        dialog.requireView().findViewById<View>(com.kr.hsz.dialog.R.id.viewDisagree).performClick(); idle()
        // Cancelling sends nothing, so the last command is still the mode=? from opening the page.
        assertEquals("mode=?", band.received.last())

        click(R.id.viewRestoreFactorySettings)
        dialog = activity.currentFragment.childFragmentManager.findFragmentByTag("TipOkCancelDialog") as DialogFragment
        dialog.requireView().findViewById<View>(com.kr.hsz.dialog.R.id.viewAgree).performClick(); idle()
        // Confirming sends reset, after which the app and the band both show as disconnected.
        assertEquals("reset", band.received.last())
        assertFalse((activity.application as KrApplication).connectBluetooth)
        assertFalse(band.isConnected)

        back()
        // Home shows 连接 once the reset has dropped the connection.
        assertEquals("连接", text(R.id.tvRight))
    }
}
