package com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo;

/**
 * Keys are matched by their exact text. Changing a value breaks any sender or receiver still using
 * the old text.
 */
public class ExtraKeys {
    public static String otherUserDataKey = "otherUserData";
    //user name key
    public static  String otherUserNameKey = "otherUserName";
    //profile image key
    public static  String otherUserImageKey = "otherUserImage";
    //user id key
    public static  String otherUserIdKey = "otherUserId";
    //message text key
    public static  String messageTextKey = "messageText";
    //message time key
    public static  String messageTimeKey = "messageTime";

    public static String messageIntentKey = "messageIntent";

    //separator
    public static  String separator = "::::";

    //keys for media references
    public static  String imagePathKey = "imagePath";
    public static  String videoUrlKey = "videoUrl";
    public static  String localVideoKey = "localVideo";
    public static  String audioPathKey = "audioPath";

    public static  String isResultKey = "isResult";
    public static  String groupCreationKey = "groupCreation";

    //app folder name on external storage
    public static  String appFolderName = "Galteno";
    //path separator
    public static  String pathSeparator = "/";

    public static  String commentKey = "comment";

    /**
     * The value's casing is "broadCastId", not the field's. Both ends must use this field, not a
     * retyped string.
     */
    public static  String broadcastIdKey = "broadCastId";

    /**
     * These two values use snake_case, unlike the other keys. Keep the text exact.
     */
    public static  String stickerPreviewListKey = "sticker_preview_list";
    public static  String stickerTypeKey = "sticker_type";

    /**
     * Starts with a dot and is meant to be appended to a name.
     */
    public static  String outfitsSuffix = ".Outfits";

    /**
     * The names the chat openers use. A one-to-one chat reads the other user's name, id and image
     * under the keys above, whichever screen opened it.
     */
    public static  String EXTRA_USER_NAME = otherUserNameKey;
    public static  String EXTRA_USER_ID = otherUserIdKey;
    public static  String EXTRA_USER_IMAGE = otherUserImageKey;
    public static  String KEY_NAME = otherUserNameKey;
    public static  String KEY_USER_ID = otherUserIdKey;
    public static  String KEY_PROFILE_PICTURE = otherUserImageKey;
    public static  String EXTRA_CHAT_USER_NAME = otherUserNameKey;
    public static  String EXTRA_CHAT_USER_ID = otherUserIdKey;

    /**
     * The group screens read the room name under "room_name".
     */
    public static  String EXTRA_ROOM_NAME = "room_name";

    /**
     * Pieces of the sticker folder path: BASE_DIR + APP_DIR + "/.stickerimages/" + STICKER_DIR.
     */
    public static  String BASE_DIR = pathSeparator;
    public static  String APP_DIR = appFolderName;
    public static  String STICKER_DIR = outfitsSuffix;
}
