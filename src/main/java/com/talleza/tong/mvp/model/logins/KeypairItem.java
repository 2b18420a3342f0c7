/*
 * One account's address, seed and type, passed as a Parcelable and nested inside
 * CreateAccountBean. writeToParcel and the Parcel constructor keep the order address, seed, type.
 * The no-argument constructor and the setters let callers build it field by field.
 */
package com.talleza.tong.mvp.model.logins;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 账户密钥对：地址与种子；type 1 钱包账户，2 市场账户（本地加密保存时标记）
 */
public class KeypairItem implements Parcelable {

    private String address;
    private String seed;
    /**
     * Stays 0, which is neither documented type, until setType is called.
     */
    private int type;

    public KeypairItem() {
    }

    /**
     * The reading order must match writeToParcel, or seed and address swap.
     */
    protected KeypairItem(Parcel in) {
        address = in.readString();
        seed = in.readString();
        type = in.readInt();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSeed() {
        return seed;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(seed);
        dest.writeInt(type);
    }

    public static final Creator<KeypairItem> CREATOR = new Creator<KeypairItem>() {
        @Override
        public KeypairItem createFromParcel(Parcel in) {
            return new KeypairItem(in);
        }

        @Override
        public KeypairItem[] newArray(int size) {
            return new KeypairItem[size];
        }
    };
}
