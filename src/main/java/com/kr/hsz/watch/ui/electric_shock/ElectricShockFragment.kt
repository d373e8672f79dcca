/*
 * Shows a screen for testing a shock level, with a back arrow, a test button and a number picker.
 * The picker's callback keeps a level in shockLevel, and the test button sends that level over the
 * activity's Bluetooth sender. If sending throws, the app goes to the scan screen instead. Both
 * the top-bar back arrow and the system back key go to the home screen.
 */
package com.kr.hsz.watch.ui.electric_shock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.databinding.FragmentElectricShockBinding

class ElectricShockFragment : BaseFragment() {


    private var _binding: FragmentElectricShockBinding? = null

    // This property is only valid after onCreateView.
    private val binding get() = _binding!!

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Stays 1 until the picker first reports a value.
     */
    private var shockLevel = 1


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
        // Inflates without attaching (false), because the returned root is added to the container
        // by the fragment system.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_electric_shock,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.top.ivLeft.setImageResource(R.drawable.left_back_black)

        binding.top.setTopLeftBack {
            goBack()
        }

        binding.btnElectricShockTest.setOnClickListener {
            try {
                // With safe calls, a null bluetoothTool or bluetoothSendData just skips the send
                // without throwing. Only an exception raised along this line reaches the catch.
                mainActivity.bluetoothTool?.bluetoothSendData?.setLight(shockLevel)
            } catch (e: Exception) {
                mainActivity.navController.navigate(R.id.mScanBluetoothFragment)
            }

        }

        binding.mShockLevelNumberPicker.setShockLevelValueCallBack {
            // Integer division turns the picker value into a level: "50" gives 5, and "35" gives
            // 3, dropping the remainder.
            shockLevel = it.toInt() / 10
        }

    }

    private fun goBack() {
        mainActivity.navController.navigate(R.id.mHomeFragment)
    }

    /**
     * Sends the system back key to the same home navigation as the top arrow.
     */
    override fun onBackPressed(): Boolean {
        goBack()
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
         * @return A new instance of fragment ElectricShockFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ElectricShockFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
