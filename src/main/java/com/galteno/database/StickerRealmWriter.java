/*
 * Writes purchased sticker items into Realm, choosing for each item between a new category row and
 * a sub-category row. saveStickerPurchase picks the branch by asking
 * getCategoryTypeByTypeAndPackage whether a category with the item's type and package already
 * exists. It then fills a detached StickerCategory or StickerSubCategory and hands it to
 * saveCategory or saveSubCategory, which create a managed object inside executeTransaction and
 * copy the values over. Ids are assigned locally as the current maximum ID plus one, and each
 * lookup method returns -1 when the realm is closed. The caller supplies and owns the Realm
 * instance; the class keeps no state.
 */
package com.galteno.database;

import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.sticker.models.db.StickerCategory;
import com.galteno.sticker.models.db.StickerSubCategory;

import io.realm.Realm;
import io.realm.exceptions.RealmException;

public class StickerRealmWriter {

    /**
     * Stores one purchased item either as a sub-category or as a new category.
     * getCategoryTypeByTypeAndPackage returns -1 when no category matches both server type and
     * package, so such an item becomes a category. An item whose own type is -1 always takes the
     * sub-category branch.
     */
    public void saveStickerPurchase(Realm realm, GaltenoEvent.StickerPurchaseItem stickerPurchaseItem) {

        // An item whose type matches a category of the same package is stored as a sub-category
        if(getCategoryTypeByTypeAndPackage(realm, stickerPurchaseItem.getType(), stickerPurchaseItem.getPackageID() ) == stickerPurchaseItem.getType() ) {
            StickerSubCategory stickerSubCategory = new StickerSubCategory();
            // Comes back as -1 when realm.isClosed() is true.
            stickerSubCategory.setId(getNextSubCategoryId(realm));
            stickerSubCategory.setActive(stickerPurchaseItem.getActive());
            stickerSubCategory.setCreationDate(System.currentTimeMillis());
            stickerSubCategory.setServerUrl(stickerPurchaseItem.getServerURL());
            stickerSubCategory.setLocked(stickerPurchaseItem.isLocked());

            stickerSubCategory.setType(stickerPurchaseItem.getType());
            stickerSubCategory.setLocalUrl(stickerPurchaseItem.getLocalURL());

            // getCategoryIdByType returns the local id of the first category with this server
            // type. So the sub-category's ServerCategoryType holds that parent id rather than the
            // server type, and it is -1 when no category has the type.
            int categoryId = getCategoryIdByType(realm, stickerPurchaseItem.getType());
            stickerSubCategory.setServerCategoryType(categoryId);
            stickerSubCategory.setName(stickerPurchaseItem.getName());
            stickerSubCategory.setPackageId(stickerPurchaseItem.getPackageID());
            stickerSubCategory.setGender(stickerPurchaseItem.getGender());
            stickerSubCategory.setUserId(stickerPurchaseItem.getUserID());

            saveSubCategory(realm, stickerSubCategory, new StickerWriteCallback() {
            });
        }
        else {
            StickerCategory stickerCategory = new StickerCategory();
            // Computed before the transaction opens, as the largest stored ID plus one; with an
            // empty table the first category gets 1.
            stickerCategory.setId(getNextCategoryId(realm));
            stickerCategory.setServerCategoryType(stickerPurchaseItem.getType());
            stickerCategory.setType(stickerPurchaseItem.getType());
            stickerCategory.setName(stickerPurchaseItem.getName());
            stickerCategory.setOrder(stickerPurchaseItem.getActive());
            stickerCategory.setCreationDate(System.currentTimeMillis());
            stickerCategory.setLocalUrl(stickerPurchaseItem.getLocalURL());
            stickerCategory.setActive(stickerPurchaseItem.isPaid());
            stickerCategory.setPurchased(stickerPurchaseItem.isPurchased());
            stickerCategory.setPackageId(stickerPurchaseItem.getPackageID());
            stickerCategory.setPackageFlag(stickerPurchaseItem.isPackage());
            stickerCategory.setGender(stickerPurchaseItem.getGender());
            stickerCategory.setUserId(stickerPurchaseItem.getUserID());

            saveCategory(realm, stickerCategory, new StickerWriteCallback() {
            });
        }

    }

    /**
     * Returns the largest category "ID" plus one, e.g. max 7 gives 8, and 1 when there are none.
     * Returns -1 when realm.isClosed() is true.
     */
    public int getNextCategoryId(Realm realm) {
        int nextId = 1;

        if(!realm.isClosed()) {
            // max returns null when the table has no rows, which is what selects the first id of 1
            // below.
            Number maxValue = realm.where(StickerCategory.class).max("ID");
            if (maxValue == null)
                return nextId;
            else
                return maxValue.intValue() + 1;
        }

        return -1;
    }

