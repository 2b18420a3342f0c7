/*
 * Opens the advance-sale goods detail screen when a row of the fragment's list is tapped. It looks
 * up the tapped row in the fragment's projects list by adapter position and passes that project's
 * id along.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.mvp.model.store.CrowUpProjectBean;
import com.talleza.tong.util.StoreRouteUtil;

class AdvanceSaleItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    final AdvanceSaleFragment fragment;

    AdvanceSaleItemClickListener(AdvanceSaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CrowUpProjectBean crowUpProjectBean = fragment.projects.get(position);
        // Null entries in the list are skipped, so tapping such a row does nothing.
        if(crowUpProjectBean != null)
        {
            StoreRouteUtil.jumpToAdvanceSaleGoodDetail(fragment.getActivity(), crowUpProjectBean.getId());
        }
    }
}
