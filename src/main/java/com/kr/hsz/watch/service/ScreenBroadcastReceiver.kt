/*
 * Sets the shared mScreenOn flag from screen-off and screen-on broadcasts and logs each action
 * received.
 */
package com.kr.hsz.watch.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.kr.hsz.watch.mScreenOn

/**
 * 用于监听锁屏与解屏的广播
 */
class ScreenBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action becomes the text "null", which matches neither branch, so
        // mScreenOn keeps its value.
        when( intent?.action.toString()){
            Intent.ACTION_SCREEN_OFF->{//锁屏
                mScreenOn = false
            }
            Intent.ACTION_SCREEN_ON->{//解屏
                mScreenOn = true
            }
        }
        Log.e("TAG_SCREEN","${intent?.action}=$mScreenOn")
    }
}
