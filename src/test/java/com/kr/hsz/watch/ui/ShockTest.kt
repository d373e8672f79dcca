/*
 * Tests two band commands sent from the home screen's pages. The shock test button sends light
 * with the level as two digits, and the discharge page sends rantimes built from strength,
 * interval and duration. The setup connects BandStandIn through the activity's bluetoothTool on
 * the home destination. The pickers are then turned with D-pad keys, one step per scroll frame,
 * and the text the band last received or stored is read back. The discharge page is reopened to
 * check that the chosen values persist.
 */
package com.kr.hsz.watch.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.kr.hsz.watch.MainActivity
import com.kr.hsz.watch.R
import com.kr.hsz.watch.band.BandStandIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job 5: shock test (light=NN) and automatic discharge (rantimes=…) with a connected band. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShockTest {

    private lateinit var activity: MainActivity
    private lateinit var band: BandStandIn

    /**
     * Runs the main-looper tasks that are already due, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun connect() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The band has to be enabled and in range before connectBluetooth is called.
        band = BandStandIn(1).inRange()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("kr_watch", Context.MODE_PRIVATE).edit().putBoolean("has_show_privacy", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.bluetoothTool!!.connectBluetooth(band.device)
        idle()
        // The setup must end on the home destination, because open() starts from its tiles.
        assertEquals(R.id.mHomeFragment, activity.navController.currentDestination!!.id)
    }

    private fun open(tile: Int, page: Int): View {
        activity.findViewById<View>(tile).performClick()
        idle()
        assertEquals(page, activity.navController.currentDestination!!.id)
        // The nav host is the activity's primary navigation fragment. Its own primary child is the
        // page just opened, whose view is returned.
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /** 用方向键拨动选择器，每格一帧滚动，直到显示 value */
    private fun pick(page: View, picker: Int, value: String) {
        // Each picker widget wraps a NumberPicker that has the same inner id, so the inner one is
        // searched within the wrapper.
        val np = page.findViewById<View>(picker).findViewById<NumberPicker>(R.id.numberPickerShockLevel)
        // Moves down the wheel when the target's index is above the current value, and up
        // otherwise.
        val key = if (np.displayedValues.indexOf(value) > np.value) KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_DPAD_UP
        // maxValue steps are enough to cross the whole wheel, and the loop returns as soon as the
        // target is shown.
        repeat(np.maxValue) {
            if (np.displayedValues[np.value] == value) return
            np.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            np.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
            // A second of looper time lets the one-step scroll animation finish. computeScroll()
            // then applies the final position to the value.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            np.computeScroll()
        }
        // Fails here if the target was never reached, for example when the value is not on the
        // wheel.
        assertEquals(value, np.displayedValues[np.value])
    }

    private fun shown(page: View, picker: Int) =
        page.findViewById<View>(picker).findViewById<NumberPicker>(R.id.numberPickerShockLevel).let { it.displayedValues[it.value] }

    private fun text(page: View, id: Int) = page.findViewById<TextView>(id).text.toString()

    private fun confirm(page: View) {
        page.findViewById<View>(R.id.top).findViewById<View>(R.id.viewTopRight).performClick()
        idle()
    }

    @Test
    fun shockTestSendsTheChosenLevel() {
        val page = open(R.id.constElectricShock, R.id.mElectricShockFragment)
        // The first press sends the default level, 10 percent, as light=01.
        page.findViewById<View>(R.id.btnElectricShockTest).performClick()
        pick(page, R.id.mShockLevelNumberPicker, "40")
        page.findViewById<View>(R.id.btnElectricShockTest).performClick()
        idle()
        // The picked 40 is sent as its tens digit, giving light=04.
        assertEquals(listOf("light=01", "light=04"), band.received.filter { it.startsWith("light=") })
        assertEquals(4, band.light)
    }

    /** 档位 0：不定时（light=00） */
    @Test
    fun levelZeroTurnsTimingOff() {
        // Calls setLight directly with 0, bypassing the page.
        activity.bluetoothTool!!.bluetoothSendData.setLight(0)
        idle()
        assertEquals("light=00", band.received.last())
    }

    @Test
    fun dischargeSendsAndKeepsStrengthIntervalAndDuration() {
        var page = open(R.id.constDischargeFrequency, R.id.mShockRateFragment)
        // The page opens on 10 percent strength, 5 seconds per shock and 5 minutes.
        assertEquals(listOf("10%", "5秒/次", "5分钟"), listOf(text(page, R.id.tvShockLevel), text(page, R.id.tvRateLevel), text(page, R.id.tvLengthLevel)))
        pick(page, R.id.mShockLevelNumberPicker, "50")
        pick(page, R.id.mRateLevelNumberPicker, "10")
        pick(page, R.id.mLengthLevelNumberPicker, "10")
        assertEquals(listOf("50%", "10秒/次", "10分钟"), listOf(text(page, R.id.tvShockLevel), text(page, R.id.tvRateLevel), text(page, R.id.tvLengthLevel)))
        confirm(page)
        // 10 minutes at one shock per 10 seconds gives 600 / 10 = 60 shocks, the minutes padded to
        // 10 and strength 50 sent as 05.
        assertEquals("60h=00m=10p=05", band.rantimes)
        assertEquals("rantimes=60h=00m=10p=05", band.received.last())
        // Confirming leaves the page and goes back to home.
        assertEquals(R.id.mHomeFragment, activity.navController.currentDestination!!.id)

        page = open(R.id.constDischargeFrequency, R.id.mShockRateFragment)
        // Reopening shows the saved values both in the labels and on the wheels.
        assertEquals(listOf("50%", "10秒/次", "10分钟"), listOf(text(page, R.id.tvShockLevel), text(page, R.id.tvRateLevel), text(page, R.id.tvLengthLevel)))
        assertEquals(listOf("50", "10", "10"), listOf(shown(page, R.id.mShockLevelNumberPicker), shown(page, R.id.mRateLevelNumberPicker), shown(page, R.id.mLengthLevelNumberPicker)))
    }

    /** getRandomStr：次数 = 分钟*60/间隔，至多 99；分钟补两位；强度取十位 */
    @Test
    fun rantimesArithmetic() {
        var page = open(R.id.constDischargeFrequency, R.id.mShockRateFragment)
        confirm(page)
        // The defaults give 5 × 60 / 5 = 60 shocks, with the minutes padded to 05 and strength 10
        // sent as 01.
        assertEquals("60h=00m=05p=01", band.rantimes)

        page = open(R.id.constDischargeFrequency, R.id.mShockRateFragment)
        pick(page, R.id.mShockLevelNumberPicker, "100")
        pick(page, R.id.mRateLevelNumberPicker, "20")
        pick(page, R.id.mLengthLevelNumberPicker, "10")
        confirm(page)
        // 10 minutes at one shock per 20 seconds gives 600 / 20 = 30 shocks, and strength 100 is
        // sent as 10.
        assertEquals("30h=00m=10p=10", band.rantimes)

        page = open(R.id.constDischargeFrequency, R.id.mShockRateFragment)
        // Only the duration changes, so the interval stays at 20 seconds and 1800 / 20 = 90 shocks
        // are sent.
        pick(page, R.id.mLengthLevelNumberPicker, "30")
        confirm(page)
        assertEquals("90h=00m=30p=10", band.rantimes)

        // 30 分钟每 10 秒 = 180 次，封顶 99
        page = open(R.id.constDischargeFrequency, R.id.mShockRateFragment)
        // The duration stays at 30 minutes.
        pick(page, R.id.mRateLevelNumberPicker, "10")
        confirm(page)
        assertEquals("99h=00m=30p=10", band.rantimes)
    }
}
