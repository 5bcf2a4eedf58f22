package com.galteno.ui.keyboard.api.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlavatarDetails {

    @Expose
    @SerializedName("bodyColor")
    private String bodyColor;
    @Expose
    @SerializedName("bodyStyle")
    private String bodyStyle;
    @Expose
    @SerializedName("bottomColor")
    private String bottomColor;
    /**
     * Each image has a path key and a matching Loc key, read independently. Either can be null
     * while the other is set.
     */
    @Expose
    @SerializedName("closeImgPath")
    private String closeImgPath;
    @Expose
    @SerializedName("closeImgPathLoc")
    private String closeImgPathLoc;
    @Expose
    @SerializedName("openImgPath")
    private String openImgPath;
    @Expose
    @SerializedName("openImgPathLoc")
    private String openImgPathLoc;
    @Expose
    @SerializedName("outfitName")
    private String outfitName;
    /**
     * ResponseGetBlavatar.ResultEntity has the same four path names as a separate, unannotated
     * type, so a change to one does not carry over to the other.
     */
    @Expose
    @SerializedName("shoesColor")
    private String shoesColor;
    @Expose
    @SerializedName("topColor")
    private String topColor;

    /**
     * @return The bodyColor
     */
    public String getBodyColor() {
        return bodyColor;
    }

    /**
     * @param bodyColor The bodyColor
     */
    public void setBodyColor(String bodyColor) {
        this.bodyColor = bodyColor;
    }

    /**
     * @return The bodyStyle
     */
    public String getBodyStyle() {
        return bodyStyle;
    }

    /**
     * @param bodyStyle The bodyStyle
     */
    public void setBodyStyle(String bodyStyle) {
        this.bodyStyle = bodyStyle;
    }

    /**
     * @return The bottomColor
     */
    public String getBottomColor() {
        return bottomColor;
    }

    /**
     * @param bottomColor The bottomColor
     */
    public void setBottomColor(String bottomColor) {
        this.bottomColor = bottomColor;
    }

    /**
     * @return The closeImgPath
     */
    public String getCloseImgPath() {
        return closeImgPath;
    }

    /**
     * @param closeImgPath The closeImgPath
     */
    public void setCloseImgPath(String closeImgPath) {
        this.closeImgPath = closeImgPath;
    }

    /**
     * @return The closeImgPathLoc
     */
    public String getCloseImgPathLoc() {
        return closeImgPathLoc;
    }

    /**
     * @param closeImgPathLoc The closeImgPathLoc
     */
    public void setCloseImgPathLoc(String closeImgPathLoc) {
        this.closeImgPathLoc = closeImgPathLoc;
    }

    /**
     * @return The openImgPath
     */
    public String getOpenImgPath() {
        return openImgPath;
    }

    /**
     * @param openImgPath The openImgPath
     */
    public void setOpenImgPath(String openImgPath) {
        this.openImgPath = openImgPath;
    }

    /**
     * @return The openImgPathLoc
     */
    public String getOpenImgPathLoc() {
        return openImgPathLoc;
    }

    /**
     * @param openImgPathLoc The openImgPathLoc
     */
    public void setOpenImgPathLoc(String openImgPathLoc) {
        this.openImgPathLoc = openImgPathLoc;
    }

    /**
     * @return The outfitName
     */
    public String getOutfitName() {
        return outfitName;
    }

    /**
     * @param outfitName The outfitName
     */
    public void setOutfitName(String outfitName) {
        this.outfitName = outfitName;
    }

    /**
     * @return The shoesColor
     */
    public String getShoesColor() {
        return shoesColor;
    }

    /**
     * @param shoesColor The shoesColor
     */
    public void setShoesColor(String shoesColor) {
        this.shoesColor = shoesColor;
    }

    /**
     * @return The topColor
     */
    public String getTopColor() {
        return topColor;
    }

    /**
     * @param topColor The topColor
     */
    public void setTopColor(String topColor) {
        this.topColor = topColor;
    }

}
