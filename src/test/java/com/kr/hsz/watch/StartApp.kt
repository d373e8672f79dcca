package com.kr.hsz.watch

import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kr.hsz.watch.band.BandStandIn
import com.kr.hsz.watch.contacts.ContactsStandIn
import com.kr.hsz.watch.service.ForegroundTimeService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app as a first-time user would (README: the start command): KrApplication + MainActivity
 * under Robolectric, with Bluetooth on and one band stand-in (DIAN-JI-1) in range; agrees to the privacy statement,
 * grants the Bluetooth permissions, lets the scan page find and connect the band, prints what the screen shows and
 * the commands the band received, starts the screen-time service the app asked for, and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Prints each stage instead of asserting, so the run fails only on an exception.
     */
    @Test
    fun start() {
        // The two contacts are in place before launch, for when the app reads contacts.
        ContactsStandIn.install("张三" to "13800001111", "李四" to "13900002222")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val band = BandStandIn.inRange(1)[0]
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("== first launch: " + texts(activity.window.decorView.rootView).joinToString(" | "))
        // Safe calls let the run go on when no privacy dialog is shown.
        activity.supportFragmentManager.findFragmentByTag("DialogPrivacy")?.view
            ?.findViewById<View>(com.kr.hsz.dialog.R.id.viewAgree)?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the user allows the Bluetooth permissions the app asks for
        val request = shadowOf(activity).lastRequestedPermission
        // Granting in the shadow does not call the activity back, so the result is delivered by
        // hand with every permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("== scan: " + texts(root).joinToString(" | "))
        // Eight seconds on the main looper for the scan page to find and connect the band and
        // reach home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        println("== home: " + texts(root).joinToString(" | "))
        println("== band ${band.name} connected=${band.isConnected}, received: ${band.received}")
        // as the phone would, start the screen-time service the app asked for, and let it count a few seconds
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        val controller = Robolectric.buildService(ForegroundTimeService::class.java, service).create()
        // 55 × 100 ms is about 5.5 s of real time, since the counter runs on its own thread.
        // Idling hands its broadcasts to home.
        repeat(55) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        println("== home, counting: " + texts(root).joinToString(" | "))
        println("== notification: " + shadowOf(controller.get()).lastForegroundNotification
            .extras.getCharSequence(android.app.Notification.EXTRA_TEXT))
        // createBitmap throws for a zero width or height, hence at least 1 × 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream throws.
        val file = File("target/screenshot.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: " + file.absolutePath)
        controller.destroy()
    }

    /**
     * Visible, non-blank texts in depth-first order; a hidden view drops its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
