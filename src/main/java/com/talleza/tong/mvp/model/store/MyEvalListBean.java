/*
 * Wraps a list of MineEvalDetailBean entries; the getter returns the stored list, or null if it
 * was never set.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class MyEvalListBean {
    private List<MineEvalDetailBean> list;

    public List<MineEvalDetailBean> getList() {
        return list;
    }

    public void setList(List<MineEvalDetailBean> list) {
        this.list = list;
    }
}
