/*
 * Describes a receipt code as the receiving user's id plus the asset in use, parcelled together so
 * the code can be passed between Android components.
 */
package com.talleza.walletlib.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiptCodeBean implements Parcelable {
    private int user_id;
    private CurrentAssetData current_asset;

    public ReceiptCodeBean() {
    }

    protected ReceiptCodeBean(Parcel in) {
        user_id = in.readInt();
        // The CurrentAssetData class loader lets the nested asset be rebuilt; a null asset written
        // by writeParcelable reads back as null.
        current_asset = in.readParcelable(CurrentAssetData.class.getClassLoader());
    }

    public static final Creator<ReceiptCodeBean> CREATOR = new Creator<ReceiptCodeBean>() {
        @Override
        public ReceiptCodeBean createFromParcel(Parcel in) {
            return new ReceiptCodeBean(in);
        }

        @Override
        public ReceiptCodeBean[] newArray(int size) {
            return new ReceiptCodeBean[size];
        }
    };

    public CurrentAssetData getCurrent_asset() {
        return current_asset;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCurrent_asset(CurrentAssetData current_asset) {
        this.current_asset = current_asset;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(user_id);
        // The user id has to be written before the asset, because the Parcel constructor reads the
        // int first.
        dest.writeParcelable(current_asset, flags);
    }
}
