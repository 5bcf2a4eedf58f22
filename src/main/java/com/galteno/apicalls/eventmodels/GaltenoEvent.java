/*
 * Groups static nested classes that each hold a few values behind getter and setter pairs, so each
 * kind of data travels as its own type. Most have only a no-argument constructor, so fields start
 * at false, 0 or null until a setter runs. Sticker and StickerPurchaseItem implement Parcelable: a
 * Sticker writes its item list as a typed list, and each item writes and reads its fields in one
 * fixed order that both methods must keep in step. ChatItem implements Serializable, and
 * MediaUpload alone takes its flag through its constructor.
 */
package com.galteno.apicalls.eventmodels;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.galteno.model.inapp.SingleStickerPurchase;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Has no fields or methods of its own; it only namespaces the nested classes below.
 */
public class GaltenoEvent {

    /**
     * Holds one stop flag, false on a new instance until setToStop(true) is called.
     */
    public static class StopSingleChat {
        private boolean isToStop;

        public boolean isToStop() {
            return isToStop;
        }

        public void setToStop(boolean toStop) {
            isToStop = toStop;
        }
    }

    /**
     * Same single stop flag as StopSingleChat, kept as a separate class so code can tell the two
     * apart by type.
     */
    public static class StopGroupChat {
        private boolean isToStop;

        public boolean isToStop() {
            return isToStop;
        }

        public void setToStop(boolean toStop) {
            isToStop = toStop;
        }
    }

    /**
     * Describes one chat media item by int id, a local path or URL string and a group flag;
     * localURl stays null and id stays 0 until their setters run.
     */
    public static class ChatMedia {
        private String localURl;
        private int id;
        private boolean isGroup;

        public int getId() {
            return id;
        }

        public String getLocalURl() {
            return localURl;
        }

        public boolean isGroup() {
            return isGroup;
        }

        public void setGroup(boolean group) {
            isGroup = group;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLocalURl(String localURl) {
            this.localURl = localURl;
        }
    }

    /**
     * Holds one finish flag, false on construction until setToFinish sets it.
     */
    public static class FinishSetUpActivity {
        private boolean isToFinish;

        public boolean isToFinish() {
            return isToFinish;
        }

        public void setToFinish(boolean toFinish) {
            isToFinish = toFinish;
        }
    }
    /**
     * Same finish flag as FinishSetUpActivity in a separate class; each setter call overwrites the
     * flag rather than accumulating.
     */
    public static class FinshRecordingNdSwitchImageActivity {
        private boolean isToFinish;

        public boolean isToFinish() {
            return isToFinish;
        }

        public void setToFinish(boolean toFinish) {
            isToFinish = toFinish;
        }
    }

    /**
     * Carries one update flag; a fresh instance reports false from isToUpdate.
     */
    public static class UpdateSticker {
        private boolean isToUpdate;

        public boolean isToUpdate() {
            return isToUpdate;
        }

        public void setToUpdate(boolean toUpdate) {
            isToUpdate = toUpdate;
        }
    }

    /**
     * Pairs a part type number with a color string and a Bitmap; setColoredBmp stores the caller's
     * Bitmap reference, so later changes to that Bitmap show through getColoredBmp.
     */
    public static class SuitePartColored{
        private String partColor;
        private int suitPartType;
        private Bitmap coloredBmp;

        public Bitmap getColoredBmp() {
            return coloredBmp;
        }

        public String getPartColor() {
            return partColor;
        }

        public int getSuitPartType() {
            return suitPartType;
        }

        public void setColoredBmp(Bitmap coloredBmp) {
            this.coloredBmp = coloredBmp;
        }

        public void setPartColor(String partColor) {
            this.partColor = partColor;
        }

        public void setSuitPartType(int suitPartType) {
            this.suitPartType = suitPartType;
        }
    }

    /**
     * Like SuitePartColored but with a default path string in place of the color; the Bitmap is
     * kept by reference and stays null while only the path is set.
     */
    public static class SuitePart{
        private String defaultPath;
        private int suitPartType;
        private Bitmap bmp;

        public Bitmap getBmp() {
            return bmp;
        }

        public String getDefaultPath() {
            return defaultPath;
        }

        public int getSuitPartType() {
            return suitPartType;
        }

        public void setBmp(Bitmap bmp) {
            this.bmp = bmp;
        }

        public void setDefaultPath(String defaultPath) {
            this.defaultPath = defaultPath;
        }

        public void setSuitPartType(int suitPartType) {
            this.suitPartType = suitPartType;
        }
    }

    /**
     * Holds one refresh flag, false until setToRefresh sets it.
     */
    public static class RefreshBlavtarPeview {
        private boolean isToRefresh;

