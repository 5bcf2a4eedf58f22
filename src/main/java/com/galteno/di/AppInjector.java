/*
 * Declares one inject overload for each class that takes part in injection. These cover
 * BlabApplication, StickersDownloadService, BlabUploadService, MediaProcessor and
 * GifUploadService, then the screens and fragments sorted under Javadoc tag labels. Every method
 * takes one argument and returns nothing, so its effect lies entirely in what an implementation
 * does to the object passed in. Java picks the overload from the argument's declared type at
 * compile time, so a new class needs its own entry here. A call whose argument is declared only as
 * a common supertype, such as Object, matches no overload and does not compile. The tag comments
 * are plain labels and change nothing at runtime.
 */
package com.galteno.di;

import com.galteno.media.MediaProcessor;
import com.galteno.core.BlabApplication;
import com.galteno.download.StickersDownloadService;
import com.galteno.services.BlabUploadService;
import com.galteno.services.GifUploadService;
import com.galteno.ui.blabdecore.BlavatarDecoreActivity;
import com.galteno.ui.blabdecore.BlavatarDecoreEditActivity;
import com.galteno.ui.blabdecore.DecoreHelpActivity;
import com.galteno.ui.blabdecore.SinglePurchaseStickerActivity;
import com.galteno.ui.blabdecore.StickerPreviewPurchaseActivity;
import com.galteno.ui.blabdecore.StickerPurchaseActivity;
import com.galteno.ui.blabdecore.SuiteColorSelectionActivity;
import com.galteno.ui.bodystyle.BodyStyleActivity;
import com.galteno.ui.chat.ChatAudioRecorderActivity;
import com.galteno.ui.chat.ChatThreadsFragment;
import com.galteno.ui.chat.ChatToFollowingActivity;
import com.galteno.ui.chat.GroupChatThreadsFragment;
import com.galteno.ui.chat.SimpleChatThreadsFragment;
import com.galteno.ui.chat.UserChatActivity;
import com.galteno.ui.chat.group.AddParticipantsToGroupActivity;
import com.galteno.ui.chat.group.GroupChatActivity;
import com.galteno.ui.chat.group.GroupCreationActivity;
import com.galteno.ui.chat.group.GroupInfoActivity;
import com.galteno.ui.contacts.ContactsActivity;
import com.galteno.ui.coverpage.HelpActivity;
import com.galteno.ui.createbroadcast.CategoriesActivity;
import com.galteno.ui.createbroadcast.CreateBroadcast;
import com.galteno.ui.createbroadcast.GalleryActivity;
import com.galteno.ui.createbroadcast.RecordingActivity;
import com.galteno.ui.dashboard.DashboardActivity;
import com.galteno.ui.feeds.comments.CommentsActivity;
import com.galteno.ui.feeds.feedslist.FeedFragment;
import com.galteno.ui.feeds.feedslist.FeedsListFragment;
import com.galteno.ui.feeds.likerslist.LikersActivity;
import com.galteno.ui.forgotpassword.ForgotPasswordActivity;
import com.galteno.ui.introvideo.IntroVideoActivity;
import com.galteno.ui.login.LoginActivity;
import com.galteno.ui.notification.GaltenoNotificationActivity;
import com.galteno.ui.notification.NotificationFragment;
import com.galteno.ui.notification.NotificationImageActivity;
import com.galteno.ui.notification.NotificationURLActivity;
import com.galteno.ui.notification.NotificationVideoPlayer;
import com.galteno.ui.outfitcolor.BodyColorPaletteActivity;
import com.galteno.ui.outfitcolor.OutfitColorsActivity;
import com.galteno.ui.preblavtar.BlavtarPreviewActivity;
import com.galteno.ui.search.SearchPostFragmet;
import com.galteno.ui.search.SearchTabFragment;
import com.galteno.ui.search.SearchTagFragment;
import com.galteno.ui.search.SearchUserFragment;
import com.galteno.ui.sentiments.SentimentsActivity;
import com.galteno.ui.sharepost.GaltenoContactsActivity;
import com.galteno.ui.signup.SignupActivity;
import com.galteno.ui.startup.SplashAppEntry;
import com.galteno.ui.startup.SplashScreen;
import com.galteno.ui.userinterests.UserInterestsActivity;
import com.galteno.ui.userprofile.BroadcastDetailActivity;
import com.galteno.ui.userprofile.EditFirstFragment;
import com.galteno.ui.userprofile.EditProfileActivity;
import com.galteno.ui.userprofile.FirstFragment;
import com.galteno.ui.userprofile.FollowersListActivity;
import com.galteno.ui.userprofile.FollowingListActivity;
import com.galteno.ui.userprofile.MouthCroppingActivity;
import com.galteno.ui.userprofile.NewProfileActivity;
import com.galteno.ui.userprofile.ProfileFragment;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.ui.userprofile.SecondFragment;
import com.galteno.ui.userprofile.SettingsActivity;
import com.galteno.ui.userprofile.TakeMouthPicActivity;
import com.galteno.ui.userprofile.ThirdFragment;

