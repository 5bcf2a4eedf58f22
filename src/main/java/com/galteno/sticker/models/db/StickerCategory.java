package com.galteno.sticker.models.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a sticker category. The public getters and setters never touch the fields
 * directly. Each one goes through the matching short-named method below, and only those methods
 * read or write the fields.
 */
public class StickerCategory extends RealmObject {

    @PrimaryKey
    private int id;
    private String name;
    private int serverCategoryType;
    private int type;
    private String localUrl;
    private long creationDate;
    private int order;
    private boolean active;
    private boolean purchased;
    private int packageId;
    private boolean packageFlag;
    private int gender;
    private String userId;

    /**
     * This step runs only for proxy subclasses. A plain instance built with new skips it.
     */
    public StickerCategory() {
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

    public void setName(String name) {
        d(name);
    }

    /**
     * This calls the boolean overload of d. The String overload of d stores the name, so the
     * argument type alone decides which field is written.
     */
    public void setActive(boolean active) {
        d(active);
    }

    public String getName() {
        return o();
    }

    public void setServerCategoryType(int serverCategoryType) {
        h(serverCategoryType);
    }

    public void setLocalUrl(String localUrl) {
        e(localUrl);
    }

    /**
     * The same overload rule applies to e: the boolean version stores purchased and the String
     * version stores localUrl.
     */
    public void setPurchased(boolean purchased) {
        e(purchased);
    }

    public int getServerCategoryType() {
        return p();
    }

    public void setType(int type) {
        i(type);
    }

    public void setUserId(String userId) {
        f(userId);
    }

    /**
     * The same overload rule applies to f: the boolean version stores packageFlag and the String
     * version stores userId.
     */
    public void setPackageFlag(boolean packageFlag) {
        f(packageFlag);
    }

    public int getType() {
        return q();
    }

    public void setOrder(int order) {
        j(order);
    }

    public String getLocalUrl() {
        return r();
    }

    public void setPackageId(int packageId) {
        k(packageId);
    }

    public long getCreationDate() {
        return s();
    }

    public void setGender(int gender) {
        l(gender);
    }

    public int getOrder() {
        return t();
    }

    /**
     * This reads the active flag, which saveStickerPurchaseItem fills from the item's paid flag.
     */
    public boolean isActive() {
        return u();
    }

    public boolean isPurchased() {
        return v();
    }

    public int getPackageId() {
        return w();
    }

    public boolean isPackageFlag() {
        return x();
    }

    public int getGender() {
        return y();
    }

    public String getUserId() {
        return z();
    }

    /**
     * The decorate screens' names: the category type (and id) is type, the sticker packet is the
     * package, and the icon is the local image.
     */
    public int getCategoryType() {
        return getType();
    }

    public int getCategoryId() {
        return getType();
    }

    public int getStickerPacketId() {
        return getPackageId();
    }

    public String getIconPath() {
        return getLocalUrl();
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

    public void d(String name) {
        this.name = name;
    }

    public void j(int order) {
        this.order = order;
    }

    public void d(boolean active) {
        this.active = active;
    }

    public void e(String localUrl) {
        this.localUrl = localUrl;
    }

    public void e(boolean purchased) {
        this.purchased = purchased;
    }

    public void k(int packageId) {
        this.packageId = packageId;
    }

    public void l(int gender) {
        this.gender = gender;
    }

    public void f(boolean packageFlag) {
        this.packageFlag = packageFlag;
    }

    public void f(String userId) {
        this.userId = userId;
    }

    public int n() {
        return id;
    }

    public String o() {
        return name;
    }

    public int p() {
        return serverCategoryType;
    }

    public int q() {
        return type;
    }

    public String r() {
        return localUrl;
    }

    public long s() {
        return creationDate;
    }

    public int t() {
        return order;
    }

    public boolean u() {
        return active;
    }

    public boolean v() {
        return purchased;
    }

    public int w() {
        return packageId;
    }

    public boolean x() {
        return packageFlag;
    }

    public int y() {
        return gender;
    }

    public String z() {
        return userId;
    }
}
