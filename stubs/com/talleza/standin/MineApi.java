/*
 * Part of the stand-in for the app maker's API server: mine and settings.
 */
package com.talleza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static com.talleza.standin.StandInServer.route;

final class MineApi {

    private MineApi() {
    }

    static void register() {
        // profile, level, passwords and KYC (the "Me" page, its settings and identity check)
        route("POST", "/v1/User/getLevel", MineApi::userLevel);
        route("POST", "/v1/user/edit", MineApi::editProfile);
        route("GET", "/static/avatar/{name}", MineApi::avatar);
        route("POST", "/v1/user/change-pwd", MineApi::changePassword);
        route("POST", "/v1/user/save-paypwd", MineApi::savePayPassword);
        route("POST", "/v1/user/change-paypwd", MineApi::changePayPassword);
        route("GET", "/v2/user/cert-type", MineApi::certTypes);
        route("GET", "/v1/user/kyc", MineApi::userKyc);
        route("POST", "/v2/user/apply-kyc", MineApi::applyKyc);
        route("GET", "/static/kyc/{name}", MineApi::kycPhoto);
        // pay password reset, phone, message centre, tasks, invitations, levels, service node
        route("POST", "/v1/user/reset-paypwd", MineApi::resetPayPassword);
        route("POST", "/v1/user/change-tel", MineApi::changeTel);
        route("GET", "/v2/message/list", MineApi::messages);
        route("GET", "/v2/message/count", MineApi::messageCount);
        route("GET", "/v1/version/get-list", MineApi::versionList);
        route("GET", "/v2/task", MineApi::tasks);
        route("GET", "/v1/user/register-share", MineApi::registerShare);
        route("POST", "/v1/User/shareInfo", MineApi::invitees);
        route("POST", "/v1/User/upUserLevel", MineApi::levelUpGoods);
        route("POST", "/v1/User/applyServiceNode", MineApi::applyServiceNode);
    }

    // ---- profile and level ----
    // Pictures the app uploads (data URIs) are kept in table "pictures" (name -> {type, data}).

    /** UserLevelBean of the logged-in user: the name of the user's level (see level() below). */
    static Object userLevel(StandInCall call) throws Exception {
        JsonObject level = new JsonObject();
        level.addProperty("user_level", levelName(call, level(call.userId())));
        return level;
    }

    /** UserDataEntity after saving nick, gender and (when sent) a new avatar picture. */
    static Object editProfile(StandInCall call) throws Exception {
        JsonObject user = call.user();
        String nick = call.require("nick").trim();
        if (nick.isEmpty() || nick.length() > 20) {
            throw call.fail("昵称为1-20个字符", "The nickname must have 1 to 20 characters");
        }
        String gender = call.param("gender");
        if (gender != null && !"male".equals(gender) && !"female".equals(gender)) {
            throw call.fail("性别错误", "Invalid gender");
        }
        String headImg = call.param("head_img");
        String picture = headImg == null || headImg.isEmpty() ? null
                : savePicture(call, headImg, "avatar/" + user.get("id").getAsString() + "_" + System.currentTimeMillis() + ".jpg");
        synchronized (StandInServer.state()) {
            user.addProperty("nick", nick);
            if (gender != null) {
                user.addProperty("gender", gender);
            }
            if (picture != null) {
                user.addProperty("head_img", picture);
            }
            return StandInServer.state().publicUser(user);
        }
    }

    /** Stores a "data:image/...;base64," picture under the name; its URL on this server. */
    private static String savePicture(StandInCall call, String dataUri, String name) throws StandInCall.ApiError {
        int comma = dataUri.indexOf(',');
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(comma < 0 ? dataUri : dataUri.substring(comma + 1));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (!dataUri.startsWith("data:image/") || bytes.length == 0) {
            throw call.fail("图片格式错误", "Invalid picture");
        }
        JsonObject file = new JsonObject();
        file.addProperty("type", dataUri.substring("data:".length(), dataUri.indexOf(';') < 0 ? comma : dataUri.indexOf(';')));
        file.addProperty("data", Base64.getEncoder().encodeToString(bytes));
        StandInServer.state().table("pictures").put(name, file);
        return call.baseUrl() + "/static/" + name;
    }

