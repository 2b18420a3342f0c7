/*
 * Part of the stand-in for the app maker's API server: friends, groups, red envelopes and chat
 * (paths /v1/chat/*, /v1/redpacket/*). Groups and their members are handed on to the IM cloud
 * stand-in (IMCloud), as the real server makes IM groups.
 */
package com.talleza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.IMCloud;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.talleza.standin.StandInServer.route;

/**
 * Tables: "friends" ("user#friend" -> the user's side of a friendship: remark, remind, is_friend),
 * "friend_applies" (id -> a friend request, or a request to join a group when to_group_id > 0;
 * status 0 waiting, 1 agreed, 2 refused), "groups" (code -> group), "group_members"
 * ("code#tel" -> member with group nickname and remind), "red_packets" (id -> envelope with its
 * shares and who opened which). Starting data: "chat": {"friends": [[id, id], ...],
 * "invite_sms": text with %s for the inviter's nickname, "red_packet_hours": validity,
 * "groups": [{"group_name", "owner": id, "members": [id, ...]}]}.
 */
final class ChatApi {

    /**
     * Draws the random split of lucky envelopes in createRedPacket, and is shared by every call.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * A group's code is this base plus its id, so group 3 gets "70000000003". The code is the key
     * in "groups", the prefix of the "group_members" keys and the group's name in IMCloud.
     */
    private static final long GROUP_CODE_BASE = 70000000000L;
    /**
     * Counter for request ids. newApply raises it under the state lock, so the first request of a
     * run gets "1". It lives in the class, not in the state tables.
     */
    private static int lastApplyId;

    private ChatApi() {
    }

    static void register() {
        // Seeding runs before any route is bound. If the "chat" entry is not an object, or lacks
        // "friends" or "groups", that part is simply skipped.
        JsonElement seed = state().data("chat");
        if (seed.isJsonObject() && seed.getAsJsonObject().has("friends")) {
            for (JsonElement pair : seed.getAsJsonObject().getAsJsonArray("friends")) {
                // Each pair makes both users friends of each other, as an agreed request would.
                befriend(pair.getAsJsonArray().get(0).getAsInt(), pair.getAsJsonArray().get(1).getAsInt());
            }
        }
        if (seed.isJsonObject() && seed.getAsJsonObject().has("groups")) {
            for (JsonElement g : seed.getAsJsonObject().getAsJsonArray("groups")) {
                // Seeded groups get an empty description. Unlike addGroup, the owner joins only if
                // he is listed in "members", and no three-member minimum is checked.
                JsonObject group = newGroup(g.getAsJsonObject().get("group_name").getAsString(), "",
                        g.getAsJsonObject().get("owner").getAsInt());
                List<JsonObject> users = new ArrayList<>();
                for (JsonElement member : g.getAsJsonObject().getAsJsonArray("members")) {
                    users.add(state().userById(member.getAsInt()));
                }
                // addMembers also hands the member list to IMCloud, so seeded groups exist there
                // as well.
                addMembers(group, users);
            }
        }
        // Each route binds a method and path to a handler that takes the StandInCall and returns
        // the answer's data. A failure is thrown as the error that call.fail builds from a Chinese
        // and an English text.
        route("GET", "/v1/chat/friend-details", ChatApi::friendDetails);
        route("POST", "/v1/chat/apply-friend", ChatApi::applyFriend);
        route("GET", "/v1/chat/friend-applys", ChatApi::friendApplies);
        route("POST", "/v1/chat/deal-apply", ChatApi::dealApply);
        route("GET", "/v1/chat/applys-count", ChatApi::appliesCount);
        route("GET", "/v1/chat/my-friends", ChatApi::myFriends);
        route("GET", "/v1/chat/friend-list", ChatApi::friendList);
        route("GET", "/v1/chat/auto-import-friend", ChatApi::autoImportFriends);
        route("GET", "/v1/chat/invite-friend-SMS", ChatApi::inviteSms);
        route("POST", "/v1/chat/friend-remark", ChatApi::remark);
        route("POST", "/v1/chat/friend-remind", ChatApi::remind);
        route("DELETE", "/v1/chat/del-friend", ChatApi::deleteFriend);
        route("GET", "/v1/chat/friend-record", ChatApi::friendRecords);
        route("POST", "/v1/chat/add-group", ChatApi::addGroup);
        route("GET", "/v1/chat/user-groups", ChatApi::userGroups);
        route("GET", "/v1/chat/group-detail", ChatApi::groupDetail);
        route("GET", "/v1/chat/group-members", ChatApi::groupMembers);
        route("POST", "/v1/chat/update-group", ChatApi::updateGroup);
        route("POST", "/v1/chat/update-group-user", ChatApi::updateGroupUser);
        route("POST", "/v1/chat/update-group-status", ChatApi::updateGroupStatus);
        route("POST", "/v1/chat/add-member", ChatApi::addMember);
        route("DELETE", "/v1/chat/del-member", ChatApi::deleteMember);
        route("DELETE", "/v1/chat/del-group", ChatApi::deleteGroup);
        route("POST", "/v1/redpacket/create", ChatApi::createRedPacket);
        route("POST", "/v1/redpacket/open", ChatApi::openRedPacket);
        route("GET", "/v1/redpacket/info", ChatApi::redPacketInfo);
        route("GET", "/v1/redpacket/my-receives", ChatApi::receivedRedPackets);
        route("GET", "/v1/redpacket/my-sends", ChatApi::sentRedPackets);
    }

    private static StandInState state() {
        // The synchronized blocks in this class lock whatever this returns, so they only exclude
        // each other while it is the same object on every call.
        return StandInServer.state();
    }

    private static Map<String, JsonObject> table(String name) {
        return state().table(name);
    }

    private static String now() {
        // inYear matches these texts by a "year-" prefix, and receivedRedPackets sorts them as
        // strings, so both need dateTime's text to begin with the year.
        return StandInState.dateTime(System.currentTimeMillis());
    }

    /** A user as the app's PersonEntity reads it. */
    private static JsonObject person(JsonObject user) {
        // Every field is written as a string, whatever its type in the user record.
        JsonObject person = new JsonObject();
        person.addProperty("id", user.get("id").getAsString());
        person.addProperty("tel", user.get("tel").getAsString());
        person.addProperty("nick", user.get("nick").getAsString());
        person.addProperty("head_img", user.get("head_img").getAsString());
        return person;
    }

