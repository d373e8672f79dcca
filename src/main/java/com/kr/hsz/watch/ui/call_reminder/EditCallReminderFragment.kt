/*
 * Shows an existing whitelist entry, read from the arguments under CURRENT_WHITELIST, with its
 * phone number locked, and lets the user change its shock level and shock count through two
 * dialogs. Each dialog callback updates both the on-screen label and the shockLevel or shockTimes
 * field. The save button copies those fields and a new timestamp into the same entry object,
 * passes it to the activity's whitelist and application models, and shows a message whose
 * dismissal navigates back. Every exit path goes through goBackNull.
 */
package com.kr.hsz.watch.ui.call_reminder

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.kr.hsz.dialog.OnDismiss
import com.kr.hsz.log.HLog
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.databinding.FragmentEditCallReminderBinding
import com.kr.hsz.watch.db.WhiteListBean
import com.kr.hsz.watch.dialog.SelectShockLevelDialog
import com.kr.hsz.watch.dialog.SelectShockTimesCallDialog
import com.kr.hsz.watch.untils.TimeUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

class EditCallReminderFragment : BaseFragment() {
    private var _binding: FragmentEditCallReminderBinding? = null
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var currentWhiteListBean: WhiteListBean? = null
    private var shockLevel = 3 // 震动强度参数
    private var shockTimes = 10 // 震动次数参数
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
    ): View {
        // Inflate the layout for this fragment
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_call_reminder,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.top.ivLeft.setImageResource(R.drawable.left_back_black)
        binding.top.tvTitle.text = "修改白名单"
        currentWhiteListBean = requireArguments().getParcelable(CURRENT_WHITELIST)
        // Copies the stored values so saving without opening a dialog writes back the same level
        // and count.
        currentWhiteListBean?.let { shockLevel = it.level; shockTimes = it.shockTimes }
        binding.editPhone.setText(currentWhiteListBean?.phone)
        // The level is stored in tens and shown as a percentage by appending "0", so level 3
        // displays "30%".
        binding.tvShockLevel.text = "${currentWhiteListBean?.level}0%"
        binding.tvShockTime.text = "${currentWhiteListBean?.shockTimes}"
        // The phone number is shown but cannot be typed into. Only level and count are editable
        // here.
        setEditCanEdit(binding.editPhone, false)
        binding.top.setTopLeftBack {
            goBackNull()
        }
        binding.viewShockLevel.setOnClickListener {
            // Strips the "%" so the dialog receives the bare number, for example "30" from "30%".
            val level = binding.tvShockLevel.text.toString().replace("%", "")
            HLog.e("轻度", level)
            val selectShockLevelDialog = SelectShockLevelDialog.newInstance(level)
            selectShockLevelDialog.setOnDismiss(object : OnDismiss {
                override fun dismissCallBack(backObject: Any?) {
                    // The dialog returns a percentage string, which is converted back to the
                    // stored tens scale, so "50" becomes 5.
                    val intLevel = (backObject as String).toInt() / 10
                    binding.tvShockLevel.text = "${backObject}%"
                    shockLevel = intLevel
                }
            })
            selectShockLevelDialog.show(childFragmentManager, "SelectShockLevelDialog")
        }
        binding.viewShockTime.setOnClickListener {
            val times = binding.tvShockTime.text.toString()
            HLog.e("次数", times)
            val selectShockTimesDialog = SelectShockTimesCallDialog.newInstance(times)
            selectShockTimesDialog.setOnDismiss {
                val strTimes = it as String
                binding.tvShockTime.text = it
                // If the returned text is not a number, the count falls back to 10 while the label
                // still shows the raw text.
                var intTimes = 10
                try {
                    intTimes = strTimes.toInt()
                } catch (_: Exception) {

                }
                shockTimes = intTimes
            }
            selectShockTimesDialog.show(childFragmentManager, "SelectShockTimesCallDialog")
        }
        binding.btnEditWhitelist.setOnClickListener {
            val input_phone_num = binding.editPhone.text.toString()
            // whiteListBean is currentWhiteListBean itself, so these assignments change the
            // received entry object in place before it is handed on.
            whiteListBean.id = currentWhiteListBean?.id!!
            whiteListBean.phone = input_phone_num
            whiteListBean.level = shockLevel
            whiteListBean.shockTimes = shockTimes
            // Saving replaces the entry's createTime with the current time.
            whiteListBean.createTime = TimeUtils.getTimeSlash()
            mainActivity.whiteListModel?.updateWhitelist(whiteListBean)
            mainActivity.hideSoftInput()
            mainActivity.applicationModel?.whiteListBeanUpdate(whiteListBean)
            // Navigation happens only after the success message is dismissed.
            mainActivity.showMsg("修改成功", object :  OnDismiss{
                override fun dismissCallBack(backObject: Any?) {
                    goBackNull()
                }
            })
        }
    }

    private fun isPhoneNum(phoneNumStr: String): Boolean {
        val p: Pattern = Pattern.compile("[0-9]{11}")
        val m: Matcher = p.matcher(phoneNumStr)
        return m.find()
    }

    private val whiteListBean get() = currentWhiteListBean!!
    override fun onBackPressed(): Boolean {
        goBackNull()
        return true
    }

    /**
     * Passes an empty list to phoneFromContacts before returning to the reminder list. The back
     * arrow, the system back key and a successful save all come here.
     */
    internal fun goBackNull() {
        val strList = arrayListOf<String>()
        mainActivity.applicationModel!!.phoneFromContacts(strList)
        mainActivity.navController.navigate(R.id.mCalReminderFragment)
    }

    /**
     * With mode false the field takes no focus and no long press, and TYPE_NULL keeps a text
     * keyboard from being tied to it. With mode true it accepts phone-style input.
     */
    private fun setEditCanEdit(editText: EditText, mode: Boolean) {
        editText.isFocusable = mode
        editText.isFocusableInTouchMode = mode
        editText.isLongClickable = mode
        editText.inputType = if (mode) InputType.TYPE_CLASS_PHONE else InputType.TYPE_NULL
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Argument key under which the caller must put the WhiteListBean parcelable. The save
         * button needs it to be present.
         */
        const val CURRENT_WHITELIST = "from_call_reminder"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment EditCallReminderFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EditCallReminderFragment().apply {
                // Stores both strings in the arguments. onCreate reads them back into param1 and
                // param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
