/*
 * Removes the clicked tab from HomeTabEditActivity's selected list, re-places the add placeholder
 * and reloads the tab views.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.adapter.OnTabItemClickListener;

class HomeTabRemoveClickListener implements OnTabItemClickListener {

	final HomeTabEditActivity activity;

	HomeTabRemoveClickListener(HomeTabEditActivity homeTabEditActivity) {
		this.activity = homeTabEditActivity;
	}

	@Override
	public void onItemClick(View view, int position) {
		// Clicks on any other child view are ignored.
		if (view.getId() == R.id.ll_content) {
				// position indexes selectedTabs directly, so it must be within the list's current
				// range.
				activity.selectedTabs.remove(position);
				// The placeholder is taken out first, so the size below counts real tabs only.
				if (activity.selectedTabs.contains(activity.addItem)) {
					activity.selectedTabs.remove(activity.addItem);
				}
				int size = activity.selectedTabs.size();
				// With eight or more real tabs, e.g. nine, addItem goes back in at index 7 and the
				// first seven entries are appended to smallTabs.
				if (size > 7) {
					activity.selectedTabs.add(7, activity.addItem);
					activity.smallTabs.addAll(activity.selectedTabs.subList(0, 7));
				}
				// The line is hidden only when no tabs remain.
				activity.line.setVisibility(activity.selectedTabs.size() == 0 ? View.GONE : View.VISIBLE);
				activity.reloadTabs();
		}
	}
}
