/*
 * Runs the exchange screen's order form: it holds the bid and ask lists, price, amount, side,
 * balances and trust assets that the fragment and this package's listener classes read and write.
 * attachView and setupOrderList for both sides must run before updateOrderBooks, which refills
 * both lists with amounts scaled to the largest. A submit passes through validateAndSubmit, then
 * submitWithKeypair, which asks for the payment password when none is cached and decrypts the
 * stored keypair, and then submitOrder, which posts the offer.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.adapter.FloatWindowAdapter;
import com.talleza.tong.adapter.OrderBookAdapter;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.ChargeBean;
import com.talleza.tong.mvp.model.logins.KeypairItem;
import com.talleza.tong.mvp.model.market.MarketOfferBean;
import com.talleza.tong.mvp.model.market.OrderBooksBean;
import com.talleza.tong.mvp.model.market.PairBean;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;
import com.talleza.tong.mvp.presenter.market.ExchangeContract;
import com.talleza.tong.mvp.views.market.fragments.ExchangeFragment;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.ToastUtil;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.assest.WalletListener;
import com.talleza.tong.util.encrypt.AESCoder;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExchangePresenter extends BaseOperationPresenter implements ExchangeContract, WalletListener {

    private final PreferenceHelper walletBusiness;
    /**
     * Cast in the constructor, so the Activity passed in must be an RxAppCompatActivity or
     * construction throws ClassCastException.
     */
    final RxAppCompatActivity activity;

    /**
     * Set by attachView; most methods use it without a null check, so attachView must come first.
     */
    ExchangeFragment view; //交易页面
    /**
     * Both adapters are created by setupOrderList and notified by updateOrderBooks, so
     * setupOrderList must run for both sides before a book arrives.
     */
    private OrderBookAdapter bidsAdapter; //买单
    private OrderBookAdapter asksAdapter; //卖单
    private OrderBooksBean orderBooks;

    //两个EditText
    private EditText priceEditText;
    /**
     * Both fields are set by bindInputs; refreshInputs skips either one while it is still null.
     */
    private EditText amountEditText;
    /**
     * Also picks the balance that is checked and shown: quoteBalance on side 0, baseBalance on
     * side 1.
     */
    private int side = 0;// 0 表示买入 1 表示卖出
    private List<PairBean> pairs = new ArrayList<>();

    DialogFragment payPwdDialog;

   //买单
    List<OrderBooksBean.Order> bids = new ArrayList<>();
    //卖单
    List<OrderBooksBean.Order> asks = new ArrayList<>();
    // 委托价和数量
    double price = 0;
    double amount = 0;

    /**
     * Available balances taken from the wallet's market asset list by setAssetCodes; without that
     * data they keep their earlier values, 0 at start.
     */
    private double baseBalance;
    private double quoteBalance;

    /**
     * Trust entries matched by code in loadAssetBalances; submitOrder refuses to build an offer
     * until both are set.
     */
    private AssetTrustBean baseAsset;  //base资产
    private AssetTrustBean quoteAsset;  //quote资产
    private String baseCode;
    private String quoteCode;

    int selectedTypeIndex = 0;// 委托类型的下标
    int selectedDeminIndex = 0;// 档位的下标

    private WalletHelper walletHelper;

    public ExchangePresenter(PreferenceHelper walletBusiness,
                             Activity activity) {
        this.activity = (RxAppCompatActivity) activity;
        this.walletBusiness = walletBusiness;
        walletHelper = WalletHelper.getInstance(this.activity.getApplicationContext());
    }

    /**
     * 最大值 = 1  其他值  = 最大值的 百分比
     */
    private List<OrderBooksBean.Order> normalizeAmounts(List<OrderBooksBean.Order> orders) {
        // Sets each order's amountPre in place to its amount over the largest amount and returns
        // the same list; amounts 2, 5 and 10 give 0.2, 0.5 and 1.0.
        if (orders != null && orders.size() > 0) {
            double max = 0;
            for (OrderBooksBean.Order order : orders) {
                if (order.getAmount().doubleValue() > max) {
                    max = order.getAmount().doubleValue();
                }
            }
            // If no amount is above 0, max stays 0 and amountPre is left as it was, so nothing
            // divides by zero.
            if (max > 0) {
                for (OrderBooksBean.Order order : orders) {
                    order.setAmountPre(order.getAmount().doubleValue() / max);
                }
            }
        }
        return orders;
    }

    private void submitOrder(String sniger) {

        // Fills the offer from the stored keypair's market address, the seed passed in, the
        // side-dependent asset codes and issuers, and amounts derived from price and amount.
        MarketOfferBean marketOfferBean = new MarketOfferBean();

        UserKeypairInfo keypairInfo = UserKeypairDao.getByUserId(walletBusiness.getString("id", ""));
        // Without a keypair record the error handler runs and nothing is sent.
        if (keypairInfo != null) {
            marketOfferBean.setAddress(keypairInfo.getMarketAddress());
        } else {
            AccountUtils.errorKeyPairData(activity);
            return;
        }
        marketOfferBean.setSeed(sniger);

        // If either trust asset is still unmatched, the match is retried and the user is told to
        // wait, so no half-filled offer is sent.
        if (this.quoteAsset == null || baseAsset == null) {
            loadAssetBalances();
            view.showToast(activity.getString(R.string.toast_waiting_for_loading_asset));
            return;
        }

        // Side 0 buys the base asset and sells the quote asset; side 1 does the reverse.
        marketOfferBean.setBuying_code(side == 1 ? quoteAsset.getCode() : baseAsset.getCode());
        marketOfferBean.setBuying_issuer(side == 1 ? quoteAsset.getIssuer_address() : baseAsset.getIssuer_address());
        marketOfferBean.setSelling_code(side == 0 ? quoteAsset.getCode() : baseAsset.getCode());
        marketOfferBean.setSelling_issuer(side == 0 ? quoteAsset.getIssuer_address() : baseAsset.getIssuer_address());

        // With price 2 and amount 5, side 0 buys 5 base for 10 quote, and side 1 sells 5 base for
        // 10 quote.
        marketOfferBean.setBuying_amount(side == 1 ? price * amount : amount);
        marketOfferBean.setSelling_amount(side == 1 ? amount : price * amount);

        io.reactivex.Observable observable = getServerApi(activity).restingOffers(marketOfferBean);
        view.showProgress(activity.getString(R.string.submit_order));
        convert(observable, new SubmitOrderSubscriber(this));

    }

    // 刷新价位和数量
    final void refreshInputs() {
        if (priceEditText != null) {
            priceEditText.setText(FormatUtils.formatAmount(price));
        }
        if (amountEditText != null) {
            amountEditText.setText(FormatUtils.formatAmount(amount));
        }
    }

    /*********************** 发起 买卖行为 *******************************************/

    //弹出密码的dialog
    private void showPayPwdDialog() {
        ChargeBean chargeBean = WalletHelper.getInstance(activity).getmChargeData();
        String remak2Show = "";
        // The fee hint is built only when the wallet holds charge data; otherwise the dialog gets
        // an empty remark.
        if (chargeBean != null) {
            remak2Show = String.format(activity.getString(R.string.trand_hint)
                    , chargeBean.getTransaction_fee(),
                    chargeBean.getNative_asset(), "10", "WEC", "10", "WEC");
        }
        // Shows price times amount in the quote code on side 0, or the raw amount in the base code
        // on side 1; PayPwdCheckCallback reruns submitWithKeypair once a password is entered.
        showPwdInputDialog(activity, walletBusiness.getString("id", "-1"),
                activity.getString(R.string.submit_for_trans),
                this.side == 0 ? FormatUtils.formatAmount(amount * price) + "" : amount + "",
                this.side == 0 ? quoteCode : baseCode,
                remak2Show, new PayPwdCheckCallback(this));
    }

    //根据从数据库解密取出来的KEYPAIR 去提交 买卖交易
    final void submitWithKeypair() {
        // The cached payment password is the key for decrypting the stored keypair; with none
        // cached, the dialog is shown instead.
        String payPwd = WalletHelper.getInstance(activity).getPayPwd();
        if (!TextUtils.isEmpty(payPwd)) {
            List<KeypairItem> items = null;
            // Any failure in lookup, decryption or JSON parsing goes to the keypair error handler
            // and stops the submit.
            try {
                UserKeypairInfo keypairInfo = UserKeypairDao.getByUserId(walletBusiness.getString("id", "0"));
                if (keypairInfo != null) {
                    String data = keypairInfo.getKeypair();
                    String jsonData = AESCoder.decrypt(data, payPwd);
                    items = new Gson().fromJson(jsonData, new KeypairListToken(this).getType());
                } else {
                    AccountUtils.errorKeyPairData(activity);
                    return;
                }
            } catch (Exception e) {
                AccountUtils.errorKeyPairData(activity);
                return;
            }
            if (items == null) {
                view.showToast(activity.getResources().getString(R.string.keypair_empty_toast1));
                return;
            }
            String sniger = "";
            // Takes the seed of the type-2 item; if several exist the last one wins, and if none
            // exist the empty string stops the submit.
            for (KeypairItem keypairItem : items) {
                if (keypairItem.getType() == 2) {//sniger
                    sniger = keypairItem.getSeed();
                }
            }
            if (TextUtils.isEmpty(sniger)) {
                view.showToast(activity.getString(R.string.date_error_empty_asset));
                return;
            }
            submitOrder(sniger);
        } else {//需要提示输入密码
            showPayPwdDialog();
        }
    }

    /*********************** 发起 买卖行为 end *******************************************/

    // 刷新 成交额度
    final void refreshSummary() {
        view.updateTotal(price, amount);
    }

    private void loadAssetBalances() {
        // Matches the wallet's trust assets to baseCode and quoteCode ignoring case; both codes
        // must already be set, as setAssetCodes does before calling here.
        List<AssetTrustBean> assetTrustBeanList = walletHelper.getAssetTrustBeans();
        if (assetTrustBeanList != null && assetTrustBeanList.size() > 0) {
            for (AssetTrustBean bean : assetTrustBeanList) {
                if (bean.getCode().toLowerCase().equals(baseCode.toLowerCase())) {
                    baseAsset = bean;
                } else if (bean.getCode().toLowerCase().equals(quoteCode.toLowerCase())) {
                    quoteAsset = bean;
                }
            }
        } else {
            // With no trust assets loaded it only starts a query, and both asset fields stay as
            // they were until a later call matches them.
            walletHelper.queryAssets();
        }
    }

    public void validateAndSubmit() {
        // Rules are checked in order and only the first failure is shown; with price 2 and amount
        // 5, side 0 needs a quoteBalance of at least 10.
        int dateRes = 0;
        if (price <= 0) {
            dateRes = R.string.trans_price_connot_be_zeor;
        } else if (amount <= 0) {
            dateRes = R.string.trans_amount_cannot_be_zero;
        } else if (this.side == 0 ? quoteBalance < amount * price : baseBalance < amount) {
            dateRes = R.string.trans_amount_more_then_hold;
        }

        if (dateRes != 0) {
            view.showToast(activity.getString(dateRes));
            return;
        }
        // 重新拉取一下 钱包的数据
        if (walletHelper.getWalletAssetBean() != null) {
            // Without wallet data it starts a query and stops, so the user has to submit again
            // once that data has loaded.
            submitWithKeypair();
        } else {
            view.showToast(activity.getString(R.string.getting_wallet_waiting));
            walletHelper.queryAllUserAssets();
        }
    }

    public void setSide(int side) {
        this.side = side;
        if (view != null) {
            view.setHoldAmount(FormatUtils.formatAmount(this.side == 0 ? quoteBalance : baseBalance));
        }
    }

    public void showFloatWindow(final int side, final View v) {
        // Side 0 opens the order-type list and side 1 the level list, each preselecting its stored
        // index.
        view.setFilterSelected(side, true);
        final View contentView = activity.getLayoutInflater().inflate(R.layout.layout_market_exchange_float_window, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.float_window_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        String[] list = activity.getResources().getStringArray(R.array.market_exchange_float_window_list_type);
        int selectedIndex = selectedTypeIndex;
        if (side == 1) {
            list = activity.getResources().getStringArray(R.array.market_exchange_float_window_demin_type);
            selectedIndex = selectedDeminIndex;
        }
        List<String> array = Arrays.asList(list);
        FloatWindowAdapter adapter = new FloatWindowAdapter(R.layout.item_exchange_float_window, array, side, selectedIndex);
        recyclerView.setAdapter(adapter);
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The item click listener stores the new index, and the dismiss listener writes the stored
        // choice back to the view.
        adapter.setOnItemClickListener(new FloatWindowItemClickListener(this, window, side, array));
        window.update();
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.showAsDropDown(v, 0, 10);
        window.setTouchInterceptor(new PopupTouchListener(this, window));
        window.setOnDismissListener(new FloatWindowDismissListener(this, side, array));
    }


    public void setupOrderList(RecyclerView recyclerView, int side) {
        OrderBookAdapter adapter;
        // Side 0 builds the bid adapter and any other value builds the ask adapter; each keeps the
        // shared list object, which updateOrderBooks refills in place.
        if (side == 0) {
            bidsAdapter = new OrderBookAdapter(activity, bids, 3, new BidItemClickListener(this));
            adapter = bidsAdapter;
        } else {
            asksAdapter = new OrderBookAdapter(activity, asks, 4, new AskItemClickListener(this));
            adapter = asksAdapter;
        }
        recyclerView.setAdapter(adapter);
    }

    public void bindInputs(EditText price, EditText amount) {
        priceEditText = price;
        amountEditText = amount;
        //赋予监听事件
        priceEditText.addTextChangedListener(new PriceTextWatcher(this));
        amountEditText.addTextChangedListener(new AmountTextWatcher(this));
    }


    public void updateOrderBooks(OrderBooksBean orderBooks) {
        // Ignored until a view is attached; a null book leaves both lists as they were.
        if (orderBooks != null && view != null) {
            this.orderBooks = orderBooks;

            // The ratio getSsg_price() / getPrice() is computed only when both values are
            // non-zero, so there is no division by zero.
            if (this.orderBooks.getSsg_price() != 0
                    && this.orderBooks.getPrice() != 0) {
                view.updateSsgPrice(this.orderBooks.getSsg_price(), this.orderBooks.getSsg_price() / this.orderBooks.getPrice());
            }

            if(this.orderBooks != null && this.orderBooks.getBids() !=null) {
                // Refills in place because the adapter holds this list; a side that is missing
                // from the book keeps its old rows.
                bids.clear();
                bids.addAll(normalizeAmounts(this.orderBooks.getBids()));  //背景色刷新
                bidsAdapter.notifyDataSetChanged();
            }

            if(this.orderBooks != null && this.orderBooks.getAsks() !=null) {
                asks.clear();
                asks.addAll(normalizeAmounts(this.orderBooks.getAsks()));
                asksAdapter.notifyDataSetChanged();
            }
        }
    }

    public void attachView(BaseView view) {
        this.view = (ExchangeFragment) view;

        walletHelper.addListener(this);
    }

    @Override
    public void detachView() {
        walletHelper.removeListener(this);
    }

    public void setAssetCodes(String baseCode, String quoteCode) {
        if (TextUtils.isEmpty(baseCode) || TextUtils.isEmpty(quoteCode)) {
            return;
        }

        this.baseCode = baseCode;
        this.quoteCode = quoteCode;

        // Balances come only from the wallet's market asset data; an empty asset list sets both to
        // 0 and shows a toast.
        if (walletHelper.getMarketAssetBean() != null) {

            List<AssetItemData> list = walletHelper.getMarketAssetBean().getAssets();
            if (list == null || list.size() == 0) {
                view.showToast(activity.getString(R.string.trust_asset_is_emty));
                baseBalance = 0;
                quoteBalance = 0;
            } else {
                for (AssetItemData assetItemData : list) {
                    if (assetItemData.asset_code.toLowerCase().equals(this.baseCode.toLowerCase())) {
                        baseBalance = assetItemData.getAvailable_balance();
                    } else if (assetItemData.asset_code.toLowerCase().equals(this.quoteCode.toLowerCase())) {
                        quoteBalance = assetItemData.getAvailable_balance();
                    }
                }
            }
        }


        // Matches trust assets for the new codes, then shows the balance for the current side; the
        // view must already be attached.
        loadAssetBalances();
        view.setHoldAmount(FormatUtils.formatAmount(this.side == 0 ? quoteBalance : baseBalance));
    }

    public void adjustValue(boolean isPrice, boolean adjustUp) {
        // Steps by 1 and never goes below 0: 3.5 down gives 2.5, and 0.4 down gives 0.
        if (isPrice) {
            if (adjustUp) {
                price += 1.0f;
            } else if (price >= 1.0f) {
                price -= 1.0f;
            } else {
                price = 0;
            }
        } else {
            if (adjustUp) {
                amount += 1.0f;
            } else if (amount >= 1.0f) {
                amount -= 1.0f;
            } else {
                amount = 0;
            }
        }
        // 开始刷新界面
        view.setPriceAndAmount(price, amount);
        // The view gets the values directly rather than through refreshInputs, then the total is
        // refreshed.
        refreshSummary();
    }

    public boolean canSubmit() {
        return price > 0 && amount > 0;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showShort(activity, e.getMessage());
    }

    /**
     * The wallet callbacks are empty, so balances change only through setAssetCodes.
     */
    @Override
    public void getWallet(AccountAssetBean accountAssetBean) {
    }

    @Override
    public void getAsset(List<AssetTrustBean> assetTrustBeanList) {

    }

    @Override
    public void onWalletEmpty() {

    }
}
