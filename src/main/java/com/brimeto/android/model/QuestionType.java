/*
 * Parcelable question category with a type code, name, colour, icon and checked flag. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them, and getHolderType
 * exposes the type code.
 */
package com.brimeto.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionType implements Parcelable, BaseModel {
    public int type;
    public String name;
    public String color;
    public String icon;
    public boolean checked; //默认值
    // Not written to the parcel
    public String msg;

    public QuestionType(Parcel in) {
        type = in.readInt();
        name = in.readString();
        color = in.readString();
        icon = in.readString();
        // checked is sent as a single byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        checked = in.readByte() != 0;
    }

    public QuestionType() {
    }

    public static final Creator<QuestionType> CREATOR = new Creator<QuestionType>() {
        @Override
        public QuestionType createFromParcel(Parcel in) {
            return new QuestionType(in);
        }

        @Override
        public QuestionType[] newArray(int size) {
            return new QuestionType[size];
        }
    };

    /**
     * Returns type unchanged, so a type of 2 gives a holder type of 2.
     */
    @Override
    public int getHolderType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(color);
        dest.writeString(icon);
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
