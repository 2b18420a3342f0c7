/*
 * Part of the stand-in for the app maker's API server: market and exchange.
 */
package com.talleza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.TreeMap;

import static com.talleza.standin.StandInServer.route;

/**
 * A pair is "BASE-COUNTER" (data "market"."pairs"); prices are in the counter asset per base, amounts
 * in the base asset. Tables of StandInState:
 * <ul>
 * <li>"market_offers": id -&gt; an open offer {id, user_id, account, address, pair, side (buy/sell),
 * price, base (the base amount still open), escrow (what is held of the selling asset), created}.
 * Placing an offer takes its selling amount out of the account's balance; a trade or a cancel
 * hands it on or back.</li>
 * <li>"market_trades": id -&gt; {id, pair, price, base_amount, counter_amount, time, taker_side,
 * seller_id, seller_address, seller_offer, buyer_id, buyer_address, buyer_offer}; user id 0 for
 * the seeded history (data "history" of a pair: days, per_day trades, from/to price, volume).</li>
 * <li>"market_collects": "userId#pair" -&gt; {user_id, pair, time}.</li>
 * </ul>
 * The ticker, the order book, the latest trades and the K-line are computed from these tables.
 * A new offer crossing the book trades at the resting offers' prices, best price first and then
 * oldest first. Data "book": offers placed at start (a user's, from the user's market balance).
 */
final class MarketApi {

    private static final String OFFERS = "market_offers";
    private static final String TRADES = "market_trades";
    private static final String COLLECTS = "market_collects";
    private static final String MARKET = "market";
    private static final long DAY = 86400000L;
    private static final int CANDLES = 200;

    private static long nextId = 1;

    private MarketApi() {
    }

    static void register() {
        route("GET", "/v1/market/list", call -> marketList());
        route("GET", "/v2/market/pair", MarketApi::marketPair);
        route("GET", "/v1/market/collect", MarketApi::collects);
        route("POST", "/v1/market/collect", MarketApi::collect);
        route("DELETE", "/v1/market/collect", MarketApi::cancelCollect);
        route("GET", "/v1/market/comment", MarketApi::comment);
        route("GET", "/v2/market/trade-aggregations", MarketApi::tradeAggregations);
        route("GET", "/v1/market/order-books", MarketApi::orderBooks);
        route("GET", "/v1/market/trades", MarketApi::latestTrades);
        route("GET", "/v1/market/offers", MarketApi::offers);
        route("GET", "/v1/market/account-trades", MarketApi::accountTrades);
        route("POST", "/v1/market/resting-offers", MarketApi::restingOffer);
        route("POST", "/v1/market/remove-offers", MarketApi::removeOffer);
        route("POST", "/v1/market/remove-all-offers", MarketApi::removeAllOffers);
        seed();
    }

    private static StandInState state() {
        return StandInServer.state();
    }

    private static JsonObject data() {
        return state().data(MARKET).getAsJsonObject();
    }

    private static synchronized String newId() {
        return String.valueOf(nextId++);
    }

    // ---- pairs ----

    /** The pairs of the data file (data "market"."pairs"). */
    static JsonArray pairs() {
        return data().getAsJsonArray("pairs");
    }

    /** The pair's definition, or null. */
    private static JsonObject pair(String base, String counter) {
        for (JsonElement e : pairs()) {
            JsonObject pair = e.getAsJsonObject();
            if (pair.get("base").getAsString().equals(base) && pair.get("counter").getAsString().equals(counter)) {
                return pair;
            }
        }
        return null;
    }

    private static JsonObject pair(StandInCall call, String name) throws StandInCall.ApiError {
        String[] codes = name == null ? new String[0] : name.split("-");
        JsonObject pair = codes.length == 2 ? pair(codes[0], codes[1]) : null;
        if (pair == null) {
            throw call.fail("没有该交易对", "No such trading pair");
        }
        return pair;
    }

    private static String name(JsonObject pair) {
        return pair.get("base").getAsString() + "-" + pair.get("counter").getAsString();
    }

    private static String issuer(String code) {
        for (JsonElement e : state().data("assets").getAsJsonArray()) {
            if (e.getAsJsonObject().get("asset_code").getAsString().equals(code)) {
                return e.getAsJsonObject().get("asset_issuer").getAsString();
            }
        }
        return "";
    }

