package com.galteno.sticker.models.db;

import io.realm.RealmObject;
import io.realm.ae;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a sticker category. The public getters and setters never touch the fields
 * directly. Each one goes through the matching short-named method below, and only those methods
 * read or write the fields.
 */
public class StickerCategory extends RealmObject implements ae {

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
            ((RealmObjectProxy) this).y_();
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

    public void g(int id) {
        this.id = id;
    }

    @Override
    public void h(int serverCategoryType) {
        this.serverCategoryType = serverCategoryType;
    }

    @Override
    public void i(int type) {
        this.type = type;
    }

    @Override
    public void b(long creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void d(String name) {
        this.name = name;
    }

    @Override
    public void j(int order) {
        this.order = order;
    }

    @Override
    public void d(boolean active) {
        this.active = active;
    }

    @Override
    public void e(String localUrl) {
        this.localUrl = localUrl;
    }

    @Override
    public void e(boolean purchased) {
        this.purchased = purchased;
    }

    @Override
    public void k(int packageId) {
        this.packageId = packageId;
    }

    @Override
    public void l(int gender) {
        this.gender = gender;
    }

    @Override
    public void f(boolean packageFlag) {
        this.packageFlag = packageFlag;
    }

    @Override
    public void f(String userId) {
        this.userId = userId;
    }

    @Override
    public int n() {
        return id;
    }

    @Override
    public String o() {
        return name;
    }

    @Override
    public int p() {
        return serverCategoryType;
    }

    @Override
    public int q() {
        return type;
    }

    @Override
    public String r() {
        return localUrl;
    }

    @Override
    public long s() {
        return creationDate;
    }

    @Override
    public int t() {
        return order;
    }

    @Override
    public boolean u() {
        return active;
    }

    @Override
    public boolean v() {
        return purchased;
    }

    @Override
    public int w() {
        return packageId;
    }

    @Override
    public boolean x() {
        return packageFlag;
    }

    @Override
    public int y() {
        return gender;
    }

    @Override
    public String z() {
        return userId;
    }
}
