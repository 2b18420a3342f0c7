/*
 * Opens the app's single SQLite file and creates its six tables the first time the file is made.
 * getInstance(context) must run once before any DAO is used, because getDatabase reads the static
 * instance directly. Every DAO then shares the writable database that getDatabase returns, which
 * SQLiteOpenHelper opens once and caches. As a result, a transaction begun by one DAO method
 * covers the writes made by the methods it calls.
 */
package com.talleza.databaselibrary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：用户资料、钱包密钥、联系人、好友、群及群成员关系。
 * 由 Application 调用 getInstance(context) 打开，之后各 Dao 通过 getDatabase() 读写。
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "app_data.db";
    /**
     * onCreate runs only when the file does not yet exist; for an existing file, the framework
     * calls onUpgrade only when this number is higher than the version stored in the file.
     */
    private static final int DB_VERSION = 1;

    public static final String TABLE_USER_DATA = "user_data";
    public static final String TABLE_USER_KEYPAIR = "user_keypair";
    public static final String TABLE_PERSON = "person";
    public static final String TABLE_FRIEND = "friend";
    /**
     * Named groups because GROUP is an SQL keyword and would need quoting as a table name.
     */
    public static final String TABLE_GROUP = "groups";
    public static final String TABLE_GROUP_USER_RELATION = "group_user_relation";

    private static volatile DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        // Keeps the application context, so the singleton holds on to no Activity.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 须先调用过 getInstance(context)
     */
    public static SQLiteDatabase getDatabase() {
        // instance is null until getInstance(context) has run, so calling this earlier throws
        // NullPointerException.
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_USER_DATA + " (id TEXT PRIMARY KEY, tel TEXT, nick TEXT, head_img TEXT,"
                + " gender TEXT, token TEXT, authorized INTEGER, is_set_pwd INTEGER, wallet_status INTEGER,"
                + " has_pay_pwd INTEGER, auth_user_id TEXT, is_dto_fec INTEGER, chat_pwd TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_USER_KEYPAIR + " (user_id TEXT PRIMARY KEY, keypair TEXT, mnemonic TEXT,"
                + " wallet_address TEXT, market_address TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_PERSON + " (id TEXT PRIMARY KEY, tel TEXT, nick TEXT, head_img TEXT)");
        // Serves PersonDao.queryPerson, which looks people up by tel; tel is not unique, so
        // several rows may match.
        db.execSQL("CREATE INDEX person_tel ON " + TABLE_PERSON + " (tel)");
        // One row per ordered pair, so A's entry for B and B's entry for A are separate rows, and
        // saving the same pair again replaces that row.
        db.execSQL("CREATE TABLE " + TABLE_FRIEND + " (user_id TEXT, friend_id TEXT, remark TEXT, is_friend INTEGER,"
                + " remind INTEGER, PRIMARY KEY (user_id, friend_id))");
        db.execSQL("CREATE TABLE " + TABLE_GROUP + " (group_code TEXT PRIMARY KEY, id INTEGER, group_name TEXT,"
                + " group_desc TEXT, user_id INTEGER, affiliations_count INTEGER, members_only INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_GROUP_USER_RELATION + " (group_relation_id TEXT PRIMARY KEY, group_code TEXT,"
                + " tel TEXT, group_nick TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
