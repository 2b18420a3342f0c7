/*
 * Stand-in for the EaseUI kit's EaseAtMessageHelper: the group members the user is @-mentioning in
 * the message being typed, and the groups whose received messages mention the user (attribute
 * em_at_list: "ALL" or a JSON array of user names).
 */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();
    private static final String[] AT_ALL = {"@all", "@所有人"};

    private final List<String> toAtUserList = new ArrayList<>();
    private final Set<String> atMeGroupList = new HashSet<>();

    public static EaseAtMessageHelper get() {
        return instance;
    }

    public synchronized void addAtUser(String username) {
        if (!toAtUserList.contains(username)) toAtUserList.add(username);
    }

    public synchronized void cleanToAtUserList() {
        toAtUserList.clear();
    }

    /** Whether the text still mentions one of the added users, by user name or by nickname. */
    public boolean containsAtUsername(String content) {
        return !getAtMessageUsernames(content).isEmpty();
    }

    public boolean containsAtAll(String content) {
        for (String at : AT_ALL) {
            if (content.contains(at)) return true;
        }
        return false;
    }

    public synchronized List<String> getAtMessageUsernames(String content) {
        List<String> usernames = new ArrayList<>();
        for (String username : toAtUserList) {
            if (content.contains("@" + username) || content.contains("@" + EaseUserUtils.getUserNick(username))) {
                usernames.add(username);
            }
        }
        return usernames;
    }

    public JSONArray atListToJsonArray(List<String> atList) {
        return new JSONArray(atList);
    }

    public synchronized void parseMessages(List<EMMessage> messages) {
        String me = EMClient.getInstance().getCurrentUser();
        for (EMMessage message : messages) {
            if (message.getChatType() != EMMessage.ChatType.GroupChat) continue;
            String atList = message.getStringAttribute("em_at_list", "");
            if ("ALL".equals(atList) || (me != null && atList.contains("\"" + me + "\""))) {
                atMeGroupList.add(message.getTo());
            }
        }
    }

    public synchronized boolean hasAtMeMsg(String groupId) {
        return atMeGroupList.contains(groupId);
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroupList.remove(groupId);
    }
}
