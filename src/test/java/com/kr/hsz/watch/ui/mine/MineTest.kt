/*
 * Checks the Mine tab of MainActivity and the explain pages it opens, under Robolectric. launch
 * marks the privacy notice as already shown, so the home screen opens directly. Tests move through
 * the tab bar, Mine's rows, the page's back arrow and the back key, reading the navigation
 * destination after each step. openRow asserts that each page's WebView was loaded with the asset
 * file wrapped in a body tag. The device test relaunches the activity for each setting of the
 * shared KrApplication state.
 */
package com.kr.hsz.watch.ui.mine

import android.bluetooth.BluetoothAdapter
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.kr.hsz.watch.KrApplication
import com.kr.hsz.watch.MainActivity
import com.kr.hsz.watch.R
import com.kr.hsz.watch.view.CommonTop
import com.kr.hsz.watch.view.TabBottom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 2: the Mine tab, its explain pages and the way back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MineTest {

    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as KrApplication

    private fun launch(): MainActivity {
        // Stored through sPUtils so the privacy dialog does not appear on launch.
        app.sPUtils.put("has_show_privacy", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    private fun destination(activity: MainActivity) = activity.navController.currentDestination!!.id

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun tabs(activity: MainActivity) = activity.findViewById<TabBottom>(R.id.tabBottom)

    private fun openMine(activity: MainActivity) {
        click(tabs(activity).tabMine)
        assertEquals(R.id.mMineFragment, destination(activity))
    }

    /** Opens a row of Mine and checks the page: its title and the asset text in the WebView. */
    private fun openRow(activity: MainActivity, row: Int, title: String, asset: String): CommonTop {
        click(activity.findViewById(row))
        assertEquals(R.id.mWebViewExplainFragment, destination(activity))
        val top = activity.findViewById<CommonTop>(R.id.top)
        assertEquals(title, top.tvTitle.text.toString())
        // Reads the last loadDataWithBaseURL call recorded for the WebView.
        val loaded = shadowOf(activity.findViewById<WebView>(R.id.tvContent)).lastLoadDataWithBaseURL
        // A base of the asset folder lets the page's relative link to content.css resolve among
        // the assets.
        assertEquals("file:///android_asset/", loaded.baseUrl)
        assertTrue(loaded.data.contains("href=\"content.css\""))
        // The asset's lines are joined with no separator, so the check needs the body to hold the
        // file's text with its line breaks removed.
        val page = activity.assets.open(asset).bufferedReader().readLines().joinToString("")
        assertTrue(page.isNotEmpty() && loaded.data.contains("<body>$page</body>"))
        return top
    }

    @Test
    fun mineRowsOpenTheirPagesAndBackReturns() {
        val activity = launch()
        openMine(activity)
        assertEquals("我的", (activity.findViewById<CommonTop>(R.id.mineTop)).tvTitle.text.toString())
        assertEquals("未连接手环", text(activity, R.id.tvDevice))
        assertEquals(Color.WHITE, activity.findViewById<TextView>(R.id.tvMine).currentTextColor)
        // isShown is true only if the tab bar and all its parents are visible.
        assertTrue(activity.findViewById<View>(R.id.tabBottom).isShown)

        // the page's back arrow returns to Mine
        click(openRow(activity, R.id.viewCommonProblem, "常见问题", "common_problem").viewTop)
        assertEquals(R.id.mMineFragment, destination(activity))
        // Mine still reads 未连接手环 after returning from the page.
        assertTrue(text(activity, R.id.tvDevice) == "未连接手环")

        // the back key returns to Mine
        openRow(activity, R.id.viewPrivacyStatement, "隐私声明", "privacy_policy")
        activity.onBackPressed()
        idle()
        assertEquals(R.id.mMineFragment, destination(activity))

        // back on Mine asks before leaving
        activity.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        click(tabs(activity).tabDevice)
        assertEquals(R.id.mHomeFragment, destination(activity))
        // A tab that is not selected is drawn in #CED1D7, and the selected one in white.
        assertEquals(Color.parseColor("#CED1D7"), activity.findViewById<TextView>(R.id.tvMine).currentTextColor)
    }

    @Test
    fun mineShowsTheConnectedBandOnlyWhenBluetoothIsOnAndConnected() {
        // A saved name alone is not enough: the name shows only while the adapter is enabled and
        // connectBluetooth is true, as the three checks below step through.
        app.sPUtils.put("connect_device", "DIAN-JI-01")
        app.connectBluetooth = true
        assertEquals("未连接手环", deviceShown()) // Bluetooth off
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        assertEquals("DIAN-JI-01", deviceShown())
        app.connectBluetooth = false
        assertEquals("未连接手环", deviceShown())
    }

    /**
     * Builds a new activity each time, so Mine reads the current Bluetooth state and app flags
     * afresh.
     */
    private fun deviceShown(): String {
        val activity = launch()
        openMine(activity)
        return text(activity, R.id.tvDevice)
    }
}
