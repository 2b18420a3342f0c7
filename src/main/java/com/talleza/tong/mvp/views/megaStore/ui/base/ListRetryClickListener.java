/*
 * Click handler that calls reload on the given ListActivity; its code is the same as
 * ListEmptyClickListener's.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import android.view.View;

class ListRetryClickListener implements View.OnClickListener {

    final ListActivity activity;

    ListRetryClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reload();
    }
}
