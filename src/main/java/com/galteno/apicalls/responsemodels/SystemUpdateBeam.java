/*
 * Carries one update record: an int id and update type, with the creation and modified dates kept
 * as unparsed strings.
 */
package com.galteno.apicalls.responsemodels;

public class SystemUpdateBeam {

    private int id;
    private String creationDate;
    private String modifiedDate;
    /**
     * Defaults to 0 when the key is missing, as id does.
     */
    private int updateType;

    public void setId(int id) {
        this.id = id;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public int getId() {
        return id;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getUpdateType() {
        return updateType;
    }
}
