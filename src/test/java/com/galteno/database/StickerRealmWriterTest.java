/*
 * Checks StickerRealmWriter against the default Realm by writing categories and sub-categories
 * through the writer and reading them back only through the writer's own queries. Each test first
 * empties both sticker tables, so the ids the writer hands out run 1, 2, 3 in write order and
 * every expected number follows from that.
 */
package com.galteno.database;

import static org.junit.Assert.assertEquals;

import com.galteno.sticker.models.db.StickerCategory;
import com.galteno.sticker.models.db.StickerSubCategory;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;

/**
 * Sticker categories and sub-categories written by the app's StickerRealmWriter into the in-memory
 * Realm of stubs/realm and read back through the writer's own queries: the next ids, the category of
 * a type, the type of a category of a given package, a sub-category by the category it belongs to.
 */
public class StickerRealmWriterTest {

    private final StickerRealmWriter writer = new StickerRealmWriter();
    /**
     * The callback overrides nothing, because results are checked through the writer's queries and
     * not through callback calls.
     */
    private final StickerRealmWriter.StickerWriteCallback callback = new StickerRealmWriter.StickerWriteCallback() {
    };
    private Realm realm;

    /**
     * Runs before each test so id counting starts from empty tables in the shared default Realm;
     * without it the expected ids below would drift with earlier writes.
     */
    @Before
    public void emptyStickerTables() {
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.where(StickerCategory.class).findAll().deleteAllFromRealm();
            r.where(StickerSubCategory.class).findAll().deleteAllFromRealm();
        });
    }

    @Test
    public void savedStickersAreFoundByTypeAndPackage() {
        // On empty tables the next id is 1, so these two categories get ids 1 and 2.
        writer.saveCategory(realm, category(writer.getNextCategoryId(realm), 7, 3), callback);
        writer.saveCategory(realm, category(writer.getNextCategoryId(realm), 9, 4), callback);
        StickerSubCategory heart = new StickerSubCategory();
        heart.setId(writer.getNextSubCategoryId(realm));
        heart.setServerCategoryType(writer.getCategoryIdByType(realm, 9));
        heart.setName("heart");
        writer.saveSubCategory(realm, heart, callback);

        // Traced: with categories 1 and 2 stored the next id is 3, one sub-category with id 1
        // makes the next sub-category id 2, type 9 belongs to id 2, and type 7 paired with package
        // 4 matches nothing and gives -1.
        assertEquals(3, writer.getNextCategoryId(realm));
        assertEquals(2, writer.getNextSubCategoryId(realm));
        assertEquals(2, writer.getCategoryIdByType(realm, 9));
        assertEquals(7, writer.getCategoryTypeByTypeAndPackage(realm, 7, 3));
        assertEquals(-1, writer.getCategoryTypeByTypeAndPackage(realm, 7, 4));
        // The sub-category is expected under StickerCategoryID 2, the value passed to
        // setServerCategoryType.
        assertEquals("heart", realm.where(StickerSubCategory.class).equalTo("StickerCategoryID", 2).findFirst().getName());
    }

    @Test
    public void aCategoryWhoseIdIsStoredIsNotWritten() {
        writer.saveCategory(realm, category(1, 7, 3), callback);
        // Same id 1 as the first save, so the first category (type 7) stays, type 11 is never
        // stored, and the next id is still 2.
        writer.saveCategory(realm, category(1, 11, 3), callback);

        assertEquals(1, writer.getCategoryIdByType(realm, 7));
        assertEquals(-1, writer.getCategoryIdByType(realm, 11));
        assertEquals(2, writer.getNextCategoryId(realm));
    }

    private static StickerCategory category(int id, int serverType, int packageId) {
        StickerCategory category = new StickerCategory();
        category.setId(id);
        category.setServerCategoryType(serverType);
        category.setPackageId(packageId);
        return category;
    }
}
