/*
 * Binds rows for several wallet lists through one convert switch keyed on the type field, which
 * the constructor sets once. BaseQuickAdapter calls convert for each row shown. Each case casts
 * the item to the bean its list holds and fills that row's views, loading logos through
 * ImageLoader with the launcher icon as placeholder. Only the bound card case wires a click of its
 * own, handing the bean to the hosting screen through ListDataView. An item of another bean type
 * than the case expects makes the cast throw ClassCastException.
 */
package com.talleza.tong.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.LanguageBean;
import com.talleza.tong.mvp.model.bank.SupportBankCardBean;
import com.talleza.tong.mvp.model.bank.UserBankBindData;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;
import com.talleza.tong.mvp.model.wallet.EmAssetTransPayInfo;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.walletlib.mvp.model.WalletLogsItemBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One adapter for the simple lists of the wallet. The type given at construction decides the cast
 * of every item and the views bound: 1 AssetTrustBean (item_system_asset), 2 WalletLogsItemBean
 * (item_wallet_logs_info), 3 AssetItemData (item_myproperty_info), 4 LanguageBean and 5
 * SupportBankCardBean (item_choose_file_path), 6 UserBankBindData (item_bank_bind_list), 7
 * AssetItemData (item_simply_asset_info), 8 incoming and 9 outgoing EmAssetTransPayInfo
 * (item_em_asset_trans_pay_info_). Subclasses built with the two-argument constructor bind their
 * own rows.
 */
