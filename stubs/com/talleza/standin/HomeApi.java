/*
 * Part of the stand-in for the app maker's API server: home, pay, receive and transfer, payment code, merchants, web and mini-programs.
 */
package com.talleza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import static com.talleza.standin.StandInServer.route;

/**
 * Pay by trade number (PayConfirmActivity, MainPresenter.payWithUrl): shared tables of StandInState.
 * <ul>
 * <li>"merchants": partner_id -&gt; {partner_id, name, user_id (the user whose wallet account is paid),
 * key}. Seeded from "home"."merchants"; another area adds its own with {@link #merchant}.</li>
 * <li>"trades": trade_no -&gt; {trade_no, partner_id, out_trade_no, subject, asset_code, total_amount,
 * return_url, app_id, payer_id, status (0 unpaid, 1 paid), created, paid}. asset_code and
 * total_amount are comma-separated lists of the same length: every listed amount is paid.</li>
 * </ul>
 * POST /merchant/ (createMerchantTradeNo) reads the pairs of the order's query string, as the app
 * passes them on: partner_id, out_trade_no, asset_code, total_amount, app_id (required: the app
 * sends it back with the pay), subject, return_url, sign. When sign is sent it must be {@link #sign}(pairs, merchant key). The
 * same partner_id + out_trade_no gives the same unpaid trade again.
 * POST /merchant/pay (createMerchantPay) reads trade_no, partner_id, seed, from_wallet_address
 * and user_id; the payer is the logged-in user, who must own the seed, and pays from the wallet
 * account; the answer's return_url is the order's.
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register() {
        route("GET", "/v2/get-app-index", HomeApi::appIndex);
        route("GET", "/v2/get-data-index", HomeApi::dataIndex);
        route("GET", "/v1/Index/indexRecommendGoods", HomeApi::recommendGoods);
        route("GET", "/v2/program/list", HomeApi::programList);
        route("POST", "/v2/program/user-sort", HomeApi::programSort);
        route("POST", "/merchant/", HomeApi::createTradeNo);
        route("POST", "/merchant/pay", HomeApi::payTrade);
        JsonElement home = state().data("home");
        if (home.isJsonObject() && home.getAsJsonObject().has("merchants")) {
            for (JsonElement m : home.getAsJsonObject().getAsJsonArray("merchants")) {
                JsonObject seed = m.getAsJsonObject();
                merchant(seed.get("partner_id").getAsString(), seed.get("name").getAsString(),
                        seed.get("user_id").getAsInt(), seed.get("key").getAsString());
            }
        }
    }

    private static StandInState state() {
        return StandInServer.state();
    }

    private static String text(StandInCall call, String name) {
        String value = call.param(name);
        return value == null ? "" : value;
    }

    private static JsonObject home() {
        return state().data("home").getAsJsonObject();
    }

    /** A path of this server ("/static/...") as a full URL; other values as they are. */
    private static String url(StandInCall call, String value) {
        return value.startsWith("/") ? call.baseUrl() + value : value;
    }

    // ---- home ----

    /** Every program, by id, with its logo and web target as full URLs and its name in the app's language. */
    private static Map<Integer, JsonObject> programs(StandInCall call) {
        Map<Integer, JsonObject> all = new java.util.LinkedHashMap<>();
        for (JsonElement group : home().getAsJsonArray("programs")) {
            for (JsonElement p : group.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject program = p.getAsJsonObject();
                program.addProperty("logo", url(call, program.get("logo").getAsString()));
                if ("90".equals(program.get("jump_type").getAsString()) || "100".equals(program.get("jump_type").getAsString())) {
                    program.addProperty("jump_val", url(call, program.get("jump_val").getAsString()));
                }
                all.put(program.get("id").getAsInt(), program);
            }
        }
        return all;
    }

    /** The user's home programs in the user's order (the default ones until the user sorts them). */
    private static JsonArray myPrograms(StandInCall call, Map<Integer, JsonObject> all) throws StandInCall.ApiError {
        JsonObject sort = state().table("home_program_sort").get(String.valueOf(call.userId()));
        JsonArray ids = sort != null ? sort.getAsJsonArray("ids") : home().getAsJsonArray("default_programs");
        JsonArray mine = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject program = all.get(id.getAsInt());
            if (program != null) {
                mine.add(program);
            }
        }
        return mine;
    }

    static Object appIndex(StandInCall call) throws Exception {
        JsonObject answer = new JsonObject();
        JsonArray banners = new JsonArray();
        for (JsonElement b : home().getAsJsonArray("banners")) {
            JsonObject banner = b.getAsJsonObject();
            banner.addProperty("img_src", url(call, banner.get("img_src").getAsString()));
            if ("90".equals(banner.get("jump_type").getAsString())) {
                banner.addProperty("jump_url", url(call, banner.get("jump_url").getAsString()));
            }
            banners.add(banner);
        }
        answer.add("banner", banners);
        answer.add("program", myPrograms(call, programs(call)));
        answer.add("dto", new JsonArray());
        return answer;
    }

    /** Figures of the chain as this server knows it: one block per recorded movement. */
    static Object dataIndex(StandInCall call) throws Exception {
        call.user();
        java.util.List<JsonObject> logs = state().logs();
        java.util.Set<String> accounts = new java.util.HashSet<>();
        BigDecimal volume = BigDecimal.ZERO;
        for (JsonObject entry : logs) {
            accounts.add(entry.get("user_id").getAsString());
            BigDecimal amount = new BigDecimal(entry.get("amount").getAsString());
            if (amount.signum() > 0) {
                volume = volume.add(amount);
            }
        }
        int users = 0;
        while (state().userById(users + 1) != null) {
            users++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("height", logs.size());
        answer.addProperty("height_text", call.text("区块高度", "Block height"));
        answer.addProperty("confirm_height", logs.size());
        answer.addProperty("confirm_height_text", call.text("确认高度", "Confirmed height"));
        answer.addProperty("flow", logs.size());
        answer.addProperty("flow_text", call.text("交易笔数", "Transactions"));
        answer.addProperty("node", state().table("merchants").size());
        answer.addProperty("node_text", call.text("商户数", "Merchants"));
        answer.addProperty("contribution", accounts.size());
        answer.addProperty("contribution_text", call.text("活跃账户", "Active accounts"));
        answer.addProperty("data", volume.doubleValue());
        answer.addProperty("data_text", call.text("交易量", "Volume"));
        answer.addProperty("total", users);
        answer.addProperty("total_text", call.text("用户总数", "Users"));
        answer.addProperty("market", MarketApi.pairs().size());
        answer.addProperty("market_text", call.text("交易对", "Trading pairs"));
        return answer;
    }

    /** The store's goods by sales, ten a page ("p" from 1), without the goods named by goods_id. */
    static Object recommendGoods(StandInCall call) throws Exception {
        java.util.List<JsonObject> goods = new java.util.ArrayList<>();
        for (JsonElement g : state().data("goods").getAsJsonArray()) {
            if (!g.getAsJsonObject().get("goods_id").getAsString().equals(call.param("goods_id"))) {
                goods.add(g.getAsJsonObject());
            }
        }
        goods.sort((a, b) -> b.get("sales_sum").getAsBigDecimal().compareTo(a.get("sales_sum").getAsBigDecimal()));
        Map<String, JsonObject> stores = new java.util.HashMap<>();
        for (JsonElement s : state().data("stores").getAsJsonArray()) {
            stores.put(s.getAsJsonObject().get("store_id").getAsString(), s.getAsJsonObject());
        }
        int page = Math.max(1, call.intParam("p", 1));
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(goods.size(), page * 10); i++) {
            JsonObject g = goods.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", g.get("goods_id").getAsString());
            item.addProperty("goods_name", g.get("goods_name").getAsString());
            item.addProperty("store_id", g.get("store_id").getAsInt());
            item.addProperty("shop_price", g.get("shop_price").getAsString());
            item.addProperty("sales_sum", g.get("sales_sum").getAsString());
            item.addProperty("original_img", url(call, g.get("original_img").getAsString()));
            item.addProperty("is_own_shop", 1);
            JsonObject price = new JsonObject();
            price.addProperty("price", g.get("shop_price").getAsString());
            price.addProperty("unit", g.get("asset_code").getAsString());
            item.add("goods_price", price);
            JsonObject freight = new JsonObject();
            freight.addProperty("price", "0");
            freight.addProperty("unit", g.get("asset_code").getAsString());
            item.add("freight_fee", freight);
            JsonArray assets = new JsonArray();
            assets.add(price.deepCopy());
            item.add("asset_json", assets);
            JsonObject store = stores.get(g.get("store_id").getAsString());
            if (store != null) {
                store = store.deepCopy();
                store.addProperty("store_logo", url(call, store.get("store_logo").getAsString()));
                item.add("storeInfo", store);
            }
            answer.add(item);
        }
        return answer;
    }

    /** Every program in its group, less the user's own home programs. */
    static Object programList(StandInCall call) throws Exception {
        Map<Integer, JsonObject> all = programs(call);
        JsonArray answer = new JsonArray();
        for (JsonElement g : home().getAsJsonArray("programs")) {
            JsonObject group = new JsonObject();
            group.addProperty("name", call.text(g.getAsJsonObject().get("name").getAsString(), g.getAsJsonObject().get("en_name").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("list")) {
                list.add(all.get(p.getAsJsonObject().get("id").getAsInt()));
            }
            group.add("list", list);
            answer.add(group);
        }
        return answer;
    }

    /** The user's home programs: ids in order, comma-separated ("" for none). */
    static Object programSort(StandInCall call) throws Exception {
        int user = call.userId();
        Map<Integer, JsonObject> all = programs(call);
        JsonArray ids = new JsonArray();
        String sort = call.param("program_sort");
        for (String id : sort == null ? new String[0] : sort.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            int n;
            try {
                n = Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                n = -1;
            }
            if (!all.containsKey(n)) {
                throw call.fail("程序不存在: " + id, "No such program: " + id);
            }
            ids.add(n);
        }
        JsonObject record = new JsonObject();
        record.add("ids", ids);
        state().table("home_program_sort").put(String.valueOf(user), record);
        return call.text("保存成功", "Saved");
    }

    // ---- merchants and trades ----

    /** Registers (or replaces) a merchant whose takings go to the user's wallet account. */
    static JsonObject merchant(String partnerId, String name, int userId, String key) {
        JsonObject merchant = new JsonObject();
        merchant.addProperty("partner_id", partnerId);
        merchant.addProperty("name", name);
        merchant.addProperty("user_id", userId);
        merchant.addProperty("key", key);
        state().table("merchants").put(partnerId, merchant);
        return merchant;
    }

    /** md5 (lower-case hex) of "k=v&..." over the non-empty pairs but sign, sorted by name, then "&key=KEY". */
    static String sign(Map<String, String> pairs, String key) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> pair : new TreeMap<>(pairs).entrySet()) {
            if (!"sign".equals(pair.getKey()) && pair.getValue() != null && !pair.getValue().isEmpty()) {
                text.append(pair.getKey()).append('=').append(pair.getValue()).append('&');
            }
        }
        text.append("key=").append(key);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    static Object createTradeNo(StandInCall call) throws Exception {
        call.user();
        String partnerId = call.require("partner_id");
        String outTradeNo = call.require("out_trade_no");
        JsonObject merchant = state().table("merchants").get(partnerId);
        if (merchant == null) {
            throw call.fail("商户不存在", "No such merchant");
        }
        String sign = call.param("sign");
        if (sign != null) {
            Map<String, String> pairs = new TreeMap<>();
            for (String name : new String[]{"partner_id", "out_trade_no", "asset_code", "total_amount", "subject", "return_url", "app_id"}) {
                pairs.put(name, call.param(name));
            }
            if (!sign.equals(sign(pairs, merchant.get("key").getAsString()))) {
                throw call.fail("订单签名错误", "The order's signature is wrong");
            }
        }
        call.require("app_id");
        String[] codes = call.require("asset_code").split(",");
        String[] amounts = call.require("total_amount").split(",");
        if (codes.length != amounts.length) {
            throw call.fail("订单金额错误", "The order's amounts are wrong");
        }
        for (String amount : amounts) {
            try {
                if (new BigDecimal(amount.trim()).signum() <= 0) {
                    throw call.fail("订单金额错误", "The order's amounts are wrong");
                }
            } catch (NumberFormatException e) {
                throw call.fail("订单金额错误", "The order's amounts are wrong");
            }
        }
        Map<String, JsonObject> trades = state().table("trades");
        JsonObject trade = null;
        synchronized (state()) {
            for (JsonObject t : trades.values()) {
                if (t.get("partner_id").getAsString().equals(partnerId) && t.get("out_trade_no").getAsString().equals(outTradeNo)) {
                    trade = t;
                }
            }
            if (trade == null) {
                trade = new JsonObject();
                trade.addProperty("trade_no", System.currentTimeMillis() + StandInState.randomDigits(6));
                trade.addProperty("partner_id", partnerId);
                trade.addProperty("out_trade_no", outTradeNo);
                trade.addProperty("subject", text(call, "subject"));
                trade.addProperty("asset_code", call.param("asset_code"));
                trade.addProperty("total_amount", call.param("total_amount"));
                trade.addProperty("return_url", text(call, "return_url"));
                trade.addProperty("app_id", call.param("app_id"));
                trade.addProperty("payer_id", 0);
                trade.addProperty("status", 0);
                trade.addProperty("created", System.currentTimeMillis() / 1000);
                trades.put(trade.get("trade_no").getAsString(), trade);
            }
        }
        if (trade.get("status").getAsInt() != 0) {
            throw call.fail("订单已支付", "The order has been paid");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("partner_id", partnerId);
        answer.addProperty("merchant_name", merchant.get("name").getAsString());
        answer.addProperty("subject", trade.get("subject").getAsString());
        answer.addProperty("trade_no", trade.get("trade_no").getAsString());
        JsonArray total = new JsonArray();
        String[] tradeCodes = trade.get("asset_code").getAsString().split(",");
        String[] tradeAmounts = trade.get("total_amount").getAsString().split(",");
        for (int i = 0; i < tradeCodes.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("asset_code", tradeCodes[i].trim());
            item.addProperty("amount", tradeAmounts[i].trim());
            item.addProperty("asset_img", "");
            total.add(item);
        }
        answer.add("total_amount", total);
        return answer;
    }

    static Object payTrade(StandInCall call) throws Exception {
        int payer = call.userId();
        JsonObject trade = state().table("trades").get(call.require("trade_no"));
        if (trade == null || !trade.get("partner_id").getAsString().equals(call.param("partner_id"))) {
            throw call.fail("订单不存在", "No such order");
        }
        checkPayer(call, payer);
        JsonObject merchant = state().table("merchants").get(trade.get("partner_id").getAsString());
        int payee = merchant.get("user_id").getAsInt();
        String[] codes = trade.get("asset_code").getAsString().split(",");
        String[] amounts = trade.get("total_amount").getAsString().split(",");
        synchronized (state()) {
            if (trade.get("status").getAsInt() != 0) {
                throw call.fail("订单已支付", "The order has been paid");
            }
            for (int i = 0; i < codes.length; i++) {
                if (state().balance(payer, "wallet", codes[i].trim()).compareTo(new BigDecimal(amounts[i].trim())) < 0) {
                    throw call.fail(codes[i].trim() + " 余额不足", "Insufficient " + codes[i].trim() + " balance");
                }
            }
            for (int i = 0; i < codes.length; i++) {
                move(payer, payee, codes[i].trim(), new BigDecimal(amounts[i].trim()), "merchant_pay",
                        merchant.get("name").getAsString() + " " + trade.get("subject").getAsString(), trade.get("trade_no").getAsString());
            }
            trade.addProperty("payer_id", payer);
            trade.addProperty("status", 1);
            trade.addProperty("paid", System.currentTimeMillis() / 1000);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("return_url", trade.get("return_url").getAsString());
        return answer;
    }

    // ---- money ----

    /** The seed the app sends (decrypted with the pay password) must be one of the user's accounts'. */
    private static void checkPayer(StandInCall call, int payer) throws StandInCall.ApiError {
        String seed = call.param("seed");
        if (seed == null || !state().checkSeed(payer, seed)) {
            throw call.fail("钱包密钥错误，请重新导入钱包", "Wrong wallet key, please import the wallet again");
        }
    }

    /**
     * Moves the amount from one user's wallet account to another's (the caller has checked the
     * balance, holding the state's lock) and logs it for both: type, counterparty, memo and sn.
     */
    static void move(int from, int to, String asset, BigDecimal amount, String type, String memo, String sn) {
        synchronized (state()) {
            if (!state().change(from, "wallet", asset, amount.negate())) {
                throw new IllegalStateException("balance checked before moving");
            }
            state().change(to, "wallet", asset, amount);
            state().log(logEntry(from, to, asset, amount.negate(), type, memo, sn));
            state().log(logEntry(to, from, asset, amount, type, memo, sn));
        }
    }

    private static JsonObject logEntry(int user, int counterparty, String asset, BigDecimal amount, String type, String memo, String sn) {
        JsonObject entry = new JsonObject();
        entry.addProperty("user_id", user);
        entry.addProperty("account", "wallet");
        entry.addProperty("asset_code", asset);
        entry.addProperty("amount", amount.toPlainString());
        entry.addProperty("type", type);
        entry.addProperty("counterparty_id", counterparty);
        entry.addProperty("counterparty_address", state().address(counterparty, "wallet"));
        entry.addProperty("memo", memo);
        entry.addProperty("sn", sn);
        return entry;
    }
}
