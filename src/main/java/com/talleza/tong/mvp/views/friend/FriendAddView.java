/*
 * Declares no methods of its own, only ListDataView's list callbacks.
 */
package com.talleza.tong.mvp.views.friend;

import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface FriendAddView extends ListDataView {

}
