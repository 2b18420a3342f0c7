/*
 * Fills the body of the asset list dialog: it shows the top-left button, which closes the dialog
 * through DismissClickListener, sets the header title and lists the activity's assets in a
 * vertical RecyclerView. Entries are copied from activity.assetItems into a new list, skipping
 * nulls, so AssetListAdapter never receives a null item.
 */
package com.talleza.tong.mvp.views.home.activitys;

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

class AssetListDialogListener implements OnCreateBodyViewListener {

    /**
     * Supplies assetItems for the list and receiptDialog, which the top-left button closes.
     */
    final SetReceiptActivity activity;

    AssetListDialogListener(SetReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateBodyView(View view) {
        View leftBnt = view.findViewById(R.id.dialog_body_top_leftBnt);
        leftBnt.setVisibility(View.VISIBLE);
        leftBnt.setOnClickListener(new DismissClickListener(this));
        TextView centerText = view.findViewById(R.id.dialog_body_top_centerName);
        centerText.setText("我信任的资产");
        List<AssetItemData> filterList = new ArrayList<>();
        // For example, assetItems [a, null, b] gives the adapter [a, b], while the activity's own
        // list keeps its null entry.
        for (AssetItemData item : activity.assetItems) {
            if (item == null) continue;
            item.setBalance(item.getBalance());
            filterList.add(item);
        }
        RecyclerView recyclerView = view.findViewById(R.id.myReceipt_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        AssetListAdapter adapter = new AssetListAdapter(R.layout.item_myproperty_info_1, filterList, 3);
        recyclerView.setAdapter(adapter);
    }
}
