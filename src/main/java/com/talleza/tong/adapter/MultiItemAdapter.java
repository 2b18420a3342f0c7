/*
 * Binds rows for several list screens, with the layout fixed by a type chosen at construction: 0
 * for notices, 1 for share details, 2 for version records and 3 for crowdfunding items. convert
 * switches on that type and casts each item to the bean that branch expects. For type 3,
 * bindCrowdItem draws status-dependent labels, countdowns and the buy button, and shows the user's
 * holding when one is wrapped around the item. The static helpers build CircleDialog dialogs and
 * send server requests through RequestHelper, handing results to the named listener and subscriber
 * classes. For the buy input dialog, state passes through one-element arrays shared by its body
 * and confirm listeners.
 */
package com.talleza.tong.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.ChargeBean;
import com.talleza.tong.mvp.model.crowd.CrowdBuyBean;
import com.talleza.tong.mvp.model.crowd.CrowdItemAssetBean;
import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.mvp.model.crowd.CrowdMineAssetBean;
import com.talleza.tong.mvp.model.home.NoticeBean;
import com.talleza.tong.mvp.model.logins.UpDataBean;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.model.mine.ShareDetailItemBean;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.widget.FoldTextView;
import com.talleza.tong.widget.PasswordEditText;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.mvp.view.BaseActivity;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.talleza.utilslibrary.retrofit.RequestHelper;
import com.mylhyl.circledialog.CircleDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:多类型 Adapter
 * 0 : 公告
 * 1 : 分享明细
 * 2 : 版本更新记录
 * 3 : 众筹条目
 */
public class MultiItemAdapter extends AssetListAdapter {
    /**
     * Selects the convert branch for every row of this adapter, so the data list must hold only
     * the bean class that branch casts to.
     */
    private int type = 0;

    public MultiItemAdapter(int layoutResId, List<Object> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    /**
     * Adds nothing beyond AssetListAdapter; view creation and view types come from the superclass
     * unchanged.
     */
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String remark;
        // A type outside 0–3 matches no case and leaves the row as it was.
        switch (type) {
            case 0:
                // A null item skips binding; an item of another class throws ClassCastException
                // here.
                NoticeBean bean = (NoticeBean) item;
                if (bean != null) {
                    //视图控件赋值
                    helper.setText(R.id.msg_center_item_title, bean.getTitle());
                    helper.setText(R.id.msg_center_item_time, FormatUtils.formatDate(bean.getUpdated()));
                    FoldTextView foldTextView = helper.getView(R.id.msg_center_item_content);
                    //设置收缩文本
                    foldTextView.setText(bean.getContent());
                }
                break;
            case 1:
                ShareDetailItemBean bean1 = (ShareDetailItemBean) item;
                if (bean1 == null) return;
                TextView tv_share_detail_name = helper.getView(R.id.tv_share_detail_name);
                TextView tv_share_detail_num = helper.getView(R.id.tv_share_detail_num);
                tv_share_detail_name.setText(bean1.getNick());
                tv_share_detail_num.setText(bean1.getRecommend_total());

                TextView tv_share_detail_time = helper.getView(R.id.tv_share_detail_time);
                tv_share_detail_time.setText(FormatUtils.formatDate(bean1.getCreated()));
                // 箭头显示
                ImageView share_detail_sign = helper.getView(R.id.share_detail_sign);
                if (bean1.isShowNext()) {
                    share_detail_sign.setVisibility(View.VISIBLE);
                } else {
                    share_detail_sign.setVisibility(View.GONE);
                    tv_share_detail_time.setGravity(Gravity.CENTER);
                }
                break;
            case 2:
                UpDataBean bean2 = (UpDataBean) item;
                if (bean2 != null) {
                    //视图控件赋值
                    helper.setText(R.id.msg_center_item_title, helper.itemView.getContext().getString(R.string.version_code) + bean2.getVersion());
                    helper.setText(R.id.msg_center_item_time, FormatUtils.formatDate(bean2.getUpdated()));
                    TextView itemContent = helper.getView(R.id.msg_center_item_content);
                    // The remark is split on "-" and each piece goes on its own line, followed by
                    // one extra blank line. For example, "-fix-add" gives "\nfix\nadd\n\n", where
                    // the leading empty piece adds a newline. An empty remark leaves the content
                    // view's text unchanged.
                    remark = bean2.getRemark();
                    if (!FormatUtils.isEmpty(remark)) {
                        StringBuffer buffer = new StringBuffer();
                        String[] split = remark.split("-");
                        for (String s : split) {
                            buffer.append(s);
                            buffer.append("\n");
                        }
                        buffer.append("\n");
                        itemContent.setText(buffer.toString());
                    }
                }
                break;
            case 3:
                // A CrowdMineAssetBean is unwrapped to its asset_dto and passed along with itself,
                // so bindCrowdItem also fills the holding section. A bare CrowdListItemBean is
                // bound with null, which skips that section.
                if (item instanceof CrowdMineAssetBean) {
                    CrowdMineAssetBean minBean = (CrowdMineAssetBean) item;
                    if (minBean == null) return;
                    CrowdListItemBean bean4 = minBean.getAsset_dto();
                    if (bean4 == null) return;
                    bindCrowdItem(helper, bean4, minBean);
                } else {
                    CrowdListItemBean bean3 = (CrowdListItemBean) item;
                    if (bean3 == null) return;
                    bindCrowdItem(helper, bean3, null);
                }
                break;
        }
    }

