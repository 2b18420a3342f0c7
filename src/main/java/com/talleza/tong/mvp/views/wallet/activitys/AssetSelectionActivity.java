/*
 * Screen that lists assets for the user to pick one, drawn under a transparent status bar. Through
 * the base activity's hooks it sets the layout, has Dagger inject AssetListPresenter, attaches the
 * presenter and gives the RecyclerView a linear layout manager. initData then hands the intent's
 * asset list, the currently selected code and the RecyclerView to the presenter, which fills the
 * list. The view callbacks loadData, loadMoreData and loadNoData do nothing here.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.wallet3.AssetListPresenter;
import com.talleza.tong.mvp.views.wallet.ApplyView;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.utilslibrary.business.AppManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class AssetSelectionActivity extends BaseAppActivity  implements ApplyView {
    @BindView(R.id.layout_top)
    View layoutTop;
    @BindView(R.id.iv_top_back)
    ImageView topBackIcon;
    @BindView(R.id.top_normal_centerName)
    TextView topCenterName;
    @BindView(R.id.selected_asset_list)
    RecyclerView assetList;
    @Inject
    AssetListPresenter presenter;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_asset_selection);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // Both extras may be absent; getStringExtra and getParcelableArrayListExtra then return
        // null, and that null is passed straight to the presenter.
        String selectedCode = getIntent().getStringExtra("extra_selected_code");
        // Raw ArrayList: element types are not checked here, so the presenter receives whatever
        // Parcelables were stored under this key.
        ArrayList assets = getIntent().getParcelableArrayListExtra("extra_assets");
        presenter.showAssets(assets, selectedCode, assetList);
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {

        mImmersionBar.barColor(R.color.transparent).statusBarDarkFont(false).fitsSystemWindows(false).init();
        // Runs after the bar is set not to fit system windows; MeasureUtils then adjusts the
        // padding of layoutTop.
        MeasureUtils.setLayoutPadding(this, layoutTop);
        topBackIcon.setImageResource(R.mipmap.ic_arrow_left_white);
        topCenterName.setTextColor(getResources().getColor(R.color.white));
        topCenterName.setText(getString(R.string.selecte_code));


        assetList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void loadData(int what, Object data) {

    }

    @Override
    public void loadMoreData(int what, Object data) {

    }

    @Override
    public void loadNoData(int what) {

    }

    /**
     * Only the back icon has an action; a click on the right button falls through the switch and
     * changes nothing.
     */
    @OnClick({R.id.iv_top_back, R.id.top_normal_rightBnt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back: {
                AppManager.getInstance().finishCurrentActivity();

            }
            break;
        }
    }
}
