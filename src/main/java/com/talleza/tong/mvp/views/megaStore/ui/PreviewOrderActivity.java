/*
 * Shows an order preview before submission. On start it reads either cart ids or a single buy-now
 * item from the launching Intent, hands them to PreviewOrderPresenter, shows progress and calls
 * refreshData. The answer arrives through showInfo, which fills the order list, the price list and
 * the address block. Picking an address in the address list (request code 99) pushes its id to the
 * presenter and reloads. Clicks pass through filterClick, which drops repeats inside
 * ClickFilterHook's time window, before handleClick checks the address and submits the per-store
 * notes; on success the pay-success or pay-confirm screen opens and this activity finishes.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.PreviewOrderAdapter;
import com.talleza.tong.adapter.TotalPriceAdapter22;
import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.tong.mvp.model.store.AddressItemBean;
import com.talleza.tong.mvp.model.store.PreviewOrderBean;
import com.talleza.tong.mvp.model.store.PreviewOrderInfo;
import com.talleza.tong.mvp.model.store.TotalPriceBean2;
import com.talleza.tong.mvp.presenter.stroes.PaySuccessActivity;
import com.talleza.tong.mvp.presenter.stroes.impl.PreviewOrderPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.PreviewOrderView;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 订单预览
 */
public class PreviewOrderActivity extends CustomActivity implements View.OnClickListener, PreviewOrderView, OperaController.OperaListener {
    /**
     * Static description of the onClick method, built once by createJoinPoints in the static
     * initializer; onClick pairs it with each clicked view so filterClick can read that view back
     * from the join point arguments.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    View addressLayout;
    private TextView receiverNameView;
    private TextView receiverTelView;
    private TextView addressText;
    private ImageView editIcon;
    private View defaultTag;
    View emptyAddressLayout;
    private RecyclerView cartList;
    private RecyclerView priceList;
    private TextView totalText;
    private View bottomLayout;
    /**
     * 配送方式
     */
    String deliveryType = "delivery";
    /**
     * Backing list shared with orderAdapter; showPreviewData clears and refills it in place so the
     * adapter keeps the same reference, and handleClick reads each entry's note from it at submit
     * time.
     */
    private List<PreviewOrderInfo> orderList;
    private PreviewOrderAdapter orderAdapter;
    /**
     * Backing list shared with totalPriceAdapter, refilled in place by showPreviewData in the same
     * way as orderList.
     */
    private ArrayList<TotalPriceBean2> totalPriceList;
    private TotalPriceAdapter22 totalPriceAdapter;
    /**
     * 收货地址
     */
    AddressBean selectedAddress;
    /**
     * Set to true by onReceiveData when OperaController delivers operation 4001.
     */
    private boolean received;
    /**
     * Comma-style id list from the "cart_ids" extra, kept only for the cart-preview path.
     */
    private String cartIds;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_preview_order;
    }


    @Override
    protected StorePresenter getPresenter() {
        return new PreviewOrderPresenter(this);
    }

    @Override
    protected void initDataRx() {
        OperaController.getInstance().registerOperaListener(this);
        // A missing "buyNow" extra reads as 0, which means previewing existing cart items; any
        // other value means a single-item purchase described by the goods extras read below.
        if (getIntent().getIntExtra("buyNow", 0) == 0) {
            //直接预览订单
            cartIds = getIntent().getStringExtra("cart_ids");
            ((PreviewOrderPresenter) mPresenter).setAssetAndType(cartIds, "");
        } else {
            //立即购买
            long goodsNum = getIntent().getLongExtra("goodsNum", 0);
            String spec_key = getIntent().getStringExtra("spec_key");
            String asset_code = getIntent().getStringExtra("asset_code");
            String goods_id = getIntent().getStringExtra("goods_id");
            String shareId = getIntent().getStringExtra("share_id");
            ((PreviewOrderPresenter) mPresenter).setOrderInfo(goodsNum, spec_key, asset_code, goods_id, shareId, deliveryType);
        }
        // This progress is hidden by showPreviewData or either showError, whichever
        // answers the load.
        showProgress("");
        // Starts the load; the result comes back through showInfo to showPreviewData, or through
        // one of the showError overloads.
        refreshData();
        orderList = new ArrayList<>();
        // Adapters are bound to the empty lists here; showPreviewData later fills those same lists
        // and notifies.
        cartList.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new PreviewOrderAdapter(orderList);
        cartList.setAdapter(orderAdapter);

        totalPriceList = new ArrayList<>();
        priceList.setLayoutManager(new LinearLayoutManager(this));
        totalPriceAdapter = new TotalPriceAdapter22(totalPriceList);
        priceList.setAdapter(totalPriceAdapter);
    }


    @Override
    protected void initViewRx() {
        addressLayout = findViewById(R.id.ll_address);
        receiverNameView = findViewById(R.id.tv_receiver_name);
        receiverTelView = findViewById(R.id.tv_receiver_tel);
        addressText = findViewById(R.id.tv_address);
        editIcon = findViewById(R.id.iv_edit);
        defaultTag = findViewById(R.id.tv_default);
        emptyAddressLayout = findViewById(R.id.ll_address_empty);
        cartList = findViewById(R.id.rv_cart_list);
        priceList = findViewById(R.id.rv_price_list);
        totalText = findViewById(R.id.tv_total);
        bottomLayout = findViewById(R.id.ll_bottom);

        addressLayout.setOnClickListener(this);

        RadioGroup deliveryGroup = findViewById(R.id.rg_order_logistics);
        deliveryGroup.setOnCheckedChangeListener(new DeliveryModeListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only accepted results from the address list are handled; a cancelled pick leaves the
        // current address and prices untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 99) {
                // Request code 99 matches openAddressList; the chosen address id goes to the
                // presenter as a string, then refreshData reloads so totals reflect the new
                // address.
                AddressBean address = (AddressBean) data.getSerializableExtra("AddressBean");
                this.selectedAddress = address;
                //更新地址信息
                updateAddressView();
                ((PreviewOrderPresenter) mPresenter).setType(String.valueOf(selectedAddress.getAddress_id()));
                refreshData();
            }
        }
    }

    /**
     * Dispatches a click that has passed the repeat filter. The confirm branch requires an address
     * only in "delivery" mode, then builds a JSON object mapping each order's store id to its
     * note, skipping null or empty notes. For example, orders from stores 12 and 15 with a note
     * only on 15 give {"15":"note"}. The progress shown here is hidden by showOrderSubmitted or
     * showError.
     */
    private static final void handleClick(PreviewOrderActivity OrderActivity, View view, JoinPoint joinPoint) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_edit:
            case R.id.ll_address:
                //更新地址信息
                OrderActivity.openAddressList(OrderActivity.selectedAddress);
                break;
            case R.id.tv_go_add:
                //无地址时添加地址
                OrderActivity.openAddressList(null);
                break;
            case R.id.tv_confirm:
                // TextUtils.equals tolerates null, so a null deliveryType simply fails the test
                // and skips the address check.
                if (TextUtils.equals(OrderActivity.deliveryType, "delivery") && OrderActivity.selectedAddress == null) {
                    OrderActivity.showToast("请添加地址");
                    return;
                }
                JSONObject params = new JSONObject();
                for (int i = 0; i < OrderActivity.orderList.size(); i++) {
                    try {
                        PreviewOrderInfo orderInfo = OrderActivity.orderList.get(i);
                        if (null != orderInfo) {
                            String note = orderInfo.getNote();
                            if (null != note && !TextUtils.isEmpty(note)) {
                                // put replaces an existing key, so if two entries share a store id
                                // the later note wins.
                                params.put(String.valueOf(orderInfo.getStore_id()), note);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                OrderActivity.showProgress("");
                ((PreviewOrderPresenter) OrderActivity.mPresenter).setDeliveryType(OrderActivity.deliveryType);
                ((PreviewOrderPresenter) OrderActivity.mPresenter).submitOrder(params.toString());
                break;
            default:
                break;
        }
    }

    /**
     * 更新收货地址的显示
     */
    public void updateAddressView() {
        // Requires selectedAddress to be non-null; it swaps the empty-address layout for the
        // filled one before filling in the fields.
        emptyAddressLayout.setVisibility(View.GONE);
        addressLayout.setVisibility(View.VISIBLE);
        defaultTag.setVisibility(selectedAddress.getIs_default() == 1 ? View.VISIBLE : View.GONE);
        receiverNameView.setText(selectedAddress.getConsignee());
        receiverTelView.setText(selectedAddress.getMobile());

        AddressItemBean province = selectedAddress.getProvince();
        AddressItemBean city = selectedAddress.getCity();
        AddressItemBean district = selectedAddress.getDistrict();
        AddressItemBean twon = selectedAddress.getTwon();
        // Each region that is present is appended with one trailing space, and missing levels are
        // skipped. For example, province "A", city "B", no district or town, and address "No. 5"
        // produce "A B No. 5".
        StringBuilder sb = new StringBuilder();
        if (null != province) {
            sb.append(province.getName()).append(" ");
        }
        if (null != city) {
            sb.append(city.getName()).append(" ");
        }
        if (null != district) {
            sb.append(district.getName()).append(" ");
        }
        if (null != twon) {
            sb.append(twon.getName()).append(" ");
        }
        sb.append(selectedAddress.getAddress());
        addressText.setText(sb.toString());
    }

    /**
     * 打开地址列表页面
     *
     * @param addressBean 当前地址，可为null
     */
    public void openAddressList(AddressBean addressBean) {
        // The current address (null when adding the first one) and showDefault are passed to the
        // list screen; request code 99 is what onActivityResult checks for.
        Intent intent = new Intent();
        intent.setClass(this, MyAddressListActivity.class);
        intent.putExtra("AddressBean", addressBean);
        intent.putExtra("showDefault", true);
        startActivityForResult(intent, 99);
    }

    protected void showPreviewData(PreviewOrderBean data) {
        // Progress is hidden first so it also goes away on the null path, where the screen simply
        // closes.
        hideProgress();
        if (null == data) {
            finish();
            return;
        }
        List<PreviewOrderInfo> newList = data.getOrder_list();
        if (null != orderList) {
            // Lists are cleared and refilled rather than replaced, because the adapters hold these
            // exact list objects.
            orderList.clear();
            orderList.addAll(newList);
        }
        orderAdapter.notifyDataSetChanged();
        List<TotalPriceBean2> newTotalPriceLists = data.getTotal_lists();
        if (null != totalPriceList) {
            totalPriceList.clear();
            totalPriceList.addAll(newTotalPriceLists);
        }
        totalPriceAdapter.notifyDataSetChanged();
        bottomLayout.setVisibility(View.VISIBLE);
        // The goods count is formatted into the string resource as text.
        totalText.setText(getString(R.string.store_preview_goos_num, String.valueOf(data.getGoods_num_total())));
        // The address returned by the server overwrites the local choice on every load, so after
        // an address change and reload the screen shows whatever the response carries.
        selectedAddress = data.getAddress();
        if (selectedAddress == null) {
            emptyAddressLayout.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.GONE);
        } else {
            //更新地址信息
            updateAddressView();
        }
    }

    @Override
    public void showOrderSubmitted(String param) {
        hideProgress();
        Intent intent = new Intent();
        // An empty or null param means nothing is left to pay, so the success screen opens;
        // otherwise the param is forwarded to PayConfirmActivity with jump set. The preview closes
        // in both cases.
        if (TextUtils.isEmpty(param)) {
            intent.setClass(this, PaySuccessActivity.class);
        } else {
            intent.setClass(this, PayConfirmActivity.class);
            intent.putExtra("param", param);
            intent.putExtra("jump", true);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String message) {
        // A message error keeps the preview open so the user can retry; the Throwable overload
        // below closes it instead.
        hideProgress();
        showToast(message);
    }

    @Override
    public void onClick(View v) {
        // Every click is wrapped with the static onClick description and routed through
        // filterClick instead of being handled directly.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        filterClick(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initDataRx so the controller stops calling this activity
        // after it is destroyed.
        OperaController.getInstance().unRegisterOperaListener(this);
    }

    @Override
    public void onReceiveData(int opera, Object data) {
        // Only operation 4001 is acted on; every other code is ignored.
        switch (opera) {
            case 4001:
                received = true;
                break;
            default:

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void showInfo(Object info) {
        // Results from the presenter are expected to be a PreviewOrderBean; null passes through
        // and closes the screen.
        showPreviewData((PreviewOrderBean) info);
    }

    @Override
    protected void showError(Throwable e) {
        // A failed load or submit shows the exception message and closes the preview.
        hideProgress();
        showToast(e.getMessage());
        finish();
    }

    /**
     * Runs once from the static initializer and stores the onClick signature that onClick later
     * pairs with each clicked view.
     */
    private static void createJoinPoints() {
        Factory factory = new Factory("PreviewOrderActivity.java", PreviewOrderActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.megaStore.ui.PreviewOrderActivity", "android.view.View", "v", "", "void"), 206);
    }

    static {
        createJoinPoints();
    }

    /**
     * A view whose tag is the Integer -100 always goes straight to handleClick. Any other click is
     * dropped if it comes sooner than FILTER_TIME after the last accepted click, whose time
     * ClickFilterHook holds statically. A dropped click does not move that timestamp; an accepted
     * one records the current time before handling. Exceptions from handleClick are printed rather
     * than rethrown.
     */
    private static final void filterClick(PreviewOrderActivity OrderActivity, View view, JoinPoint joinPoint, ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        Object[] args = proceedingJoinPoint.getArgs();
        // With no arguments the clicked view stays null, the tag stays 0, and the click takes the
        // time-filtered path.
        if (args.length != 0) {
            clickedView = (View) args[0];
        }

        int tag = 0;
        if (clickedView != null) {
            Object viewTag = clickedView.getTag();
            // Only Integer tags are read; any other tag type counts as 0.
            if (viewTag != null && viewTag instanceof Integer) {
                tag = (Integer) viewTag;
            }
        }

        // a view tagged -100 is never filtered
        if (-100 == tag) {
            try {
                handleClick(OrderActivity, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            String TAG = "ClickFilterHook";
            if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                    < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e(TAG, "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            } else {
                ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());

                try {
                    handleClick(OrderActivity, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
