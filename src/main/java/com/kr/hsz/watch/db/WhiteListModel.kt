/*
 * Wraps a whitelist repository for the UI: each trigger method launches a coroutine in
 * viewModelScope, calls the repository, and writes the outcome into a private MutableLiveData that
 * a matching read-only property or getter exposes. Queries that return a flow take only its first
 * emission, so results are one-shot snapshots, not live updates. Callers observe the LiveData and
 * then call the trigger, and the result arrives later. Pending coroutines are cancelled when the
 * model is cleared. The nested factory builds the model on a given repository.
 */
package com.kr.hsz.watch.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.kr.hsz.log.HLog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WhiteListModel(private val dbRepository: DbRepository) : ViewModel() {
    /**
     * Holds the new row id, or -1 when the phone is already listed; it is 0 until the first insert
     * completes.
     */
    private val mutableInsertWhitelistId = MutableLiveData(0L)
    private val mutableInsertWhitelistBefore = MutableLiveData(false)
    private val mutableAllWhitelist = MutableLiveData<List<WhiteListBean>>(ArrayList())
    private val mutableDeleteAllWhitelist = MutableLiveData(false)
    private val mutableDeleteWhitelist = MutableLiveData(false)
    private val mutableFindWhitelist = MutableLiveData<List<WhiteListBean>>(ArrayList())
    private val mutableFindAllWhitelist = MutableLiveData<List<WhiteListBean>>(ArrayList())
    private val mutableUpdateWhitelist = MutableLiveData<Int>(0)


    val insertWhitelistId: LiveData<Long>
        get() = mutableInsertWhitelistId
    val insertWhiteBefore: LiveData<Boolean>
        get() = mutableInsertWhitelistBefore
    /**
     * Only reports whether the phone is already listed; it inserts nothing.
     */
    fun insertWhiteBefore(whiteListBean:WhiteListBean) {
        viewModelScope.launch {
            val it = dbRepository.findWhitelist(whiteListBean.phone)?.first()
            mutableInsertWhitelistBefore.value = it!!.isNotEmpty()
        }
    }



    /**
     * Looks the phone up first so a duplicate is never inserted; for an existing number the id
     * becomes -1 and insertWhitelist is not called.
     */
    fun insertWhite(whiteListBean: WhiteListBean) {
        viewModelScope.launch {
            val it = dbRepository.findWhitelist(whiteListBean.phone)?.first()
            if (it!!.isNotEmpty()){
                mutableInsertWhitelistId.value = -1L
            }else{
                val mphoneId= dbRepository.insertWhitelist(whiteListBean)
                mutableInsertWhitelistId.value = mphoneId
            }

        }
    }

    val allWhitelist: LiveData<List<WhiteListBean>>
        get() = mutableAllWhitelist

    fun getAllWhiteList() {
        viewModelScope.launch {
            val it = dbRepository.getAllWhitelist()?.first()
            mutableAllWhitelist.value = it
        }
    }
    fun deleteAllWhitelist(): LiveData<Boolean> {
        return mutableDeleteAllWhitelist
    }
    fun getDeleteAllWhiteList() {
        viewModelScope.launch {
            dbRepository.deleteAllWhitelist()
            // Set only after the repository call returns, so observers see true once deletion has
            // finished; it is never reset here, and each set notifies observers again.
            mutableDeleteAllWhitelist.value = true
        }
    }

    val deleteWhitelist: LiveData<Boolean>
    get() = mutableDeleteWhitelist

    fun deleteWhite(whiteListBean: WhiteListBean){
        viewModelScope.launch {
            dbRepository.deleteWhitelist(whiteListBean)
            mutableDeleteWhitelist.value = true
            }

    }


    val findWhitelist: LiveData<List<WhiteListBean>>
        get() = mutableFindWhitelist
    fun findWhitelist(phone:String) {
        viewModelScope.launch {
            val it = dbRepository.findWhitelist(phone)?.first()
            HLog.e("eee","it=查找2"+(mutableFindWhitelist==null))
            mutableFindWhitelist?.let { mui->
                mui.value = it!!
            }
        }
    }

    val allFindWhitelist: LiveData<List<WhiteListBean>>
        get() = mutableFindAllWhitelist

    fun findAllWhitelist() {
        viewModelScope.launch {
            // Runs the same query as getAllWhiteList but publishes to a separate LiveData, so
            // observers of one are not notified by calls to the other.
            val it = dbRepository.getAllWhitelist()?.first()
            HLog.e("eee","it=查找2"+(mutableFindAllWhitelist==null))
            mutableFindAllWhitelist?.let { mui->
               mui.value = it!!
            }
        }
    }

    fun updateWhitelist(): LiveData<Int>{
        return mutableUpdateWhitelist
    }
    fun updateWhitelist(mWhiteListBean: WhiteListBean) {
        viewModelScope.launch {
            val it = dbRepository.updateWhitelist(mWhiteListBean)
            // Publishes whatever Int the repository's update call returns.
            mutableUpdateWhitelist.value = it
        }
    }


    /**
     * Creates a WhiteListModel on the given repository whatever class is requested.
     */
    class ViewModeFactory(private val dbRepository: DbRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WhiteListModel(dbRepository) as T
        }
    }
}
