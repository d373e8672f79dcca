/*
 * Binds whitelist entries into item_call_reminder_list rows showing number, user name, creation
 * time, shock level, source tag, reminder icon and a check mark. convert draws each row from the
 * item. onBindViewHolder then runs right after it through super and overrides the check image from
 * the adapter's selected position and select-all flag.
 */
package com.kr.hsz.watch.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kr.hsz.watch.R
import com.kr.hsz.watch.db.WhiteListBean

class WhiteListDeleteAdapter : BaseQuickAdapter<WhiteListBean, BaseViewHolder>(R.layout.item_call_reminder_list, null) {

    private var defItem = -1
    private var isEditAll = false

    override fun convert(holder: BaseViewHolder, item: WhiteListBean) {
        val tvName: TextView = holder.getView(R.id.tvName)
        val tvUserNameTitle: TextView = holder.getView(R.id.tvUserNameTitle)
        val tvFrom: TextView = holder.getView(R.id.tvFrom)
        val tvLevel: TextView = holder.getView(R.id.tvLevel)
        val tvTime: TextView = holder.getView(R.id.tvTime)
        val ivCheckRight: ImageView = holder.getView(R.id.ivCheckRight)
        val ivCallReminderIcon: ImageView = holder.getView(R.id.ivCallReminderIcon)
        tvName.text = item.phone
        tvUserNameTitle.text = item.userName
        tvTime.text = item.createTime
        // The level is scaled by ten for display, so level 3 reads as 30%.
        tvLevel.text = "电击${item.level * 10}%"
        if (item.fromContacts == 0) {
            tvFrom.visibility = View.VISIBLE
        } else {
            tvFrom.visibility = View.GONE
        }
        // A canReminder of 0 picks the can-remind icon; any other value shows the cannot-remind
        // one.
        if (item.canReminder == 0) {
            ivCallReminderIcon.setImageResource(R.drawable.can_call_reminder)
        } else {
            ivCallReminderIcon.setImageResource(R.drawable.cant_call_reminder)
        }
        if (item.isEdit == true) {
            ivCheckRight.visibility = View.VISIBLE
            if (isEditAll) {
                ivCheckRight.setImageResource(R.drawable.check)
            } else {
                ivCheckRight.setImageResource(R.drawable.uncheck)
            }
        } else {
            ivCheckRight.visibility = View.VISIBLE
        }
    }

    /**
     * No redraw is requested here, so rows pick up the new flag only on their next bind, for
     * example after setDefSelect.
     */
    fun setEditAll(editAll: Boolean) { isEditAll = editAll }

    fun setDefSelect(position: Int) {
        defItem = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val ivCheckRight: ImageView = holder.getView(R.id.ivCheckRight)
        // The selected row is always checked. Other rows are unchecked unless select-all is on, in
        // which case the image convert chose is kept.
        if (defItem == position) {
            ivCheckRight.setImageResource(R.drawable.check)
        } else if (!isEditAll) {
            ivCheckRight.setImageResource(R.drawable.uncheck)
        }
    }
}
