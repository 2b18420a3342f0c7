/*
 * Fills a RecyclerView with a selectable asset list and routes taps to AssetListItemClickListener,
 * which returns the chosen code to the caller. showAssets must run before any tap, because it
 * creates the adapter that the listener updates.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.AssetSelectAdapter;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.wallet2.WalletBalanceContract;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class AssetListPresenter extends BaseRequestPresenter implements WalletBalanceContract{
    final RxAppCompatActivity activity;
    private final PreferenceHelper business;

    public AssetListPresenter(Activity activity, PreferenceHelper business) {
        this.activity= (RxAppCompatActivity) activity;
        this.business = business;
    }

    @Override
    public void attachView(BaseView view) {

    }

    /**
     * This list is shared with the click listener, which indexes into it by row position; the
     * adapter is built on this same list.
     */
    List<AssetItemData> assets = new ArrayList<>();
    AssetSelectAdapter adapter;

    public void showAssets(List<AssetItemData> list, String code, RecyclerView recyclerView) {
        // Clearing and then calling addAll copies the caller's entries, so later changes to the
        // passed list do not alter the rows.
        assets.clear();
        assets.addAll(list);
        //设置adapter
        adapter = new AssetSelectAdapter(R.layout.item_account_trans_asset_selectm, assets, code);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AssetListItemClickListener(this));
    }

    @Override
    public void detachView() {

    }
}
