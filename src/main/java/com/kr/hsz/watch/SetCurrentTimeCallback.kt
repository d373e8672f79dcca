/*
 * On the handler's thread, turns a message with what 1 into a setCurrentTime call through the
 * activity's Bluetooth tool.
 */
package com.kr.hsz.watch

import android.os.Handler
import android.os.Message

internal class SetCurrentTimeCallback(private val activity: MainActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            activity.bluetoothTool!!.bluetoothSendData.setCurrentTime()
        }
        return true
    }
}
