/*
 * Turns the soft keyboard's search action in a GoodsBaseActivity into a search: the trimmed text
 * is saved to history first and then passed to the activity's onSearch.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.talleza.tong.R;

class GoodsEditorActionListener implements TextView.OnEditorActionListener {

    final GoodsBaseActivity activity;

    GoodsEditorActionListener(GoodsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 处理软键盘事件
            String keyword = v.getText().toString().trim();
            // Whitespace-only input trims to empty, so only a hint toast is shown; returning true
            // still consumes the action.
            if (TextUtils.isEmpty(keyword)) {
                activity.showToast(activity.getString(R.string.store_search_hint));
                return true;
            }

            activity.saveSearchHistory(keyword);
            activity.onSearch(keyword);
            return true;
        }
        // Other editor actions fall through to default handling.
        return false;
    }
}
