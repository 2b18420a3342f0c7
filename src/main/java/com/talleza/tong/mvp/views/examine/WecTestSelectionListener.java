/*
 * Counts the tests the user answers on WecStudyTestList and relabels the finish button with that
 * count out of five. It reaches the activity through the observer that created it and keeps its
 * own list of beans already counted.
 */
package com.talleza.tong.mvp.views.examine;

import com.talleza.tong.R;
import com.talleza.tong.adapter.WecTestAnswerListener;
import com.talleza.walletlib.mvp.model.WecTestBean;

import java.util.ArrayList;
import java.util.List;

class WecTestSelectionListener implements WecTestAnswerListener {

    final WecStudyTestListObserver listHolder;
    private List<WecTestBean> selectedBeans;

    WecTestSelectionListener(WecStudyTestListObserver listHolder) {
        this.listHolder = listHolder;
        // The list starts empty for each listener, while finishedCount lives on the activity, so a
        // listener made by a later load starts with no recorded beans but keeps the old count.
        selectedBeans = new ArrayList<>();
    }

    // Counts each test only once; the finish button turns active after five.
    @Override
    public void onAnswerSelected(WecTestBean bean) {
        // contains compares with equals; starting from a count of 0, answers on A, B, A give
        // labels (1/5) and (2/5) and leave the label unchanged on the repeat.
        if (!selectedBeans.contains(bean)) {
            selectedBeans.add(bean);
            listHolder.activity.finishedCount += 1;
            // The blue_two background is set only at exactly 5; a sixth distinct bean gives text11
            // with (6/5) and keeps that background.
            if (5 == listHolder.activity.finishedCount) {
                listHolder.activity.testListFinish.setText(listHolder.activity.getString(R.string.wec_study_text12) + "(" + listHolder.activity.finishedCount + "/5)");
                listHolder.activity.testListFinish.setBackgroundColor(listHolder.activity.getResources().getColor(R.color.blue_two));
            } else {
                listHolder.activity.testListFinish.setText(listHolder.activity.getString(R.string.wec_study_text11) + "(" + listHolder.activity.finishedCount + "/5)");
            }
        }
    }
}
