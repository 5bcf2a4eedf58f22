/*
 * Holds the four asset paths of one crop shape (normal and selected icons, overlay preview and
 * mask) plus whether it is the chosen shape. selected is a Boolean left null until set, and the
 * adapter unboxes it in conditions, which throws on null. Every item therefore needs setSelected
 * before binding.
 */
package com.galteno.imgcropping.model;

public class CroppingItem {

    private String normalPath;
    private String overlayPath;
    private String selectedPath;
    private String maskPath;
    private Boolean selected;

    public String getNormalPath() {
        return normalPath;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setNormalPath(String normalPath) {
        this.normalPath = normalPath;
    }

    public String getOverlayPath() {
        return overlayPath;
    }

    public void setOverlayPath(String overlayPath) {
        this.overlayPath = overlayPath;
    }

    public String getSelectedPath() {
        return selectedPath;
    }

    public void setSelectedPath(String selectedPath) {
        this.selectedPath = selectedPath;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public Boolean getSelected() {
        return selected;
    }
}
