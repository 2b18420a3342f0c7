/*
 * Handles the test list request for WecStudyTestList. onNext casts the item to a List and
 * loadTests hides the progress indicator; for a non-empty list it hides the empty view, sets a new
 * MultiTypeWalletAdapter on the recycler and registers a WecTestSelectionListener. onError hides
 * the progress, shows the empty view and toasts the message.
 */
package com.talleza.tong.mvp.views.examine;

import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.adapter.MultiTypeWalletAdapter;
import com.talleza.walletlib.mvp.model.WecTestBean;

import java.util.List;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class WecStudyTestListObserver extends ApiSubscriber {
    final WecStudyTestList activity;

    WecStudyTestListObserver(WecStudyTestList activity) {
        this.activity = activity;
    }

    public void loadTests(List<WecTestBean> testList) {
        activity.hideProgress();

        // A null or empty list leaves the empty view and the recycler as they were.
        if (testList != null && testList.size() > 0) {
            activity.empty.setVisibility(View.GONE);
            activity.adapter = new MultiTypeWalletAdapter(R.layout.item_wec_test_list, testList, 4);
            activity.testListRecycler.setAdapter(activity.adapter);
            // The listener gets this observer and reaches the activity through its activity field.
            activity.adapter.setListener(new WecTestSelectionListener(this));
        }
    }

    @Override
    public void onNext(Object testBeans) {
        loadTests((List) testBeans);
    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        activity.empty.setVisibility(View.VISIBLE);
        activity.showToast(e.getMessage());
    }
}
