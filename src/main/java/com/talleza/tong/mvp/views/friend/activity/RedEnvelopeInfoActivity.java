/*
 * Shows the details of one red envelope passed in through the intent: the sender's avatar, name
 * and message, the current user's own received amount when a log entry matches them, and a status
 * summary. All setup runs in initViewsAndListener. It recolors the title bar, reads the envelope
 * and a flag that selects between the person and group summary strings, and builds the summary
 * from that flag and the envelope's status. The injected presenter is bound to this view in
 * initPresenter, and at the end of setup it is given the list to fill. The back button closes the
 * screen, and the right title button opens the records screen.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.friend.ReceiveLog;
import com.talleza.tong.mvp.model.friend.RedEnvelopeInfo;
import com.talleza.tong.mvp.presenter.chat.RedEnvelopeInfoPresenter;
import com.talleza.tong.mvp.views.friend.FriendRequestView;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import javax.inject.Inject;

/**
 * 领取详情
 */

public class RedEnvelopeInfoActivity extends BaseAppActivity implements FriendRequestView {
    @Inject
    RedEnvelopeInfoPresenter presenter;
    @BindView(R.id.iv_top_back)
    ImageView topNormalBackImg;
    @BindView(R.id.top_normal_centerName)
    TextView topNormalName;
    @BindView(R.id.top_normal_rightTextBnt)
    TextView topNormalRightBtn;
    @BindView(R.id.titleBarGroup)
    View titleBar;
    @BindView(R.id.divide)
    View divide;
    @BindView(R.id.avatar)
    EaseImageView avatar;
    @BindView(R.id.red_envelope_info_desc)
    TextView desc;
    @BindView(R.id.red_envelope_info_random_icon)
    ImageView randomIcon;
    @BindView(R.id.red_envelope_info_msg)
    TextView redEnvelopeMark;
    @BindView(R.id.red_envelope_info_amount)
    TextView amount;
    @BindView(R.id.red_envelope_info_code)
    TextView assetCode;
    @BindView(R.id.received_result_desc)
    TextView resultDesc;
    @BindView(R.id.received_out_time_hint)
    TextView timeoutHint;
    @BindView(R.id.received_num_views)
    View numViews;
    @BindView(R.id.received_list)
    RecyclerView receivedList;

    @Override
    public void initDagger() {
        // Injection must run before initPresenter, because the presenter field is null until the
        // component fills it.
        mActivityComponent.inject(this);
    }

