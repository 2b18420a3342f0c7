/*
 * Butter Knife view binding for SwitchCodeActivity: it fills nine view fields from the root view
 * and routes clicks on the clear icon to onViewClicked through a debounced listener; unbind nulls
 * the fields, removes that listener and throws on a second call.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class SwitchCodeActivity_ViewBinding implements Unbinder {
  private SwitchCodeActivity target;

  /**
   * The only listener this binding installs, kept so unbind can remove it.
   */
  private View clearView;

  public SwitchCodeActivity_ViewBinding(SwitchCodeActivity target) {
    // Looks views up in the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchCodeActivity_ViewBinding(final SwitchCodeActivity target, View source) {
    this.target = target;

    View view;
    target.codeList = Utils.findRequiredViewAsType(source,
        R.id.search_code_recyclerview, "field 'codeList'", RecyclerView.class);
    // The clear icon is both a field and a click target, so it is found once and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.search_btn_clear, "field 'imgSearchClear' and method 'onViewClicked'");
    target.imgSearchClear = Utils.castView(view, R.id.search_btn_clear, "field 'imgSearchClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These fields are typed as plain View, so they are found without a type check.
    target.mainViews = Utils.findRequiredView(source, R.id.search_main_view, "field 'mainViews'");
    target.contentViews = Utils.findRequiredView(source, R.id.search_content_view, "field 'contentViews'");
    target.bottomLine = Utils.findRequiredView(source, R.id.search_code_bottom_ind, "field 'bottomLine'");
    target.topCodePair = Utils.findRequiredViewAsType(source,
        R.id.switch_code_curr, "field 'topCodePair'", TextView.class);
    target.searchContent = Utils.findRequiredViewAsType(source,
        R.id.search_content, "field 'searchContent'", EditText.class);
    target.searchLayout = Utils.findRequiredView(source, R.id.switch_search_layout, "field 'searchLayout'");
    target.resultNoneLab = Utils.findRequiredViewAsType(source,
        R.id.search_code_title_no_result, "field 'resultNoneLab'", TextView.class);
  }

  @Override
  public void unbind() {
    SwitchCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.codeList = null;
    target.imgSearchClear = null;
    target.mainViews = null;
    target.contentViews = null;
    target.bottomLine = null;
    target.topCodePair = null;
    target.searchContent = null;
    target.searchLayout = null;
    target.resultNoneLab = null;

    // Without this the listener's anonymous class would keep referencing the activity through the
    // view.
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
