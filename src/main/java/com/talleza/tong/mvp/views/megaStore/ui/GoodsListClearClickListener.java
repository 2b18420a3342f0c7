/*
 * Resets the price range filter on click by emptying both the minimum and maximum input fields.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;
import android.widget.EditText;

class GoodsListClearClickListener implements View.OnClickListener {

    private final GoodsListActivity activity;
    private final EditText maxInput;
    private final EditText minInput;

    GoodsListClearClickListener(GoodsListActivity activity, EditText minInput, EditText maxInput) {
        this.activity = activity;
        this.minInput = minInput;
        this.maxInput = maxInput;
    }

    // Rapid repeated clicks are filtered by the ClickFilterHook aspect
    @Override
    public void onClick(View v) {
        this.minInput.setText("");
        this.maxInput.setText("");
        // The activity's minPrice and maxPrice are also set to empty strings, so the fields and
        // the values kept on the activity stay in step.
        this.activity.minPrice = "";
        this.activity.maxPrice = "";
    }
}
