/*
 * Holds the merchant logo, name and receiver address returned by the merchant lookup, and can be
 * passed between components as a Parcelable.
 */
package com.talleza.walletlib.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExterMerchantInfo implements Parcelable {

    /**
     * Assigns fields declared lower in the class; parcel order is logo, name, then receiver
     * address, and must stay in step with writeToParcel.
     */
    protected ExterMerchantInfo(Parcel in) {
        merchant_logo = in.readString();
        merchant_name = in.readString();
        receiver_address = in.readString();
    }

    public static final Creator<ExterMerchantInfo> CREATOR = new Creator<ExterMerchantInfo>() {
        @Override
        public ExterMerchantInfo createFromParcel(Parcel in) {
            return new ExterMerchantInfo(in);
        }

        @Override
        public ExterMerchantInfo[] newArray(int size) {
            return new ExterMerchantInfo[size];
        }
    };

    public String getMerchant_logo() {
        return merchant_logo;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    /**
     * These declarations come after the methods that use them, but a field's position in the class
     * does not affect how it is parcelled.
     */
    private String merchant_logo;
    private String merchant_name;
    private String receiver_address;

    public void setMerchant_logo(String merchant_logo) {
        this.merchant_logo = merchant_logo;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    /**
     * The no-argument constructor lets an instance start empty and be filled through the setters.
     */
    public ExterMerchantInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchant_logo);
        dest.writeString(merchant_name);
        dest.writeString(receiver_address);
    }
}
