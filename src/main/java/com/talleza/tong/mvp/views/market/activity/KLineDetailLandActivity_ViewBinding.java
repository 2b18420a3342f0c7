/*
 * Looks up each view used by the landscape chart activity by its id and assigns it to the matching
 * field of that activity. unbind() clears those fields and forgets the activity, so it can run
 * only once.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.fujianlian.klinechart.KLineChartView;
import com.talleza.tong.R;

public class KLineDetailLandActivity_ViewBinding implements Unbinder {
  private KLineDetailLandActivity target;

  /**
   * Uses the window's decor view as the root to search.
   */
  public KLineDetailLandActivity_ViewBinding(KLineDetailLandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails when the id is missing or the view has another type; the quoted text names
   * the field in that error.
   */
  public KLineDetailLandActivity_ViewBinding(KLineDetailLandActivity target, View source) {
    this.target = target;

    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.ll_default = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'll_default'", LinearLayout.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    target.kLineChartView = Utils.findRequiredViewAsType(source, R.id.kLineChartView, "field 'kLineChartView'", KLineChartView.class);
    target.gv_popu = Utils.findRequiredViewAsType(source, R.id.gv_popu, "field 'gv_popu'", GridView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_low = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tv_low'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_ssg = Utils.findRequiredViewAsType(source, R.id.tv_price_ssg, "field 'tv_price_ssg'", TextView.class);
    target.tv_deal_num = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'tv_deal_num'", TextView.class);
    target.tv_height_1 = Utils.findRequiredViewAsType(source, R.id.tv_height_1, "field 'tv_height_1'", TextView.class);
    target.tv_low_1 = Utils.findRequiredViewAsType(source, R.id.tv_low_1, "field 'tv_low_1'", TextView.class);
  }

  /**
   * After this call the activity's view fields are null, which the activity's clearSelection
   * guards against.
   */
  @Override
  public void unbind() {
    KLineDetailLandActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_detail = null;
    target.ll_default = null;
    target.ll_select = null;
    target.kLineChartView = null;
    target.gv_popu = null;
    target.tv_open = null;
    target.tv_height = null;
    target.tv_low = null;
    target.tv_close = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_price_ssg = null;
    target.tv_deal_num = null;
    target.tv_height_1 = null;
    target.tv_low_1 = null;
  }
}
