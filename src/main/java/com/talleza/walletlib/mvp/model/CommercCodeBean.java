/*
 * Holds a merchant payment code's amount, asset and receiver, all as strings, and lets it pass
 * between Android components as a Parcelable.
 */
package com.talleza.walletlib.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商家支付码
 */
public class CommercCodeBean implements Parcelable {
    private String amount;
    private String asset;
    private String receiver;

    public CommercCodeBean() {
    }

    /**
     * Reads the three strings in exactly the order writeToParcel writes them; reordering only one
     * side silently shifts values between fields.
     */
    protected CommercCodeBean(Parcel in) {
        amount = in.readString();
        asset = in.readString();
        receiver = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding instances from a Parcel,
     * so it must stay public, static and named so.
     */
    public static final Creator<CommercCodeBean> CREATOR = new Creator<CommercCodeBean>() {
        @Override
        public CommercCodeBean createFromParcel(Parcel in) {
            return new CommercCodeBean(in);
        }

        @Override
        public CommercCodeBean[] newArray(int size) {
            return new CommercCodeBean[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getAsset() {
        return asset;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(asset);
        dest.writeString(receiver);
    }
}
