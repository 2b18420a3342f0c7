/*
 * Drives a red-envelope records screen with a received tab and a sent tab, each backed by its own
 * list and RecordAdapter on one RecyclerView. switchTab sets the tab and year, resets to page 1
 * and loads; nextPage loads the following page. loadPage picks the endpoint from showingReceived.
 * ReceivedLogsObserver and SentLogsObserver fill the lists through the package fields and drop
 * replies meant for the tab no longer shown. bindView and bindRecyclerView must run before
 * loading.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.RecordAdapter;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.friend.ReceivedRedEnvelopeLog;
import com.talleza.tong.mvp.model.friend.UserSendRedEnvelopeLog;
import com.talleza.tong.mvp.presenter.friend.GroupListView;
import com.talleza.tong.mvp.views.friend.activity.RedEnveRecordsActivity;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedEnvelopeRecordsPresenter extends BaseRequestPresenter implements GroupListView {

    private final PreferenceHelper settings;
    final RxAppCompatActivity activity;
    RedEnveRecordsActivity view;

    /**
     * One-based page number; switchTab resets it to 1, nextPage increments it, and the observers
     * clear the list only when it is 1.
     */
    int page = 1;
    private int year;

    private RecyclerView recyclerView;
    private int pageSize = 10;
    RecordAdapter receivedAdapter;
    RecordAdapter sentAdapter;
    List<ReceivedRedEnvelopeLog> receivedLogs = new ArrayList<>();
    /**
     * False until the first switchTab, so a load before then goes to the sent endpoint.
     */
    boolean showingReceived;
    List<UserSendRedEnvelopeLog> sentLogs = new ArrayList<>();

    public RedEnvelopeRecordsPresenter(PreferenceHelper settings, Activity activity) {

        this.settings = settings;
        this.activity = (RxAppCompatActivity) activity;
    }


    @Override
    public void detachView() {

    }

    /**
     * Called by ReceivedItemClickListener with the envelope id; RedEnvelopeInfoObserver hides the
     * progress shown here.
     */
    void requestRedEnvelopeInfo(int id) {
        view.showProgress("");

        io.reactivex.Observable observable = getServerApi(activity).getRedEnvelopeInfo(String.valueOf(id));
        try {
            convert(observable, new RedEnvelopeInfoObserver(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadReceivedLogs(Map<String, String> map) {
        io.reactivex.Observable observable = getServerApi(activity).getReceivedRedEnvelopes(map);

        view.showProgress(activity.getString(R.string.loading));
        convert(observable, new ReceivedLogsObserver(this));

    }

    /**
     * Example: on page 3 with pageSize 10, the request carries limit "10" and page "3" for the
     * selected year.
     */
    private void loadPage() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfoHelper.getCurrentUser().getId());
        params.put("year", String.valueOf(year));
        params.put("limit", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));

        if (showingReceived)
            loadReceivedLogs(params);
        else
            loadSentLogs(params);
    }

    private void loadSentLogs(Map<String, String> params) {
        io.reactivex.Observable observable = getServerApi(activity).getSentRedEnvelopes(params);

        view.showProgress(activity.getString(R.string.loading));
        convert(observable, new SentLogsObserver(this));
    }

    public void nextPage() {
        page += 1;
        loadPage();
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        receivedAdapter = new RecordAdapter(R.layout.row_receive_red_envelope_order, receivedLogs, 5);
        sentAdapter = new RecordAdapter(R.layout.row_send_red_envelope_order, sentLogs, 6);

        receivedAdapter.setOnItemClickListener(new ReceivedItemClickListener(this));
        sentAdapter.setOnItemClickListener(new SentItemClickListener(this));

        // The received list is the one attached when the view is first bound.
        recyclerView.setAdapter(receivedAdapter);
    }

    public void bindView(BaseView v) {
        view = (RedEnveRecordsActivity) v;
    }

    /**
     * Example: while received is showing, switchTab(false, y) clears sentLogs, swaps in
     * sentAdapter, marks sent as shown, resets to page 1 and requests sent records for y. Calling
     * it again for the same tab only updates the year and reloads page 1; the observer then clears
     * the list on arrival.
     */
    public void switchTab(boolean isLeft, int year) {
        this.year = year;

        if (isLeft != showingReceived) {
            RecordAdapter adapter = null;
            // Without a bound RecyclerView the swap is skipped, but the flag, page and load below
            // still run.
            if (recyclerView != null) {
                if (isLeft) {
                    receivedLogs.clear();
                    recyclerView.setAdapter(receivedAdapter);
                    adapter = receivedAdapter;
                } else {
                    sentLogs.clear();
                    recyclerView.setAdapter(sentAdapter);
                    adapter = sentAdapter;
                }
                adapter.notifyDataSetChanged();
            }
        }

        showingReceived = isLeft;
        page = 1;
        loadPage();
    }
}
