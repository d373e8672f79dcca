/*
 * Describes one row of the whitelist table. Each row has an auto-numbered id, a phone and name,
 * level and count numbers, two 0/1 flag fields, and createTime kept as text. Room maps every
 * public field except isEdit to a column. isEdit exists only in memory, yet it is still written
 * into and read back from a Parcel, so it survives being passed between components.
 */
package com.kr.hsz.watch.db;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 来电提醒白名单
 */
@Entity(tableName = "whitelist")
public class WhiteListBean implements Parcelable {
    /**
     * An id of 0 means the row is not stored yet: the insert SQL turns 0 into NULL so that SQLite
     * assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String phone;//电话号码
    public String userName;//备注名
    public int level;//电击等级
    public int shockTimes;//电击次数
    public int fromContacts;//0 通讯录选取 1 手动输入
    public int canReminder;//0 允许电击提醒 1 不允许
    public String createTime;//创建时间
    @Ignore
    public boolean isEdit;//列表编辑状态

    public WhiteListBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one order without the
     * other shifts every later value into the wrong field.
     */
    protected WhiteListBean(Parcel in) {
        id = in.readInt();
        phone = in.readString();
        userName = in.readString();
        level = in.readInt();
        shockTimes = in.readInt();
        fromContacts = in.readInt();
        canReminder = in.readInt();
        createTime = in.readString();
        isEdit = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(phone);
        dest.writeString(userName);
        dest.writeInt(level);
        dest.writeInt(shockTimes);
        dest.writeInt(fromContacts);
        dest.writeInt(canReminder);
        dest.writeString(createTime);
        dest.writeByte((byte) (isEdit ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WhiteListBean> CREATOR = new Creator<WhiteListBean>() {
        @Override
        public WhiteListBean createFromParcel(Parcel in) {
            return new WhiteListBean(in);
        }

        @Override
        public WhiteListBean[] newArray(int size) {
            return new WhiteListBean[size];
        }
    };
}
