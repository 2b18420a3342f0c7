/*
 * Immutable pair of group code and group name fixed at construction; no setters exist, and either
 * value is null if passed as null.
 */
package com.talleza.tong.mvp.model.friend;

/**
 * 群二维码内容：群号与群名
 */
public class SimpleGroupData {

    private String group_code;
    private String group_name;

    public SimpleGroupData(String group_code, String group_name) {
        this.group_code = group_code;
        this.group_name = group_name;
    }

    public String getGroup_code() {
        return group_code;
    }

    public String getGroup_name() {
        return group_name;
    }
}
