/*
 * Extends the list view callbacks with an error text display and a showToast2 message.
 */
package com.talleza.tong.mvp.views.friend;

import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface FriendErrorView extends ListDataView {

    void showError(String errorInfo);

    void showToast2(String toastInfo);
}
