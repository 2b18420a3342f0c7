/*
 * Saves the logged-in user's record in user_data, keyed by id, and reads it back by id into a
 * UserDataEntity. Each save replaces the whole row for that id with every field of the entity.
 * Fields the caller left unset are therefore stored as null for strings and 0 for ints.
 * has_pay_pwd is the only boolean and is stored as 1 or 0; the other flags are ints written
 * unchanged.
 */
package com.talleza.databaselibrary.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talleza.databaselibrary.DatabaseHelper;
import com.talleza.databaselibrary.entity.UserDataEntity;

/**
 * 用户资料表，按用户 id 存一条
 */
public class UserDataDao {

    public static void saveUserData(UserDataEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("tel", entity.getTel());
        values.put("nick", entity.getNick());
        values.put("head_img", entity.getHead_img());
        values.put("gender", entity.getGender());
        values.put("token", entity.getToken());
        values.put("authorized", entity.getAuthorized());
        values.put("is_set_pwd", entity.getIs_set_pwd());
        values.put("wallet_status", entity.getWallet_status());
        // Stored as 1 or 0, so that queryUserData, which treats only 1 as true, reads back the
        // same value.
        values.put("has_pay_pwd", entity.getHas_pay_pwd() ? 1 : 0);
        values.put("auth_user_id", entity.getAuth_user_id());
        values.put("is_dto_fec", entity.getIs_dto_fec());
        values.put("chat_pwd", entity.getChat_pwd());
        DatabaseHelper.getDatabase().insertWithOnConflict(DatabaseHelper.TABLE_USER_DATA, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 没有该用户时返回 null
     */
    public static UserDataEntity queryUserData(String id) {
        Cursor cursor = DatabaseHelper.getDatabase().query(DatabaseHelper.TABLE_USER_DATA, null, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserDataEntity entity = new UserDataEntity();
            entity.setId(cursor.getString(cursor.getColumnIndex("id")));
            entity.setTel(cursor.getString(cursor.getColumnIndex("tel")));
            entity.setNick(cursor.getString(cursor.getColumnIndex("nick")));
            entity.setHead_img(cursor.getString(cursor.getColumnIndex("head_img")));
            entity.setGender(cursor.getString(cursor.getColumnIndex("gender")));
            entity.setToken(cursor.getString(cursor.getColumnIndex("token")));
            // These flags are plain ints on both sides; no range is checked when reading or
            // writing, so whatever was saved comes back as is.
            entity.setAuthorized(cursor.getInt(cursor.getColumnIndex("authorized")));
            entity.setIs_set_pwd(cursor.getInt(cursor.getColumnIndex("is_set_pwd")));
            entity.setWallet_status(cursor.getInt(cursor.getColumnIndex("wallet_status")));
            entity.setHas_pay_pwd(cursor.getInt(cursor.getColumnIndex("has_pay_pwd")) == 1);
            entity.setAuth_user_id(cursor.getString(cursor.getColumnIndex("auth_user_id")));
            entity.setIs_dto_fec(cursor.getInt(cursor.getColumnIndex("is_dto_fec")));
            entity.setChat_pwd(cursor.getString(cursor.getColumnIndex("chat_pwd")));
            return entity;
        } finally {
            cursor.close();
        }
    }
}
