/*
 * Exercises the call-reminder list screen, covering the runtime permission requests, the rows
 * built from stored white-list entries, the allow and forbid toggle by long press, and deleting
 * one row or all of them. Rows are inserted through the app's repository with fixed values, and
 * the screens then read them back through Room on its own threads. Because of that, settle() keeps
 * looping the main looper until a condition holds. The phone permissions are granted inside each
 * test, since one test needs them to start out missing.
 */
package com.kr.hsz.watch.call_reminder

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.kr.hsz.watch.KrApplication
import com.kr.hsz.watch.MainActivity
import com.kr.hsz.watch.R
import com.kr.hsz.watch.db.WhiteListBean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** Job 7: the call-reminder white-list screens: permissions, list, allow/forbid, delete one / all. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CallReminderTest {

    private val app get() = RuntimeEnvironment.getApplication() as KrApplication
    private lateinit var activity: MainActivity

    @After
    fun clearWhiteList() {
        runBlocking { app.dbRepository.deleteAllWhitelist() } // the database instance outlives a test
    }

    @Before
    fun launch() {
        app.getSharedPreferences("kr_watch", Context.MODE_PRIVATE).edit().putBoolean("has_show_privacy", true).commit()
        // Only the Bluetooth permissions are granted here, so the first tap on the call-reminder
        // tile asks for the phone permissions unless a test grants them.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT)
        runBlocking { app.dbRepository.deleteAllWhitelist() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
    }

    /** Runs the main looper (with its frames) while Room answers on its own threads. */
    private fun settle(until: () -> Boolean = { false }) {
        // Runs at most 50 rounds, each advancing the looper by 20 ms and then sleeping 20 ms. It
        // stops early once the condition holds.
        for (i in 1..50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); if (until()) break; Thread.sleep(20) }
    }

    private fun click(id: Int, view: View = activity.window.decorView) {
        view.findViewById<View>(id).performClick()
        settle()
    }

    private fun text(id: Int, view: View = activity.window.decorView) = view.findViewById<TextView>(id).text.toString()

    private fun rows(): List<View> {
        // Lists only the rows the RecyclerView has laid out. It expects the call list to be on
        // screen.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewCall)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The message of the open tip dialog, closed with its button. */
    private fun tip(tag: String = "TipOkDialog", button: Int = com.kr.hsz.dialog.R.id.viewBottom): String {
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        val message = text(com.kr.hsz.dialog.R.id.tvContent, dialog.requireView())
        click(button, dialog.requireView())
        return message
    }

    private fun title() = text(R.id.tvTitle, activity.findViewById(R.id.top))

    /**
     * Every added row gets level 3, 10 shocks and the same fixed createTime, which the list shows
     * in its time column.
     */
    private fun add(phone: String, name: String, fromContacts: Int) = runBlocking {
        app.dbRepository.insertWhitelist(WhiteListBean().apply {
            this.phone = phone; userName = name; level = 3; shockTimes = 10; this.fromContacts = fromContacts; createTime = "2024/05/01"
        })
    }

    private fun openList() {
        click(R.id.constCallReminder)
        // The rows come from Room asynchronously, so the test waits until at least one is laid
        // out. With an empty table it waits the full second.
        settle { rows().isNotEmpty() }
    }

    @Test
    fun phonePermissionsOpenTheList() {
        val phone = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_CALL_LOG)
        click(R.id.constCallReminder)
        // Request code 14 is the one used for the phone permissions.
        assertEquals(14, shadowOf(activity).lastRequestedPermission.requestCode)
        // Delivers a denial of all four permissions by hand. The app answers with a tip offering
        // the settings page, and the disagree button keeps the user on home.
        activity.onRequestPermissionsResult(14, phone, IntArray(4) { PackageManager.PERMISSION_DENIED })
        settle()
        assertEquals("没有获取权限,无法使用相关功能。去设置页面授予权限?", tip("TipOkCancelDialog", com.kr.hsz.dialog.R.id.viewDisagree))
        assertEquals(R.id.mHomeFragment, activity.navController.currentDestination!!.id)

        // Granting under the same request code opens the list, which shows its empty tip because
        // the table was cleared.
        activity.onRequestPermissionsResult(14, phone, IntArray(4) { PackageManager.PERMISSION_GRANTED })
        settle()
        assertEquals(R.id.mCalReminderFragment, activity.navController.currentDestination!!.id)
        assertEquals("来电提醒", title())
        assertTrue(activity.findViewById<View>(R.id.tvEmptyTip).isShown)
    }

    @Test
    fun contactsPermissionRefused() {
        // With the phone permissions granted, the tile opens the list directly, and only the
        // contacts permission is still missing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_CALL_LOG)
        click(R.id.constCallReminder)
        // the add icon asks for the contacts (15)
        click(R.id.ivAddCallReminder)
        // Request code 15 is the one used for the contacts permission.
        assertEquals(15, shadowOf(activity).lastRequestedPermission.requestCode)
        activity.onRequestPermissionsResult(15, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_DENIED))
        settle()
        assertEquals("没有获取权限,无法使用相关功能。去设置页面授予权限?", tip("TipOkCancelDialog", com.kr.hsz.dialog.R.id.viewDisagree))
        // Refusing the contacts permission keeps the user on the list rather than opening the add
        // screen.
        assertEquals(R.id.mCalReminderFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun listForbidDeleteOneAndAll() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_CALL_LOG)
        add("13800001111", "张三", 0)
        add("13800138000", "王五", 1)
        add("13700137000", "赵六", 1)
        openList()
        // The rows appear in the order they were added.
        assertEquals(3, rows().size)
        assertTrue(!activity.findViewById<View>(R.id.tvEmptyTip).isShown)
        with(rows()[0]) {
            // Level 3 is shown as 30 percent, and the time column shows the stored createTime as
            // it was given.
            assertEquals(listOf("13800001111", "张三", "电击30%", "2024/05/01"),
                listOf(R.id.tvName, R.id.tvUserNameTitle, R.id.tvLevel, R.id.tvTime).map { text(it, this) })
            // The first row was stored with fromContacts 0, so its tvFrom label is shown. The
            // second row has 1, so its label is hidden.
            assertTrue(findViewById<View>(R.id.tvFrom).isShown)
        }
        assertTrue(!rows()[1].findViewById<View>(R.id.tvFrom).isShown)
        // Compares the drawable by the resource id it was created from.
        fun icon(row: Int) = shadowOf(rows()[row].findViewById<ImageView>(R.id.ivCallReminderIcon).drawable).createdFromResId
        assertEquals(R.drawable.can_call_reminder, icon(0))

        // a long press forbids, another allows again
        rows()[0].performLongClick()
        settle()
        assertEquals("不允许该电话电击提醒", tip())
        settle { icon(0) == R.drawable.cant_call_reminder }
        assertEquals(R.drawable.cant_call_reminder, icon(0))
        assertEquals(1, runBlocking { app.dbRepository.findWhitelist("13800001111").first()[0].canReminder })
        rows()[0].performLongClick()
        settle()
        assertEquals("允许该电话电击提醒", tip())
        settle { icon(0) == R.drawable.can_call_reminder }
        assertEquals(R.drawable.can_call_reminder, icon(0))

        // delete the third row
        click(R.id.constRightDelete, rows()[2])
        assertEquals(R.id.mDeleteReminderFragment, activity.navController.currentDestination!!.id)
        assertEquals("已选择 1 项", title())
        // Deleting clears the selection, so the title resets and the delete page shows the two
        // remaining rows.
        click(R.id.viewDelete)
        assertEquals("未选择", title())
        assertEquals(2, rows().size)
        click(R.id.viewTop, activity.findViewById(R.id.top))
        settle { rows().size == 2 }
        assertEquals(listOf("13800001111", "13800138000"), rows().map { text(R.id.tvName, it) })

        // select all and delete all
        click(R.id.constRightDelete, rows()[0])
        // Select-all marks both rows, and its label switches to the cancel wording.
        click(R.id.viewAllCheck)
        assertEquals("已选择 2 项", title())
        assertEquals("取消全选", text(R.id.tvAllCheck))
        // Deleting every row returns the user to the list by itself, where the empty tip appears
        // once Room reports the empty table.
        click(R.id.viewDelete)
        settle { activity.findViewById<View>(R.id.tvEmptyTip)?.isShown == true }
        assertEquals(R.id.mCalReminderFragment, activity.navController.currentDestination!!.id)
        assertTrue(activity.findViewById<View>(R.id.tvEmptyTip).isShown)
        assertTrue(runBlocking { app.dbRepository.getAllWhitelist().first() }.isEmpty())
    }

    @Test
    fun rowsSurviveReopeningTheApp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_CALL_LOG)
        add("13800138000", "王五", 1)
        // A new activity is built over the same database, so the stored row must still be listed.
        activity.finish()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        openList()
        assertEquals(listOf("13800138000"), rows().map { text(R.id.tvName, it) })
        // Reopening must not leave a tip dialog open.
        assertNull(activity.supportFragmentManager.findFragmentByTag("TipOkDialog"))
    }
}
