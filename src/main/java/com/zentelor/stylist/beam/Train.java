/*
 * Parcelable record with a timestamp string, a match value, an image, mood and occasion arrays,
 * five lists of Recommend and one color string per list. It nests two levels deep, because each
 * Recommend in turn parcels its Clothes. writeToParcel and the parcel constructor share one fixed
 * field order that ends with the inherited _id, so both sides must change together.
 */
package com.zentelor.stylist.beam;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Train extends BaseBeam implements Parcelable {

    public static final Parcelable.Creator<Train> CREATOR = new Parcelable.Creator<Train>() {
        @Override
        public Train createFromParcel(Parcel source) {
            return new Train(source);
        }

        @Override
        public Train[] newArray(int size) {
            return new Train[size];
        }
    };

    public String createAt;
    public int match;
    public String img;
    public String[] mood;
    public String[] occasion;
    public List<Recommend> jacketList;
    public List<Recommend> bottomsList;
    public List<Recommend> packList;
    public List<Recommend> shoesList;
    public List<Recommend> coatList;
    public String jacketColor;
    public String bottomsColor;
    public String packColor;
    public String shoesColor;
    public String coatColor;

    public Train() {
    }

    Train(Parcel in) {
        this.createAt = in.readString();
        this.match = in.readInt();
        this.img = in.readString();
        this.mood = in.createStringArray();
        this.occasion = in.createStringArray();
        // Each list is created before readTypedList fills it. The five lists are read in the write
        // order jacket, bottoms, pack, shoes, coat; any other order would put items into the wrong
        // list.
        this.jacketList = new ArrayList<Recommend>();
        in.readTypedList(jacketList, Recommend.CREATOR);
        this.bottomsList = new ArrayList<Recommend>();
        in.readTypedList(bottomsList, Recommend.CREATOR);
        this.packList = new ArrayList<Recommend>();
        in.readTypedList(packList, Recommend.CREATOR);
        this.shoesList = new ArrayList<Recommend>();
        in.readTypedList(shoesList, Recommend.CREATOR);
        this.coatList = new ArrayList<Recommend>();
        in.readTypedList(coatList, Recommend.CREATOR);
        // The color strings follow the lists in the same per-slot order.
        this.jacketColor = in.readString();
        this.bottomsColor = in.readString();
        this.packColor = in.readString();
        this.shoesColor = in.readString();
        this.coatColor = in.readString();
        this._id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createAt);
        dest.writeInt(this.match);
        dest.writeString(this.img);
        dest.writeStringArray(this.mood);
        dest.writeStringArray(this.occasion);
        // Each typed list writes its size and then every Recommend, whose own parcel includes its
        // Clothes list.
        dest.writeTypedList(this.jacketList);
        dest.writeTypedList(this.bottomsList);
        dest.writeTypedList(this.packList);
        dest.writeTypedList(this.shoesList);
        dest.writeTypedList(this.coatList);
        dest.writeString(this.jacketColor);
        dest.writeString(this.bottomsColor);
        dest.writeString(this.packColor);
        dest.writeString(this.shoesColor);
        dest.writeString(this.coatColor);
        // _id goes last to match the final read in the parcel constructor.
        dest.writeString(_id);
    }
}
