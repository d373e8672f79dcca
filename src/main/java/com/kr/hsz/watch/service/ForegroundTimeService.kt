/*
 * Keeps a foreground notification alive while counting each day's screen-on seconds, and turns
 * usage thresholds into timed chains of setLight calls on the application's bluetooth tool.
 * onCreate creates the channel and the notification, opens the database, restores today's count
 * and then starts a one-second tick on a single-thread scheduler. Each tick updates the shared
 * timeSecond and timeSingleSecond, saves them to preferences and the screen_time table, refreshes
 * the notification and sends broadcasts. The broadcast helpers compare the counts with stored
 * thresholds and start chains on two handlers. Each handler step sends one setLight, lowers its
 * remaining count and posts itself again after three seconds until the count reaches zero.
 */
package com.kr.hsz.watch.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import com.kr.hsz.log.HLog
import com.kr.hsz.watch.KrApplication
import com.kr.hsz.watch.MainActivity
import com.kr.hsz.watch.R
import com.kr.hsz.watch.db.AppDatabase
import com.kr.hsz.watch.db.DbRepository
import com.kr.hsz.watch.db.ScreenTimeBean
import com.kr.hsz.watch.untils.TimeUtils
import com.kr.hsz.watch.mScreenOn
import com.kr.hsz.watch.timeSecond
import com.kr.hsz.watch.timeSingleSecond
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * A [Service] for counting screen time
 *
 */
class ForegroundTimeService : Service() {
    //KRapplication
    private var mKrApplication: KrApplication? = null

    //screenTimeBinder
    private var mScreenTimeBinder: ScreenTimeBinder = ScreenTimeBinder()

    //mMyBroadcastReceiver
    private var mMyBroadcastReceiver: ScreenBroadcastReceiver = ScreenBroadcastReceiver()

    //NotificationCompatBuilder
    private var mNotificationCompatBuilder: NotificationCompat.Builder? = null

    //NotificationManager
    private var mNotificationManager: NotificationManager? = null

    //NotificationChannel
    private var mNotificationChannel: NotificationChannel? = null

    //PendingIntent
    private var mPendingIntent: PendingIntent? = null
    /**
     * On Android O and later, onCreate registers a channel under this id and the notification
     * getter attaches it, so the two must match.
     */
    private val notificationChannelId = "channel_Id"
    private val notificationName = "channel_Name"
    /**
     * Every startForeground call uses this id, so each tick replaces the same notification instead
     * of adding a new one.
     */
    private val notificationId = 1

