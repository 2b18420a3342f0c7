/*
 * Receives an area code string chosen in the adapter and returns it unchanged to the caller as
 * result 1000 under "selectAreaCode". It then hides the keyboard and closes the current screen.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.content.Intent;

import com.talleza.utilslibrary.business.AppManager;

class AreaCodeSelectListener implements com.talleza.tong.adapter.AreaCodeSelectListener {
    final AreaCodeActivity activity;

    AreaCodeSelectListener(AreaCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAreaCodeSelected(String areaCode) {
        Intent intent = new Intent();
        intent.putExtra("selectAreaCode", areaCode);
        activity.setResult(1000, intent);
        activity.showHideImm(activity.etSearch);
        AppManager.getInstance().finishCurrentActivity();
    }

}
