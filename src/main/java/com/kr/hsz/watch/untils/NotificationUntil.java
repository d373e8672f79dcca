/*
 * Wraps one Context to check whether notifications are enabled for this app and to open the system
 * notification settings page for it.
 */
package com.kr.hsz.watch.untils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限相关
 */
public class NotificationUntil {
    private final Context context;

    public NotificationUntil(Context context) {
        this.context = context;
    }

    public boolean canShowNotification() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 跳转到本应用的通知设置页
     */
    public void openNotificationSettingsForApp() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
