/*
 * Holds one placeholder label string in LiveData, which it exposes read-only for a fragment to
 * observe.
 */
package com.kr.hsz.watch.ui.screen_use_time

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DashboardViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    val text: LiveData<String> = _text
}