    private static Object picture(String name) throws StandInCall.ApiError {
        JsonObject file = StandInServer.state().table("pictures").get(name);
        if (file == null) {
            throw new StandInCall.ApiError(404, "404", "no such file: " + name);
        }
        return new StandInServer.Raw(file.get("type").getAsString(), Base64.getDecoder().decode(file.get("data").getAsString()));
    }

    static Object avatar(StandInCall call) throws Exception {
        return picture("avatar/" + call.pathParam("name"));
    }

    static Object kycPhoto(StandInCall call) throws Exception {
        return picture("kyc/" + call.pathParam("name"));
    }

    // ---- passwords ----

    /** Changes the login password (the old one must be right); 1. */
    static Object changePassword(StandInCall call) throws Exception {
        JsonObject user = call.user();
        String pwd = call.require("pwd");
        if (!StandInServer.state().checkPassword(user, call.require("old_pwd"))) {
            throw call.fail("原密码错误", "Wrong current password");
        }
        UserApi.checkPasswordLength(call, pwd);
        StandInServer.state().setPassword(user, pwd);
        return 1;
    }

    /** Sets the pay password of a user who has none yet (6 digits). */
    static Object savePayPassword(StandInCall call) throws Exception {
        JsonObject user = call.user();
        String payPwd = call.require("pay_pwd");
        if (user.get("has_pay_pwd").getAsBoolean()) {
            throw call.fail("已设置支付密码", "A pay password is already set");
        }
        if (!payPwd.matches("\\d{6}")) {
            throw call.fail("支付密码为6位数字", "The pay password must be 6 digits");
        }
        StandInServer.state().setPayPassword(user, payPwd);
        return call.text("设置成功", "Pay password set");
    }

    /** Changes the pay password: the old one and an SMS code of type 3 sent to the user's phone; 1. */
    static Object changePayPassword(StandInCall call) throws Exception {
        JsonObject user = call.user();
        String payPwd = call.require("pay_pwd");
        if (!payPwd.matches("\\d{6}")) {
            throw call.fail("支付密码为6位数字", "The pay password must be 6 digits");
        }
        WalletApi.checkPayPassword(call, user, call.require("old_pay_pwd"));
        if (!StandInServer.state().useSmsCode(user.get("tel").getAsString(), "3", call.require("verify_code"))) {
            throw call.fail("验证码错误", "Wrong verification code");
        }
        StandInServer.state().setPayPassword(user, payPwd);
        return 1;
    }

    // ---- KYC ----
    // Table "kyc": user id -> UserKycData, seeded from "mine" -> "kyc". Its status is the user's
    // "authorized" (0 none, 1 under review, 2 passed, 3 refused, 4 frozen); the bank binding
    // checks the typed account name against its name.

    static Object certTypes(StandInCall call) throws Exception {
        call.user();
        JsonArray types = new JsonArray();
        for (JsonElement e : StandInServer.state().data("mine").getAsJsonObject().getAsJsonArray("cert_types")) {
            JsonObject type = new JsonObject();
            type.add("id", e.getAsJsonObject().get("id"));
            type.add("cert_name", e.getAsJsonObject().get(call.english() ? "en_name" : "cert_name"));
            types.add(type);
        }
        return types;
    }

