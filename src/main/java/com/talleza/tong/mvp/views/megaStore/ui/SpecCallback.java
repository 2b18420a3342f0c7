/*
 * Forwards a tag selection from the adapter to the activity's toggleSpec, passing the index and id
 * unchanged.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.adapter.OnTagSelectListener;

class SpecCallback implements OnTagSelectListener {

    private final GoodsSpecsActivity2 activity;

    SpecCallback(GoodsSpecsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int index, int id) {
        this.activity.toggleSpec(index, id);
    }
}
