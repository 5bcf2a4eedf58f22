package com.galteno.sticker.models.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a sticker subcategory, laid out like StickerCategory: the public accessors
 * delegate to short-named methods, and only those touch the fields. Here active is an int rather
 * than a boolean, and the model adds serverUrl and locked.
 */
public class StickerSubCategory extends RealmObject {

    @PrimaryKey
    private int id;
    @RealmField("StickerCategoryID")
    private int serverCategoryType;
    private int type;
    private String localUrl;
    @RealmField("ServerImageURL")
    private String serverUrl;
    private boolean locked;
    private long creationDate;
    private int active;
    private String name;
    private int packageId;
    private int gender;
    private String userId;

    /**
     * This step runs only for proxy subclasses. A plain instance built with new skips it.
     */
    public StickerSubCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return n();
    }

    public void setId(int id) {
        g(id);
    }

    public void setCreationDate(long creationDate) {
        b(creationDate);
    }

    public void setLocalUrl(String localUrl) {
        e(localUrl);
    }

    /**
     * b(boolean) stores locked, while b(long) stores creationDate. The argument type picks the
     * overload.
     */
    public void setLocked(boolean locked) {
        b(locked);
    }

    public int getServerCategoryType() {
        return o();
    }

    public void setServerCategoryType(int serverCategoryType) {
        h(serverCategoryType);
    }

    public void setServerUrl(String serverUrl) {
        f(serverUrl);
    }

    public int getType() {
        return p();
    }

    public void setType(int type) {
        i(type);
    }

    /**
     * g(String) stores the name, while g(int) stores the id. Changing either parameter type would
     * write the other field.
     */
    public void setName(String name) {
        g(name);
    }

    public String getLocalUrl() {
        return q();
    }

    public void setActive(int active) {
        j(active);
    }

    /**
     * h(String) stores userId, while h(int) stores serverCategoryType.
     */
    public void setUserId(String userId) {
        h(userId);
    }

    public String getServerUrl() {
        return r();
    }

    public void setPackageId(int packageId) {
        k(packageId);
    }

    public void setGender(int gender) {
        l(gender);
    }

    public boolean isLocked() {
        return s();
    }

    public long getCreationDate() {
        return t();
    }

    public int getActive() {
        return u();
    }

    /**
     * This reads the same field as isLocked.
     */
    public boolean getLocked() {
        return s();
    }

    public String getName() {
        return v();
    }

    public int getPackageId() {
        return w();
    }

    public int getGender() {
        return x();
    }

    public String getUserId() {
        return y();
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

    public boolean isPaid() {
        return isLocked();
    }

    public void g(int id) {
        this.id = id;
    }

    public void h(int serverCategoryType) {
        this.serverCategoryType = serverCategoryType;
    }

    public void i(int type) {
        this.type = type;
    }

    public void b(long creationDate) {
        this.creationDate = creationDate;
    }

    public void g(String name) {
        this.name = name;
    }

    public void j(int active) {
        this.active = active;
    }

    public void e(String localUrl) {
        this.localUrl = localUrl;
    }

    public void f(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void b(boolean locked) {
        this.locked = locked;
    }

    public void k(int packageId) {
        this.packageId = packageId;
    }

    public void l(int gender) {
        this.gender = gender;
    }

    public void h(String userId) {
        this.userId = userId;
    }

    public int n() {
        return id;
    }

    public int o() {
        return serverCategoryType;
    }

    public int p() {
        return type;
    }

    public String q() {
        return localUrl;
    }

    public String r() {
        return serverUrl;
    }

    public boolean s() {
        return locked;
    }

    public long t() {
        return creationDate;
    }

    public int u() {
        return active;
    }

    public String v() {
        return name;
    }

    public int w() {
        return packageId;
    }

    public int x() {
        return gender;
    }

    public String y() {
        return userId;
    }
}
