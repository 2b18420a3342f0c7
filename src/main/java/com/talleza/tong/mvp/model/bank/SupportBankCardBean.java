/*
 * Parcelable record of nine values (id, created, updated, name, en_name, key, val, logo and pid)
 * with getters and setters. Fields are parcelled in declaration order, and getName is the only
 * accessor that changes what it returns.
 */
package com.talleza.tong.mvp.model.bank;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * "id": 1 ,
 * "created": "string",
 * "updated": "string",
 * "name": "string",
 * "en_name": "string",
 * "key": "string",
 * "val": "string",
 * "logo": "string",
 * "pid": 1
 */

public class SupportBankCardBean implements Parcelable{
    private int id;
    private String created;
    private String updated;
    private String name;
    private String en_name;
    private String key;
    private String val;
    private String logo;
    private int pid;

    public int getId() {
        return id;
    }

    /**
     * Leaves id and pid at 0 and every string null until the setters fill them.
     */
    public SupportBankCardBean() {
    }

    /**
     * Reads the two ints and seven strings in the exact order writeToParcel writes them. Reading
     * an int where a string was written would misalign every later value.
     */
    protected SupportBankCardBean(Parcel in) {
        this.id = in.readInt();
        this.created =in.readString();
        this.updated = in.readString();
        this.name = in.readString();
        this.en_name = in.readString();
        this.key = in.readString();
        this.val = in.readString();
        this.logo = in.readString();
        this.pid = in.readInt();
    }

    /**
     * Android looks this field up by name to rebuild the object from a parcel, with
     * createFromParcel calling the Parcel constructor.
     */
    public static final Creator<SupportBankCardBean> CREATOR = new Creator<SupportBankCardBean>() {
        @Override
        public SupportBankCardBean createFromParcel(Parcel in) {
            return new SupportBankCardBean(in);
        }

        @Override
        public SupportBankCardBean[] newArray(int size) {
            return new SupportBankCardBean[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    /**
     * Trims leading and trailing whitespace on read, so a stored name of "  Card  " returns
     * "Card". A null name stays null instead of throwing.
     */
    public String getName() {
        return name == null ? null : name.trim();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw name field, not the trimmed value from getName. Surrounding whitespace
     * therefore survives a parcel round trip and is removed only when getName is called.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.created);
        dest.writeString(this.updated);
        dest.writeString(this.name);
        dest.writeString(this.en_name);
        dest.writeString(this.key);
        dest.writeString(this.val);
        dest.writeString(this.logo);
        dest.writeInt(this.pid);
    }
}
