/*
 * Full state of one red packet with its claim records, moved between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must list the ten fields in the same order.
 * The ReceiveLog list is nested through ReceiveLog.CREATOR, so its layout also depends on
 * ReceiveLog's own parcel order. Getters only read, but getLogs hands out the list itself, not a
 * copy.
 */
package com.talleza.tong.mvp.model.friend;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 红包详情：type 1 普通红包，2 拼手气红包；status 0 未领完，1 已领完，2 已过期；
 * num 红包个数，rest_num 剩余个数，total 总金额，logs 领取记录。
 */
public class RedEnvelopeInfo implements Parcelable {

    public static final Creator<RedEnvelopeInfo> CREATOR = new Creator<RedEnvelopeInfo>() {
        @Override
        public RedEnvelopeInfo createFromParcel(Parcel in) {
            return new RedEnvelopeInfo(in);
        }

        @Override
        public RedEnvelopeInfo[] newArray(int size) {
            return new RedEnvelopeInfo[size];
        }
    };

    private int type;
    private int status;
    private int num;
    private int rest_num;
    private double total;
    private String asset_code;
    private String remark;
    private String user_nick;
    private String user_head_img;
    private List<ReceiveLog> logs;

    protected RedEnvelopeInfo(Parcel in) {
        type = in.readInt();
        status = in.readInt();
        num = in.readInt();
        rest_num = in.readInt();
        total = in.readDouble();
        asset_code = in.readString();
        remark = in.readString();
        user_nick = in.readString();
        user_head_img = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so logs can still
        // be null after a round trip.
        logs = in.createTypedArrayList(ReceiveLog.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeInt(num);
        dest.writeInt(rest_num);
        dest.writeDouble(total);
        dest.writeString(asset_code);
        dest.writeString(remark);
        dest.writeString(user_nick);
        dest.writeString(user_head_img);
        // Each entry is written through ReceiveLog.writeToParcel, after all of the packet's own
        // fields.
        dest.writeTypedList(logs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getNum() {
        return num;
    }

    public int getRest_num() {
        return rest_num;
    }

    public double getTotal() {
        return total;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public String getRemark() {
        return remark;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getUser_head_img() {
        return user_head_img;
    }

    public List<ReceiveLog> getLogs() {
        return logs;
    }

    /**
     * Summarizes the packet for logs and shows only the claim count, 0 when logs is null; three
     * claims print logs=3. remark and the user fields are left out.
     */
    @Override
    public String toString() {
        return "RedEnvelopeInfo{type=" + type + ", status=" + status + ", num=" + num
                + ", rest_num=" + rest_num + ", total=" + total + ", asset_code=" + asset_code
                + ", logs=" + (logs != null ? logs.size() : 0) + "}";
    }
}
