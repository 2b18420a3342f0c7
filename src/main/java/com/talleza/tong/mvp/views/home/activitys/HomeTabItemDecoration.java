/*
 * Offsets home tab items so that every item except the first gets a negative right inset of the x7
 * dimension, pulling its neighbour over it.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talleza.tong.R;

class HomeTabItemDecoration extends RecyclerView.ItemDecoration {

	final HomeTabEditActivity activity;

	HomeTabItemDecoration(HomeTabEditActivity homeTabEditActivity) {
		this.activity = homeTabEditActivity;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// The base call leaves outRect all zero, so adapter position 0 keeps no offset.
		super.getItemOffsets(outRect, view, parent, state);
		int itemPosition = parent.getChildAdapterPosition(view);
		// 除第一项外，右侧负偏移使相邻项重叠
		if (parent.getChildAdapterPosition(view) != 0)
			outRect.right = (int) -activity.getResources().getDimension(R.dimen.x7);
	}
}
