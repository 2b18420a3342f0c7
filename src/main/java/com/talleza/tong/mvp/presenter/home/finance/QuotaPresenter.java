/*
 * Lists the payment code limits through the paged load and changes one limit with submitQuota,
 * which sends the quota's asset code and its limit amount as a string. QuotaCallback then updates
 * the entry at the given position or reports the error to the QuotaView.
 */
package com.talleza.tong.mvp.presenter.home.finance;

import android.app.Activity;

import com.talleza.tong.mvp.model.home.QuotaBean;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import io.reactivex.Observable;

import java.util.List;

public class QuotaPresenter extends PagedPresenter<List<QuotaBean>> {

    public QuotaPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public Observable<ResponseBean<List<QuotaBean>>> buildPageRequest(int nextPage) {
        return getServerApi(activity)
                .getPaymentCodeLimits();
    }

    public void submitQuota(QuotaBean quota, int position) {
        Observable request = getServerApi(mContext)
                .setPaymentCodeLimit(quota.getAsset_code(), String.valueOf(quota.getLimit_amount()));

        if(request != null)
            convert(request, new QuotaCallback(this, quota, position), false);
    }
}
