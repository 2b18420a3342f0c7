/*
 * Connects the activity's view fields and click handling to views in a layout, following
 * ButterKnife's Unbinder pattern. The constructor looks up each required view by id and assigns it
 * to the matching activity field. For the six clickable views, it also keeps a reference and
 * installs a listener object built from this binding and the activity. unbind reverses this once:
 * it clears the activity's view fields, then detaches and drops each stored listener, and a second
 * call throws.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.fujianlian.klinechart.KLineChartView;
import com.talleza.tong.R;
import com.talleza.tong.widget.NoScrollViewPager;
import com.talleza.tong.widget.ScrollableLayout;

public class KLineDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    private KLineDetailActivity target;

    private View viewTitleLeft;
    private View viewCollect;
    private View viewPurchase;
    private View viewSellOut;
    private View viewToLand;
    private View viewSwitchCode;

    /**
     * Searches the activity's whole window, so setContentView must already have run or the
     * required lookups will fail.
     */
    public KLineDetailActivity_ViewBinding(KLineDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws if the id is missing from source. The AsType and castView
     * variants also check the view's class, and the quoted text names the field or method in the
     * error.
     */
    public KLineDetailActivity_ViewBinding(final KLineDetailActivity target, View source) {
        this.target = target;

        View view;
        // tv_title_left and iv_collect are both a field and a click target. Each view is found
        // once, cast for the field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onViewClicked'");
        target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        viewTitleLeft = view;
        view.setOnClickListener(new KLineDetailViewClick1(this, target));
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        viewCollect = view;
        view.setOnClickListener(new KLineDetailViewClick2(this, target));
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
        target.tvHighest = Utils.findRequiredViewAsType(source, R.id.tv_highest, "field 'tvHighest'", TextView.class);
        target.tvMinimum = Utils.findRequiredViewAsType(source, R.id.tv_minimum, "field 'tvMinimum'", TextView.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
        target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrolllayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.kLineChartView = Utils.findRequiredViewAsType(source, R.id.kLineChartView, "field 'kLineChartView'", KLineChartView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
        target.gv_popu = Utils.findRequiredViewAsType(source, R.id.gv_popu, "field 'gv_popu'", GridView.class);
        target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
        target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
        target.tv_low = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tv_low'", TextView.class);
        target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tvTrandTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvTrandTime'", TextView.class);
        // lyTrandTime is declared as a plain View, so it needs no type check.
        target.lyTrandTime = Utils.findRequiredView(source, R.id.ly_limit_time, "field 'lyTrandTime'");

        // These four views have no field in the activity; they are looked up only to attach click
        // listeners, each with its own listener class.
        view = Utils.findRequiredView(source, R.id.btn_purchase, "method 'onViewClicked'");
        viewPurchase = view;
        view.setOnClickListener(new KLineDetailViewClick3(this,target));
        view = Utils.findRequiredView(source, R.id.btn_sell_out, "method 'onViewClicked'");
        viewSellOut = view;
        view.setOnClickListener(new KLineDetailViewClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.iv_to_land, "method 'onViewClicked'");
        viewToLand = view;
        view.setOnClickListener(new KLineDetailViewClickListener2(this,target));
        view = Utils.findRequiredView(source, R.id.top_normal_center_layout, "method 'onViewClicked'");
        viewSwitchCode = view;
        view.setOnClickListener(new KLineDetailViewClickListener3(this,target));
    }

    @Override
    public void unbind() {
        KLineDetailActivity target = this.target;
        // The guard makes unbind usable only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means a second call fails at the check above.
        this.target = null;

        // Nulling the fields leaves the activity holding no views after unbinding, which is why it
        // null-checks kLineChartView and ivCollect before use.
        target.tvTitleLeft = null;
        target.tvTitleCenter = null;
        target.ivCollect = null;
        target.rlTop = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.tvVolume = null;
        target.tvHighest = null;
        target.tvMinimum = null;
        target.iv_logo = null;
        target.llBottom = null;
        target.ll_detail = null;
        target.ll_select = null;
        target.scrollableLayout = null;
        target.kLineChartView = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.gv_popu = null;
        target.tv_open = null;
        target.tv_height = null;
        target.tv_low = null;
        target.tv_close = null;
        target.tv_num = null;
        target.tv_time = null;
        target.tvTrandTime = null;
        target.lyTrandTime = null;

        // Each listener is detached before its stored reference is dropped, so the views no longer
        // hold the listener objects.
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        
        viewPurchase.setOnClickListener(null);
        viewPurchase = null;
        viewSellOut.setOnClickListener(null);
        viewSellOut = null;
        viewToLand.setOnClickListener(null);
        viewToLand = null;
        viewSwitchCode.setOnClickListener(null);
        viewSwitchCode = null;
    }


}
