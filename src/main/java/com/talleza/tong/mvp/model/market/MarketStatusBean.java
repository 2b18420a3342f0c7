/*
 * Market snapshot for one trading pair, passed between screens as a Parcelable. The Parcel
 * constructor and writeToParcel handle the fifteen fields in one fixed sequence. Adding, removing
 * or reordering a field means changing both methods together; otherwise every later value is read
 * from the wrong position. Only isCollect has a setter; every other field is read-only to callers.
 */
package com.talleza.tong.mvp.model.market;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交易对行情（/v1/market/list、/v2/market/pair）
 * assetAbbr 为 "BASE-COUNTER"，如 "TONG-USDT"；tradeTimeBegin/tradeTimeEnd 为 "HH:mm:ss"。
 * isCollect 不由服务器返回，1 表示已收藏，由页面按收藏列表设置。
 */
public class MarketStatusBean implements Parcelable {
    private String assetAbbr;
    private String baseAssetCode;
    private String counterAssetCode;
    private double price;
    private double ssg;
    private double rate;
    private double high;
    private double low;
    private double baseVolume;
    private double counterVolume;
    private int pairSort;
    private boolean tradeTimeLimit;
    private String tradeTimeBegin;
    private String tradeTimeEnd;
    /**
     * Stored as an int rather than a boolean. It is parcelled with writeInt, so any int value
     * round-trips, not just 0 and 1.
     */
    private int isCollect;

    /**
     * Public no-arg constructor. Declaring the Parcel constructor removes Java's implicit default
     * one, so an empty instance can only be made through this.
     */
    public MarketStatusBean() {
    }

    /**
     * Rebuilds an instance by reading values in exactly writeToParcel's order. A string that was
     * written as null reads back as null.
     */
    protected MarketStatusBean(Parcel in) {
        assetAbbr = in.readString();
        baseAssetCode = in.readString();
        counterAssetCode = in.readString();
        price = in.readDouble();
        ssg = in.readDouble();
        rate = in.readDouble();
        high = in.readDouble();
        low = in.readDouble();
        baseVolume = in.readDouble();
        counterVolume = in.readDouble();
        pairSort = in.readInt();
        // The boolean travels as one byte: writeToParcel stores 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        tradeTimeLimit = in.readByte() != 0;
        tradeTimeBegin = in.readString();
        tradeTimeEnd = in.readString();
        isCollect = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(assetAbbr);
        dest.writeString(baseAssetCode);
        dest.writeString(counterAssetCode);
        dest.writeDouble(price);
        dest.writeDouble(ssg);
        dest.writeDouble(rate);
        dest.writeDouble(high);
        dest.writeDouble(low);
        dest.writeDouble(baseVolume);
        dest.writeDouble(counterVolume);
        dest.writeInt(pairSort);
        dest.writeByte((byte) (tradeTimeLimit ? 1 : 0));
        dest.writeString(tradeTimeBegin);
        dest.writeString(tradeTimeEnd);
        dest.writeInt(isCollect);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so its name
     * and modifiers must stay as they are.
     */
    public static final Creator<MarketStatusBean> CREATOR = new Creator<MarketStatusBean>() {
        @Override
        public MarketStatusBean createFromParcel(Parcel in) {
            return new MarketStatusBean(in);
        }

        @Override
        public MarketStatusBean[] newArray(int size) {
            return new MarketStatusBean[size];
        }
    };

    public String getAssetAbbr() {
        return assetAbbr;
    }

    public String getBaseAssetCode() {
        return baseAssetCode;
    }

    public String getCounterAssetCode() {
        return counterAssetCode;
    }

    public double getPrice() {
        return price;
    }

    public double getSsg() {
        return ssg;
    }

    public double getRate() {
        return rate;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public double getBaseVolume() {
        return baseVolume;
    }

    public double getCounterVolume() {
        return counterVolume;
    }

    public int getPairSort() {
        return pairSort;
    }

    public boolean getTradeTimeLimit() {
        return tradeTimeLimit;
    }

    public String getTradeTimeBegin() {
        return tradeTimeBegin;
    }

    public String getTradeTimeEnd() {
        return tradeTimeEnd;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
