/*
 * Part of the stand-in for the app maker's API server: news.
 */
package com.talleza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.talleza.standin.StandInServer.route;

/**
 * Columns are the data file's "news_columns", the articles its "news" -> "items" (table "news",
 * by id; like and share counts kept there). Table "news.likes": "user#news" for each like;
 * "news.opened": "user#news" -> when the user last opened the article (ms), which a read claim
 * needs to be at least the article's duration ago. Likes, shares and reads earn the task
 * rewards of MineApi.
 */
final class NewsApi {

    private NewsApi() {
    }

    static void register() {
        route("GET", "/v2/news/column", NewsApi::columns);
        route("GET", "/v1/news/list", NewsApi::list);
        route("GET", "/v2/news/read", NewsApi::read);
        route("GET", "/v2/news/{id}", NewsApi::detail);
        route("GET", "/v1/news/like", NewsApi::like);
        route("GET", "/v1/news/share", NewsApi::share);
        JsonElement news = state().data("news");
        if (news.isJsonObject() && news.getAsJsonObject().has("items")) {
            for (JsonElement item : news.getAsJsonObject().getAsJsonArray("items")) {
                table("news").put(item.getAsJsonObject().get("id").getAsString(), item.getAsJsonObject());
            }
        }
    }

    private static StandInState state() {
        return StandInServer.state();
    }

    private static Map<String, JsonObject> table(String name) {
        return state().table(name);
    }

    static Object columns(StandInCall call) {
        return state().data("news_columns");
    }

    /** NewsListBean: the column's articles, newest first, a page of "limit" from page 1. */
    static Object list(StandInCall call) throws Exception {
        int userId = call.userId();
        String column = call.require("column_id");
        int page = Math.max(1, call.intParam("page", 1));
        int limit = Math.max(1, call.intParam("limit", 10));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : table("news").values()) {
            if (column.equals(item.get("column_id").getAsString())) {
                found.add(item);
            }
        }
        found.sort((a, b) -> b.get("created").getAsString().compareTo(a.get("created").getAsString()));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            list.add(view(call, found.get(i), userId));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page_total_size", found.size());
        answer.addProperty("page_size", limit);
        answer.addProperty("page_num", page);
        answer.addProperty("page_total_num", (found.size() + limit - 1) / limit);
        answer.add("list", list);
        return answer;
    }

    /** NewsBean: the article with its content; the reading time starts now. */
    static Object detail(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonObject item = item(call, call.pathParam("id"));
        table("news.opened").put(userId + "#" + item.get("id").getAsString(), stamp(System.currentTimeMillis()));
        return view(call, item, userId);
    }

    /** TipTaskBean: likes or takes back the like; a first like of the article earns the like reward. */
    static Object like(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonObject item = item(call, call.require("news_id"));
        String key = userId + "#" + item.get("id").getAsString();
        JsonObject answer = new JsonObject();
        synchronized (state()) {
            boolean liked = table("news.likes").remove(key) == null;
            if (liked) {
                table("news.likes").put(key, new JsonObject());
            }
            item.addProperty("like_times", Math.max(0, item.get("like_times").getAsInt() + (liked ? 1 : -1)));
            answer.addProperty("success", true);
            answer.add("like_times", item.get("like_times"));
            if (liked) {
                answer.add("task", MineApi.taskReward(call, userId, "like", item.get("id").getAsString()));
            }
        }
        return answer;
    }

    /** TipTaskBean: one more share of the article; the first share of it earns the share reward. */
    static Object share(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonObject item = item(call, call.require("id"));
        JsonObject answer = new JsonObject();
        synchronized (state()) {
            item.addProperty("share_times", item.get("share_times").getAsInt() + 1);
            answer.addProperty("success", true);
            answer.add("share_times", item.get("share_times"));
            answer.add("task", MineApi.taskReward(call, userId, "share", item.get("id").getAsString()));
        }
        return answer;
    }

    /**
     * TipTaskBean: the reading reward, for an article the user opened at least its duration ago
     * (each opening counts once).
     */
    static Object read(StandInCall call) throws Exception {
        int userId = call.userId();
        JsonObject item = item(call, call.require("id"));
        String key = userId + "#" + item.get("id").getAsString();
        JsonObject answer = new JsonObject();
        synchronized (state()) {
            JsonObject opened = table("news.opened").get(key);
            long stayed = opened == null ? -1 : System.currentTimeMillis() - opened.get("at").getAsLong();
            if (opened == null || stayed < item.get("duration").getAsLong() * 1000) {
                throw call.fail("阅读时间不足", "Not read long enough");
            }
            table("news.opened").remove(key);
            answer.addProperty("success", true);
            answer.add("task", MineApi.taskReward(call, userId, "read", item.get("id").getAsString()));
        }
        return answer;
    }

    private static JsonObject item(StandInCall call, String id) throws StandInCall.ApiError {
        JsonObject item = id == null ? null : table("news").get(id);
        if (item == null) {
            throw call.fail("资讯不存在", "No such news");
        }
        return item;
    }

    private static JsonObject stamp(long at) {
        JsonObject stamp = new JsonObject();
        stamp.addProperty("at", at);
        return stamp;
    }

    /** The fields NewsBean reads (a news-flash row shows the content too); pictures and links on this server. */
    private static JsonObject view(StandInCall call, JsonObject item, int userId) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"id", "title", "subtitle", "from", "created", "duration", "content", "like_times", "share_times"}) {
            view.add(field, item.get(field));
        }
        view.addProperty("logo", call.baseUrl() + item.get("logo").getAsString());
        view.addProperty("linkurl", call.baseUrl() + "/news/" + item.get("id").getAsString() + ".html");
        view.addProperty("is_liked", table("news.likes").containsKey(userId + "#" + item.get("id").getAsString()) ? 1 : 0);
        return view;
    }
}
