/*
 * Clears the stored search history on click, then updates the list shown.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {

    private final GoodsSearchActivity activity;

    ClearHistoryClickListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    // Rapid repeated clicks are filtered by the ClickFilterHook aspect
    @Override
    public void onClick(View v) {
        // Overwrites the saved history with an empty string and removes the entry at index 0 of
        // historyData; the adapter is refreshed after both changes so the list redraws.
        this.activity.prefs.putValue("KEY_HIST", "");
        this.activity.historyData.remove(0);
        this.activity.historyAdapter.notifyDataSetChanged();
    }
}
