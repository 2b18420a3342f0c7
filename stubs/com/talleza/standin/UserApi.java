/*
 * Part of the stand-in for the app maker's API server: start-up, login, register and the user's
 * own account (paths /v1/user/*, /v2/oauth/*, /v1/gesture/*, launch page, version, chat password).
 */
package com.talleza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;


import javax.imageio.ImageIO;

import static com.talleza.standin.StandInServer.route;

/**
 * SMS code types as the app sends them: 1 register, 2 login, 3 confirm (find password, pay
 * password, new phone), 4 bind a phone to a third-party login.
 */
final class UserApi {

    private UserApi() {
    }

    static void register() {
        route("GET", "/v2/app-ad/start", UserApi::launchPage);
        route("GET", "/static/{name}", UserApi::staticFile);
        route("GET", "/v1/version/top", UserApi::versionTop);
        route("POST", "/v1/user/sms", UserApi::sendSms);
        route("GET", "/v1/gesture/point", UserApi::gesturePoint);
        route("POST", "/v1/gesture/verify-point", UserApi::verifyPoint);
        route("POST", "/v1/user/share-register", UserApi::registerUser);
        route("POST", "/v1/user/login", UserApi::login);
        route("POST", "/v1/user/find-pwd", UserApi::findPassword);
        route("POST", "/v2/oauth/login", UserApi::oauthLogin);
        route("POST", "/v2/oauth/bind", UserApi::oauthBind);
        route("POST", "/v2/oauth/login-bind", UserApi::oauthLoginBind);
        route("GET", "/v2/oauth/auth-list", UserApi::oauthList);
        route("POST", "/v2/oauth/unbind", UserApi::oauthUnbind);
        route("POST", "/v2/oauth/pwd", UserApi::oauthPassword);
        route("GET", "/v1/user/get", UserApi::getUser);
        route("GET", "/v1/user/info", UserApi::userInfo);
        route("GET", "/v1/chat/pwd", UserApi::chatPassword);
        route("GET", "/v1/help/get", UserApi::document);
        route("GET", "/v1/activity/recommends", UserApi::activityRecommend);
        for (Map.Entry<String, JsonElement> version : state().data("versions").getAsJsonObject().entrySet()) {
            state().table("versions").put(version.getKey(), version.getValue().getAsJsonObject());
        }
    }

    private static StandInState state() {
        return StandInServer.state();
    }

    // ---- start-up ----

    /** The launch ad of the data file; media paths are served by this server. */
    static Object launchPage(StandInCall call) {
        JsonObject page = state().data("launch_page").getAsJsonObject();
        for (String size : new String[]{"size_16_9", "size_19_9"}) {
            String url = page.get(size).getAsString();
            if (url.startsWith("/")) {
                page.addProperty(size, call.baseUrl() + url);
            }
        }
        return page;
    }

