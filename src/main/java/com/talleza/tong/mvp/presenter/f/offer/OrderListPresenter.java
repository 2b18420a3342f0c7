/*
 * Drives the order list screen, which shows either the account's open offers or its trade history
 * and lets the user cancel one offer or all of them. setup picks the list type and adapter, then
 * loads the first page. refresh and loadMore reset or advance the cursor-based paging, and the
 * response observers write back into the shared offers, trades, cursor and hasMore fields. Every
 * cancel goes through checkPayPwd, which uses the cached pay password or asks for one first, then
 * decrypts the needed seed and sends the request; a null offer means cancel all.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.adapter.MarketAdapter;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.market.HistoryOrdersResponseBean;
import com.talleza.tong.mvp.model.market.MarketDeleteOfferBean;
import com.talleza.tong.mvp.model.market.MarketRemoveAllOfferBody;
import com.talleza.tong.mvp.model.market.Offer;
import com.talleza.tong.mvp.model.market.OrdersResponseBean;
import com.talleza.tong.mvp.model.market.Trade;
import com.talleza.tong.mvp.presenter.market.OrderListContract;
import com.talleza.tong.mvp.views.market.MarketCollectView;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.talleza.walletlib.mvp.model.TransferSucceedBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListPresenter extends BaseOperationPresenter
        implements OrderListContract {
    final RxAppCompatActivity activity;
    /**
     * Created in setup only for the two known list types; otherwise it stays null and no adapter
     * is attached.
     */
    MarketAdapter adapter;
    private final PreferenceHelper accountStore;
    /**
     * Set by setup. loadOrders and removeOffer call equals on it, so setup must run before either
     * of them.
     */
    private String orderType;
    MarketCollectView view;
    /**
     * Open offers for the current tab and past trades for the history tab. setup passes the
     * matching list to the adapter, and the observers clear or extend these same instances before
     * notifying it.
     */
    List<Offer> offers= new ArrayList<>();
    List<Trade> trades = new ArrayList<>();
    /**
     * cursor holds the server's next-page cursor and is empty for the first page. pageIndex 0
     * makes the next response replace the list, while 1 makes it append. hasMore turns false after
     * a short page and blocks requests until refresh.
     */
    String cursor = "";
    int pageIndex = 0;
    boolean hasMore = true;

    public OrderListPresenter(PreferenceHelper cache, Activity activity) {
        this.activity = (RxAppCompatActivity) activity;
        this.accountStore = cache;
    }

    private void removeOffer(Offer order) {
        int i;
        // Does nothing for a null offer, on the history tab, or when equals finds no match in the
        // list. Otherwise it removes that one row and notifies the adapter at its index.
        if (order == null || !orderType.equals("extra_current_orders") || offers == null ||
                (i = offers.indexOf(order)) == -1)
            return;
        offers.remove(i);
        adapter.notifyItemRemoved(i);
    }

    private void cancelAllOffers(String payPwd) {
        if (offers.size() <= 0) {
            view.showToast(activity.getString(R.string.toast_empty_offer));
            return;
        }
        String selling_seed, buying_seed;
        try {
            String userId = accountStore.getString("id", "0");
            // Both seeds, for address types 1 and 2, are decrypted with the same password. An
            // exception from either shows the key-pair error and stops.
            selling_seed = AccountUtils.decrySeed(userId, payPwd, 1);
            buying_seed = AccountUtils.decrySeed(userId, payPwd, 2);
        } catch (Exception e) {
            AccountUtils.errorKeyPairData(activity);
            return;
        }
        // The request goes out only when both seeds are non-empty; otherwise a toast is shown and
        // nothing is sent.
        if (!TextUtils.isEmpty(selling_seed) && !TextUtils.isEmpty(buying_seed)) {
            MarketRemoveAllOfferBody allOfferBody = new MarketRemoveAllOfferBody(selling_seed, buying_seed);
            io.reactivex.Observable<ResponseBean<String>> observable = getServerApi(activity).removeAllOffers(allOfferBody);
            view.showProgress(activity.getString(R.string.upload_info));
            convert(observable, new CancelAllObserver(this));
        } else {
            view.showToast(activity.getString(R.string.toast_error_asset_empty));
        }
    }

    private void cancelOffer(String seed, Offer order) {
        MarketDeleteOfferBean deleteOfferBean = new MarketDeleteOfferBean();
        deleteOfferBean.setOffer_id(order.getId());
        // Unlike the detail screen's sendCancel, the address comes from the offer itself rather
        // than from the stored key pair.
        deleteOfferBean.setAddress(order.getAddress());
        deleteOfferBean.setSeed(seed);
        deleteOfferBean.setBuying_code(order.getBuying().getAsset_code());
        deleteOfferBean.setBuying_amount(order.getAmount());
        deleteOfferBean.setBuying_issuer(order.getBuying().getAsset_issuer());
        deleteOfferBean.setSelling_code(order.getSelling().getAsset_code());
        // Selling amount is price times amount; for example, price 2 and amount 3 give 6.
        deleteOfferBean.setSelling_amount(order.getPrice() * order.getAmount());
        deleteOfferBean.setSelling_issuer(order.getSelling().getAsset_issuer());
        io.reactivex.Observable<ResponseBean<TransferSucceedBean>> transfer = getServerApi(activity)
                .removeOffers(deleteOfferBean);
        view.showProgress(activity.getString(R.string.upload_info));
        convert(transfer, new DeleteOfferObserver(this, order));
    }

    private void loadHistory(Map<String, String> params) {
        io.reactivex.Observable<ResponseBean<HistoryOrdersResponseBean>> trades = getServerApi(activity)
                .getAccountTrades(params);
        convert(trades, new HistoryOrdersObserver(this));
    }

    /**
     * With no cached pay password, this opens the password dialog. The dialog's callback stores
     * the entered password and calls back in here, so the second pass takes the other branch. With
     * a password, a null offer cancels all offers. Otherwise the seed for that offer's address
     * type is decrypted and one cancel request is sent.
     */
    void checkPayPwd(Offer offer) {
        String payPwd = WalletHelper.getInstance(activity).getPayPwd();
        if (TextUtils.isEmpty(payPwd)) {
            requestPayPwd(offer);
        } else {
            if (offer == null) {
                cancelAllOffers(payPwd);
                return;
            }
            String seed;
            try {
                seed = AccountUtils.decrySeed(accountStore.getString("id", "0"),
                        payPwd, offer.getAddress_type());
            } catch (Exception e) {
                AccountUtils.errorKeyPairData(activity);
                return;
            }
            if (TextUtils.isEmpty(seed)) {
                view.hideProgress();
                view.showToast(activity.getString(R.string.date_error_empty_asset));
                return;
            }
            cancelOffer(seed, offer);
        }
    }

    private void loadCurrent(Map<String, String> params) {
        io.reactivex.Observable<ResponseBean<OrdersResponseBean>> orders = getServerApi(activity)
                .getMarketOffers(params);
        convert(orders, new CurrentOrdersObserver(this));
    }

    private void requestPayPwd(Offer offer) {
        String userId = accountStore.getString("id", "-1");
        showPayPwdInputDialog(activity, 1,
                new OrderPayPwdCallback(this,offer), userId);
    }

    /**
     * Builds the next-page query from the stored market address, a limit of 10, descending order
     * and the current cursor. It then sends it to the endpoint for the list type, and any type
     * other than extra_current_orders loads history.
     */
    private void loadOrders() {
        Map<String, String> params = new HashMap<>();
        String userId = accountStore.getString("id", "");
        UserKeypairInfo userKeypairInfo = UserKeypairDao.getByUserId(userId);
        if (userKeypairInfo == null) {
            view.setCollectLoading(false);
            AccountUtils.errorKeyPairData(activity);
            return;
        }
        params.put("address", userKeypairInfo.getMarketAddress());
        params.put("limit", String.valueOf(10));
        params.put("order", "desc");
        params.put("cursor", cursor);
        // After a short page hasMore is false, so loading is set to true and a no-more toast is
        // shown instead of sending a request.
        if (!hasMore) {
            view.setCollectLoading(true);
            view.showToast(activity.getString(R.string.no_more));
        } else {
            if (orderType.equals("extra_current_orders"))
                loadCurrent(params);
            else
                loadHistory(params);
        }
    }

    final void onOfferRemoved(Offer order) {
        removeOffer(order);
        view.refreshCollect();
    }

    /**
     * Starts again from the first page. An empty cursor and pageIndex 0 make the next response
     * replace the list, and resetting hasMore lets the request through.
     */
    public void refresh() {
        cursor = "";
        pageIndex = 0;
        hasMore = true;
        loadOrders();
    }

    /**
     * Records the list type and builds the adapter over offers or trades with the matching row
     * layout and click listeners. It attaches the adapter and loads the first page.
     */
    public void setup(RecyclerView collectListView, String listType) {
        orderType = listType;
        if ("extra_history_orders".equals(orderType)) {
            adapter = new MarketAdapter(R.layout.item_history_trade, trades, 6);
            adapter.setOnItemClickListener(new OrderItemClickListener(this, true));
        } else if ("extra_current_orders".equals(orderType)) {
            adapter = new MarketAdapter(R.layout.item_current_offer, offers, 7);
            adapter.setOnItemChildClickListener(new OfferChildClickListener(this));
            adapter.setOnItemClickListener(new OrderItemClickListener(this, false));
        }
        if (adapter!=null)
            collectListView.setAdapter(adapter);
        loadOrders();
    }

    public void attachView(BaseView view) {
        this.view = (MarketCollectView) view;
    }

    @Override
    public void detachView() {

    }

    /**
     * Keeps the current cursor and sets pageIndex to 1, so the next page is appended rather than
     * replacing the list.
     */
    public void loadMore() {
        pageIndex = 1;
        loadOrders();
    }

    public void showCancelAllDialog() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.warn_cancel_all_offer)
                .setNegativeButton(activity.getString(R.string.dialog_proceed_setSum_bntCancel), new DismissDialogListener(this))
                .setPositiveButton(activity.getString(R.string.dialog_proceed_setSum_bntSure), new CancelAllConfirmListener(this))
                .show();
    }
}
