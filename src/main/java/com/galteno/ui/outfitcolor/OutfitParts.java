/*
 * Holds one stored outfit record: an int primary key, fourteen string columns and two int columns,
 * kept in Realm and passed between screens as a Parcelable. The RealmField annotations decide each
 * column, and the Java field names do not describe them. A getter and the setter sharing a name
 * often reach different columns. The part-oriented methods near the end (setTopName, setTopUrl,
 * setTopPath, getTopPath and so on) write and read the columns their names suggest.
 */
package com.galteno.ui.outfitcolor;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

/**
 * Realm-stored outfit record that can also be passed between components as a Parcelable. The
 * one-letter methods each read or write a single field directly.
 * The named getters and setters go through them, except id, which setIdValue writes directly.
 */
public class OutfitParts extends RealmObject implements Parcelable {

    // Each field is stored, and queried, under its column in Realm's binding (io/realm/OutfitPartsRealmProxy),
    // taken in that binding's order.
    @PrimaryKey
    @RealmField("ID")
    private int id;
    /**
     * Example: styleType is stored as OutfitName and imageUrl as StyleType. The query strings in
     * OutfitPartsRepository (ID, StyleType, Gender, OutfitName) are these column names, not the
     * Java names.
     */
    @RealmField("OutfitName")
    private String styleType;
    @RealmField("ImageNameTop")
    private String bodyType;
    @RealmField("ImageNameBottom")
    private String colorName;
    @RealmField("ImageNameShoes")
    private String colorCode;
    @RealmField("ImageNameSuit")
    private String outfitName;
    @RealmField("ServerShoesPath")
    private String topType;
    @RealmField("LocalShoesPath")
    private String bottomType;
    @RealmField("ServerBottomPath")
    private String shoeType;
    @RealmField("LocalBottomPath")
    private String hairType;
    @RealmField("ServerTopPath")
    private String accessory;
    @RealmField("LocalTopPath")
    private String pattern;
    @RealmField("ServerSuitPath")
    private String tone;
    @RealmField("LocalSuitPath")
    private String ownerName;
    @RealmField("StyleType")
    private String imageUrl;
    /**
     * gender is written by setBodyTypeIndex and setGender. tierIndex, stored as Active, is written
     * by setTierIndex, setStatus and setOutfitType.
     */
    @RealmField("Gender")
    private int gender;
    @RealmField("Active")
    private int tierIndex;


    /**
     * The public no-argument constructor is the one Realm requires. The Parcel constructor is
     * private and only CREATOR calls it.
     */
    public OutfitParts() {
    }

    /**
     * saveOutfitParts passes getId as the primary key of the new record, so the id has to be set
     * through setId or setIdValue before saving.
     */
    public int realmGet$id() {
        return id;
    }

    public void realmSet$styleType(String styleType) {
        this.styleType = styleType;
    }

    public String realmGet$styleType() {
        return styleType;
    }

    public void realmSet$bodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String realmGet$bodyType() {
        return bodyType;
    }

    public void realmSet$colorName(String colorName) {
        this.colorName = colorName;
    }

    public String realmGet$colorName() {
        return colorName;
    }

    public void realmSet$colorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String realmGet$colorCode() {
        return colorCode;
    }

    public void realmSet$outfitName(String outfitName) {
        this.outfitName = outfitName;
    }

    public String realmGet$outfitName() {
        return outfitName;
    }

    public void realmSet$topType(String topType) {
        this.topType = topType;
    }

    public String realmGet$topType() {
        return topType;
    }

    public void realmSet$bottomType(String bottomType) {
        this.bottomType = bottomType;
    }

    public String realmGet$bottomType() {
        return bottomType;
    }

    public void realmSet$shoeType(String shoeType) {
        this.shoeType = shoeType;
    }

    public String realmGet$shoeType() {
        return shoeType;
    }

    public void realmSet$hairType(String hairType) {
        this.hairType = hairType;
    }

    public String realmGet$hairType() {
        return hairType;
    }

    public void realmSet$accessory(String accessory) {
        this.accessory = accessory;
    }

    public String realmGet$accessory() {
        return accessory;
    }

    public void realmSet$pattern(String pattern) {
        this.pattern = pattern;
    }

    public String realmGet$pattern() {
        return pattern;
    }

    public void realmSet$tone(String tone) {
        this.tone = tone;
    }

    public String realmGet$tone() {
        return tone;
    }

    public void realmSet$ownerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String realmGet$ownerName() {
        return ownerName;
    }

    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String realmGet$imageUrl() {
        return imageUrl;
    }

    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    public int realmGet$gender() {
        return gender;
    }

    public void realmSet$tierIndex(int tierIndex) {
        this.tierIndex = tierIndex;
    }

    public int realmGet$tierIndex() {
        return tierIndex;
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        setIdValue(id);
    }

    public void setStyleType(String styleType) {
        realmSet$styleType(styleType);
    }

    public String getStyleType() {
        return realmGet$styleType();
    }

