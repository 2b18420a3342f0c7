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
 * seed "S..."). Table "wallets": user id -> {mnemonic, language}; "closed_assets": "id#account#code"
 * for assets the user has untrusted. wallet_status of a user: -1 none, 0 created, 1 active.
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
        route("GET", "/v1/wallet/settings", call -> settings());
        route("GET", "/v1/asset/top", WalletApi::topAssets);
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
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                sb.append(i == 0 ? "" : " ").append(list.get(RANDOM.nextInt(list.size())));
            }
            mnemonic = sb.toString();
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
                item.addProperty("limit", "922337203685.4775807");
                item.addProperty("logo", asset == null ? "" : asset.get("icon").getAsString());
                item.addProperty("ssg_balance", amount(ssg));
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
}