        public boolean isToRefresh() {
            return isToRefresh;
        }

        public void setToRefresh(boolean toRefresh) {
            isToRefresh = toRefresh;
        }
    }

    /**
     * Stores its flag as isToStop, with isToStop and setToStop accessors rather than the
     * finish-named pair used by FinishSetUpActivity.
     */
    public static class FinishActivity {
        private boolean isToStop;

        public boolean isToStop() {
            return isToStop;
        }

        public void setToStop(boolean toStop) {
            isToStop = toStop;
        }
    }

    /**
     * One stop flag in its own class, apart from the chat stop classes, so the types are not
     * confused.
     */
    public static class StopGroupInfoActivity {
        private boolean isToStop;

        public boolean isToStop() {
            return isToStop;
        }

        public void setToStop(boolean toStop) {
            isToStop = toStop;
        }
    }

    /**
     * Holds one registration flag, false by default.
     */
    public static class RegisterMessageListener {
        private boolean isToRegistered;

        public boolean isToRegistered() {
            return isToRegistered;
        }

        public void setToRegistered(boolean toRegistered) {
            isToRegistered = toRegistered;
        }
    }

    /**
     * Carries a group JID string only; it is null until setGroupJID is called, and no format is
     * checked.
     */
    public static class RegisterGroupListener {
        private String groupJID;

        public String getGroupJID() {
            return groupJID;
        }

        public void setGroupJID(String groupJID) {
            this.groupJID = groupJID;
        }
    }

    /**
     * Holds one saved flag named isStickerSavedDB, false by default.
     */
    public static class StickerSavedDB {
        private boolean isStickerSavedDB;

        public boolean isStickerSavedDB() {
            return isStickerSavedDB;
        }
        public void setStickerSavedDB(boolean stickerSavedDB) {
            isStickerSavedDB = stickerSavedDB;
        }
    }

    /**
     * Pairs a group id string with a message string; either stays null if its setter was not
     * called.
     */
    public static class GroupNotify {
        private String gid;
        private String message;

        public String getGid() {
            return gid;
        }

