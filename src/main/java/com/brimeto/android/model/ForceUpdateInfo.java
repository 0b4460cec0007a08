/*
 * Holds force-update dialog settings, stored as an ObjectBox entity and passed between Android
 * components as a Parcelable; the Parcel constructor and writeToParcel must read and write fields
 * in the same order.
 */
package com.brimeto.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;

import unnamed.Id;

@Entity
public class ForceUpdateInfo implements Parcelable {

    // 强制更新弹框Id
    @Id(assignable = true)
    public long id;

    // 弹框标题
    public String title;

    // 弹框正文
    public String subtitle;

    // 强制更新文描
    public String update_msg_tip;

    // 强制更新android build
    public int android_build;

    // 更新按钮文案
    public String update_btn_text;


    /**
     * Reads a long, three strings, an int and a string, mirroring writeToParcel; reordering either
     * side alone shifts every later field.
     */
    public ForceUpdateInfo(Parcel in) {
        id = in.readLong();
        title = in.readString();
        subtitle = in.readString();
        update_msg_tip = in.readString();
        android_build = in.readInt();
        update_btn_text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(update_msg_tip);
        dest.writeInt(android_build);
        dest.writeString(update_btn_text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor and to
     * allocate typed arrays.
     */
    public static final Creator<ForceUpdateInfo> CREATOR = new Creator<ForceUpdateInfo>() {

        @Override
        public ForceUpdateInfo createFromParcel(Parcel source) {
            return new ForceUpdateInfo(source);
        }

        @Override
        public ForceUpdateInfo[] newArray(int size) {
            return new ForceUpdateInfo[size];
        }
    };

    /**
     * Lets instances be created without a Parcel.
     */
    public ForceUpdateInfo() {
    }
}
