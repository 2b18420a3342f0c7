/*
 * Handles a tap on a search result by returning the chosen area code to the caller as result 1000.
 * It then hides the keyboard and closes the screen.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talleza.utilslibrary.business.AppManager;

class AreaCodeItemClickListener implements AdapterView.OnItemClickListener {
    final AreaCodeActivity activity;

    AreaCodeItemClickListener(AreaCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String areaCode0 = activity.searchAdapter.getAreaCode(position).getCode();
        // Joins name and code with a dash, so name "X" with code "86" gives "X-86".
        String areaCode = activity.searchAdapter.getAreaCode(position).getName() + "-" + areaCode0;
        Intent intent = new Intent();
        intent.putExtra("selectAreaCode", areaCode);
        // The caller reads the string from the "selectAreaCode" extra.
        activity.setResult(1000, intent);
        activity.showHideImm(activity.etSearch);
        AppManager.getInstance().finishCurrentActivity();
    }

}