public interface AppInjector {

    /**
     * final on a parameter is not part of the method signature, so it constrains neither callers
     * nor implementations.
     */
    void inject(final BlabApplication app);
    void inject(final StickersDownloadService stickersDownloadService);
    void inject(final BlabUploadService blabUploadService);
    void inject(MediaProcessor mediaProcessor);
    void inject(final GifUploadService gifUploadService);
    /**
     * NotificationVideoPlayer and NotificationImageActivity sit outside any tag group.
     * NotificationFragment sits under the dashboard tag and the other two notification classes
     * under the share tag.
     */
    void inject(NotificationVideoPlayer notificationVideoPlayer);
    void inject(NotificationImageActivity notificationImageActivity);

    /**
     * @Bodystyle
     */
    void inject(BodyStyleActivity bodyStyleActivity);

    /**
     * @Chat
     */
    void inject(ChatToFollowingActivity chatToFollowingActivity);

    void inject(ChatAudioRecorderActivity chatAudioRecorderActivity);

    void inject(UserChatActivity userChatActivity);
    void inject(SimpleChatThreadsFragment simpleChatThreadsFragment);
    /**
     * Matching goes by the parameter type ChatThreadsFragment; the parameter name plays no part.
     */
    void inject(ChatThreadsFragment simpleChatThreadsFragment);
    /**
     * If one of these thread classes extends another, a call with the subclass still binds to its
     * own, more specific overload.
     */
    void inject(GroupChatThreadsFragment groupChatThreadsFragment);

    /**
     * @Groups
     */
    void inject(GroupCreationActivity groupCreationActivity);
    /**
     * The group entries all come from the chat.group package.
     */
    void inject(AddParticipantsToGroupActivity addParticipantsToGroupActivity);
    void inject(GroupChatActivity groupChatActivity);
    void inject(GroupInfoActivity groupInfoActivity);

    /**
     * @Blabmoji
     */
    void inject(BlavatarDecoreActivity blavatarDecoreActivity);
    /**
     * The Blabmoji-tagged entries all come from the blabdecore package.
     */
    void inject(SinglePurchaseStickerActivity singlePurchaseStickerActivity);
    void inject(BlavatarDecoreEditActivity blavatarDecoreEditActivity);
    void inject(SuiteColorSelectionActivity suiteColorSelectionActivity);
    void inject(StickerPurchaseActivity stickerPurchaseActivity);
    void inject(StickerPreviewPurchaseActivity stickerPreviewPurchaseActivity);
    void inject(DecoreHelpActivity decoreHelpActivity);

    /**
     * @Create_broadcast
     */
    void inject(RecordingActivity recordingActivity);
    /**
     * The create-broadcast entries all come from the createbroadcast package.
     */
    void inject(CategoriesActivity categoriesActivity);
    void inject(GalleryActivity galleryActivity);
    void inject(CreateBroadcast createBroadcast);

