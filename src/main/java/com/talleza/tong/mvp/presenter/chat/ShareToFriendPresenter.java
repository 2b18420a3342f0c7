/*
 * Shares a news or goods item into a chat through the Hyphenate SDK. Each show method builds a
 * confirmation dialog from one layout, with either its news or its goods section visible, and
 * stores it in dialog. The dialog's send listener then calls shareNews or shareGoods, which build
 * the share message, attach a status callback and hand the message to the chat manager. Those
 * callbacks act only while view is set, so attachView must run before a share for any toast or
 * activity finish to happen.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.mvp.model.store.PriceBean;
import com.talleza.tong.widget.HalfRoundImageView;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class ShareToFriendPresenter implements Presenter {

    /**
     * Set by attachView and cleared by detachView; the send callbacks skip all their UI work while
     * this is null.
     */
    BaseView view;
    /**
     * Holds the most recently built share dialog. Each show call replaces it, and the click
     * listeners dismiss whatever it holds at the moment of the click.
     */
    Dialog dialog;

    /**
     * Builds a share message from the news id, logo, title and subtitle, addressed to
     * toChatUsername, and sends it; the outcome comes back through NewsShareCallback.
     */
    void shareNews(Activity activity, boolean isGroup, String toChatUsername, NewsBean bean){
        final EMMessage message = EaseCommonUtils.createShareNewsMessage(activity, toChatUsername, bean.getId(),
                bean.getLogo(), bean.getTitle(), bean.getSubtitle());
        message.setMessageStatusCallback(new NewsShareCallback(this, activity));
        // Only group targets change the chat type; for any other target the message keeps the type
        // it was created with.
        if (isGroup)
            message.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Formats the postage, sales and price strings for the message card, then sends a goods share
     * message whose outcome arrives in GoodsShareCallback.
     */
    void shareGoods(Activity activity, boolean isGroup, String toChatUsername, GoodsDetailBean bean){
        String postage;
        PriceBean freight_fee = bean.getFreight_fee();
        int freightFee = bean.getIs_free_shipping();
        // A free-shipping flag of 1 or a missing freight fee gives the fixed free-postage label.
        // Otherwise store_postage is filled with the unit, prefixed by a space, and the amount;
        // for example, unit "CNY" and price "8" pass " CNY" and "8".
        if(freightFee == 1 || freight_fee == null){
            postage = "包邮";
        }else {
            String price = freight_fee.getPrice();
            String unit = freight_fee.getUnit();
            postage = activity.getResources().getString(R.string.store_postage, " " + unit, price);
        }
        String pay = activity.getResources().getString(R.string.store_pay, bean.getSales_sum());
        PriceBean goods_price = bean.getGoods_price();
        // Stays empty when goods_price is null. Otherwise price and unit are joined without a
        // separator, so "12.50" and "CNY" give "12.50CNY".
        String price = "";
        if (goods_price != null) {
            price = goods_price.getPrice() + goods_price.getUnit();
        }
        final EMMessage message = EaseCommonUtils.createShareGoodsMessage(activity, toChatUsername, bean.getGoods_id(),
                bean.getOriginal_img(), bean.getGoods_name(), postage, price, pay);
        message.setMessageStatusCallback(new GoodsShareCallback(this, activity));
        if (isGroup)
            message.setChatType(EMMessage.ChatType.GroupChat);

        //send the message
        EMClient.getInstance().chatManager().sendMessage(message);
    }


    /**
     * Shows the news variant of the share dialog: it hides the goods section, shows the recipient
     * name, logo and title, and wires up send and cancel. The username is only displayed, while
     * id2share is the chat target passed to shareNews.
     */
    public void showNewsShareDialog(Activity activity, boolean isGroup, String username, String id2share, NewsBean bean) {
        View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_share_goods, null);
        contentView.findViewById(R.id.cl_content_good).setVisibility(View.GONE);
        contentView.findViewById(R.id.cl_content_news).setVisibility(View.VISIBLE);
        TextView textView = contentView.findViewById(R.id.tv_share_name);
        HalfRoundImageView imageView = contentView.findViewById(R.id.iv_news_new);
        TextView newTitle = contentView.findViewById(R.id.tv_news_title);
        View cancel = contentView.findViewById(R.id.tv_cancel);
        TextView send = contentView.findViewById(R.id.tv_send);
        send.setText("分享");
        textView.setText(username);
        ImageLoader.with(activity).load(bean.getLogo())
                .placeholder(R.mipmap.holder_bg_store_goods)
                .error(R.mipmap.holder_bg_store_goods)
                .into(imageView);
        newTitle.setText(bean.getTitle());
        send.setOnClickListener(new NewsShareClickListener(this, activity, isGroup, id2share, bean));
        cancel.setOnClickListener(new DismissClickListener2(this));
        // The listeners created above read this field only when clicked, so assigning it
        // afterwards still lets them find and dismiss this dialog.
        dialog = new Dialog(activity, R.style.store_dialog_style);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window win = dialog.getWindow();
        if(null != win) {
            win.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = win.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
        }

        // Skips showing the dialog while the activity is finishing, because a dialog cannot attach
        // to a window that is going away.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows the goods variant of the same layout: it hides the news section, fills in the image,
     * name, postage, sales count and price, and wires up send and cancel. The username is only
     * displayed, while id2share is the chat target passed to shareGoods.
     */
    public void showGoodsShareDialog(Activity activity, boolean isGroup, String username, String id2share, GoodsDetailBean bean) {
        View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_share_goods, null);
        contentView.findViewById(R.id.cl_content_news).setVisibility(View.GONE);
        contentView.findViewById(R.id.cl_content_good).setVisibility(View.VISIBLE);
        TextView textView = contentView.findViewById(R.id.tv_share_name);
        ImageView imageView = contentView.findViewById(R.id.iv_goods_img);
        TextView newTitle = contentView.findViewById(R.id.tv_goods_name);
        TextView postage = contentView.findViewById(R.id.tv_postage);
        TextView sales_sum = contentView.findViewById(R.id.tv_sale_num);
        TextView goods_price = contentView.findViewById(R.id.tv_price);
        View cancel = contentView.findViewById(R.id.tv_cancel);
        View send = contentView.findViewById(R.id.tv_send);
        textView.setText(username);
        ImageLoader.with(activity).load(bean.getOriginal_img())
                .placeholder(R.mipmap.holder_bg_store_goods)
                .error(R.mipmap.holder_bg_store_goods)
                .into(imageView);
        newTitle.setText(bean.getGoods_name());
        PriceBean freight_fee = bean.getFreight_fee();
        int freightFee = bean.getIs_free_shipping();
        // With free shipping or no freight fee, the postage text is left unset here, whereas
        // shareGoods sends the free-postage label.
        if (freightFee == 1 || freight_fee == null) {
        } else {
            String price = freight_fee.getPrice();
            String unit = freight_fee.getUnit();
            postage.setText(activity.getResources().getString(R.string.store_postage, " " + unit, price));
        }
        sales_sum.setText(activity.getResources().getString(R.string.store_pay, bean.getSales_sum()));
        PriceBean goods_price1 = bean.getGoods_price();
        if (goods_price1 != null) {
            goods_price.setText(goods_price1.getPrice() + goods_price1.getUnit());
        }
        send.setOnClickListener(new GoodsShareClickListener(this, activity, isGroup, id2share, bean));
        cancel.setOnClickListener(new CancelClickListener(this));
        dialog = new Dialog(activity, R.style.store_dialog_style);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window win = dialog.getWindow();
        if (null != win) {
            win.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = win.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
        }

        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }


    public void attachView(BaseView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
