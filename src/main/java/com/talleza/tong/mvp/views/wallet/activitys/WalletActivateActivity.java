/*
 * Runs the wallet activation screen: it shows the activation fee and the payment method choices,
 * and on submit asks the presenter to create an order using the password given through
 * setPassword. The presenter is expected to call startPay with the chosen pay type and order.
 * startPay either sends a WeChat PayReq through the IWXAPI or runs the Alipay runnable on a new
 * thread. WeChat results come back through onNewIntent and handleIntent into onResp, which on
 * success opens ActivateResultActivity with the fee and the stored transferTime and then closes
 * this screen.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.wallet3.WalletActivatePresenter2;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.LogUtil;
import com.talleza.walletlib.mvp.model.OrderBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

public class WalletActivateActivity extends BaseAppActivity implements IWXAPIEventHandler {

    /**
     * Null until setPassword is called; whatever value it holds is passed unchanged to createOrder
     * on submit.
     */
    private  String password;

    @SuppressLint("HandlerLeak")
    Handler handler = new WalletActivatePayHandler(this);
    @BindView(R.id.activate_help)
    TextView tvActivateHelp;
    @BindView(R.id.charge_groupChargeType)
    LinearLayout chargeGroupChargeType;
    @BindView(R.id.acitvate_fee)
    TextView tvActiveFee;

    @BindView(R.id.top_normal_centerName)
    TextView topName;
    @BindView(R.id.top_normal_rightTextBnt)
    TextView toprightBtn;

    @Inject
    WalletActivatePresenter2 presenter;

    @Override
    public void loadData(int requestCode, Object result) {

    }

    @Override
    public void loadMoreData(int requestCode, Object result) {

    }

    @Override
    public void loadNoData(int requestCode) {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_wallet_activate);
    }

    @Override
    public void initDagger() {
        // Injection fills the presenter before initPresenter attaches the view. The WeChat API is
        // then created and handed the launching intent, so a WeChat callback carried in that
        // intent reaches onResp.
        mActivityComponent.inject(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        topName.setText(R.string.activate_account);
        toprightBtn.setText(getString(R.string.skip));
        toprightBtn.setTextColor(getResources().getColor(R.color.blue_two));
        toprightBtn.setVisibility(View.VISIBLE);
        // onResp reads this label again and sends it to the result screen, so it must hold the
        // amount that was paid.
        tvActiveFee.setText(String.valueOf(WalletHelper.getInstance(this).getmChargeData().getActive_ssg_amt()));
        setupHelpText();
    }
    /**
     * 设置帮助文字
     */
    private void setupHelpText() {
        String prefix = getString(R.string.activate_help_head);
        String suffix = getString(R.string.activate_helpe_clickable);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(prefix + suffix);

        // Without this movement method, clickable spans in the text would not receive taps.
        tvActivateHelp.setMovementMethod(LinkMovementMethod.getInstance());
        //激活说明
        int color = getResources().getColor(R.color.blue_two);
        // Both spans cover only the suffix. With a prefix of 10 characters and a suffix of 4, the
        // range is 10 to 14, so only the last 4 characters turn blue and carry
        // WalletActivateApplySpan.
        style.setSpan(new ForegroundColorSpan(color), prefix.length(), (prefix + suffix).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvActivateHelp.setText(style);
        style.setSpan(new WalletActivateApplySpan(this),prefix.length(),(prefix + suffix).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvActivateHelp.setText(style);
    }
    public void setPassword(String password){
        this.password=password;
    }
    //获取充值单后，拿到充值单的全部信息
    String transferTime;
    /**
     * A billType of "wx" pays through WeChat and "alipay" pays through the Alipay runnable; any
     * other value does nothing.
     */
    public void startPay(String billType,OrderBean orderBean,String transferTime) {
        // Saved for onResp, which passes it to the result screen; each call replaces the previous
        // time.
        this.transferTime = transferTime;
        //检测当前选择的支付方式
        if ("wx".equals(billType)) {//微信
            LogUtil.debug("pay", "getOrderInfo: \"wx\".equals(payType)");
            // parseWxOrder returning null ends in a toast instead of a pay request.
            OrderBean.WxOrderInfo orderInfo = presenter.parseWxOrder(orderBean.getPay_str());
            if (orderInfo != null) {
                PayReq req = new PayReq();
                req.appId = orderInfo.getAppId();//appid
                req.partnerId = orderInfo.getPartnerId();//商户号
                req.prepayId = orderInfo.getPrepayId();//预支付交易会话ID
                req.packageValue =  orderInfo.getPayPackage();
                req.nonceStr = orderInfo.getNonceStr();//随机字符串
                req.timeStamp = orderInfo.getTimeStamp();//时间戳
                req.sign = orderInfo.getSign();//签名
                wxApi.sendReq(req);
            } else {
                showToast(getString(R.string.act_wxpay_analysis_orderfailed));
            }
        } else if ("alipay".equals(billType)) {//支付宝
            Runnable payRunnable = new WalletActivatePayRunnable(this, orderBean);
            // The runnable runs on its own thread, so the Alipay call does not block the UI
            // thread.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @OnClick({R.id.iv_top_back, R.id.activate_bntSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.activate_bntSubmit:
                // isUserAuthorized is called with true before any order is created; when it
                // returns false, the submit stops here.
                if (!AccountUtils.isUserAuthorized(this, true)) return;
                presenter.createOrder(password);
                break;
        }
    }

    @Override
    protected void initData() {
        presenter.loadPayMethods(chargeGroupChargeType);
    }

    @BindView(R.id.activate_bntSubmit)
    TextView tvActivateBtnSubmit;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 18 closes this screen; other results leave it open.
        if (requestCode == 18 && resultCode == RESULT_OK) {
            AppManager.getInstance().finishCurrentActivity();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent, and handleIntent passes
        // a WeChat callback in it to onResp.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /*微信回调
     * */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    private IWXAPI wxApi;

    @Override
    public void onResp(BaseResp baseResp) {
        //5: 微信支付的回调类型
        if (baseResp.getType() == 5) {
            int errStrId;
            // In the WeChat SDK, 0 means success, -1 a general error and -2 a user cancel. Each
            // failure shows its own toast, and any other code is ignored.
            switch (baseResp.errCode){
                case -1:
                    errStrId = R.string.charge_docs5;
                    showToast(getString(errStrId));
                    break;
                case -2:
                    errStrId = R.string.charge_docs4;
                    showToast(getString(errStrId));
                    break;
                case 0:
                    // The three extras give the result screen type 1, the fee text and the order
                    // time saved by startPay.
                    Intent intent =new Intent(WalletActivateActivity.this, ActivateResultActivity.class);
                    intent.putExtra("goTransferSucceedActivityType", 1);
                    intent.putExtra("goTransferSucceedActivitySum", tvActiveFee.getText().toString());
                    intent.putExtra("goTransferSucceedActivityTime", transferTime);
                    startActivity(intent);
                    //跳转到激活信息展示界面
                    AppManager.getInstance().finishCurrentActivity();
                    break;
            }
        }
    }
}