    //electric shock screen lighting level
    private var shockLevelSingle = 2
    /**
     * Bound to the looper of the thread that builds the service, so messages posted from the
     * scheduler thread run countDownLight there; any message, whatever its what value, starts a
     * step.
     */
    private val myHandler = Handler(Looper.myLooper()!!, object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            //count_down operation
            countDownLight()
            return true
        }
    })
    /**
     * One step of the single-use reminder. With shockTimesSingle at 2, the first message sends a
     * shock and leaves 1, and the second, three seconds later, sends another and leaves 0. The
     * third returns without sending or posting again, which ends the chain.
     */
    private fun countDownLight() {
        //if shockTimesSingle equal zero
        if (shockTimesSingle == 0) {
            return
        }
        // A failed send is only logged; the count still drops, so the chain still ends.
        try {
            // single light electric shock once
            mKrApplication!!.bluetoothTool!!.bluetoothSendData.setLight(shockLevelSingle)
            HLog.e("TAG_SINGLE_TIME", "电击次数=$shockTimesSingle")
        } catch (e: Exception) {
            HLog.e("Exception", e.localizedMessage)
        }
        //minus one
        shockTimesSingle -= 1

        //send singe once message
        val message = Message.obtain()
        myHandler.sendMessageDelayed(message, 3000)
    }

    //electric shock screen lighting level
    private var shockLevelCumulative = 2
    private val myHandlerCumulative =
        Handler(Looper.myLooper()!!, object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                // Only what 1 runs a step, which is why countDownLightCumulative and
                // screenTimeBroadcast both set it; other messages are consumed and ignored.
                when (msg.what) {
                    1 -> {
                        countDownLightCumulative()
                    }
                    else -> {
                    }
                }
                return true
            }
        })

    /**
     * The same three-second countdown as countDownLight, driven by shockTimesCumulative and
     * shockLevelCumulative.
     */
    private fun countDownLightCumulative() {
        //if shockTimesCumulative equal zero
        if (shockTimesCumulative == 0) {
            return
        }
        try {
            // single light electric shock once
            mKrApplication!!.bluetoothTool!!.bluetoothSendData.setLight(shockLevelCumulative)
            HLog.e("TAG_CUMULATIVE_TIME", "电击次数=$shockTimesCumulative")
        } catch (e: Exception) {
            HLog.e("Exception", e.localizedMessage)
        }
        //minus one
        shockTimesCumulative -= 1

        //send singe once message
        val message = Message.obtain()
        message.what = 1
        myHandlerCumulative.sendMessageDelayed(message, 3000)
    }

    //Reminders on cumulative usage time -- number of shocks
    private var shockTimesCumulative = 0

    //Reminders on single usage time -- number of shocks
    private var shockTimesSingle = 0

    //AppDatabase
    private var appDatabase: AppDatabase? = null

    //DbRepository
    private var dbRepository: DbRepository? = null

    //today's row of screen_time
    private var mScreenTimeBean: ScreenTimeBean? = null

    override fun onBind(intent: Intent): IBinder {
        return mScreenTimeBinder
    }

    override fun onCreate() {
        super.onCreate()
        // get global variables KRapplication
        mKrApplication = application as KrApplication
        //init mNotificationManager
        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationChannel =
                NotificationChannel(
                    notificationChannelId,
                    notificationName,
                    NotificationManager.IMPORTANCE_HIGH
                )
            // The channel has to exist before startForeground below, because on O and later the
            // notification refers to it by id.
            if (mNotificationManager != null) mNotificationManager!!.createNotificationChannel(
                mNotificationChannel!!
            )
        }
        // Reading notification also fills mNotificationCompatBuilder, which every tick uses with
        // !!, so this call must come before the scheduler starts.
        startForeground(notificationId, notification)


        //DB
        appDatabase = AppDatabase.getInstance(this)
        // dbRepository must be set before the first tick, because saveScreenTime dereferences it.
        dbRepository = DbRepository(appDatabase!!)

        //init timeSecond
        initTimeSecond()

        //start time service
        mScheduledExecutorService.scheduleAtFixedRate(mRunnable, 0, 1000, TimeUnit.MILLISECONDS)

        // register Screen broadcast
        registerScreenActionReceiver()
        //get repeat single remind times
        val strTimesSingle =
            mKrApplication!!.sPUtils.getString("sp_single_remind_times", "2")
        //init shockTimesSingle
        shockTimesSingle = strTimesSingle.toInt()
        //get repeat cumulative remind times
        val strTimesCumulative =
            mKrApplication!!.sPUtils.getString("sp_cumulative_remind_times", "2")
        //init shockTimesCumulative
        shockTimesCumulative = strTimesCumulative.toInt()

        // The counts above are stored as strings, so toInt throws on any non-numeric value; the
        // threshold checks reload them before each new chain.
        Log.d("TAG_SINGLE_TIME", "单次电击次数=$shockTimesSingle")
        Log.d("TAG_CUMULATIVE_TIME", "累计电击次数=$shockTimesCumulative")
    }

    /**
     * init the variable of timeSecond for date
     */
    private fun initTimeSecond() {
        //Same-day start displays screen time
        val todayFirstStartApp = (application as KrApplication).sPUtils.getString(
            "todayFirstStartApp", ""
        )
        // Dates in yyyy-MM-dd compare equal only when the calendar day in the default time zone is
        // the same.
        @SuppressLint("SimpleDateFormat") val sdf =
            SimpleDateFormat("yyyy-MM-dd")
        val dateTime = sdf.format(Date())
        if (!TextUtils.isEmpty(dateTime)) {
            // A stored date that differs from today starts the day at zero and records today. The
            // same date reloads the count that the last tick saved in sp_screen_time.
            if (!todayFirstStartApp.equals(dateTime)) {
                //A different date than today
                timeSecond = 0
                //Start counting immediately when the first boot is on that day
                mKrApplication!!.sPUtils.put("todayFirstStartApp", dateTime)
            } else {
                //same date
                timeSecond = mKrApplication!!.sPUtils.getLong("sp_screen_time")
            }
        }


    }

    //Schedule time
    private val mScheduledExecutorService: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()
    /**
     * Runs once a second on the scheduler thread, not the main thread. initTimeSecond runs first
     * on every tick, so the first tick after midnight resets timeSecond to 0 before counting.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            //Start counting from zero when the day changes
            initTimeSecond()
            // While the screen is on, both counts grow by one; while it is off, only
            // timeSingleSecond resets. timeSingleSecond therefore measures the current unbroken
            // on-screen stretch, and timeSecond the day's total.
            if (mScreenOn) {
                timeSingleSecond += 1
                timeSecond += 1
            } else {
                timeSingleSecond = 0
            }

            val hmsFriendly = TimeUtils.getHMSFriendly(timeSecond)

            mNotificationCompatBuilder?.setContentText("今天已经使用屏幕 $hmsFriendly")
            HLog.e("TAG_FOREGROUND_SERVICE", "发送屏幕使用时间1=$hmsFriendly")
            // Saving every second keeps sp_screen_time equal to timeSecond, which the next tick's
            // initTimeSecond reloads on the same day.
            mKrApplication!!.sPUtils
                .put("sp_screen_time", timeSecond)
            //keep today's use time in screen_time
            saveScreenTime()
            //update using screen time
            startForeground(notificationId, mNotificationCompatBuilder!!.build())

            HLog.e("TAG_FOREGROUND_SERVICE", "发送屏幕使用时间=$hmsFriendly,$timeSecond")
            //send timeSecond to HomeFragment
            screenHomeFragmentTimeBroadcast(timeSecond)
            // All three broadcasts go out on every tick; the cumulative and single ones also check
            // their reminder thresholds and may start a shock chain.
            screenTimeBroadcast(timeSecond)
            screenSingleTimeBroadcast(timeSingleSecond)
        }

    }

    private val notification: Notification
        get() {
            // The PendingIntent that opens MainActivity is created once and reused on later reads.
            if (mPendingIntent == null) {
                mPendingIntent =
                    PendingIntent.getActivity(
                        this,
                        0,
                        Intent(this, MainActivity::class.java),
                        PendingIntent.FLAG_MUTABLE
                    )
            }
            // Each read replaces the builder field; each tick then changes only its content text
            // and rebuilds it, and setOnlyAlertOnce keeps those repeated updates from alerting
            // again.
            mNotificationCompatBuilder =
                NotificationCompat.Builder(this)
                    .setContentTitle("屏幕使用时间")
                    .setContentText("今天已经使用屏幕 0秒")
                    .setSmallIcon(R.drawable.logo)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(mPendingIntent!!)
                    .setTicker("")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (mNotificationCompatBuilder != null) {
                    mNotificationCompatBuilder!!.setChannelId(notificationChannelId)
                }
            }
            return mNotificationCompatBuilder!!.build()
        }

    /**
     * Blocks the scheduler thread until the database work finishes, so the writes happen in tick
     * order.
     */
    private fun saveScreenTime() = runBlocking {
        val today = TimeUtils.getTimeNyR()
        // The cached row is reloaded only when its date differs from today, as on the first tick
        // or after midnight. The first emission of findScreenTime supplies the existing row, or a
        // new one is made for today.
        if (mScreenTimeBean?.create_time != today) {
            mScreenTimeBean = dbRepository!!.findScreenTime(today).first().firstOrNull()
                ?: ScreenTimeBean().apply { create_time = today }
        }
        mScreenTimeBean!!.use_time = timeSecond
        // An id of 0 marks a row not yet stored: it is inserted and the returned id is kept, so
        // later ticks update that same row.
        if (mScreenTimeBean!!.id == 0L) mScreenTimeBean!!.id = dbRepository!!.insertScreenTime(mScreenTimeBean!!)
        else dbRepository!!.updateScreenTime(mScreenTimeBean!!)
    }

    /**
     * Only delegates, so start requests get the default Service result.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Shutting down the scheduler stops further ticks, and clearing both handlers drops any queued
     * shock steps, so no setLight runs after the service ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        HLog.e("TAG_FOREGROUND_SERVICE", "onDestroy")

        // unregister Screen broadcast
        unRegisterScreenActionReceiver()
        //stop counting
        mScheduledExecutorService.shutdown()
        //stop queued shocks
        myHandler.removeCallbacksAndMessages(null)
        myHandlerCumulative.removeCallbacksAndMessages(null)
    }

    private fun registerScreenActionReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        registerReceiver(mMyBroadcastReceiver, intentFilter)
    }

    private fun unRegisterScreenActionReceiver() {
        unregisterReceiver(mMyBroadcastReceiver)
    }

    /**
     * Action and extra-key pairs for the broadcasts sent on each tick.
     */
    companion object {
        //Broadcast receiver for each page
        //Cumulative use of screen time
        const val SCREEN_CUMULATIVE_TIME_ACTION = "com.kr.hsz.screen_cumulative_time_action"
        const val SCREEN_CUMULATIVE_TIME_DATA_KEY = "screen_cumulative_time.data.key"

        //Single use of screen time
        const val SCREEN_SINGLE_TIME_ACTION = "com.kr.hsz.screen_single_time_action"
        const val SCREEN_SINGLE_TIME_DATA_KEY = "screen_single_time.data.key"

        //Screen light on and off action
        const val SCREEN_SINGLE_CLICK_ACTION = "com.kr.hsz.screen_single_click_action"
    }



    /**
     * Sends the day's total, then, while the cumulative reminder is enabled, refreshes
     * shockLevelCumulative from preferences and checks the threshold.
     */
    private fun screenTimeBroadcast(timeCumulative: Long) {

        val intent = Intent()
        intent.action = SCREEN_CUMULATIVE_TIME_ACTION
        intent.putExtra(SCREEN_CUMULATIVE_TIME_DATA_KEY, timeCumulative)
        sendBroadcast(intent)

        //get remind and time
        if (mKrApplication!!.sPUtils.getBoolean("sp_cumulative_remind_enable", false)) {
            val strTime =
                mKrApplication!!.sPUtils.getString("sp_cumulative_time", "1")
            val cumulativeTime = strTime.toLong()
            //get shock level
            shockLevelCumulative = mKrApplication!!.sPUtils.getInt("sp_cumulative_time_shock_level", 1)
            // The stored threshold is in hours, so "1" matches at 3600 seconds; the test is an
            // equality, so it holds only while timeCumulative equals that product.
            if (timeCumulative == cumulativeTime * 60 * 60) {
                // Reloading the count restarts the chain with the full number of shocks, and the
                // message is sent at once instead of after three seconds.
                shockTimesCumulative = mKrApplication!!.sPUtils.getString("sp_cumulative_remind_times", "2").toInt()
                HLog.e(
                    "TAG_FOREGROUND_SERVICE",
                    timeCumulative,
                    cumulativeTime * 60 * 60
                )

                //send electric shocks
                val message = Message.obtain()
                message.what = 1
                myHandlerCumulative.sendMessage(message)

            }
        }

    }

    private fun screenHomeFragmentTimeBroadcast(timeCumulative: Long) {
        val intent = Intent()
        // The same string serves as both the action and the extra key.
        intent.action = "com.kr.hsz.main.home.screen_cumulative_time_action"
        intent.putExtra("com.kr.hsz.main.home.screen_cumulative_time_action", timeCumulative)
        sendBroadcast(intent)
    }


    private fun screenSingleTimeBroadcast(timeSingle: Long) {

        val intent = Intent()
        intent.action = SCREEN_SINGLE_TIME_ACTION
        intent.putExtra(SCREEN_SINGLE_TIME_DATA_KEY, timeSingle)
        sendBroadcast(intent)


        //获取提醒时间
        if (mKrApplication!!.sPUtils.getBoolean("sp_single_remind_enable", false)) {
            val strTime =
                mKrApplication!!.sPUtils.getString("sp_single_time", "5")
            val singleTime = strTime.toLong()
            //get shock level
            shockLevelSingle = mKrApplication!!.sPUtils.getInt("sp_single_time_shock_level", 1)
            // The single threshold is in minutes: the default "5" matches when timeSingle reaches
            // 300 seconds of unbroken screen-on time.
            if (timeSingle == singleTime * 60) {
                shockTimesSingle = mKrApplication!!.sPUtils.getString("sp_single_remind_times", "2").toInt()
                //send electric shocks
                val message = Message.obtain()
                // Sends an immediate message with the default what value; myHandler accepts any
                // message, so this starts the chain.
                myHandler.sendMessage(message)

            }
        }
    }

    /**
     * A [Binder] variable for [ForegroundTimeService]
     *
     */
    internal inner class ScreenTimeBinder() : Binder() {

        /**
         * Only logs a line; the binder holds no state of its own.
         */
        fun start() {
            Log.d("MyService", "onCreate executed")
        }
    }
}
