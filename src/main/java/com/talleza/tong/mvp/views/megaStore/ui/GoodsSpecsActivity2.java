/*
 * Shows a bottom sheet where the user picks one value per spec group, a payment asset and a
 * quantity, then either opens order preview directly or adds the item to the cart. initDataRx
 * reads the goods bean, spec groups and asset codes from the intent, restores checked values from
 * the saved spec_key and wires the adapters. Each spec toggle rebuilds the bean's spec_key in
 * refreshSelection; refreshSpecState then asks the GoodsPricePresenter for data, and the price
 * answer comes back through showInfo into onPriceLoaded, which merges stock totals into
 * specFilters and redraws the price. checkedIndexes runs parallel to specFilters and is what
 * onConfirm uses to assemble the final key, while cartGoods carries the selection back to the
 * caller in finish.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.SpecFilterAdapter;
import com.talleza.tong.adapter.SpecsTagAdapter;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.CartSpecsBean;
import com.talleza.tong.mvp.model.store.GoodsPriceBean;
import com.talleza.tong.mvp.model.store.PriceBean;
import com.talleza.tong.mvp.model.store.SpecFilterBean;
import com.talleza.tong.mvp.model.store.SpecValueBean;
import com.talleza.tong.mvp.presenter.stroes.impl.GoodsPricePresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.CartView;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.widget.TagFlowLayout;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.util.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品详情规格选择
 */
public class GoodsSpecsActivity2 extends CustomActivity implements View.OnClickListener, CartView {

    private RecyclerView specList;
    private TextView specsText;
    ImageView minusButton;
    private ImageView plusButton;
    EditText numEdit;
    private TextView priceText;
    private View confirmView;
    private View contentView;
    private TagFlowLayout flowLayout;
    private ImageView goodsImage;

    /**
     * Asset codes shown as tags; the position of the bean's select_asset in this list decides
     * which tag starts selected.
     */
    List<String> assetList;
    private SpecFilterAdapter specAdapter;
    /**
     * Spec groups shared with SpecFilterAdapter; showSpecs and mergeSpecTotals change its contents
     * in place rather than replacing the list.
     */
    private List<SpecFilterBean> specFilters;
    /**
     * Holds the current selection (spec_key, spec_key_name, select_asset, goods_num) and is
     * returned to the caller in finish.
     */
    CartGoodsBean cartGoods;

    /**
     * One slot per spec group holding the index of its checked value, or -1 when none is checked;
     * sized once from specFilters in initDataRx.
     */
    private int[] checkedIndexes;
    /**
     * Purchase cap read from the intent; 0 disables it in changeNum, otherwise only quantities
     * strictly below it are accepted.
     */
    private int limitNum;
    private String shareId;
    /**
     * Stays null until the first price response, so refreshPrice falls back to the bean's default
     * price until then.
     */
    private GoodsPriceBean goodsPrice;

    /**
     * On focus loss it fills an empty field and caps the value at 999; the weak reference keeps
     * the listener from holding the activity alive.
     */
    static class QuantityFocusListener implements View.OnFocusChangeListener {
        WeakReference<GoodsSpecsActivity2> reference;

