/*
 * Binds a red envelope's receive log to a RecyclerView, and in some cases first flags the largest
 * claim as luckiest. Both branches hand info.getLogs() to the adapter. The flag is set through a
 * copied list that holds the same ReceiveLog objects, so the mark shows in the rows.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.RedEnvelopeInfoAdapter;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.friend.ReceiveLog;
import com.talleza.tong.mvp.model.friend.RedEnvelopeInfo;
import com.talleza.tong.mvp.presenter.friend.SearchView;
import com.talleza.tong.mvp.views.friend.activity.RedEnvelopeInfoActivity;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;

public class RedEnvelopeInfoPresenter extends BaseRequestPresenter implements SearchView {

    private final PreferenceHelper business;
    private final RxAppCompatActivity rxActivity;
    //activity
    private RedEnvelopeInfoActivity activity;
    private RedEnvelopeInfoAdapter adapter;

    public RedEnvelopeInfoPresenter(PreferenceHelper business, Activity activity) {
        this.business = business;
        rxActivity = (RxAppCompatActivity) activity;
    }

    public void bindActivityView(BaseView view) {
        this.activity = (RedEnvelopeInfoActivity) view;
    }


    @Override
    public void detachView() {

    }

    public void showLogs(boolean isFromFriendDetail, boolean needDelay, RecyclerView recyclerView, RedEnvelopeInfo info) {
        ArrayList<ReceiveLog> result = new ArrayList<>();
        // Null logs give an empty copy, so the luckiest search below is skipped.
        if (info.getLogs() != null)
            result.addAll(info.getLogs());

        // The luckiest mark is set only when all four hold: a delay is requested, the envelope
        // type is 2, the screen was not opened from a friend's detail, and at least one log
        // exists.
        if (needDelay && info.getType() == 2 && !isFromFriendDetail && result.size() > 0) {
            //find luckiest
            double compareAmount = result.get(0).getAmount();
            int index = 0;
            // Strict > keeps the first of equal maxima: amounts 1.2, 3.5, 3.5 mark index 1.
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getAmount() > compareAmount) {
                    compareAmount = result.get(i).getAmount();
                    index = i;
                }
            }
            result.get(index).setLuckiest(true);


            // The last argument is true exactly for type 2 envelopes.
            adapter = new RedEnvelopeInfoAdapter(R.layout.row_receive_red_envelope_info, info.getLogs(), info.getAsset_code(), info.getType() == 2 ? true : false);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = new RedEnvelopeInfoAdapter(R.layout.row_receive_red_envelope_info, info.getLogs(), info.getAsset_code(), info.getType() == 2 ? true : false);
            recyclerView.setAdapter(adapter);
        }
    }
}
