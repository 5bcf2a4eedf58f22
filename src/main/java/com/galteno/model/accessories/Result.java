/*
 * Groups an accessory type's code with its files; it is Serializable so the inapp Result can
 * parcel it.
 */
package com.galteno.model.accessories;

import java.io.Serializable;
import java.util.List;

/**
 * The files of one accessory type.
 */
public class Result implements Serializable {

    private int type;
    private List<File> files;

    public int getType() {
        return type;
    }

    public List<File> getFiles() {
        return files;
    }
}
