/*
 * Asset row that can cross component boundaries in two ways. It is a Parcelable with its own
 * CREATOR, and it also supports Java serialization, which works because every field is a String or
 * a primitive. The Parcel constructor and writeToParcel move thirteen fields in one shared order,
 * so a new field must be added at the same place in both. Of the server fields, only asset_code
 * and balance have setters; the remaining setters are for trust, fromTransfer and transferPrice.
 */
package com.talleza.tong.mvp.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One asset of an account (AccountAssetBean.assets). trust, fromTransfer and transferPrice are
 * set by the transfer screens, not by the server. Parcelable: the asset screens pass it as the
 * "Bean" extra.
 */
public class AssetItemData implements Parcelable, Serializable {

    /**
     * asset_code : TONG
     * asset_issuer : 发行方地址
     * asset_status : 3 为维护中
     * balance : 10.0000000
     * available_balance : 10.0
     */

    public String asset_code;
    private String asset_issuer;
    private String asset_name;
    private int asset_status;
    /**
     * balance is text while available_balance is a double. A balance of "10.0000000" keeps its
     * seven decimals as received, but the same value held as a double prints as 10.0.
     */
    private String balance;
    private double available_balance;
    private String limit;
    private String logo;
    private String ssg_balance;
    private boolean assetExternal;
    private boolean trust;
    private boolean fromTransfer;
    private String transferPrice;

    public String getAsset_code() {
        return asset_code;
    }

    /**
     * asset_code is also a public field, so code can change it directly without going through this
     * setter.
     */
    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }

    public String getAsset_issuer() {
        return asset_issuer;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public int getAsset_status() {
        return asset_status;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public double getAvailable_balance() {
        return available_balance;
    }

    public String getLimit() {
        return limit;
    }

    public String getLogo() {
        return logo;
    }

    public String getSsg_balance() {
        return ssg_balance;
    }

    public boolean isAssetExternal() {
        return assetExternal;
    }

    public boolean isTrust() {
        return trust;
    }

    public void setTrust(boolean trust) {
        this.trust = trust;
    }

    public boolean isFromTransfer() {
        return fromTransfer;
    }

    public void setFromTransfer(boolean fromTransfer) {
        this.fromTransfer = fromTransfer;
    }

    public String getTransferPrice() {
        return transferPrice;
    }

    public void setTransferPrice(String transferPrice) {
        this.transferPrice = transferPrice;
    }

    /**
     * Public no-arg constructor. Declaring the Parcel constructor would otherwise leave the class
     * without one.
     */
    public AssetItemData() {
    }

    /**
     * Reads the thirteen values in writeToParcel's order. Each of the three booleans comes back
     * from a single byte, where any non-zero value means true.
     */
    protected AssetItemData(Parcel in) {
        asset_code = in.readString();
        asset_issuer = in.readString();
        asset_name = in.readString();
        asset_status = in.readInt();
        balance = in.readString();
        available_balance = in.readDouble();
        limit = in.readString();
        logo = in.readString();
        ssg_balance = in.readString();
        assetExternal = in.readByte() != 0;
        trust = in.readByte() != 0;
        fromTransfer = in.readByte() != 0;
        transferPrice = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, for example when reading the
     * asset back from an Intent extra.
     */
    public static final Creator<AssetItemData> CREATOR = new Creator<AssetItemData>() {
        @Override
        public AssetItemData createFromParcel(Parcel in) {
            return new AssetItemData(in);
        }

        @Override
        public AssetItemData[] newArray(int size) {
            return new AssetItemData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as 1 or 0 bytes, and strings go through writeString, which accepts
     * null. An unset optional field such as transferPrice therefore comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(asset_code);
        dest.writeString(asset_issuer);
        dest.writeString(asset_name);
        dest.writeInt(asset_status);
        dest.writeString(balance);
        dest.writeDouble(available_balance);
        dest.writeString(limit);
        dest.writeString(logo);
        dest.writeString(ssg_balance);
        dest.writeByte((byte) (assetExternal ? 1 : 0));
        dest.writeByte((byte) (trust ? 1 : 0));
        dest.writeByte((byte) (fromTransfer ? 1 : 0));
        dest.writeString(transferPrice);
    }
}
