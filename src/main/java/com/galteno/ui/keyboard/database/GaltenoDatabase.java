/*
 * Serves a prebuilt, read-only SQLite file of categories, subcategories and sounds to the keyboard
 * as lists of response-model beans. createDatabase is meant to run before the query methods. It
 * checks whether the file already opens from the app's database directory and, if not, copies it
 * byte for byte from an asset of the same name, deleting a partial copy on failure. Each query
 * method takes the helper's readable database and walks a cursor from its first row to its last,
 * filling one bean per row by looking each column up by name. An error inside a row loop is
 * printed and leaves the rows read so far in the returned list.
 */
package com.galteno.ui.keyboard.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galteno.ui.keyboard.api.responsemodels.CategoryBean;
import com.galteno.ui.keyboard.api.responsemodels.SoundBean;
import com.galteno.ui.keyboard.api.responsemodels.SubcategoryBean;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Extends SQLiteOpenHelper so getReadableDatabase works on the same file name and version, while
 * the tables and rows come from the copied asset rather than from onCreate.
 */
public class GaltenoDatabase extends SQLiteOpenHelper {

    /**
     * One name serves three roles: the helper's database name, the file name under the app's
     * database directory, and the asset name that copyDatabase reads.
     */
    private static final String DATABASE_NAME = "sounds";
    // Database Version
    private static final int DATABASE_VERSION = 1;
    /**
     * Set only by openDataBase, as a read-only connection separate from the helper's own, and
     * released in close().
     */
    private SQLiteDatabase myDataBase;
    private Context mContext;
    // Sounds table name
    private String TABLE_NAME_SOUNDS = "soundstable";
    /**
     * categoryId, name, description, iconPath and orderNum are shared column names, used against
     * the Categories and subcategories tables as well as the sounds table.
     */
    private String KEY_CATEGORY_ID ="categoryId";
    private String KEY_SUB_CATEGORY_ID = "subCategoryId";
    private String KEY_SOUND_ID ="soundId";
    private String KEY_NAME = "name";
    private String KEY_DESCRIPTION = "description";
    private String KEY_ICONPATH ="iconPath";
    private String KEY_SOUND_PATH ="soundPath";
    private String KEY_GENDER ="gender";
    private String KEY_SEARCH_TAGS ="searchTags";
    private String KEY_SUBCATEGORY_NAME ="subcategoryName";
    private String KEY_IMAGEPATH ="imagePath";
    private String KEY_AGE_LIMIT = "ageLimit";
    private String KEY_ORDER_NUM ="orderNum";

    /**
     * Unlike the sounds table name, these two table names are public and static.
     */
    public static String TABLE_NAME_CATEGORIES = "Categories";
    public static String TABLE_NAME_SUBCATEGORIES = "subcategories";




