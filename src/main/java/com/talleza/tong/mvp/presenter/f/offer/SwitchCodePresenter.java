/*
 * Drives the pair-switching list. setupList binds a RecyclerView to the markets field, stores the
 * current pair, and gives the full list to a text watcher; each non-empty query rebuilds markets
 * in place through filterMarkets and redraws. Row taps report a market to the view, and collect
 * taps call toggleCollect, whose callbacks flip the bean's flag. attachView must precede
 * setupList, and setupList any filtering, since view and adapter are used unchecked.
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
import com.talleza.tong.mvp.views.market.activity.SwitchCodeActivity;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class SwitchCodePresenter extends BaseOperationPresenter implements CodePresenterContract {

    /**
     * The adapter's backing list, read by the click listeners; it is only cleared and refilled,
     * never replaced.
     */
    List<MarketStatusBean> markets = new ArrayList<>();
    private final RxAppCompatActivity activity;
    private CodeListAdapter adapter;
    private final PreferenceHelper business;

    private String tradePair;
    SwitchCodeActivity view;

    public SwitchCodePresenter(Activity activity, PreferenceHelper business) {
        this.activity = (RxAppCompatActivity) activity;
        this.business = business;
    }

    public void loadMarkets() {
        convert(getServerApi(mContext).getMarketList(), new SwitchCodeListCallback(this), false);
    }

    /**
     * An empty or null query returns at once, leaving the list, the result state and the clear
     * control as they were; a null source list throws inside the try, which is caught, so the list
     * ends up empty.
     */
    void filterMarkets(String s, List<MarketStatusBean> marketStatusBeen) {
        if (!TextUtils.isEmpty(s)) {
            markets.clear();
            try {
                for (MarketStatusBean item : marketStatusBeen) {
                    // Matching is case-sensitive: the query is uppercased and the codes are
                    // compared as stored.
                    if (item.getBaseAssetCode().contains(s.toUpperCase()) || item.getCounterAssetCode().contains(s.toUpperCase())) {
                        // Matches are ordered by where the query appears in the pair name
                        int index = -1;
                        // Insertion orders matches by the query's position in the BASE / COUNTER
                        // name, ties in source order. Example: query US with BTC / USDT (index 6)
                        // then USDT / EUR (index 0) gives USDT / EUR first, since 6 > 0 places the
                        // later match at slot 0.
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
            } catch (Exception e) {
                // Any exception stops the scan but still lets the result state and adapter update
                // with the matches found so far.
                e.printStackTrace();
            }
            view.showResultState(markets.size() > 0);
            view.setClearVisible(!TextUtils.isEmpty(s));
            adapter.notifyDataSetChanged();
        }
    }

    public void toggleCollect(MarketStatusBean bean, final BaseQuickAdapter holder) {
        if (bean.getIsCollect() == 0) {
            // CollectBody gets the counter code first, while cancelMarketCollect gets the base
            // code first.
            convert(getServerApi(mContext).collectMarket(new CollectBody(bean.getCounterAssetCode(), bean.getBaseAssetCode())),
                    new SwitchCollectCallback(this, bean, holder), false);
        } else {
            convert(getServerApi(mContext).cancelMarketCollect(bean.getBaseAssetCode(), bean.getCounterAssetCode()),
                    new SwitchUncollectCallback(this, bean, holder), false);
        }
    }

    public void attachView(BaseView view) {
        this.view = (SwitchCodeActivity) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public void setupList(boolean showCollect, String pair, RecyclerView listData, EditText queryCode, final List<MarketStatusBean> markets) {
        this.markets.clear();
        this.markets.addAll(markets);
        // Dashes become slashes, so BTC-USDT is stored as BTC/USDT; a null pair throws here.
        this.tradePair = pair.replace("-", "/");
        adapter = new CodeListAdapter(R.layout.row_search_code, this.markets, 2, showCollect);
        listData.setAdapter(adapter);
        adapter.setOnItemClickListener(new SwitchCodeItemClickListener(this));
        adapter.setOnItemChildClickListener(new SwitchCodeChildClickListener(this, markets));
        queryCode.addTextChangedListener(new SwitchCodeTextWatcher(this, markets));
        view.showResultState(markets.size() > 0);
    }

}