public class AssetListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Stays 0 when the two-argument constructor is used, so convert falls through to default and
     * binds nothing.
     */
    private int type;

    /**
     * Leaves type at 0; a subclass built this way must override convert for its rows to show
     * anything.
     */
    public AssetListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public AssetListAdapter(int layoutResId, List data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    /**
     * Swaps the list the rows are drawn from; the caller refreshes the rows.
     */
    public void setData(List<Object> data) {
        // Replaces the reference the base adapter reads rows from, without copying it and without
        // any notify call.
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any type outside 1 to 9 reaches default and leaves the row's views as the layout or a
        // previous binding left them.
        switch (type) {
            case 1:
                AssetTrustBean trustBean = (AssetTrustBean) item;
                ImageLoader.with(mContext).load(trustBean.getLogo()).placeholder(R.mipmap.ic_launcher)
                        .into((ImageView) helper.getView(R.id.my_asset_icon));
                helper.setText(R.id.my_asset_code, trustBean.getCode());
                helper.setText(R.id.my_asset_name, trustBean.getIssuer_address());
                // The right-hand text names what a tap on the row will do.
                helper.setText(R.id.my_asset_balance, mContext.getString(trustBean.hadTrust
                        ? R.string.cancel_trust_asset : R.string.trust_asset));
                break;
            case 2:
                WalletLogsItemBean logsBean = (WalletLogsItemBean) item;
                // Without an action name the view keeps the text it already had.
                if (!TextUtils.isEmpty(logsBean.getAction_name())) {
                    helper.setText(R.id.logs_actionName, logsBean.getAction_name());
                }
                helper.setText(R.id.logs_timeShow, FormatUtils.formatDate(logsBean.getCreated()));
                helper.setText(R.id.logs_amountCode, logsBean.getAsset_code());
                // Fallback for a null or non-numeric amount: new BigDecimal throws, the catch
                // swallows it, and this value stays.
                String amount = "0.0";
                try {
                    // The cast expects roundDecimal to return a String here; a ClassCastException
                    // would also be caught and leave "0.0".
                    amount = (String) FormatUtils.roundDecimal(-1, 7, 2, new BigDecimal(logsBean.getAmount()));
                } catch (Exception e) {
                }
                // Type 1 is money in, shown as "+" in green; anything else is money out.
                int color = mContext.getResources().getColor(1 == logsBean.getType() ? R.color.lightgreen500 : R.color.black);
                // The sign is put in front of the formatted text, so a failed parse shows "+0.0"
                // or "-0.0".
                helper.setText(R.id.logs_amountSum, (1 == logsBean.getType() ? "+" : "-") + amount);
                ((TextView) helper.getView(R.id.logs_amountSum)).setTextColor(color);
                ((TextView) helper.getView(R.id.logs_amountCode)).setTextColor(color);
                break;
            case 3:
                AssetItemData assetData = (AssetItemData) item;
                ImageLoader.with(mContext).load(assetData.getLogo()).placeholder(R.mipmap.ic_launcher)
                        .into((ImageView) helper.getView(R.id.my_asset_icon));
                helper.setText(R.id.my_asset_code, assetData.getAsset_code());
                helper.setText(R.id.my_asset_name, assetData.getAsset_name());
                helper.setText(R.id.my_asset_balance, FormatUtils.formatBalance(assetData.getBalance(), 12, true));
                break;
            case 4:
                LanguageBean languageBean = (LanguageBean) item;
                // Cases 4 and 5 share one row layout: the language list hides the icon and shows
                // the check box, the bank list does the reverse.
                helper.getView(R.id.imageView2).setVisibility(View.GONE);
                helper.setText(R.id.tvFileDir, languageBean.languageName);
                CheckBox languageCheck = helper.getView(R.id.checkBox);
                languageCheck.setVisibility(View.VISIBLE);
                // Not clickable, so a tap goes to the row and the box only mirrors isSeclec.
                languageCheck.setClickable(false);
                languageCheck.setChecked(languageBean.isSeclec);
                break;
            case 5:
                SupportBankCardBean bankBean = (SupportBankCardBean) item;
                ImageView bankIcon = helper.getView(R.id.imageView2);
                bankIcon.setVisibility(View.VISIBLE);
                ImageLoader.with(mContext).load(bankBean.getLogo()).placeholder(R.mipmap.ic_launcher).into(bankIcon);
                helper.setText(R.id.tvFileDir, bankBean.getName());
                helper.getView(R.id.checkBox).setVisibility(View.GONE);
                break;
            case 6:
                // final so the click listener below can capture this row's bean.
                final UserBankBindData bindData = (UserBankBindData) item;
                ImageLoader.with(mContext).load(bindData.getLogo()).placeholder(R.mipmap.ic_launcher)
                        .into((ImageView) helper.getView(R.id.iv_bank_logo));
                helper.setText(R.id.tv_bank_name, bindData.getName());
                helper.setText(R.id.tv_bank_card_num, bindData.getCard_num());
                helper.setText(R.id.tv_bank_account_name, bindData.getAccount_name());
                // A tap on a bound card asks its screen (loadData 0) to confirm unbinding it.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the adapter's context is not a ListDataView the tap does nothing.
                        if (mContext instanceof ListDataView) {
                            ((ListDataView) mContext).loadData(0, bindData);
                        }
                    }
                });
                break;
            case 7:
                AssetItemData simpleData = (AssetItemData) item;
                ImageLoader.with(mContext).load(simpleData.getLogo()).placeholder(R.mipmap.ic_launcher)
                        .into((ImageView) helper.getView(R.id.my_asset_icon));
                helper.setText(R.id.my_asset_code, simpleData.getAsset_code());
                break;
            case 8:
            // Both directions bind the same views; only the sign of the amount differs.
            case 9:
                EmAssetTransPayInfo payInfo = (EmAssetTransPayInfo) item;
                ImageLoader.with(mContext).load(payInfo.getLogo()).placeholder(R.mipmap.ic_launcher)
                        .into((ImageView) helper.getView(R.id.iv_asset_logo));
                helper.setText(R.id.tv_asset_code, payInfo.getAsset_code());
                // The amount is shown as getAmount returns it, unformatted: amount "5" in type 9
                // shows "-5".
                helper.setText(R.id.tv_asset_amount, (8 == type ? "+" : "-") + payInfo.getAmount());
                break;
            default:
                break;
        }
    }
}