    /**
     * Same scheme as getNextCategoryId, over sub-category IDs: the largest ID plus one, 1 for an
     * empty table, -1 when the realm is closed.
     */
    public int getNextSubCategoryId(Realm realm) {
        int nextId = 1;
        if(!realm.isClosed()) {

            Number maxValue = realm.where(StickerSubCategory.class).max("ID");
            if (maxValue == null)
                return nextId;
            else
                return maxValue.intValue() + 1;

        }
        return -1;

    }

    /**
     * Id of the first category whose ServerCategoryType equals the type. -1 if there is none or
     * realm.isClosed() is true.
     */
    public int getCategoryIdByType(Realm realm, int categoryType) {
        if(!realm.isClosed()) {
            StickerCategory stickerCategory = realm.where(StickerCategory.class).equalTo("ServerCategoryType", categoryType).findFirst();
            if (stickerCategory != null)
                return stickerCategory.getId();
        }
        return -1;
    }

    /**
     * Returns the type of the first category with the given server type, provided a category
     * with that server type and package exists, otherwise -1.
     */
    public int getCategoryTypeByTypeAndPackage(Realm realm, int categoryType, int package_id) {
        if(!realm.isClosed()) {
            // Checks that some category has both the server type and the package; the package only
            // gates the result.
            StickerCategory stickerCategory = realm.where(StickerCategory.class).equalTo("ServerCategoryType", categoryType)
                    .equalTo("PackageID",package_id).findFirst();
            if (stickerCategory != null) {
                // This second query drops the package filter, so the type read can come from
                // another row with the same server type. Example: categories A (server type 5,
                // package 1) and B (server type 5, package 2), queried with 5 and 2, give 5 either
                // way, because saveCategory writes Type equal to ServerCategoryType.
                StickerCategory categoryOfType = realm.where(StickerCategory.class).equalTo("ServerCategoryType", categoryType).findFirst();
                return categoryOfType.getType();
            }
        }
        return -1;
    }

    public void saveCategory(final Realm realm, final StickerCategory stickerCategory, final StickerWriteCallback stickerWriteCallback) {
        // executeTransaction calls execute on this same Realm instance and commits when it
        // returns, so realm and transactionRealm are interchangeable here; it throws if a
        // transaction is already open on this thread.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                try {
                    // The id is passed as the primary key value, so it must not already exist in
                    // the table for createObject to succeed.
                    StickerCategory category =  realm.createObject(StickerCategory.class,stickerCategory.getId());
                    category.setServerCategoryType(stickerCategory.getServerCategoryType());
                    // Type is copied from the server category type, not from getType, so every
                    // category written here has the two equal.
                    category.setType(stickerCategory.getServerCategoryType());
                    category.setName(stickerCategory.getName());
                    category.setOrder(stickerCategory.getOrder());
                    // A fresh timestamp is taken inside the transaction, so the creation date set
                    // on the passed object is not the stored one.
                    category.setCreationDate(System.currentTimeMillis());
                    category.setLocalUrl(stickerCategory.getLocalUrl());
                    category.setActive(stickerCategory.isActive());
                    category.setPurchased(stickerCategory.isPurchased());
                    category.setPackageId(stickerCategory.getPackageId());
                    category.setPackageFlag(stickerCategory.isPackageFlag());
                    category.setGender(stickerCategory.getGender());
                    category.setUserId(stickerCategory.getUserId());
                } catch (RealmException e) {
                    e.printStackTrace();
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void saveSubCategory(final Realm realm, final StickerSubCategory stickerSubCategory, final StickerWriteCallback stickerWriteCallback) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                try {
                    // Copies the passed values one to one, including the caller's creation date,
                    // into a new object keyed by the given id.
                    StickerSubCategory subCategory = realm.createObject(StickerSubCategory.class,stickerSubCategory.getId());
                    subCategory.setServerCategoryType(stickerSubCategory.getServerCategoryType());
                    subCategory.setType(stickerSubCategory.getType());
                    subCategory.setCreationDate(stickerSubCategory.getCreationDate());
                    subCategory.setServerUrl(stickerSubCategory.getServerUrl());
                    subCategory.setLocalUrl(stickerSubCategory.getLocalUrl());
                    subCategory.setLocked(stickerSubCategory.isLocked());
                    subCategory.setActive(stickerSubCategory.getActive());

                    subCategory.setName(stickerSubCategory.getName());
                    subCategory.setPackageId(stickerSubCategory.getPackageId());
                    subCategory.setGender(stickerSubCategory.getGender());
                    subCategory.setUserId(stickerSubCategory.getUserId());
                } catch (RealmException e) {
                    e.printStackTrace();
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface StickerWriteCallback{
    }
}
