package com.talleza.tong.wallet;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A user registered just now with a pay password (phone 139..., login password 123456). */
public final class NewUser {

    final JsonObject user;
    public final String tel;
    final int id;

    public NewUser() {
        tel = "139" + StandInState.randomDigits(8);
        user = StandInServer.state().addUser("0086" + tel, "Newbie", "123456");
        StandInServer.state().setPayPassword(user, "123456");
        id = user.get("id").getAsInt();
    }

    /** The user created a wallet earlier (not activated): what the app's create screen asks the server. */
    NewUser withWallet() throws Exception {
        call(id, "/v1/wallet/create-accounts", "application/x-www-form-urlencoded", "user_id=" + id + "&language=en");
        return this;
    }

    /** A request of the user (a new session) to the server, as the app on another phone sends it; the answer's text. */
    public static String call(int userId, String path, String type, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (userId != 0) {
            connection.setRequestProperty("Authorization", "Bearer " + StandInServer.state().newSession(StandInServer.state().userById(userId)));
        }
        connection.setRequestProperty("Content-Type", type);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** What the payment host's server sends ours once the user paid the order. */
    static void hostPaid(String orderId) throws Exception {
        call(0, "/pay-host/notify", "application/x-www-form-urlencoded", "order_id=" + orderId);
    }
}
