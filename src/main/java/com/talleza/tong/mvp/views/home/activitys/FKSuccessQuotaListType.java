/*
 * Gson TypeToken subclass capturing List<QuotaBean>, so getType() lets Gson parse a JSON array
 * into quota beans.
 */
package com.talleza.tong.mvp.views.home.activitys;

import com.google.gson.reflect.TypeToken;
import com.talleza.tong.mvp.model.home.QuotaBean;

import java.util.List;

class FKSuccessQuotaListType extends TypeToken<List<QuotaBean>> {

	final FKSuccessActivity activity;

	FKSuccessQuotaListType(FKSuccessActivity activity) {
		super();
		this.activity = activity;
	}

}