    /** True when the pair trades now (always, unless it has "trade_time": [begin, end] of the day). */
    private static boolean open(JsonObject pair) {
        if (!pair.has("trade_time")) {
            return true;
        }
        String now = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
        JsonArray window = pair.getAsJsonArray("trade_time");
        return now.compareTo(window.get(0).getAsString()) >= 0 && now.compareTo(window.get(1).getAsString()) <= 0;
    }

    /** MarketStatusBean: the last price and the last 24 hours' change, high, low and volumes. */
    private static JsonObject status(JsonObject pair) {
        String name = name(pair);
        List<JsonObject> trades = trades(name);
        long since = System.currentTimeMillis() - DAY;
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal open = null;
        BigDecimal high = null;
        BigDecimal low = null;
        BigDecimal baseVolume = BigDecimal.ZERO;
        BigDecimal counterVolume = BigDecimal.ZERO;
        for (JsonObject trade : trades) {
            price = trade.get("price").getAsBigDecimal();
            if (trade.get("time").getAsLong() < since) {
                open = price;
                continue;
            }
            if (open == null) {
                open = price;
            }
            high = high == null || price.compareTo(high) > 0 ? price : high;
            low = low == null || price.compareTo(low) < 0 ? price : low;
            baseVolume = baseVolume.add(trade.get("base_amount").getAsBigDecimal());
            counterVolume = counterVolume.add(trade.get("counter_amount").getAsBigDecimal());
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("assetAbbr", name);
        bean.addProperty("baseAssetCode", pair.get("base").getAsString());
        bean.addProperty("counterAssetCode", pair.get("counter").getAsString());
        bean.addProperty("price", price);
        bean.addProperty("ssg", price.multiply(WalletApi.ssgRate(pair.get("counter").getAsString())).setScale(7, RoundingMode.HALF_UP));
        bean.addProperty("rate", open == null || open.signum() == 0 ? BigDecimal.ZERO
                : price.subtract(open).multiply(BigDecimal.valueOf(100)).divide(open, 2, RoundingMode.HALF_UP));
        bean.addProperty("high", high == null ? price : high);
        bean.addProperty("low", low == null ? price : low);
        bean.addProperty("baseVolume", baseVolume);
        bean.addProperty("counterVolume", counterVolume);
        bean.addProperty("pairSort", pair.get("sort").getAsInt());
        bean.addProperty("tradeTimeLimit", pair.has("trade_time"));
        bean.addProperty("tradeTimeBegin", pair.has("trade_time") ? pair.getAsJsonArray("trade_time").get(0).getAsString() : "");
        bean.addProperty("tradeTimeEnd", pair.has("trade_time") ? pair.getAsJsonArray("trade_time").get(1).getAsString() : "");
        return bean;
    }

    static Object marketList() {
        JsonArray list = new JsonArray();
        synchronized (state()) {
            for (JsonElement e : pairs()) {
                list.add(status(e.getAsJsonObject()));
            }
        }
        return list;
    }

    static Object marketPair(StandInCall call) throws Exception {
        JsonObject pair = pair(call, call.require("pair"));
        synchronized (state()) {
            return status(pair);
        }
    }

    // ---- favourites ----

    static Object collects(StandInCall call) throws Exception {
        int user = call.userId();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject collect : state().table(COLLECTS).values()) {
            if (collect.get("user_id").getAsInt() == user) {
                mine.add(collect);
            }
        }
        mine.sort(Comparator.comparingLong(c -> c.get("time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject collect : mine) {
            String[] codes = collect.get("pair").getAsString().split("-");
            JsonObject bean = new JsonObject();
            bean.addProperty("baseCode", codes[0]);
            bean.addProperty("counterCode", codes[1]);
            list.add(bean);
        }
        return list;
    }

    /** selling_asset_code is the pair's base, buying_asset_code its counter (CollectBody). */
    static Object collect(StandInCall call) throws Exception {
        int user = call.userId();
        String name = call.require("selling_asset_code") + "-" + call.require("buying_asset_code");
        pair(call, name);
        if (state().table(COLLECTS).containsKey(user + "#" + name)) {
            throw call.fail("已收藏该交易对", "The pair is already in your favourites");
        }
        JsonObject collect = new JsonObject();
        collect.addProperty("user_id", user);
        collect.addProperty("pair", name);
        collect.addProperty("time", System.nanoTime());
        state().table(COLLECTS).put(user + "#" + name, collect);
        return call.text("收藏成功", "Added to favourites");
    }

    static Object cancelCollect(StandInCall call) throws Exception {
        int user = call.userId();
        String name = call.require("selling_asset_code") + "-" + call.require("buying_asset_code");
        if (state().table(COLLECTS).remove(user + "#" + name) == null) {
            throw call.fail("未收藏该交易对", "The pair is not in your favourites");
        }
        return call.text("已取消收藏", "Removed from favourites");
    }

    // ---- asset introduction ----

    /** CommentBean: the asset's name and logo, and its introduction from data "comments". */
    static Object comment(StandInCall call) throws Exception {
        String code = call.require("asset_code");
        JsonObject comments = data().getAsJsonObject("comments");
        if (!comments.has(code)) {
            throw call.fail("暂无该币种简介", "No introduction for this asset");
        }
        JsonObject bean = comments.getAsJsonObject(code);
        for (JsonElement e : state().data("assets").getAsJsonArray()) {
            if (e.getAsJsonObject().get("asset_code").getAsString().equals(code)) {
                bean.add("name", e.getAsJsonObject().get("asset_name"));
            }
        }
        bean.addProperty("code", code);
        bean.addProperty("logo", call.baseUrl() + "/static/" + code.toLowerCase(Locale.US) + "_logo_96x96.png");
        return bean;
    }

    // ---- trades and K-line ----

    /** The pair's trades, oldest first. */
    private static List<JsonObject> trades(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject trade : state().table(TRADES).values()) {
            if (trade.get("pair").getAsString().equals(name)) {
                list.add(trade);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject t) -> t.get("time").getAsLong())
                .thenComparingLong(t -> t.get("id").getAsLong()));
        return list;
    }

