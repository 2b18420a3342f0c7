/*
 * Reads and writes the groups table keyed by group_code, mapping each column to the GroupEntity
 * field of the same name. save replaces any row with the same group_code. saveAll runs these saves
 * in one transaction, so a failure on any item rolls back the whole list. queryGroup and delete
 * match on group_code only.
 */
package com.talleza.databaselibrary.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talleza.databaselibrary.DatabaseHelper;
import com.talleza.databaselibrary.entity.GroupEntity;

import java.util.List;

/**
 * 群信息表，按群号 group_code 存
 */
public class GroupDao {

    public static void save(GroupEntity group) {
        ContentValues values = new ContentValues();
        values.put("group_code", group.getGroup_code());
        values.put("id", group.getId());
        values.put("group_name", group.getGroup_name());
        values.put("group_desc", group.getGroup_desc());
        values.put("user_id", group.getUser_id());
        values.put("affiliations_count", group.getAffiliations_count());
        values.put("members_only", group.getMembers_only());
        // Replace on a duplicate group_code means that saving a group again overwrites every
        // stored column, including id and user_id.
        DatabaseHelper.getDatabase().insertWithOnConflict(DatabaseHelper.TABLE_GROUP, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void saveAll(List<GroupEntity> groups) {
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        db.beginTransaction();
        try {
            for (GroupEntity group : groups) {
                save(group);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 没有记录时返回 null
     */
    public static GroupEntity queryGroup(String groupCode) {
        Cursor cursor = DatabaseHelper.getDatabase().query(DatabaseHelper.TABLE_GROUP, null, "group_code = ?",
                new String[]{String.valueOf(groupCode)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            GroupEntity group = new GroupEntity();
            group.setGroup_code(cursor.getString(cursor.getColumnIndex("group_code")));
            group.setId(cursor.getInt(cursor.getColumnIndex("id")));
            group.setGroup_name(cursor.getString(cursor.getColumnIndex("group_name")));
            group.setGroup_desc(cursor.getString(cursor.getColumnIndex("group_desc")));
            group.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
            group.setAffiliations_count(cursor.getInt(cursor.getColumnIndex("affiliations_count")));
            // Columns are read by name through getColumnIndex, so their order in the CREATE TABLE
            // statement does not matter here.
            group.setMembers_only(cursor.getInt(cursor.getColumnIndex("members_only")));
            return group;
        } finally {
            cursor.close();
        }
    }

    public static void delete(String groupCode) {
        // Removes only the groups row; rows in group_user_relation with the same group_code are
        // not touched by this call.
        DatabaseHelper.getDatabase().delete(DatabaseHelper.TABLE_GROUP, "group_code = ?",
                new String[]{String.valueOf(groupCode)});
    }
}