    /**
     * Fills one crowdfunding row. Common fields come first, then a switch on status. Status 1
     * schedules a countdown to the begin time. Status 2 shows the remaining amount, a percent and
     * a countdown to the end time, and wires the buy button. Statuses 3 to 5 hide the buy button
     * and show the rounded percent. Any other status gets only the common fields. A non-null
     * minBean then overrides part of that state.
     */
    private void bindCrowdItem(BaseViewHolder helper, CrowdListItemBean bean, CrowdMineAssetBean minBean) {
        ImageView logo = helper.getView(R.id.item_crowd_logoImg);

        TextView code = helper.getView(R.id.item_crowd_codeName);
        TextView eqPriceTV = helper.getView(R.id.item_crowd_priceEq);
        TextView countDown1 = helper.getView(R.id.item_crowd_timerShow);
        TextView state1 = helper.getView(R.id.item_crowd_secondState);
        LinearLayout stateGrop1 = helper.getView(R.id.item_crowd_stateGroup);
        TextView state2 = helper.getView(R.id.item_crowd_state);
        TextView state22 = helper.getView(R.id.item_crowd_stateType);
        LinearLayout stateReleaseGroup2 = helper.getView(R.id.item_crowd_releaseGroup);
        TextView stateReleaseType2 = helper.getView(R.id.item_crowd_releaseType);
        TextView stateRelease2 = helper.getView(R.id.item_crowd_release);
        TextView collectCode = helper.getView(R.id.item_crowd_collectCodeName);
        TextView total = helper.getView(R.id.item_crowd_total);
        TextView tvLimit = helper.getView(R.id.item_crowd_limit);
        TextView tv_wait_buy = helper.getView(R.id.item_crowd_wait_buy);
        LinearLayout buyGroup = helper.getView(R.id.item_crowd_group_buyTotal);
        int status = bean.getStatus();
        CrowdItemAssetBean bean1 = bean.getAsset();
        // The logo loads only when the item has an asset object, with the launcher icon as
        // placeholder.
        if (bean1 != null) {
            String logo1 = bean1.getLogo();
            ImageLoader.with(mContext).load(logo1).placeholder(R.mipmap.ic_launcher).into(logo);
        }
        code.setText(bean.getAsset_code());
        total.setText(FormatUtils.formatNumber(bean.getTotal(), ""));
        String collectPrice = FormatUtils.formatDouble(bean.getCollect_price());
        // With asset code A, formatted price p and collect code C, the text reads "1A=pC".
        eqPriceTV.setText(String.format("1%s=%s%s", bean.getAsset_code(), collectPrice, bean.getCollect_asset_code()));
        collectCode.setText(bean.getCollect_asset_code());
        // The purchase range reads "min-max A", for example "10-500 A".
        tvLimit.setText(String.format("%s-%s %s", FormatUtils.formatNumber(bean.getBuy_min(), ""), FormatUtils.formatNumber(bean.getBuy_max(), ""), bean.getAsset_code()));
        double amount = bean.getAmount();
        double total1 = bean.getTotal();
        // Math.round returns a long, which is divided by 100.0 so out holds a percent with two
        // decimals. For example, 0.12345 becomes 1235 / 100.0 = 12.35. A zero total gives Infinity
        // or NaN before rounding.
        double out = (double) (Math.round((amount / total1) * 10000) / 100.0);
        String rateText = FormatUtils.formatNumber(out, 2);
        // Set on every bind, so a recycled row's click always carries the current bean and
        // minBean.
        helper.getView(R.id.crowd_all_click).setOnClickListener(new AssetDetailClickListener(this, bean, minBean));
        switch (status) {
            case 1:
                stateGrop1.setVisibility(View.INVISIBLE);
                tv_wait_buy.setText(mContext.getString(R.string.frag_home_crowd_text6));
                tv_wait_buy.setBackgroundResource(R.drawable.shape_bg_crowd_buy_wait1);
                String trans_begin = bean.getBegin();
                if (!TextUtils.isEmpty(trans_begin)) {
                    // Remaining milliseconds until begin, negative once passed. They must be
                    // computed from the raw begin string before setBegin replaces it with its
                    // display form, which the countdown later uses.
                    long beginMils = FormatUtils.parseTimeMillis(bean.getBegin()) - System.currentTimeMillis();
                    bean.setTrans_begin(beginMils);
                    String beginDate = FormatUtils.formatDate(bean.getBegin());
                    bean.setBegin(beginDate);
                    // The first tick runs one second later on the countdown view itself.
                    countDown1.postDelayed(new CrowdBeginCountdown2(this, bean, countDown1), 1000L);
                }
                break;
            case 2:
                helper.getView(R.id.item_crowd_raiseLeftGroup).setVisibility(View.VISIBLE);
                // 剩余金额
                helper.setText(R.id.item_crowd_raiseLeft,
                        FormatUtils.formatNumber(bean.getTotal() -bean.getAmount(),""));
                stateGrop1.setVisibility(View.VISIBLE);
                tv_wait_buy.setText(mContext.getString(R.string.frag_home_crowd_text14));
                tv_wait_buy.setBackgroundResource(R.drawable.shape_bg_crowd_buy_wait);
                int color;
                // The label turns white once out reaches 100, for example amount 1000 of total
                // 1000; otherwise it is red.
                if (100.0d <= out) {
                    color = mContext.getResources().getColor(R.color.white);
                } else {
                    color = mContext.getResources().getColor(R.color.red_one);
                }
                state2.setTextColor(color);
                // This label uses the unrounded amount/total ratio directly rather than out.
                state2.setText(String.valueOf((float) FormatUtils.roundDecimal(-1, 2, 3,
                        new BigDecimal((bean.getAmount() / bean.getTotal()) * 100)) + "%"));

                String trans_end = bean.getEnd();
                if (!TextUtils.isEmpty(trans_end)) {
                    // Same order as the begin case: the millis come from the raw end string before
                    // it is overwritten with the formatted date.
                    long endMils = FormatUtils.parseTimeMillis(bean.getEnd()) - System.currentTimeMillis();
                    bean.setTrans_end(endMils);
                    String endDate = FormatUtils.formatDate(bean.getEnd());
                    bean.setEnd(endDate);
                    countDown1.postDelayed(new CrowdEndCountdown2(this, bean, countDown1), 1000L);
                }
                // Only status 2 gives the buy button a click handler.
                tv_wait_buy.setOnClickListener(new CrowdBuyClickListener(this, tv_wait_buy, bean));
                break;
            case 3:
                countDown1.setVisibility(View.GONE);
                state1.setVisibility(View.VISIBLE);
                state1.setBackgroundResource(R.mipmap.bg_crowd_detail_state2);
                state1.setText(mContext.getString(R.string.frag_home_crowd_text15));
                state22.setText(mContext.getString(R.string.frag_home_crowd_text5));
                // 背景
                stateGrop1.setBackgroundResource(R.mipmap.bg_crowd_state2);
                int color1;
                if (100.0d <= out) {
                    color1 = mContext.getResources().getColor(R.color.white);
                } else {
                    color1 = mContext.getResources().getColor(R.color.text_color_tier_one);
                }
                state2.setTextColor(color1);
                state2.setText(rateText + "%");
                tv_wait_buy.setVisibility(View.INVISIBLE);
                break;
            case 4:
                tv_wait_buy.setVisibility(View.INVISIBLE);
                countDown1.setVisibility(View.GONE);
                stateReleaseGroup2.setVisibility(View.VISIBLE);
                stateGrop1.setBackgroundResource(R.mipmap.bg_crowd_state2);
                stateReleaseType2.setText(mContext.getString(R.string.frag_home_crowd_text16));
                // Same percent scaling as out: a release rate of 0.256 gives Math.round(2560.0) /
                // 100.0 = 25.6, which is formatted with 2 decimals and followed by "%".
                stateRelease2.setText(String.format("%s%%", FormatUtils.formatNumber(Math.round(bean.getRelease_rate() * 10000) / 100.0, 2)));
                state22.setText(mContext.getString(R.string.frag_home_crowd_text5));
                int color2;
                if (100.0 <= out) {
                    color2 = mContext.getResources().getColor(R.color.white);
                } else {
                    color2 = mContext.getResources().getColor(R.color.text_color_tier_one);
                }
                state2.setTextColor(color2);
                state2.setText(rateText + "%");
                break;
            case 5:
                tv_wait_buy.setVisibility(View.INVISIBLE);
                countDown1.setVisibility(View.GONE);
                stateReleaseGroup2.setVisibility(View.VISIBLE);
                stateReleaseType2.setText(mContext.getString(R.string.frag_home_crowd_text17));
                // Status 5 always shows a fixed "100%" release regardless of the bean's release
                // rate.
                stateRelease2.setText("100%");
                stateReleaseGroup2.setBackgroundResource(R.drawable.shape_crowd_release_end);

                state22.setText(mContext.getString(R.string.frag_home_crowd_text5));
                stateGrop1.setBackgroundResource(R.mipmap.bg_crowd_state2);
                int color3;
                if (100.0 <= out) {
                    color3 = mContext.getResources().getColor(R.color.white);
                } else {
                    color3 = mContext.getResources().getColor(R.color.text_color_tier_one);
                }
                state2.setTextColor(color3);
                state2.setText(rateText + "%");
                break;
            default:
                break;
        }

        // With a holding, the countdown and buy button are hidden whatever the status set above.
        // state1 gets a status-specific label for statuses 2 to 5. For any other status the method
        // returns before stateGrop1 is hidden.
        if (minBean != null) {
            buyGroup.setVisibility(View.VISIBLE);
            double buyAm = minBean.getAmount();
            double priceTotal = bean.getCollect_price() * buyAm;
            // A cost below 1 goes through roundDecimal on a BigDecimal; a larger cost is formatted
            // with ".00". For example, price 0.02 × 10 bought = 0.2 takes the first path, while
            // price 2 × 10 = 20 takes the second.
            if (priceTotal < 1) {
                helper.setText(R.id.item_crowd_group_buyMineTotal, FormatUtils.roundDecimal(-1, 2, 2, new BigDecimal(priceTotal)) + bean.getCollect_asset_code());
            } else {
                helper.setText(R.id.item_crowd_group_buyMineTotal, FormatUtils.formatNumber(bean.getCollect_price() * buyAm, ".00") + bean.getCollect_asset_code());
            }
            helper.setText(R.id.item_crowd_group_buyMineAmm, FormatUtils.formatNumber(buyAm, "") + bean.getAsset_code());
            countDown1.setVisibility(View.GONE);
            tv_wait_buy.setVisibility(View.INVISIBLE);
            switch (status) {
                case 2:
                    state1.setVisibility(View.VISIBLE);
                    state1.setText(mContext.getString(R.string.frag_home_crowd_text4));
                    state1.setBackgroundResource(R.mipmap.bg_crowd_detail_state3);
                    stateReleaseGroup2.setVisibility(View.GONE);
                    break;
                case 3:
                    state1.setVisibility(View.VISIBLE);
                    state1.setText(mContext.getString(R.string.frag_home_crowd_text15));
                    state1.setBackgroundResource(R.mipmap.bg_crowd_detail_state2);
                    stateReleaseGroup2.setVisibility(View.GONE);
                    break;
                case 4:
                    state1.setVisibility(View.GONE);
                    stateReleaseGroup2.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    state1.setVisibility(View.VISIBLE);
                    state1.setText(mContext.getString(R.string.frag_home_crowd_text5));
                    state1.setBackgroundResource(R.mipmap.bg_crowd_detail_state5);
                    stateReleaseGroup2.setVisibility(View.GONE);
                    break;
                default:
                    return;
            }
            stateGrop1.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless context is a BaseActivity. The single-slot arrays are handed to both the
     * body listener and the confirm listener, so both work on the same address code and amount
     * slots.
     */
    public static void showCrowdBuyInputDialog(Context context, String assetCode, String collectAssetCode, int crowdSum, double crowdId) {
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            String[] crowdAddressCode = new String[1];
            double[] amount = new double[1];
            CircleDialog.Builder builder = new CircleDialog.Builder();
            // The fragment is created before configuration so that the confirm listener can be
            // given a reference to it.
            DialogFragment dialogFragment = builder.create();
            builder.setBodyView(R.layout.dialog_crowd_buy_input, new CrowdBuyDialogBodyListener(assetCode, collectAssetCode, crowdAddressCode, amount, crowdId))
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setNegative(activity.getString(R.string.cancel), null)
                    .setPositive(activity.getString(R.string.dialog_btn_sure), new DialogConfirmClickListener(dialogFragment, activity, assetCode, collectAssetCode, crowdSum, crowdAddressCode, amount))
                    .show(activity.getSupportFragmentManager());

        }
    }

    /**
     * 验证支付密码
     *
     * @param dialog      DialogFragment
     * @param activity    activity context
     * @param payPassword 支付密码
     * @param userId      用户编号
     * @param listener    回调接口
     */
    public static void verifyPayPassword(DialogFragment dialog, Activity activity,
                                         String payPassword, String userId, BaseOperationPresenter.CheckPayPwdCallBack listener) {
        // The activity must implement ListDataView, or this cast throws ClassCastException. An
        // empty password only shows a toast and sends no request.
        ListDataView mView = (ListDataView) activity;
        if (FormatUtils.isEmpty(payPassword)) {
            mView.showToast(activity.getResources().getString(R.string.import_wallet_toast2));

        } else {
            mView.showProgress(activity.getResources().getString(R.string.import_wallet_toast3));

            Map<String, String> map = new HashMap<>();
            map.put("pay_pwd", payPassword);
            map.put("user_id", String.valueOf(userId));
            // The check result goes to PayPwdVerifySubscriber along with the view, the callback,
            // the entered password and the dialog.
            RequestHelper.subscribe(activity, new BaseRequestPresenter().getServerApi(activity).checkPayPassword(map),
                    new PayPwdVerifySubscriber(mView, listener, payPassword, dialog));
        }
    }

    /**
     * Touching outside does not close this dialog, but cancel via back is allowed. type, titles
     * and the callback are passed through to PayPwdDialogBody.
     */
    public static void showPayPwdDialog(RxAppCompatActivity activity, int type, BaseOperationPresenter.CheckPayPwdCallBack listener, String... titles) {
        CircleDialog.Builder builder = new CircleDialog.Builder();
        DialogFragment dialogFragment = builder.create();
        builder.setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setBodyView(R.layout.dialog_body_pay_pwd, new PayPwdDialogBody(activity, type, titles, dialogFragment, listener))
                .show(activity.getSupportFragmentManager());
    }

    static void submitCrowdBuy(DialogFragment dialog, BaseActivity activity, CrowdBuyBean crowdBuyBean) {
        // A progress indicator with an empty message is shown before the buyCrowd request;
        // CrowdBuySubscriber receives the activity and the dialog.
        activity.showProgress("");
        RequestHelper.subscribe(activity, new BaseRequestPresenter().getServerApi(activity).buyCrowd(crowdBuyBean),
                new CrowdBuySubscriber(activity, dialog));
    }

    /**
     * Walks the view tree recursively. Each leaf view gets tag -100 and a click listener tied to
     * the same PasswordEditText, while ViewGroups themselves get neither. For a keypad laid out as
     * rows of buttons, every button is wired.
     */
    static void bindPasswordEditText(View view, final PasswordEditText app) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                bindPasswordEditText(vg.getChildAt(i), app);
            }
        } else {
            view.setTag(-100);
            view.setOnClickListener(new PasswordKeyClickListener(app));
        }
    }

    static void showCrowdBuyDetailDialog(BaseActivity activity, String tvAssetCode, String collectAssetCode, int crowdNo, double crowdPrice, double buyNumber) {
        CircleDialog.Builder builder = new CircleDialog.Builder();
        DialogFragment dialogFragment = builder.create();
        // The purchase values and the fragment reference are passed to CrowdBuyDetailBody, which
        // fills the detail layout.
        builder.setBodyView(R.layout.dialog_crowd_buy_detail, new CrowdBuyDetailBody(buyNumber, tvAssetCode, crowdPrice, collectAssetCode, activity, dialogFragment, crowdNo))
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * The message is text44, then the base asset code, then text45, joined with no separators. The
     * positive button goes to WxPayEntryClickListener.
     */
    static void showCrowdBuyConfirmDialog(RxAppCompatActivity activity, String baseAsset) {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setTitle(activity.getString(R.string.hint))
                .configTitle(new DialogTitleGravityConfig())
                .setText(activity.getString(R.string.frag_home_crowd_text44) + baseAsset + activity.getString(R.string.frag_home_crowd_text45))
                .setNegative(activity.getString(R.string.cancel), null)
                .setPositive(activity.getString(R.string.frag_home_crowd_text46), new WxPayEntryClickListener(activity))
                .show(activity.getSupportFragmentManager());
    }

    /**
     * Decides on the first wallet asset whose code equals baseAsset: it returns true when price is
     * at most that asset's balance. Missing wallet data, a missing asset list or no matching code
     * all return false. For example, with balance "50", a price of 49.9 is true and 50.1 is false.
     */
    static boolean hasEnoughBalance(Context context, String baseAsset, double price) {
        AccountAssetBean assetBean = WalletHelper.getInstance(context).getWalletAssetBean();
        if (assetBean != null) {
            List<AssetItemData> assets = assetBean.getAssets();
            if (assets != null) {
                for (AssetItemData itemData : assets) {
                    String asset_code1 = itemData.getAsset_code();
                    if (asset_code1.equals(baseAsset)) {
                        String balance = itemData.getBalance();
                        if (price <= Double.parseDouble(balance)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }

        }
        return false;
    }

    static void showTransactionFee(Activity activity, TextView tv_sum) {
        // Uses cached charge data when present. Otherwise it requests wallet settings and hands
        // tv_sum to ChargeFeeSubscriber.
        ChargeBean chargeBean = WalletHelper.getInstance(activity).getmChargeData();
        if (chargeBean == null) {
            RequestHelper.subscribe(activity, new BaseRequestPresenter().getServerApi(activity).getWalletSettings(),
                    new ChargeFeeSubscriber(activity, tv_sum));
        } else {
            String fee = activity.getString(R.string.dialog_body_cost_charge);
            String transaction_fee = chargeBean.getTransaction_fee();
            String native_asset = chargeBean.getNative_asset();
            // Label, fee and native asset are joined with no separators, for example label text +
            // "0.01" + "A".
            String sumString = fee + transaction_fee + native_asset;
            tv_sum.setVisibility(View.VISIBLE);
            tv_sum.setText(sumString);
        }
    }
}
