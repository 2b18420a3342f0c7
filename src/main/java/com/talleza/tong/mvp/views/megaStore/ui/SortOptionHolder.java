/*
 * Sort state for the store's goods tabs: updateSort records the tapped tab, sort key, order and
 * arrow icon, and the getters supply them for the next query.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.widget.TextView;

import com.talleza.tong.R;

class SortOptionHolder {

    private TextView textView;
    private String order;//是否正序 aesc：0  desc：1
    private String sortKey;
    private int type; //1：仅平台自营  0：其他
    private int iconRes;
    final StoreMainAllFragment fragment;

    public SortOptionHolder(StoreMainAllFragment fragment) {
        this.fragment = fragment;
        this.textView = fragment.tabAll;
        this.order = ""; // 默认是正序
        this.iconRes = -1;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Tapping the same sort tab again turns "0" into "1" with the descending icon; any other tap
     * gives "0" with the ascending icon. E.g. one tab tapped three times gives "0", "1", "0"; the
     * all and self-only options reset to "0" with no icon.
     */
    public void updateSort(TextView view, boolean isAll, String sortKey, boolean isOnlySelf) {
        if (isAll || isOnlySelf) {
            this.order = "0";
            this.iconRes = -1;
            this.type = isOnlySelf ? 1 : 0;
        } else {
            this.type = 0;
            if ("0".equals(order) && this.textView == view) {
                order = "1";
                iconRes = R.mipmap.ic_store_filter_order_desc;
            } else {
                order = "0";
                iconRes = R.mipmap.ic_store_filter_order_aesc;
            }
        }
        this.textView = view;
        this.sortKey = sortKey;
    }

    /**
     * Before any updateSort the order is empty, which this reports as "0".
     */
    public String getOrder() {
        if ("".equals(order)) {
            return "0";
        }
        return order;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getSortKey() {
        return sortKey;
    }

    public int getType() {
        return type;
    }
}
