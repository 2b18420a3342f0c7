/*
 * Stores each member's group nickname as a row keyed by group_relation_id, and finds it again by
 * group code plus phone number. save replaces any row with the same key, and saveAll wraps the
 * saves in one transaction. Because lookup uses group_code and tel rather than the key, the caller
 * must set group_relation_id the same way for the same pair. If it does not, saving twice leaves
 * two rows, and queryRelation returns whichever row the cursor yields first.
 */
package com.talleza.databaselibrary.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talleza.databaselibrary.DatabaseHelper;
import com.talleza.databaselibrary.entity.GroupUserRelation;

import java.util.List;

/**
 * 群成员关系表（群昵称），主键 group_relation_id
 */
public class GroupUserRelationDao {

    public static void save(GroupUserRelation relation) {
        ContentValues values = new ContentValues();
        values.put("group_relation_id", relation.getGroupRelationId());
        values.put("group_code", relation.getGroupCode());
        values.put("tel", relation.getTel());
        values.put("group_nick", relation.getGroupNick());
        DatabaseHelper.getDatabase().insertWithOnConflict(DatabaseHelper.TABLE_GROUP_USER_RELATION, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void saveAll(List<GroupUserRelation> relations) {
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        db.beginTransaction();
        try {
            for (GroupUserRelation relation : relations) {
                // All saves share one transaction; an exception from any item skips
                // setTransactionSuccessful, so endTransaction rolls back the earlier saves.
                save(relation);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 查询 tel 在群 groupCode 中的关系，没有时返回 null
     */
    public static GroupUserRelation queryRelation(String groupCode, String tel) {
        Cursor cursor = DatabaseHelper.getDatabase().query(DatabaseHelper.TABLE_GROUP_USER_RELATION, null,
                "group_code = ? AND tel = ?", new String[]{String.valueOf(groupCode), String.valueOf(tel)},
                null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            GroupUserRelation relation = new GroupUserRelation();
            relation.setGroupRelationId(cursor.getString(cursor.getColumnIndex("group_relation_id")));
            relation.setGroupCode(cursor.getString(cursor.getColumnIndex("group_code")));
            relation.setTel(cursor.getString(cursor.getColumnIndex("tel")));
            relation.setGroupNick(cursor.getString(cursor.getColumnIndex("group_nick")));
            return relation;
        } finally {
            cursor.close();
        }
    }
}
