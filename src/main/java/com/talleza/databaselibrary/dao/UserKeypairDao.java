/*
 * Keeps one key record per user in user_keypair, holding the keypair, the mnemonic and two address
 * strings. save replaces the row for the same user_id. getByUserId maps that row back to a
 * UserKeypairInfo or returns null. deleteByUserId removes the row and reports whether anything was
 * removed.
 */
package com.talleza.databaselibrary.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talleza.databaselibrary.DatabaseHelper;
import com.talleza.databaselibrary.entity.UserKeypairInfo;

/**
 * 钱包密钥表，按用户 id 存一条（钱包 id 即用户 id）
 */
public class UserKeypairDao {

    public static void save(UserKeypairInfo info) {
        ContentValues values = new ContentValues();
        values.put("user_id", info.getUser_id());
        values.put("keypair", info.getKeypair());
        values.put("mnemonic", info.getMnemonic());
        values.put("wallet_address", info.getWalletAddress());
        values.put("market_address", info.getMarketAddress());
        // Replace means that saving for a user who already has a row overwrites all five columns,
        // including mnemonic.
        DatabaseHelper.getDatabase().insertWithOnConflict(DatabaseHelper.TABLE_USER_KEYPAIR, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 没有记录时返回 null
     */
    public static UserKeypairInfo getByUserId(String userId) {
        Cursor cursor = DatabaseHelper.getDatabase().query(DatabaseHelper.TABLE_USER_KEYPAIR, null, "user_id = ?",
                new String[]{String.valueOf(userId)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserKeypairInfo info = new UserKeypairInfo();
            info.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
            info.setKeypair(cursor.getString(cursor.getColumnIndex("keypair")));
            info.setMnemonic(cursor.getString(cursor.getColumnIndex("mnemonic")));
            info.setWalletAddress(cursor.getString(cursor.getColumnIndex("wallet_address")));
            info.setMarketAddress(cursor.getString(cursor.getColumnIndex("market_address")));
            return info;
        } finally {
            cursor.close();
        }
    }

    /**
     * 删除该用户的密钥记录，有记录被删除时返回 true
     */
    public static boolean deleteByUserId(String userId) {
        // delete returns the number of rows removed; user_id is the primary key, so the count is 0
        // or 1, and the result is true only for 1.
        return DatabaseHelper.getDatabase().delete(DatabaseHelper.TABLE_USER_KEYPAIR, "user_id = ?",
                new String[]{String.valueOf(userId)}) > 0;
    }
}
