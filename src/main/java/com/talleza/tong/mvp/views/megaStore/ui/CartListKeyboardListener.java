/*
 * Reacts to the keyboard in the cart list screen: showing it does nothing, and hiding it moves
 * focus to the activity's content layout.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.util.helpers.KeyboardStateHelper;

class CartListKeyboardListener implements KeyboardStateHelper.OnKeyboardVisibilityListener {

    final CartListActivity activity;

    CartListKeyboardListener(CartListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShow() {

    }

    @Override
    public void onKeyboardHide() {
        activity.contentLayout.requestFocus();
    }
}
