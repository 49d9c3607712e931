/*
 * Base for data-access classes that share one database through DatabaseManager. Each DAO passes
 * itself as the helper's callback, so a subclass's onCreate and onUpgrade run when the database
 * file is created or upgraded. Queries open the database through the manager, and callers close it
 * again through closeDatabase.
 */
package com.geetest.onelogin.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class BaseDao implements DatabaseCallback {
    public DatabaseManager dbManager;

    public BaseDao(Context context){
        DatabaseHelper dbHelper = new DatabaseHelper(context, this);
        dbManager = DatabaseManager.getInstance(dbHelper);
    }

    public SQLiteDatabase getReadableDatabase(){
        return dbManager.getReadableDatabase();
    }

    public SQLiteDatabase getWritableDatabase(){
        return dbManager.getWritableDatabase();
    }

    /**
     * COUNT(ID) counts rows whose ID is not null, so the table needs an ID column. Returns 0 on a
     * null cursor or a null result, and closes both the cursor and the database before returning.
     */
    public int countRows(String tableName, String[] selectionArgs){
        int count = 0;
        String sql = "SELECT COUNT(ID) FROM " + tableName;

        Cursor cursor = rawQuery2(sql, selectionArgs);
        if(cursor == null) {
            return 0;
        }
        cursor.moveToFirst();
        if(!cursor.isNull(0)){
            count = cursor.getInt(0);
        }
        cursor.close();
        closeDatabase();
        return count;
    }

    /**
     * The returned cursor stays open; the caller must close it and then call closeDatabase, as
     * countRows does.
     */
    public Cursor rawQuery2(String sql, String[] selectionArgs){
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(sql, selectionArgs);
    }

    public synchronized void closeDatabase(){
        dbManager.closeDatabase();
        DatabaseManager.releaseInstance();
    }
}
