/*
 * Binds one of four row kinds, chosen by the type fixed at construction rather than per row. Type
 * 1 is ledger summaries in four equal columns, 2 is transaction details with a label and three
 * name/value pairs, and 3 is node info in three columns. Type 4 is quiz questions whose options
 * are parsed from a JSON string into a container. getItemViewType and the holder-creation methods
 * only delegate to the superclass, so every row uses the layout id passed in, which must fit the
 * chosen type. For quiz rows, a non-zero user selection turns clickable options into marked
 * results.
 */
package com.talleza.tong.adapter;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.walletlib.mvp.model.AllTransactionData;
import com.talleza.walletlib.mvp.model.NodeListInfo;
import com.talleza.walletlib.mvp.model.TopLedgerData;
import com.talleza.walletlib.mvp.model.WecTestBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiTypeWalletAdapter extends AssetListAdapter {

    /**
     * Values 1 to 4 pick a branch in convert; any other value leaves rows unbound.
     */
    private int type;

    /**
     * The list is raw, and each element must match the class that the chosen branch casts to.
     */
    public MultiTypeWalletAdapter(int layoutResId, List data, int type) {
        super(layoutResId,data);
        this.type = type;
    }

    /**
     * Package-visible and assigned only through setListener.
     */
    WecTestAnswerListener listener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Read on every bind; column widths are divided from widthPixels.
        DisplayMetrics metrics = MeasureUtils.getDisplayMetrics(mContext);
        switch (type) {
            case 1:
                TextView wallet_browser_listItem1 = helper.getView(R.id.wallet_browser_listItem1);
                TextView wallet_browser_listItem2 = helper.getView(R.id.wallet_browser_listItem2);
                TextView wallet_browser_listItem3 = helper.getView(R.id.wallet_browser_listItem3);
                TextView wallet_browser_listItem4 = helper.getView(R.id.wallet_browser_listItem4);

                // A single LayoutParams object, taken from the first cell, is given to all four
                // cells, so they share it; on a 1080-pixel-wide screen each cell gets 270 pixels.
                ViewGroup.LayoutParams layoutParams = wallet_browser_listItem1.getLayoutParams();
                layoutParams.width = metrics.widthPixels / 4;
                wallet_browser_listItem1.setLayoutParams(layoutParams);
                wallet_browser_listItem2.setLayoutParams(layoutParams);
                wallet_browser_listItem3.setLayoutParams(layoutParams);
                wallet_browser_listItem4.setLayoutParams(layoutParams);
                TopLedgerData bean = (TopLedgerData) item;
                // The null check comes after sizing, so a null item still resizes the columns but
                // leaves their text unchanged.
                if (bean == null) return;
                wallet_browser_listItem1.setText(String.valueOf(bean.getSequence()));
                wallet_browser_listItem2.setText(String.valueOf(bean.getTransaction_count()));
                wallet_browser_listItem3.setText(String.valueOf(bean.getOperation_count()));
                String closed_at = FormatUtils.formatTime(bean.getClosed_at());
                wallet_browser_listItem4.setText(closed_at);
                break;
            case 2:

                TextView wallet_browser_details_listText1 = helper.getView(R.id.wallet_browser_details_listText1);
                TextView wallet_browser_details_listText2 = helper.getView(R.id.wallet_browser_details_listText2);
                TextView wallet_browser_details_listText3 = helper.getView(R.id.wallet_browser_details_listText3);
                TextView wallet_browser_details_listTypeName4 = helper.getView(R.id.wallet_browser_details_listTypeName4);
                TextView wallet_browser_details_listText4 = helper.getView(R.id.wallet_browser_details_listText4);
                TextView wallet_browser_details_listTypeName5 = helper.getView(R.id.wallet_browser_details_listTypeName5);
                TextView wallet_browser_details_listText5 = helper.getView(R.id.wallet_browser_details_listText5);
                TextView wallet_browser_details_listTypeName6 = helper.getView(R.id.wallet_browser_details_listTypeName6);
                TextView wallet_browser_details_listText6 = helper.getView(R.id.wallet_browser_details_listText6);
                AllTransactionData details = (AllTransactionData) item;
                if (details == null) return;
                wallet_browser_details_listText1.setText(details.getTransaction_hash());
                wallet_browser_details_listText2.setText(FormatUtils.formatTime(details.getCreated_at()));
                // 付款和激活钱包不设置类型名称
                boolean showTypeNames = true;
                // Codes 1 to 6 pick the label, and 3 (pay) and 6 (wallet activation) also blank
                // the pair names; any other code returns before names and values are written.
                switch (details.getType()) {
                    case 1:
                        wallet_browser_details_listText3.setText(R.string.add_offer);
                        break;
                    case 2:
                        wallet_browser_details_listText3.setText(R.string.cancel_offer);
                        break;
                    case 3:
                        wallet_browser_details_listText3.setText(R.string.pay);
                        showTypeNames = false;
                        break;
                    case 4:
                        wallet_browser_details_listText3.setText(R.string.trust_asset);
                        break;
                    case 5:
                        wallet_browser_details_listText3.setText(R.string.cancel_trust_asset);
                        break;
                    case 6:
                        wallet_browser_details_listText3.setText(R.string.active_wallet);
                        showTypeNames = false;
                        break;
                    default:
                        return;

                }
                // Names are set to empty strings rather than left alone, because a reused holder
                // would otherwise keep the names of the row it showed before.
                if (showTypeNames) {
                    wallet_browser_details_listTypeName4.setText(details.getListTypeName4());

                    wallet_browser_details_listTypeName5.setText(details.getListTypeName5());
                    wallet_browser_details_listTypeName6.setText(details.getListTypeName6());
                } else {
                    wallet_browser_details_listTypeName4.setText("");
                    wallet_browser_details_listTypeName5.setText("");
                    wallet_browser_details_listTypeName6.setText("");
                }

                // Values are written for every known code, including the pay and activation rows
                // whose names are blank.
                wallet_browser_details_listText4.setText(details.getListTypeValue4());
                wallet_browser_details_listText5.setText(details.getListTypeValue5());
                wallet_browser_details_listText6.setText(details.getListTypeValue6());
                break;
            case 3:
                TextView item1 = helper.getView(R.id.wallet_browser_listItem1);
                TextView item2 = helper.getView(R.id.wallet_browser_listItem2);
                TextView item3 = helper.getView(R.id.wallet_browser_listItem3);
                TextView item4 = helper.getView(R.id.wallet_browser_listItem4);

                // Three cells share one LayoutParams at a third of the screen width, e.g. 360
                // pixels on a 1080-pixel screen. The fourth cell is hidden with GONE and never
                // shown again, which holds because every row of this adapter takes the same
                // branch.
                ViewGroup.LayoutParams lp = item1.getLayoutParams();
                lp.width= metrics.widthPixels / 3;

                item1.setLayoutParams(lp);
                item2.setLayoutParams(lp);
                item3.setLayoutParams(lp);
                item4.setVisibility(View.GONE);
                NodeListInfo info = (NodeListInfo) item;
                if (info == null) return;
                item1.setText(info.getName());
                item2.setText(String.valueOf(info.getHistoryLedger()));
                item3.setText(String.valueOf(info.getCoreLedger()));

                break;
            case 4:
                WecTestBean testBean = (WecTestBean) item;
                if (testBean == null) return;
                // The title reads as the id, a period, a space and the title, e.g. id 3 and title
                // Q give "3. Q".
                helper.setText(R.id.item_testTitle, testBean.getId() + ". " + testBean.getTitle());

                LinearLayout linearLayout = helper.getView(R.id.item_testAnswerContainer);
                // The container is emptied first because holders are reused, and options from an
                // earlier question would otherwise remain.
                linearLayout.removeAllViews();
                String question = testBean.getQuestion();
                // A null or empty question string leaves the row with no options.
                if(TextUtils.isEmpty(question)) return;
                try {
                    // The string must be a JSON array of objects that each have a title and an
                    // answer. getString throws JSONException when a key is missing, which ends the
                    // loop with only the earlier options added.
                    JSONArray jsonArray = new JSONArray(question);
                    int length = jsonArray.length();
                    for (int j = 0; j < length; j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        String title = jsonObject.getString("title");
                        String answer = jsonObject.getString("answer");
                        // The option is inflated without a parent, so its root layout params are
                        // dropped and addView gives it the container's default params.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wec_test_answer, null);
                        // The option's answer, parsed as an integer, is stored as the view's tag.
                        view.setTag(Integer.valueOf(answer));
                        TextView descTV = view.findViewById(R.id.item_testAnswerContent);
                        descTV.setText(title);
                        ImageView correctIMG = view.findViewById(R.id.wec_testAnswerImgBox);
                        // Status 0 means no option is chosen yet, so each option gets a
                        // WecTestAnswerClickListener and no marking. Otherwise the status is the
                        // 1-based position of the chosen option, and options are marked instead of
                        // made clickable.
                        int userSelectStatus = testBean.getUserSelectStatus();
                        if (userSelectStatus == 0) {
                            view.setOnClickListener(new WecTestAnswerClickListener(this, testBean, linearLayout));
                        } else {
                            // The option whose answer equals the question's answer gets the
                            // correct image and blue text.
                            if (Integer.valueOf(answer) == Integer.valueOf(testBean.getAnswer())) {
                                correctIMG.setImageResource(R.mipmap.ic_wec_answser_correct);
                                descTV.setTextColor(mContext.getResources().getColor(R.color.blue_two));
                            }
                            // A wrong mark is drawn only when the question's answer differs from
                            // the chosen position; e.g. answer 2 and status 3 mark the third
                            // option as an error.
                            if (Integer.valueOf(testBean.getAnswer()) != userSelectStatus) {
                                // The picked option is the current view, or is looked up by position
                                // among options already added, e.g. status 2 is child 1. The lookup
                                // is null until that option has been reached.
                                View childAt = j == userSelectStatus - 1 ? view : linearLayout.getChildAt(userSelectStatus-1);
                                if(childAt!=null){
                                    TextView errorTv = childAt.findViewById(R.id.item_testAnswerContent);
                                    ImageView errorIMG = childAt.findViewById(R.id.wec_testAnswerImgBox);
                                    errorIMG.setImageResource(R.mipmap.ic_wec_answser_error);
                                    errorTv.setTextColor(mContext.getResources().getColor(R.color.notice_color4));
                                }
                            }
                        }

                        linearLayout.addView(view);

                    }


                } catch (JSONException e) {
                    // On a parse failure the trace is printed and the row keeps only the options
                    // added before the failure.
                    e.printStackTrace();
                }
                break;


            default:
                break;

        }

    }

    public void setListener(WecTestAnswerListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    /**
     * Every row gets the superclass's view type; the type field only chooses how convert fills the
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holder creation goes through onCreateDefViewHolder, so the override above is the single
        // entry point.
        return onCreateDefViewHolder(parent, viewType);
    }
}
