/*
 * Callback that receives the PreviewGoodsInfo of a tapped preview goods row.
 */
package com.talleza.tong.adapter;

import com.talleza.tong.mvp.model.store.PreviewGoodsInfo;

public interface OnGoodsClickListener {
    void onGoodsClick(PreviewGoodsInfo item);
}
