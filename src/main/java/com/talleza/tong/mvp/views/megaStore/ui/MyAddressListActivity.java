/*
 * Shows the user's shipping addresses in a list. When opened with the showDefault extra, it also
 * shows a header card for one chosen address. fetchData reads the intent extras, registers for
 * OperaController events and starts the presenter load. Results arrive in onDataLoaded, which
 * fills addressList, the list handed to AddressAdapter2, and refreshes the header. The adapter
 * calls back through onEdit, onSelect and onDelete, while onClick drives an edit mode in which
 * items are ticked and their ids are sent to the presenter as one joined string; onDone and event
 * 4001 reload the list.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.AddressActionListener;
import com.talleza.tong.adapter.AddressAdapter2;
import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.tong.mvp.model.store.AddressItemBean;
import com.talleza.tong.mvp.presenter.stroes.impl.AddressPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.megaStore.BaseErrorView;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListActivity;
import com.talleza.tong.util.OperaController;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示地址列表
 */

public class MyAddressListActivity extends ListActivity<List<AddressBean>> implements View.OnClickListener, AddressActionListener, BaseErrorView, OperaController.OperaListener {
    private View addressLayout;
    private TextView receiverNameView;
    private TextView receiverTelView;
    private TextView addressView;
    private TextView defaultView;
    private ImageView editView;
    private ImageView allCheckView;
    private View editLayout;
    /**
     * Cleared, appended to and re-flagged in place; each change is followed by
     * notifyDataSetChanged on loadMoreAdapter.
     */
    private ArrayList<AddressBean> addressList;
    private View addView;
    /**
     * Address shown in the header card; it starts from the "AddressBean" extra and is swapped for
     * the matching list entry in refreshSelectedAddress.
     */
    AddressBean selectedAddress;
    /**
     * From the "showDefault" extra; when true the header card is shown and the right-hand edit
     * button starts invisible.
     */
    private boolean showDefault;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void setupViews() {
        addressLayout = findViewById(R.id.ll_address);
        receiverNameView = findViewById(R.id.tv_receiver_name);
        receiverTelView = findViewById(R.id.tv_receiver_tel);
        addressView = findViewById(R.id.tv_address);
        defaultView = findViewById(R.id.tv_default);
        editView = findViewById(R.id.iv_edit);
        addView = findViewById(R.id.iv_add);
        editLayout = findViewById(R.id.ll_edit);
        allCheckView = findViewById(R.id.iv_all_check);
        // Tag 0 means not all selected and 1 means all selected; onClick casts this tag to int, so
        // it has to be set before any click arrives.
        allCheckView.setTag(0);
    }

    @Override
    protected void fetchData() {
        // The extras are read before the first load so that onDataLoaded already knows whether to
        // show the header card.
        showDefault = getIntent().getBooleanExtra("showDefault", false);
        selectedAddress = (AddressBean) getIntent().getSerializableExtra("AddressBean");
        // Lets onReceiveData reload on event 4001; the registration is undone in onDestroy.
        OperaController.getInstance().registerOperaListener(this);
        reload();
        addressList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        loadMoreAdapter = createAdapter();
        recyclerView.setAdapter(loadMoreAdapter);
        // Pull-to-refresh and load-more are both turned off, so new data comes from reload calls
        // such as those in onDone and onReceiveData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        rightTextView.setVisibility(showDefault ? View.INVISIBLE : View.VISIBLE);

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new AddressAdapter2(addressList, this, false);
    }

    @Override
    protected PagedPresenter<List<AddressBean>> createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void showError(Throwable e) {
        finishLoading();
        showToast(e.getMessage());
    }

