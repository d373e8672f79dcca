/*
 * Shows a form for adding one phone number to the white list, with a vibration level and a
 * vibration count, then stores it through the activity's white-list model. The number and remark
 * name come either from a contacts picker or from typing. A picked contact arrives through the
 * application model's phoneFromContacts LiveData. The switch chooses between the two modes by
 * toggling getPhoneNumFromContacts and the edit fields' input types. Pressing add fills the shared
 * whiteListBean and calls insertWhiteBefore, whose observed result either reports a duplicate or
 * inserts the bean and offers to add another.
 */
package com.kr.hsz.watch.ui.call_reminder

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.kr.hsz.dialog.OnDismiss
import com.kr.hsz.log.HLog
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.databinding.FragmentAddCallReminderBinding
import com.kr.hsz.watch.db.WhiteListBean
import com.kr.hsz.watch.dialog.SelectShockLevelDialog
import com.kr.hsz.watch.dialog.SelectShockTimesCallDialog
import com.kr.hsz.watch.untils.TimeUtils
import java.util.ArrayList
import java.util.regex.Pattern

class AddCallReminderFragment : BaseFragment() {

    /**
     * Filled in onCreate from the arguments that newInstance writes under ARG_PARAM1 and
     * ARG_PARAM2.
     */
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentAddCallReminderBinding? = null
    /**
     * Non-null accessor for the view binding; it throws if used before onCreateView assigns
     * _binding.
     */
    private val binding get() = _binding!!

    // 震动等级,默认3
    var shockLevel = 3

    // 震动次数,默认 10 次
    private var shockTimes = 10

    /**
     * One bean is reused for every add: the add button overwrites its fields in place, and an
     * empty phone on it tells the insert observer to do nothing.
     */
    val whiteListBean = WhiteListBean()

    // 是否从 通讯录 中选择号码
    var getPhoneNumFromContacts = true

