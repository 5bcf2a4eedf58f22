package com.galteno.database;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-persisted notification record. Each single-letter accessor reads or writes exactly one
 * field, as shown below.
 */
public class GaltenoNotification extends RealmObject {

    private int notificationId;
    private String title;
    private String message;
    private long timestamp;
    private int type;
    private int status;


    /**
     * Plain instances skip this step; only RealmObjectProxy subclasses call realm$injectObjectContext() on construction.
     */
    public GaltenoNotification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int a() {
        return notificationId;
    }

    public void a(int status) {
        this.status = status;
    }

    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    public void a(String title) {
        this.title = title;
    }

    public int b() {
        return status;
    }

    public void b(int type) {
        this.type = type;
    }

    public void b(String message) {
        this.message = message;
    }

    public int c() {
        return type;
    }

    public String d() {
        return title;
    }

    public String e() {
        return message;
    }

    public long f() {
        return timestamp;
    }
}
