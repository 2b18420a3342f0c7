/*
 * Fills the asset picker dialog's body when CircleDialog creates it: a visible back button that
 * closes the dialog, a title, and a list of the wallet's assets. Taps on the rows and on the
 * button reach the presenter through this object's presenter field, which the other listeners
 * read.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.AssetListAdapter;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import java.util.ArrayList;
import java.util.List;

class AssetSelectBodyListener implements OnCreateBodyViewListener {
    final RedEnvelopeCreatePresenter presenter;
    final List assets;

    AssetSelectBodyListener(RedEnvelopeCreatePresenter presenter, List assets) {
        this.presenter = presenter;
        this.assets = assets;
    }

    @Override
    public void onCreateBodyView(View view) {
        View leftBnt = view.findViewById(R.id.dialog_body_top_leftBnt);
        leftBnt.setVisibility(View.VISIBLE);
        // DismissClickListener reaches presenter.dialog through this listener. That field must
        // already be assigned when the button is tapped.
        leftBnt.setOnClickListener(new DismissClickListener(this));
        TextView tvMiddle = view.findViewById(R.id.dialog_body_top_centerName);
        tvMiddle.setText(presenter.rxActivity.getString(R.string.select_asset_type));

        List<AssetItemData> items = new ArrayList<>();

        // assets is a raw List. Each entry is cast to AssetItemData and null entries are dropped,
        // so the adapter gets only non-null items, in their original order.
        for (Object item : assets) {
            AssetItemData finalItemData = null;
            AssetItemData itemData = (AssetItemData) item;
            if (itemData != null) {
                itemData.setBalance(itemData.getBalance());
                finalItemData = itemData;
                items.add(finalItemData);
            }
        }

        RecyclerView rvAllChildrenDevice = view.findViewById(R.id.myReceipt_recycler);
        rvAllChildrenDevice.setLayoutManager(new LinearLayoutManager(presenter.rxActivity));
        AssetListAdapter listAdapter = new AssetListAdapter(R.layout.item_myproperty_info, items, 3);

        // Row taps go to AssetItemClickListener, which reads the tapped row from this adapter.
        listAdapter.setOnItemClickListener(new AssetItemClickListener(this));

        rvAllChildrenDevice.setAdapter(listAdapter);
    }
}
