/*
 * Handles the search action from the keyboard on the search screen. Empty input shows a hint
 * toast, and any other text is returned through the activity's returnResult.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.talleza.tong.R;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false lets other editor actions fall
        // through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = v.getText().toString().trim();
            // The text is trimmed first, so input of only spaces counts as empty. The toast
            // wording depends on the isStore extra of the launching intent, which defaults to
            // false.
            if (TextUtils.isEmpty(text)) {
                activity.showToast(activity.getIntent().getBooleanExtra("isStore", false) ? activity.getString(R.string.store_search_hint_store) : activity.getString(R.string.store_search_hint));
                return true;
            }
            activity.returnResult(text);
            return true;
        }
        return false;
    }
}
