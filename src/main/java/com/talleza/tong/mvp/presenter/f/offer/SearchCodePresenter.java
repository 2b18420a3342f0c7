/*
 * Drives the market search screen. setupList binds a RecyclerView to the markets field and hands
 * the full market list to a text watcher; each query then rebuilds markets in place through
 * filterMarkets, and the adapter redraws. Row and collect taps reach the listener classes, which
 * read markets by position, and toggleCollect sends collect or uncollect requests whose callbacks
 * flip the bean's flag. attachView must come before setupList, and setupList before any filtering,
 * since view and adapter are used unchecked.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.CodeListAdapter;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.market.CollectBody;
import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.mvp.presenter.market.CodePresenterContract;
import com.talleza.tong.mvp.views.market.activity.SearchCodeActivity;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchCodePresenter extends BaseOperationPresenter implements CodePresenterContract {

    /**
     * The adapter's backing list, also read by the click listeners; it is only cleared and
     * refilled, never replaced, so the adapter keeps seeing the current matches.
     */
    List<MarketStatusBean> markets = new ArrayList<>();
    final RxAppCompatActivity activity;
    private CodeListAdapter adapter;
    private final PreferenceHelper business;

    SearchCodeActivity view;

    public SearchCodePresenter(Activity activity, PreferenceHelper business) {
        this.activity = (RxAppCompatActivity) activity;
        this.business = business;
    }

    public void loadMarkets() {
        convert(getServerApi(mContext).getMarketList(), new SearchCodeListCallback(this), false);
    }

    /**
     * An empty query, a null source or an empty source leaves markets empty; the result view and
     * adapter are refreshed in every case.
     */
    void filterMarkets(String s, ArrayList<MarketStatusBean> marketStatusBeen) {
        markets.clear();
        if (!TextUtils.isEmpty(s)) {
            if (marketStatusBeen != null) {
                try {
                    if (marketStatusBeen.size() > 0) {
                        for (MarketStatusBean item : marketStatusBeen) {
                            // The query is uppercased but the codes are compared as stored, so
                            // matching is case-sensitive against upper case.
                            if (item.getBaseAssetCode().contains(s.toUpperCase())
                                    || item.getCounterAssetCode().contains(s.toUpperCase())) {
                                // Matches are ordered by where the query appears in the pair name
                                int index = -1;
                                // Insertion keeps the list ordered by the query's position in the
                                // BASE / COUNTER name, with ties kept in source order. Example:
                                // query BT with ETH / BTC (index 6) then BTC / USDT (index 0)
                                // yields BTC / USDT first, because 6 > 0 puts the later match at
                                // slot 0.
                                if (markets.size() > 0) {
                                    String input1 = item.getBaseAssetCode() + " / " + item.getCounterAssetCode();
                                    for (int i = 0; i < markets.size(); i++) {
                                        MarketStatusBean bean = markets.get(i);
                                        String input2 = bean.getBaseAssetCode() + " / " + bean.getCounterAssetCode();
                                        if (input2.indexOf(s.toUpperCase()) > input1.indexOf(s.toUpperCase())) {
                                            index = i;
                                            break;
                                        }
                                    }
                                }
                                if (index != -1) {
                                    markets.add(index, item);
                                } else {
                                    markets.add(item);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception, such as a null asset code, stops the scan and keeps only the
                    // matches found so far.
                    e.printStackTrace();
                }
            }
        }
        view.setResultVisible(markets.size() > 0);
        adapter.notifyDataSetChanged();
    }

    public void toggleCollect(MarketStatusBean bean, final BaseQuickAdapter helper) {
        if (bean.getIsCollect() == 0) {
            // CollectBody takes the counter code first, while cancelMarketCollect takes the base
            // code first.
            convert(getServerApi(mContext).collectMarket(new CollectBody(bean.getCounterAssetCode(), bean.getBaseAssetCode())),
                    new SearchCollectCallback(this, bean, helper), false);
        } else {
            convert(getServerApi(mContext).cancelMarketCollect(bean.getBaseAssetCode(), bean.getCounterAssetCode()),
                    new SearchUncollectCallback(this, bean, helper), false);
        }
    }

    public void attachView(BaseView view) {
        this.view = (SearchCodeActivity) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Copies the full list into markets, so filtering clears the copy, not the caller's list,
     * which the text watcher receives as its source.
     */
    public void setupList(RecyclerView listData, EditText queryCode, final ArrayList<MarketStatusBean> markets) {
        this.markets.clear();
        this.markets.addAll(markets);
        adapter = new CodeListAdapter(R.layout.row_search_code, this.markets, 1, false);
        listData.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchCodeItemClickListener(this));

        adapter.setOnItemChildClickListener(new SearchCodeChildClickListener(this, markets));

        queryCode.addTextChangedListener(new SearchCodeTextWatcher(this, markets));
        view.setResultVisible(markets.size() > 0);
    }
}
