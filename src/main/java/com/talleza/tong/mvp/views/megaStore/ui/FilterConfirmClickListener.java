/*
 * Applies the filter drawer's choices to both goods tabs. It rebuilds the activity's brand and
 * asset id strings from the two selection lists and copies the two price fields into the activity.
 * If the minimum is larger than the maximum, it swaps them in both the fields and the activity. It
 * then asks the all-goods and own-shop fragments to reload with the same filters, each with its
 * own sort state, and closes the filter dialog.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.math.BigDecimal;
import java.util.List;

/**
 * 品牌列表 筛选确认按钮 点击监听
 */
class FilterConfirmClickListener implements View.OnClickListener {

    final GoodsListActivity activity;
    final List firstFilterList;
    final List secondFilterList;
    final EditText minPriceEdit;
    final EditText maxPriceEdit;

    FilterConfirmClickListener(GoodsListActivity activity, List firstFilterList, List secondFilterList, EditText minPriceEdit, EditText maxPriceEdit) {
        this.activity = activity;
        this.firstFilterList = firstFilterList;
        this.secondFilterList = secondFilterList;
        this.minPriceEdit = minPriceEdit;
        this.maxPriceEdit = maxPriceEdit;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void onClick(View v) {
        // Both builders are activity fields reused on every click, so they are emptied first;
        // without this each confirm would append to the previous selection.
        activity.selectedBrandIds.delete(0,activity.selectedBrandIds.length());
        activity.selectedAssetIds.delete(0,activity.selectedAssetIds.length());
        if (firstFilterList.size() != 0) {
            for (int i = 0; i < firstFilterList.size(); i++) {
                // Each id is followed by an underscore, so ids 3 and 7 give "3_7_" with a trailing
                // separator; an empty list leaves an empty string.
                activity.selectedBrandIds.append(firstFilterList.get(i)).append("_");
            }
        }
        if (secondFilterList.size() != 0) {
            for (int i = 0; i < secondFilterList.size(); i++) {
                activity.selectedAssetIds.append(secondFilterList.get(i)).append("_");
            }
        }
        activity.minPrice = minPriceEdit.getText().toString();
        activity.maxPrice = maxPriceEdit.getText().toString();

        //如果输入的有金额，就判断最大金额与最小金额，不能最大金额不能小于最小金额
        if (!TextUtils.isEmpty(activity.minPrice) && !TextUtils.isEmpty(activity.maxPrice)) {
            // BigDecimal compares the prices numerically, so "9.5" ranks below "10" where a string
            // compare would not; text that is not a number makes the constructor throw
            // NumberFormatException.
            BigDecimal minPriceBg = new BigDecimal(activity.minPrice);
            BigDecimal maxPriceBg = new BigDecimal(activity.maxPrice);

            int result = minPriceBg.compareTo(maxPriceBg);
            // Example: min "100" and max "50" give result 1, so the fields then show 50 and 100
            // and the activity holds min 50, max 100; equal values give 0 and stay as entered.
            if (result > 0) {
                //最小值大于最大值，将两个值颠倒
                minPriceEdit.setText(activity.maxPrice);
                maxPriceEdit.setText(activity.minPrice);
                String tmpPrice = activity.minPrice;
                activity.minPrice = activity.maxPrice;
                activity.maxPrice = tmpPrice;

            }
        }

        // The all-goods tab passes "-1" in this position, where the own-shop load below passes
        // "1"; keyword and id come from the activity unchanged.
        activity.allGoodsFragment.loadGoods(activity.selectedBrandIds.toString(),
                activity.selectedAssetIds.toString(),
                activity.minPrice,
                activity.maxPrice,
                activity.keyword,
                activity.allSortState.getSortField(),
                activity.allSortState.getOrder(),
                "-1",
                activity.id);


        activity.ownShopFragment.loadGoods(activity.selectedBrandIds.toString(),
                activity.selectedAssetIds.toString(),
                activity.minPrice,
                activity.maxPrice,
                activity.keyword,
                activity.ownSortState.getSortField(),
                activity.ownSortState.getOrder(), "1", activity.id);

        // The dialog is dismissed only while it is showing.
        if (activity.filterDialog.isShowing()) {
            activity.filterDialog.dismiss();
        }
    }
}