    /**
     * Routes back through goBackNull and returns true, reporting the press as handled.
     */
    override fun onBackPressed(): Boolean {
        goBackNull()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToRoot false; the root is returned for the framework to attach.
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_add_call_reminder, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.top.ivLeft.setImageResource(R.drawable.left_back_black)

        // The phone field stays enabled so its text shows normally, while setEditCanEdit below
        // keeps it from taking focus or keyboard input in contacts mode.
        binding.editPhone.isEnabled = true

        binding.top.tvTitle.text = "添加白名单"
        binding.btnAddWhitelist.text = "添加"
        // 禁止 editName 自己获取焦点
        setEditCanEdit(binding.editPhone, false)
        setEditCanEditName(binding.editPhoneName, false)

        // 点击开关,是否从通讯录选择电话号码
        binding.phoneSwitchOn.setOnClickListener {
            // Switching to manual entry: the phone field now accepts phone-class input, and both
            // fields are emptied so a picked contact does not stay behind.
            if (getPhoneNumFromContacts) {
                binding.phoneSwitchOn.setImageResource(R.drawable.icon_switch_off)
                getPhoneNumFromContacts = false

                setEditCanEdit(binding.editPhone, true)
                binding.tvPhoneTitle.text = "请输入电话号码:"
                binding.editPhone.hint = "请输入电话号码"
                binding.editPhone.setText("")
                binding.tvPhoneNameTitle.text = "请输入备注名称:"
                binding.editPhoneName.hint = "请输入备注名称"
                binding.editPhoneName.setText("")
                setEditCanEditName(binding.editPhoneName, true)
            } else {
                // Back to contacts mode: the phone field holds a prompt as its value, which has no
                // digits, so isPhoneNum rejects it if add is pressed before a contact is picked.
                binding.phoneSwitchOn.setImageResource(R.drawable.icon_switch_on)
                getPhoneNumFromContacts = true

                setEditCanEdit(binding.editPhone, false)
                binding.tvPhoneTitle.text = "请选择电话号码:"
                binding.editPhone.setText("请选择电话号码")
                binding.editPhoneName.setText("")
                binding.editPhoneName.hint = ""
                binding.tvPhoneNameTitle.text = "备注名称:"
                mainActivity.hideSoftInput()
                setEditCanEditName(binding.editPhoneName, false)
            }
        }

        // 点击 输入电话号码
        binding.viewPhone.setOnClickListener {
            // In contacts mode the tap opens the picker, and the chosen number comes back later
            // through phoneFromContacts, not as a result of navigate.
            if (getPhoneNumFromContacts) {
                mainActivity.navController.navigate(R.id.mSelectPhoneContactsFragment)
            } else {
                // 强制获取焦点
                showSoftInputFromWindow(binding.editPhone)
            }
        }
        // 点击输入 备注名称
        binding.viewPhoneName.setOnClickListener {
            if (!getPhoneNumFromContacts) {
                showSoftInputFromWindow(binding.editPhoneName)
            }
        }
        // 获取从通讯录选择的电话号码以及对应的名称
        mainActivity.applicationModel!!.phoneFromContacts.observe(viewLifecycleOwner) {
            // The list carries the number at index 0 and the remark name at index 1. An empty
            // list, such as the one goBackNull posts, changes nothing, and an empty number resets
            // both fields to the contacts prompts.
            if (it != null && it.size > 0) {
                if (TextUtils.isEmpty(it[0])) {
                    binding.tvPhoneTitle.text = "请选择电话号码:"
                    binding.editPhone.setText("")
                    binding.tvPhoneNameTitle.text = "备注名称:"
                    binding.editPhoneName.setText("")
                } else {
                    binding.editPhone.setText(it[0])
                    binding.editPhoneName.setText(it[1])
                }
            }
        }
        binding.top.setTopLeftBack {
            goBackNull()
        }
        // 点击选择震动强度
        binding.viewShockLevel.setOnClickListener {
            // The dialog receives the label without its percent sign, e.g. "30%" becomes "30".
            val oldShockLevel: String =
                binding.tvShockLevel.text.toString().replace("%", "")
            HLog.e("轻度", oldShockLevel)
            val dialog: SelectShockLevelDialog = SelectShockLevelDialog.newInstance(oldShockLevel)
            dialog.setOnDismiss(object : OnDismiss {
                override fun dismissCallBack(backObject: Any?) {
                    val newShockLevel = backObject as String
                    // The percent string is stored divided by ten, e.g. "30" gives level 3 while
                    // the label reads "30%".
                    shockLevel = Integer.parseInt(newShockLevel) / 10
                    binding.tvShockLevel.text = "$newShockLevel%"
                }
            })
            dialog.show(
                childFragmentManager,
                "SelectShockLevelDialog"
            )
        }
        // 震动时间
        binding.viewShockTime.setOnClickListener {
            val oldShockTime: String =
                binding.tvShockTime.text.toString()
            val dialog: SelectShockTimesCallDialog = SelectShockTimesCallDialog.newInstance(oldShockTime)
            dialog.setOnDismiss(object : OnDismiss {
                override fun dismissCallBack(backObject: Any?) {
                    val newShockTime = backObject as String
                    binding.tvShockTime.text = newShockTime
                    // A string that toInt cannot parse falls back to the default of 10 vibrations.
                    shockTimes = try {
                        newShockTime.toInt()
                    } catch (e: Exception) {
                        10
                    }
                }
            })
            dialog.show(
                childFragmentManager,
                "SelectShockTimesCallDialog"
            )
        }

        // 点击添加
        binding.btnAddWhitelist.setOnClickListener {

            val phoneNum = binding.editPhone.text.toString()
            val remarkName = binding.editPhoneName.text.toString()
            // 判断号码是否合法
            if (!TextUtils.isEmpty(phoneNum) && isPhoneNum(phoneNum)) {
                // 保存数据到数据库中
                whiteListBean.phone = phoneNum
                // Fields are set only after the number passes validation, and on the shared bean,
                // so the insertWhiteBefore observer reads these same values.
                whiteListBean.level = shockLevel
                whiteListBean.shockTimes = shockTimes
                whiteListBean.userName = remarkName
                // fromContacts is 0 for a picked number and 1 for a typed one.
                if (getPhoneNumFromContacts) {
                    whiteListBean.fromContacts = 0
                } else {
                    whiteListBean.fromContacts = 1
                }
                whiteListBean.createTime = TimeUtils.getTimeSlash()
                // Only starts the duplicate check; the insert itself happens in the observer below
                // once the result is false.
                mainActivity.whiteListModel?.insertWhiteBefore(whiteListBean)
                mainActivity.hideSoftInput()
            } else {
                // The message follows the current mode, since an empty or digit-free number means
                // nothing was picked or typed.
                if (getPhoneNumFromContacts) {
                    mainActivity.showMsg("请选择电话号码")
                } else {
                    mainActivity.showMsg("请输入电话号码")
                }
            }
        }

        // LiveData hands an existing value to a new observer at once, so the empty-phone check at
        // the top is what keeps such a value, or one left from an earlier add, from inserting
        // anything.
        mainActivity.whiteListModel?.insertWhiteBefore!!.observe(viewLifecycleOwner) {

            if (TextUtils.isEmpty(whiteListBean.phone)) {
                return@observe
            }

            // true means the check found the number already stored, so only a message is shown and
            // nothing is inserted.
            if (it) {
                mainActivity.showMsg("此号码已添加")
            } else {
                // 直接添加,,,
                HLog.e("0916", "添加成功,继续添加" + whiteListBean.phone)

                if (TextUtils.isEmpty(whiteListBean.phone)) {
                    return@observe
                }
                // The bean is checked again here, so an insert happens only for a number that
                // still passes isPhoneNum.
                if (!isPhoneNum(whiteListBean.phone!!)) {
                    return@observe
                }
                // 添加到数据库
                mainActivity.whiteListModel?.insertWhite(whiteListBean)
                // 添加到 全局变量中
                mainActivity.applicationModel?.whiteListBeanAdd(whiteListBean)
                mainActivity.showOkCancel("添加成功,继续添加", "确定", "取消",
                    object : OnDismiss {
                        override fun dismissCallBack(backObject: Any?) {
                            // Clearing phone before either choice makes later emissions of the
                            // check result return early instead of inserting again.
                            whiteListBean.phone = ""
                            // The dialog reports the chosen button's text. "确定" keeps the user
                            // here with emptied fields for the current mode, and any other value
                            // leaves through goBackNull.
                            if (backObject as String == "确定") {
                                if (getPhoneNumFromContacts) {
                                    binding.editPhone.hint = "请选择电话号码"
                                    binding.editPhone.setText("")
                                    binding.editPhoneName.hint = "备注名称"
                                    binding.editPhoneName.setText("")
                                } else {
                                    binding.editPhone.hint = "请输入电话号码"
                                    binding.editPhone.setText("")
                                    binding.editPhoneName.hint = "请输入备注名称"
                                    binding.editPhoneName.setText("")
                                }
                            } else {
                                // 其他滞空,在 onBack 中
                                goBackNull()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Focus is turned back on before it is requested, because setEditCanEdit may have made the
     * field unfocusable; the activity then shows the keyboard.
     */
    private fun showSoftInputFromWindow(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        mainActivity.showSoftInput()
    }

    /**
     * find() looks for 3 to 12 consecutive digits anywhere in the string. So "12" fails, "12345"
     * passes, and a longer string that contains such a run also passes.
     */
    private fun isPhoneNum(phoneNumStr: String): Boolean {
        val pattern = Pattern.compile("[0-9]{3,12}")
        val matcher = pattern.matcher(phoneNumStr)
        return matcher.find()
    }

    /**
     * Posting an empty list to phoneFromContacts clears the picked contact, so the size check in
     * this form's observer ignores it next time. Then the keyboard is gone and the app navigates
     * to mCalReminderFragment.
     */
    fun goBackNull() {
        mainActivity.hideSoftInput()
        // 选择电话号码,清空
        val listContacts: MutableList<String> = ArrayList()
        mainActivity.applicationModel!!.phoneFromContacts(listContacts)
        mainActivity.navController.navigate(R.id.mCalReminderFragment)
    }

    /**
     * TYPE_NULL together with no focus keeps the keyboard off the field, so its text changes only
     * from code; mode true allows phone-class input.
     */
    private fun setEditCanEdit(editText: EditText, mode: Boolean) {
        editText.isFocusable = mode
        editText.isFocusableInTouchMode = mode
        editText.isLongClickable = mode
        editText.inputType = if (mode) InputType.TYPE_CLASS_PHONE else InputType.TYPE_NULL
    }

    /**
     * Same switch as setEditCanEdit, but true enables ordinary text input for the remark name.
     */
    private fun setEditCanEditName(editText: EditText, mode: Boolean) {
        editText.isFocusable = mode
        editText.isFocusableInTouchMode = mode
        editText.isLongClickable = mode
        editText.inputType = if (mode) InputType.TYPE_CLASS_TEXT else InputType.TYPE_NULL
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Stores both strings under the keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) = AddCallReminderFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
        }
    }
}
