/*
 * Part of the stand-in for the app maker's API server: the store (on the store URL).
 */
package com.talleza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import static com.talleza.standin.StandInServer.route;

/**
 * The store: goods, categories, shops, carts, favourites, follows, addresses, orders, evaluations,
 * after-sale requests, profits and withdrawals, presales. Starting data is the data file's "store"
 * section; the records live in StandInState tables named "store.*".
 * <p>
 * An order is placed by POST /order, one per shop, and answered with the pay string that
 * PayConfirmActivity parses (HomeApi's trade-number pay: partner_id, app_id, out_trade_no,
 * asset_code, total_amount, subject). The mall is the merchant {@link #PARTNER}, registered with
 * HomeApi, its takings paid to the data's "mall_payee_id"; an order is paid once its trade in the
 * shared "trades" table is. Nothing in the app ships an order, so shipped orders are
 * starting data.
 */
final class StoreApi {

    static final String PARTNER = "tongmall";
    private static final int PAGE = 10;
    private static final AtomicLong IDS = new AtomicLong(1000);

    private StoreApi() {
    }

    static void register() {
        load();
        HomeApi.merchant(PARTNER, str(data, "mall_name"), mallPayee(), StandInState.randomHex(32));
        // home, categories, search
        route("GET", "/v1/Index/indexBannerList", StoreApi::banners);
        route("GET", "/v1/Config/getMallConfig", StoreApi::mallConfig);
        route("GET", "/v1/Index/indexNavigationLists", StoreApi::navigation);
        route("GET", "/v1/Index/CateOneGoryList", StoreApi::categories);
        route("GET", "/v1/Index/CateTwoGoryList", StoreApi::secondCategories);
        route("GET", "/v1/Index/indexRecommendGoods", StoreApi::recommendGoods);
        route("GET", "/v1/Index/indexHotKeywords", StoreApi::hotKeywords);
        route("GET", "/v1/Index/searchGoods", StoreApi::searchGoods);
        route("GET", "/v1/Index/searchStore", StoreApi::searchStore);
        route("GET", "/v1/Index/brandLists", StoreApi::brandLists);
        // goods, favourites, cart
        route("GET", "/v1/Goods/goodsInfo", StoreApi::goodsInfo);
        route("POST", "/v1/Cart/addCollect", StoreApi::addCollect);
        route("DELETE", "/v1/Cart/delCollect", StoreApi::deleteCollect);
        route("DELETE", "/v1/Cart/clearInVailCollect", StoreApi::clearInvalidCollect);
        route("GET", "/v1/Cart/myCollect", StoreApi::myCollect);
        route("GET", "/v1/Cart/getGoodsSpecs", StoreApi::goodsSpecs);
        route("GET", "/v1/Cart/getSpecsPrice", StoreApi::specsPrice);
        route("POST", "/v1/Cart/addCart", StoreApi::addCart);
        route("GET", "/v1/Cart/myCart", StoreApi::myCart);
        route("POST", "/v1/Cart/updateCart", StoreApi::updateCart);
        route("DELETE", "/v1/Cart/delCard", StoreApi::deleteCart);
        // orders
        route("GET", "/order/preview", StoreApi::previewOrder);
        route("POST", "/order", StoreApi::createOrder);
        route("GET", "/v1/Pay/get_pay_param", StoreApi::payParam);
        route("GET", "/v1/User/orderList", StoreApi::orderList);
        route("GET", "/v1/User/orderDetail", StoreApi::orderDetail);
        route("GET", "/v1/User/cancelOrder", StoreApi::cancelOrder);
        route("POST", "/v1/User/orderConfirm", StoreApi::confirmOrder);
        route("POST", "/v1/Order/getLogisticsInfo", StoreApi::logistics);
        route("GET", "/v1/User/userIndex", StoreApi::personIndex);
        // evaluations and uploads
        route("POST", "/v1/Qiniu/getQiniuUploadToken", StoreApi::uploadToken);
        route("GET", "/v1/Comment/pre_comment", StoreApi::preComment);
        route("POST", "/v1/Comment/create_comment", StoreApi::createComment);
        route("GET", "/v1/Comment/comment_list", StoreApi::commentList);
        route("GET", "/v1/User/myCommentList", StoreApi::myComments);
        // after-sale
        route("GET", "/v1/Service/serviceGoodsList", StoreApi::serviceGoods);
        route("POST", "/v1/Service/serviceApplication", StoreApi::servicePreview);
        route("POST", "/v1/Service/serviceConfirm", StoreApi::serviceConfirm);
        route("GET", "/v1/Service/serviceList", StoreApi::serviceList);
        route("GET", "/v1/Service/serviceDetail", StoreApi::serviceDetail);
        route("DELETE", "/v1/Service/cancelService", StoreApi::cancelService);
        // shops
        route("GET", "/v1/User/getUserStore", StoreApi::followedStores);
        route("GET", "/v1/Store/storeBaseInfo", StoreApi::storeBaseInfo);
        route("PUT", "/v1/Store/collectStoreOrNo", StoreApi::followStore);
        route("GET", "/v1/Store/storeGoodsLists", StoreApi::storeGoods);
        route("GET", "/v1/Store/storeGoodsClass", StoreApi::storeClasses);
        route("GET", "/v1/Store/storeHotGoodsName", StoreApi::storeHotNames);
        // addresses
        route("GET", "/v1/User/addressList", StoreApi::addressList);
        route("POST", "/v1/User/addAddress", StoreApi::saveAddress);
        route("DELETE", "/v1/User/delAddress", StoreApi::deleteAddress);
        route("GET", "/v1/User/getAddressCodeList", StoreApi::regions);
        route("GET", "/v1/User/getCountryCodeList", StoreApi::countryCodes);
        // profit
        route("POST", "/v1/User/defaultCode", StoreApi::defaultCode);
        route("POST", "/v1/User/dividendCode", StoreApi::dividendCodes);
        route("POST", "/v1/User/dividendType", StoreApi::dividendTypes);
        route("POST", "/v1/User/calculateDividendNew", StoreApi::releaseAmount);
        route("POST", "/v1/User/dividendLogNew", StoreApi::dividendLog);
        route("POST", "/v1/CashWithdrawal/cash_withdrawal", StoreApi::withdraw);
        route("GET", "/v1/CashWithdrawal/order_list", StoreApi::withdrawalOrders);
        // presale
        route("GET", "/v1/zc/list", StoreApi::presales);
        route("GET", "/v1/zc", StoreApi::presaleDetail);
        route("POST", "/v1/zc/order", StoreApi::presaleOrder);
        route("GET", "/v1/zc/order", StoreApi::presaleOrders);
        route("GET", "/v1/zc/orderInfo", StoreApi::presaleOrderInfo);
        route("GET", "/v1/zc/orderCode", StoreApi::presaleOrderCode);
    }

    // ---- starting data and tables ----

    private static JsonObject data;

    private static StandInState state() {
        return StandInServer.state();
    }

    private static Map<String, JsonObject> table(String name) {
        return state().table("store." + name);
    }

    /** Puts the starting records into the tables (goods keep their stock and sales there). */
    private static void load() {
        JsonElement section = state().data("store");
        data = section.isJsonObject() ? section.getAsJsonObject() : new JsonObject();
        for (JsonElement e : array(data, "goods")) {
            table("goods").put(str(e.getAsJsonObject(), "goods_id"), e.getAsJsonObject());
        }
        for (JsonElement e : array(data, "stores")) {
            table("stores").put(str(e.getAsJsonObject(), "store_id"), e.getAsJsonObject());
        }
        for (JsonElement e : array(data, "addresses")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("address_id", IDS.incrementAndGet());
            table("addresses").put(str(a, "address_id"), a);
        }
        for (JsonElement e : array(data, "comments")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("id", IDS.incrementAndGet());
            table("comments").put(str(c, "id"), c);
        }
        for (JsonElement e : array(data, "dividends")) {
            JsonObject d = e.getAsJsonObject();
            d.addProperty("id", IDS.incrementAndGet());
            d.addProperty("time", now() - num(d, "days_ago") * 86400L);
            table("dividends").put(str(d, "id"), d);
        }
        for (JsonElement e : array(data, "presales")) {
            JsonObject p = e.getAsJsonObject();
            table("presales").put(str(p, "id"), p);
        }
        for (JsonElement e : array(data, "orders")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject order = newOrder(seed.get("user_id").getAsInt(), seed.get("store_id").getAsInt(), str(seed, "asset_code"),
                    "delivery", firstAddress(seed.get("user_id").getAsInt()), "", "", str(seed, "store_order_sn"));
            for (JsonElement g : seed.getAsJsonArray("goods")) {
                JsonObject line = g.getAsJsonObject();
                addLine(order, table("goods").get(str(line, "goods_id")), str(line, "spec_key"), line.get("goods_num").getAsLong());
            }
            total(order);
            for (String field : new String[]{"status", "add_time", "pay_time", "shipping_code", "shipping_name", "invoice_no", "shipping_time", "confirm_time"}) {
                if (seed.has(field)) {
                    order.add(field, seed.get(field));
                }
            }
            if ("WAIT_COMMENT".equals(str(order, "status")) || "FINISH".equals(str(order, "status"))) {
                order.addProperty("receive_time", order.get("confirm_time").getAsLong());
            }
            table("orders").put(str(order, "store_order_sn"), order);
        }
    }