    /**
     * A card of this server's (a ChatParams kind) in the chat of two users: the received kind to the
     * receiver, the sent kind to the sender in the chat with the receiver.
     */
    static void cards(JsonObject sender, JsonObject receiver, String text, Map<String, Object> attributes, int received, int sent) {
        // The same map is changed between the two sends. The first, with the sender's phone first,
        // carries the received id; the second, with the phones swapped, carries the sent id. The
        // caller's map still holds the sent id afterwards.
        attributes.put("message_id", received);
        IMCloud.send(sender.get("tel").getAsString(), receiver.get("tel").getAsString(), text, attributes);
        attributes.put("message_id", sent);
        IMCloud.send(receiver.get("tel").getAsString(), sender.get("tel").getAsString(), text, attributes);
    }

    private static JsonObject userByTel(StandInCall call, String tel) throws StandInCall.ApiError {
        // The phone is trimmed before the lookup. A missing parameter and an unknown phone give
        // the same failure.
        JsonObject user = tel == null ? null : state().userByTel(tel.trim());
        if (user == null) {
            throw call.fail("用户不存在", "No such user");
        }
        return user;
    }

    // ---- friends ----

    /** The user's side of the relation with the friend (made, not a friend, when absent). */
    private static JsonObject relation(int userId, int friendId) {
        synchronized (state()) {
            // computeIfAbsent under the state lock makes one row per ordered pair of users. Merely
            // asking, as friendDetails does, stores a non-friend row with remark "" and remind 1.
            // The stored row itself is returned, so callers change it in place.
            return table("friends").computeIfAbsent(userId + "#" + friendId, key -> {
                JsonObject relation = new JsonObject();
                relation.addProperty("user_id", String.valueOf(userId));
                relation.addProperty("friend_id", String.valueOf(friendId));
                relation.addProperty("remark", "");
                relation.addProperty("is_friend", false);
                relation.addProperty("remind", 1);
                return relation;
            });
        }
    }

    static boolean isFriend(int userId, int friendId) {
        // Read-only and one-sided: only the user's own row is looked at and none is created, so an
        // absent row counts as not friends.
        JsonObject relation = table("friends").get(userId + "#" + friendId);
        return relation != null && relation.get("is_friend").getAsBoolean();
    }

    private static void befriend(int a, int b) {
        // Both directions are set, and any earlier remark and remind on either row are kept.
        relation(a, b).addProperty("is_friend", true);
        relation(b, a).addProperty("is_friend", true);
    }

    static Object friendDetails(StandInCall call) throws Exception {
        int me = call.userId();
        JsonArray list = new JsonArray();
        // An unknown phone gives an empty list rather than a failure; a known one gives exactly
        // one entry.
        JsonObject user = state().userByTel(call.require("friend_tel").trim());
        if (user != null) {
            JsonObject detail = new JsonObject();
            detail.add("person", person(user));
            // The copy keeps the answer from sharing the stored row. relation() still stores a row
            // for this pair if there was none, even when the phone is the caller's own.
            detail.add("friendRelation", relation(me, user.get("id").getAsInt()).deepCopy());
            list.add(detail);
        }
        return list;
    }

    static Object applyFriend(StandInCall call) throws Exception {
        int me = call.userId();
        JsonObject friend = userByTel(call, call.require("friend_tel"));
        int friendId = friend.get("id").getAsInt();
        if (friendId == me) {
            throw call.fail("不能添加自己为好友", "You can't add yourself");
        }
        // The request is refused only when both rows say friends. Otherwise a new waiting request
        // is made, replacing any earlier waiting one from the caller to this user.
        if (isFriend(me, friendId) && isFriend(friendId, me)) {
            throw call.fail("你们已经是好友了", "You are friends already");
        }
        JsonObject apply = newApply(me, friendId, call.param("message"), 0, 0);
        // Push kind "100001" goes to the receiver, and the answer is the new request's id as a
        // number.
        StandInServer.push(friendId, "100001", applyPush(call.user(), apply));
        return apply.get("id").getAsInt();
    }

    /** What a push about a friend request tells (the app's push body): who, and the request. */
    private static JsonObject applyPush(JsonObject from, JsonObject apply) {
        JsonObject body = new JsonObject();
        // friend_id and friend_nick belong to whoever is passed as from: the asker in applyFriend,
        // but the answering user in dealApply.
        body.add("friend_id", from.get("id"));
        body.add("friend_nick", from.get("nick"));
        body.add("message", apply.get("message"));
        body.addProperty("apply_id", apply.get("id").getAsInt());
        return body;
    }

    /** A request waiting for the receiver; an earlier waiting one of the same kind is replaced. */
    private static JsonObject newApply(int from, int to, String message, int groupId, int inviter) {
        synchronized (state()) {
            Map<String, JsonObject> applies = table("friend_applies");
            // Removing through the values view deletes from the table itself. Only a waiting
            // request with the same sender, receiver and group goes; answered ones stay. So asking
            // twice leaves one waiting request, under the newer id.
            applies.values().removeIf(a -> a.get("from_user_id").getAsInt() == from && a.get("to_user_id").getAsInt() == to
                    && a.get("to_group_id").getAsInt() == groupId && "0".equals(a.get("status").getAsString()));
            JsonObject apply = new JsonObject();
            apply.addProperty("id", String.valueOf(++lastApplyId));
            apply.addProperty("from_user_id", from);
            apply.addProperty("to_user_id", to);
            apply.addProperty("message", message == null ? "" : message);
            apply.addProperty("status", "0");
            apply.addProperty("to_group_id", groupId);
            apply.addProperty("invite_user_id", inviter);
            // nanoTime only orders requests within one run of the process; it is not a clock time.
            apply.addProperty("time", System.nanoTime());
            applies.put(apply.get("id").getAsString(), apply);
            return apply;
        }
    }

