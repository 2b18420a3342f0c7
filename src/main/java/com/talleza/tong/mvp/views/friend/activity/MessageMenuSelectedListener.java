/*
 * Carries the long-pressed message into the popup menu's selection callback and forwards the
 * chosen index, where 0 is delete, to the presenter's onMessageMenuClick; the item name is not
 * passed on.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.custom.CustomContextMenuAdapter;

class MessageMenuSelectedListener implements CustomContextMenuAdapter.MenuItemSelectedListener{

    final MessageItemClickListener outer;
    final EMMessage message;

    MessageMenuSelectedListener(MessageItemClickListener outer, EMMessage message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void onSelected(int index, String name) {
        outer.activity.messagePresenter.onMessageMenuClick(message, index);
    }
}
