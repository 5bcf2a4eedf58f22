package com.galteno.database;

import io.realm.RealmObject;
import io.realm.b_2;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-persisted notification record. Each single-letter accessor reads or writes exactly one
 * field, as shown below.
 */
public class GaltenoNotification extends RealmObject implements b_2 {

    private int notificationId;
    private String title;
    private String message;
    private long timestamp;
    private int type;
    private int status;


    /**
     * Plain instances skip this step; only RealmObjectProxy subclasses call y_() on construction.
     */
    public GaltenoNotification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).y_();
        }
    }

    @Override
    public int a() {
        return notificationId;
    }

    @Override
    public void a(int status) {
        this.status = status;
    }

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void a(String title) {
        this.title = title;
    }

    @Override
    public int b() {
        return status;
    }

    @Override
    public void b(int type) {
        this.type = type;
    }

    @Override
    public void b(String message) {
        this.message = message;
    }

    @Override
    public int c() {
        return type;
    }

    @Override
    public String d() {
        return title;
    }

    @Override
    public String e() {
        return message;
    }

    @Override
    public long f() {
        return timestamp;
    }
}
