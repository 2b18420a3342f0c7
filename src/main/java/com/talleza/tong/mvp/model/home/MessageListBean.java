package com.talleza.tong.mvp.model.home;

import java.util.List;

/**
 * A page of system notices (GET /v2/message/list).
 */
public class MessageListBean {

    private List<NoticeBean> list;

    public List<NoticeBean> getList() {
        return list;
    }
}
