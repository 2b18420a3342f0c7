/*
 * Declares no members of its own; it only extends Presenter.
 */
package com.talleza.tong.mvp.presenter.friend;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface FriendView extends Presenter {
}
