/*
 * SQLiteOpenHelper for the shared database, whose name is fetched once from DbNameProvider when
 * the class loads and whose schema version is fixed at 1. Schema creation and upgrade are
 * forwarded to the DatabaseCallback given at construction, and are skipped when that callback is
 * null.
 */
package com.geetest.onelogin.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.geetest.onelogin.util.DbNameProvider;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String dbName = DbNameProvider.getDatabaseName();
    private final DatabaseCallback callback;

    public DatabaseHelper(Context context, DatabaseCallback callback) {
        super(context, dbName, null, 1);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        if(callback != null){
            callback.onCreate(sqLiteDatabase);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if(callback != null){
            callback.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
        }
    }

}