        QuantityFocusListener(GoodsSpecsActivity2 activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            if (reference != null
                    && reference.get() != null
                    && !hasFocus) {
                GoodsSpecsActivity2 activity = reference.get();
                EditText editText = (EditText) v;
                String text = editText.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    long storeCount = activity.cartGoods.getStore_count();
                    // Exactly one unit or none in stock gives 0 here, since only a stock count
                    // above 1 yields a default of 1.
                    int buyNum = storeCount > 1 ? 1 : 0;
                    editText.setText(String.valueOf(buyNum));
                } else {
                    long buyNum = Long.parseLong(text);
                    if (buyNum > 999) {
                        editText.setText("999");
                    }
                }
            }
        }
    }

    /**
     * Warns once the text length reaches exactly 5 characters, for example "10000"; lengths of 6
     * or more do not trigger it again.
     */
    static class QuantityTextWatcher implements TextWatcher {

        WeakReference<GoodsSpecsActivity2> reference;

        QuantityTextWatcher(GoodsSpecsActivity2 activity){
            reference = new WeakReference<>(activity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.length() == 5) {
                GoodsSpecsActivity2 activity = reference.get();
                if (activity != null) {
                    activity.showToast("数量超过范围");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Builds "code price" text and shrinks the code plus the space after it to 11dp; for "ABC
     * 9.90" the span covers indexes 0 to 4, which is "ABC ". An empty code or price shows an error
     * toast instead.
     */
    private void showPrice(String asset_code, String priceStr) {
        if (!TextUtils.isEmpty(asset_code)
                && !TextUtils.isEmpty(priceStr)) {
            String priceFloat = asset_code + " " + priceStr;
            SpannableString priceShow = new SpannableString(priceFloat);
            int fontSize = DensityUtil.dip2px(this, 11);
            priceShow.setSpan(new AbsoluteSizeSpan(fontSize), 0,
                    asset_code.length() + 1,//不包括End
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            priceText.setText(priceShow);
        } else {
            showToast("查询价格出错");
        }
    }

    /**
     * Copies fresh spec_total values into the existing value beans, matching groups by title and
     * values by item id, so check states already held in specFilters survive the update. A null or
     * empty response returns before any redraw.
     */
    private void mergeSpecTotals(List<SpecFilterBean> data) {

        if (data == null || data.size() == 0) {
            return;
        }
        for (SpecFilterBean oldFilter : specFilters) {

            for (SpecFilterBean filter : data) {

                if (oldFilter.getSpec_title().equals(filter.getSpec_title())) {

                    List<SpecValueBean> oricList = oldFilter.getSpec_value();
                    List<SpecValueBean> newList = filter.getSpec_value();

                    for (SpecValueBean oldB : oricList) {
                        for (SpecValueBean newB : newList) {
                            if (oldB.getItem_id() == newB.getItem_id()) {
                                oldB.setSpec_total(newB.getSpec_total());
                                break;
                            }
                        }
                    }
                }
            }
        }
        specAdapter.notifyDataSetChanged();

        // If a checked value is no longer selectable, refreshSelection unchecks it, so the spec
        // key changed and a new request is needed.
        boolean isModifySelect = refreshSelection();
        if (isModifySelect) {
            refreshSpecState();
        }
    }

    /**
     * Shows the default price carried by the bean; when the bean or its price is missing, the
     * price text is left as it was.
     */
    private void showGoodsPrice() {
        if (cartGoods != null) {
            PriceBean price = cartGoods.getGoods_price();
            if (price != null) {
                showPrice(price.getUnit(), price.getPrice());
            }
        }
    }

    /**
     * Acts like a radio group that can be cleared: if group 0 has A checked and B is tapped, A is
     * unchecked and checkedIndexes[0] becomes 1; tapping B again sets it to -1. The selection text
     * and price request refresh even when type is out of range.
     */
    final void toggleSpec(int type, int position) {

        if (specFilters != null && type < specFilters.size()) {

            List<SpecValueBean> crtSpecValue = specFilters.get(type).getSpec_value();

            for (int i = 0; i < crtSpecValue.size(); i++) {
                SpecValueBean svb = crtSpecValue.get(i);
                if (i == position) {
                    svb.setCheckStatus(!svb.isCheckStatus());
                    checkedIndexes[type] = svb.isCheckStatus() ? position : -1;
                } else {
                    svb.setCheckStatus(false);
                }
            }
            specAdapter.notifyDataSetChanged();
        }

        refreshSelection();
        refreshSpecState();
    }

    /**
     * 刷新价格显示
     */
    final void refreshPrice() {

        // Skipped while the activity is closing, because a late price response can still arrive.
        if (!isFinishing()) {

            String assetType = cartGoods.getSelect_asset();
            if (!TextUtils.isEmpty(assetType)) {
                // Once prices are loaded, the price for the chosen asset comes from asset_json
                // keyed by asset code; before that, the bean's default price is shown under the
                // chosen asset's label.
                String price = goodsPrice != null
                        ? goodsPrice.getAsset_json().get(assetType)
                        : cartGoods.getGoods_price().getPrice();
                showPrice(assetType, price);
            } else {
                showGoodsPrice();
            }
        }
    }

    /**
     * 刷新规格显示
     */
    final boolean refreshSelection() {

        StringBuilder specAttr = new StringBuilder();
        specAttr.append("已选");
        StringBuilder specKey = new StringBuilder();

        ArrayList<String> specKeyName = new ArrayList<>();
        boolean isModifySelect = false;

        for (int i = 0; i < specFilters.size(); i++) {
            SpecFilterBean specBeanA = specFilters.get(i);

            List<SpecValueBean> specValueList = specBeanA.getSpec_value();

            for (SpecValueBean doubleBB : specValueList) {

                // Clearing both the check and the slot in checkedIndexes keeps onConfirm from
                // submitting a value that is no longer available.
                if (!doubleBB.isCanSelect() && doubleBB.isCheckStatus()) {
                    // 已不可选的规格取消勾选
                    checkedIndexes[i] = -1;
                    doubleBB.setCheckStatus(false);
                    isModifySelect = true;
                } else if (doubleBB.isCheckStatus()) {
                    specAttr.append(" ");
                    specAttr.append(" \"").append(doubleBB.getItem()).append("\"");

                    specKey.append(doubleBB.getItem_id()).append("_");
                    specKeyName.add(doubleBB.getItem());
                }
            }
        }
        cartGoods.setSpec_key(specKey.toString());
        cartGoods.setSpec_key_name(specKeyName);

        String asset = cartGoods.getSelect_asset();
        if (!TextUtils.isEmpty(asset)) {
            specAttr.append(" ");
            specAttr.append("\"").append(asset).append("\"");
        }
        specsText.setText(specAttr);
        return isModifySelect;
    }

    /**
     * With no checked value but some spec groups present, the spec list is reloaded; otherwise
     * confirm stays disabled until onPriceLoaded re-enables it after the price request for this
     * key.
     */
    public void refreshSpecState() {

        String spec_key = cartGoods.getSpec_key();
        if (TextUtils.isEmpty(spec_key) && specFilters != null && specFilters.size() != 0) {
            ((GoodsPricePresenter) mPresenter).loadCartSpecs();
        } else {
            confirmView.setEnabled(false);
            ((GoodsPricePresenter) mPresenter).setSpecId(spec_key);
            refreshData();
        }
    }

    /**
     * Reads the current quantity, using goods_num when the field is empty, applies the step, and
     * accepts the result only within 1 to store_count and below limitNum. For example, with
     * limitNum 3 and quantity 2, plus gives 3, which is rejected, so the highest accepted value is
     * 2.
     */
    public void changeNum(int amount) {
        String numStr = numEdit.getText().toString();
        long num;
        if (TextUtils.isEmpty(numStr)) {
            num = cartGoods.getGoods_num();
        } else {
            num = Long.parseLong(numStr);
        }

        // Once the value reaches 999, plus no longer changes it; minus still lowers it.
        if (num < 999 || amount < 0) {
            num += amount;
        }

        if (num < 1
                || num > cartGoods.getStore_count()) {
            showToast("数量超过范围");
        } else {
            // 最多购买限制开关
            if (limitNum == 0
                    || num < limitNum) {
                numEdit.setText(String.valueOf(num));
            } else {
                showToast("数量超过范围~~~~~");
            }
        }
    }

    int defaultNum = 1;

    //******************************cartView********************************

    @Override
    public void updateCount(int cartId, int buyNow) {

        hideProgress();

        if (buyNow == 1) {
            Intent intent = new Intent();
            intent.setClass(this, PreviewOrderActivity.class);
            intent.putExtra("cart_ids", String.valueOf(cartId));
            startActivity(intent);
        } else {
            showToast("加入购物车成功");
        }
        finish();
    }

    /**
     * Refills the same list object the adapter was built with, so notifyDataSetChanged shows the
     * new groups.
     */
    @Override
    public void showSpecs(CartSpecsBean cartSpecsBean) {
        if (specFilters != null) {
            specFilters.clear();
            specFilters.addAll(cartSpecsBean.getSpec_filter());
            specAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-enables the confirm button that refreshSpecState disabled, then merges stock totals
     * before redrawing the price so the check states used for the label are current.
     */
    protected void onPriceLoaded(GoodsPriceBean goodsPriceBean) {

        hideProgress();

        goodsPrice = goodsPriceBean;
        confirmView.setEnabled(true);
        mergeSpecTotals(goodsPriceBean.getSpec_filter());
        refreshPrice();
    }

    @Override
    public void onFailure(Throwable throwable) {

        hideProgress();
        showToast(throwable.getMessage());
    }

    //******************************cartView********************************

    @Override
    public void finish() {

        Intent intent = new Intent();
        intent.putExtra("CartGoodsBean", cartGoods);
        setResult(RESULT_OK, intent);
        super.finish();
        overridePendingTransition(R.anim.default_anim, R.anim.pop_win_hidden_anim);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_spces;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new GoodsPricePresenter(this);
    }

    @Override
    protected void initDataRx() {

        // Pins the window to the bottom with a full-size layout so the activity looks like a
        // slide-up panel.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            //设置动画
            window.setWindowAnimations(R.style.popupWindowAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT; //高度可设置为内容的高度
            window.setAttributes(lp);
        }

        // When the extra is absent, 1230 is used as the cap.
        limitNum = getIntent().getIntExtra("limit_num", 1230);
        shareId = getIntent().getStringExtra("share_id");

        cartGoods = (CartGoodsBean) getIntent().getSerializableExtra("CartGoodsBean");
        specFilters = (List<SpecFilterBean>) getIntent().getSerializableExtra("SpecFilterList");
        assetList = (List<String>) getIntent().getSerializableExtra("AssetList");

        // 初始化数据, 个数和specFlter相同
        checkedIndexes = new int[specFilters.size()];
        for (int i = 0; i < checkedIndexes.length; i++) {
            checkedIndexes[i] = -1;
        }

        // 设置商品id并显示默认价格
        ((GoodsPricePresenter) mPresenter).setGoodsId(cartGoods.getGoods_id());
        // The presenter needs the goods id before refreshSpecState runs further down.
        showGoodsPrice();
        ImageLoader.with(this).load(cartGoods.getOriginal_img()).into(goodsImage);

        //初始化StringBuilder属性
        List<String> temp = cartGoods.getSpec_key_name();
        StringBuilder specAttr = new StringBuilder();
        specAttr.append("已选");
        if (temp != null
                && temp.size() != 0) {
            for (String tempStr : temp) {
                specAttr.append(" ");
                specAttr.append("\"").append(tempStr).append("\"");
            }
        }

        String asset = cartGoods.getSelect_asset();
        if (!TextUtils.isEmpty(asset)) {
            specAttr.append(" ");
            specAttr.append("\"").append(asset).append("\"");
        }
        specsText.setText(specAttr);

        //拥有规格Key，说明有勾选值。
        String grandSpecs = cartGoods.getSpec_key();
        if (!TextUtils.isEmpty(grandSpecs)) {
            // String.split drops trailing empty strings, so "12_34_" becomes ["12", "34"].
            List<String> grandSpecIds = Arrays.asList(grandSpecs.split("_"));
            //初始化选择。
            for (int i = 0; i < specFilters.size(); i++) {
                List<SpecValueBean> crtValue = specFilters.get(i).getSpec_value();
                for (int j = 0; j < crtValue.size(); j++) {
                    SpecValueBean allB = crtValue.get(j);
                    // Values whose item id is one of the ids in the saved spec_key are checked, and
                    // their index is recorded. A later match in the same group overwrites an earlier
                    // one.
                    allB.setCheckStatus(grandSpecIds.contains(String.valueOf(allB.getItem_id())));
                    if (allB.isCheckStatus()) {
                        checkedIndexes[i] = j;
                    }
                }
            }
        }

        // 已有规格选择或没有规格时直接刷新
        if (!TextUtils.isEmpty(grandSpecs)
                || specFilters == null
                || specFilters.size() == 0) {
            // Without a saved key, no request is made until the user checks a value in a group.
            refreshSpecState();
        }

        // asset
        SpecsTagAdapter tagAdapter = new SpecsTagAdapter(assetList, this, new SpecSelectListener(this));
        flowLayout.setAdapter(tagAdapter);
        // Preselects the tag matching the saved asset; an asset missing from the list leaves every
        // tag unselected.
        int position = assetList.indexOf(cartGoods.getSelect_asset());
        if (position != -1) {
            tagAdapter.setSelectedPositions(new int[]{position});
        }

        // Allows only one asset tag at a time.
        flowLayout.setMaxSelectCount(1);

        // 初始化规格列表
        specAdapter = new SpecFilterAdapter(specFilters, this, new SpecCallback(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        specList.setLayoutManager(linearLayoutManager);
        specList.setAdapter(specAdapter);

        // 初始化数量编辑控件
        numEdit.setOnFocusChangeListener(new QuantityFocusListener(this));
        numEdit.addTextChangedListener(new QuantityTextWatcher(this));
        numEdit.setText(String.valueOf(cartGoods.getGoods_num()));
        // Typing, focus and selection are switched off, so the quantity normally changes only
        // through changeNum.
        numEdit.setLongClickable(false);
        numEdit.setClickable(false);
        numEdit.setFocusable(false);
        numEdit.setFocusableInTouchMode(false);
        numEdit.setTextIsSelectable(false);
    }

    @Override
    protected void initViewRx() {

        // Binds the views that initDataRx and the other methods use, so it must run before
        // initDataRx touches them.
        specList = findViewById(R.id.rv_item);
        specsText = findViewById(R.id.tv_specs);
        priceText = findViewById(R.id.tv_price);
        confirmView = findViewById(R.id.tv_confirm);
        goodsImage = findViewById(R.id.ev_view);
        minusButton = findViewById(R.id.iv_minus);
        plusButton = findViewById(R.id.iv_plus);
        numEdit = findViewById(R.id.et_num);
        contentView = findViewById(R.id.ll_content);
        flowLayout = findViewById(R.id.flowlayout);
    }

    @Override
    public void onClick(View v) {
        // Minus and plus step the quantity by one; both the add-to-cart and confirm buttons go
        // through onConfirm, which tells them apart by view id.
        switch (v.getId()) {
            case R.id.iv_minus:
                changeNum(-1);
                break;
            case R.id.iv_plus:
                changeNum(1);
                break;
            case R.id.tv_add_cart:
            case R.id.tv_confirm:
                onConfirm(v);
                break;
            default:
                break;
        }
    }

    /**
     * Requires every spec group and an asset to be chosen, then builds the spec key and either
     * opens order preview or asks the presenter to add to the cart.
     */
    public void onConfirm(View view) {

        StringBuilder specKeyBuf = new StringBuilder();
        boolean allSelected = true;
        //确定的时候才组装数据
        for (int i = 0; i < checkedIndexes.length; i++) {
            int specValueIndex = checkedIndexes[i];
            // Stops at the first group with nothing checked and names that group's title in the
            // hint.
            if (specValueIndex == -1) {
                showToast(getString(R.string.store_buy_hint_1, specFilters.get(i).getSpec_title()));
                allSelected = false;
                break;
            } else {
                specKeyBuf.append(specFilters.get(i).getSpec_value().get(specValueIndex).getItem_id());
                specKeyBuf.append("_");
            }
        }
        // Removes the trailing "_", so ids 12 and 34 give "12_34", unlike the key refreshSelection
        // builds; with no spec groups the buffer is empty and nothing is removed.
        if (!TextUtils.isEmpty(specKeyBuf)) {
            specKeyBuf.delete(specKeyBuf.length() - 1, specKeyBuf.length());
        }
        if (allSelected) {

            String assetSelect = cartGoods.getSelect_asset();
            if (TextUtils.isEmpty(assetSelect)) {
                showToast(getString(R.string.store_buy_hint_1, getString(R.string.store_detail_support)));
                return;
            }
            cartGoods.setSpec_key(specKeyBuf.toString());
            // An empty quantity field is treated as 1.
            long quantity = Long.parseLong(TextUtils.isEmpty(numEdit.getText().toString())
                    ? "1" : numEdit.getText().toString());
            // The confirm button goes straight to order preview with buyNow 1. Add-to-cart goes
            // through the presenter with buyNow 0, and the result comes back in updateCount.
            if (view.getId() == R.id.tv_confirm) {

                Intent intent = new Intent();
                intent.setClass(this, PreviewOrderActivity.class);
                intent.putExtra("goodsNum", quantity);
                intent.putExtra("spec_key", specKeyBuf.toString());
                intent.putExtra("asset_code", cartGoods.getSelect_asset());
                intent.putExtra("goods_id", cartGoods.getGoods_id());
                intent.putExtra("share_id", shareId);
                intent.putExtra("buyNow", 1);
                startActivity(intent);
            } else {
                showProgress("");
                ((GoodsPricePresenter) mPresenter).addToCart(quantity, specKeyBuf.toString(), cartGoods.getSelect_asset(), shareId, 0);
            }
        }
    }

    @Override
    protected void showError(Throwable e) {
        // Any presenter error closes the sheet after the message is shown.
        showToast(e.getMessage());
        finish();
    }

    @Override
    protected void showInfo(Object o) {
        // The presenter's success result here is the price response for the current spec key.
        onPriceLoaded((GoodsPriceBean) o);
    }
}
