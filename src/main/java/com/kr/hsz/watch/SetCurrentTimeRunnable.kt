/*
 * Each run posts a pooled message with what 1 to the handler, the code SetCurrentTimeCallback acts
 * on.
 */
package com.kr.hsz.watch

import android.os.Handler
import android.os.Message

internal class SetCurrentTimeRunnable(private val handler: Handler) : Runnable {
    override fun run() {
        val message = Message.obtain()
        message.what = 1
        handler.sendMessage(message)
    }

}
