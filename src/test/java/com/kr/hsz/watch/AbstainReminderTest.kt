/*
 * Runs the screen-time service under Robolectric with a connected BandStandIn and checks what the
 * band receives when a single use or the day's total crosses its limit. start() writes the
 * settings, creates the service, stops its own scheduler and keeps its per-second Runnable.
 * seconds() can then advance the count one tick at a time while moving the main-looper clock,
 * where band commands are delivered. Each shock is recorded as a light= string carrying the set
 * level in two digits.
 */
package com.kr.hsz.watch

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.kr.hsz.watch.band.BandStandIn
import com.kr.hsz.watch.service.ForegroundTimeService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** Job 10: the screen-time service shocks through the band when a single or the day's use reaches its limit. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AbstainReminderTest {

    private val app get() = RuntimeEnvironment.getApplication() as KrApplication
    private lateinit var band: BandStandIn
    private lateinit var tick: Runnable

    @Before
    fun connectBand() {
        // Bluetooth has to be on before connectBluetooth. The idle lets the connection finish, and
        // received is then cleared so only commands sent by the tests are counted.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        band = BandStandIn(1).inRange()
        app.bluetoothTool!!.connectBluetooth(band.device)
        ShadowLooper.idleMainLooper()
        band.received.clear()
    }

    /** Starts the service with [settings]; its per-second count then runs on the Robolectric clock. */
    private fun start(vararg settings: Pair<String, Any>) {
        // Settings are stored before the service is created.
        settings.forEach { app.sPUtils.put(it.first, it.second) }
        val service = Robolectric.buildService(ForegroundTimeService::class.java).create().get()
        fun field(name: String) = ForegroundTimeService::class.java.getDeclaredField(name).apply { isAccessible = true }.get(service)
        (field("mScheduledExecutorService") as ScheduledExecutorService).run { shutdownNow(); awaitTermination(5, TimeUnit.SECONDS) }
        tick = field("mRunnable") as Runnable
        // Resets the shared screen flag and single-use count, so every test starts with the screen
        // on and a single use at 0 s.
        mScreenOn = true
        timeSingleSecond = 0
        // 3590 s leaves 10 s to a one-hour day limit.
        app.sPUtils.put("sp_screen_time", 3590L) // the day's use so far
    }

    /**
     * Each step runs one tick, then moves the main-looper clock one second so shocks queued with a
     * delay go out in order.
     */
    private fun seconds(n: Int) = repeat(n) { tick.run(); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }

    private fun screen(action: String) {
        app.sendBroadcast(Intent(action))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun singleUseShocksTheSetTimesEachTimeItReachesItsMinutes() {
        start("sp_single_remind_enable" to true, "sp_single_time" to "5", "sp_single_time_shock_level" to 2, "sp_single_remind_times" to "2")
        // With a 5-minute limit, 299 ticks stay below 300 s, and the 300th sends the first level-2
        // shock.
        seconds(299)
        assertEquals(emptyList<String>(), band.received)
        seconds(1)
        assertEquals(listOf("light=02"), band.received)
        // The second of the two shocks is not sent at once: one more second still shows one, and
        // the next shows two.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, band.received.size)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf("light=02", "light=02"), band.received)
        // Once both are sent, staying on past the limit sends no more.
        seconds(20)
        assertEquals(2, band.received.size)

        // screen off starts a new single use; the second reminder sends the number set now
        screen(Intent.ACTION_SCREEN_OFF)
        seconds(1)
        screen(Intent.ACTION_SCREEN_ON)
        // The times count is raised after screen on. 310 more seconds cross 300 s again and three
        // shocks follow, five in total.
        app.sPUtils.put("sp_single_remind_times", "3")
        seconds(310)
        assertEquals(List(5) { "light=02" }, band.received)
    }

    @Test
    fun dayUseShocksAtItsHours() {
        start("sp_cumulative_remind_enable" to true, "sp_cumulative_time" to "1", "sp_cumulative_time_shock_level" to 3,
            "sp_cumulative_remind_times" to "3")
        // 3590 + 10 ticks reaches 3600 s, the one-hour limit, and all three level-3 shocks arrive
        // within the 30 seconds.
        seconds(30)
        assertEquals(List(3) { "light=03" }, band.received)
    }

    @Test
    fun remindersOffSendNothing() {
        // Limits are set but neither enable key is written, although 310 s would cross both the
        // 300 s single limit and the 3600 s day limit.
        start("sp_cumulative_time" to "1", "sp_single_time" to "5")
        seconds(310)
        assertEquals(emptyList<String>(), band.received)
    }
}
