/*
 * Trade parcels itself and its nested Price. The Parcel constructor and writeToParcel walk the
 * fourteen fields in one shared order. Price is written with writeParcelable, so a null price
 * survives the round trip. Amounts and prices other than Price are held as strings, so any
 * arithmetic on them needs parsing first.
 */
package com.talleza.tong.mvp.model.market;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一笔成交。账户历史成交（/v1/market/account-trades）读 base_* / counter_* / price / ledger_close_time / offer_id，
 * 最新成交（/v1/market/trades）读 trading_*。base_is_seller 为 true 表示 base 一方卖出。
 */
public class Trade implements Parcelable {
    private String offer_id;
    private String ledger_close_time;
    /**
     * Stored in the parcel as one byte, 1 or 0.
     */
    private boolean base_is_seller;
    private String base_asset_code;
    /**
     * Example: base_amount "10" and counter_amount "25" mean 10 base were swapped for 25 counter.
     * That corresponds to a Price of n=5 and d=2, since 5 / 2 = 2.5 counter per base.
     */
    private String base_amount;
    private String counter_asset_code;
    private String counter_amount;
    private Price price;
    private String trading_code;
    private String trading_base_code;
    private String trading_counter_code;
    private String trading_price;
    private String trading_amount;
    private String trading_time;

    /**
     * Reads each field in writeToParcel's order. A change to the order in either method must be
     * mirrored in the other.
     */
    protected Trade(Parcel in) {
        offer_id = in.readString();
        ledger_close_time = in.readString();
        base_is_seller = in.readByte() != 0;
        base_asset_code = in.readString();
        base_amount = in.readString();
        counter_asset_code = in.readString();
        counter_amount = in.readString();
        // Price's class loader is passed so readParcelable can resolve the nested type. A null
        // written by writeParcelable reads back as null.
        price = in.readParcelable(Price.class.getClassLoader());
        trading_code = in.readString();
        trading_base_code = in.readString();
        trading_counter_code = in.readString();
        trading_price = in.readString();
        trading_amount = in.readString();
        trading_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(offer_id);
        dest.writeString(ledger_close_time);
        dest.writeByte((byte) (base_is_seller ? 1 : 0));
        dest.writeString(base_asset_code);
        dest.writeString(base_amount);
        dest.writeString(counter_asset_code);
        dest.writeString(counter_amount);
        dest.writeParcelable(price, flags);
        dest.writeString(trading_code);
        dest.writeString(trading_base_code);
        dest.writeString(trading_counter_code);
        dest.writeString(trading_price);
        dest.writeString(trading_amount);
        dest.writeString(trading_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Trade> CREATOR = new Creator<Trade>() {
        @Override
        public Trade createFromParcel(Parcel in) {
            return new Trade(in);
        }

        @Override
        public Trade[] newArray(int size) {
            return new Trade[size];
        }
    };

    public String getOffer_id() {
        return offer_id;
    }

    public String getLedger_close_time() {
        return ledger_close_time;
    }

    public boolean isBase_is_seller() {
        return base_is_seller;
    }

    public String getBase_asset_code() {
        return base_asset_code;
    }

    public String getBase_amount() {
        return base_amount;
    }

    public String getCounter_asset_code() {
        return counter_asset_code;
    }

    public String getCounter_amount() {
        return counter_amount;
    }

    public Price getPrice() {
        return price;
    }

    public String getTrading_code() {
        return trading_code;
    }

    public String getTrading_base_code() {
        return trading_base_code;
    }

    public String getTrading_counter_code() {
        return trading_counter_code;
    }

    public String getTrading_price() {
        return trading_price;
    }

    public String getTrading_amount() {
        return trading_amount;
    }

    public String getTrading_time() {
        return trading_time;
    }

    /**
     * 成交价 n/d（1 个 base 可换 n/d 个 counter）
     */
    public static class Price implements Parcelable {
        /**
         * Held as two doubles rather than one ratio. A reader computing n / d gets Infinity or NaN
         * when d is 0, because double division does not throw.
         */
        private double n;
        private double d;

        /**
         * Reads n, then d, which is the order writeToParcel uses.
         */
        protected Price(Parcel in) {
            n = in.readDouble();
            d = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(n);
            dest.writeDouble(d);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readParcelable in Trade's constructor finds this field by the name CREATOR.
         */
        public static final Creator<Price> CREATOR = new Creator<Price>() {
            @Override
            public Price createFromParcel(Parcel in) {
                return new Price(in);
            }

            @Override
            public Price[] newArray(int size) {
                return new Price[size];
            }
        };

        public double getN() {
            return n;
        }

        public double getD() {
            return d;
        }
    }
}
