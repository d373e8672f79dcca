/*
 * Checks the ringing-call path from the phone-state broadcast to the commands received by a
 * connected band. The setup connects BandStandIn through the activity's bluetoothTool and stores
 * two white-list rows with level 3 and two shocks each, one allowed and one forbidden.
 * phoneState() sets the telephony state, sends the broadcast and loops until Room's lookup has
 * answered. The test then advances the looper clock to check when each light command arrives and
 * whether ending the call stops the rest of the series.
 */
package com.kr.hsz.watch.call_reminder

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import com.kr.hsz.watch.KrApplication
import com.kr.hsz.watch.MainActivity
import com.kr.hsz.watch.band.BandStandIn
import com.kr.hsz.watch.db.WhiteListBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job 8: an incoming call from the white-list shocks through the connected band, stopped when the call ends. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CallShockTest {

    private val app get() = RuntimeEnvironment.getApplication() as KrApplication
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var band: BandStandIn

    @After
    fun clearWhiteList() {
        runBlocking { app.dbRepository.deleteAllWhitelist() } // the database instance outlives a test
    }

    @Before
    fun connectedBand() {
        app.getSharedPreferences("kr_watch", Context.MODE_PRIVATE).edit().putBoolean("has_show_privacy", true).commit()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE
        )
        // Bluetooth has to be enabled before the band can be connected.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        band = BandStandIn(1).inRange()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        // Connecting goes through the activity's bluetoothTool, and the assertion below checks
        // that the band saw the connection.
        activity.bluetoothTool!!.connectBluetooth(band.device)
        looper.idle()
        assertTrue(band.isConnected)
        runBlocking {
            app.dbRepository.deleteAllWhitelist()
            // The first number has canReminder 0, which allows shocks. The second has 1, which
            // forbids them.
            listOf("13800138000" to 0, "13900139000" to 1).forEach { (phone, canReminder) ->
                app.dbRepository.insertWhitelist(WhiteListBean().apply {
                    this.phone = phone; level = 3; shockTimes = 2; this.canReminder = canReminder
                })
            }
        }
    }

    /** The phone-state broadcast as the system sends it, with the telephony state behind it. */
    private fun phoneState(state: Int, number: String? = null, until: () -> Boolean = { false }) {
        // Sets the telephony state first, so the state the app reads matches the broadcast it
        // receives.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(state, number)
        // Only the ringing and idle states are mapped. Any other state sends a null EXTRA_STATE.
        val extra = mapOf(TelephonyManager.CALL_STATE_RINGING to TelephonyManager.EXTRA_STATE_RINGING,
            TelephonyManager.CALL_STATE_IDLE to TelephonyManager.EXTRA_STATE_IDLE)[state]
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, extra).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
        // the white-list lookup runs on Room's threads
        for (i in 1..100) { looper.idle(); if (until()) break; Thread.sleep(20) }
    }

    /**
     * Keeps only the shock commands out of everything the band received.
     */
    private fun shocks() = band.received.filter { it.startsWith("light=") }

    @Test
    fun listedCallerShocksTwiceThreeSecondsApart() {
        // The leading plus sign still matches the stored number. The stored level 3 is sent as two
        // digits, giving light=03.
        phoneState(TelephonyManager.CALL_STATE_RINGING, "+13800138000") { shocks().isNotEmpty() }
        assertEquals(listOf("light=03"), shocks())
        // After 2999 ms the second shock is not yet due. It arrives exactly at the 3000 ms mark.
        looper.idleFor(Duration.ofMillis(2999))
        assertEquals(1, shocks().size)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(listOf("light=03", "light=03"), shocks())
        // The series stops at the row's shockTimes of 2, even ten seconds later.
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(2, shocks().size)
    }

    @Test
    fun hangingUpStopsTheSeries() {
        phoneState(TelephonyManager.CALL_STATE_RINGING, "13800138000") { shocks().isNotEmpty() }
        assertEquals(1, shocks().size)
        // A condition that is always true makes the loop run a single idle pass before it returns.
        phoneState(TelephonyManager.CALL_STATE_IDLE) { true }
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(1, shocks().size)
    }

    @Test
    fun forbiddenOrUnknownCallerSendsNothing() {
        // With no condition, each call waits through all 100 rounds, giving the lookup time to
        // finish before the test asserts that nothing was sent.
        phoneState(TelephonyManager.CALL_STATE_RINGING, "13900139000")
        phoneState(TelephonyManager.CALL_STATE_RINGING, "13700137000")
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(emptyList<String>(), shocks())
    }
}
