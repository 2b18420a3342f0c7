/*
 * Carries a crowdfunding-style order across Android Parcels: order numbers and status codes, store
 * details, project timing, a CrowUpOrderPayInfo list and a list of nested CrowUpOrderGood lines.
 * writeToParcel writes the fields and the Parcel constructor reads them back, in the same fixed
 * sequence. CREATOR connects the two for the framework. pay_info uses the typed-list calls while
 * goods uses the generic list calls with a class loader. A nested CrowUpOrderGood parcels its own
 * four fields the same way.
 */
package com.talleza.tong.mvp.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CrowUpOrderBean implements Parcelable {
    private int order_id;
    private String order_sn;
    private int order_type;
    private int pay_status;
    private String store_name;
    private int order_status;
    private int goods_num;
    private List<CrowUpOrderPayInfo> pay_info;
    private List<CrowUpOrderGood> goods;
    private String target_amount;
    private String join_amount;
    private String start_time;
    private String end_time;
    private int project_id;
    private int stop_status;
    private int store_id;
    private String store_logo;
    private String return_status;
    private String project_status;
    private int start_days;
    private int left_days;
    private String order_type_note;

    /**
     * The fields are private and have no setters; inside the class only the Parcel constructor
     * assigns them, so an instance built here keeps 0 for every number and null for every
     * reference.
     */
    public CrowUpOrderBean() {
    }

    public String getEnd_time() {
        return end_time;
    }

    public List<CrowUpOrderGood> getGoods() {
        return goods;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getJoin_amount() {
        return join_amount;
    }

    public int getLeft_days() {
        return left_days;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getOrder_type_note() {
        return order_type_note;
    }

    public List<CrowUpOrderPayInfo> getPay_info() {
        return pay_info;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getProject_id() {
        return project_id;
    }

    public String getProject_status() {
        return project_status;
    }

    public String getReturn_status() {
        return return_status;
    }

    public int getStart_days() {
        return start_days;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStop_status() {
        return stop_status;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getTarget_amount() {
        return target_amount;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; parcel data carries no field
     * names, so reordering, adding or retyping a field on one side alone shifts every later read.
     * goods comes last on both sides even though it is declared before target_amount.
     */
    protected CrowUpOrderBean(Parcel in) {
        order_id = in.readInt();
        order_sn = in.readString();
        order_type = in.readInt();
        pay_status = in.readInt();
        store_name = in.readString();
        order_status = in.readInt();
        goods_num = in.readInt();
        // Rebuilds the list with CrowUpOrderPayInfo.CREATOR, pairing with writeTypedList; a list
        // written as null comes back null.
        pay_info = in.createTypedArrayList(CrowUpOrderPayInfo.CREATOR);
        target_amount = in.readString();
        join_amount = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        project_id = in.readInt();
        stop_status = in.readInt();
        store_id = in.readInt();
        store_logo = in.readString();
        return_status = in.readString();
        project_status = in.readString();
        start_days = in.readInt();
        left_days = in.readInt();
        order_type_note = in.readString();
        // goods is created before readList fills it, so after unparcelling it is never null; a
        // list written empty or null reads back as an empty ArrayList.
        goods = new ArrayList<CrowUpOrderGood>();
        // readList needs a class loader to rebuild the Parcelable elements that writeList tagged
        // with their class; CrowUpOrderGood's own loader does that lookup.
        in.readList(goods, CrowUpOrderGood.class.getClassLoader());
    }

    /**
     * Parcelable needs this public static CREATOR: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<CrowUpOrderBean> CREATOR = new Creator<CrowUpOrderBean>() {
        @Override
        public CrowUpOrderBean createFromParcel(Parcel in) {
            return new CrowUpOrderBean(in);
        }

        @Override
        public CrowUpOrderBean[] newArray(int size) {
            return new CrowUpOrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 reports no special contents, such as file descriptors, in the parcelled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(order_id);
        dest.writeString(order_sn);
        dest.writeInt(order_type);
        dest.writeInt(pay_status);
        dest.writeString(store_name);
        dest.writeInt(order_status);
        dest.writeInt(goods_num);
        // writeTypedList stores no class name per element, unlike writeList below, which is why
        // the reader has to name CrowUpOrderPayInfo.CREATOR.
        dest.writeTypedList(pay_info);
        dest.writeString(target_amount);
        dest.writeString(join_amount);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeInt(project_id);
        dest.writeInt(stop_status);
        dest.writeInt(store_id);
        dest.writeString(store_logo);
        dest.writeString(return_status);
        dest.writeString(project_status);
        dest.writeInt(start_days);
        dest.writeInt(left_days);
        dest.writeString(order_type_note);
        // writeList sends each element through writeValue, tagging a Parcelable with its class
        // name, which lets readList rebuild it with a class loader.
        dest.writeList(goods);
    }

    /**
     * One goods line of the order, parcelled as goods_id, goods_num, goods_img and goods_name in
     * that order by both writeToParcel and the Parcel constructor; its fields are package-private
     * with no setters, so outside the Parcel path only code in this package can assign them.
     */
    public static class CrowUpOrderGood implements Parcelable {
        int goods_id;
        int goods_num;
        String goods_img;
        String goods_name;

        protected CrowUpOrderGood(Parcel in) {
            goods_id = in.readInt();
            goods_num = in.readInt();
            goods_img = in.readString();
            goods_name = in.readString();
        }

        public static final Creator<CrowUpOrderGood> CREATOR = new Creator<CrowUpOrderGood>() {
            @Override
            public CrowUpOrderGood createFromParcel(Parcel in) {
                return new CrowUpOrderGood(in);
            }

            @Override
            public CrowUpOrderGood[] newArray(int size) {
                return new CrowUpOrderGood[size];
            }
        };

        public CrowUpOrderGood() {
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_num() {
            return goods_num;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(goods_id);
            dest.writeInt(goods_num);
            dest.writeString(goods_img);
            dest.writeString(goods_name);
        }
    }
}
