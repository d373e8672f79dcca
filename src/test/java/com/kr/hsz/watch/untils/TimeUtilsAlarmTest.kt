/*
 * Unit-tests the TimeUtils helpers that read the band's alarm answer, format durations and detect
 * the start of the day. manageAlarmData results are compared through fields, one string per bean.
 */
package com.kr.hsz.watch.untils

import com.kr.hsz.watch.ui.alarm.AlarmBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.SimpleTimeZone
import java.util.TimeZone

/** The band's alarm answer: `alarm|altimes=TTh=HHm=MMn=NNm=Mp=PPon=S|…` read into beans, in time order. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TimeUtilsAlarmTest {

    /**
     * Joins the bean in the order the answer gives its fields; fields that were not read show as
     * null.
     */
    private fun fields(b: AlarmBean) =
        listOf(b.times, b.hours, b.minute, b.alarmIndex, b.shockOrNot, b.shockLevel, b.onAlarmSwitch).joinToString(",")

    @Test
    fun readsEveryAlarmSortedByTime() {
        val beans = TimeUtils.manageAlarmData(
            "alarm|altimes=02h=22m=15n=00m=0p=05on=1|altimes=01h=06m=45n=01m=0p=03on=0|altimes=10h=09m=05n=02m=1p=10on=1|altimes=03h=00m=30n=03m=0p=01on=1"
        )
        // 00:30, 06:45, 09:05 and 22:15 come out in time order, whatever slot n each alarm is in.
        assertEquals(
            listOf("03,00,30,03,0,01,1", "01,06,45,01,0,03,0", "10,09,05,02,1,10,1", "02,22,15,00,0,05,1"),
            beans.map(::fields)
        )
    }

    @Test
    fun readsOneAlarmAndTheEchoOfASetting() {
        assertEquals(listOf("03,07,30,02,0,03,1"), TimeUtils.manageAlarmData("alarm|altimes=03h=07m=30n=02m=0p=03on=1").map(::fields))
        // An answer without the alarm| prefix, as echoed after a setting, is read the same way.
        assertEquals(listOf("01,23,59,04,0,10,0"), TimeUtils.manageAlarmData("altimes=01h=23m=59n=04m=0p=10on=0").map(::fields))
    }

    @Test
    fun shortItemKeepsWhatItHas() {
        val bean = TimeUtils.manageAlarmData("alarm|altimes=03h=07").single()
        assertEquals("03,07,null,null,null,null,null", fields(bean))
    }

    @Test
    fun aWholeMinutePastTheHourIsAMinute() {
        // 3660 seconds is 1 hour, 1 minute and 0 seconds.
        assertEquals("1小时1分", TimeUtils.getHMSFriendly(3660))
        assertEquals("01:01:00", TimeUtils.getHMSFriendly2(3660))
    }

    @Test
    fun theZeroPointIsTheFirstSecondsOfTheDay() {
        val zone = TimeZone.getDefault()
        // Milliseconds since midnight UTC; a zone offset of minus this value puts local time at
        // 00:00:00. For example, at 10:00 UTC the offset is -36,000,000.
        val now = (System.currentTimeMillis() % 86_400_000).toInt()
        try {
            // zones in which it is now 00:00:00, then 00:01:00
            TimeZone.setDefault(SimpleTimeZone(-now, "midnight"))
            assertTrue(TimeUtils.isZeroPoint())
            TimeZone.setDefault(SimpleTimeZone(60_000 - now, "a minute past"))
            assertFalse(TimeUtils.isZeroPoint())
        } finally {
            // The default zone is restored even on failure, so it does not carry into other tests.
            TimeZone.setDefault(zone)
        }
    }
}
