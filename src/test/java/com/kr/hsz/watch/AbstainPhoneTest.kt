/*
 * Drives the abstain-phone page under Robolectric. Each test opens the page from home, then clicks
 * tabs, dialog rows and settings pages. It checks the shown labels against the values written to
 * sPUtils. Helpers reach the tabs through the nav host's primary fragment and the page's child
 * FragmentManager. Every click is followed by idling the main looper, so navigation, dialogs and
 * broadcasts have settled before any assert. Other tests check that pausing and resuming, or
 * rebuilding the page from saved state, leaves one broadcast receiver and one fragment of each
 * tab.
 */
package com.kr.hsz.watch

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kr.hsz.watch.ui.abstain_phone.AbstainPhoneFragment
import com.kr.hsz.watch.ui.abstain_phone.CumulativeTimeFragment
import com.kr.hsz.watch.ui.abstain_phone.SingleTimeFragment
import com.kr.hsz.watch.view.ShockLevelNumberPicker
import com.kr.hsz.watch.view.ShockTimesNumberPicker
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Job 10: the abstain-phone screen, its single / cumulative tabs and their settings pages. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AbstainPhoneTest {

    private lateinit var activity: MainActivity
    /**
     * Kept beside activity so the receiver test can pause and resume this same instance.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun openFromHome() {
        // commit() writes synchronously, so the flag is already stored when MainActivity starts
        // and the privacy dialog stays closed; otherwise the home tile below could not be clicked
        // through.
        RuntimeEnvironment.getApplication().getSharedPreferences("kr_watch", 0).edit().putBoolean("has_show_privacy", true).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle()
        // Opens the abstain-phone page from the home tile; the idle after it lets the navigation
        // and the page's first tab attach.
        activity.findViewById<View>(R.id.constScreenTime).performClick()
        idle()
    }

    /**
     * Runs every task queued on the paused main looper; without it, posted navigation, fragment
     * transactions and broadcasts are left undelivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Id of the shown nav destination; the !! fails the test if nothing has been navigated to.
     */
    private val destination get() = activity.navController.currentDestination!!.id

    /**
     * Returns the tab of type T inside the abstain-phone page, or null while that tab has never
     * been added, as with the cumulative tab before its first selection. The cast throws if
     * another destination is on top, so call it only while that page is shown.
     */
    private inline fun <reified T : Fragment> tab(): T? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment
        return (host as AbstainPhoneFragment).childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
    }

    /**
     * requireView throws if the fragment has no view yet; the idle lets the click's navigation or
     * dialog finish.
     */
    private fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /** Picks item [index] in the shock level or shock times dialog that [row] opens on [tab], and closes it. */
    private fun pick(tab: Fragment, row: Int, index: Int) {
        tab.click(row)
        // The row opens exactly one DialogFragment in the tab's child manager; single() fails the
        // test if none or several are open.
        val dialog = tab.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        // A dialog holds only one of the two pickers, so the ?. calls let one helper serve both
        // rows. onValueChange is called directly with old value 0 and new value index, as if the
        // wheel had been turned.
        dialog.findViewById<ShockLevelNumberPicker>(R.id.mShockLevelNumberPicker)?.onValueChange(dialog.findViewById(R.id.numberPickerShockLevel), 0, index)
        dialog.findViewById<ShockTimesNumberPicker>(R.id.mShockTimesNumberPicker)?.onValueChange(dialog.findViewById(R.id.numberPickerShockTimes), 0, index)
        // Closing and settling here means the next pick finds only its own dialog.
        dialog.findViewById<View>(R.id.viewClose).performClick()
        idle()
    }

    /** Picks the row showing [label] on a settings page. */
    private fun choose(label: String) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewSetTime)
        // measure(0, 0) passes UNSPECIFIED specs, and the explicit layout gives the list a 1080 x
        // 2000 px frame. Only then does the adapter bind its rows as child views that can be
        // searched and clicked.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        // Only rows laid out inside that frame are searched; first throws NoSuchElementException
        // if none shows label.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvTime).text == label }
        row.performClick()
        idle()
    }

    @Test
    fun tabsSwitchShowTheCountAndKeepTheReminderSettings() {
        assertEquals(R.id.mAbstainPhoneFragment, destination)
        assertEquals("戒手机功能", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        val single = tab<SingleTimeFragment>()!!
        assertTrue(single.isVisible)
        // The cumulative tab is created only on its first selection, so it is absent here.
        assertEquals(null, tab<CumulativeTimeFragment>())
        // These are the defaults before anything is picked: a 5-minute limit, level 10% and 2
        // shocks.
        assertEquals("5分钟", single.text(R.id.tvSetTimeLevel))
        assertEquals("10%", single.text(R.id.tvShockLevel))
        assertEquals("2", single.text(R.id.tvTimesLevel))

        // The count arrives in the broadcast as a Long of seconds: 150 s is 2 min 30 s, shown as
        // 00:02:30.
        activity.sendBroadcast(Intent("com.kr.hsz.screen_single_time_action").putExtra("screen_single_time.data.key", 150L))
        idle()
        assertEquals("00:02:30", single.text(R.id.tvTimeSingle))

        // level 20%, 3 times, on: what the service reads
        pick(single, R.id.viewShock, 1)
        pick(single, R.id.viewTimes, 2)
        single.click(R.id.viewEnable)
        assertEquals("20%", single.text(R.id.tvShockLevel))
        assertEquals("3", single.text(R.id.tvTimesLevel))
        // The picked value is the index plus 1: level index 1 shows 20% and stores 2, and times
        // index 2 shows and stores "3". The level is kept as an Int and the times as a String.
        assertEquals(2, activity.sPUtils.getInt("sp_single_time_shock_level", 1))
        assertEquals("3", activity.sPUtils.getString("sp_single_remind_times"))
        assertTrue(activity.sPUtils.getBoolean("sp_single_remind_enable"))

        // Selecting the other tab hides the single tab rather than removing it; the same instance
        // is still found, with isVisible false.
        activity.findViewById<View>(R.id.viewCumulative).performClick()
        idle()
        val cumulative = tab<CumulativeTimeFragment>()!!
        assertTrue(cumulative.isVisible)
        assertFalse(single.isVisible)
        assertEquals("1小时", cumulative.text(R.id.tvSetTimeLevel))
        // Same index-plus-1 mapping on the cumulative tab under its own keys: level index 2 stores
        // 3, and times index 0 stores "1".
        pick(cumulative, R.id.viewShock, 2)
        pick(cumulative, R.id.viewTimes, 0)
        cumulative.click(R.id.viewEnable)
        assertEquals(3, activity.sPUtils.getInt("sp_cumulative_time_shock_level", 1))
        assertEquals("1", activity.sPUtils.getString("sp_cumulative_remind_times"))
        assertTrue(activity.sPUtils.getBoolean("sp_cumulative_remind_enable"))

        // Switching back makes the original single instance visible again.
        activity.findViewById<View>(R.id.viewSingle).performClick()
        idle()
        assertTrue(single.isVisible)
        assertFalse(cumulative.isVisible)
    }

    @Test
    fun settingsPagesKeepTheLimitAndReturnToTheirTab() {
        // Each tab's time row opens its own settings page. Picking a row there stores the number
        // without its unit as a String, so 10分钟 becomes "10" and 2小时 becomes "2". It then returns
        // to the abstain-phone page.
        tab<SingleTimeFragment>()!!.click(R.id.viewSetTime)
        assertEquals(R.id.mSetSingleScreenTimeFragment, destination)
        choose("10分钟")
        assertEquals(R.id.mAbstainPhoneFragment, destination)
        assertEquals("10", activity.sPUtils.getString("sp_single_time"))
        // Looked up again rather than reused, since the page may hold new tab instances after
        // navigating back.
        val single = tab<SingleTimeFragment>()!!
        assertTrue(single.isVisible)
        assertEquals("10分钟", single.text(R.id.tvSetTimeLevel))

        activity.findViewById<View>(R.id.viewCumulative).performClick()
        idle()
        tab<CumulativeTimeFragment>()!!.click(R.id.viewSetTime)
        assertEquals(R.id.mSetCumulativeScreenTimeFragment, destination)
        choose("2小时")
        assertEquals(R.id.mAbstainPhoneFragment, destination)
        assertEquals("2", activity.sPUtils.getString("sp_cumulative_time"))
        val cumulative = tab<CumulativeTimeFragment>()!!
        assertTrue(cumulative.isVisible)
        // The tab chosen before leaving is still the one shown after coming back from its settings
        // page.
        assertFalse(tab<SingleTimeFragment>()!!.isVisible)
        assertEquals("2小时", cumulative.text(R.id.tvSetTimeLevel))
    }

    @Test
    fun resumingAgainKeepsOneSingleTimeReceiver() {
        // Pause and resume run the lifecycle again. Exactly one receiver for the single-time
        // action may stay registered, so registering again without undoing the earlier
        // registration would fail here.
        controller.pause().resume()
        idle()
        val receivers = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        assertEquals(1, receivers.count { it.intentFilter.hasAction("com.kr.hsz.screen_single_time_action") })
    }

    @Test
    fun restoredScreenKeepsOneOfEachTab() {
        activity.findViewById<View>(R.id.viewCumulative).performClick()
        idle()
        // 本页从保存的状态重建（如配置变化后），子页由 FragmentManager 恢复
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager
        val restored = AbstainPhoneFragment()
        // The saved state of the shown page seeds a fresh AbstainPhoneFragment. That fragment then
        // replaces the page and is made primary, so tab() finds it.
        restored.setInitialSavedState(host.saveFragmentInstanceState(host.primaryNavigationFragment!!))
        host.beginTransaction().replace(R.id.nav_host_fragment_activity_main, restored).setPrimaryNavigationFragment(restored).commitNow()
        idle()
        val tabs = restored.childFragmentManager.fragments
        // Exactly one of each tab is expected: the restored child FragmentManager already brings
        // both back, so adding tabs again on creation would double them.
        assertEquals(listOf(1, 1), listOf(tabs.count { it is SingleTimeFragment }, tabs.count { it is CumulativeTimeFragment }))
        // After the rebuild the single tab is shown again, even though cumulative was selected
        // before saving.
        assertTrue(tab<SingleTimeFragment>()!!.isVisible)
        assertFalse(tab<CumulativeTimeFragment>()!!.isVisible)
    }
}
