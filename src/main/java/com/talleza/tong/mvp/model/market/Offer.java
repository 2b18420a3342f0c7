/*
 * Snapshot of one open offer, handed between Android components as a Parcelable. Offer nests two
 * Asset values, one for the selling side and one for the buying side. Each Asset parcels itself,
 * and Offer writes them with writeParcelable, so the outer and inner field orders must each match
 * between their read and write paths. The only constructor reads a Parcel and there are no
 * setters, so code outside the class only reads the fields.
 */
package com.talleza.tong.mvp.model.market;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 当前挂单（GET /v1/market/offers 的 offers）。amount 为卖出资产的数量，price 为 1 个卖出资产可换的买入资产数量。
 * address_type 为挂单账户的密钥类型（1 钱包、2 市场），用来解出对应的 seed。
 */
public class Offer implements Parcelable {
    private String id;
    private String address;
    private int address_type;
    private boolean is_seller;
    private Asset selling;
    private Asset buying;
    private double amount;
    /**
     * Example: amount 100 with price 0.5 means 100 selling units offered for 100 × 0.5 = 50 buying
     * units.
     */
    private double price;
    private String last_modified_time;

    /**
     * Reads the fields in the same order writeToParcel writes them. The boolean comes back from
     * one byte, where any non-zero value means true.
     */
    protected Offer(Parcel in) {
        id = in.readString();
        address = in.readString();
        address_type = in.readInt();
        is_seller = in.readByte() != 0;
        // readParcelable is given Asset's class loader so it can resolve the nested class named in
        // the stream. A selling or buying value written as null reads back as null.
        selling = in.readParcelable(Asset.class.getClassLoader());
        buying = in.readParcelable(Asset.class.getClassLoader());
        amount = in.readDouble();
        price = in.readDouble();
        last_modified_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(address);
        dest.writeInt(address_type);
        dest.writeByte((byte) (is_seller ? 1 : 0));
        // writeParcelable records the class name before the Asset's own fields, which is what lets
        // the constructor above find Asset.CREATOR.
        dest.writeParcelable(selling, flags);
        dest.writeParcelable(buying, flags);
        dest.writeDouble(amount);
        dest.writeDouble(price);
        dest.writeString(last_modified_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public int getAddress_type() {
        return address_type;
    }

    public boolean isIs_seller() {
        return is_seller;
    }

    public Asset getSelling() {
        return selling;
    }

    public Asset getBuying() {
        return buying;
    }

    public double getAmount() {
        return amount;
    }

    public double getPrice() {
        return price;
    }

    public String getLast_modified_time() {
        return last_modified_time;
    }

    /**
     * 挂单中的一种资产
     */
    public static class Asset implements Parcelable {
        private String asset_code;
        private String asset_issuer;

        /**
         * Reads the code, then the issuer, which is the order writeToParcel uses.
         */
        protected Asset(Parcel in) {
            asset_code = in.readString();
            asset_issuer = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(asset_code);
            dest.writeString(asset_issuer);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readParcelable in the outer Offer finds this field by its name, which is why the nested
         * type needs its own CREATOR.
         */
        public static final Creator<Asset> CREATOR = new Creator<Asset>() {
            @Override
            public Asset createFromParcel(Parcel in) {
                return new Asset(in);
            }

            @Override
            public Asset[] newArray(int size) {
                return new Asset[size];
            }
        };

        public String getAsset_code() {
            return asset_code;
        }

        public String getAsset_issuer() {
            return asset_issuer;
        }
    }
}
