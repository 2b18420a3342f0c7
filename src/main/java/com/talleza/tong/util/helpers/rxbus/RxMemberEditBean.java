/*
 * Bus event holding a boolean flag, a group code and a list of EaseUser members, all fixed by the
 * constructor. The list reference is stored as passed, so later changes by the sender show through
 * getEditMembers.
 */
package com.talleza.tong.util.helpers.rxbus;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class RxMemberEditBean {
    /**
     * Read through isAdd and set only by the constructor.
     */
    private boolean add;
    private String groudCode;
    private List<EaseUser> editMembers;

    public RxMemberEditBean(boolean add, String groudCode, List<EaseUser> editMembers) {
        this.groudCode = groudCode;
        this.add = add;
        this.editMembers = editMembers;
    }

    public List<EaseUser> getEditMembers() {
        return editMembers;
    }

    public String getGroudCode() {
        return groudCode;
    }

    public boolean isAdd() {
        return add;
    }
}
