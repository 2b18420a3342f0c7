package com.talleza.tong.mvp.model.store;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * One page of goods evaluations. goods_rank holds the count of each rank tag, keyed as in
 * R.array.eval_list_key.
 */
public class EvalListBean {
    private List<EvalDetailBean> list;
    private Map<String, Object> goods_rank;

    public List<EvalDetailBean> getList() {
        return list;
    }

    public JSONObject getGoods_rank() {
        return goods_rank == null ? null : new JSONObject(goods_rank);
    }
}