    public GaltenoDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;
    }

    /**
     * Returns true only if a database file at the app's database path opens read-only; any
     * SQLiteException, a missing file included, gives false. The connection is closed at once,
     * since only whether the open succeeded matters.
     */
    private boolean checkDatabase() {
        SQLiteDatabase checkDB = null;
        try {
            String dataSource = mContext.getDatabasePath(DATABASE_NAME).getPath();
            checkDB = SQLiteDatabase.openDatabase(dataSource, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // database doesn't exist yet.
            Log.d("DBError","check existing db " + e.toString());
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB == null ? false : true;
    }

    /**
     * Returns every category row ordered by orderNum ascending, so rows stored with orderNum 3, 1,
     * 2 come back as 1, 2, 3.
     */
    public ArrayList<CategoryBean> getCategories(){
        ArrayList<CategoryBean> categoryBeans = new ArrayList<CategoryBean>();
        SQLiteDatabase database = this.getReadableDatabase();
        String[] columns = {KEY_CATEGORY_ID,KEY_NAME,KEY_DESCRIPTION,KEY_ICONPATH,KEY_ORDER_NUM};
        // SQLite reads "*from" as the tokens * and FROM, so this selects all columns of the table.
        Cursor cursor = database.rawQuery("Select *from "+TABLE_NAME_CATEGORIES+" ORDER BY " + KEY_ORDER_NUM + " ASC ",null);
        // An empty table gives a cursor with count 0, which the else branch closes, and the method
        // returns an empty list.
        if(cursor != null && cursor.getCount() > 0){
            // The do-while body reads the current row before moveToNext is called, so the cursor
            // must sit on the first row here.
            cursor.moveToFirst();
            try{
                do {
                    CategoryBean categoryBean = new CategoryBean();
                    // Columns are found by name, so their order in the table does not matter; if a
                    // column is absent, getColumnIndex returns -1 and the read throws, ending the
                    // loop through the catch below.
                    categoryBean.setCategoryId(cursor.getInt(cursor.getColumnIndex(KEY_CATEGORY_ID)));
                    categoryBean.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                    categoryBean.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)));
                    categoryBean.setIconPath(cursor.getString(cursor.getColumnIndex(KEY_ICONPATH)));
                    categoryBean.setOrderNum(cursor.getInt(cursor.getColumnIndex(KEY_ORDER_NUM)));
                    categoryBeans.add(categoryBean);
                }while (cursor.moveToNext());
            }
            catch (Exception e){
                // The exception is only printed, so the caller receives the beans built before the
                // failing row, with no sign that rows were skipped.
                e.printStackTrace();
            }finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return categoryBeans;
    }

    /**
     * Returns all sound rows with no filter, in whatever order SQLite yields them, since
     * selection, grouping and ordering arguments are all null.
     */
    public ArrayList<SoundBean> getSounds(){
        ArrayList<SoundBean> soundBeans = new ArrayList<SoundBean>();
        SQLiteDatabase database = this.getReadableDatabase();
        String[] columns = {KEY_SOUND_ID,KEY_CATEGORY_ID,KEY_NAME,KEY_DESCRIPTION,KEY_SOUND_PATH,KEY_SEARCH_TAGS,KEY_SUBCATEGORY_NAME,KEY_IMAGEPATH,KEY_GENDER,KEY_AGE_LIMIT,KEY_SUB_CATEGORY_ID};
        Cursor cursor = database.query(TABLE_NAME_SOUNDS,columns,null,null,null,null,null);
        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
            try{
                do {
                    SoundBean soundBean = new SoundBean();
                    soundBean.setCategoryId(cursor.getInt(cursor.getColumnIndex(KEY_CATEGORY_ID)));
                    soundBean.setSoundId(cursor.getInt(cursor.getColumnIndex(KEY_SOUND_ID)));
                    soundBean.setSubCategoryId(cursor.getInt(cursor.getColumnIndex(KEY_SUB_CATEGORY_ID)));
                    soundBean.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                    soundBean.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)));
                    soundBean.setGender(cursor.getInt(cursor.getColumnIndex(KEY_GENDER)));
                    soundBean.setSearchTags(cursor.getString(cursor.getColumnIndex(KEY_SEARCH_TAGS)));
                    soundBean.setSoundPath(cursor.getString(cursor.getColumnIndex(KEY_SOUND_PATH)));
                    soundBean.setImagePath(cursor.getString(cursor.getColumnIndex(KEY_IMAGEPATH)));
                    soundBean.setAgeLimit(cursor.getString(cursor.getColumnIndex(KEY_AGE_LIMIT)));
                    soundBeans.add(soundBean);
                }while (cursor.moveToNext());
            }
            catch (Exception e){
                e.printStackTrace();
            }finally {
                cursor.close();
            }
        }
        return soundBeans;
    }

    /**
     * Returns sounds matching both the subcategory id and the gender. The ints are bound as text
     * through concatenation with an empty string, so 7 and 1 become "7" and "1".
     */
    public ArrayList<SoundBean> getSoundsUnderSubCategory(int subCategoryId,int gender){
        ArrayList<SoundBean> soundBeans = new ArrayList<SoundBean>();
        SQLiteDatabase database = this.getReadableDatabase();
        String[] columns = {KEY_SOUND_ID,KEY_CATEGORY_ID,KEY_NAME,KEY_DESCRIPTION,KEY_SOUND_PATH,KEY_SEARCH_TAGS,KEY_SUBCATEGORY_NAME,KEY_IMAGEPATH,KEY_GENDER,KEY_AGE_LIMIT,KEY_SUB_CATEGORY_ID};
        Cursor cursor = database.query(TABLE_NAME_SOUNDS,columns,KEY_SUB_CATEGORY_ID+" = ? AND "+KEY_GENDER+" = ? ",new String[]{subCategoryId+"",gender+""},null,null,null);
        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
            try{
                do {
                    SoundBean soundBean = new SoundBean();
                    soundBean.setCategoryId(cursor.getInt(cursor.getColumnIndex(KEY_CATEGORY_ID)));
                    soundBean.setSoundId(cursor.getInt(cursor.getColumnIndex(KEY_SOUND_ID)));
                    soundBean.setSubCategoryId(cursor.getInt(cursor.getColumnIndex(KEY_SUB_CATEGORY_ID)));
                    soundBean.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                    soundBean.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)));
                    soundBean.setGender(cursor.getInt(cursor.getColumnIndex(KEY_GENDER)));
                    soundBean.setSearchTags(cursor.getString(cursor.getColumnIndex(KEY_SEARCH_TAGS)));
                    soundBean.setSoundPath(cursor.getString(cursor.getColumnIndex(KEY_SOUND_PATH)));
                    soundBean.setImagePath(cursor.getString(cursor.getColumnIndex(KEY_IMAGEPATH)));
                    soundBean.setAgeLimit(cursor.getString(cursor.getColumnIndex(KEY_AGE_LIMIT)));
                    soundBeans.add(soundBean);
                }while (cursor.moveToNext());
            }
            catch (Exception e){
                e.printStackTrace();
            }finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return soundBeans;
    }


    /**
     * Matches sounds whose searchTags contain the given name wrapped in semicolons, and whose
     * gender equals the given value. For "Happy" the pattern is "%;Happy;%", which matches
     * ";Sad;Happy;" but not "Happy;Sad;", since the tag there has no leading semicolon. Any % or _
     * inside the name acts as a LIKE wildcard. Passing null for the columns returns every column
     * of the table.
     */
    public ArrayList<SoundBean> getSelectedSoundsBasedOnSubCatName(String subcategoryName, int gender){
        ArrayList<SoundBean> soundBeans = new ArrayList<SoundBean>();
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.query(TABLE_NAME_SOUNDS,null,KEY_SEARCH_TAGS+" LIKE ? AND "+KEY_GENDER+" = ? ",new String[]{"%;" + subcategoryName + ";%",gender+""},null,null,null);
        if(cursor != null && cursor.getCount() > 0 ){
            cursor.moveToFirst();
            try{
                do{
                    SoundBean soundBean = new SoundBean();
                    soundBean.setCategoryId(cursor.getInt(cursor.getColumnIndex(KEY_CATEGORY_ID)));
                    soundBean.setSoundId(cursor.getInt(cursor.getColumnIndex(KEY_SOUND_ID)));
                    soundBean.setSubCategoryId(cursor.getInt(cursor.getColumnIndex(KEY_SUB_CATEGORY_ID)));
                    soundBean.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                    soundBean.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)));
                    soundBean.setGender(cursor.getInt(cursor.getColumnIndex(KEY_GENDER)));
                    soundBean.setSearchTags(cursor.getString(cursor.getColumnIndex(KEY_SEARCH_TAGS)));
                    soundBean.setSoundPath(cursor.getString(cursor.getColumnIndex(KEY_SOUND_PATH)));
                    soundBean.setImagePath(cursor.getString(cursor.getColumnIndex(KEY_IMAGEPATH)));
                    soundBean.setAgeLimit(cursor.getString(cursor.getColumnIndex(KEY_AGE_LIMIT)));
                    soundBeans.add(soundBean);
                }while (cursor.moveToNext());
            }
            catch (Exception e){
                e.printStackTrace();
            }
            finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }

        return soundBeans;
    }

    /**
     * Returns the subcategories of one category, sorted by orderNum in SQLite's default ascending
     * order; an unknown categoryId yields an empty list.
     */
    public ArrayList<SubcategoryBean> getSubCategoriesUnderCategory(int categoryId){
        ArrayList<SubcategoryBean> subcategoryBeans = new ArrayList<SubcategoryBean>();
        SQLiteDatabase database = this.getReadableDatabase();
        String[] columns = {KEY_CATEGORY_ID,KEY_SUB_CATEGORY_ID,KEY_NAME,KEY_DESCRIPTION,KEY_ICONPATH,KEY_ORDER_NUM};
        Cursor cursor = database.query(TABLE_NAME_SUBCATEGORIES,columns,KEY_CATEGORY_ID+" = ?",new String[]{categoryId+""},null,null,KEY_ORDER_NUM);
        if(cursor != null && cursor.getCount()>0){
            cursor.moveToFirst();
            try{
                do{
                    SubcategoryBean subcategoryBean = new SubcategoryBean();
                    subcategoryBean.setCategoryId(cursor.getInt(cursor.getColumnIndex(KEY_CATEGORY_ID)));
                    subcategoryBean.setSubCategoryId(cursor.getInt(cursor.getColumnIndex(KEY_SUB_CATEGORY_ID)));
                    subcategoryBean.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                    subcategoryBean.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)));
                    subcategoryBean.setIconPath(cursor.getString(cursor.getColumnIndex(KEY_ICONPATH)));
                    subcategoryBean.setOrderNum(cursor.getInt(cursor.getColumnIndex(KEY_ORDER_NUM)));
                    subcategoryBeans.add(subcategoryBean);
                }while (cursor.moveToNext());
            }
            catch (Exception e){
                e.printStackTrace();
            }finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return subcategoryBeans;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */
    public void createDatabase() throws IOException {

        // Copying happens only when the existing file fails to open, so a file already in place is
        // never overwritten by this method.
        boolean dbExist = checkDatabase();

        if (!dbExist) {
            // By calling this method and empty database will be created into the default system path
            //of your application so we are going to be able to overwrite that database with our database.
            this.getReadableDatabase();
            // super.close releases only the helper's connection opened just above, not myDataBase,
            // so no connection holds the file while the copy writes over it.
            super.close();

            try {
                // On a copy failure the empty file the helper just created goes, so the next
                // call copies again, and the caller gets the error.
                copyDatabase();

            } catch (Exception e) {
                Log.d("DBError","Copy DB error");
                mContext.deleteDatabase(DATABASE_NAME);
                // The original failure is kept as the cause, so the caller can see whether the
                // asset open, the read or the write failed.
                throw new IOException("Copy DB error", e);
            }
        }
    }
    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * */
    private void copyDatabase() throws IOException {
        //Open your local db as the input stream
        InputStream myInput = mContext.getAssets().open(DATABASE_NAME);
        // Nested try/finally blocks close the output stream first and then the input stream, even
        // when a read or a write throws partway through.
        try {
            // Path to the just created empty db
            String outFileName = mContext.getDatabasePath(DATABASE_NAME).getPath();
            //Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);
            try {
                //transfer bytes from the inputfile to the outputfile
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at the end of the asset, which ends the loop; each pass writes
                // only the bytes actually read, so a final partial buffer of, say, 300 bytes
                // writes 300, not 1024.
                while ((length = myInput.read(buffer))>0){
                    myOutput.write(buffer, 0, length);
                }
                // Pushes any buffered bytes to the file before close, so the copied database is
                // complete on disk.
                myOutput.flush();
            } finally {
                //Close the streams
                myOutput.close();
            }
        } finally {
            myInput.close();
        }
    }

    /**
     * Opens the copied file read-only into myDataBase; this throws SQLiteException if the file is
     * absent, so it depends on createDatabase having run first.
     */
    public void openDataBase() throws SQLiteException {
        //Open the database
        String myPath = mContext.getDatabasePath(DATABASE_NAME).getPath();
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Synchronized like the helper's own close; releases myDataBase when openDataBase has set it,
     * then the helper's connection.
     */
    @Override
    public synchronized void close() {
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }

    // Tables come with the database copied from the assets
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    // Upgrading database
    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_CATEGORIES);
        // Runs only when DATABASE_VERSION is raised above the version stored in the file; it drops
        // the categories, subcategories and sounds tables before calling onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_SUBCATEGORIES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_SOUNDS);
        onCreate(db);
    }
}
