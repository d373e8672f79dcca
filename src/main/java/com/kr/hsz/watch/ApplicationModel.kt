/*
 * Exposes app-wide events as LiveData. Each private MutableLiveData is written only through its
 * matching method and read through a public LiveData view, so observers cannot push values
 * themselves. Every setter assigns value directly, which LiveData allows only on the main thread,
 * so each must be called from there.
 */
package com.kr.hsz.watch

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.kr.hsz.watch.db.WhiteListBean

/**
 * 全局LiveData
 */
class ApplicationModel(application: Application) : AndroidViewModel(application) {

    /**
     * This holds only the latest value. A new observer immediately receives the last value passed
     * in, not the earlier ones.
     */
    private val _setCallComing = MutableLiveData<Int>()
    val setCallComing: LiveData<Int> = _setCallComing

    fun setCallComing(mCallComing: Int) {
        _setCallComing.value = mCallComing
    }

    private val _screenTimeUse = MutableLiveData<Long>()
    val screenTimeUse: LiveData<Long> = _screenTimeUse

    fun screenTimeUse(mScreenTime: Long) {
        _screenTimeUse.value = mScreenTime
    }

    private val _bluetoothResponse = MutableLiveData<String>()
    val bluetoothResponse: LiveData<String> = _bluetoothResponse

    fun bluetoothResponse(mResponse: String) {
        _bluetoothResponse.value = mResponse
    }

    private val _phonePermission = MutableLiveData<Boolean>()
    val phonePermission: LiveData<Boolean> = _phonePermission

    fun phonePermission(mPhonePermission: Boolean) {
        _phonePermission.value = mPhonePermission
    }

    /**
     * The list is stored by reference. Later changes a caller makes to that same list are visible
     * to observers without a new notification.
     */
    private val _phoneFromContacts = MutableLiveData<List<String>>()
    val phoneFromContacts: LiveData<List<String>> = _phoneFromContacts

    fun phoneFromContacts(mPhoneFromContacts: List<String>) {
        _phoneFromContacts.value = mPhoneFromContacts
    }

    /**
     * Add and update use separate streams, so an observer can tell which action a WhiteListBean
     * came from. Setting the same bean twice still notifies observers again.
     */
    private val _whiteListBeanAdd = MutableLiveData<WhiteListBean>()
    val whiteListBeanAdd: LiveData<WhiteListBean> = _whiteListBeanAdd

    fun whiteListBeanAdd(mWhiteListBean: WhiteListBean) {
        _whiteListBeanAdd.value = mWhiteListBean
    }

    private val _whiteListBeanUpdate = MutableLiveData<WhiteListBean>()
    val whiteListBeanUpdate: LiveData<WhiteListBean> = _whiteListBeanUpdate

    fun whiteListBeanUpdate(mWhiteListBean: WhiteListBean) {
        _whiteListBeanUpdate.value = mWhiteListBean
    }

}
