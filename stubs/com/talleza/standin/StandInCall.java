/*
 * Part of the stand-in for the app maker's API server: one request as the handlers see it.
 */
package com.talleza.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters come from the query string, a form body or a JSON body (in that order of lookup);
 * {@link #user()} is the logged-in user named by "Authorization: Bearer &lt;token&gt;".
 */
public final class StandInCall {

    /** Ends a request with an error envelope (and HTTP status). */
    public static final class ApiError extends Exception {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private final HttpExchange exchange;
    private final StandInState state;
    private final Map<String, String> params = new HashMap<>();
    private JsonObject json;
    final Map<String, String> pathParams = new HashMap<>();

    StandInCall(HttpExchange exchange, StandInState state) throws IOException {
        this.exchange = exchange;
        this.state = state;
        parseForm(exchange.getRequestURI().getRawQuery());
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body);
        } else if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            JsonElement element = new JsonParser().parse(body);
            if (element.isJsonObject()) {
                json = element.getAsJsonObject();
            }
        }
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String path() {
        return exchange.getRequestURI().getPath();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** A query, form or JSON body parameter; null when absent. */
    public String param(String name) {
        String value = params.get(name);
        if (value == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement element = json.get(name);
            value = element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }
        return value;
    }

    /** A parameter that must be present and not empty, else a "missing parameter" error. */
    public String require(String name) throws ApiError {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw fail("缺少参数 " + name, "Missing parameter " + name);
        }
        return value;
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The JSON body, or null when the request had none. */
    public JsonObject json() {
        return json;
    }

    /** True when the app asked for English (Accept-Language "en-US,en"); Chinese otherwise. */
    public boolean english() {
        String language = header("Accept-Language");
        return language != null && language.startsWith("en");
    }

    public String text(String chinese, String english) {
        return english() ? english : chinese;
    }

    /** A business error: HTTP 200 with code "400" and the message in the app's language. */
    public ApiError fail(String chinese, String english) {
        return new ApiError(200, "400", text(chinese, english));
    }

    /** The session token sent by the app, or null ("Bearer null" and "Bearer " count as none). */
    public String token() {
        String authorization = header("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String token = authorization.substring("Bearer ".length()).trim();
        return token.isEmpty() || "null".equals(token) ? null : token;
    }

    /** The logged-in user; HTTP 401 when the token is missing or unknown. */
    public JsonObject user() throws ApiError {
        JsonObject user = state.userByToken(token());
        if (user == null) {
            throw new ApiError(401, "401", text("401 登录已失效，请重新登录", "401 Login expired, please log in again"));
        }
        return user;
    }

    /** The logged-in user's id. */
    public int userId() throws ApiError {
        return user().get("id").getAsInt();
    }

    public String baseUrl() {
        return StandInServer.baseUrl();
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(name, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
