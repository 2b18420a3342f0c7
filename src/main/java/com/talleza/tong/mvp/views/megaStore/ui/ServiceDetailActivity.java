/*
 * Shows one after-sales service request, found by the "return_sn" intent extra. initDataRx gives
 * that id to ServiceDetailPresenter, shows progress, requests the data and sets up the
 * returned-goods list. A loaded detail comes back through showInfo into showDetail, and a failure
 * through showError, which swaps in the error layout. showDetail fills in the goods (collapsed to
 * one row with an expandable sum row), the reason, images and result, then either refund totals or
 * exchange goods with an address, depending on the type. The buttons open a chat, ask to cancel
 * through a dialog, or retry; showServiceDone posts code 20002 through OperaController and closes.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.ImageListAdapter;
import com.talleza.tong.adapter.PreviewItemAdapter;
import com.talleza.tong.adapter.ServiceChangeDetailAdapter;
import com.talleza.tong.adapter.ServiceResultAdapter;
import com.talleza.tong.adapter.TotalPriceAdapter2;
import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.tong.mvp.model.store.AddressItemBean;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.ServiceDetailBean;
import com.talleza.tong.mvp.presenter.stroes.impl.ServiceDetailPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.megaStore.ServiceDetailView;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.OperaController;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for its own buttons and as the ServiceDetailView the presenter
 * reports back to.
 */
public class ServiceDetailActivity extends CustomActivity implements View.OnClickListener, ServiceDetailView {

    private RecyclerView goodsRecycler;
    private TextView sumText;
    private View sumLayout;
    private ImageView sumIcon;
    private TextView typeText;
    private TextView timeText;
    private TextView idText;
    private TextView noteText;
    private TextView receiverName;
    private TextView receiverTel;
    private TextView addressText;
    private TextView resultText;
    private View bottomLayout;
    private View successLayout;
    private View errorLayout;
    private View errorRefreshButton;
    private TextView errorHint;
    private View noteLayout;
    private RecyclerView resultRecycler;
    private RecyclerView refundsRecycler;
    private RecyclerView changeRecycler;
    private RecyclerView imageRecycler;
    private View resultLayout;
    private View connectButton;
    private View cancelButton;
    private View confirmButton;

    private View changeLayout;
    private View refundsLayout;
    private View imageLayout;


