/*
 * Requests paged wallet history for a RecyclerView and lets the subscribers fill it. Both load
 * methods read the user id from preferences, build a string parameter map and hand the server call
 * plus a new subscriber to convert. The subscribers write into the logs list, adapter and view
 * fields held here, so friend logs and bill logs share one list. setView must be called before
 * results arrive, since the subscribers call the view without a null check.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.talleza.tong.adapter.AssetListAdapter;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.presenter.wallet2.WalletAssetContract;
import com.talleza.tong.mvp.views.wallet.BillLogsView;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletLogsPresenter extends BaseOperationPresenter implements WalletAssetContract {
    final RxAppCompatActivity activity;
    private final PreferenceHelper business;
    BillLogsView view;
    AssetListAdapter adapter;
    /**
     * Shared across pages and across both load methods; page 1 results clear it before adding.
     */
    List<Object> logs = new ArrayList<>();

    public WalletLogsPresenter(Activity activity, PreferenceHelper business) {
        this.activity = (RxAppCompatActivity) activity;
        this.business = business;
    }

    @Override
    public void detachView() {
    }

    public void loadFriendLogs(RecyclerView recyclerView, int currentPage, int perSize, String contactId) {
        // With no stored id, an empty user_id is sent.
        String userid = business.getString("id", "");
        String currentPages = String.valueOf(currentPage);
        String perSizes = String.valueOf(perSize);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userid);
        params.put("page", currentPages);
        params.put("friend_id", contactId);
        params.put("limit", perSizes);
        this.convert(getServerApi(activity).getFriendRecords(params), new FriendLogsSubscriber(this, currentPage, recyclerView));
    }

    public void loadBillLogs(RecyclerView recyclerView, String year, String month, int currentPage, int perSize,
                             boolean isPre, String tradesType, String assetCode, int typeCode) {
        String userid = business.getString("id", "");
        String currentPages = String.valueOf(currentPage);
        String perSizes = String.valueOf(perSize);
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userid);
        params.put("year", year);
        params.put("month", month);
        params.put("page", currentPages);
        params.put("limit", perSizes);
        // An empty type and the value "bill" both omit trades_type from the request.
        if (!TextUtils.isEmpty(tradesType) && !"bill".equals(tradesType)) {
            params.put("trades_type", String.valueOf(tradesType));
        }

        params.put("sum_flag", String.valueOf(1));
        // A typeCode of -1 sends no typ parameter; for example, 2 sends typ=2.
        if (-1 != typeCode) {
            String type = String.valueOf(typeCode);
            params.put("typ", type);
        }

        if (!TextUtils.isEmpty(assetCode)) {
            params.put("asset_code", assetCode);
        }
        // isPre becomes the subscriber's keepOnEmpty flag.
        this.convert(this.getServerApi(activity).getWalletBillLogs(params), new BillLogsSubscriber(this, currentPage, recyclerView, tradesType, isPre));
    }

    /**
     * Rows loaded so far, over all pages; load-more compares it with page times page size.
     */
    public int getBillLogsSize() {
        return logs.size();
    }

    /**
     * The cast throws unless the view is a BillLogsView.
     */
    public void setView(BaseView view) {
        this.view = (BillLogsView) view;
    }
}
