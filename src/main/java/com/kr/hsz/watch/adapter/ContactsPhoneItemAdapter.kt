/*
 * Lists one contact's phone numbers with a single-choice check mark; setDefSelect picks the
 * checked row and forces a full redraw.
 */
package com.kr.hsz.watch.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kr.hsz.watch.R

class ContactsPhoneItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_contacts_phone, null) {

    /**
     * -1 matches no row because positions start at 0, so no number is checked until one is chosen.
     */
    private var defItem = -1

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvName: TextView = holder.getView(R.id.tvName)
        tvName.text = item
    }

    fun setDefSelect(position: Int) {
        defItem = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val ivCheckRight: ImageView = holder.getView(R.id.ivCheckRight)
        // Both branches set the icon on every bind, so a recycled view cannot carry over another
        // row's check.
        if (position == defItem) {
            ivCheckRight.setImageResource(R.drawable.circle_check)
        } else {
            ivCheckRight.setImageResource(R.drawable.circle_uncheck)
        }
    }
}
