package com.talleza.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The stand-in server over plain HTTP: register, log in, token check, errors in the envelope.
 */
public class StandInServerTest {

    @BeforeClass
    public static void start() {
        StandInServer.start();
    }

    @Test
    public void startPointsTheAppSettingsAtTheServer() {
        assertTrue(StandInServer.port() > 0);
        assertEquals("http://127.0.0.1:" + StandInServer.port(), StandInServer.baseUrl());
        assertEquals(StandInServer.baseUrl(), System.getProperty("API_BASE_URL"));
        assertEquals(StandInServer.baseUrl(), System.getProperty("STORE_BASE_URL"));
    }

    @Test
    public void registerThenLoginWithPasswordAndWithSmsCode() throws Exception {
        String tel = "008613900000011";
        JsonObject sms = post("/v1/user/sms", null, null, "phone", tel, "sign", "s", "type", "1");
        assertEquals("200", sms.get("code").getAsString());
        String code = sms.get("data").getAsString();
        assertEquals(6, code.length());

        JsonObject registered = post("/v1/user/share-register", null, null,
                "nick", "Carol", "tel", tel, "pwd", "secret1", "verify_code", code,
                "device_sn", "sn", "device_type", "android", "recommend_openid", "", "sign", "");
        assertEquals("200", registered.get("code").getAsString());
        JsonObject user = registered.getAsJsonObject("data").getAsJsonObject("user");
        assertEquals(tel, user.get("tel").getAsString());
        assertEquals("Carol", user.get("nick").getAsString());
        assertFalse(user.has("chat_pwd"));

        JsonObject byPassword = post("/v1/user/login", null, null, "tel", tel, "pwd", "secret1",
                "device_sn", "sn", "device_type", "android", "type", "0");
        String token = byPassword.getAsJsonObject("data").get("token").getAsString();
        assertFalse(token.isEmpty());

        String loginCode = post("/v1/user/sms", null, null, "phone", tel, "sign", "s", "type", "2")
                .get("data").getAsString();
        JsonObject bySms = post("/v1/user/login", null, null, "tel", tel, "verify_code", loginCode,
                "device_sn", "sn", "device_type", "android", "type", "1");
        assertEquals("200", bySms.get("code").getAsString());
        // a code is good once
        JsonObject again = post("/v1/user/login", null, null, "tel", tel, "verify_code", loginCode, "type", "1");
        assertEquals("400", again.get("code").getAsString());

        int id = user.get("id").getAsInt();
        JsonObject self = get("/v1/user/get?user_id=" + id, token, null);
        assertEquals("Carol", self.getAsJsonObject("data").get("nick").getAsString());
        JsonObject chat = get("/v1/chat/pwd?user_id=" + id, token, null);
        assertEquals(16, chat.getAsJsonObject("data").get("chat_pwd").getAsString().length());
    }

    @Test
    public void wrongPasswordAnswersInTheAppLanguage() throws Exception {
        JsonObject zh = post("/v1/user/login", null, "zh-CN,zh", "tel", "008613800000001", "pwd", "bad", "type", "0");
        assertEquals("400", zh.get("code").getAsString());
        assertEquals("账号或密码错误", zh.get("message").getAsString());
        JsonObject en = post("/v1/user/login", null, "en-US,en", "tel", "008613800000001", "pwd", "bad", "type", "0");
        assertEquals("Wrong phone number or password", en.get("message").getAsString());
    }

    @Test
    public void missingOrUnknownTokenIsHttp401() throws Exception {
        HttpURLConnection none = open("/v1/chat/pwd?user_id=1", "null", null);
        assertEquals(401, none.getResponseCode());
        HttpURLConnection unknown = open("/v1/user/get?user_id=1", "not-a-token", null);
        assertEquals(401, unknown.getResponseCode());
        assertTrue(read(unknown.getErrorStream()).contains("401"));
    }

    @Test
    public void thirdPartyLoginBindsThenLogsIn() throws Exception {
        JsonObject first = post("/v2/oauth/login", null, null, "login_type", "wx", "code", "wxcode42");
        String authUserId = first.getAsJsonObject("data").get("auth_user_id").getAsString();
        assertFalse(authUserId.isEmpty());
        assertFalse(first.getAsJsonObject("data").has("token"));

        String tel = "008613900000012";
        String code = post("/v1/user/sms", null, null, "phone", tel, "sign", "s", "type", "4").get("data").getAsString();
        JsonObject bound = post("/v2/oauth/bind", null, null, "tel", tel, "pwd", "secret2", "verify_code", code,
                "auth_user_id", authUserId, "recommend_openid", "");
        assertEquals(tel, bound.getAsJsonObject("data").get("tel").getAsString());

        JsonObject second = post("/v2/oauth/login", null, null, "login_type", "wx", "code", "wxcode42");
        assertEquals("", second.getAsJsonObject("data").get("auth_user_id").getAsString());
        assertFalse(second.getAsJsonObject("data").get("token").getAsString().isEmpty());

        // the bind screen recognises an existing phone by this text
        JsonObject taken = post("/v1/user/sms", null, "en-US,en", "phone", tel, "sign", "s", "type", "4");
        assertTrue(taken.get("message").getAsString().contains("该用户已存在"));
    }

    @Test
    public void launchPageMediaIsServed() throws Exception {
        JsonObject page = get("/v2/app-ad/start", null, null).getAsJsonObject("data");
        String url = page.get("size_16_9").getAsString();
        assertTrue(url.startsWith(StandInServer.baseUrl() + "/static/"));
        HttpURLConnection image = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, image.getResponseCode());
        assertEquals("image/png", image.getContentType());
    }

    @Test
    public void unknownPathIs404InTheEnvelope() throws Exception {
        HttpURLConnection connection = open("/v9/nothing", null, null);
        assertEquals(404, connection.getResponseCode());
    }

    private static HttpURLConnection open(String path, String token, String language) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.baseUrl() + path).openConnection();
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (language != null) {
            connection.setRequestProperty("Accept-Language", language);
        }
        return connection;
    }

    private static JsonObject get(String path, String token, String language) throws Exception {
        HttpURLConnection connection = open(path, token, language);
        return new JsonParser().parse(read(connection.getInputStream())).getAsJsonObject();
    }

    private static JsonObject post(String path, String token, String language, String... form) throws Exception {
        HttpURLConnection connection = open(path, token, language);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(URLEncoder.encode(form[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JsonParser().parse(read(connection.getInputStream())).getAsJsonObject();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
