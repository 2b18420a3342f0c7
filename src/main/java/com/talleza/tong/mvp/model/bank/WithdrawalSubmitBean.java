/*
 * Parcelable holder of nine values: amount, asset_code, four channel strings, user_id,
 * user_wallet_address and user_wallet_seed. It has only getters, setters and parcelling code. The
 * Parcel constructor and writeToParcel share one fixed order that differs from the declaration
 * order, so both must change together.
 */
package com.talleza.tong.mvp.model.bank;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {"amount":0.015,
 *
 * "channel": "string",
 * "channel_account_name": "string",
 * "channel_name": "string",
 *
 * "asset_code": "WEC",
 * "user_id": 32,
 * "user_wallet_address": "<WALLET_ADDRESS>",
 * "user_wallet_seed": "<WALLET_SEED>"}
 *
 */

public class WithdrawalSubmitBean implements Parcelable {
    /**
     * Stored as a double and parcelled with writeDouble, so whatever value was set, fractions
     * included, crosses the parcel bit for bit.
     */
    private double amount;
    /**
     * channel
     * string
     * 必填
     * 银行渠道编码
     */
    private String channel;
    /**
     * channel_account
     * string
     * 必填
     * 银行卡账号
     */
    private String channel_account;
    /**
     * channel_account_name
     * string
     * 必填
     * 注册姓名
     */
    private String channel_account_name;
    /**
     * channel_name
     * string
     * 必填
     * 银行渠道名称
     */
    private String channel_name;

    private String asset_code;
    private int user_id;
    private String user_wallet_address;
    private String user_wallet_seed;

    /**
     * Leaves amount and user_id at 0 and every string null until the setters fill them.
     */
    public WithdrawalSubmitBean() {
    }

    /**
     * Reads amount, asset_code, channel, channel_account, channel_name, channel_account_name,
     * user_id, user_wallet_address, user_wallet_seed, matching writeToParcel. Putting channel_name
     * and channel_account_name in declaration order here alone would swap their values without any
     * error.
     */
    protected WithdrawalSubmitBean(Parcel in) {
        this.amount = in.readDouble();
        this.asset_code = in.readString();
        channel = in.readString();
        channel_account = in.readString();
        channel_name = in.readString();
        channel_account_name= in.readString();
        this.user_id = in.readInt();
        this.user_wallet_address = in.readString();
        this.user_wallet_seed = in.readString();
    }

    /**
     * Android locates this field by name when unparcelling. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls.
     */
    public static final Creator<WithdrawalSubmitBean> CREATOR = new Creator<WithdrawalSubmitBean>() {
        @Override
        public WithdrawalSubmitBean createFromParcel(Parcel in) {
            return new WithdrawalSubmitBean(in);
        }

        @Override
        public WithdrawalSubmitBean[] newArray(int size) {
            return new WithdrawalSubmitBean[size];
        }
    };

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_wallet_address() {
        return user_wallet_address;
    }

    public void setUser_wallet_address(String user_wallet_address) {
        this.user_wallet_address = user_wallet_address;
    }

    public String getUser_wallet_seed() {
        return user_wallet_seed;
    }

    public void setUser_wallet_seed(String user_wallet_seed) {
        this.user_wallet_seed = user_wallet_seed;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel_account() {
        return channel_account;
    }

    public void setChannel_account(String channel_account) {
        this.channel_account = channel_account;
    }

    public String getChannel_account_name() {
        return channel_account_name;
    }

    public void setChannel_account_name(String channel_account_name) {
        this.channel_account_name = channel_account_name;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    /**
     * Returns 0 because the parcel holds only a double, an int and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write in exactly the order the Parcel constructor reads. A Parcel stores no names, so
     * any reordered or added value here needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.amount);
        dest.writeString(this.asset_code);
        dest.writeString(this.channel);
        dest.writeString(this.channel_account);
        dest.writeString(this.channel_name);
        dest.writeString(this.channel_account_name);
        dest.writeInt(this.user_id);
        dest.writeString(this.user_wallet_address);
        dest.writeString(this.user_wallet_seed);
    }
}
