/*
 * Shows the incoming-call whitelist screen: WhiteListBean entries loaded through the activity's
 * whiteListModel and drawn by WhiteListAdapter. The fragment starts a load with findAllWhitelist
 * and observes allFindWhitelist, so each later reload repaints the list and the empty tip. Tapping
 * a row opens the edit screen, and tapping its delete area opens the delete screen. Long-pressing
 * flips the entry's reminder flag, saves it to both models, and reloads once the message closes.
 * Back and the top-left button both go home.
 */
package com.kr.hsz.watch.ui.call_reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.kr.hsz.dialog.OnDismiss
import com.kr.hsz.log.HLog
import com.kr.hsz.watch.R
import com.kr.hsz.watch.adapter.WhiteListAdapter
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.databinding.FragmentCallReminderBinding
import com.kr.hsz.watch.db.WhiteListBean
import com.kr.hsz.watch.untils.TimeUtils

class CalReminderFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentCallReminderBinding? = null

    /**
     * Throws if read before onCreateView has assigned _binding, so view code must run only after
     * inflation.
     */
    private val binding get() = _binding!!

    private lateinit var mWhiteListAdapter: WhiteListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_call_reminder,
            container, false
        );
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.top.tvTitle.text = "来电提醒"
        binding.top.ivLeft.setImageResource(R.drawable.left_back_black)
        mWhiteListAdapter = WhiteListAdapter()
        // Same destination as onBackPressed, so both exits land on the home screen.
        binding.top.setTopLeftBack {
            mainActivity.navController.navigate(R.id.mHomeFragment)
        }

        binding.ivAddCallReminder.setOnClickListener {
            // The add icon only asks for contact-read permission; any picking after that is
            // handled by the permission observer.
            mainActivity.permissionObserver.requestReadContacts()
        }
        binding.recyclerViewCall.adapter = mWhiteListAdapter
        // The load is started before the observer is attached, so the adapter size logged next
        // reflects the list before this load's result is delivered.
        mainActivity.whiteListModel?.findAllWhitelist();
        HLog.e("TAG_TEMP", "全部=" + mWhiteListAdapter.data.size)
        mainActivity.whiteListModel?.allFindWhitelist?.observe(viewLifecycleOwner) {
            HLog.e("TAG_TEMP", "it=it=" + it.size)
            // An empty result still resets the adapter, so rows from an earlier load disappear
            // when the tip shows.
            if (it == null || it.size == 0) {
                binding.tvEmptyTip.visibility = View.VISIBLE
                mWhiteListAdapter.setList(ArrayList())
            } else {
                binding.tvEmptyTip.visibility = View.GONE
                mWhiteListAdapter.setList(it)
            }

        }
        // Without this registration the adapter does not route taps on the delete view to the
        // child-click listener below.
        mWhiteListAdapter.addChildClickViewIds(R.id.constRightDelete)
        mWhiteListAdapter.setOnItemClickListener { adapter, view, position ->
            val dataList = adapter.getItem(position) as WhiteListBean
            var bundle = Bundle()
            bundle.putParcelable("from_call_reminder", dataList)
            mainActivity.navController.navigate(R.id.mEditCallReminderFragment, bundle)
        }
        mWhiteListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val dataList = adapter.getItem(position) as WhiteListBean
            // The whole current list and the tapped index are passed together, so the delete
            // screen can locate the entry by position.
            val list = adapter.data as ArrayList<WhiteListBean>
            var bundle = Bundle()
            bundle.putInt("position",position)
            bundle.putParcelableArrayList("list_call_reminder",list)
            mainActivity.navController.navigate(R.id.mDeleteReminderFragment, bundle)
        }
        mWhiteListAdapter.setOnItemLongClickListener { adapter, view, position ->
            var content = ""
            val dataList = adapter.getItem(position) as WhiteListBean
            // The toggle also restamps createTime with the current time before saving.
            dataList.createTime = TimeUtils.getTimeSlash()
            // Only 0 counts as disabled: 0 becomes 1, and any other value, such as 1 or 2, becomes
            // 0.
            if (dataList.canReminder == 0) {
                dataList.canReminder = 1
                content = "不允许该电话电击提醒"
            } else {
                dataList.canReminder = 0
                content = "允许该电话电击提醒"
            }
            // The same changed bean goes to whiteListModel and applicationModel, so both hold the
            // new flag.
            mainActivity.whiteListModel?.updateWhitelist(dataList);
            mainActivity.applicationModel?.whiteListBeanUpdate(dataList)
            mainActivity.showMsg(content, object : OnDismiss {
                override fun dismissCallBack(backObject: Any?) {
                    // Reloading after the message closes makes the observer above redraw the list
                    // with the saved value.
                    mainActivity.whiteListModel?.findAllWhitelist()
                }
            })
            // Returning true consumes the long press.
            true
        }
    }

    override fun onBackPressed(): Boolean {
        mainActivity.navController.navigate(R.id.mHomeFragment)
        return true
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
         * @return A new instance of fragment CalReminderFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CalReminderFragment().apply {
                // These keys match the ones onCreate reads back into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
