/*
 * Restarts the area code filter on every edit of the search box. It first toggles the clear icon,
 * then cancels any unfinished filter task and starts a new one with the normalized query.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import java.util.Locale;

class AreaCodeSearchWatcher implements TextWatcher {
    final AreaCodeActivity activity;

    AreaCodeSearchWatcher(AreaCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString()))
            activity.ivSearchClear.setVisibility(View.GONE);
        else
            activity.ivSearchClear.setVisibility(View.VISIBLE);
        // Trimmed and lower-cased with Locale.US, so "  AB " becomes "ab", matching how the filter
        // task lower-cases city names.
        String filterStr = s.toString().trim().toLowerCase(Locale.US);
        // Cancelling the unfinished task keeps an older query's results from being shown after a
        // newer one.
        if (activity.basicView != null && activity.basicView.getStatus() != AsyncTask.Status.FINISHED)
            activity.basicView.cancel(true);

        // A new task is created each time because an AsyncTask instance can execute only once.
        activity.basicView = new AreaCodeFilterTask(activity);
        activity.basicView.execute(filterStr);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
