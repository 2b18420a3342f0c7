/*
 * Click handler for the collect checkbox of one recommended store row. It shows the icon for the
 * state the click moves to, then passes that state and the row position to the adapter's action
 * listener.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.ImageView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.StoreRecommendBean;

class CheckClickListener implements View.OnClickListener {

    final StoreRecommendAdapter adapter;
    final StoreRecommendBean bean;
    final ImageView imageView;
    final int position;

    CheckClickListener(StoreRecommendAdapter adapter, StoreRecommendBean bean, ImageView imageView, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.imageView = imageView;
        this.position = position;
    }

    //重复点击由 ClickFilterHook 过滤
    @Override
    public void onClick(View v) {
        // The bean's check status is read but never changed here, so the icon and the callback
        // both use the inverse of the current value; the listener must update the bean, or the
        // next click shows the same state again.
        if (!bean.isCheckStatus()) {
            imageView.setImageResource(R.mipmap.ic_store_collect_check);
        } else {
            imageView.setImageResource(R.mipmap.ic_address_un_select);
        }
        if (adapter.listener != null) {
            adapter.listener.onCollectChanged(position, !bean.isCheckStatus());
        }
    }
}