    private static JsonArray array(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String param(StandInCall call, String name) {
        String v = call.param(name);
        return v == null ? "" : v.trim();
    }

    /** Ids the app joins with "_" or "," (often with a trailing one). */
    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String s : joined.split("[_,]")) {
            if (!s.trim().isEmpty()) {
                ids.add(s.trim());
            }
        }
        return ids;
    }

    /** A full URL for a path the server serves. */
    private static String img(String path) {
        return StandInServer.url(path);
    }

    private static final ThreadLocal<SimpleDateFormat> DATE = ThreadLocal.withInitial(() -> {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f;
    });

    private static String date(long seconds) {
        return seconds <= 0 ? "" : DATE.get().format(new Date(seconds * 1000));
    }

    private static String date(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? date(o.get(field).getAsLong()) : "";
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal dec(String s) {
        try {
            return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static JsonObject priceBean(String price, String unit) {
        JsonObject p = new JsonObject();
        p.addProperty("price", price);
        p.addProperty("unit", unit);
        return p;
    }

    // ---- goods ----

    private static JsonObject goods(StandInCall call, String id) throws StandInCall.ApiError {
        JsonObject g = table("goods").get(id);
        if (g == null) {
            throw call.fail("商品不存在", "No such goods");
        }
        return g;
    }

    private static boolean onSale(JsonObject g) {
        return num(g, "is_on_sale") == 1;
    }

    private static List<String> assets(JsonObject g) {
        return new ArrayList<>(g.getAsJsonObject("prices").keySet());
    }

    /** The unit price in an asset for a spec key ("itemId_itemId"): the base price plus each item's addition. */
    private static BigDecimal unitPrice(JsonObject g, String asset, String specKey) {
        JsonObject prices = g.getAsJsonObject("prices");
        if (!prices.has(asset)) {
            return null;
        }
        BigDecimal price = dec(prices.get(asset).getAsString());
        for (String item : ids(specKey == null ? "" : specKey)) {
            JsonObject value = specItem(g, item);
            if (value != null && value.has("add") && value.getAsJsonObject("add").has(asset)) {
                price = price.add(dec(value.getAsJsonObject("add").get(asset).getAsString()));
            }
        }
        return price;
    }

    private static JsonObject specItem(JsonObject g, String itemId) {
        for (JsonElement spec : array(g, "specs")) {
            for (JsonElement v : array(spec.getAsJsonObject(), "spec_value")) {
                if (str(v.getAsJsonObject(), "item_id").equals(itemId)) {
                    return v.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** True when the key names one item of every spec group (an empty key for goods without specs). */
    private static boolean validSpec(JsonObject g, String specKey) {
        List<String> items = ids(specKey == null ? "" : specKey);
        JsonArray specs = array(g, "specs");
        if (items.size() != specs.size()) {
            return false;
        }
        for (int i = 0; i < specs.size(); i++) {
            boolean found = false;
            for (JsonElement v : array(specs.get(i).getAsJsonObject(), "spec_value")) {
                found |= str(v.getAsJsonObject(), "item_id").equals(items.get(i));
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static ArrayList<String> specNames(JsonObject g, String specKey) {
        ArrayList<String> names = new ArrayList<>();
        for (String item : ids(specKey == null ? "" : specKey)) {
            JsonObject v = specItem(g, item);
            if (v != null) {
                names.add(str(v, "item"));
            }
        }
        return names;
    }

    private static BigDecimal freight(JsonObject g, String asset) {
        JsonObject f = g.has("freight") ? g.getAsJsonObject("freight") : null;
        return f != null && f.has(asset) ? dec(f.get(asset).getAsString()) : BigDecimal.ZERO;
    }

    private static String firstAsset(JsonObject g) {
        List<String> a = assets(g);
        return a.isEmpty() ? "" : a.get(0);
    }

    private static JsonArray assetJson(JsonObject g) {
        JsonArray list = new JsonArray();
        for (String asset : assets(g)) {
            list.add(priceBean(money(unitPrice(g, asset, "")), asset));
        }
        return list;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    private static JsonObject storeBean(JsonObject s, int userId) {
        JsonObject b = new JsonObject();
        b.addProperty("store_id", num(s, "store_id"));
        b.addProperty("store_name", str(s, "store_name"));
        b.addProperty("store_logo", img(str(s, "store_logo")));
        b.addProperty("store_qq", str(s, "store_qq"));
        b.addProperty("fans", String.valueOf(fans(num(s, "store_id"))));
        b.addProperty("store_collect", String.valueOf(fans(num(s, "store_id"))));
        b.addProperty("store_desccredit", str(s, "store_desccredit"));
        b.addProperty("store_servicecredit", str(s, "store_servicecredit"));
        b.addProperty("store_deliverycredit", str(s, "store_deliverycredit"));
        return b;
    }

    /** A goods row as the lists read it (StoreRecommendBean / StoreRecommendNewBean). */
    private static JsonObject goodsRow(JsonObject g) {
        JsonObject s = table("stores").get(str(g, "store_id"));
        String asset = firstAsset(g);
        String price = money(unitPrice(g, asset, ""));
        JsonObject b = new JsonObject();
        b.addProperty("goods_id", str(g, "goods_id"));
        b.addProperty("goods_name", str(g, "goods_name"));
        b.addProperty("cat_id1", num(g, "cat_id1"));
        b.addProperty("cat_id2", num(g, "cat_id2"));
        b.addProperty("cat_id3", num(g, "cat_id3"));
        b.addProperty("store_id", num(g, "store_id"));
        b.addProperty("original_img", img(str(g, "original_img")));
        b.addProperty("shop_price", price);
        b.add("goods_price", priceBean(price, asset));
        b.addProperty("market_price", str(g, "market_price"));
        b.addProperty("sales_sum", str(g, "sales_sum"));
        b.add("freight_fee", priceBean(money(freight(g, asset)), asset));
        b.addProperty("is_free_shipping", freight(g, asset).signum() == 0 ? 1 : 0);
        b.addProperty("is_own_shop", num(s, "is_own_shop"));
        b.addProperty("is_own_shop_msg", num(s, "is_own_shop") == 1 ? "自营" : "");
        b.add("goods_asset_lists", strings(assets(g)));
        b.add("asset_json", assetJson(g));
        b.addProperty("goods_invalid", onSale(g) && stock(g) > 0 ? 0 : 1);
        b.add("storeInfo", storeBean(s, 0));
        return b;
    }

    private static long stock(JsonObject g) {
        return g.get("store_count").getAsLong();
    }

    private static List<JsonObject> allGoods() {
        List<JsonObject> list = new ArrayList<>(table("goods").values());
        list.sort(Comparator.comparing(g -> str(g, "goods_id")));
        return list;
    }

    // ---- home, categories, search ----

    static Object banners(StandInCall call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(data, "banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("img_url", img(str(b, "img_url")));
            list.add(b);
        }
        return list;
    }

    static Object mallConfig(StandInCall call) {
        JsonObject c = new JsonObject();
        c.addProperty("consult_account", str(data, "consult_account"));
        return c;
    }

    /** The store home's entries: the first level of categories, then the presale ("zc"). */
    static Object navigation(StandInCall call) {
        JsonArray list = (JsonArray) categories(call);
        for (JsonElement e : array(data, "navigation_extra")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject b = new JsonObject();
            b.addProperty("id", str(c, "id"));
            b.addProperty("name", str(c, "name"));
            b.addProperty("url", img(str(c, "image")));
            b.addProperty("code", str(c, "code"));
            list.add(b);
        }
        return list;
    }

    /** The first level of categories (CategoryBean: id, name, url of its icon). */
    static Object categories(StandInCall call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(data, "categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject b = new JsonObject();
            b.addProperty("id", str(c, "id"));
            b.addProperty("name", str(c, "name"));
            b.addProperty("url", img(str(c, "image")));
            b.addProperty("code", str(c, "id"));
            list.add(b);
        }
        return list;
    }

    /** The second level of a first-level category, each with its third level (level 3 items). */
    static Object secondCategories(StandInCall call) throws Exception {
        String id = call.require("cat1_id");
        for (JsonElement e : array(data, "categories")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                JsonArray list = new JsonArray();
                for (JsonElement child : array(e.getAsJsonObject(), "children")) {
                    JsonObject c = child.getAsJsonObject().deepCopy();
                    for (JsonElement item : array(c, "sub_menu")) {
                        item.getAsJsonObject().addProperty("image", img(str(item.getAsJsonObject(), "image")));
                        item.getAsJsonObject().addProperty("level", 3);
                    }
                    list.add(c);
                }
                return list;
            }
        }
        throw call.fail("分类不存在", "No such category");
    }

    /**
     * Goods on sale, best sellers first; for a goods ("goods_id" other than -1) the others of
     * its second-level category come first and the goods itself is left out.
     */
    static Object recommendGoods(StandInCall call) {
        String goodsId = param(call, "goods_id");
        JsonObject base = table("goods").get(goodsId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : allGoods()) {
            if (onSale(g) && !str(g, "goods_id").equals(goodsId)) {
                list.add(g);
            }
        }
        Comparator<JsonObject> order = Comparator.comparing(g -> base != null && num(g, "cat_id2") == num(base, "cat_id2") ? 0 : 1);
        list.sort(order.thenComparing(g -> -num(g, "sales_sum")));
        JsonArray out = new JsonArray();
        for (JsonObject g : StandInState.page(list, call.intParam("p", 1), PAGE)) {
            out.add(goodsRow(g));
        }
        return out;
    }

    static Object hotKeywords(StandInCall call) {
        return array(data, "hot_keywords");
    }

    private static boolean matches(JsonObject g, String words) {
        if (words == null || words.trim().isEmpty()) {
            return true;
        }
        String name = str(g, "goods_name").toLowerCase(Locale.ROOT);
        for (String w : words.trim().toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!name.contains(w)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Goods search: name words, category "level-id", brands and assets ("a_b_"), price range (of the
     * price shown, in the goods' first asset), own shops ("1"); sort_by 1 price, 2 sales (sort "1" descending).
     */
    static Object searchGoods(StandInCall call) {
        String name = param(call, "search_name");
        List<String> brands = ids(param(call, "brand_id"));
        List<String> wanted = ids(param(call, "digital_assets"));
        BigDecimal min = param(call, "start_price").isEmpty() ? null : dec(param(call, "start_price"));
        BigDecimal max = param(call, "end_price").isEmpty() ? null : dec(param(call, "end_price"));
        boolean own = "1".equals(param(call, "is_own_shop"));
        String category = param(call, "id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : allGoods()) {
            // a category's goods (the app sends the category's own name as the words)
            if (!onSale(g) || (!category.contains("-") && !matches(g, name))) {
                continue;
            }
            if (!brands.isEmpty() && !brands.contains(str(g, "brand_id"))) {
                continue;
            }
            if (!wanted.isEmpty() && Collections.disjoint(wanted, assets(g))) {
                continue;
            }
            if (own && num(table("stores").get(str(g, "store_id")), "is_own_shop") != 1) {
                continue;
            }
            if (category.contains("-")) {
                String[] lv = category.split("-", 2);
                if (!str(g, "cat_id" + lv[0]).equals(lv[1])) {
                    continue;
                }
            }
            if (min != null || max != null) {
                BigDecimal p = unitPrice(g, firstAsset(g), "");
                if ((min != null && p.compareTo(min) < 0) || (max != null && p.compareTo(max) > 0)) {
                    continue;
                }
            }
            list.add(g);
        }
        sort(list, param(call, "sort_by"), param(call, "sort"));
        JsonArray out = new JsonArray();
        for (JsonObject g : StandInState.page(list, call.intParam("p", 1), PAGE)) {
            out.add(goodsRow(g));
        }
        return out;
    }

    private static void sort(List<JsonObject> list, String by, String order) {
        Comparator<JsonObject> c = null;
        if ("1".equals(by)) {
            c = Comparator.comparing(g -> unitPrice(g, firstAsset(g), ""));
        } else if ("2".equals(by)) {
            c = Comparator.comparing(g -> num(g, "sales_sum"));
        }
        if (c != null) {
            list.sort("1".equals(order) ? c.reversed() : c);
        }
    }

    /** Shops whose name holds the words, each with its first goods on sale. */
    static Object searchStore(StandInCall call) {
        String name = param(call, "search_name").toLowerCase(Locale.ROOT);
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject s : table("stores").values()) {
            boolean sells = false;
            for (JsonObject g : allGoods()) {
                sells |= onSale(g) && num(g, "store_id") == num(s, "store_id") && matches(g, name);
            }
            if (str(s, "store_name").toLowerCase(Locale.ROOT).contains(name) || sells) {
                stores.add(s);
            }
        }
        stores.sort(Comparator.comparing(s -> num(s, "store_id")));
        JsonArray out = new JsonArray();
        for (JsonObject s : StandInState.page(stores, call.intParam("p", 1), PAGE)) {
            JsonObject b = storeRow(s);
            b.add("mb_slide", strings(Collections.singletonList(img(str(s, "store_banner")))));
            b.add("store_slide", strings(Collections.singletonList(img(str(s, "store_banner")))));
            JsonArray goods = new JsonArray();
            for (JsonObject g : allGoods()) {
                if (onSale(g) && num(g, "store_id") == num(s, "store_id") && goods.size() < 3) {
                    goods.add(goodsRow(g));
                }
            }
            b.add("goods_list", goods);
            out.add(b);
        }
        return out;
    }

    /** A shop as a row of a shop list (StoreListBean). */
    private static JsonObject storeRow(JsonObject s) {
        JsonObject b = new JsonObject();
        b.addProperty("store_id", num(s, "store_id"));
        b.addProperty("store_name", str(s, "store_name"));
        b.addProperty("store_logo", img(str(s, "store_logo")));
        b.addProperty("store_banner", img(str(s, "store_banner")));
        b.addProperty("is_own_shop", num(s, "is_own_shop"));
        b.addProperty("sg_name", num(s, "is_own_shop") == 1 ? "自营" : "");
        return b;
    }

    /** The brands and assets of the goods a search finds (the filter panel). */
    static Object brandLists(StandInCall call) {
        String name = param(call, "search_name");
        LinkedHashMap<String, JsonObject> brands = new LinkedHashMap<>();
        List<String> assets = new ArrayList<>();
        for (JsonObject g : allGoods()) {
            if (onSale(g) && matches(g, name)) {
                for (JsonElement b : array(data, "brands")) {
                    if (str(b.getAsJsonObject(), "id").equals(str(g, "brand_id"))) {
                        brands.put(str(g, "brand_id"), b.getAsJsonObject());
                    }
                }
                for (String a : assets(g)) {
                    if (!assets.contains(a)) {
                        assets.add(a);
                    }
                }
            }
        }
        JsonObject f = new JsonObject();
        JsonArray list = new JsonArray();
        brands.values().forEach(list::add);
        f.add("brandLists", list);
        f.add("asset_json", strings(assets));
        return f;
    }

    // ---- goods detail, favourites ----

    private static String key(int userId, String id) {
        return userId + "#" + id;
    }

    private static JsonArray specFilter(JsonObject g) {
        JsonArray specs = new JsonArray();
        for (JsonElement e : array(g, "specs")) {
            JsonObject spec = new JsonObject();
            spec.addProperty("spec_title", str(e.getAsJsonObject(), "spec_title"));
            JsonArray values = new JsonArray();
            for (JsonElement v : array(e.getAsJsonObject(), "spec_value")) {
                JsonObject value = new JsonObject();
                value.addProperty("item_id", num(v.getAsJsonObject(), "item_id"));
                value.addProperty("item", str(v.getAsJsonObject(), "item"));
                value.addProperty("src", "");
                value.addProperty("spec_total", String.valueOf(stock(g)));
                values.add(value);
            }
            spec.add("spec_value", values);
            specs.add(spec);
        }
        return specs;
    }

    private static JsonObject commentView(JsonObject c) {
        JsonObject u = state().userById(num(c, "user_id"));
        JsonObject v = new JsonObject();
        v.addProperty("nick_name", u == null ? "" : str(u, "nick"));
        v.addProperty("head_image", u == null ? "" : img(str(u, "head_img")));
        v.addProperty("add_time", date(c, "add_time"));
        JsonObject g = table("goods").get(str(c, "goods_id"));
        v.addProperty("spec_key_name", g == null ? "" : String.join(" ", specNames(g, str(c, "spec_key"))));
        v.addProperty("content", str(c, "content"));
        JsonArray imgs = new JsonArray();
        for (JsonElement i : array(c, "img")) {
            imgs.add(img(i.getAsString()));
        }
        v.add("img", imgs);
        JsonArray replies = new JsonArray();
        for (JsonElement r : array(c, "store_reply")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("content", str(r.getAsJsonObject(), "content"));
            reply.addProperty("add_time", date(r.getAsJsonObject(), "add_time"));
            replies.add(reply);
        }
        v.add("store_reply_list", replies);
        return v;
    }

    private static List<JsonObject> comments(String goodsId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : table("comments").values()) {
            if (str(c, "goods_id").equals(goodsId)) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing(c -> -c.get("add_time").getAsLong()));
        return list;
    }

    /** The goods (null while it is off the shelf), its store, specs, attributes, last evaluation, favourite state. */
    static Object goodsInfo(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonObject g = goods(call, call.require("goods_id"));
        JsonObject info = new JsonObject();
        JsonObject s = table("stores").get(str(g, "store_id"));
        if (!onSale(g)) {
            info.add("goods", JsonNull.INSTANCE);
            return info;
        }
        String asset = firstAsset(g);
        JsonObject d = new JsonObject();
        d.addProperty("goods_id", str(g, "goods_id"));
        d.addProperty("store_id", num(g, "store_id"));
        d.addProperty("goods_name", str(g, "goods_name"));
        d.addProperty("original_img", img(str(g, "original_img")));
        JsonArray images = new JsonArray();
        for (JsonElement i : array(g, "images")) {
            images.add(img(i.getAsString()));
        }
        d.add("images", images);
        d.addProperty("goods_content", str(g, "content"));
        d.add("goods_price", priceBean(money(unitPrice(g, asset, "")), asset));
        d.addProperty("market_price", str(g, "market_price"));
        d.add("asset_json", assetJson(g));
        d.add("goods_asset_lists", strings(assets(g)));
        d.add("freight_fee", priceBean(money(freight(g, asset)), asset));
        d.addProperty("is_free_shipping", freight(g, asset).signum() == 0 ? 1 : 0);
        d.addProperty("sales_sum", str(g, "sales_sum"));
        d.addProperty("month_sale_num", str(g, "sales_sum"));
        d.addProperty("warehouse_address", str(g, "warehouse_address"));
        d.addProperty("store_count", stock(g));
        d.addProperty("limit_num", num(g, "limit_num"));
        info.add("goods", d);
        info.add("goods_attr_list", array(g, "attrs"));
        List<JsonObject> comments = comments(str(g, "goods_id"));
        info.addProperty("goods_comment_count", String.valueOf(comments.size()));
        info.add("last_goods_comment", comments.isEmpty() ? JsonNull.INSTANCE : commentView(comments.get(0)));
        info.addProperty("is_anchor_goods", 0);
        info.add("spec_filter", specFilter(g));
        info.add("store", storeBean(s, userId));
        JsonArray specs = array(g, "specs");
        info.addProperty("two_spec_title", specs.size() > 0 ? str(specs.get(0).getAsJsonObject(), "spec_title") : "");
        info.addProperty("two_attr_title", array(g, "attrs").size() > 0 ? str(array(g, "attrs").get(0).getAsJsonObject(), "attr_name") : "");
        info.addProperty("user_goods_collect_status", table("collects").containsKey(key(userId, str(g, "goods_id"))) ? 1 : 0);
        return info;
    }

    static Object addCollect(StandInCall call) throws Exception {
        int userId = call.userId();
        List<String> goodsIds = ids(call.require("goods_id"));
        for (String id : goodsIds) {
            goods(call, id);
        }
        for (String id : goodsIds) {
            JsonObject c = new JsonObject();
            c.addProperty("collect_id", IDS.incrementAndGet());
            c.addProperty("user_id", userId);
            c.addProperty("goods_id", id);
            c.addProperty("add_time", now());
            table("collects").putIfAbsent(key(userId, id), c);
        }
        return call.text("收藏成功", "Added to favourites");
    }

    static Object deleteCollect(StandInCall call) throws Exception {
        int userId = call.userId();
        int removed = 0;
        for (String id : ids(call.require("goods_id"))) {
            removed += table("collects").remove(key(userId, id)) == null ? 0 : 1;
        }
        if (removed == 0) {
            throw call.fail("未收藏该商品", "Not in your favourites");
        }
        return call.text("已取消收藏", "Removed from favourites");
    }

    /** Drops the favourites whose goods are off the shelf or sold out. */
    static Object clearInvalidCollect(StandInCall call) throws Exception {
        int userId = call.userId();
        table("collects").values().removeIf(c -> num(c, "user_id") == userId && !valid(table("goods").get(str(c, "goods_id"))));
        return call.text("已清除失效商品", "Invalid goods cleared");
    }

    private static boolean valid(JsonObject g) {
        return g != null && onSale(g) && stock(g) > 0;
    }

    static Object myCollect(StandInCall call) throws Exception {
        int userId = call.userId();
        String name = param(call, "goods_name");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : table("collects").values()) {
            JsonObject g = table("goods").get(str(c, "goods_id"));
            if (num(c, "user_id") == userId && g != null && matches(g, name)) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing(c -> -c.get("collect_id").getAsLong()));
        JsonArray rows = new JsonArray();
        for (JsonObject c : StandInState.page(list, call.intParam("p", 1), PAGE)) {
            JsonObject row = goodsRow(table("goods").get(str(c, "goods_id")));
            row.addProperty("collect_id", c.get("collect_id").getAsLong());
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total_collect_nums", list.size());
        out.add("goods_collect_lists", rows);
        return out;
    }

    // ---- specs, price, cart ----

    static Object goodsSpecs(StandInCall call) throws Exception {
        JsonObject g = goods(call, call.require("goods_id"));
        JsonObject out = new JsonObject();
        out.add("asset_json_lists", strings(assets(g)));
        out.add("spec_filter", specFilter(g));
        return out;
    }

    /** The price in every asset of the goods for the chosen spec key, and the stock. */
    static Object specsPrice(StandInCall call) throws Exception {
        JsonObject g = goods(call, call.require("goods_id"));
        String spec = param(call, "spec_id");
        if (!validSpec(g, spec)) {
            throw call.fail("请选择商品规格", "Please choose the goods' spec");
        }
        JsonObject prices = new JsonObject();
        for (String asset : assets(g)) {
            prices.addProperty(asset, money(unitPrice(g, asset, spec)));
        }
        JsonObject out = new JsonObject();
        out.add("asset_json", prices);
        out.addProperty("price", money(unitPrice(g, firstAsset(g), spec)));
        out.addProperty("store_count", stock(g));
        out.add("spec_filter", specFilter(g));
        return out;
    }

    /** The checks an item must pass to be bought: on sale, a whole spec, an asset it takes, stock, limit. */
    private static void checkBuy(StandInCall call, JsonObject g, String spec, String asset, long num) throws StandInCall.ApiError {
        if (!onSale(g)) {
            throw call.fail("商品已下架", "The goods is off the shelf");
        }
        if (!validSpec(g, spec)) {
            throw call.fail("请选择商品规格", "Please choose the goods' spec");
        }
        if (unitPrice(g, asset, spec) == null) {
            throw call.fail("该商品不支持此资产支付", "The goods can't be paid with this asset");
        }
        if (num < 1 || num > stock(g)) {
            throw call.fail("库存不足", "Not enough stock");
        }
        int limit = num(g, "limit_num");
        if (limit > 0 && num > limit) {
            throw call.fail("超出限购数量", "More than the purchase limit");
        }
    }

    static Object addCart(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonObject g = goods(call, call.require("goods_id"));
        String spec = param(call, "goods_spec");
        String asset = call.require("pay_asset_type");
        long num = Long.parseLong(call.require("goods_num"));
        boolean buyNow = "1".equals(param(call, "buy_now"));
        synchronized (state()) {
            JsonObject same = null;
            for (JsonObject c : table("carts").values()) {
                if (!buyNow && num(c, "user_id") == userId && !c.has("buy_now") && str(c, "goods_id").equals(str(g, "goods_id"))
                        && str(c, "spec_key").equals(spec) && str(c, "pay_asset_type").equals(asset)) {
                    same = c;
                }
            }
            long total = num + (same == null ? 0 : same.get("goods_num").getAsLong());
            checkBuy(call, g, spec, asset, total);
            if (same == null) {
                same = new JsonObject();
                same.addProperty("cart_id", IDS.incrementAndGet());
                same.addProperty("user_id", userId);
                same.addProperty("goods_id", str(g, "goods_id"));
                same.addProperty("spec_key", spec);
                same.addProperty("pay_asset_type", asset);
                same.addProperty("share_mobile", param(call, "share_mobile"));
                same.addProperty("add_time", now());
                same.addProperty("selected", 1);
                if (buyNow) {
                    same.addProperty("buy_now", 1);
                }
                table("carts").put(str(same, "cart_id"), same);
            }
            same.addProperty("goods_num", total);
            JsonObject out = new JsonObject();
            out.addProperty("cart_id", same.get("cart_id").getAsInt());
            out.addProperty("cart_count", String.valueOf(cartItems(userId).size()));
            return out;
        }
    }

    private static List<JsonObject> cartItems(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : table("carts").values()) {
            if (num(c, "user_id") == userId && !c.has("buy_now")) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing(c -> -c.get("cart_id").getAsLong()));
        return list;
    }

    /** A cart, order or after-sale line as CartGoodsBean. */
    private static JsonObject cartGoods(JsonObject c, JsonObject g) {
        String asset = str(c, "pay_asset_type");
        BigDecimal price = unitPrice(g, asset, str(c, "spec_key"));
        JsonObject b = new JsonObject();
        b.addProperty("cart_id", c.has("cart_id") ? c.get("cart_id").getAsInt() : 0);
        b.addProperty("goods_id", str(g, "goods_id"));
        b.addProperty("goods_sn", "G" + str(g, "goods_id"));
        b.addProperty("goods_name", str(g, "goods_name"));
        b.addProperty("market_price", str(g, "market_price"));
        b.add("goods_price", priceBean(price == null ? "0.00" : money(price), asset));
        b.addProperty("member_goods_price", price == null ? "0.00" : money(price));
        b.addProperty("goods_num", c.get("goods_num").getAsLong());
        b.addProperty("spec_key", str(c, "spec_key"));
        b.add("spec_key_name", strings(specNames(g, str(c, "spec_key"))));
        b.addProperty("add_time", c.has("add_time") ? c.get("add_time").getAsLong() : 0);
        b.addProperty("store_id", num(g, "store_id"));
        b.addProperty("pay_asset_type", asset);
        b.addProperty("select_asset", asset);
        b.addProperty("original_img", img(str(g, "original_img")));
        b.addProperty("store_count", stock(g));
        b.addProperty("limit_num", num(g, "limit_num"));
        b.add("freight_fee", priceBean(money(freight(g, asset)), asset));
        b.add("asset_json_arr", strings(assets(g)));
        b.addProperty("checkStatus", num(c, "selected") == 1);
        return b;
    }

    /**
     * The cart by shop: effective items (those that can be bought in asset_type, or all when it is
     * empty) and invalid ones (off the shelf, sold out); the total of the effective ones per asset.
     */
    static Object myCart(StandInCall call) throws Exception {
        int userId = call.userId();
        String assetType = param(call, "asset_type");
        LinkedHashMap<Integer, JsonArray> effective = new LinkedHashMap<>();
        JsonArray invalid = new JsonArray();
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        int effectiveNum = 0;
        int invalidNum = 0;
        List<String> assetsInCart = new ArrayList<>();
        for (JsonObject c : cartItems(userId)) {
            JsonObject g = table("goods").get(str(c, "goods_id"));
            if (!assetsInCart.contains(str(c, "pay_asset_type"))) {
                assetsInCart.add(str(c, "pay_asset_type"));
            }
            if (!valid(g)) {
                invalidNum++;
                JsonObject group = new JsonObject();
                JsonArray lines = new JsonArray();
                lines.add(cartGoods(c, g));
                group.add("goods_list", lines);
                group.addProperty("store_id", num(g, "store_id"));
                group.addProperty("store_name", str(table("stores").get(str(g, "store_id")), "store_name"));
                invalid.add(group);
                continue;
            }
            if (!assetType.isEmpty() && !assetType.equals(str(c, "pay_asset_type"))) {
                continue;
            }
            effectiveNum++;
            effective.computeIfAbsent(num(g, "store_id"), k -> new JsonArray()).add(cartGoods(c, g));
            BigDecimal line = unitPrice(g, str(c, "pay_asset_type"), str(c, "spec_key")).multiply(BigDecimal.valueOf(c.get("goods_num").getAsLong()));
            totals.merge(str(c, "pay_asset_type"), line, BigDecimal::add);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : effective.entrySet()) {
            JsonObject s = table("stores").get(String.valueOf(e.getKey()));
            JsonObject group = new JsonObject();
            group.add("goods_list", e.getValue());
            group.addProperty("store_id", e.getKey());
            group.addProperty("store_name", str(s, "store_name"));
            group.addProperty("store_logo", img(str(s, "store_logo")));
            group.addProperty("store_qq", str(s, "store_qq"));
            groups.add(group);
        }
        JsonObject list = new JsonObject();
        list.add("effective_goods", groups);
        list.add("invalid_goods", invalid);
        StringBuilder total = new StringBuilder();
        for (Map.Entry<String, BigDecimal> t : totals.entrySet()) {
            total.append(total.length() == 0 ? "" : " + ").append(money(t.getValue())).append(' ').append(t.getKey());
        }
        JsonObject totalPrice = new JsonObject();
        totalPrice.addProperty("effective_num", effectiveNum);
        totalPrice.addProperty("invalid_num", invalidNum);
        totalPrice.addProperty("total_num", effectiveNum + invalidNum);
        totalPrice.addProperty("total_price", total.toString());
        JsonObject out = new JsonObject();
        out.add("total_price", totalPrice);
        out.add("trust_digital_asset", strings(assetsInCart));
        out.add("cartList", list);
        return out;
    }

    private static JsonObject cartItem(StandInCall call, int userId, String id) throws StandInCall.ApiError {
        JsonObject c = table("carts").get(id);
        if (c == null || num(c, "user_id") != userId) {
            throw call.fail("购物车中没有该商品", "Not in your cart");
        }
        return c;
    }

    /** A new quantity, spec or asset for a cart item, checked as when it was added. */
    static Object updateCart(StandInCall call) throws Exception {
        int userId = call.userId();
        synchronized (state()) {
            JsonObject c = cartItem(call, userId, call.require("cart_id"));
            JsonObject g = table("goods").get(str(c, "goods_id"));
            long num = Long.parseLong(call.require("goods_num"));
            String spec = call.param("spec_key") == null ? str(c, "spec_key") : param(call, "spec_key");
            String asset = param(call, "pay_asset_type").isEmpty() ? str(c, "pay_asset_type") : param(call, "pay_asset_type");
            checkBuy(call, g, spec, asset, num);
            c.addProperty("goods_num", num);
            c.addProperty("spec_key", spec);
            c.addProperty("pay_asset_type", asset);
            return cartGoods(c, g);
        }
    }

    static Object deleteCart(StandInCall call) throws Exception {
        int userId = call.userId();
        List<String> ids = ids(call.require("cart_id"));
        for (String id : ids) {
            cartItem(call, userId, id);
        }
        for (String id : ids) {
            table("carts").remove(id);
        }
        return call.text("删除成功", "Deleted");
    }

    // ---- addresses ----

    private static JsonObject region(int id) {
        for (JsonElement e : array(data, "regions")) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonElement regionItem(JsonObject a, String field) {
        JsonObject r = a.has(field) ? region(num(a, field)) : null;
        if (r == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", num(r, "id"));
        item.addProperty("name", str(r, "name"));
        item.addProperty("parent_id", num(r, "parent_id"));
        JsonObject parent = region(num(r, "parent_id"));
        item.addProperty("parent_name", parent == null ? "" : str(parent, "name"));
        item.addProperty("level", num(r, "level"));
        return item;
    }

    private static JsonObject addressView(JsonObject a) {
        if (a == null) {
            return null;
        }
        JsonObject v = new JsonObject();
        v.addProperty("address_id", num(a, "address_id"));
        v.addProperty("user_id", num(a, "user_id"));
        v.addProperty("consignee", str(a, "consignee"));
        v.addProperty("mobile", str(a, "mobile"));
        v.addProperty("country", str(a, "country_code").matches("\\d+") ? Integer.parseInt(str(a, "country_code")) : 0);
        v.addProperty("country_code", str(a, "country_code"));
        v.addProperty("address", str(a, "address"));
        v.addProperty("zipcode", "");
        v.addProperty("email", "");
        v.addProperty("is_default", num(a, "is_default"));
        v.add("province", regionItem(a, "province"));
        v.add("city", regionItem(a, "city"));
        v.add("district", regionItem(a, "district"));
        v.add("twon", regionItem(a, "twon"));
        return v;
    }

    private static List<JsonObject> addresses(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : table("addresses").values()) {
            if (num(a, "user_id") == userId) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparing((JsonObject a) -> -num(a, "is_default")).thenComparing(a -> num(a, "address_id")));
        return list;
    }

    private static JsonObject firstAddress(int userId) {
        List<JsonObject> list = addresses(userId);
        return list.isEmpty() ? null : list.get(0);
    }

    static Object addressList(StandInCall call) throws Exception {
        JsonArray out = new JsonArray();
        for (JsonObject a : addresses(call.userId())) {
            out.add(addressView(a));
        }
        return out;
    }

    /** Adds (address_id 0) or edits an address; a default one makes the user's others not default. */
    static Object saveAddress(StandInCall call) throws Exception {
        int userId = call.userId();
        String consignee = call.require("consignee");
        String mobile = call.require("mobile");
        String detail = call.require("address");
        int province = call.intParam("province", -1);
        if (region(province) == null) {
            throw call.fail("请选择所在地区", "Please choose the region");
        }
        synchronized (state()) {
            int id = call.intParam("address_id", 0);
            JsonObject a;
            if (id > 0) {
                a = table("addresses").get(String.valueOf(id));
                if (a == null || num(a, "user_id") != userId) {
                    throw call.fail("地址不存在", "No such address");
                }
            } else {
                a = new JsonObject();
                a.addProperty("address_id", IDS.incrementAndGet());
                a.addProperty("user_id", userId);
            }
            a.addProperty("consignee", consignee);
            a.addProperty("mobile", mobile);
            a.addProperty("country_code", param(call, "country_code"));
            a.addProperty("address", detail);
            for (String level : new String[]{"province", "city", "district", "twon"}) {
                int r = call.intParam(level, -1);
                if (region(r) != null) {
                    a.addProperty(level, r);
                } else {
                    a.remove(level);
                }
            }
            boolean isDefault = call.intParam("is_default", 0) == 1 || addresses(userId).isEmpty();
            if (isDefault) {
                for (JsonObject other : addresses(userId)) {
                    other.addProperty("is_default", 0);
                }
            }
            a.addProperty("is_default", isDefault ? 1 : 0);
            table("addresses").put(str(a, "address_id"), a);
        }
        return call.text("保存成功", "Saved");
    }

    static Object deleteAddress(StandInCall call) throws Exception {
        int userId = call.userId();
        List<String> ids = ids(call.require("address_id"));
        synchronized (state()) {
            for (String id : ids) {
                JsonObject a = table("addresses").get(id);
                if (a == null || num(a, "user_id") != userId) {
                    throw call.fail("地址不存在", "No such address");
                }
            }
            for (String id : ids) {
                table("addresses").remove(id);
            }
            List<JsonObject> rest = addresses(userId);
            boolean hasDefault = false;
            for (JsonObject a : rest) {
                hasDefault |= num(a, "is_default") == 1;
            }
            if (!hasDefault && !rest.isEmpty()) {
                rest.get(0).addProperty("is_default", 1);
            }
        }
        return call.text("删除成功", "Deleted");
    }

    /** The regions under parent_id (0 for provinces); hot cities with the provinces. */
    static Object regions(StandInCall call) {
        int parent = call.intParam("parent_id", 0);
        JsonArray general = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonElement e : array(data, "regions")) {
            JsonObject r = e.getAsJsonObject();
            if (num(r, "parent_id") == parent) {
                JsonObject holder = new JsonObject();
                holder.addProperty("r", num(r, "id"));
                general.add(regionItem(holder, "r"));
            }
        }
        if (parent == 0) {
            for (JsonElement id : array(data, "hot_cities")) {
                JsonObject holder = new JsonObject();
                holder.addProperty("r", id.getAsInt());
                hot.add(regionItem(holder, "r"));
            }
        }
        JsonObject out = new JsonObject();
        out.add("general_data", general);
        out.add("hotCityLists", hot);
        return out;
    }

    static Object countryCodes(StandInCall call) {
        return array(data, "country_codes");
    }

    // ---- orders ----

    private static final String[][] STATUS = {
            {"WAIT_PAY", "待付款", "Awaiting payment"},
            {"WAIT_SEND", "待发货", "Awaiting shipment"},
            {"WAIT_RECEIVE", "待收货", "Awaiting receipt"},
            {"WAIT_COMMENT", "待评价", "To be evaluated"},
            {"FINISH", "已完成", "Completed"},
            {"CANCEL", "已取消", "Cancelled"},
    };

    private static String statusText(StandInCall call, String code) {
        for (String[] s : STATUS) {
            if (s[0].equals(code)) {
                return call.text(s[1], s[2]);
            }
        }
        return code;
    }

    private static JsonObject newOrder(int userId, int storeId, String asset, String delivery, JsonObject address, String note, String share, String sn) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", IDS.incrementAndGet());
        o.addProperty("store_order_sn", sn != null ? sn : "S" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + StandInState.randomDigits(8));
        o.addProperty("pay_sn", "P" + str(o, "store_order_sn"));
        o.addProperty("user_id", userId);
        o.addProperty("store_id", storeId);
        o.addProperty("asset_code", asset);
        o.addProperty("delivery", delivery);
        o.add("address", address == null ? JsonNull.INSTANCE : address.deepCopy());
        o.addProperty("user_note", note);
        o.addProperty("share_mobile", share);
        o.addProperty("status", "WAIT_PAY");
        o.addProperty("add_time", now());
        o.add("goods", new JsonArray());
        return o;
    }

    private static void addLine(JsonObject order, JsonObject g, String spec, long num) {
        JsonObject line = new JsonObject();
        line.addProperty("rec_id", String.valueOf(IDS.incrementAndGet()));
        line.addProperty("goods_id", str(g, "goods_id"));
        line.addProperty("spec_key", spec);
        line.addProperty("goods_num", num);
        String asset = str(order, "asset_code");
        line.addProperty("price", money(unitPrice(g, asset, spec)));
        line.addProperty("freight", money(freight(g, asset)));
        order.getAsJsonArray("goods").add(line);
    }

    /** Goods amount, freight (once per goods) and total of an order. */
    private static void total(JsonObject order) {
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            goods = goods.add(dec(str(line, "price")).multiply(BigDecimal.valueOf(line.get("goods_num").getAsLong())));
            if (!"self".equals(str(order, "delivery"))) {
                freight = freight.add(dec(str(line, "freight")));
            }
        }
        order.addProperty("goods_amount", money(goods));
        order.addProperty("freight_amount", money(freight));
        order.addProperty("total", money(goods.add(freight)));
    }

    /** The lines a preview or an order is made of: cart items (cart_id "a_b") or one goods bought now. */
    private static List<JsonObject> orderLines(StandInCall call, int userId) throws Exception {
        List<JsonObject> lines = new ArrayList<>();
        List<String> cartIds = ids(param(call, "cart_id"));
        if (!cartIds.isEmpty()) {
            if (cartIds.size() > 10) {
                throw call.fail("一次性下单最多只能购买10个商品", "At most 10 goods in one order");
            }
            for (String id : cartIds) {
                lines.add(cartItem(call, userId, id));
            }
        } else {
            JsonObject line = new JsonObject();
            line.addProperty("goods_id", call.require("goods_id"));
            line.addProperty("spec_key", param(call, "spec_key"));
            line.addProperty("pay_asset_type", call.require("asset_code"));
            line.addProperty("goods_num", call.intParam("goods_num", 0));
            line.addProperty("share_mobile", param(call, "share_mobile"));
            lines.add(line);
        }
        for (JsonObject line : lines) {
            JsonObject g = goods(call, str(line, "goods_id"));
            checkBuy(call, g, str(line, "spec_key"), str(line, "pay_asset_type"), line.get("goods_num").getAsLong());
        }
        return lines;
    }

    /** The orders the lines make: one per shop and asset. */
    private static List<JsonObject> makeOrders(StandInCall call, int userId, List<JsonObject> lines, String delivery, JsonObject address,
                                               JsonObject notes, String share) {
        LinkedHashMap<String, JsonObject> orders = new LinkedHashMap<>();
        String paySn = null;
        for (JsonObject line : lines) {
            JsonObject g = table("goods").get(str(line, "goods_id"));
            String asset = str(line, "pay_asset_type");
            String group = num(g, "store_id") + "#" + asset;
            JsonObject o = orders.get(group);
            if (o == null) {
                String note = notes != null && notes.has(str(g, "store_id")) ? str(notes, str(g, "store_id")) : "";
                String sharer = share.isEmpty() ? str(line, "share_mobile") : share;
                o = newOrder(userId, num(g, "store_id"), asset, delivery, address, note, sharer, null);
                if (paySn == null) {
                    paySn = str(o, "pay_sn");
                }
                o.addProperty("pay_sn", paySn);
                orders.put(group, o);
            }
            addLine(o, g, str(line, "spec_key"), line.get("goods_num").getAsLong());
        }
        for (JsonObject o : orders.values()) {
            total(o);
        }
        return new ArrayList<>(orders.values());
    }

    /** What the orders of a cart selection or a buy-now would be, per shop, with totals per asset. */
    static Object previewOrder(StandInCall call) throws Exception {
        int userId = call.userId();
        List<JsonObject> lines = orderLines(call, userId);
        JsonObject address = param(call, "address_id").isEmpty() ? firstAddress(userId) : table("addresses").get(param(call, "address_id"));
        if (address != null && num(address, "user_id") != userId) {
            throw call.fail("地址不存在", "No such address");
        }
        List<JsonObject> orders = makeOrders(call, userId, lines, "delivery", address, null, "");
        JsonArray list = new JsonArray();
        Map<String, BigDecimal[]> sums = new LinkedHashMap<>();
        long count = 0;
        for (JsonObject o : orders) {
            JsonObject s = table("stores").get(str(o, "store_id"));
            JsonObject info = new JsonObject();
            info.addProperty("store_id", num(o, "store_id"));
            info.addProperty("store_name", str(s, "store_name"));
            info.addProperty("store_logo", img(str(s, "store_logo")));
            JsonArray goods = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject g = table("goods").get(str(line, "goods_id"));
                JsonObject pg = new JsonObject();
                pg.addProperty("asset_code", str(o, "asset_code"));
                pg.addProperty("freight", str(line, "freight"));
                pg.addProperty("goods_id", num(line, "goods_id"));
                pg.addProperty("goods_name", str(g, "goods_name"));
                pg.addProperty("goods_num", str(line, "goods_num"));
                pg.addProperty("original_img", img(str(g, "original_img")));
                pg.addProperty("price", str(line, "price"));
                pg.add("spec_name", strings(specNames(g, str(line, "spec_key"))));
                pg.addProperty("total", money(dec(str(line, "price")).multiply(BigDecimal.valueOf(line.get("goods_num").getAsLong()))));
                goods.add(pg);
                count += line.get("goods_num").getAsLong();
            }
            info.add("goods_list", goods);
            JsonArray storeTotal = new JsonArray();
            storeTotal.add(totalBean(str(o, "asset_code"), dec(str(o, "goods_amount")), dec(str(o, "freight_amount"))));
            info.add("store_total", storeTotal);
            info.addProperty("note", "");
            list.add(info);
            BigDecimal[] sum = sums.computeIfAbsent(str(o, "asset_code"), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            sum[0] = sum[0].add(dec(str(o, "goods_amount")));
            sum[1] = sum[1].add(dec(str(o, "freight_amount")));
        }
        JsonArray totals = new JsonArray();
        for (Map.Entry<String, BigDecimal[]> e : sums.entrySet()) {
            totals.add(totalBean(e.getKey(), e.getValue()[0], e.getValue()[1]));
        }
        JsonObject out = new JsonObject();
        out.add("address", address == null ? JsonNull.INSTANCE : addressView(address));
        out.addProperty("goods_num_total", count);
        out.add("order_list", list);
        out.add("total_lists", totals);
        return out;
    }

    private static JsonObject totalBean(String asset, BigDecimal goods, BigDecimal freight) {
        JsonObject t = new JsonObject();
        t.addProperty("asset_code", asset);
        t.addProperty("goods", money(goods));
        t.addProperty("freight", money(freight));
        t.addProperty("total", money(goods.add(freight)));
        return t;
    }

    /**
     * Places the orders (stock taken, cart items used up) and answers the pay string of their
     * trade; delivery by courier ("delivery") needs an address, self pickup ("self") none.
     */
    static Object createOrder(StandInCall call) throws Exception {
        int userId = call.userId();
        String delivery = "self".equals(param(call, "shipping_code")) ? "self" : "delivery";
        synchronized (state()) {
            List<JsonObject> lines = orderLines(call, userId);
            JsonObject address = null;
            if ("delivery".equals(delivery)) {
                address = param(call, "address_id").isEmpty() ? firstAddress(userId) : table("addresses").get(param(call, "address_id"));
                if (address == null || num(address, "user_id") != userId) {
                    throw call.fail("请添加地址", "Please add an address");
                }
            }
            JsonObject notes = null;
            try {
                JsonElement n = param(call, "note").isEmpty() ? null : new JsonParser().parse(param(call, "note"));
                notes = n != null && n.isJsonObject() ? n.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                notes = null;
            }
            List<JsonObject> orders = makeOrders(call, userId, lines, delivery, address, notes, param(call, "share_mobile"));
            for (JsonObject line : lines) {
                JsonObject g = table("goods").get(str(line, "goods_id"));
                g.addProperty("store_count", stock(g) - line.get("goods_num").getAsLong());
                if (line.has("cart_id")) {
                    table("carts").remove(str(line, "cart_id"));
                }
            }
            for (JsonObject o : orders) {
                table("orders").put(str(o, "store_order_sn"), o);
            }
            return payString(orders);
        }
    }

    /**
     * The pay string of orders placed together (one trade of the mall merchant, out_trade_no their
     * pay_sn, amounts per asset).
     */
    private static String payString(List<JsonObject> orders) {
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        StringBuilder subject = new StringBuilder();
        for (JsonObject o : orders) {
            sums.merge(str(o, "asset_code"), dec(str(o, "total")), BigDecimal::add);
            subject.append(subject.length() == 0 ? "" : ",").append(str(o, "store_order_sn"));
        }
        List<String> codes = new ArrayList<>(sums.keySet());
        List<String> amounts = new ArrayList<>();
        for (BigDecimal v : sums.values()) {
            amounts.add(money(v));
        }
        return "partner_id=" + PARTNER + "&app_id=" + PARTNER + "&out_trade_no=" + str(orders.get(0), "pay_sn")
                + "&asset_code=" + String.join(",", codes) + "&total_amount=" + String.join(",", amounts)
                + "&subject=" + subject;
    }

    /**
     * True once the trade of the order's pay_sn is paid (the shared "trades" table of HomeApi), with
     * the assets and amounts of the orders placed with it (those not cancelled).
     */
    private static boolean tradePaid(JsonObject order) {
        for (JsonObject t : state().table("trades").values()) {
            if (PARTNER.equals(str(t, "partner_id")) && str(order, "pay_sn").equals(str(t, "out_trade_no")) && num(t, "status") == 1) {
                Map<String, BigDecimal> unpaid = new LinkedHashMap<>();
                for (JsonObject o : table("orders").values()) {
                    if (str(o, "pay_sn").equals(str(order, "pay_sn")) && !"CANCEL".equals(str(o, "status"))) {
                        unpaid.merge(str(o, "asset_code"), dec(str(o, "total")), BigDecimal::add);
                    }
                }
                String[] codes = str(t, "asset_code").split(",");
                String[] amounts = str(t, "total_amount").split(",");
                for (int i = 0; i < codes.length && i < amounts.length; i++) {
                    unpaid.merge(codes[i].trim(), dec(amounts[i]).negate(), BigDecimal::add);
                }
                return unpaid.values().stream().allMatch(v -> v.signum() == 0);
            }
        }
        return false;
    }

    /** Moves unpaid orders whose trade has been paid to WAIT_SEND (sales counted). */
    private static void settle(JsonObject o) {
        synchronized (state()) {
            if ("WAIT_PAY".equals(str(o, "status")) && tradePaid(o)) {
                o.addProperty("status", "WAIT_SEND");
                o.addProperty("pay_time", now());
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    JsonObject g = table("goods").get(str(e.getAsJsonObject(), "goods_id"));
                    g.addProperty("sales_sum", num(g, "sales_sum") + e.getAsJsonObject().get("goods_num").getAsInt());
                }
            }
        }
    }

    private static List<JsonObject> orders(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : table("orders").values()) {
            if (num(o, "user_id") == userId) {
                settle(o);
                list.add(o);
            }
        }
        list.sort(Comparator.comparing(o -> -o.get("add_time").getAsLong() * 100000 - (o.get("order_id").getAsLong() % 100000)));
        return list;
    }

    private static JsonObject order(StandInCall call, int userId, String snOrId) throws StandInCall.ApiError {
        for (JsonObject o : table("orders").values()) {
            if (num(o, "user_id") == userId && (str(o, "store_order_sn").equals(snOrId) || str(o, "order_id").equals(snOrId))) {
                settle(o);
                return o;
            }
        }
        throw call.fail("订单不存在", "No such order");
    }

    /** The pay string again for an unpaid order ("store_order_sn") or presale order ("master_order_sn"). */
    static Object payParam(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonObject presale = table("presale_orders").get(call.require("order_sn"));
        if (presale != null && num(presale, "user_id") == userId) {
            settlePresale(presale);
            if (num(presale, "pay_status") != 0) {
                throw call.fail("订单无需支付", "The order needs no payment");
            }
            JsonObject out = new JsonObject();
            out.addProperty("param", presalePayString(presale));
            out.addProperty("store_order_sn", str(presale, "order_sn"));
            return out;
        }
        JsonObject o = order(call, userId, call.require("order_sn"));
        if (!"WAIT_PAY".equals(str(o, "status"))) {
            throw call.fail("订单无需支付", "The order needs no payment");
        }
        List<JsonObject> group = new ArrayList<>();
        for (JsonObject other : orders(userId)) {
            if (str(other, "pay_sn").equals(str(o, "pay_sn")) && "WAIT_PAY".equals(str(other, "status"))) {
                group.add(other);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("param", payString(group));
        out.addProperty("store_order_sn", str(o, "store_order_sn"));
        return out;
    }

    private static JsonArray amounts(JsonObject o, String field) {
        JsonArray a = new JsonArray();
        a.add(priceBean(str(o, field), str(o, "asset_code")));
        return a;
    }

    private static JsonObject serviceOf(JsonObject o) {
        for (JsonObject s : table("services").values()) {
            if (str(s, "store_order_sn").equals(str(o, "store_order_sn")) && num(s, "status") != -1) {
                return s;
            }
        }
        return null;
    }

    /** An order as CartGoodsItemBean (its lines as CartGoodsBean with rec_id). */
    private static JsonObject orderView(StandInCall call, JsonObject o) {
        JsonObject s = table("stores").get(str(o, "store_id"));
        JsonObject v = new JsonObject();
        JsonArray goods = new JsonArray();
        long count = 0;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("pay_asset_type", str(o, "asset_code"));
            JsonObject g = table("goods").get(str(line, "goods_id"));
            JsonObject b = cartGoods(line, g);
            b.add("goods_price", priceBean(str(line, "price"), str(o, "asset_code")));
            b.addProperty("rec_id", str(line, "rec_id"));
            b.addProperty("checkStatus", false);
            goods.add(b);
            count += line.get("goods_num").getAsLong();
        }
        v.add("goods_list", goods);
        JsonObject service = serviceOf(o);
        v.addProperty("service_status", service == null ? 0 : 1);
        v.addProperty("return_sn", service == null ? "" : str(service, "return_sn"));
        v.addProperty("store_order_sn", str(o, "store_order_sn"));
        v.addProperty("order_sn", str(o, "store_order_sn"));
        v.addProperty("store_id", num(o, "store_id"));
        v.addProperty("store_name", str(s, "store_name"));
        v.addProperty("store_logo", img(str(s, "store_logo")));
        v.addProperty("store_qq", str(s, "store_qq"));
        v.addProperty("order_id", o.get("order_id").getAsLong());
        long left = o.get("add_time").getAsLong() + 1800 - now();
        v.addProperty("remain_payment_time", "WAIT_PAY".equals(str(o, "status")) ? Math.max(0, left) : 0);
        long autoConfirm = o.has("shipping_time") ? o.get("shipping_time").getAsLong() + 10 * 86400 - now() : 0;
        v.addProperty("confirmed_time", "WAIT_RECEIVE".equals(str(o, "status")) ? Math.max(0, autoConfirm) : 0);
        v.addProperty("order_type_code", str(o, "status"));
        v.addProperty("order_type", statusText(call, str(o, "status")));
        v.addProperty("user_note", str(o, "user_note"));
        v.addProperty("remark", str(o, "user_note"));
        v.add("total_amount", amounts(o, "total"));
        v.add("order_amount", amounts(o, "goods_amount"));
        v.add("freight_fee", amounts(o, "freight_amount"));
        v.addProperty("is_comment", "FINISH".equals(str(o, "status")) ? 1 : 0);
        v.addProperty("shipping_code", "self".equals(str(o, "delivery")) ? "self" : "zhgShipping");
        v.addProperty("shipping_name", str(o, "shipping_name"));
        v.addProperty("invoice_no", str(o, "invoice_no"));
        v.addProperty("add_time", date(o, "add_time"));
        v.addProperty("pay_time", date(o, "pay_time"));
        v.addProperty("shipping_time", date(o, "shipping_time"));
        v.addProperty("confirm_time", date(o, "receive_time"));
        v.addProperty("goods_total", goods.size());
        v.addProperty("total_goods_num", count);
        return v;
    }

    /** The user's orders in a status ("" for all), newest first. */
    static Object orderList(StandInCall call) throws Exception {
        int userId = call.userId();
        String type = param(call, "type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders(userId)) {
            if (type.isEmpty() || type.equals(str(o, "status"))) {
                list.add(o);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : StandInState.page(list, call.intParam("p", 1), PAGE)) {
            out.add(orderView(call, o));
        }
        return out;
    }

    static Object orderDetail(StandInCall call) throws Exception {
        JsonObject o = order(call, call.userId(), call.require("store_order_sn"));
        JsonObject out = new JsonObject();
        out.add("order_detail", orderView(call, o));
        out.add("address", o.get("address").isJsonNull() ? JsonNull.INSTANCE : addressView(o.getAsJsonObject("address")));
        return out;
    }

    /** Cancels an unpaid order; its goods go back into stock. */
    static Object cancelOrder(StandInCall call) throws Exception {
        int userId = call.userId();
        synchronized (state()) {
            JsonObject o = order(call, userId, call.require("order_id"));
            if (!"WAIT_PAY".equals(str(o, "status"))) {
                throw call.fail("该订单不能取消", "The order can't be cancelled");
            }
            o.addProperty("status", "CANCEL");
            o.addProperty("cancel_time", now());
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = table("goods").get(str(e.getAsJsonObject(), "goods_id"));
                g.addProperty("store_count", stock(g) + e.getAsJsonObject().get("goods_num").getAsLong());
            }
        }
        return call.text("订单已取消", "Order cancelled");
    }

    /**
     * Confirms receipt of a shipped order: it awaits evaluation, and a sharer named on it (by phone)
     * earns the share rebate on its goods amount.
     */
    static Object confirmOrder(StandInCall call) throws Exception {
        int userId = call.userId();
        synchronized (state()) {
            JsonObject o = order(call, userId, call.require("order_id"));
            if (!"WAIT_RECEIVE".equals(str(o, "status"))) {
                throw call.fail("该订单不能确认收货", "The order can't be confirmed");
            }
            o.addProperty("status", "WAIT_COMMENT");
            o.addProperty("receive_time", now());
            JsonObject sharer = sharer(str(o, "share_mobile"));
            if (sharer != null && num(sharer, "id") != userId) {
                BigDecimal rebate = dec(str(o, "goods_amount")).multiply(dec(str(data, "share_rate")));
                if (rebate.signum() > 0) {
                    dividend(num(sharer, "id"), str(o, "asset_code"), "2", rebate);
                }
            }
        }
        return call.text("已确认收货", "Receipt confirmed");
    }

    private static JsonObject sharer(String share) {
        if (share == null || share.isEmpty()) {
            return null;
        }
        JsonObject u = state().userByTel(share.startsWith("00") ? share : "0086" + share);
        if (u == null) {
            try {
                u = state().userById(Integer.parseInt(share));
            } catch (NumberFormatException e) {
                u = null;
            }
        }
        return u;
    }

    private static void dividend(int userId, String asset, String type, BigDecimal amount) {
        JsonObject d = new JsonObject();
        d.addProperty("id", IDS.incrementAndGet());
        d.addProperty("user_id", userId);
        d.addProperty("asset_code", asset);
        d.addProperty("type", type);
        d.addProperty("dividend", money(amount));
        d.addProperty("time", now());
        table("dividends").put(str(d, "id"), d);
    }

    /**
     * The tracking of a shipment (by its number): picked up when shipped, in transit 6 hours on,
     * out for delivery after a day, signed for after 30 hours or once the buyer confirmed. Answered
     * in the tracking envelope {status, msg, result}.
     */
    static Object logistics(StandInCall call) throws Exception {
        call.userId();
        String no = param(call, "no");
        JsonObject order = null;
        for (JsonObject o : table("orders").values()) {
            if (!no.isEmpty() && no.equals(str(o, "invoice_no"))) {
                order = o;
            }
        }
        JsonObject body = new JsonObject();
        if (order == null) {
            body.addProperty("status", "205");
            body.addProperty("msg", call.text("查无此单", "No such shipment"));
            body.add("result", JsonNull.INSTANCE);
        } else {
            long shipped = order.get("shipping_time").getAsLong();
            boolean received = order.has("receive_time");
            String[] steps = {"快递已揽件", "运输中", "正在派件", "已签收"};
            long[] at = {shipped, shipped + 6 * 3600, shipped + 24 * 3600, received ? order.get("receive_time").getAsLong() : shipped + 30 * 3600};
            JsonArray list = new JsonArray();
            int last = 0;
            for (int i = 0; i < steps.length; i++) {
                if (at[i] <= now()) {
                    JsonObject step = new JsonObject();
                    step.addProperty("time", date(at[i]));
                    step.addProperty("status", str(order, "shipping_name") + " " + steps[i]);
                    list.add(step);
                    last = i;
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                newestFirst.add(list.get(i));
            }
            JsonObject result = new JsonObject();
            result.addProperty("deliverystatus", String.valueOf(last));
            result.addProperty("expName", str(order, "shipping_name"));
            result.addProperty("number", no);
            result.add("list", newestFirst);
            body.addProperty("status", "0");
            body.addProperty("msg", "ok");
            body.add("result", result);
        }
        return new StandInServer.Raw("application/json; charset=utf-8", StandInServer.GSON.toJson(body).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * The store personal centre: counts of the user's orders per status (finish_num: received,
     * awaiting evaluation), open after-sale requests, favourites, follows.
     */
    static Object personIndex(StandInCall call) throws Exception {
        JsonObject user = call.user();
        int userId = num(user, "id");
        int[] counts = new int[5];
        for (JsonObject o : orders(userId)) {
            String s = str(o, "status");
            counts[0] += "WAIT_COMMENT".equals(s) ? 1 : 0;
            counts[2] += "WAIT_PAY".equals(s) ? 1 : 0;
            counts[3] += "WAIT_RECEIVE".equals(s) ? 1 : 0;
            counts[4] += "WAIT_SEND".equals(s) ? 1 : 0;
        }
        for (JsonObject s : table("services").values()) {
            counts[1] += num(s, "user_id") == userId && num(s, "status") == 0 ? 1 : 0;
        }
        JsonObject lists = new JsonObject();
        lists.addProperty("finish_num", counts[0]);
        lists.addProperty("refund_num", counts[1]);
        lists.addProperty("wait_pay_num", counts[2]);
        lists.addProperty("wait_receive_num", counts[3]);
        lists.addProperty("wait_send_num", counts[4]);
        int collects = 0;
        for (JsonObject c : table("collects").values()) {
            collects += num(c, "user_id") == userId ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("goods_collects", collects);
        out.addProperty("store_collects", followed(userId).size());
        out.addProperty("head_pic", img(str(user, "head_img")));
        out.addProperty("nickname", str(user, "nick"));
        out.addProperty("user_id", userId);
        out.add("orderLists", lists);
        return out;
    }

    // ---- evaluations ----

    /**
     * An upload token for the photo store: the Qiniu SDK takes the bucket from its policy. The
     * domain is this server's /static/ path, where evaluation photos would be served.
     */
    static Object uploadToken(StandInCall call) throws Exception {
        int userId = call.userId();
        String policy = "{\"scope\":\"tong-store\",\"deadline\":" + (now() + 3600) + "}";
        String encoded = java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        JsonObject out = new JsonObject();
        out.addProperty("bucket", "tong-store");
        // A Qiniu upload token is three parts joined by colons: the access key, the URL-safe
        // Base64 HMAC-SHA1 signature of the encoded policy, and the encoded policy. In this stub,
        // only the last part follows Qiniu's form. The first part is a fixed word plus the user
        // id, and the second is random hex rather than a signature of the policy.
        out.addProperty("token", "standin" + userId + ":" + StandInState.randomHex(28) + ":" + encoded);
        out.addProperty("domain", StandInServer.baseUrl() + "/static/");
        out.addProperty("img_pre", "eval_");
        return out;
    }

    /** An order awaiting evaluation, with its lines (rec_id) to evaluate. */
    static Object preComment(StandInCall call) throws Exception {
        JsonObject o = order(call, call.userId(), call.require("order_id"));
        if (!"WAIT_COMMENT".equals(str(o, "status"))) {
            throw call.fail("该订单不能评价", "The order can't be evaluated");
        }
        return orderView(call, o);
    }

    /**
     * Evaluates an order: json_str maps each line's rec_id to its evaluation (content, scores 1-5,
     * img_list); every line must be evaluated and scored. The order is then finished.
     */
    static Object createComment(StandInCall call) throws Exception {
        int userId = call.userId();
        synchronized (state()) {
            JsonObject o = order(call, userId, call.require("order_id"));
            if (!"WAIT_COMMENT".equals(str(o, "status"))) {
                throw call.fail("该订单不能评价", "The order can't be evaluated");
            }
            JsonObject evals = new JsonParser().parse(call.require("json_str")).getAsJsonObject();
            List<JsonObject> made = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject line = e.getAsJsonObject();
                JsonElement raw = evals.get(str(line, "rec_id"));
                if (raw == null) {
                    throw call.fail("请评价每件商品", "Please evaluate every goods");
                }
                JsonObject eval = raw.isJsonPrimitive() ? new JsonParser().parse(raw.getAsString()).getAsJsonObject() : raw.getAsJsonObject();
                int describe = num(eval, "describe_score");
                if (describe < 1 || describe > 5) {
                    throw call.fail("请为商品打分", "Please rate the goods");
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", IDS.incrementAndGet());
                c.addProperty("goods_id", str(line, "goods_id"));
                c.addProperty("user_id", userId);
                c.addProperty("store_order_sn", str(o, "store_order_sn"));
                c.addProperty("rec_id", str(line, "rec_id"));
                c.addProperty("spec_key", str(line, "spec_key"));
                c.addProperty("content", str(eval, "content"));
                c.addProperty("describe_score", describe);
                c.addProperty("seller_score", num(eval, "seller_score"));
                c.addProperty("logistics_score", num(eval, "logistics_score"));
                JsonArray imgs = new JsonArray();
                for (JsonElement i : array(eval, "img_list")) {
                    imgs.add(i.getAsString());
                }
                c.add("img", imgs);
                c.addProperty("add_time", now());
                c.add("store_reply", new JsonArray());
                made.add(c);
            }
            for (JsonObject c : made) {
                table("comments").put(str(c, "id"), c);
            }
            o.addProperty("status", "FINISH");
        }
        return new JsonObject();
    }

    private static String rank(JsonObject c) {
        int score = num(c, "describe_score");
        return score >= 4 ? "good" : score >= 2 ? "middle" : "bad";
    }

    /** A goods' evaluations, filtered by rank (all, good 4-5, middle 2-3, bad 1, img), with the counts per rank. */
    static Object commentList(StandInCall call) throws Exception {
        String goodsId = call.require("goods_id");
        String rank = param(call, "goods_rank");
        List<JsonObject> all = comments(goodsId);
        JsonObject counts = new JsonObject();
        Predicate<JsonObject> hasImg = c -> array(c, "img").size() > 0;
        counts.addProperty("all", all.size());
        for (String r : new String[]{"good", "middle", "bad"}) {
            counts.addProperty(r, all.stream().filter(c -> rank(c).equals(r)).count());
        }
        counts.addProperty("img", all.stream().filter(hasImg).count());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : all) {
            if (rank.isEmpty() || "all".equals(rank) || rank.equals(rank(c)) || ("img".equals(rank) && hasImg.test(c))) {
                list.add(c);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject c : StandInState.page(list, call.intParam("page", 1), PAGE)) {
            rows.add(commentView(c));
        }
        JsonObject out = new JsonObject();
        out.add("list", rows);
        out.add("goods_rank", counts);
        return out;
    }

    static Object myComments(StandInCall call) throws Exception {
        int userId = call.userId();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : table("comments").values()) {
            if (num(c, "user_id") == userId) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing(c -> -c.get("id").getAsLong()));
        JsonArray rows = new JsonArray();
        for (JsonObject c : StandInState.page(list, call.intParam("page", 1), PAGE)) {
            JsonObject g = table("goods").get(str(c, "goods_id"));
            JsonObject o = table("orders").get(str(c, "store_order_sn"));
            String asset = o == null ? firstAsset(g) : str(o, "asset_code");
            JsonObject v = new JsonObject();
            v.addProperty("add_time", date(c, "add_time"));
            v.addProperty("asset_code", asset);
            v.addProperty("content", str(c, "content"));
            v.addProperty("goods_id", str(g, "goods_id"));
            v.addProperty("goods_name", str(g, "goods_name"));
            v.add("goods_price", priceBean(money(unitPrice(g, asset, str(c, "spec_key"))), asset));
            JsonArray imgs = new JsonArray();
            for (JsonElement i : array(c, "img")) {
                imgs.add(img(i.getAsString()));
            }
            v.addProperty("img", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
            v.add("img_arr", imgs);
            v.addProperty("key_name", String.join(" ", specNames(g, str(c, "spec_key"))));
            v.addProperty("order_amount", o == null ? "" : str(o, "total"));
            v.addProperty("original_img", img(str(g, "original_img")));
            v.addProperty("shipping_amount", o == null ? "" : str(o, "freight_amount"));
            v.add("spec_key_name", strings(specNames(g, str(c, "spec_key"))));
            rows.add(v);
        }
        JsonObject out = new JsonObject();
        out.add("list", rows);
        return out;
    }

    // ---- after-sale ----

    /** The lines of an order that may get after-sale service (paid, not cancelled, no open request). */
    static Object serviceGoods(StandInCall call) throws Exception {
        JsonObject o = order(call, call.userId(), call.require("order_id"));
        String s = str(o, "status");
        if ("WAIT_PAY".equals(s) || "CANCEL".equals(s)) {
            throw call.fail("该订单不能申请售后", "The order can't get after-sale service");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : orderView(call, o).getAsJsonArray("goods_list")) {
            out.add(e);
        }
        return out;
    }

    private static JsonObject orderOfLine(String recId) {
        for (JsonObject o : table("orders").values()) {
            for (JsonElement e : o.getAsJsonArray("goods")) {
                if (str(e.getAsJsonObject(), "rec_id").equals(recId)) {
                    return o;
                }
            }
        }
        return null;
    }

    private static JsonArray refundTotal(JsonObject o, List<String> recIds) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            if (recIds.contains(str(line, "rec_id"))) {
                sum = sum.add(dec(str(line, "price")).multiply(BigDecimal.valueOf(line.get("goods_num").getAsLong())));
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("total_price", money(sum));
        t.addProperty("freight_fee", "0.00");
        t.addProperty("unit", str(o, "asset_code"));
        JsonArray a = new JsonArray();
        a.add(t);
        return a;
    }

    /** The chosen lines (rec_id "a_b"), what they would refund, and the order's address. */
    static Object servicePreview(StandInCall call) throws Exception {
        int userId = call.userId();
        List<String> recIds = ids(call.require("rec_id"));
        JsonObject o = orderOfLine(recIds.get(0));
        if (o == null || num(o, "user_id") != userId) {
            throw call.fail("订单不存在", "No such order");
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : orderView(call, o).getAsJsonArray("goods_list")) {
            if (recIds.contains(str(e.getAsJsonObject(), "rec_id"))) {
                goods.add(e);
            }
        }
        JsonObject out = new JsonObject();
        out.add("refundTotal", refundTotal(o, recIds));
        JsonObject address = o.get("address").isJsonNull() ? firstAddress(userId) : o.getAsJsonObject("address");
        out.add("address", address == null ? JsonNull.INSTANCE : addressView(address));
        out.add("goodsList", goods);
        return out;
    }

    private static final String[] SERVICE_TYPES = {"仅退款", "换货", "退货退款"};
    private static final String[] SERVICE_TYPES_EN = {"Refund only", "Exchange", "Return and refund"};

    /**
     * Applies for after-sale service on an order (order_sn) for the lines keyed in spec_key (rec_id
     * -> spec JSON): type 0 refund only, 1 exchange, 2 return and refund, with the user's reason. An
     * order not yet shipped allows a refund only.
     */
    static Object serviceConfirm(StandInCall call) throws Exception {
        int userId = call.userId();
        synchronized (state()) {
            JsonObject o = order(call, userId, call.require("order_sn"));
            String status = str(o, "status");
            if ("WAIT_PAY".equals(status) || "CANCEL".equals(status)) {
                throw call.fail("该订单不能申请售后", "The order can't get after-sale service");
            }
            if (serviceOf(o) != null) {
                throw call.fail("该订单已申请售后", "The order already has an after-sale request");
            }
            int type = call.intParam("type", -1);
            if (type < 0 || type > 2 || ("WAIT_SEND".equals(status) && type != 0)) {
                throw call.fail("请选择服务类型", "Please choose the service type");
            }
            String reason = param(call, "reason");
            JsonObject items = new JsonParser().parse(call.require("spec_key")).getAsJsonObject();
            List<String> recIds = new ArrayList<>(items.keySet());
            for (String rec : recIds) {
                if (orderOfLine(rec) != o) {
                    throw call.fail("请选择售后商品", "Please choose the goods");
                }
            }
            if (recIds.isEmpty()) {
                throw call.fail("请选择售后商品", "Please choose the goods");
            }
            JsonObject s = new JsonObject();
            s.addProperty("return_sn", "R" + StandInState.randomDigits(12));
            s.addProperty("user_id", userId);
            s.addProperty("store_order_sn", str(o, "store_order_sn"));
            s.addProperty("type", type);
            s.addProperty("status", 0);
            s.addProperty("reason", reason);
            s.add("rec_ids", strings(recIds));
            s.add("items", items);
            JsonArray imgs = new JsonArray();
            for (String i : ids(param(call, "imgs"))) {
                imgs.add(i);
            }
            s.add("imgs", imgs);
            JsonObject address = new JsonObject();
            address.addProperty("user_id", userId);
            address.addProperty("consignee", param(call, "consignee"));
            address.addProperty("mobile", param(call, "mobile"));
            address.addProperty("address", param(call, "address"));
            for (String level : new String[]{"province", "city", "district", "twon"}) {
                if (region(call.intParam(level, -1)) != null) {
                    address.addProperty(level, call.intParam(level, -1));
                }
            }
            s.add("address", address);
            s.addProperty("add_time", now());
            table("services").put(str(s, "return_sn"), s);
            JsonObject out = new JsonObject();
            out.addProperty("return_sn", str(s, "return_sn"));
            return out;
        }
    }

    private static String serviceStatus(StandInCall call, int status) {
        switch (status) {
            case 0:
                return call.text("待商家处理", "Awaiting the seller");
            case -1:
                return call.text("已撤销", "Withdrawn");
            default:
                return call.text("处理中", "In progress");
        }
    }

    /** The user's after-sale requests, newest first, each as its order with only the lines concerned. */
    static Object serviceList(StandInCall call) throws Exception {
        int userId = call.userId();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : table("services").values()) {
            if (num(s, "user_id") == userId) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparing((JsonObject s) -> -s.get("add_time").getAsLong()).thenComparing(s -> str(s, "return_sn")));
        JsonArray rows = new JsonArray();
        for (JsonObject s : StandInState.page(list, call.intParam("pageNum", 1), Math.max(1, call.intParam("pageSize", PAGE)))) {
            JsonObject o = table("orders").get(str(s, "store_order_sn"));
            JsonObject v = orderView(call, o);
            JsonArray goods = new JsonArray();
            List<String> recIds = new ArrayList<>();
            array(s, "rec_ids").forEach(e -> recIds.add(e.getAsString()));
            for (JsonElement g : v.getAsJsonArray("goods_list")) {
                if (recIds.contains(str(g.getAsJsonObject(), "rec_id"))) {
                    goods.add(g);
                }
            }
            v.add("goods_list", goods);
            v.addProperty("return_sn", str(s, "return_sn"));
            v.addProperty("service_status", num(s, "status"));
            v.addProperty("order_type", serviceStatus(call, num(s, "status")));
            v.addProperty("order_type_code", String.valueOf(num(s, "status")));
            rows.add(v);
        }
        JsonObject out = new JsonObject();
        out.add("list", rows);
        return out;
    }

    private static JsonObject service(StandInCall call, int userId, String sn) throws StandInCall.ApiError {
        JsonObject s = table("services").get(sn);
        if (s == null || num(s, "user_id") != userId) {
            throw call.fail("售后单不存在", "No such after-sale request");
        }
        return s;
    }

    static Object serviceDetail(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonObject s = service(call, userId, call.require("return_sn"));
        JsonObject o = table("orders").get(str(s, "store_order_sn"));
        List<String> recIds = new ArrayList<>();
        array(s, "rec_ids").forEach(e -> recIds.add(e.getAsString()));
        JsonArray goods = new JsonArray();
        JsonArray change = new JsonArray();
        for (JsonElement g : orderView(call, o).getAsJsonArray("goods_list")) {
            if (recIds.contains(str(g.getAsJsonObject(), "rec_id"))) {
                goods.add(g);
                JsonArray row = new JsonArray();
                row.add(str(g.getAsJsonObject(), "goods_name"));
                JsonElement spec = s.getAsJsonObject("items").get(str(g.getAsJsonObject(), "rec_id"));
                JsonObject specJson = spec != null && spec.isJsonPrimitive() ? new JsonParser().parse(spec.getAsString()).getAsJsonObject() : null;
                row.add(specJson == null ? "" : str(specJson, "spec_key_name"));
                change.add(row);
            }
        }
        int type = num(s, "type");
        JsonObject st = table("stores").get(str(o, "store_id"));
        JsonObject v = new JsonObject();
        v.addProperty("status_msg", serviceStatus(call, num(s, "status")));
        v.addProperty("store_link_id", str(st, "store_qq"));
        v.addProperty("type_msg", call.text(SERVICE_TYPES[type], SERVICE_TYPES_EN[type]));
        v.addProperty("platform_id", str(data, "consult_account"));
        v.addProperty("return_sn", str(s, "return_sn"));
        v.addProperty("return_reason", str(s, "reason"));
        v.add("store", storeBean(st, userId));
        v.add("address", addressView(s.getAsJsonObject("address")));
        v.addProperty("application_time", date(s, "add_time"));
        v.addProperty("type", type);
        v.addProperty("status", num(s, "status"));
        v.add("return_result", JsonNull.INSTANCE);
        v.add("imgs", s.get("imgs"));
        v.add("return_list", goods);
        v.add("change_goods", change);
        v.add("refund_total", refundTotal(o, recIds));
        return v;
    }

    /** Withdraws a request that the seller has not handled yet. */
    static Object cancelService(StandInCall call) throws Exception {
        int userId = call.userId();
        synchronized (state()) {
            JsonObject s = service(call, userId, call.require("return_sn"));
            if (num(s, "status") != 0) {
                throw call.fail("该售后单不能撤销", "The request can't be withdrawn");
            }
            s.addProperty("status", -1);
        }
        return call.text("已撤销", "Withdrawn");
    }

    // ---- shops ----

    private static List<JsonObject> followed(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : table("follows").values()) {
            if (num(f, "user_id") == userId) {
                list.add(f);
            }
        }
        list.sort(Comparator.comparing(f -> -f.get("id").getAsLong()));
        return list;
    }

    private static int fans(int storeId) {
        int n = 0;
        for (JsonObject f : table("follows").values()) {
            n += num(f, "store_id") == storeId ? 1 : 0;
        }
        return n;
    }

    private static JsonObject shop(StandInCall call, String id) throws StandInCall.ApiError {
        JsonObject s = table("stores").get(id);
        if (s == null) {
            throw call.fail("店铺不存在", "No such shop");
        }
        return s;
    }

    static Object followedStores(StandInCall call) throws Exception {
        int userId = call.userId();
        String name = param(call, "store_name").toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : followed(userId)) {
            JsonObject s = table("stores").get(str(f, "store_id"));
            if (str(s, "store_name").toLowerCase(Locale.ROOT).contains(name)) {
                list.add(s);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject s : StandInState.page(list, call.intParam("p", 1), PAGE)) {
            JsonObject b = storeRow(s);
            b.add("goods_list", new JsonArray());
            rows.add(b);
        }
        JsonObject out = new JsonObject();
        out.add("store_lists", rows);
        out.addProperty("total_nums", list.size());
        return out;
    }

    static Object storeBaseInfo(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonObject s = shop(call, call.require("store_id"));
        JsonObject b = new JsonObject();
        for (String f : new String[]{"city_name", "district_name", "province_name", "store_address", "store_end_time", "store_name", "store_phone", "store_qq", "store_working_time"}) {
            b.addProperty(f, str(s, f));
        }
        b.addProperty("fans", String.valueOf(fans(num(s, "store_id"))));
        b.addProperty("is_own_shop", num(s, "is_own_shop"));
        b.addProperty("is_own_shop_msg", num(s, "is_own_shop") == 1 ? call.text("自营", "Own shop") : "");
        b.addProperty("store_id", num(s, "store_id"));
        b.addProperty("store_state", 1);
        b.addProperty("store_time", num(s, "store_time"));
        b.addProperty("user_is_collected", table("follows").containsKey(key(userId, str(s, "store_id"))) ? 1 : 0);
        return b;
    }

    /** Follows the shop, or unfollows it when followed. */
    static Object followStore(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonObject s = shop(call, call.require("store_id"));
        String k = key(userId, str(s, "store_id"));
        if (table("follows").remove(k) != null) {
            return call.text("已取消关注", "Unfollowed");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", IDS.incrementAndGet());
        f.addProperty("user_id", userId);
        f.addProperty("store_id", num(s, "store_id"));
        table("follows").put(k, f);
        return call.text("关注成功", "Followed");
    }

    /** A shop's goods on sale: by name, shop category (level 1 or 2), new ones; sorted as the search. */
    static Object storeGoods(StandInCall call) throws Exception {
        JsonObject s = shop(call, call.require("store_id"));
        String name = param(call, "goods_name");
        String cat1 = param(call, "store_cat_id1");
        String cat2 = param(call, "store_cat_id2");
        boolean isNew = "1".equals(param(call, "is_new"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : allGoods()) {
            if (onSale(g) && num(g, "store_id") == num(s, "store_id") && matches(g, name)
                    && (cat1.isEmpty() || "0".equals(cat1) || cat1.equals(str(g, "store_cat_id1")))
                    && (cat2.isEmpty() || "0".equals(cat2) || cat2.equals(str(g, "store_cat_id2")))
                    && (!isNew || num(g, "is_new") == 1)) {
                list.add(g);
            }
        }
        sort(list, param(call, "sort_by"), param(call, "sort"));
        JsonArray out = new JsonArray();
        for (JsonObject g : StandInState.page(list, call.intParam("p", 1), PAGE)) {
            out.add(goodsRow(g));
        }
        return out;
    }

    static Object storeClasses(StandInCall call) throws Exception {
        JsonObject s = shop(call, call.require("store_id"));
        JsonArray out = new JsonArray();
        for (JsonElement e : array(s, "classes")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject b = new JsonObject();
            b.addProperty("cat_id", num(c, "cat_id"));
            b.addProperty("cat_name", str(c, "cat_name"));
            b.addProperty("parent_id", 0);
            b.addProperty("show_num", 1);
            b.addProperty("store_id", num(s, "store_id"));
            JsonArray sub = new JsonArray();
            for (JsonElement se : array(c, "sub")) {
                JsonObject sb = new JsonObject();
                sb.addProperty("cat_id", num(se.getAsJsonObject(), "cat_id"));
                sb.addProperty("cat_name", str(se.getAsJsonObject(), "cat_name"));
                sb.addProperty("parent_id", num(c, "cat_id"));
                sb.addProperty("show_num", 1);
                sb.addProperty("store_id", num(s, "store_id"));
                sub.add(sb);
            }
            b.add("sub", sub);
            out.add(b);
        }
        return out;
    }

    static Object storeHotNames(StandInCall call) throws Exception {
        return array(shop(call, call.require("store_id")), "hot_goods_names");
    }

    // ---- profit ----

    private static List<JsonObject> dividends(int userId, String asset) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : table("dividends").values()) {
            if (num(d, "user_id") == userId && (asset == null || asset.equals(str(d, "asset_code")))) {
                list.add(d);
            }
        }
        list.sort(Comparator.comparing(d -> -d.get("id").getAsLong()));
        return list;
    }

    /** What the user may still withdraw in an asset: the rebates earned less the withdrawals. */
    private static BigDecimal releasable(int userId, String asset) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject d : dividends(userId, asset)) {
            sum = sum.add(dec(str(d, "dividend")));
        }
        for (JsonObject w : table("withdrawals").values()) {
            if (num(w, "user_id") == userId && asset.equals(str(w, "asset_code"))) {
                sum = sum.subtract(dec(str(w, "money")));
            }
        }
        return sum;
    }

    private static List<String> dividendAssets(int userId) {
        List<String> codes = new ArrayList<>();
        for (JsonObject d : dividends(userId, null)) {
            if (!codes.contains(str(d, "asset_code"))) {
                codes.add(str(d, "asset_code"));
            }
        }
        Collections.sort(codes);
        return codes;
    }

    private static JsonObject profitBean(int userId, String asset) {
        JsonObject b = new JsonObject();
        b.addProperty("user_id", String.valueOf(userId));
        b.addProperty("asset_code", asset);
        b.addProperty("assetCode", asset);
        b.addProperty("release_amount", money(releasable(userId, asset)));
        b.addProperty("user_money", money(releasable(userId, asset)));
        return b;
    }

    /** The asset the profit page opens on: the first the user has rebates in (else the first asset). */
    static Object defaultCode(StandInCall call) throws Exception {
        int userId = call.userId();
        List<String> codes = dividendAssets(userId);
        return profitBean(userId, codes.isEmpty() ? "TONG" : codes.get(0));
    }

    static Object dividendCodes(StandInCall call) throws Exception {
        return strings(dividendAssets(call.userId()));
    }

    static Object dividendTypes(StandInCall call) {
        return array(data, "dividend_types");
    }

    static Object releaseAmount(StandInCall call) throws Exception {
        return profitBean(call.userId(), call.require("asset_code"));
    }

    /** Midnight (Asia/Shanghai) of the day the given number of days ago, in seconds. */
    private static long dayStart(int daysAgo) {
        java.util.Calendar c = java.util.Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        c.add(java.util.Calendar.DAY_OF_MONTH, -daysAgo);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * The user's rebates in an asset, a page (from 0) of pageNum: pageType "0" by period (type 10
     * today, 11 yesterday, 12 the last 7 days, 13 the last 30 days), pageType "1" by rebate type
     * ("0" all).
     */
    static Object dividendLog(StandInCall call) throws Exception {
        int userId = call.userId();
        String type = param(call, "type");
        boolean byPeriod = "0".equals(param(call, "pageType"));
        long from = 0;
        long to = Long.MAX_VALUE;
        if (byPeriod) {
            switch (type) {
                case "10":
                    from = dayStart(0);
                    break;
                case "11":
                    from = dayStart(1);
                    to = dayStart(0);
                    break;
                case "12":
                    from = dayStart(6);
                    break;
                default:
                    from = dayStart(29);
                    break;
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : dividends(userId, call.require("asset_code"))) {
            long time = d.get("time").getAsLong();
            boolean wanted = byPeriod ? time >= from && time < to : type.isEmpty() || "0".equals(type) || type.equals(str(d, "type"));
            if (wanted) {
                list.add(d);
            }
        }
        int size = Math.max(1, call.intParam("pageNum", PAGE));
        JsonArray out = new JsonArray();
        for (JsonObject d : StandInState.page(list, call.intParam("page", 0) + 1, size)) {
            JsonObject b = profitBean(userId, str(d, "asset_code"));
            String typeName = str(d, "type");
            for (JsonElement t : array(data, "dividend_types")) {
                if (str(t.getAsJsonObject(), "type").equals(str(d, "type"))) {
                    typeName = str(t.getAsJsonObject(), "name");
                }
            }
            b.addProperty("type", typeName);
            b.addProperty("createtime", date(d, "time"));
            b.addProperty("dividend", str(d, "dividend"));
            out.add(b);
        }
        return out;
    }

    /** The user whose wallet the mall's takings go to (and its rebates are paid from). */
    private static int mallPayee() {
        return data.get("mall_payee_id").getAsInt();
    }

    /** Withdraws rebates into the user's wallet account (at most what is releasable), paid by the mall. */
    static Object withdraw(StandInCall call) throws Exception {
        int userId = call.userId();
        String asset = call.require("asset_code");
        BigDecimal money = dec(call.require("money"));
        if (money.signum() <= 0) {
            throw call.fail("请输入提现金额", "Please enter the amount");
        }
        synchronized (state()) {
            if (money.compareTo(releasable(userId, asset)) > 0) {
                throw call.fail("可提现金额不足", "Not enough profit to withdraw");
            }
            int payee = mallPayee();
            if (!state().change(payee, "wallet", asset, money.negate())) {
                throw call.fail("平台资产不足，请稍后再试", "The mall can't pay this out now");
            }
            JsonObject w = new JsonObject();
            w.addProperty("id", IDS.incrementAndGet());
            w.addProperty("out_trade_no", "W" + StandInState.randomDigits(14));
            w.addProperty("user_id", userId);
            w.addProperty("asset_code", asset);
            w.addProperty("money", money(money));
            w.addProperty("create_time", now());
            table("withdrawals").put(str(w, "id"), w);
            state().change(userId, "wallet", asset, money);
            JsonObject log = StandInState.entry(userId, "wallet", asset, money, "store_profit_withdrawal");
            log.addProperty("from_user_id", payee);
            log.addProperty("memo", str(w, "out_trade_no"));
            state().log(log);
            JsonObject out = new JsonObject();
            out.addProperty("out_trade_no", str(w, "out_trade_no"));
            return out;
        }
    }

    /**
     * The orders of the shops the user owns, with what each settles (status "5": those with an
     * after-sale request), newest first.
     */
    static Object withdrawalOrders(StandInCall call) throws Exception {
        int userId = call.userId();
        boolean refunds = "5".equals(param(call, "status"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : table("orders").values()) {
            JsonObject shop = table("stores").get(str(o, "store_id"));
            String status = str(o, "status");
            if (num(shop, "owner_id") == userId && !"WAIT_PAY".equals(status) && !"CANCEL".equals(status)
                    && (!refunds || serviceOf(o) != null)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing(o -> -o.get("add_time").getAsLong()));
        int size = Math.max(1, call.intParam("page_size", PAGE));
        JsonArray rows = new JsonArray();
        for (JsonObject o : StandInState.page(list, call.intParam("p", 1), size)) {
            JsonObject shop = table("stores").get(str(o, "store_id"));
            JsonObject first = o.getAsJsonArray("goods").get(0).getAsJsonObject();
            JsonObject g = table("goods").get(str(first, "goods_id"));
            boolean received = o.has("receive_time");
            JsonObject service = serviceOf(o);
            JsonArray paid = new JsonArray();
            JsonObject cash = new JsonObject();
            cash.addProperty("unit", str(o, "asset_code"));
            cash.addProperty("price", dec(str(o, "total")).doubleValue());
            paid.add(cash);
            JsonObject b = new JsonObject();
            b.addProperty("asset_code", str(o, "asset_code"));
            b.addProperty("order_id", str(o, "store_order_sn"));
            b.addProperty("create_time", date(o, "add_time"));
            b.addProperty("pay_time", date(o, "pay_time"));
            b.addProperty("confirm_time", date(o, "receive_time"));
            b.addProperty("goods_name", str(g, "goods_name"));
            b.addProperty("original_img", img(str(g, "original_img")));
            b.add("pay_info", paid);
            b.add("settle_info", paid);
            b.add("refund_applicate_amount", service == null ? new JsonArray() : paid);
            b.addProperty("settle_amount", dec(str(o, "total")).doubleValue());
            b.addProperty("settle_available_amount", received ? dec(str(o, "total")).doubleValue() : 0);
            b.addProperty("status", received ? 1 : 0);
            b.addProperty("status_msg", received ? call.text("可结算", "Settleable") : call.text("待收货", "Not received yet"));
            b.addProperty("refund_status", service == null ? 0 : 1);
            b.addProperty("refund_status_msg", service == null ? "" : serviceStatus(call, num(service, "status")));
            b.addProperty("store_id", str(o, "store_id"));
            b.addProperty("store_name", str(shop, "store_name"));
            rows.add(b);
        }
        JsonObject out = new JsonObject();
        out.add("list", rows);
        out.addProperty("items", list.size());
        out.addProperty("page_size", size);
        out.addProperty("pages", (list.size() + size - 1) / size);
        return out;
    }

    // ---- presale ----
    // A presale project sells one goods at a fixed price between its start and end; an order of
    // it is paid like a store order (the mall's trade, out_trade_no its order_sn). Projects that
    // ship ("shipping" 0) need an address; the others are picked up at the shop against one
    // verification code per item, made when the order is paid.

    private static final long DAY = 86400;

    private static long start(JsonObject p) {
        if (!p.has("start")) {
            p.addProperty("start", dayStart(0) + p.get("start_in_days").getAsLong() * DAY);
            p.addProperty("end", dayStart(0) + p.get("end_in_days").getAsLong() * DAY);
        }
        return p.get("start").getAsLong();
    }

    private static long end(JsonObject p) {
        start(p);
        return p.get("end").getAsLong();
    }

    private static List<JsonObject> presaleOrders(Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : table("presale_orders").values()) {
            settlePresale(o);
            if (which.test(o)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing(o -> -o.get("order_id").getAsLong()));
        return list;
    }

    /** Paid orders of a project: how many, and how much they came to. */
    private static BigDecimal joined(JsonObject p) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : presaleOrders(o -> num(o, "project_id") == num(p, "id") && num(o, "pay_status") == 1)) {
            sum = sum.add(dec(str(o, "amount")));
        }
        return sum;
    }

    private static int supports(JsonObject p) {
        return presaleOrders(o -> num(o, "project_id") == num(p, "id") && num(o, "pay_status") == 1).size();
    }

    private static int daysUntil(long time) {
        return (int) Math.max(0, (time - now() + DAY - 1) / DAY);
    }

    private static double rate(JsonObject p) {
        BigDecimal target = dec(str(p, "target_amount"));
        return target.signum() == 0 ? 0 : joined(p).multiply(BigDecimal.valueOf(100)).divide(target, 2, RoundingMode.HALF_UP).doubleValue();
    }

    private static JsonObject presale(StandInCall call, int id) throws StandInCall.ApiError {
        JsonObject p = table("presales").get(String.valueOf(id));
        if (p == null) {
            throw call.fail("预售项目不存在", "No such presale");
        }
        return p;
    }

    private static JsonObject presaleByGoods(StandInCall call, String goodsId) throws StandInCall.ApiError {
        for (JsonObject p : table("presales").values()) {
            if (str(p, "goods_id").equals(goodsId)) {
                return p;
            }
        }
        throw call.fail("预售项目不存在", "No such presale");
    }

    /**
     * Presales by status: "newing" on sale now, "advance" not started yet, "ending" on sale and
     * ending within 7 days.
     */
    static Object presales(StandInCall call) {
        String status = param(call, "project_type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : table("presales").values()) {
            boolean started = start(p) <= now();
            boolean open = started && end(p) > now();
            boolean wanted = "advance".equals(status) ? !started
                    : "ending".equals(status) ? open && end(p) - now() <= 7 * DAY : open;
            if (wanted) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparing(p -> num(p, "id")));
        JsonArray rows = new JsonArray();
        for (JsonObject p : StandInState.page(list, call.intParam("page", 1), PAGE)) {
            JsonObject b = new JsonObject();
            b.addProperty("id", num(p, "id"));
            b.addProperty("project_name", str(p, "project_name"));
            b.addProperty("img", img(str(p, "img")));
            b.addProperty("target_amount", str(p, "target_amount"));
            b.addProperty("asset_code", str(p, "asset_code"));
            b.addProperty("rate", rate(p));
            b.addProperty("can_order_left_days", daysUntil(start(p)));
            b.addProperty("left_days", daysUntil(end(p)));
            b.addProperty("support_times", supports(p));
            b.addProperty("join_amount", money(joined(p)));
            rows.add(b);
        }
        JsonObject out = new JsonObject();
        out.add("data", rows);
        return out;
    }

    static Object presaleDetail(StandInCall call) throws Exception {
        call.userId();
        JsonObject p = presale(call, call.intParam("id", -1));
        JsonObject s = table("stores").get(str(p, "store_id"));
        boolean started = start(p) <= now();
        JsonObject b = new JsonObject();
        b.addProperty("goods_id", num(p, "goods_id"));
        b.addProperty("project_name", str(p, "project_name"));
        b.addProperty("project_type", started ? "started" : "starting");
        b.addProperty("project_type_note", started ? (num(p, "shipping") == 0 ? call.text("预售中，快递发货", "On presale, shipped") : call.text("预售中，到店自提", "On presale, picked up at the shop")) : "");
        JsonArray images = new JsonArray();
        for (JsonElement i : array(p, "img_show")) {
            images.add(img(i.getAsString()));
        }
        b.add("img_show", images);
        b.addProperty("img_info", str(p, "img_info").replace("src=\"/", "src=\"" + StandInServer.baseUrl() + "/"));
        b.addProperty("details", str(p, "details"));
        b.addProperty("asset_code", str(p, "asset_code"));
        b.addProperty("price", p.get("price").getAsDouble());
        b.addProperty("target_amount", str(p, "target_amount"));
        b.addProperty("join_amount", money(joined(p)));
        b.addProperty("rate", rate(p));
        b.addProperty("support_times", supports(p));
        b.addProperty("start_time", date(start(p)));
        b.addProperty("start_days", (int) Math.max(0, (now() - start(p)) / DAY));
        b.addProperty("left_days", daysUntil(end(p)));
        b.addProperty("return_date", str(p, "return_date"));
        b.addProperty("shipping", num(p, "shipping"));
        b.addProperty("store_id", num(p, "store_id"));
        b.addProperty("store_name", str(s, "store_name"));
        b.addProperty("store_logo", img(str(s, "store_logo")));
        b.addProperty("store_qq", str(s, "store_qq"));
        return b;
    }

    /** Orders a presale goods (goods_id, goods_num, address_id when it ships, remark); answers its pay string. */
    static Object presaleOrder(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonObject p = presaleByGoods(call, call.require("goods_id"));
        if (start(p) > now() || end(p) <= now()) {
            throw call.fail("该项目不在预售期内", "The presale isn't open");
        }
        int num = call.intParam("goods_num", 0);
        if (num < 1) {
            throw call.fail("请选择购买数量", "Please choose how many");
        }
        JsonObject address = null;
        if (num(p, "shipping") == 0) {
            address = table("addresses").get(param(call, "address_id"));
            if (address == null || num(address, "user_id") != userId) {
                throw call.fail("请添加地址", "Please add an address");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_id", IDS.incrementAndGet());
        o.addProperty("order_sn", "Z" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + StandInState.randomDigits(8));
        o.addProperty("user_id", userId);
        o.addProperty("project_id", num(p, "id"));
        o.addProperty("goods_num", num);
        o.addProperty("asset_code", str(p, "asset_code"));
        o.addProperty("amount", money(BigDecimal.valueOf(p.get("price").getAsDouble()).multiply(BigDecimal.valueOf(num))));
        o.addProperty("order_type", num(p, "shipping") == 0 ? 1 : 2);
        o.add("address", address == null ? JsonNull.INSTANCE : address.deepCopy());
        o.addProperty("remark", param(call, "remark"));
        o.addProperty("pay_status", 0);
        o.addProperty("add_time", now());
        table("presale_orders").put(str(o, "order_sn"), o);
        JsonObject out = new JsonObject();
        out.addProperty("param", presalePayString(o));
        out.addProperty("store_order_sn", str(o, "order_sn"));
        return out;
    }

    private static String presalePayString(JsonObject o) {
        JsonObject p = table("presales").get(str(o, "project_id"));
        return "partner_id=" + PARTNER + "&app_id=" + PARTNER + "&out_trade_no=" + str(o, "order_sn") + "&asset_code=" + str(o, "asset_code")
                + "&total_amount=" + str(o, "amount") + "&subject=" + str(p, "project_name");
    }

    /** A paid trade pays the order; a pickup order then gets its verification codes. */
    private static void settlePresale(JsonObject o) {
        synchronized (state()) {
            if (num(o, "pay_status") != 0) {
                return;
            }
            for (JsonObject t : state().table("trades").values()) {
                if (PARTNER.equals(str(t, "partner_id")) && str(o, "order_sn").equals(str(t, "out_trade_no")) && num(t, "status") == 1) {
                    o.addProperty("pay_status", 1);
                    o.addProperty("pay_time", now());
                    JsonArray codes = new JsonArray();
                    if (num(o, "order_type") == 2) {
                        for (int i = 0; i < num(o, "goods_num"); i++) {
                            JsonObject code = new JsonObject();
                            code.addProperty("check_code", StandInState.randomDigits(10));
                            code.addProperty("check_status", 0);
                            codes.add(code);
                        }
                    }
                    o.add("codes", codes);
                }
            }
        }
    }

    /** 0 unpaid, 1 paid (to ship, or codes to use), 4 complete (received, or every code used). */
    private static int presaleStatus(JsonObject o) {
        if (num(o, "pay_status") == 0) {
            return 0;
        }
        if (o.has("complete_time")) {
            return 4;
        }
        if (num(o, "order_type") == 2) {
            boolean allUsed = true;
            for (JsonElement c : array(o, "codes")) {
                allUsed &= num(c.getAsJsonObject(), "check_status") == 1;
            }
            return allUsed ? 4 : 1;
        }
        return 1;
    }

    private static String presaleStatusNote(StandInCall call, int status) {
        switch (status) {
            case 0:
                return call.text("待付款", "Awaiting payment");
            case 4:
                return call.text("已完成", "Completed");
            default:
                return call.text("已付款", "Paid");
        }
    }

    /** The user's presale orders: all, nopay, hadpay, waiting_receive (shipped), complete. */
    static Object presaleOrders(StandInCall call) throws Exception {
        int userId = call.userId();
        String type = param(call, "order_type");
        List<JsonObject> list = presaleOrders(o -> {
            if (num(o, "user_id") != userId) {
                return false;
            }
            int status = presaleStatus(o);
            switch (type) {
                case "nopay":
                    return status == 0;
                case "hadpay":
                    return status == 1 && !o.has("shipping_time");
                case "waiting_receive":
                    return status == 1 && o.has("shipping_time");
                case "complete":
                    return status == 4;
                default:
                    return true;
            }
        });
        JsonArray rows = new JsonArray();
        for (JsonObject o : StandInState.page(list, call.intParam("page", 1), PAGE)) {
            JsonObject p = table("presales").get(str(o, "project_id"));
            JsonObject s = table("stores").get(str(p, "store_id"));
            int status = presaleStatus(o);
            JsonObject b = new JsonObject();
            b.addProperty("order_id", num(o, "order_id"));
            b.addProperty("order_sn", str(o, "order_sn"));
            b.addProperty("order_type", num(o, "order_type"));
            b.addProperty("pay_status", num(o, "pay_status"));
            b.addProperty("store_name", str(s, "store_name"));
            b.addProperty("order_status", status);
            b.addProperty("goods_num", num(o, "goods_num"));
            JsonArray pay = new JsonArray();
            JsonObject payInfo = new JsonObject();
            payInfo.addProperty("asset_code", str(o, "asset_code"));
            payInfo.addProperty("amount", dec(str(o, "amount")).doubleValue());
            pay.add(payInfo);
            b.add("pay_info", pay);
            JsonArray goods = new JsonArray();
            JsonObject g = new JsonObject();
            g.addProperty("goods_id", num(p, "goods_id"));
            g.addProperty("goods_num", num(o, "goods_num"));
            g.addProperty("goods_img", img(str(p, "img")));
            g.addProperty("goods_name", str(p, "project_name"));
            goods.add(g);
            b.add("goods", goods);
            b.addProperty("target_amount", str(p, "target_amount"));
            b.addProperty("join_amount", money(joined(p)));
            b.addProperty("start_time", date(start(p)));
            b.addProperty("end_time", date(end(p)));
            b.addProperty("project_id", num(p, "id"));
            b.addProperty("stop_status", end(p) <= now() ? 1 : 0);
            b.addProperty("store_id", num(p, "store_id"));
            b.addProperty("store_logo", img(str(s, "store_logo")));
            b.addProperty("return_status", "");
            b.addProperty("project_status", presaleStatusNote(call, status));
            b.addProperty("start_days", (int) Math.max(0, (now() - start(p)) / DAY));
            b.addProperty("left_days", daysUntil(end(p)));
            b.addProperty("order_type_note", num(o, "order_type") == 2 ? call.text("到店自提", "Pickup") : "");
            rows.add(b);
        }
        JsonObject out = new JsonObject();
        out.add("data", rows);
        return out;
    }

    private static JsonObject presaleOrder(StandInCall call, int userId, int orderId) throws StandInCall.ApiError {
        for (JsonObject o : presaleOrders(o -> num(o, "user_id") == userId && num(o, "order_id") == orderId)) {
            return o;
        }
        throw call.fail("订单不存在", "No such order");
    }

    static Object presaleOrderInfo(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonObject o = presaleOrder(call, userId, call.intParam("order_id", -1));
        JsonObject p = table("presales").get(str(o, "project_id"));
        JsonObject s = table("stores").get(str(p, "store_id"));
        int status = presaleStatus(o);
        long left = o.get("add_time").getAsLong() + 1800 - now();
        JsonObject b = new JsonObject();
        b.addProperty("order_sn", str(o, "order_sn"));
        b.addProperty("order_type", num(o, "order_type"));
        b.addProperty("order_status", status);
        b.addProperty("order_status_note", presaleStatusNote(call, status));
        b.addProperty("pay_status", num(o, "pay_status"));
        b.addProperty("left_pay_time", Math.max(0, left) / 60 + call.text("分钟", " min"));
        b.addProperty("add_time", date(o, "add_time"));
        b.addProperty("pay_time", date(o, "pay_time"));
        b.addProperty("shipping_time", date(o, "shipping_time"));
        b.addProperty("complete_time", date(o, "complete_time"));
        b.add("address", o.get("address").isJsonNull() ? JsonNull.INSTANCE : addressView(o.getAsJsonObject("address")));
        b.add("store", storeBean(s, userId));
        JsonArray goods = new JsonArray();
        JsonObject g = presaleGoods(p, o);
        g.addProperty("amount", str(o, "amount"));
        g.addProperty("pay_asset_type", str(o, "asset_code"));
        goods.add(g);
        b.add("goods_info", goods);
        return b;
    }

    /** The goods of a presale order: the project's picture and name, the number ordered. */
    private static JsonObject presaleGoods(JsonObject p, JsonObject o) {
        JsonObject g = new JsonObject();
        g.addProperty("goods_img", img(str(p, "img")));
        g.addProperty("goods_name", str(p, "project_name"));
        g.addProperty("goods_num", num(o, "goods_num"));
        return g;
    }

    /** The verification codes of a paid pickup order, with the order and its goods. */
    static Object presaleOrderCode(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonObject o = presaleOrder(call, userId, call.intParam("order_id", -1));
        if (num(o, "order_type") != 2 || num(o, "pay_status") == 0) {
            throw call.fail("该订单没有核销码", "The order has no verification codes");
        }
        JsonObject p = table("presales").get(str(o, "project_id"));
        JsonArray codes = new JsonArray();
        for (JsonElement e : array(o, "codes")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject b = new JsonObject();
            b.addProperty("check_code", str(c, "check_code"));
            b.addProperty("check_status", num(c, "check_status"));
            b.addProperty("check_status_note", num(c, "check_status") == 1 ? call.text("已使用", "Used") : call.text("未使用", "Not used"));
            b.addProperty("check_time", date(c, "check_time"));
            codes.add(b);
        }
        JsonObject price = new JsonObject();
        price.addProperty("asset_code", str(o, "asset_code"));
        price.addProperty("price", p.get("price").getAsDouble());
        JsonObject paid = new JsonObject();
        paid.addProperty("asset_code", str(o, "asset_code"));
        paid.addProperty("price", dec(str(o, "amount")).doubleValue());
        JsonObject order = new JsonObject();
        order.add("good_price", price);
        order.addProperty("order_sn", str(o, "order_sn"));
        order.add("pay_info", paid);
        order.addProperty("pay_time", date(o, "pay_time"));
        JsonArray goods = new JsonArray();
        goods.add(presaleGoods(p, o));
        JsonObject out = new JsonObject();
        out.add("check_code", codes);
        out.add("order", order);
        out.add("order_goods", goods);
        return out;
    }
}
