package com.talleza.tong.mvp.views.megaStore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.crowd.CrowdTabActivity;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.megaStore.AdvanceSaleActivity;
import com.talleza.tong.mvp.views.megaStore.ui.CartListActivity;
import com.talleza.tong.mvp.views.megaStore.ui.MyOrderListActivity;
import com.talleza.tong.mvp.views.megaStore.ui.PersonCenterActivity;
import com.talleza.tong.mvp.views.mine.ShopMainActivity;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.config.AppConstants;

/**
 * Store side drawer dialog that slides in from the end edge at full height and offers navigation
 * entries to store screens, orders, cart, messages, profit, pre-sale orders, DTO, customer service
 * and the shop main page. onCreate sets the layout, configures the window, then binds each listed
 * entry to this dialog's single click handler. A handled tap builds an Intent for its target and
 * dismisses the drawer. The profit entry instead starts a request whose subscriber opens the
 * profit screen when data arrives.
 */
public class DrawerDialog extends Dialog implements View.OnClickListener {
    /**
     * The context the drawer was created with; every navigation Intent and the preference read use
     * it.
     */
    private Context context;

    public DrawerDialog(Context context) {
        //使用自定义Style的父类构造函数
        super(context, R.style.store_dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_store_main_drawer);
        setDrawerWindow();
        // Must follow setContentView, since each id is looked up in the inflated layout and a
        // missing one would throw when its listener is set.
        bindClickListeners();
    }

    private void setDrawerWindow() {
        Window window = getWindow();
        if (window != null) {
            //设置外层所在位置
            window.setGravity(Gravity.END);
            //添加动画
            window.setWindowAnimations(R.style.drawerAnim);
            WindowManager.LayoutParams wl = window.getAttributes();
            // On API 21 and above, content is laid out under the status bar and the bar is drawn
            // transparent; older versions fall back to the translucent status flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0 全透明实现
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {// 4.4 全透明状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            //设置对话框大小
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
            setCanceledOnTouchOutside(true);
        }
    }

    private void bindClickListeners() {
        findViewById(R.id.tag).setOnClickListener(this);
        findViewById(R.id.tv_person_center).setOnClickListener(this);
        findViewById(R.id.tv_my_order).setOnClickListener(this);
        findViewById(R.id.tv_cart).setOnClickListener(this);
        findViewById(R.id.tv_msg).setOnClickListener(this);
        findViewById(R.id.tv_profit).setOnClickListener(this);
        findViewById(R.id.tv_advance_sale_order).setOnClickListener(this);
        findViewById(R.id.tv_dto).setOnClickListener(this);
        findViewById(R.id.ll_customer).setOnClickListener(this);
        findViewById(R.id.btn_back_main).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tag:
                // The tag view is bound but does nothing; breaking here still reaches dismiss, so
                // tapping it closes the drawer.
                break;
            case R.id.tv_person_center://个人中心
                intent.setClass(context, PersonCenterActivity.class);
                context.startActivity(intent);
                break;
            case R.id.tv_my_order://我的订单
                intent.setClass(context, MyOrderListActivity.class);
                context.startActivity(intent);
                break;
            case R.id.tv_cart://购物车
                intent.setClass(context, CartListActivity.class);
                context.startActivity(intent);
                break;
            case R.id.tv_msg://消息
                intent.setClass(context, MainActivity.class);
                // Opens MainActivity on page 2 for the messages entry.
                intent.putExtra("extra_intent_page", 2);
                context.startActivity(intent);
                break;
            case R.id.tv_profit://我的盈利
                // The drawer dismisses right away, while ProfitSubscriber opens the profit screen
                // only once the response arrives.
                requestProfit(context);
                break;
            case R.id.tv_advance_sale_order://预售订单
                intent.setClass(context, AdvanceSaleActivity.class);
                intent.putExtra(AdvanceSaleActivity.extraOrdersActivity, true);
                context.startActivity(intent);
                break;
            case R.id.tv_dto://DTO
                intent.setClass(context, CrowdTabActivity.class);
                context.startActivity(intent);
                break;
            case R.id.ll_customer: //在线客服
                // The chat id comes from preferences and defaults to empty; with no stored id no
                // chat opens, but the drawer still dismisses.
                String userId = new PreferenceHelper(context).getString(AppConstants.CUSTOMER_SERVICE_ID, "");
                if (!TextUtils.isEmpty(userId)) {
                    intent.setClass(context, ChatActivity.class);
                    intent.putExtra("extra_chat_convesation_id", userId);
                    intent.putExtra("extra_chat_type", 1);
                    context.startActivity(intent);
                }
                break;
            case R.id.btn_back_main:
                intent.setClass(context, ShopMainActivity.class);
                context.startActivity(intent);
                break;
            default:
                // Unhandled ids return early, skipping dismiss, so the drawer stays open.
                return;
        }
        dismiss();
    }

    /**
     * Builds the default-code request from the store URL presenter, then passes it to
     * BaseRequestPresenter.convert together with a ProfitSubscriber holding the same context.
     */
    private static void requestProfit(Context context) {//我的盈利
        BaseRequestPresenter.convert(new BaseRequestPresenter().getStoreUrl(context).getDefaultCode(), new ProfitSubscriber(context));
    }
}
