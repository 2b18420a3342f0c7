/*
 * Read-only bus event pairing a group code with its GroupEntity. Both are fixed in the constructor
 * and exposed only through getters.
 */
package com.talleza.tong.util.helpers.rxbus;

import com.talleza.databaselibrary.entity.GroupEntity;

public class RxGroupUpdateMessage {
    public RxGroupUpdateMessage(String groudCode, GroupEntity groupEntity) {
        this.groudCode = groudCode;
        this.groupEntity = groupEntity;
    }


    public String getGroudCode() {
        return groudCode;
    }

    public GroupEntity getGroupEntity() {
        return groupEntity;
    }

    /**
     * The fields are declared after the methods but are assigned only in the constructor.
     */
    private String groudCode;
    private GroupEntity groupEntity;
}
