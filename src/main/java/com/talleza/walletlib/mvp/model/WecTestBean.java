/*
 * A quiz question that can be passed between Android components as a Parcelable. CREATOR rebuilds
 * an instance through the Parcel constructor, and writeToParcel writes the same five fields in the
 * same order. userSelectStatus is the only field with a setter, so it is the one value that
 * changes when a user picks an option.
 */
package com.talleza.walletlib.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 学习测试题：question 为选项的 JSON 数组，answer 为正确选项号，userSelectStatus 为用户所选（0 未答）
 */
public class WecTestBean implements Parcelable {

    public static final Creator<WecTestBean> CREATOR = new Creator<WecTestBean>() {
        @Override
        public WecTestBean createFromParcel(Parcel in) {
            return new WecTestBean(in);
        }

        @Override
        public WecTestBean[] newArray(int size) {
            return new WecTestBean[size];
        }
    };

    private int id;
    private String title;
    private String question;
    private String answer;
    private int userSelectStatus;

    /**
     * Reads in the same order writeToParcel writes (int, three strings, int). Changing one side
     * without the other misreads every later field.
     */
    protected WecTestBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        question = in.readString();
        answer = in.readString();
        userSelectStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(question);
        dest.writeString(answer);
        dest.writeInt(userSelectStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public int getUserSelectStatus() {
        return userSelectStatus;
    }

    /**
     * Takes an Integer and unboxes it, so passing null throws a NullPointerException.
     */
    public void setUserSelectStatus(Integer userSelectStatus) {
        this.userSelectStatus = userSelectStatus;
    }
}