    @Override
    protected void onDataLoaded(List<AddressBean> data, int total) {
        // On a null or empty result, every action view is hidden, any old items are dropped and
        // the empty hint becomes a tappable prompt.
        if (data == null || data.size() == 0) {
            addView.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
            rightTextView.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
            if (addressList != null) {
                addressList.clear();
                loadMoreAdapter.notifyDataSetChanged();
            }
            showEmptyMessage("");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("没有收货地址，赶快去添加");
            int titleNormalColor = getResources().getColor(R.color.store_theme_color);
            // Both span ends are computed from the hint's length, so the link and colour always
            // cover its last three characters; tapping only that trailing part fires
            // AddressLinkSpan.
            spannableStringBuilder.setSpan(new AddressLinkSpan(this), "没有收货地址，赶快去添加".length() - 3, "没有收货地址，赶快去添加".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(titleNormalColor), "没有收货地址，赶快去添加".length() - 3, "没有收货地址，赶快去添加".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            emptyHint.setText(spannableStringBuilder);
            // Without LinkMovementMethod the clickable span would not receive taps.
            emptyHint.setMovementMethod(LinkMovementMethod.getInstance());
            return;
        }
        // A total of 1 replaces the current items; any other total appends to them.
        if (total == 1) {
            addressList.clear();
        }
        // pageIndex advances only when a non-empty page arrived.
        pageIndex++;

        addressList.addAll(data);
        loadMoreAdapter.notifyDataSetChanged();
        // In showDefault mode the header is refreshed from the new list; otherwise the edit button
        // is shown again in case an earlier empty result hid it.
        if (showDefault) {
            addressLayout.setVisibility(View.VISIBLE);
            refreshSelectedAddress();
        } else {
            rightTextView.setVisibility(View.VISIBLE);
        }
        addView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEdit(AddressBean address) {
        Intent intent = new Intent();
        intent.putExtra("AddressBean", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSelect(AddressBean address) {
        startEditActivity(address);
    }

    @Override
    public void onDelete(AddressBean address) {
        if (address.isSelect()) {
            boolean isSelectAll = true;
            setAllChecked(isSelectAll);
            for (int i = 0; i < addressList.size(); i++) {
                if (!addressList.get(i).isSelect()) {
                    isSelectAll = false;
                    break;
                }
            }
            if (!isSelectAll) {
                setAllChecked(false);
            }
        } else {
            setAllChecked(false);
        }
    }

    /**
     * Opens MyAddressEditActivity with the address (null for a new one) and passes the current
     * showDefault flag along.
     */
    public void startEditActivity(AddressBean address) {
        Intent intent = new Intent();
        intent.setClass(this, MyAddressEditActivity.class);
        intent.putExtra("AddressBean", address);
        intent.putExtra("showDefault", showDefault);
        startActivity(intent);
    }

    @Override
    public void onDone() {
        finishLoading();
        exitEditMode();
        reload();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
            case R.id.tv_go_add:
                // A null address makes the edit screen create a new address.
                startEditActivity(null);
                break;
            case R.id.tv_del:
                // Joins the ids of ticked addresses, each followed by "_"; for example, ids 3 and
                // 7 give "3_7_". With nothing ticked, the string stays empty and only a toast is
                // shown.
                StringBuilder stringBuilder = new StringBuilder();
                for (AddressBean address : addressList) {
                    if (address.isSelect()) {
                        stringBuilder.append(address.getAddress_id());
                        stringBuilder.append("_");
                    }
                }
                if (TextUtils.isEmpty(stringBuilder.toString())) {
                    showToast("请选择要删除的地址");
                } else {
                    showProgress("");
                    ((AddressPresenter) presenter).selectAddress(stringBuilder.toString());
                }
                break;
            case R.id.tv_right:
                // The button's current label picks the branch: the edit label enters select mode,
                // and any other label leaves it.
                String currentAction = rightTextView.getText().toString();
                // Nothing happens while the list is empty.
                if (addressList != null && addressList.size() > 0) {
                    if (getString(R.string.store_person_edit).equals(currentAction)) {
                        rightTextView.setText(getString(R.string.complete));
                        rightTextView.setTextColor(getResources().getColor(R.color.store_theme_color));
                        ((AddressAdapter2) loadMoreAdapter).setSelectMode(true);
                        allCheckView.setImageResource(R.mipmap.ic_address_un_select);
                        editLayout.setVisibility(View.VISIBLE);
                        addView.setVisibility(View.GONE);
                        // Both entering and leaving edit mode clear every tick, so ticks from an
                        // earlier session are not carried over.
                        selectAll(false);

                    } else {
                        exitEditMode();
                        addView.setVisibility(View.VISIBLE);
                        selectAll(false);
                    }
                    loadMoreAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_all_check:
                // Tag 0 selects every item and turns the icon on; tag 1 clears every item and
                // turns it off.
                int mark = (int) allCheckView.getTag();
                if (mark == 0) {
                    selectAll(true);
                    setAllChecked(true);
                } else {
                    setAllChecked(false);
                    selectAll(false);
                }
                loadMoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the tag read in onClick together with the icon, so the two stay consistent.
     */
    public void setAllChecked(boolean isCheck) {
        if (isCheck) {
            allCheckView.setTag(1);
            allCheckView.setImageResource(R.mipmap.ic_address_select);
        } else {
            allCheckView.setTag(0);
            allCheckView.setImageResource(R.mipmap.ic_address_un_select);
        }
    }

    /**
     * Changes only the model flags; callers call notifyDataSetChanged afterwards.
     */
    public void selectAll(boolean isSelect) {
        for (int i = 0; i < addressList.size(); i++) {
            addressList.get(i).setSelect(isSelect);
        }
    }

    /**
     * Leaves addView alone; the tv_right branch shows it itself, and onDataLoaded makes it visible
     * whenever items exist.
     */
    public void exitEditMode() {
        rightTextView.setText(getString(R.string.store_person_edit));
        editLayout.setVisibility(View.GONE);
        rightTextView.setTextColor(getResources().getColor(R.color.color_store_menu));
        ((AddressAdapter2) loadMoreAdapter).setSelectMode(false);
    }

    //展示选择地址的方法
    private void refreshSelectedAddress() {
        // With no address passed in, the first list entry becomes the starting choice.
        if (selectedAddress == null) {
            selectedAddress = addressList.get(0);
            if (selectedAddress != null) {
                selectedAddress.getIs_default();
            }

        }
        // Swaps selectedAddress for the list entry with the same address_id, so the header shows
        // freshly loaded fields. The is_default branch applies only when selectedAddress is still
        // null here, for example when the first entry was null.
        for (AddressBean addressBean : addressList) {
            if (selectedAddress == null) {
                if (addressBean.getIs_default() == 1) { //判断1为默认地址
                    selectedAddress = addressBean;
                    break;
                }
            } else {
                if (addressBean.getAddress_id() == selectedAddress.getAddress_id()) {
                    selectedAddress = addressBean;
                    break;
                }
            }
        }
        // If no address could be chosen, the header is hidden.
        if (selectedAddress == null) {
            addressLayout.setVisibility(View.GONE);
            return;
        }
        receiverNameView.setText(selectedAddress.getConsignee());
        receiverTelView.setText(selectedAddress.getMobile());
        AddressItemBean province = selectedAddress.getProvince();
        AddressItemBean city = selectedAddress.getCity();
        AddressItemBean area = selectedAddress.getDistrict();
        AddressItemBean street = selectedAddress.getTwon();
        // Region names are joined in province, city, district, town order, each followed by a
        // space, with null levels skipped, and then the detail address is added. For example,
        // province P, no city and district D give "P D " followed by the detail.
        StringBuilder builder = new StringBuilder();
        if (province != null) {
            builder.append(province.getName()).append(" ");
        }
        if (city != null) {
            builder.append(city.getName()).append(" ");
        }
        if (area != null) {
            builder.append(area.getName()).append(" ");
        }
        if (street != null) {
            builder.append(street.getName()).append(" ");
        }
        builder.append(selectedAddress.getAddress());
        addressView.setText(builder.toString());
        defaultView.setVisibility(selectedAddress.getIs_default() == 1 ? View.VISIBLE : View.GONE); //判断1为默认地址
        editView.setVisibility(View.GONE);
        editView.setOnClickListener(new AddressListClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OperaController.getInstance().unRegisterOperaListener(this);
    }

    @Override
    public void onReceiveData(int code, Object object) {
        switch (code) {
            case 4001:
                reload();
                break;
        }
    }
}
