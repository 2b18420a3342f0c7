/*
 * Toggles the check flag of one cart item when its row is tapped. It then reports the row and the
 * new state to the adapter's listener and swaps the check image to match.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.ImageView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CartGoodsBean;

class ServiceGoodsClickListener implements View.OnClickListener {
    final ServiceGoodsListAdapter adapter;
    final CartGoodsBean bean;
    /**
     * The position captured at bind time; this is the value the listener receives.
     */
    final int position;
    final ImageView checkIcon;

    ServiceGoodsClickListener(ServiceGoodsListAdapter adapter, CartGoodsBean bean, int position, ImageView checkIcon) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.checkIcon = checkIcon;
    }

    @Override
    public void onClick(View view) {

        // With no listener the tap changes nothing, not even the bean's flag or the image.
        if (null != adapter.listener) {
            bean.setCheckStatus(!bean.isCheckStatus());
            adapter.listener.onCheckChanged(position, bean.isCheckStatus());
            checkIcon.setImageResource(bean.isCheckStatus()?
                    R.mipmap.ic_store_collect_all_select:R.mipmap.ic_address_un_select);
        }


    }



}
