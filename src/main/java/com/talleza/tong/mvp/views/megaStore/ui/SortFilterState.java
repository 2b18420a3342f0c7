/*
 * Holds the goods list sort choice: which sort view was last tapped, its field, the order string
 * and its icon, plus a separate toggled flag.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.widget.TextView;

import com.talleza.tong.R;

class SortFilterState {

    private final GoodsListActivity activity;
    private TextView sortView;
    private String order;
    private String sortField;
    private boolean toggled;
    private int iconRes;
    private boolean selected;

    public SortFilterState(GoodsListActivity activity) {
        this.activity = activity;
        this.sortView = activity.tvAll;
        this.order = "";
        this.toggled = false;
        this.iconRes = -1;
        this.selected = false;
    }

    public TextView getSortView() {
        return sortView;
    }

    /**
     * A new view starts at order "0" with the _aesc icon; tapping the same view while order is "0"
     * switches to "1" with the _desc icon, and a further tap returns to "0". resetOrder forces "0"
     * and sets iconRes to -1, its starting value.
     */
    public void updateSort(TextView view, boolean resetOrder, String field) {
        int iconRes = -1;
        if (resetOrder) {
            this.order = "0";
        } else if ("0".equals(order) && sortView == view) {
            this.order = "1";
            iconRes = R.mipmap.ic_store_filter_order_desc;
        } else {
            this.order = "0";
            iconRes = R.mipmap.ic_store_filter_order_aesc;
        }
        this.iconRes = iconRes;
        this.sortView = view;
        this.sortField = field;
    }

    public String getOrder() {
        // Order starts as "", so callers see "0" until updateSort runs.
        return "".equals(order) ? "0" : order;
    }

    public boolean isToggled() {
        return toggled;
    }

    public void toggle() {
        this.toggled = !toggled;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getSortField() {
        return sortField;
    }
}