    /**
     * This writes the Gender column, not bodyType, and setGender delegates here.
     */
    public void setBodyTypeIndex(int bodyType) {
        realmSet$gender(bodyType);
    }

    public void setBodyType(String bodyType) {
        realmSet$bodyType(bodyType);
    }

    public String getBodyType() {
        return realmGet$bodyType();
    }

    public void setTierIndex(int tierIndex) {
        realmSet$tierIndex(tierIndex);
    }

    public void setColorName(String colorName) {
        realmSet$colorName(colorName);
    }

    public String getColorName() {
        return realmGet$colorName();
    }

    public void setIdValue(int id) {
        this.id = id;
    }

    public void setColorCode(String colorCode) {
        realmSet$colorCode(colorCode);
    }

    public String getColorCode() {
        return realmGet$colorCode();
    }

    public void setTopType(String topType) {
        realmSet$topType(topType);
    }

    public void setBottomType(String bottomType) {
        realmSet$bottomType(bottomType);
    }

    /**
     * From here to getImageUrl, each named getter reads the field declared just after its
     * namesake. getOutfitName reads topType, getTopType reads bottomType, getBottomType reads
     * shoeType, getShoeType reads hairType, getHairType reads accessory, getAccessory reads
     * pattern, getPattern reads tone, getTone reads ownerName and getOwnerName reads imageUrl. So
     * getOutfitName returns ServerShoesPath, while setOutfitName writes ImageNameSuit.
     */
    public String getOutfitName() {
        return realmGet$topType();
    }

    public void setShoeType(String shoeType) {
        realmSet$shoeType(shoeType);
    }

    public String getTopType() {
        return realmGet$bottomType();
    }

    public void setHairType(String hairType) {
        realmSet$hairType(hairType);
    }

    public String getBottomType() {
        return realmGet$shoeType();
    }

    public void setAccessory(String accessory) {
        realmSet$accessory(accessory);
    }

    public String getShoeType() {
        return realmGet$hairType();
    }

    public void setPattern(String pattern) {
        realmSet$pattern(pattern);
    }

    public String getHairType() {
        return realmGet$accessory();
    }

    public void setOutfitName(String outfitName) {
        realmSet$outfitName(outfitName);
    }

    public String getAccessory() {
        return realmGet$pattern();
    }

    public void setTone(String tone) {
        realmSet$tone(tone);
    }

    public String getPattern() {
        return realmGet$tone();
    }

    public void setOwnerName(String ownerName) {
        realmSet$ownerName(ownerName);
    }

