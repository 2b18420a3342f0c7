/*
 * Part of the stand-in for the app maker's API server: mine and settings.
 */
package com.talleza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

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
    }

    // ---- profile and level ----
    // A user's level is the user's field "user_level" (set in the data file), else "V0".
    // Pictures the app uploads (data URIs) are kept in table "pictures" (name -> {type, data}).

    /** UserLevelBean of the logged-in user. */
    static Object userLevel(StandInCall call) throws Exception {
        JsonObject user = call.user();
        JsonObject level = new JsonObject();
        level.addProperty("user_level", user.has("user_level") ? user.get("user_level").getAsString() : "V0");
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
        if (pwd.length() < 6 || pwd.length() > 18) {
            throw call.fail("密码长度为6-18位", "The password must have 6 to 18 characters");
        }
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
}
