/*
 * Lists either messages or Android version logs in a RecyclerView with pull-to-refresh and
 * load-more, chosen by the launching intent's "goMsgCenterActivity" extra. initViewsAndListener
 * reads that mode and sets the title and refresh options, and initData starts the first request
 * for it. The load-more and refresh listener objects receive this activity. Requests go through
 * BaseRequestPresenter, and results go to the callback objects built here rather than to the empty
 * loadData methods.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.adapter.MultiItemAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.utilslibrary.business.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgCenterActivity extends BaseAppActivity {

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.msg_center_recyclerView)
    RecyclerView msgCenterRecyclerView;
    @BindView(R.id.msgCenter_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.msg_center_empty)
    TextView emptyData;

    /**
     * Page size and current page are sent as limit and page on every request; currentPage starts
     * at 1.
     */
    private int pageSize = 20;
    MultiItemAdapter msgAdapter;
    int currentPage = 1, entryType;
    List<Object> messageList = new ArrayList<>();

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_msg_center);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initViewsAndListener() {
        // A missing extra gives -1, which matches neither case, so the title stays as in the
        // layout and initData sends no request.
        entryType = getIntent().getIntExtra("goMsgCenterActivity", -1);
        switch (entryType) {
            case 1:
                topNormalCenterName.setText(getString(R.string.mine_bnt_msg_center));
                break;
            case 2:
                topNormalCenterName.setText(getString(R.string.about_us_bnt_version_log));
                //关闭下拉刷新
                refreshLayout.setEnableRefresh(false);
                //配置空页面
                emptyData.setText(R.string.data_empty);
                break;
        }

        msgCenterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(new MsgCenterLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new MsgCenterRefreshListener(this));
    }

    @Override
    protected void initData() {
        switch (entryType) {
            case 1:
                loadMessages();
                break;
            case 2:
                loadVersionLogs();
                break;
        }
    }

    final void loadMessages() {
        Map<String, String> map = new HashMap<>();
        map.put("limit", String.valueOf(pageSize));
        map.put("page", String.valueOf(currentPage));
        // Messages go through convertWithResponse with the flag true and MsgCenterNoticeCallback,
        // while version logs go through plain convert with MsgCenterVersionCallback.
        BaseRequestPresenter.convertWithResponse(new BaseRequestPresenter().getServerApi(this).getMessageList(map),
                new MsgCenterNoticeCallback(this), true);
    }

    final void loadVersionLogs() {
        Map<String, String> map = new HashMap<>();
        map.put("limit", String.valueOf(pageSize));
        // Version logs are narrowed by the fixed type value "android" alongside the same paging
        // keys as messages.
        map.put("type", "android");
        map.put("page", String.valueOf(currentPage));
        BaseRequestPresenter.convert(new BaseRequestPresenter().getServerApi(this).getVersionList(map),
                new MsgCenterVersionCallback(this));
    }

    /**
     * Left empty because both requests report to their own callback objects instead of these view
     * methods.
     */
    @Override
    public void loadData(int what, Object data) {

    }

    @Override
    public void loadMoreData(int what, Object data) {

    }

    @Override
    public void loadNoData(int what) {

    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        // The back icon closes the screen through AppManager's current-activity call rather than
        // calling finish directly.
        AppManager.getInstance().finishCurrentActivity();
    }
}
