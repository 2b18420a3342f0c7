/*
 * When the popup closes, whether by an item click or an outside touch, writes the presenter's
 * currently stored choice for that side back to the view.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.widget.PopupWindow;

import java.util.List;

class FloatWindowDismissListener implements PopupWindow.OnDismissListener {

    final ExchangePresenter presenter;
    final int side;
    final List items;

    FloatWindowDismissListener(ExchangePresenter presenter, int side, List items) {
        this.presenter = presenter;
        this.side = side;
        this.items = items;
    }

    @Override
    public void onDismiss() {
        // Side 0 also updates the hidden side from the type index; the level list has no such
        // step.
        if (side == 0) {
            presenter.view.setFilterText(side, (String) items.get(presenter.selectedTypeIndex));
            presenter.view.setHiddenSide(presenter.selectedTypeIndex);
        } else {
            presenter.view.setFilterText(side, (String) items.get(presenter.selectedDeminIndex));
        }
    }

}
