/*
 * Loads market data for one trading symbol on a landscape K-line screen and computes moving
 * averages over candle lists. setSymbol must be called before any load, because all three requests
 * read the symbol field. Results go to MarketStatusObserver, SubLineObserver or KLineCallback,
 * which report back to the activity set by bindView. calculateMaPrices and calculateMaVolumes fill
 * MA fields on each entity in place, using running window sums.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import com.github.fujianlian.klinechart.entity.KLineEntity;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.presenter.market.KLinePresenter;
import com.talleza.tong.mvp.views.market.activity.KLineDetailLandActivity;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

public class KLineDetailPresenter extends BaseOperationPresenter implements KLinePresenter
{
    private String symbol;
    private final RxAppCompatActivity activity;

    /**
     * Package-private so the observers can reach it; null until bindView runs.
     */
    KLineDetailLandActivity detailActivity;

    public KLineDetailPresenter(Activity activity) {
        this.activity = (RxAppCompatActivity) activity;
    }

    public void loadHistory()
    {
        convert(getServerApi(mContext).getMarketPair(symbol), new MarketStatusObserver(this),false);
    }

    /**
     * Differs from requestKLine only in the mode string passed and in using SubLineObserver, which
     * keeps the requested time range.
     */
    public void subscribeKLine(long period, final long startTime, final long endTime)
    {
        convert(getServerApi(mContext).getSubTradeAggregations(symbol, "sub", period, startTime, endTime), new SubLineObserver(this, startTime, endTime),false);
    }

    public void requestKLine(long period, final long startTime, final long endTime, final boolean refresh, final boolean showError, final boolean cache)
    {
        convert(getServerApi(mContext).getTradeAggregations(symbol, "req", period, startTime, endTime), new KLineCallback(this, refresh, showError, cache),false);
    }

    public void bindView(BaseView baseView)
    {
        this.detailActivity = (KLineDetailLandActivity)baseView;
    }

    @Override
    public void detachView()
    {
    }

    public void setSymbol(String symbol)
    {
        this.symbol = symbol;
    }

    /**
     * Each window keeps a running sum: the current close is added, and once the window is full the
     * close that drops out is subtracted, so each step costs constant time. Entities before the
     * first full window get 0. With closes 1 to 6: at i=4 the sum is 15, giving MA5 3.0; at i=5
     * the sum is 21 minus 1 = 20, giving 4.0.
     */
    public void calculateMaPrices(List<KLineEntity> kLineDatas)
    {
        float ma5 = 0, ma10 = 0, ma20 = 0, ma30 = 0, ma60 = 0;

        for (int i = 0; i < kLineDatas.size(); i++)
        {
            KLineEntity entity = kLineDatas.get(i);
            // Float.parseFloat throws on a null or non-numeric close, which aborts the pass
            // partway through.
            final float closePrice = Float.parseFloat(entity.getClosePrice());

            ma5 += closePrice;
            ma10 += closePrice;
            ma20 += closePrice;
            ma30 += closePrice;
            ma60 += closePrice;

            // Index 4 is the first with five closes summed, so nothing is subtracted yet; later
            // indexes drop the close at i-5.
            if (i == 4)
            {
                entity.MA5Price = String.valueOf(ma5 / 5);
            }
            else if (i < 5)
            {
                entity.MA5Price ="0";
            }
            else
            {
                ma5 -= Float.parseFloat(kLineDatas.get(i -5).getClosePrice());
                entity.MA5Price = String.valueOf(ma5 / 5);
            }

            if (i == 9)
            {
                entity.MA10Price = String.valueOf(ma10 / 10);
            }
            else if (i < 10)
            {
                entity.MA10Price ="0";
            }
            else
            {
                ma10 -= Float.parseFloat(kLineDatas.get(i -10).getClosePrice());
                entity.MA10Price = String.valueOf(ma10 / 10);
            }

            if (i == 19)
            {
                entity.MA20Price = String.valueOf(ma20 / 20);
            }
            else if (i < 20)
            {
                entity.MA20Price ="0";
            }
            else
            {
                ma20 -= Float.parseFloat(kLineDatas.get(i -20).getClosePrice());
                entity.MA20Price = String.valueOf(ma20 / 20);
            }

            if (i == 29)
            {
                entity.MA30Price = String.valueOf(ma30 / 30);
            }
            else if (i < 30)
            {
                entity.MA30Price ="0";
            }
            else
            {
                ma30 -= Float.parseFloat(kLineDatas.get(i -30).getClosePrice());
                entity.MA30Price = String.valueOf(ma30 / 30);
            }

            // A list shorter than 60 candles leaves MA60 at 0 on every entity.
            if (i == 59)
            {
                entity.MA60Price = String.valueOf(ma60 / 60);
            }
            else if (i < 60)
            {
                entity.MA60Price ="0";
            }
            else
            {
                ma60 -= Float.parseFloat(kLineDatas.get(i -60).getClosePrice());
                entity.MA60Price = String.valueOf(ma60 / 60);
            }
        }
    }

    /**
     * Applies the same running-window method as calculateMaPrices to volume, with 5- and 10-candle
     * windows. The i <= 4 test behaves like i < 5, because i == 4 is already handled above.
     */
    public void calculateMaVolumes(final List<KLineEntity> kLineDatas)
    {
        float ma5 = 0, ma10 = 0;
        for (int i = 0; i < kLineDatas.size(); i++)
        {
            KLineEntity entity = kLineDatas.get(i);

            ma5 += Float.parseFloat(entity.getVolume());
            ma10 += Float.parseFloat(entity.getVolume());

            if (i == 4)
            {
                entity.MA5Volume = String.valueOf(ma5 / 5);
            }
            else if (i <= 4)
            {
                entity.MA5Volume="0";
            }
            else
            {
                ma5 -= Float.parseFloat(kLineDatas.get(i -5).getVolume());
                entity.MA5Volume = String.valueOf(ma5 / 5);
            }

            if (i == 9)
            {
                entity.MA10Volume = String.valueOf(ma10 / 10);
            }
            else if (i <= 9)
            {
                entity.MA10Volume="0";
            }
            else
            {
                ma10 -= Float.parseFloat(kLineDatas.get(i -10).getVolume());
                entity.MA10Volume = String.valueOf(ma10 / 10);
            }
        }
    }
}
