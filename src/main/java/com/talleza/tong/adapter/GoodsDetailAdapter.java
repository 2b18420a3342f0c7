/*
 * Renders a goods detail screen as a RecyclerView whose four rows are chosen by position. The view
 * type equals the position, so position 0 must hold a GoodsInfoBean header, 1 an HTML string for a
 * WebView, 2 a list of recommended goods and 3 a Boolean for the no-more footer. Binding the
 * header links the banner pager, its indicator and its touch listener through the shared
 * GoodsDetailHeaderHolder. It also hands store and evaluation taps to small listener classes and
 * section taps to this adapter's onClick. onClick sends a view id to ItemEventListener after a
 * repeated-click filter that relies on a last-click time held in ClickFilterHook.
 */
package com.talleza.tong.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.EvalDetailBean;
import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.mvp.model.store.GoodsInfoBean;
import com.talleza.tong.mvp.model.store.PriceBean;
import com.talleza.tong.mvp.model.store.StoreBean;
import com.talleza.tong.mvp.views.megaStore.ui.StoreMainActivity;
import com.talleza.tong.util.aspectj.ClickFilterHook;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Describes the onClick execution for the click filter. It is built once when the class loads
     * and reused by every click.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * Used for inflating, string resources, image loading and starting activities. It is
     * package-visible so the listener classes can reach it.
     */
    final Activity activity;
    /**
     * Holds row data indexed by position. The caller's list is kept by reference, so later changes
     * to it appear after a notify call.
     */
    private final List<Object> items;
    /**
     * May be null, and every use in these files checks for null before calling it.
     */
    final ItemEventListener listener;

    static {
        initStaticParts();
    }

    public GoodsDetailAdapter(Activity activity, List<Object> list, ItemEventListener listener) {
        this.activity = activity;
        this.items = list;
        this.listener = listener;
    }

    /**
     * Parses the HTML with jsoup, sets every img to width 100% and height auto so images follow
     * the WebView width, then serializes the parsed document.
     */
    private String resizeImages(String data) {
        try {
            Document doc = Jsoup.parse(data);

            for (Element element : doc.select("img")) {
                element.attr("width", "100%").attr("height", "auto");
            }

            // jsoup wraps a fragment in html, head and body, so the returned text is a full
            // document rather than the original fragment.
            return doc.toString();
        } catch (Exception e) {
            // If parsing throws anything, the raw input is returned so the page still shows, just
            // without the resized images.
            return data;
        }
    }

    /**
     * Builds the join point description for this class's onClick. It runs from the static block,
     * so clickStaticPart is set before any instance can receive a click.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("GoodsDetailAdapter.java", GoodsDetailAdapter.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.GoodsDetailAdapter", "android.view.View", "v", "", "void"),
                396);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the decimal text of the position: "0" hashes to 48 and "12" to 1569.
        // It is therefore stable per position but carries nothing about the item itself.
        return String.valueOf(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the type gives every row its own type, so rows never share
        // recycled holders. onCreateViewHolder depends on this mapping.
        return position;
    }

    /**
     * The holder's class selects which branch binds it, and each branch casts items.get(position)
     * to the type that row expects.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // In the header branch nothing is bound when the bean or its goods is null, and the holder
        // keeps whatever it showed before.
        if (holder instanceof GoodsDetailHeaderHolder) {
            GoodsInfoBean bean = (GoodsInfoBean) items.get(position);
            if (bean != null) {
                GoodsDetailBean goods = bean.getGoods();
                GoodsDetailHeaderHolder goodsDetailHeaderHolder = (GoodsDetailHeaderHolder) holder;
                if (goods != null) {
                    PriceBean price = goods.getGoods_price();
                    if (price != null) {
                        String unit = price.getUnit();
                        String value = price.getPrice();
                        // The price line is written only when both parts are non-empty, so value
                        // "99" with unit "USD" becomes "99 USD". Otherwise the text view keeps its
                        // previous text.
                        if (!TextUtils.isEmpty(unit) && !TextUtils.isEmpty(value)) {
                            String priceText = value + " " + unit;
                            goodsDetailHeaderHolder.priceText.setText(priceText);
                        }
                    }
                    String marketPrice = goods.getMarket_price();
                    goodsDetailHeaderHolder.oldPriceText.setText(marketPrice);
                    // setFlags replaces all paint flags, so anti-aliasing is listed again next to
                    // the strike-through.
                    goodsDetailHeaderHolder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    goodsDetailHeaderHolder.titleText.setText(goods.getGoods_name());
                    PriceBean freightPrice = goods.getFreight_fee();
                    String priceText;
                    // A postage charge is formatted only when free shipping is not 1 and a freight
                    // price exists. The price must also differ from "0", and the check compares
                    // text, so only the exact string "0" counts as free. Every other case shows
                    // the fixed free-shipping label.
                    if (goods.getIs_free_shipping() != 1 && freightPrice != null) {
                        String freightValue = freightPrice.getPrice();
                        String freightUnit = freightPrice.getUnit();
                        if (!TextUtils.equals(freightValue, "0")) {
                            // The unit goes in as the first format argument, with a leading space,
                            // and the value as the second. Their order in the text is decided by
                            // the store_postage resource.
                            priceText = activity.getResources().getString(R.string.store_postage, " " + freightUnit, freightValue);
                        } else {
                            priceText = "运费 包邮";
                        }
                    } else {
                        priceText = "运费 包邮";
                    }
                    goodsDetailHeaderHolder.postageText.setText(priceText);
                    String location = goods.getWarehouse_address();
                    if (TextUtils.isEmpty(location)) {
                        location = "";
                    }
                    goodsDetailHeaderHolder.locationText.setText(location);
                    String mounthSale = goods.getMonth_sale_num();
                    goodsDetailHeaderHolder.saleNumText.setText(activity.getString(R.string.store_sale_num_mon, mounthSale));
                    //支持区域
                    ArrayList<PriceBean> priceBeans = goods.getAsset_json();
                    // A new PriceAdapter is made on every bind. Taps on its items go through
                    // SupportClickListener, and taps on the surrounding row go through this
                    // adapter's onClick. Both end up as an id sent to the listener.
                    PriceAdapter priceAdapter = new PriceAdapter(priceBeans);
                    goodsDetailHeaderHolder.supportRecycler.setAdapter(priceAdapter);
                    goodsDetailHeaderHolder.supportContent.setOnClickListener(this);
                    priceAdapter.setOnItemClickListener(new SupportClickListener(this));
                    //所选规则
                    goodsDetailHeaderHolder.specsContent.setOnClickListener(this);
                    // The row and its text both forward to onClick, which passes the tapped view's
                    // id on, so the listener sees a different id for each.
                    goodsDetailHeaderHolder.specsText.setOnClickListener(this);
                    //商品参数
                    goodsDetailHeaderHolder.paramContent.setOnClickListener(this);
                    // The parameter row is wired the same way as the specs row above it.
                    goodsDetailHeaderHolder.paramText.setOnClickListener(this);
                    goodsDetailHeaderHolder.specsText.setText(bean.getTwo_spec_title());
                    goodsDetailHeaderHolder.paramText.setText(bean.getTwo_attr_title());
                    goodsDetailHeaderHolder.shareText.setText(bean.getTwo_attr_title());
                    //评价
                    String evalCount = bean.getGoods_comment_count();
                    // The literal "0" or a missing last_goods_comment selects the empty state. Any
                    // other value, including null, takes the branch that reads last_goods_comment.
                    if ("0".equals(evalCount) || bean.getLast_goods_comment() == null) {
                        goodsDetailHeaderHolder.emptyText.setVisibility(View.VISIBLE);
                        goodsDetailHeaderHolder.evalContent.setVisibility(View.GONE);
                    } else {
                        goodsDetailHeaderHolder.emptyText.setVisibility(View.GONE);
                        goodsDetailHeaderHolder.evalContent.setVisibility(View.VISIBLE);
                        goodsDetailHeaderHolder.evalNumText.setText(bean.getGoods_comment_count());
                        EvalDetailBean evalDetailBean = bean.getLast_goods_comment();
                        goodsDetailHeaderHolder.evalDetailText.setText(evalDetailBean.getContent());
                        goodsDetailHeaderHolder.userNameText.setText(evalDetailBean.getNick_name());
                        goodsDetailHeaderHolder.evalTimeText.setText(evalDetailBean.getAdd_time());
                        String url = evalDetailBean.getHead_image();
                        ImageLoader.with(activity)
                                .load(url)
                                .placeholder(R.mipmap.ic_person_center_head_default)
                                .error(R.mipmap.ic_person_center_head_default)
                                .into(goodsDetailHeaderHolder.userImage);
                    }
                    // The parameter row and its divider appear only when the attribute list has at
                    // least one entry. Both a null list and an empty list hide them.
                    List goodsAttrBeans = bean.getGoods_attr_list();
                    if (goodsAttrBeans == null || goodsAttrBeans.size() == 0) {
                        goodsDetailHeaderHolder.paramContent.setVisibility(View.GONE);
                        goodsDetailHeaderHolder.line.setVisibility(View.GONE);
                    } else {
                        goodsDetailHeaderHolder.paramContent.setVisibility(View.VISIBLE);
                        goodsDetailHeaderHolder.line.setVisibility(View.VISIBLE);
                    }
                    //跳转到评论列表
                    goodsDetailHeaderHolder.evalContent.setOnClickListener(new GoodsEvalClickListener(this, goods));
                    //店铺信息
                    StoreBean storeBean = bean.getStore();
                    // The store block is skipped when the store is missing. The logo falls back to
                    // the default store header image while loading and on error.
                    if (storeBean != null) {
                        ImageLoader.with(activity)
                                .load(storeBean.getStore_logo())
                                .placeholder(R.mipmap.ic_store_default_header)
                                .error(R.mipmap.ic_store_default_header)
                                .into(goodsDetailHeaderHolder.shopImage);
                        goodsDetailHeaderHolder.shopNameText.setText(storeBean.getStore_name());
                        goodsDetailHeaderHolder.fansNumText.setText(activity.getString(R.string.store_fans_num, String.valueOf(storeBean.getFans())));
                        goodsDetailHeaderHolder.evalGoodsText.setText(activity.getString(R.string.goods_describe, storeBean.getStore_desccredit()));
                        goodsDetailHeaderHolder.evalServiceText.setText(activity.getString(R.string.goods_eval_service, storeBean.getStore_servicecredit()));
                        goodsDetailHeaderHolder.evalExpressText.setText(activity.getString(R.string.goods_eval_express, storeBean.getStore_deliverycredit()));
                    }
                    //轮播图
                    List<String> images = goods.getImages();
                    // The banner is rebuilt only when at least one image URL exists. With none,
                    // the pager and indicator are not touched on this bind.
                    if (images != null && images.size() != 0) {
                        ArrayList<View> bannerViews = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            // One page is inflated per image URL, in list order, each with its own
                            // image view loaded from that URL.
                            View banner = View.inflate(activity, R.layout.store_detail_banner, null);
                            EaseImageView imageView = banner.findViewById(R.id.ev_view);
                            ImageLoader.with(activity)
                                    .load(images.get(i))
                                    .placeholder(R.mipmap.holder_bg_store_goods)
                                    .into(imageView);
                            bannerViews.add(banner);
                        }

                        // One selection flag is made per image, with the first page marked
                        // selected. Arrays.asList wraps this array, so the list is fixed-size but
                        // supports set, which is all BannerPageChangeListener uses.
                        Boolean[] bannerStates = new Boolean[images.size()];
                        bannerStates[0] = true;
                        final List<Boolean> isBannerChange = Arrays.asList(bannerStates);
                        // The indicator adapter and the page-change listener share this one list
                        // instance. That sharing is how a page selection reaches the indicator.
                        BannerIndicatorAdapter indicatorAdapter = new BannerIndicatorAdapter(isBannerChange);
                        goodsDetailHeaderHolder.bannerIndicator.setAdapter(indicatorAdapter);
                        StoreNavigationVPAdapter storeNavigationVPAdapter = new StoreNavigationVPAdapter(activity, bannerViews);
                        goodsDetailHeaderHolder.bannerPager.setAdapter(storeNavigationVPAdapter);
                        // The touch listener uses this pager adapter's page count to recognise the
                        // last page.
                        goodsDetailHeaderHolder.bannerPager.setOnTouchListener(new BannerTouchListener(this, goodsDetailHeaderHolder, storeNavigationVPAdapter));

                        // Clearing first keeps listeners from earlier binds of a reused pager from
                        // piling up, each still pointing at an older flag list.
                        goodsDetailHeaderHolder.bannerPager.clearOnPageChangeListeners();
                        goodsDetailHeaderHolder.bannerPager.addOnPageChangeListener(new BannerPageChangeListener(this, isBannerChange, indicatorAdapter, goodsDetailHeaderHolder));
                    }
                    // Both store buttons open the store screen through openStoreDetail with the
                    // goods captured in this bind.
                    goodsDetailHeaderHolder.allGoodsButton.setOnClickListener(new StoreEntryClickListener(this, goods));
                    goodsDetailHeaderHolder.goShopButton.setOnClickListener(new StoreEntryAltClickListener(this, goods));
                    goodsDetailHeaderHolder.shopImage.setOnClickListener(new GoodsDetailClickListener(this, goods));
                }
            }

        }
        // The web row expects a String. A null or empty string leaves the WebView showing what it
        // had.
        if (holder instanceof GoodsDetailWebHolder) {
            String web = (String) items.get(position);
            GoodsDetailWebHolder goodsDetailWebHolder = (GoodsDetailWebHolder) holder;
            if (!TextUtils.isEmpty(web)) {
                // Every backslash is removed before parsing, which turns escaped quotes such as \"
                // back into plain quotes.
                web = web.replace("\\", "");
                web = resizeImages(web);
                // A null base URL makes the WebView use about:blank, so relative links and image
                // paths in the HTML do not resolve against a site.
                goodsDetailWebHolder.webView.loadDataWithBaseURL(null, web, "text/html;charset=utf-8", "utf-8", null);
            }
        }
        // The recommendation row uses a two-column vertical staggered grid. A new layout manager
        // and adapter are set on each bind, and a null or empty list leaves the inner list as it
        // was.
        if (holder instanceof CommendHolder) {
            List commoditys = (List) items.get(position);
            if (commoditys != null && commoditys.size() != 0) {
                StoreRecommendAdapter storeRecommendAdapter = new StoreRecommendAdapter(commoditys, new RecommendItemListener(this), false);
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                CommendHolder commendHolder = (CommendHolder) holder;
                commendHolder.commendList.setLayoutManager(layoutManager);
                commendHolder.commendList.setAdapter(storeRecommendAdapter);
            }
        }
        if (holder instanceof NoMoreHolder) {
            Object isShown = items.get(position);
            // Any value that is not a Boolean leaves the footer's visibility unchanged. INVISIBLE
            // still keeps the row's space, unlike GONE.
            if (isShown instanceof Boolean) {
                View noMore = ((NoMoreHolder) holder).noMoreView;
                noMore.setVisibility((Boolean) isShown ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Starts StoreMainActivity with the goods' store id under the store_id extra. Both store entry
     * listeners call this so they build the same intent.
     */
    public void openStoreDetail(GoodsDetailBean data) {
        Intent intent = new Intent();
        intent.setClass(activity, StoreMainActivity.class);
        intent.putExtra("store_id", data.getStore_id());
        activity.startActivity(intent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is already the position, and getItemViewType returns it unchanged, so cases 0
        // to 3 create the header, web, recommendation and footer holders.
        switch (getItemViewType(viewType)) {
            case 0:
                View headerView = LayoutInflater.from(activity).inflate(R.layout.item_goods_detail, parent, false);
                return new GoodsDetailHeaderHolder(this, headerView);
            case 1:
                View webView = LayoutInflater.from(activity).inflate(R.layout.item_goods_introduction, parent, false);
                return new GoodsDetailWebHolder(this, webView);
            case 2:
                View recommendView = LayoutInflater.from(activity).inflate(R.layout.item_goods_recommend, parent, false);
                return new CommendHolder(recommendView);
            case 3:
                View noMoreView = LayoutInflater.from(activity).inflate(R.layout.item_no_more, parent, false);
                return new NoMoreHolder(noMoreView);
        }
        return null;
    }

    /**
     * The click body forwards the tapped view's id. The listener therefore learns only which
     * registered view was tapped, not which row.
     */
    private static final void onClickBody(GoodsDetailAdapter adapter, View v, JoinPoint joinPoint) {
        if (adapter.listener != null) {
            adapter.listener.onClick(v.getId());
        }
    }

    // Repeated-click filter woven in by ClickFilterHook; a view tagged -100 bypasses it
    private static final void onClickAroundFilter(GoodsDetailAdapter adapter, View v, JoinPoint joinPoint, ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        // The filtered view is the first join point argument, which onClick sets to v. A missing
        // tag or a non-Integer tag counts as 0, so the click is filtered.
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clickedView != null) {
            Object viewTag = clickedView.getTag();
            if (viewTag instanceof Integer) {
                tag = (Integer) viewTag;
            }
        }
        // The last-click time lives in ClickFilterHook and is shared by every listener in these
        // files, so an accepted tap in one also delays taps in the others.
        if (tag != -100) {
            if (System.currentTimeMillis()
                    - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                    < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(proceedingJoinPoint.getTarget().getClass()));
                return;
            }
            // The time is stamped only after a tap is accepted, and a dropped tap does not move
            // the window. With taps at 0, FILTER_TIME-1 and FILTER_TIME, the first and third pass.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        }
        // Any Throwable from the body is printed and swallowed, so a failing listener never throws
        // out of the click.
        try {
            onClickBody(adapter, v, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Builds a join point whose this and target are the adapter and whose only argument is v,
        // then runs it through the filter.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAroundFilter(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