        public String getMessage() {
            return message;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * One downloaded flag, false by default.
     */
    public static class StickerDownloadStatus {
        private boolean downloaded;

        public boolean isDownloaded() {
            return downloaded;
        }

        public void setDownloaded(boolean downloaded) {
            this.downloaded = downloaded;
        }
    }

    /**
     * Has the fields of ChatMedia plus a gpcuId int, but is not a subclass of it and copies
     * nothing from it, so the two are filled independently.
     */
    public static class ChatMediaDownloadSuccess {
        private String localURl;
        private int id;
        private int gpcuId;
        private boolean isGroup;

        public int getGpcuId() {
            return gpcuId;
        }

        public int getId() {
            return id;
        }

        public String getLocalURl() {
            return localURl;
        }

        public boolean isGroup() {
            return isGroup;
        }

        public void setGpcuId(int gpcuId) {
            this.gpcuId = gpcuId;
        }

        public void setGroup(boolean group) {
            isGroup = group;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLocalURl(String localURl) {
            this.localURl = localURl;
        }
    }

    /**
     * Carries one update flag, false until set.
     */
    public static class UpdateFeed {
        private boolean isToUpdate;

        public boolean isToUpdate() {
            return isToUpdate;
        }

        public void setToUpdate(boolean toUpdate) {
            isToUpdate = toUpdate;
        }
    }

    /**
     * Can carry text, a File or both; nothing enforces that exactly one is set, so readers must
     * check each for null.
     */
    public static class KeyBoardMessage {
        private String strMessage;
        private File fileMessage;

        public File getFileMessage() {
            return fileMessage;
        }

        public String getStrMessage() {
            return strMessage;
        }

        public void setFileMessage(File fileMessage) {
            this.fileMessage = fileMessage;
        }

        public void setStrMessage(String strMessage) {
            this.strMessage = strMessage;
        }
    }

    /**
     * Holds one refresh flag, false until setToRefresh sets it.
     */
    public static class RefreshChatThreads {
        private boolean isToRefresh;

        public boolean isToRefresh() {
            return isToRefresh;
        }

        public void setToRefresh(boolean toRefresh) {
            isToRefresh = toRefresh;
        }
    }

    /**
     * One flag, false by default; the class holds no count itself, only whether to raise one.
     */
    public static class NotificationCounter {
        private boolean isToIncreaseCounter;

        public boolean isToIncreaseCounter() {
            return isToIncreaseCounter;
        }

        public void setToIncreaseCounter(boolean toIncreaseCounter) {
            isToIncreaseCounter = toIncreaseCounter;
        }
    }

    /**
     * Carries one update flag, false until set.
     */
    public static class NotificationCountUpdate {
        private boolean isToUpdate;

        public boolean isToUpdate() {
            return isToUpdate;
        }

        public void setToUpdate(boolean toUpdate) {
            isToUpdate = toUpdate;
        }
    }

    /**
     * Serializable holder for one chat media entry; every field is a String, boolean or int, so
     * default Java serialization writes them all without custom code.
     */
    public static class ChatItem implements Serializable {
        private String localURl;
        private String serverURL;
        private String mediaType;
        private String userName;
        private boolean isDownloaded;
        private boolean isGroup;
        private int id;
        private int chatUserId;

        public int getChatUserId() {
            return chatUserId;
        }

        public int getId() {
            return id;
        }

        public String getLocalURl() {
            return localURl;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getServerURL() {
            return serverURL;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isDownloaded() {
            return isDownloaded;
        }

        public boolean isGroup() {
            return isGroup;
        }

        public void setChatUserId(int chatUserId) {
            this.chatUserId = chatUserId;
        }

        public void setDownloaded(boolean downloaded) {
            isDownloaded = downloaded;
        }

        public void setGroup(boolean group) {
            isGroup = group;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLocalURl(String localURl) {
            this.localURl = localURl;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public void setServerURL(String serverURL) {
            this.serverURL = serverURL;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Carries one update flag, false until set.
     */
    public static class CommentUpdate {
        private boolean isToUpdate;

        public boolean isToUpdate() {
            return isToUpdate;
        }

        public void setToUpdate(boolean toUpdate) {
            isToUpdate = toUpdate;
        }
    }

    /**
     * Carries one update flag in a class separate from CommentUpdate.
     */
    public static class UpdateCommentCount {
        private boolean isToUpdate;

        public boolean isToUpdate() {
            return isToUpdate;
        }

        public void setToUpdate(boolean toUpdate) {
            isToUpdate = toUpdate;
        }
    }

    /**
     * One downloaded flag, false by default.
     */
    public static class OutfitDownloadDone {
        private boolean isDownloaded;

        public boolean isDownloaded() {
            return isDownloaded;
        }

        public void setDownloaded(boolean downloaded) {
            isDownloaded = downloaded;
        }
    }

    /**
     * One hide flag, false by default.
     */
    public static class HideInfo {
        private boolean isToHide;

        public boolean isToHide() {
            return isToHide;
        }

        public void setToHide(boolean toHide) {
            isToHide = toHide;
        }
    }

    /**
     * Holds one finish flag, false on construction until setToFinish sets it.
     */
    public static class ClearSignupProcessModel {
        private boolean isToFinish;

        public boolean isToFinish() {
            return isToFinish;
        }

        public void setToFinish(boolean toFinish) {
            isToFinish = toFinish;
        }
    }

    /**
     * Parcelable wrapper around a list of StickerPurchaseItem; that list is the whole parcel
     * payload.
     */
    public static class Sticker implements Parcelable {
        /**
         * Null until set or read from a parcel; Parcel.writeTypedList writes -1 for a null list
         * and createTypedArrayList turns that back into null.
         */
        private List<StickerPurchaseItem> itemList;

        /**
         * Reads the list with StickerPurchaseItem.CREATOR to match the writeTypedList call in
         * writeToParcel; each element is rebuilt through its own parcel constructor.
         */
        protected Sticker(Parcel in){
            itemList = in.createTypedArrayList(StickerPurchaseItem.CREATOR);
        }

        /**
         * Leaves itemList null until setItemList is called.
         */
        public Sticker(){}

        /**
         * Zero tells the framework the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<StickerPurchaseItem> getItemList() {
            return itemList;
        }

        public void setItemList(List<StickerPurchaseItem> itemList) {
            this.itemList = itemList;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(itemList);
        }

        /**
         * The framework finds this public static final field by the name CREATOR when unparceling,
         * so it must keep that name.
         */
        public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {

            @Override
            public Sticker createFromParcel(Parcel in) {
                return new Sticker(in);
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            @Override
            public Sticker[] newArray(int size) {
                return new Sticker[size];
            }
        };

    }

    /**
     * Parcelable record for one sticker or sticker package; a Parcel carries no field names, so
     * the parcel constructor and writeToParcel must handle fields in exactly the same order.
     */
    public static class StickerPurchaseItem implements Parcelable {

        private int type;
        private int active;
        private String serverURL;
        private String localURL;
        private boolean isPaid;
        /**
         * These two package-private flags are written first in the parcel even though they are
         * declared after other fields.
         */
        boolean isLocked;
        boolean isDownloaded;
        private boolean isPurchased;
        private int packageID;
        private boolean isPackage;
        private int gender;
        private String userID;
        private String stickerName;

        /**
         * Reads two flag bytes, two ints, two strings, two flag bytes, an int, a flag byte, an int
         * and two strings, mirroring writeToParcel. Booleans come back as byte != 0, so a written
         * 1 reads as true and 0 as false.
         */
        protected StickerPurchaseItem(Parcel in) {
            isLocked = in.readByte() != 0;
            isDownloaded = in.readByte() != 0;
            type = in.readInt();
            active = in.readInt();
            serverURL = in.readString();
            localURL = in.readString();
            isPaid = in.readByte() != 0;
            isPurchased = in.readByte() != 0;
            packageID = in.readInt();
            isPackage = in.readByte() != 0;
            gender = in.readInt();
            userID = in.readString();
            stickerName = in.readString();
        }

        /**
         * Leaves ints at 0, booleans false and strings null.
         */
        public StickerPurchaseItem(){}

        /**
         * Each boolean goes out as one byte, 1 for true and 0 for false; adding or moving a field
         * here without the same change in the parcel constructor shifts every later read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isLocked ? 1 : 0));
            dest.writeByte((byte) (isDownloaded ? 1 : 0));
            dest.writeInt(type);
            dest.writeInt(active);
            dest.writeString(serverURL);
            dest.writeString(localURL);
            dest.writeByte((byte) (isPaid ? 1 : 0));
            dest.writeByte((byte) (isPurchased ? 1 : 0));
            dest.writeInt(packageID);
            dest.writeByte((byte) (isPackage ? 1 : 0));
            dest.writeInt(gender);
            dest.writeString(userID);
            dest.writeString(stickerName);
        }

        /**
         * Zero tells the framework the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay public, static, final and named CREATOR for the framework, and Sticker uses it
         * to rebuild its typed list.
         */
        public static final Creator<StickerPurchaseItem> CREATOR = new Creator<StickerPurchaseItem>() {
            @Override
            public StickerPurchaseItem createFromParcel(Parcel in) {
                return new StickerPurchaseItem(in);
            }

            @Override
            public StickerPurchaseItem[] newArray(int size) {
                return new StickerPurchaseItem[size];
            }
        };

        public int getActive() {
            return active;
        }

        public int getGender() {
            return gender;
        }

        public String getLocalURL() {
            return localURL;
        }

        /**
         * getName and setName read and write the stickerName field.
         */
        public String getName() {
            return stickerName;
        }

        public int getPackageID() {
            return packageID;
        }

        public String getServerURL() {
            return serverURL;
        }

        public int getType() {
            return type;
        }

        public String getUserID() {
            return userID;
        }

        public boolean isDownloaded() {
            return isDownloaded;
        }

        public boolean isLocked() {
            return isLocked;
        }

        public boolean isPackage() {
            return isPackage;
        }

        public boolean isPaid() {
            return isPaid;
        }

        public boolean isPurchased() {
            return isPurchased;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public void setDownloaded(boolean downloaded) {
            isDownloaded = downloaded;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setLocalURL(String localURL) {
            this.localURL = localURL;
        }

        public void setLocked(boolean locked) {
            isLocked = locked;
        }

        public void setName(String stickerName) {
            this.stickerName = stickerName;
        }

        public void setPackage(boolean aPackage) {
            isPackage = aPackage;
        }

        public void setPackageID(int packageID) {
            this.packageID = packageID;
        }

        public void setPaid(boolean paid) {
            isPaid = paid;
        }

        public void setPurchased(boolean purchased) {
            isPurchased = purchased;
        }

        public void setServerURL(String serverURL) {
            this.serverURL = serverURL;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }

    /**
     * Holds a list of SingleStickerPurchase by reference; setList does not copy, so later changes
     * to the caller's list are visible through getList.
     */
    public static class UpdatePurchaseSticker {
        private List<SingleStickerPurchase> list;

        public List<SingleStickerPurchase> getList() {
            return list;
        }

        public void setList(List<SingleStickerPurchase> list) {
            this.list = list;
        }
    }

    /**
     * The only class here taking its flag through a constructor; with no no-argument constructor,
     * callers must supply the uploaded state up front.
     */
    public static class MediaUpload {
        /**
         * Public as well as exposed through accessors, so code can change it directly without
         * calling setUploaded.
         */
        public boolean isUploaded;

        public MediaUpload(boolean uploaded) {
            isUploaded = uploaded;
        }

        public boolean isUploaded() {
            return isUploaded;
        }

        public void setUploaded(boolean uploaded) {
            isUploaded = uploaded;
        }
    }
}
