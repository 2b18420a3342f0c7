/*
 * Subscriber for the language list request. onNext casts the emitted object to a list of
 * SupportBankCardBean and rebuilds the activity's list, adapter and item click hookup, and onError
 * shows the error's message as a toast.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.adapter.AssetListAdapter;
import com.talleza.tong.mvp.model.bank.SupportBankCardBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

class SetLanguageCallback extends ApiSubscriber {

    final SetLanguageActivity activity;

    SetLanguageCallback(SetLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {
        activity.showToast(throwable.getMessage());
    }

    public void showLanguageList(List<SupportBankCardBean> items) {
        // A null result leaves the current list, adapter and placeholder as they were.
        if(items != null) {
            // The empty placeholder is hidden whenever a list arrives, even an
            // empty one.
            activity.emptyData.setVisibility(View.GONE);
            // The items are copied into a new list that the activity owns, so later changes to the
            // emitted list do not reach the adapter.
            activity.languageItems = new ArrayList();
            activity.languageItems.addAll(items);
            activity.languageAdapter = new AssetListAdapter(R.layout.item_choose_file_path, activity.languageItems, 5);
            activity.languageList.setAdapter(activity.languageAdapter);
            // The click listener is attached again because a new adapter is created on each
            // delivery.
            activity.languageAdapter.setOnItemClickListener(activity.itemClickListener);
        }
    }

    @Override
    public void onNext(Object o) {
        // The cast is unchecked; an emission that is not a List fails here with a
        // ClassCastException.
        this.showLanguageList((List<SupportBankCardBean>) o);
     }

}
