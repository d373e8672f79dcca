/*
 * Drives the alarm screens of MainActivity end to end under Robolectric against a BandStandIn
 * band. openAlarms prepares the app, fills the band's alarm slots, connects and opens the alarm
 * list, and stores the activity that every other helper reads, so it must run first in each test.
 * Tests act only through clicks and picker callbacks, then check the command strings in
 * band.received and the rows drawn by the RecyclerView. After each action the main looper is
 * drained, so the screen and the band both reflect it before the next assertion runs.
 */
package com.kr.hsz.watch.ui.alarm

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kr.hsz.watch.MainActivity
import com.kr.hsz.watch.R
import com.kr.hsz.watch.band.BandStandIn
import com.kr.hsz.watch.band.BandStandIn.Alarm
import com.kr.hsz.watch.untils.TimeUtils
import com.kr.hsz.watch.view.AlarmClockNumberPicker
import com.kr.hsz.watch.view.ShockLevelNumberPicker
import com.kr.hsz.watch.view.ShockTimesNumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Calendar

/** Job 4: alarms on the band, through the alarm list and the add / edit screen. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AlarmTest {

    /**
     * Set by openAlarms; helpers called before it throw UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    /**
     * Runs only the main-looper tasks already due, without moving the clock, so countdown ticks do
     * not fire here.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** 连上手环，从首页的闹钟入口进入闹钟列表 */
    private fun openAlarms(vararg alarms: Alarm): BandStandIn {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // With has_show_privacy set, the privacy dialog does not come up and block the home
        // screen.
        app.getSharedPreferences("kr_watch", Context.MODE_PRIVATE).edit().putBoolean("has_show_privacy", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val band = BandStandIn(1).inRange()
        // Argument n goes to slot n, which the band reports as n=0n: the first alarm passed,
        // 22:15, becomes n=00 and the second, 06:45, becomes n=01.
        alarms.forEachIndexed { n, a -> band.alarms[n] = a }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Connects straight to the band's device, so the scan page is skipped.
        activity.bluetoothTool!!.connectBluetooth(band.device)
        idle()
        click(R.id.constAlarmClock)
        assertEquals(R.id.mAlarmFragment, activity.navController.currentDestination!!.id)
        return band
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun current(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment!!

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun rows(): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewAlarm)
        // RecyclerView creates its child rows only during a layout pass, so without this measure
        // and layout childCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Builds "time intensity on|off" for a row, telling on from off by the drawable resource the
     * switch image was created from.
     */
    private fun row(v: View) = v.findViewById<TextView>(R.id.tvTime).text.toString() + " " +
        v.findViewById<TextView>(R.id.tvElectricShockIntensity).text + " " +
        (if (shadowOf(v.findViewById<ImageView>(R.id.ivSwitchOnOff).drawable).createdFromResId == R.drawable.icon_switch_on) "on" else "off")

    /** 距该时刻下一次到来的秒数（今天已过则算明天） */
    private fun secondsUntil(hour: Int, minute: Int): Long {
        val now = Calendar.getInstance()
        val at = now.clone() as Calendar
        at.set(Calendar.HOUR_OF_DAY, hour); at.set(Calendar.MINUTE, minute); at.set(Calendar.SECOND, 0)
        // The seconds are set to 0 but the milliseconds are kept from now. For example, at 23:00,
        // 22:15 today is not after now, so a day is added and the result is 83700 seconds
        // (23h15m).
        if (!at.after(now)) at.add(Calendar.DATE, 1)
        return (at.timeInMillis - now.timeInMillis) / 1000
    }

    /** 倒计时文字（应用每秒递减，测试里的消息循环时间可能比真实时间快，允许差一分钟以内） */
    private fun assertCountdown(seconds: Long) {
        val shown = text(R.id.tvTips)
        // Accepts the shown text for any value from seconds down to seconds-60, and puts the shown
        // text in the failure message.
        assertTrue(shown, (0..60).any { shown == "${TimeUtils.getHMSFriendly(seconds - it)}后执行" })
    }

    /**
     * Looks the dialog up in the current fragment's child manager, not the activity's.
     */
    private fun dialog(tag: String) = current().childFragmentManager.findFragmentByTag(tag) as DialogFragment

    @Test
    fun listShowsBandAlarmsInTimeOrderAndAddsOne() {
        val band = openAlarms(Alarm(22, 15, level = 5, times = 2), Alarm(6, 45, level = 3, times = 1))
        // Opening the list ends with the alarm=? query to the band.
        assertEquals("alarm=?", band.received.last())
        // The rows come in time order even though the band holds 22:15 in slot 0.
        assertEquals(listOf("06:45 电击30% on", "22:15 电击50% on"), rows().map(::row))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.groupNoAlarm).visibility)
        assertCountdown(minOf(secondsUntil(6, 45), secondsUntil(22, 15)))

        // 新建：07:30，30%，3次
        click(R.id.ivAddAlarm)
        assertEquals(R.id.mAddAlarmFragment, activity.navController.currentDestination!!.id)
        assertEquals("新建闹钟", text(R.id.tvTitle))
        val picker = activity.findViewById<AlarmClockNumberPicker>(R.id.numberPickerHourMinute)
        // Calls the listener directly with old value 0; only the new values 7 and 30 matter.
        picker.onValueChange(picker.findViewById<NumberPicker>(R.id.numberPickerHour), 0, 7)
        picker.onValueChange(picker.findViewById<NumberPicker>(R.id.numberPickerMinute), 0, 30)
        click(R.id.viewShock)
        val level = dialog("SelectShockLevelDialog").requireView()
        level.findViewById<ShockLevelNumberPicker>(R.id.mShockLevelNumberPicker)
            .onValueChange(level.findViewById(R.id.numberPickerShockLevel), 0, 2)
        level.findViewById<View>(R.id.viewClose).performClick(); idle()
        assertEquals("30%", text(R.id.tvShockLevel))
        click(R.id.viewTimes)
        val times = dialog("SelectShockTimesDialog").requireView()
        times.findViewById<ShockTimesNumberPicker>(R.id.mShockTimesNumberPicker)
            .onValueChange(times.findViewById(R.id.numberPickerShockTimes), 1, 2)
        times.findViewById<View>(R.id.viewClose).performClick(); idle()
        assertEquals("03", text(R.id.tvTimesLevel))
        click(R.id.viewTopRight)

        // The new alarm takes the first free slot, n=02, after slots 00 and 01.
        assertTrue(band.received.contains("altimes=03h=07m=30n=02m=0p=03on=1"))
        assertEquals(R.id.mAlarmFragment, activity.navController.currentDestination!!.id)
        assertEquals(listOf("06:45 电击30% on", "07:30 电击30% on", "22:15 电击50% on"), rows().map(::row))
    }

    @Test
    fun rowSwitchAndEditChangeThatAlarm() {
        val band = openAlarms(Alarm(22, 15, level = 5, times = 2), Alarm(6, 45, level = 3, times = 1))

        // 行上的开关：06:45（n=01）关
        rows()[0].findViewById<View>(R.id.ivSwitchOnOff).performClick(); idle()
        // Turning off 06:45 resends its whole alarm with on=0, keeping its slot n=01 and its level
        // p=03.
        assertTrue(band.received.contains("altimes=01h=06m=45n=01m=0p=03on=0"))
        assertEquals(listOf("06:45 电击30% off", "22:15 电击50% on"), rows().map(::row))
        // With 06:45 off, the countdown now counts only to 22:15.
        assertCountdown(secondsUntil(22, 15))

        // 修改 22:15（n=00）：关掉
        rows()[1].performClick(); idle()
        assertEquals("闹钟修改", text(R.id.tvTitle))
        assertEquals("50%", text(R.id.tvShockLevel))
        assertEquals("02", text(R.id.tvTimesLevel))
        // Toggles the enabled switch, which is on at this point, so the save below sends on=0.
        click(R.id.viewEnable)
        click(R.id.viewTopRight)
        assertTrue(band.received.contains("altimes=02h=22m=15n=00m=0p=05on=0"))
        assertEquals(listOf("06:45 电击30% off", "22:15 电击50% off"), rows().map(::row))
        // When no alarm is on, the tips text shows this message instead of a countdown.
        assertEquals("所有闹钟已关闭", text(R.id.tvTips))
    }

    @Test
    fun fiveAlarmsAtMost() {
        // Fills all five slots with 08:00 to 12:00.
        openAlarms(*Array(5) { Alarm(8 + it, 0) })
        assertEquals(5, rows().size)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivAddAlarm).visibility)
        // performClick still runs the listener of a GONE view, so this exercises the limit check
        // itself.
        click(R.id.ivAddAlarm)
        assertEquals(R.id.mAlarmFragment, activity.navController.currentDestination!!.id)
        // This tip dialog is held by the activity's fragment manager, not by the current fragment.
        val tip = activity.supportFragmentManager.findFragmentByTag("TipOkDialog") as DialogFragment
        assertEquals("最多只能添加5个闹钟!", tip.requireView().findViewById<TextView>(com.kr.hsz.dialog.R.id.tvContent).text.toString())
    }

    @Test
    fun emptyBandShowsNoAlarm() {
        openAlarms()
        assertEquals(0, rows().size)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.groupNoAlarm).visibility)
    }

    @Test
    fun emptyAnswerClearsTheListAndStopsTheCountdown() {
        val band = openAlarms(Alarm(22, 15), Alarm(6, 45))
        assertEquals(2, rows().size)
        // Empties every slot, then queries again so the band answers with no alarms.
        band.alarms.fill(null)
        activity.bluetoothTool!!.bluetoothSendData!!.getAlarm()
        idle()
        assertEquals(0, rows().size)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.groupNoAlarm).visibility)
        // Advancing the clock two seconds would let any running countdown rewrite tvTips, so ""
        // shows that it stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("", text(R.id.tvTips))
    }

    @Test
    fun addButtonStopsTheCountdown() {
        openAlarms(Alarm(22, 15))
        val tips = activity.findViewById<TextView>(R.id.tvTips)
        click(R.id.ivAddAlarm)
        // Clears the text after leaving the list; if the countdown still ran, it would write it
        // again within the two seconds.
        tips.text = ""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("", tips.text.toString())
    }
}
