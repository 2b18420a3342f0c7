/*
 * Shows the shopping cart as checkable groups of purchasable goods plus a flat list of invalid
 * goods, sums the checked goods per payment unit, and runs the edit, delete, collect and checkout
 * actions. initViewRx binds views, initDataRx builds the lists and adapters, registers with
 * OperaController and asks for data, and the presenter answers through showInfo into renderCart or
 * through the CartView2 callbacks. Adapter callbacks for quantity and check changes update the
 * shared beans and then end in recalcTotals, which rebuilds selectedCartIds for checkout. Every
 * onClick first passes through handleFilteredClick, which drops repeated clicks inside
 * ClickFilterHook's time window.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.CartEffectListAdapter;
import com.talleza.tong.adapter.CartInvalidGoodsAdapter;
import com.talleza.tong.adapter.OnCartNumChangeListener;
import com.talleza.tong.adapter.TotalPriceAdapter3;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.CartGoodsItemBean;
import com.talleza.tong.mvp.model.store.CartGoodsListBean;
import com.talleza.tong.mvp.model.store.CartListBean;
import com.talleza.tong.mvp.model.store.PriceBean;
import com.talleza.tong.mvp.model.store.TotalPriceBean;
import com.talleza.tong.mvp.presenter.stroes.impl.CartListPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.CartView2;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.aspectj.ClickFilterHook;
import com.talleza.tong.util.helpers.KeyboardStateHelper;
import com.hyphenate.util.DensityUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 购物车列表
 */
public class CartListActivity extends CustomActivity implements View.OnClickListener, OnCartNumChangeListener, CartView2, OperaController.OperaListener {

    private TextView cartNumText;
    private RecyclerView effectiveList;
    private RecyclerView invalidList;
    private View invalidLayout;
    private TextView invalidNumText;
    private TextView allCollectText;
    private TextView clearText;
    private View emptyLayout;
    private TextView billText;
    private ImageView allCheckIcon;
    private TextView totalPriceText;
    private TextView feeHintText;
    private TextView editText;
    View contentLayout;
    SmartRefreshLayout refreshLayout;
    private View bottomLayout;
    private View billContentLayout;
    private View editLayout;
    private View billSameLayout;
    private View detailLayout;
    private View allSelectLayout;
    private TextView priceDetailText;
    private View totalDetailLayout;
    private RecyclerView totalDetailList;
    private View totalDetailTab;
    private ImageView priceDetailIcon;
    private View tagView;

    /**
     * Flattened goods of every invalid group. It stays the same instance that initDataRx gives to
     * invalidAdapter, so renderCart and the removal callbacks clear and refill it in place and
     * then notify the adapter.
     */
    List<CartGoodsBean> invalidGoods;
    /**
     * Effective groups, each holding its own goods list; shared with effectiveAdapter2 and indexed
     * by the outer and inner positions that the adapter callbacks and onActivityResult pass
     * around.
     */
    private List<CartGoodsItemBean> effectiveGoods;
    private CartEffectListAdapter effectiveAdapter2;
    private CartInvalidGoodsAdapter invalidAdapter;
    RecommendFragment recommendFragment;
    /**
     * Cart ids of the checked goods, each followed by "_", for example "12_34_". recalcTotals
     * rebuilds it, resetSelection empties it, and the tv_bill case sends it to checkout.
     */
    private StringBuilder selectedCartIds;
    /**
     * Set by onReceiveData and consumed by onResume, so a reload asked for while the screen is in
     * the background runs when the screen is shown again.
     */
    private boolean pendingRefresh;

    /**
     * Static description of the onClick execution, built once by initPointcut in the static block;
     * onClick uses it to build a JoinPoint on each click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart pointcut = null;

    static {
        initPointcut();
    }

    /**
     * Returns total + price × num as a plain decimal string, using BigDecimal to avoid binary
     * rounding. An empty total or price counts as 0 and an empty num counts as 1. Example: total
     * "10.5", price "2.25", num "3" gives 10.5 + 6.75 = "17.25". Text that is not numeric throws
     * NumberFormatException.
     */
    private String computeAmount(String total, String price, String num) {
        if (TextUtils.isEmpty(total)) {
            total = "0";
        }
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        if (TextUtils.isEmpty(num)) {
            num = "1";
        }
        BigDecimal totalValue = new BigDecimal(total);
        BigDecimal unitPrice = new BigDecimal(price);
        BigDecimal quantity = new BigDecimal(num);
        return totalValue.add(unitPrice.multiply(quantity)).toPlainString();
    }

