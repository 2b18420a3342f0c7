/*
 * Gson TypeToken subclass capturing List<HomeTabListBean>, so getType() lets Gson parse a JSON
 * array into home tabs.
 */
package com.talleza.tong.mvp.views.home.activitys;

import com.google.gson.reflect.TypeToken;
import com.talleza.tong.mvp.model.home.HomeTabListBean;

import java.util.List;

class HomeTabListType extends TypeToken<List<HomeTabListBean>> {

	final HomeTabEditActivity activity;

	HomeTabListType(HomeTabEditActivity activity) {
		super();
		this.activity = activity;
	}

}
