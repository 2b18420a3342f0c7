/*
 * Recommended activity for the pop-up, with an id, a title, the pop-up image and a link, all read
 * only through getters. writeToParcel and the protected Parcel constructor encode the four fields
 * in the same order, and CREATOR ties them together for Android.
 */
package com.talleza.tong.mvp.model.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The recommended activity (GET /v1/activity/recommends) shown as a pop-up. Parcelable:
 * it is passed as the "extra_activity_bean" extra.
 */
public class ActivityBean implements Parcelable {

    private int id;
    private String title;
    private String popups_pic;
    private String link;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPopups_pic() {
        return popups_pic;
    }

    public String getLink() {
        return link;
    }

    /**
     * Must read in the order writeToParcel writes, id then title, popups_pic and link; a mismatch
     * mixes up the strings.
     */
    protected ActivityBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        popups_pic = in.readString();
        link = in.readString();
    }

    public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
        @Override
        public ActivityBean createFromParcel(Parcel in) {
            return new ActivityBean(in);
        }

        @Override
        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(popups_pic);
        dest.writeString(link);
    }
}
