/*
 * Realm-persisted record of one face crop, keyed by an int primary key. Three fields are stored
 * under the column names given in their @RealmField annotations rather than their own names. Every
 * public getter and setter calls the matching realmGet$ or realmSet$ method. On a plain instance
 * those read and write the Java fields. A RealmObjectProxy subclass can override them so that the
 * same calls reach the database.
 */
package com.galteno.ui.blabdecore;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

public class Faces extends RealmObject {

    /**
     * As an int key, an unset faceIndex is stored as 0, so two new objects that never call
     * setFaceIndex collide on key 0 when both are copied into the same Realm.
     */
    @PrimaryKey
    @RealmField("ID")
    private int faceIndex;
    @RealmField("FaceID")
    private int cropIndex;
    /**
     * The column name is taken as written; the field holds whatever path string setImagePath
     * receives.
     */
    @RealmField("UserID")
    private String imagePath;
    private String label;
    /**
     * A primitive with default false; unlike the String fields it cannot hold null.
     */
    private boolean selected;

    /**
     * A plain instance is not a RealmObjectProxy, so this step only affects proxy objects.
     */
    public Faces() {
        // A managed proxy attaches its Realm context on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getFaceIndex() {
        return realmGet$faceIndex();
    }

    /**
     * Realm does not allow changing the primary key of an object already stored, so the index
     * should be set before the instance is copied into a Realm.
     */
    public void setFaceIndex(int faceIndex) {
        this.realmSet$faceIndex(faceIndex);
    }

    public int getCropIndex() {
        return realmGet$cropIndex();
    }

    public void setCropIndex(int cropIndex) {
        this.realmSet$cropIndex(cropIndex);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        this.realmSet$label(label);
    }

    /**
     * Named get rather than is, so callers use getSelected() for this boolean.
     */
    public boolean getSelected() {
        return realmGet$selected();
    }

    public void setSelected(boolean selected) {
        this.realmSet$selected(selected);
    }

    public String getImagePath() {
        return realmGet$imagePath();
    }

    /**
     * The argument is stored in imagePath as given, with no check that it is a path or a URL.
     */
    public void setImagePath(String url) {
        this.realmSet$imagePath(url);
    }

    /**
     * On a plain instance this writes the field directly; no uniqueness check happens until Realm
     * stores the object.
     */
    public void realmSet$faceIndex(int faceIndex) {
        this.faceIndex = faceIndex;
    }

    public int realmGet$faceIndex() {
        return faceIndex;
    }

    public String realmGet$imagePath() {
        return imagePath;
    }

    public void realmSet$imagePath(String url) {
        this.imagePath = url;
    }

    public int realmGet$cropIndex() {
        return cropIndex;
    }

    public void realmSet$cropIndex(int cropIndex) {
        this.cropIndex = cropIndex;
    }

    public String realmGet$label() {
        return label;
    }

    public void realmSet$label(String label) {
        this.label = label;
    }

    public boolean realmGet$selected() {
        return selected;
    }

    public void realmSet$selected(boolean selected) {
        this.selected = selected;
    }
}
