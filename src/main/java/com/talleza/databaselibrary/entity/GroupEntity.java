/*
 * Group record that GroupDao stores and that can be passed between components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them: an int, three
 * strings, then three ints. Adding or reordering a field therefore requires changing both methods
 * together, or values shift into the wrong fields. getCopy gives a separate object with the same
 * field values for editing.
 */
package com.talleza.databaselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 群信息：群接口返回的群对象，同时存入本地 groups 表；group_code 为聊天会话 id。
 */
public class GroupEntity implements Parcelable {

    /**
     * Used by the framework to rebuild instances from a Parcel; newArray only allocates the array,
     * leaving every entry null.
     */
    public static final Creator<GroupEntity> CREATOR = new Creator<GroupEntity>() {
        @Override
        public GroupEntity createFromParcel(Parcel in) {
            return new GroupEntity(in);
        }

        @Override
        public GroupEntity[] newArray(int size) {
            return new GroupEntity[size];
        }
    };

    private int id;
    private String group_code;
    private String group_name;
    private String group_desc;
    /**
     * 群主 id
     */
    private int user_id;
    /**
     * 群成员数
     */
    private int affiliations_count;
    private int members_only;

    public GroupEntity() {
    }

    protected GroupEntity(Parcel in) {
        id = in.readInt();
        group_code = in.readString();
        group_name = in.readString();
        group_desc = in.readString();
        user_id = in.readInt();
        affiliations_count = in.readInt();
        members_only = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(group_code);
        dest.writeString(group_name);
        dest.writeString(group_desc);
        dest.writeInt(user_id);
        dest.writeInt(affiliations_count);
        dest.writeInt(members_only);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * 复制一份，修改后提交，原对象不变
     */
    public GroupEntity getCopy() throws CloneNotSupportedException {
        // Copies field by field into a new object, so changing the copy leaves this one untouched;
        // the shared strings are immutable, so edits to the copy cannot reach the original.
        GroupEntity copy = new GroupEntity();
        copy.id = id;
        copy.group_code = group_code;
        copy.group_name = group_name;
        copy.group_desc = group_desc;
        copy.user_id = user_id;
        copy.affiliations_count = affiliations_count;
        copy.members_only = members_only;
        return copy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroup_code() {
        return group_code;
    }

    public void setGroup_code(String group_code) {
        this.group_code = group_code;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_desc() {
        return group_desc;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getAffiliations_count() {
        return affiliations_count;
    }

    public void setAffiliations_count(int affiliations_count) {
        this.affiliations_count = affiliations_count;
    }

    public int getMembers_only() {
        return members_only;
    }

    public void setMembers_only(int members_only) {
        this.members_only = members_only;
    }
}
