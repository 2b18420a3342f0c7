/*
 * Holds the detail of one advance-sale project and lets Android copy it through a Parcel.
 * writeToParcel writes the 22 fields as ints, doubles, strings and one string list. CREATOR
 * rebuilds an object by passing the Parcel to the protected constructor, which reads them back.
 * Outside code gets only getters, so the receiver sees the same values the sender held.
 */
package com.talleza.tong.mvp.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Advance-sale project detail. Parcelable because the detail screen hands it to the preview
 * order screen; the Parcel constructor reads the fields in the order writeToParcel writes them.
 */
public class CrowUpProjectDetailBean implements Parcelable {
    private int goods_id;
    private String project_name;
    private String project_type;
    private String project_type_note;
    private List<String> img_show;
    private String img_info;
    private String details;
    private String asset_code;
    private double price;
    private String target_amount;
    private String join_amount;
    private double rate;
    private int support_times;
    private String start_time;
    private int start_days;
    private int left_days;
    private String return_date;
    private int shipping;
    private int store_id;
    private String store_name;
    private String store_logo;
    private String store_qq;

    /**
     * A Parcel carries no field names, only values in sequence. Adding, dropping or moving a field
     * here without the same change in writeToParcel shifts every later read, for example reading
     * price from the bytes of a string.
     */
    protected CrowUpProjectDetailBean(Parcel in) {
        goods_id = in.readInt();
        project_name = in.readString();
        project_type = in.readString();
        project_type_note = in.readString();
        // Pairs with writeStringList: it builds a new ArrayList from the written strings, and a
        // list written as null comes back as null.
        img_show = in.createStringArrayList();
        img_info = in.readString();
        details = in.readString();
        asset_code = in.readString();
        // price and rate are doubles and must be read with readDouble to match writeDouble; an int
        // read here would misalign every field after it.
        price = in.readDouble();
        target_amount = in.readString();
        join_amount = in.readString();
        rate = in.readDouble();
        support_times = in.readInt();
        start_time = in.readString();
        start_days = in.readInt();
        left_days = in.readInt();
        return_date = in.readString();
        shipping = in.readInt();
        store_id = in.readInt();
        store_name = in.readString();
        store_logo = in.readString();
        store_qq = in.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR when it unparcels the class, so it must
     * stay public, static, final and keep that name.
     */
    public static final Creator<CrowUpProjectDetailBean> CREATOR = new Creator<CrowUpProjectDetailBean>() {
        @Override
        public CrowUpProjectDetailBean createFromParcel(Parcel in) {
            return new CrowUpProjectDetailBean(in);
        }

        @Override
        public CrowUpProjectDetailBean[] newArray(int size) {
            // The array comes back with every element null; Android fills it as it reads the
            // objects.
            return new CrowUpProjectDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goods_id);
        dest.writeString(project_name);
        dest.writeString(project_type);
        dest.writeString(project_type_note);
        // Written as a string list so that createStringArrayList in the constructor can read it
        // back.
        dest.writeStringList(img_show);
        dest.writeString(img_info);
        dest.writeString(details);
        dest.writeString(asset_code);
        dest.writeDouble(price);
        dest.writeString(target_amount);
        dest.writeString(join_amount);
        dest.writeDouble(rate);
        dest.writeInt(support_times);
        dest.writeString(start_time);
        dest.writeInt(start_days);
        dest.writeInt(left_days);
        dest.writeString(return_date);
        dest.writeInt(shipping);
        dest.writeInt(store_id);
        dest.writeString(store_name);
        dest.writeString(store_logo);
        dest.writeString(store_qq);
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getProject_type() {
        return project_type;
    }

    public String getProject_type_note() {
        return project_type_note;
    }

    /**
     * Returns the field itself, so a change a caller makes to the list also shows in this object.
     */
    public List<String> getImg_show() {
        return img_show;
    }

    public String getImg_info() {
        return img_info;
    }

    public String getDetails() {
        return details;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public double getPrice() {
        return price;
    }

    public String getTarget_amount() {
        return target_amount;
    }

    public String getJoin_amount() {
        return join_amount;
    }

    public double getRate() {
        return rate;
    }

    public int getSupport_times() {
        return support_times;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStart_days() {
        return start_days;
    }

    public int getLeft_days() {
        return left_days;
    }

    public String getReturn_date() {
        return return_date;
    }

    public int getShipping() {
        return shipping;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public String getStore_qq() {
        return store_qq;
    }
}
