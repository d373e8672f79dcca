/*
 * Keeps one process-wide Application reference that other code reads through Utils.app. Only init
 * writes it, and init ignores null input. The constructor always throws, so the class serves only
 * as a static holder.
 */
package com.kr.hsz.untils

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log

@SuppressLint("StaticFieldLeak")
class Utils private constructor() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        var app: Application? = null
            private set

        /**
         * Init utils.
         * <p>must manifest declared `UtilsFileProvider`</p>
         * <p>init in UtilsFileProvider</p>
         *
         * @param app application
         */
        fun init(app: Application?) {
            if (app == null) {
                Log.e("Utils", "app is null.")
                return
            }
            // A null argument leaves any stored reference unchanged. A different non-null app
            // replaces the stored one.
            if (Companion.app == null) {
                Companion.app = app
            } else if (Companion.app == app) {
                return
            }
            Companion.app = app
        }
    }

    init {
        throw UnsupportedOperationException("u can't instantiate me...")
    }
}
