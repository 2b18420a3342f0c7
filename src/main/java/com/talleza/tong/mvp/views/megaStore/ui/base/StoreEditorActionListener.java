/*
 * Turns the soft keyboard's search action in a StoreSearchBaseActivity into a doSearch call with
 * the trimmed text; unlike the goods listener, it saves nothing to history.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.talleza.tong.R;

class StoreEditorActionListener implements TextView.OnEditorActionListener {

    final StoreSearchBaseActivity activity;

    StoreEditorActionListener(StoreSearchBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 处理软键盘事件
            String keyword = v.getText().toString().trim();
            // Input of only spaces trims to empty and shows just a hint toast, yet true still
            // consumes the action.
            if (TextUtils.isEmpty(keyword)) {
                activity.showToast(activity.getString(R.string.store_search_hint));
                return true;
            }

            activity.doSearch(keyword);
            return true;
        }
        // Non-search actions return false for default handling.
        return false;
    }
}
