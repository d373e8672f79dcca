/*
 * Runs screen-time rule operations against DbRepository on viewModelScope. Each operation has a
 * launcher that calls the repository and sets the outcome on its own private MutableLiveData, plus
 * a getter that exposes that LiveData to observers. For repository queries, only the first list
 * emitted by the returned flow is used. The nested factory builds the model around one repository
 * instance.
 */
package com.kr.hsz.watch.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ScreenTimeModel(private val dbRepository: DbRepository) : ViewModel() {


    //插入使用时间规则
    private var insertScreenTime: MutableLiveData<Long> = MutableLiveData(0L)
    fun insertScreenTime(): LiveData<Long> = insertScreenTime
    /**
     * Looks up rules with the same create_time before inserting. A non-empty list sets -1 and
     * skips the insert; otherwise the value returned by insertScreenTime is set.
     */
    fun insertScreenTime(mScreenTimeBean: ScreenTimeBean) = viewModelScope.launch {
        val data = dbRepository.findScreenTime(mScreenTimeBean.create_time)?.first()
        if (data!!.isNotEmpty()) {
            insertScreenTime.value = -1 //代表操作已存在，不需要去插入
        } else {
            val mScreen = dbRepository.insertScreenTime(mScreenTimeBean)
            insertScreenTime.value = mScreen
        }

    }

    //删除所有的使用时间规则，成功后通知
    private var deleteAllScreenTimeBean: MutableLiveData<Boolean> = MutableLiveData(false)
    fun deleteAllScreenTimeBean(): LiveData<Boolean> = deleteAllScreenTimeBean
    /**
     * The flag is set to true only after deleteAllScreenTime returns, and nothing here sets it
     * back to false.
     */
    fun getDeleteAllScreenTimeBean() = viewModelScope.launch {
        dbRepository.deleteAllScreenTime()
        deleteAllScreenTimeBean.value = true
    }


    private var deleteScreenTime: MutableLiveData<Boolean> = MutableLiveData(false)
    fun deleteScreenTime(): LiveData<Boolean> = deleteScreenTime

    /**
     * Sets true after the repository delete completes, so a repeated call gives the same value
     * again.
     */
    fun deleteScreenTime(mScreenTimeBean: ScreenTimeBean) = viewModelScope.launch {
        dbRepository.deleteScreenTime(mScreenTimeBean)
        deleteScreenTime.value = true
    }

    //查询此时间段是否设置过使用规则
    private var findScreenTime: MutableLiveData<List<ScreenTimeBean>> =
        MutableLiveData(arrayListOf())

    fun getScreenTimeBean(): LiveData<List<ScreenTimeBean>> = findScreenTime
    /**
     * Replaces the observed list, which starts empty, with the first list the flow emits for
     * createTime.
     */
    fun findScreenTime(createTime: String) = viewModelScope.launch {
        val mData = dbRepository.findScreenTime(createTime)?.first()
        if (findScreenTime != null) {
            findScreenTime.value = mData!!
        }
    }

    //更新使用时间规则
    private var updateScreenTime: MutableLiveData<Int> = MutableLiveData(0)
    fun updateScreenTime(): LiveData<Int> = updateScreenTime
    /**
     * Sets whatever Int the repository update returns; the observed value is 0 before any update.
     */
    fun updateScreenTime(mScreenTimeBean: ScreenTimeBean) = viewModelScope.launch {
        val mData = dbRepository.updateScreenTime(mScreenTimeBean)
        updateScreenTime.value = mData
    }

    //查询此时间的使用时间记录
    private var findScreenUseTime: MutableLiveData<List<ScreenTimeBean>> =
        MutableLiveData(arrayListOf())

    fun findScreenUseTime(): LiveData<List<ScreenTimeBean>> = findScreenUseTime
    /**
     * If the repository returns a null flow, the safe call sets null as the observed value.
     */
    fun findScreenUseTime(createTime: String) = viewModelScope.launch {
        val mData = dbRepository.findScreenUseTime(createTime)
        if (findScreenUseTime != null) {
            findScreenUseTime.value = mData?.first()
        }
    }

    //查找所有使用时间规则
    private var _getAllScreenTime: MutableLiveData<List<ScreenTimeBean>> =
        MutableLiveData(arrayListOf())

    fun findAllScreenTime(): LiveData<List<ScreenTimeBean>> = _getAllScreenTime
    /**
     * Takes a single snapshot of all rules; later database changes are not pushed until this is
     * called again.
     */
    fun getAllScreenTime() = viewModelScope.launch {
        val mData = dbRepository.getAllScreenTime()?.first()
        if (_getAllScreenTime != null) {
            _getAllScreenTime.value = mData!!
        }
    }

    class ViewModeFactory(
        private val dbRepository: DbRepository
    ) :
        ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a ScreenTimeModel with an unchecked cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ScreenTimeModel(dbRepository) as T
        }
    }
}
