/*
 * Describes a merchant code: a merchant id, a bom_no string and the asset in use. The nested
 * CurrentAssetData is written and read as a Parcelable, so the whole object can be passed between
 * components in one piece.
 */
package com.talleza.walletlib.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExterMerchantCodeBean implements Parcelable {
    private int merchant_id;
    private String bom_no;
    private CurrentAssetData current_asset;

    public ExterMerchantCodeBean() {
    }

    protected ExterMerchantCodeBean(Parcel in) {
        merchant_id = in.readInt();
        bom_no = in.readString();
        // The CurrentAssetData class loader lets the nested object be recreated; a null
        // current_asset written by writeParcelable reads back as null.
        current_asset = in.readParcelable(CurrentAssetData.class.getClassLoader());
    }

    public static final Creator<ExterMerchantCodeBean> CREATOR = new Creator<ExterMerchantCodeBean>() {
        @Override
        public ExterMerchantCodeBean createFromParcel(Parcel in) {
            return new ExterMerchantCodeBean(in);
        }

        @Override
        public ExterMerchantCodeBean[] newArray(int size) {
            return new ExterMerchantCodeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBom_no() {
        return bom_no;
    }

    public CurrentAssetData getCurrent_asset() {
        return current_asset;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setBom_no(String bom_no) {
        this.bom_no = bom_no;
    }

    public void setCurrent_asset(CurrentAssetData current_asset) {
        this.current_asset = current_asset;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(merchant_id);
        dest.writeString(bom_no);
        // Passes the caller's flags through to the nested asset so it is written under the same
        // conditions.
        dest.writeParcelable(current_asset, flags);
    }
}
