/*
 * Part of the stand-in for the app maker's API server: wallet, bank, DTO and wallet study.
 */
package com.talleza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import static com.talleza.standin.StandInServer.route;

/**
 * A user's wallet is a mnemonic (12 words of this server's own word lists, "zh" or "en") from which
 * two key pairs are derived: type 1 the wallet account, type 2 the market account (address "G...",
 * seed "S..."). Table "wallets": user id -> {mnemonic}; "closed_assets": "id#account#code"
 * for assets the user has untrusted. wallet_status of a user: 1 active, else not (a user without
 * an address has no wallet).
 */
final class WalletApi {

    static final String WALLET = "wallet";
    static final String MARKET = "market";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private static final List<String> WORDS_EN = words("acorn amber anchor apple arrow aspen autumn badge"
            + " bamboo banner basil beacon berry birch blossom bottle breeze bridge brook bucket cabin cactus candle"
            + " canyon carpet cedar chalk cherry cliff clover cobalt comet coral cotton crane crystal daisy delta"
            + " desert dolphin dragon eagle ember falcon feather fern field flame forest fossil fountain garden"
            + " garnet ginger glacier granite harbor hazel helmet hill honey island ivory jade jasmine jungle kettle"
            + " kite ladder lagoon lantern lemon lily linen lotus maple marble meadow melon mirror moss mountain"
            + " nectar nickel oasis ocean olive orchid otter palm panda pebble pepper pine planet plum pond poppy"
            + " quartz rabbit rain raven reef river robin rose saddle salmon sand sapphire shell silver sky slate"
            + " snow spark spruce star stone storm summer sunset swan thunder tiger timber topaz tulip valley"
            + " velvet violet walnut willow winter wolf zebra");
    private static final List<String> WORDS_ZH = words("天 地 山 水 火 木 金 土 日 月 星 风 云 雨 雪 花 草 树 林 石"
            + " 海 江 河 湖 春 夏 秋 冬 东 南 西 北 光 明 清 新 美 好 安 和 平 正 学 书 文 字 心 手 马 牛 羊 鸟 鱼 龙 虎"
            + " 竹 米 田 门 家 车 船 路 桥 城 村 红 黄 蓝 绿 白 黑 梅 兰 菊 松 柏 桃 李 杏 茶 酒 琴 棋 画 诗 歌 舞 灯 窗"
            + " 岛 泉 溪 峰 谷 原 野 沙 冰 霜 露 雷 电 虹 晨 夜 宝 玉 珠 贝 锦 绣 丝 纸 笔 墨 砚 鼓 钟 剑 弓 舟 帆 塔 亭");

    private WalletApi() {
    }

    static void register() {
        route("POST", "/v1/user/check-paypwd", WalletApi::checkPayPassword);
        route("POST", "/v1/wallet/create-accounts", WalletApi::createAccounts);
        route("POST", "/v1/wallet/user-reset-accounts", WalletApi::resetAccounts);
        route("POST", "/v1/wallet/recover-accounts", WalletApi::recoverAccounts);
        route("GET", "/v1/wallet/get-user-assets", WalletApi::allUserAssets);
        route("GET", "/v2/wallet/get-user-assets", WalletApi::userAssets);
        route("GET", "/v1/wallet/settings", call -> {
            JsonObject settings = settings();
            settings.addProperty("browser_link", call.baseUrl() + settings.get("browser_link").getAsString());
            return settings;
        });
        route("GET", "/v1/asset/top", WalletApi::topAssets);
        route("POST", "/v1/wallet/trust-asset", call -> trust(call, true));
        route("POST", "/v1/wallet/close-asset", call -> trust(call, false));
        route("POST", "/v1/wallet/transfer", WalletApi::transferAccount);
        route("GET", "/v1/wallet/logs", WalletApi::logs);
        route("GET", "/v2/wallet/trans", WalletApi::transDetail);
        route("POST", "/v1/wallet/generate-key-store", WalletApi::generateKeyStore);
        route("GET", "/v1/pay/methods", call -> served(call, state().data("wallet").getAsJsonObject().get("pay_methods")));
        route("POST", "/v1/pay/recharge-new", call -> payOrder(call, "recharge"));
        route("POST", "/v1/pay/recharge-active", call -> payOrder(call, "active"));
        route("POST", "/pay-host/notify", WalletApi::payNotify);
        route("GET", "/pay-host/unionpay", WalletApi::unionPayPage);
        route("POST", "/v1/wallet/help-active-phone", WalletApi::helpActivePhone);
        route("POST", "/v1/wallet/pay-active", WalletApi::payActive);
        route("GET", "/v1/dic/get", call -> served(call, state().data("wallet").getAsJsonObject().getAsJsonObject("dictionary").get(call.require("key"))));
        route("GET", "/v1/user-bank/get", WalletApi::userBanks);
        route("POST", "/v1/user-bank/save", WalletApi::saveBank);
        route("POST", "/v1/user-bank/remove", WalletApi::removeBank);
        route("POST", "/v1/user-withdrawal/apply", WalletApi::applyBankWithdrawal);
        route("GET", "/v1/user-withdrawal/get", WalletApi::bankWithdrawals);
        route("GET", "/v1/dto/list-doing", call -> crowdList(call, 2));
        route("GET", "/v1/dto/list-pre", call -> crowdList(call, 1));
        route("GET", "/v1/dto/list-over", call -> crowdList(call, 3));
        route("GET", "/v1/dto/detail", WalletApi::crowdDetail);
        route("GET", "/v1/dto/my", WalletApi::myCrowds);
        route("POST", "/v1/dto/buy", WalletApi::buyCrowd);
        route("GET", "/v1/external-asset/configs", WalletApi::externalConfigs);
        route("GET", "/v1/browser/nodes", WalletApi::browserNodes);
        route("GET", "/v1/browser/top-ledgers", WalletApi::topLedgers);
        route("GET", "/v1/browser/top-operations", WalletApi::topOperations);
        route("GET", "/v1/browser/info", WalletApi::nodeInfo);
        route("GET", "/browser", WalletApi::browserPage);
        route("GET", "/v1/question", WalletApi::questions);
        route("GET", "/v1/external-asset/user-recharge-address", WalletApi::depositAddress);
        route("POST", "/chain-host/deposit", WalletApi::chainDeposit);
        route("POST", "/v1/external-asset/apply-withdrawal", WalletApi::externalWithdraw);
        route("GET", "/v1/external-asset/recharges", call -> externalRecords(call, "recharge"));
        route("GET", "/v1/external-asset/withdrawals", call -> externalRecords(call, "withdrawal"));
        route("GET", "/v1/external-asset/user-wallets", WalletApi::savedAddresses);
        route("POST", "/v1/external-asset/save-user-wallet", WalletApi::saveAddress);
        route("DELETE", "/v1/external-asset/delete-user-wallet-address", WalletApi::deleteAddress);
        // the seeded wallets: accounts derived from each user's mnemonic in the data file
        JsonElement seeded = state().data("wallet");
        if (seeded.isJsonObject() && seeded.getAsJsonObject().has("mnemonics")) {
            for (Map.Entry<String, JsonElement> e : seeded.getAsJsonObject().getAsJsonObject("mnemonics").entrySet()) {
                setWallet(Integer.parseInt(e.getKey()), e.getValue().getAsString());
            }
        }
    }

    private static StandInState state() {
        return StandInServer.state();
    }

