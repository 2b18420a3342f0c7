/*
 * Callback that receives the banner bean a user tapped.
 */
package com.talleza.tong.adapter;

import com.talleza.tong.mvp.model.store.StoreBannerBean;

public interface StoreBannerListener {
    void onBannerClick(StoreBannerBean bean);
}
