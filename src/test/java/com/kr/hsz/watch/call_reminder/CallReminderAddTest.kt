/*
 * Drives the call-reminder add and edit screens in Robolectric, starting from the home tile. Each
 * test seeds its state through the app's database repository or the contacts reader, clicks
 * through the real fragments and dialogs, and then checks both the views and the stored rows.
 * Every click goes through settle(), which lets the main looper and the background readers finish
 * before the next step. Tip dialogs sit in the activity's fragment manager, while the picker
 * dialogs sit in the child fragment manager of the current screen.
 */
package com.kr.hsz.watch.call_reminder

import android.Manifest
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kr.hsz.watch.KrApplication
import com.kr.hsz.watch.MainActivity
import com.kr.hsz.watch.R
import com.kr.hsz.watch.contacts.ContactsStandIn
import com.kr.hsz.watch.db.WhiteListBean
import com.kr.hsz.watch.view.ShockLevelNumberPicker
import kotlinx.coroutines.flow.first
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

/** Job 7: adding to the white-list (picked from the contacts or typed) and editing a row, through the real screens. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CallReminderAddTest {

    /**
     * Looked up again on each access, and cast to KrApplication so that the tests can reach the
     * app's dbRepository.
     */
    private val app get() = RuntimeEnvironment.getApplication() as KrApplication
    private lateinit var activity: MainActivity

    @After
    fun clearWhiteList() {
        runBlocking { app.dbRepository.deleteAllWhitelist() } // the database instance outlives a test
    }

    @Before
    fun launch() {
        // commit() writes the flag synchronously, so it is already in place when the activity is
        // built below.
        app.getSharedPreferences("kr_watch", Context.MODE_PRIVATE).edit().putBoolean("has_show_privacy", true).commit()
        // The phone and contacts permissions are granted up front, so opening the list or the add
        // screen never stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS)
        // Clears rows left over by other test classes that share the same database instance.
        runBlocking { app.dbRepository.deleteAllWhitelist() }
        // Seeds three contacts. The third has two numbers, one written with spaces and one with a
        // dash, which the normalisation check in addFromContactsAndTyped relies on.
        ContactsStandIn.install("张三" to "13800001111", "李四" to "13900002222").add("王五", "138 0013 8000", "010-12345")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
    }

    /** Runs the main looper (with its frames) while Room and the contacts reader answer on their own threads. */
    private fun settle(until: () -> Boolean = { false }) {
        // Each round advances the looper clock by 20 ms and then sleeps 20 ms of real time, for at
        // most 50 rounds. With the default condition it always runs all 50 rounds, which moves the
        // clock on by one second.
        for (i in 1..50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); if (until()) break; Thread.sleep(20) }
    }

    private fun click(id: Int, view: View = activity.window.decorView) {
        view.findViewById<View>(id).performClick()
        settle()
    }

    private fun text(id: Int, view: View = activity.window.decorView) = view.findViewById<TextView>(id).text.toString()

    private fun type(phone: String, name: String) {
        activity.findViewById<EditText>(R.id.editPhone).setText(phone)
        activity.findViewById<EditText>(R.id.editPhoneName).setText(name)
        click(R.id.btnAddWhitelist)
    }

    /**
     * Gives only the rows the RecyclerView has laid out as children. If the list is not on screen,
     * for example after navigating away, it gives an empty list rather than failing.
     */
    private fun rows(list: Int = R.id.recyclerViewCall): List<View> =
        activity.findViewById<RecyclerView>(list)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } } ?: emptyList()

    /**
     * The current destination fragment inside the nav host. Dialogs opened by a screen are looked
     * up in its child fragment manager.
     */
    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment!!

    /** The message of the open tip dialog, closed with its button. */
    private fun tip(tag: String = "TipOkDialog", button: Int = com.kr.hsz.dialog.R.id.viewBottom): String {
        // Tip dialogs are added to the activity's own fragment manager, so they are found there by
        // tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        val message = text(com.kr.hsz.dialog.R.id.tvContent, dialog.requireView())
        click(button, dialog.requireView())
        return message
    }

    private fun title() = text(R.id.tvTitle, activity.findViewById(R.id.top))

    /** Picks the shock times in the call dialog of the current screen. */
    private fun pickTimes(times: String) {
        click(R.id.viewShockTime)
        // The shock-times dialog belongs to the screen, so it is found in the screen's child
        // fragment manager and not the activity's.
        val dialog = screen().childFragmentManager.findFragmentByTag("SelectShockTimesCallDialog") as DialogFragment
        val picker = dialog.requireView().findViewById<NumberPicker>(R.id.numberPickerShockTimes)
        // The picker's value is the index of the text it displays, so the wanted label is turned
        // into its index.
        picker.value = picker.displayedValues.indexOf(times)
        // Closing the dialog carries the picked count back to the add screen, where tvShockTime
        // shows it.
        click(R.id.viewClose, dialog.requireView())
    }

    private fun openAdd() {
        // The permissions granted in launch() let the call-reminder tile and the add icon open
        // their screens without asking.
        click(R.id.constCallReminder)
        click(R.id.ivAddCallReminder)
        assertEquals(R.id.mAddCallReminderFragment, activity.navController.currentDestination!!.id)
        assertEquals("添加白名单", title())
    }

    @Test
    fun addFromContactsAndTyped() {
        openAdd()
        // An add with no number selected is refused with a tip instead of being stored.
        click(R.id.btnAddWhitelist)
        assertEquals("请选择电话号码", tip())

        // pick 张三's number from the contacts
        click(R.id.viewPhone)
        assertEquals("选择电话号码", title())
        // The contacts are read off the main thread, so the test waits until all three rows are
        // laid out.
        settle { rows(R.id.recyclerViewContacts).size == 3 }
        assertEquals(listOf("张三", "李四", "王五"), rows(R.id.recyclerViewContacts).map { text(R.id.tvName, it) })
        // a contact's numbers are grouped under its name, without spaces and dashes
        val numbers = rows(R.id.recyclerViewContacts)[2].findViewById<RecyclerView>(R.id.recyclerViewPhone)
        // The two numbers of the third contact are shown under its name with the spaces and the
        // dash removed.
        assertEquals(listOf("13800138000", "01012345"), (0 until numbers.childCount).map { text(R.id.tvName, numbers.getChildAt(it)) })
        val phones = rows(R.id.recyclerViewContacts)[0].findViewById<RecyclerView>(R.id.recyclerViewPhone)
        assertEquals("13800001111", text(R.id.tvName, phones.getChildAt(0)))
        // Tapping a number selects it, and the top-right button then confirms the choice. That
        // returns to the add screen with the number and the contact's name filled in.
        phones.getChildAt(0).performClick()
        settle()
        click(R.id.viewTopRight, activity.findViewById(R.id.top))
        assertEquals(R.id.mAddCallReminderFragment, activity.navController.currentDestination!!.id)
        assertEquals(listOf("13800001111", "张三"), listOf(text(R.id.editPhone), text(R.id.editPhoneName)))
        click(R.id.btnAddWhitelist)
        // The agree button of this dialog means "continue adding". It leaves the user on the add
        // screen with the number field cleared.
        assertEquals("添加成功,继续添加", tip("TipOkCancelDialog", com.kr.hsz.dialog.R.id.viewAgree))
        assertEquals("", text(R.id.editPhone))

        // type a number and a note, with 4 shocks
        click(R.id.phoneSwitchOn)
        assertEquals("请输入电话号码:", text(R.id.tvPhoneTitle))
        pickTimes("4")
        assertEquals("4", text(R.id.tvShockTime))
        type("13800138000", "王五")
        assertEquals("添加成功,继续添加", tip("TipOkCancelDialog", com.kr.hsz.dialog.R.id.viewAgree))
        // Adding the same number a second time is refused with a tip, so no duplicate row is
        // stored.
        type("13800138000", "王五")
        assertEquals("此号码已添加", tip())
        // A two-digit number is refused as well, so only two rows reach the list.
        type("12", "")
        assertEquals("请输入电话号码", tip())

        click(R.id.viewTop, activity.findViewById(R.id.top))
        assertEquals(R.id.mCalReminderFragment, activity.navController.currentDestination!!.id)
        settle { rows().size == 2 }
        // The tvFrom label is shown only for the row picked from the contacts, not for the typed
        // one.
        val shown = rows().associate { text(R.id.tvName, it) to it.findViewById<View>(R.id.tvFrom).isShown }
        assertEquals(mapOf("13800001111" to true, "13800138000" to false), shown)
        val stored = runBlocking { app.dbRepository.getAllWhitelist().first() }.associateBy { it.phone }
        // The picked row stores fromContacts 0 with the untouched defaults of level 3 and 10
        // shocks. The typed row stores fromContacts 1 and keeps the 4 shocks that were picked.
        assertEquals(listOf("张三", 0, 3, 10), stored["13800001111"]!!.let { listOf(it.userName, it.fromContacts, it.level, it.shockTimes) })
        assertEquals(listOf("王五", 1, 3, 4), stored["13800138000"]!!.let { listOf(it.userName, it.fromContacts, it.level, it.shockTimes) })
    }

    @Test
    fun editChangesOnlyWhatWasChanged() {
        // a typed, named number with 4 shocks, forbidden by a long press
        runBlocking {
            // Inserted straight into the repository, so the list opens with this one row already
            // present.
            app.dbRepository.insertWhitelist(WhiteListBean().apply {
                phone = "13800138000"; userName = "王五"; level = 3; shockTimes = 4; fromContacts = 1; canReminder = 1
            })
        }
        click(R.id.constCallReminder)
        settle { rows().isNotEmpty() }
        // Level 3 is shown as 30 percent, that is, the level times ten.
        assertEquals("电击30%", text(R.id.tvLevel, rows()[0]))
        // Clicking a row opens the edit screen prefilled with that row's values.
        rows()[0].performClick()
        settle()
        assertEquals("修改白名单", title())
        assertEquals(listOf("13800138000", "30%", "4"), listOf(text(R.id.editPhone), text(R.id.tvShockLevel), text(R.id.tvShockTime)))

        // only the level changes
        click(R.id.viewShockLevel)
        val dialog = screen().childFragmentManager.findFragmentByTag("SelectShockLevelDialog") as DialogFragment
        val picker = dialog.requireView().findViewById<ShockLevelNumberPicker>(R.id.mShockLevelNumberPicker)
        // Calls the listener directly as if the wheel had moved from index 2 to index 4. Index 4
        // shows 50%.
        picker.onValueChange(picker.findViewById(R.id.numberPickerShockLevel), 2, 4)
        click(R.id.viewClose, dialog.requireView())
        assertEquals("50%", text(R.id.tvShockLevel))
        click(R.id.btnEditWhitelist)
        assertEquals("修改成功", tip())

        assertEquals(R.id.mCalReminderFragment, activity.navController.currentDestination!!.id)
        // The list refreshes from Room asynchronously, so the test waits for the new level to
        // appear.
        settle { rows().isNotEmpty() && text(R.id.tvLevel, rows()[0]) == "电击50%" }
        assertEquals("电击50%", text(R.id.tvLevel, rows()[0]))
        val row = runBlocking { app.dbRepository.findWhitelist("13800138000").first() }.single()
        // Only the level changed, from 3 to 5. The shock count, name, fromContacts and canReminder
        // keep their inserted values.
        assertEquals(listOf(5, 4, "王五", 1, 1), listOf(row.level, row.shockTimes, row.userName, row.fromContacts, row.canReminder))
    }
}
