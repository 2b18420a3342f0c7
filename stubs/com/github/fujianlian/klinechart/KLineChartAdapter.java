/* Stand-in for KLineChart (com.github.fujianlian.klinechart.KLineChartAdapter): holds the candles the chart draws,
 * oldest first, and tells the chart when they change. Only the members the app calls. */
package com.github.fujianlian.klinechart;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.github.fujianlian.klinechart.entity.KLineEntity;

import java.util.ArrayList;
import java.util.List;

public class KLineChartAdapter {

    private final List<KLineEntity> datas = new ArrayList<>();
    private final DataSetObservable observable = new DataSetObservable();

    public int getCount() {
        return datas.size();
    }

    public KLineEntity getItem(int position) {
        return datas.get(position);
    }

    /** Takes data as the candles to draw; the app hands over its whole list, with the new candles at either end. */
    public void addFooterData(List<KLineEntity> data) {
        List<KLineEntity> copy = new ArrayList<>(data);
        datas.clear();
        datas.addAll(copy);
    }

    public void clearData() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
