/*
 * Parcelable suit record that carries images, tag arrays, integer scores, a description and a list
 * of Clothes. This lets it be passed between screens or nested inside a RecommendWrapper or a
 * Train. The parcel constructor must read fields in the order writeToParcel writes them, with the
 * inherited _id last on both sides.
 */
package com.zentelor.stylist.beam;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * isPraise is parcelled too, so a suit the user collected stays collected on the next screen.
 */
public class Recommend extends BaseBeam implements Parcelable {

    public static final Parcelable.Creator<Recommend> CREATOR = new Parcelable.Creator<Recommend>() {
        @Override
        public Recommend createFromParcel(Parcel source) {
            return new Recommend(source);
        }

        @Override
        public Recommend[] newArray(int size) {
            return new Recommend[size];
        }
    };
    public String mainImg;
    public String[] occasion;
    public String[] mood;
    public int color;
    public int popular;
    public int match;
    public String descText;
    public List<Clothes> clothes;
    public boolean isPraise;

    public Recommend() {
    }

    Recommend(Parcel in) {
        this.mainImg = in.readString();
        this.occasion = in.createStringArray();
        this.mood = in.createStringArray();
        this.color = in.readInt();
        this.popular = in.readInt();
        this.match = in.readInt();
        this.descText = in.readString();
        // readTypedList appends into an existing list, so the list is created first. Each item is
        // rebuilt through Clothes.CREATOR.
        this.clothes = new ArrayList<Clothes>();
        in.readTypedList(clothes, Clothes.CREATOR);
        // A nonzero byte means true, mirroring the 1 or 0 written in writeToParcel.
        this.isPraise = in.readByte() != 0;
        this._id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mainImg);
        dest.writeStringArray(this.occasion);
        dest.writeStringArray(this.mood);
        dest.writeInt(this.color);
        dest.writeInt(this.popular);
        dest.writeInt(this.match);
        dest.writeString(this.descText);
        // Writes the item count, then each Clothes through its own writeToParcel.
        dest.writeTypedList(clothes);
        dest.writeByte(isPraise ? (byte) 1 : (byte) 0);
        dest.writeString(_id);
    }
}
