/*
 * Holds one sticker subcategory row for Realm, which has its own image URL and belongs to a
 * category through the StickerCategoryID column. StickerRepository copies a detached instance into
 * a managed object inside a transaction. It finds rows by type and package or by image URL, and
 * later sets locked when a purchase arrives. The alias accessors at the end expose local path,
 * image URL and paid state under the decorate screens' names.
 */
package com.galteno.sticker.models.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a sticker subcategory, laid out like StickerCategory: the public accessors
 * delegate to the realmGet$/realmSet$ accessors, and only those touch the fields. Here active is an int rather
 * than a boolean, and the model adds serverUrl and locked.
 */
public class StickerSubCategory extends RealmObject {

    /**
     * Primary key, assigned by nextSubCategoryId as the largest stored ID plus one.
     */
    @PrimaryKey
    private int id;
    /**
     * Stored under the column name StickerCategoryID, which updateStickerLock queries.
     * saveStickerPurchaseItem fills it with the owning category's id, not a server type.
     */
    @RealmField("StickerCategoryID")
    private int serverCategoryType;
    private int type;
    private String localUrl;
    /**
     * Stored under the column name ServerImageURL, which isServerImageCached looks up.
     */
    @RealmField("ServerImageURL")
    private String serverUrl;
    private boolean locked;
    private long creationDate;
    /**
     * An int, unlike the boolean in StickerCategory; saveStickerPurchaseItem copies it straight
     * from the item's active value.
     */
    private int active;
    private String name;
    private int packageId;
    private int gender;
    private String userId;

    /**
     * As in StickerCategory, only a Realm proxy takes this branch. An object built with new stays
     * unmanaged until it is copied in a transaction.
     */
    public StickerSubCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setCreationDate(long creationDate) {
        realmSet$creationDate(creationDate);
    }

    public void setLocalUrl(String localUrl) {
        realmSet$localUrl(localUrl);
    }

    public void setLocked(boolean locked) {
        realmSet$locked(locked);
    }

    public int getServerCategoryType() {
        return realmGet$serverCategoryType();
    }

    public void setServerCategoryType(int serverCategoryType) {
        realmSet$serverCategoryType(serverCategoryType);
    }

    public void setServerUrl(String serverUrl) {
        realmSet$serverUrl(serverUrl);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getLocalUrl() {
        return realmGet$localUrl();
    }

    public void setActive(int active) {
        realmSet$active(active);
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getServerUrl() {
        return realmGet$serverUrl();
    }

    public void setPackageId(int packageId) {
        realmSet$packageId(packageId);
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    public boolean isLocked() {
        return realmGet$locked();
    }

    public long getCreationDate() {
        return realmGet$creationDate();
    }

    public int getActive() {
        return realmGet$active();
    }

    /**
     * Returns the same value as isLocked, since both read realmGet$locked.
     */
    public boolean getLocked() {
        return realmGet$locked();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getPackageId() {
        return realmGet$packageId();
    }

    public int getGender() {
        return realmGet$gender();
    }

    public String getUserId() {
        return realmGet$userId();
    }

    /**
     * The decorate screens' names: the local path is localUrl, the image URL is serverUrl, and a
     * paid sticker is a locked one.
     */
    public String getLocalPath() {
        return getLocalUrl();
    }

    public void setLocalPath(String localPath) {
        setLocalUrl(localPath);
    }

    public String getImageUrl() {
        return getServerUrl();
    }

    /**
     * A paid sticker is reported as a locked one, so when updateStickerLock sets locked to false,
     * isPaid returns false as well.
     */
    public boolean isPaid() {
        return isLocked();
    }

    /**
     * On a managed object the proxy overrides these accessors so they reach the database; on an
     * unmanaged one they are plain field reads and writes.
     */
    public void realmSet$id(int id) {
        this.id = id;
    }

    public void realmSet$serverCategoryType(int serverCategoryType) {
        this.serverCategoryType = serverCategoryType;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }

    public void realmSet$creationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$active(int active) {
        this.active = active;
    }

    public void realmSet$localUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void realmSet$serverUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void realmSet$locked(boolean locked) {
        this.locked = locked;
    }

    public void realmSet$packageId(int packageId) {
        this.packageId = packageId;
    }

    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    public int realmGet$id() {
        return id;
    }

    public int realmGet$serverCategoryType() {
        return serverCategoryType;
    }

    public int realmGet$type() {
        return type;
    }

    public String realmGet$localUrl() {
        return localUrl;
    }

    public String realmGet$serverUrl() {
        return serverUrl;
    }

    public boolean realmGet$locked() {
        return locked;
    }

    public long realmGet$creationDate() {
        return creationDate;
    }

    public int realmGet$active() {
        return active;
    }

    public String realmGet$name() {
        return name;
    }

    public int realmGet$packageId() {
        return packageId;
    }

    public int realmGet$gender() {
        return gender;
    }

    public String realmGet$userId() {
        return userId;
    }
}
