/*
 * Singleton that stores and queries Faces and FacesInfo rows in the Realm that ChatRealmManager
 * hands out. initRealm must be called first, because realm stays null until then. The two lookups
 * guard against a null or closed realm, but the two save methods and the id helpers use the field
 * directly. Each save copies the given object's fields into a new managed row inside a synchronous
 * transaction and reports the outcome through FacesCallback.
 */
package com.galteno.ui.blabdecore;

import com.galteno.chat.realmdb.ChatRealmManager;

import io.realm.Realm;
import io.realm.exceptions.RealmException;

public class FacesRealmManager {
    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    private static FacesRealmManager instance;
    /**
     * Borrowed from ChatRealmManager by initRealm; this class never opens or closes it.
     */
    private Realm realm;

    public static FacesRealmManager getInstance() {
        if(instance == null) {
            instance = new FacesRealmManager();
        }
        return instance;
    }

    /**
     * Returns the first row matching both userId and preCreatedBlabId. It returns null when the
     * realm is missing or closed, or when no row matches.
     */
    public FacesInfo findFacesInfo(String Uid, int preBlabId) {
        if (realm != null && !realm.isClosed()) {
            FacesInfo facesInfo = realm.where(FacesInfo.class)
                    .equalTo("userId",Uid)
                    .equalTo("preCreatedBlabId", preBlabId)
                    .findFirst();
            if(facesInfo != null) {
                return facesInfo;
            }
        }
        return null;
    }

    public void saveFaces(final Faces faceData, final FacesCallback callback) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Exceptions are caught inside the transaction body and the pending changes are
                // discarded, so executeTransaction returns normally without a partial row.
                // onSuccess sits inside the try, so one of these exceptions thrown by the callback
                // also triggers onError.
                try {
                    // The primary key comes from getFaceIndex; if a row with that key already
                    // exists, Realm throws and the catch blocks handle it.
                    Faces faces = realm.createObject(Faces.class, faceData.getFaceIndex());
                    faces.setCropIndex(faceData.getCropIndex());
                    faces.setImagePath(faceData.getImagePath());
                    faces.setSelected(faceData.getSelected());
                    faces.setLabel(faceData.getLabel());
                    callback.onSuccess();
                } catch (RealmException e) {
                    e.printStackTrace();
                    discardChanges(realm);
                    callback.onError();
                } catch (IllegalStateException re) {
                    re.printStackTrace();
                    discardChanges(realm);
                    callback.onError();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    discardChanges(realm);
                    callback.onError();
                }
            }
        });
    }


    /**
     * Works like saveFaces, but copies every FacesInfo attribute onto a new row keyed by
     * getFaceIndex.
     */
    public void saveFacesInfo(final FacesInfo infoData, final FacesCallback callback) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    FacesInfo facesInfo = realm.createObject(FacesInfo.class, infoData.getFaceIndex());
                    facesInfo.setCropWidth(infoData.getCropWidth());
                    facesInfo.setImagePath(infoData.getImagePath());
                    facesInfo.setThumbnailPath(infoData.getThumbnailPath());
                    facesInfo.setName(infoData.getName());
                    facesInfo.setGender(infoData.getGender());
                    facesInfo.setAgeGroup(infoData.getAgeGroup());
                    facesInfo.setEmotion(infoData.getEmotion());
                    facesInfo.setSkinTone(infoData.getSkinTone());
                    facesInfo.setHairColor(infoData.getHairColor());
                    facesInfo.setEyeColor(infoData.getEyeColor());
                    facesInfo.setRotation(infoData.getRotation());
                    facesInfo.setMasked(infoData.isMasked());
                    facesInfo.setMaskType(infoData.getMaskType());
                    facesInfo.setStickerId(infoData.getStickerId());
                    facesInfo.setFilterName(infoData.getFilterName());
                    facesInfo.setLipColor(infoData.getLipColor());
                    facesInfo.setBlushColor(infoData.getBlushColor());
                    facesInfo.setFoundationShade(infoData.getFoundationShade());
                    facesInfo.setBlemishLevel(infoData.getBlemishLevel());
                    facesInfo.setWrinkleLevel(infoData.getWrinkleLevel());
                    facesInfo.setBeardStyle(infoData.getBeardStyle());
                    facesInfo.setMustacheStyle(infoData.getMustacheStyle());
                    facesInfo.setEyelinerStyle(infoData.getEyelinerStyle());
                    facesInfo.setEyebrowStyle(infoData.getEyebrowStyle());
                    facesInfo.setGlassesStyle(infoData.getGlassesStyle());
                    facesInfo.setLandmarksJson(infoData.getLandmarksJson());
                    facesInfo.setContourData(infoData.getContourData());
                    facesInfo.setShadowStyle(infoData.getShadowStyle());
                    facesInfo.setMascaraStyle(infoData.getMascaraStyle());
                    facesInfo.setNoseShape(infoData.getNoseShape());
                    facesInfo.setLandmarkCount(infoData.getLandmarkCount());
                    facesInfo.setMouthShape(infoData.getMouthShape());
                    facesInfo.setChinShape(infoData.getChinShape());
                    // This runs inside execute, before executeTransaction commits, so the callback
                    // fires before the row is written to disk.
                    callback.onSuccess();
                } catch (RealmException e) {
                    e.printStackTrace();
                    discardChanges(realm);
                    callback.onError();
                } catch (IllegalStateException re) {
                    re.printStackTrace();
                    discardChanges(realm);
                    callback.onError();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    discardChanges(realm);
                    callback.onError();
                }
            }
        });
    }

    /**
     * Cancelling drops the partly built row. A new transaction is then opened because
     * executeTransaction commits after execute returns, and that commit needs an open transaction,
     * which is now empty.
     */
    private static void discardChanges(Realm realm) {
        realm.cancelTransaction();
        realm.beginTransaction();
    }

    /**
     * Returns the selected flag of the first row matching FaceID and UserID. It returns false when
     * the realm is missing or closed, or when no row matches.
     */
    public boolean hasFaces(int faceId, String Uid) {
        if (realm != null && !realm.isClosed()) {
            Faces faces = realm.where(Faces.class)
                    .equalTo("FaceID", faceId)
                    .equalTo("UserID", Uid).findFirst();
            if(faces != null) {
                return faces.getSelected();
            }
        }
        return false;
    }
    public void initRealm() {
        realm = ChatRealmManager.getInstance().getRealm();
    }

    /**
     * Returns the highest ID plus one, or 1 for an empty table, where max yields null; a max of 41
     * gives 42. It returns -1 when the query throws NullPointerException, for example before
     * initRealm.
     */
    public int nextFacesId() {
        int faceIndex = -1;
        try {
            Number id = realm.where(Faces.class).max("ID");
            faceIndex = (id == null) ? 1 : id.intValue() + 1;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return faceIndex;
    }

    /**
     * Same scheme as nextFacesId, applied to the rowID field of FacesInfo.
     */
    public int nextFacesInfoId() {
        int faceIndex = -1;
        try {
            Number id = realm.where(FacesInfo.class).max("rowID");
            faceIndex = (id == null) ? 1 : id.intValue() + 1;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return faceIndex;
    }

    /**
     * Both methods are called inside the transaction body, on the thread that called the save
     * method.
     */
    public interface FacesCallback {
        void onSuccess();
        void onError();
    }
}