    @Override
    public void initPresenter() {
        presenter.bindActivityView(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_red_envelope_result);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initViewsAndListener() {
        mImmersionBar.statusBarColor(R.color.color_red_envelope_red).statusBarDarkFont(false).init();
        titleBar.setBackgroundColor(getResources().getColor(R.color.color_red_envelope_red));
        topNormalBackImg.setImageResource(R.mipmap.ic_red_envelope_back);
        topNormalRightBtn.setText(R.string.btn_red_enveloper_record);
        topNormalRightBtn.setTextColor(getResources().getColor(R.color.color_red_envelope_yellow));
        topNormalRightBtn.setVisibility(View.VISIBLE);
        topNormalName.setTextColor(getResources().getColor(R.color.color_red_envelope_yellow));
        this.divide.setBackgroundColor(getResources().getColor(R.color.color_red_envelope_red));

        // The envelope arrives as a Parcelable under this key. With no envelope, the screen shows
        // a toast and closes. It returns early, so the presenter is never asked to show logs.
        RedEnvelopeInfo info = getIntent().getParcelableExtra("extra_red_envelope_message");
        if (info == null) {
            showToast(getString(R.string.get_data_failed));
            this.finish();
            return;
        }

        String remark = info.getRemark();
        // An empty or null remark falls back to a default string. Only a non-empty remark goes
        // through FormatUtils.formatText.
        if (TextUtils.isEmpty(remark)) {
            remark = getString(R.string.default_red_envelope_msg);
        } else {
            remark = FormatUtils.formatText(remark);
        }
        redEnvelopeMark.setText(remark);
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.ic_default_avatar_ease)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        //创建Glide对象
        ImageLoader.with(this)
                .load(info.getUser_head_img())
                .apply(requestOptions)
                .into(avatar);
        // The sender's nick is placed into the localized template with String.format, so the
        // template must contain one string placeholder.
        String somebodyLabel = String.format(getString(R.string.somebody_red_enve), info.getUser_nick());
        desc.setText(somebodyLabel);
        // The random icon is visible only when the envelope type equals 2. Every other type hides
        // it with GONE.
        randomIcon.setVisibility(info.getType() == 2 ? View.VISIBLE : View.GONE);

        // If the caller leaves this extra out, the flag defaults to true and the person-style
        // summary is used.
        boolean isPersonEnvelope = getIntent().getBooleanExtra("extra_red_envelope_from", true);
        if (info.getLogs() != null) {
            // The loop looks for the log entry whose user id matches the current user. It compares
            // as strings, so a numeric id 42 matches a user id of "42". Only the first match fills
            // the amount and the asset code and shows numViews, because of the break. With no
            // match or no logs, those views keep their layout defaults.
            for (ReceiveLog log : info.getLogs()) {
                // 查到自己的领取记录
                if (String.valueOf(log.getUser_id()).equals(UserInfoHelper.getCurrentUser().getId())) {
                    amount.setText(String.valueOf(log.getAmount()));
                    assetCode.setText(info.getAsset_code());
                    this.numViews.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        if (isPersonEnvelope) {
            // The header takes the count, the total and the asset code, and a status-specific
            // suffix is appended. A status other than 0, 1 or 2 leaves the header with no suffix.
            String resultText = String.format(getString(R.string.person_r_e_desc_header), String.valueOf(info.getNum()), String.valueOf(info.getTotal()), info.getAsset_code());
            if (info.getStatus() == 0) {
                resultText += getString(R.string.r_e_waiting_for_receive);
                // The timeout hint is shown only for status 0. The other statuses leave it as the
                // layout sets it.
                this.timeoutHint.setVisibility(View.VISIBLE);
            } else if (info.getStatus() == 1) {
                resultText += getString(R.string.person_received);
            } else if (info.getStatus() == 2) {
                resultText += getString(R.string.r_d_expried);
            }

            this.resultDesc.setText(resultText);
        } else {
            // In the group branch, statuses 0 and 2 show the received count as num minus rest_num.
            // For example, num 5 and rest_num 2 give 3 of 5. Status 1 passes only num. Any other
            // status leaves resultDesc untouched.
            if (info.getStatus() == 0) {
                this.resultDesc.setText(String.format(getString(R.string.group_r_e_desc_header), info.getNum() - info.getRest_num(), info.getNum(), String.valueOf(info.getTotal()), info.getAsset_code()));
            } else if (info.getStatus() == 1) {
                this.resultDesc.setText(String.format(getString(R.string.group_r_e_received_desc_header), info.getNum(), String.valueOf(info.getTotal()), info.getAsset_code()));
            } else if (info.getStatus() == 2) {
                this.resultDesc.setText(String.format(getString(R.string.group_r_e_expired_desc_header), info.getNum() - info.getRest_num(), info.getNum(), String.valueOf(info.getTotal()), info.getAsset_code()));
            }
        }

        receivedList.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager must be set before the presenter fills the list. The presenter is
        // told whether rest_num is 0 and is handed the same envelope and flag used above.
        presenter.showLogs(isPersonEnvelope, info.getRest_num() == 0, receivedList, info);
    }

    @Override
    public void loadNoData(int type) {

    }

    @Override
    public void loadData(final int type, Object data) {
    }

    @Override
    public void loadMoreData(int type, Object data) {

    }

    @OnClick({R.id.iv_top_back, R.id.top_normal_rightTextBnt})
    public void onViewClicked(View view) {
        // The back arrow finishes the current activity through AppManager, not through
        // this.finish. The right title button starts the records activity and leaves this one
        // open.
        switch (view.getId()) {
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.top_normal_rightTextBnt:
                startActivity(new Intent(this, RedEnveRecordsActivity.class));
                break;
        }
    }
}
