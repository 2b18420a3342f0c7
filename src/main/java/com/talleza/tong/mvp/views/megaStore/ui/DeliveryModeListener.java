/*
 * Switches the order preview between courier delivery and self pickup. The choice is stored in the
 * activity's deliveryType as "delivery" or "self", and the matching address area is shown.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.talleza.tong.R;

class DeliveryModeListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final PreviewOrderActivity activity;

    DeliveryModeListener(PreviewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_order_courier:
                activity.deliveryType = "delivery";
                // Courier delivery needs an address. With none selected, the empty-address prompt
                // replaces the address block; otherwise the activity's updateAddressView takes
                // over the display.
                if (activity.selectedAddress == null) {
                    activity.emptyAddressLayout.setVisibility(View.VISIBLE);
                    activity.addressLayout.setVisibility(View.GONE);
                } else {
                    activity.updateAddressView();
                }
                break;
            case R.id.rb_order_self:
                // Self pickup needs no address, so both the prompt and the address block are
                // hidden.
                activity.emptyAddressLayout.setVisibility(View.GONE);
                activity.addressLayout.setVisibility(View.GONE);
                activity.deliveryType = "self";
                break;
            // Any other checked id leaves deliveryType and both views unchanged.
            default:
                break;
        }
    }
}
