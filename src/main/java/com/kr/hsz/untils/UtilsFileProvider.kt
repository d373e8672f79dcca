/*
 * Passes the application context to Utils.init when the provider is created, and always reports
 * success.
 */
package com.kr.hsz.untils

import android.app.Application

import androidx.core.content.FileProvider

class UtilsFileProvider : FileProvider() {
    override fun onCreate(): Boolean {
        Utils.init(context?.applicationContext as Application?)
        return true
    }
}