    /** The user's KYC record; an empty one (status as the user's "authorized") before any. */
    private static JsonObject kycRecord(JsonObject user) {
        Map<String, JsonObject> records = StandInServer.state().table("kyc");
        synchronized (StandInServer.state()) {
            if (records.isEmpty()) {
                JsonObject seeds = StandInServer.state().data("mine").getAsJsonObject().getAsJsonObject("kyc");
                for (Map.Entry<String, JsonElement> seed : seeds.entrySet()) {
                    JsonObject record = seed.getValue().getAsJsonObject();
                    record.addProperty("user_id", Integer.parseInt(seed.getKey()));
                    records.put(seed.getKey(), record);
                }
            }
            String id = user.get("id").getAsString();
            JsonObject record = records.get(id);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("user_id", user.get("id").getAsInt());
                record.addProperty("cert_type", 0);
                record.addProperty("name", "");
                record.addProperty("cert_num", "");
                record.addProperty("photo_front", "");
                record.addProperty("photo_back", "");
            }
            record.add("status", user.get("authorized"));
            return record;
        }
    }

    /** UserKycData of user_id (only the logged-in user's own). */
    static Object userKyc(StandInCall call) throws Exception {
        JsonObject user = call.user();
        if (call.intParam("user_id", user.get("id").getAsInt()) != user.get("id").getAsInt()) {
            throw call.fail("无权查看", "Not allowed");
        }
        return kycRecord(user);
    }

    /**
     * Takes the identity details for review (the user's status becomes 1): only while none is
     * under review or passed; the certificate's type must be one of the list, and the photos of
     * every type but the ID card (id 1) are required.
     */
    static Object applyKyc(StandInCall call) throws Exception {
        JsonObject user = call.user();
        int status = user.get("authorized").getAsInt();
        if (status != 0 && status != 3) {
            throw call.fail("认证信息已提交", "Your identity details have already been submitted");
        }
        int certType = call.intParam("cert_type", 0);
        boolean known = false;
        for (JsonElement e : StandInServer.state().data("mine").getAsJsonObject().getAsJsonArray("cert_types")) {
            known |= e.getAsJsonObject().get("id").getAsInt() == certType;
        }
        if (!known) {
            throw call.fail("证件类型错误", "Invalid certificate type");
        }
        String name = call.require("name").trim();
        String certNum = call.require("cert_num").trim();
        String gender = "male".equals(call.param("gender")) ? "male" : "female";
        String prefix = "kyc/" + user.get("id").getAsString() + "_" + System.currentTimeMillis();
        String front = "";
        String back = "";
        if (certType != 1) {
            String frontData = call.param("photo_front");
            String backData = call.param("photo_back");
            if (frontData == null || frontData.endsWith(",") || backData == null || backData.endsWith(",")) {
                throw call.fail("请上传证件照片", "Please add the photos of your certificate");
            }
            front = savePicture(call, frontData, prefix + "_front.jpg");
            back = savePicture(call, backData, prefix + "_back.jpg");
        }
        JsonObject record = new JsonObject();
        record.add("user_id", user.get("id"));
        record.addProperty("cert_type", certType);
        record.addProperty("name", name);
        record.addProperty("gender", gender);
        record.addProperty("cert_num", certNum);
        record.addProperty("photo_front", front);
        record.addProperty("photo_back", back);
        synchronized (StandInServer.state()) {
            kycRecord(user);
            StandInServer.state().table("kyc").put(user.get("id").getAsString(), record);
            user.addProperty("authorized", 1);
        }
        return call.text("提交成功，请等待审核", "Submitted, please wait for the review");
    }

    // ---- pay password reset, phone, message centre, tasks, invitations, levels, service node ----
    // Data: the data file's "mine" (levels, user_levels, service_node, tasks, sign_in, notices,
    // version_history). Tables: "mine.rewards" ("user#action#day#item" for each reward paid),
    // "mine.node_applications" (by user id). A user's referral code is "TG" and the id in 6
    // digits; an account registered with it has it as recommend_openid.

    private static StandInState state() {
        return StandInServer.state();
    }

    private static JsonObject mine() {
        JsonElement mine = state().data("mine");
        return mine.isJsonObject() ? mine.getAsJsonObject() : new JsonObject();
    }

    /** "yyyy-MM-dd HH:mm:ss" in China time (the data's times), as seconds. */
    private static long seconds(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            return format.parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String today() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new java.util.Date());
    }

    // ---- pay password and phone ----

    /** Sets a forgotten pay password with an SMS code (type 3) sent to the user's phone; 1. */
    static Object resetPayPassword(StandInCall call) throws Exception {
        JsonObject user = call.user();
        String payPwd = call.require("pay_pwd");
        if (!payPwd.matches("\\d{6}")) {
            throw call.fail("支付密码为6位数字", "The pay password must be 6 digits");
        }
        if (!state().useSmsCode(user.get("tel").getAsString(), "3", call.require("verify_code"))) {
            throw call.fail("验证码错误", "Wrong verification code");
        }
        state().setPayPassword(user, payPwd);
        return 1;
    }

    /**
     * Moves the account to a new phone: a code sent to the old phone, one sent to the new phone
     * (both type 3), the pay password; the new phone must not be taken. 1.
     */
    static Object changeTel(StandInCall call) throws Exception {
        JsonObject user = call.user();
        String tel = call.require("tel");
        if (!tel.matches("00\\d{6,20}")) {
            throw call.fail("手机号格式错误", "Invalid phone number");
        }
        synchronized (state()) {
            if (state().userByTel(tel) != null) {
                throw call.fail("该手机号已注册", "This phone number is already registered");
            }
            WalletApi.checkPayPassword(call, user, call.param("pay_pwd"));
            if (!state().useSmsCode(user.get("tel").getAsString(), "3", call.require("old_verify_code"))) {
                throw call.fail("原手机号验证码错误", "Wrong code for the old phone");
            }
            if (!state().useSmsCode(tel, "3", call.require("verify_code"))) {
                throw call.fail("新手机号验证码错误", "Wrong code for the new phone");
            }
            user.addProperty("tel", tel);
        }
        return 1;
    }

    // ---- message centre ----

    /** MessageListBean: the notices, newest first, a page of "limit" from page 1. */
    static Object messages(StandInCall call) throws Exception {
        call.user();
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement notice : mine().getAsJsonArray("notices")) {
            notices.add(notice.getAsJsonObject());
        }
        notices.sort((a, b) -> b.get("updated").getAsString().compareTo(a.get("updated").getAsString()));
        JsonObject answer = new JsonObject();
        answer.add("list", page(notices, call.intParam("page", 1), call.intParam("limit", 20)));
        return answer;
    }

    /** How many notices came after "latest" (seconds, the time the user last read them). */
    static Object messageCount(StandInCall call) throws Exception {
        call.user();
        long latest;
        try {
            latest = Long.parseLong(call.require("latest").trim());
        } catch (NumberFormatException e) {
            throw call.fail("参数错误", "Invalid parameter latest");
        }
        int count = 0;
        for (JsonElement notice : mine().getAsJsonArray("notices")) {
            count += seconds(notice.getAsJsonObject().get("updated").getAsString()) > latest ? 1 : 0;
        }
        return count;
    }

    /** UpDataBean list: the platform's published versions (the newest from UserApi's), newest first. */
    static Object versionList(StandInCall call) throws Exception {
        String type = call.require("type");
        List<JsonObject> versions = new ArrayList<>();
        JsonObject top = state().table("versions").get(type);
        if (top != null) {
            versions.add(top.deepCopy());
        }
        for (JsonElement version : mine().getAsJsonArray("version_history")) {
            if (type.equals(version.getAsJsonObject().get("type").getAsString())) {
                versions.add(version.getAsJsonObject());
            }
        }
        versions.sort((a, b) -> b.get("updated").getAsString().compareTo(a.get("updated").getAsString()));
        JsonArray list = page(versions, call.intParam("page", 1), call.intParam("limit", 20));
        for (JsonElement version : list) {
            JsonObject v = version.getAsJsonObject();
            v.remove("type");
            v.addProperty("link", call.baseUrl() + v.get("link").getAsString());
        }
        return list;
    }

    /** A page of copies of the rows (StandInState.page). */
    private static JsonArray page(List<JsonObject> all, int page, int limit) {
        JsonArray list = new JsonArray();
        for (JsonObject row : StandInState.page(all, page, Math.max(1, limit))) {
            list.add(row.deepCopy());
        }
        return list;
    }

    // ---- tasks ----

    private static JsonObject taskOf(String action) {
        for (JsonElement group : mine().getAsJsonArray("tasks")) {
            for (JsonElement task : group.getAsJsonObject().getAsJsonArray("list")) {
                if (action.equals(task.getAsJsonObject().get("action").getAsString())) {
                    return task.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** How many rewards of the action the user got today. */
    private static int rewardedToday(int userId, String action) {
        String prefix = userId + "#" + action + "#" + today() + "#";
        int count = 0;
        for (String key : state().table("mine.rewards").keySet()) {
            count += key.startsWith(prefix) ? 1 : 0;
        }
        return count;
    }

    /**
     * The reward of the task for the action on this item (a news id), paid to the user's wallet
     * account: TipTaskBean's task, code 1 when paid; code 2002 when today's limit is reached, or
     * when this item earned it today already.
     */
    static JsonObject taskReward(StandInCall call, int userId, String action, String item) {
        JsonObject task = taskOf(action);
        if (task == null) {
            return null;
        }
        int limit = task.get("limit").getAsInt();
        JsonObject answer = new JsonObject();
        answer.add("title", task.get("name"));
        answer.add("amount", task.get("amount"));
        answer.add("asset_code", task.get("asset_code"));
        answer.addProperty("total_task", String.valueOf(limit));
        synchronized (state()) {
            String key = userId + "#" + action + "#" + today() + "#" + item;
            int done = rewardedToday(userId, action);
            if (done >= limit || state().table("mine.rewards").containsKey(key)) {
                answer.addProperty("code", 2002);
                answer.addProperty("msg", call.text("今日该任务奖励已领取", "Today's reward for this task is taken"));
                answer.addProperty("lack_num", "0");
                return answer;
            }
            BigDecimal amount = task.get("amount").getAsBigDecimal();
            String asset = task.get("asset_code").getAsString();
            state().change(userId, WalletApi.WALLET, asset, amount);
            JsonObject entry = new JsonObject();
            entry.addProperty("user_id", String.valueOf(userId));
            entry.addProperty("account", WalletApi.WALLET);
            entry.addProperty("asset_code", asset);
            entry.addProperty("amount", amount.toPlainString());
            entry.addProperty("type", "task");
            entry.addProperty("action_name", task.get("name").getAsString());
            state().log(entry);
            state().table("mine.rewards").put(key, entry);
            answer.addProperty("code", 1);
            answer.addProperty("msg", call.text("获得 ", "You got ") + amount.toPlainString() + " " + asset);
            answer.addProperty("lack_num", String.valueOf(limit - done - 1));
        }
        return answer;
    }

    /** TaskBean: the task groups with today's progress of each, and today's sign-in. */
    static Object tasks(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonArray groups = mine().getAsJsonArray("tasks");
        for (JsonElement group : groups) {
            for (JsonElement element : group.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject task = element.getAsJsonObject();
                int limit = task.get("limit").getAsInt();
                int finish = rewardedToday(userId, task.get("action").getAsString());
                task.addProperty("finish", finish);
                task.addProperty("status", limit > 0 && finish >= limit ? 1 : 0);
                for (String field : new String[]{"action", "amount", "asset_code"}) {
                    task.remove(field);
                }
            }
        }
        JsonObject sign = mine().getAsJsonObject("sign_in");
        sign.addProperty("status", state().table("mine.signins").containsKey(userId + "#" + today()) ? 1 : 0);
        JsonObject answer = new JsonObject();
        answer.add("task", groups);
        answer.add("activitySign", sign);
        return answer;
    }

    // ---- invitations and levels ----

    static String referralCode(int userId) {
        return String.format("TG%06d", userId);
    }

    private static int level(int userId) {
        JsonElement level = mine().getAsJsonObject("user_levels").get(String.valueOf(userId));
        JsonObject applied = state().table("mine.node_applications").get(String.valueOf(userId));
        int seeded = level == null ? 0 : level.getAsInt();
        return applied == null ? seeded : Math.max(seeded, applied.get("level").getAsInt());
    }

    private static String levelName(StandInCall call, int level) {
        for (JsonElement element : mine().getAsJsonArray("levels")) {
            JsonObject l = element.getAsJsonObject();
            if (l.get("level").getAsInt() == level) {
                return l.get(call.english() ? "name_en" : "name").getAsString();
            }
        }
        return "";
    }

    /** The users who registered with this user's referral code. */
    private static List<JsonObject> invited(int userId) {
        List<JsonObject> invited = new ArrayList<>();
        String code = referralCode(userId);
        for (int id = 1; state().userById(id) != null; id++) {
            JsonObject user = state().userById(id);
            if (user.has("recommend_openid") && code.equals(user.get("recommend_openid").getAsString())) {
                invited.add(user);
            }
        }
        return invited;
    }

    /** ShareBean: the invitation link and referral code, and how many registered with it. */
    static Object registerShare(StandInCall call) throws Exception {
        int userId = call.userId();
        String code = referralCode(userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("share_url", call.baseUrl() + "/register?recommend_openid=" + code);
        answer.addProperty("openid", code);
        answer.addProperty("recommend_total", String.valueOf(invited(userId).size()));
        return answer;
    }

    /**
     * ShareDetailListBean list: the users invited by user_id ("0": the user), 0-based page of
     * pageNum; for a user at level 1 or above, and only within the user's own downline.
     */
    static Object invitees(StandInCall call) throws Exception {
        int me = call.userId();
        if (level(me) < 1) {
            throw call.fail("请提升至社群节点以上身份", "Only community nodes and above see their invitees");
        }
        int of = call.intParam("user_id", 0) == 0 ? me : call.intParam("user_id", 0);
        boolean mine = of == me;
        for (int up = of; !mine && state().userById(up) != null && state().userById(up).has("recommend_openid"); ) {
            String code = state().userById(up).get("recommend_openid").getAsString();
            up = code.startsWith("TG") ? Integer.parseInt(code.substring(2)) : 0;
            mine = up == me;
        }
        if (!mine) {
            throw call.fail("无权查看该用户的下级", "Not in your downline");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : invited(of)) {
            int id = user.get("id").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("user_id", String.valueOf(id));
            row.add("nickname", user.get("nick"));
            row.addProperty("num", invited(id).size());
            row.addProperty("createtime", user.has("created") ? user.get("created").getAsString() : "");
            row.addProperty("user_level", levelName(call, level(id)));
            rows.add(row);
        }
        int size = Math.max(1, call.intParam("pageNum", 20));
        return page(rows, call.intParam("page", 0) + 1, size);
    }

    /** UserUpLevelBean list: the levels above the user's, each with the goods that buys it and its benefits. */
    static Object levelUpGoods(StandInCall call) throws Exception {
        int level = level(call.userId());
        JsonObject node = mine().getAsJsonObject("service_node");
        JsonArray list = new JsonArray();
        if (level < node.get("level").getAsInt()) {
            JsonObject goods = new JsonObject();
            goods.add("goods_id", node.get("goods_id"));
            goods.add("content", node.get(call.english() ? "en" : "zh"));
            list.add(goods);
        }
        return list;
    }

    /**
     * UserUpLevelBean: the service node agreement and its goods; with is_confirm=1 the
     * application, for a user with a paid store order of that goods.
     */
    static Object applyServiceNode(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonObject node = mine().getAsJsonObject("service_node");
        JsonObject answer = new JsonObject();
        answer.add("goods_id", node.get("goods_id"));
        answer.add("content", node.get(call.english() ? "en" : "zh"));
        if (!"1".equals(call.param("is_confirm"))) {
            return answer;
        }
        synchronized (state()) {
            if (state().table("mine.node_applications").containsKey(String.valueOf(userId))) {
                throw call.fail("已提交申请", "Already applied");
            }
            boolean bought = false;
            for (JsonObject order : state().table("store.orders").values()) {
                String status = order.get("status").getAsString();
                if (order.get("user_id").getAsInt() != userId || "WAIT_PAY".equals(status) || "CANCEL".equals(status)) {
                    continue;
                }
                for (JsonElement line : order.getAsJsonArray("goods")) {
                    bought |= node.get("goods_id").getAsString().equals(line.getAsJsonObject().get("goods_id").getAsString());
                }
            }
            if (!bought) {
                // The app replaces this message with its own notice.
                throw call.fail("未购买服务节点商品，请先购买服务节点商品", "未购买服务节点商品，请先购买服务节点商品");
            }
            JsonObject application = new JsonObject();
            application.addProperty("user_id", userId);
            application.add("level", node.get("level"));
            application.addProperty("time", System.currentTimeMillis() / 1000);
            state().table("mine.node_applications").put(String.valueOf(userId), application);
        }
        return answer;
    }
}
