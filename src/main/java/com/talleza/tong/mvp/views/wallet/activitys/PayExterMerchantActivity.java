/*
 * Pays a merchant from a scanned external payment code passed in as the "merchantCodeBean" extra.
 * initViewsAndListener reads that code, prefills the asset code and amount, and selects the
 * matching wallet asset. initData creates an ExternalPaymentPresenter and asks it for the
 * merchant's info, which comes back through loadData. toggleCodeList lazily shows a list of the
 * wallet's assets, and checkAssets and checkBalance check wallet state and available balance.
 * showMessage receives the payment time and opens the success screen; one shared click listener
 * serves the switch-code row, the back icon and the pay button.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talleza.tong.R;
import com.talleza.tong.adapter.AssetListAdapter;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.ExternalPaymentPresenter;
import com.talleza.tong.mvp.views.home.AccountAssetView;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseActivity;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.walletlib.mvp.model.ExterMerchantCodeBean;
import com.talleza.walletlib.mvp.model.ExterMerchantInfo;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class PayExterMerchantActivity extends BaseActivity implements AccountAssetView {

    /**
     * Created in initData with this activity as its view; its results arrive through loadData and
     * showMessage.
     */
    ExternalPaymentPresenter presenter;

    private EaseImageView merchantAvatarView;
    private TextView merchantNameView;
    EditText amountEdit;
    private TextView payCodeView;
    private ImageView switchCodeIcon;
    EditText remarkEdit;
    private TextView payAddressView;
    private LinearLayout codeListLayout;
    private RecyclerView codeListView;
    private AssetListAdapter codeAdapter;

    /**
     * Read from the intent in initViewsAndListener; when it is absent the screen finishes at once.
     */
    ExterMerchantCodeBean codeBean;//从外界传递进来的商户二维码码数据

    /**
     * Filled by loadData on task 0, so it stays null until the merchant query succeeds.
     */
    ExterMerchantInfo merchantInfo;//当前商户收客码对应的商户信息
    /**
     * Set only by selectAsset when a wallet asset's code matches; otherwise it keeps its previous
     * value, initially null.
     */
    AssetItemData selectedAsset;//用户选中的用于支付的资产


    /**
     * Built in the field initializer, so it already holds this activity before any view exists;
     * initViewsAndListener attaches it to three views.
     */
    private View.OnClickListener clickListener = new PayExterMerchantClickListener(this);

    /**
     * 显示商户信息
     */
    private void showMerchantInfo() {

        // The guard covers a query that reported success with a null object.
        if (merchantInfo == null) return;
        // Logos are cached on disk in every form, and the default avatar shows until the image
        // loads.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_avatar_ease)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        ImageLoader.with(this)
                .load(merchantInfo.getMerchant_logo())
                .apply(options)
                .into(merchantAvatarView);
        merchantNameView.setText(merchantInfo.getMerchant_name());
        payAddressView.setText(merchantInfo.getReceiver_address());
    }

    @Override
    public void loadData(int taskId, Object object) {
        //加载商户信息
        if (taskId == 0) {
            merchantInfo = (ExterMerchantInfo) object;
            showMerchantInfo();
        } else if (taskId == 1) {
            showToast("查询商户信息出错！");
        }
    }

    @Override
    public void loadMoreData(int taskId, Object object) {

    }

    @Override
    public void loadNoData(int taskId) {

    }

    /**
     * 切换显示/隐藏其它资产收款码
     */
    final void toggleCodeList() {

        // Each call flips both the panel visibility and the arrow icon, so open and closed
        // alternate.
        if (codeListLayout.getVisibility() == View.VISIBLE) {
            codeListLayout.setVisibility(View.GONE);
            switchCodeIcon.setImageResource(R.drawable.ic_pay_down_arrow);
        } else {
            codeListLayout.setVisibility(View.VISIBLE);
            switchCodeIcon.setImageResource(R.drawable.ic_pay_up_arrow);
            // The adapter is built only once, on the first open whose checkAssets passes; if the
            // check fails the panel stays open but empty, and the next open tries again because
            // the adapter is still null.
            if (codeAdapter == null) {
                if (!checkAssets()) return;
                List<AssetItemData> assets = WalletHelper.getInstance(PayExterMerchantActivity.this)
                        .getWalletAssetBean().getAssets();
                codeAdapter = new AssetListAdapter(R.layout.item_simply_asset_info, assets, 7);
                codeListView.setLayoutManager(new LinearLayoutManager(this));
                codeListView.setAdapter(codeAdapter);
                // The item listener receives the same list object given to the adapter, so
                // positions in it line up with the rows.
                codeAdapter.setOnItemClickListener(new PayExterMerchantAssetClickListener(this, assets));
            }
        }
    }

    /**
     * 根据使用者选择，作出对应处理
     *
     * @param assetCode 用户所选资产代码
     */
    private void selectAsset(String assetCode) {
        if (!checkAssets()) return;
        List<AssetItemData> assets = WalletHelper.getInstance(PayExterMerchantActivity.this)
                .getWalletAssetBean().getAssets();

        // The first matching code wins: for assets [USDT, TONG] and code TONG the second is
        // selected. No match returns without touching selectedAsset.
        for (AssetItemData data : assets) {
            if (TextUtils.equals(data.getAsset_code(), assetCode)) {
                selectedAsset = data;
                return;
            }
        }
    }

    /**
     * 判断用户是否导入并激活钱包
     *
     * @return false->未导入或未激活，true已导入并激活
     */
    private boolean checkAssets() {
        // Three checks run in order, each with its own toast: no wallet bean, then status 0, then
        // a null or empty asset list.
        AccountAssetBean accountAssetBean = WalletHelper.getInstance(PayExterMerchantActivity.this).getWalletAssetBean();
        if (accountAssetBean == null) {
            showToast("用户未导入钱包");
            return false;
        }
        int status = accountAssetBean.getStatus();
        if (status == 0) {
            showToast("用户钱包未激活");
            return false;
        }
        List<AssetItemData> assets = WalletHelper.getInstance(PayExterMerchantActivity.this)
                .getWalletAssetBean().getAssets();

        if (assets == null || assets.size() == 0) {
            showToast("用户还未信任任何资产");
            return false;
        }
        return true;
    }

    /**
     * 检查资产是否足够支付当前金额
     * @return  若足够，则返回true
     */
    final boolean checkBalance() {
        // It also writes the selected asset's code into payCodeView, so the label follows the
        // selection even when the balance check fails.
        String payAsset = selectedAsset.getAsset_code();
        payCodeView.setText(payAsset);
        double amount = typedAmount();
        // The comparison is strict: typing 10 with 10 available passes, while 10.01 fails.
        if (amount > selectedAsset.getAvailable_balance()) {
            showToast("可用余额不足支付");
            return false;
        }
        return true;
    }

    /**
     * The typed amount. Empty or non-numeric text, such as a lone ".", counts as 0, which the pay
     * click refuses.
     */
    final double typedAmount() {
        try {
            return Double.valueOf(amountEdit.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void showAccountAsset(AccountAssetBean accountAssetBean) {

    }

    @Override
    public void showMessage(String pay_time) {
        // The success screen gets the pay time, the merchant name, the selected asset code and the
        // amount text exactly as typed. This screen then finishes, so back does not return to it.
        Intent i = new Intent(this, PayMerchantSuccessedActivity.class);
        i.putExtra("pay_time", pay_time);
        i.putExtra("merchant_name", merchantInfo.getMerchant_name());
        i.putExtra("pay_code", selectedAsset.getAsset_code());
        i.putExtra("pay_amount", amountEdit.getText().toString());
        startActivity(i);
        finish();
    }

    @Override
    protected void initData() {
        // The presenter queries with codeBean, which initViewsAndListener reads from the intent.
        presenter = new ExternalPaymentPresenter(this, new PreferenceHelper(this));
        presenter.setView(this);
        presenter.queryMerchantInfo(codeBean);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_pay_exter_merchant);

    }

    @Override
    protected void initViewsAndListener() {

        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(false).fitsSystemWindows(true).init();
        View viewLine = findViewById(R.id.divide);
        TextView title = findViewById(R.id.top_normal_centerName);

        merchantAvatarView = findViewById(R.id.img_merchant_avatar);
        merchantNameView = findViewById(R.id.tv_pay_name);
        amountEdit = findViewById(R.id.et_pay_amount);
        payCodeView = findViewById(R.id.tv_pay_code);
        switchCodeIcon = findViewById(R.id.img_pay_switch_code);
        remarkEdit = findViewById(R.id.et_pay_remark);
        payAddressView = findViewById(R.id.tv_pay_address);
        codeListLayout = findViewById(R.id.ly_code_list);
        codeListView = findViewById(R.id.list_code);

        viewLine.setVisibility(View.GONE);
        title.setText("示例钱包扫码支付");
        codeBean = getIntent().getParcelableExtra("merchantCodeBean");
        // A missing code shows a toast and finishes, and return keeps the rest of the setup away
        // from the null bean.
        if (codeBean == null) {
            showToast("商户收款码数据为空");
            finish();
            return;
        }
        //设置用户输入的金额
        if (TextUtils.isEmpty(codeBean.getCurrent_asset().getAsset())) {
            showToast("商户未设置默认收款金额");
            payCodeView.setText("");
        } else {
            double inputAmount = codeBean.getCurrent_asset().getAmount();
            payCodeView.setText(codeBean.getCurrent_asset().getAsset());
            String amountstr = FormatUtils.formatAmount(inputAmount);
            // A zero amount is forced to the text "0", whatever formatAmount returned, and the
            // cursor is then put at the end of the prefilled text.
            if (inputAmount == 0) amountstr="0";
            amountEdit.setText(amountstr);
            if (!TextUtils.isEmpty(amountstr))
                amountEdit.setSelection(amountstr.length());
        }

        //选中当前资产
        selectAsset(codeBean.getCurrent_asset().getAsset());

        findViewById(R.id.ly_pay_switch_code).setOnClickListener(clickListener);
        findViewById(R.id.iv_top_back).setOnClickListener(clickListener);
        findViewById(R.id.btn_pay).setOnClickListener(clickListener);

        //监听备注的输入
        FormatUtils.addNoEmojiFilter(remarkEdit, new PayExterMerchantToastListener(this));
    }

    @Override
    protected void onSubAfterInitContentView() {

    }

    @Override
    protected void onSubCreatePrepare() {

    }
}