    /**
     * /static/NAME_WxH.png: a plain PNG in one colour per name (e.g. launcher_1080x1920.png);
     * /static/NAME.apk: the package a version names (see apk).
     */
    static Object staticFile(StandInCall call) throws Exception {
        String name = call.pathParam("name");
        if (name.endsWith(".apk")) {
            return new StandInServer.Raw("application/vnd.android.package-archive", apk(name));
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(".*_(\\d+)x(\\d+)\\.png").matcher(name);
        if (!m.matches()) {
            throw new StandInCall.ApiError(404, "404", "no such file: " + name);
        }
        BufferedImage image = new BufferedImage(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0x7f7f7f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new StandInServer.Raw("image/png", out.toByteArray());
    }

    /** The package a published version links to: a zip this server builds, naming the version. */
    static byte[] apk(String name) throws Exception {
        JsonObject version = null;
        for (JsonObject published : state().table("versions").values()) {
            if (published.get("link").getAsString().endsWith("/" + name)) {
                version = published;
            }
        }
        if (version == null) {
            throw new StandInCall.ApiError(404, "404", "no such file: " + name);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nPackage: com.talleza.tong\nVersion-Name: "
                    + version.get("version").getAsString() + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * The newest version published for the platform ("android"; table "versions", first from the
     * data file), with the link on this server and the size of its package.
     */
    static Object versionTop(StandInCall call) throws Exception {
        JsonObject version = state().table("versions").get(call.require("type"));
        if (version == null) {
            throw call.fail("暂无版本信息", "No version information");
        }
        JsonObject answer = version.deepCopy();
        String link = answer.get("link").getAsString();
        answer.addProperty("size", apk(link.substring(link.lastIndexOf('/') + 1)).length);
        answer.addProperty("link", call.baseUrl() + link);
        return answer;
    }

    /**
     * A document (user agreement, privacy policy, ...) by key, as HTML in the app's language; an
     * empty page for a key without one (the app leaves its page as it is).
     */
    static Object document(StandInCall call) throws Exception {
        JsonElement document = state().data("documents").getAsJsonObject().get(call.require("key"));
        String html = document == null ? "" : document.getAsJsonObject().get(call.english() ? "en" : "zh").getAsString();
        return new StandInServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * ActivityBean: the newest promotion running now (table "activities": id, title, popups_pic,
     * link, begin, end in seconds), its picture and page on this server; none (null) when none runs.
     */
    static Object activityRecommend(StandInCall call) throws Exception {
        call.user();
        long now = System.currentTimeMillis() / 1000;
        JsonObject newest = null;
        for (JsonObject activity : state().table("activities").values()) {
            boolean running = activity.get("begin").getAsLong() <= now && now <= activity.get("end").getAsLong();
            if (running && (newest == null || activity.get("id").getAsInt() > newest.get("id").getAsInt())) {
                newest = activity;
            }
        }
        if (newest == null) {
            return null;
        }
        JsonObject answer = newest.deepCopy();
        for (String field : new String[]{"popups_pic", "link"}) {
            if (answer.get(field).getAsString().startsWith("/")) {
                answer.addProperty(field, call.baseUrl() + answer.get(field).getAsString());
            }
        }
        return answer;
    }

    // ---- SMS and captcha ----

    /**
     * Sends a code as an SMS: the phone's inbox (table "sms", by phone) holds the last message and
     * it is printed, as the phone's owner would read it; the reply only says it was sent.
     */
    static Object sendSms(StandInCall call) throws Exception {
        String phone = call.require("phone");
        String type = call.require("type");
        call.require("sign");
        JsonObject user = state().userByTel(phone);
        if ("1".equals(type) && user != null) {
            throw call.fail("该手机号已注册", "This phone number is already registered");
        }
        if ("2".equals(type) && user == null) {
            throw call.fail("该手机号未注册", "This phone number is not registered");
        }
        if ("4".equals(type) && user != null && !"1".equals(call.param("bind_confirm"))) {
            // The bind screen looks for this text (in any language) to offer binding the existing account.
            throw call.fail("该用户已存在", "该用户已存在 (this user already exists)");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("type", type);
        sms.addProperty("code", state().newSmsCode(phone, type));
        sms.addProperty("text", "【Tong】验证码 " + sms.get("code").getAsString() + "，5 分钟内有效。");
        state().table("sms").put(phone, sms);
        System.out.println("stand-in SMS to " + phone + ": " + sms.get("text").getAsString());
        return call.text("验证码已发送", "Code sent");
    }

    /** A gesture captcha: the key position (1..16) and the parameter the app signs; kept as issued. */
    static Object gesturePoint(StandInCall call) {
        JsonObject point = new JsonObject();
        point.addProperty("point", 1 + Integer.parseInt(StandInState.randomDigits(2)) % 16);
        point.addProperty("param", StandInState.randomHex(16));
        point.addProperty("issued", System.currentTimeMillis());
        state().table("captchas").put(point.get("param").getAsString(), point);
        return point;
    }

    /**
     * The slide itself is checked by the app's captcha view; what reaches the server is the
     * captcha parameter encrypted with the server's RSA public key, whose private half this
     * stand-in hasn't got. So it checks what it can: the sign is one block of ciphertext for that
     * key ("sign_public_key"), and it answers a captcha this server issued within 10 minutes and
     * not yet answered (each answer uses one). The sign is then accepted once for registering.
     */
    static Object verifyPoint(StandInCall call) throws Exception {
        String sign = call.require("sign");
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
                Base64.getDecoder().decode(state().data("sign_public_key").getAsString())));
        byte[] block;
        try {
            block = Base64.getMimeDecoder().decode(sign);
        } catch (IllegalArgumentException e) {
            block = new byte[0];
        }
        if (block.length != (key.getModulus().bitLength() + 7) / 8 || new BigInteger(1, block).compareTo(key.getModulus()) >= 0) {
            throw call.fail("验证失败，请重试", "Verification failed, please try again");
        }
        JsonObject answered = null;
        synchronized (state()) {
            for (JsonObject captcha : state().table("captchas").values()) {
                boolean open = System.currentTimeMillis() - captcha.get("issued").getAsLong() < 600000;
                if (open && (answered == null || captcha.get("issued").getAsLong() < answered.get("issued").getAsLong())) {
                    answered = captcha;
                }
            }
            if (answered == null) {
                throw call.fail("验证已失效，请刷新", "The captcha expired, please refresh");
            }
            state().table("captchas").remove(answered.get("param").getAsString());
        }
        JsonObject verified = new JsonObject();
        verified.addProperty("sign", sign);
        state().table("verified_signs").put(sign, verified);
        return verified;
    }

    // ---- register, login, password ----

    /** A login password (registered, changed, reset or set) has 6 to 18 characters. */
    static void checkPasswordLength(StandInCall call, String pwd) throws StandInCall.ApiError {
        if (pwd.length() < 6 || pwd.length() > 18) {
            throw call.fail("密码长度为6-18位", "The password must have 6 to 18 characters");
        }
    }

    static Object registerUser(StandInCall call) throws Exception {
        String tel = call.require("tel");
        String pwd = call.require("pwd");
        String nick = call.require("nick");
        if (state().userByTel(tel) != null) {
            throw call.fail("该手机号已注册", "This phone number is already registered");
        }
        checkPasswordLength(call, pwd);
        String sign = call.param("sign");
        Map<String, JsonObject> signs = state().table("verified_signs");
        if (sign == null || !signs.containsKey(sign)) {
            throw call.fail("验证已失效，请重新验证", "Verification expired, please verify again");
        }
        if (!state().useSmsCode(tel, "1", call.require("verify_code"))) {
            throw call.fail("验证码错误", "Wrong verification code");
        }
        signs.remove(sign);
        JsonObject user = state().addUser(tel, nick, pwd);
        String inviter = call.param("recommend_openid");
        if (inviter != null && !inviter.isEmpty()) {
            user.addProperty("recommend_openid", inviter);
        }
        return loginAnswer(user);
    }

    /** type "0": with the password; otherwise with the SMS code of type 2. */
    static Object login(StandInCall call) throws Exception {
        String tel = call.require("tel");
        JsonObject user = state().userByTel(tel);
        if (user == null) {
            throw call.fail("该手机号未注册", "This phone number is not registered");
        }
        if ("0".equals(call.param("type"))) {
            if (!state().checkPassword(user, call.require("pwd"))) {
                throw call.fail("账号或密码错误", "Wrong phone number or password");
            }
        } else if (!state().useSmsCode(tel, "2", call.require("verify_code"))) {
            throw call.fail("验证码错误", "Wrong verification code");
        }
        return loginAnswer(user);
    }

    /** UserData: the user, a new token and the wallet status. */
    private static JsonObject loginAnswer(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.add("user", state().publicUser(user));
        answer.addProperty("token", state().newSession(user));
        answer.add("wallet_status", user.get("wallet_status"));
        return answer;
    }

    static Object findPassword(StandInCall call) throws Exception {
        String tel = call.require("tel");
        String pwd = call.require("pwd");
        JsonObject user = state().userByTel(tel);
        if (user == null) {
            throw call.fail("该手机号未注册", "This phone number is not registered");
        }
        checkPasswordLength(call, pwd);
        if (!state().useSmsCode(tel, "3", call.require("verify_code"))) {
            throw call.fail("验证码错误", "Wrong verification code");
        }
        state().setPassword(user, pwd);
        return call.text("密码已重置", "Password reset");
    }

    // ---- third-party login ----
    // This server can't ask WeChat or Alipay who an auth code belongs to: the code itself
    // (with the login type) stands for the third-party account.

    private static JsonObject authRecord(String loginType, String code) {
        Map<String, JsonObject> auths = state().table("oauth");
        synchronized (state()) {
            for (JsonObject auth : auths.values()) {
                if (auth.get("login_type").getAsString().equals(loginType) && auth.get("code").getAsString().equals(code)) {
                    return auth;
                }
            }
            JsonObject auth = new JsonObject();
            String id = String.valueOf(auths.size() + 1);
            auth.addProperty("auth_user_id", id);
            auth.addProperty("login_type", loginType);
            auth.addProperty("code", code);
            auth.addProperty("nick", loginType + "-" + code.substring(0, Math.min(6, code.length())));
            auth.addProperty("user_id", 0);
            auths.put(id, auth);
            return auth;
        }
    }

    private static JsonObject authView(JsonObject auth) {
        JsonObject view = new JsonObject();
        view.add("auth_user_id", auth.get("auth_user_id"));
        view.add("login_type", auth.get("login_type"));
        view.add("nick", auth.get("nick"));
        return view;
    }

    /** UserDataEntity: a bound account logs in (user + token); a new one gets only auth_user_id. */
    static Object oauthLogin(StandInCall call) throws Exception {
        JsonObject auth = authRecord(call.require("login_type"), call.require("code"));
        JsonObject user = state().userById(auth.get("user_id").getAsInt());
        if (user == null) {
            JsonObject pending = new JsonObject();
            pending.add("auth_user_id", auth.get("auth_user_id"));
            return pending;
        }
        JsonObject answer = state().publicUser(user);
        answer.addProperty("token", state().newSession(user));
        return answer;
    }

    /** Binds a pending third-party account to a phone (new or existing account) and logs in. */
    static Object oauthBind(StandInCall call) throws Exception {
        String tel = call.require("tel");
        JsonObject auth = state().table("oauth").get(call.require("auth_user_id"));
        if (auth == null || auth.get("user_id").getAsInt() != 0) {
            throw call.fail("授权已失效，请重新登录", "Authorization expired, please log in again");
        }
        if (!state().useSmsCode(tel, "4", call.require("verify_code"))) {
            throw call.fail("验证码错误", "Wrong verification code");
        }
        JsonObject user = state().userByTel(tel);
        String pwd = call.param("pwd");
        if (user == null) {
            user = state().addUser(tel, auth.get("nick").getAsString(), pwd);
            String inviter = call.param("recommend_openid");
            if (inviter != null && !inviter.isEmpty()) {
                user.addProperty("recommend_openid", inviter);
            }
        }
        auth.addProperty("user_id", user.get("id").getAsInt());
        JsonObject answer = state().publicUser(user);
        answer.addProperty("token", state().newSession(user));
        return answer;
    }

    /** OtherAuthBean: binds a third-party account to the logged-in user. */
    static Object oauthLoginBind(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonObject auth = authRecord(call.require("login_type"), call.require("code"));
        int owner = auth.get("user_id").getAsInt();
        if (owner != 0 && owner != userId) {
            throw call.fail("该账号已绑定其他用户", "This account is bound to another user");
        }
        auth.addProperty("user_id", userId);
        return authView(auth);
    }

    static Object oauthList(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonArray list = new JsonArray();
        synchronized (state()) {
            for (JsonObject auth : state().table("oauth").values()) {
                if (auth.get("user_id").getAsInt() == userId) {
                    list.add(authView(auth));
                }
            }
        }
        return list;
    }

    static Object oauthUnbind(StandInCall call) throws Exception {
        JsonObject user = call.user();
        JsonObject auth = state().table("oauth").get(call.require("auth_user_id"));
        if (auth == null || auth.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw call.fail("未绑定该账号", "This account is not bound");
        }
        if (user.get("has_pay_pwd").getAsBoolean() && !state().checkPayPassword(user, call.param("pay_pwd"))) {
            throw call.fail("支付密码错误", "Wrong payment password");
        }
        auth.addProperty("user_id", 0);
        return call.text("解绑成功", "Unbound");
    }

    /** Sets the login password of an account made by a third-party login, which has none yet. */
    static Object oauthPassword(StandInCall call) throws Exception {
        JsonObject user = call.user();
        if (user.get("is_set_pwd").getAsInt() == 1) {
            throw call.fail("已设置登录密码", "A login password is already set");
        }
        String pwd = call.require("pwd");
        if (!pwd.equals(call.param("confirm_pwd"))) {
            throw call.fail("两次密码不一致", "The passwords don't match");
        }
        checkPasswordLength(call, pwd);
        state().setPassword(user, pwd);
        return call.text("设置成功", "Password set");
    }

    // ---- the user ----

    /** UserInfoBean / UserDataEntity of user_id (the logged-in user when absent). */
    static Object getUser(StandInCall call) throws Exception {
        JsonObject self = call.user();
        int id = call.intParam("user_id", self.get("id").getAsInt());
        JsonObject user = state().userById(id);
        if (user == null) {
            throw call.fail("用户不存在", "No such user");
        }
        return state().publicUser(user);
    }

    /** UserQueryData of a user found by id, else by wallet address. */
    static Object userInfo(StandInCall call) throws Exception {
        call.user();
        String address = call.param("address");
        JsonObject user = null;
        if (call.intParam("id", 0) > 0) {
            user = state().userById(call.intParam("id", 0));
        } else if (address != null && !address.isEmpty()) {
            user = state().userById(state().userByAddress(address));
        }
        if (user == null) {
            throw call.fail("用户不存在", "No such user");
        }
        JsonObject info = new JsonObject();
        for (String field : new String[]{"id", "head_img", "tel", "nick"}) {
            info.add(field, user.get(field));
        }
        info.add("wallet", WalletApi.accountBean(user, WalletApi.WALLET));
        return info;
    }

    /** ChatPwdResponse: the logged-in user's password for the chat server. */
    static Object chatPassword(StandInCall call) throws Exception {
        JsonObject user = call.user();
        JsonObject answer = new JsonObject();
        answer.add("chat_pwd", user.get("chat_pwd"));
        return answer;
    }
}
