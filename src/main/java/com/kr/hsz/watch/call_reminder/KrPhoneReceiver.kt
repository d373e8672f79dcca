/*
 * Reacts to phone-call broadcasts and, for incoming calls, asks the app's whitelist repository
 * about the caller and may broadcast a ring reminder with that entry's level and shock count. When
 * the call state returns to idle or goes off-hook, a separate "off" broadcast is sent. An
 * outgoing-call broadcast only clears the incoming flag and logs the dialled number. The two
 * fields carry the incoming flag and caller number from the ringing state to the later idle or
 * off-hook logs.
 */
package com.kr.hsz.watch.call_reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.kr.hsz.log.HLog
import com.kr.hsz.watch.KrApplication
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class KrPhoneReceiver : BroadcastReceiver() {
    /**
     * Set only on RINGING and cleared on an outgoing call, so IDLE and OFFHOOK use it to tell
     * whether the call was incoming.
     */
    private var mIncomingFlag = false //标记是否为呼入电话
    var mIncomingNumber: String? = null //记录呼入号码

    override fun onReceive(context: Context?, intent: Intent?) {
        val dbRepository = (context?.applicationContext as KrApplication).dbRepository

        HLog.e("来电",intent?.action)
        // Outgoing calls take this branch; every other action is handled by reading the current
        // call state from TelephonyManager.
        if (intent?.action == Intent.ACTION_NEW_OUTGOING_CALL) {
            //拨打出去电话
            mIncomingFlag = false
            try {
                HLog.e("来电","去电号码=${intent?.getStringExtra(Intent.EXTRA_PHONE_NUMBER)}")
            } catch (e: Exception) {
                HLog.e("来电","去电号码出错了")
            }

        } else {
            val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val callState = tm.callState

            //通过状态和电话号码判断是否来电
            when (callState) {
                // IDLE and OFFHOOK both send the off broadcast, so the ring reminder is stopped
                // whether the call ends, is rejected or is answered.
                TelephonyManager.CALL_STATE_IDLE -> {
                    sendCallRingOffBroadCast(context)
                    //通过状态和呼入电话我们可以判断出来的电话是' 挂断 '还是' 拒接 '
                    HLog.e("incoming","CALL_STATE_IDLE :$mIncomingNumber,mIncomingFlag=$mIncomingFlag")
                    if (mIncomingFlag) {
                        HLog.e("incoming","incoming IDLE :$mIncomingNumber")
                    }
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    sendCallRingOffBroadCast(context)
                    //通过状态和呼入电话我们可以判断出来的电话是' 接听 '
                    HLog.e("incoming","CALL_STATE_OFFHOOK :$mIncomingNumber,mIncomingFlag=$mIncomingFlag")
                    if (mIncomingFlag) {
                        HLog.e("incoming","incoming ACCEPT :$mIncomingNumber")
                    }
                }
                TelephonyManager.CALL_STATE_RINGING -> {
                    //来电
                    mIncomingFlag = true //标识当前来电
                    try {
                        // If the extra is missing, the !! below throws and the catch block logs
                        // the failure, so no reminder is sent.
                        mIncomingNumber = intent?.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)

                        HLog.e("来电","来电号码是 :$mIncomingNumber")

                        // Removes every plus sign, e.g. "+123" becomes "123", before the number is
                        // used as the whitelist key.
                        if(mIncomingNumber!!.contains("+")){
                            mIncomingNumber = mIncomingNumber!!.replace("+","")
                        }
                        val mainScope = MainScope()
                        mainScope.launch {
                            // first() takes only the current result of the whitelist query and
                            // then stops collecting, so later database changes do not resend the
                            // broadcast.
                            val list = dbRepository?.findWhitelist(mIncomingNumber!!)!!.first()
                            val size = list.size
                            // Only exactly one matching row sends a reminder; zero or several
                            // matches only log the size.
                            if(size == 1){
                                if(list!![0].canReminder==0){
                                    sendCallRingBroadCast(context,list[0].level,list[0].shockTimes)
                                }
                            }
                            HLog.e("来电","数据库有吗?size=${size}")
                        }
                    } catch (e: Exception) {
                        HLog.e("来电","来电号码出错了${e.localizedMessage}")
                    }

                }
            }
        }
    }

    private fun sendCallRingOffBroadCast(context: Context?){
        val mIntent = Intent()
        // The off broadcast carries no extras, only this action.
        mIntent.action = "kr.watch.call_ring_action_off"
        context?.sendBroadcast(mIntent)
    }
    fun sendCallRingBroadCast(context: Context?,level:Int,shockTimes:Int){
        val mIntent = Intent()
        mIntent.action = "kr.watch.call_ring_action"
        // Passes the whitelist entry's level and shockTimes under these extra keys to whatever
        // receives the ring action.
        mIntent.putExtra("kr.watch.call_ring_level",level)
        mIntent.putExtra("kr.watch.call_ring_shock_times",shockTimes)
        context?.sendBroadcast(mIntent)
    }

    companion object
}
