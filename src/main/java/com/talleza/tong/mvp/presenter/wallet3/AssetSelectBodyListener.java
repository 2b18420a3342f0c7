/*
 * Fills the body of the asset-picking dialog opened by
 * ExternalWithdrawPresenter.showAssetSelectDialog: a back button that dismisses it, a title, and a
 * list of the presenter's external assets whose taps go to AssetSelectItemClickListener. It
 * carries both the presenter and the caller's callback so that those listeners can reach them.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.AssetListAdapter;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class AssetSelectBodyListener implements OnCreateBodyViewListener {
    final ExternalWithdrawPresenter presenter;
    final AssetSelectCallback callback;

    AssetSelectBodyListener(ExternalWithdrawPresenter presenter, AssetSelectCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onCreateBodyView(View view) {
        View backBnt = view.findViewById(R.id.dialog_body_top_leftBnt);
        // The back button is made visible here and routed through DismissClickListener, which
        // closes presenter.dialog.
        backBnt.setVisibility(View.VISIBLE);
        backBnt.setOnClickListener(new DismissClickListener(this));

        TextView title = view.findViewById(R.id.dialog_body_top_centerName);
        title.setText(R.string.select_asset_type);

        // With no asset list, the dialog still shows its header but the recycler is left without
        // an adapter.
        if (presenter.assets == null) {
            return;
        }
        RecyclerView recyclerView = view.findViewById(R.id.myReceipt_recycler);
        LinearLayoutManager llm = new LinearLayoutManager(presenter.activity);
        recyclerView.setLayoutManager(llm);
        AssetListAdapter contentAdapter = new AssetListAdapter(R.layout.item_myproperty_info, presenter
                .assets, 3);
        contentAdapter.setOnItemClickListener(new AssetSelectItemClickListener(this));
        recyclerView.setAdapter(contentAdapter);
    }
}
