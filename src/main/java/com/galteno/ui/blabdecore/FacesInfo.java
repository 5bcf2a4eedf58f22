package com.galteno.ui.blabdecore;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model holding one face's attributes. Most are free-form strings and nothing is checked on
 * write. On a plain new instance ints start at 0, strings at null and masked at false.
 */
public class FacesInfo extends RealmObject {

    @PrimaryKey
    @RealmField("rowID")
    private int faceIndex;
    private int landmarkCount;
    private int cropWidth;
    private String imagePath;
    private String thumbnailPath;
    private String name;
    private String gender;
    private String ageGroup;
    private String emotion;
    @RealmField("preCreatedBlabId")
    private int rotation;
    /**
     * Kept as a plain string and not parsed anywhere in this class.
     */
    private String landmarksJson;
    private String contourData;
    private String shadowStyle;
    private String mascaraStyle;
    @RealmField("userId")
    private String noseShape;
    private String mouthShape;
    private String chinShape;
    private String maskType;
    /**
     * masked and maskType are stored separately, and setting one never changes the other.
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

    public FacesInfo() {
        // A managed proxy attaches its Realm context on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each public accessor delegates to a short-named method. A short name used for both a getter
     * and a one-argument setter touches two different fields, so pair them by field, not by name.
     */
    public int getFaceIndex() {
        return I();
    }

    public void setFaceIndex(int faceIndex) {
        this.e(faceIndex);
    }

    public int getCropWidth() {
        return J();
    }

    public void setCropWidth(int cropWidth) {
        this.f(cropWidth);
    }

    public String getImagePath() {
        return K();
    }

    public void setImagePath(String url) {
        this.D(url);
    }

    public String getThumbnailPath() {
        return L();
    }

    public void setThumbnailPath(String thumbnailUrl) {
        this.E(thumbnailUrl);
    }

    public String getName() {
        return M();
    }

    public void setName(String name) {
        this.F(name);
    }

    public String getGender() {
        return N();
    }

    public void setGender(String gender) {
        this.G(gender);
    }

    public String getAgeGroup() {
        return O();
    }

    public void setAgeGroup(String ageGroup) {
        this.H(ageGroup);
    }

    public String getEmotion() {
        return P();
    }

    public void setEmotion(String emotion) {
        this.I(emotion);
    }

    public String getSkinTone() {
        return Q();
    }

    public void setSkinTone(String skinTone) {
        this.J(skinTone);
    }

    public String getHairColor() {
        return R();
    }

    public void setHairColor(String hairColor) {
        this.K(hairColor);
    }

    public String getEyeColor() {
        return S();
    }

    public void setEyeColor(String eyeColor) {
        this.L(eyeColor);
    }

    public int getLandmarkCount() {
        return an();
    }

    public void setLandmarkCount(int landmarkCount) {
        this.h(landmarkCount);
    }

    public int getRotation() {
        return T();
    }

    public void setRotation(int rotation) {
        this.g(rotation);
    }

    public boolean isMasked() {
        return U();
    }

    public void setMasked(boolean masked) {
        this.b(masked);
    }

    public String getMaskType() {
        return V();
    }

    public void setMaskType(String maskType) {
        this.M(maskType);
    }

    public String getStickerId() {
        return W();
    }

    public void setStickerId(String stickerId) {
        this.N(stickerId);
    }

    public String getFilterName() {
        return X();
    }

    public void setFilterName(String filterName) {
        this.O(filterName);
    }

    public String getLipColor() {
        return Y();
    }

    public void setLipColor(String lipColor) {
        this.P(lipColor);
    }

    public String getBlushColor() {
        return Z();
    }

    public void setBlushColor(String blushColor) {
        this.Q(blushColor);
    }

    public String getEyebrowStyle() {
        return aa();
    }

    public void setEyebrowStyle(String eyebrowStyle) {
        this.R(eyebrowStyle);
    }

    public String getEyelinerStyle() {
        return ab();
    }

