/*
 * Binds ExchangeActivaty's view fields to layout views and wires its click listeners, then undoes
 * both in unbind. The constructor looks up each id under source (the window's decor view by
 * default) and stores the result in the activity's field. For clickable views it also keeps its
 * own reference, so unbind can clear the listener later. Each listener is created with this
 * binding and the target activity.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.talleza.tong.widget.NoScrollViewPager;

public class ExchangeActivaty_ViewBinding implements Unbinder {
	private ExchangeActivaty target;

	/**
	 * These are held only so unbind can remove the listeners. topBackView and centerLayoutView
	 * have no matching activity field.
	 */
	private View topRightView;
	private View buyView;
	private View sellView;
	private View newestView;
	private View topBackView;
	private View centerLayoutView;

	public ExchangeActivaty_ViewBinding(ExchangeActivaty target) {
		// Uses the activity's whole window view hierarchy as the lookup root.
		this(target, target.getWindow().getDecorView());
	}

	public ExchangeActivaty_ViewBinding(final ExchangeActivaty target,
			View source) {
		this.target = target;

		// The ButterKnife lookup throws IllegalStateException, naming the quoted field, when the
		// id is missing or has the wrong type. A layout change therefore fails here at bind time.
		target.topCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName,
				"field 'topCenterName'", TextView.class);
		target.topCenterImg = Utils.findRequiredViewAsType(source, R.id.top_normal_center_img,
				"field 'topCenterImg'", ImageView.class);
		// One lookup serves both the field and the click listener, so the description string names
		// both for the error message.
		View view = Utils.findRequiredView(source, R.id.top_normal_rightTextBnt, "field 'topRightTv' and method 'onViewClicked'");
		target.topRightTv = Utils.castView(view, R.id.top_normal_rightTextBnt, "field 'topRightTv'", TextView.class);
		topRightView = view;
		view.setOnClickListener(new ExchangeViewClick3(this, target));
		view = Utils.findRequiredView(source, R.id.change_tab_buy, "field 'buyBtn' and method 'onViewClicked'");
		target.buyBtn = Utils.castView(view, R.id.change_tab_buy, "field 'buyBtn'", TextView.class);
		buyView = view;
		view.setOnClickListener(new ExchangeViewClick2(this, target));
		view = Utils.findRequiredView(source, R.id.change_tab_sell, "field 'sellBtn' and method 'onViewClicked'");
		target.sellBtn = Utils.castView(view, R.id.change_tab_sell, "field 'sellBtn'", TextView.class);
		sellView = view;
		view.setOnClickListener(new ExchangeViewClick5(this, target));
		view = Utils.findRequiredView(source, R.id.change_tab_newest, "field 'newestBtn' and method 'onViewClicked'");
		target.newestBtn = Utils.castView(view, R.id.change_tab_newest, "field 'newestBtn'", TextView.class);
		newestView = view;
		view.setOnClickListener(new ExchangeViewClick6(this, target));
		target.exchangeViewPager = Utils.findRequiredViewAsType(source, R.id.exchange_viewpager,"field 'exchangeViewPager'", NoScrollViewPager.class);
		// Back and the center layout are bound only for clicks, so no activity field is set.
		view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
		topBackView = view;
		view.setOnClickListener(new ExchangeViewClick4(this, target));
		view = Utils.findRequiredView(source, R.id.top_normal_center_layout, "method 'onViewClicked'");
		centerLayoutView = view;
		view.setOnClickListener(new ExchangeViewClick1(this, target));
	}

	@Override
	public void unbind() {
		ExchangeActivaty target = this.target;
		// A second unbind call throws, because the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topCenterName = null;
		target.topCenterImg = null;
		target.topRightTv = null;
		target.buyBtn = null;
		target.sellBtn = null;
		target.newestBtn = null;
		target.exchangeViewPager = null;

		// Clearing each listener drops its references to the activity and to this binding.
		topRightView.setOnClickListener(null);
		topRightView = null;
		buyView.setOnClickListener(null);
		buyView = null;
		sellView.setOnClickListener(null);
		sellView = null;
		newestView.setOnClickListener(null);
		newestView = null;
		topBackView.setOnClickListener(null);
		topBackView = null;
		centerLayoutView.setOnClickListener(null);
		centerLayoutView = null;
	}
}
