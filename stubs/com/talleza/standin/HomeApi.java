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
 * same partner_id + out_trade_no gives the same unpaid trade again, with the request's assets, amounts and subject.
 * POST /merchant/pay (createMerchantPay) reads trade_no, partner_id, seed, from_wallet_address
 * and user_id; the payer is the logged-in user, who must own the seed, and pays from the wallet
 * account, with the fee of the wallet settings; the answer's return_url is the order's.
 */
public final class HomeApi {

    private HomeApi() {
    }

    static void register() {
        route("GET", "/v2/get-app-index", HomeApi::appIndex);
        route("GET", "/v2/get-data-index", HomeApi::dataIndex);
        route("GET", "/v2/program/list", HomeApi::programList);
        route("GET", "/v2/program/version-top", HomeApi::weexVersion);
        route("GET", "/weex/{file}", HomeApi::weexZip);
        route("GET", "/h5/{name}", HomeApi::page);
        route("GET", "/front/game/", call -> page(call, "game.html"));
        route("POST", "/v2/program/user-sort", HomeApi::programSort);
        route("POST", "/merchant/", HomeApi::createTradeNo);
        route("POST", "/merchant/pay", HomeApi::payTrade);
        route("POST", "/v2/wallet/multi-pay", HomeApi::multiPay);
        route("POST", "/v2/user-payment-code/code", HomeApi::paymentCode);
        route("GET", "/v2/user-payment-code/limit", HomeApi::paymentCodeLimits);
        route("POST", "/v2/user-payment-code/limit", HomeApi::setPaymentCodeLimit);
        route("POST", "/v2/user-payment-code/confirm", HomeApi::confirmPaymentCode);
        route("GET", "/v2/merchant", HomeApi::externalMerchant);
        route("POST", "/v2/merchant/pay", HomeApi::payExternalMerchant);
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

    // ---- home ----

    /** Every program, by id, with its logo and web target as full URLs and its name in the app's language. */
    private static Map<Integer, JsonObject> programs(StandInCall call) {
        Map<Integer, JsonObject> all = new java.util.LinkedHashMap<>();
        for (JsonElement group : home().getAsJsonArray("programs")) {
            for (JsonElement p : group.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject program = p.getAsJsonObject();
                program.addProperty("logo", StandInServer.url(program.get("logo").getAsString()));
                if ("90".equals(program.get("jump_type").getAsString()) || "100".equals(program.get("jump_type").getAsString())) {
                    program.addProperty("jump_val", StandInServer.url(program.get("jump_val").getAsString()));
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
            banner.addProperty("img_src", StandInServer.url(banner.get("img_src").getAsString()));
            if ("90".equals(banner.get("jump_type").getAsString())) {
                banner.addProperty("jump_url", StandInServer.url(banner.get("jump_url").getAsString()));
            }
            banners.add(banner);
        }
        answer.add("banner", banners);
        answer.add("program", myPrograms(call, programs(call)));
        JsonArray dto = new JsonArray();
        for (JsonObject project : WalletApi.crowds(call)) {
            if (project.get("status").getAsInt() == 2) {
                dto.add(project);
            }
        }
        answer.add("dto", dto);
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

    // ---- web pages and mini-programs ----

    /** An H5 page of the data file ("home"."pages"). */
    static Object page(StandInCall call) throws Exception {
        return page(call, call.pathParam("name"));
    }

    private static Object page(StandInCall call, String name) throws Exception {
        JsonElement page = home().getAsJsonObject("pages").get(name);
        if (page == null) {
            throw new StandInCall.ApiError(404, "404", "no such page: " + name);
        }
        return new StandInServer.Raw("text/html; charset=utf-8", page.getAsString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject weexApp(StandInCall call, java.util.function.Predicate<JsonObject> which) throws StandInCall.ApiError {
        for (JsonElement app : home().getAsJsonArray("weex_apps")) {
            if (which.test(app.getAsJsonObject())) {
                return app.getAsJsonObject();
            }
        }
        throw call.fail("小程序不存在", "No such mini-program");
    }

    /** WeexAppUpdateBean: the mini-program's newest version and where its zip is. */
    static Object weexVersion(StandInCall call) throws Exception {
        JsonObject app = weexApp(call, a -> a.get("id").getAsInt() == call.intParam("id", 0));
        JsonObject answer = new JsonObject();
        answer.addProperty("program_name", app.get("program_name").getAsString());
        answer.addProperty("program_pkg_name", app.get("program_pkg_name").getAsString());
        answer.addProperty("version", app.get("version").getAsString());
        answer.addProperty("link", call.baseUrl() + "/weex/" + app.get("program_pkg_name").getAsString() + "-" + app.get("version").getAsString() + ".zip");
        return answer;
    }

    /** PKG-VERSION.zip: the mini-program's index.js, zipped here. */
    static Object weexZip(StandInCall call) throws Exception {
        String file = call.pathParam("file");
        JsonObject app = weexApp(call, a -> file.equals(a.get("program_pkg_name").getAsString() + "-" + a.get("version").getAsString() + ".zip"));
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("index.js"));
            zip.write(app.get("index_js").getAsString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new StandInServer.Raw("application/zip", bytes.toByteArray());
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
                trade.addProperty("return_url", text(call, "return_url"));
                trade.addProperty("app_id", call.param("app_id"));
                trade.addProperty("payer_id", 0);
                trade.addProperty("status", 0);
                trade.addProperty("created", System.currentTimeMillis() / 1000);
                trades.put(trade.get("trade_no").getAsString(), trade);
            }
            if (trade.get("status").getAsInt() == 0) {
                trade.addProperty("subject", text(call, "subject"));
                trade.addProperty("asset_code", call.param("asset_code"));
                trade.addProperty("total_amount", call.param("total_amount"));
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
        // the fee the pay page shows (wallet settings), once, in the native asset
        String nativeAsset = WalletApi.nativeAsset();
        BigDecimal fee = new BigDecimal(WalletApi.settings().get("transaction_fee").getAsString());
        Map<String, BigDecimal> needed = new TreeMap<>();
        needed.put(nativeAsset, fee);
        for (int i = 0; i < codes.length; i++) {
            needed.merge(codes[i].trim(), new BigDecimal(amounts[i].trim()), BigDecimal::add);
        }
        synchronized (state()) {
            if (trade.get("status").getAsInt() != 0) {
                throw call.fail("订单已支付", "The order has been paid");
            }
            for (Map.Entry<String, BigDecimal> need : needed.entrySet()) {
                if (state().balance(payer, "wallet", need.getKey()).compareTo(need.getValue()) < 0) {
                    throw call.fail(need.getKey() + " 余额不足", "Insufficient " + need.getKey() + " balance");
                }
            }
            for (int i = 0; i < codes.length; i++) {
                move(payer, "wallet", payee, "wallet", codes[i].trim(), new BigDecimal(amounts[i].trim()), "merchant_pay",
                        call.text("商户支付", "Merchant payment"), merchant.get("name").getAsString() + " " + trade.get("subject").getAsString(),
                        trade.get("trade_no").getAsString());
            }
            state().change(payer, "wallet", nativeAsset, fee.negate());
            state().log(logEntry(payer, "wallet", 0, null, nativeAsset, fee.negate(), "fee", call.text("手续费", "Fee"),
                    merchant.get("name").getAsString() + " " + trade.get("subject").getAsString(), trade.get("trade_no").getAsString()));
            trade.addProperty("payer_id", payer);
            trade.addProperty("status", 1);
            trade.addProperty("paid", System.currentTimeMillis() / 1000);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("return_url", trade.get("return_url").getAsString());
        return answer;
    }

    // ---- transfers ----

    /**
     * MutilyTransferModel (JSON): from_address (the payer's account), from_seed, to_address,
     * comment, pay_list [{amount, asset_code, asset_issuer}]. Every asset is moved, or none; the
     * fee (wallet settings) is taken once per asset in the native asset.
     */
    static Object multiPay(StandInCall call) throws Exception {
        JsonObject user = call.user();
        int payer = user.get("id").getAsInt();
        String fromAccount = accountOf(payer, call.param("from_address"));
        if (fromAccount == null || !state().checkSeed(payer, call.param("from_seed"))) {
            throw call.fail("钱包密钥错误，请重新导入钱包", "Wrong wallet key, please import the wallet again");
        }
        String toAddress = call.require("to_address");
        int payee = state().userByAddress(toAddress);
        if (payee == 0) {
            throw call.fail("收款地址不存在", "No account has this address");
        }
        if (payee == payer) {
            throw call.fail("不能转账给自己", "You can't transfer to yourself");
        }
        String toAccount = accountOf(payee, toAddress);
        JsonArray list = call.json() == null || !call.json().has("pay_list") ? new JsonArray() : call.json().getAsJsonArray("pay_list");
        if (list.size() == 0) {
            throw call.fail("请选择转账资产", "Choose the assets to transfer");
        }
        String nativeAsset = WalletApi.nativeAsset();
        BigDecimal fee = new BigDecimal(WalletApi.settings().get("transaction_fee").getAsString());
        BigDecimal fees = fee.multiply(BigDecimal.valueOf(list.size()));
        Map<String, BigDecimal> needed = new TreeMap<>();
        needed.put(nativeAsset, fees);
        for (JsonElement e : list) {
            String code = e.getAsJsonObject().get("asset_code").getAsString();
            BigDecimal amount = e.getAsJsonObject().get("amount").getAsBigDecimal();
            if (amount.signum() <= 0) {
                throw call.fail(code + " 转账金额错误", "Wrong amount of " + code);
            }
            if (state().table("closed_assets").containsKey(payee + "#" + toAccount + "#" + code)) {
                throw call.fail("对方未信任资产 " + code, "The receiver doesn't hold " + code);
            }
            needed.merge(code, amount, BigDecimal::add);
        }
        String comment = call.param("comment") == null ? "" : call.param("comment");
        String sn = System.currentTimeMillis() + StandInState.randomDigits(4);
        synchronized (state()) {
            for (Map.Entry<String, BigDecimal> need : needed.entrySet()) {
                if (state().balance(payer, fromAccount, need.getKey()).compareTo(need.getValue()) < 0) {
                    throw call.fail(need.getKey() + " 余额不足", "Insufficient " + need.getKey() + " balance");
                }
            }
            for (JsonElement e : list) {
                move(payer, fromAccount, payee, toAccount, e.getAsJsonObject().get("asset_code").getAsString(),
                        e.getAsJsonObject().get("amount").getAsBigDecimal(), "transfer", call.text("转账", "Transfer"), comment, sn);
            }
            state().change(payer, fromAccount, nativeAsset, fees.negate());
            state().log(logEntry(payer, fromAccount, 0, null, nativeAsset, fees.negate(), "fee", call.text("手续费", "Fee"), comment, sn));
        }
        transferCards(call, payer, payee, list, sn);
        JsonObject answer = new JsonObject();
        answer.addProperty("nickname", state().userById(payee).get("nick").getAsString());
        answer.addProperty("dt", StandInState.dateTime(System.currentTimeMillis()));
        answer.addProperty("fee", fees.toPlainString());
        answer.addProperty("fee_asset", nativeAsset);
        return answer;
    }

    /** The transfer's IM cards (ChatParams): 100008 to the payee from the payer, 100007 to the payer in the chat with the payee. */
    private static void transferCards(StandInCall call, int payer, int payee, JsonArray list, String sn) {
        JsonObject from = state().userById(payer);
        JsonObject to = state().userById(payee);
        JsonArray payList = new JsonArray();
        for (JsonElement e : list) {
            JsonObject item = new JsonObject();
            item.addProperty("asset_code", e.getAsJsonObject().get("asset_code").getAsString());
            item.addProperty("amount", e.getAsJsonObject().get("amount").getAsBigDecimal().toPlainString());
            payList.add(item);
        }
        Map<String, Object> attributes = new java.util.HashMap<>();
        attributes.put("sn", sn);
        attributes.put("pay_list", payList.toString());
        attributes.put("is_friend", ChatApi.isFriend(payer, payee));
        attributes.put("send_tel", from.get("tel").getAsString());
        attributes.put("send_nickname", from.get("nick").getAsString());
        attributes.put("send_head_img", from.get("head_img").getAsString());
        attributes.put("receive_nickname", to.get("nick").getAsString());
        ChatApi.cards(from, to, call.text("[转账]", "[Transfer]"), attributes, 100008, 100007);
    }

    // ---- payment code ----
    // A user's dynamic payment code (auth_code) pays a merchant that collects it (collect(), the
    // merchant's till); up to the user's password-free limit of the asset the charge is made at
    // once, above it the user confirms it with the pay password (the IM card 100011).

    /** Lives two refresh periods of the app (60 s each). */
    private static final long CODE_LIFE_MS = 120_000;

    /**
     * A new code for the user's wallet account (older ones work until they expire). The seed comes
     * RSA-encrypted with the maker's public key, whose private key this stand-in doesn't have, so
     * only its presence is checked (the user's pay password was checked before the app stored it).
     */
    static Object paymentCode(StandInCall call) throws Exception {
        int user = call.userId();
        if (!"wallet".equals(accountOf(user, call.param("address")))) {
            throw call.fail("钱包地址错误", "Wrong wallet address");
        }
        call.require("seed");
        Map<String, JsonObject> codes = state().table("payment_codes");
        String code;
        synchronized (state()) {
            codes.values().removeIf(c -> c.get("expires").getAsLong() < System.currentTimeMillis());
            code = "28" + StandInState.randomDigits(16);
            JsonObject record = new JsonObject();
            record.addProperty("auth_code", code);
            record.addProperty("user_id", user);
            record.addProperty("expires", System.currentTimeMillis() + CODE_LIFE_MS);
            codes.put(code, record);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("auth_code", code);
        return answer;
    }

    private static BigDecimal limit(int user, String asset) {
        JsonObject limits = state().table("payment_code_limits").get(String.valueOf(user));
        return limits != null && limits.has(asset) ? limits.get(asset).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static JsonObject quota(StandInCall call, int user, String asset) {
        JsonObject bean = new JsonObject();
        JsonObject definition = WalletApi.asset(asset);
        bean.addProperty("asset_code", asset);
        bean.addProperty("logo", definition == null ? "" : StandInServer.url(definition.get("icon").getAsString()));
        bean.addProperty("amount", state().balance(user, "wallet", asset).toPlainString());
        bean.addProperty("limit_amount", limit(user, asset).longValue());
        return bean;
    }

    /** QuotaBean of each asset of the user's wallet account: balance and password-free limit (0 until set). */
    static Object paymentCodeLimits(StandInCall call) throws Exception {
        int user = call.userId();
        JsonArray list = new JsonArray();
        for (String asset : WalletApi.accountAssets(user, "wallet")) {
            list.add(quota(call, user, asset));
        }
        return list;
    }

    static Object setPaymentCodeLimit(StandInCall call) throws Exception {
        int user = call.userId();
        String asset = call.require("asset_code");
        if (!WalletApi.accountAssets(user, "wallet").contains(asset)) {
            throw call.fail("钱包中没有该资产", "The wallet doesn't hold this asset");
        }
        long amount;
        try {
            amount = Long.parseLong(call.require("amount").trim());
        } catch (NumberFormatException e) {
            amount = -1;
        }
        if (amount < 0) {
            throw call.fail("额度错误", "Wrong limit");
        }
        synchronized (state()) {
            Map<String, JsonObject> limits = state().table("payment_code_limits");
            JsonObject mine = limits.computeIfAbsent(String.valueOf(user), k -> new JsonObject());
            mine.addProperty(asset, amount);
        }
        return quota(call, user, asset);
    }

    /**
     * The merchant's till collects a payment code: the amount of the asset for the merchant
     * (partner_id of "merchants"). Returns the charge's out_trade_no and status (1 paid, 0 waiting
     * for the user's pay password); the user is told with an IM card (100009 paid, 100011 to confirm).
     */
    public static JsonObject collect(String authCode, String partnerId, String asset, BigDecimal amount) {
        JsonObject code = state().table("payment_codes").get(authCode);
        JsonObject merchant = state().table("merchants").get(partnerId);
        if (code == null || code.get("expires").getAsLong() < System.currentTimeMillis() || merchant == null || amount.signum() <= 0) {
            throw new IllegalArgumentException("payment code not valid");
        }
        int payer = code.get("user_id").getAsInt();
        JsonObject charge = new JsonObject();
        charge.addProperty("out_trade_no", System.currentTimeMillis() + StandInState.randomDigits(6));
        charge.addProperty("partner_id", partnerId);
        charge.addProperty("payer_id", payer);
        charge.addProperty("asset_code", asset);
        charge.addProperty("amount", amount.toPlainString());
        charge.addProperty("status", 0);
        state().table("payment_code_charges").put(charge.get("out_trade_no").getAsString(), charge);
        if (amount.compareTo(limit(payer, asset)) <= 0 && payCharge(charge)) {
            return charge;
        }
        card(charge, 100011);
        return charge;
    }

    /** Pays the charge when the payer's wallet holds enough; the payer gets card 100009, the merchant's user 100010. */
    private static boolean payCharge(JsonObject charge) {
        JsonObject merchant = state().table("merchants").get(charge.get("partner_id").getAsString());
        int payer = charge.get("payer_id").getAsInt();
        String asset = charge.get("asset_code").getAsString();
        BigDecimal amount = new BigDecimal(charge.get("amount").getAsString());
        synchronized (state()) {
            if (charge.get("status").getAsInt() != 0 || state().balance(payer, "wallet", asset).compareTo(amount) < 0) {
                return false;
            }
            move(payer, "wallet", merchant.get("user_id").getAsInt(), "wallet", asset, amount, "payment_code", "付款码支付",
                    merchant.get("name").getAsString(), charge.get("out_trade_no").getAsString());
            charge.addProperty("status", 1);
        }
        card(charge, 100009);
        card(charge, 100010);
        return true;
    }

    /** The IM card of a payment-code charge, from the merchant's user to the payer (100010: to the merchant's user). */
    private static void card(JsonObject charge, int messageId) {
        JsonObject merchant = state().table("merchants").get(charge.get("partner_id").getAsString());
        JsonObject payer = state().userById(charge.get("payer_id").getAsInt());
        JsonObject payee = state().userById(merchant.get("user_id").getAsInt());
        JsonObject sender = messageId == 100010 ? payer : payee;
        JsonArray payList = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("asset_code", charge.get("asset_code").getAsString());
        item.addProperty("amount", charge.get("amount").getAsString());
        payList.add(item);
        Map<String, Object> attributes = new java.util.HashMap<>();
        attributes.put("message_id", messageId);
        attributes.put("app_name", merchant.get("name").getAsString());
        attributes.put("pay_list", payList.toString());
        attributes.put("out_trade_no", charge.get("out_trade_no").getAsString());
        attributes.put("sn", charge.get("out_trade_no").getAsString());
        attributes.put("send_nickname", sender.get("nick").getAsString());
        attributes.put("send_head_img", sender.get("head_img").getAsString());
        attributes.put("pay_time", StandInState.dateTime(System.currentTimeMillis()));
        String text = (messageId == 100011 ? "付款待确认 " : messageId == 100009 ? "付款成功 " : "收款成功 ")
                + charge.get("amount").getAsString() + " " + charge.get("asset_code").getAsString();
        com.hyphenate.chat.IMCloud.send(sender.get("tel").getAsString(), (messageId == 100010 ? payee : payer).get("tel").getAsString(), text, attributes);
    }

    /** The user confirms a charge above the limit: the wallet's address and seed, the charge's out_trade_no. */
    static Object confirmPaymentCode(StandInCall call) throws Exception {
        int user = call.userId();
        if (!"wallet".equals(accountOf(user, call.param("address"))) || !state().checkSeed(user, call.param("seed"))) {
            throw call.fail("钱包密钥错误，请重新导入钱包", "Wrong wallet key, please import the wallet again");
        }
        JsonObject charge = state().table("payment_code_charges").get(call.require("out_trade_no"));
        if (charge == null || charge.get("payer_id").getAsInt() != user) {
            throw call.fail("订单不存在", "No such order");
        }
        if (charge.get("status").getAsInt() != 0) {
            throw call.fail("订单已支付", "The order has been paid");
        }
        if (!payCharge(charge)) {
            throw call.fail(charge.get("asset_code").getAsString() + " 余额不足", "Insufficient " + charge.get("asset_code").getAsString() + " balance");
        }
        return new JsonObject();
    }

    // ---- external merchants (their receipt codes: merchant_id and bom_no) ----

    private static JsonObject externalMerchant(int id) {
        for (JsonElement m : home().getAsJsonArray("external_merchants")) {
            if (m.getAsJsonObject().get("merchant_id").getAsInt() == id) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** ExterMerchantInfo: name, logo and the address it is paid at (its user's wallet account). */
    static Object externalMerchant(StandInCall call) throws Exception {
        call.user();
        JsonObject merchant = externalMerchant(call.intParam("merchant_id", 0));
        if (merchant == null) {
            throw call.fail("商户不存在", "No such merchant");
        }
        JsonObject info = new JsonObject();
        info.addProperty("merchant_name", merchant.get("merchant_name").getAsString());
        info.addProperty("merchant_logo", StandInServer.url(merchant.get("merchant_logo").getAsString()));
        info.addProperty("receiver_address", state().address(merchant.get("user_id").getAsInt(), "wallet"));
        return info;
    }

    /** ExterPaymentBody (JSON): the payer's wallet address and seed, the merchant, its address, the asset and amount. */
    static Object payExternalMerchant(StandInCall call) throws Exception {
        int payer = call.userId();
        if (!"wallet".equals(accountOf(payer, call.param("from_address"))) || !state().checkSeed(payer, call.param("from_seed"))) {
            throw call.fail("钱包密钥错误，请重新导入钱包", "Wrong wallet key, please import the wallet again");
        }
        JsonObject merchant = externalMerchant(call.intParam("merchant_id", 0));
        if (merchant == null) {
            throw call.fail("商户不存在", "No such merchant");
        }
        int payee = merchant.get("user_id").getAsInt();
        if (!state().address(payee, "wallet").equals(call.param("to_address"))) {
            throw call.fail("收款地址与商户不符", "The address isn't the merchant's");
        }
        String asset = call.require("asset_code");
        BigDecimal amount = new BigDecimal(call.require("amount"));
        if (amount.signum() <= 0) {
            throw call.fail("请输入付款金额", "Enter the amount to pay");
        }
        String remark = call.param("remark") == null ? "" : call.param("remark");
        synchronized (state()) {
            if (state().balance(payer, "wallet", asset).compareTo(amount) < 0) {
                throw call.fail(asset + " 余额不足", "Insufficient " + asset + " balance");
            }
            move(payer, "wallet", payee, "wallet", asset, amount, "merchant_pay", call.text("商户支付", "Merchant payment"),
                    merchant.get("merchant_name").getAsString() + (remark.isEmpty() ? "" : " " + remark), call.param("bom_no"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pay_time", StandInState.dateTime(System.currentTimeMillis()));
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

    /** Which of the user's accounts has this address ("wallet" or "market"), or null. */
    static String accountOf(int user, String address) {
        for (String account : new String[]{"wallet", "market"}) {
            if (address != null && address.equals(state().address(user, account))) {
                return account;
            }
        }
        return null;
    }

    /**
     * Moves the amount from one user's account to another's (the caller has checked the balance,
     * holding the state's lock) and logs it for both, in the fields every area writes, with the
     * counterparty, memo and sn; the payee is told by a push (200003 a transfer, 700001 a payment).
     */
    static void move(int from, String fromAccount, int to, String toAccount, String asset, BigDecimal amount,
                     String type, String action, String memo, String sn) {
        synchronized (state()) {
            if (!state().change(from, fromAccount, asset, amount.negate())) {
                throw new IllegalStateException("balance checked before moving");
            }
            state().change(to, toAccount, asset, amount);
            state().log(logEntry(from, fromAccount, to, toAccount, asset, amount.negate(), type, action, memo, sn));
            state().log(logEntry(to, toAccount, from, fromAccount, asset, amount, type, action, memo, sn));
        }
        boolean transfer = "transfer".equals(type);
        JsonObject body = new JsonObject();
        body.addProperty("message", state().userById(from).get("nick").getAsString() + (transfer ? " 转账 " : " 付款 ")
                + amount.toPlainString() + " " + asset);
        body.addProperty("sound", "收款 " + amount.toPlainString() + " " + asset);
        StandInServer.push(to, transfer ? "200003" : "700001", body);
    }

    private static JsonObject logEntry(int user, String account, int counterparty, String counterAccount, String asset,
                                       BigDecimal amount, String type, String action, String memo, String sn) {
        JsonObject entry = StandInState.entry(user, account, asset, amount, type);
        entry.addProperty("action_name", action);
        entry.addProperty("counterparty_id", counterparty);
        entry.addProperty("counterparty_address", state().address(counterparty, counterAccount));
        entry.addProperty("memo", memo);
        entry.addProperty("sn", sn);
        return entry;
    }
}
