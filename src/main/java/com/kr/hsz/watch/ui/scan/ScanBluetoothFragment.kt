/*
 * Runs a Bluetooth LE scan screen. On view creation it drops any current connection. If Bluetooth
 * is on, it plays a scale animation while BluetoothTool scans and adds each found device to the
 * adapter. When the animation ends it reads the application's device list: exactly one device is
 * connected automatically, several are left for the user to tap, and none shows an empty state and
 * broadcasts "bluetooth_connect_false". Connecting starts a rotate animation and a 40-second
 * timeout. The flags animationHasStart, bluetoothIsConnecting and mStartAnimationConnect are
 * shared by listeners, callbacks and the timeout to stop repeat scans, double connects and leaving
 * while connecting.
 */
package com.kr.hsz.watch.ui.scan

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.kr.hsz.log.HLog
import com.kr.hsz.watch.KrApplication
import com.kr.hsz.watch.R
import com.kr.hsz.watch.adapter.ScanBluetoothAdapter
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.base.BluetoothDeviceWrap
import com.kr.hsz.watch.bluetooth.BluetoothTool
import com.kr.hsz.watch.databinding.FragmentScanBluetoothBinding

import java.util.ArrayList
import java.util.Collections

class ScanBluetoothFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentScanBluetoothBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private lateinit var mKrApplication: KrApplication

    private lateinit var mScanBluetoothAdapter: ScanBluetoothAdapter

    /**
     * Loaded on first use, so it needs the fragment to be attached. Cancelling it after it has
     * started still runs onAnimationEnd, so a tap or a stopped scan ends the scan phase early.
     */
    private val mAnimation by lazy {
        AnimationUtils.loadAnimation(requireContext(),
            R.anim.scan_scale_animation)
    }

    /**
     * The callback returns false, so messages get normal handling. The handler is used only for
     * the connect timeout, and it needs a Looper on the thread that constructs the fragment.
     */
    private val handler = Handler(Looper.myLooper()!!) {
        return@Handler false
    }
    private var animationHasStart = false
    private var bluetoothIsConnecting = false

    private var mAnimationConnectRotate: Animation? = null
    private var mStartAnimationConnect = false

    /**
     * Starts empty, and onAnimationEnd replaces it with the application's scanBluetoothDeviceList.
     */
    private var list: List<BluetoothDeviceWrap> = ArrayList()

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
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_bluetooth, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mKrApplication = mainActivity.application as KrApplication

        // Exceptions from disconnect are swallowed so the screen still opens when there is nothing
        // to disconnect.
        try {
            mainActivity.bluetoothTool?.disconnect()
        } catch (e: Exception) {
        }
        mAnimationConnectRotate = AnimationUtils.loadAnimation(requireContext(),
            R.anim.connect_bluetooth_rotate_animation)
        binding.top.ivLeft.setImageResource(R.drawable.left_back_black)
        // The back button navigates home only while no connection attempt is in progress.
        binding.top.setTopLeftBack {
            if (!bluetoothIsConnecting) {
                mainActivity.navController.navigate(R.id.mHomeFragment)
            } else {
                Toast.makeText(requireContext(), "蓝牙连接中,请稍后!", Toast.LENGTH_LONG).show()
            }
        }

        mScanBluetoothAdapter = ScanBluetoothAdapter()
        binding.recyclerViewBluetooth.adapter = mScanBluetoothAdapter
        mScanBluetoothAdapter.setList(list)
        // Taps are ignored while the connect rotate animation runs. A tap marks the screen as
        // connecting before it cancels mAnimation, so the onAnimationEnd fired by the cancel skips
        // the single-device auto-connect.
        mScanBluetoothAdapter.setOnItemClickListener { adapter, itemView, position ->
            if (!mStartAnimationConnect) {
                bluetoothIsConnecting = true
                val item = adapter.data[position] as BluetoothDeviceWrap
                mainActivity.bluetoothTool!!.connectBluetooth(item.mBluetoothDevice)

                binding.ivScan4.setImageResource(R.drawable.scan_in)
                binding.tvScanStatus.text = "蓝牙连接中..."
                mKrApplication.sPUtils.put("connect_device", item.mBluetoothDevice?.name)
                connectAnim()
                mAnimation.cancel()
            }
        }

        // The rescan click listener is installed only in the enabled branch, so a screen opened
        // with Bluetooth off cannot rescan from constAnimation.
        if (!mainActivity.isBluetoothEnable()) {
            mainActivity.showMsg("请开启蓝牙")
        } else {
            startAnim()
            manualScan()
        }
    }

    private fun manualScan() {
        // A click rescans only when Bluetooth is on, no connection is in progress and no scan
        // animation is running. It always attempts a disconnect first.
        binding.constAnimation.setOnClickListener {
            if (!mainActivity.isBluetoothEnable()) {
                mainActivity.showMsg("请开启蓝牙")
                return@setOnClickListener
            }
            try {
                mainActivity.bluetoothTool?.disconnect()
            } catch (e: Exception) {
            }
            if (!bluetoothIsConnecting && !animationHasStart) {
                startAnim()
            }
        }
    }

    /**
     * When Bluetooth is off, neither the timeout nor the rotate animation is started. Removing
     * pending messages first keeps at most one timeout queued, so a second call restarts the 40000
     * ms countdown from zero.
     */
    private fun connectAnim() {
        if (!mainActivity.isBluetoothEnable()) {
            mainActivity.showMsg("请开启蓝牙")
        } else {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                clearConnectAnim()
                bluetoothIsConnecting = false
                binding.tvScanStatus.text = "连接失败,请重新扫描"
            }, 40000)

            binding.ivScan4.startAnimation(mAnimationConnectRotate!!)
            mStartAnimationConnect = true
        }
    }

    /**
     * Flags are reset only when ivScan4 actually has an animation attached. Otherwise
     * mStartAnimationConnect and bluetoothIsConnecting keep their values.
     */
    private fun clearConnectAnim() {
        if (mAnimationConnectRotate != null && binding.ivScan4.animation != null) {
            binding.ivScan4.clearAnimation()
            mStartAnimationConnect = false
            bluetoothIsConnecting = false
        }
    }


    /**
     * Each call resets the UI, empties the adapter so earlier results disappear, and replaces both
     * BluetoothTool callbacks. startScanBLE runs last, after the callbacks are registered.
     */
    private fun startAnim() {
        binding.ivScan4.setImageResource(R.drawable.scan_in)
        binding.tvScanStatus.text = "正在扫描..."

        binding.constAnimation.startAnimation(mAnimation)
        //先清空
        mScanBluetoothAdapter.setList(ArrayList())

        mAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                animationHasStart = true
            }

            // The adapter shows live results, but this decision uses the application's list. With
            // 1 entry and no connection underway it auto-connects. With 3 entries, or 1 entry
            // while already connecting, it shows the list.
            override fun onAnimationEnd(animation: Animation?) {
                animationHasStart = false
                list = mKrApplication.scanBluetoothDeviceList
                if (list.isNotEmpty()) {
                    if (list.size == 1 && !bluetoothIsConnecting) {
                        binding.tvScanTitle.visibility = View.GONE
                        binding.recyclerViewBluetooth.visibility = View.GONE
                        bluetoothIsConnecting = true
                        // The !! throws if the single entry wraps no device.
                        mainActivity.bluetoothTool?.connectBluetooth(list[0].mBluetoothDevice!!)

                        binding.ivScan4.setImageResource(R.drawable.scan_in)
                        binding.tvScanStatus.text = "蓝牙连接中..."
                        mKrApplication.sPUtils.put("connect_device", list[0].mBluetoothDevice?.name)
                        connectAnim()
                    } else {
                        binding.tvScanTitle.visibility = View.VISIBLE
                        binding.recyclerViewBluetooth.visibility = View.VISIBLE
                        if (!mStartAnimationConnect) {
                            // The completion text is skipped while the connect animation runs, so
                            // the connecting status stays visible.
                            binding.tvScanStatus.text = "本次扫描完成,可点击上面按钮重新扫描"
                        }
                    }
                } else {
                    binding.ivScan4.setImageResource(R.drawable.scan_result)
                    binding.tvScanStatus.text = "未扫描到可用设备，请再次扫描..."

                    binding.tvScanTitle.visibility = View.GONE
                    binding.recyclerViewBluetooth.visibility = View.GONE

                    // Same empty-result broadcast as the null-device callback below.
                    val sendIntent = Intent()
                    sendIntent.action = "bluetooth_connect_false"
                    mainActivity.sendBroadcast(sendIntent)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })


        mainActivity.bluetoothTool?.setBluetoothScanCallBack(object : BluetoothTool.BluetoothScanResultCallBack {
            override fun scanResultCallBack(scan: Boolean) {
                HLog.e("扫描回调", "scan=$scan")
                // A false scan state cancels the animation, which ends the scan phase through
                // onAnimationEnd.
                if (!scan) {
                    mAnimation.cancel()
                }
            }
        })

        mainActivity.bluetoothTool?.setScanResultListCallBack(object : BluetoothTool.ScanResultListCallBack {
            override fun scanResultListCallBack2(bluetoothDevice: BluetoothDeviceWrap?) {
                // A null device is treated as an empty scan result, with the same UI and broadcast
                // as an empty list at animation end.
                if (bluetoothDevice != null) {
                    binding.tvScanTitle.visibility = View.VISIBLE
                    binding.recyclerViewBluetooth.visibility = View.VISIBLE
                    mScanBluetoothAdapter.addData(bluetoothDevice)
                } else {
                    binding.ivScan4.setImageResource(R.drawable.scan_result)
                    binding.tvScanStatus.text = "未扫描到可用设备，请再次扫描..."
                    binding.tvScanTitle.visibility = View.GONE
                    binding.recyclerViewBluetooth.visibility = View.GONE
                    val sendIntent = Intent()
                    sendIntent.action = "bluetooth_connect_false"
                    mainActivity.sendBroadcast(sendIntent)
                }
            }
        })

        mainActivity.bluetoothTool?.startScanBLE()
    }

    /**
     * Sorts the given list in place by descending mStrength and returns the same instance. For
     * example, strengths -70 and -40 end up as -40 first, because o2 - o1 puts larger values
     * first. A null element or null strength throws through !!.
     */
    private fun sortBluetoothList(list: List<BluetoothDeviceWrap>): List<BluetoothDeviceWrap> {
        Collections.sort(list, object : Comparator<BluetoothDeviceWrap?> {
            override fun compare(o1: BluetoothDeviceWrap?, o2: BluetoothDeviceWrap?): Int {
                return o2?.mStrength!! - o1?.mStrength!!
            }
        })
        return list
    }

    override fun onStop() {
        super.onStop()
        // Stops the connect animation and resets the connecting flags when the fragment leaves the
        // screen.
        clearConnectAnim()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null) // 连接超时不再回到已离开的页面
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Packs both strings under the keys that onCreate reads back into param1 and param2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ScanBluetoothFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
