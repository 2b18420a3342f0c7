/*
 * Reads and writes rows of the friend table, one row per (user_id, friend_id) pair. Every write is
 * an insert with CONFLICT_REPLACE, which deletes any row with the same pair and inserts the new
 * one, so a save overwrites every column. The list methods wrap their per-item saves in one
 * transaction on the shared database, so an exception midway rolls back the rows already written.
 */
package com.talleza.databaselibrary.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talleza.databaselibrary.DatabaseHelper;
import com.talleza.databaselibrary.entity.FriendEntity;
import com.talleza.databaselibrary.entity.PersonEntity;

import java.util.List;

/**
 * 好友关系表，主键 (user_id, friend_id)
 */
public class FriendDao {

    public static void saveFriend(FriendEntity friend) {
        ContentValues values = new ContentValues();
        values.put("user_id", friend.getUser_id());
        values.put("friend_id", friend.getFriend_id());
        values.put("remark", friend.getRemark());
        // Stored as 1 or 0; getFriend maps only 1 back to true.
        values.put("is_friend", friend.getIs_friend() ? 1 : 0);
        values.put("remind", friend.getRemind());
        DatabaseHelper.getDatabase().insertWithOnConflict(DatabaseHelper.TABLE_FRIEND, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void saveList(List<FriendEntity> friends) {
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        db.beginTransaction();
        try {
            for (FriendEntity friend : friends) {
                saveFriend(friend);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 把好友列表里的人记为 userId 的好友；已有的记录保留备注与提醒设置
     */
    public static void saveFriends(String userId, List<PersonEntity> persons) {
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        db.beginTransaction();
        try {
            for (PersonEntity person : persons) {
                // Reading the existing row first keeps its remark and remind; otherwise
                // saveFriend's replace would write a null remark and the default remind of 1.
                FriendEntity friend = getFriend(userId, person.getId());
                if (friend == null) {
                    // A new pair starts with no remark and remind 1, meaning messages are
                    // reminded.
                    friend = new FriendEntity();
                    friend.setUser_id(userId);
                    friend.setFriend_id(person.getId());
                }
                friend.setIs_friend(true);
                saveFriend(friend);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 没有记录时返回 null
     */
    public static FriendEntity getFriend(String userId, String friendId) {
        Cursor cursor = DatabaseHelper.getDatabase().query(DatabaseHelper.TABLE_FRIEND, null,
                "user_id = ? AND friend_id = ?", new String[]{String.valueOf(userId), String.valueOf(friendId)},
                null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            FriendEntity friend = new FriendEntity();
            friend.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
            friend.setFriend_id(cursor.getString(cursor.getColumnIndex("friend_id")));
            friend.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
            friend.setIs_friend(cursor.getInt(cursor.getColumnIndex("is_friend")) == 1);
            friend.setRemind(cursor.getInt(cursor.getColumnIndex("remind")));
            return friend;
        } finally {
            // Closed in finally, so the cursor is released on both the found and the not-found
            // paths.
            cursor.close();
        }
    }

    public static void deleteFriend(String userId, String friendId) {
        DatabaseHelper.getDatabase().delete(DatabaseHelper.TABLE_FRIEND, "user_id = ? AND friend_id = ?",
                new String[]{String.valueOf(userId), String.valueOf(friendId)});
    }
}
