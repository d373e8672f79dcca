/*
 * Pairs a contact's name and phone numbers with a ContactsPhoneItemAdapter, which is new for each
 * instance by default.
 */
package com.kr.hsz.watch.base

import com.kr.hsz.watch.adapter.ContactsPhoneItemAdapter

data class BluetoothContacts(
    var name: String = "",
    var mChildAdapter: ContactsPhoneItemAdapter = ContactsPhoneItemAdapter(),
    var phone: MutableList<String> = mutableListOf()
) {
    override fun toString(): String {
        // Leaves the adapter out of the text.
        return "name=$name,phone=${phone}"
    }
}
