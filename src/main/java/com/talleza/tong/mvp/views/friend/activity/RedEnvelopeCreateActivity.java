/*
 * Form for sending a red envelope, either to a single chat or to a group, chosen by an intent
 * extra. In single mode the envelope type is forced to the fixed kind and the count row is hidden.
 * In group mode the type label, the random icon and the toggle text follow envelopeType. The
 * presenter watches the value and count inputs and reports changes through adjustAmountValues,
 * which refreshes the displayed total. Sending goes to presenter.submit, and only after
 * AccountUtils.isUserAuthorized passes.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.chat.RedEnvelopeCreatePresenter;
import com.talleza.tong.mvp.views.friend.FriendView;
import com.talleza.tong.util.AccountUtils;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;

public class RedEnvelopeCreateActivity extends BaseAppActivity implements FriendView {
    /**
     * Intent keys read in initViewsAndListener. The type extra is a boolean where true means a
     * single-chat envelope. The member counter is an int where -1 means it is not shown.
     */
    public static String EXTRA_RED_ENVELOPES_TYPE = "extra_red_envelopes_type";
    public static String EXTRA_GROUP_ID = "extra_group_id";
    public static String EXTRA_MEMBER_COUNTER = "extra_member_counter";
    @BindView(R.id.top_normal_centerName)
    TextView topName;
    @BindView(R.id.top_normal_rightTextBnt)
    TextView topRightBtn;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.profile_tel)
    TextView valueLeb;  //金额 红包金额
    @BindView(R.id.send_red_envelope_value_et)
    EditText valueEt;      //输入框
    @BindView(R.id.send_red_envelope_total_value_tv)
    TextView totalValueTv;   //金额 红包金额
    @BindView(R.id.send_red_envelope_changeAccount)
    TextView chnageType;     //类型切换
    @BindView(R.id.send_red_envelope_amount_et)
    EditText amountEt; //个数 变量输入框
    @BindView(R.id.send_red_envelope)
    TextView sendRedEnvelope;  //发红包 按钮
    /**
     * Not assigned in this class; initData, initPresenter, initViewsAndListener and the click
     * handler all dereference it.
     */
    RedEnvelopeCreatePresenter presenter;
    @BindView(R.id.amount_layout)
    LinearLayout amountLayout;
    @BindView(R.id.et_msg)
    EditText messageEt;
    @BindView(R.id.btn_random_layout)
    ImageView randamImg;



    @BindView(R.id.send_red_envelope_valueCode)
    TextView valueCode;
    @BindView(R.id.send_red_envelope_total_valueCode)
    TextView totalValueCode;

    /**
     * Last amount and count passed to adjustAmountValues.
     */
    double totalAmount;
    int count;

    // 1: fixed amount per envelope, 2: random (lucky) amounts
    int envelopeType = 2;

    /**
     * Also stays true when the intent carries no type extra, because that extra defaults to true.
     */
    private boolean isSingle = true;
    private String groupId;

    @BindView(R.id.group_member_amount)
    TextView groupMemberAmount;
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_red_envelopes);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.loadSelectedAsset();
    }

    @Override
    public void initPresenter() {
        presenter.bindActivityView(this);
    }

    @Override
    public void initViewsAndListener() {
        view.setBackgroundColor(Color.WHITE);
        topName.setText(R.string.send_red_envelope);
        // This branch decides whether groupId is read. In single mode it stays null and is passed
        // to the presenter as null.
        isSingle = getIntent().getBooleanExtra(EXTRA_RED_ENVELOPES_TYPE, true);
        if (isSingle) {
            envelopeType = 1;
            valueLeb.setText(R.string.money_acount);
            amountLayout.setVisibility(View.GONE);
            randamImg.setVisibility(View.GONE);
        } else {
            groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
            adjustEnvelopeType();
            // -1 is both the default and the absent marker. Either way the member-count label is
            // hidden rather than showing "-1".
            int memberAmount = getIntent().getIntExtra(EXTRA_MEMBER_COUNTER, -1);
            if (memberAmount == -1) {
                groupMemberAmount.setVisibility(View.GONE);
            } else {
                groupMemberAmount.setText(String.format(getString(R.string.title_group_member_amount), memberAmount));
            }

        }

        // Hands the raw EditTexts to the presenter, which drives later total updates through
        // adjustAmountValues.
        presenter.watchAmountInputs(groupId, valueEt, amountEt);
        topRightBtn.setVisibility(View.VISIBLE);
        topRightBtn.setText(R.string.btn_red_enveloper_record);
        // Needed so spans in this TextView, such as the one set by adjustToggleSends, can receive
        // taps.
        chnageType.setMovementMethod(LinkMovementMethod.getInstance());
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

    @OnClick({R.id.iv_top_back, R.id.send_red_envelope_changeAccount, R.id.top_normal_rightTextBnt, R.id.send_red_envelope})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.top_normal_rightTextBnt:
                Intent intent = new Intent(this, RedEnveRecordsActivity.class);
                startActivity(intent);
                break;
            case R.id.send_red_envelope_changeAccount:
                presenter.showAssetSelectDialog();
                break;
            case R.id.send_red_envelope:
                // Passes true as the second argument. submit runs only when the check returns
                // true; otherwise the tap does nothing further here.
                if (AccountUtils.isUserAuthorized(this, true)) {
                    presenter.submit(isSingle, valueEt, amountEt, messageEt, envelopeType);
                }
                
                break;
        }
    }

    /**
     * Public so code outside this activity can re-apply the labels after envelopeType changes.
     * Besides the label and icon, it also rebuilds the toggle text.
     */
    public void adjustEnvelopeType() {
        if (envelopeType == 1) {
            valueLeb.setText(R.string.single_red_enve_amount);
            randamImg.setVisibility(View.GONE);
        } else {
            valueLeb.setText(R.string.total_red_enve_amount);
            randamImg.setVisibility(View.VISIBLE);
        }

        adjustToggleSends();

    }

    private void adjustToggleSends() {
        // Defaults to the lucky-envelope head and button text, replaced only when envelopeType is
        // 1.
        String dynamicRedEnvle = getString(R.string.luck_red_enve_head);
        String toggleBtnTxt = getString(R.string.luck_red_enve_change_btn);
        if (envelopeType == 1) {
            dynamicRedEnvle = getString(R.string.normal_red_enve_head);
            toggleBtnTxt = getString(R.string.normal_red_enve_change_btn);
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(dynamicRedEnvle+toggleBtnTxt);

        // The ToggleClickableSpan gets this activity and covers the range ending at the end of the
        // combined text. SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at that end join the span.
        spannableString.setSpan(new ToggleClickableSpan(this),  dynamicRedEnvle.length() -1, dynamicRedEnvle.length() + toggleBtnTxt.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        chnageType.setText(spannableString);

        int black = getResources().getColor(R.color.text_color_tier_two);
        int bule = getResources().getColor(R.color.blue_one);
        
        ForegroundColorSpan backSpan = new ForegroundColorSpan(bule);
        // The colour span covers the same range as the click span. The text is set again after it
        // is added.
        spannableString.setSpan(backSpan,dynamicRedEnvle.length() -1, dynamicRedEnvle.length() + toggleBtnTxt.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        chnageType.setText(spannableString);
    }

    /**
     * The amount is shown unchanged in single mode. In group mode it is first multiplied when each
     * envelope holds a fixed amount.
     */
    final void  adjustTotalAmount(double amount, int count) {
        if (isSingle) {
            totalValueTv.setText(String.valueOf(amount));
        } else {
            if (envelopeType == 1) {
                // For the fixed type, the total is the per-envelope amount times count, passed
                // through FormatUtils.round with 2.
                amount = FormatUtils.round(amount * count,2);
            }
            String total = String.valueOf(amount);
            // Pads to at least two decimals. For example, "4.5" has length 3 and the dot at index
            // 1, so 3 - 1 = 2 ≤ 2 and "0" is appended, giving "4.50". Then 5 - 1 = 4 ends the
            // loop. "4.25" gives 4 - 1 = 3 and is left unchanged.
            if (total.contains(".") && total.indexOf(".") > 0) {
                while ((total.length() - total.indexOf(".")) <= 2) {
                    total += "0";
                }
            }
            totalValueTv.setText(total);
        }
    }

    /**
     * Stores the values first and then refreshes the total label from the same arguments.
     */
    public void adjustAmountValues(double amount, int count) {
        this.totalAmount = amount;
        this.count = count;
        adjustTotalAmount(amount, count);
    }

    /**
     * A null asset changes nothing. Each label is also checked for null, so a call after unbind is
     * a no-op.
     */
    public void showAssetCode(AssetItemData assetItemData) {
        if (assetItemData != null) {
            if (valueCode != null) {
                valueCode.setText(assetItemData.getAsset_code());
            }

            if (totalValueCode != null) {
                totalValueCode.setText(assetItemData.getAsset_code());
            }
        }
    }
}
