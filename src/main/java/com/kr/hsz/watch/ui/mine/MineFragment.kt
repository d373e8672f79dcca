/*
 * Shows the user's "Mine" screen. It inflates a data-binding layout and sets the title bar text
 * and colour. It shows the stored device name only when Bluetooth is enabled and the application
 * reports a connection. It wires two rows that open WebViewExplainFragment with a title and an
 * asset key. Pressing back calls mainActivity.loginOut instead of returning to a previous screen.
 */
package com.kr.hsz.watch.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.kr.hsz.watch.KrApplication
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.databinding.FragmentMineBinding

class MineFragment : BaseFragment() {

    /**
     * Holds the binding from onCreateView until onDestroyView. Accessing binding outside that
     * window throws through the !! operator.
     */
    private var _binding: FragmentMineBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mineViewModel =
            ViewModelProvider(this).get(MineViewModel::class.java)

        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mineTop.tvTitle.text = "我的";
        binding.mineTop.tvTitle.setTextColor(Color.parseColor("#323C4A"))
        // Both checks must pass to show a name. If Bluetooth is disabled, or
        // application.connectBluetooth is false, the row shows the not-connected text.
        if (mainActivity.isBluetoothEnable()) {
            val application: KrApplication = mainActivity.application as KrApplication

            if (application.connectBluetooth) {
                // Reads the name saved in sPUtils under the "connect_device" key.
                binding.tvDevice.text = application.sPUtils.getString("connect_device")
            } else {
                binding.tvDevice.text = "未连接手环"
            }
        } else {
            binding.tvDevice.text = "未连接手环"
        }
        binding.viewCommonProblem.setOnClickListener {
            val bundle = Bundle()
            // The keys "web_view_title" and "web_view_content" must match the ones
            // WebViewExplainFragment reads in onViewCreated. The content value is an asset key
            // that TimeUtils.getFromAssets resolves there.
            bundle.putString("web_view_title", "常见问题")
            bundle.putString("web_view_content", "common_problem")
            mainActivity.navController.navigate(R.id.mWebViewExplainFragment, bundle)
        }
        binding.viewPrivacyStatement.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("web_view_title", "隐私声明")
            bundle.putString("web_view_content", "privacy_policy")
            mainActivity.navController.navigate(R.id.mWebViewExplainFragment, bundle)
        }
    }

    override fun onBackPressed(): Boolean {
        // Back on this screen logs out rather than popping the navigation stack, and the method
        // always returns true.
        mainActivity.loginOut()
        return true;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the view hierarchy while the fragment instance itself
        // may live on.
        _binding = null
    }
}
