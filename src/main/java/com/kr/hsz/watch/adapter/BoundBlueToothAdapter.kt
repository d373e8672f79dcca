/*
 * Lists BluetoothDevice objects in the item_select_bluetooth layout, one row per device showing
 * its name and hardware address.
 */
package com.kr.hsz.watch.adapter

import android.bluetooth.BluetoothDevice
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kr.hsz.watch.R

class BoundBlueToothAdapter : BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.item_select_bluetooth, null) {

    private var defItem = -1

    override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {
        val tvName: TextView = holder.getView(R.id.tvName)
        val tvMacAddress: TextView = holder.getView(R.id.tvMacAddress)
        // A device with no known name yields null here, which leaves the name view empty while the
        // address still shows.
        tvName.text = item.name
        tvMacAddress.text = item.address
    }

    fun setDefSelect(position: Int) {
        defItem = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }
}
