/*
 * Reports a click on a banner view as onBannerClick with that banner's bean, and skips the call
 * when the owning StoreBannerAdapter has no listener.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.talleza.tong.mvp.model.store.StoreBannerBean;

class StoreBannerClickListener implements View.OnClickListener {
    final StoreBannerAdapter adapter;
    final StoreBannerBean bean;

    StoreBannerClickListener(StoreBannerAdapter adapter, StoreBannerBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (null != adapter.listener) {
            adapter.listener.onBannerClick(bean);
        }
    }
}
