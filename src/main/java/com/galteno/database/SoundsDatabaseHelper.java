/*
 * Serves a catalogue of categories, subcategories and sounds from a SQLite file named sounds that
 * ships in the app's assets. initialize copies that asset into the app's database directory when
 * no such file exists yet, so the tables come from the copied file and onCreate creates nothing.
 * The query methods read rows into CategoryBean, SubcategoryBean or SoundsBean objects, while the
 * insert, update and delete methods apply a list one row at a time, each in its own statement
 * under a lock on the database object. A row that fails is printed and skipped, and the loop goes
 * on with the next.
 */
package com.galteno.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galteno.ui.keyboard.api.responsemodels.CategoryBean;
import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.ui.keyboard.api.responsemodels.SubcategoryBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SoundsDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Table and column names must match the schema inside the shipped asset file, since no code in
     * this class creates these tables.
     */
    public static String categoriesTable = "Categories";
    public static String subcategoriesTable = "subcategories";
    /**
     * Set only by initialize, not by the constructor; doesDatabaseExist and copyDatabase read it,
     * so they work only after initialize has stored it.
     */
    private Context context;
    private String soundsTable = "soundstable";
    private String categoryIdColumn = "categoryId";
    private String subCategoryIdColumn = "subCategoryId";
    private String soundIdColumn = "soundId";
    private String nameColumn = "name";
    private String descriptionColumn = "description";
    private String iconPathColumn = "iconPath";
    private String soundPathColumn = "soundPath";
    private String genderColumn = "gender";
    private String searchTagsColumn = "searchTags";
    private String subcategoryNameColumn = "subcategoryName";
    private String imagePathColumn = "imagePath";
    private String ageLimitColumn = "ageLimit";
    private String orderNumColumn = "orderNum";

    /**
     * Names the database file sounds at version 1; nothing is opened yet, and the context passed
     * here is not stored in the context field.
     */
    public SoundsDatabaseHelper(Context context) {
        super(context, "sounds", null, 1);
    }

    /**
     * Builds the five category columns. On a replacing insert a column not put here takes its
     * default; on an update it keeps its stored value.
     */
    private ContentValues toContentValues(CategoryBean category) {
        ContentValues values = new ContentValues();
        values.put(categoryIdColumn, category.getCategoryId());
        values.put(nameColumn, category.getName());
        values.put(descriptionColumn, category.getDescription());
        values.put(iconPathColumn, category.getIconPath());
        values.put(orderNumColumn, category.getOrderNum());

        return values;
    }

    /**
     * Puts eleven sound columns, soundId among them, so each row written by insertSounds or
     * updateSounds carries its own id; iconPath is not put.
     */
    private ContentValues toContentValues(SoundsBean sound) {
        ContentValues values = new ContentValues();
        values.put(categoryIdColumn, sound.getCategoryId());
        values.put(subCategoryIdColumn, sound.getSubCategoryId());
        values.put(nameColumn, sound.getName());
        values.put(descriptionColumn, sound.getDescription());
        values.put(soundPathColumn, sound.getSoundPath());
        values.put(imagePathColumn, sound.getImagePath());
        values.put(genderColumn, sound.getGender());
        values.put(searchTagsColumn, sound.getSearchTags());
        values.put(soundIdColumn, sound.getSoundId());
        values.put(subcategoryNameColumn, sound.getSubcategoryName());
        values.put(ageLimitColumn, sound.getAgeLimit());

        return values;
    }

    /**
     * The category columns plus subCategoryId, the column updateSubCategories also uses to find
     * the row.
     */
    private ContentValues toContentValues(SubcategoryBean subCategory) {
        ContentValues values = new ContentValues();
        values.put(categoryIdColumn, subCategory.getCategoryId());
        values.put(nameColumn, subCategory.getName());
        values.put(descriptionColumn, subCategory.getDescription());
        values.put(iconPathColumn, subCategory.getIconPath());
        values.put(subCategoryIdColumn, subCategory.getSubCategoryId());
        values.put(orderNumColumn, subCategory.getOrderNum());

        return values;
    }

    /**
     * Reports only whether a file named sounds exists in the databases directory; an empty file
     * counts as present just like a full copy.
     */
    private boolean doesDatabaseExist() {

        boolean checkDB = false;
        SQLiteDatabase database = null;
        try {
            File file = context.getDatabasePath("sounds");
            checkDB = file.exists();
        } catch (Exception ex) {
            Log.d("DBError", "check existing db " + ex.toString());
            if (database != null) {
                database.close();
            }
        }
        return checkDB;
    }

    /**
     * Streams the asset named sounds over the database file in 1024-byte chunks. Both streams are
     * closed in finally blocks, output first, so an exception during the copy still releases them
     * and reaches the caller.
     */
    private void copyDatabase() throws IOException {
        // The asset is opened outside both try blocks, so if it cannot be opened the IOException
        // leaves before any output file is created.
        InputStream myInput = context.getAssets().open("sounds");
        try {
            String outFileName = context.getDatabasePath("sounds").getPath();

            OutputStream myOutput = new FileOutputStream(outFileName);
            try {
                byte[] buffer = new byte[1024];
                int length;
                // With a non-empty buffer, read blocks until at least one byte arrives and returns
                // -1 only at end of stream, so the > 0 test stops exactly at the end.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }

                myOutput.flush();
            } finally {
                myOutput.close();
            }
        } finally {
            myInput.close();
        }
    }

    /**
     * Returns the first row whose categoryId matches, or a new CategoryBean with none of its
     * setters called when none does, so callers get a bean rather than null and must tell a miss
     * by its unset fields.
     */
    public CategoryBean getCategory(int categoryId) {
        SQLiteDatabase db = getReadableDatabase();
        // The id is bound as text through the selection arguments; only the first matching row is
        // read.
        Cursor cursor = db.query(categoriesTable, null,
                categoryIdColumn + " = ?", new String[]{categoryId + ""}, null,
                null, categoryIdColumn);
        CategoryBean category = new CategoryBean();;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // getColumnIndex returns -1 for a column the table lacks, and reading index -1 throws;
            // with no try in this method that would reach the caller.
            category.setCategoryId(cursor.getInt(cursor.getColumnIndex(categoryIdColumn)));
            category.setName(cursor.getString(cursor.getColumnIndex(nameColumn)));
            category.setDescription(cursor.getString(cursor.getColumnIndex(descriptionColumn)));
            category.setIconPath(cursor.getString(cursor.getColumnIndex(iconPathColumn)));
            category.setOrderNum(cursor.getInt(cursor.getColumnIndex(orderNumColumn)));
        }
        if (cursor != null) {
            cursor.close();
        }
        return category;
    }

    /**
     * Reads every row of the sounds table, naming the eleven columns the loop reads. An empty
     * table gives an empty list; an exception inside the loop is printed and the sounds read
     * before it are still returned.
     */
    public ArrayList<SoundsBean> getAllSounds() {
        ArrayList<SoundsBean> sounds = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        String[] columns = new String[]{soundIdColumn, categoryIdColumn, nameColumn, descriptionColumn, soundPathColumn, searchTagsColumn, subcategoryNameColumn,
        imagePathColumn, genderColumn, ageLimitColumn, subCategoryIdColumn};

        Cursor cursor = db.query(soundsTable, columns,
                null, null, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                // moveToFirst has placed the cursor on row one, so the do-while reads each row
                // once and stops when moveToNext returns false after the last.
                do {
                    SoundsBean bean = new SoundsBean();
                    bean.setCategoryId(cursor.getInt(cursor.getColumnIndex(categoryIdColumn)));
                    bean.setSoundId(cursor.getInt(cursor.getColumnIndex(soundIdColumn)));
                    bean.setSubCategoryId(cursor.getInt(cursor.getColumnIndex(subCategoryIdColumn)));
                    bean.setName(cursor.getString(cursor.getColumnIndex(nameColumn)));
                    bean.setDescription(cursor.getString(cursor.getColumnIndex(descriptionColumn)));
                    bean.setGender(cursor.getInt(cursor.getColumnIndex(genderColumn)));
                    bean.setSearchTags(cursor.getString(cursor.getColumnIndex(searchTagsColumn)));
                    bean.setSubcategoryName(cursor.getString(cursor.getColumnIndex(subcategoryNameColumn)));
                    bean.setSoundPath(cursor.getString(cursor.getColumnIndex(soundPathColumn)));
                    bean.setImagePath(cursor.getString(cursor.getColumnIndex(imagePathColumn)));
                    bean.setAgeLimit(cursor.getString(cursor.getColumnIndex(ageLimitColumn)));
                    sounds.add(bean);
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally closes the cursor whether the loop ends normally or by exception;
                // the else branch closes a cursor that had no rows.
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return sounds;
    }

    /**
     * Returns the sounds of one category and gender that sit in any subcategory other than the
     * given one, ordered by subCategoryId. Example: category 3, subcategory 7, gender 1 returns
     * category 3, gender 1 sounds from subcategories 2, 5 and 9, but none from 7.
     */
    public ArrayList<SoundsBean> getSoundsExcludingSubCategory(int categoryId, int subCategoryId, int gender) {
        ArrayList<SoundsBean> sounds = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        // Arguments bind in order of the placeholders: subCategoryId for the != test, then
        // categoryId, then gender.
        Cursor cursor = db.query(soundsTable, null,
                subCategoryIdColumn + " != ? AND " + categoryIdColumn + " = ? AND " + genderColumn + " = ? ", new String[]{subCategoryId + "", categoryId + "", gender + ""}, null,
                null, subCategoryIdColumn);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                do {
                    SoundsBean bean = new SoundsBean();
                    bean.setCategoryId(cursor.getInt(cursor.getColumnIndex(categoryIdColumn)));
                    bean.setSoundId(cursor.getInt(cursor.getColumnIndex(soundIdColumn)));
                    bean.setSubCategoryId(cursor.getInt(cursor.getColumnIndex(subCategoryIdColumn)));
                    bean.setName(cursor.getString(cursor.getColumnIndex(nameColumn)));
                    bean.setDescription(cursor.getString(cursor.getColumnIndex(descriptionColumn)));
                    bean.setGender(cursor.getInt(cursor.getColumnIndex(genderColumn)));
                    bean.setSearchTags(cursor.getString(cursor.getColumnIndex(searchTagsColumn)));
                    bean.setSubcategoryName(cursor.getString(cursor.getColumnIndex(subcategoryNameColumn)));
                    bean.setSoundPath(cursor.getString(cursor.getColumnIndex(soundPathColumn)));
                    bean.setImagePath(cursor.getString(cursor.getColumnIndex(imagePathColumn)));
                    bean.setAgeLimit(cursor.getString(cursor.getColumnIndex(ageLimitColumn)));
                    sounds.add(bean);
                } while (cursor.moveToNext());
            } catch (Exception e) {
            } finally {
                // The catch above is empty, so a failure while reading rows is not logged, and the
                // list returned holds the sounds read before it.
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return sounds;
    }

    /**
     * Finds categories whose name contains searchStr anywhere, by wrapping it in % for LIKE;
     * SQLite's LIKE ignores case for ASCII letters by default, so ani matches Animals. An empty
     * string gives %%, which matches every non-null name.
     */
    public ArrayList<CategoryBean> searchCategories(String searchStr) {
        ArrayList<CategoryBean> categories = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        String[] columns = new String[]{categoryIdColumn, nameColumn, descriptionColumn, iconPathColumn, orderNumColumn};

        Cursor cursor = db.query(categoriesTable, null,
                nameColumn + " LIKE ? ", new String[]{"%" + searchStr + "%"}, null,
                null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                do {
                    CategoryBean bean = new CategoryBean();
                    bean.setCategoryId(cursor.getInt(cursor.getColumnIndex(categoryIdColumn)));
                    bean.setName(cursor.getString(cursor.getColumnIndex(nameColumn)));
                    bean.setDescription(cursor.getString(cursor.getColumnIndex(descriptionColumn)));
                    bean.setIconPath(cursor.getString(cursor.getColumnIndex(iconPathColumn)));
                    bean.setOrderNum(cursor.getInt(cursor.getColumnIndex(orderNumColumn)));
                    categories.add(bean);
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return categories;
    }

    /**
     * Finds sounds of one gender whose searchTags hold searchStr as a whole tag. The pattern
     * %;tag;% matches only where the tag sits between two semicolons, so with stored tags
     * ;dog;bark; a search for dog matches but do does not, and a tag with no semicolon on each
     * side of it in the stored text is never matched.
     */
    public ArrayList<SoundsBean> searchSounds(String searchStr, int gender) {
        ArrayList<SoundsBean> sounds = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.query(soundsTable, null,
                searchTagsColumn + " LIKE ? AND " + genderColumn + " = ? ", new String[]{"%;" + searchStr + ";%", gender + ""}, null,
                null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                do {
                    SoundsBean bean = new SoundsBean();
                    bean.setCategoryId(cursor.getInt(cursor.getColumnIndex(categoryIdColumn)));
                    bean.setSoundId(cursor.getInt(cursor.getColumnIndex(soundIdColumn)));
                    bean.setSubCategoryId(cursor.getInt(cursor.getColumnIndex(subCategoryIdColumn)));
                    bean.setName(cursor.getString(cursor.getColumnIndex(nameColumn)));
                    bean.setDescription(cursor.getString(cursor.getColumnIndex(descriptionColumn)));
                    bean.setGender(cursor.getInt(cursor.getColumnIndex(genderColumn)));
                    bean.setSearchTags(cursor.getString(cursor.getColumnIndex(searchTagsColumn)));
                    bean.setSubcategoryName(cursor.getString(cursor.getColumnIndex(subcategoryNameColumn)));
                    bean.setSoundPath(cursor.getString(cursor.getColumnIndex(soundPathColumn)));
                    bean.setImagePath(cursor.getString(cursor.getColumnIndex(imagePathColumn)));
                    bean.setAgeLimit(cursor.getString(cursor.getColumnIndex(ageLimitColumn)));
                    sounds.add(bean);
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return sounds;
    }

    /**
     * Must run before anything else opens the database: if another method opens it first,
     * SQLiteOpenHelper creates an empty sounds file, doesDatabaseExist then finds that file, and
     * the asset is never copied. It stores the context used by the existence check and by the
     * copy.
     */
    public void initialize(Context context) throws IOException {
        this.context = context;
        if (!doesDatabaseExist()) {
            // Opening the database first creates the databases directory and an empty file, so
            // FileOutputStream can open the path. The copy then overwrites that file. If the copy
            // fails, that file goes, so the next start copies again, and the caller gets the error.
            getReadableDatabase();
            close();
            try {
                copyDatabase();
            } catch (Exception e) {
                Log.d("DBError", "Copy DB error");
                context.deleteDatabase("sounds");
                throw new IOException("Copy DB error", e);
            }

        }
    }

    /**
     * Left empty because the tables come from the copied asset; it still runs when a file with no
     * schema version is first opened, such as the empty one initialize opens before copying, and
     * that open then records version 1.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Drops all three tables and then calls onCreate, which creates nothing, so after an upgrade
     * the file is left without these tables while it still exists on disk.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + categoriesTable);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + subcategoriesTable);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + soundsTable);
        onCreate(sqLiteDatabase);

    }

    /**
     * Writes each category in its own insert with CONFLICT_REPLACE, so a row clashing with it on a
     * unique or primary key is deleted and the new one inserted. There is no transaction: a
     * failure on one category is printed and skipped, and the rows written before it stay.
     */
    public void insertCategories(List<CategoryBean> categoriesBeen) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (CategoryBean categoryBean : categoriesBeen) {
            try {
                // Locks on the SQLiteDatabase object, so writes in this class that reach the same
                // object run one row at a time across threads.
                synchronized (db) {
                    db.insertWithOnConflict(categoriesTable, null, toContentValues(categoryBean),
                            SQLiteDatabase.CONFLICT_REPLACE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as getCategory for the subcategories table: the first matching row, or a bean
     * with no setters called when the id is not found.
     */
    public SubcategoryBean getSubCategory(int subcategoryId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(subcategoriesTable, null,
                subCategoryIdColumn + " = ?", new String[]{subcategoryId + ""}, null,
                null, subCategoryIdColumn);
        SubcategoryBean category = new SubcategoryBean();;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            category.setCategoryId(cursor.getInt(cursor.getColumnIndex(categoryIdColumn)));
            category.setSubCategoryId(cursor.getInt(cursor.getColumnIndex(subCategoryIdColumn)));
            category.setName(cursor.getString(cursor.getColumnIndex(nameColumn)));
            category.setDescription(cursor.getString(cursor.getColumnIndex(descriptionColumn)));
            category.setIconPath(cursor.getString(cursor.getColumnIndex(iconPathColumn)));
            category.setOrderNum(cursor.getInt(cursor.getColumnIndex(orderNumColumn)));
        }
        if (cursor != null) {
            cursor.close();
        }
        return category;
    }

    /**
     * Returns all categories ordered by orderNum ascending through a raw SELECT; SQLite reads
     * *from as * from. Rows that share an orderNum come back in no set order.
     */
    public ArrayList<CategoryBean> getAllCategories() {
        ArrayList<CategoryBean> categories = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        String[] columns = new String[]{categoryIdColumn, nameColumn, descriptionColumn, iconPathColumn, orderNumColumn};
        String queryStr = "Select *from " + categoriesTable + " ORDER BY " + orderNumColumn + " ASC ";
        Cursor cursor = db.rawQuery(queryStr, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                do {
                    CategoryBean bean = new CategoryBean();
                    bean.setCategoryId(cursor.getInt(cursor.getColumnIndex(categoryIdColumn)));
                    bean.setName(cursor.getString(cursor.getColumnIndex(nameColumn)));
                    bean.setDescription(cursor.getString(cursor.getColumnIndex(descriptionColumn)));
                    bean.setIconPath(cursor.getString(cursor.getColumnIndex(iconPathColumn)));
                    bean.setOrderNum(cursor.getInt(cursor.getColumnIndex(orderNumColumn)));
                    categories.add(bean);
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return categories;
    }

    /**
     * Returns the sounds that match a category, a subcategory and a gender at once, the
     * counterpart of getSoundsExcludingSubCategory with = in place of !=. As there, a read failure
     * is not logged and the partial list is returned.
     */
    public ArrayList<SoundsBean> getSoundsBySubCategoryGender(int categoryId, int subcategoryId, int gender) {
        ArrayList<SoundsBean> sounds = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.query(soundsTable, null,
                subCategoryIdColumn + " = ? AND " + categoryIdColumn + " = ? AND " + genderColumn + " = ? ", new String[]{subcategoryId + "", categoryId + "", gender + ""}, null,
                null, subCategoryIdColumn);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                do {
                    SoundsBean bean = new SoundsBean();
                    bean.setCategoryId(cursor.getInt(cursor.getColumnIndex(categoryIdColumn)));
                    bean.setSoundId(cursor.getInt(cursor.getColumnIndex(soundIdColumn)));
                    bean.setSubCategoryId(cursor.getInt(cursor.getColumnIndex(subCategoryIdColumn)));
                    bean.setName(cursor.getString(cursor.getColumnIndex(nameColumn)));
                    bean.setDescription(cursor.getString(cursor.getColumnIndex(descriptionColumn)));
                    bean.setGender(cursor.getInt(cursor.getColumnIndex(genderColumn)));
                    bean.setSoundPath(cursor.getString(cursor.getColumnIndex(soundPathColumn)));
                    bean.setSearchTags(cursor.getString(cursor.getColumnIndex(searchTagsColumn)));
                    bean.setSubcategoryName(cursor.getString(cursor.getColumnIndex(subcategoryNameColumn)));
                    bean.setImagePath(cursor.getString(cursor.getColumnIndex(imagePathColumn)));
                    bean.setAgeLimit(cursor.getString(cursor.getColumnIndex(ageLimitColumn)));
                    sounds.add(bean);
                } while (cursor.moveToNext());
            } catch (Exception e) {
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return sounds;
    }

    /**
     * Updates each category found by its categoryId; an id with no row changes nothing and adds
     * nothing, unlike insertCategories. With CONFLICT_REPLACE, if the new values clash with
     * another row's unique key, that other row is deleted.
     */
    public void updateCategories(List<CategoryBean> categoriesBeen) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (CategoryBean category : categoriesBeen) {
            try {
                synchronized (db) {
                    db.updateWithOnConflict(categoriesTable,
                            toContentValues(category), categoryIdColumn + " = ?",
                            new String[]{String.valueOf(category.getCategoryId())}, SQLiteDatabase.CONFLICT_REPLACE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Deletes one categoryId per statement; an id with no row deletes nothing and raises no error,
     * and a failing id is printed while the rest are still tried.
     */
    public void deleteCategories(List<Integer> categoryIds) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (Integer categoryId : categoryIds) {
            try {
                synchronized (db) {
                    db.delete(categoriesTable, categoryIdColumn + " = ?",
                            new String[]{String.valueOf(categoryId)});
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Inserts or replaces each sound. Because the values carry soundId, a sound already stored is
     * replaced instead of duplicated wherever soundId is a unique or primary key.
     */
    public void insertSounds(List<SoundsBean> sounds) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (SoundsBean sound : sounds) {
            try {
                synchronized (db) {
                    db.insertWithOnConflict(soundsTable, null, toContentValues(sound),
                            SQLiteDatabase.CONFLICT_REPLACE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Matches rows by soundId and rewrites all eleven columns; sounds not already stored are not
     * added.
     */
    public void updateSounds(List<SoundsBean> sounds) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (SoundsBean sound : sounds) {
            try {
                synchronized (db) {
                    db.updateWithOnConflict(soundsTable,
                            toContentValues(sound), soundIdColumn + " = ?",
                            new String[]{String.valueOf(sound.getSoundId())}, SQLiteDatabase.CONFLICT_REPLACE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Deletes sounds by id one statement at a time, with each failure printed and the remaining
     * ids still tried.
     */
    public void deleteSounds(List<Integer> soundIds) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (Integer soundId : soundIds) {
            try {
                synchronized (db) {
                    db.delete(soundsTable, soundIdColumn + " = ?",
                            new String[]{String.valueOf(soundId)});
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same per-row insert-or-replace as insertCategories, applied to the subcategories table.
     */
    public void insertSubCategories(List<SubcategoryBean> subCategories) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (SubcategoryBean subCategory : subCategories) {
            try {
                synchronized (db) {
                    db.insertWithOnConflict(subcategoriesTable, null, toContentValues(subCategory),
                            SQLiteDatabase.CONFLICT_REPLACE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Finds each row by subCategoryId; the categoryId column is written too, so an update can move
     * a subcategory to another category.
     */
    public void updateSubCategories(List<SubcategoryBean> subCategories) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (SubcategoryBean subCategory : subCategories) {
            try {
                synchronized (db) {
                    db.updateWithOnConflict(subcategoriesTable,
                            toContentValues(subCategory), subCategoryIdColumn + " = ?",
                            new String[]{String.valueOf(subCategory.getSubCategoryId())}, SQLiteDatabase.CONFLICT_REPLACE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Each id gets its own delete; an id that matches no row is not an error, and a failure is
     * printed before the next id is tried.
     */
    public void deleteSubCategories(List<Integer> subCategoryIds) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (Integer subCategoryId : subCategoryIds) {
            try {
                synchronized (db) {
                    db.delete(subcategoriesTable, subCategoryIdColumn + " = ?",
                            new String[]{String.valueOf(subCategoryId)});
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
