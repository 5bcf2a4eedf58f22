/*
 * Holds one notification as a Realm object: an int id, title and message text, a long timestamp,
 * and int type and status codes. Reads and writes go through the realmGet$ and realmSet$ methods,
 * which Realm's generated proxy subclasses override to reach the stored record instead of these
 * plain fields.
 */
package com.galteno.database;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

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

    /**
     * The id has a getter but this class offers no setter for it, so it is only read through these
     * accessors.
     */
    public int realmGet$notificationId() {
        return notificationId;
    }

    public void realmSet$status(int status) {
        this.status = status;
    }

    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public int realmGet$status() {
        return status;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }

    public void realmSet$message(String message) {
        this.message = message;
    }

    public int realmGet$type() {
        return type;
    }

    public String realmGet$title() {
        return title;
    }

    public String realmGet$message() {
        return message;
    }

    public long realmGet$timestamp() {
        return timestamp;
    }
}
