package com.kr.hsz.watch.ui.call_reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.kr.hsz.dialog.OnDismiss
import com.kr.hsz.log.HLog
import com.kr.hsz.watch.R
import com.kr.hsz.watch.adapter.WhiteListDeleteAdapter
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.databinding.FragmentDeleteCallReminderBinding
import com.kr.hsz.watch.db.WhiteListBean
import com.kr.hsz.watch.untils.TimeUtils

/**
 * @Description:删除提醒电话
 */
class DeleteReminderFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Adapter that shows the rows in delete mode; it is created in onViewCreated, so touching it
     * earlier throws.
     */
    private lateinit var mWhiteListAdapter:WhiteListDeleteAdapter
    private var mWhiteList:ArrayList<WhiteListBean> = arrayListOf()
    /**
     * Index into the adapter's data for the single row to delete; -1 means no row is selected. It
     * is first read from the arguments, then changed by item clicks, deletion and deselect-all.
     */
    private var mCurrentWhiteListPosition=0
    /**
     * When true, the delete button removes the whole whitelist instead of one row.
     */
    private var hasAllCheck=false
    /**
     * Only the param1 and param2 keys written by newInstance are read here; the list and position
     * keys are read later, in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    private var _binding: FragmentDeleteCallReminderBinding? = null

    // This property is only valid after onCreateView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_delete_call_reminder, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both keys must be in the arguments. A missing position or a non-Int value makes this
        // cast throw, and newInstance does not put these keys.
        mCurrentWhiteListPosition= requireArguments()[CURRENT_WHITELIST_POSITION] as Int
        mWhiteList= requireArguments()[LIST_WHITELIST] as ArrayList<WhiteListBean>
        mWhiteListAdapter= WhiteListDeleteAdapter()
        binding.recyclerViewCall.adapter=mWhiteListAdapter
        // Sets isEdit on each bean of the passed list in place, then hands the adapter a new list
        // that holds those same objects.
        mWhiteListAdapter.setList(changeListToEdit(mWhiteList,true))
        mWhiteListAdapter.setDefSelect(mCurrentWhiteListPosition)
        binding.tvDelete.alpha=1.0f
        binding.ivDelete.setImageResource(R.drawable.delete_bottom_reminder_check)
        // A list with exactly one entry opens with everything selected. It takes the same steps as
        // the select-all branch of the all-check click, so a single press deletes everything.
        if (mWhiteList.size==1){
            binding.tvAllCheck.text="取消全选"
            binding.tvDelete.alpha=1.0f
            binding.top.text="已选择 ${mWhiteListAdapter.data.size} 项"
            binding.ivDelete.setImageResource(R.drawable.delete_bottom_reminder_check)
            mWhiteListAdapter.setEditAll(true)
            mWhiteListAdapter.setList(changeListToEdit(true))
            hasAllCheck=true
            binding.ivAllCheck.setImageResource(R.drawable.all_check_bottom_reminder_check)

        }else{
            binding.top.text="已选择 1 项"
        }
        binding.top.setTopLeftBack {
            goBack()
        }
        //删除
        binding.viewDelete.setOnClickListener {
            // The label's alpha acts as the enabled flag. Only exactly 1.0f allows deletion, and
            // the deselect-all branch sets it to 0.5f.
            if (binding.tvDelete.alpha==1.0f){
                if (hasAllCheck){
                    //全部删除
                    mainActivity.whiteListModel?.getDeleteAllWhiteList()
                    HLog.e("TAG_TEMP","删除")
                    goBack()
                }else{
                    //如果不等于-1 证明有选中的item可以删除
                    if (mCurrentWhiteListPosition!=-1){
                        //删除
                        mainActivity.whiteListModel?.deleteWhite(mWhiteListAdapter.data[mCurrentWhiteListPosition])
                        // The row is looked up before the index is reset. Setting -1 afterwards
                        // stops a second press from reusing an index that now points at a
                        // different row or past the end.
                        mWhiteListAdapter.remove(mWhiteListAdapter.data[mCurrentWhiteListPosition])
                        mCurrentWhiteListPosition=-1
                        binding.top.text="未选择"

                    }
                }
            }
        }
        //全选
        binding.viewAllCheck.setOnClickListener{
            if (!hasAllCheck){
                //如果没有全选 点击之后进行选中操作
                binding.tvAllCheck.text="取消全选"
                binding.tvDelete.alpha=1.0f
                binding.top.text="已选择 ${mWhiteListAdapter.data.size} 项"
                binding.ivDelete.setImageResource(R.drawable.delete_bottom_reminder_check)
                mWhiteListAdapter.setEditAll(true)
                // Rebuilds the list from the adapter's current data with isEdit still true.
                mWhiteListAdapter.setList(changeListToEdit(true))
                hasAllCheck=true
                binding.ivAllCheck.setImageResource(R.drawable.all_check_bottom_reminder_check)

            }else{
                //如果已经全选 点击之后进行反选
                binding.tvAllCheck.text="全选"
                // Dims the label so the delete listener ignores presses until an item is clicked
                // again.
                binding.tvDelete.alpha=0.5f
                mCurrentWhiteListPosition=-1
                binding.top.text="未选择"
                binding.ivDelete.setImageResource(R.drawable.delete_bottom_reminder_uncheck)
                mWhiteListAdapter.setDefSelect(-1)
                mWhiteListAdapter.setEditAll(false)
                // Passes true again, so rows stay in edit mode. Only setEditAll(false) and
                // setDefSelect(-1) change the selection.
                mWhiteListAdapter.setList(changeListToEdit(true))
                hasAllCheck=false
                binding.ivAllCheck.setImageResource(R.drawable.all_check_bottom_reminder_uncheck)

            }
        }
        // Clicking a row makes it the single delete target and turns the delete button back on by
        // restoring alpha 1.0f.
        mWhiteListAdapter.setOnItemClickListener { adapter, view, position ->
            //选中
            mCurrentWhiteListPosition=position
            mWhiteListAdapter.setDefSelect(mCurrentWhiteListPosition)
            binding.tvDelete.alpha=1.0f
            binding.ivDelete.setImageResource(R.drawable.delete_bottom_reminder_check)
        }

        //长按事件
        mWhiteListAdapter.setOnItemLongClickListener { adapter, v, position ->
            val entity = adapter.data[position] as WhiteListBean
            // The long press stamps the entry with the current time before saving.
            entity.createTime = TimeUtils.getTimeSlash()
            val txt: String
            // A value of 0 becomes 1, and any other value becomes 0. For example, 1 becomes 0, and
            // 2 also becomes 0.
            if (entity.canReminder == 0) {
                entity.canReminder = 1
                txt = "不允许该电话电击提醒"
            } else {
                entity.canReminder = 0
                txt = "允许该电话电击提醒"
            }
            // The same changed bean goes to both the whitelist model and the application model.
            mainActivity.whiteListModel?.updateWhitelist(entity)
            mainActivity.applicationModel?.whiteListBeanUpdate(entity)
            // The whitelist is reloaded only after the message is dismissed.
            mainActivity.showMsg(txt, OnDismiss {
                mainActivity.whiteListModel?.findAllWhitelist()
            })
            // Returning true consumes the long press, so the item click listener does not also
            // fire.
            true
        }
    }

    /**
     * Each bean is changed in place, not copied. Adding at index in forEachIndexed is the same as
     * appending, since the index always equals the current size.
     */
    private fun changeListToEdit(mWhiteList:List<WhiteListBean>,check:Boolean): MutableList<WhiteListBean> {
        val list = mutableListOf<WhiteListBean>()
        mWhiteList.forEachIndexed { index, it ->
            val bean = it
            bean.isEdit = check
            list.add(index, bean)

        }
        return list
    }
    /**
     * Same as the overload above, but it reads the adapter's current data, so rows deleted earlier
     * are left out.
     */
    private fun changeListToEdit(check:Boolean): MutableList<WhiteListBean> {
        val list = mutableListOf<WhiteListBean>()
        val mWhiteList=mWhiteListAdapter.data
        mWhiteList.forEachIndexed { index, it ->
            val bean = it
            bean.isEdit = check
            list.add(index, bean)

        }
        return list
    }

    /**
     * Returning true after navigating reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        goBack()
        return true
    }
    private fun goBack(){
       // Navigates forward to the reminder list destination by its id instead of popping this
       // fragment off the back stack.
       mainActivity.navController.navigate(R.id.mCalReminderFragment)
        HLog.e("TAG_TEMP","删除返回")
    }
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DeleteReminderFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DeleteReminderFragment().apply {
                // Only param1 and param2 are stored here. The position and list keys must be added
                // to the arguments separately before the view is created.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        /**
         * Argument key for the index of the row selected when the screen opens; it is read as an
         * Int.
         */
        const val CURRENT_WHITELIST_POSITION="position"
        /**
         * Argument key for the ArrayList of WhiteListBean shown for deletion.
         */
        const val LIST_WHITELIST="list_call_reminder"
    }
}
