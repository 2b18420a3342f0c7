/*
 * Butter Knife debounced click listener that calls AssetTrustActivity.onViewClicked without
 * passing the view, so every view bound to it triggers the same action; the binding is only
 * stored.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssetTrustClickListener extends DebouncingOnClickListener {
    final AssetTrustActivity_ViewBinding binding;

    final AssetTrustActivity activity;

    AssetTrustClickListener(AssetTrustActivity_ViewBinding assetTrustActivity_ViewBinding, AssetTrustActivity assetTrustActivity) {
        this.binding = assetTrustActivity_ViewBinding;
        this.activity = assetTrustActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked();
    }
}
