/*
 * Maps a string screen key to an explicit Intent that targets one activity class, so callers have
 * one place to turn a key into a launchable Intent. The lookup is a single static switch with no
 * state. The returned Intent carries only the context and the target class; callers add any extras
 * or flags and start it themselves.
 */
package com.galteno.navigation;

import android.content.Context;
import android.content.Intent;

import com.galteno.ui.blabdecore.BlavatarDecoreActivity;
import com.galteno.ui.blabdecore.BlavatarDecoreEditActivity;
import com.galteno.ui.blabdecore.DecoreHelpActivity;
import com.galteno.ui.blabdecore.SuiteColorSelectionActivity;
import com.galteno.ui.bodystyle.BodyStyleActivity;
import com.galteno.ui.chat.ChatHistoryActivity;
import com.galteno.ui.chat.ChatToFollowingActivity;
import com.galteno.ui.contacts.ContactsActivity;
import com.galteno.ui.createbroadcast.CategoriesActivity;
import com.galteno.ui.createbroadcast.SoundHelpActivity;
import com.galteno.ui.introvideo.IntroVideoActivity;
import com.galteno.ui.notification.GaltenoNotificationActivity;
import com.galteno.ui.notification.NotificationImageActivity;
import com.galteno.ui.notification.NotificationURLActivity;
import com.galteno.ui.notification.NotificationVideoPlayer;
import com.galteno.ui.outfitcolor.BodyColorPaletteActivity;
import com.galteno.ui.outfitcolor.OutfitColorsActivity;
import com.galteno.ui.preblavtar.BlavtarPreviewActivity;
import com.galteno.ui.sentiments.SentimentsActivity;
import com.galteno.ui.setup.SetupActivity;
import com.galteno.ui.sharepost.GaltenoContactsActivity;
import com.galteno.ui.sharepost.SharePostActivity;
import com.galteno.ui.startup.SplashScreen;
import com.galteno.ui.userprofile.MouthCroppingActivity;
import com.galteno.ui.userprofile.NewProfileActivity;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.ui.userprofile.TakeMouthPicActivity;

public class ActivityRouter
{
    // Returns an intent for the screen key, or null when the key is unknown.
    public static Intent intentFor(Context context, String screen)
    {
        // Stays null when no case matches, since the switch has no default; for example
        // "SPLASHSCREEN_ACTIVITY" returns null because matching is case-sensitive.
        Intent intent = null;

        // A String switch compares with equals, so keys must match exactly; a null screen throws
        // NullPointerException here before any case is tried.
        switch (screen)
        {
            // Java rejects duplicate String case labels, so each key maps to exactly one class;
            // adding a screen means adding one case with its own break.
            case "splashscreen_activity":
                intent = new Intent(context,SplashScreen.class);
                break;
            // The key and the target name differ: switch_images_activity opens
            // RecordingScreenActivity, so callers must keep passing this exact string.
            case "switch_images_activity":
                intent = new Intent(context, RecordingScreenActivity.class);
                break;
            case "mouth_cropping_activity" :
                intent = new Intent(context, MouthCroppingActivity.class);
                break;
            // sticker_activity opens BlavatarDecoreActivity, while blavatar_edit_activity further
            // down opens the separate edit class.
            case "sticker_activity" :
                intent = new Intent(context, BlavatarDecoreActivity.class);
                break;
            case "notification_activity":
                intent = new Intent(context, GaltenoNotificationActivity.class);
                break;
            case "intro_video_activity":
                intent = new Intent(context, IntroVideoActivity.class);
                break;
            case "body_style_activity":
                intent = new Intent(context, BodyStyleActivity.class);
                break;
            // The key is spelled take_mout_pic_activity; callers must pass it exactly as written
            // or they get null back.
            case "take_mout_pic_activity":
                intent = new Intent(context, TakeMouthPicActivity.class);
                break;
            case "category_activity":
                intent = new Intent(context, CategoriesActivity.class);
                break;
            case "body_color_palette_activity":
                intent = new Intent(context, BodyColorPaletteActivity.class);
                break;
            case "outfitcolors_activity":
                intent = new Intent(context, OutfitColorsActivity.class);
                break;
            // Like sound_help and galteno_contacts, this key has no _activity suffix, so keys
            // cannot be built by adding a suffix to a name.
            case "pre_created_blavtar_preview":
                intent = new Intent(context, BlavtarPreviewActivity.class);
                break;
            case "suite_color_selection_activity":
                intent = new Intent(context, SuiteColorSelectionActivity.class);
                break;
            case "sound_help":
                intent = new Intent(context, SoundHelpActivity.class);
                break;
            case "blavatar_edit_activity":
                intent = new Intent(context, BlavatarDecoreEditActivity.class);
                break;
            case "chat_history_activity":
                intent = new Intent(context, ChatHistoryActivity.class);
                break;
            case "setup_activity":
                intent = new Intent(context, SetupActivity.class);
                break;
            case "decore_help_activity":
                intent = new Intent(context,DecoreHelpActivity.class);
                break;
            case "contacts_activity":
                intent = new Intent(context,ContactsActivity.class);
                break;
            case "sentiments_activity":
                intent = new Intent(context,SentimentsActivity.class);
                break;
            case "share_post_activity":
                intent = new Intent(context, SharePostActivity.class);
                break;
            case "new_profile_activity":
                intent = new Intent(context, NewProfileActivity.class);
                break;
            // This key has no _activity suffix, unlike most others; it opens
            // GaltenoContactsActivity.
            case "galteno_contacts":
                intent = new Intent(context, GaltenoContactsActivity.class);
                break;
            case "chat_to_follow_activity":
                intent = new Intent(context, ChatToFollowingActivity.class);
                break;
            // This key has no underscore between its words, unlike the other notification keys;
            // each of the four notification keys opens a different class.
            case "notificationvideoplayer_activity":
                intent = new Intent(context, NotificationVideoPlayer.class);
                break;
            case "notification_image_activity":
                intent = new Intent(context, NotificationImageActivity.class);
                break;
            // notification_webview_activity opens NotificationURLActivity; the key and the class
            // name share no word.
            case "notification_webview_activity":
                intent = new Intent(context, NotificationURLActivity.class);
                break;
        }
        // A caller that starts this Intent from a non-Activity context must add
        // FLAG_ACTIVITY_NEW_TASK itself, because no flags are set here.
        return intent;
    }
}
