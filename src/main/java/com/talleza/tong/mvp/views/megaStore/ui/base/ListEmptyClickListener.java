/*
 * Click handler that simply calls reload on the given ListActivity.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import android.view.View;

class ListEmptyClickListener implements View.OnClickListener {

    final ListActivity activity;

    ListEmptyClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reload();
    }
}
