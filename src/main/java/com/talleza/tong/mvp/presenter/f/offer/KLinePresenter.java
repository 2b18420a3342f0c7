/*
 * Drives the K-line detail screen. setSymbol must run before any request, because the K-line,
 * sub-line, market-status and collect calls all read symbol, baseCoin or quoteCoin. Each request
 * is passed to convert with its own observer, and the observer reports back to the attached
 * KLineDetailActivity. The view therefore has to be attached before replies arrive. computePriceMa
 * and computeVolumeMa take no server data: they fill moving-average fields directly into the
 * entities they are given.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;
import android.text.TextUtils;

import com.github.fujianlian.klinechart.entity.KLineEntity;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.market.CollectBody;
import com.talleza.tong.mvp.views.market.activity.KLineDetailActivity;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import io.reactivex.Observable;

/**
 * K线图页面
 */
public class KLinePresenter extends BaseOperationPresenter implements com.talleza.tong.mvp.presenter.market.KLinePresenter {


    KLineDetailActivity view;
    private final RxAppCompatActivity activity;

    /**
     * These start as null. Only setSymbol assigns them.
     */
    private String symbol;
    private String baseCoin;
    private String quoteCoin;

    public KLinePresenter(Activity activity) {
        this.activity = (RxAppCompatActivity) activity;
    }

    public void attachView(BaseView view) {
        this.view = (KLineDetailActivity) view;
    }

    @Override
    public void detachView() {

    }

    public void loadCollects() {
        convert(getServerApi(mContext).getMarketCollects(), new CollectListObserver(this), false);
    }

    /**
     * If collectState is 0, the add body is built as (quoteCoin, baseCoin), while the cancel call
     * takes (baseCoin, quoteCoin). Any nonzero state cancels. The matching observer then reports 1
     * after an add and 0 after a cancel.
     */
    public void toggleCollect(int collectState) {
        Observable observable;
        ApiSubscriber subscriber;
        if (collectState == 0) {
            observable = getServerApi(mContext).collectMarket(new CollectBody(quoteCoin, baseCoin));
            subscriber = new CollectAddObserver(this);
        } else {
            observable = getServerApi(mContext).cancelMarketCollect(baseCoin, quoteCoin);
            subscriber = new CollectRemoveObserver(this);
        }
        convert(observable, subscriber, false);
    }

    /**
     * Sends the literal "sub" with the symbol. start and end also go to SubLineObserver2, so the
     * view gets the requested window along with the data.
     */
    public void loadSubLine(long limit, long start, long end) {
        convert(getServerApi(mContext).getSubTradeAggregations(symbol, "sub", limit, start, end)
                , new SubLineObserver2(this, start, end), false);
    }

    /**
     * The flags go to KLineObserver by position: showLoading becomes refresh, showError stays
     * showError, and showToast becomes cache.
     */
    public void loadKLine(long period, long start, long end, boolean showLoading, boolean showError, boolean showToast) {

        convert(getServerApi(mContext).getTradeAggregations(symbol, "req", period, start, end)
                , new KLineObserver(this, showLoading, showError, showToast), false);
    }

    /**
     * Example: "BTC-USDT" gives baseCoin "BTC" and quoteCoin "USDT", and any further pieces are
     * ignored. An empty symbol or one with no dash still updates symbol but leaves the two coins
     * as they were.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
        if(!TextUtils.isEmpty(symbol)){
            String[] array = symbol.split("-");
            if(array.length>1){
                baseCoin = array[0];
                quoteCoin = array[1];
            }
        }
    }

    /**
     * Each window keeps a running sum of close prices. At index n-1 the average is sum/n. Below
     * that the field is "0". From index n onward, the close at i-n is subtracted first. Example
     * with closes 1 to 6: MA5 at i=4 is 15/5 = "3.0", and at i=5 it is (21-1)/5 = "4.0". An empty
     * list changes nothing. A non-numeric price throws NumberFormatException, leaving the earlier
     * entities already updated.
     */
    public void computePriceMa(List<KLineEntity> data) {
        float ma5Price = 0;
        float ma10Price = 0;

        float ma20Price = 0;
        float ma30Price = 0;
        float ma60Price = 0;
        for (int i = 0; i < data.size(); i++) {
            KLineEntity entity = data.get(i);

            ma5Price += Float.parseFloat(entity.getClosePrice());
            ma10Price += Float.parseFloat(entity.getClosePrice());
            ma20Price += Float.parseFloat(entity.getClosePrice());
            ma30Price += Float.parseFloat(entity.getClosePrice());
            ma60Price += Float.parseFloat(entity.getClosePrice());

            // The i == n-1 test comes first, so the "i < n" branch only applies to indexes below
            // n-1.
            entity.MA5Price = i == 4 ? String.valueOf(ma5Price / 5) : (i < 5 ? "0" : String.valueOf((ma5Price -= Float.parseFloat(data.get(i - 5).getClosePrice())) / 5));
            entity.MA10Price = i == 9 ? String.valueOf(ma10Price / 10) : (i < 10 ? "0" : String.valueOf((ma10Price -= Float.parseFloat(data.get(i - 10).getClosePrice())) / 10));
            entity.MA20Price = i == 19 ? String.valueOf(ma20Price / 20) : (i < 20 ? "0" : String.valueOf((ma20Price -= Float.parseFloat(data.get(i - 20).getClosePrice())) / 20));
            entity.MA30Price = i == 29 ? String.valueOf(ma30Price / 30) : (i < 30 ? "0" : String.valueOf((ma30Price -= Float.parseFloat(data.get(i - 30).getClosePrice())) / 30));
            entity.MA60Price = i == 59 ? String.valueOf(ma60Price / 60) : (i < 60 ? "0" : String.valueOf((ma60Price -= Float.parseFloat(data.get(i - 60).getClosePrice())) / 60));
        }
    }

    public void loadMarketStatus(){
        convert(getServerApi(mContext).getMarketPair(symbol),new MarketStatusObserver2(this),false);
    }

    /**
     * Uses the same sliding-sum scheme on volume, for windows 5, 10 and 30. For example,
     * MA10Volume is "0" up to index 8 and is the first full average at index 9.
     */
    public void computeVolumeMa(List<KLineEntity> data) {
        float ma5Volume = 0;
        float ma10Volume = 0;
        float ma30Volume = 0;
        for (int i = 0; i < data.size(); i++) {
            KLineEntity entity = data.get(i);

            ma5Volume += Float.parseFloat(entity.getVolume());
            ma10Volume += Float.parseFloat(entity.getVolume());
            ma30Volume += Float.parseFloat(entity.getVolume());

            entity.MA5Volume = i == 4 ? String.valueOf(ma5Volume / 5) : (i <= 4 ? "0" : String.valueOf((ma5Volume -= Float.parseFloat(data.get(i - 5).getVolume())) / 5));
            entity.MA10Volume = i == 9 ? String.valueOf(ma10Volume / 10) : (i <= 9 ? "0" : String.valueOf((ma10Volume -= Float.parseFloat(data.get(i - 10).getVolume())) / 10));
            entity.MA30Volume = i == 29 ? String.valueOf(ma30Volume / 30) : (i <= 29 ? "0" : String.valueOf((ma30Volume -= Float.parseFloat(data.get(i - 30).getVolume())) / 30));
        }
    }
}
