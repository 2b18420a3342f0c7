/*
 * Result of creating or restoring an account, moved between Android components as a Parcelable.
 * The mnemonic string goes first, then the wallet and market KeypairItem objects as nested
 * Parcelables, and the Parcel constructor must keep that order. The empty constructor and the
 * setters let code fill the object step by step.
 */
package com.talleza.tong.mvp.model.logins;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 创建/恢复账户的结果：助记词与钱包、市场两个账户的密钥对
 */
public class CreateAccountBean implements Parcelable {

    private String mnemonic;
    private KeypairItem wallet_account;
    private KeypairItem market_account;

    public CreateAccountBean() {
    }

    protected CreateAccountBean(Parcel in) {
        mnemonic = in.readString();
        // readParcelable needs a class loader that knows KeypairItem; with the wrong loader the
        // nested object cannot be rebuilt.
        wallet_account = in.readParcelable(KeypairItem.class.getClassLoader());
        market_account = in.readParcelable(KeypairItem.class.getClassLoader());
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public KeypairItem getWallet_account() {
        return wallet_account;
    }

    public void setWallet_account(KeypairItem wallet_account) {
        this.wallet_account = wallet_account;
    }

    public KeypairItem getMarket_account() {
        return market_account;
    }

    public void setMarket_account(KeypairItem market_account) {
        this.market_account = market_account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mnemonic);
        // writeParcelable also records the class name, and a null account is written as null and
        // read back as null.
        dest.writeParcelable(wallet_account, flags);
        dest.writeParcelable(market_account, flags);
    }

    public static final Creator<CreateAccountBean> CREATOR = new Creator<CreateAccountBean>() {
        @Override
        public CreateAccountBean createFromParcel(Parcel in) {
            return new CreateAccountBean(in);
        }

        @Override
        public CreateAccountBean[] newArray(int size) {
            return new CreateAccountBean[size];
        }
    };
}
