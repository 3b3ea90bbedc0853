/*
 * Parcelable holder for one Recommend plus the inherited _id, with the suit nested as its own
 * parcelable.
 */
package com.zentelor.stylist.beam;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendWrapper extends BaseBeam implements Parcelable {

    public static final Parcelable.Creator<RecommendWrapper> CREATOR = new Parcelable.Creator<RecommendWrapper>() {
        @Override
        public RecommendWrapper createFromParcel(Parcel source) {
            return new RecommendWrapper(source);
        }

        @Override
        public RecommendWrapper[] newArray(int size) {
            return new RecommendWrapper[size];
        }
    };

    public Recommend suit;

    public RecommendWrapper() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the suit's fields, so the reader can locate
        // Recommend.CREATOR.
        dest.writeParcelable(this.suit, 0);
        dest.writeString(this._id);
    }

    RecommendWrapper(Parcel in) {
        // Needs Recommend's class loader to resolve that class name. Reads in the same order as
        // writeToParcel.
        this.suit = in.readParcelable(Recommend.class.getClassLoader());
        this._id = in.readString();
    }
}
