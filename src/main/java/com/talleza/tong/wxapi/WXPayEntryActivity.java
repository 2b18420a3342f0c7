/*
 * Serves two flows, account top-up and account activation, chosen by an int extra, in one screen
 * whose layout and submit text switch to match. The presenter loads payment methods and reports
 * the chosen one through selectPayMethod. After submitCharge it calls back getOrderInfo with an
 * order, which is sent to WeChat, run through Alipay on a worker thread, or handed to the router
 * for chinapay. WeChat results return through onNewIntent and onResp, Alipay results through
 * mHandler. Both success paths open a result screen with the same three extras, using mTime from
 * the order callback, and close this activity.
 */
package com.talleza.tong.wxapi;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.wallet3.ChargePresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.wallet.PayOrderView;
import com.talleza.tong.mvp.views.wallet.activitys.ActivateResultActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ApplyActivateActivaty;
import com.talleza.tong.mvp.views.wallet.activitys.TransferSucceedActivity;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.AccountValidatorUtil;
import com.talleza.tong.util.RouterUtil;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.util.LogUtil;
import com.talleza.utilslibrary.mvp.view.BaseActivity;
import com.talleza.walletlib.mvp.model.OrderBean;
import com.talleza.walletlib.mvp.model.PayMethodBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 充值页面
 */
public class WXPayEntryActivity extends BaseActivity implements PayOrderView, IWXAPIEventHandler {

    /**
     * Callers put INTENT_TYPE_TROPUP or INTENT_TYPE_ACTIVE under this key; only INTENT_TYPE_ACTIVE
     * is tested, so a missing or other value gives the top-up screen.
     */
    public static String EXTRA_INTENT_TYPE = "extra_intent_type";//传参类别
    public static int INTENT_TYPE_TROPUP = 1;//充值
    public static int INTENT_TYPE_ACTIVE = 2;//激活

    TextView mChargeBntSubmit;

    TextView topNormalCenterName;
    TextView toprightBtn;

    EditText chargeEditSum;
    LinearLayout chargeGroupChargeType;

    LinearLayout layoutActive;
    LinearLayout layoutCharge;
    TextView tvActiveFee;
    TextView tvActivateHelp;

    ChargePresenter mPresenter;
    int mIntentType = INTENT_TYPE_TROPUP;

    private IWXAPI api;

