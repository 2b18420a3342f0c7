/*
 * Login view contract that adds nothing beyond the list data callbacks.
 */
package com.talleza.tong.mvp.views.login;

import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface BasicLoginView extends ListDataView {
}
