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
        route("GET", "/static/{name}", UserApi::staticImage);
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

    /** A plain PNG for /static/NAME_WxH.png (e.g. launcher_1080x1920.png), in one colour per name. */
    static Object staticImage(StandInCall call) throws Exception {
        String name = call.pathParam("name");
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

    /** The newest version for the platform ("android"). */
    static Object versionTop(StandInCall call) throws Exception {
        JsonElement version = state().data("versions").getAsJsonObject().get(call.require("type"));
        if (version == null) {
            throw call.fail("暂无版本信息", "No version information");
        }
        JsonObject answer = version.getAsJsonObject();
        if (answer.get("link").getAsString().startsWith("/")) {
            answer.addProperty("link", call.baseUrl() + answer.get("link").getAsString());
        }
        return answer;
    }

    // ---- SMS and captcha ----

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
        return state().newSmsCode(phone, type);
    }

    /** A gesture captcha: the key position (1..16) and the parameter the app signs. */
    static Object gesturePoint(StandInCall call) {
        JsonObject point = new JsonObject();
        point.addProperty("point", 1 + Integer.parseInt(StandInState.randomDigits(2)) % 16);
        point.addProperty("param", StandInState.randomHex(16));
        return point;
    }

    /**
     * The app sends the captcha parameter RSA-encrypted for the maker's key, which this server
     * hasn't got: any non-empty sign is accepted and remembered, and registering needs one.
     */
    static Object verifyPoint(StandInCall call) throws Exception {
        String sign = call.require("sign");
        JsonObject verified = new JsonObject();
        verified.addProperty("sign", sign);
        state().table("verified_signs").put(sign, verified);
        return verified;
    }

    // ---- register, login, password ----

    static Object registerUser(StandInCall call) throws Exception {
        String tel = call.require("tel");
        String pwd = call.require("pwd");
        String nick = call.require("nick");
        if (state().userByTel(tel) != null) {
            throw call.fail("该手机号已注册", "This phone number is already registered");
        }
        if (pwd.length() < 6 || pwd.length() > 18) {
            throw call.fail("密码长度为6-18位", "The password must have 6 to 18 characters");
        }
        String sign = call.param("sign");
        Map<String, JsonObject> signs = state().table("verified_signs");
        if (sign != null && !sign.isEmpty() && !signs.containsKey(sign)) {
            throw call.fail("验证已失效，请重新验证", "Verification expired, please verify again");
        }
        if (!state().useSmsCode(tel, "1", call.require("verify_code"))) {
            throw call.fail("验证码错误", "Wrong verification code");
        }
        if (sign != null) {
            signs.remove(sign);
        }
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

    /** Sets the login password of an account made by a third-party login. */
    static Object oauthPassword(StandInCall call) throws Exception {
        JsonObject user = call.user();
        String pwd = call.require("pwd");
        if (!pwd.equals(call.param("confirm_pwd"))) {
            throw call.fail("两次密码不一致", "The passwords don't match");
        }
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
        String id = call.param("id");
        String address = call.param("address");
        JsonObject user = null;
        if (id != null && !id.isEmpty()) {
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
        JsonObject wallet = WalletApi.accountBean(user, WalletApi.WALLET);
        wallet.remove("assets");
        info.add("wallet", wallet);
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
