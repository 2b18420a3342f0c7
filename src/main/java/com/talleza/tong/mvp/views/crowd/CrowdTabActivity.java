/*
 * Builds a four-tab crowd screen on TabActivity. Three tabs are CrowdFragment2 lists told apart by
 * a "crowdFragmentType" argument of 0, 1 and 2, and the fourth is CrowdMineFragment. Each tab
 * header is inflated from one layout, and the select and unselect callbacks recolour its title and
 * toggle its indicator.
 */
package com.talleza.tong.mvp.views.crowd;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.tab.TabActivity;
import com.talleza.tong.mvp.views.crowd.fragment.CrowdFragment2;
import com.talleza.tong.mvp.views.crowd.fragment.CrowdMineFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CrowdTabActivity extends TabActivity {
    @Override
    public List<Fragment> getFragments () {
        List<Fragment> results = new ArrayList<>();

        // Produces four fragments, one for each of the four titles from getTabTitles, with the
        // list types first and the asset fragment last.
        for (int i = 0; i < 3; i++) {
            CrowdFragment2 fragment = new CrowdFragment2();
            Bundle args = new Bundle();
            // CrowdFragment2.requestData reads this key and falls back to -1 when it is missing.
            args.putInt("crowdFragmentType", i);
            fragment.setArguments(args);
            results.add(fragment);
        }
        results.add(new CrowdMineFragment());

        return results;
    }

    @Override
    public List<View> getTabTitleView (int pos) {
        List<View> views = new ArrayList<>();
        for (String title : getTabTitles()) {
            // A null parent means the layout's root layout parameters are not applied at
            // inflation.
            View tab_view = LayoutInflater.from(this).inflate(R.layout.activity_dto_tab_title_view,null);
            TextView tv_tab_title = tab_view.findViewById(R.id.tv_tab_title);
            tv_tab_title.setText(title);
            views.add(tab_view);
        }
        return views;
    }

    @Override
    protected List<String> getTabTitles () {
        return Arrays.asList(
                getResources().getString(R.string.frag_home_crowd_text10),
                getResources().getString(R.string.frag_home_crowd_text11),
                getResources().getString(R.string.frag_home_crowd_text12),
                getResources().getString(R.string.frag_home_crowd_text13));
    }

    @Override
    public void initDataRx () {
        setTitle(getString(R.string.frag_home_crowd_text18));
    }

    @Override
    public void initViewRx () {
        setTabLayoutHeight((int) getResources().getDimension(R.dimen.x50));
        // With four pages, a limit of 4 keeps every other page attached, so swiping does not
        // recreate any tab's fragment or repeat its load.
        viewpager.setOffscreenPageLimit(4);
    }

    @Override
    public void onTabSelected (TabLayout.Tab tab) {
        // The base class's selection handling runs first, and the custom header is restyled
        // afterward.
        super.onTabSelected(tab);
        View tabCustomView = tab.getCustomView();
        // A tab without a custom view gets only the base handling.
        if (tabCustomView != null) {
            TextView tv_tab_title = tabCustomView.findViewById(R.id.tv_tab_title);
            tv_tab_title.setTextColor(getResources().getColor(R.color.color_store_menu));
            tabCustomView.findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected (TabLayout.Tab tab) {
        // This mirrors onTabSelected: the title returns to the secondary text colour and the
        // indicator is removed from layout with GONE.
        super.onTabUnselected(tab);
        View tabCustomView = tab.getCustomView();
        if (tabCustomView != null) {
            TextView tv_tab_title = tabCustomView.findViewById(R.id.tv_tab_title);
            tv_tab_title.setTextColor(getResources().getColor(R.color.text_color_tier_two));
            tabCustomView.findViewById(R.id.tab_indicator).setVisibility(View.GONE);
        }
    }
}
