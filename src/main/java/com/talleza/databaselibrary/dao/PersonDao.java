/*
 * Writes user profiles keyed by id into the person table and reads them back by phone number,
 * using the person_tel index. savePerson replaces any row with the same id, and savePersons does
 * this for a list in one transaction. queryPerson maps the first matching row to a PersonEntity.
 */
package com.talleza.databaselibrary.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talleza.databaselibrary.DatabaseHelper;
import com.talleza.databaselibrary.entity.PersonEntity;

import java.util.List;

/**
 * 用户资料表，按用户 id 存；查询都按手机号（即聊天用户名）
 */
public class PersonDao {

    public static void savePerson(PersonEntity person) {
        ContentValues values = new ContentValues();
        values.put("id", person.getId());
        values.put("tel", person.getTel());
        values.put("nick", person.getNick());
        values.put("head_img", person.getHead_img());
        // Replace works on id only, so two ids with the same tel both stay, and queryPerson then
        // returns whichever of those rows the cursor yields first.
        DatabaseHelper.getDatabase().insertWithOnConflict(DatabaseHelper.TABLE_PERSON, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void savePersons(List<PersonEntity> persons) {
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        db.beginTransaction();
        try {
            for (PersonEntity person : persons) {
                savePerson(person);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 按手机号查询，没有时返回 null
     */
    public static PersonEntity queryPerson(String tel) {
        Cursor cursor = DatabaseHelper.getDatabase().query(DatabaseHelper.TABLE_PERSON, null, "tel = ?",
                new String[]{String.valueOf(tel)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            PersonEntity person = new PersonEntity();
            person.setId(cursor.getString(cursor.getColumnIndex("id")));
            person.setTel(cursor.getString(cursor.getColumnIndex("tel")));
            person.setNick(cursor.getString(cursor.getColumnIndex("nick")));
            person.setHead_img(cursor.getString(cursor.getColumnIndex("head_img")));
            return person;
        } finally {
            cursor.close();
        }
    }
}
