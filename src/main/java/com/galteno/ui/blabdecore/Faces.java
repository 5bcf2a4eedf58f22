package com.galteno.ui.blabdecore;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for one face crop: face and crop indices, image path, label and a selection flag. On
 * a plain new instance these start at 0, null and false.
 */
public class Faces extends RealmObject {

    @PrimaryKey
    @RealmField("ID")
    private int faceIndex;
    @RealmField("FaceID")
    private int cropIndex;
    @RealmField("UserID")
    private String imagePath;
    private String label;
    private boolean selected;

    public Faces() {
        // A managed proxy attaches its Realm context on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getFaceIndex() {
        return f();
    }

    public void setFaceIndex(int faceIndex) {
        this.c(faceIndex);
    }

    public int getCropIndex() {
        return h();
    }

    public void setCropIndex(int cropIndex) {
        this.d(cropIndex);
    }

    public String getLabel() {
        return j();
    }

    public void setLabel(String label) {
        this.d(label);
    }

    public boolean getSelected() {
        return i();
    }

    public void setSelected(boolean selected) {
        this.b(selected);
    }

    public String getImagePath() {
        return g();
    }

    public void setImagePath(String url) {
        this.c(url);
    }

    public void c(int faceIndex) {
        this.faceIndex = faceIndex;
    }

    public int f() {
        return faceIndex;
    }

    public String g() {
        return imagePath;
    }

    /**
     * c(String) writes imagePath while c(int) writes faceIndex, and d(String) writes label while
     * d(int) writes cropIndex. Match each overload by parameter type, not by name.
     */
    public void c(String url) {
        this.imagePath = url;
    }

    public int h() {
        return cropIndex;
    }

    public void d(int cropIndex) {
        this.cropIndex = cropIndex;
    }

    public String j() {
        return label;
    }

    public void d(String label) {
        this.label = label;
    }

    public boolean i() {
        return selected;
    }

    public void b(boolean selected) {
        this.selected = selected;
    }
}
