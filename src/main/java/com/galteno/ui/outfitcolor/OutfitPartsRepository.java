/*
 * Stores and queries OutfitParts records in a Realm obtained from ChatRealmManager. One lazily
 * created instance is shared through getInstance. openRealm must run before any other method,
 * because every query uses the realm field it sets. Lookups filter on the StyleType and Gender
 * columns, optionally OutfitName, and multi-row results are sorted by ID. saveOutfitParts copies
 * an outfit into a new managed record inside one transaction.
 */
package com.galteno.ui.outfitcolor;

import com.galteno.chat.realmdb.ChatRealmManager;

import io.realm.Realm;
import io.realm.Sort;
import io.realm.exceptions.RealmException;
import io.realm.RealmResults;

public class OutfitPartsRepository {

    private Realm realm;
    private static OutfitPartsRepository instance;

    public static OutfitPartsRepository getInstance() {
        // The instance is created on the first call and kept in a static field. A later openRealm
        // replaces the Realm for every caller of the shared instance.
        if (instance == null) {
            instance = new OutfitPartsRepository();
        }
        return instance;
    }

    public void openRealm() {
        this.realm = ChatRealmManager.getInstance().getRealm();
    }

    public int nextId() {
        int nextId;
        try {
            // Example: stored IDs 1, 2 and 5 give a max of 5, so nextId returns 6. With no rows,
            // max returns null and nextId returns 1. A NullPointerException, such as when
            // openRealm has not run, yields -1.
            Number num = realm.where(OutfitParts.class).max("ID");
            nextId = (num == null) ? 1 : num.intValue() + 1;
        } catch (NullPointerException e) {
            e.printStackTrace();
            nextId = -1;
        }
        return nextId;
    }

    public boolean hasOutfitPart(String styleType, int gender) {
        // When isClosed() is true, hasOutfitPart returns false and findOutfitPartsIfOpen returns null
        // without querying. findOutfitPart and findOutfitPartsByStyle have no such check.
        if (!realm.isClosed()) {
            OutfitParts outfitParts =
                realm.where(OutfitParts.class).equalTo("StyleType", styleType).equalTo("Gender", gender).findFirst();
            return outfitParts != null;
        }
        return false;
    }

    public RealmResults<OutfitParts> findOutfitPartsIfOpen(String styleType, int gender) {
        if (!realm.isClosed()) {
            // findAllSorted returns Realm results tied to this Realm, ordered by ascending ID.
            return realm.where(OutfitParts.class).equalTo("StyleType", styleType).equalTo("Gender", gender)
                .findAllSorted("ID", Sort.ASCENDING);
        }
        return null;
    }

    public OutfitParts findOutfitPart(String styleType, int gender, String outfitPart) {
        // Returns the first match or null. OutfitName is the column that setName and setStyleType
        // write.
        return realm.where(OutfitParts.class).equalTo("StyleType", styleType)
            .equalTo("Gender", gender).equalTo("OutfitName", outfitPart).findFirst();
    }

    public RealmResults<OutfitParts> findOutfitPartsByStyle(String styleSelected, int gender) {
        return realm.where(OutfitParts.class).equalTo("StyleType", styleSelected).equalTo("Gender", gender)
            .findAllSorted("ID", Sort.ASCENDING);
    }

    /**
     * onSuccess fires inside execute(); onError fires after the transaction is cancelled. Only
     * RealmException, IllegalStateException and
     * IllegalArgumentException reach onError. Any other exception skips the callback completely.
     */
    public void saveOutfitParts(final OutfitParts currentOutfit,
        final OutfitPartsSaveCallback callback) {
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // createObject takes currentOutfit's id as the primary key of the new record,
                    // so that id must be set beforehand.
                    OutfitParts partsRealmObject =
                        realm.createObject(OutfitParts.class, currentOutfit.getId());
                    partsRealmObject.setStyleType(currentOutfit.getStyleType());
                    partsRealmObject.setBodyType(currentOutfit.getBodyType());
                    partsRealmObject.setColorName(currentOutfit.getColorName());
                    partsRealmObject.setColorCode(currentOutfit.getColorCode());
                    // OutfitParts' named getters and setters reach different columns, so each
                    // line below copies one column to the same column (getImageUrl and
                    // setOutfitName both reach ImageNameSuit).
                    partsRealmObject.setOutfitName(currentOutfit.getImageUrl());
                    partsRealmObject.setTopType(currentOutfit.getOutfitName());
                    partsRealmObject.setShoeType(currentOutfit.getBottomType());
                    partsRealmObject.setAccessory(currentOutfit.getHairType());
                    partsRealmObject.setTone(currentOutfit.getPattern());
                    partsRealmObject.setBottomType(currentOutfit.getTopType());
                    partsRealmObject.setHairType(currentOutfit.getShoeType());
                    partsRealmObject.setPattern(currentOutfit.getAccessory());
                    partsRealmObject.setOwnerName(currentOutfit.getTone());
                    partsRealmObject.setImageUrl(currentOutfit.getOwnerName());
                    partsRealmObject.setBodyTypeIndex(currentOutfit.getGender());
                    partsRealmObject.setTierIndex(currentOutfit.getTierIndex());
                    callback.onSuccess();
                }
            });
        } catch (RealmException e) {
            e.printStackTrace();
            callback.onError();
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
            callback.onError();
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
            callback.onError();
        }
    }

    /**
     * Neither method receives the exception; saveOutfitParts only prints the stack trace before
     * calling onError.
     */
    public interface OutfitPartsSaveCallback {

        void onSuccess();

        void onError();
    }
}
