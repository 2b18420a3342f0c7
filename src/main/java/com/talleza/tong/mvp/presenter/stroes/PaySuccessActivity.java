/*
 * Shows a RecommendFragment in the container under a SmartRefreshLayout and offers two exits, to
 * an order list or to the shop home. Paging runs through two helpers: PaySuccessLoadMoreListener
 * asks the fragment for its next page, and RecommendCallback ends the load-more state and disables
 * it when no page is left. Both helpers read this activity's package-private fields, which
 * initViewRx sets.
 */
package com.talleza.tong.mvp.presenter.stroes;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.AdvanceSaleActivity;
import com.talleza.tong.mvp.views.megaStore.ui.MyOrderListActivity;
import com.talleza.tong.mvp.views.megaStore.ui.RecommendFragment;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.mvp.views.mine.ShopMainActivity;
import com.talleza.tong.util.OperaController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaySuccessActivity extends CustomActivity {
    SmartRefreshLayout refreshLayout;
    RecommendFragment recommendFragment;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected StorePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initViewRx() {
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off, so the only gesture left active is load-more at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new PaySuccessLoadMoreListener(this));
        recommendFragment = new RecommendFragment();
        recommendFragment.setListener(new RecommendCallback(this));
        // commitAllowingStateLoss lets the swap go through even after state was saved, at the cost
        // of that swap being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,recommendFragment).commitAllowingStateLoss();
    }


    @Override
    protected void initDataRx() {
        OperaController.getInstance().doPost(6001,2);
    }

    @Override
    protected void showInfo(Object info) {

    }

    @Override
    protected void showError(Throwable error) {


    }

    public void redirectActivity(View view) {
        if(getIntent()!=null){
            String fromType=getIntent().getStringExtra("fromType");
            // Any non-empty fromType ends here: "advance_sale" opens the advance-sale orders, and
            // any other value just closes this screen.
            if(!TextUtils.isEmpty(fromType))
            {
            if ("advance_sale".equals(fromType)){
                    Intent intent=new Intent(this, AdvanceSaleActivity.class);
                    intent.putExtra(AdvanceSaleActivity.extraOrdersActivity,true);
                    intent.putExtra("page_index",2);
                    intent.putExtra("refresh",true);
                    startActivity(intent);
                }

            finish();
                return;
            }
        }
        // With no intent or an empty fromType, the order list opens with currentItem 2.
        Intent intent = new Intent(this, MyOrderListActivity.class);
        intent.putExtra("currentItem", 2);
        startActivity(intent);
        finish();
    }
    public void backToMain(View view) {
        startActivity(new Intent(this, ShopMainActivity.class));
        finish();
    }
}
