/*
 * Request body for the merchant payment call, carrying the amount, asset code and issuer, bom_no,
 * sender address and seed, merchant id, remark and recipient address. It offers only getters, so
 * every value is fixed when the constructor runs. Its Parcelable form writes the same fields in
 * the same order, which lets a prepared body cross between components before it is sent.
 */
package com.talleza.walletlib.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 付款请求参数
 */
public class ExterPaymentBody implements Parcelable {
    private double amount;
    private String asset_code;
    private String asset_issuer;
    private String bom_no;
    private String from_address;
    private String from_seed;
    private int merchant_id;
    private String remark;
    private String to_address;

    /**
     * Seven of the nine parameters are Strings, several of them next to each other, so swapping
     * two arguments compiles without error and sends wrong values; check the order against the
     * field list.
     */
    public ExterPaymentBody(double amount, String asset_code, String asset_issuer, String bom_no, String from_address, String from_seed, int merchant_id, String remark, String to_address) {
        this.amount = amount;
        this.asset_code = asset_code;
        this.asset_issuer = asset_issuer;
        this.bom_no = bom_no;
        this.from_address = from_address;
        this.from_seed = from_seed;
        this.merchant_id = merchant_id;
        this.remark = remark;
        this.to_address = to_address;
    }

    /**
     * Reads in the order writeToParcel writes: double, six strings with merchant_id as an int in
     * seventh place, then remark and recipient address.
     */
    protected ExterPaymentBody(Parcel in) {
        amount = in.readDouble();
        asset_code = in.readString();
        asset_issuer = in.readString();
        bom_no = in.readString();
        from_address = in.readString();
        from_seed = in.readString();
        merchant_id = in.readInt();
        remark = in.readString();
        to_address = in.readString();
    }

    public static final Creator<ExterPaymentBody> CREATOR = new Creator<ExterPaymentBody>() {
        @Override
        public ExterPaymentBody createFromParcel(Parcel in) {
            return new ExterPaymentBody(in);
        }

        @Override
        public ExterPaymentBody[] newArray(int size) {
            return new ExterPaymentBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write matches one read in the Parcel constructor; adding a field means adding it at
        // the same position in both.
        dest.writeDouble(amount);
        dest.writeString(asset_code);
        dest.writeString(asset_issuer);
        dest.writeString(bom_no);
        dest.writeString(from_address);
        dest.writeString(from_seed);
        dest.writeInt(merchant_id);
        dest.writeString(remark);
        dest.writeString(to_address);
    }

    public double getAmount() {
        return amount;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public String getAsset_issuer() {
        return asset_issuer;
    }

    public String getBom_no() {
        return bom_no;
    }

    public String getFrom_address() {
        return from_address;
    }

    public String getFrom_seed() {
        return from_seed;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public String getRemark() {
        return remark;
    }

    public String getTo_address() {
        return to_address;
    }
}
