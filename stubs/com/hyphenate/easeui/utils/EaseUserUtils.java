/*
 * Stand-in for the forked EaseUI kit's EaseUserUtils: shows a user's avatar and name from the app's
 * local person records (the user name is the phone number). The name is the friend remark when
 * one is set, else the nickname, else the user name.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.talleza.databaselibrary.dao.FriendDao;
import com.talleza.databaselibrary.dao.PersonDao;
import com.talleza.databaselibrary.entity.FriendEntity;
import com.talleza.databaselibrary.entity.PersonEntity;

public class EaseUserUtils {
    /**
     * The fixed service accounts the app names: ChatActivity's special conversations, the Mine page's
     * service chats and ProfileActivity's helper accounts.
     */
    private static final String[] OFFICE_ACCOUNTS = {"008613500000001", "008613500000002", "008610000000001",
            "008610000000002", "008610000000003", "008613551111111", "008613552222222", "008613553333333"};

    public static boolean isOfficeAccount(String username) {
        for (String account : OFFICE_ACCOUNTS) {
            if (account.equals(username)) return true;
        }
        return false;
    }

    public static String getUserNick(String username) {
        PersonEntity person = username != null ? PersonDao.queryPerson(username) : null;
        if (person == null) return username;
        String userId = EaseUI.getInstance().getCurrUserId();
        FriendEntity friend = userId != null ? FriendDao.getFriend(userId, person.getId()) : null;
        if (friend != null && !TextUtils.isEmpty(friend.getRemark())) return friend.getRemark();
        return TextUtils.isEmpty(person.getNick()) ? username : person.getNick();
    }

    public static void setUserNick(String username, TextView textView) {
        if (textView != null) textView.setText(getUserNick(username));
    }

    /** The group nickname when there is one, else the user's name. */
    public static void setGroupUserNick(String groupNick, String username, TextView textView) {
        if (textView == null) return;
        textView.setText(TextUtils.isEmpty(groupNick) ? getUserNick(username) : groupNick);
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        PersonEntity person = username != null ? PersonDao.queryPerson(username) : null;
        setAvatarUrl(context, person != null ? person.getHead_img() : null, imageView);
    }

    public static void setAvatarUrl(Context context, String url, ImageView imageView) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.ease_default_avatar);
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.ease_default_avatar).error(R.drawable.ease_default_avatar))
                .into(imageView);
    }
}