    /** The data with its picture paths ("/static/...", served by this server) made full addresses. */
    static JsonElement served(StandInCall call, JsonElement data) {
        if (data != null && data.isJsonArray()) {
            data.getAsJsonArray().forEach(e -> served(call, e));
        } else if (data != null && data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : data.getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive() && field.getValue().getAsString().startsWith("/static/")) {
                    field.setValue(new com.google.gson.JsonPrimitive(StandInServer.url(field.getValue().getAsString())));
                } else {
                    served(call, field.getValue());
                }
            }
        }
        return data;
    }

    private static List<String> words(String list) {
        return new ArrayList<>(new LinkedHashSet<>(Arrays.asList(list.split(" "))));
    }

    // ---- pay password ----

    /** 1 when the pay password is the user's; a business error (the message the app toasts) otherwise. */
    static Object checkPayPassword(StandInCall call) throws Exception {
        checkPayPassword(call, call.user(), call.param("pay_pwd"));
        return 1;
    }

    static void checkPayPassword(StandInCall call, JsonObject user, String payPwd) throws StandInCall.ApiError {
        if (!user.get("has_pay_pwd").getAsBoolean()) {
            throw call.fail("请先设置支付密码", "Please set a pay password first");
        }
        if (payPwd == null || !state().checkPayPassword(user, payPwd)) {
            throw call.fail("支付密码错误", "Wrong pay password");
        }
    }

    // ---- create, reset and recover ----

    static Object createAccounts(StandInCall call) throws Exception {
        JsonObject user = call.user();
        int id = user.get("id").getAsInt();
        if (state().address(id, WALLET) != null) {
            throw call.fail("钱包已创建", "The wallet has already been created");
        }
        return newWallet(id, call.param("language"));
    }

    /** A new mnemonic and new accounts in place of the old ones (the balances stay the user's). */
    static Object resetAccounts(StandInCall call) throws Exception {
        JsonObject user = call.user();
        checkPayPassword(call, user, call.param("pay_pwd"));
        return newWallet(user.get("id").getAsInt(), call.param("language"));
    }

    /** The accounts of the mnemonic sent, which must be this user's wallet (or a new one nobody holds). */
    static Object recoverAccounts(StandInCall call) throws Exception {
        JsonObject user = call.user();
        int id = user.get("id").getAsInt();
        checkPayPassword(call, user, call.param("pay_pwd"));
        String mnemonic = normalize(call.require("mnemonic"));
        for (String word : mnemonic.split(" ")) {
            if (!WORDS_EN.contains(word) && !WORDS_ZH.contains(word)) {
                throw call.fail("助记词错误", "Invalid mnemonic words");
            }
        }
        String address = address(seed(mnemonic, 1));
        String own = state().address(id, WALLET);
        int holder = state().userByAddress(address);
        if ((own != null && !own.equals(address)) || (holder != 0 && holder != id)) {
            throw call.fail("助记词与当前账户不符", "The mnemonic words don't belong to this account");
        }
        if (own == null) {
            setWallet(id, mnemonic);
            user.addProperty("wallet_status", 0);
        }
        return accounts(id);
    }

    private static JsonObject newWallet(int id, String language) {
        List<String> list = "en".equals(language) ? WORDS_EN : WORDS_ZH;
        String mnemonic;
        do {
            List<String> words = new ArrayList<>(list);
            java.util.Collections.shuffle(words, RANDOM);
            mnemonic = String.join(" ", words.subList(0, 12));
        } while (state().userByAddress(address(seed(mnemonic, 1))) != 0);
        setWallet(id, mnemonic);
        state().userById(id).addProperty("wallet_status", 0);
        return accounts(id);
    }

    private static void setWallet(int id, String mnemonic) {
        mnemonic = normalize(mnemonic);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("mnemonic", mnemonic);
        state().table("wallets").put(String.valueOf(id), wallet);
        byte[] walletSeed = seed(mnemonic, 1);
        byte[] marketSeed = seed(mnemonic, 2);
        state().setAccount(id, WALLET, address(walletSeed), strKey(18 << 3, walletSeed));
        state().setAccount(id, MARKET, address(marketSeed), strKey(18 << 3, marketSeed));
    }

    /** CreateAccountBean: the mnemonic and both key pairs. */
    private static JsonObject accounts(int id) {
        String mnemonic = state().table("wallets").get(String.valueOf(id)).get("mnemonic").getAsString();
        JsonObject bean = new JsonObject();
        bean.addProperty("mnemonic", mnemonic);
        String[] names = {"wallet_account", "market_account"};
        for (int type = 1; type <= 2; type++) {
            byte[] seed = seed(mnemonic, type);
            JsonObject pair = new JsonObject();
            pair.addProperty("address", address(seed));
            pair.addProperty("seed", strKey(18 << 3, seed));
            pair.addProperty("type", type);
            bean.add(names[type - 1], pair);
        }
        return bean;
    }

    static String normalize(String mnemonic) {
        return mnemonic.trim().replaceAll("\\s+", " ");
    }

    private static byte[] seed(String mnemonic, int type) {
        return sha256("tong-wallet|" + type + "|" + mnemonic);
    }

    /** The account's public address, made from its seed. */
    private static String address(byte[] seed) {
        // The address is a SHA-256 hash of the seed's 56-character string, not a public key
        // computed from the seed by a signature scheme, so nothing signed with the seed can be
        // checked against the address; only this server's own tables tie the two together.
        return strKey(6 << 3, sha256(strKey(18 << 3, seed)));
    }

    static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Version byte + 32 bytes + 2 check bytes in base32: 56 characters, "G..." or "S...". */
    private static String strKey(int version, byte[] key) {
        byte[] all = new byte[35];
        all[0] = (byte) version;
        System.arraycopy(key, 0, all, 1, 32);
        byte[] check = sha256(new String(all, 0, 33, StandardCharsets.ISO_8859_1));
        all[33] = check[0];
        all[34] = check[1];
        StringBuilder sb = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : all) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                sb.append(BASE32.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        return sb.toString();
    }

    // ---- assets ----

    /** The wallet's settings (ChargeBean): fees, the native asset, limits. */
    static JsonObject settings() {
        return state().data("wallet").getAsJsonObject().getAsJsonObject("settings");
    }

    static String nativeAsset() {
        return settings().get("native_asset").getAsString();
    }

    /** The asset's definition in the data file's "assets", or null. */
    static JsonObject asset(String code) {
        for (JsonElement e : state().data("assets").getAsJsonArray()) {
            if (e.getAsJsonObject().get("asset_code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** What one unit of the asset is worth in SSG (0 when the data gives no rate). */
    static BigDecimal ssgRate(String code) {
        JsonObject rates = state().data("wallet").getAsJsonObject().getAsJsonObject("ssg_rates");
        return rates.has(code) ? rates.get(code).getAsBigDecimal() : BigDecimal.ZERO;
    }

    static String amount(BigDecimal value) {
        return value.setScale(7, RoundingMode.DOWN).toPlainString();
    }

    /** The assets the account shows: the native asset, and every asset held or trusted and not closed. */
    static List<String> accountAssets(int id, String account) {
        LinkedHashSet<String> codes = new LinkedHashSet<>();
        codes.add(nativeAsset());
        for (String code : state().heldAssets(id, account)) {
            if (!state().table("closed_assets").containsKey(id + "#" + account + "#" + code)) {
                codes.add(code);
            }
        }
        return new ArrayList<>(codes);
    }

    /** AccountAssetBean of the user's wallet or market account. */
    static JsonObject accountBean(JsonObject user, String account) {
        int id = user.get("id").getAsInt();
        String address = state().address(id, account);
        JsonObject bean = new JsonObject();
        bean.addProperty("address", address == null ? "" : address);
        bean.addProperty("status", address != null && user.get("wallet_status").getAsInt() == 1 ? 1 : 0);
        JsonArray assets = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        if (address != null) {
            for (String code : accountAssets(id, account)) {
                JsonObject asset = asset(code);
                BigDecimal balance = state().balance(id, account, code);
                BigDecimal ssg = balance.multiply(ssgRate(code));
                total = total.add(ssg);
                JsonObject item = new JsonObject();
                item.addProperty("asset_code", code);
                item.addProperty("asset_issuer", asset == null ? "" : asset.get("asset_issuer").getAsString());
                item.addProperty("asset_name", asset == null ? code : asset.get("asset_name").getAsString());
                item.addProperty("asset_status", 1);
                item.addProperty("balance", amount(balance));
                item.addProperty("available_balance", balance.doubleValue());
                item.addProperty("limit", amount(MarketApi.held(id, account, code)));
                item.addProperty("logo", asset == null ? "" : asset.get("icon").getAsString());
                item.addProperty("ssg_balance", amount(ssg));
                item.addProperty("assetExternal", externalConfig(code) != null);
                assets.add(item);
            }
        }
        bean.addProperty("total_ssg_balance", amount(total));
        bean.add("assets", assets);
        return bean;
    }

    static Object allUserAssets(StandInCall call) throws Exception {
        JsonObject user = call.user();
        JsonObject bean = new JsonObject();
        bean.add("wallet_account", accountBean(user, WALLET));
        bean.add("market_account", accountBean(user, MARKET));
        return bean;
    }

    /** type 1 the wallet account, 2 the market account. */
    static Object userAssets(StandInCall call) throws Exception {
        return accountBean(call.user(), call.intParam("type", 1) == 2 ? MARKET : WALLET);
    }

    /** AssetTrustBean of every asset the server knows. */
    static Object topAssets(StandInCall call) {
        JsonArray list = new JsonArray();
        String nativeCode = nativeAsset();
        for (JsonElement e : state().data("assets").getAsJsonArray()) {
            JsonObject asset = e.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("code", asset.get("asset_code").getAsString());
            bean.addProperty("issuer_address", asset.get("asset_issuer").getAsString());
            bean.addProperty("logo", asset.get("icon").getAsString());
            bean.addProperty("is_native", nativeCode.equals(asset.get("asset_code").getAsString()) ? 1 : 0);
            list.add(bean);
        }
        return list;
    }

    // ---- trust, moves between the two accounts ----

    /** The user's account ("wallet"/"market") whose address and seed these are; else a business error. */
    static String ownAccount(StandInCall call, int id, String address, String seed) throws StandInCall.ApiError {
        for (String account : new String[]{WALLET, MARKET}) {
            if (address != null && address.equals(state().address(id, account)) && state().checkSeed(id, seed)) {
                return account;
            }
        }
        throw call.fail("密钥错误", "Invalid key pair");
    }

    /** Adds the asset to the account (a zero balance), or removes it once its balance is zero. */
    static Object trust(StandInCall call, boolean trust) throws Exception {
        JsonObject user = call.user();
        int id = user.get("id").getAsInt();
        String account = ownAccount(call, id, call.param("address"), call.param("seed"));
        String code = call.require("asset_code");
        if (asset(code) == null) {
            throw call.fail("资产不存在", "No such asset");
        }
        String key = id + "#" + account + "#" + code;
        BigDecimal fee = new BigDecimal(settings().get("transaction_fee").getAsString());
        if (!trust && code.equals(nativeAsset())) {
            throw call.fail("原生资产不能取消信任", "The native asset can't be removed");
        }
        if (!trust && state().balance(id, account, code).signum() > 0) {
            throw call.fail("资产余额不为零，不能取消信任", "The asset's balance isn't zero");
        }
        if (!state().change(id, account, nativeAsset(), fee.negate())) {
            throw call.fail("余额不足", "Insufficient balance");
        }
        log(id, account, nativeAsset(), fee.negate(), "fee", call.text("手续费", "Fee"), 0);
        if (trust) {
            state().table("closed_assets").remove(key);
            state().change(id, account, code, BigDecimal.ZERO);
        } else {
            state().table("closed_assets").put(key, new JsonObject());
        }
        return succeed(user, fee.toPlainString());
    }

    /** TransferSucceedBean. */
    static JsonObject succeed(JsonObject user, String fee) {
        JsonObject bean = new JsonObject();
        bean.addProperty("nickname", user.get("nick").getAsString());
        bean.addProperty("dt", now());
        bean.addProperty("fee", fee);
        bean.addProperty("fee_asset", nativeAsset());
        return bean;
    }

    static String now() {
        return StandInState.dateTime(System.currentTimeMillis());
    }

    /** Moves an asset between the user's wallet and market accounts (AccountTransBody), fee in the native asset. */
    static Object transferAccount(StandInCall call) throws Exception {
        JsonObject user = call.user();
        int id = user.get("id").getAsInt();
        boolean toMarket = "wallet-to-market".equals(call.param("transfer_type"));
        String from = toMarket ? WALLET : MARKET;
        String to = toMarket ? MARKET : WALLET;
        if (!state().checkSeed(id, call.param("from_seed"))) {
            throw call.fail("密钥错误", "Invalid key pair");
        }
        String code = call.require("asset_code");
        BigDecimal amount = new BigDecimal(call.require("amount"));
        BigDecimal fee = new BigDecimal(settings().get("transaction_fee").getAsString());
        if (amount.signum() <= 0) {
            throw call.fail("金额错误", "Invalid amount");
        }
        synchronized (state()) {
            if (state().balance(id, from, code).compareTo(amount) < 0
                    || state().balance(id, from, nativeAsset()).compareTo(code.equals(nativeAsset()) ? amount.add(fee) : fee) < 0) {
                throw call.fail("余额不足", "Insufficient balance");
            }
            state().change(id, from, code, amount.negate());
            state().change(id, from, nativeAsset(), fee.negate());
            state().change(id, to, code, amount);
            String action = call.text(toMarket ? "钱包转入市场" : "市场转入钱包", toMarket ? "Wallet to market" : "Market to wallet");
            log(id, from, code, amount.negate(), "account_transfer", action, 0);
            log(id, to, code, amount, "account_transfer", action, 0);
            log(id, from, nativeAsset(), fee.negate(), "fee", call.text("手续费", "Fee"), 0);
        }
        return succeed(user, fee.toPlainString());
    }

    /** Records one side of a movement, in the fields every area writes. */
    static JsonObject log(int id, String account, String code, BigDecimal amount, String type, String action, int counterparty) {
        JsonObject entry = StandInState.entry(id, account, code, amount, type);
        entry.addProperty("action_name", action);
        if (counterparty != 0) {
            entry.addProperty("counterparty_id", counterparty);
        }
        return state().log(entry);
    }

    // ---- logs ----

    /** The log entries of the user (newest first), as every area writes them (user_id, account, asset_code, amount, type). */
    static List<JsonObject> userLogs(int id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject entry : state().logs()) {
            if (entry.has("user_id") && entry.get("user_id").getAsString().equals(String.valueOf(id))) {
                list.add(0, entry);
            }
        }
        return list;
    }

    static String created(JsonObject entry) {
        return StandInState.dateTime(entry.get("time").getAsLong() * 1000);
    }

    /** WalletLogsItemBean: type 1 in, 2 out. */
    static JsonObject logItem(StandInCall call, JsonObject entry) {
        BigDecimal amount = entry.get("amount").getAsBigDecimal();
        JsonObject item = new JsonObject();
        item.addProperty("type", amount.signum() < 0 ? 2 : 1);
        String action = entry.has("action_name") ? entry.get("action_name").getAsString() : null;
        item.addProperty("action_name", action != null ? action : entry.has("type") ? entry.get("type").getAsString() : "");
        item.addProperty("asset_code", entry.get("asset_code").getAsString());
        item.addProperty("amount", amount.abs().toPlainString());
        item.addProperty("created", created(entry));
        if (entry.has("sn")) {
            item.add("sn", entry.get("sn"));
        }
        return item;
    }

    /**
     * The user's log, filtered: year/month, asset_code, trades_type ("market": the market account;
     * "market-transfer": moves between the two accounts; else the wallet account), typ (1 in, 2 out);
     * paged by page/limit. With sum_flag a WalletBillLogsBean (the month's page and its sums).
     */
    static Object logs(StandInCall call) throws Exception {
        int id = call.userId();
        String tradesType = call.param("trades_type");
        String code = call.param("asset_code");
        int typ = call.intParam("typ", -1);
        String month = call.param("year") == null || call.param("year").isEmpty() ? null
                : String.format("%04d-%02d", Integer.parseInt(call.param("year")), call.intParam("month", 1));
        List<JsonObject> matched = new ArrayList<>();
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        for (JsonObject entry : userLogs(id)) {
            String account = entry.has("account") ? entry.get("account").getAsString() : WALLET;
            String type = entry.has("type") ? entry.get("type").getAsString() : "";
            boolean kind = "market-transfer".equals(tradesType) ? "account_transfer".equals(type) && WALLET.equals(account)
                    : account.equals("market".equals(tradesType) ? MARKET : WALLET);
            if (!kind || (month != null && !created(entry).startsWith(month))
                    || (code != null && !code.isEmpty() && !code.equals(entry.get("asset_code").getAsString()))) {
                continue;
            }
            JsonObject item = logItem(call, entry);
            if (typ != -1 && item.get("type").getAsInt() != typ) {
                continue;
            }
            if (item.get("type").getAsInt() == 1) {
                in = in.add(item.get("amount").getAsBigDecimal());
            } else {
                out = out.add(item.get("amount").getAsBigDecimal());
            }
            matched.add(item);
        }
        JsonArray page = page(call, matched, 20);
        if (call.param("sum_flag") == null) {
            return page;
        }
        JsonObject bean = new JsonObject();
        bean.add("item", page);
        bean.addProperty("sum_in", amount(in));
        bean.addProperty("sum_out", amount(out));
        return bean;
    }

    /** TransTransBean of the transfer with this sn: the two sides of its log entries. */
    static Object transDetail(StandInCall call) throws Exception {
        int me = call.userId();
        String sn = call.require("sn");
        JsonObject bean = null;
        JsonArray paylist = new JsonArray();
        for (JsonObject entry : state().logs()) {
            // (the sender's fee, logged with the same sn, is no asset transferred)
            if (!entry.has("sn") || !sn.equals(entry.get("sn").getAsString()) || entry.get("amount").getAsBigDecimal().signum() >= 0
                    || "fee".equals(entry.get("type").getAsString())) {
                continue;
            }
            int from = entry.get("user_id").getAsInt();
            int to = entry.has("counterparty_id") ? entry.get("counterparty_id").getAsInt() : 0;
            if (me != from && me != to) {
                continue;
            }
            if (bean == null) {
                bean = new JsonObject();
                bean.addProperty("sn", sn);
                bean.addProperty("created", created(entry));
                bean.addProperty("updated", created(entry));
                bean.addProperty("remark", entry.has("memo") ? entry.get("memo").getAsString() : "");
                for (String side : new String[]{"from", "to"}) {
                    JsonObject user = state().userById("from".equals(side) ? from : to);
                    bean.addProperty(side + "_user_id", user == null ? "" : user.get("id").getAsString());
                    bean.addProperty(side + "_user", user == null ? "" : user.get("nick").getAsString());
                    bean.addProperty(side + "_user_head_img", user == null ? "" : user.get("head_img").getAsString());
                }
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("asset_code", entry.get("asset_code").getAsString());
            pay.addProperty("amount", entry.get("amount").getAsBigDecimal().negate().toPlainString());
            JsonObject asset = asset(entry.get("asset_code").getAsString());
            pay.addProperty("logo", asset == null ? "" : asset.get("icon").getAsString());
            paylist.add(pay);
        }
        if (bean == null) {
            throw call.fail("交易不存在", "No such transfer");
        }
        bean.add("paylist", paylist);
        return bean;
    }

    // ---- keystore ----

    /**
     * The user's mnemonic as a keystore (version V3.0): AES/CBC with a key derived from the pay
     * password (PBKDF2, random salt), and a MAC over key and ciphertext.
     */
    static Object generateKeyStore(StandInCall call) throws Exception {
        JsonObject user = call.user();
        int id = user.get("id").getAsInt();
        String payPwd = call.param("pay_pwd");
        checkPayPassword(call, user, payPwd);
        JsonObject wallet = state().table("wallets").get(String.valueOf(id));
        if (wallet == null || !wallet.get("mnemonic").getAsString().equals(normalize(call.require("mnemonic")))) {
            throw call.fail("助记词错误", "Invalid mnemonic words");
        }
        byte[] salt = new byte[16];
        byte[] iv = new byte[16];
        RANDOM.nextBytes(salt);
        RANDOM.nextBytes(iv);
        byte[] key = javax.crypto.SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new javax.crypto.spec.PBEKeySpec(payPwd.toCharArray(), salt, 4096, 256)).getEncoded();
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"), new javax.crypto.spec.IvParameterSpec(iv));
        byte[] text = cipher.doFinal(wallet.get("mnemonic").getAsString().getBytes(StandardCharsets.UTF_8));
        JsonObject crypto = new JsonObject();
        crypto.addProperty("cipher", "aes-256-cbc");
        crypto.addProperty("ciphertext", hex(text));
        crypto.addProperty("iv", hex(iv));
        crypto.addProperty("kdf", "pbkdf2");
        crypto.addProperty("salt", hex(salt));
        crypto.addProperty("c", 4096);
        crypto.addProperty("mac", hex(sha256(hex(key) + hex(text))));
        JsonObject keystore = new JsonObject();
        keystore.addProperty("version", "V3.0");
        keystore.addProperty("address", state().address(id, WALLET));
        keystore.add("crypto", crypto);
        return keystore.toString();
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    // ---- recharge and activation paid through a payment host (WeChat Pay, Alipay, UnionPay) ----

    /**
     * OrderBean: an order of the payment host for the amount (CNY, credited 1:1 in SSG; for "active"
     * the activation fee). pay_str as the host's app takes it: WeChat's prepay XML, Alipay's order
     * string, UnionPay's H5 page on this server. Table "pay_orders": id -> order.
     */
    static Object payOrder(StandInCall call, String kind) throws Exception {
        JsonObject user = call.user();
        int id = user.get("id").getAsInt();
        if (!call.require("address").equals(state().address(id, WALLET))) {
            throw call.fail("钱包地址错误", "Wrong wallet address");
        }
        BigDecimal amount = new BigDecimal(call.require("amount"));
        if ("active".equals(kind)) {
            if (user.get("wallet_status").getAsInt() == 1) {
                throw call.fail("钱包已激活", "The wallet is already activated");
            }
            if (amount.compareTo(settings().get("active_ssg_amt").getAsBigDecimal()) != 0) {
                throw call.fail("激活金额错误", "Wrong activation amount");
            }
        } else if (amount.signum() <= 0) {
            throw call.fail("金额错误", "Invalid amount");
        }
        String type = call.require("type");
        String orderId = "P" + System.currentTimeMillis() + StandInState.randomDigits(4);
        JsonObject order = new JsonObject();
        order.addProperty("id", orderId);
        order.addProperty("user_id", id);
        order.addProperty("kind", kind);
        order.addProperty("type", type);
        order.addProperty("amount", amount.toPlainString());
        order.addProperty("status", 0);
        state().table("pay_orders").put(orderId, order);
        String payStr;
        if ("wx".equals(type)) {
            String nonce = StandInState.randomHex(16);
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            // WeChat Pay issues the prepayid through its own unified-order call and signs the
            // app's payment fields with the merchant key (MD5 or HMAC-SHA256 over the sorted
            // fields, in upper-case hex). Here prepayid is this server's order id, and the sign is
            // only the first 32 hex digits of a SHA-256 of order id, nonce and time, so WeChat
            // would not accept this request.
            payStr = "<xml><appid>YOUR_WECHAT_APP_ID</appid><partnerid>1000000001</partnerid><prepayid>" + orderId
                    + "</prepayid><package>Sign=WXPay</package><noncestr>" + nonce + "</noncestr><timestamp>" + time
                    + "</timestamp><sign>" + hex(sha256(orderId + nonce + time)).substring(0, 32).toUpperCase() + "</sign></xml>";
        } else if ("alipay".equals(type)) {
            payStr = "out_trade_no=" + orderId + "&total_amount=" + amount.toPlainString() + "&subject=" + kind;
        } else {
            payStr = call.baseUrl() + "/pay-host/unionpay?order=" + orderId;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("pay_str", payStr);
        return bean;
    }

    /**
     * The payment host's notice that an order was paid (what its server sends ours): a recharge
     * credits SSG to the wallet account; an activation activates the wallet with its start balance.
     */
    static Object payNotify(StandInCall call) throws Exception {
        // WeChat Pay and Alipay sign their payment notices, and the merchant's server checks the
        // signature and the paid amount before crediting. Here any POST naming a known order id
        // marks it paid and credits the amount stored on the order; nothing from the caller is
        // checked.
        JsonObject order = state().table("pay_orders").get(call.require("order_id"));
        if (order == null) {
            throw call.fail("订单不存在", "No such order");
        }
        synchronized (state()) {
            if (order.get("status").getAsInt() == 1) {
                return "success";
            }
            order.addProperty("status", 1);
            int id = order.get("user_id").getAsInt();
            BigDecimal amount = order.get("amount").getAsBigDecimal();
            if ("active".equals(order.get("kind").getAsString())) {
                state().userById(id).addProperty("wallet_status", 1);
                BigDecimal start = new BigDecimal(settings().get("start_balance").getAsString());
                state().change(id, WALLET, nativeAsset(), start);
                log(id, WALLET, nativeAsset(), start, "activate", call.text("激活钱包", "Wallet activated"), 0);
            } else {
                state().change(id, WALLET, "SSG", amount);
                log(id, WALLET, "SSG", amount, "recharge", call.text("充值", "Recharge"), 0);
            }
        }
        return "success";
    }

    /** ApplyActivateBean: asks the user with this phone (who gets the request) to activate my wallet. */
    static Object helpActivePhone(StandInCall call) throws Exception {
        JsonObject user = call.user();
        String phone = call.require("phone");
        JsonObject helper = state().userByTel(phone.startsWith("00") ? phone : "0086" + phone);
        if (helper == null) {
            throw call.fail("该手机号未注册", "This phone number is not registered");
        }
        if (helper.get("id").getAsInt() == user.get("id").getAsInt()) {
            throw call.fail("不能请求自己激活", "You can't ask yourself");
        }
        if (state().address(user.get("id").getAsInt(), WALLET) == null) {
            throw call.fail("请先创建钱包", "Please create a wallet first");
        }
        if (user.get("wallet_status").getAsInt() == 1) {
            throw call.fail("钱包已激活", "The wallet is already activated");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("id", state().table("activate_applies").size() + 1);
        apply.add("user_id", user.get("id"));
        apply.add("helper_id", helper.get("id"));
        apply.addProperty("created", now());
        state().table("activate_applies").put(apply.get("id").getAsString(), apply);
        // the IM cards (ChatParams): 100006 to the helper, 100005 to the user in the chat with the helper
        Map<String, Object> card = new java.util.HashMap<>();
        card.put("user_id", user.get("id").getAsString());
        card.put("amount", settings().get("active_wec_amt").getAsString());
        card.put("asset_code", nativeAsset());
        card.put("send_nickname", user.get("nick").getAsString());
        card.put("send_head_img", user.get("head_img").getAsString());
        ChatApi.cards(user, helper, call.text("[钱包激活]", "[Wallet activation]"), card, 100006, 100005);
        return apply;
    }

    /** TransferSubmitBean: the helper pays the activation amount to the wallet at to_address, which becomes active. */
    static Object payActive(StandInCall call) throws Exception {
        JsonObject user = call.user();
        int id = user.get("id").getAsInt();
        String account = ownAccount(call, id, call.param("from_address"), call.param("from_seed"));
        int target = state().userByAddress(call.require("to_address"));
        JsonObject friend = state().userById(target);
        if (friend == null || !WALLET.equals(account)) {
            throw call.fail("钱包地址错误", "Wrong wallet address");
        }
        if (friend.get("wallet_status").getAsInt() == 1) {
            throw call.fail("钱包已激活", "The wallet is already activated");
        }
        BigDecimal amount = settings().get("active_wec_amt").getAsBigDecimal();
        BigDecimal fee = new BigDecimal(settings().get("transaction_fee").getAsString());
        synchronized (state()) {
            if (!state().change(id, WALLET, nativeAsset(), amount.add(fee).negate())) {
                throw call.fail("余额不足", "Insufficient balance");
            }
            state().change(target, WALLET, nativeAsset(), amount);
            friend.addProperty("wallet_status", 1);
            log(id, WALLET, nativeAsset(), amount.negate(), "activate", call.text("帮好友激活", "Activated a friend's wallet"), target);
            log(id, WALLET, nativeAsset(), fee.negate(), "fee", call.text("手续费", "Fee"), 0);
            log(target, WALLET, nativeAsset(), amount, "activate", call.text("好友帮我激活", "Activated by a friend"), id);
        }
        return succeed(user, fee.toPlainString());
    }

    // ---- bank cards and withdrawals to them ----

    /** Table "user_banks": id -> UserBankBindData; none is no data (the app clears its list on that answer). */
    static Object userBanks(StandInCall call) throws Exception {
        int id = call.userId();
        JsonArray list = new JsonArray();
        state().table("user_banks").values().stream()
                .filter(bank -> bank.get("user_id").getAsInt() == id)
                .sorted((a, b) -> a.get("id").getAsInt() - b.get("id").getAsInt())
                .forEach(list::add);
        return list.size() == 0 ? null : list;
    }

    /** UserBankBindData of a bank of the dictionary; only for a KYC-passed user. The new card's id. */
    static Object saveBank(StandInCall call) throws Exception {
        JsonObject user = call.user();
        if (user.get("authorized").getAsInt() != 2) {
            throw call.fail("请先完成实名认证", "Please pass the identity check (KYC) first");
        }
        String code = call.require("code");
        JsonObject bank = null;
        for (JsonElement e : state().data("wallet").getAsJsonObject().getAsJsonObject("dictionary").getAsJsonArray("banks")) {
            if (e.getAsJsonObject().get("key").getAsString().equals(code)) {
                bank = e.getAsJsonObject();
            }
        }
        if (bank == null) {
            throw call.fail("不支持该银行", "This bank isn't supported");
        }
        String number = call.require("card_num").replace(" ", "");
        synchronized (state()) {
            for (JsonObject card : state().table("user_banks").values()) {
                if (card.get("user_id").getAsInt() == user.get("id").getAsInt() && card.get("card_num").getAsString().replace(" ", "").equals(number)) {
                    throw call.fail("该卡已绑定", "This card is already bound");
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", state().table("user_banks").size() + 1 + state().table("user_banks_removed").size());
            card.add("user_id", user.get("id"));
            card.addProperty("account_name", call.require("account_name"));
            card.addProperty("address", call.param("address") == null ? "" : call.param("address"));
            // in groups of four, as the app formats it (its screens split it there, or strip the spaces)
            card.addProperty("card_num", number.replaceAll("(.{4})(?=.)", "$1 "));
            card.addProperty("code", code);
            card.add("name", bank.get("name"));
            card.add("logo", bank.get("logo"));
            state().table("user_banks").put(card.get("id").getAsString(), card);
            return card.get("id").getAsInt();
        }
    }

    static Object removeBank(StandInCall call) throws Exception {
        JsonObject user = call.user();
        checkPayPassword(call, user, call.param("pay_pwd"));
        JsonObject card = state().table("user_banks").get(call.require("id"));
        if (card == null || card.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw call.fail("银行卡不存在", "No such card");
        }
        state().table("user_banks").remove(call.require("id"));
        state().table("user_banks_removed").put(call.require("id"), card);
        return card.get("id").getAsInt();
    }

    /**
     * WithdrawalSubmitBean: the amount (and the fee of the settings) leaves the wallet account for
     * the card; a record waiting for payout (status 0). Table "bank_withdrawals".
     */
    static Object applyBankWithdrawal(StandInCall call) throws Exception {
        JsonObject user = call.user();
        int id = user.get("id").getAsInt();
        ownAccount(call, id, call.param("user_wallet_address"), call.param("user_wallet_seed"));
        String code = call.require("asset_code");
        BigDecimal amount = new BigDecimal(call.require("amount"));
        JsonObject settings = settings();
        if (amount.compareTo(settings.get("withdraw_min").getAsBigDecimal()) < 0 || amount.compareTo(settings.get("withdraw_max").getAsBigDecimal()) > 0) {
            throw call.fail("提现金额超出范围", "The amount is out of the allowed range");
        }
        // withdraw_fee is a rate in percent of the amount
        BigDecimal fee = amount.multiply(settings.get("withdraw_fee").getAsBigDecimal()).divide(new BigDecimal(100), 7, RoundingMode.UP);
        JsonObject record = new JsonObject();
        synchronized (state()) {
            if (!state().change(id, WALLET, code, amount.add(fee).negate())) {
                throw call.fail("余额不足", "Insufficient balance");
            }
            String tradeNo = "W" + System.currentTimeMillis() + StandInState.randomDigits(4);
            record.addProperty("id", state().table("bank_withdrawals").size() + 1);
            for (String field : new String[]{"channel", "channel_account", "channel_account_name", "channel_name"}) {
                record.addProperty(field, call.param(field) == null ? "" : call.param(field));
            }
            record.addProperty("created", now());
            record.addProperty("updated", now());
            record.addProperty("user_id", id);
            record.addProperty("trade_no", tradeNo);
            record.addProperty("amount", amount.doubleValue());
            record.addProperty("status", 0);
            record.addProperty("notify", "");
            record.addProperty("user_wallet_address", call.param("user_wallet_address"));
            record.addProperty("remark", "");
            record.addProperty("asset_code", code);
            state().table("bank_withdrawals").put(record.get("id").getAsString(), record);
            JsonObject entry = log(id, WALLET, code, amount.add(fee).negate(), "withdrawal", call.text("提现到银行卡", "Withdrawal to a card"), 0);
            entry.addProperty("sn", tradeNo);
        }
        return record;
    }

    /** CashLogsMainBean: the user's withdrawals, newest first, paged by page/limit. */
    static Object bankWithdrawals(StandInCall call) throws Exception {
        int id = call.userId();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : state().table("bank_withdrawals").values()) {
            if (record.get("user_id").getAsInt() == id) {
                mine.add(record);
            }
        }
        mine.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        JsonArray items = page(call, mine);
        JsonObject bean = new JsonObject();
        bean.addProperty("total", mine.size());
        bean.add("items", items);
        return bean;
    }

    /** The UnionPay H5 page of an order (the host's page; paying on it notifies this server). */
    static Object unionPayPage(StandInCall call) throws Exception {
        JsonObject order = state().table("pay_orders").get(call.require("order"));
        if (order == null) {
            throw new StandInCall.ApiError(404, "404", "no such order");
        }
        String html = "<html><body><h3>UnionPay</h3><p>" + order.get("id").getAsString() + ": CNY " + order.get("amount").getAsString()
                + "</p><form method=\"post\" action=\"/pay-host/notify\"><input type=\"hidden\" name=\"order_id\" value=\""
                + order.get("id").getAsString() + "\"/><button type=\"submit\">Pay</button></form></body></html>";
        return new StandInServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- DTO (crowd) projects: data "wallet"."crowds"; sold units in table "dto_holdings" ("user#project" -> amount) ----

    /** The project as CrowdListItemBean / CrowdDetailBean: status 1 upcoming, 2 ongoing, 3 ended (from begin/end); amount sold. */
    static JsonObject crowd(StandInCall call, JsonObject project) {
        String now = now();
        int status = now.compareTo(project.get("begin").getAsString()) < 0 ? 1 : now.compareTo(project.get("end").getAsString()) > 0 ? 3 : 2;
        project.addProperty("status", status);
        BigDecimal sold = BigDecimal.ZERO;
        for (Map.Entry<String, JsonObject> holding : state().table("dto_holdings").entrySet()) {
            if (holding.getKey().endsWith("#" + project.get("id").getAsString())) {
                sold = sold.add(holding.getValue().get("amount").getAsBigDecimal());
            }
        }
        project.addProperty("amount", sold.doubleValue());
        return (JsonObject) served(call, project);
    }

    static List<JsonObject> crowds(StandInCall call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state().data("wallet").getAsJsonObject().getAsJsonArray("crowds")) {
            list.add(crowd(call, e.getAsJsonObject()));
        }
        return list;
    }

    static JsonArray page(StandInCall call, List<? extends JsonElement> all) {
        return page(call, all, 10);
    }

    /** The page (page, limit: this many when absent) as a JSON array. */
    static JsonArray page(StandInCall call, List<? extends JsonElement> all, int limit) {
        JsonArray page = new JsonArray();
        StandInState.page(all, call.intParam("page", 1), Math.max(1, call.intParam("limit", limit))).forEach(page::add);
        return page;
    }

    static Object crowdList(StandInCall call, int status) throws Exception {
        call.user();
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject project : crowds(call)) {
            if (project.get("status").getAsInt() == status) {
                matched.add(project);
            }
        }
        return page(call, matched);
    }

    static JsonObject crowdById(StandInCall call, String id) throws StandInCall.ApiError {
        for (JsonObject project : crowds(call)) {
            if (project.get("id").getAsString().equals(id)) {
                return project;
            }
        }
        throw call.fail("项目不存在", "No such project");
    }

    static Object crowdDetail(StandInCall call) throws Exception {
        call.user();
        return crowdById(call, call.require("asset_dto_id"));
    }

    /** CrowdMineAssetBean of each project the user bought. */
    static Object myCrowds(StandInCall call) throws Exception {
        int id = call.userId();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject project : crowds(call)) {
            JsonObject holding = state().table("dto_holdings").get(id + "#" + project.get("id").getAsString());
            if (holding != null) {
                JsonObject bean = new JsonObject();
                bean.add("asset_dto", project);
                bean.add("amount", holding.get("amount"));
                mine.add(bean);
            }
        }
        return page(call, mine);
    }

    /**
     * CrowdBuyBean: amount units of an ongoing project, within its limits and what is left, paid
     * in its collect asset (price times amount, with the transaction fee) from the wallet account.
     */
    static Object buyCrowd(StandInCall call) throws Exception {
        JsonObject user = call.user();
        int id = user.get("id").getAsInt();
        ownAccount(call, id, call.param("address"), call.param("seed"));
        JsonObject project = crowdById(call, call.require("asset_dto_id"));
        if (project.get("status").getAsInt() != 2) {
            throw call.fail("项目不在认购期", "The project isn't open for subscription");
        }
        BigDecimal amount = new BigDecimal(call.require("amount"));
        if (amount.compareTo(project.get("buy_min").getAsBigDecimal()) < 0 || amount.compareTo(project.get("buy_max").getAsBigDecimal()) > 0) {
            throw call.fail("认购数量超出限额", "The amount is outside the project's limits");
        }
        String key = id + "#" + project.get("id").getAsString();
        String collect = project.get("collect_asset_code").getAsString();
        BigDecimal cost = amount.multiply(project.get("collect_price").getAsBigDecimal());
        BigDecimal fee = new BigDecimal(settings().get("transaction_fee").getAsString());
        synchronized (state()) {
            if (project.get("amount").getAsBigDecimal().add(amount).compareTo(project.get("total").getAsBigDecimal()) > 0) {
                throw call.fail("剩余额度不足", "Not enough left in the project");
            }
            if (state().balance(id, WALLET, collect).compareTo(cost) < 0 || state().balance(id, WALLET, nativeAsset()).compareTo(collect.equals(nativeAsset()) ? cost.add(fee) : fee) < 0) {
                throw call.fail("余额不足", "Insufficient balance");
            }
            state().change(id, WALLET, collect, cost.negate());
            state().change(id, WALLET, nativeAsset(), fee.negate());
            JsonObject holding = state().table("dto_holdings").computeIfAbsent(key, k -> {
                JsonObject h = new JsonObject();
                h.addProperty("amount", 0);
                return h;
            });
            holding.addProperty("amount", holding.get("amount").getAsBigDecimal().add(amount).doubleValue());
            log(id, WALLET, collect, cost.negate(), "dto", call.text("认购 ", "Subscribed ") + project.get("asset_code").getAsString(), 0);
            log(id, WALLET, nativeAsset(), fee.negate(), "fee", call.text("手续费", "Fee"), 0);
        }
        return 1;
    }

    // ---- assets of other chains: deposit addresses, withdrawals, saved addresses ----
    // data "wallet"."external": asset code -> ExternalWalletConfig; tables "deposit_addresses"
    // ("user#code" -> address), "external_records" (id -> record with user_id and kind), "external_addresses".

    static JsonObject externalConfig(String code) {
        JsonElement config = state().data("wallet").getAsJsonObject().getAsJsonObject("external").get(code);
        return config == null ? null : config.getAsJsonObject();
    }

    static Object externalConfigs(StandInCall call) throws Exception {
        call.user();
        JsonArray list = new JsonArray();
        JsonObject config = externalConfig(call.require("asset_code"));
        if (config != null) {
            config.addProperty("asset_code", call.param("asset_code"));
            list.add(config);
        }
        return list;
    }

    /** The user's deposit address for the asset on its chain (made once, in the chain's form). */
    static Object depositAddress(StandInCall call) throws Exception {
        int id = call.userId();
        String code = call.require("asset_code");
        JsonObject config = externalConfig(code);
        if (config == null) {
            throw call.fail("该资产不支持充币", "This asset can't be deposited");
        }
        JsonObject answer = state().table("deposit_addresses").computeIfAbsent(id + "#" + code, key -> {
            String hash = hex(sha256("deposit|" + key + "|" + StandInState.randomHex(8)));
            JsonObject address = new JsonObject();
            // A real bech32 address such as bc1q... uses an alphabet without 1, b, i or o and ends
            // in a checksum. Hex digits can include 1 and b, so a bech32 decoder rejects these BTC
            // strings.
            address.addProperty("address", "BTC".equals(code) ? "bc1q" + hash.substring(0, 38) : "0x" + hash.substring(0, 40));
            return address;
        });
        return answer;
    }

    /** What the other chain's node tells our server: an amount arrived at a deposit address. */
    static Object chainDeposit(StandInCall call) throws Exception {
        String address = call.require("address");
        for (Map.Entry<String, JsonObject> entry : state().table("deposit_addresses").entrySet()) {
            if (entry.getValue().get("address").getAsString().equals(address)) {
                int id = Integer.parseInt(entry.getKey().substring(0, entry.getKey().indexOf('#')));
                String code = entry.getKey().substring(entry.getKey().indexOf('#') + 1);
                BigDecimal amount = new BigDecimal(call.require("amount"));
                state().change(id, WALLET, code, amount);
                externalRecord(id, "recharge", call.require("from"), amount, code, 1);
                log(id, WALLET, code, amount, "recharge", call.text("充币", "Deposit"), 0);
                return "success";
            }
        }
        throw call.fail("地址不存在", "No such address");
    }

    static JsonObject externalRecord(int id, String kind, String address, BigDecimal amount, String code, int status) {
        JsonObject record = new JsonObject();
        record.addProperty("id", state().table("external_records").size() + 1);
        record.addProperty("user_id", id);
        record.addProperty("kind", kind);
        record.addProperty("external_address", address);
        record.addProperty("amount", amount.toPlainString());
        record.addProperty("asset_code", code);
        record.addProperty("txid", "0x" + hex(sha256(kind + address + amount + System.nanoTime())));
        record.addProperty("created", now());
        record.addProperty("status", status);
        state().table("external_records").put(record.get("id").getAsString(), record);
        return record;
    }

    /** ExternalWithDrawalBody: amount to the address in remark, with the chain's fee, from the wallet account. */
    static Object externalWithdraw(StandInCall call) throws Exception {
        JsonObject user = call.user();
        int id = user.get("id").getAsInt();
        if (!WALLET.equals(ownAccount(call, id, call.param("from_address"), call.param("from_seed")))) {
            throw call.fail("密钥错误", "Invalid key pair");
        }
        String code = call.require("asset_code");
        JsonObject config = externalConfig(code);
        String to = call.require("remark").trim();
        if (config == null) {
            throw call.fail("该资产不支持提币", "This asset can't be withdrawn");
        }
        BigDecimal amount = new BigDecimal(call.require("amount"));
        if (amount.compareTo(config.get("withdrawal_min").getAsBigDecimal()) < 0) {
            throw call.fail("低于最小提币数量", "Below the minimum withdrawal");
        }
        BigDecimal fee = config.get("withdrawal_fee").getAsBigDecimal();
        synchronized (state()) {
            if (!state().change(id, WALLET, code, amount.add(fee).negate())) {
                throw call.fail("余额不足", "Insufficient balance");
            }
            externalRecord(id, "withdrawal", to, amount, code, 0);
            log(id, WALLET, code, amount.add(fee).negate(), "withdrawal", call.text("提币", "Withdrawal"), 0);
        }
        return "success";
    }

    /** ExternalRecordsResponse: the user's deposits or withdrawals, newest first. */
    static Object externalRecords(StandInCall call, String kind) throws Exception {
        int id = call.userId();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : state().table("external_records").values()) {
            if (record.get("user_id").getAsInt() == id && kind.equals(record.get("kind").getAsString())) {
                mine.add(record);
            }
        }
        mine.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        JsonObject answer = new JsonObject();
        answer.add("items", page(call, mine));
        return answer;
    }

    static Object savedAddresses(StandInCall call) throws Exception {
        int id = call.userId();
        String code = call.param("asset_code");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject address : state().table("external_addresses").values()) {
            if (address.get("user_id").getAsInt() == id && (code == null || code.equals(address.get("asset_code").getAsString()))) {
                mine.add(address);
            }
        }
        mine.sort((a, b) -> a.get("id").getAsInt() - b.get("id").getAsInt());
        JsonArray list = new JsonArray();
        mine.forEach(list::add);
        return list;
    }

    static Object saveAddress(StandInCall call) throws Exception {
        int id = call.userId();
        String code = call.require("asset_code");
        String address = call.require("address").trim();
        if (externalConfig(code) == null) {
            throw call.fail("该资产不支持提币", "This asset can't be withdrawn");
        }
        synchronized (state()) {
            JsonObject saved = new JsonObject();
            saved.addProperty("id", state().table("external_addresses").size() + state().table("external_addresses_removed").size() + 1);
            saved.addProperty("user_id", id);
            saved.addProperty("asset_code", code);
            saved.addProperty("address", address);
            saved.addProperty("remark", call.param("remark") == null ? "" : call.param("remark"));
            saved.addProperty("created", now());
            state().table("external_addresses").put(saved.get("id").getAsString(), saved);
        }
        return "success";
    }

    static Object deleteAddress(StandInCall call) throws Exception {
        int id = call.userId();
        JsonObject saved = state().table("external_addresses").get(call.require("id"));
        if (saved == null || saved.get("user_id").getAsInt() != id) {
            throw call.fail("地址不存在", "No such address");
        }
        state().table("external_addresses").remove(call.require("id"));
        state().table("external_addresses_removed").put(call.require("id"), saved);
        return "success";
    }

    // ---- block explorer: this server's ledger is its log, closed every LEDGER_SECONDS ----

    static final int LEDGER_SECONDS = 5;
    static final long GENESIS = 1546272000L;

    static long ledgerOf(JsonObject entry) {
        return (entry.get("time").getAsLong() - GENESIS) / LEDGER_SECONDS;
    }

    /** TopLedgerData of the newest ledgers holding movements: transactions (sn or single entries) and operations. */
    static Object topLedgers(StandInCall call) {
        java.util.TreeMap<Long, List<JsonObject>> ledgers = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (JsonObject entry : state().logs()) {
            ledgers.computeIfAbsent(ledgerOf(entry), k -> new ArrayList<>()).add(entry);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, List<JsonObject>> ledger : ledgers.entrySet()) {
            if (list.size() == 20) {
                break;
            }
            java.util.Set<String> transactions = new java.util.HashSet<>();
            int operations = 0;
            for (JsonObject entry : ledger.getValue()) {
                transactions.add(entry.has("sn") ? entry.get("sn").getAsString() : entry.get("id").getAsString());
                operations += entry.get("amount").getAsBigDecimal().signum() < 0 ? 1 : 0;
            }
            JsonObject item = new JsonObject();
            item.addProperty("sequence", ledger.getKey());
            item.addProperty("transaction_count", transactions.size());
            item.addProperty("operation_count", operations);
            item.addProperty("closed_at", StandInState.dateTime((GENESIS + (ledger.getKey() + 1) * LEDGER_SECONDS) * 1000));
            list.add(item);
        }
        return list;
    }

    /** The newest payments (what left an account), raw JSON as the explorer's page reads it. */
    static Object topOperations(StandInCall call) {
        JsonArray records = new JsonArray();
        List<JsonObject> logs = state().logs();
        for (int i = logs.size() - 1; i >= 0 && records.size() < 20; i--) {
            JsonObject entry = logs.get(i);
            if (entry.get("amount").getAsBigDecimal().signum() >= 0) {
                continue;
            }
            int user = entry.get("user_id").getAsInt();
            String account = entry.has("account") ? entry.get("account").getAsString() : WALLET;
            int to = entry.has("counterparty_id") ? entry.get("counterparty_id").getAsInt() : 0;
            String code = entry.get("asset_code").getAsString();
            JsonObject record = new JsonObject();
            record.addProperty("transaction_hash", hex(sha256("op|" + entry.get("id").getAsString())));
            record.addProperty("created_at", created(entry));
            record.addProperty("type", "payment");
            record.addProperty("source_account", String.valueOf(state().address(user, account)));
            record.addProperty("asset_type", code.equals(nativeAsset()) ? "native" : "credit_alphanum4");
            record.addProperty("asset_code", code);
            record.addProperty("amount", entry.get("amount").getAsBigDecimal().negate().toPlainString());
            record.addProperty("to", to == 0 ? "" : String.valueOf(state().address(to, WALLET)));
            records.add(record);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.add("data", data);
        return new StandInServer.Raw("application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static long latestLedger() {
        return (System.currentTimeMillis() / 1000 - GENESIS) / LEDGER_SECONDS;
    }

    /** NodeListInfo of each node in the data, all at the latest ledger. */
    static Object browserNodes(StandInCall call) {
        JsonArray list = new JsonArray();
        for (JsonElement name : state().data("wallet").getAsJsonObject().getAsJsonArray("nodes")) {
            JsonObject node = new JsonObject();
            node.add("name", name);
            node.addProperty("historyLedger", 1);
            node.addProperty("coreLedger", latestLedger());
            list.add(node);
        }
        return list;
    }

    /** NodeBaseInfo: the native asset held by everyone, the ledgers, the fees collected. */
    static Object nodeInfo(StandInCall call) {
        BigDecimal coins = BigDecimal.ZERO;
        BigDecimal fees = BigDecimal.ZERO;
        for (int id = 1; state().userById(id) != null; id++) {
            coins = coins.add(state().balance(id, WALLET, nativeAsset())).add(state().balance(id, MARKET, nativeAsset()));
        }
        for (JsonObject entry : state().logs()) {
            if ("fee".equals(entry.has("type") ? entry.get("type").getAsString() : "")) {
                fees = fees.subtract(entry.get("amount").getAsBigDecimal());
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("total_coins", amount(coins));
        info.addProperty("history_ledger", 1);
        info.addProperty("latest_ledger", latestLedger());
        info.addProperty("core_version", "tong-core 1.0.0");
        info.addProperty("protocol_version", 10);
        info.addProperty("fee_pool", amount(fees));
        info.addProperty("close_at", now());
        return info;
    }

    /** The explorer's web page (the settings' browser_link): the newest ledgers. */
    static Object browserPage(StandInCall call) {
        StringBuilder html = new StringBuilder("<html><body><h3>Tong ledgers</h3><table>");
        for (JsonElement e : (JsonArray) topLedgers(call)) {
            JsonObject ledger = e.getAsJsonObject();
            html.append("<tr><td>").append(ledger.get("sequence").getAsLong()).append("</td><td>")
                    .append(ledger.get("transaction_count").getAsInt()).append("</td><td>")
                    .append(ledger.get("closed_at").getAsString()).append("</td></tr>");
        }
        html.append("</table></body></html>");
        return new StandInServer.Raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** WecTestBean of the quiz on the subject named by key (data "wallet"."questions"), in the app's language. */
    static Object questions(StandInCall call) throws Exception {
        call.user();
        JsonElement quiz = state().data("wallet").getAsJsonObject().getAsJsonObject("questions").get(call.require("key"));
        JsonArray list = new JsonArray();
        if (quiz != null) {
            for (JsonElement e : quiz.getAsJsonArray()) {
                JsonObject q = e.getAsJsonObject();
                String lang = call.english() ? "en" : "zh";
                JsonObject bean = new JsonObject();
                bean.add("id", q.get("id"));
                bean.add("title", q.getAsJsonObject("title").get(lang));
                JsonArray options = new JsonArray();
                int n = 1;
                for (JsonElement option : q.getAsJsonObject("options").getAsJsonArray(lang)) {
                    JsonObject o = new JsonObject();
                    o.add("title", option);
                    o.addProperty("answer", String.valueOf(n++));
                    options.add(o);
                }
                bean.addProperty("question", options.toString());
                bean.add("answer", q.get("answer"));
                bean.addProperty("userSelectStatus", 0);
                list.add(bean);
            }
        }
        return list;
    }
}