    public void setEyelinerStyle(String eyelinerStyle) {
        this.S(eyelinerStyle);
    }

    public String getFoundationShade() {
        return ac();
    }

    public void setFoundationShade(String foundationShade) {
        this.T(foundationShade);
    }

    public String getBlemishLevel() {
        return ad();
    }

    public void setBlemishLevel(String blemishLevel) {
        this.U(blemishLevel);
    }

    public String getWrinkleLevel() {
        return ae();
    }

    public void setWrinkleLevel(String wrinkleLevel) {
        this.V(wrinkleLevel);
    }

    public String getBeardStyle() {
        return af();
    }

    public void setBeardStyle(String beardStyle) {
        this.W(beardStyle);
    }

    public String getMustacheStyle() {
        return ag();
    }

    public void setMustacheStyle(String mustacheStyle) {
        this.X(mustacheStyle);
    }

    public String getGlassesStyle() {
        return ah();
    }

    public void setGlassesStyle(String glassesStyle) {
        this.Y(glassesStyle);
    }

    public String getLandmarksJson() {
        return ai();
    }

    public void setLandmarksJson(String landmarksJson) {
        this.Z(landmarksJson);
    }

    public String getContourData() {
        return aj();
    }

    public void setContourData(String contourData) {
        this.aa(contourData);
    }

    public String getShadowStyle() {
        return ak();
    }

    public void setShadowStyle(String shadowStyle) {
        this.ab(shadowStyle);
    }

    public String getMascaraStyle() {
        return al();
    }

    public void setMascaraStyle(String mascaraStyle) {
        this.ac(mascaraStyle);
    }

    public String getNoseShape() {
        return am();
    }

    public void setNoseShape(String noseShape) {
        this.ad(noseShape);
    }

    public String getMouthShape() {
        return ao();
    }

    public void setMouthShape(String mouthShape) {
        this.ae(mouthShape);
    }

    public String getChinShape() {
        return ap();
    }

    public void setChinShape(String chinShape) {
        this.af(chinShape);
    }

    public int I() {
        return this.faceIndex;
    }

    public void e(int faceIndex) {
        this.faceIndex = faceIndex;
    }

    public int J() {
        return this.cropWidth;
    }

