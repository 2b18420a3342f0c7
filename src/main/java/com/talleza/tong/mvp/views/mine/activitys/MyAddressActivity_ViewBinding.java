/*
 * Binds MyAddressActivity's three view fields from a layout and sends clicks on the back arrow and
 * the copy button to the same onViewClicked(View) method, which tells them apart by the clicked
 * view's id. Both click views are kept in fields so unbind can detach their listeners. unbind also
 * nulls the activity's fields and throws if it is called a second time.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View viewTopBack;

  private View viewCopy;

  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // Uses the window decor view as the search root, so setContentView must have been called
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.userMyAddressImgCode = Utils.findRequiredViewAsType(source, R.id.user_my_address_imgCode, "field 'userMyAddressImgCode'", ImageView.class);
    target.userMyAddressContent = Utils.findRequiredViewAsType(source, R.id.user_my_address_content, "field 'userMyAddressContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because the activity switches on its id.
        target.onViewClicked(p0);
      }
    });
    // If the copy button is missing, this throws after the earlier fields have already been
    // assigned.
    view = Utils.findRequiredView(source, R.id.user_my_address_copy, "method 'onViewClicked'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.userMyAddressImgCode = null;
    target.userMyAddressContent = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