    /**
     * @Entry
     */
    void inject(SplashAppEntry splashAppEntry);
    /**
     * SplashScreen comes from the startup package like SplashAppEntry; IntroVideoActivity comes
     * from introvideo.
     */
    void inject(SplashScreen splashScreen);
    void inject(IntroVideoActivity introVideoActivity);

    /**
     * @Login
     */
    void inject(LoginActivity loginActivity);
    /**
     * SignupActivity and ForgotPasswordActivity share the login tag, though each has its own
     * package.
     */
    void inject(SignupActivity signupActivity);
    void inject(ForgotPasswordActivity forgotPasswordActivity);

    /**
     * @Coverpage
     */
    void inject(HelpActivity helpActivity);

    /**
     * @OutfitColors_Blavatar
     */
    void inject(OutfitColorsActivity outfitColorsActivity);
    /**
     * BodyColorPaletteActivity comes from the outfitcolor package, like OutfitColorsActivity.
     */
    void inject(BodyColorPaletteActivity bodyColorPaletteActivity);

    /**
     * @Likers
     */
    void inject(LikersActivity likersActivity);

    /**
     * @Dashboard
     */
    void inject(DashboardActivity dashboardActivity);
    /**
     * ProfileFragment comes from the userprofile package but is grouped with the dashboard. The
     * same holds for the feed, notification and search-tab fragments from their own packages.
     */
    void inject(ProfileFragment profileFragment);
    void inject(FeedsListFragment feedsListFragment);
    void inject(NotificationFragment notificationFragment);
    void inject(SearchTabFragment searchTabFragment);
    void inject(FeedFragment feedFragment);

    /**
     * @Preblavtar
     */
    void inject(BlavtarPreviewActivity blavtarPreviewActivity);

    /**
     * @Sentiments
     */
    void inject(SentimentsActivity sentimentsActivity);

    /**
     * @User_interests
     */
    void inject(UserInterestsActivity userInterestsActivity);

    /**
     * @Newprofile
     */
    void inject(NewProfileActivity newProfileActivity);

    /**
     * @SHARE_activity
     */
    void inject(GaltenoContactsActivity galtenoContactsActivity);

    /**
     * GaltenoNotificationActivity and NotificationURLActivity come from the notification package
     * despite sitting under the share tag.
     */
    void inject(GaltenoNotificationActivity galtenoNotificationActivity);

    void inject(NotificationURLActivity notificationURLActivity);
    /**
     * @SEARCH_fragment
     */
    void inject(SearchUserFragment searchUserFragment);
    /**
     * These search fragments come from the search package, as does SearchTabFragment listed under
     * the dashboard.
     */
    void inject(SearchPostFragmet searchPostFragmet);
    void inject(SearchTagFragment searchTagFragment);

    /**
     * @Settings
     */
    void inject(SettingsActivity settingsActivity);
    /**
     * The followers, following and edit-profile screens come from userprofile, like
     * SettingsActivity.
     */
    void inject(FollowersListActivity followersListActivity);
    void inject(FollowingListActivity followingListActivity);
    void inject(EditProfileActivity editProfileActivity);

    /**
     * These four fragments carry no tag of their own, sit after the settings entries and all come
     * from userprofile.
     */
    void inject(FirstFragment firstFragment);
    void inject(SecondFragment secondFragment);
    void inject(ThirdFragment thirdFragment);
    void inject(EditFirstFragment editFirstFragment);


    /**
     * @recording screen
     */

    void inject(RecordingScreenActivity recordingScreenActivity);

    /**
     * ContactsActivity and CommentsActivity follow the recording-screen tag but come from the
     * contacts and feeds.comments packages.
     */
    void inject(ContactsActivity contactsActivity);
    void inject(CommentsActivity commentsActivity);

    /**
     * @Broadcast_detail_screen
     */

    void inject(BroadcastDetailActivity broadcastDetailActivity);

    /**
     * @MouthCropping
     */

    void inject(MouthCroppingActivity mouthCroppingActivity);
    /**
     * TakeMouthPicActivity sits with MouthCroppingActivity; both come from userprofile.
     */
    void inject(TakeMouthPicActivity takeMouthPicActivity);



}
