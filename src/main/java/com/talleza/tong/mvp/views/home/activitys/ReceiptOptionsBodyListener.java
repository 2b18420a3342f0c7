/*
 * Builds the receipt options dialog body by attaching one click listener to each of its five
 * views: usage tip, stop use, refresh, quota setting and cancel. The use-tip, stop-use and refresh
 * listeners reach SetReceiptActivity through this object's outer field and dismiss skSettingDialog
 * before acting.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import com.talleza.tong.R;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class ReceiptOptionsBodyListener implements OnCreateBodyViewListener {

    final SetReceiptActivity outer;
    ReceiptOptionsBodyListener(SetReceiptActivity setReceiptActivity) {
        this.outer = setReceiptActivity;
    }

    @Override
    public void onCreateBodyView(View view) {
        View tv_use_tip = view.findViewById(R.id.tv_use_tip);
        tv_use_tip.setOnClickListener(new UseTipClickListener(this));

        View tv_stop_use = view.findViewById(R.id.tv_stop_use);
        tv_stop_use.setOnClickListener(new StopUseClickListener(this));

        View tv_refresh = view.findViewById(R.id.tv_refresh);
        tv_refresh.setOnClickListener(new RefreshClickListener(this));

        View tv_setting = view.findViewById(R.id.tv_setting);
        tv_setting.setOnClickListener(new QuotaSettingClickListener(this));

        View tv_cancel = view.findViewById(R.id.tvCancel);
        tv_cancel.setOnClickListener(new DismissDialogClickListener(this));
    }
}
