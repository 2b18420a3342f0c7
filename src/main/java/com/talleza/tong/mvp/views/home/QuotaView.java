/*
 * List view contract that receives a quota bean for a list position, or an error.
 */
package com.talleza.tong.mvp.views.home;

import com.talleza.tong.mvp.model.home.QuotaBean;
import com.talleza.tong.mvp.views.megaStore.BaseListMvpView;

public interface QuotaView extends BaseListMvpView {
    void showQuota(QuotaBean quotaBean,int position);
    void showError(Throwable throwable);
}