    /**
     * Runs the action for the clicked view id. It is reached only through handleFilteredClick, and
     * it reads and writes the activity's fields through the cartListActivity argument.
     */
    private static final void handleClick(CartListActivity cartListActivity, View v, org.aspectj.lang.JoinPoint joinPoint) {
        switch (v.getId()) {
            // Moves checked goods to the collection. It walks every effective group and its goods,
            // joins the goods ids of the checked ones with "_", and collects their cart ids for
            // the presenter's clearCart call with true.
            case R.id.tv_move_collect:
                StringBuilder sb_move = new StringBuilder();
                List<Integer> cartIds = new ArrayList<>();
                for (CartGoodsItemBean goodsBean : cartListActivity.effectiveGoods) {
                    for (CartGoodsBean cartGoodsBean : goodsBean.getGoods_list()) {
                        if (cartGoodsBean.isCheckStatus()) {
                            sb_move.append(cartGoodsBean.getGoods_id());
                            sb_move.append("_");
                            cartIds.add(cartGoodsBean.getCart_id());
                        }
                    }
                }
                // An empty id string means no goods were checked, so the user only gets a toast.
                if (sb_move.length() == 0) {
                    cartListActivity.showToast("您还没有选择宝贝哦");
                } else {
                    ((CartListPresenter) cartListActivity.mPresenter).clearCart(sb_move.toString(), cartIds, true);
                }
                break;
            // Deletes checked goods. Unlike the collect case, the joined string here holds cart
            // ids. A single item is deleted at once; two or more first need confirmation in a
            // dialog whose text includes the count, and CartListDeleteClick handles the
            // confirmation.
            case R.id.tv_del:
                int delNum = 0;
                StringBuilder sb_del = new StringBuilder();
                List<Integer> cartIds2 = new ArrayList<>();
                for (CartGoodsItemBean goodsBean : cartListActivity.effectiveGoods) {
                    for (CartGoodsBean cartGoodsBean : goodsBean.getGoods_list()) {
                        if (cartGoodsBean.isCheckStatus()) {
                            delNum++;
                            sb_del.append(cartGoodsBean.getCart_id());
                            sb_del.append("_");
                            cartIds2.add(cartGoodsBean.getCart_id());
                        }
                    }
                }
                if (delNum == 0) {
                    cartListActivity.showToast("请选择要删除的宝贝");
                } else if (delNum == 1) {
                    cartListActivity.deleteCartGoods(sb_del, cartIds2, true);
                } else {
                    //弹出对话框确认是否删除
                    new CircleDialog.Builder()
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText(cartListActivity.getString(R.string.store_del_cart_hint, delNum))
                            .setNegative(cartListActivity.getString(R.string.dialog_btn_cancel), null)
                            .setPositive(cartListActivity.getString(R.string.dialog_btn_sure), new CartListDeleteClick(cartListActivity, sb_del, cartIds2))
                            .setNegative(cartListActivity.getString(R.string.dialog_btn_cancel), null)
                            .show(cartListActivity.getSupportFragmentManager());
                }
                break;
            // Collects every invalid good. The goods ids are joined with "_", and the call passes
            // false for singleDelete. confirmCollectCart shows a confirmation dialog before any
            // presenter call.
            case R.id.tv_all_collect:
                StringBuilder goods_ids = new StringBuilder();
                List<Integer> cart_ids = new ArrayList<>();
                for (CartGoodsBean cartGoodsBean : cartListActivity.invalidGoods) {
                    goods_ids.append(cartGoodsBean.getGoods_id());
                    goods_ids.append("_");
                }
                cartListActivity.confirmCollectCart(goods_ids, cart_ids, false);

                break;
            case R.id.tv_clear:
                // Asks for confirmation first; the action on confirm belongs to
                // CartListCheckoutClick.
                new CircleDialog.Builder()
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText(cartListActivity.getString(R.string.store_del_cart_valid_hint))
                        .setNegative(cartListActivity.getString(R.string.dialog_btn_cancel), null)
                        .setPositive(cartListActivity.getString(R.string.dialog_btn_sure), new CartListCheckoutClick(cartListActivity))
                        .setNegative(cartListActivity.getString(R.string.dialog_btn_cancel), null)
                        .show(cartListActivity.getSupportFragmentManager());
                break;
            case R.id.tv_bill:
                // Checkout needs at least one checked good. recalcTotals keeps selectedCartIds in
                // step with the check flags.
                if (cartListActivity.selectedCartIds == null || cartListActivity.selectedCartIds.length() == 0) {
                    cartListActivity.showToast("您还没有选择宝贝哦");
                    break;
                }
                // split drops the trailing empty piece, so "1_2_" counts as 2 ids. Eleven checked
                // goods give 11 > 10, and the order is refused with a toast.
                if (cartListActivity.selectedCartIds.toString().split("_").length > 10) {//一次最多下单10个
                    cartListActivity.showToast("一次性下单最多只能购买10个商品");
                    return;
                } else {
                    // The cart_ids extra keeps its trailing "_". After starting the preview, the
                    // price-detail panel is collapsed, so the screen is back in its normal state
                    // when the user returns.
                    Intent it = new Intent();
                    it.setClass(cartListActivity, PreviewOrderActivity.class);
                    it.putExtra("cart_ids", cartListActivity.selectedCartIds.toString());
                    cartListActivity.startActivity(it);
                    cartListActivity.priceDetailText.setTag(1);
                    //收起价格明细
                    cartListActivity.totalDetailLayout.setVisibility(View.GONE);
                    cartListActivity.totalDetailTab.setVisibility(View.GONE);
                    cartListActivity.priceDetailText.setTag(0);
                    cartListActivity.allSelectLayout.setVisibility(View.VISIBLE);
                    cartListActivity.priceDetailText.setText(cartListActivity.getString(R.string.store_cart_total_detail_hint_1));
                    cartListActivity.priceDetailIcon.setImageResource(R.mipmap.ic_store_cart_more_1);
                }
                break;
            case R.id.iv_all_check:
                // The icon's tag is 0 when not everything is checked, so a click with tag 0 checks
                // everything and a click with tag 1 clears everything. With toUpdateFlag true,
                // recalcTotals writes the new state onto every group and every good.
                boolean check = (Integer) cartListActivity.allCheckIcon.getTag() == 0;
                cartListActivity.recalcTotals(check, true, false);
                break;
            case R.id.tv_right:
                // Toggles edit mode, but only when effective goods exist. The current mode is read
                // from the button text: the "edit" string means normal mode, so the delete and
                // collect bar (editLayout) replaces the billing bar.
                String tText = cartListActivity.editText.getText().toString();
                if (cartListActivity.effectiveGoods != null && cartListActivity.effectiveGoods.size() > 0) {
                    if (cartListActivity.getString(R.string.store_person_edit).equals(tText)) {
                        cartListActivity.editText.setText(cartListActivity.getString(R.string.complete));
                        cartListActivity.editText.setTextColor(cartListActivity.getResources().getColor(R.color.store_theme_color));
                        cartListActivity.editLayout.setVisibility(View.VISIBLE);
                        cartListActivity.billContentLayout.setVisibility(View.GONE);
                    } else {
                        cartListActivity.resetEditMode();
                    }
                }
                break;
            // Any of these three views toggles the price-detail panel. priceDetailText's tag holds
            // the state, 0 for collapsed and 1 for expanded. While expanded, the all-select row is
            // INVISIBLE, so it keeps its space in the layout.
            case R.id.tv_price_detail:
            case R.id.iv_price_detail:
            case R.id.view_total_detail:
                if ((int) cartListActivity.priceDetailText.getTag() == 0) {
                    cartListActivity.priceDetailText.setTag(1);
                    cartListActivity.totalDetailLayout.setVisibility(View.VISIBLE);
                    cartListActivity.totalDetailTab.setVisibility(View.VISIBLE);
                    cartListActivity.allSelectLayout.setVisibility(View.INVISIBLE);
                    cartListActivity.priceDetailText.setText(cartListActivity.getString(R.string.store_cart_total_detail_hint_close));
                    cartListActivity.priceDetailIcon.setImageResource(R.mipmap.ic_store_cart_more);
                } else {
                    cartListActivity.totalDetailLayout.setVisibility(View.GONE);
                    cartListActivity.totalDetailTab.setVisibility(View.GONE);
                    cartListActivity.priceDetailText.setTag(0);
                    cartListActivity.allSelectLayout.setVisibility(View.VISIBLE);
                    cartListActivity.priceDetailText.setText(cartListActivity.getString(R.string.store_cart_total_detail_hint_1));
                    cartListActivity.priceDetailIcon.setImageResource(R.mipmap.ic_store_cart_more_1);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Wraps this click as a join point carrying v as its only argument and passes it, together
        // with the ClickFilterHook instance, to the filtering step.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(pointcut, (Object) this, (Object) this, (Object) v);
        handleFilteredClick(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }


    /**
     * Reads the clicked view from the join point's first argument and uses its Integer tag as a
     * key, or 0 when the tag is missing or of another type. A key of -100 always runs the click.
     * Any other key is dropped with a log line when less than FILTER_TIME has passed since the
     * last accepted click. The last-click time is a static field of ClickFilterHook, so the window
     * is shared by all views. The time is stored before handleClick runs, and exceptions from
     * handleClick are printed instead of being thrown.
     */
    private static final void handleFilteredClick(CartListActivity cartListActivity, View v, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook hook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        View view = (proceedingJoinPoint.getArgs().length == 0 ? null : (View) proceedingJoinPoint.getArgs()[0]);
        int key = 0;
        if (!(view == null || view.getTag() == null || !(view.getTag() instanceof Integer))) {
            key = (Integer) view.getTag();
        }
        //tag 为 -100 的 View 不做重复点击过滤
        if (key == -100) {
            try {
                handleClick(cartListActivity, v, (org.aspectj.lang.JoinPoint) proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击" + ",已过滤" + proceedingJoinPoint.getTarget().getClass());
        } else {
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                handleClick(cartListActivity, v, (org.aspectj.lang.JoinPoint) proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the unit, a space and the price, for example "¥ 17.25". The first unit.length() + 1
     * characters, here "¥ ", are drawn at 11dp converted to pixels. If either value is empty, the
     * previous text stays.
     */
    private void showPriceText(String unit, String price) {
        if (!TextUtils.isEmpty(unit) && !TextUtils.isEmpty(price)) {
            SpannableString spannableString = new SpannableString(unit + " " + price);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(this, 11)), 0, unit.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            totalPriceText.setText(spannableString);
        }
    }

    /**
     * Stops the progress dialog and both refresh animations; used on data arrival and on errors.
     */
    private void finishLoading() {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Recomputes the totals and selectedCartIds from the current check flags. Because listCheck is
     * true, no flag is overwritten, and the all-check icon and the list adapter are left
     * untouched.
     */
    private void refreshTotals() {
        recalcTotals(false, false, true);
    }

    //重置价格
    private void resetPrice() {
        // Shows the zero total in the same unit-plus-price format.
        showPriceText("¥", "0");
    }

    private static void initPointcut() {
        // Builds the method-execution descriptor for public void onClick(View v) that the static
        // pointcut field holds.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CartListActivity.java", CartListActivity.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.megaStore.ui.CartListActivity", "android.view.View", "v", "", "void"), 325);
    }

    /**
     * Returns to the normal mode: the button shows the "edit" text again, and the billing bar
     * replaces the delete and collect bar.
     */
    public void resetEditMode() {
        editText.setText(getString(R.string.store_person_edit));
        editLayout.setVisibility(View.GONE);
        billContentLayout.setVisibility(View.VISIBLE);
        editText.setTextColor(getResources().getColor(R.color.color_store_menu));
    }

    @Override
    public void onPositionChanged(int outerPosition, int innerPosition) {
        // Opens the spec editor for one good with request code 99. The outer and inner positions
        // travel in the intent so that onActivityResult can put the returned bean back at the same
        // place.
        CartGoodsBean b = effectiveGoods.get(outerPosition).getGoods_list().get(innerPosition);
        Intent intent = new Intent();
        intent.setClass(this, CartSpecsActivity.class);
        intent.putExtra("CartGoodsBean", b);
        intent.putExtra("fatherPosition", outerPosition);
        intent.putExtra("position", innerPosition);
        intent.putExtra("goods_id", b.getGoods_id());
        intent.putExtra("cartId", b.getCart_id());
        intent.putExtra("goodsNum", b.getGoods_num());
        startActivityForResult(intent, 99);
    }

    /**
     * Updates the quantity locally before the server confirms. The bean gets the new num first,
     * then the presenter receives the old num and the positions, so showRetryError can restore the
     * old value if the call fails. An unchanged num sends no request.
     */
    public void changeGoodsNum(int outerPosition, int innerPosition, long num) {
        CartGoodsBean b = effectiveGoods.get(outerPosition).getGoods_list().get(innerPosition);
        long oldNum = b.getGoods_num();
        if (oldNum != num) {
            b.setGoods_num(num);
            ((CartListPresenter) this.mPresenter).addToCart(b.getCart_id(), num, b.getSpec_key(), b.getPay_asset_type(), outerPosition, innerPosition, oldNum);
        }
    }

    @Override
    public void onPriceChanged(int outerPosition, int innerPosition, long num, int flag) {
        // A flag of -1 means the quantity reached its minimum and 1 means it reached its maximum.
        // Either way, the clamped num the adapter passes in is still applied.
        if (flag == -1) {
            showToast("宝贝不能再少了");
        } else if (flag == 1) {
            showToast("该宝贝不能购买更多了");
        }
        changeGoodsNum(outerPosition, innerPosition, num);
    }

    @Override
    public void onStockChanged(int outerPosition, int innerPosition, long num, boolean overflow) {
        // When overflow is true the user is warned, and the num passed in is still applied.
        if (overflow) {
            showToast("数量超出范围");
        }
        changeGoodsNum(outerPosition, innerPosition, num);
    }

    @Override
    public void onCheckChanged(int outerPosition, boolean check) {
        // The tapped group's flag is stored first. The all-check state is true only if every group
        // is now checked. Example: three groups, two already checked and the third just checked,
        // gives true. With toUpdateFlag false, recalcTotals keeps all flags as they are but still
        // updates the icon and the list.
        effectiveGoods.get(outerPosition).setCheckStatus(check);
        boolean allCheck = false;
        if (!check) {
            allCheck = false;
        } else {
            allCheck = true;
            for (CartGoodsItemBean b : effectiveGoods) {
                if (!b.isCheckStatus()) {
                    allCheck = false;
                }
            }
        }
        recalcTotals(allCheck, false, false);
    }

    @Override
    public void updateCartGoods(CartGoodsBean data, int outer, int inner) {
        // Only the freight fee is copied from the server's bean, because changeGoodsNum has
        // already set the quantity locally. The totals are then recomputed from the current flags.
        CartGoodsBean b = effectiveGoods.get(outer).getGoods_list().get(inner);
        b.setFreight_fee(data.getFreight_fee());
        effectiveAdapter2.notifyDataSetChanged();
        refreshTotals();
    }

    /**
     * Replaces the shown cart with fresh data. resetSelection runs first so that stale ids can't
     * reach checkout, and the rendered goods' check flags then count from a zeroed total.
     */
    protected void renderCart(CartListBean cartListBean) {
        finishLoading();
        resetSelection();
        if (cartListBean != null) {
            CartGoodsListBean list = cartListBean.getCartList();
            if (list != null) {
                List<CartGoodsItemBean> effectives = list.getEffective_goods();
                List<CartGoodsItemBean> invalids = list.getInvalid_goods();
                // flag means the cart is entirely empty. It starts true when there are no
                // effective goods and is cleared again if invalid goods exist.
                boolean flag = false;
                if (effectives != null && effectives.size() != 0) {
                    flag = false;
                } else {
                    cartNumText.setVisibility(View.GONE);
                    flag = true;
                }
                effectiveGoods.clear();
                if (effectives != null) {
                    effectiveGoods.addAll(effectives);
                }
                effectiveAdapter2.notifyDataSetChanged();
                invalidGoods.clear();
                if (invalids == null || invalids.size() == 0) {
                    invalidLayout.setVisibility(View.GONE);
                } else {
                    invalidLayout.setVisibility(View.VISIBLE);
                    // Invalid goods arrive grouped, but the invalid list shows them as one flat
                    // list.
                    for (int i = 0; i < invalids.size(); i++) {
                        CartGoodsItemBean b = invalids.get(i);
                        invalidGoods.addAll(b.getGoods_list());
                    }
                    flag = false;
                }
                invalidAdapter.notifyDataSetChanged();
                if (flag) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    tagView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    editText.setVisibility(View.INVISIBLE);
                } else {
                    // Non-empty cart: the edit button and the bottom bar only make sense when
                    // effective goods exist. A cart holding only invalid goods still shows the
                    // count and the invalid section.
                    resetPrice();
                    tagView.setVisibility(View.INVISIBLE);
                    cartNumText.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    if (effectiveGoods.size() != 0) {
                        bottomLayout.setVisibility(View.VISIBLE);
                        editText.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                        editText.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // This runs whenever cartListBean is non-null, and getTotal_price() must then be
            // non-null. The colour span starts at index 1, or at 4 for the invalid count, and
            // covers num.length() characters, so it matches the number only when the format string
            // puts the number there. Example: total_num 12 colours characters 1 to 2.
            int color = getResources().getColor(R.color.color_store_order_remark);
            String num = String.valueOf(cartListBean.getTotal_price().getTotal_num());
            SpannableString ss = new SpannableString(getString(R.string.store_cart_num, num));
            ss.setSpan(new ForegroundColorSpan(color), 1, 1 + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cartNumText.setText(ss);
            num = String.valueOf(cartListBean.getTotal_price().getInvalid_num());
            ss = new SpannableString(getString(R.string.store_cart_num_un_effect, num));
            ss.setSpan(new ForegroundColorSpan(color), 4, 4 + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            invalidNumText.setText(ss);
        }
    }

    @Override
    public void showMessage(String note) {
        showToast(note);
    }

    /**
     * Asks for confirmation before collecting. CartListOrderClick receives the ids and the
     * singleDelete flag and acts only when the user confirms.
     */
    public void confirmCollectCart(StringBuilder goodsIds, List<Integer> cartIds, boolean singleDelete) {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setText(getString(R.string.store_collect_cart_valid_hint))
                .setNegative(getString(R.string.dialog_btn_cancel), null)
                .setPositive(getString(R.string.dialog_btn_sure), new CartListOrderClick(this, goodsIds, cartIds, singleDelete))
                .setNegative(getString(R.string.dialog_btn_cancel), null)
                .show(getSupportFragmentManager());
    }

    @Override
    public void showError3(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    public void showRetryError(Throwable e, int outer, int inner, long oldNum) {
        showToast(e.getMessage());
        effectiveGoods.get(outer).getGoods_list().get(inner).setGoods_num(oldNum);
        effectiveAdapter2.notifyDataSetChanged();
    }

    @Override
    public void showSelectedIds(List<Integer> selectedIds, boolean effectiveGoodsNotEmpty) {
        // When the argument is true, the whole cart is reloaded. Otherwise the invalid section is
        // cleared and hidden, and the empty state appears when no effective goods remain. In both
        // cases the totals are recomputed at the end.
        if (effectiveGoodsNotEmpty) {
            refreshData();
        } else {
            if (invalidGoods != null) {
                invalidGoods.clear();
            }
            invalidAdapter.notifyDataSetChanged();
            invalidLayout.setVisibility(View.GONE);
            if (effectiveGoods == null || effectiveGoods.size() == 0) {
                editText.setVisibility(View.INVISIBLE);
                bottomLayout.setVisibility(View.GONE);
                tagView.setVisibility(View.GONE);
                cartNumText.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        refreshTotals();
    }

    @Override
    public void setLoading(boolean effectiveGoodsNotEmpty) {
        // Same branching as showSelectedIds, with a success toast on reload. This path does not
        // recompute the totals.
        if (effectiveGoodsNotEmpty) {
            refreshData();
            showToast("加入收藏夹成功");
        } else {
            if (invalidGoods != null) {
                invalidGoods.clear();
            }
            if (effectiveGoods == null || effectiveGoods.size() == 0) {
                editText.setVisibility(View.INVISIBLE);
                bottomLayout.setVisibility(View.GONE);
                tagView.setVisibility(View.GONE);
                cartNumText.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
            invalidAdapter.notifyDataSetChanged();
            invalidLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Central total calculation. When toUpdateFlag is true and listCheck is false, every group's
     * and good's flag is overwritten with check. Checked goods are summed per pay_asset_type in
     * priceMap, and units keeps first-seen order. The method also rebuilds selectedCartIds and
     * counts the checked goods.
     */
    public void recalcTotals(boolean check, boolean toUpdateFlag, boolean listCheck) {
        List<String> units = new ArrayList<>();
        Map<String, String> priceMap = new HashMap<>();
        selectedCartIds.setLength(0);
        int count = 0;
        for (int i = 0; i < effectiveGoods.size(); i++) {
            CartGoodsItemBean b = effectiveGoods.get(i);
            if (toUpdateFlag && !listCheck) {
                b.setCheckStatus(check);
            }
            for (CartGoodsBean c : b.getGoods_list()) {
                if (toUpdateFlag && !listCheck) {
                    c.setCheckStatus(check);
                }
                // Example: checked A priced "5" ×2 in "¥", then B priced "3.5" ×1 in "¥", then C
                // priced "100" ×1 in "pts". The ¥ total goes from "10" to "13.5", pts becomes
                // "100", and the two units lead to the multi-unit branch below.
                if (c.isCheckStatus()) {
                    String unit = c.getPay_asset_type();
                    PriceBean priceBean = c.getGoods_price();
                    String num = String.valueOf(c.getGoods_num());
                    if (units.contains(unit)) {
                        String price = priceMap.get(unit);
                        price = computeAmount(price, priceBean.getPrice(), num);
                        priceMap.put(unit, price);
                    } else {
                        priceMap.put(unit, computeAmount("0", priceBean.getPrice(), num));
                        units.add(unit);
                    }
                    selectedCartIds.append(c.getCart_id()).append("_");
                    count++;
                }
            }
        }
        // No unit means nothing is checked, so the total is zero. One unit shows a single total
        // with the fee hint. Two or more units replace the single total with a per-unit list built
        // from a new TotalPriceAdapter3.
        if (units.size() == 0) {
            billSameLayout.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
            feeHintText.setVisibility(View.GONE);
            resetPrice();
        } else if (units.size() == 1) {
            billSameLayout.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
            feeHintText.setVisibility(View.VISIBLE);
            String unit = units.get(0);
            String price = priceMap.get(unit);
            showPriceText(unit, price);
        } else {
            billSameLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.VISIBLE);
            feeHintText.setVisibility(View.GONE);
            List<TotalPriceBean> data = new ArrayList<>();
            for (int i = 0; i < units.size(); i++) {
                TotalPriceBean b = new TotalPriceBean();
                String u = units.get(i);
                String price = priceMap.get(units.get(i));
                b.setUnit(u);
                b.setTotal_price(price);
                data.add(b);
            }
            TotalPriceAdapter3 totalAdapter = new TotalPriceAdapter3(data, false);
            totalDetailList.setAdapter(totalAdapter);
        }
        billText.setText(getString(R.string.store_cart_check, count));
        // refreshTotals passes listCheck true, so the icon and the list are left alone. The other
        // callers sync the icon with check and redraw the rows to show changed flags.
        if (!listCheck) {
            setAllCheckIcon(check);
            effectiveAdapter2.notifyDataSetChanged();
        }
    }


    /**
     * Clears only the bottom-bar state and selectedCartIds; the goods' check flags stay as they
     * are. The null guard covers calls made before initViewRx has created the builder.
     */
    public void resetSelection() {
        billSameLayout.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.GONE);
        feeHintText.setVisibility(View.GONE);
        if (selectedCartIds != null) {
            selectedCartIds.setLength(0);
        }
        resetPrice();
        setAllCheckIcon(false);
        billText.setText(getString(R.string.store_cart_check, 0));
    }

    /**
     * goodsIds here holds cart ids joined with "_", as built by the tv_del case.
     */
    public void deleteCartGoods(StringBuilder goodsIds, List<Integer> cartIds, boolean singleDelete) {
        ((CartListPresenter) mPresenter).removeGoods(goodsIds.toString(), cartIds, singleDelete);
    }

    /**
     * The tag mirrors the shown state, and the iv_all_check click case reads it to pick the next
     * state.
     */
    public void setAllCheckIcon(boolean allCheck) {
        if (allCheck) {
            allCheckIcon.setTag(1);
            allCheckIcon.setImageResource(R.mipmap.ic_store_collect_all_select);
        } else {
            allCheckIcon.setTag(0);
            allCheckIcon.setImageResource(R.mipmap.ic_address_un_select);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_list_cart;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new CartListPresenter(this);
    }

    @Override
    protected void initDataRx() {
        OperaController.getInstance().registerOperaListener(this);
        invalidGoods = new ArrayList<>();
        effectiveGoods = new ArrayList<>();
        effectiveList.setLayoutManager(new LinearLayoutManager(this));
        effectiveAdapter2 = new CartEffectListAdapter(effectiveGoods, this);
        effectiveList.setAdapter(effectiveAdapter2);
        invalidList.setLayoutManager(new LinearLayoutManager(this));
        invalidAdapter = new CartInvalidGoodsAdapter(invalidGoods);
        invalidList.setAdapter(invalidAdapter);
        recommendFragment = new RecommendFragment();
        recommendFragment.setListener(new CartLoadCallback(this));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, recommendFragment)
                .commitAllowingStateLoss();
        showProgress("");
        refreshData();
    }

    @Override
    protected void initViewRx() {
        cartNumText = findViewById(R.id.tv_cart_num);
        effectiveList = findViewById(R.id.rv_cart_effect);
        invalidList = findViewById(R.id.rv_cart_invalid);
        invalidLayout = findViewById(R.id.ll_un_effect);
        invalidNumText = findViewById(R.id.tv_invalid_num);
        allCollectText = findViewById(R.id.tv_all_collect);
        clearText = findViewById(R.id.tv_clear);
        emptyLayout = findViewById(R.id.ll_empty);
        billText = findViewById(R.id.tv_bill);
        allCheckIcon = findViewById(R.id.iv_all_check);
        totalPriceText = findViewById(R.id.tv_total_price);
        feeHintText = findViewById(R.id.tv_fee_hint);
        editText = findViewById(R.id.tv_right);
        contentLayout = findViewById(R.id.ll_content);
        bottomLayout = findViewById(R.id.ll_bottom);
        billContentLayout = findViewById(R.id.ll_bill_content);
        editLayout = findViewById(R.id.ll_edit);
        billSameLayout = findViewById(R.id.rv_bill_same);
        detailLayout = findViewById(R.id.ll_detail);
        allSelectLayout = findViewById(R.id.ll_all_select);
        priceDetailText = findViewById(R.id.tv_price_detail);
        totalDetailLayout = findViewById(R.id.rl_total_detail);
        totalDetailList = findViewById(R.id.rv_total_detail);
        totalDetailTab = findViewById(R.id.ll_total_detail_tab);
        priceDetailIcon = findViewById(R.id.iv_price_detail);
        tagView = findViewById(R.id.tag);
        totalDetailList.setLayoutManager(new LinearLayoutManager(this));
        priceDetailText.setTag(0);
        allCheckIcon.setTag(0);
        selectedCartIds = new StringBuilder();
        billText.setText(getString(R.string.store_cart_check, 0));
        TextView hintText = findViewById(R.id.tv_hint);
        hintText.setText(R.string.store_cart_empty_hint);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new CartListRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new CartListLoadMoreListener(this));
        billText.setOnClickListener(this);
        allCheckIcon.setOnClickListener(this);
        KeyboardStateHelper.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new CartListKeyboardListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the spec editor started by onPositionChanged. The returned bean replaces the old
        // one but keeps its check state and cart id, then the totals are recomputed. Missing
        // position extras default to 0.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            CartGoodsBean b = (CartGoodsBean) data.getSerializableExtra("CartGoodsBean");
            int outer = data.getIntExtra("fatherPosition", 0);
            int inner = data.getIntExtra("position", 0);
            CartGoodsBean oldB = effectiveGoods.get(outer).getGoods_list().get(inner);
            b.setCheckStatus(oldB.isCheckStatus());
            b.setCart_id(oldB.getCart_id());
            effectiveGoods.get(outer).getGoods_list().set(inner, b);
            effectiveAdapter2.notifyDataSetChanged();
            refreshTotals();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardStateHelper.releaseKeyboardStateHelper();
        OperaController.getInstance().unRegisterOperaListener(this);
    }

    @Override
    public void onReceiveData(int type, Object data) {
        // These two broadcast types only mark the cart as stale; the reload waits for onResume.
        switch (type) {
            case 6001:
            case 7001:
                pendingRefresh = true;
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stale flag is cleared before the reload. Load-more is re-enabled, the selection is
        // reset, and the first recommendation page is fetched again.
        if (pendingRefresh) {
            refreshLayout.setEnableLoadMore(true);
            resetSelection();
            pendingRefresh = false;
            refreshData();
            recommendFragment.loadPage(1);
        }
    }

    @Override
    protected void showError(Throwable e) {
        finishLoading();
        showToast(e.getMessage());
    }

    @Override
    protected void showInfo(Object data) {
        renderCart((CartListBean) data);
    }
}
