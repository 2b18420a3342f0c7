/*
 * Carries one asset's code, issuer and amount, and is nested inside other Parcelable beans, such
 * as the receipt and merchant codes, when they are parcelled.
 */
package com.talleza.walletlib.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentAssetData implements Parcelable {
    /**
     * Fields are public as well as having accessors, so callers may read and write them directly.
     */
    public  String asset;
    public  String issuer;
    public  double amount;

    public CurrentAssetData() {
    }

    /**
     * Read order must match writeToParcel: asset, then issuer, then the amount as a double.
     */
    protected CurrentAssetData(Parcel in) {
        asset = in.readString();
        issuer = in.readString();
        amount = in.readDouble();
    }

    public static final Creator<CurrentAssetData> CREATOR = new Creator<CurrentAssetData>() {
        @Override
        public CurrentAssetData createFromParcel(Parcel in) {
            return new CurrentAssetData(in);
        }

        @Override
        public CurrentAssetData[] newArray(int size) {
            return new CurrentAssetData[size];
        }
    };

    public double getAmount() {
        return amount;
    }

    public String getAsset() {
        return asset;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(asset);
        dest.writeString(issuer);
        // The amount is written as a binary double, so the value read back is exactly the value
        // written.
        dest.writeDouble(amount);
    }
}
