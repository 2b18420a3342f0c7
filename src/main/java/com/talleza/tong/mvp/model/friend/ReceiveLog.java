/*
 * One claim of a red packet, moved between Android components as a Parcelable. writeToParcel and
 * the protected Parcel constructor must handle the six fields in the same order, and CREATOR
 * rebuilds instances from a Parcel. luckiest is the only field with a setter.
 */
package com.talleza.tong.mvp.model.friend;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 红包的一条领取记录；luckiest 由客户端标记（拼手气红包领完后金额最大者）
 */
public class ReceiveLog implements Parcelable {

    /**
     * Parcel uses this to rebuild ReceiveLog objects, including the typed list inside
     * RedEnvelopeInfo.
     */
    public static final Creator<ReceiveLog> CREATOR = new Creator<ReceiveLog>() {
        @Override
        public ReceiveLog createFromParcel(Parcel in) {
            return new ReceiveLog(in);
        }

        @Override
        public ReceiveLog[] newArray(int size) {
            return new ReceiveLog[size];
        }
    };

    private int user_id;
    private String user_nick;
    private String user_head_img;
    private double amount;
    private String created;
    private boolean luckiest;

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * value.
     */
    protected ReceiveLog(Parcel in) {
        user_id = in.readInt();
        user_nick = in.readString();
        user_head_img = in.readString();
        amount = in.readDouble();
        created = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written in writeToParcel.
        luckiest = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(user_id);
        dest.writeString(user_nick);
        dest.writeString(user_head_img);
        dest.writeDouble(amount);
        dest.writeString(created);
        dest.writeByte((byte) (luckiest ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getUser_head_img() {
        return user_head_img;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreated() {
        return created;
    }

    public boolean isLuckiest() {
        return luckiest;
    }

    public void setLuckiest(boolean luckiest) {
        this.luckiest = luckiest;
    }
}
