/*
 * Shows the current user's red-envelope totals and record list, either received or sent, for one
 * chosen year. The received flag and the year are the state that adjustRecordsShow turns into a
 * title, a description and a presenter.switchTab request. The presenter owns the record list once
 * bindRecyclerView hands it the RecyclerView. stopRefreshing and showAmount are public so other
 * code can end refresh animations and display a total. Both dialog body listeners and both refresh
 * listeners are constructed with this activity.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.chat.RedEnvelopeRecordsPresenter;
import com.talleza.tong.mvp.views.friend.FriendAddView;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Calendar;

public class RedEnveRecordsActivity extends BaseAppActivity implements FriendAddView {
    @BindView(R.id.iv_top_back)
    ImageView topNormalBackImg;
    @BindView(R.id.top_normal_centerName)
    TextView topNormalName;
    @BindView(R.id.red_envelope_year)
    TextView recordsYear;
    @BindView(R.id.top_normal_rightBnt)
    ImageView topNormalRightImg;
    @BindView(R.id.titleBarGroup)
    View titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.avatar)
    EaseImageView avatar;
    @BindView(R.id.red_envelope_records_desc)
    TextView desc;
    @BindView(R.id.red_envelope_records_amount)
    TextView amount;
    @BindView(R.id.red_envelope_records_list)
    RecyclerView recordList;

    /**
     * Not assigned anywhere in this class, yet initPresenter and initViewsAndListener both
     * dereference it, so it must be set before those run.
     */
    RedEnvelopeRecordsPresenter presenter;

    /**
     * true selects received records, false selects sent ones. The first load always shows received
     * records.
     */
    boolean received = true;
    /**
     * This literal is only an initial value. initViewsAndListener overwrites it with the current
     * calendar year before the first switchTab call.
     */
    int year = 2019;
    /**
     * Holds at most one open sheet. Each show method dismisses and drops the previous one before
     * building a new one.
     */
    DialogFragment dialog;
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_red_enve_records);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void initViewsAndListener() {
        mImmersionBar.statusBarColor(R.color.color_red_envelope_red).statusBarDarkFont(false).init();
        titleBar.setBackgroundColor(getResources().getColor(R.color.color_red_envelope_red));
        topNormalBackImg.setImageResource(R.mipmap.ic_red_envelope_back);
        topNormalRightImg.setImageResource(R.mipmap.ic_red_envelope_more);
        topNormalRightImg.setVisibility(View.VISIBLE);
        topNormalName.setTextColor(getResources().getColor(R.color.color_red_envelope_yellow));
        // Pull-to-refresh and load-more both report back through listener objects that hold this
        // activity.
        refreshLayout.setOnRefreshListener(new RedEnvelopeRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new RedEnvelopeLoadMoreListener(this));
        recordList.setLayoutManager(new LinearLayoutManager(this));
        presenter.bindRecyclerView(recordList);
        // Must be set before adjustRecordsShow, because that call passes year to
        // presenter.switchTab.
        year = Calendar.getInstance().get(Calendar.YEAR);
        adjustRecordsShow();
    }

    @Override
    public void loadNoData(int code) {

    }

    @Override
    public void loadMoreData(int code, Object object) {

    }

    @Override
    public void loadData(int code, Object object) {

    }

    @OnClick({R.id.iv_top_back, R.id.top_normal_rightBnt, R.id.red_envelope_year_layout})
    public void onViewClicked(View view) {
        // The ids here must match the @OnClick list. red_envelope_year_layout has no bound field
        // and is reached only through this handler.
        switch (view.getId()) {
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.top_normal_rightBnt:
                showMoreSelect();
                break;
            case R.id.red_envelope_year_layout:
                showYearPickDialog();
                break;
        }
    }

    private void showMoreSelect() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        // A bottom-anchored sheet whose body view is filled in by RedEnvelopeDialogBodyListener,
        // given this activity. Tapping outside or pressing back closes it.
        dialog = new CircleDialog.Builder().setBodyView(R.layout.dialog_change_red_envelope_orders_type, new RedEnvelopeDialogBodyListener(this))
                .configDialog(new RedEnvelopeDialogConfig(this)).setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setInputManualClose(true)
                .setGravity(Gravity.BOTTOM)
                .setMaxHeight(0.7f)
                .setWidth(1)
                .show(getSupportFragmentManager());
    }

    final void adjustRecordsShow() {
        // Ends any pull-to-refresh or load-more animation before the displayed tab changes.
        stopRefreshing();
        String recordsDesc = getString(R.string.total_received_red_envelope);
        // The title defaults to the received string and switches to the sent string only when
        // received is false.
        if (!received) {
            recordsDesc = getString(R.string.total_send_red_envelope);
        }
        topNormalName.setText(recordsDesc);
        PersonEntity personEntity = UserInfoHelper.getCurrentUser();
        // With no current user, the avatar and the description keep their previous contents. The
        // presenter is still asked to switch tabs.
        if (personEntity != null) {
            EaseUserUtils.setUserAvatar(this, personEntity.getTel(), avatar);
            // The description is the user's nick immediately followed by the same title text, with
            // no separator.
            desc.setText(personEntity.getNick() + recordsDesc);
        }

        presenter.switchTab(received, year);
    }

    private void showYearPickDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        // Same sheet settings as showMoreSelect, but with the year picker layout and
        // DialogStyleConfig.
        dialog = new CircleDialog.Builder().setBodyView(R.layout.dialog_pick_yeaer, new YearPickerBodyListener(this))
                .configDialog(new DialogStyleConfig(this)).setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setInputManualClose(true)
                .setGravity(Gravity.BOTTOM)
                .setMaxHeight(0.7f)
                .setWidth(1)
                .show(getSupportFragmentManager());
    }

    public void stopRefreshing() {
        // The null check covers calls made after unbind has cleared refreshLayout. Each animation
        // is finished only if it is currently running.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * The total is shown as a plain integer string. For example, 150 becomes "150", with no
     * currency formatting. The call does nothing once amount has been unbound.
     */
    public void showAmount(int amountValue) {
        if (amount != null) {
            amount.setText(String.valueOf(amountValue));
        }
    }
}
