/*
 * Base class for adapters that supply tag views to a FlowLayout: subclasses build each view in
 * getView and may override the selection hooks. Data changes reach a single OnDataChangedListener
 * through notifyDataChanged.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.widget.FlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter2<T> {
    private List<T> data;
    private OnDataChangedListener listener;
    @Deprecated
    private HashSet<Integer> selectedPositions = new HashSet<>();

    public TagAdapter2(List<T> datas) {
        data = datas;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public void notifyDataChanged() {
        // Only the listener set most recently is notified; with none set, the call does nothing.
        if (listener != null)
            listener.onDataChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    @Deprecated
    public HashSet<Integer> getSelectedPositions() {
        // Returns the live set, so changes the caller makes alter this adapter's selection without
        // sending a notification.
        return selectedPositions;
    }

    public boolean isPreselected(int position, T item) {
        return false;
    }

    public void onSelected(int position, View view) {
        Log.d("TagAdapter", "onSelected " + position);
    }

    public void onUnselected(int position, View view) {
        Log.d("TagAdapter", "unSelected " + position);
    }

    @Deprecated
    public void setSelectedPositions(Set<Integer> positions){
        // Replaces the whole selection; null leaves it empty, and the listener is notified in
        // either case.
        selectedPositions.clear();
        if(positions != null){
            selectedPositions.addAll(positions);
        }
        notifyDataChanged();
    }

    @Deprecated
    public void setSelectedPositions(int... positions){
        Set<Integer> set = new HashSet<>();
        // Duplicates collapse in the set; for example, (1, 1, 3) becomes {1, 3}.
        for(int posi : positions){
            set.add(posi);
        }
        setSelectedPositions(set);
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
}
