/*
 * Carries a withdrawable amount as a unit string and a double price, and can pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, unit then price, or each value would be read into the wrong field.
 */
package com.talleza.tong.mvp.model.store;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的提现bean
 */
public class WithdrawableCashBean implements Parcelable {

    /**
     * Android uses it to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<WithdrawableCashBean> CREATOR = new Creator<WithdrawableCashBean>() {
        @Override
        public WithdrawableCashBean createFromParcel(Parcel in) {
            return new WithdrawableCashBean(in);
        }

        @Override
        public WithdrawableCashBean[] newArray(int size) {
            return new WithdrawableCashBean[size];
        }
    };
    String unit;
    double price;

    public WithdrawableCashBean() {

    }

    public WithdrawableCashBean(String unit, double price) {
        this.unit = unit;
        this.price = price;
    }

    protected WithdrawableCashBean(Parcel in) {
        unit = in.readString();
        price = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unit);
        dest.writeDouble(price);
    }
}
