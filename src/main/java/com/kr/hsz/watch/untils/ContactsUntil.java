/*
 * Reads every phone-number row from the contacts provider, sorted by the primary sort key, and
 * folds the rows into one BluetoothContacts per contact id. Numbers are kept in the order they are
 * read. The LinkedHashMap preserves first-seen order, so the returned list follows the sort
 * position of each contact's first number.
 */
package com.kr.hsz.watch.untils;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.kr.hsz.watch.base.BluetoothContacts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录相关
 */
public class ContactsUntil {

    /**
     * 获取所有联系人，号码按联系人分组
     */
    public static List<BluetoothContacts> getAllContacts(Activity activity) {
        Map<Long, BluetoothContacts> map = new LinkedHashMap<>();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
        // A null cursor gives an empty list instead of an error.
        if (cursor == null) {
            return new ArrayList<>();
        }
        try {
            while (cursor.moveToNext()) {
                long contactId = cursor.getLong(0);
                String name = cursor.getString(1);
                String number = cursor.getString(2);
                // Rows without a number are skipped and so never create a contact. The name comes
                // from the first row seen for each id, with a null name stored as an empty string.
                // A number listed twice for a contact keeps both copies.
                if (number == null) {
                    continue;
                }
                BluetoothContacts contacts = map.get(contactId);
                if (contacts == null) {
                    contacts = new BluetoothContacts();
                    contacts.setName(name == null ? "" : name);
                    map.put(contactId, contacts);
                }
                // 去掉号码中的空格和横线
                contacts.getPhone().add(number.replace(" ", "").replace("-", ""));
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<>(map.values());
    }
}
