/*
 * Stores SystemUpdateBeam records in a single SQLite table through SQLiteOpenHelper, looked up by
 * update type. insert adds a row with the type and both dates, and getByUpdateType reads the first
 * matching row back into a beam. updateModifiedDate rewrites only the modified date of rows with a
 * given type. The table is created on first open and dropped and rebuilt on upgrade.
 */
package com.galteno.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galteno.apicalls.responsemodels.SystemUpdateBeam;

/**
 * Database class for storing System Update Information.
 */
public class SystemUpdateDatabase extends SQLiteOpenHelper {

    private String idColumn = "_id";
    private String updateTypeColumn = "updateType";
    private String creationDateColumn = "CreationDate";
    private String modifiedDateColumn = "ModifiedDate";

    public static String tableName = "SystemUpdate";

    public SystemUpdateDatabase(Context context) {
        // Opens the database file SystemUpdateDB at schema version 1; raising this number makes
        // onUpgrade drop the table and its rows.
        super(context, "SystemUpdateDB", null, 1);
    }

    /**
     * _id is left out so SQLite assigns it through AUTOINCREMENT.
     */
    private ContentValues toContentValues(SystemUpdateBeam systemUpdateBeam) {
        ContentValues cValue = new ContentValues();

        cValue.put(updateTypeColumn, systemUpdateBeam.getUpdateType());
        cValue.put(creationDateColumn, systemUpdateBeam.getCreationDate());
        cValue.put(modifiedDateColumn, systemUpdateBeam.getModifiedDate());

        return cValue;
    }

    /**
     * With no matching row the result is an empty beam, never null.
     */
    public SystemUpdateBeam getByUpdateType(int updateType) {
        SQLiteDatabase db = this.getReadableDatabase();
        SystemUpdateBeam systemUpdateBeam = new SystemUpdateBeam();

        // Passing null for the columns returns all four, and the last argument orders matches by
        // updateType.
        Cursor cursor = db.query(
                tableName, //Table to return
                null,                               //Columns to be returned
                updateTypeColumn.concat(" = ?"), //columns to filter
                new String[]{"" + updateType},      //Values to match
                null,                               // Groupby clause
                null,                               //Having clause
                updateTypeColumn
        );

        // Only the first row is read; columns are looked up by name, so the column order of the
        // table doesn't matter.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            systemUpdateBeam.setId(cursor.getInt(cursor.getColumnIndex(idColumn)));
            systemUpdateBeam.setUpdateType(cursor.getInt(cursor.getColumnIndex(updateTypeColumn)));
            systemUpdateBeam.setCreationDate(cursor.getString(cursor.getColumnIndex(creationDateColumn)));
            systemUpdateBeam.setModifiedDate(cursor.getString(cursor.getColumnIndex(modifiedDateColumn)));
        }

        if (cursor != null) {
            cursor.close();
        }

        return systemUpdateBeam;
    }

    public void insert(SystemUpdateBeam systemUpdateBeam) {
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Since _id is never supplied and updateType has no unique constraint,
            // CONFLICT_REPLACE has nothing to collide with, and each call adds a new row;
            // getByUpdateType then returns one of the rows for that type.
            synchronized (db) {
                //Last parameter is the OnConflict algorithm
                db.insertWithOnConflict(
                        tableName,
                        null,
                        toContentValues(systemUpdateBeam),
                        SQLiteDatabase.CONFLICT_REPLACE
                );
            }
        } catch (Exception e) {
            // Failures are printed and not rethrown, so callers can't tell whether the row was
            // written.
            e.printStackTrace();
        }
    }

    public void updateModifiedDate(SystemUpdateBeam systemUpdateBeam) {
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            synchronized (db) {
                ContentValues values = new ContentValues();
                // Only the modified date changes; a type with no row is left without one, since
                // nothing is inserted.
                values.put(modifiedDateColumn, systemUpdateBeam.getModifiedDate());


                // updating row
                String where = updateTypeColumn.concat(" = ?");
                db.updateWithOnConflict(
                        tableName,
                        values,
                        where,
                        new String[]{String.valueOf(systemUpdateBeam.getUpdateType())},
                        SQLiteDatabase.CONFLICT_REPLACE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // _id is an INTEGER PRIMARY KEY AUTOINCREMENT, the only constraint; dates are stored as
        // TEXT exactly as the beam supplies them.
        String CREATE_SYSTEM_UPDATE_TABLE = "" +
                "CREATE TABLE " + tableName + "(" +
                idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                updateTypeColumn + " INTEGER," +
                creationDateColumn + " TEXT," +
                modifiedDateColumn + " TEXT)";
        try {
            db.execSQL(CREATE_SYSTEM_UPDATE_TABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An upgrade drops the table with its stored rows and recreates it empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + tableName);

        // Create tables again
        onCreate(db);
    }
}
