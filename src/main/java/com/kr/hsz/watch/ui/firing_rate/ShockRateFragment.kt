/*
 * Shows a settings screen with three number pickers for strength, rate and length, and keeps each
 * picked value both on screen and in the activity's shared key-value store. Stored values, or
 * defaults of "10", "5" and "5", seed the labels and pickers when the view is created. Picker
 * callbacks overwrite local copies of those values, so the confirm button always encodes the
 * latest picks. On confirm, the values are encoded into one command string and passed to the
 * activity's Bluetooth sender before returning home. If that call throws, the scan screen is shown
 * instead.
 */
package com.kr.hsz.watch.ui.firing_rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.kr.hsz.log.HLog
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.databinding.FragmentShockRateBinding

class ShockRateFragment : BaseFragment() {

    /**
     * Read from the arguments bundle in onCreate, but nothing else in this class uses them.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Set in onCreateView; every access through binding before then throws.
     */
    private var _binding: FragmentShockRateBinding? = null

    // This property is only valid after onCreateView.
    private val binding get() = _binding!!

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
        // Passes attachToRoot as false because the fragment framework adds the returned root to
        // the container itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_shock_rate,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.top.tvTitle.text = "自动放电"
        binding.top.ivLeft.setImageResource(R.drawable.left_back_black)
        binding.top.setRightImageView(R.drawable.confirm)

        binding.top.setTopLeftBack {
            goBack()
        }

        // These are vars because the picker callbacks below capture and reassign them, and the
        // confirm handler reads them later.
        var defaultStrengthStr =
            mainActivity.sPUtils.getString("rate_strength_level", "10")
        var defaultRateStr = mainActivity.sPUtils.getString("rate_rate_level", "5")
        var defaultLengthStr = mainActivity.sPUtils.getString("rate_length_level", "5")

        binding.tvShockLevel.text =
            "${defaultStrengthStr}%"
        binding.tvRateLevel.text = "${defaultRateStr}秒/次"
        binding.tvLengthLevel.text = "${defaultLengthStr}分钟"


        HLog.e("返回", defaultStrengthStr, defaultRateStr, defaultLengthStr)

        binding.mShockLevelNumberPicker.setShockLevelValueCallBack {
            defaultStrengthStr = it
            binding.tvShockLevel.text = "${it}%"
            mainActivity.sPUtils.put("rate_strength_level", it)
        }

        binding.mRateLevelNumberPicker.setShockLevelValueCallBack {
            binding.tvRateLevel.text = "${it}秒/次"
            defaultRateStr = it
            mainActivity.sPUtils.put("rate_rate_level", it)
        }

        binding.mLengthLevelNumberPicker.setShockLevelValueCallBack {
            binding.tvLengthLevel.text = "${it}分钟"
            defaultLengthStr = it
            HLog.e("返回", it)
            mainActivity.sPUtils.put("rate_length_level", it)
        }

        // Moves each picker to the stored or default value so that the pickers match the labels
        // set above.
        binding.mShockLevelNumberPicker.setValueString(defaultStrengthStr)
        binding.mRateLevelNumberPicker.setValueString(defaultRateStr)
        binding.mLengthLevelNumberPicker.setValueString(defaultLengthStr)

        binding.top.setTopRightBack {
            // The argument order differs from the parameter names: length fills minuteStr, rate
            // fills timesStr and strength fills level.
            val str = getRandomStr(defaultLengthStr, defaultRateStr, defaultStrengthStr)
            try {
                // Because of the safe calls, a null tool or sender skips the send but still
                // navigates home.
                mainActivity.bluetoothTool?.bluetoothSendData?.setRantimes(str)
                goBack()
            } catch (e: Exception) {
                mainActivity.navController.navigate(R.id.mScanBluetoothFragment)
            }

        }

    }

    /**
     * With level "10", minuteStr "5" and timesStr "5", the result is "60h=00m=05p=01".
     */
    private fun getRandomStr(minuteStr: String, timesStr: String, level: String): String {
        val stringBuilder = StringBuilder()

        // Drops the last character of level, so "10" becomes "1" and then "01" after padding; a
        // one-character level becomes empty and is padded to "0".
        var levelChild = level.substring(0, level.length - 1)
        levelChild = if (levelChild.length == 1) {
            "0$levelChild"
        } else {
            levelChild
        }

        // Integer division of total seconds by the rate value; 5 minutes at 5 gives 300 / 5 = 60.
        val yuLu = (minuteStr.toLong() * 60) / timesStr.toLong()

        // Caps the count at 99 so it fits the two-digit field.
        val realTime = if (yuLu > 99) {
            99
        } else {
            yuLu
        }

        if (realTime.toString().length == 1) {
            stringBuilder.append("0")
            stringBuilder.append(realTime.toString())
        } else {
            stringBuilder.append(realTime.toString())
        }

        stringBuilder.append("h")

        stringBuilder.append("=")

        // The field after "h=" is always the fixed text "00".
        stringBuilder.append("00")
        stringBuilder.append("m")
        stringBuilder.append("=")

        // Pads only a one-character minute value, so "5" becomes "05" and longer values pass
        // through unchanged.
        if (minuteStr.length == 1) {
            stringBuilder.append("0")
            stringBuilder.append(minuteStr)
        } else {
            stringBuilder.append(minuteStr)
        }

        stringBuilder.append("p")
        stringBuilder.append("=")

        stringBuilder.append(levelChild)
        HLog.e("返回", stringBuilder.toString())
        return stringBuilder.toString()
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
         * @return A new instance of fragment ShockRateFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ShockRateFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Back presses go to the home screen, the same as the title bar's back button.
     */
    override fun onBackPressed(): Boolean {
        goBack()
        return true
    }

    private fun goBack() {
        // Navigates to the home destination instead of popping the back stack.
        mainActivity.navController.navigate(R.id.mHomeFragment)
    }

}
