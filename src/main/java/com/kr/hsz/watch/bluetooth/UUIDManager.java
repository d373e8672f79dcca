/*
 * Holds the UUID strings BluetoothTool uses to find the service, characteristics and notification
 * descriptor. The write, read and notify entries share one value.
 */
package com.kr.hsz.watch.bluetooth;

/**
 * 该类保存蓝牙通信所需要用到的UUID
 */

public class UUIDManager {
    public static final String SERVICE_UUID = "0000ff01-0000-1000-8000-00805f9b34fb";
    public static final String WRITE_UUID = "0000ff02-0000-1000-8000-00805f9b34fb";
    public static final String READ_UUID = "0000ff02-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_UUID = "0000ff02-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_DESCRIPTOR = "00002902-0000-1000-8000-00805f9b34fb";


}
