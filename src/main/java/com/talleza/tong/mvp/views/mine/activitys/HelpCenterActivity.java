/*
 * Shows a static help-center page: it sets the title bar text and closes the current activity
 * through AppManager when the back icon is tapped.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.utilslibrary.business.AppManager;

public class HelpCenterActivity extends BaseAppActivity {

	@BindView(R.id.top_normal_centerName)
	TextView topNormalCenterName;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );

		// Binding looks up views in the window, so the layout must already be set when this runs.
		ButterKnife.bind(this);

	}

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_help_center);
	}

	@Override
	public void initDagger() {

	}

	@Override
	public void initPresenter() {

	}

	@Override
	public void loadData( int type, Object someBean ) {

	}

	@Override
	public void loadMoreData( int type, Object someBean ) {

	}

	@Override
	public void loadNoData( int type ) {

	}

	@Override
	public void initViewsAndListener() {
		topNormalCenterName.setText( R.string.mine_bnt_help_center );

	}

	@Override
	protected void initData() {

	}

	@OnClick({ R.id.iv_top_back })
	public void onViewClicked() {
		AppManager.getInstance().finishCurrentActivity();
	}
}
