/*
 * Callbacks for redrawing the conversation list and reporting connection-state changes.
 */
package com.talleza.tong.mvp.views.friend;

import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface ConversationView extends ListDataView {

    void refreshConversations();

    void onConnectionChanged(boolean connected);

}