    private PreviewItemAdapter goodsAdapter;
    /**
     * Backing list for goodsAdapter; showDetail and the sum-row click clear and refill it in
     * place, so the adapter keeps seeing the same list.
     */
    private ArrayList<CartGoodsBean> goodsList;
    /**
     * Last detail given to showDetail, which may be null; onClick reads its return list and chat
     * ids.
     */
    private ServiceDetailBean detail;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new ServiceDetailPresenter(this);
    }

    /**
     * Service id from the "return_sn" extra, passed to the presenter for every request.
     */
    private String returnSn;

    @Override
    protected void initDataRx() {
        returnSn = getIntent().getStringExtra("return_sn");
        ((ServiceDetailPresenter) mPresenter).setServiceId(returnSn);
        // The progress shown here is hidden again in showDetail, showError or showMessage.
        showProgress("");
        refreshData();

        goodsList = new ArrayList<>();
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));//设置recyclerView为线性布局
        goodsAdapter = new PreviewItemAdapter(goodsList, null);//创建adapter
        goodsRecycler.setAdapter(goodsAdapter);


    }


    @Override
    protected void initViewRx() {

        goodsRecycler = findViewById(R.id.rv_list);
        sumText = findViewById(R.id.tv_sum);
        sumLayout = findViewById(R.id.ll_sum);
        sumIcon = findViewById(R.id.iv_sum);
        typeText = findViewById(R.id.tv_service_type);
        timeText = findViewById(R.id.tv_service_time);
        idText = findViewById(R.id.tv_service_id);
        noteText = findViewById(R.id.tv_service_note);
        noteLayout = findViewById(R.id.ll_service_note);
        bottomLayout = findViewById(R.id.ll_bottom);
        errorLayout = findViewById(R.id.ll_error);
        successLayout = findViewById(R.id.ll_success);
        errorRefreshButton = findViewById(R.id.tv_err_refresh);
        errorHint = findViewById(R.id.err_hint);
        receiverName = findViewById(R.id.tv_receiver_name);
        receiverTel = findViewById(R.id.tv_receiver_tel);

        addressText = findViewById(R.id.tv_address);
        resultLayout = findViewById(R.id.ll_result);
        resultText = findViewById(R.id.tv_result);
        resultRecycler = findViewById(R.id.rv_service_list);
        refundsLayout = findViewById(R.id.ll_refunds);
        changeLayout = findViewById(R.id.ll_change);

        connectButton = findViewById(R.id.tv_connect);
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);


        refundsRecycler = findViewById(R.id.rv_refunds_list);
        changeRecycler = findViewById(R.id.rv_change_list);
        imageLayout = findViewById(R.id.ll_image);
        imageRecycler = findViewById(R.id.rv_imgs);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Request images scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecycler.setLayoutManager(manager);
        refundsRecycler.setLayoutManager(new LinearLayoutManager(this));
        changeRecycler.setLayoutManager(new LinearLayoutManager(this));
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));

        sumLayout.setOnClickListener(this);
        connectButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        errorRefreshButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_connect:
                startChat(detail.getPlatform_id());
                break;
            // The sum text's tag holds the state: "1" means collapsed. With 3 items, collapsed
            // shows 1 row and the service_sum text with "3"; a tap shows all 3, with "收起" and tag
            // "0"; another tap goes back to 1 row.
            case R.id.ll_sum:
                goodsList.clear();
                if (detail != null) {
                    List<CartGoodsBean> returnList = detail.getReturn_list();
                    if (returnList != null) {
                        if ("1".equals(sumText.getTag())) {
                            goodsList.addAll(returnList);
                            sumText.setText("收起");
                            sumText.setTag("0");
                            sumIcon.setImageResource(R.mipmap.ic_store_cart_more_1);

                        } else {
                            // The sum row is only shown for two or more items, so there is always
                            // a first item to take here.
                            goodsList.addAll(returnList.subList(0, 1));
                            sumIcon.setImageResource(R.mipmap.ic_store_cart_more);
                            sumText.setTag("1");
                            sumText.setText(getString(R.string.service_sum, String.valueOf(returnList.size())));
                        }
                    }
                    goodsAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_cancel:
                // Asks before cancelling: the positive button keeps the request and does nothing,
                // while the negative button passes the choice to ServiceDetailClickListener.
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.service_cancel_apply))
                        .setText(getString(R.string.service_cancel_tip))
                        .setPositive(getString(R.string.service_un_cancel), null)
                        .configPositive(new ButtonColorConfig(this))
                        .setNegative(getString(R.string.service_cancel), new ServiceDetailClickListener(this))
                        .configNegative(new ServiceDetailButtonConfig(this))
                        .show(getSupportFragmentManager());
                break;
            case R.id.tv_confirm:
                // Confirm opens a chat with the store's link id, whereas connect uses the platform
                // id.
                startChat(detail.getStore_link_id());
                break;
            case R.id.tv_err_refresh:
                // Retry repeats the initial load: progress first, then a new request.
                showProgress("");
                refreshData();
                break;
        }
    }

    /**
     * The error layout and the success and bottom layouts are swapped as a pair, so only one of
     * them is visible at a time.
     */
    private void toggleErrorView(boolean showError) {
        if (showError) {

            bottomLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);

        }
    }

    private void startChat(String conversationId) {
        // A null or empty id opens nothing; otherwise ChatActivity opens with chat type 1 and the
        // is_store flag set.
        if (!TextUtils.isEmpty(conversationId)) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("extra_chat_convesation_id", conversationId);
            intent.putExtra("extra_chat_type", 1);
            intent.putExtra("is_store", true);
            startActivity(intent);
        }
    }


    @Override
    protected void showInfo(Object data) {
        // The presenter delivers a ServiceDetailBean here.
        showDetail((ServiceDetailBean) data);
    }

    @Override
    protected void showError(Throwable throwable) {
        hideProgress();
        toggleErrorView(true);
        // The error layout shows the throwable's own message as its hint.
        errorHint.setText(throwable.getMessage());
    }

    @Override
    public void showServiceDone() {
        showProgress("");
        //通知售后列表刷新
        OperaController.getInstance().doPost(20002, null);
        finish();
    }

    protected void showDetail(ServiceDetailBean detail) {
        hideProgress();
        // The sum row is hidden first and shown again only once the goods list is set up below.
        sumLayout.setVisibility(View.GONE);
        this.detail = detail;
        if (detail == null) {
            // With no detail, only the error layout shows, and detail stays null for onClick.
            toggleErrorView(true);
            return;
        }
        toggleErrorView(false);
        goodsList.clear();
        // A missing return list counts as empty, so the size and subList calls below still work.
        List<CartGoodsBean> returnList = detail.getReturn_list() != null ? detail.getReturn_list() : new ArrayList<CartGoodsBean>();
        // Only the first returned item (if any) shows until the sum row is tapped.
        goodsList.addAll(returnList.subList(0, Math.min(1, returnList.size())));
        goodsAdapter.notifyDataSetChanged();

        sumText.setText(getString(R.string.service_sum, String.valueOf(returnList.size())));
        // Marks the goods as collapsed, the state the sum-row click reads.
        sumText.setTag("1");
        sumLayout.setVisibility(View.VISIBLE);
        // With a single item or none there is nothing to expand, so the sum row stays hidden.
        if (returnList.size() <= 1) {
            sumLayout.setVisibility(View.GONE);
        }

        typeText.setText(detail.getType_msg());
        timeText.setText(detail.getApplication_time());
        idText.setText(detail.getReturn_sn());
        String returnReason = detail.getReturn_reason();

        // Each optional section is hidden first and shown only when it has data, so loading again
        // with less data leaves no old section visible.
        noteLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(returnReason)) {
            noteText.setText(returnReason);
            noteLayout.setVisibility(View.VISIBLE);
        }


        cancelButton.setVisibility(View.GONE);

        // Cancelling is offered only while the status is 0.
        if (detail.getStatus() == 0) {
            cancelButton.setVisibility(View.VISIBLE);
        }

        List<String> imgs = detail.getImgs();

        imageLayout.setVisibility(View.GONE);
        if (imgs != null && imgs.size() != 0) {
            imageLayout.setVisibility(View.VISIBLE);
            ImageListAdapter adapter = new ImageListAdapter(imgs);
            imageRecycler.setAdapter(adapter);
        }

        ServiceDetailBean.ReturnResult returnResult = detail.getReturn_result();

        resultLayout.setVisibility(View.GONE);
        if (returnResult != null) {

            resultLayout.setVisibility(View.VISIBLE);
            resultText.setText(returnResult.getTitle());
            ServiceResultAdapter adapter = new ServiceResultAdapter(returnResult.getContent());
            resultRecycler.setAdapter(adapter);
        }

        // The getType_msg label set above is replaced here. Type 0 shows refunds with
        // service_type_1, type 2 shows refunds with service_type_2, and type 1 shows the exchange
        // with service_type_3. Any other value keeps service_type_1 with both sections hidden.
        int serviceType = detail.getType();
        changeLayout.setVisibility(View.GONE);
        refundsLayout.setVisibility(View.GONE);

        typeText.setText(R.string.service_type_1);
        if (serviceType == 0 || serviceType == 2) {
            changeLayout.setVisibility(View.GONE);
            refundsLayout.setVisibility(View.VISIBLE);
            TotalPriceAdapter2 adapter = new TotalPriceAdapter2(detail.getRefund_total(), true);
            refundsRecycler.setAdapter(adapter);

            if (serviceType == 2) {
                typeText.setText(R.string.service_type_2);
            }

        } else if (serviceType == 1) {
            typeText.setText(R.string.service_type_3);
            changeLayout.setVisibility(View.VISIBLE);
            refundsLayout.setVisibility(View.GONE);
            ServiceChangeDetailAdapter adapter = new ServiceChangeDetailAdapter(detail.getChange_goods());
            changeRecycler.setAdapter(adapter);
            AddressBean address = detail.getAddress();
            if (address != null) {
                receiverName.setText(address.getConsignee());
                receiverTel.setText(address.getMobile());
                AddressItemBean province = address.getProvince();
                AddressItemBean city = address.getCity();
                AddressItemBean district = address.getDistrict();
                AddressItemBean twon = address.getTwon();
                // Present parts are joined with a trailing space and missing ones are skipped;
                // e.g. a province and a city only give "Province City " followed by the street
                // address.
                StringBuilder stringBuilder = new StringBuilder();
                if (province != null) {
                    stringBuilder.append(province.getName());
                    stringBuilder.append(" ");
                }
                if (city != null) {
                    stringBuilder.append(city.getName());
                    stringBuilder.append(" ");
                }
                if (district != null) {
                    stringBuilder.append(district.getName());
                    stringBuilder.append(" ");
                }
                if (twon != null) {
                    stringBuilder.append(twon.getName());
                    stringBuilder.append(" ");
                }
                stringBuilder.append(address.getAddress());
                addressText.setText(stringBuilder.toString());
            }

        }

    }

    @Override
    public void showMessage(String message) {
        hideProgress();
        showToast(message);
    }
}
