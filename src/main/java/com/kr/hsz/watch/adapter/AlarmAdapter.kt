/*
 * Binds AlarmBean rows into the item_alarm layout. Each row shows the alarm time, a
 * shock-percentage label and an on/off switch icon. The library adapter calls convert on every
 * bind, and the label and icon are picked from fixed string codes on the item.
 */
package com.kr.hsz.watch.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kr.hsz.watch.R
import com.kr.hsz.watch.ui.alarm.AlarmBean

class AlarmAdapter : BaseQuickAdapter<AlarmBean, BaseViewHolder>(R.layout.item_alarm, null) {

    private var defItem = -1

    override fun convert(holder: BaseViewHolder, item: AlarmBean) {
        val tvTime: TextView = holder.getView(R.id.tvTime)
        val tvElectricShockIntensity: TextView = holder.getView(R.id.tvElectricShockIntensity)
        val ivSwitchOnOff: ImageView = holder.getView(R.id.ivSwitchOnOff)
        // Hours and minute are joined with a colon as stored, with no padding or other formatting.
        tvTime.text = "${item.hours}:${item.minute}"
        // Codes "01" to "10" map to 10% through 100% in steps of ten, so "04" shows 40%. A null
        // level or any other code leaves the label as the recycled view last had it.
        item.shockLevel?.let {
            when (it) {
                "01" -> {
                    tvElectricShockIntensity.text = "电击10%"
                }
                "02" -> {
                    tvElectricShockIntensity.text = "电击20%"
                }
                "03" -> {
                    tvElectricShockIntensity.text = "电击30%"
                }
                "04" -> {
                    tvElectricShockIntensity.text = "电击40%"
                }
                "05" -> {
                    tvElectricShockIntensity.text = "电击50%"
                }
                "06" -> {
                    tvElectricShockIntensity.text = "电击60%"
                }
                "07" -> {
                    tvElectricShockIntensity.text = "电击70%"
                }
                "08" -> {
                    tvElectricShockIntensity.text = "电击80%"
                }
                "09" -> {
                    tvElectricShockIntensity.text = "电击90%"
                }
                "10" -> {
                    tvElectricShockIntensity.text = "电击100%"
                }
            }
        }
        // Only "1" and "0" change the icon; null or any other value keeps the previous image.
        item.onAlarmSwitch?.let {
            if (it == "1") {
                ivSwitchOnOff.setImageResource(R.drawable.icon_switch_on)
            } else if (it == "0") {
                ivSwitchOnOff.setImageResource(R.drawable.icon_switch_off)
            }

        }
    }

    fun setDefSelect(position: Int) {
        defItem = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }
}
