/*
 * Owns the SQLite file PhoneContactDB at schema version 1, whose one table, PhoneContact, keeps a
 * row per phone number with name, user id and user name as text, creation and modified dates as
 * text, and three BOOLEAN flags.
 */
package com.galteno.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PhoneContactDatabaseHelper extends SQLiteOpenHelper {

    public static String phoneContactTable = "PhoneContact";
    private String phoneNumberColumn = "PhoneNumber";
    private String nameColumn = "Name";
    private String isSyncedColumn = "IsSynced";
    private String creationDateColumn = "CreationDate";
    private String modifiedDateColumn = "ModifiedDate";
    private String isActiveColumn = "IsActive";
    private String isGaltenoUserColumn = "IsGaltenoUser";
    private String userIdColumn = "UserID";
    private String userNameColumn = "UserName";

    public PhoneContactDatabaseHelper(Context context) {
        super(context, "PhoneContactDB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The phone number is the primary key, so a second row with the same number is rejected
        // unless the insert asks for a conflict rule. SQLite has no true BOOLEAN type, so those
        // three columns take numeric affinity.
        String createTableStr = "CREATE TABLE " + phoneContactTable + "(" +
                phoneNumberColumn + " TEXT PRIMARY KEY," + nameColumn + " TEXT," +
                isSyncedColumn + " BOOLEAN," + creationDateColumn + " TEXT," + modifiedDateColumn +
                " TEXT," + isActiveColumn + " BOOLEAN," + isGaltenoUserColumn + " BOOLEAN," + userIdColumn + " TEXT," +
                userNameColumn + " TEXT)";

        try {
            sqLiteDatabase.execSQL(createTableStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Any version change drops the table with every stored contact and rebuilds it empty
        // through onCreate.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + phoneContactTable);
        onCreate(sqLiteDatabase);

    }
}
