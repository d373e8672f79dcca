/*
 * Shows the phone's contacts so the user can pick a number for a call reminder. A background
 * thread fills listData, then posts a message to mHandler, which hands the list to mAdapter on the
 * looper that built the fragment. Picking a number sends [phone, name] to the application model
 * and sets the top bar's right text; the left back button first sends an empty list if the
 * right-hand view is visible. Every exit path navigates to mAddCallReminderFragment.
 */
package com.kr.hsz.watch.ui.call_reminder

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.kr.hsz.watch.R
import com.kr.hsz.watch.adapter.ContactsPhoneAdapter
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.base.BluetoothContacts
import com.kr.hsz.watch.databinding.FragmentSelectPhoneContactsBinding
import com.kr.hsz.watch.untils.ContactsUntil

/**
 * A simple [Fragment] subclass.
 * Use the [SelectPhoneContactsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SelectPhoneContactsFragment : BaseFragment() {
    private var _binding: FragmentSelectPhoneContactsBinding? = null
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only present when the fragment was built through newInstance; otherwise both params stay
        // null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }
    private var listData: List<BluetoothContacts> = arrayListOf()
    @SuppressLint("HandlerLeak")
    private val mHandler = Handler(Looper.myLooper()!!) {
        mAdapter.setList(listData)
        false
    }
    private val mAdapter: ContactsPhoneAdapter by lazy {
        ContactsPhoneAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_select_phone_contacts,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.top.tvTitle.text = "选择电话号码"
        binding.top.ivLeft.setImageResource(R.drawable.left_back_black)

        binding.recyclerViewContacts.apply {
            adapter = mAdapter
        }

        // The contacts query runs off the UI thread; the adapter reads listData only after the
        // message arrives, so it gets the loaded list rather than the empty default.
        Thread {
            //获取所有的联系人
            listData = ContactsUntil.getAllContacts(requireActivity())
            val message = Message.obtain()
            mHandler.sendMessage(message)
        }.start()

        binding.top.setTopRightBack {
            goBackNull()
        }

        mAdapter.setChildItemClick(object : ContactsPhoneAdapter.ChildItemClick {
            override fun phoneCallBack(phone: String, name: String) {
                //返回所存储的号码和名字返回
                binding.top.setRightText("确定")
                // The list's order is fixed: index 0 holds the phone number, index 1 the name.
                val strList = arrayListOf<String>()
                strList.add(phone)
                strList.add(name)
                mainActivity.applicationModel!!.phoneFromContacts(strList)
            }
        })
        binding.top.setTopLeftBack {
            // An empty list is sent only when the right-hand view is showing; otherwise nothing is
            // sent before leaving.
            if (binding.top.viewTopRight.isVisible) {
                val strList = arrayListOf<String>()
                mainActivity.applicationModel!!.phoneFromContacts(strList)
            }
            goBackNull()
        }
    }

    /**
     * Returns true after navigating away.
     */
    override fun onBackPressed(): Boolean {
        goBackNull()
        return true
    }

    private fun goBackNull() {
        mainActivity.navController.navigate(R.id.mAddCallReminderFragment)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        const val CURRENT_WHITELIST = "from_call_reminder"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SelectPhoneContactsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SelectPhoneContactsFragment().apply {
                // These keys are the ones onCreate reads back into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
