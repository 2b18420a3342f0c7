/*
 * Routes a debounced click on a bound MyAddressActivity view to onViewClicked with the clicked
 * view, which the activity uses to decide which action to run.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyAddressClickListener1 extends DebouncingOnClickListener {
  final MyAddressActivity_ViewBinding binding;

  final MyAddressActivity activity;

  MyAddressClickListener1(MyAddressActivity_ViewBinding binding, MyAddressActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
