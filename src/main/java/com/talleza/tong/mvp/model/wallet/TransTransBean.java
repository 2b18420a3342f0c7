/*
 * Describes one transfer between two users: the sender's and receiver's names, ids and avatars,
 * timestamps, a remark, and a list of EmAssetTransPayInfo entries for the assets moved. The fields
 * are package-private and there are only getters, so outside this package the object is read-only.
 */
package com.talleza.tong.mvp.model.wallet;

import java.util.List;

public class TransTransBean {

    String sn;//唯一标识
    String from_user;
    String updated;//更新时间
    /**
     * Null until assigned, since no constructor sets it.
     */
    List<EmAssetTransPayInfo> paylist;//交易信息
    String created;//创建的时间
    String to_user;
    String remark;//留言
    String from_user_id;
    String to_user_id;
    String from_user_head_img;//发起者头像
    String to_user_head_img;//接受者头像

    public String getCreated() {
        return created;
    }

    public String getFrom_user() {
        return from_user;
    }

    public String getFrom_user_head_img() {
        return from_user_head_img;
    }

    public String getFrom_user_id() {
        return from_user_id;
    }

    public List<EmAssetTransPayInfo> getPaylist() {
        return paylist;
    }

    public String getRemark() {
        return remark;
    }

    public String getSn() {
        return sn;
    }

    public String getTo_user() {
        return to_user;
    }

    public String getTo_user_head_img() {
        return to_user_head_img;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public String getUpdated() {
        return updated;
    }
}
