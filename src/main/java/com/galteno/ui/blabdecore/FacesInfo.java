/*
 * Realm-persisted description of one detected face, keyed by an int primary key. It holds image
 * paths, landmark and contour data as strings, and per-face appearance attributes. Each public
 * getter or setter calls the matching realmGet$ or realmSet$ method. On a plain instance that
 * method reads or writes the field of the same name, and a RealmObjectProxy subclass can override
 * it to reach the database instead. Three fields are stored under the column names given in their
 * @RealmField annotations. No accessor checks or converts its input, so nulls and arbitrary
 * strings are stored as given.
 */
package com.galteno.ui.blabdecore;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * All state lives in the fields below; the class has no methods besides the accessor pairs and the
 * constructor.
 */
public class FacesInfo extends RealmObject {

    /**
     * Stored as column rowID. An unset key defaults to 0, so two new objects left unset collide
     * when both are copied into one Realm.
     */
    @PrimaryKey
    @RealmField("rowID")
    private int faceIndex;
    /**
     * Primitive int, so it reads 0 until set and can never be null.
     */
    private int landmarkCount;
    /**
     * Stored as an int with no unit or range check.
     */
    private int cropWidth;
    private String imagePath;
    private String thumbnailPath;
    private String name;
    private String gender;
    private String ageGroup;
    private String emotion;
    /**
     * Stored in the column named preCreatedBlabId, while the Java name and both accessors call it
     * rotation.
     */
    @RealmField("preCreatedBlabId")
    private int rotation;
    /**
     * Kept as one opaque string; nothing here parses it or checks it against landmarkCount.
     */
    private String landmarksJson;
    private String contourData;
    private String shadowStyle;
    private String mascaraStyle;
    /**
     * Stored in the column named userId, while the Java name and both accessors call it noseShape.
     */
    @RealmField("userId")
    private String noseShape;
    private String mouthShape;
    private String chinShape;
    private String maskType;
    /**
     * Primitive boolean, false until set; setMasked does not touch maskType, so the two can
     * disagree.
     */
    private boolean masked;
    private String stickerId;
    private String filterName;
    private String skinTone;
    private String hairColor;
    private String eyeColor;
    private String lipColor;
    private String blushColor;
    private String eyebrowStyle;
    private String eyelinerStyle;
    private String foundationShade;
    private String blemishLevel;
    private String wrinkleLevel;
    private String beardStyle;
    private String mustacheStyle;
    private String glassesStyle;

    /**
     * A plain instance is not a RealmObjectProxy, so the context step runs only for proxy objects.
     */
    public FacesInfo() {
        // A managed proxy attaches its Realm context on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getFaceIndex() {
        return realmGet$faceIndex();
    }

    /**
     * Realm refuses to change the primary key of a stored object, so set the index before the
     * instance is copied into a Realm.
     */
    public void setFaceIndex(int faceIndex) {
        this.realmSet$faceIndex(faceIndex);
    }

    public int getCropWidth() {
        return realmGet$cropWidth();
    }

    public void setCropWidth(int cropWidth) {
        this.realmSet$cropWidth(cropWidth);
    }

    public String getImagePath() {
        return realmGet$imagePath();
    }

    /**
     * The parameter is named url but is stored in imagePath as given.
     */
    public void setImagePath(String url) {
        this.realmSet$imagePath(url);
    }

    public String getThumbnailPath() {
        return realmGet$thumbnailPath();
    }

