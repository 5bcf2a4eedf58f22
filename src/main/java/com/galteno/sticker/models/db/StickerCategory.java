/*
 * Holds one sticker category row for Realm, keyed by an integer id and described by server and
 * local types, package data, flags and a creation time. StickerRepository fills a detached
 * instance, then copies its values field by field into an object it creates inside a write
 * transaction. It later finds rows by server type, package id or creation date. The alias getters
 * near the end let the decorate screens read type, package id and icon path under their own names,
 * so both sides see the same stored values.
 */
package com.galteno.sticker.models.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a sticker category. The public getters and setters never touch the fields
 * directly. Each one goes through the matching realmGet$/realmSet$ accessor below, and only those
 * read or write the fields.
 */
public class StickerCategory extends RealmObject {

    /**
     * Primary key. The repository picks each new value as the largest stored id plus one, so an
     * empty table starts at 1 and a table whose highest id is 41 gets 42.
     */
    @PrimaryKey
    private int id;
    private String name;
    /**
     * The repository matches on this to decide whether a purchase item joins an existing category
     * or creates a new one. saveCategory copies it from type, not from this field of the source
     * object.
     */
    private int serverCategoryType;
    private int type;
    private String localUrl;
    /**
     * Milliseconds from System.currentTimeMillis, stamped at save time; getLatestCategory sorts on
     * it, newest first.
     */
    private long creationDate;
    private int order;
    private boolean active;
    private boolean purchased;
    private int packageId;
    private boolean packageFlag;
    private int gender;
    private String userId;

    /**
     * When Realm creates the object through its RealmObjectProxy subclass, this branch injects the
     * object context. A plain new StickerCategory skips it and stays an unmanaged object whose
     * values live only in these fields until they are copied in a transaction.
     */
    public StickerCategory() {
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

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setServerCategoryType(int serverCategoryType) {
        realmSet$serverCategoryType(serverCategoryType);
    }

    public void setLocalUrl(String localUrl) {
        realmSet$localUrl(localUrl);
    }

    public void setPurchased(boolean purchased) {
        realmSet$purchased(purchased);
    }

    public int getServerCategoryType() {
        return realmGet$serverCategoryType();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public void setPackageFlag(boolean packageFlag) {
        realmSet$packageFlag(packageFlag);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    public String getLocalUrl() {
        return realmGet$localUrl();
    }

    public void setPackageId(int packageId) {
        realmSet$packageId(packageId);
    }

    public long getCreationDate() {
        return realmGet$creationDate();
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public boolean isActive() {
        return realmGet$active();
    }

    public boolean isPurchased() {
        return realmGet$purchased();
    }

    public int getPackageId() {
        return realmGet$packageId();
    }

    public boolean isPackageFlag() {
        return realmGet$packageFlag();
    }

    public int getGender() {
        return realmGet$gender();
    }

    public String getUserId() {
        return realmGet$userId();
    }

    /**
     * The decorate screens' names: the category type (and id) is type, the sticker packet is the
     * package, and the icon is the local image.
     */
    public int getCategoryType() {
        return getType();
    }

    /**
     * Returns the type value rather than the primary key from getId. A category with id 9 and type
     * 4 reports 4 here, the same as getCategoryType.
     */
    public int getCategoryId() {
        return getType();
    }

    public int getStickerPacketId() {
        return getPackageId();
    }

    public String getIconPath() {
        return getLocalUrl();
    }

    /**
     * On an object Realm hands back, the proxy subclass overrides these accessors so reads and
     * writes reach the database. On an unmanaged object they simply read and assign the fields,
     * which is why the public getters and setters route through them.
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

    public void realmSet$order(int order) {
        this.order = order;
    }

    public void realmSet$active(boolean active) {
        this.active = active;
    }

    public void realmSet$localUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void realmSet$purchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void realmSet$packageId(int packageId) {
        this.packageId = packageId;
    }

    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    public void realmSet$packageFlag(boolean packageFlag) {
        this.packageFlag = packageFlag;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    public int realmGet$id() {
        return id;
    }

    public String realmGet$name() {
        return name;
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

    public long realmGet$creationDate() {
        return creationDate;
    }

    public int realmGet$order() {
        return order;
    }

    public boolean realmGet$active() {
        return active;
    }

    public boolean realmGet$purchased() {
        return purchased;
    }

    public int realmGet$packageId() {
        return packageId;
    }

    public boolean realmGet$packageFlag() {
        return packageFlag;
    }

    public int realmGet$gender() {
        return gender;
    }

    public String realmGet$userId() {
        return userId;
    }
}
