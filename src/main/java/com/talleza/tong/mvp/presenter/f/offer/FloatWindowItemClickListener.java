/*
 * Handles a pick in the popup list: it closes the popup, clears the filter highlight, stores the
 * picked position as the type or level index and shows that entry's text.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;

import java.util.List;

class FloatWindowItemClickListener implements OnItemClickListener {

    final ExchangePresenter presenter;
    final PopupWindow window;
    final int side;
    final List items;

    FloatWindowItemClickListener(ExchangePresenter presenter, PopupWindow window, int side,
                                 List items) {
        this.presenter = presenter;
        this.window = window;
        this.side = side;
        this.items = items;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dismissing first fires FloatWindowDismissListener, which writes the old index's text;
        // the text set below then replaces it with the new choice.
        window.dismiss();
        presenter.view.setFilterSelected(side, false);
        // The position indexes the same string list the adapter shows.
        if (side == 0) {//委托类型的选择
            presenter.selectedTypeIndex = position;
            presenter.view.setFilterText(side, (String) items.get(position));
            presenter.view.setHiddenSide(presenter.selectedTypeIndex);
        } else {//档位的选择
            presenter.selectedDeminIndex = position;
            presenter.view.setFilterText(side, (String) items.get(position));
        }
    }

}
