/*
 * Finds nearby BLE devices whose names match a fixed pattern, connects to one over GATT, and
 * relays the text it receives as broadcasts. A scan started by startScanBLE feeds
 * BluetoothScanCallback, which adds each new matching device to the application's shared scan list
 * and tells the list listener. A connection started by connectBluetooth then moves through
 * MyBluetoothGattCallback in order: connect, MTU request, service discovery, then enabling
 * notifications. After that, BluetoothSendData can write and incoming values are broadcast. State
 * is shared through KrApplication flags, the application's device list and AppDataKt, which holds
 * the gatt and the connection timestamps. Only a KrApplication context sets up the adapter, scan
 * callback and sender that the public methods use.
 */
package com.kr.hsz.watch.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.kr.hsz.log.HLog;
import com.kr.hsz.watch.AppDataKt;
import com.kr.hsz.watch.KrApplication;
import com.kr.hsz.watch.base.BluetoothDeviceWrap;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BluetoothTool {
    /**
     * Sent by the GATT callback when a connection succeeds or fails. The success broadcast is sent
     * on connect, before services are discovered.
     */
    public final static String CONNECT_SUCCESS_ACTION = "kr.watch.connect_success_action";
    public final static String CONNECT_ERROR_ACTION = "kr.watch.connect_error_action";

    public final static String CONNECT_SUCCESS_ACTION_HOME_FRAGMENT = "kr.watch.connect_success_action_home_fragment";
    public final static String CONNECT_ERROR_ACTION_HOME_FRAGMENT = "kr.watch.connect_error_action_home_fragment";

    /**
     * Carries each received value as a String under CONNECT_RESPONSE_KEY.
     */
    public final static String CONNECT_RESPONSE_ACTION = "kr.watch.connect_response_action";
    public final static String CONNECT_RESPONSE_KEY = "kr.watch.connect_response_key";


    /**
     * The sender only gets its gatt and write characteristic in onServicesDiscovered, so it has
     * nothing to write to before that. It is null if the tool was built with a context that is not
     * a KrApplication.
     */
    public BluetoothSendData getBluetoothSendData() {
        return mBluetoothSendData;
    }

    private BluetoothScanCallback mBluetoothScanCallback;
    private MyBluetoothGattCallback mMyBluetoothGattCallback;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothSendData mBluetoothSendData;
    private Context context;


    private BluetoothScanResultCallBack mBluetoothScanResultCallBack;
    private ScanResultListCallBack mScanResultListCallBack;

    private KrApplication mKrApplication;

    /**
     * The same list object that KrApplication returns, so when startScanBLE clears the
     * application's list it also empties this one.
     */
    private List<BluetoothDeviceWrap> bluetoothDeviceList;

    /**
     * Resolved in onServicesDiscovered. Because the three characteristic UUIDs are equal, all
     * three fields point to the same characteristic.
     */
    private BluetoothGattService bluetoothGattService;
    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic readCharacteristic;
    private BluetoothGattCharacteristic notifyCharacteristic;


    public BluetoothTool(Context context) {
        this.context = context;
        mMyBluetoothGattCallback = new MyBluetoothGattCallback();
        if (context instanceof KrApplication) {
            mKrApplication = (KrApplication) context;
            bluetoothDeviceList = mKrApplication.getScanBluetoothDeviceList();
            init(mKrApplication);
        }
    }

    private void init(Context context) {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mBluetoothScanCallback = new BluetoothScanCallback();
        mBluetoothSendData = new BluetoothSendData();

    }

    /**
     * Uses find rather than matches, so the pattern may appear anywhere in the name. For example
     * "X DIAN-JI-01" matches, while "DIAN-JI-" alone does not, because at least one non-space
     * character must follow. An empty or null name returns false.
     */
    private boolean isBleName(String bleName) {
        if (TextUtils.isEmpty(bleName)) {
            return false;
        }
        Pattern p = Pattern.compile("DIAN-JI-\\S+");
        Matcher m = p.matcher(bleName);
        return m.find();
    }


    /**
     * Devices are compared by MAC address with a linear search. A null or empty list gives false.
     */
    private boolean isInList(BluetoothDevice deviceWrap, List<BluetoothDeviceWrap> list) {
        if (list == null || list.isEmpty()) {
            return false;
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMBluetoothDevice().getAddress().equals(deviceWrap.getAddress())) {
                    return true;
                }
            }
            return false;
        }
    }

    public void setBluetoothScanCallBack(BluetoothScanResultCallBack mBluetoothScanResultCallBack) {
        this.mBluetoothScanResultCallBack = mBluetoothScanResultCallBack;
    }

    public void setScanResultListCallBack(ScanResultListCallBack mScanResultListCallBack) {
        this.mScanResultListCallBack = mScanResultListCallBack;
    }


    /**
     * Bound to the looper of the thread that builds the tool. It is used only to post the delayed
     * scan stop; the callback handles no messages.
     */
    private Handler handler = new Handler(Looper.myLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * A scan starts only when the adapter is STATE_ON. Every other state is logged, the scanning
     * flag is cleared, the list is emptied and the listener receives false.
     */
    public void startScanBLE() {
        boolean start = false;
        int state = mBluetoothAdapter.getState();
        switch (state) {
            case BluetoothAdapter.STATE_OFF:
                HLog.e("TAG_BLUE_SCAN", "STATE_OFF=" + state);
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                HLog.e("TAG_BLUE_SCAN", "STATE_TURNING_ON=" + state);
                break;
            case BluetoothAdapter.STATE_ON:
                HLog.e("TAG_BLUE_SCAN", "STATE_ON=" + state);
                start = true;
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                HLog.e("TAG_BLUE_SCAN", "STATE_TURNING_OFF=" + state);
                break;
            case BluetoothAdapter.STATE_CONNECTING:
                HLog.e("TAG_BLUE_SCAN", "STATE_CONNECTING=" + state);
                break;
            case BluetoothAdapter.STATE_DISCONNECTING:
                HLog.e("TAG_BLUE_SCAN", "STATE_DISCONNECTING=" + state);
                break;
            case BluetoothAdapter.STATE_DISCONNECTED:
                HLog.e("TAG_BLUE_SCAN", "STATE_DISCONNECTED=" + state);
                break;
            default:
                break;
        }
        if (start) {
            /**
             * 约6秒后自动停止搜索（先取消上次搜索的停止）
             */
            handler.removeCallbacksAndMessages(null);
            // Earlier pending stops were removed just above, so calling this again restarts the
            // 6001 ms window instead of letting an old timer end the new scan early.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mKrApplication.setMScanning(false);
                    // 蓝牙已关闭时没有扫描器（getBluetoothLeScanner 为 null）
                    BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
                    if (scanner != null) {
                        scanner.stopScan(mBluetoothScanCallback);
                    }
                    mKrApplication.setScanBluetoothStart(false);
                    if (mBluetoothScanResultCallBack != null) {
                        mBluetoothScanResultCallBack.scanResultCallBack(false);
                    }
                }
            }, 6001);
            // The flag is set and the list cleared before starting, so results from this scan
            // start from an empty list.
            mKrApplication.setMScanning(true);
            mKrApplication.getScanBluetoothDeviceList().clear();
            try {
                mBluetoothAdapter.getBluetoothLeScanner().startScan(buildScanFilters(), buildScanSettings(), mBluetoothScanCallback);
            } catch (Exception e) {
                // Startup failed, so the pending stop is cancelled and the listener below receives
                // false.
                e.printStackTrace();
                //未能开始搜索
                handler.removeCallbacksAndMessages(null);
                mKrApplication.setMScanning(false);
                start = false;
            }
            // The listener receives true only when startScan returned without throwing.
            if (mBluetoothScanResultCallBack != null) {
                mBluetoothScanResultCallBack.scanResultCallBack(start);
            }
        } else {
            mKrApplication.setMScanning(false);
            mKrApplication.setScanBluetoothStart(true);
            mKrApplication.getScanBluetoothDeviceList().clear();
            if (mBluetoothScanResultCallBack != null) {
                mBluetoothScanResultCallBack.scanResultCallBack(false);
            }
        }
    }

    /**
     * The start time is recorded for the connect-duration log. The device is stored so the
     * callback can reconnect on status 133, and the retry counter is reset. autoConnect false asks
     * for a direct connection. One callback instance is shared, so it follows a single device at a
     * time.
     */
    public void connectBluetooth(BluetoothDevice device) {
        AppDataKt.setMConnectTime1(System.currentTimeMillis());
        HLog.e("TAG_BLUE_CONNECT", "开始连接");
        mMyBluetoothGattCallback.setBluetoothDevice(device);
        mMyBluetoothGattCallback.reconnect133 = 0;
        device.connectGatt(mKrApplication, false, mMyBluetoothGattCallback);
    }

    /**
     * The single filter is built with no criteria, so it matches every advertisement. Devices are
     * then narrowed by name in onScanResult.
     */
    private List<ScanFilter> buildScanFilters() {
        List<ScanFilter> scanFilters = new ArrayList<>();
        ScanFilter.Builder builder = new ScanFilter.Builder();
        ParcelUuid serviceUuid = new ParcelUuid(UUID.fromString(UUIDManager.SERVICE_UUID));
        scanFilters.add(builder.build());
        return scanFilters;
    }

    /**
     * Low-latency mode. From API 23, aggressive matching and ALL_MATCHES report every
     * advertisement, so the same device arrives repeatedly and isInList removes the repeats.
     */
    private ScanSettings buildScanSettings() {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
            builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        }
        return builder.build();
    }

    private class BluetoothScanCallback extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // Only the first sighting of an address is kept, together with its RSSI at that
            // moment.
            if (isBleName(result.getDevice().getName())) {
                if (!isInList(result.getDevice(), bluetoothDeviceList)) {
                    HLog.e("TAG_BLUE_SCAN", result.getDevice().getName() + ",callbackType=" + callbackType);
                    BluetoothDeviceWrap bluetoothDeviceWrap = new BluetoothDeviceWrap(result.getDevice(), result.getRssi());
                    bluetoothDeviceList.add(bluetoothDeviceWrap);
                    if (mScanResultListCallBack != null) {
                        mScanResultListCallBack.scanResultListCallBack2(bluetoothDeviceWrap);
                    }
                }
            } else {
                // A non-matching result that arrives while the application's scanning flag is
                // false, for example after the stop timer ran, sends the "bluetooth_connect_false"
                // broadcast.
                if (context instanceof KrApplication) {
                    KrApplication krApplication = (KrApplication) context;
                    if (!krApplication.getMScanning()) {
                        Intent intent = new Intent();
                        intent.setAction("bluetooth_connect_false");
                        krApplication.sendBroadcast(intent);
                    }
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            HLog.e("TAG_BLUE_SCAN", "errorCode=" + errorCode);
        }
    }


    private class MyBluetoothGattCallback extends BluetoothGattCallback {

        private BluetoothDevice mBluetoothDevice;
        //状态133后已重连的次数
        private int reconnect133;

        /**
         * Must be set before connecting, or a status-133 failure cannot reconnect.
         */
        public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
            this.mBluetoothDevice = bluetoothDevice;
        }

        @SuppressLint("NewApi")
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            HLog.e("TAG_BLUE_CONNECT", "status=" + status + ",newState=" + newState);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (BluetoothProfile.STATE_CONNECTED == newState) {
                    AppDataKt.setMConnectTime2(System.currentTimeMillis());
                    reconnect133 = 0;
                    // Kept in this field for closeConnect and disconnect, and in AppDataKt for
                    // code outside this class.
                    mBluetoothGatt = gatt;
                    AppDataKt.setMBluetoothGatt(gatt);
                    sendBluetoothSuccessBroadcast();
                    HLog.e("TAG_BLUE_CONNECT", "连接成功1用时=" + (AppDataKt.getMConnectTime2() - AppDataKt.getMConnectTime1()));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The result arrives in onMtuChanged, which is what starts service
                        // discovery.
                        gatt.requestMtu(215);
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    gatt.close();
                    AppDataKt.setMBluetoothGatt(null);
                    HLog.e("TAG_BLUE_CONNECT", gatt.getDevice().getName() + "连接失败!");
                    sendBluetoothErrorBroadcast();
                }
            } else {
                gatt.close();
                AppDataKt.setMBluetoothGatt(null);
                //133：至多重连3次，之后报告连接失败
                if (status == 133 && reconnect133++ < 3) {
                    if (mBluetoothDevice != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            /**
                             * @param autoConnect Whether to directly connect to the remote device (false) or to
                             * automatically connect as soon as the remote device becomes available (true).
                             * @param callback GATT callback handler that will receive asynchronous callbacks.
                             * @param transport preferred transport for GATT connections to remote dual-mode devices
                             *      {@link BluetoothDevice#TRANSPORT_AUTO} or
                             *      {@link BluetoothDevice#TRANSPORT_BREDR} or {@link
                             *      BluetoothDevice#TRANSPORT_LE}
                             *直接连接
                             */
                            mBluetoothDevice.connectGatt(mKrApplication, false, this, BluetoothDevice.TRANSPORT_LE);
                        } else {
                            // Before API 23 this overload has no transport argument, so the system
                            // chooses the transport.
                            mBluetoothDevice.connectGatt(mKrApplication, false, this);
                        }
                    }
                } else {
                    sendBluetoothErrorBroadcast();
                }
                HLog.e("TAG_BLUE_CONNECT", gatt.getDevice().getName() + "连接失败!onConnectionStateChange=" + status);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                bluetoothGattService = gatt.getService(UUID.fromString(UUIDManager.SERVICE_UUID));

                writeCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString(UUIDManager.WRITE_UUID));
                readCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString(UUIDManager.READ_UUID));
                notifyCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString(UUIDManager.NOTIFY_UUID));
                mBluetoothSendData.setBluetoothGattCharacteristic(writeCharacteristic);
                mBluetoothGatt = gatt;
                mBluetoothSendData.setBluetoothGatt(mBluetoothGatt);
                AppDataKt.setMConnectTime3(System.currentTimeMillis());
                HLog.e("TAG_BLUE_CONNECT", "连接成功2!" + (AppDataKt.getMConnectTime3() - AppDataKt.getMConnectTime2()));
                /**
                 * 注册通知，写入descriptor（只写通知的descriptor：前一个写入未完成时下一个会失败）
                 */
                if (gatt.setCharacteristicNotification(notifyCharacteristic, true)) {
                    // Notify is preferred over indicate when the characteristic supports both. The
                    // descriptor is written in either case.
                    for (BluetoothGattDescriptor descriptor : notifyCharacteristic.getDescriptors()) {
                        if (descriptor != null && descriptor.getUuid().equals(UUID.fromString(UUIDManager.NOTIFY_DESCRIPTOR))) {
                            if ((notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            } else if ((notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                            }
                            gatt.writeDescriptor(descriptor);
                        }
                    }
                }
            } else {
                HLog.e("TAG_BLUE_CONNECT", gatt.getDevice().getName() + "连接失败!onServicesDiscovered");
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            HLog.e("TAG_BLUE_CONNECT", "onMtuChanged" + mtu + "," + status);

            // MTU 请求失败时仍以默认 MTU 发现服务
            gatt.discoverServices();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                byte[] data = characteristic.getValue();
                HLog.e("TAG_BLUE_COMMAND", "发送=" + new String(data));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            byte[] data = characteristic.getValue();
            String dataStr = new String(data);
            HLog.e("TAG_BLUE_COMMAND", "读取=" + dataStr);
            sendBluetoothResponseBroadcast(dataStr);
        }
    }

    /**
     * Exceptions from close are printed and swallowed. The field keeps the closed gatt, so later
     * calls close it again.
     */
    public void closeConnect() {
        if (mBluetoothGatt != null) {
            try {
                mBluetoothGatt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The outcome arrives through onConnectionStateChange, which closes the gatt and sends the
     * error broadcast.
     */
    public void disconnect() {
        HLog.e("TAG_HOME_CONNECT_DIS", "连接--》断开1");
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.discoverServices();
            HLog.e("TAG_HOME_CONNECT_DIS", "连接--》断开2");
        }
    }

    /**
     * Both broadcasts go through the constructor's context and carry no extras.
     */
    private void sendBluetoothSuccessBroadcast() {
        Intent intent = new Intent();
        intent.setAction(CONNECT_SUCCESS_ACTION);
        context.sendBroadcast(intent);
    }

    private void sendBluetoothErrorBroadcast() {
        Intent intent = new Intent();
        intent.setAction(CONNECT_ERROR_ACTION);
        context.sendBroadcast(intent);
    }

    private void sendBluetoothResponseBroadcast(String response) {
        Intent intent = new Intent();
        intent.setAction(CONNECT_RESPONSE_ACTION);
        intent.putExtra(CONNECT_RESPONSE_KEY, response);
        context.sendBroadcast(intent);
    }


    /**
     * Receives true only when a scan actually began. It receives false when the adapter is not on,
     * when starting fails, or when the 6001 ms timer ends the scan.
     */
    public interface BluetoothScanResultCallBack {
        void scanResultCallBack(boolean scanning);
    }

    /**
     * Called once for each newly found address whose name matches.
     */
    public interface ScanResultListCallBack {
        void scanResultListCallBack2(BluetoothDeviceWrap bluetoothDevice);
    }
}