    /** The requests sent to the user with the given statuses ("0" or "1,2"), newest first, paged. */
    static Object friendApplies(StandInCall call) throws Exception {
        int me = call.userId();
        // Without a status all three states are listed; "1,2" splits into the two answered states.
        List<String> statuses = Arrays.asList(call.param("status") == null ? new String[]{"0", "1", "2"} : call.param("status").split(","));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject apply : table("friend_applies").values()) {
            if (apply.get("to_user_id").getAsInt() == me && statuses.contains(apply.get("status").getAsString())) {
                mine.add(apply);
            }
        }
        // Newest first, by the nanoTime order stamp.
        mine.sort(Comparator.comparingLong((JsonObject a) -> a.get("time").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject apply : page(mine, call)) {
            JsonObject from = state().userById(apply.get("from_user_id").getAsInt());
            JsonObject bean = new JsonObject();
            bean.add("id", apply.get("id"));
            bean.add("status", apply.get("status"));
            bean.add("message", apply.get("message"));
            bean.addProperty("from_user_nick", from.get("nick").getAsString());
            bean.addProperty("from_user_img", from.get("head_img").getAsString());
            bean.add("to_group_id", apply.get("to_group_id"));
            // Friend requests carry group 0, which matches no group because group ids start at 1.
            // Those, and requests for a dissolved group, show an empty group name.
            JsonObject group = groupById(apply.get("to_group_id").getAsInt());
            bean.addProperty("to_group_name", group == null ? "" : group.get("group_name").getAsString());
            bean.add("invite_user_id", apply.get("invite_user_id"));
            JsonObject inviter = state().userById(apply.get("invite_user_id").getAsInt());
            bean.addProperty("invite_user_nick", inviter == null ? "" : inviter.get("nick").getAsString());
            list.add(bean);
        }
        return list;
    }

    /** The receiver agrees (status 1: friends, or a member of the group) or refuses (2). */
    static Object dealApply(StandInCall call) throws Exception {
        int me = call.userId();
        String status = call.require("status");
        JsonObject apply = table("friend_applies").get(call.require("id"));
        // Only the receiver may answer. Someone else's request id fails as if it did not exist.
        if (apply == null || apply.get("to_user_id").getAsInt() != me) {
            throw call.fail("申请不存在", "No such request");
        }
        if (!"1".equals(status) && !"2".equals(status)) {
            throw call.fail("状态错误", "Wrong status");
        }
        // Checking and setting the status in one locked step lets only one of two concurrent
        // answers through; the second fails as already handled.
        synchronized (state()) {
            if (!"0".equals(apply.get("status").getAsString())) {
                throw call.fail("申请已处理", "The request was handled already");
            }
            apply.addProperty("status", status);
        }
        if ("1".equals(status)) {
            int from = apply.get("from_user_id").getAsInt();
            // For a join request, the asker becomes a member if the group still exists. If the
            // group was dissolved, the request is only marked agreed.
            JsonObject group = groupById(apply.get("to_group_id").getAsInt());
            if (group != null) {
                addMembers(group, Collections.singletonList(state().userById(from)));
            } else if (apply.get("to_group_id").getAsInt() == 0) {
                befriend(me, from);
            }
        }
        // Only friend requests send the answer back, as push kind "100002"; the asker of a group
        // request is not told.
        if (apply.get("to_group_id").getAsInt() == 0) {
            // the asker hears of the answer, with the comment of a refusal
            JsonObject body = applyPush(call.user(), apply);
            // check_status is the answer as a number, 1 or 2, and comment is empty when none was
            // given.
            body.addProperty("check_status", Integer.parseInt(status));
            body.addProperty("comment", call.param("comment") == null ? "" : call.param("comment"));
            StandInServer.push(apply.get("from_user_id").getAsInt(), "100002", body);
        }
        return call.text("已处理", "Handled");
    }

