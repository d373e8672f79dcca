/*
 * Shows scan results in item_scan_bluetooth rows, reading the name and address from the device
 * held inside each BluetoothDeviceWrap.
 */
package com.kr.hsz.watch.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.BluetoothDeviceWrap

class ScanBluetoothAdapter : BaseQuickAdapter<BluetoothDeviceWrap, BaseViewHolder>(R.layout.item_scan_bluetooth, null) {

    private var defItem = -1

    override fun convert(holder: BaseViewHolder, item: BluetoothDeviceWrap) {
        val tvDeviceName: TextView = holder.getView(R.id.tvDeviceName)
        val tvDeviceAddress: TextView = holder.getView(R.id.tvDeviceAddress)
        // The wrapped device may be null, and then the safe calls pass null to both views, leaving
        // them blank. A device with no reported name blanks only the name.
        val bluetooth = item.mBluetoothDevice
        tvDeviceName.text = bluetooth?.name
        tvDeviceAddress.text = bluetooth?.address
    }

    fun setDefSelect(position: Int) {
        defItem = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }
}
