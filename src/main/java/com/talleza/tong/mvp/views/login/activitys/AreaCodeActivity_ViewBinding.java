/*
 * ButterKnife binding for AreaCodeActivity. The constructor looks up each annotated view from a
 * root view, stores it in the activity's fields and attaches click listeners to the clear and back
 * icons; unbind reverses all of that. The two clickable views are kept in their own fields because
 * the back icon has no activity field and both listeners must be detached on unbind.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class AreaCodeActivity_ViewBinding implements Unbinder {
  private AreaCodeActivity target;

  private View ivTopBackView;

  private View ivSearchClearView;

  public AreaCodeActivity_ViewBinding(AreaCodeActivity target) {
    // Given only the activity, its window's decor view is the root that is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public AreaCodeActivity_ViewBinding(final AreaCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.lvAllCity = Utils.findRequiredViewAsType(source, R.id.lv_areaCode_allCity, "field 'lvAllCity'", ListView.class);
    target.lvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_areaCode_search_result, "field 'lvSearchResult'", ListView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'llEmptyView'", LinearLayout.class);
    // findRequiredView throws if the id is absent, so each listed view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onViewClicked'");
    target.ivSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    ivSearchClearView = view;
    view.setOnClickListener(new AreaCodeViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new AreaCodeSecondClickListener(this, target));
  }

  @Override
  public void unbind() {
    AreaCodeActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.lvAllCity = null;
    target.lvSearchResult = null;
    target.llEmptyView = null;
    target.ivSearchClear = null;

    ivSearchClearView.setOnClickListener(null);
    ivSearchClearView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
