/*
 * Applies a service type picked in the preview dialog: it checks only the tapped entry, maps the
 * position to a serviceType code, refreshes the list and label, updates the refund views and
 * closes the dialog.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.mvp.model.store.SimpleTextBean;

class PreviewTabClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    private final ServicePreviewActivity activity;

    PreviewTabClickListener(ServicePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < activity.typeList.size(); i++) {
            SimpleTextBean bean = activity.typeList.get(i);
            bean.setCheck(i == position);
        }

        // Positions and codes differ after the first entry: position 0 gives 0, position 1 gives
        // 2, and any later position gives 1.
        if (position == 0) {
            activity.serviceType = 0;
        } else if (position == 1) {
            activity.serviceType = 2;
        } else {
            activity.serviceType = 1;
        }

        activity.typeAdapter.notifyDataSetChanged();
        activity.serviceTypeText.setText(activity.typeList.get(position).getName());

        activity.updateRefundViews();

        //dialog消失
        if (activity.serviceTypeDialog != null && activity.serviceTypeDialog.isShowing()) {
            activity.serviceTypeDialog.dismiss();
        }
    }
}