    public String getTone() {
        return realmGet$ownerName();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public String getOwnerName() {
        return realmGet$imageUrl();
    }

    /**
     * This closes the cycle: it reads outfitName, the ImageNameSuit column that setOutfitName
     * writes.
     */
    public String getImageUrl() {
        return realmGet$outfitName();
    }

    public int getGender() {
        return realmGet$gender();
    }

    public int getTierIndex() {
        return realmGet$tierIndex();
    }

    /**
     * The screens that build and show outfits name the stored columns by outfit part. In column
     * order (the one-letter accessors above): OutfitName, the image names of top, bottom, shoes and
     * suit, then the server and local paths of shoes, bottom, top and suit, StyleType (the body
     * style), Gender and Active. A four-part outfit is top, bottom, suit, shoes; a three-part one
     * has no suit.
     */
    public void setName(String name) {
        // Writes styleType, the OutfitName column, which getName reads back and findOutfitPart
        // filters on.
        setStyleType(name);
    }

    public void setBodyStyle(String bodyStyle) {
        // Both body-style setters write imageUrl, the StyleType column that hasOutfitPart and the
        // find methods filter on.
        setImageUrl(bodyStyle);
    }

    public void setBodyStyleName(String bodyStyleName) {
        setImageUrl(bodyStyleName);
    }

    public void setGender(int gender) {
        setBodyTypeIndex(gender);
    }

    /**
     * Status and outfit type share the Active column, so whichever is set last wins.
     */
    public void setStatus(int status) {
        setTierIndex(status);
    }

    public void setOutfitType(int outfitType) {
        setTierIndex(outfitType);
    }

    /**
     * Part names go to the ImageName columns: top to bodyType, bottom to colorName, shoes to
     * colorCode, and suit to outfitName. First and second are top and bottom, third and extra are
     * suit, fourth and last are shoes. In a three-part outfit, setLastPartName fills
     * ImageNameShoes and ImageNameSuit stays as it was.
     */
    public void setTopName(String name) {
        setBodyType(name);
    }

    public void setFirstPartName(String name) {
        setBodyType(name);
    }

    public void setBottomName(String name) {
        setColorName(name);
    }

    public void setSecondPartName(String name) {
        setColorName(name);
    }

    public void setShoesName(String name) {
        setColorCode(name);
    }

    public void setShoeName(String name) {
        setColorCode(name);
    }

    public void setFourthPartName(String name) {
        setColorCode(name);
    }

    public void setLastPartName(String name) {
        setColorCode(name);
    }

    public void setSuitName(String name) {
        setOutfitName(name);
    }

    public void setThirdPartName(String name) {
        setOutfitName(name);
    }

    public void setExtraPartName(String name) {
        setOutfitName(name);
    }

    /**
     * Server URLs go to the Server*Path columns: top to accessory, bottom to shoeType, shoes to
     * topType, and suit to tone.
     */
    public void setTopUrl(String url) {
        setAccessory(url);
    }

    public void setTopImageUrl(String url) {
        setAccessory(url);
    }

    public void setFirstPartUrl(String url) {
        setAccessory(url);
    }

    public void setBottomUrl(String url) {
        setShoeType(url);
    }

    public void setBottomImageUrl(String url) {
        setShoeType(url);
    }

    public void setSecondPartUrl(String url) {
        setShoeType(url);
    }

    public void setShoesUrl(String url) {
        setTopType(url);
    }

    public void setShoeImageUrl(String url) {
        setTopType(url);
    }

    public void setFourthPartUrl(String url) {
        setTopType(url);
    }

    public void setLastPartUrl(String url) {
        setTopType(url);
    }

    public void setSuitUrl(String url) {
        setTone(url);
    }

    public void setSuitImageUrl(String url) {
        setTone(url);
    }

    public void setThirdPartUrl(String url) {
        setTone(url);
    }

    public void setExtraPartUrl(String url) {
        setTone(url);
    }

    /**
     * Local paths go to the Local*Path columns: top to pattern, bottom to hairType, shoes to
     * bottomType, and suit to ownerName.
     */
    public void setTopPath(String path) {
        setPattern(path);
    }

    public void setBottomPath(String path) {
        setHairType(path);
    }

    public void setShoesPath(String path) {
        setBottomType(path);
    }

    public void setShoePath(String path) {
        setBottomType(path);
    }

    public void setSuitPath(String path) {
        setOwnerName(path);
    }

    /**
     * The part getters read back the columns the part setters write, through the shifted named
     * getters. For example, getTopPath calls getAccessory, which reads pattern (LocalTopPath), and
     * getShoesPath calls getTopType, which reads bottomType (LocalShoesPath).
     */
    public String getName() {
        return getStyleType();
    }

    public String getTopPath() {
        return getAccessory();
    }

    public String getBottomPath() {
        return getShoeType();
    }

    public String getShoesPath() {
        return getTopType();
    }

    /**
     * Both read ownerName, the LocalSuitPath column that setSuitPath writes.
     */
    public String getImagePath() {
        return getTone();
    }

    public String getBodyStylePath() {
        return getTone();
    }

    /**
     * Both read tone, the ServerSuitPath column that the suit URL setters write.
     */
    public String getThumbnailUrl() {
        return getPattern();
    }

    public String getBodyStyleUrl() {
        return getPattern();
    }

    /**
     * These three return server URLs: getAccessoryUrl the top's (accessory), getShoeTypeUrl the
     * bottom's (shoeType) and getTopTypeUrl the shoes' (topType).
     */
    public String getAccessoryUrl() {
        return getHairType();
    }

    public String getShoeTypeUrl() {
        return getBottomType();
    }

    public String getTopTypeUrl() {
        return getOutfitName();
    }

    // colorName is not part of the parcel
    private OutfitParts(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Adding or moving a field in one without
        // the other shifts every later value.
        id = in.readInt();
        styleType = in.readString();
        bodyType = in.readString();
        colorCode = in.readString();
        outfitName = in.readString();
        topType = in.readString();
        bottomType = in.readString();
        shoeType = in.readString();
        hairType = in.readString();
        accessory = in.readString();
        pattern = in.readString();
        tone = in.readString();
        ownerName = in.readString();
        imageUrl = in.readString();
        gender = in.readInt();
        tierIndex = in.readInt();
    }

    /**
     * createFromParcel builds a new object through the constructor, outside any Realm. newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<OutfitParts> CREATOR = new Creator<OutfitParts>() {
        @Override
        public OutfitParts createFromParcel(Parcel in) {
            return new OutfitParts(in);
        }

        @Override
        public OutfitParts[] newArray(int size) {
            return new OutfitParts[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // Values are read through the realmGet$ accessors in the order the Parcel constructor
        // reads them. After a round trip, getColorName returns null.
        parcel.writeInt(realmGet$id());
        parcel.writeString(realmGet$styleType());
        parcel.writeString(realmGet$bodyType());
        parcel.writeString(realmGet$colorCode());
        parcel.writeString(realmGet$outfitName());
        parcel.writeString(realmGet$topType());
        parcel.writeString(realmGet$bottomType());
        parcel.writeString(realmGet$shoeType());
        parcel.writeString(realmGet$hairType());
        parcel.writeString(realmGet$accessory());
        parcel.writeString(realmGet$pattern());
        parcel.writeString(realmGet$tone());
        parcel.writeString(realmGet$ownerName());
        parcel.writeString(realmGet$imageUrl());
        parcel.writeInt(realmGet$gender());
        parcel.writeInt(realmGet$tierIndex());
    }
}
