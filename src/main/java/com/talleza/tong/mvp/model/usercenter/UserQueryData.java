/*
 * Holds a queried user's id, avatar, phone, nickname and wallet assets, and moves them between
 * Android components as a Parcelable. writeToParcel writes id, head_img, nick, tel and wallet, and
 * the Parcel constructor reads them back in that exact order; nick comes before tel, unlike the
 * field declarations, and swapping only one side would mix up the two strings.
 */
package com.talleza.tong.mvp.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.talleza.tong.mvp.model.mine.AccountAssetBean;

/**
 * 用户查询接口实体类
 */
public class UserQueryData implements Parcelable {

    public static final Creator<UserQueryData> CREATOR = new Creator<UserQueryData>() {
        @Override
        public UserQueryData createFromParcel(Parcel in) {
            return new UserQueryData(in);
        }

        @Override
        public UserQueryData[] newArray(int size) {
            return new UserQueryData[size];
        }
    };
    private int id;
    private String head_img;
    private String tel;
    private String nick;
    private AccountAssetBean wallet;

    /**
     * The only constructor, so outside this package and its subclasses instances come through
     * CREATOR.
     */
    protected UserQueryData(Parcel in) {
        id = in.readInt();
        head_img = in.readString();
        nick = in.readString();
        tel = in.readString();
        // wallet goes through Java serialization, which AccountAssetBean must support because it
        // is passed to writeSerializable; a null wallet comes back as null.
        wallet = (AccountAssetBean) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getTel() {
        return tel;
    }

    public AccountAssetBean getWallet() {
        return wallet;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(head_img);
        dest.writeString(nick);
        dest.writeString(tel);
        dest.writeSerializable(wallet);
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setWallet(AccountAssetBean wallet) {
        this.wallet = wallet;
    }
}
