/*
 * Filters the activity's city list against a search string off the main thread, then picks which
 * list views to show on the main thread. The background step refills the activity's shared
 * searchResults list in place. The post-execute step reads that same list to choose between the
 * result list and the full list with its empty view.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.os.AsyncTask;
import android.view.View;

import com.talleza.tong.mvp.model.logins.AreaCodeBean;

import java.util.Locale;

class AreaCodeFilterTask extends AsyncTask<String, Void, Void> {
    final AreaCodeActivity activity;

    AreaCodeFilterTask(AreaCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... params) {
        return filterAreaCodes(params);
    }

    protected Void filterAreaCodes(String... params) {
        // Cleared first so matches from an earlier query never mix with the new ones.
        activity.searchResults.clear();
        for (AreaCodeBean city : activity.allCities) {
            // A city matches when its lower-cased name, its pinyin name or its code contains the
            // query. Only the name is lower-cased here. An empty query matches every city, since
            // contains("") is true.
            boolean name_fit = city.getName().toLowerCase(Locale.US).contains(params[0]);
            boolean pingying_fit = city.getPinyingname().contains(params[0]);
            boolean code_fit = city.getCode().contains(params[0]);
            if (pingying_fit || name_fit || code_fit)
                activity.searchResults.add(city);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void areaCodeBeans) {
        showFilterResult(areaCodeBeans);
    }

    protected void showFilterResult(Void areaCodeBeans) {
        // One or more matches shows only the result list; zero matches brings back the full list
        // along with the empty view.
        if (activity.searchResults.size() > 0) {
            activity.llEmptyView.setVisibility(View.GONE);
            activity.lvAllCity.setVisibility(View.GONE);
            activity.lvSearchResult.setVisibility(View.VISIBLE);
            activity.lvSearchResult.setAdapter(activity.searchAdapter);
        } else {
            activity.lvAllCity.setVisibility(View.VISIBLE);
            activity.llEmptyView.setVisibility(View.VISIBLE);
            activity.lvSearchResult.setVisibility(View.GONE);
        }
    }

}
