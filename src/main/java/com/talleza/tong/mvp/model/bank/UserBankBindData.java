/*
 * Parcelable record of six strings (account_name, address, card_num, code, name and logo) plus the
 * ints user_id and id. Objects come either from the seven-argument constructor, which fills
 * everything but id, or from CREATOR, which restores all eight values from a parcel. There is no
 * no-argument constructor.
 */
package com.talleza.tong.mvp.model.bank;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {"account_name":"张三","address":"某地","card_num":"6200000000000000","code":"NBBCBANK","logo":"static/images/bank/noabi.png","name":"宁波银行"},{"account_name":"李四","address":"某处","card_num":"6200000000000","code":"CITIC","logo":"static/images/bank/citic.png","name":"中信银行"}
 */

public class UserBankBindData implements Parcelable {
    private String account_name;
    private String address;
    private String card_num;
    private String code;
    private String name;
    private String logo;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Declared after its accessors, which is harmless: parcelling follows the explicit order in
     * writeToParcel, not the field positions.
     */
    private int user_id;
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Reads account_name, address, card_num, code, name and logo, then user_id and id, matching
     * writeToParcel. The six strings must keep this order, or their values end up in the wrong
     * fields without any error.
     */
    protected UserBankBindData(Parcel in) {
        this.account_name = in.readString();
        this.address = in.readString();
        this.card_num = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.user_id=in.readInt();
        this.id=in.readInt();
    }

    /**
     * id is not a parameter, so it stays 0 until setId is called. An object built here, parcelled
     * and rebuilt without setId, therefore carries id 0.
     */
    public UserBankBindData(String account_name, String address, String card_num, String code, String name, String logo,int user_id) {
        this.account_name = account_name;
        this.address = address;
        this.card_num = card_num;
        this.code = code;
        this.name = name;
        this.logo = logo;
        this.user_id=user_id;
    }

    /**
     * Android looks up this field by name to unparcel the class. createFromParcel hands the parcel
     * to the protected constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<UserBankBindData> CREATOR = new Creator<UserBankBindData>() {
        @Override
        public UserBankBindData createFromParcel(Parcel in) {
            return new UserBankBindData(in);
        }

        @Override
        public UserBankBindData[] newArray(int size) {
            return new UserBankBindData[size];
        }
    };

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads. A field added to one method must be added
     * at the same position in the other, and null strings pass through as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account_name);
        dest.writeString(address);
        dest.writeString(card_num);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeInt(user_id);
        dest.writeInt(id);
    }
}