    /**
     * Set only by the presenter through selectPayMethod; while it is null, tapping submit does
     * nothing.
     */
    private PayMethodBean mPayType;
    /**
     * Order time received in getOrderInfo and forwarded as the result screen's time extra.
     */
    String mTime;
    /**
     * Manual recharge dialog, built on first use and reused on later taps.
     */
    private AlertDialog dialog;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_charge);
        mPresenter  = new ChargePresenter(this);
        mPresenter.attachView(this);
        // The api must exist before handleIntent runs here and in onNewIntent, which route WeChat
        // responses to onResp.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initData() {
        // Passes chargeGroupChargeType, which is assigned only in initViewsAndListener, so that
        // method must already have run or the presenter receives null.
        mPresenter.loadPayMethods(chargeGroupChargeType);
    }

    @Override
    public void initViewsAndListener() {

        topNormalCenterName = findViewById(R.id.top_normal_centerName);
        toprightBtn = findViewById(R.id.top_normal_rightTextBnt);
        layoutCharge = findViewById(R.id.layout_charge);
        layoutActive = findViewById(R.id.layout_active);
        tvActiveFee = findViewById(R.id.acitvate_fee);
        tvActivateHelp = findViewById(R.id.activate_help);
        mChargeBntSubmit = findViewById(R.id.charge_bntSubmit);
        chargeEditSum = findViewById(R.id.charge_editSum);
        chargeGroupChargeType = findViewById(R.id.charge_groupChargeType);

        // Read after the views are found because both the branch below and the later payment
        // callbacks choose between activation and top-up from this value.
        mIntentType = getIntent().getIntExtra(EXTRA_INTENT_TYPE,INTENT_TYPE_TROPUP);

        if(mIntentType==INTENT_TYPE_ACTIVE){
            setUpActiveViews();
        }else{
            topNormalCenterName.setText(R.string.my_wallet_docs_charge);
            //检测充值金额输入框内容变动
            chargeEditSum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (AccountValidatorUtil.isLastTwo(s)) {
                        // setFilters replaces the whole filter array, so this cap of current
                        // length plus two supersedes any earlier one; for example, a 3-character
                        // entry can grow to at most 5 characters.
                        chargeEditSum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.length() + 2)});
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Submit stays enabled only while the amount is non-empty; the toast fires
                    // only when the length is exactly 12.
                    mChargeBntSubmit.setEnabled(!FormatUtils.isEmpty(s.toString()));
                    if (12 == s.length()) showToast(getString(R.string.act_pay_tal_len));
                }
            });
        }
    }

    private void setUpActiveViews() {
        layoutActive.setVisibility(View.VISIBLE);
        layoutCharge.setVisibility(View.GONE);
        tvActivateHelp.setVisibility(View.VISIBLE);
        mChargeBntSubmit.setText(getString(R.string.activate));
        topNormalCenterName.setText(R.string.activate_account);
        toprightBtn.setText(getString(R.string.skip));
        toprightBtn.setTextColor(getResources().getColor(R.color.blue_two));
        toprightBtn.setVisibility(View.VISIBLE);
        toprightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WXPayEntryActivity.this, MainActivity.class));
                AppManager.getInstance().finishCurrentActivity();
            }
        });
        //激活费用展示
        tvActiveFee.setText(String.valueOf(WalletHelper.getInstance(this).getmChargeData().getActive_ssg_amt()));
        setupHelpLab();
    }

    private void setupHelpLab() {
        String head = getString(R.string.activate_help_head);
        String clickable = getString(R.string.activate_helpe_clickable);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(head+clickable);
        tvActivateHelp.setMovementMethod(LinkMovementMethod.getInstance());//要让点击事件起作用需要设置movementmethod

        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue_two));
        // The span covers only the clickable part: with a 10-character head and a 4-character link
        // it spans offsets 10 to 14, and exclusive ends keep text inserted at either edge out of
        // it.
        builder.setSpan(blueSpan, head.length(), head.length()+clickable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvActivateHelp.setText(builder);

        ClickableSpan click = new ClickableSpan() {
            @Override
            public void onClick(View v) { //需要的点击响应
                Intent intent = new Intent(WXPayEntryActivity.this, ApplyActivateActivaty.class);
                startActivity(intent);
            }
        };
        ClickableSpan clickableSpan = click;
        // Uses the same range as the colour span, so the coloured text is exactly the tappable
        // text; setText runs again so the TextView shows the builder with this span too.
        builder.setSpan(clickableSpan, head.length(), head.length()+clickable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvActivateHelp.setText(builder);  //设置显示内容
    }

    public void onClick(final View view) {
        // Every click needs an authorized user; otherwise nothing happens here.
        if (!AccountUtils.isUserAuthorized(this, true)) return;
        switch (view.getId()) {
            case R.id.charge_bntSubmit:
                if (mPayType == null) return;
                if (mPayType.getStatus() == 2) {//未开通功能
                    showToast(getString(R.string.toast_coming_soon));
                    return;
                }
                // Activation sends the displayed fee and top-up sends the typed amount, both as
                // raw text.
                mPresenter.submitCharge(mIntentType,mPayType.getType(),mIntentType==INTENT_TYPE_ACTIVE?tvActiveFee.getText().toString():chargeEditSum.getText().toString());
                break;
            case R.id.ly_manual_recharge:
                // The dialog is created once and later taps reuse it; tapping outside it or the
                // close icon dismisses it.
                if (null==dialog){

                    dialog = new AlertDialog.Builder(this).create();
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_open_red_envelope);
                    dialog.setCanceledOnTouchOutside(true);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_manual_recharge, null, false);
                    dialogView.findViewById(R.id.img_close_dialog).setOnClickListener(v -> dialog.dismiss());

                    dialog.setView(dialogView);
                }
                dialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, and handleIntent lets the WeChat SDK deliver a
        // payment response arriving with this intent to onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only responses of this type are handled; error codes other than the three below are
        // ignored without feedback.
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case -2://用户取消
                    showToast(getString(R.string.charge_docs4));
                    break;
                case -1://发送失败
                    showToast(getString(R.string.charge_docs5));
                    break;
                case 0://发送成功
                    Intent intent;
                    if(mIntentType == INTENT_TYPE_ACTIVE) intent = new Intent(this, ActivateResultActivity.class);
                    else intent = new Intent(WXPayEntryActivity.this, TransferSucceedActivity.class);
                    // Both the activation and top-up screens receive the same three extras,
                    // matching the Alipay success path in mHandler.
                    intent.putExtra("goTransferSucceedActivityType",1);
                    intent.putExtra("goTransferSucceedActivitySum",mIntentType == INTENT_TYPE_ACTIVE?tvActiveFee.getText().toString():chargeEditSum.getText().toString());
                    intent.putExtra("goTransferSucceedActivityTime", mTime);
                    startActivity(intent);
                    AppManager.getInstance().finishCurrentActivity();
                    break;
            }
        }
    }

    @Override
    public void selectPayMethod(PayMethodBean payType) {
        mPayType = payType;
    }

    @Override
    public void getOrderInfo(final String paytype, final OrderBean bean, String t) {
        mTime = t;
        // Unknown pay types fall through every branch and do nothing.
        if ("wx".equals(paytype)) {
            // The order's pay string is parsed into WeChat request fields; a null parse means the
            // order cannot be sent, and only a toast is shown.
            OrderBean.WxOrderInfo orderInfo = mPresenter.parseWxOrderInfo(bean.getPay_str());
            if (null != orderInfo) {
                PayReq request = new PayReq();
                request.appId = orderInfo.getAppId();
                request.partnerId = orderInfo.getPartnerId();
                request.prepayId = orderInfo.getPrepayId();
                request.packageValue = orderInfo.getPayPackage();
                request.nonceStr = orderInfo.getNonceStr();
                request.timeStamp = orderInfo.getTimeStamp();
                request.sign = orderInfo.getSign();
                // The result arrives later through onNewIntent and onResp, not here.
                api.sendReq(request);
            } else {
                showToast(getString(R.string.act_wxpay_analysis_orderfailed));
            }
        } else if ("alipay".equals(paytype)) {
            // payV2 blocks until Alipay finishes, so it runs on a new thread and posts its result
            // map to mHandler for handling on the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(WXPayEntryActivity.this);
                    Map<String, String> result = alipay.payV2(bean.getPay_str(), true);
                    LogUtil.debug(paytype, result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else if ("chinapay".equals(paytype)){
            // chinapay orders are handed to the router with the raw pay string; no result handling
            // happens in this class.
            RouterUtil.jump(this, "90", bean.getPay_str(), null, 0);
        }
    }

    /**
     * Message code that links the Alipay thread's message to the matching handler case.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent;
                        // Only a successful activation refreshes the user's assets before opening
                        // its result screen; a top-up opens the transfer screen directly.
                        if(mIntentType == INTENT_TYPE_ACTIVE){
                            //激活成功刷新一下资产数据
                            WalletHelper.getInstance(WXPayEntryActivity.this).queryAllUserAssets();
                            intent = new Intent(WXPayEntryActivity.this, ActivateResultActivity.class);
                        }else intent = new Intent(WXPayEntryActivity.this, TransferSucceedActivity.class);
                        intent.putExtra("goTransferSucceedActivityType",1);
                        intent.putExtra("goTransferSucceedActivitySum",mIntentType == INTENT_TYPE_ACTIVE?tvActiveFee.getText().toString():chargeEditSum.getText().toString());
                        intent.putExtra("goTransferSucceedActivityTime", mTime);
                        startActivity(intent);
                        AppManager.getInstance().finishCurrentActivity();
                    } else {
                        // Any status other than the success code, including a missing one, gets
                        // the same failure toast.
                        showToast(getString(R.string.act_wxpay_payfailed));
                    }
                    break;
                }
                default:
            }
        }
    };
}
