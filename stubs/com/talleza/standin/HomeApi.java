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
 * passes them on: partner_id, out_trade_no, asset_code, total_amount (required), subject,
 * return_url, app_id, sign. When sign is sent it must be {@link #sign}(pairs, merchant key). The
 * same partner_id + out_trade_no gives the same unpaid trade again.
 * POST /merchant/pay (createMerchantPay) reads trade_no, partner_id, seed, from_wallet_address
 * and user_id; the payer is the logged-in user, who must own the seed, and pays from the wallet
 * account; the answer's return_url is the order's.
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register() {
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
                trade.addProperty("app_id", text(call, "app_id"));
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
