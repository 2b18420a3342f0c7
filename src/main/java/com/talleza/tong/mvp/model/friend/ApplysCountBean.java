/*
 * Read-only count that stays 0 when the answer lacks the field.
 */
package com.talleza.tong.mvp.model.friend;

/**
 * 未处理的好友申请数
 */
public class ApplysCountBean {

    private int count;

    public int getCount() {
        return count;
    }
}
