/*
 * Covers the first start of MainActivity under Robolectric: the privacy dialog and what agreeing
 * or refusing does, and leaving home with back. It also checks that lifecycle changes keep one
 * home receiver and the shown page, and that HLog writes into a folder that does not exist yet.
 * Each activity is built with setup() and the main looper idled, because the dialog and navigation
 * are posted. Preferences written in a test are seen by a later launch in the same test.
 */
package com.kr.hsz.watch

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import com.kr.hsz.log.HLog
import com.kr.hsz.watch.service.ForegroundTimeService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 1: the start, the privacy statement and the home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartTest {

    private fun launch(): MainActivity {
        // setup() runs the activity through create, start and resume, and the idle lets the posted
        // privacy dialog and first destination appear.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Returns null once the dialog is gone or was never shown; the nullable cast keeps that case
     * from throwing.
     */
    private fun privacyDialog(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag("DialogPrivacy") as DialogFragment?

    private fun click(activity: MainActivity, id: Int) {
        // The !! fails the test if no privacy dialog is open.
        privacyDialog(activity)!!.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstLaunchAgreeGoesHomeAndStartsTheService() {
        val activity = launch()
        assertNotNull(privacyDialog(activity)?.dialog)
        click(activity, com.kr.hsz.dialog.R.id.viewAgree)

        // Agreeing removes the dialog, saves has_show_privacy and asks to start the foreground
        // service.
        assertNull(privacyDialog(activity))
        assertTrue(activity.sPUtils.getBoolean("has_show_privacy"))
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(ForegroundTimeService::class.java.name, service.component!!.className)
        assertEquals(R.id.mHomeFragment, activity.navController.currentDestination!!.id)
        for (id in listOf(R.id.constAlarmClock, R.id.constElectricShock, R.id.constCallReminder,
                R.id.constScreenTime, R.id.constDischargeFrequency, R.id.constSetting, R.id.homeTopTime)) {
            assertTrue(activity.findViewById<View>(id).isShown)
        }
        assertEquals("连接", activity.findViewById<android.widget.TextView>(R.id.tvRight).text.toString())

        // a second launch shows no dialog
        assertNull(privacyDialog(launch()))
    }

    @Test
    fun disagreeFinishes() {
        val activity = launch()
        click(activity, com.kr.hsz.dialog.R.id.viewNotAgree)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backTwiceOnHomeLeaves() {
        val activity = launch()
        click(activity, com.kr.hsz.dialog.R.id.viewAgree)
        // No clock is advanced between the two presses, so the second always comes within whatever
        // time window the first one opens.
        activity.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeKeepsOneReceiverWhenItComesBack() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        click(controller.get(), com.kr.hsz.dialog.R.id.viewAgree)
        // Pausing, resuming and leaving home for settings and back each run home's setup again;
        // exactly one receiver for the cumulative action may remain registered.
        controller.pause().resume()
        controller.get().findViewById<View>(R.id.constSetting).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        val receivers = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        assertEquals(1, receivers.count { it.intentFilter.hasAction("com.kr.hsz.main.home.screen_cumulative_time_action") })
    }

    @Test
    fun thePageComesBackWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        click(controller.get(), com.kr.hsz.dialog.R.id.viewAgree)
        controller.get().findViewById<View>(R.id.constScreenTime).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() saves and restores the activity, and the restored nav state brings back the
        // abstain-phone page rather than home.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mAbstainPhoneFragment, controller.get().navController.currentDestination!!.id)
    }

    @Test
    fun theLogIsSavedInAFolderWhoseParentsAreMadeToo() {
        // The a/b/gol folders under cacheDir do not exist before the log is written.
        val folder = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "a/b/gol")
        HLog.setLogPath(folder.path)
        HLog.i("StartTest", "saved")
        // HLog's path is global, so it is set again before the folder is read, and the line must
        // already be in kr.clog by then.
        HLog.setLogPath("")
        assertTrue(java.io.File(folder, "kr.clog").readText().contains("saved"))
    }
}
