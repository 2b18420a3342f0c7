/*
 * Activity that shows node information. Setup styles the title bar blue, and initData then fetches
 * node info through the server API and passes the response stream to a subscriber built with this
 * activity. loadText runs a countdown for a given TextView. onDestroy sets the destroyed flag and
 * disposes whatever is held in disposable. The back arrow closes the screen through AppManager.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.retrofit.RetrofitManager;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.talleza.utilslibrary.rx.CountdownUtil;
import com.talleza.walletlib.mvp.model.NodeBaseInfo;

import io.reactivex.disposables.Disposable;

public class WallteBrowserDetails extends BaseAppActivity {

    @BindView(R.id.iv_top_back)
    ImageView topNormalBackBnt;
    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.titleBarGroup)
    LinearLayout titleBarGroup;

    @BindView(R.id.wallet_browser_details_columnText1)
    TextView walletBrowserDetailsColumnText1;
    @BindView(R.id.wallet_browser_details_columnText2)
    TextView walletBrowserDetailsColumnText2;
    @BindView(R.id.wallet_browser_details_columnText3)
    TextView walletBrowserDetailsColumnText3;
    @BindView(R.id.wallet_browser_details_columnText4)
    TextView walletBrowserDetailsColumnText4;
    @BindView(R.id.wallet_browser_details_columnText5)
    TextView walletBrowserDetailsColumnText5;
    @BindView(R.id.wallet_browser_details_columnText6)
    TextView walletBrowserDetailsColumnText6;

    @BindView(R.id.wallet_browser_details_imgText1)
    TextView walletBrowserDetailsImgText1;
    @BindView(R.id.wallet_browser_details_imgText2)
    TextView walletBrowserDetailsImgText2;
    @BindView(R.id.wallet_browser_details_group1)
    LinearLayout walletBrowserDetailsGroup1;


    @Override
    protected void initData() {
        // The manager is stored in the field before the request is made, so it is already set by
        // the time requestData runs.
        retrofitHelper = RetrofitManager.getInstance(this);
        requestData(retrofitHelper);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_wallte_browser_details);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViewsAndListener() {
        // The status bar gets the same blue as the title bar, with light icons because
        // statusBarDarkFont is false.
        mImmersionBar.barColor(R.color.blue_two).statusBarDarkFont(false).init();
        titleBarGroup.setBackgroundColor(getResources().getColor(R.color.blue_two));
        topNormalCenterName.setTextColor(getResources().getColor(R.color.white));
        // The white back arrow and white title text keep contrast against the blue bar.
        topNormalBackBnt.setImageResource(R.mipmap.ic_scan_code_back);
        topNormalCenterName.setText(getString(R.string.wallet_browser_main_bnt1));
    }

    /**
     * Each call builds a fresh observer for the given view and starts its own countdown from
     * value. The stream is composed with bindToLife before subscribing.
     */
    final void loadText(TextView view, int value) {
        WallteBrowserDetailsCountdownObserver observer = new WallteBrowserDetailsCountdownObserver(this,view);
        CountdownUtil.countdown(value)
                .compose(this.bindToLife())
                .subscribe(observer);
    }

    /**
     * Package-private so helper classes in this package can set disposable and read destroyed;
     * onDestroy sets destroyed before disposing.
     */
    Disposable disposable;
    boolean destroyed;

    /**
     * Holds the node info request; each requestData call replaces it.
     */
    private io.reactivex.Observable<ResponseBean<NodeBaseInfo>> request;
    RetrofitManager retrofitHelper;

    final void requestData(RetrofitManager retrofitHelper) {
        // A new BaseRequestPresenter is created on every call to reach the server API, and convert
        // is then given the request and the subscriber.
        this.request = (new BaseRequestPresenter()).getServerApi(this).getNodeInfo();
        WallteBrowserDetailsSubscriber subscriber = new WallteBrowserDetailsSubscriber(this);
        BaseRequestPresenter.convert(request, subscriber);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        // destroyed is set before disposing, so code that checks it during disposal already sees
        // the activity as finished.
        destroyed = true;
        Disposable current = this.disposable;
        // The checks skip disposal when nothing was stored or when the subscription has already
        // ended.
        if (current != null && !current.isDisposed()) {
            this.disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void loadData(int type, Object entity) {

    }

    @Override
    public void loadNoData(int type) {

    }

    @Override
    public void loadMoreData(int type, Object entity) {

    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        // Closing goes through AppManager's finishCurrentActivity instead of calling finish()
        // directly.
        AppManager.getInstance().finishCurrentActivity();
    }



}
