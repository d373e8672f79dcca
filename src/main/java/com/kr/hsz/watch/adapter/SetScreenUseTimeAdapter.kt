/*
 * Lists screen-use time options, each shown as its time with an hour suffix. It checks the option
 * whose time equals the stored selection value.
 */
package com.kr.hsz.watch.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.ScreenUseTime

class SetScreenUseTimeAdapter : BaseQuickAdapter<ScreenUseTime, BaseViewHolder>(R.layout.item_set_screen_time, null) {

    /**
     * Selection is by time value, not position: every row whose time equals this string is
     * checked. The initial "0" checks a row only if one has time "0".
     */
    private var defItemTime = "0"

    override fun convert(holder: BaseViewHolder, item: ScreenUseTime) {
        val tvTime: TextView = holder.getView(R.id.tvTime)
        tvTime.text = "${item.time}小时"
    }

    fun setDefSelect(defItemTime: String) {
        this.defItemTime = defItemTime
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val ivSwitchOnOff: ImageView = holder.getView(R.id.ivSwitchOnOff)
        if (defItemTime == data[position].time) {
            ivSwitchOnOff.setImageResource(R.drawable.circle_check)
        } else {
            ivSwitchOnOff.setImageResource(R.drawable.circle_uncheck)
        }
    }
}
