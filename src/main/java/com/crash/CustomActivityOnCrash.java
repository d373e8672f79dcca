/*
 * Reads back the stack-trace text stored under a fixed extra key, and returns null for a null
 * intent or a missing extra.
 */
package com.crash;

import android.content.Intent;

/**
 * 崩溃后重启页面时带回的错误信息
 */
public final class CustomActivityOnCrash {
    public static final String EXTRA_STACK_TRACE = "com.crash.EXTRA_STACK_TRACE";

    private CustomActivityOnCrash() {
    }

    public static String getStackTraceFromIntent(Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_STACK_TRACE);
    }
}