    /**
     * typ=req: the finished candles of the resolution (ms), newest first, at most 200, before end or
     * after start when given (total counts all that match); typ=sub: the candle now forming, with
     * h_last the time of the last finished one. Periods without trades have no candle.
     */
    static Object tradeAggregations(StandInCall call) throws Exception {
        JsonObject pair = pair(call, call.require("pair"));
        long resolution = Long.parseLong(call.require("resolution"));
        if (resolution <= 0) {
            throw call.fail("周期错误", "Wrong resolution");
        }
        long start = Long.parseLong(call.param("start") == null ? "0" : call.param("start"));
        long end = Long.parseLong(call.param("end") == null ? "0" : call.param("end"));
        long current = Math.floorDiv(System.currentTimeMillis(), resolution) * resolution;
        TreeMap<Long, JsonObject> candles = new TreeMap<>();
        synchronized (state()) {
            for (JsonObject trade : trades(name(pair))) {
                long t = Math.floorDiv(trade.get("time").getAsLong(), resolution) * resolution;
                BigDecimal price = trade.get("price").getAsBigDecimal();
                JsonObject candle = candles.get(t);
                if (candle == null) {
                    candle = new JsonObject();
                    candle.addProperty("t", t);
                    candle.addProperty("o", price.toPlainString());
                    candle.addProperty("h", price.toPlainString());
                    candle.addProperty("l", price.toPlainString());
                    candle.addProperty("v", "0");
                    candle.addProperty("s", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(t)));
                    candles.put(t, candle);
                }
                if (price.compareTo(candle.get("h").getAsBigDecimal()) > 0) {
                    candle.addProperty("h", price.toPlainString());
                }
                if (price.compareTo(candle.get("l").getAsBigDecimal()) < 0) {
                    candle.addProperty("l", price.toPlainString());
                }
                candle.addProperty("c", price.toPlainString());
                candle.addProperty("v", candle.get("v").getAsBigDecimal().add(trade.get("base_amount").getAsBigDecimal()).toPlainString());
            }
        }
        JsonObject bean = new JsonObject();
        if ("sub".equals(call.param("typ"))) {
            Long last = candles.lowerKey(current);
            bean.addProperty("h_last", last == null ? 0 : last);
            bean.add("data", candles.containsKey(current) ? candles.get(current) : JsonNull.INSTANCE);
            return bean;
        }
        JsonArray data = new JsonArray();
        int total = 0;
        for (JsonObject candle : candles.headMap(current, false).descendingMap().values()) {
            long t = candle.get("t").getAsLong();
            if ((end > 0 && t >= end) || (start > 0 && t <= start)) {
                continue;
            }
            total++;
            if (data.size() < CANDLES) {
                data.add(candle);
            }
        }
        bean.addProperty("total", total);
        bean.add("data", data);
        return bean;
    }

    private static String isoTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** Trade as the app reads it; for an account (address not null) base_is_seller is "the account sold". */
    private static JsonObject tradeBean(JsonObject trade, String address) {
        String[] codes = trade.get("pair").getAsString().split("-");
        BigDecimal price = trade.get("price").getAsBigDecimal();
        boolean sold = address == null ? "sell".equals(trade.get("taker_side").getAsString())
                : address.equals(trade.get("seller_address").getAsString());
        JsonObject bean = new JsonObject();
        bean.addProperty("id", trade.get("id").getAsString());
        bean.addProperty("offer_id", address == null ? "" : trade.get(sold ? "seller_offer" : "buyer_offer").getAsString());
        bean.addProperty("ledger_close_time", isoTime(trade.get("time").getAsLong()));
        bean.addProperty("base_is_seller", sold);
        bean.addProperty("base_asset_code", codes[0]);
        bean.addProperty("base_amount", trade.get("base_amount").getAsString());
        bean.addProperty("counter_asset_code", codes[1]);
        bean.addProperty("counter_amount", trade.get("counter_amount").getAsString());
        JsonObject ratio = new JsonObject();
        ratio.addProperty("n", trade.get("counter_amount").getAsBigDecimal());
        ratio.addProperty("d", trade.get("base_amount").getAsBigDecimal());
        bean.add("price", ratio);
        bean.addProperty("trading_code", codes[0] + "/" + codes[1]);
        bean.addProperty("trading_base_code", codes[0]);
        bean.addProperty("trading_counter_code", codes[1]);
        bean.addProperty("trading_price", price.toPlainString());
        bean.addProperty("trading_amount", trade.get("base_amount").getAsString());
        bean.addProperty("trading_time", new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(trade.get("time").getAsLong())));
        return bean;
    }

    /** The pair's latest 30 trades, newest first (selling_asset_code the base, buying_asset_code the counter). */
    static Object latestTrades(StandInCall call) throws Exception {
        JsonObject pair = pair(call, call.require("selling_asset_code") + "-" + call.require("buying_asset_code"));
        JsonArray list = new JsonArray();
        synchronized (state()) {
            List<JsonObject> trades = trades(name(pair));
            for (int i = trades.size() - 1; i >= 0 && list.size() < 30; i--) {
                list.add(tradeBean(trades.get(i), null));
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("trades", list);
        return bean;
    }

    /** The trades of the account with this address, a page at a time (limit, order asc/desc, cursor = last id seen). */
    static Object accountTrades(StandInCall call) throws Exception {
        String address = ownAddress(call);
        List<JsonObject> mine = new ArrayList<>();
        synchronized (state()) {
            for (JsonObject trade : state().table(TRADES).values()) {
                if (address.equals(trade.get("seller_address").getAsString()) || address.equals(trade.get("buyer_address").getAsString())) {
                    mine.add(trade);
                }
            }
        }
        return page(call, mine, "trades", trade -> tradeBean(trade, address));
    }

    /** The address param, which must be one of the caller's accounts. */
    private static String ownAddress(StandInCall call) throws Exception {
        String address = call.require("address");
        if (state().userByAddress(address) != call.userId()) {
            throw call.fail("账户地址错误", "Wrong account address");
        }
        return address;
    }

    private interface Row {
        JsonElement bean(JsonObject record);
    }

    /**
     * Orders the records by id (order "asc" or "desc"), starts after the cursor, takes up to limit:
     * their beans under the key, and the cursor of the next page ("cursor_next").
     */
    private static JsonObject page(StandInCall call, List<JsonObject> records, String key, Row row) {
        boolean desc = !"asc".equals(call.param("order"));
        int limit = call.intParam("limit", 10);
        String cursor = call.param("cursor");
        long after = cursor == null || cursor.isEmpty() ? (desc ? Long.MAX_VALUE : 0) : Long.parseLong(cursor);
        records.sort(Comparator.comparingLong(r -> r.get("id").getAsLong()));
        if (desc) {
            java.util.Collections.reverse(records);
        }
        String next = "";
        JsonArray list = new JsonArray();
        for (JsonObject record : records) {
            long id = record.get("id").getAsLong();
            if (list.size() < limit && (desc ? id < after : id > after)) {
                list.add(row.bean(record));
                next = String.valueOf(id);
            }
        }
        JsonObject bean = new JsonObject();
        bean.add(key, list);
        bean.addProperty("cursor_next", next);
        return bean;
    }

    // ---- the book ----

    private static List<JsonObject> book(String name, String side) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject offer : state().table(OFFERS).values()) {
            if (offer.get("pair").getAsString().equals(name) && offer.get("side").getAsString().equals(side)) {
                list.add(offer);
            }
        }
        // best price first (lowest ask, highest bid), then the oldest
        Comparator<JsonObject> byPrice = Comparator.comparing(o -> o.get("price").getAsBigDecimal());
        list.sort(("sell".equals(side) ? byPrice : byPrice.reversed())
                .thenComparingLong(o -> o.get("id").getAsLong()));
        return list;
    }

    /** OrderBooksBean: the open offers summed per price (amounts in the base asset), 20 levels a side, and the last price. */
    static Object orderBooks(StandInCall call) throws Exception {
        JsonObject pair = pair(call, call.require("selling_asset_code") + "-" + call.require("buying_asset_code"));
        JsonObject bean = new JsonObject();
        synchronized (state()) {
            String name = name(pair);
            bean.add("bids", levels(book(name, "buy")));
            bean.add("asks", levels(book(name, "sell")));
            JsonObject status = status(pair);
            bean.add("price", status.get("price"));
            bean.add("ssg_price", status.get("ssg"));
        }
        return bean;
    }

    private static JsonArray levels(List<JsonObject> offers) {
        JsonArray levels = new JsonArray();
        JsonObject level = null;
        for (JsonObject offer : offers) {
            BigDecimal price = offer.get("price").getAsBigDecimal();
            if (level == null || level.get("price").getAsBigDecimal().compareTo(price) != 0) {
                if (levels.size() == 20) {
                    break;
                }
                level = new JsonObject();
                level.addProperty("price", price);
                JsonObject ratio = new JsonObject();
                ratio.addProperty("n", price.unscaledValue());
                ratio.addProperty("d", BigDecimal.ONE.movePointRight(price.scale()).toBigInteger());
                level.add("price_r", ratio);
                level.addProperty("amount", BigDecimal.ZERO);
                levels.add(level);
            }
            level.addProperty("amount", level.get("amount").getAsBigDecimal().add(offer.get("base").getAsBigDecimal()));
        }
        return levels;
    }

    /** Offer as the app reads it: amount of the selling asset, price in buying per selling. */
    private static JsonObject offerBean(JsonObject offer) {
        String[] codes = offer.get("pair").getAsString().split("-");
        boolean sell = "sell".equals(offer.get("side").getAsString());
        BigDecimal price = offer.get("price").getAsBigDecimal();
        JsonObject bean = new JsonObject();
        bean.addProperty("id", offer.get("id").getAsString());
        bean.addProperty("address", offer.get("address").getAsString());
        bean.addProperty("address_type", MARKET.equals(offer.get("account").getAsString()) ? 2 : 1);
        bean.addProperty("is_seller", sell);
        bean.add("selling", assetBean(sell ? codes[0] : codes[1]));
        bean.add("buying", assetBean(sell ? codes[1] : codes[0]));
        bean.addProperty("amount", sell ? offer.get("base").getAsBigDecimal()
                : offer.get("base").getAsBigDecimal().multiply(price).setScale(7, RoundingMode.DOWN));
        bean.addProperty("price", sell ? price : BigDecimal.ONE.divide(price, 7, RoundingMode.HALF_UP));
        bean.addProperty("last_modified_time", isoTime(offer.get("created").getAsLong()));
        return bean;
    }

    private static JsonObject assetBean(String code) {
        JsonObject asset = new JsonObject();
        asset.addProperty("asset_code", code);
        asset.addProperty("asset_issuer", issuer(code));
        return asset;
    }

    /** The open offers of the account with this address, a page at a time. */
    static Object offers(StandInCall call) throws Exception {
        String address = ownAddress(call);
        List<JsonObject> mine = new ArrayList<>();
        synchronized (state()) {
            for (JsonObject offer : state().table(OFFERS).values()) {
                if (address.equals(offer.get("address").getAsString())) {
                    mine.add(offer);
                }
            }
        }
        return page(call, mine, "offers", MarketApi::offerBean);
    }

    // ---- placing and cancelling ----

    /** The caller's account ("wallet" or "market") with this address; the seed sent must be the user's. */
    private static String account(StandInCall call, int user, String address, String seed) throws StandInCall.ApiError {
        if (seed == null || !state().checkSeed(user, seed)) {
            throw call.fail("钱包密钥错误，请重新导入钱包", "Wrong wallet key, please import the wallet again");
        }
        if (address != null && address.equals(state().address(user, MARKET))) {
            return MARKET;
        }
        if (address != null && address.equals(state().address(user, "wallet"))) {
            return "wallet";
        }
        throw call.fail("账户地址错误", "Wrong account address");
    }

    private static BigDecimal positive(StandInCall call, String name) throws StandInCall.ApiError {
        BigDecimal value;
        try {
            value = new BigDecimal(call.require(name)).setScale(7, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        if (value.signum() <= 0) {
            throw call.fail("价格和数量必须大于0", "Price and amount must be more than 0");
        }
        return value;
    }

    /**
     * MarketOfferBean: selling the pair's base for its counter is a sell at buying/selling, the
     * other way a buy at selling/buying. The selling amount is taken from the account, the offer
     * is matched against the book and what is left rests in it.
     */
    static Object restingOffer(StandInCall call) throws Exception {
        JsonObject user = call.user();
        int id = user.get("id").getAsInt();
        String address = call.param("address");
        String account = account(call, id, address, call.param("seed"));
        String selling = call.require("selling_code");
        String buying = call.require("buying_code");
        BigDecimal sellingAmount = positive(call, "selling_amount");
        BigDecimal buyingAmount = positive(call, "buying_amount");
        JsonObject pair = pair(selling, buying);
        boolean sell = pair != null;
        if (pair == null) {
            pair = pair(buying, selling);
        }
        if (pair == null) {
            throw call.fail("没有该交易对", "No such trading pair");
        }
        if (!open(pair)) {
            throw call.fail("当前不在交易时段内", "The market is closed now");
        }
        BigDecimal base = sell ? sellingAmount : buyingAmount;
        BigDecimal price = (sell ? buyingAmount : sellingAmount).divide(base, 7, RoundingMode.HALF_UP);
        if (price.signum() <= 0) {
            throw call.fail("价格和数量必须大于0", "Price and amount must be more than 0");
        }
        synchronized (state()) {
            if (!state().change(id, account, selling, sellingAmount.negate())) {
                throw call.fail("余额不足", "Insufficient balance");
            }
            JsonObject offer = place(id, account, address, name(pair), sell ? "sell" : "buy", price, base, sellingAmount);
            JsonObject result = new JsonObject();
            result.addProperty("success", true);
            result.addProperty("fee", "0");
            result.addProperty("fee_asset", selling);
            result.addProperty("nickname", user.get("nick").getAsString());
            result.addProperty("dt", isoTime(offer.get("created").getAsLong()));
            return result;
        }
    }

    /** Holds the escrow (taken by the caller), matches, and rests what is left; the offer. */
    private static JsonObject place(int user, String account, String address, String name, String side,
                                    BigDecimal price, BigDecimal base, BigDecimal escrow) {
        String[] codes = name.split("-");
        JsonObject offer = new JsonObject();
        offer.addProperty("id", newId());
        offer.addProperty("user_id", user);
        offer.addProperty("account", account);
        offer.addProperty("address", address == null ? "" : address);
        offer.addProperty("pair", name);
        offer.addProperty("side", side);
        offer.addProperty("price", price);
        offer.addProperty("base", base);
        offer.addProperty("escrow", escrow);
        offer.addProperty("created", System.currentTimeMillis());
        String sellingCode = "sell".equals(side) ? codes[0] : codes[1];
        log(user, account, sellingCode, escrow.negate(), "market_offer", 0, offer.get("id").getAsString());
        boolean sell = "sell".equals(side);
        for (JsonObject maker : book(name, sell ? "buy" : "sell")) {
            BigDecimal makerPrice = maker.get("price").getAsBigDecimal();
            if (base.signum() == 0 || (sell ? makerPrice.compareTo(price) < 0 : makerPrice.compareTo(price) > 0)) {
                break;
            }
            BigDecimal amount = base.min(maker.get("base").getAsBigDecimal());
            trade(sell ? offer : maker, sell ? maker : offer, makerPrice, amount, side);
            base = offer.get("base").getAsBigDecimal();
        }
        if (base.signum() > 0) {
            state().table(OFFERS).put(offer.get("id").getAsString(), offer);
        } else {
            close(offer);
        }
        return offer;
    }

    /**
     * One trade of amount (base) at price between a sell and a buy offer: the seller's escrow
     * hands the base to the buyer, the buyer's hands the counter to the seller.
     */
    private static void trade(JsonObject seller, JsonObject buyer, BigDecimal price, BigDecimal amount, String takerSide) {
        String[] codes = seller.get("pair").getAsString().split("-");
        BigDecimal counter = amount.multiply(price).setScale(7, RoundingMode.DOWN);
        int sellerId = seller.get("user_id").getAsInt();
        int buyerId = buyer.get("user_id").getAsInt();
        take(seller, amount, amount);
        take(buyer, amount, counter);
        state().change(buyerId, buyer.get("account").getAsString(), codes[0], amount);
        state().change(sellerId, seller.get("account").getAsString(), codes[1], counter);
        log(buyerId, buyer.get("account").getAsString(), codes[0], amount, "market_trade", sellerId, buyer.get("id").getAsString());
        log(sellerId, seller.get("account").getAsString(), codes[1], counter, "market_trade", buyerId, seller.get("id").getAsString());
        JsonObject trade = new JsonObject();
        trade.addProperty("id", newId());
        trade.addProperty("pair", seller.get("pair").getAsString());
        trade.addProperty("price", price);
        trade.addProperty("base_amount", amount);
        trade.addProperty("counter_amount", counter);
        trade.addProperty("time", System.currentTimeMillis());
        trade.addProperty("taker_side", takerSide);
        trade.addProperty("seller_id", sellerId);
        trade.addProperty("seller_address", seller.get("address").getAsString());
        trade.addProperty("seller_offer", seller.get("id").getAsString());
        trade.addProperty("buyer_id", buyerId);
        trade.addProperty("buyer_address", buyer.get("address").getAsString());
        trade.addProperty("buyer_offer", buyer.get("id").getAsString());
        state().table(TRADES).put(trade.get("id").getAsString(), trade);
        for (JsonObject offer : new JsonObject[]{seller, buyer}) {
            if (offer.get("base").getAsBigDecimal().signum() == 0 && state().table(OFFERS).containsKey(offer.get("id").getAsString())) {
                close(offer);
            }
        }
    }

    private static void take(JsonObject offer, BigDecimal base, BigDecimal escrow) {
        offer.addProperty("base", offer.get("base").getAsBigDecimal().subtract(base));
        offer.addProperty("escrow", offer.get("escrow").getAsBigDecimal().subtract(escrow).max(BigDecimal.ZERO));
    }

    /** Takes the offer off the book and gives what its escrow still holds back to its account. */
    private static void close(JsonObject offer) {
        state().table(OFFERS).remove(offer.get("id").getAsString());
        BigDecimal escrow = offer.get("escrow").getAsBigDecimal();
        if (escrow.signum() > 0) {
            String[] codes = offer.get("pair").getAsString().split("-");
            String code = "sell".equals(offer.get("side").getAsString()) ? codes[0] : codes[1];
            int user = offer.get("user_id").getAsInt();
            state().change(user, offer.get("account").getAsString(), code, escrow);
            log(user, offer.get("account").getAsString(), code, escrow, "market_cancel", 0, offer.get("id").getAsString());
            offer.addProperty("escrow", BigDecimal.ZERO);
        }
    }

    /** What the account's open offers hold of the asset (their escrow): not usable until they trade or are cancelled. */
    static BigDecimal held(int user, String account, String code) {
        BigDecimal held = BigDecimal.ZERO;
        for (JsonObject offer : state().table(OFFERS).values()) {
            String[] codes = offer.get("pair").getAsString().split("-");
            if (offer.get("user_id").getAsInt() == user && account.equals(offer.get("account").getAsString())
                    && code.equals("sell".equals(offer.get("side").getAsString()) ? codes[0] : codes[1])) {
                held = held.add(offer.get("escrow").getAsBigDecimal());
            }
        }
        return held;
    }

    private static void log(int user, String account, String asset, BigDecimal amount, String type, int counterparty, String offerId) {
        JsonObject entry = StandInState.entry(user, account, asset, amount, type);
        entry.addProperty("counterparty_id", counterparty);
        entry.addProperty("memo", "offer " + offerId);
        state().log(entry);
    }

    /** MarketDeleteOfferBean: the offer must be the caller's, and the seed one of the caller's. */
    static Object removeOffer(StandInCall call) throws Exception {
        JsonObject user = call.user();
        int id = user.get("id").getAsInt();
        account(call, id, call.param("address"), call.param("seed"));
        synchronized (state()) {
            JsonObject offer = state().table(OFFERS).get(call.require("offer_id"));
            if (offer == null || offer.get("user_id").getAsInt() != id) {
                throw call.fail("挂单不存在或已成交", "The order doesn't exist or has been filled");
            }
            close(offer);
            String[] codes = offer.get("pair").getAsString().split("-");
            JsonObject result = new JsonObject();
            result.addProperty("nickname", user.get("nick").getAsString());
            result.addProperty("dt", isoTime(System.currentTimeMillis()));
            result.addProperty("fee", "0");
            result.addProperty("fee_asset", "sell".equals(offer.get("side").getAsString()) ? codes[0] : codes[1]);
            return result;
        }
    }

    /** MarketRemoveAllOfferBody: the seeds of the caller's wallet and market accounts; every open offer of the caller goes. */
    static Object removeAllOffers(StandInCall call) throws Exception {
        int id = call.userId();
        for (String seed : new String[]{call.param("selling_seed"), call.param("buying_seed")}) {
            if (seed == null || !state().checkSeed(id, seed)) {
                throw call.fail("钱包密钥错误，请重新导入钱包", "Wrong wallet key, please import the wallet again");
            }
        }
        int count = 0;
        synchronized (state()) {
            for (JsonObject offer : new ArrayList<>(state().table(OFFERS).values())) {
                if (offer.get("user_id").getAsInt() == id) {
                    close(offer);
                    count++;
                }
            }
        }
        return String.valueOf(count);
    }

    // ---- starting data ----

    /** The seeded history of each pair (a seeded random walk between its from and to prices) and the seeded book. */
    private static void seed() {
        long now = System.currentTimeMillis();
        synchronized (state()) {
            for (JsonElement e : pairs()) {
                JsonObject pair = e.getAsJsonObject();
                if (!pair.has("history")) {
                    continue;
                }
                JsonObject history = pair.getAsJsonObject("history");
                int days = history.get("days").getAsInt();
                int perDay = history.get("per_day").getAsInt();
                double from = history.get("from").getAsDouble();
                double to = history.get("to").getAsDouble();
                double volume = history.get("volume").getAsDouble();
                Random random = new Random(name(pair).hashCode());
                int count = days * perDay;
                for (int i = 0; i < count; i++) {
                    long time = now - (long) days * DAY + (i + 1) * (DAY / perDay) - random.nextInt((int) (DAY / perDay / 2)) - 60000;
                    double price = from * Math.pow(to / from, (double) i / (count - 1)) * (1 + (random.nextDouble() - 0.5) * 0.06);
                    BigDecimal p = BigDecimal.valueOf(price).setScale(7, RoundingMode.HALF_UP);
                    BigDecimal amount = BigDecimal.valueOf(volume * (0.2 + random.nextDouble())).setScale(7, RoundingMode.HALF_UP);
                    JsonObject trade = new JsonObject();
                    trade.addProperty("id", newId());
                    trade.addProperty("pair", name(pair));
                    trade.addProperty("price", p);
                    trade.addProperty("base_amount", amount);
                    trade.addProperty("counter_amount", amount.multiply(p).setScale(7, RoundingMode.DOWN));
                    trade.addProperty("time", time);
                    trade.addProperty("taker_side", random.nextBoolean() ? "buy" : "sell");
                    trade.addProperty("seller_id", 0);
                    trade.addProperty("seller_address", "");
                    trade.addProperty("seller_offer", "");
                    trade.addProperty("buyer_id", 0);
                    trade.addProperty("buyer_address", "");
                    trade.addProperty("buyer_offer", "");
                    state().table(TRADES).put(trade.get("id").getAsString(), trade);
                }
            }
            JsonArray book = data().has("book") ? data().getAsJsonArray("book") : new JsonArray();
            for (JsonElement e : book) {
                JsonObject seed = e.getAsJsonObject();
                int user = seed.get("user").getAsInt();
                String[] codes = seed.get("pair").getAsString().split("-");
                boolean sell = "sell".equals(seed.get("side").getAsString());
                BigDecimal price = seed.get("price").getAsBigDecimal().setScale(7, RoundingMode.HALF_UP);
                BigDecimal base = seed.get("amount").getAsBigDecimal().setScale(7, RoundingMode.DOWN);
                BigDecimal escrow = sell ? base : base.multiply(price).setScale(7, RoundingMode.DOWN);
                if (state().change(user, MARKET, sell ? codes[0] : codes[1], escrow.negate())) {
                    place(user, MARKET, state().address(user, MARKET), seed.get("pair").getAsString(), sell ? "sell" : "buy", price, base, escrow);
                }
            }
        }
    }
}
