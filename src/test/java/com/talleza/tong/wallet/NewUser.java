package com.talleza.tong.wallet;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A user registered just now with a pay password (phone 139..., login password 123456). */
final class NewUser {

    final JsonObject user;
    final String tel;
    final int id;

    NewUser() {
        tel = "139" + String.valueOf(System.nanoTime()).substring(5, 13);
        user = StandInServer.state().addUser("0086" + tel, "Newbie", "123456");
        StandInServer.state().setPayPassword(user, "123456");
        id = user.get("id").getAsInt();
    }

    /** The user created a wallet earlier (not activated): what the app's create screen asks the server. */
    NewUser withWallet() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.baseUrl() + "/v1/wallet/create-accounts").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Bearer " + StandInServer.state().newSession(user));
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("user_id=" + id + "&language=en").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            while (in.read() != -1) {
                // the answer is the new wallet
            }
        }
        return this;
    }

    /** What the payment host's server sends ours once the user paid the order. */
    static void hostPaid(String orderId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.baseUrl() + "/pay-host/notify").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("order_id=" + orderId).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            while (in.read() != -1) {
                // "success"
            }
        }
    }
}
