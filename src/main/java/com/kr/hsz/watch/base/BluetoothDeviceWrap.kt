/*
 * Pairs a BluetoothDevice that may be null with an integer strength value.
 */
package com.kr.hsz.watch.base

import android.bluetooth.BluetoothDevice

data class BluetoothDeviceWrap(
    var mBluetoothDevice: BluetoothDevice? = null,
    var mStrength: Int = 0
) {
    override fun toString(): String {
        // Prints null when no device is set.
        return "BluetoothDeviceWrap(mBluetoothDevice=$mBluetoothDevice, mStrength=$mStrength)"
    }
}
