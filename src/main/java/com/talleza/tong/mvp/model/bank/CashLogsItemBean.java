/*
 * Parcelable record for one element of CashLogsMainBean.items, carrying ids, string timestamps, a
 * trade_no, an amount, an int status, a wallet address, four channel strings, a remark and an
 * asset_code. The Parcel constructor and writeToParcel must handle the fields in one shared order.
 * CashLogsMainBean relies on CREATOR to rebuild lists of these items.
 */
package com.talleza.tong.mvp.model.bank;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * created
 * updated
 * user_id
 * trade_no
 * amount
 * status
 * notify
 * user_wallet_address
 * remark
 * asset_code:
 */

public class CashLogsItemBean implements Parcelable {
    /**
     * Every field is public, so callers can read or write it directly as well as through the
     * getters and setters. Both paths touch the same storage.
     */
    public int id;
    /**
     * "channel":"bank_pay",                        //[string] 银行渠道编码
     * "channel_account"        : "6200000000000000000",    //[string] 银行卡账号
     * "channel_account_name"    : "张三",                //[string] 银行卡开户人姓名
     * "channel_name"            : "招商银行",            //[string] 银行渠道名称
     */
    public String channel_account_name;
    public String channel_account;
    public String channel_name;
    public String channel;
    public String created;
    public String updated;
    public int user_id;
    public String trade_no;
    public double amount;
    public int status;
    public String notify;
    public String user_wallet_address;
    public String remark;
    public String asset_code;

    public String getChannel() {
        return channel;
    }

    /**
     * Leaves every field at its Java default (0 or 0.0 for numbers, null for strings) until
     * setters or direct writes fill it.
     */
    public CashLogsItemBean() {
    }

    /**
     * Reads in the order id, created, updated, user_id, trade_no, amount, status, notify,
     * user_wallet_address, channel, channel_name, channel_account, channel_account_name, remark,
     * asset_code. This is not the declaration order, but it matches writeToParcel. A Parcel keeps
     * no field names, so swapping channel and channel_name here alone would silently exchange
     * their values.
     */
    protected CashLogsItemBean(Parcel in) {
        this.id = in.readInt();
        this.created = in.readString();
        this.updated = in.readString();
        this.user_id = in.readInt();
        this.trade_no = in.readString();
        this.amount = in.readDouble();
        this.status = in.readInt();
        this.notify = in.readString();
        this.user_wallet_address = in.readString();
        channel = in.readString();
        channel_name = in.readString();
        channel_account = in.readString();
        channel_account_name = in.readString();
        this.remark = in.readString();
        this.asset_code = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling. CashLogsMainBean also
     * passes it to createTypedArrayList, so renaming or removing it breaks both paths.
     */
    public static final Creator<CashLogsItemBean> CREATOR = new Creator<CashLogsItemBean>() {
        @Override
        public CashLogsItemBean createFromParcel(Parcel in) {
            return new CashLogsItemBean(in);
        }

        @Override
        public CashLogsItemBean[] newArray(int size) {
            return new CashLogsItemBean[size];
        }
    };

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNotify() {
        return notify;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public String getUser_wallet_address() {
        return user_wallet_address;
    }

    public void setUser_wallet_address(String user_wallet_address) {
        this.user_wallet_address = user_wallet_address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }


    /**
     * Returns 0 because the parcel carries only ints, a double and strings, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same fifteen values in the same order the Parcel constructor reads them. A new
     * field has to be added at matching positions in both methods, and null strings travel through
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.created);
        dest.writeString(this.updated);
        dest.writeInt(this.user_id);
        dest.writeString(this.trade_no);
        dest.writeDouble(this.amount);
        dest.writeInt(this.status);
        dest.writeString(this.notify);
        dest.writeString(this.user_wallet_address);
        dest.writeString(channel);
        dest.writeString(channel_name);
        dest.writeString(channel_account);
        dest.writeString(channel_account_name);
        dest.writeString(this.remark);
        dest.writeString(this.asset_code);
    }
}
