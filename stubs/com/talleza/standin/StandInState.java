/*
 * Part of the stand-in for the app maker's API server: everything it knows, kept in memory.
 */
package com.talleza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starting data comes from one JSON file (stubs/standin-data.json): its top-level sections are
 * read with {@link #data(String)}; its "users" become accounts (ids 1, 2, ... in file order). Users, sessions and SMS codes
 * live here; areas keep their own collections with {@link #table(String)} (thread-safe maps;
 * a change that reads then writes several records synchronizes on this object).
 */
public final class StandInState {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject data;
    private final Map<Integer, JsonObject> users = new HashMap<>();
    private final Map<Integer, String> passwords = new HashMap<>();
    private final Map<Integer, String> payPasswords = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
    private final Map<String, String[]> accounts = new HashMap<>();
    private final Map<String, BigDecimal> balances = new HashMap<>();
    private final List<JsonObject> logs = new ArrayList<>();
    private int nextUserId = 1;

    private StandInState(JsonObject data) {
        this.data = data;
        JsonArray seedUsers = data.has("users") ? data.getAsJsonArray("users") : new JsonArray();
        for (JsonElement element : seedUsers) {
            JsonObject seed = element.getAsJsonObject().deepCopy();
            String pwd = seed.remove("pwd").getAsString();
            JsonElement payPwd = seed.remove("pay_pwd");
            JsonObject user = addUser(seed.get("tel").getAsString(), seed.get("nick").getAsString(), pwd);
            for (Map.Entry<String, JsonElement> field : seed.entrySet()) {
                if (!"id".equals(field.getKey())) {
                    user.add(field.getKey(), field.getValue());
                }
            }
            if (payPwd != null) {
                setPayPassword(user, payPwd.getAsString());
            }
        }
        // "balances": {"<user id>": {"wallet": {"TONG": "100"}, "market": {...}}}
        JsonObject seedBalances = data.has("balances") ? data.getAsJsonObject("balances") : new JsonObject();
        for (Map.Entry<String, JsonElement> user : seedBalances.entrySet()) {
            for (Map.Entry<String, JsonElement> account : user.getValue().getAsJsonObject().entrySet()) {
                for (Map.Entry<String, JsonElement> asset : account.getValue().getAsJsonObject().entrySet()) {
                    change(Integer.parseInt(user.getKey()), account.getKey(), asset.getKey(), asset.getValue().getAsBigDecimal());
                }
            }
        }
    }

    static StandInState load() throws IOException {
        String file = System.getProperty("standin.data", "stubs/standin-data.json");
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        return new StandInState(new JsonParser().parse(text).getAsJsonObject());
    }

    /** A section of the data file (a copy, so answers can't change it); JsonNull when absent. */
    public synchronized JsonElement data(String section) {
        JsonElement value = data.get(section);
        return value == null ? com.google.gson.JsonNull.INSTANCE : value.deepCopy();
    }

    /** A named collection of records an area keeps (created empty on first use). */
    public synchronized Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    /** Random lower-case hex of the given length. */
    public static String randomHex(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return sb.toString();
    }

    public static String randomDigits(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    // ---- users ----

    /** A new account with the fields the app reads from a user (UserDataEntity). */
    public synchronized JsonObject addUser(String tel, String nick, String pwd) {
        int id = nextUserId++;
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("tel", tel);
        user.addProperty("nick", nick);
        user.addProperty("head_img", "");
        user.addProperty("gender", 0);
        user.addProperty("authorized", 0);
        user.addProperty("is_set_pwd", pwd == null || pwd.isEmpty() ? 0 : 1);
        user.addProperty("has_pay_pwd", false);
        user.addProperty("wallet_status", 0);
        user.addProperty("is_dto_fec", 0);
        user.addProperty("auth_user_id", "");
        user.addProperty("chat_pwd", randomHex(16));
        users.put(id, user);
        passwords.put(id, pwd == null ? "" : pwd);
        return user;
    }

    public synchronized JsonObject userById(int id) {
        return users.get(id);
    }

    public synchronized JsonObject userByTel(String tel) {
        for (JsonObject user : users.values()) {
            if (user.get("tel").getAsString().equals(tel)) {
                return user;
            }
        }
        return null;
    }

    /** A user whose field has this value (e.g. a wallet address), or null. */
    public synchronized JsonObject userByField(String field, String value) {
        for (JsonObject user : users.values()) {
            JsonElement element = user.get(field);
            if (element != null && !element.isJsonNull() && element.getAsString().equals(value)) {
                return user;
            }
        }
        return null;
    }

    public synchronized boolean checkPassword(JsonObject user, String pwd) {
        String stored = passwords.get(user.get("id").getAsInt());
        return stored != null && !stored.isEmpty() && stored.equals(pwd);
    }

    public synchronized void setPassword(JsonObject user, String pwd) {
        passwords.put(user.get("id").getAsInt(), pwd);
        user.addProperty("is_set_pwd", 1);
    }

    public synchronized boolean checkPayPassword(JsonObject user, String pwd) {
        String stored = payPasswords.get(user.get("id").getAsInt());
        return stored != null && stored.equals(pwd);
    }

    public synchronized void setPayPassword(JsonObject user, String pwd) {
        payPasswords.put(user.get("id").getAsInt(), pwd);
        user.addProperty("has_pay_pwd", true);
    }

    /** The user as the app receives it: a copy without the chat password. */
    public synchronized JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("chat_pwd");
        return copy;
    }

    // ---- sessions ----

    /** Logs the user in: a new token, which replaces none of the user's other sessions. */
    public synchronized String newSession(JsonObject user) {
        String token = randomHex(40);
        sessions.put(token, user.get("id").getAsInt());
        return token;
    }

    public synchronized JsonObject userByToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : users.get(id);
    }

    // ---- SMS codes ----

    /** A new 6-digit code for this phone and purpose (replacing an earlier one). */
    public synchronized String newSmsCode(String phone, String type) {
        String code = randomDigits(6);
        smsCodes.put(phone + "#" + type, code);
        return code;
    }

    /** True once for the code last sent to this phone for this purpose. */
    public synchronized boolean useSmsCode(String phone, String type, String code) {
        String key = phone + "#" + type;
        if (code != null && code.equals(smsCodes.get(key))) {
            smsCodes.remove(key);
            return true;
        }
        return false;
    }

    // ---- wallet accounts, balances and their log: shared by every area that moves assets ----
    // A user has two accounts, "wallet" and "market", each with an address and a seed once the
    // wallet is created or recovered; balances are kept per user, account and asset code.

    /** Sets the key pair of one of the user's accounts ("wallet" or "market"). */
    public synchronized void setAccount(int userId, String account, String address, String seed) {
        accounts.put(userId + "#" + account, new String[]{address, seed});
    }

    /** The address of the user's account, or null while the user has no wallet. */
    public synchronized String address(int userId, String account) {
        String[] keys = accounts.get(userId + "#" + account);
        return keys == null ? null : keys[0];
    }

    /** The user whose account has this address, or 0. */
    public synchronized int userByAddress(String address) {
        for (Map.Entry<String, String[]> entry : accounts.entrySet()) {
            if (entry.getValue()[0].equals(address)) {
                return Integer.parseInt(entry.getKey().substring(0, entry.getKey().indexOf('#')));
            }
        }
        return 0;
    }

    /** True when seed is the seed of one of the user's accounts (the app sends it, decrypted with the pay password). */
    public synchronized boolean checkSeed(int userId, String seed) {
        for (String account : new String[]{"wallet", "market"}) {
            String[] keys = accounts.get(userId + "#" + account);
            if (keys != null && keys[1].equals(seed)) {
                return true;
            }
        }
        return false;
    }

    public synchronized BigDecimal balance(int userId, String account, String asset) {
        return balances.getOrDefault(userId + "#" + account + "#" + asset, BigDecimal.ZERO);
    }

    /** The asset codes the user's account holds or has held (balance records, zero ones included). */
    public synchronized List<String> heldAssets(int userId, String account) {
        List<String> assets = new ArrayList<>();
        String prefix = userId + "#" + account + "#";
        for (String key : balances.keySet()) {
            if (key.startsWith(prefix)) {
                assets.add(key.substring(prefix.length()));
            }
        }
        return assets;
    }

    /** Adds the amount (a negative one takes); false, and no change, when the balance would go below zero. */
    public synchronized boolean change(int userId, String account, String asset, BigDecimal amount) {
        BigDecimal next = balance(userId, account, asset).add(amount);
        if (next.signum() < 0) {
            return false;
        }
        balances.put(userId + "#" + account + "#" + asset, next);
        return true;
    }

    /**
     * Records a movement of assets: the entry gets "id" and "time" (seconds) and is kept in order.
     * Areas write what their lists need (user, account, asset, amount, type, counterparty, ...).
     */
    public synchronized JsonObject log(JsonObject entry) {
        entry.addProperty("id", logs.size() + 1);
        entry.addProperty("time", System.currentTimeMillis() / 1000);
        logs.add(entry);
        return entry;
    }

    /** Every recorded movement, oldest first (a copy of the list; the entries are the records). */
    public synchronized List<JsonObject> logs() {
        return new ArrayList<>(logs);
    }

    /** Ends a session (expired, or ended elsewhere): its token is no longer known. */
    public synchronized void endSession(String token) {
        sessions.remove(token);
    }

    // ---- what the areas share ----

    /** The page (from 1; less counts as 1) of the list with this many items; empty past the end. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A time (ms) as the app's beans carry it: "yyyy-MM-dd HH:mm:ss". */
    public static String dateTime(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(millis));
    }

    /** A log entry with the fields every area writes (user_id, account, asset_code, amount, type); the area adds its own, then log()s it. */
    public static JsonObject entry(int userId, String account, String asset, BigDecimal amount, String type) {
        JsonObject entry = new JsonObject();
        entry.addProperty("user_id", userId);
        entry.addProperty("account", account);
        entry.addProperty("asset_code", asset);
        entry.addProperty("amount", amount.toPlainString());
        entry.addProperty("type", type);
        return entry;
    }
}
