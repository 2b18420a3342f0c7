/*
 * Shows a bottom-anchored sheet where the spec values and payment asset of one cart item are
 * chosen, then either adds the item to the cart through the presenter or returns the edited bean
 * to the caller. initDataRx reads the launch extras, shows the stored price and selection, and
 * calls refreshData; specs passed to showInfo go to loadSpecs, which restores checks from the
 * bean's spec_key. Each selection change rebuilds spec_key and calls requestSpecs, which asks the
 * presenter for a price. showGoodsPrice then merges stock totals and may request again if a
 * checked value became unselectable. The confirm button is disabled while a request is pending and
 * re-enabled by the responses.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talleza.tong.R;
import com.talleza.tong.adapter.SpecFilterAdapter;
import com.talleza.tong.adapter.SpecsTagAdapter;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.CartSpecsBean;
import com.talleza.tong.mvp.model.store.GoodsPriceBean;
import com.talleza.tong.mvp.model.store.PriceBean;
import com.talleza.tong.mvp.model.store.SpecFilterBean;
import com.talleza.tong.mvp.model.store.SpecValueBean;
import com.talleza.tong.mvp.presenter.stroes.impl.CartSpecsPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.GoodsPriceView;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.widget.TagFlowLayout;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//购物车选择规格
public class CartSpecsActivity extends CustomActivity implements GoodsPriceView {
    private RecyclerView recyclerView;
    private TextView specsText;
    private TextView priceText;
    private TextView confirmButton;
    private ImageView goodsImage;
    private TagFlowLayout tagFlowLayout;

    /**
     * Cart item being edited; its spec_key, spec_key_name and select_asset are rewritten in place,
     * and the same bean is put in the result intent.
     */
    CartGoodsBean goodsBean;
    /**
     * fatherPosition and position are read from the launch intent and echoed unchanged in the
     * result, so the caller can find the item again.
     */
    private int fatherPosition;
    private int position;

    /**
     * One slot per spec filter holding the index of the checked value, or -1 when none; stays null
     * until the first loadSpecs, and onConfirm treats null as "nothing loaded".
     */
    private int[] selectedIndexes;

    private String goodsId;

    /**
     * True only until the first spec response has been applied; later responses replace the
     * filters without touching selections or asset tags.
     */
    private boolean firstLoad;

    /**
     * Null until the first price response; until then updatePrice falls back to the bean's own
     * goods price.
     */
    private GoodsPriceBean goodsPrice;

    private SpecFilterAdapter specAdapter;

    /**
     * Shared with specAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<SpecFilterBean> specFilters;
    /**
     * Asset units shown as single-select tags in tagFlowLayout.
     */
    List<String> assetJsonList;


    /**
     * When true, confirm returns the bean to the caller; when false it adds to the cart through
     * the presenter.
     */
    private boolean isChange;

    /**
     * Defaults to 1 when the extra is absent.
     */
    private long goodsNum;
    private int cartId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cart_spces;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new CartSpecsPresenter(this);
    }


    @Override
    protected void initDataRx() {
        // Stretches the window to full width and height and anchors it to the bottom with a popup
        // animation.
        Window win = this.getWindow();
        if (null != win) {
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.popupWindowAnim);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(lp);
        }
        goodsBean = (CartGoodsBean) getIntent().getSerializableExtra("CartGoodsBean");
        fatherPosition = getIntent().getIntExtra("fatherPosition", 0);
        position = getIntent().getIntExtra("position", 0);
        goodsId = getIntent().getStringExtra("goods_id");
        cartId = getIntent().getIntExtra("cartId", 0);
        goodsNum = getIntent().getLongExtra("goodsNum", 1);
        isChange = getIntent().getBooleanExtra("isChange", false);
        ((CartSpecsPresenter) mPresenter).setToken(goodsId);
        showGoodsPrice();
        ImageLoader.with(this)
                .load(goodsBean.getOriginal_img())
                .into(goodsImage);
        List<String> list = goodsBean.getSpec_key_name();
        // The selected asset starts as the goods price unit, so the text and price show it before
        // any tag is tapped.
        goodsBean.setSelect_asset(goodsBean.getGoods_price().getUnit());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("已选");
        // Builds the summary as 已选 followed by each quoted spec name, e.g. "已选 "Red" "XL"", with
        // the asset appended last.
        if (list != null && list.size() != 0) {
            for (String specName : list) {
                stringBuilder.append(" ");
                stringBuilder.append("\"");
                stringBuilder.append(specName);
                stringBuilder.append("\"");
            }
        }

        if (!TextUtils.isEmpty(goodsBean.getSelect_asset())) {
            stringBuilder.append(" ");
            stringBuilder.append("\"");
            stringBuilder.append(goodsBean.getSelect_asset());
            stringBuilder.append("\"");
        }
        specsText.setText(stringBuilder);


        specFilters = new ArrayList<>();
        assetJsonList = new ArrayList<>();
        specAdapter = new SpecFilterAdapter(specFilters, this,
                new CartSpecsUpdateListener(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(specAdapter);
        // Stays disabled until loadSpecs has filled the filters.
        confirmButton.setEnabled(false);
        // Set before refreshData so the next loadSpecs does the full first-time setup.
        firstLoad = true;
        refreshData();
    }

    protected void loadSpecs(CartSpecsBean bean) {
        if (bean != null) {
            if (firstLoad) {
                firstLoad = false;
                if (specFilters != null) {
                    specFilters.clear();
                    specFilters.addAll(bean.getSpec_filter());
                }
                if (assetJsonList != null) {
                    assetJsonList.clear();
                    assetJsonList.addAll(bean.getAsset_json_lists());
                }
                // Every filter starts unselected (-1) before the saved spec_key is matched.
                selectedIndexes = new int[specFilters.size()];
                for (int i = 0; i < selectedIndexes.length; i++) {
                    selectedIndexes[i] = -1;
                }
                // With spec_key "3_7_", the wrapped text is "_3_7__": it contains "_7_" but not
                // "_17_", so id 17 stays unchecked although "7" is inside "17".
                String specKey = goodsBean.getSpec_key();
                if (!TextUtils.isEmpty(specKey)) {
                    for (int i = 0; i < specFilters.size(); i++) {
                        List<SpecValueBean> list = specFilters.get(i).getSpec_value();
                        for (int j = 0; j < list.size(); j++) {
                            SpecValueBean valueBean = list.get(j);
                            // A value is marked checked when its item id appears as a whole
                            // "_"-separated part of the spec_key text. The last checked value in a
                            // filter wins its slot in selectedIndexes.
                            valueBean.setCheckStatus(("_" + specKey + "_").contains("_" + valueBean.getItem_id() + "_"));
                            if (valueBean.isCheckStatus()) {
                                selectedIndexes[i] = j;
                            }
                        }
                    }
                    // A restored selection is priced right away; with an empty spec_key no price
                    // request is made here.
                    requestSpecs();
                }
                specAdapter.notifyDataSetChanged();

                SpecsTagAdapter tagAdapter = new SpecsTagAdapter(assetJsonList, this, isChange, goodsBean.getSelect_asset(),
                        new CartSpecsSelectListener(this));
                tagFlowLayout.setAdapter(tagAdapter);
                // Preselects the saved asset tag when it is in the loaded list; -1 leaves every
                // tag unselected.
                int selectedPosition = assetJsonList.indexOf(goodsBean.getSelect_asset());
                if (selectedPosition != -1) {
                    tagAdapter.setSelectedPositions(new int[]{selectedPosition});
                }


                tagFlowLayout.setMaxSelectCount(1);
            } else {
                // Later responses only swap the filter list; selectedIndexes and the asset tags
                // are left as they are.
                if (specFilters != null) {
                    specFilters.clear();
                    specFilters.addAll(bean.getSpec_filter());
                    specAdapter.notifyDataSetChanged();
                }
            }
            confirmButton.setEnabled(true);
        }

    }

    @Override
    protected void showInfo(Object cartSpecsBean) {
        loadSpecs((CartSpecsBean) cartSpecsBean);
    }

    @Override
    protected void showError(Throwable e) {
        // Any load error closes the sheet after showing the message.
        showToast(e.getMessage());
        finish();
    }

    /**
     * Shows unit and price at 11dp for the unit; for unit "CNY" and price "9.90" the text is "CNY
     * 9.90" and the span covers indexes 0 to 4, the unit and its space. Nothing changes when
     * either part is empty.
     */
    private void showPrice(String unit, String price) {
        if (TextUtils.isEmpty(unit) || TextUtils.isEmpty(price)) return;
        StringBuilder builder = new StringBuilder();
        builder.append(unit);
        builder.append(" ");
        builder.append(price);
        SpannableString ss = new SpannableString(builder.toString());
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityUtil.dip2px(this, 11));
        ss.setSpan(span, 0, unit.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceText.setText(ss);
    }

    @Override
    public void showError4(Throwable e) {
        hideProgress();
        showToast(e.getMessage());
        // Confirm stays disabled until a later response re-enables it.
        confirmButton.setEnabled(false);
    }

    @Override
    public void showGoodsPrice(GoodsPriceBean goodsPriceBean) {
        hideProgress();
        goodsPrice = goodsPriceBean;
        confirmButton.setEnabled(true);
        // Stock totals are merged before the price is redrawn, because the merge may clear checks
        // and start another request.
        mergeSpecTotals(goodsPrice.getSpec_filter());
        updatePrice();
    }

    @Override
    public void showCartGoods(CartGoodsBean goodsBean) {
        // The add-to-cart response is returned to the caller the same way as an in-place change.
        returnResult(goodsBean);
    }

    @Override
    public void showPriceError(Throwable throwable) {
        confirmButton.setEnabled(false);
        showToast(throwable.getMessage());
    }

    final void updatePrice() {
        // Skips drawing once the activity is finishing.
        if (isFinishing()) return;
        String unit = goodsBean.getSelect_asset();
        if (!TextUtils.isEmpty(unit)) {
            // Looks the price up by asset unit in the response map; a unit missing from the map
            // gives null, and showPrice then leaves the old text.
            String price = goodsPrice != null ? goodsPrice.getAsset_json().get(unit) : goodsBean.getGoods_price().getPrice();
            showPrice(unit, price);
        } else {
            // With no asset chosen, the bean's own goods price is shown instead.
            showGoodsPrice();
        }
    }

    /**
     * 合并已选文本
     */
    final boolean updateSelectedText() {
        boolean changed = false;
        StringBuilder builder = new StringBuilder();
        builder.append("已选");
        StringBuilder id = new StringBuilder();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < specFilters.size(); i++) {
            List<SpecValueBean> valueBeans = specFilters.get(i).getSpec_value();
            for (SpecValueBean valueBean : valueBeans) {
                // A checked value that can no longer be selected is unchecked and its filter slot
                // reset to -1.
                if (!valueBean.isCanSelect() && valueBean.isCheckStatus()) {
                    selectedIndexes[i] = -1;
                    valueBean.setCheckStatus(false);
                    changed = true;
                } else if (valueBean.isCheckStatus()) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(valueBean.getItem());
                    builder.append("\"");
                    builder.append(" ");
                    // Ids are joined with a trailing underscore, e.g. ids 3 and 7 give "3_7_";
                    // loadSpecs matching still works because it wraps the key in underscores.
                    id.append(valueBean.getItem_id());
                    id.append("_");
                    list.add(valueBean.getItem());
                }
            }
        }
        goodsBean.setSpec_key(id.toString());
        goodsBean.setSpec_key_name(list);
        if (!TextUtils.isEmpty(goodsBean.getSelect_asset())) {
            builder.append(" ");
            builder.append("\"");
            builder.append(goodsBean.getSelect_asset());
            builder.append("\"");
        }
        specsText.setText(builder);
        return changed;
    }

    /**
     * 合并其他选项库存
     */
    private void mergeSpecTotals(List<SpecFilterBean> otherBeans) {
        if (otherBeans == null || otherBeans.size() == 0) return;
        for (SpecFilterBean selfBean : specFilters) {
            for (SpecFilterBean otherBean : otherBeans) {
                if (selfBean.getSpec_title().equals(otherBean.getSpec_title())) {
                    List<SpecValueBean> selfList = selfBean.getSpec_value();
                    List<SpecValueBean> otherList = otherBean.getSpec_value();
                    for (SpecValueBean selfValue : selfList) {
                        for (SpecValueBean otherValue : otherList) {
                            if (selfValue.getItem_id() == otherValue.getItem_id()) {
                                selfValue.setSpec_total(otherValue.getSpec_total());
                                break;
                            }
                        }
                    }
                }
            }
        }
        specAdapter.notifyDataSetChanged();
        // Stock changes can make a checked value unselectable; if one was unchecked, the new
        // selection is priced again.
        if (updateSelectedText())
            requestSpecs();
    }

    /**
     * Shows the bean's stored goods price; a null bean or null goods price leaves the text as it
     * is.
     */
    private void showGoodsPrice() {
        if (goodsBean != null) {
            PriceBean goods_price = goodsBean.getGoods_price();
            if (goods_price != null) {
                showPrice(goods_price.getUnit(), goods_price.getPrice());
            }
        }
    }

    /**
     * An empty spec_key with filters already loaded calls refreshData instead of pricing;
     * otherwise confirm is disabled and a price is requested for the key, even a partial one.
     */
    public void requestSpecs() {
        String specKey = goodsBean.getSpec_key();
        if (TextUtils.isEmpty(specKey) && (specFilters != null && specFilters.size() != 0)) {
            firstLoad = false;
            refreshData();
        } else {
            confirmButton.setEnabled(false);
            ((CartSpecsPresenter) mPresenter).loadPrice(specKey);
        }

    }

    @Override
    protected void initViewRx() {
        recyclerView = findViewById(R.id.rv_item);
        specsText = findViewById(R.id.tv_specs);
        priceText = findViewById(R.id.tv_price);
        confirmButton = findViewById(R.id.tv_confirm);
        goodsImage = findViewById(R.id.ev_view);
        tagFlowLayout = findViewById(R.id.flowlayout);
    }


    public void onConfirm(View view) {
        // Specs never loaded, so there is nothing to confirm and the sheet just closes.
        if (selectedIndexes == null) {
            finish();
            return;
        }
        confirmButton.setEnabled(false);
        StringBuilder builder = new StringBuilder();
        ArrayList<String> list = new ArrayList<>();
        List<SpecValueBean> valueBeans = new ArrayList<>();
        boolean ok = true;
        for (int i = 0; i < selectedIndexes.length; i++) {
            // The first filter with no checked value stops the loop and names that filter's title
            // in the hint.
            if (selectedIndexes[i] == -1) {
                ok = false;
                showToast(getString(R.string.store_buy_hint_1, specFilters.get(i).getSpec_title()));
                break;
            } else {
                valueBeans.add(specFilters.get(i).getSpec_value().get(selectedIndexes[i]));
            }
        }
        if (valueBeans.size() != 0) {
            // Values are ordered with the item id comparator before joining, so the key does not
            // depend on filter order.
            Collections.sort(valueBeans, new SpecValueItemIdComparator(this));
            for (SpecValueBean valueBean : valueBeans) {
                builder.append(valueBean.getItem_id());
                builder.append("_");
                list.add(valueBean.getItem());
            }
        }

        if (ok) {
            // Confirm is refused until an asset is chosen.
            if (TextUtils.isEmpty(goodsBean.getSelect_asset())) {
                showToast(getString(R.string.store_buy_hint_1, getString(R.string.store_detail_support)));
                return;
            }
            // Drops the trailing underscore: if sorting puts ids 5 and 12 in that order, "5_12_"
            // becomes "5_12".
            if (!TextUtils.isEmpty(builder.toString()))
                builder.delete(builder.length() - 1, builder.length());
            goodsBean.setSpec_key(builder.toString());
            goodsBean.setSpec_key_name(list);
            // Adds to the cart with the sorted key and names; the response reaches showCartGoods,
            // which returns the result.
            if (!isChange) {
                ((CartSpecsPresenter) mPresenter).addToCart(cartId, goodsNum, builder.toString(), goodsBean.getSelect_asset(), list);
            } else {
                returnResult(goodsBean);
            }


        }

    }

    //改变规格按钮返回参数
    private void returnResult(CartGoodsBean goodsBean) {
        // Re-enabled first so the button works again if the bean is rejected below.
        confirmButton.setEnabled(true);
        // A bean with a null spec_key is not returned; a toast is shown and the sheet stays open.
        if (goodsBean != null && goodsBean.getSpec_key() != null) {
            Intent intent = new Intent();
            intent.putExtra("fatherPosition", fatherPosition);
            intent.putExtra("CartGoodsBean", goodsBean);
            intent.putExtra("position", position);
            Log.e("AAAAAA", "aa>" + goodsBean.getSpec_key());
            Log.e("AAAAAA", "aa>" + new Gson().toJson(goodsBean.getSpec_key_name()));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("返回数据为空");
        }
    }

    /**
     * Single choice per filter: tapping a value flips it and unchecks its siblings, so tapping the
     * checked value clears the filter. An out-of-range filter position changes no checks but still
     * refreshes the text and requests again.
     */
    void toggleSpec(int filterPosition, int valuePosition) {
        if (specFilters != null && filterPosition < specFilters.size()) {
            List<SpecValueBean> valueBeans = specFilters.get(filterPosition).getSpec_value();
            for (int i = 0; i < valueBeans.size(); i++) {
                SpecValueBean valueBean = valueBeans.get(i);
                if (i == valuePosition) {
                    valueBean.setCheckStatus(!valueBean.isCheckStatus());
                    // The slot holds the tapped index only while it is checked, otherwise -1.
                    selectedIndexes[filterPosition] = valueBean.isCheckStatus() ? valuePosition : -1;
                } else {
                    valueBean.setCheckStatus(false);
                }
            }
            specAdapter.notifyDataSetChanged();
        }
        // Text and spec_key are rebuilt before requestSpecs reads the key.
        updateSelectedText();
        requestSpecs();
    }

    @Override
    public void finish() {
        super.finish();
        // The closing animation is applied on every finish, including after errors and results.
        overridePendingTransition(R.anim.default_anim, R.anim.pop_win_hidden_anim);
    }
}
