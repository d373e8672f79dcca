/*
 * Shows contacts in item_contacts rows, each hosting a nested list of that contact's numbers
 * through the child adapter the contact carries. Tapping a number records the contact's row as
 * selected, redraws all rows, checks the number in its child list and reports number and name to
 * the registered ChildItemClick. Rebinding then clears the number selection in every other
 * contact, so at most one number stays checked across the list.
 */
package com.kr.hsz.watch.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.BluetoothContacts

class ContactsPhoneAdapter : BaseQuickAdapter<BluetoothContacts, BaseViewHolder>(R.layout.item_contacts, null) {

    private var defItem = -1
    private var mChildItemClick: ChildItemClick? = null

    interface ChildItemClick {
        fun phoneCallBack(phone: String, name: String)
    }

    fun setChildItemClick(mChildItemClick: ChildItemClick) {
        this.mChildItemClick = mChildItemClick
    }

    override fun convert(holder: BaseViewHolder, item: BluetoothContacts) {
        val tvName: TextView = holder.getView(R.id.tvName)
        val recyclerViewPhone: RecyclerView = holder.getView(R.id.recyclerViewPhone)
        tvName.text = item.name
        recyclerViewPhone.adapter = item.mChildAdapter
        item.mChildAdapter.setList(item.phone)
        // The listener is replaced on each bind, so it captures the holder and contact this row
        // currently shows.
        item.mChildAdapter.setOnItemClickListener { adapter, view, position ->
            setDefSelect(holder.adapterPosition)
            val phone = adapter.data[position] as String
            (adapter as ContactsPhoneItemAdapter).setDefSelect(position)
            mChildItemClick?.phoneCallBack(phone, item.name)
        }
    }

    fun setDefSelect(position: Int) {
        defItem = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = data[position]
        // Clear the phone selection of every contact except the selected one
        if (position != defItem) {
            item.mChildAdapter.setDefSelect(-1)
        }
    }
}
