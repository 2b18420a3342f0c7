/*
 * Binds FriendFragment's view fields from an inflated layout and gives each clickable view its own
 * debouncing listener that calls back into onViewClicked. The clickable views are also held
 * privately, so unbind can detach their listeners after clearing the fragment's fields. The
 * constructor must run before fragment code reads the bound fields, and unbind can succeed only
 * once.
 */
package com.talleza.tong.mvp.views.friend;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.talleza.tong.widget.FriendSearchBar;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  private View viewErrorItem;

  private View viewSearchClick;

  private View viewTopRightAdd;

  private View viewTopRightContact;

  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type. The quoted text only names
    // the field or method in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.conversationListView = Utils.findRequiredViewAsType(source, R.id.friend_conversationlist, "field 'conversationListView'", EaseConversationList.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.friend_emptyview, "field 'emptyView'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.frag_friend_layout_top, "field 'topView'");
    // The error container is both a bound field and a click target, so the raw view is kept for
    // unbind and also cast into the field.
    view = Utils.findRequiredView(source, R.id.fl_error_item, "field 'errorItemContainer' and method 'onViewClicked'");
    target.errorItemContainer = Utils.castView(view, R.id.fl_error_item, "field 'errorItemContainer'", FrameLayout.class);
    viewErrorItem = view;
    view.setOnClickListener(new ErrorRetryClickListener(this, target));
    target.notifyBridge = Utils.findRequiredView(source, R.id.friend_has_new_notify, "field 'notifyBridge'");
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.friend_search_bar, "field 'searchBar'", FriendSearchBar.class);
    view = Utils.findRequiredView(source, R.id.search_bat_click, "field 'searchClick' and method 'onViewClicked'");
    target.searchClick = view;
    viewSearchClick = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    // The add and contact buttons have no field in the fragment. They are held here only so their
    // listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.friend_top_right_add, "method 'onViewClicked'");
    viewTopRightAdd = view;
    view.setOnClickListener(new AddClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.friend_top_right_contact, "method 'onViewClicked'");
    viewTopRightContact = view;
    view.setOnClickListener(new ContactClickListener(this, target));
  }

  @Override
  public void unbind() {
    FriendFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.conversationListView = null;
    target.emptyView = null;
    target.topView = null;
    target.errorItemContainer = null;
    target.notifyBridge = null;
    target.searchBar = null;
    target.searchClick = null;

    // Removing the listeners stops these views from keeping the fragment reachable through them.
    viewErrorItem.setOnClickListener(null);
    viewErrorItem = null;
    viewSearchClick.setOnClickListener(null);
    viewSearchClick = null;
    viewTopRightAdd.setOnClickListener(null);
    viewTopRightAdd = null;
    viewTopRightContact.setOnClickListener(null);
    viewTopRightContact = null;
  }
}
