/*
 * Returns the tapped currency to the calling screen. The string at the clicked position goes into
 * the activity's intent as the "currency" extra, the result is set to RESULT_OK with that intent,
 * and the activity finishes.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

class CurrencyItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SelectCurrencySubscriber parent;
    final List list;

    CurrencyItemClickListener(SelectCurrencySubscriber parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int which) {
        // The position indexes the list this listener was built with, so that list must line up
        // with the adapter's rows. An element that is not a String fails the cast.
        parent.activity.intent.putExtra("currency", (String) list.get(which));
        parent.activity.setResult(Activity.RESULT_OK, parent.activity.intent);
        parent.activity.finish();
    }
}