    /**
     * Stored in thumbnailPath as given, separate from imagePath; setting one never updates the
     * other.
     */
    public void setThumbnailPath(String thumbnailUrl) {
        this.realmSet$thumbnailPath(thumbnailUrl);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public String getGender() {
        return realmGet$gender();
    }

    public void setGender(String gender) {
        this.realmSet$gender(gender);
    }

    public String getAgeGroup() {
        return realmGet$ageGroup();
    }

    public void setAgeGroup(String ageGroup) {
        this.realmSet$ageGroup(ageGroup);
    }

    public String getEmotion() {
        return realmGet$emotion();
    }

    public void setEmotion(String emotion) {
        this.realmSet$emotion(emotion);
    }

    public String getSkinTone() {
        return realmGet$skinTone();
    }

    public void setSkinTone(String skinTone) {
        this.realmSet$skinTone(skinTone);
    }

    public String getHairColor() {
        return realmGet$hairColor();
    }

    public void setHairColor(String hairColor) {
        this.realmSet$hairColor(hairColor);
    }

    public String getEyeColor() {
        return realmGet$eyeColor();
    }

    public void setEyeColor(String eyeColor) {
        this.realmSet$eyeColor(eyeColor);
    }

    public int getLandmarkCount() {
        return realmGet$landmarkCount();
    }

    public void setLandmarkCount(int landmarkCount) {
        this.realmSet$landmarkCount(landmarkCount);
    }

    /**
     * Returns the value kept in the preCreatedBlabId column.
     */
    public int getRotation() {
        return realmGet$rotation();
    }

    /**
     * Any int is accepted; no normalising to a fixed set of angles happens here.
     */
    public void setRotation(int rotation) {
        this.realmSet$rotation(rotation);
    }

    /**
     * Uses the is prefix, unlike Faces.getSelected, so callers of both classes must use each
     * class's own name for its boolean.
     */
    public boolean isMasked() {
        return realmGet$masked();
    }

    public void setMasked(boolean masked) {
        this.realmSet$masked(masked);
    }

    public String getMaskType() {
        return realmGet$maskType();
    }

    public void setMaskType(String maskType) {
        this.realmSet$maskType(maskType);
    }

    public String getStickerId() {
        return realmGet$stickerId();
    }

    public void setStickerId(String stickerId) {
        this.realmSet$stickerId(stickerId);
    }

    public String getFilterName() {
        return realmGet$filterName();
    }

    public void setFilterName(String filterName) {
        this.realmSet$filterName(filterName);
    }

    public String getLipColor() {
        return realmGet$lipColor();
    }

    public void setLipColor(String lipColor) {
        this.realmSet$lipColor(lipColor);
    }

    public String getBlushColor() {
        return realmGet$blushColor();
    }

    public void setBlushColor(String blushColor) {
        this.realmSet$blushColor(blushColor);
    }

    public String getEyebrowStyle() {
        return realmGet$eyebrowStyle();
    }

    public void setEyebrowStyle(String eyebrowStyle) {
        this.realmSet$eyebrowStyle(eyebrowStyle);
    }

    public String getEyelinerStyle() {
        return realmGet$eyelinerStyle();
    }

    public void setEyelinerStyle(String eyelinerStyle) {
        this.realmSet$eyelinerStyle(eyelinerStyle);
    }

    public String getFoundationShade() {
        return realmGet$foundationShade();
    }

    public void setFoundationShade(String foundationShade) {
        this.realmSet$foundationShade(foundationShade);
    }

    public String getBlemishLevel() {
        return realmGet$blemishLevel();
    }

    public void setBlemishLevel(String blemishLevel) {
        this.realmSet$blemishLevel(blemishLevel);
    }

    public String getWrinkleLevel() {
        return realmGet$wrinkleLevel();
    }

    public void setWrinkleLevel(String wrinkleLevel) {
        this.realmSet$wrinkleLevel(wrinkleLevel);
    }

    public String getBeardStyle() {
        return realmGet$beardStyle();
    }

    public void setBeardStyle(String beardStyle) {
        this.realmSet$beardStyle(beardStyle);
    }

    public String getMustacheStyle() {
        return realmGet$mustacheStyle();
    }

    public void setMustacheStyle(String mustacheStyle) {
        this.realmSet$mustacheStyle(mustacheStyle);
    }

    public String getGlassesStyle() {
        return realmGet$glassesStyle();
    }

    public void setGlassesStyle(String glassesStyle) {
        this.realmSet$glassesStyle(glassesStyle);
    }

    /**
     * Returns the stored string exactly as written; callers must parse it themselves.
     */
    public String getLandmarksJson() {
        return realmGet$landmarksJson();
    }

    public void setLandmarksJson(String landmarksJson) {
        this.realmSet$landmarksJson(landmarksJson);
    }

    public String getContourData() {
        return realmGet$contourData();
    }

    public void setContourData(String contourData) {
        this.realmSet$contourData(contourData);
    }

    public String getShadowStyle() {
        return realmGet$shadowStyle();
    }

    public void setShadowStyle(String shadowStyle) {
        this.realmSet$shadowStyle(shadowStyle);
    }

    public String getMascaraStyle() {
        return realmGet$mascaraStyle();
    }

    public void setMascaraStyle(String mascaraStyle) {
        this.realmSet$mascaraStyle(mascaraStyle);
    }

    /**
     * Returns the value kept in the userId column.
     */
    public String getNoseShape() {
        return realmGet$noseShape();
    }

    public void setNoseShape(String noseShape) {
        this.realmSet$noseShape(noseShape);
    }

    public String getMouthShape() {
        return realmGet$mouthShape();
    }

    public void setMouthShape(String mouthShape) {
        this.realmSet$mouthShape(mouthShape);
    }

    public String getChinShape() {
        return realmGet$chinShape();
    }

    public void setChinShape(String chinShape) {
        this.realmSet$chinShape(chinShape);
    }

    /**
     * Reads the primary key field; getFaceIndex routes through here.
     */
    public int realmGet$faceIndex() {
        return this.faceIndex;
    }

    /**
     * On a plain instance this writes the field only; a duplicate key is detected by Realm when
     * the object is stored.
     */
    public void realmSet$faceIndex(int faceIndex) {
        this.faceIndex = faceIndex;
    }

    public int realmGet$cropWidth() {
        return this.cropWidth;
    }

    public void realmSet$cropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    public String realmGet$imagePath() {
        return this.imagePath;
    }

    public void realmSet$imagePath(String url) {
        this.imagePath = url;
    }

    public String realmGet$thumbnailPath() {
        return this.thumbnailPath;
    }

    public void realmSet$thumbnailPath(String thumbnailUrl) {
        this.thumbnailPath = thumbnailUrl;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public String realmGet$gender() {
        return this.gender;
    }

    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    public String realmGet$ageGroup() {
        return this.ageGroup;
    }

    public void realmSet$ageGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public String realmGet$emotion() {
        return this.emotion;
    }

    /**
     * The getter realmGet$faceIndex() reads faceIndex, not this field.
     */
    public void realmSet$emotion(String emotion) {
        // Writes emotion, the field that realmGet$emotion and getEmotion return.
        this.emotion = emotion;
    }

    public int realmGet$rotation() {
        return this.rotation;
    }

    public void realmSet$rotation(int rotation) {
        // Writes the field persisted as preCreatedBlabId.
        this.rotation = rotation;
    }

    public String realmGet$landmarksJson() {
        return this.landmarksJson;
    }

    /**
     * The getter realmGet$blushColor() reads blushColor, not this field.
     */
    public void realmSet$landmarksJson(String landmarksJson) {
        // Writes landmarksJson, which realmGet$landmarksJson and getLandmarksJson return
        // unchanged.
        this.landmarksJson = landmarksJson;
    }

    public String realmGet$contourData() {
        return this.contourData;
    }

    /**
     * The getter realmGet$eyebrowStyle() reads eyebrowStyle, not this field.
     */
    public void realmSet$contourData(String contourData) {
        // Writes contourData, read back by realmGet$contourData.
        this.contourData = contourData;
    }

    public String realmGet$shadowStyle() {
        return this.shadowStyle;
    }

    /**
     * The getter realmGet$eyelinerStyle() reads eyelinerStyle, not this field.
     */
    public void realmSet$shadowStyle(String shadowStyle) {
        // Writes shadowStyle, read back by realmGet$shadowStyle.
        this.shadowStyle = shadowStyle;
    }

    public String realmGet$mascaraStyle() {
        return this.mascaraStyle;
    }

    /**
     * The getter realmGet$foundationShade() reads foundationShade, not this field.
     */
    public void realmSet$mascaraStyle(String mascaraStyle) {
        // Writes mascaraStyle, read back by realmGet$mascaraStyle.
        this.mascaraStyle = mascaraStyle;
    }

    public String realmGet$noseShape() {
        return this.noseShape;
    }

    /**
     * The getter realmGet$blemishLevel() reads blemishLevel, not this field.
     */
    public void realmSet$noseShape(String noseShape) {
        // Writes noseShape, the field persisted as userId and read back by realmGet$noseShape.
        this.noseShape = noseShape;
    }

    public String realmGet$mouthShape() {
        return this.mouthShape;
    }

    /**
     * The getter realmGet$wrinkleLevel() reads wrinkleLevel, not this field.
     */
    public void realmSet$mouthShape(String mouthShape) {
        // Writes mouthShape, read back by realmGet$mouthShape.
        this.mouthShape = mouthShape;
    }

    public String realmGet$chinShape() {
        return this.chinShape;
    }

    /**
     * The getter realmGet$beardStyle() reads beardStyle, not this field.
     */
    public void realmSet$chinShape(String chinShape) {
        // Writes chinShape, read back by realmGet$chinShape.
        this.chinShape = chinShape;
    }

    public String realmGet$maskType() {
        return maskType;
    }

    /**
     * The getter realmGet$name() reads name, not this field.
     */
    public void realmSet$maskType(String maskType) {
        // Writes maskType only; the masked flag keeps its own value.
        this.maskType = maskType;
    }

    public String realmGet$stickerId() {
        return stickerId;
    }

    /**
     * The getter realmGet$gender() reads gender, not this field.
     */
    public void realmSet$stickerId(String stickerId) {
        // Writes stickerId, read back by realmGet$stickerId.
        this.stickerId = stickerId;
    }

    public String realmGet$filterName() {
        return filterName;
    }

    /**
     * The getter realmGet$ageGroup() reads ageGroup, not this field.
     */
    public void realmSet$filterName(String filterName) {
        // Writes filterName, read back by realmGet$filterName.
        this.filterName = filterName;
    }

    public String realmGet$skinTone() {
        return skinTone;
    }

    /**
     * The getter realmGet$cropWidth() reads cropWidth, not this field.
     */
    public void realmSet$skinTone(String skinTone) {
        // Writes skinTone, read back by realmGet$skinTone.
        this.skinTone = skinTone;
    }

    public String realmGet$hairColor() {
        return hairColor;
    }

    /**
     * The getter realmGet$imagePath() reads imagePath, not this field.
     */
    public void realmSet$hairColor(String hairColor) {
        // Writes hairColor, read back by realmGet$hairColor.
        this.hairColor = hairColor;
    }

    public String realmGet$eyeColor() {
        return eyeColor;
    }

    /**
     * The getter realmGet$thumbnailPath() reads thumbnailPath, not this field.
     */
    public void realmSet$eyeColor(String eyeColor) {
        // Writes eyeColor, read back by realmGet$eyeColor.
        this.eyeColor = eyeColor;
    }

    public int realmGet$landmarkCount() {
        return landmarkCount;
    }

    public void realmSet$landmarkCount(int landmarkCount) {
        // Accepts any int, including negatives.
        this.landmarkCount = landmarkCount;
    }

    public String realmGet$lipColor() {
        return lipColor;
    }

    /**
     * The getter realmGet$emotion() reads emotion, not this field.
     */
    public void realmSet$lipColor(String lipColor) {
        // Writes lipColor, read back by realmGet$lipColor.
        this.lipColor = lipColor;
    }

    public String realmGet$blushColor() {
        return blushColor;
    }

    /**
     * The getter realmGet$skinTone() reads skinTone, not this field.
     */
    public void realmSet$blushColor(String blushColor) {
        // Writes blushColor, read back by realmGet$blushColor.
        this.blushColor = blushColor;
    }

    public String realmGet$eyebrowStyle() {
        return eyebrowStyle;
    }

    /**
     * The getter realmGet$hairColor() reads hairColor, not this field.
     */
    public void realmSet$eyebrowStyle(String eyebrowStyle) {
        // Writes eyebrowStyle, read back by realmGet$eyebrowStyle.
        this.eyebrowStyle = eyebrowStyle;
    }

    public String realmGet$eyelinerStyle() {
        return eyelinerStyle;
    }

    /**
     * The getter realmGet$eyeColor() reads eyeColor, not this field.
     */
    public void realmSet$eyelinerStyle(String eyelinerStyle) {
        // Writes eyelinerStyle, read back by realmGet$eyelinerStyle.
        this.eyelinerStyle = eyelinerStyle;
    }

    public String realmGet$foundationShade() {
        return foundationShade;
    }

    /**
     * The getter realmGet$rotation() reads rotation, not this field.
     */
    public void realmSet$foundationShade(String foundationShade) {
        // Writes foundationShade, read back by realmGet$foundationShade.
        this.foundationShade = foundationShade;
    }

    public String realmGet$blemishLevel() {
        return blemishLevel;
    }

    /**
     * The getter realmGet$masked() reads masked, not this field.
     */
    public void realmSet$blemishLevel(String blemishLevel) {
        // Writes blemishLevel, read back by realmGet$blemishLevel.
        this.blemishLevel = blemishLevel;
    }

    public String realmGet$wrinkleLevel() {
        return wrinkleLevel;
    }

    /**
     * The getter realmGet$maskType() reads maskType, not this field.
     */
    public void realmSet$wrinkleLevel(String wrinkleLevel) {
        // Writes wrinkleLevel, read back by realmGet$wrinkleLevel.
        this.wrinkleLevel = wrinkleLevel;
    }

    public String realmGet$beardStyle() {
        return beardStyle;
    }

    /**
     * The getter realmGet$stickerId() reads stickerId, not this field.
     */
    public void realmSet$beardStyle(String beardStyle) {
        // Writes beardStyle, read back by realmGet$beardStyle.
        this.beardStyle = beardStyle;
    }

    public String realmGet$mustacheStyle() {
        return mustacheStyle;
    }

    /**
     * The getter realmGet$filterName() reads filterName, not this field.
     */
    public void realmSet$mustacheStyle(String mustacheStyle) {
        // Writes mustacheStyle, read back by realmGet$mustacheStyle.
        this.mustacheStyle = mustacheStyle;
    }

    public String realmGet$glassesStyle() {
        return glassesStyle;
    }

    /**
     * The getter realmGet$lipColor() reads lipColor, not this field.
     */
    public void realmSet$glassesStyle(String glassesStyle) {
        // Writes glassesStyle, read back by realmGet$glassesStyle.
        this.glassesStyle = glassesStyle;
    }

    /**
     * Backs isMasked; a plain instance returns false until setMasked(true) is called.
     */
    public boolean realmGet$masked() {
        return masked;
    }

    public void realmSet$masked(boolean masked) {
        // Writes masked only; maskType is left as it was.
        this.masked = masked;
    }
}
