/*
 * One payment entry made of an asset code and a double amount, Parcelable so that CrowUpOrderBean
 * can carry a list of them with writeTypedList and createTypedArrayList.
 */
package com.talleza.tong.mvp.model.store;

import android.os.Parcel;
import android.os.Parcelable;

public class CrowUpOrderPayInfo implements Parcelable {
    String asset_code;
    double amount;

    public CrowUpOrderPayInfo() {
    }

    /**
     * Reads asset_code and then amount, the same order writeToParcel uses; changing that order on
     * one side alone would misread the data.
     */
    protected CrowUpOrderPayInfo(Parcel in) {
        asset_code = in.readString();
        amount = in.readDouble();
    }

    public static final Creator<CrowUpOrderPayInfo> CREATOR = new Creator<CrowUpOrderPayInfo>() {
        @Override
        public CrowUpOrderPayInfo createFromParcel(Parcel in) {
            return new CrowUpOrderPayInfo(in);
        }

        @Override
        public CrowUpOrderPayInfo[] newArray(int size) {
            return new CrowUpOrderPayInfo[size];
        }
    };

    public double getAmount() {
        return amount;
    }

    public String getAsset_code() {
        return asset_code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(asset_code);
        dest.writeDouble(amount);
    }
}
