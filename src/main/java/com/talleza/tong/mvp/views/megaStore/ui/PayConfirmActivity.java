/*
 * Confirms a payment for a trade whose details arrive in a URL-style "param" extra. initViewRx
 * reads the fromSDK flag, and initDataRx then splits and decodes that string into a map, hands it
 * to TradeNoPayPresenter and starts the load; the result is shown by bindTradeNo. onConfirm asks
 * for the pay password once the wallet assets are known. The PayResultListener callbacks and the
 * error path then report back in one of three ways: to an SDK caller through setResult and, when
 * requested, WebExpandHelper; to a PC-initiated flow; or to the in-app order flow.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.PayConfirmAdapter;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.model.shopstore.TradeNoData;
import com.talleza.tong.mvp.presenter.stroes.PaySuccessActivity;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.TradeNoPayPresenter;
import com.talleza.tong.mvp.views.megaStore.AdvanceSaleActivity;
import com.talleza.tong.mvp.views.megaStore.PayResultListener;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.mvp.views.wallet.activitys.PayMerchantSuccessedActivity;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.webexpand.WebExpandHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.config.AppConstants;
import com.mylhyl.circledialog.CircleDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tradeNoData and params fields, which showPayResult reads on the fromPC path, are filled in
 * by earlier steps.
 */
public class PayConfirmActivity extends CustomActivity implements PayResultListener {

