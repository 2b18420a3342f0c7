/*
 * Handles a tap in the country code list: it marks that entry selected, shows its code with a
 * leading plus sign and closes the code dialog.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.adapter.CountryCodeAdapter;

class CountryCodeItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final MyAddressEditActivity activity;
    private final CountryCodeAdapter adapter;

    CountryCodeItemClickListener(MyAddressEditActivity activity, CountryCodeAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;

    }

    @Override
    public void onItemClick(BaseQuickAdapter helper, View v, int position) {
        // Sets select to true only for the tapped position and false for every other entry, so
        // exactly one code stays marked; the adapter is then told to redraw all rows.
        for (int i = 0; i < this.activity.countryCodes.size(); i++) {
            this.activity.countryCodes.get(i).setSelect((position == i));
        }
        this.adapter.notifyDataSetChanged();
        // For example a country code of 86 is shown as "+86"; position must be a valid index into
        // countryCodes.
        this.activity.codeText.setText(String.valueOf("+" + this.activity.countryCodes.get(position).getCountry_code()));
        if (this.activity.codeDialog.isShowing()) {
            this.activity.codeDialog.dismiss();
        }
    }
}
