/*
 * Stand-in for the app maker's API server (the backend behind ApiService and ExternalWalletApi),
 * which can't be had. A plain HTTP server on 127.0.0.1 and a free port, state kept in memory,
 * every answer in the app's envelope {"code","message","datatype","timestamp","data"}.
 */
package com.talleza.standin;

import com.alibaba.sdk.android.push.PushCloud;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start()} (idempotent); {@link #baseUrl()} is then the server's address, and
 * the app's API_BASE_URL / STORE_BASE_URL settings are pointed at it (as system properties).
 * An endpoint is one {@link #route} call with a {@link Handler}; each area registers its paths
 * in its own class, called from {@link #registerRoutes()}.
 */
public final class StandInServer {

    /** Answers one request; the returned object becomes "data" (a {@link Raw} is sent as it is). */
    public interface Handler {
        Object handle(StandInCall call) throws Exception;
    }

    /** A body sent without the envelope. */
    public static final class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static StandInState state;

    private StandInServer() {
    }

    /** One line per area: each adds its endpoints with route(). */
    private static void registerRoutes() {
        UserApi.register();
        HomeApi.register();
        WalletApi.register();
        MarketApi.register();
        StoreApi.register();
        ChatApi.register();
        MineApi.register();
        NewsApi.register();
    }

    /**
     * Starts the server once: port from the system property "standin.port", else a free one;
     * data from "standin.data", else stubs/standin-data.json. Each call points the app's settings
     * at it: Robolectric loads this class once per sandbox (SDK, graphics mode...), and each such
     * copy runs its own server, so a test talks to its own sandbox's one.
     */
    public static synchronized void start() {
        if (server == null) {
            try {
                state = StandInState.load();
                registerRoutes();
                int port = Integer.parseInt(System.getProperty("standin.port", "0"));
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                server.createContext("/", StandInServer::serve);
                server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
                    Thread thread = new Thread(runnable, "standin-http");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server failed to start", e);
            }
        }
        System.setProperty("API_BASE_URL", baseUrl());
        System.setProperty("STORE_BASE_URL", baseUrl());
    }

    public static synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("stand-in server not started");
        }
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", no trailing "/" (the app appends paths that start with "/"). */
    public static String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port();
    }

    public static StandInState state() {
        return state;
    }

    /**
     * Adds an endpoint. The path is as in ApiService; a segment "{name}" matches any value
     * (read with call.pathParam("name")). A leading "/" is optional.
     */
    public static void route(String method, String path, Handler handler) {
        ROUTES.put(method + " " + (path.startsWith("/") ? path : "/" + path), handler);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        StandInCall call = null;
        int status = 200;
        Object data;
        String code = "200";
        String message = "success";
        try {
            call = new StandInCall(exchange, state);
            Handler handler = find(call);
            if (handler == null) {
                throw new StandInCall.ApiError(404, "404", "no such endpoint: " + call.method() + " " + call.path());
            }
            data = handler.handle(call);
            if (data instanceof Raw) {
                send(exchange, 200, ((Raw) data).contentType, ((Raw) data).body);
                return;
            }
        } catch (StandInCall.ApiError e) {
            status = e.status;
            code = e.code;
            message = e.getMessage();
            data = null;
        } catch (Exception e) {
            code = "500";
            message = String.valueOf(e);
            data = null;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.addProperty("datatype", "json");
        envelope.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        envelope.add("data", GSON.toJsonTree(data));
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static Handler find(StandInCall call) {
        Handler handler = ROUTES.get(call.method() + " " + call.path());
        if (handler != null) {
            return handler;
        }
        String[] segments = call.path().split("/");
        for (Map.Entry<String, Handler> entry : ROUTES.entrySet()) {
            String key = entry.getKey();
            int space = key.indexOf(' ');
            if (!key.substring(0, space).equals(call.method()) || !key.contains("{")) {
                continue;
            }
            String[] pattern = key.substring(space + 1).split("/");
            if (pattern.length != segments.length) {
                continue;
            }
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    call.pathParams.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else {
                    match = pattern[i].equals(segments[i]);
                }
            }
            if (match) {
                return entry.getValue();
            }
            call.pathParams.clear();
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A custom message this server pushes (Aliyun push: PushCloud here) to the account the app binds,
     * the user's id: {"id": the kind the app routes by, "body": its fields}.
     */
    static void push(int userId, String kind, JsonObject body) {
        JsonObject content = new JsonObject();
        content.addProperty("id", kind);
        content.add("body", body);
        PushCloud.pushMessage(String.valueOf(userId), "Tong", content.toString());
    }

    /** A path this server serves ("/static/...") as a full URL; other values (and none) as they are. */
    public static String url(String path) {
        return path == null || !path.startsWith("/") ? path : baseUrl() + path;
    }
}