    private TextView tvRemark;
    private TextView tvMerchant;
    private RecyclerView rvList;
    private TextView tvOrderType;
    /**
     * Set only in initViewRx; initDataRx and every result path check it to decide whether to
     * answer an SDK caller.
     */
    private boolean fromSdk = false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_confirm;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new TradeNoPayPresenter(this);
    }

    @Override
    protected void initDataRx() {
        // Starts the asset query early if none is cached, so onConfirm is more likely to find the
        // assets already loaded.
        if (WalletHelper.getInstance(this).getWalletAssetBean() == null) {
            WalletHelper.getInstance(this).queryAllUserAssets();
        }
        String param = getIntent().getStringExtra("param");
        // An SDK caller passes only a query string, so the pay page URL and "?" are put in front
        // of it to give parseParams the same shape as the other callers.
        if (fromSdk) {
            param = AppConstants.getPayPageUrl(this) + "?" + param;
        }
        // The progress indicator is hidden again in bindTradeNo or showError.
        showProgress("");
        parseParams(param);

    }

    @Override
    protected void initViewRx() {
        tvRemark = findViewById(R.id.tv_remark);
        tvMerchant = findViewById(R.id.tv_merchant);
        rvList = findViewById(R.id.rv_list);
        tvOrderType = findViewById(R.id.tv_order_type);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        fromSdk = getIntent().getBooleanExtra("fromSDK", false);
    }

    TradeNoData tradeNoData;
    Map<String, String> params;

    // Collects the key=value pairs of the url's query part, each key and value decoded on its own.
    private void parseParams(String url) {
        // For "page?a=1&b=2" temp[1] is "a=1&b=2". Without a "?", the whole string is treated as
        // the query, and text after a second "?" is dropped.
        String[] temp = url.split("\\?");
        String finalUrl = 1 < temp.length ? temp[1] : url;
        String[] keyValues = finalUrl.split("&");
        Map<String, String> params = new HashMap<>();
        for (String keyValue : keyValues) {
            // Pieces without "=" are skipped. Splitting at the first "=" turns "k=a=b" into key
            // "k" with value "a=b", and a key that appears twice keeps its last value.
            if (!TextUtils.isEmpty(keyValue) && keyValue.contains("=")) {
                int ix = keyValue.indexOf("=");
                try {
                    params.put(URLDecoder.decode(keyValue.substring(0, ix), "utf-8"), URLDecoder.decode(keyValue.substring(ix + 1), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // Returns before the map is stored or refreshData is called.
                    return;
                }
            }
        }
        // showPayResult reads asset_code and total_amount from this map on the fromPC path.
        this.params = params;
        ((TradeNoPayPresenter) mPresenter).setParams(params);
        // Once the presenter has the params, refreshData starts the load; showInfo casts what it
        // receives to TradeNoData.
        refreshData();
    }

    /**
     * An SDK caller gets result code -100, and WebExpandHelper receives 400 if web_callback was
     * set. Otherwise, if the jump extra is set, the advance sale orders page or tab 1 of the order
     * list opens. In every case the screen closes.
     */
    @Override
    protected void showError(Throwable e) {
        hideProgress();
        showToast(e.getMessage());
        if (fromSdk) {
            setResult(-100);
            if (getIntent().getBooleanExtra("web_callback", false)) {
                WebExpandHelper.getInstance().onPayResult(400, e.getMessage());
            }
            finish();
            return;
        }
        if (getIntent().getBooleanExtra("jump", false)) {
            Intent i = null;
            if ("advance_sale".equals(getIntent().getStringExtra("fromType"))) {
                i = new Intent(this, AdvanceSaleActivity.class);
                i.putExtra(AdvanceSaleActivity.extraOrdersActivity, true);
                i.putExtra("page_index", 1);
                i.putExtra("refresh", true);
            } else {
                i = new Intent(this, MyOrderListActivity.class);
                i.putExtra("currentItem", 1);
            }
            startActivity(i);
        }
        finish();
    }

    @Override
    protected void showInfo(Object data) {
        bindTradeNo((TradeNoData) data);
    }

    /**
     * Progress is hidden even when the data is null, and in that case the views keep their current
     * text.
     */
    protected void bindTradeNo(TradeNoData data) {
        hideProgress();
        tradeNoData = data;
        if (null != tradeNoData) {
            // The adapter is built only from the total amount, so the list shows that figure and
            // not one row per item.
            PayConfirmAdapter adapter = new PayConfirmAdapter(data.getTotal_amount());
            rvList.setAdapter(adapter);
            tvMerchant.setText(data.getMerchant_name());
            tvRemark.setText(data.getSubject());
            tvOrderType.setText("商城消费");
        }
    }

    /**
     * Also used by the back key. Only the positive button acts, through PayConfirmClickListener;
     * the negative button just closes the dialog.
     */
    public void onBack(View view) {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setText(getString(R.string.pay_cancel_hint))
                .setNegative(getString(R.string.dialog_btn_cancel), null)
                .setPositive(getString(R.string.dialog_btn_sure), new PayConfirmClickListener(this))
                .setNegative(getString(R.string.dialog_btn_cancel), null)
                .show(this.getSupportFragmentManager());
    }

    /**
     * Two checks come before the password dialog. With no asset bean yet, the toast depends on
     * whether the query is still running; with an empty asset list, payment is refused. The dialog
     * gets type 5 and the stored user id, or "-1" if none is stored.
     */
    public void onConfirm(View view) {
        AccountAssetBean accountAssetBean = WalletHelper.getInstance(this).getWalletAssetBean();
        if (null == accountAssetBean) {
            showToast(WalletHelper.getInstance(this).isQueryingUserAssets() ? getString(R.string.toast_waiting_for_loading_asset) : getString(R.string.store_noasset_unpay));
            return;
        }
        List<AssetItemData> assets = accountAssetBean.getAssets();
        if (assets == null || assets.size() == 0) {
            showToast(getString(R.string.store_noasset_unpay));
            return;
        }
        PreferenceHelper preferencesProxy = new PreferenceHelper(this);
        mPresenter.showPayPwdInputDialog(this, 5, new PayPasswordCheckCallback(this, preferencesProxy), preferencesProxy.getString("id", "-1"), "", "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is taken over and sent to the confirmation dialog instead of closing the screen.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBack(null);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //支付成功
    @Override
    public void showPayResult(String returnUrl) {
        showToast("支付成功");
        hideProgress();
        // An SDK caller receives RESULT_OK with return_url and, if web_callback is set, code 200,
        // without opening any success screen.
        if (fromSdk) {
            Intent data = new Intent();
            data.putExtra("return_url", returnUrl);
            setResult(RESULT_OK, data);
            if (getIntent().getBooleanExtra("web_callback", false)) {
                WebExpandHelper.getInstance().onPayResult(200, "success");
            }
            finish();
            return;
        }

        // The PC path needs bindTradeNo to have set tradeNoData and uses asset_code and
        // total_amount exactly as they came in the query.
        if (getIntent().getBooleanExtra("fromPC", false)) {
            Intent intent = new Intent(PayConfirmActivity.this, PayMerchantSuccessedActivity.class);
            intent.putExtra("merchant_name", tradeNoData.getMerchant_name());
            intent.putExtra("pay_code", params.get("asset_code"));
            intent.putExtra("pay_amount", params.get("total_amount"));
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PaySuccessActivity.class);
            if (null != getIntent()) {
                intent.putExtra("fromType", getIntent().getStringExtra("fromType"));
            }
            startActivity(intent);
            // Broadcasts event 6001 with value 2 to the OperaController listeners after an in-app
            // payment succeeds.
            OperaController.getInstance().doPost(6001, 2);
        }
        finish();
    }

    //支付失败
    @Override
    public void showPayError(String errorMsg) {
        hideProgress();
        showToast(errorMsg);
        if (fromSdk) {
            Intent data = new Intent();
            data.putExtra("errorMsg", errorMsg);
            setResult(-100, data);
            if (getIntent().getBooleanExtra("web_callback", false)) {
                WebExpandHelper.getInstance().onPayResult(400, errorMsg);
            }
            finish();
        }
    }

    /**
     * A non-empty fromType is checked before fromSdk, so an SDK caller that also passes fromType
     * leaves without a result code or web callback. The advance sale page is reopened only when
     * jump is set and fromType is "advance_sale".
     */
    final void handleBack() {
        if (null != getIntent() && !TextUtils.isEmpty(getIntent().getStringExtra("fromType"))) {
            if (getIntent().getBooleanExtra("jump", false)) {
                if ("advance_sale".equals(getIntent().getStringExtra("fromType"))) {
                    if ("advance_sale".equals(getIntent().getStringExtra("fromType"))) {
                        Intent i = new Intent(this, AdvanceSaleActivity.class);
                        i.putExtra("refresh", true);
                        i.putExtra(AdvanceSaleActivity.extraOrdersActivity, true);
                        i.putExtra("page_index", 1);
                        startActivity(i);
                    }
                }
            }
            finish();
        } else if (fromSdk) {
            setResult(RESULT_CANCELED);
            if (getIntent().getBooleanExtra("web_callback", false)) {
                // Code 401 tells the web side the payment was cancelled, unlike 400 for errors and
                // 200 for success.
                WebExpandHelper.getInstance().onPayResult(401, "取消支付");
            }
            finish();
        } else {
            finish();
        }
    }
}