    static Object appliesCount(StandInCall call) throws Exception {
        // Counts every waiting request to the caller, including join requests waiting for a group
        // owner.
        int me = call.userId();
        int count = 0;
        for (JsonObject apply : table("friend_applies").values()) {
            if (apply.get("to_user_id").getAsInt() == me && "0".equals(apply.get("status").getAsString())) {
                count++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", count);
        return answer;
    }

    /** The user's friends (PersonEntity), by id, paged. */
    static Object myFriends(StandInCall call) throws Exception {
        int me = call.userId();
        List<JsonObject> friends = new ArrayList<>();
        for (JsonObject relation : table("friends").values()) {
            // Only the caller's side decides. Rows set back to not a friend by deleteFriend stay
            // in the table and are skipped here.
            if (relation.get("user_id").getAsInt() == me && relation.get("is_friend").getAsBoolean()) {
                friends.add(person(state().userById(relation.get("friend_id").getAsInt())));
            }
        }
        // Sorting by numeric user id before paging keeps pages in the same order between calls.
        friends.sort(Comparator.comparingInt(p -> p.get("id").getAsInt()));
        JsonArray list = new JsonArray();
        page(friends, call).forEach(list::add);
        return list;
    }

    /** Phone numbers from the phone's contacts (without area code): those that are users. */
    static Object friendList(StandInCall call) throws Exception {
        int me = call.userId();
        JsonArray list = new JsonArray();
        for (String tel : call.require("tel").split(",")) {
            // Every number gets "0086" put in front, even one that already starts with it. Users
            // not found are left out, so is_register is always true.
            JsonObject user = state().userByTel("0086" + tel.trim());
            if (user == null) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("id", user.get("id").getAsString());
            bean.addProperty("tel", user.get("tel").getAsString());
            bean.addProperty("nickName", user.get("nick").getAsString());
            bean.addProperty("head_img", user.get("head_img").getAsString());
            bean.addProperty("is_register", true);
            // is_friend reflects only the caller's side of the relation.
            bean.addProperty("is_friend", isFriend(me, user.get("id").getAsInt()));
            list.add(bean);
        }
        return list;
    }

    /**
     * "Find more friends": the phone's contacts (numbers without area code) that are users and not
     * yet friends each become a waiting request to the user, who agrees in new friends. The answer
     * is how many were found.
     */
    static Object autoImportFriends(StandInCall call) throws Exception {
        int me = call.userId();
        int found = 0;
        for (String tel : call.require("friend_tel").split(",")) {
            String digits = tel.trim();
            // A number starting with "00" is taken as already having its area code; any other gets
            // "0086", so "123" is looked up as "0086123".
            JsonObject user = state().userByTel(digits.startsWith("00") ? digits : "0086" + digits);
            // The caller himself, unknown numbers and users the caller already counts as friends
            // are skipped.
            if (user == null || user.get("id").getAsInt() == me || isFriend(me, user.get("id").getAsInt())) {
                continue;
            }
            // The request runs from the contact to the caller, so it shows among the caller's own
            // new friends. Calling again replaces the waiting requests with new ids and counts
            // them again.
            newApply(user.get("id").getAsInt(), me, "", 0, 0);
            found++;
        }
        // The count is answered as a string.
        return String.valueOf(found);
    }

    static Object inviteSms(StandInCall call) throws Exception {
        JsonObject me = call.user();
        JsonObject seed = state().data("chat").getAsJsonObject();
        JsonObject answer = new JsonObject();
        // The seed must be an object with "invite_sms" here, since getAsJsonObject throws
        // otherwise. Its %s is filled with the caller's nickname.
        answer.addProperty("content", String.format(seed.get("invite_sms").getAsString(), me.get("nick").getAsString()));
        return answer;
    }

    private static JsonObject friendRelationOf(StandInCall call) throws Exception {
        int me = call.userId();
        // A missing friend_id reads as 0, which fails the friend check.
        int friendId = call.intParam("friend_id", 0);
        if (!isFriend(me, friendId)) {
            throw call.fail("对方不是你的好友", "Not your friend");
        }
        // The stored row is returned, so remark and remind change it in place.
        return relation(me, friendId);
    }

    static Object remark(StandInCall call) throws Exception {
        String remark = call.param("friend_remark");
        // A missing remark clears it to an empty string.
        friendRelationOf(call).addProperty("remark", remark == null ? "" : remark.trim());
        return call.text("修改成功", "Saved");
    }

    static Object remind(StandInCall call) throws Exception {
        String remind = call.require("remind");
        // Any value other than "1" turns reminders off.
        friendRelationOf(call).addProperty("remind", "1".equals(remind) ? 1 : 0);
        return call.text("修改成功", "Saved");
    }

    /** Ends the friendship on both sides. */
    static Object deleteFriend(StandInCall call) throws Exception {
        int me = call.userId();
        // Here the friend is named by phone, not by id as in remark and remind.
        int friendId = userByTel(call, call.require("friend_tel")).get("id").getAsInt();
        if (!isFriend(me, friendId)) {
            throw call.fail("对方不是你的好友", "Not your friend");
        }
        // The rows stay, with their remark and remind, so befriending the same user again keeps
        // them.
        relation(me, friendId).addProperty("is_friend", false);
        relation(friendId, me).addProperty("is_friend", false);
        return 1;
    }

    /**
     * The movements between the user and a friend in the shared log (red envelopes, transfers: any
     * entry naming the friend as counterparty), newest first, as WalletLogsItemBean: type 1 in, 2 out.
     */
    static Object friendRecords(StandInCall call) throws Exception {
        String me = String.valueOf(call.userId());
        String friend = call.require("friend_id");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject entry : state().logs()) {
            // Only the caller's entries that name this friend match. Opening an envelope is logged
            // with the sender as counterparty, but sending and refund entries carry none. So an
            // envelope shows in the receiver's records of the sender, never in the sender's
            // records of the receiver.
            if (me.equals(text(entry, "user_id")) && friend.equals(text(entry, "counterparty_id"))) {
                BigDecimal amount = new BigDecimal(text(entry, "amount"));
                // The label falls back from action_name to memo to the entry's type.
                String action = !text(entry, "action_name").isEmpty() ? text(entry, "action_name")
                        : !text(entry, "memo").isEmpty() ? text(entry, "memo") : text(entry, "type");
                JsonObject bean = new JsonObject();
                // The sign gives the direction and the amount is shown without it: "-5.00" gives
                // type 2 and "5.00".
                bean.addProperty("type", amount.signum() < 0 ? 2 : 1);
                bean.addProperty("action_name", action);
                bean.addProperty("asset_code", text(entry, "asset_code"));
                bean.addProperty("amount", amount.abs().toPlainString());
                // Entry times are in seconds, while dateTime takes milliseconds.
                bean.addProperty("created", StandInState.dateTime(entry.get("time").getAsLong() * 1000));
                // Putting each match in front reverses the log's order, which gives newest first
                // when logs() lists the oldest first.
                records.add(0, bean);
            }
        }
        JsonArray list = new JsonArray();
        page(records, call).forEach(list::add);
        return list;
    }

    private static String text(JsonObject entry, String field) {
        JsonElement value = entry.get(field);
        // A missing field or a JSON null reads as "".
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static <T> List<T> page(List<T> all, StandInCall call) {
        // Page defaults to 1 and limit to 20; a limit of 0 or less becomes 1.
        return StandInState.page(all, call.intParam("page", 1), Math.max(1, call.intParam("limit", 20)));
    }

    // ---- groups ----

    private static JsonObject group(StandInCall call) throws Exception {
        // Groups are looked up by their code string, the key of the table.
        JsonObject group = table("groups").get(call.require("group_code"));
        if (group == null) {
            throw call.fail("群不存在", "No such group");
        }
        return group;
    }

    private static JsonObject groupById(int id) {
        // A linear scan by numeric id. It gives null for 0 or for any id not present.
        for (JsonObject group : table("groups").values()) {
            if (group.get("id").getAsInt() == id) {
                return group;
            }
        }
        return null;
    }

    private static List<JsonObject> members(JsonObject group) {
        List<JsonObject> members = new ArrayList<>();
        // The "#" closes the prefix, so only keys of exactly this code match, never a longer code
        // that begins with it.
        String prefix = group.get("group_code").getAsString() + "#";
        for (Map.Entry<String, JsonObject> entry : table("group_members").entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                members.add(entry.getValue());
            }
        }
        // Sorted by the join stamp; this order also becomes the IM member list.
        members.sort(Comparator.comparingLong(m -> m.get("time").getAsLong()));
        return members;
    }

    private static boolean isMember(JsonObject group, String tel) {
        return table("group_members").containsKey(group.get("group_code").getAsString() + "#" + tel);
    }

    /** The group as the app's GroupEntity reads it, with its member count. */
    private static JsonObject groupEntity(JsonObject group) {
        // A copy, so the added count stays out of the stored group. The owner id and members_only
        // go out as stored.
        JsonObject entity = group.deepCopy();
        entity.addProperty("affiliations_count", members(group).size());
        return entity;
    }

    private static void addMembers(JsonObject group, List<JsonObject> users) {
        String code = group.get("group_code").getAsString();
        // A user already in the group is skipped, and so is a second copy of one in users, so
        // existing nickname and remind settings stay.
        for (JsonObject user : users) {
            String tel = user.get("tel").getAsString();
            if (!isMember(group, tel)) {
                JsonObject member = new JsonObject();
                member.addProperty("group_code", code);
                member.addProperty("tel", tel);
                member.addProperty("user_id", user.get("id").getAsInt());
                member.addProperty("group_nick", "");
                member.addProperty("remind", 1);
                member.addProperty("time", System.nanoTime());
                table("group_members").put(code + "#" + tel, member);
            }
        }
        // IMCloud is told the full list even when no one was added.
        syncIm(group);
    }

    /** Hands the members on to the IM cloud, whose group this is. */
    private static void syncIm(JsonObject group) {
        List<String> tels = new ArrayList<>();
        for (JsonObject member : members(group)) {
            tels.add(member.get("tel").getAsString());
        }
        // The whole member list, in join order, replaces the IM group's members.
        IMCloud.setGroupMembers(group.get("group_code").getAsString(), tels);
    }

    private static List<JsonObject> usersByTels(StandInCall call, String tels) throws Exception {
        List<JsonObject> users = new ArrayList<>();
        for (String tel : tels.split(",")) {
            // Empty entries, such as one after a trailing comma, are skipped. One unknown phone
            // fails the whole call before anything changes.
            if (!tel.trim().isEmpty()) {
                users.add(userByTel(call, tel));
            }
        }
        return users;
    }

    /** member_tel: the members' phones, the creator's among them. */
    static Object addGroup(StandInCall call) throws Exception {
        JsonObject me = call.user();
        String name = call.require("group_name").trim();
        List<JsonObject> users = usersByTels(call, call.require("member_tel"));
        // The creator is put first when he is not among the given phones.
        if (users.stream().noneMatch(u -> u.get("id").getAsInt() == me.get("id").getAsInt())) {
            users.add(0, me);
        }
        // The minimum counts the creator: "a,b" plus the creator passes, while a single other
        // phone fails.
        if (users.size() < 3) {
            throw call.fail("群成员不足", "Too few members");
        }
        String desc = call.param("group_desc");
        JsonObject group = newGroup(name, desc == null ? "" : desc, me.get("id").getAsInt());
        addMembers(group, users);
        return groupEntity(group);
    }

    private static JsonObject newGroup(String name, String desc, int owner) {
        JsonObject group = new JsonObject();
        synchronized (state()) {
            // after the highest id (a dissolved group leaves a gap)
            int id = table("groups").values().stream().mapToInt(g -> g.get("id").getAsInt()).max().orElse(0) + 1;
            group.addProperty("id", id);
            group.addProperty("group_code", String.valueOf(GROUP_CODE_BASE + id));
            group.addProperty("group_name", name);
            group.addProperty("group_desc", desc);
            group.addProperty("user_id", owner);
            // A new group starts open to additions by any member.
            group.addProperty("members_only", 0);
            table("groups").put(group.get("group_code").getAsString(), group);
        }
        return group;
    }

    static Object userGroups(StandInCall call) throws Exception {
        String tel = call.user().get("tel").getAsString();
        List<JsonObject> groups = new ArrayList<>(table("groups").values());
        // Groups go out in id order, and only those the caller is a member of.
        groups.sort(Comparator.comparingInt(g -> g.get("id").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject group : groups) {
            if (isMember(group, tel)) {
                list.add(groupEntity(group));
            }
        }
        return list;
    }

    static Object groupDetail(StandInCall call) throws Exception {
        String tel = call.user().get("tel").getAsString();
        JsonObject group = group(call);
        JsonObject detail = new JsonObject();
        detail.add("group_code", group.get("group_code"));
        detail.add("groupData", groupEntity(group));
        // Any caller can read any group's detail; inGroup tells whether the caller is a member.
        detail.addProperty("inGroup", isMember(group, tel));
        return detail;
    }

    static Object groupMembers(StandInCall call) throws Exception {
        call.user();
        JsonArray list = new JsonArray();
        // Members are paged in join order.
        for (JsonObject member : page(members(group(call)), call)) {
            JsonObject bean = new JsonObject();
            bean.add("tel", member.get("tel"));
            bean.add("group_nick", member.get("group_nick"));
            bean.add("person", person(state().userById(member.get("user_id").getAsInt())));
            list.add(bean);
        }
        return list;
    }

    private static JsonObject ownGroup(StandInCall call) throws Exception {
        JsonObject group = group(call);
        // The owner is the group's user_id, set when the group is made.
        if (group.get("user_id").getAsInt() != call.userId()) {
            throw call.fail("只有群主可以操作", "Only the group owner can do this");
        }
        return group;
    }

    static Object updateGroup(StandInCall call) throws Exception {
        JsonObject group = ownGroup(call);
        String name = call.require("group_name").trim();
        String desc = call.param("group_desc");
        // Only the table changes; IMCloud is not called. An absent description clears it.
        group.addProperty("group_name", name);
        group.addProperty("group_desc", desc == null ? "" : desc);
        return call.text("修改成功", "Saved");
    }

    /** The caller's own settings in a group: group nickname or remind (JSON body). */
    static Object updateGroupUser(StandInCall call) throws Exception {
        String tel = call.user().get("tel").getAsString();
        // The group is found by numeric group_id, not by code. A missing id reads as 0 and fails
        // as not in the group.
        JsonObject group = groupById(call.intParam("group_id", 0));
        JsonObject member = group == null ? null : table("group_members").get(group.get("group_code").getAsString() + "#" + tel);
        if (member == null) {
            throw call.fail("你不在该群", "You are not in this group");
        }
        // A given nickname is the only change made. Otherwise remind is set, to 1 when it is
        // missing too.
        if (call.param("group_nick") != null) {
            member.addProperty("group_nick", call.param("group_nick").trim());
        } else {
            member.addProperty("remind", call.intParam("remind", 1));
        }
        return call.text("修改成功", "Saved");
    }

    /** limit_type members_only: 1, only the owner adds members (others' additions wait for the owner). */
    static Object updateGroupStatus(StandInCall call) throws Exception {
        JsonObject group = ownGroup(call);
        if (!"members_only".equals(call.require("limit_type"))) {
            throw call.fail("不支持的设置", "Unknown setting");
        }
        // Any status other than "1" opens the group again.
        group.addProperty("members_only", "1".equals(call.require("status")) ? 1 : 0);
        return call.text("设置成功", "Saved");
    }

    /**
     * group_member: phones to add (the caller's own to join). A member adds them at once, unless
     * the group is invite-only and the caller is not its owner: then each waits for the owner as a
     * request; one who is not a member may only ask to join himself, which the owner of an
     * invite-only group must agree to.
     */
    static Object addMember(StandInCall call) throws Exception {
        JsonObject me = call.user();
        JsonObject group = group(call);
        List<JsonObject> users = usersByTels(call, call.require("group_member"));
        boolean owner = group.get("user_id").getAsInt() == me.get("id").getAsInt();
        boolean member = isMember(group, me.get("tel").getAsString());
        // Self means the list is the caller alone. A member who lists himself among others goes
        // ahead, and addMembers skips those already in.
        boolean self = users.size() == 1 && users.get(0).get("id").getAsInt() == me.get("id").getAsInt();
        if (!member && !self) {
            throw call.fail("你不在该群", "You are not in this group");
        }
        if (member && self) {
            throw call.fail("你已在群中", "You are in this group already");
        }
        // The owner's additions, and any addition to an open group, go straight in. In an
        // invite-only group, each user's request goes to the owner, with the caller as inviter
        // unless the caller is joining himself (then 0); the owner answers it in dealApply.
        if (!owner && group.get("members_only").getAsInt() == 1) {
            int groupOwner = group.get("user_id").getAsInt();
            for (JsonObject user : users) {
                newApply(user.get("id").getAsInt(), groupOwner, "", group.get("id").getAsInt(), self ? 0 : me.get("id").getAsInt());
            }
            return call.text("已发送入群申请，等待群主同意", "Request sent; the group owner must agree");
        }
        addMembers(group, users);
        // no data: the app reads an empty answer as done (a text is a message for the user)
        return null;
    }

    /** The owner removes members; a member (not the owner) removes himself. */
    static Object deleteMember(StandInCall call) throws Exception {
        JsonObject me = call.user();
        JsonObject group = group(call);
        String code = group.get("group_code").getAsString();
        boolean owner = group.get("user_id").getAsInt() == me.get("id").getAsInt();
        List<JsonObject> users = usersByTels(call, call.require("group_member"));
        // Every entry is checked before any is removed, so one bad phone leaves the group
        // unchanged.
        for (JsonObject user : users) {
            boolean self = user.get("id").getAsInt() == me.get("id").getAsInt();
            // The owner cannot remove himself; deleteGroup is his only way out.
            if (self && owner) {
                throw call.fail("forbidden operation on group owner", "forbidden operation on group owner");
            }
            if (!self && !owner) {
                throw call.fail("只有群主可以移除成员", "Only the group owner can remove members");
            }
            if (!isMember(group, user.get("tel").getAsString())) {
                throw call.fail("该用户不在群中", "Not a member of this group");
            }
        }
        for (JsonObject user : users) {
            table("group_members").remove(code + "#" + user.get("tel").getAsString());
        }
        // The IM group's members are then replaced with those left.
        syncIm(group);
        return call.text("已移除", "Removed");
    }

    static Object deleteGroup(StandInCall call) throws Exception {
        JsonObject group = ownGroup(call);
        String code = group.get("group_code").getAsString();
        // Members, the group and the IM group are removed. Waiting join requests stay; agreeing to
        // one later marks it agreed without adding anyone.
        table("group_members").keySet().removeIf(key -> key.startsWith(code + "#"));
        table("groups").remove(code);
        IMCloud.removeGroup(code);
        return call.text("群已解散", "Group dissolved");
    }

    // ---- red envelopes ----

    /**
     * JSON body (RedEnvelopeBean): type 1 fixed (amount each, num shares), 2 lucky (amount in all,
     * split at random); the seed of the user's wallet proves the pay password. The whole amount and
     * the network fee leave the sender's wallet at once; what is not opened in time goes back.
     */
    static Object createRedPacket(StandInCall call) throws Exception {
        int me = call.userId();
        int type = call.intParam("type", 0);
        int num = call.intParam("num", 0);
        String asset = call.require("asset_code");
        BigDecimal amount = new BigDecimal(call.require("amount"));
        // Only types 1 and 2, a positive share count and a positive amount get through.
        if (type != 1 && type != 2 || num <= 0 || amount.signum() <= 0) {
            throw call.fail("红包参数错误", "Wrong red envelope");
        }
        if (!state().checkSeed(me, call.require("seed"))) {
            throw call.fail("钱包密钥错误", "Wrong wallet key");
        }
        // The smallest share follows the amount's decimals, but is never coarser than cents: "1.5"
        // gives scale 2 and unit 0.01, "0.001" gives scale 3 and unit 0.001, and "100" gives 2.
        int scale = Math.max(2, amount.stripTrailingZeros().scale());
        BigDecimal unit = BigDecimal.ONE.movePointLeft(scale);
        // Fixed envelopes multiply: 0.5 each in 4 shares takes 2.0 in all.
        BigDecimal total = type == 1 ? amount.multiply(BigDecimal.valueOf(num)) : amount;
        // Every share needs at least one unit: a lucky 0.03 in 4 shares fails, because 0.03 is
        // below 0.04.
        if (total.compareTo(unit.multiply(BigDecimal.valueOf(num))) < 0) {
            throw call.fail("单个红包金额不能少于0.01", "Each share must be at least 0.01");
        }
        // the network's fee, in the native asset (the wallet's settings), beside the amount
        JsonObject settings = state().data("wallet").getAsJsonObject().getAsJsonObject("settings");
        String nativeAsset = settings.get("native_asset").getAsString();
        BigDecimal fee = settings.get("transaction_fee").getAsBigDecimal();
        synchronized (state()) {
            // When the asset is the native one, total 2 and fee 0.1 need 2.1 of it; otherwise the
            // asset needs 2 and the native balance 0.1. The check and both deductions share one
            // lock, so two concurrent sends cannot spend the same balance.
            if (state().balance(me, "wallet", asset).compareTo(nativeAsset.equals(asset) ? total.add(fee) : total) < 0
                    || state().balance(me, "wallet", nativeAsset).compareTo(fee) < 0) {
                throw call.fail("余额不足", "Insufficient balance");
            }
            state().change(me, "wallet", asset, total.negate());
            state().change(me, "wallet", nativeAsset, fee.negate());
        }
        JsonArray shares = new JsonArray();
        BigDecimal rest = total;
        for (int i = 0; i < num; i++) {
            BigDecimal share;
            if (type == 1) {
                share = amount;
            } else if (i == num - 1) {
                share = rest;
            } else {
                // at most twice the mean of what is left, leaving a unit for each share after it
                BigDecimal room = rest.subtract(unit.multiply(BigDecimal.valueOf(num - i - 1)));
                BigDecimal max = rest.multiply(BigDecimal.valueOf(2)).divide(BigDecimal.valueOf(num - i), scale, RoundingMode.DOWN).min(room);
                // The spread above the one guaranteed unit, counted in whole units: max 0.66 gives
                // 65.
                long units = max.subtract(unit).movePointRight(scale).longValue();
                // Scaling nextDouble by units + 1 and cutting it to a whole number gives 0 to
                // units, so the share is 1 to units + 1 units; a spread of 0 or less gives exactly
                // one unit.
                share = unit.add(BigDecimal.valueOf(units <= 0 ? 0 : (long) (RANDOM.nextDouble() * (units + 1))).movePointLeft(scale));
            }
            rest = rest.subtract(share);
            // Shares are kept as strings at the envelope's scale, in the order they will be handed
            // out.
            shares.add(share.setScale(scale, RoundingMode.DOWN).toPlainString());
        }
        JsonObject packet = new JsonObject();
        synchronized (state()) {
            // Nothing here removes envelopes, so size + 1 numbers them 1, 2, 3 in creation order
            // under the lock.
            int id = table("red_packets").size() + 1;
            packet.addProperty("id", id);
            packet.addProperty("user_id", me);
            packet.addProperty("type", type);
            packet.addProperty("num", num);
            packet.addProperty("total", total.toPlainString());
            packet.addProperty("asset_code", asset);
            String remark = call.param("remark");
            packet.addProperty("remark", remark == null ? "" : remark);
            packet.addProperty("created", now());
            packet.addProperty("time", System.currentTimeMillis());
            packet.addProperty("expired", false);
            packet.add("shares", shares);
            packet.add("logs", new JsonArray());
            table("red_packets").put(String.valueOf(id), packet);
        }
        // Both entries carry no counterparty, so they never appear in friendRecords.
        log(me, 0, asset, total.negate(), call.text("发红包", "Red envelope sent"));
        log(me, 0, nativeAsset, fee.negate(), call.text("红包手续费", "Red envelope fee"));
        return packet.get("id").getAsInt();
    }

    private static void log(int userId, int counterparty, String asset, BigDecimal amount, String action) {
        JsonObject entry = StandInState.entry(userId, "wallet", asset, amount, "red_packet");
        entry.addProperty("action_name", action);
        // With 0 no counterparty_id is written, and friendRecords reads its absence as "".
        if (counterparty != 0) {
            entry.addProperty("counterparty_id", String.valueOf(counterparty));
        }
        state().log(entry);
    }

    private static JsonObject packet(StandInCall call, String param) throws Exception {
        JsonObject packet = table("red_packets").get(call.require(param));
        if (packet == null) {
            throw call.fail("红包不存在", "No such red envelope");
        }
        // Expiry has no timer: it is settled here, and in sentRedPackets, whenever an envelope is
        // read.
        expireIfDue(packet);
        return packet;
    }

    /** After its hours (data "chat.red_packet_hours") what no one opened goes back to the sender. */
    private static void expireIfDue(JsonObject packet) {
        // The hours are read from the seed each time: with 24 hours the envelope is due after
        // 86,400,000 ms.
        long hours = state().data("chat").getAsJsonObject().get("red_packet_hours").getAsLong();
        synchronized (state()) {
            if (packet.get("expired").getAsBoolean() || restNum(packet) == 0
                    || System.currentTimeMillis() - packet.get("time").getAsLong() < hours * 3600000L) {
                return;
            }
            packet.addProperty("expired", true);
            BigDecimal rest = BigDecimal.ZERO;
            JsonArray shares = packet.getAsJsonArray("shares");
            // Shares are handed out by position, so the unopened ones are those from the count of
            // openings to the end.
            for (int i = packet.getAsJsonArray("logs").size(); i < shares.size(); i++) {
                rest = rest.add(shares.get(i).getAsBigDecimal());
            }
            int sender = packet.get("user_id").getAsInt();
            state().change(sender, "wallet", packet.get("asset_code").getAsString(), rest);
            // Only the unopened shares go back; the fee stays spent. The label is fixed, since no
            // call is at hand here.
            log(sender, 0, packet.get("asset_code").getAsString(), rest, "红包退回");
        }
    }

    private static int restNum(JsonObject packet) {
        return packet.get("num").getAsInt() - packet.getAsJsonArray("logs").size();
    }

    /** The next share goes to the caller, once each; the envelope must be open and have shares left. */
    static Object openRedPacket(StandInCall call) throws Exception {
        JsonObject me = call.user();
        int userId = me.get("id").getAsInt();
        JsonObject packet = packet(call, "red_packet_id");
        BigDecimal share;
        synchronized (state()) {
            // All three checks and the payout happen under one lock, so two callers cannot take
            // the same share or one caller take two.
            if (packet.get("expired").getAsBoolean()) {
                throw call.fail("红包已过期", "The red envelope has expired");
            }
            for (JsonElement log : packet.getAsJsonArray("logs")) {
                if (log.getAsJsonObject().get("user_id").getAsInt() == userId) {
                    throw call.fail("你已领取过该红包", "You opened it already");
                }
            }
            if (restNum(packet) == 0) {
                throw call.fail("红包已被领完", "No shares left");
            }
            JsonArray logs = packet.getAsJsonArray("logs");
            // The next share is the one at the position equal to the number of openings so far.
            share = packet.getAsJsonArray("shares").get(logs.size()).getAsBigDecimal();
            JsonObject log = new JsonObject();
            log.addProperty("user_id", userId);
            log.addProperty("amount", share.toPlainString());
            log.addProperty("created", now());
            logs.add(log);
            state().change(userId, "wallet", packet.get("asset_code").getAsString(), share);
        }
        int sender = packet.get("user_id").getAsInt();
        // The receiver's entry names the sender as counterparty, so it shows in the receiver's
        // friendRecords as income.
        log(userId, sender, packet.get("asset_code").getAsString(), share, call.text("领红包", "Red envelope received"));
        JsonObject answer = new JsonObject();
        answer.addProperty("amount", share.toPlainString());
        return answer;
    }

    /** RedEnvelopeInfo: status 0 shares left, 1 all opened, 2 expired; who opened what (the luckiest once all are opened). */
    static Object redPacketInfo(StandInCall call) throws Exception {
        call.user();
        JsonObject packet = packet(call, "id");
        JsonObject sender = state().userById(packet.get("user_id").getAsInt());
        JsonObject info = new JsonObject();
        info.add("type", packet.get("type"));
        // Expired wins over fully opened: an envelope that expired with shares left reports 2.
        info.addProperty("status", packet.get("expired").getAsBoolean() ? 2 : restNum(packet) == 0 ? 1 : 0);
        info.add("num", packet.get("num"));
        info.addProperty("rest_num", restNum(packet));
        info.add("total", packet.get("total"));
        info.add("asset_code", packet.get("asset_code"));
        info.add("remark", packet.get("remark"));
        info.add("user_nick", sender.get("nick"));
        info.add("user_head_img", sender.get("head_img"));
        JsonArray logs = new JsonArray();
        BigDecimal best = null;
        for (JsonElement element : packet.getAsJsonArray("logs")) {
            BigDecimal amount = element.getAsJsonObject().get("amount").getAsBigDecimal();
            // Finds the largest amount opened; it stays null only when no one has opened the
            // envelope.
            best = best == null || amount.compareTo(best) > 0 ? amount : best;
        }
        // Luck is marked only for lucky envelopes, and only once every share is opened; that also
        // means best is not null.
        boolean allOpened = restNum(packet) == 0 && packet.get("type").getAsInt() == 2;
        boolean bestGiven = false;
        for (JsonElement element : packet.getAsJsonArray("logs")) {
            JsonObject log = element.getAsJsonObject();
            JsonObject user = state().userById(log.get("user_id").getAsInt());
            JsonObject bean = new JsonObject();
            bean.add("user_id", log.get("user_id"));
            bean.add("user_nick", user.get("nick"));
            bean.add("user_head_img", user.get("head_img"));
            bean.add("amount", log.get("amount"));
            bean.add("created", log.get("created"));
            // Among equal best amounts, only the earliest opening is marked luckiest.
            boolean luckiest = allOpened && !bestGiven && log.get("amount").getAsBigDecimal().compareTo(best) == 0;
            bestGiven |= luckiest;
            bean.addProperty("luckiest", luckiest);
            logs.add(bean);
        }
        info.add("logs", logs);
        return info;
    }

    private static boolean inYear(String created, int year) {
        // A year of 0 or less matches every date.
        return year <= 0 || created.startsWith(year + "-");
    }

    /** ResRedEnvelopeBody: total (how many in the year) and one page of items, newest first. */
    private static JsonObject body(List<JsonObject> items, StandInCall call) {
        JsonObject body = new JsonObject();
        // total counts every item of the year, before paging.
        body.addProperty("total", items.size());
        JsonArray list = new JsonArray();
        page(items, call).forEach(list::add);
        body.add("items", list);
        return body;
    }

    static Object receivedRedPackets(StandInCall call) throws Exception {
        int me = call.userId();
        // Without a year, the current calendar year is used.
        int year = call.intParam("year", Calendar.getInstance().get(Calendar.YEAR));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject packet : table("red_packets").values()) {
            for (JsonElement element : packet.getAsJsonArray("logs")) {
                JsonObject log = element.getAsJsonObject();
                if (log.get("user_id").getAsInt() == me && inYear(log.get("created").getAsString(), year)) {
                    JsonObject item = new JsonObject();
                    item.add("red_packet_id", packet.get("id"));
                    item.add("user_nick", state().userById(packet.get("user_id").getAsInt()).get("nick"));
                    item.add("amount", log.get("amount"));
                    item.add("asset_code", packet.get("asset_code"));
                    item.add("created", log.get("created"));
                    items.add(item);
                }
            }
        }
        // reversed() turns the whole chain around, giving the newest time first and, within the
        // same time text, the higher envelope id first.
        items.sort(Comparator.comparing((JsonObject i) -> i.get("created").getAsString()).thenComparingInt(i -> i.get("red_packet_id").getAsInt()).reversed());
        return body(items, call);
    }

    static Object sentRedPackets(StandInCall call) throws Exception {
        int me = call.userId();
        int year = call.intParam("year", Calendar.getInstance().get(Calendar.YEAR));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject packet : table("red_packets").values()) {
            if (packet.get("user_id").getAsInt() == me && inYear(packet.get("created").getAsString(), year)) {
                // Expiry is settled first, so rest_num and status are current.
                expireIfDue(packet);
                JsonObject item = new JsonObject();
                item.add("id", packet.get("id"));
                item.add("type", packet.get("type"));
                item.add("num", packet.get("num"));
                item.addProperty("rest_num", restNum(packet));
                item.add("amount", packet.get("total"));
                item.add("asset_code", packet.get("asset_code"));
                item.addProperty("status", packet.get("expired").getAsBoolean() ? 2 : restNum(packet) == 0 ? 1 : 0);
                item.add("created", packet.get("created"));
                items.add(item);
            }
        }
        // Ids follow creation order, so highest first means newest first.
        items.sort(Comparator.comparingInt((JsonObject i) -> i.get("id").getAsInt()).reversed());
        return body(items, call);
    }
}
