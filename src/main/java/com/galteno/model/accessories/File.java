package com.galteno.model.accessories;

import java.io.Serializable;

/**
 * One accessory file; isLocked is true until it is bought.
 */
public class File implements Serializable {

    private String fileUrl;
    private boolean isLocked;

    public String getFileUrl() {
        return fileUrl;
    }

    public boolean getIsLocked() {
        return isLocked;
    }
}
