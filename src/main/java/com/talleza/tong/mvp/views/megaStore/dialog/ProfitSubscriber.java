/*
 * Subscriber for the profit request. Each emitted item is cast to ProfitListBean and opens the
 * profit screen, with that item's asset code passed as the default code.
 */
package com.talleza.tong.mvp.views.megaStore.dialog;

import android.content.Context;
import android.content.Intent;

import com.talleza.tong.mvp.model.store.ProfitListBean;
import com.talleza.tong.mvp.views.megaStore.ui.MyProfitActivity;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

final class ProfitSubscriber extends ApiSubscriber {

    final Context context;

    ProfitSubscriber(Context context) {
        this.context = context;
    }

    /**
     * 定位我的盈利
     */
    public void onProfitLoaded(ProfitListBean data) {
        super.onNext(data);
        Intent intent = new Intent(context, MyProfitActivity.class);
        intent.putExtra("default_code", data.getAsset_code());//默认资产code
        context.startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Object o) {
        // The cast requires the request to emit only ProfitListBean values; any other type throws
        // ClassCastException.
        onProfitLoaded((ProfitListBean) o);
    }
}
