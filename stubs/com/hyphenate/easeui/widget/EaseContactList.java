/*
 * Stand-in for the forked EaseUI kit's EaseContactList: a ListView of contacts grouped by initial
 * letter.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class EaseContactList extends RelativeLayout {
    protected ListView listView;
    protected EaseContactAdapter adapter;
    private boolean showCharBar = true;

    public EaseContactList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseContactList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        listView = new ListView(context);
        addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void init(List<EaseUser> contactList) {
        adapter = new EaseContactAdapter(getContext(), contactList);
        adapter.setShowInitialLetter(showCharBar);
        listView.setAdapter(adapter);
    }

    public ListView getListView() {
        return listView;
    }

    public EaseContactAdapter getAdapter() {
        return adapter;
    }

    /** This kit draws no side index bar, so there is none to show or hide. */
    public void setShowSiderBar(boolean show) {
    }

    /** Whether each initial letter heads its group of rows. */
    public void setShowCharBar(boolean show) {
        this.showCharBar = show;
        if (adapter != null) adapter.setShowInitialLetter(show);
    }

    public void filter(CharSequence query) {
        if (adapter != null) adapter.getFilter().filter(query);
    }
}
