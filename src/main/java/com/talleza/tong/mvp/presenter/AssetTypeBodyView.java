/*
 * Fills the bottom-sheet body of SetReceiptPresenter's asset dialog and wires its two exits. The
 * back button closes the dialog through CloseButtonClickListener, and a list tap goes to
 * AssetItemClickListener. That listener reads the presenter, assets and selectListener fields kept
 * here. Both listeners dismiss presenter.assetDialog, so that field must be set by the time a
 * click arrives.
 */
package com.talleza.tong.mvp.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.AssetListAdapter;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the asset picker body: back button, title and asset list. The assets field holds the list
 * as passed in without its null entries, and item clicks index into it by position.
 */
class AssetTypeBodyView implements OnCreateBodyViewListener {
  final SetReceiptPresenter presenter;
  
  final List assets;
  
  final AssetSelectListener selectListener;
  
  AssetTypeBodyView(SetReceiptPresenter presenter, List assets, AssetSelectListener selectListener) {
    this.presenter = presenter;
    // Nulls are stripped so an adapter position maps to the same item here. For example, [a, null,
    // b] becomes [a, b], and position 1 is b.
    this.assets = withoutNulls(assets);
    this.selectListener = selectListener;
  }
  
  /**
   * A null input returns null rather than an empty list, and onCreateBodyView then builds no list.
   */
  private static List withoutNulls(List assets) {
    if (assets == null) {
      return null;
    }
    List<Object> kept = new ArrayList<>();
    for (Object item : assets) {
      if (item != null) {
        kept.add(item);
      }
    }
    return kept;
  }
  
  @Override
  public void onCreateBodyView(View bodyView) {
    View back = bodyView.findViewById(R.id.dialog_body_top_leftBnt);
    back.setVisibility(View.VISIBLE);
    back.setOnClickListener(new CloseButtonClickListener(this));
    TextView title = bodyView.findViewById(R.id.dialog_body_top_centerName);
    title.setText(R.string.select_asset_type);
    // With a null list, the title and back button still appear but the recycler gets no adapter.
    if (this.assets != null) {
      List<AssetItemData> datas = new ArrayList<>();
      for (Iterator iterator = this.assets.iterator(); iterator.hasNext(); ) {
        AssetItemData assetItemData = (AssetItemData)iterator.next();
        if (assetItemData != null) {
          assetItemData.setBalance(assetItemData.getBalance());
          datas.add(assetItemData);
        } 
      } 
      RecyclerView recyclerView = bodyView.findViewById(R.id.myReceipt_recycler);
      // The presenter's activity serves as the context for the layout manager.
      recyclerView.setLayoutManager(new LinearLayoutManager(AssetTypeBodyView.this.presenter.activity));
      // datas holds the items of assets in the same order, so a position reported by this adapter
      // indexes assets correctly. The trailing 3 is passed to AssetListAdapter as given.
      AssetListAdapter myReceiptListAdapter = new AssetListAdapter(R.layout.item_myproperty_info_1, datas, 3);
      myReceiptListAdapter.setOnItemClickListener(new AssetItemClickListener(this));
      recyclerView.setAdapter(myReceiptListAdapter);
    } 
  }
}
