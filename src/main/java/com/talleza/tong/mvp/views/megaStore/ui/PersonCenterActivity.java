/*
 * Shows the store's personal center: the avatar, the nickname, favourite and followed-store
 * counts, and badges for each order state. It registers with OperaController while alive; certain
 * events mark the data stale, and onResume reloads it through PersonInfoPresenter. Click handlers
 * open the related screens, and order taps pick the order list tab.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.PersonBean;
import com.talleza.tong.mvp.presenter.stroes.impl.PersonInfoPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.megaStore.MegaStoreView;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.OperaController;
import com.talleza.utilslibrary.ImageLoader;

public class PersonCenterActivity extends CustomActivity implements MegaStoreView, OperaController.OperaListener {
    private ImageView avatarView;
    private TextView payNumView;
    private TextView sendNumView;
    private TextView userNameView;
    private TextView receiveNumView;
    private TextView evalNumView;
    private TextView serviceNumView;
    private TextView collectNumView;
    private TextView followNumView;
    /**
     * Set by onReceiveData and cleared after each reload or bind, so a burst of events leads to
     * only one refresh.
     */
    private boolean needRefresh;
    private View serviceView;

    /**
     * 120 gives "99+", 99 gives "99", and 0 gives "0", though bindPerson hides zero badges anyway.
     */
    private String formatCount(int num) {
        if (num > 99) {
            return "99+";
        }
        return String.valueOf(num);
    }

    /**
     * needRefresh is cleared even when data is null.
     */
    protected void bindPerson(PersonBean data) {
        if (null != data) {
            // The default head image is used both while loading and when the avatar fails to load.
            ImageLoader.with(this).load(data.getHead_pic()).placeholder(R.mipmap.ic_person_center_head_default).error(R.mipmap.ic_person_center_head_default).into(avatarView);
            collectNumView.setText(String.valueOf(data.getGoods_collects()));
            followNumView.setText(String.valueOf(data.getStore_collects()));
            userNameView.setText(String.valueOf(data.getNickname()));
            PersonBean.OrderListsBean orderLists = data.getOrderLists();
            int waitPayNum = orderLists.getWait_pay_num();
            int waitSendNum = orderLists.getWait_send_num();
            int waitReceiveNum = orderLists.getWait_receive_num();
            int finishNum = orderLists.getFinish_num();
            int refundNum = orderLists.getRefund_num();
            payNumView.setText(formatCount(waitPayNum));
            sendNumView.setText(formatCount(waitSendNum));
            receiveNumView.setText(formatCount(waitReceiveNum));
            evalNumView.setText(formatCount(finishNum));
            serviceNumView.setText(formatCount(refundNum));
            // A badge is shown only when its count is non-zero, so a count of 0 never appears as
            // "0".
            if (0 == waitPayNum) payNumView.setVisibility(View.GONE);
            else payNumView.setVisibility(View.VISIBLE);
            if (0 == waitSendNum) sendNumView.setVisibility(View.GONE);
            else sendNumView.setVisibility(View.VISIBLE);
            if (0 == waitReceiveNum) receiveNumView.setVisibility(View.GONE);
            else receiveNumView.setVisibility(View.VISIBLE);
            if (0 == finishNum) evalNumView.setVisibility(View.GONE);
            else evalNumView.setVisibility(View.VISIBLE);
            if (0 == refundNum) serviceNumView.setVisibility(View.GONE);
            else serviceNumView.setVisibility(View.VISIBLE);
        }
        needRefresh = false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_person_center;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new PersonInfoPresenter(this);
    }

    @Override
    protected void initDataRx() {
        // Paired with unRegisterOperaListener in onDestroy, so the singleton does not keep this
        // activity alive after it is destroyed.
        OperaController.getInstance().registerOperaListener(this);
        refreshData();
    }

    @Override
    protected void initViewRx() {
        avatarView = findViewById(R.id.iv_user_img);
        collectNumView = findViewById(R.id.tv_collect_num);
        followNumView = findViewById(R.id.tv_follow_num);
        userNameView = findViewById(R.id.tv_user_name);
        payNumView = findViewById(R.id.tv_order_pay_num);
        sendNumView = findViewById(R.id.tv_order_send_num);
        receiveNumView = findViewById(R.id.tv_order_receiver_num);
        evalNumView = findViewById(R.id.tv_order_eval_num);
        serviceNumView = findViewById(R.id.tv_order_service_num);
        serviceView = findViewById(R.id.tv_order_service);
    }

    @Override
    protected void showError(Throwable e) {

    }

    @Override
    protected void showInfo(Object data) {
        bindPerson((PersonBean) data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OperaController.getInstance().unRegisterOperaListener(this);
    }

    @Override
    public void onReceiveData(int dataType, Object data) {
        // Refresh on the next resume when one of these events arrives.
        switch (dataType) {
            case 3001:
            case 8001:
            case 20001:
            case 20002:
                needRefresh = true;
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is checked only here, so events that arrive while the screen is in the
        // background wait until it comes back.
        if (needRefresh) {
            refreshData();
            needRefresh = false;
        }
    }

    /**
     * Tapping either the label or the count opens the same screen. tv_msg opens MainActivity on
     * page 2.
     */
    public void redirectActivity(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tag_my_follow:
            case R.id.tv_follow_num:
                intent.setClass(this, FollowStoreListActivity.class);
                break;
            case R.id.tv_address:
                intent.setClass(this, MyAddressListActivity.class);
                break;
            case R.id.tv_shop_cart:
                intent.setClass(this, CartListActivity.class);
                break;
            case R.id.tag_my_collect:
            case R.id.tv_collect_num:
                intent.setClass(this, CollectActivity.class);
                break;
            case R.id.tv_order_service:
                intent.setClass(this, ServiceListActivity.class);
                break;
            case R.id.tv_msg:
                intent.setClass(this, MainActivity.class);
                intent.putExtra("extra_intent_page", 2);
                break;
        }
        startActivity(intent);
    }

    /**
     * Ids map to tabs: pay 1, send 2, receive 3, eval 4. Any other id keeps 0, so the list opens
     * on its first tab.
     */
    public void redirectOrder(View view) {
        Intent intent = new Intent();
        int position = 0;
        switch (view.getId()) {
            case R.id.tv_order_pay:
                position = 1;
                break;
            case R.id.tv_order_send:
                position = 2;
                break;
            case R.id.tv_order_receiver:
                position = 3;
                break;
            case R.id.tv_order_eval:
                position = 4;
                break;
        }
        intent.setClass(this, MyOrderListActivity.class);
        intent.putExtra("currentItem", position);
        startActivity(intent);
    }
}
