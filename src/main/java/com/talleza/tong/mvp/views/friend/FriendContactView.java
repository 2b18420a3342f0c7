/*
 * Adds nothing to BaseView; implementers get only the base view contract.
 */
package com.talleza.tong.mvp.views.friend;

import com.talleza.utilslibrary.mvp.view.BaseView;

public interface FriendContactView extends BaseView{

}
