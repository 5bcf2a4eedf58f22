/*
 * Reads and writes sticker categories and subcategories in the chat Realm through one shared
 * instance. getInstance creates the repository once and registers it with GlobalEvent. init must
 * then be called to take the Realm from ChatRealmManager; until it is, every method that touches
 * the realm field throws NullPointerException. Purchase items enter through
 * saveStickerPurchaseItem, which stores each one as a subcategory of an existing category or as a
 * new category, using synchronous transactions on the caller's thread. updateStickerLock instead
 * changes a subcategory's locked flag in an asynchronous transaction and only logs the outcome.
 */
package com.galteno.sticker.models.db;

import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.model.inapp.SingleStickerPurchase;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmException;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StickerRepository {
    private static StickerRepository instance;
    private Realm realm;

    /**
     * Creates and registers the instance on the first call only; later calls return the same
     * object without registering it again.
     */
    public static StickerRepository getInstance() {
        if (instance == null) {
            instance = new StickerRepository();
            GlobalEvent.getDefault().register(instance);
        }
        return instance;
    }

    public void init() {
        realm = ChatRealmManager.getInstance().getRealm();
    }

    public RealmResults<StickerCategory> findAllCategories() {
        return realm.where(StickerCategory.class).findAll();
    }

    // Excludes the category types 0 to 5; the parameters are not used.
    public RealmResults<StickerCategory> findCategoriesForTypes(int type1, int type2) {
        // Each notEqualTo narrows the same query, and the remaining rows come back as live results
        // sorted by ID, highest first.
        return realm.where(StickerCategory.class).notEqualTo("ServerCategoryType", 0).notEqualTo("ServerCategoryType", 1).notEqualTo("ServerCategoryType", 2)
                .notEqualTo("ServerCategoryType", 3).notEqualTo("ServerCategoryType", 4).notEqualTo("ServerCategoryType", 5).findAllSorted("ID", Sort.DESCENDING);

    }

    public RealmResults<StickerCategory> findCategoriesByType(int type1, int type2) {
        // Keeps categories whose server type equals neither argument. With 3 and 4 it returns
        // every category except those of types 3 and 4, highest ID first.
        return realm.where(StickerCategory.class).notEqualTo("ServerCategoryType", type1).notEqualTo("ServerCategoryType", type2).findAllSorted("ID", Sort.DESCENDING);

    }

    public int getCategoryServerType(int type, int packageID) {
        // Returns -1 when the Realm is closed or no category has both this server type and this
        // package id. Otherwise the second query filters on type alone, so the value returned is
        // type itself, and saveStickerPurchaseItem reads that equality as "a matching category
        // exists". Example: type 7 stored with package 2 gives 7; with no such row it gives -1.
        if (!realm.isClosed() && realm.where(StickerCategory.class).equalTo("ServerCategoryType", type).equalTo("PackageID", packageID).findFirst() != null) {
            StickerCategory category = realm.where(StickerCategory.class).equalTo("ServerCategoryType", type).findFirst();
            return category.getServerCategoryType();

        }
        return -1;
    }

    public int getStickerCategoryId(int type) {
        // Returns the primary key of the first category with this server type. It returns -1 when
        // the Realm is closed or nothing matches. The query runs twice, once to test and once to
        // read.
        if (!realm.isClosed() && realm.where(StickerCategory.class).equalTo("ServerCategoryType", type).findFirst() != null) {
            StickerCategory category = realm.where(StickerCategory.class).equalTo("ServerCategoryType", type).findFirst();
            return category.getId();

        }
        return -1;
    }

    public boolean isServerImageCached(String serverImageUrl) {
        // True only when a subcategory stored with this image URL exists and its serverUrl is
        // non-null, in which case the URL is also logged. A closed Realm or no match gives false.
        if (!realm.isClosed() && realm.where(StickerSubCategory.class).equalTo("ServerImageURL", serverImageUrl).findFirst() != null) {
            StickerSubCategory subCategory = realm.where(StickerSubCategory.class).equalTo("ServerImageURL", serverImageUrl).findFirst();
            if (subCategory.getServerUrl() != null) {
                timber.log.Timber.d(subCategory.getServerUrl());
                return true;
            }

        }
        return false;
    }


    public RealmResults<StickerSubCategory> findSubCategories(int stickerAllCategory, int packageId) {
        // A subcategory must match both Type and PackageID to appear; results come highest ID
        // first.
        return realm.where(StickerSubCategory.class).equalTo("Type", stickerAllCategory).equalTo("PackageID", packageId).findAllSorted("ID", Sort.DESCENDING);
    }

    public List<StickerCategory> getLatestCategory() {
        RealmResults<StickerCategory> results = realm.where(StickerCategory.class).findAllSorted("CreationDate", Sort.DESCENDING);
        // Wraps the newest category by creation date in a one-element view of the results. With no
        // categories it returns null, not an empty list.
        return results != null && results.size() > 0 ? results.subList(0, 1) : null;
    }

    public int nextSubCategoryId() {
        // max returns null on an empty table, which gives 1; otherwise a highest ID of 41 gives
        // 42.
        Number id = realm.where(StickerSubCategory.class).max("ID");
        return (id == null) ? 1 : id.intValue() + 1;
    }

    public int nextCategoryId() {
        Number id = realm.where(StickerCategory.class).max("ID");
        return (id == null) ? 1 : id.intValue() + 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(GaltenoEvent.StickerPurchaseItem item) {
    }

    public void saveStickerPurchaseItem(GaltenoEvent.StickerPurchaseItem item) {
        // When a category with the item's type and package exists, the item becomes a subcategory
        // linked to it; otherwise it becomes a new category.
        if (getCategoryServerType(item.getType(), item.getPackageID()) == item.getType()) {
            StickerSubCategory subCategory = new StickerSubCategory();
            subCategory.setId(nextSubCategoryId());
            subCategory.setActive(item.getActive());
            subCategory.setCreationDate(System.currentTimeMillis());
            subCategory.setServerUrl(item.getServerURL());
            subCategory.setLocked(item.isLocked());
            subCategory.setType(item.getType());
            subCategory.setLocalUrl(item.getLocalURL());
            // Links the subcategory to the first category with this server type. The id is stored
            // in the StickerCategoryID column, which updateStickerLock later matches on.
            int categoryId = this.getStickerCategoryId(item.getType());
            subCategory.setServerCategoryType(categoryId);

            subCategory.setName(item.getName());
            subCategory.setPackageId(item.getPackageID());
            subCategory.setGender(item.getGender());
            subCategory.setUserId(item.getUserID());
            saveSubCategory(subCategory, new SaveCallback() {

            });

        } else {
            StickerCategory category = new StickerCategory();
            category.setId(nextCategoryId());
            category.setServerCategoryType(item.getType());
            category.setType(item.getType());
            category.setName(item.getName());
            category.setOrder(item.getActive());
            category.setCreationDate(System.currentTimeMillis());
            category.setLocalUrl(item.getLocalURL());
            category.setActive(item.isPaid());
            category.setPurchased(item.isPurchased());
            category.setPackageId(item.getPackageID());
            category.setPackageFlag(item.isPackage());
            category.setGender(item.getGender());
            category.setUserId(item.getUserID());
            saveCategory(category, new SaveCallback() {

            });
        }
    }

    public void updateStickerLock(final SingleStickerPurchase purchase) {
        // Runs the write on a background thread with its own Realm instance: the execute parameter
        // shadows the field. purchase is read from that thread, so it is captured as final.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The row must match both the subcategory id and its category id in the
                // StickerCategoryID column. If no row matches, nothing changes and the transaction
                // still reports success.
                if (!realm.isClosed() && realm.where(StickerSubCategory.class).equalTo("ID", purchase.getID())
                        .equalTo("StickerCategoryID", purchase.getStickerCategoryID()).findFirst() != null) {
                    StickerSubCategory subCategory = realm.where(StickerSubCategory.class).equalTo("ID", purchase.getID())
                            .equalTo("StickerCategoryID", purchase.getStickerCategoryID()).findFirst();
                    subCategory.setLocked(purchase.isLocked());
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                timber.log.Timber.d("Sticker unlocked successfully");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                timber.log.Timber.d("Sticker unlocking failed");

            }
        });
    }

    public void saveCategory(final StickerCategory stickerCategory, final StickerRepository.SaveCallback callback) {
        // executeTransaction runs synchronously on the calling thread, so the field's Realm must
        // belong to that thread.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                StickerCategory category;
                try {
                    // createObject with the primary key makes a managed row, and each later setter
                    // writes to it. If createObject or a setter throws one of the three caught
                    // types, the stack trace is printed and the transaction still commits whatever
                    // was set before the throw. The caller is not told.
                    category = realm.createObject(StickerCategory.class, stickerCategory.getId());
                    // The server type is taken from the source's type, and the creation date is
                    // stamped anew rather than copied, so those two fields of the source object
                    // are not carried over.
                    category.setServerCategoryType(stickerCategory.getType());
                    category.setType(stickerCategory.getType());
                    category.setName(stickerCategory.getName());
                    category.setOrder(stickerCategory.getOrder());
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
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void saveSubCategory(final StickerSubCategory stickerSubCategory, final StickerRepository.SaveCallback callback) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                StickerSubCategory category;
                try {
                    // Unlike saveCategory, every value is copied from the source, including its
                    // server category type and creation date. Errors are caught and printed the
                    // same way.
                    category = realm.createObject(StickerSubCategory.class, stickerSubCategory.getId());
                    category.setServerCategoryType(stickerSubCategory.getServerCategoryType());
                    category.setType(stickerSubCategory.getType());
                    category.setLocalUrl(stickerSubCategory.getLocalUrl());
                    category.setServerUrl(stickerSubCategory.getServerUrl());
                    category.setLocked(stickerSubCategory.isLocked());
                    category.setCreationDate(stickerSubCategory.getCreationDate());
                    category.setActive(stickerSubCategory.getActive());
                    category.setName(stickerSubCategory.getName());
                    category.setPackageId(stickerSubCategory.getPackageId());
                    category.setGender(stickerSubCategory.getGender());
                    category.setUserId(stickerSubCategory.getUserId());
                } catch (RealmException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface SaveCallback {
    }
}
