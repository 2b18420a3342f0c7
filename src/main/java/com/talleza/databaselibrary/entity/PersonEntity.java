/*
 * Profile holder that PersonDao stores by id and that can be passed between components as a
 * Parcelable. The Parcel constructor reads the four strings in the same order that writeToParcel
 * writes them: id, tel, nick, head_img. Swapping either order would put, for example, the phone
 * number into id.
 */
package com.talleza.databaselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户（好友、群成员、聊天对象）的基本资料，聊天用户名即手机号 tel。
 */
public class PersonEntity implements Parcelable {

    /**
     * Framework entry point that rebuilds an instance from a Parcel through the protected
     * constructor; newArray only allocates the array.
     */
    public static final Creator<PersonEntity> CREATOR = new Creator<PersonEntity>() {
        @Override
        public PersonEntity createFromParcel(Parcel in) {
            return new PersonEntity(in);
        }

        @Override
        public PersonEntity[] newArray(int size) {
            return new PersonEntity[size];
        }
    };

    private String id;
    private String tel;
    private String nick;
    private String head_img;

    public PersonEntity() {
    }

    protected PersonEntity(Parcel in) {
        id = in.readString();
        tel = in.readString();
        nick = in.readString();
        head_img = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tel);
        dest.writeString(nick);
        dest.writeString(head_img);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
