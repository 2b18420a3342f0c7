/*
 * Parcelable wrapper holding an int total and a list of CashLogsItemBean items, parcelled as total
 * followed by the typed list. Nothing here ties total to items.size(), so the two may differ.
 */
package com.talleza.tong.mvp.model.bank;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CashLogsMainBean implements Parcelable{
    public int total;
    public List<CashLogsItemBean> items;

    public CashLogsMainBean() {
    }

    protected CashLogsMainBean(Parcel in) {
        this.total = in.readInt();
        // createTypedArrayList reads what writeTypedList wrote, using CashLogsItemBean.CREATOR for
        // each element. A null items list comes back as null rather than as an empty list.
        this.items = in.createTypedArrayList(CashLogsItemBean.CREATOR);
    }

    public static final Creator<CashLogsMainBean> CREATOR = new Creator<CashLogsMainBean>() {
        @Override
        public CashLogsMainBean createFromParcel(Parcel in) {
            return new CashLogsMainBean(in);
        }

        @Override
        public CashLogsMainBean[] newArray(int size) {
            return new CashLogsMainBean[size];
        }
    };

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CashLogsItemBean> getItems() {
        return items;
    }

    public void setItems(List<CashLogsItemBean> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.items);
    }
}
