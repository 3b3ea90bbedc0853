/*
 * Parcelable value object for one clothing item, so it can be passed between screens or inside a
 * Recommend's clothes list.
 */
package com.zentelor.stylist.beam;

import android.os.Parcel;
import android.os.Parcelable;

public class Clothes implements Parcelable {

    /**
     * Recommend passes this creator to readTypedList to rebuild each item of its clothes list.
     */
    public static final Parcelable.Creator<Clothes> CREATOR = new Parcelable.Creator<Clothes>() {
        @Override
        public Clothes createFromParcel(Parcel source) {
            return new Clothes(source);
        }

        @Override
        public Clothes[] newArray(int size) {
            return new Clothes[size];
        }
    };

    public String img;
    public String title;
    public float price;
    public String _id;
    public String openid;
    public boolean mall;

    public Clothes() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side alone shifts
     * every later value.
     */
    Clothes(Parcel in) {
        this.img = in.readString();
        this.title = in.readString();
        this.price = in.readFloat();
        this._id = in.readString();
        this.openid = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false. Any nonzero byte reads back as
        // true.
        this.mall = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.title);
        dest.writeFloat(this.price);
        dest.writeString(this._id);
        dest.writeString(this.openid);
        dest.writeByte(mall ? (byte) 1 : (byte) 0);
    }
}