    public void f(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    public String K() {
        return this.imagePath;
    }

    public void D(String url) {
        this.imagePath = url;
    }

    public String L() {
        return this.thumbnailPath;
    }

    public void E(String thumbnailUrl) {
        this.thumbnailPath = thumbnailUrl;
    }

    public String M() {
        return this.name;
    }

    public void F(String name) {
        this.name = name;
    }

    public String N() {
        return this.gender;
    }

    public void G(String gender) {
        this.gender = gender;
    }

    public String O() {
        return this.ageGroup;
    }

    public void H(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public String P() {
        return this.emotion;
    }

    /**
     * The getter I() reads faceIndex, not this field.
     */
    public void I(String emotion) {
        this.emotion = emotion;
    }

    public int T() {
        return this.rotation;
    }

    public void g(int rotation) {
        this.rotation = rotation;
    }

    public String ai() {
        return this.landmarksJson;
    }

    /**
     * The getter Z() reads blushColor, not this field.
     */
    public void Z(String landmarksJson) {
        this.landmarksJson = landmarksJson;
    }

    public String aj() {
        return this.contourData;
    }

    /**
     * The getter aa() reads eyebrowStyle, not this field.
     */
    public void aa(String contourData) {
        this.contourData = contourData;
    }

    public String ak() {
        return this.shadowStyle;
    }

    /**
     * The getter ab() reads eyelinerStyle, not this field.
     */
    public void ab(String shadowStyle) {
        this.shadowStyle = shadowStyle;
    }

    public String al() {
        return this.mascaraStyle;
    }

    /**
     * The getter ac() reads foundationShade, not this field.
     */
    public void ac(String mascaraStyle) {
        this.mascaraStyle = mascaraStyle;
    }

    public String am() {
        return this.noseShape;
    }

    /**
     * The getter ad() reads blemishLevel, not this field.
     */
    public void ad(String noseShape) {
        this.noseShape = noseShape;
    }

    public String ao() {
        return this.mouthShape;
    }

    /**
     * The getter ae() reads wrinkleLevel, not this field.
     */
    public void ae(String mouthShape) {
        this.mouthShape = mouthShape;
    }

    public String ap() {
        return this.chinShape;
    }

    /**
     * The getter af() reads beardStyle, not this field.
     */
    public void af(String chinShape) {
        this.chinShape = chinShape;
    }

    public String V() {
        return maskType;
    }

    /**
     * The getter M() reads name, not this field.
     */
    public void M(String maskType) {
        this.maskType = maskType;
    }

    public String W() {
        return stickerId;
    }

    /**
     * The getter N() reads gender, not this field.
     */
    public void N(String stickerId) {
        this.stickerId = stickerId;
    }

    public String X() {
        return filterName;
    }

    /**
     * The getter O() reads ageGroup, not this field.
     */
    public void O(String filterName) {
        this.filterName = filterName;
    }

    public String Q() {
        return skinTone;
    }

    /**
     * The getter J() reads cropWidth, not this field.
     */
    public void J(String skinTone) {
        this.skinTone = skinTone;
    }

    public String R() {
        return hairColor;
    }

    /**
     * The getter K() reads imagePath, not this field.
     */
    public void K(String hairColor) {
        this.hairColor = hairColor;
    }

    public String S() {
        return eyeColor;
    }

    /**
     * The getter L() reads thumbnailPath, not this field.
     */
    public void L(String eyeColor) {
        this.eyeColor = eyeColor;
    }

    public int an() {
        return landmarkCount;
    }

    public void h(int landmarkCount) {
        this.landmarkCount = landmarkCount;
    }

    public String Y() {
        return lipColor;
    }

    /**
     * The getter P() reads emotion, not this field.
     */
    public void P(String lipColor) {
        this.lipColor = lipColor;
    }

    public String Z() {
        return blushColor;
    }

    /**
     * The getter Q() reads skinTone, not this field.
     */
    public void Q(String blushColor) {
        this.blushColor = blushColor;
    }

    public String aa() {
        return eyebrowStyle;
    }

    /**
     * The getter R() reads hairColor, not this field.
     */
    public void R(String eyebrowStyle) {
        this.eyebrowStyle = eyebrowStyle;
    }

    public String ab() {
        return eyelinerStyle;
    }

    /**
     * The getter S() reads eyeColor, not this field.
     */
    public void S(String eyelinerStyle) {
        this.eyelinerStyle = eyelinerStyle;
    }

    public String ac() {
        return foundationShade;
    }

    /**
     * The getter T() reads rotation, not this field.
     */
    public void T(String foundationShade) {
        this.foundationShade = foundationShade;
    }

    public String ad() {
        return blemishLevel;
    }

    /**
     * The getter U() reads masked, not this field.
     */
    public void U(String blemishLevel) {
        this.blemishLevel = blemishLevel;
    }

    public String ae() {
        return wrinkleLevel;
    }

    /**
     * The getter V() reads maskType, not this field.
     */
    public void V(String wrinkleLevel) {
        this.wrinkleLevel = wrinkleLevel;
    }

    public String af() {
        return beardStyle;
    }

    /**
     * The getter W() reads stickerId, not this field.
     */
    public void W(String beardStyle) {
        this.beardStyle = beardStyle;
    }

    public String ag() {
        return mustacheStyle;
    }

    /**
     * The getter X() reads filterName, not this field.
     */
    public void X(String mustacheStyle) {
        this.mustacheStyle = mustacheStyle;
    }

    public String ah() {
        return glassesStyle;
    }

    /**
     * The getter Y() reads lipColor, not this field.
     */
    public void Y(String glassesStyle) {
        this.glassesStyle = glassesStyle;
    }

    public boolean U() {
        return masked;
    }

    public void b(boolean masked) {
        this.masked = masked;
    }
}
