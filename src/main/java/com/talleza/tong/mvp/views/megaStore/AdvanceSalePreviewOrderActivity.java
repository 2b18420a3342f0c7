/*
 * Confirms an advance-sale purchase before it is submitted. initData reads the quantity (default
 * 1) and the project from the intent and renders them through showProject. When shipping is 0 it
 * also asks the presenter for addresses, which come back in onAddressesLoaded; otherwise it hides
 * the empty-address prompt. Picking an address goes through MyAddressListActivity with request
 * code 99. onActivityResult stores the pick, passes its id to the presenter and reloads the list.
 * Confirming calls submitOrder, and the presenter answers through navigateAfterSubmit,
 * onSubmitFailed or showError. initData uses views found in initViewsAndListener, so those must be
 * bound first.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.tong.mvp.model.store.AddressItemBean;
import com.talleza.tong.mvp.model.store.CrowUpProjectDetailBean;
import com.talleza.tong.mvp.presenter.stroes.PaySuccessActivity;
import com.talleza.tong.mvp.presenter.stroes.impl.AdvanceSalePreviewPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.MyAddressListActivity;
import com.talleza.tong.mvp.views.megaStore.ui.PayConfirmActivity;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class AdvanceSalePreviewOrderActivity extends BaseAppActivity implements View.OnClickListener {

    private View addressLayout;
    private TextView goodNameText;
    private TextView goodNumText;
    private TextView goodPriceText;
    private EditText remarkEdit;
    private EaseImageView goodAvatar;
    private TextView receiverNameText;
    private TextView receiverTelText;
    private TextView addressText;
    private ImageView editIcon;
    private View defaultTag;
    private View emptyAddressLayout;
    private AddressBean address;
    private TextView totalText;
    private View bottomLayout;

    private int goodsNum; // 购物数量
    private CrowUpProjectDetailBean project;

    private AdvanceSalePreviewPresenter presenter;

    @Override
    protected void initData() {
        presenter = new AdvanceSalePreviewPresenter(this);
        presenter.attachView(this);

        // The quantity defaults to 1 when the intent carries no "goodsNum".
        goodsNum = getIntent().getIntExtra("goodsNum", 1);
        project = getIntent().getParcelableExtra("goods");
        // Shipping 0 is the case that needs an address; the confirm branch of onClick refuses to
        // submit it without one.
        if (project.getShipping() == 0)
            presenter.loadAddresses();
        else {
            emptyAddressLayout.setVisibility(View.GONE);
        }

        showProject(project);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_advance_sale_preview_order);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initViewsAndListener() {
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(false).init();
        MeasureUtils.setLayoutPadding(this, findViewById(R.id.titleBarGroup));

        ((TextView) findViewById(R.id.top_normal_centerName)).setText(R.string.store_preview_order_title);
        findViewById(R.id.iv_top_back).setOnClickListener(new PreviewOrderClickListener2(this));
        addressLayout = findViewById(R.id.ll_address);
        goodNameText = findViewById(R.id.tv_good_name);
        goodNumText = findViewById(R.id.tv_good_num);
        goodPriceText = findViewById(R.id.tv_good_price);
        remarkEdit = findViewById(R.id.et_good_remark);
        goodAvatar = findViewById(R.id.img_good_avatar);
        receiverNameText = findViewById(R.id.tv_receiver_name);
        receiverTelText = findViewById(R.id.tv_receiver_tel);
        addressText = findViewById(R.id.tv_address);
        editIcon = findViewById(R.id.iv_edit);
        defaultTag = findViewById(R.id.tv_default);
        emptyAddressLayout = findViewById(R.id.ll_address_empty);
        totalText = findViewById(R.id.tv_total);
        bottomLayout = findViewById(R.id.ll_bottom);

        addressLayout.setOnClickListener(this);
    }

    @Override
    public void loadData(int what, Object info) {

    }

    @Override
    public void loadMoreData(int what, Object info) {

    }

    @Override
    public void loadNoData(int what) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 99 matches openAddressList. The reload that follows keeps this pick,
        // because onAddressesLoaded prefers an entry whose id matches the current address.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("AddressBean");
            address = addressBean;
            updateAddressView();
            presenter.setAddressId(String.valueOf(addressBean.getAddress_id()));
            presenter.loadAddresses();
        }
    }

    /**
     * 更新地址View
     */
    public void updateAddressView() {
        emptyAddressLayout.setVisibility(View.GONE);
        addressLayout.setVisibility(View.VISIBLE);
        // The default tag appears only for is_default 1.
        defaultTag.setVisibility(address.getIs_default() == 1 ? View.VISIBLE : View.GONE);
        receiverNameText.setText(address.getConsignee());
        receiverTelText.setText(address.getMobile());
        AddressItemBean province = address.getProvince();
        AddressItemBean city = address.getCity();
        AddressItemBean district = address.getDistrict();
        AddressItemBean twon = address.getTwon();
        // Missing parts are skipped. For example, province "A", city "B", no district or town, and
        // detail "No. 5" give "A B No. 5".
        StringBuilder addressBuilder = new StringBuilder();
        if (province != null) addressBuilder.append(province.getName()).append(" ");
        if (city != null) addressBuilder.append(city.getName()).append(" ");;
        if (district != null) addressBuilder.append(district.getName()).append(" ");;
        if (twon != null) addressBuilder.append(twon.getName()).append(" ");;
        addressBuilder.append(address.getAddress());
        // The presenter's address id is updated every time the view is, so the id submitted
        // follows the address shown.
        presenter.setAddressId(String.valueOf(address.getAddress_id()));
        addressText.setText(addressBuilder.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
            case R.id.iv_edit:
                openAddressList(address);
                break;
            case R.id.tv_go_add:
                openAddressList(null);
                break;
            case R.id.tv_confirm:
                // The order is submitted only when a project is present, and for shipping 0 only
                // when an address has been chosen.
                if (this.project == null) return;

                if (this.project.getShipping() == 0 && this.address == null) {
                    showToast("请添加地址");
                    return;
                }

                if (this.project != null) {
                    // 众筹项目ID
                    String projectId = String.valueOf(project.getGoods_id());
                    // The progress indicator stays up until navigateAfterSubmit, onSubmitFailed or
                    // showError hides it.
                    showProgress("");
                    String remark = remarkEdit.getText().toString();
                    presenter.submitOrder(project.getShipping(), projectId, goodsNum,remark);
                }
        }
    }

    public void openAddressList(AddressBean target) {
        Intent intent = new Intent();
        intent.setClass(this, MyAddressListActivity.class);
        // Passes the current address, or null to start a new one. The pick returns through
        // onActivityResult under request code 99.
        intent.putExtra("AddressBean", target);
        intent.putExtra("showDefault", true);

        startActivityForResult(intent, 99);
    }

    public void showProject(CrowUpProjectDetailBean project) {
        hideProgress();
        if (project != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            // 有数据 则针对数据进行展示
            if (project.getImg_show() != null && project.getImg_show().size() > 0)
                ImageLoader.with(goodAvatar).load(project.getImg_show().get(0)).into(goodAvatar);
            goodNameText.setText(project.getProject_name());
            // A quantity of 3 shows as "x3".
            goodNumText.setText(String.format("x%d", goodsNum));
            goodPriceText.setText(String.format("%s %s", project.getPrice(), project.getAsset_code()));
            // The total is goodsNum multiplied by the price, followed by the asset code. For
            // example, 3 units at price 2 show a total of 6 and the code.
            totalText.setText(String.format("%s %s", goodsNum * project.getPrice(), project.getAsset_code()));
        } else {
            finish();
        }
    }

    public void navigateAfterSubmit(String encodedData) {
        hideProgress();

        Intent intent = new Intent();
        if (TextUtils.isEmpty(encodedData)) {
            intent.setClass(this, PaySuccessActivity.class);
        } else {
            intent.setClass(this, PayConfirmActivity.class);
            intent.putExtra("param", encodedData);
            // "jump" is true from this screen. The preview then closes, so going back does not
            // return to an order that was already submitted.
            intent.putExtra("jump", true);
            intent.putExtra("fromType", "advance_sale");
        }

        startActivity(intent);
        // 跳转后关闭当前页面
        finish();
    }

    public void showError(Throwable throwable) {
        hideProgress();
        showToast(throwable.getMessage());
        // Any thrown error closes the preview after the toast.
        finish();
    }

    public void onAddressesLoaded(List<AddressBean> addresses) {
        if (addresses == null || addresses.size() == 0) return;
        // An address already chosen that is still in the list is kept. Otherwise the first entry
        // with is_default 1 wins. When no entry is the default, the first entry is used.
        AddressBean current = address;
        // For example, with [A is_default 0, B is_default 1] and no current address, B is chosen.
        // If the current address has A's id, A is chosen instead.
        address = addresses.get(0);
        if (address.getIs_default() != 1) {
            for (int i = 0; i < addresses.size(); i++) {
                AddressBean temp = addresses.get(i);
                if (temp.getIs_default() == 1) {
                    address = temp;
                    break;
                }
            }
        }
        if (current != null) {
            for (int i = 0; i < addresses.size(); i++) {
                AddressBean temp = addresses.get(i);
                // Ids are compared as strings, so the match does not depend on the id's numeric
                // type.
                if (String.valueOf(temp.getAddress_id()).equals(String.valueOf(current.getAddress_id()))) {
                    address = temp;
                    break;
                }
            }
        }

        if (address != null) {
            updateAddressView();
        }
    }

    public void onSubmitFailed(String errorMsg) {
        // Unlike showError, a failed submit keeps the screen open so the user can try again.
        hideProgress();
        showToast(errorMsg);
    }
}
