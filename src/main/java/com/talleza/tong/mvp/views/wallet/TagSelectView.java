/*
 * Tag screen contract with callbacks to set up tag views, fill two FlowLayouts from their string
 * lists, show a title and hint, and clear or refresh tags.
 */
package com.talleza.tong.mvp.views.wallet;

import com.talleza.tong.widget.FlowLayout;
import com.talleza.utilslibrary.mvp.view.ListDataView;

import java.util.ArrayList;

public interface TagSelectView extends ListDataView {

    void initTagViews();

    void showTagLayouts(FlowLayout fl_okb, ArrayList<String> okbList, FlowLayout fl_oka, ArrayList<String> okaList);

    void showTagInfo(String title, String hint);

    void clearTags();

    void refreshTags();
}
