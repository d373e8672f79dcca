// Stands in for the phone's contacts provider (ContactsContract, authority com.android.contacts): contacts with their names and phone numbers.
package com.kr.hsz.watch.contacts

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import org.robolectric.Robolectric

/**
 * 通讯录：联系人（contacts）、电话（data/phones）和数据行（data），查询时按请求的列、条件和排序从内存数据库中取。
 */
class ContactsStandIn : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE contact (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT)")
        db.execSQL("CREATE TABLE data_row (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 INTEGER, data3 TEXT, data4 TEXT)")
        // In this stub, lookup is just the _id as text, the photo columns are always NULL and
        // starred is always 0, while the contacts provider fills these from each contact's stored
        // data.
        db.execSQL(
            "CREATE VIEW contacts AS SELECT _id, CAST(_id AS TEXT) AS lookup, _id AS name_raw_contact_id, display_name, display_name AS sort_key," +
                " EXISTS (SELECT 1 FROM data_row d WHERE d.contact_id = c._id AND d.mimetype = '${Phone.CONTENT_ITEM_TYPE}') AS has_phone_number," +
                " NULL AS photo_id, NULL AS photo_uri, NULL AS photo_thumb_uri, 0 AS starred FROM contact c"
        )
        db.execSQL(
            "CREATE VIEW data AS SELECT d._id, d.contact_id, d.contact_id AS raw_contact_id, CAST(d.contact_id AS TEXT) AS lookup, c.display_name, c.display_name AS sort_key," +
                " d.mimetype, d.data1, d.data2, d.data3, d.data4, NULL AS photo_id, NULL AS photo_uri, NULL AS photo_thumb_uri" +
                " FROM data_row d JOIN contact c ON c._id = d.contact_id"
        )
        db.execSQL("CREATE VIEW phones AS SELECT * FROM data WHERE mimetype = '${Phone.CONTENT_ITEM_TYPE}'")
        return true
    }

    /** 加一个联系人及其号码（手机类型），返回其 _id */
    fun add(name: String, vararg numbers: String): Long {
        val id = db.insert("contact", null, ContentValues().apply { put("display_name", name) })
        db.insert("data_row", null, ContentValues().apply {
            put("contact_id", id); put("mimetype", StructuredName.CONTENT_ITEM_TYPE); put("data1", name)
        })
        for (number in numbers) {
            db.insert("data_row", null, ContentValues().apply {
                put("contact_id", id); put("mimetype", Phone.CONTENT_ITEM_TYPE); put("data1", number)
                put("data2", Phone.TYPE_MOBILE); put("data4", number.filter { it.isDigit() || it == '+' })
            })
        }
        context?.contentResolver?.notifyChange(ContactsContract.Contacts.CONTENT_URI, null)
        return id
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val match = URIS.match(uri)
        val view = VIEWS.getOrNull(match) ?: throw IllegalArgumentException("Unknown URI $uri")
        var where = selection
        var args = selectionArgs
        if (match % 2 == 1) { // .../#
            where = if (where.isNullOrEmpty()) "_id = ?" else "($where) AND _id = ?"
            args = (args ?: emptyArray()) + uri.lastPathSegment!!
        }
        val cursor = db.query(view, projection, where, args, null, null, sortOrder)
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    override fun getType(uri: Uri): String? = when (URIS.match(uri)) {
        0 -> ContactsContract.Contacts.CONTENT_TYPE
        1 -> ContactsContract.Contacts.CONTENT_ITEM_TYPE
        2 -> Phone.CONTENT_TYPE
        3 -> Phone.CONTENT_ITEM_TYPE
        4 -> ContactsContract.Data.CONTENT_TYPE
        else -> null
    }

    /**
     * Every write throws here, while the contacts provider accepts inserts, updates and deletes
     * from apps that hold the write permission.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("read-only")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = throw UnsupportedOperationException("read-only")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("read-only")

    companion object {
        // 偶数：目录，奇数：单行
        private val VIEWS = listOf("contacts", "contacts", "phones", "phones", "data")
        // Only these five URI forms match here, and any other throws in query; the contacts
        // provider also serves others, such as phone lookup and raw contacts.
        private val URIS = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(ContactsContract.AUTHORITY, "contacts", 0)
            addURI(ContactsContract.AUTHORITY, "contacts/#", 1)
            addURI(ContactsContract.AUTHORITY, "data/phones", 2)
            addURI(ContactsContract.AUTHORITY, "data/phones/#", 3)
            addURI(ContactsContract.AUTHORITY, "data", 4)
        }

        /** 注册到Robolectric的ContentResolver，带上联系人（名字 to 号码） */
        @JvmStatic
        fun install(vararg contacts: Pair<String, String>): ContactsStandIn =
            Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY).apply {
                for ((name, number) in contacts) add(name, number)
            }
    }
}
