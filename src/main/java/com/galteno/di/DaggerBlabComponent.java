/*
 * Builds the object graph for the app's screens, services and presenters, and fills their members
 * through the AppInjector inject methods. A Builder must receive an AppModule before build(). The
 * private constructor then runs initialize, initialize1 and initialize2 in that order. Each step
 * stores providers and members injectors in fields that later steps and the inject methods read.
 * Objects that come from AppModule are cached with DoubleCheck, so one component shares one
 * instance of each, while presenters and adapters come from factories built on a members injector.
 * Each inject method hands its argument to one stored injector, or to MembersInjectors.noOp() for
 * types that receive nothing.
 */
package com.galteno.di;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.galteno.apicalls.BlabService;
import com.galteno.media.MediaProcessor;
import com.galteno.audio.AudioInjectorFactory;
import com.galteno.audio.AudioProviderFactory;
import com.galteno.core.AppPreferences;
import com.galteno.core.BlabApplication;
import com.galteno.core.BlabApplicationMembersInjector;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.customviews.pagination.EndlessScrollListener2Factory;
import com.galteno.database.PhoneContactDatabaseHelper;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.database.SystemUpdateDatabase;
import com.galteno.download.StickersDownloadService;
import com.galteno.download.StickersDownloadServiceInjector;
import com.galteno.mvp.FacebookLoginPresenter;
import com.galteno.mvp.FacebookLoginPresenterInjector;
import com.galteno.mvp.FacebookLoginView;
import com.galteno.services.BlabUploadService;
import com.galteno.services.BlabUploadServiceMembersInjector;
import com.galteno.services.GifUploadService;
import com.galteno.services.GifUploadServiceMembersInjector;
import com.galteno.ui.blabdecore.BlavatarDecoreActivity;
import com.galteno.ui.blabdecore.BlavatarDecoreActivityInjector;
import com.galteno.ui.blabdecore.BlavatarDecoreEditActivity;
import com.galteno.ui.blabdecore.BlavatarDecoreEditActivityInjector;
import com.galteno.ui.blabdecore.DecoreColorPaletteAdapter;
import com.galteno.ui.blabdecore.DecoreColorPaletteAdapterFactory;
import com.galteno.ui.blabdecore.DecoreHelpActivity;
import com.galteno.ui.blabdecore.PurchaseResultPresenter;
import com.galteno.ui.blabdecore.PurchaseResultPresenterFactory;
import com.galteno.ui.blabdecore.SinglePurchasePresenter;
import com.galteno.ui.blabdecore.SinglePurchasePresenterFactory;
import com.galteno.ui.blabdecore.SinglePurchaseStickerActivity;
import com.galteno.ui.blabdecore.SinglePurchaseStickerActivityMembersInjector;
import com.galteno.ui.blabdecore.StickerPackagesPresenter;
import com.galteno.ui.blabdecore.StickerPackagesPresenterFactory;
import com.galteno.ui.blabdecore.StickerPackagesPresenterMembersInjector;
import com.galteno.ui.blabdecore.StickerPreviewPurchaseActivity;
import com.galteno.ui.blabdecore.StickerPreviewPurchaseActivityMembersInjector;
import com.galteno.ui.blabdecore.StickerPurchaseActivity;
import com.galteno.ui.blabdecore.StickerPurchaseActivityMembersInjector;
import com.galteno.ui.blabdecore.SuiteColorSelectionActivity;
import com.galteno.ui.blabdecore.SuiteColorSelectionActivityMembersInjector;
import com.galteno.ui.bodystyle.BodyStyleActivity;
import com.galteno.ui.bodystyle.BodyStyleActivityFactory;
import com.galteno.ui.bodystyle.BodyStylePresenter;
import com.galteno.ui.bodystyle.BodyStylePresenter_Factory;
import com.galteno.ui.bodystyle.BodyStylePresenter_MembersInjector;
import com.galteno.ui.broadcast.BroadcastPresenter;
import com.galteno.ui.broadcast.BroadcastPresenter_Factory;
import com.galteno.ui.broadcast.BroadcastPresenter_MembersInjector;
import com.galteno.ui.chat.ChatAdapterFactory;
import com.galteno.ui.chat.ChatAdaptersHolder;
import com.galteno.ui.chat.ChatAudioRecorderActivity;
import com.galteno.ui.chat.ChatListPresenter;
import com.galteno.ui.chat.ChatListPresenterFactory;
import com.galteno.ui.chat.ChatListPresenterMembersInjector;
import com.galteno.ui.chat.ChatPresenter;
import com.galteno.ui.chat.ChatPresenterFactory;
import com.galteno.ui.chat.ChatPresenterMembersInjector;
import com.galteno.ui.chat.ChatThreadsAdapterFactory;
import com.galteno.ui.chat.ChatThreadsFragment;
import com.galteno.ui.chat.ChatToFollowingActivity;
import com.galteno.ui.chat.ChatToFollowingActivityMembersInjector;
import com.galteno.ui.chat.GroupChatThreadsFragment;
import com.galteno.ui.chat.GroupChatThreadsFragmentMembersInjector;
import com.galteno.ui.chat.SimpleChatThreadsFragment;
import com.galteno.ui.chat.SimpleChatThreadsFragmentMembersInjector;
import com.galteno.ui.chat.UserChatActivity;
import com.galteno.ui.chat.UserChatActivityMembersInjector;
import com.galteno.ui.chat.group.AdapterChatToFollowing;
import com.galteno.ui.chat.group.AdapterChatToFollowingFactory;
import com.galteno.ui.chat.group.AdapterChatToFollowingInjector;
import com.galteno.ui.chat.group.AddParticipantsAdapter;
import com.galteno.ui.chat.group.AddParticipantsAdapterFactory;
import com.galteno.ui.chat.group.AddParticipantsPresenter;
import com.galteno.ui.chat.group.AddParticipantsPresenterFactory;
import com.galteno.ui.chat.group.AddParticipantsPresenterMembersInjector;
import com.galteno.ui.chat.group.AddParticipantsToGroupActivity;
import com.galteno.ui.chat.group.AddParticipantsToGroupActivityMembersInjector;
import com.galteno.ui.chat.group.FollowersPresenter;
import com.galteno.ui.chat.group.FollowersPresenterFactory;
import com.galteno.ui.chat.group.FollowersPresenterMembersInjector;
import com.galteno.ui.chat.group.GroupChatActivity;
import com.galteno.ui.chat.group.GroupChatActivityMembersInjector;
import com.galteno.ui.chat.group.GroupChatAdapterFactory;
import com.galteno.ui.chat.group.GroupChatAdapterHolder;
import com.galteno.ui.chat.group.GroupChatPresenter;
import com.galteno.ui.chat.group.GroupChatPresenter_Factory;
import com.galteno.ui.chat.group.GroupChatPresenter_MembersInjector;
import com.galteno.ui.chat.group.GroupCreationActivity;
import com.galteno.ui.chat.group.GroupCreationActivity_MembersInjector;
import com.galteno.ui.chat.group.GroupCreationAdapter;
import com.galteno.ui.chat.group.GroupCreationAdapter_Factory;
import com.galteno.ui.chat.group.GroupCreationPresenter;
import com.galteno.ui.chat.group.GroupCreationPresenter_Factory;
import com.galteno.ui.chat.group.GroupCreationPresenter_MembersInjector;
import com.galteno.ui.chat.group.GroupInfoActivity;
import com.galteno.ui.chat.group.GroupInfoActivityMembersInjector;
import com.galteno.ui.chat.group.GroupInfoPresenter;
import com.galteno.ui.chat.group.GroupInfoPresenterFactory;
import com.galteno.ui.chat.group.GroupInfoPresenterInjector;
import com.galteno.ui.chat.group.GroupMembersAdapter;
import com.galteno.ui.chat.group.GroupMembersAdapterFactory;
import com.galteno.ui.chat.group.GroupParticipantAdapter;
import com.galteno.ui.chat.group.GroupParticipantAdapterFactory;
import com.galteno.ui.contacts.ContactsActivity;
import com.galteno.ui.contacts.ContactsActivityInjector;
import com.galteno.ui.contacts.ContactsAdapterFactory;
import com.galteno.ui.contacts.ContactsModule;
import com.galteno.ui.contacts.ContactsPresenter;
import com.galteno.ui.contacts.ContactsPresenterFactory;
import com.galteno.ui.contacts.ContactsPresenterMembersInjector;
import com.galteno.ui.coverpage.HelpActivity;
import com.galteno.ui.createbroadcast.AdapterBroadcastList;
import com.galteno.ui.createbroadcast.AdapterBroadcastListFactory;
import com.galteno.ui.createbroadcast.AdapterCategories;
import com.galteno.ui.createbroadcast.AdapterCategoriesFactory;
import com.galteno.ui.createbroadcast.AdapterMedia;
import com.galteno.ui.createbroadcast.AdapterMediaFactory;
import com.galteno.ui.createbroadcast.CategoriesActivity;
import com.galteno.ui.createbroadcast.CategoriesActivityMembersInjector;
import com.galteno.ui.createbroadcast.CreateBroadcast;
import com.galteno.ui.createbroadcast.CreateBroadcastMembersInjector;
import com.galteno.ui.createbroadcast.CreateBroadcastPresenter;
import com.galteno.ui.createbroadcast.CreateBroadcastPresenterFactory;
import com.galteno.ui.createbroadcast.CreateBroadcastPresenterMembersInjector;
import com.galteno.ui.createbroadcast.GalleryActivity;
import com.galteno.ui.createbroadcast.GalleryActivityMembersInjector;
import com.galteno.ui.createbroadcast.RecordingActivity;
import com.galteno.ui.createbroadcast.RecordingActivityMembersInjector;
import com.galteno.ui.dashboard.DashboardActivity;
import com.galteno.ui.dashboard.DashboardActivityInjector;
import com.galteno.ui.dashboard.DashboardPresenter;
import com.galteno.ui.dashboard.DashboardPresenterFactory;
import com.galteno.ui.dashboard.DashboardPresenterInjector;
import com.galteno.ui.feeds.comments.AdapterComments;
import com.galteno.ui.feeds.comments.AdapterCommentsFactory;
import com.galteno.ui.feeds.comments.CommentsActivity;
import com.galteno.ui.feeds.comments.CommentsActivityMembersInjector;
import com.galteno.ui.feeds.comments.CommentsPresenter;
import com.galteno.ui.feeds.comments.CommentsPresenterFactory;
import com.galteno.ui.feeds.comments.CommentsPresenterMembersInjector;
import com.galteno.ui.feeds.feedslist.FeedFragment;
import com.galteno.ui.feeds.feedslist.FeedFragmentMembersInjector;
import com.galteno.ui.feeds.feedslist.FeedPresenter;
import com.galteno.ui.feeds.feedslist.FeedPresenter_Factory;
import com.galteno.ui.feeds.feedslist.FeedPresenter_MembersInjector;
import com.galteno.ui.feeds.feedslist.FeedsListFragment;
import com.galteno.ui.feeds.feedslist.FeedsListFragmentMembersInjector;
import com.galteno.ui.feeds.feedslist.FeedsListPresenter;
import com.galteno.ui.feeds.feedslist.FeedsListPresenter_Factory;
import com.galteno.ui.feeds.feedslist.FeedsListPresenter_MembersInjector;
import com.galteno.ui.feeds.likerslist.AdapterLikers;
import com.galteno.ui.feeds.likerslist.AdapterLikersFactory;
import com.galteno.ui.feeds.likerslist.LikersActivity;
import com.galteno.ui.feeds.likerslist.LikersActivityMembersInjector;
import com.galteno.ui.feeds.likerslist.LikersPresenter;
import com.galteno.ui.feeds.likerslist.LikersPresenterFactory;
import com.galteno.ui.feeds.likerslist.LikersPresenterMembersInjector;
import com.galteno.ui.forgotpassword.ForgotPasswordActivity;
import com.galteno.ui.introvideo.IntroVideoActivity;
import com.galteno.ui.introvideo.IntroVideoActivityMembersInjector;
import com.galteno.ui.login.LoginActivity;
import com.galteno.ui.login.LoginActivityMembersInjector;
import com.galteno.ui.login.LoginMembersInjector;
import com.galteno.ui.login.LoginPresenter;
import com.galteno.ui.login.LoginView;
import com.galteno.ui.login.PresenterFactory;
import com.galteno.ui.notification.GaltenoNotificationActivity;
import com.galteno.ui.notification.NotificationActivityMembersInjector;
import com.galteno.ui.notification.NotificationAdapter;
import com.galteno.ui.notification.NotificationAdapterFactory;
import com.galteno.ui.notification.NotificationFragment;
import com.galteno.ui.notification.NotificationFragmentMembersInjector;
import com.galteno.ui.notification.NotificationImageActivity;
import com.galteno.ui.notification.NotificationPresenter;
import com.galteno.ui.notification.NotificationPresenterFactory;
import com.galteno.ui.notification.NotificationPresenterMembersInjector;
import com.galteno.ui.notification.NotificationProviders;
import com.galteno.ui.notification.NotificationURLActivity;
import com.galteno.ui.notification.NotificationUploadPresenterFactory;
import com.galteno.ui.notification.NotificationUploadPresenterMembersInjector;
import com.galteno.ui.notification.NotificationVideoPlayer;
import com.galteno.ui.notification.NotificationVideoPlayerMembersInjector;
import com.galteno.ui.outfitcolor.BodyColorPaletteActivity;
import com.galteno.ui.outfitcolor.BodyColorPaletteActivityMembersInjector;
import com.galteno.ui.outfitcolor.BodyColorPalettePresenter;
import com.galteno.ui.outfitcolor.BodyColorPalettePresenterFactory;
import com.galteno.ui.outfitcolor.BodyColorPalettePresenterMembersInjector;
import com.galteno.ui.outfitcolor.ColorPaletteAdapter;
import com.galteno.ui.outfitcolor.ColorPaletteAdapterFactory;
import com.galteno.ui.outfitcolor.OutfitColorsActivity;
import com.galteno.ui.outfitcolor.OutfitColorsActivityMembersInjector;
import com.galteno.ui.outfitcolor.OutfitColorsPresenter;
import com.galteno.ui.outfitcolor.OutfitColorsPresenterFactory;
import com.galteno.ui.outfitcolor.OutfitColorsPresenterMembersInjector;
import com.galteno.ui.preblavtar.BlavatarPreviewActivityMembersInjector;
import com.galteno.ui.preblavtar.BlavtarPreviewActivity;
import com.galteno.ui.preblavtar.PreBlavtarAdapter;
import com.galteno.ui.preblavtar.PreBlavtarAdapter_Factory;
import com.galteno.ui.preblavtar.PreBlavtarPresenter_Factory;
import com.galteno.ui.preblavtar.PreBlavtarPresenter_MembersInjector;
import com.galteno.ui.preblavtar.PresenterBindings;
import com.galteno.ui.search.SearchPostFragmet;
import com.galteno.ui.search.SearchPostFragmetFactory;
import com.galteno.ui.search.SearchTabFragment;
import com.galteno.ui.search.SearchTagFragment;
import com.galteno.ui.search.SearchTagFragmentInjector;
import com.galteno.ui.search.SearchUserFragment;
import com.galteno.ui.search.SearchUserFragmentInjector;
import com.galteno.ui.search.adapter.AdapterSearchPost;
import com.galteno.ui.search.adapter.AdapterSearchPostFactory;
import com.galteno.ui.search.adapter.AdapterSearchTags;
import com.galteno.ui.search.adapter.AdapterSearchTagsFactory;
import com.galteno.ui.search.adapter.AdapterSearchUser;
import com.galteno.ui.search.adapter.AdapterSearchUserFactory;
import com.galteno.ui.search.adapter.AdapterSearchUser_MembersInjector;
import com.galteno.ui.search.presenter.SearchBroadcastsPresenter;
import com.galteno.ui.search.presenter.SearchBroadcastsPresenterFactory;
import com.galteno.ui.search.presenter.SearchBroadcastsPresenterInjector;
import com.galteno.ui.search.presenter.SearchPeoplePresenter;
import com.galteno.ui.search.presenter.SearchPeoplePresenterFactory;
import com.galteno.ui.search.presenter.SearchPeoplePresenterInjector;
import com.galteno.ui.search.presenter.SearchTagsPresenter;
import com.galteno.ui.search.presenter.SearchTagsPresenterFactory;
import com.galteno.ui.search.presenter.SearchTagsPresenterInjector;
import com.galteno.ui.sentiments.SentimentsActivity;
import com.galteno.ui.sentiments.SentimentsActivity_MembersInjector;
import com.galteno.ui.sharepost.GaltenoContactsActivity;
import com.galteno.ui.sharepost.GaltenoContactsActivityMembersInjector;
import com.galteno.ui.sharepost.GaltenoContactsAdapter;
import com.galteno.ui.sharepost.GaltenoContactsAdapterFactory;
import com.galteno.ui.sharepost.SharePostPresenter;
import com.galteno.ui.sharepost.SharePostPresenterFactory;
import com.galteno.ui.sharepost.SharePostPresenterMembersInjector;
import com.galteno.ui.signup.SignupActivity;
import com.galteno.ui.signup.SignupActivityMembersInjector;
import com.galteno.ui.signup.SignupPresenter;
import com.galteno.ui.signup.SignupPresenterFactory;
import com.galteno.ui.signup.SignupPresenterMembersInjector;
import com.galteno.ui.signup.SignupView;
import com.galteno.ui.startup.SplashAppEntry;
import com.galteno.ui.startup.SplashAppEntryMembersInjector;
import com.galteno.ui.startup.SplashLoginPresenter;
import com.galteno.ui.startup.SplashLoginPresenterFactory;
import com.galteno.ui.startup.SplashLoginPresenterMembersInjector;
import com.galteno.ui.startup.SplashScreen;
import com.galteno.ui.startup.SplashScreenMembersInjector;
import com.galteno.ui.startup.SplashSyncPresenter;
import com.galteno.ui.startup.SplashSyncPresenterFactory;
import com.galteno.ui.startup.SplashSyncPresenterMembersInjector;
import com.galteno.ui.userinterests.AdapterUserInterests;
import com.galteno.ui.userinterests.AdapterUserInterestsFactory;
import com.galteno.ui.userinterests.UserInterestsActivity;
import com.galteno.ui.userinterests.UserInterestsActivityMembersInjector;
import com.galteno.ui.userinterests.UserInterestsPresenter;
import com.galteno.ui.userinterests.UserInterestsPresenterFactory;
import com.galteno.ui.userinterests.UserInterestsPresenterMembersInjector;
import com.galteno.ui.userprofile.AdapterFollowList;
import com.galteno.ui.userprofile.AdapterFollowListFactory;
import com.galteno.ui.userprofile.AdapterFollowListMembersInjector;
import com.galteno.ui.userprofile.AdapterProfileBroadcasts;
import com.galteno.ui.userprofile.AdapterProfileBroadcastsFactory;
import com.galteno.ui.userprofile.BroadcastDetailActivity;
import com.galteno.ui.userprofile.BroadcastDetailActivityMembersInjector;
import com.galteno.ui.userprofile.EditFirstFragment;
import com.galteno.ui.userprofile.EditFirstFragmentMembersInjector;
import com.galteno.ui.userprofile.EditProfileActivity;
import com.galteno.ui.userprofile.EditProfileActivityMembersInjector;
import com.galteno.ui.userprofile.FirstFragment;
import com.galteno.ui.userprofile.FirstFragmentMembersInjector;
import com.galteno.ui.userprofile.FollowPresenter;
import com.galteno.ui.userprofile.FollowPresenter_Factory;
import com.galteno.ui.userprofile.FollowPresenter_MembersInjector;
import com.galteno.ui.userprofile.FollowersListActivity;
import com.galteno.ui.userprofile.FollowersListActivityMembersInjector;
import com.galteno.ui.userprofile.FollowingListActivity;
import com.galteno.ui.userprofile.FollowingListActivityMembersInjector;
import com.galteno.ui.userprofile.MouthCroppingActivity;
import com.galteno.ui.userprofile.NewProfileActivity;
import com.galteno.ui.userprofile.NewProfileActivity_MembersInjector;
import com.galteno.ui.userprofile.UserProfilePresenter2;
import com.galteno.ui.userprofile.UserProfilePresenterFactory2;
import com.galteno.ui.userprofile.ProfileBroadcastPresenterMembersInjector;
import com.galteno.ui.userprofile.ProfileFragment;
import com.galteno.ui.userprofile.ProfileFragmentMembersInjector;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.ui.userprofile.RecordingScreenActivityMembersInjector;
import com.galteno.ui.userprofile.SecondFragment;
import com.galteno.ui.userprofile.SecondFragmentMembersInjector;
import com.galteno.ui.userprofile.SettingsActivity;
import com.galteno.ui.userprofile.SettingsActivityMembersInjector;
import com.galteno.ui.userprofile.LogoutPresenter;
import com.galteno.ui.userprofile.UserProfileFactory;
import com.galteno.ui.userprofile.UserProfileMembersInjector;
import com.galteno.ui.userprofile.TakeMouthPicActivity;
import com.galteno.ui.userprofile.ThirdFragment;
import com.galteno.ui.userprofile.ThirdFragmentMembersInjector;
import com.galteno.ui.userprofile.UserProfilePresenter;
import com.galteno.ui.userprofile.UserProfilePresenterFactory;
import com.galteno.ui.userprofile.UserProfilePresenterMembersInjector;
import com.galteno.utils.DialogsUtil_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Component that wires the app's presenters, adapters and members injectors from the
 * providers of {@link AppModule}.
 */
public final class DaggerBlabComponent implements AppInjector {
  /**
   * Set in initialize from preferences, the primary BlabService and both schedulers. Read only by
   * inject(BlabApplication).
   */
  private MembersInjector<BlabApplication> blabApplicationInjector;

  /**
   * One of three FacebookLoginPresenter injectors built from identical arguments: gson, the login
   * BlabService, then the main and io schedulers. Each is a separate object typed by its view.
   * This one goes to SignupPresenterMembersInjector, in the first-argument slot where most
   * injectors here take MembersInjectors.noOp().
   */
  private MembersInjector<FacebookLoginPresenter<SignupView>> signupBasePresenterInjector;

  /**
   * Passed only to SignupPresenterFactory. Apart from the base injector, it takes both schedulers,
   * the login and primary BlabService, and the two database providers that the login and splash
   * sync presenters also use.
   */
  private MembersInjector<SignupPresenter> signupPresenterMembersInjector;

  private Provider<SignupPresenter> signupPresenterProvider;

  /**
   * The Otto Bus comes from AppModule and is cached by DoubleCheck. All presenters, fragments,
   * activities and services given this field therefore post to and subscribe on one Bus instance
   * for the life of this component.
   */
  private Provider<com.squareup.otto.Bus> busProvider;

  /**
   * Takes busProvider besides the usual schedulers, BlabService and preferences, so it can only be
   * built after busProvider is assigned.
   */
  private MembersInjector<UserProfilePresenter> userProfilePresenterMembersInjector;

  /**
   * Stored without DoubleCheck. It is shared by the signup, profile, first and edit-first
   * fragments, edit profile, recording screen, both decore activities, sentiments and new profile
   * screens.
   */
  private Provider<UserProfilePresenter> userProfilePresenterProvider;

  private MembersInjector<SignupActivity> signupActivityInjector;

  /**
   * Gives FeedsListPresenter the primary BlabService and both schedulers. Only
   * feedsPresenterProvider consumes it.
   */
  private MembersInjector<FeedsListPresenter> feedsListPresenterMembersInjector;

  private Provider<FeedsListPresenter> feedsPresenterProvider;

  private MembersInjector<FeedsListFragment> feedsListFragmentInjector;

  /**
   * Built from EndlessScrollListener2Factory with a noOp injector. It is read by the comments,
   * follow lists, search, likers, group, add participants, chat-to-following and CreateBroadcast
   * injectors. ProfileFragment instead gets endlessScrollListener2Provider, a separate provider
   * built the same way.
   */
  private Provider<EndlessScrollListener2> endlessScrollListenerProvider;

  /**
   * The third BlabService source, from BlabServiceSecondFactory. Injectors that take it with
   * blabServiceProvider receive two providers of one type, so only argument order decides which
   * member gets which. CommentsPresenterMembersInjector takes this one first. The profile
   * broadcast, chat, group chat and notification upload injectors take it second.
   */
  private Provider<BlabService> secondaryBlabServiceProvider;

  /**
   * Consumed only by CommentsPresenterFactory. It receives no preferences and no Bus, only
   * schedulers and the two BlabService providers.
   */
  private MembersInjector<CommentsPresenter> commentsPresenterMembersInjector;

  private Provider<CommentsPresenter> commentsPresenterProvider;

  /**
   * Built on a noOp injector, so AdapterComments gets no members from this component. Only
   * CommentsActivity reads it.
   */
  private Provider<AdapterComments> adapterCommentsProvider;

  private MembersInjector<CommentsActivity> commentsActivityInjector;

  /**
   * DashboardPresenter takes the same six early providers as the splash sync presenter, in a
   * different order. Because all six are assigned at the top of initialize, its position inside
   * that method is free.
   */
  private MembersInjector<DashboardPresenter> dashboardPresenterMembersInjector;

  private Provider<DashboardPresenter> dashboardPresenterProvider;

  private MembersInjector<DashboardActivity> dashboardActivityInjector;

  /**
   * RecordingActivity receives only preferences.
   */
  private MembersInjector<RecordingActivity> recordingActivityInjector;

  /**
   * Cached NotificationManager. Only the BlabUploadService and GifUploadService injectors read it.
   */
  private Provider<NotificationManager> notificationManagerProvider;

  /**
   * DoubleCheck gives one FFmpeg per component. It is shared by the audio injector,
   * CreateBroadcast, RecordingScreenActivity, the chat and group chat presenters, and
   * NotificationVideoPlayer.
   */
  private Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegProvider;

  private MembersInjector<MediaProcessor> audioInjector;

  private Provider<MediaProcessor> audioProvider;

  /**
   * Takes audioProvider, notificationManagerProvider and busProvider. All three are assigned
   * earlier in initialize, so this injector has to stay after the audio chain.
   */
  private MembersInjector<BlabUploadService> blabUploadServiceInjector;

  private MembersInjector<FollowPresenter> followPresenterMembersInjector;

  /**
   * Shared by FollowersListActivity and FollowingListActivity. Each gets the same provider object,
   * so both screens see the same factory.
   */
  private Provider<FollowPresenter> followPresenterProvider;

  /**
   * Unlike most adapters here, AdapterFollowList gets its own members injector, which supplies
   * preferences. AdapterChatToFollowing is wired the same way.
   */
  private MembersInjector<AdapterFollowList> adapterFollowListMembersInjector;

  /**
   * Built on adapterFollowListMembersInjector, so that injector must be assigned on the line
   * before, or the factory receives null.
   */
  private Provider<AdapterFollowList> adapterFollowListProvider;

  private MembersInjector<FollowersListActivity> followersListActivityInjector;

  private MembersInjector<FollowingListActivity> followingListActivityInjector;

  private MembersInjector<RecordingScreenActivity> recordingScreenActivityInjector;

  /**
   * Similar to blabUploadServiceInjector, but it gets no audioProvider and takes
   * notificationManagerProvider first.
   */
  private MembersInjector<GifUploadService> gifUploadServiceInjector;

  private MembersInjector<ChatPresenter> chatPresenterMembersInjector;

  /**
   * Uses ffmpegProvider and both BlabService providers, so ChatPresenter can reach the same FFmpeg
   * instance as the audio chain and CreateBroadcast.
   */
  private Provider<ChatPresenter> chatPresenterProvider;

  private MembersInjector<UserChatActivity> userChatActivityInjector;

  /**
   * Paired with decorePresenterProvider, which supplies StickerPackagesPresenter.
   */
  private MembersInjector<StickerPackagesPresenter> decorePresenterMembersInjector;

  /**
   * Read by both decore activities and StickerPurchaseActivity in initialize1, and by
   * OutfitColorsActivity in initialize2. It must therefore exist before initialize2 runs.
   */
  private Provider<StickerPackagesPresenter> decorePresenterProvider;

  private MembersInjector<BodyColorPalettePresenter> bodyColorPalettePresenterMembersInjector;

  /**
   * Shared by BlavatarDecoreActivity, BlavatarDecoreEditActivity, BodyColorPaletteActivity and
   * SuiteColorSelectionActivity.
   */
  private Provider<BodyColorPalettePresenter> bodyColorPalettePresenterProvider;

  /**
   * Built on a noOp injector. Only the two decore activities receive it.
   */
  private Provider<DecoreColorPaletteAdapter> decoreColorPaletteAdapterProvider;

  private MembersInjector<BlavatarDecoreActivity> blavatarDecoreActivityInjector;

  private MembersInjector<SearchPeoplePresenter> searchPeoplePresenterMembersInjector;

  private Provider<SearchPeoplePresenter> searchPeoplePresenterProvider;

  /**
   * Gives AdapterSearchUser the feed presenter provider and preferences. Because it reads
   * feedPresenterProvider, it must stay below that field's assignment at the top of initialize1.
   */
  private MembersInjector<AdapterSearchUser> adapterSearchUserMembersInjector;

  private Provider<AdapterSearchUser> adapterSearchUserProvider;

  private MembersInjector<SearchUserFragment> searchUserFragmentInjector;

  private MembersInjector<StickerPurchaseActivity> stickerPurchaseActivityInjector;

  private MembersInjector<BroadcastDetailActivity> broadcastDetailActivityInjector;

  private MembersInjector<LikersPresenter> likersPresenterMembersInjector;

  /**
   * Built on a noOp injector. GalleryActivity is its only consumer.
   */
  private Provider<AdapterMedia> adapterMediaProvider;

  private MembersInjector<GalleryActivity> galleryActivityInjector;

  /**
   * Built with a noOp injector. Only CreateBroadcast reads it.
   */
  private Provider<AdapterBroadcastList> adapterBroadcastListProvider;

  private MembersInjector<CreateBroadcastPresenter> createBroadcastPresenterMembersInjector;

  private Provider<CreateBroadcastPresenter> createBroadcastPresenterProvider;

  /**
   * A cached PhoneContactDatabaseHelper from DatabaseSessionFactory. Its only consumer is
   * profileBroadcastPresenterMembersInjector.
   */
  private Provider<PhoneContactDatabaseHelper> broadcastDatabaseProvider;

  private MembersInjector<UserProfilePresenter2> profileBroadcastPresenterMembersInjector;

  /**
   * Supplies UserProfilePresenter2 through UserProfilePresenterFactory2. It is handed to
   * CreateBroadcast, FeedFragment, RecordingScreenActivity, BroadcastDetailActivity and
   * NotificationVideoPlayer.
   */
  private Provider<UserProfilePresenter2> profileBroadcastPresenterProvider;

  private MembersInjector<CreateBroadcast> createBroadcastInjector;

  private MembersInjector<BroadcastPresenter> broadcastPresenterMembersInjector;

  /**
   * Assigned last in initialize and first read in initialize1 by the FeedFragment and
   * BroadcastDetailActivity injectors. That is one reason initialize must run before initialize1.
   */
  private Provider<BroadcastPresenter> broadcastPresenterProvider;

  private MembersInjector<FeedPresenter> feedPresenterMembersInjector;

  /**
   * Read by FeedFragment, AdapterSearchUser, BroadcastDetailActivity and NotificationFragment. The
   * first three are in initialize1 and the last is in initialize2.
   */
  private Provider<FeedPresenter> feedPresenterProvider;

  private MembersInjector<FeedFragment> feedFragmentInjector;

  private Provider<AdapterCategories> adapterCategoriesProvider;

  private MembersInjector<CategoriesActivity> categoriesActivityInjector;

  private Provider<AdapterProfileBroadcasts> adapterProfileBroadcastsProvider;

  /**
   * A second EndlessScrollListener2 provider, independent of endlessScrollListenerProvider. Only
   * profileFragmentInjector receives it.
   */
  private Provider<EndlessScrollListener2> endlessScrollListener2Provider;

  private MembersInjector<ProfileFragment> profileFragmentInjector;

  private MembersInjector<FirstFragment> firstFragmentInjector;

  private MembersInjector<SecondFragment> secondFragmentInjector;

  private MembersInjector<ThirdFragment> thirdFragmentInjector;

  private MembersInjector<EditProfileActivity> editProfileActivityInjector;

  /**
   * Typed for LogoutPresenter and built by UserProfileMembersInjector. It receives the primary
   * BlabService, preferences and both schedulers.
   */
  private MembersInjector<LogoutPresenter> settingsPresenterMembersInjector;

  /**
   * Made by UserProfileFactory from the injector above. SettingsActivity is the only consumer.
   */
  private Provider<LogoutPresenter> settingsPresenterProvider;

  private MembersInjector<SettingsActivity> settingsActivityInjector;

  /**
   * A cached AppPreferences. It is assigned first in initialize and read in all three initialize
   * steps, so no injector may be built before it.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  private MembersInjector<ChatListPresenter> chatListPresenterMembersInjector;

  /**
   * One provider object shared by SimpleChatThreadsFragment and GroupChatThreadsFragment. Both
   * also share chatModule.chatThreadsAdapterProvider.
   */
  private Provider<ChatListPresenter> chatListPresenterProvider;

  private MembersInjector<SimpleChatThreadsFragment> simpleChatThreadsFragmentInjector;

  private MembersInjector<GroupChatThreadsFragment> groupChatThreadsFragmentInjector;

  private MembersInjector<SentimentsActivity> sentimentsActivityInjector;

  /**
   * Built from MembersInjectors.noOp(), so PurchaseResultPresenter receives nothing from this
   * component. StickerPreviewPurchaseActivity is its only consumer.
   */
  private Provider<PurchaseResultPresenter> purchaseResultPresenterProvider;

  private MembersInjector<StickerPreviewPurchaseActivity> stickerPreviewPurchaseActivityInjector;

  /**
   * Built with a noOp injector like purchaseResultPresenterProvider. It is read only by
   * SinglePurchaseStickerActivity.
   */
  private Provider<SinglePurchasePresenter> singlePurchasePresenterProvider;

  private MembersInjector<SinglePurchaseStickerActivity> singlePurchaseStickerActivityInjector;

  private MembersInjector<OutfitColorsPresenter> outfitColorsPresenterMembersInjector;

  private Provider<OutfitColorsPresenter> outfitColorsPresenterProvider;

  /**
   * Gets both the outfit colors presenter and the sticker packages presenter, so it depends on
   * decorePresenterProvider from initialize1.
   */
  private MembersInjector<OutfitColorsActivity> outfitColorsActivityInjector;

  private MembersInjector<EditFirstFragment> editFirstFragmentInjector;

  /**
   * Built with a noOp injector. Only SearchTagFragment reads it.
   */
  private Provider<AdapterSearchTags> adapterSearchTagsProvider;

  private MembersInjector<SearchTagsPresenter> searchTagsPresenterMembersInjector;

  private Provider<SearchTagsPresenter> searchTagsPresenterProvider;

  private MembersInjector<SearchTagFragment> searchTagFragmentInjector;

  private MembersInjector<SearchBroadcastsPresenter> searchBroadcastsPresenterMembersInjector;

  private Provider<SearchBroadcastsPresenter> searchBroadcastsPresenterProvider;

  /**
   * Built with a noOp injector. Only the search post fragment injector reads it.
   */
  private Provider<AdapterSearchPost> adapterSearchPostProvider;

  private MembersInjector<SearchPostFragmet> searchPostFragmetInjector;

  /**
   * Shared by BodyColorPaletteActivity and SuiteColorSelectionActivity. The two injectors take it
   * in different argument positions, but its type differs from the presenter's, so a swap would
   * not compile.
   */
  private Provider<ColorPaletteAdapter> colorPaletteAdapterProvider;

  private MembersInjector<BodyColorPaletteActivity> bodyColorPaletteActivityInjector;

  private MembersInjector<BodyStylePresenter> bodyStylePresenterMembersInjector;

  private Provider<BodyStylePresenter> bodyStylePresenterProvider;

  private MembersInjector<BodyStyleActivity> bodyStyleActivityInjector;

  private Provider<LikersPresenter> likersPresenterProvider;

  private Provider<AdapterLikers> adapterLikersProvider;

  private MembersInjector<LikersActivity> likersActivityInjector;

  private MembersInjector<GroupCreationPresenter> groupCreationPresenterMembersInjector;

  private Provider<GroupCreationPresenter> groupCreationPresenterProvider;

  /**
   * GroupCreationActivity receives both this adapter and groupMembersAdapterProvider.
   */
  private Provider<GroupCreationAdapter> groupCreationAdapterProvider;

  /**
   * Shared by GroupCreationActivity and AddParticipantsToGroupActivity, each of which receives the
   * same provider object.
   */
  private Provider<GroupMembersAdapter> groupMembersAdapterProvider;

  private MembersInjector<GroupCreationActivity> groupCreationActivityInjector;

  private MembersInjector<GroupChatPresenter> groupChatPresenterInjector;

  private Provider<GroupChatPresenter> groupChatPresenterProvider;

  private MembersInjector<GroupChatActivity> groupChatActivityInjector;

  private MembersInjector<BlavatarDecoreEditActivity> blavatarDecoreEditActivityInjector;

  private MembersInjector<GroupInfoPresenter> groupInfoPresenterMembersInjector;

  private Provider<GroupInfoPresenter> groupInfoPresenterProvider;

  /**
   * Built with a noOp injector. Only GroupInfoActivity reads it.
   */
  private Provider<GroupParticipantAdapter> groupParticipantAdapterProvider;

  private MembersInjector<GroupInfoActivity> groupInfoActivityInjector;

  private MembersInjector<AddParticipantsPresenter> addParticipantsPresenterMembersInjector;

  private Provider<AddParticipantsPresenter> addParticipantsPresenterProvider;

  /**
   * Built with a noOp injector. AddParticipantsToGroupActivity also receives
   * groupMembersAdapterProvider next to it.
   */
  private Provider<AddParticipantsAdapter> addParticipantsAdapterProvider;

  private MembersInjector<AddParticipantsToGroupActivity> addParticipantsActivityInjector;

  private MembersInjector<FollowersPresenter> chatToFollowingPresenterMembersInjector;

  /**
   * Supplies FollowersPresenter from FollowersPresenterFactory. Only
   * chatToFollowingActivityInjector reads it.
   */
  private Provider<FollowersPresenter> chatToFollowingPresenterProvider;

  private MembersInjector<AdapterChatToFollowing> adapterChatToFollowingMembersInjector;

  private Provider<AdapterChatToFollowing> adapterChatToFollowingProvider;

  private MembersInjector<ChatToFollowingActivity> chatToFollowingActivityInjector;

  /**
   * This field and ioSchedulerProvider share the type Scheduler and come from different AppModule
   * factories. DoubleCheck makes each one yield a single Scheduler per component.
   */
  private Provider<Scheduler> mainSchedulerProvider;

  private MembersInjector<SuiteColorSelectionActivity> suiteColorSelectionActivityInjector;

  /**
   * Built with a noOp injector. BlavtarPreviewActivity is the only consumer.
   */
  private Provider<PreBlavtarAdapter> preBlavtarAdapterProvider;

  private MembersInjector<BlavtarPreviewActivity> blavtarPreviewActivityInjector;

  private MembersInjector<IntroVideoActivity> introVideoActivityInjector;

  private MembersInjector<StickersDownloadService> stickersDownloadServiceInjector;

  private MembersInjector<NotificationPresenter> notificationPresenterMembersInjector;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  /**
   * Built with a noOp injector. Only the GaltenoNotificationActivity injector reads it.
   */
  private Provider<NotificationAdapter> notificationAdapterProvider;

  private MembersInjector<GaltenoNotificationActivity> galtenoNotificationActivityInjector;

  private MembersInjector<ContactsPresenter> contactsPresenterMembersInjector;

  private Provider<ContactsPresenter> contactsPresenterProvider;

  private MembersInjector<ContactsActivity> contactsActivityInjector;

  private MembersInjector<SharePostPresenter> sharePostPresenterMembersInjector;

  private Provider<SharePostPresenter> sharePostPresenterProvider;

  private Provider<GaltenoContactsAdapter> galtenoContactsAdapterProvider;

  private MembersInjector<GaltenoContactsActivity> galtenoContactsActivityInjector;

  private MembersInjector<NotificationFragment> notificationFragmentInjector;

  private MembersInjector<NotificationVideoPlayer> notificationVideoPlayerInjector;

  private MembersInjector<NewProfileActivity> newProfileActivityInjector;

  /**
   * The primary BlabService, from BlabServiceFactory and cached. It is the most widely shared of
   * the three BlabService providers. Many presenters take it as their only service.
   */
  private Provider<BlabService> blabServiceProvider;

  private Provider<Scheduler> ioSchedulerProvider;

  /**
   * A cached SoundsDatabaseHelper from DatabaseHelperFactory. It is read by the login, signup,
   * sync and dashboard presenters and by several screens, including comments, feed, chat,
   * categories and recording.
   */
  private Provider<SoundsDatabaseHelper> databaseHelperProvider;

  /**
   * A cached SystemUpdateDatabase from DatabaseRecordFactory. Only the splash sync, login, signup
   * and dashboard presenter injectors read it.
   */
  private Provider<SystemUpdateDatabase> sessionDatabaseProvider;

  private MembersInjector<SplashSyncPresenter> splashSyncPresenterMembersInjector;

  private Provider<SplashSyncPresenter> splashSyncPresenterProvider;

  private MembersInjector<SplashScreen> splashScreenInjector;

  /**
   * A cached Gson. It is read by the three FacebookLogin base injectors, CreateBroadcast,
   * FeedFragment, SettingsActivity, BroadcastDetailActivity and NotificationFragment.
   */
  private Provider<com.google.gson.Gson> gsonProvider;

  /**
   * A cached BlabService from BlabServiceAltFactory. Only the three FacebookLogin base injectors
   * and the login, signup and splash login presenters receive it.
   */
  private Provider<BlabService> loginBlabServiceProvider;

  private MembersInjector<FacebookLoginPresenter<LoginView>> loginBasePresenterInjector;

  /**
   * A cached Realm from RealmFactory. The login presenter, notification presenter and
   * GaltenoNotificationActivity all read this same field.
   */
  private Provider<io.realm.Realm> realmProvider;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * A cached Vibrator. Only LoginActivity receives it.
   */
  private Provider<Vibrator> vibratorProvider;

  private MembersInjector<LoginActivity> loginActivityInjector;

  /**
   * Built from the same four providers as the login and signup base injectors. It is typed for
   * FacebookLoginView and feeds only SplashLoginPresenterMembersInjector.
   */
  private MembersInjector<FacebookLoginPresenter<FacebookLoginView>> startupBasePresenterInjector;

  private MembersInjector<SplashLoginPresenter> splashLoginPresenterMembersInjector;

  private Provider<SplashLoginPresenter> splashLoginPresenterProvider;

  private MembersInjector<SplashAppEntry> splashAppEntryInjector;

  private Provider<AdapterUserInterests> adapterUserInterestsProvider;

  private MembersInjector<UserInterestsPresenter> userInterestsPresenterMembersInjector;

  private Provider<UserInterestsPresenter> userInterestsPresenterProvider;

  private MembersInjector<UserInterestsActivity> userInterestsActivityInjector;

  /**
   * Field initializers run before the constructor body, so these holder objects exist when the
   * initialize steps write providers into them. chatModule receives chatAdapterProvider in
   * initialize1 and chatThreadsAdapterProvider in initialize2.
   */
  private final ChatAdaptersHolder chatModule = new ChatAdaptersHolder();

  /**
   * Receives groupChatAdapterProvider in initialize1, and groupChatActivityInjector reads it back
   * from here.
   */
  private final GroupChatAdapterHolder groupChatModule = new GroupChatAdapterHolder();

  /**
   * Holds the preview presenter's members injector and provider, written in initialize2. The
   * preview activity injector reads them back from this object.
   */
  private final PresenterBindings preBlavtarModule = new PresenterBindings();

  /**
   * Receives contactsAdapterProvider in initialize2, just before contactsActivityInjector reads
   * it.
   */
  private final ContactsModule contactsModule = new ContactsModule();

  /**
   * Holds the upload presenter injector and provider. Only notificationVideoPlayerInjector reads
   * them.
   */
  private final NotificationProviders notificationModule = new NotificationProviders();

  /**
   * Only reachable through Builder.build(), which has already rejected a missing AppModule.
   */
  private DaggerBlabComponent(Builder builder) {
    assert builder != null;
    // The three steps must run in this order because initialize1 and initialize2 read fields that
    // only initialize assigns, for example busProvider, gsonProvider, realmProvider and
    // broadcastPresenterProvider. Run out of order, they would pass null providers into the
    // injectors.
    initialize(builder);
    initialize1(builder);
    initialize2(builder);
  }

  /**
   * Each call returns a fresh Builder with no AppModule set. Components built from separate
   * Builders have separate DoubleCheck caches, so they do not share the Bus, Realm or BlabService
   * instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers built from AppModule factories are each passed through DoubleCheck.provider before being
   * stored. Every injector below receives that stored object, not the bare factory, so all
   * consumers of a field share one provider object. The six used almost everywhere are assigned
   * first. The rest (gson, the login BlabService, realm, vibrator, busProvider, the secondary
   * BlabService, notification manager, ffmpeg, broadcast database) are assigned just before their
   * first consumer. Moving a consumer above that point passes null.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider calls the wrapped factory on the first get() and returns that same
    // object afterwards, with a lock around the first creation. This is how each AppModule object
    // becomes one instance per component.
    this.appPreferencesProvider =
        dagger.internal.DoubleCheck.provider(CoreDataFactory.create(builder.blabModules));
    this.mainSchedulerProvider =
        dagger.internal.DoubleCheck.provider(MainSchedulerFactory.create(builder.blabModules));
    this.blabServiceProvider =
        dagger.internal.DoubleCheck.provider(BlabServiceFactory.create(builder.blabModules));
    this.ioSchedulerProvider =
        dagger.internal.DoubleCheck.provider(IoSchedulerFactory.create(builder.blabModules));
    this.databaseHelperProvider =
        dagger.internal.DoubleCheck.provider(DatabaseHelperFactory.create(builder.blabModules));
    this.sessionDatabaseProvider =
        dagger.internal.DoubleCheck.provider(DatabaseRecordFactory.create(builder.blabModules));
    // SplashSyncPresenter needs all six early providers, so it can be wired right after them. Its
    // first argument is noOp, as with most injectors here.
    this.splashSyncPresenterMembersInjector =
        SplashSyncPresenterMembersInjector.create(
            MembersInjectors.noOp(),
            blabServiceProvider,
            appPreferencesProvider,
            mainSchedulerProvider,
            ioSchedulerProvider,
            databaseHelperProvider,
            sessionDatabaseProvider);
    // The factory is built on the injector above, so that injector must be assigned first, or the
    // factory holds null.
    this.splashSyncPresenterProvider =
        SplashSyncPresenterFactory.create(splashSyncPresenterMembersInjector);
    // SplashScreen receives the presenter as a Provider, not as a ready instance. The presenter is
    // only made when the screen asks for it.
    this.splashScreenInjector =
        SplashScreenMembersInjector.create(
            MembersInjectors.noOp(),
            appPreferencesProvider,
            mainSchedulerProvider,
            splashSyncPresenterProvider);
    this.gsonProvider =
        dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.blabModules));
    this.loginBlabServiceProvider =
        dagger.internal.DoubleCheck.provider(
            BlabServiceAltFactory.create(builder.blabModules));
    // This base injector goes into LoginMembersInjector's first slot, where most other injectors
    // take MembersInjectors.noOp(). The signup and splash login presenters follow the same pattern
    // with their own base injectors.
    this.loginBasePresenterInjector =
        FacebookLoginPresenterInjector.create(
            gsonProvider, loginBlabServiceProvider, mainSchedulerProvider, ioSchedulerProvider);
    this.realmProvider =
        dagger.internal.DoubleCheck.provider(RealmFactory.create(builder.blabModules));
    // LoginMembersInjector takes two Provider<BlabService> values (loginBlabServiceProvider, then
    // blabServiceProvider) and two Provider<Scheduler> values (main, then io). Swapping either pair
    // still compiles but injects each member with the other object. Every injector in this class
    // passes mainSchedulerProvider before ioSchedulerProvider.
    this.loginPresenterMembersInjector =
        LoginMembersInjector.create(
            loginBasePresenterInjector,
            mainSchedulerProvider,
            ioSchedulerProvider,
            loginBlabServiceProvider,
            blabServiceProvider,
            databaseHelperProvider,
            sessionDatabaseProvider,
            realmProvider);
    // Stored without DoubleCheck, unlike signupPresenterProvider. LoginActivity is its only
    // consumer.
    this.loginPresenterProvider = PresenterFactory.create(loginPresenterMembersInjector);
    this.vibratorProvider =
        dagger.internal.DoubleCheck.provider(VibratorFactory.create(builder.blabModules));
    // LoginActivity is the only consumer of vibratorProvider, which is why that provider is
    // assigned just above it.
    this.loginActivityInjector =
        LoginActivityMembersInjector.create(
            MembersInjectors.noOp(),
            loginPresenterProvider,
            appPreferencesProvider,
            vibratorProvider);
    this.startupBasePresenterInjector =
        FacebookLoginPresenterInjector.create(
            gsonProvider, loginBlabServiceProvider, mainSchedulerProvider, ioSchedulerProvider);
    // Besides its base injector, SplashLoginPresenter takes only the schedulers and the login
    // BlabService. It does not take the primary BlabService that the login and signup presenters
    // also receive.
    this.splashLoginPresenterMembersInjector =
        SplashLoginPresenterMembersInjector.create(
            startupBasePresenterInjector,
            mainSchedulerProvider,
            ioSchedulerProvider,
            loginBlabServiceProvider);
    this.splashLoginPresenterProvider =
        SplashLoginPresenterFactory.create(splashLoginPresenterMembersInjector);
    // SplashAppEntry gets preferences and the splash login presenter. The latter must already be
    // assigned on the lines above.
    this.splashAppEntryInjector =
        SplashAppEntryMembersInjector.create(
            MembersInjectors.noOp(), appPreferencesProvider, splashLoginPresenterProvider);
    // Built with a noOp injector. The user interests activity and CreateBroadcast both read this
    // one provider object.
    this.adapterUserInterestsProvider =
        AdapterUserInterestsFactory.create(MembersInjectors.noOp());
    // This injector feeds userInterestsPresenterProvider, which is also reused by CreateBroadcast
    // later in initialize.
    this.userInterestsPresenterMembersInjector =
        UserInterestsPresenterMembersInjector.create(
            MembersInjectors.noOp(),
            appPreferencesProvider,
            mainSchedulerProvider,
            ioSchedulerProvider,
            blabServiceProvider);
    this.userInterestsPresenterProvider =
        UserInterestsPresenterFactory.create(userInterestsPresenterMembersInjector);
    this.userInterestsActivityInjector =
        UserInterestsActivityMembersInjector.create(
            MembersInjectors.noOp(), adapterUserInterestsProvider, userInterestsPresenterProvider);
    // Depends only on the six early providers, so its place inside initialize is free as long as
    // it stays below them.
    this.blabApplicationInjector =
        BlabApplicationMembersInjector.create(
            MembersInjectors.noOp(),
            appPreferencesProvider,
            blabServiceProvider,
            mainSchedulerProvider,
            ioSchedulerProvider);
    this.signupBasePresenterInjector =
        FacebookLoginPresenterInjector.create(
            gsonProvider, loginBlabServiceProvider, mainSchedulerProvider, ioSchedulerProvider);
    // Unlike SplashLoginPresenter, this takes both the login and the primary BlabService, followed
    // by the two database providers. The two BlabService arguments share a type, so their order
    // must be kept.
    this.signupPresenterMembersInjector =
        SignupPresenterMembersInjector.create(
            signupBasePresenterInjector,
            mainSchedulerProvider,
            ioSchedulerProvider,
            loginBlabServiceProvider,
            blabServiceProvider,
            databaseHelperProvider,
            sessionDatabaseProvider);
    // signupPresenterProvider is passed through DoubleCheck.provider like the AppModule providers, while most
    // presenter providers here are stored unwrapped, userProfilePresenterProvider among them.
    // SignupActivity receives the wrapped object, so changing the wrapping changes what that
    // screen gets.
    this.signupPresenterProvider =
        dagger.internal.DoubleCheck.provider(SignupPresenterFactory.create(signupPresenterMembersInjector));
    this.busProvider =
        dagger.internal.DoubleCheck.provider(SquareupFactory.create(builder.blabModules));
    this.userProfilePresenterMembersInjector =
        UserProfilePresenterMembersInjector.create(
            MembersInjectors.noOp(),
            mainSchedulerProvider,
            ioSchedulerProvider,
            blabServiceProvider,
            appPreferencesProvider,
            busProvider);
    this.userProfilePresenterProvider =
        UserProfilePresenterFactory.create(userProfilePresenterMembersInjector);
    // SignupActivity receives the DoubleCheck-wrapped signup presenter provider and the unwrapped
    // user profile presenter provider side by side.
    this.signupActivityInjector =
        SignupActivityMembersInjector.create(
            MembersInjectors.noOp(),
            signupPresenterProvider,
            appPreferencesProvider,
            userProfilePresenterProvider);
    // FeedsListPresenter takes the primary BlabService before the schedulers. This order is
    // specific to this injector's create signature.
    this.feedsListPresenterMembersInjector =
        FeedsListPresenter_MembersInjector.create(
            MembersInjectors.noOp(), blabServiceProvider, mainSchedulerProvider, ioSchedulerProvider);
    // feedsPresenterProvider is also passed through DoubleCheck.provider. Its only consumer is
    // feedsListFragmentInjector just below.
    this.feedsPresenterProvider =
        dagger.internal.DoubleCheck.provider(FeedsListPresenter_Factory.create(feedsListPresenterMembersInjector));
    // FeedsListFragment receives the wrapped feeds presenter provider and the shared Bus.
    this.feedsListFragmentInjector =
        FeedsListFragmentMembersInjector.create(
            MembersInjectors.noOp(), feedsPresenterProvider, busProvider);
    // Built with a noOp injector. It must come before any list screen injector, the earliest being
    // CommentsActivity a few lines down.
    this.endlessScrollListenerProvider =
        EndlessScrollListener2Factory.create(MembersInjectors.noOp());
    this.secondaryBlabServiceProvider =
        dagger.internal.DoubleCheck.provider(
            BlabServiceSecondFactory.create(builder.blabModules));
    // The secondary BlabService is passed before the primary one here, the reverse of the other
    // injectors that take both.
    this.commentsPresenterMembersInjector =
        CommentsPresenterMembersInjector.create(
            MembersInjectors.noOp(),
            mainSchedulerProvider,
            ioSchedulerProvider,
            secondaryBlabServiceProvider,
            blabServiceProvider);
    this.commentsPresenterProvider =
        CommentsPresenterFactory.create(commentsPresenterMembersInjector);
    this.adapterCommentsProvider = AdapterCommentsFactory.create(MembersInjectors.noOp());
    // CommentsActivity gets the schedulers, BlabService and database helper directly, as well as
    // the presenter that already holds some of them. DialogsUtil_Factory.create() is called
    // inline, so this injector gets its own factory object rather than a stored field.
    this.commentsActivityInjector =
        CommentsActivityMembersInjector.create(
            MembersInjectors.noOp(),
            mainSchedulerProvider,
            ioSchedulerProvider,
            appPreferencesProvider,
            endlessScrollListenerProvider,
            commentsPresenterProvider,
            adapterCommentsProvider,
            busProvider,
            blabServiceProvider,
            DialogsUtil_Factory.create(),
            databaseHelperProvider);
    // The same six early providers as the splash sync presenter, in a different order. Each
    // injector's create signature fixes its own argument order.
    this.dashboardPresenterMembersInjector =
        DashboardPresenterInjector.create(
            MembersInjectors.noOp(),
            blabServiceProvider,
            appPreferencesProvider,
            mainSchedulerProvider,
            ioSchedulerProvider,
            databaseHelperProvider,
            sessionDatabaseProvider);
    this.dashboardPresenterProvider =
        DashboardPresenterFactory.create(dashboardPresenterMembersInjector);
    // DashboardActivity gets only preferences and its presenter provider.
    this.dashboardActivityInjector =
        DashboardActivityInjector.create(
            MembersInjectors.noOp(), appPreferencesProvider, dashboardPresenterProvider);
    // The only dependency beyond noOp is preferences.
    this.recordingActivityInjector =
        RecordingActivityMembersInjector.create(MembersInjectors.noOp(), appPreferencesProvider);
    this.notificationManagerProvider =
        dagger.internal.DoubleCheck.provider(
            NotificationManagerFactory.create(builder.blabModules));
    this.ffmpegProvider =
        dagger.internal.DoubleCheck.provider(FfmpegFactory.create(builder.blabModules));
    // A chain: audioInjector needs ffmpegProvider, audioProvider is built on audioInjector, and
    // blabUploadServiceInjector takes audioProvider. All three must stay in this order.
    // inject(MediaProcessor) uses the same audioInjector, so an object injected there and one
    // obtained through audioProvider are handled by the same injector.
    this.audioInjector = AudioInjectorFactory.create(ffmpegProvider);
    this.audioProvider = AudioProviderFactory.create(audioInjector);
    // BlabUploadService is the only consumer of audioProvider. It also takes
    // notificationManagerProvider, so it must stay below that assignment and the audio chain.
    this.blabUploadServiceInjector =
        BlabUploadServiceMembersInjector.create(
            MembersInjectors.noOp(),
            mainSchedulerProvider,
            ioSchedulerProvider,
            notificationManagerProvider,
            audioProvider,
            blabServiceProvider,
            busProvider,
            appPreferencesProvider);
    // Built with a noOp injector and passed only to GalleryActivity on the next statement.
    this.adapterMediaProvider = AdapterMediaFactory.create(MembersInjectors.noOp());
    this.galleryActivityInjector =
        GalleryActivityMembersInjector.create(MembersInjectors.noOp(), adapterMediaProvider);
    this.adapterBroadcastListProvider = AdapterBroadcastListFactory.create(MembersInjectors.noOp());
    // CreateBroadcastPresenter takes only schedulers and the primary BlabService.
    this.createBroadcastPresenterMembersInjector =
        CreateBroadcastPresenterMembersInjector.create(
            MembersInjectors.noOp(), mainSchedulerProvider, ioSchedulerProvider, blabServiceProvider);
    this.createBroadcastPresenterProvider =
        CreateBroadcastPresenterFactory.create(createBroadcastPresenterMembersInjector);
    this.broadcastDatabaseProvider =
        dagger.internal.DoubleCheck.provider(DatabaseSessionFactory.create(builder.blabModules));
    // Reads broadcastDatabaseProvider, assigned on the statement just above. That is the first and
    // only use of that provider.
    this.profileBroadcastPresenterMembersInjector =
        ProfileBroadcastPresenterMembersInjector.create(
            MembersInjectors.noOp(),
            blabServiceProvider,
            secondaryBlabServiceProvider,
            appPreferencesProvider,
            mainSchedulerProvider,
            ioSchedulerProvider,
            broadcastDatabaseProvider);
    this.profileBroadcastPresenterProvider =
        UserProfilePresenterFactory2.create(profileBroadcastPresenterMembersInjector);
    // Reuses the user interests presenter and adapter providers built earlier in initialize, plus
    // ffmpeg and gson. It takes the most providers of any injector here. Anything CreateBroadcast
    // newly depends on must therefore be assigned above this statement.
    this.createBroadcastInjector =
        CreateBroadcastMembersInjector.create(
            MembersInjectors.noOp(),
            mainSchedulerProvider,
            ioSchedulerProvider,
            userInterestsPresenterProvider,
            adapterUserInterestsProvider,
            endlessScrollListenerProvider,
            busProvider,
            adapterBroadcastListProvider,
            createBroadcastPresenterProvider,
            blabServiceProvider,
            appPreferencesProvider,
            profileBroadcastPresenterProvider,
            ffmpegProvider,
            gsonProvider);
    // BroadcastPresenter takes the primary BlabService before the schedulers. Its provider is the
    // last field initialize assigns.
    this.broadcastPresenterMembersInjector =
        BroadcastPresenter_MembersInjector.create(
            MembersInjectors.noOp(), blabServiceProvider, mainSchedulerProvider, ioSchedulerProvider);
    this.broadcastPresenterProvider =
        BroadcastPresenter_Factory.create(broadcastPresenterMembersInjector);
  }

  private void initialize1(final Builder builder) {
    // Built first in initialize1 because FeedFragment just below and AdapterSearchUser later in
    // this method both read feedPresenterProvider.
    this.feedPresenterMembersInjector =
        FeedPresenter_MembersInjector.create(
            MembersInjectors.noOp(), mainSchedulerProvider, ioSchedulerProvider, blabServiceProvider);
    this.feedPresenterProvider = FeedPresenter_Factory.create(feedPresenterMembersInjector);
    // Takes the same eight providers, in the same order, as broadcastDetailActivityInjector. A
    // change to one usually applies to both.
    this.feedFragmentInjector =
        FeedFragmentMembersInjector.create(
            MembersInjectors.noOp(),
            busProvider,
            broadcastPresenterProvider,
            appPreferencesProvider,
            feedPresenterProvider,
            gsonProvider,
            databaseHelperProvider,
            DialogsUtil_Factory.create(),
            profileBroadcastPresenterProvider);
    this.adapterCategoriesProvider = AdapterCategoriesFactory.create(MembersInjectors.noOp());
    // CategoriesActivity reads the database helper and Bus along with its noOp-built adapter.
    this.categoriesActivityInjector =
        CategoriesActivityMembersInjector.create(
            MembersInjectors.noOp(),
            appPreferencesProvider,
            adapterCategoriesProvider,
            databaseHelperProvider,
            busProvider);
    // Built with a noOp injector. ProfileFragment is the only consumer.
    this.adapterProfileBroadcastsProvider =
        AdapterProfileBroadcastsFactory.create(MembersInjectors.noOp());
    this.endlessScrollListener2Provider =
        EndlessScrollListener2Factory.create(MembersInjectors.noOp());
    // The only consumer of endlessScrollListener2Provider. Every other list screen gets
    // endlessScrollListenerProvider instead.
    this.profileFragmentInjector =
        ProfileFragmentMembersInjector.create(
            MembersInjectors.noOp(),
            appPreferencesProvider,
            busProvider,
            userProfilePresenterProvider,
            adapterProfileBroadcastsProvider,
            endlessScrollListener2Provider,
            DialogsUtil_Factory.create());
    // Same providers and order as editFirstFragmentInjector in initialize2: Bus, preferences, then
    // the user profile presenter.
    this.firstFragmentInjector =
        FirstFragmentMembersInjector.create(
            MembersInjectors.noOp(), busProvider, appPreferencesProvider, userProfilePresenterProvider);
    // SecondFragment and ThirdFragment take identical arguments: Bus and preferences only.
    this.secondFragmentInjector =
        SecondFragmentMembersInjector.create(
            MembersInjectors.noOp(), busProvider, appPreferencesProvider);
    this.thirdFragmentInjector =
        ThirdFragmentMembersInjector.create(
            MembersInjectors.noOp(), busProvider, appPreferencesProvider);
    // Takes the same three providers as FirstFragment, but with preferences before Bus. The types
    // differ, so this order is checked by the compiler.
    this.editProfileActivityInjector =
        EditProfileActivityMembersInjector.create(
            MembersInjectors.noOp(), appPreferencesProvider, busProvider, userProfilePresenterProvider);
    this.settingsPresenterMembersInjector =
        UserProfileMembersInjector.create(
            MembersInjectors.noOp(),
            blabServiceProvider,
            appPreferencesProvider,
            mainSchedulerProvider,
            ioSchedulerProvider);
    this.settingsPresenterProvider =
        UserProfileFactory.create(settingsPresenterMembersInjector);
    // SettingsActivity gets the LogoutPresenter provider, preferences and gson.
    this.settingsActivityInjector =
        SettingsActivityMembersInjector.create(
            MembersInjectors.noOp(), settingsPresenterProvider, appPreferencesProvider, gsonProvider);
    this.followPresenterMembersInjector =
        FollowPresenter_MembersInjector.create(
            MembersInjectors.noOp(),
            blabServiceProvider,
            appPreferencesProvider,
            mainSchedulerProvider,
            ioSchedulerProvider);
    this.followPresenterProvider = FollowPresenter_Factory.create(followPresenterMembersInjector);
    // Gives AdapterFollowList preferences. The factory on the next statement is built on this
    // injector, so the order matters.
    this.adapterFollowListMembersInjector =
        AdapterFollowListMembersInjector.create(MembersInjectors.noOp(), appPreferencesProvider);
    this.adapterFollowListProvider =
        AdapterFollowListFactory.create(adapterFollowListMembersInjector);
    // FollowersListActivity and FollowingListActivity get identical argument lists, including one
    // shared adapter provider.
    this.followersListActivityInjector =
        FollowersListActivityMembersInjector.create(
            MembersInjectors.noOp(),
            followPresenterProvider,
            endlessScrollListenerProvider,
            adapterFollowListProvider);
    this.followingListActivityInjector =
        FollowingListActivityMembersInjector.create(
            MembersInjectors.noOp(),
            followPresenterProvider,
            endlessScrollListenerProvider,
            adapterFollowListProvider);
    // RecordingScreenActivity receives two presenters: the profile broadcast presenter and the
    // user profile presenter. It also gets ffmpeg and the database helper.
    this.recordingScreenActivityInjector =
        RecordingScreenActivityMembersInjector.create(
            MembersInjectors.noOp(),
            ffmpegProvider,
            databaseHelperProvider,
            DialogsUtil_Factory.create(),
            profileBroadcastPresenterProvider,
            busProvider,
            appPreferencesProvider,
            userProfilePresenterProvider);
    this.gifUploadServiceInjector =
        GifUploadServiceMembersInjector.create(
            MembersInjectors.noOp(),
            notificationManagerProvider,
            mainSchedulerProvider,
            ioSchedulerProvider,
            blabServiceProvider,
            busProvider,
            appPreferencesProvider);
    // Like the group chat presenter, ChatPresenter takes ffmpeg and both BlabService providers,
    // with the primary one first.
    this.chatPresenterMembersInjector =
        ChatPresenterMembersInjector.create(
            MembersInjectors.noOp(),
            mainSchedulerProvider,
            ioSchedulerProvider,
            blabServiceProvider,
            secondaryBlabServiceProvider,
            ffmpegProvider,
            appPreferencesProvider);
    this.chatPresenterProvider = ChatPresenterFactory.create(chatPresenterMembersInjector);
    // Stored on the chatModule holder rather than on this class. userChatActivityInjector reads it
    // back from there in the next statement, so this assignment must come first.
    chatModule.chatAdapterProvider = ChatAdapterFactory.create(MembersInjectors.noOp());
    this.userChatActivityInjector =
        UserChatActivityMembersInjector.create(
            MembersInjectors.noOp(),
            appPreferencesProvider,
            chatPresenterProvider,
            DialogsUtil_Factory.create(),
            databaseHelperProvider,
            chatModule.chatAdapterProvider);
    // StickerPackagesPresenter gets schedulers, the primary BlabService and preferences. Four
    // screen injectors read its provider.
    this.decorePresenterMembersInjector =
        StickerPackagesPresenterMembersInjector.create(
            MembersInjectors.noOp(),
            mainSchedulerProvider,
            ioSchedulerProvider,
            blabServiceProvider,
            appPreferencesProvider);
    this.decorePresenterProvider =
        StickerPackagesPresenterFactory.create(decorePresenterMembersInjector);
    // BodyColorPalettePresenter takes preferences before the schedulers, unlike the sticker
    // packages presenter just above.
    this.bodyColorPalettePresenterMembersInjector =
        BodyColorPalettePresenterMembersInjector.create(
            MembersInjectors.noOp(),
            appPreferencesProvider,
            mainSchedulerProvider,
            ioSchedulerProvider,
            blabServiceProvider);
    this.bodyColorPalettePresenterProvider =
        BodyColorPalettePresenterFactory.create(bodyColorPalettePresenterMembersInjector);
    this.decoreColorPaletteAdapterProvider =
        DecoreColorPaletteAdapterFactory.create(MembersInjectors.noOp());
    // Takes the same six providers, in the same order, as blavatarDecoreEditActivityInjector
    // below.
    this.blavatarDecoreActivityInjector =
        BlavatarDecoreActivityInjector.create(
            MembersInjectors.noOp(),
            decorePresenterProvider,
            appPreferencesProvider,
            userProfilePresenterProvider,
            busProvider,
            bodyColorPalettePresenterProvider,
            decoreColorPaletteAdapterProvider);
    // SearchPeoplePresenter gets the primary BlabService, preferences and both schedulers.
    this.searchPeoplePresenterMembersInjector =
        SearchPeoplePresenterInjector.create(
            MembersInjectors.noOp(),
            blabServiceProvider,
            appPreferencesProvider,
            mainSchedulerProvider,
            ioSchedulerProvider);
    this.searchPeoplePresenterProvider =
        SearchPeoplePresenterFactory.create(searchPeoplePresenterMembersInjector);
    this.adapterSearchUserMembersInjector =
        AdapterSearchUser_MembersInjector.create(
            MembersInjectors.noOp(), feedPresenterProvider, appPreferencesProvider);
    this.adapterSearchUserProvider =
        AdapterSearchUserFactory.create(adapterSearchUserMembersInjector);
    // SearchUserFragment gets the people presenter, the adapter that carries the feed presenter,
    // and the shared scroll listener provider.
    this.searchUserFragmentInjector =
        SearchUserFragmentInjector.create(
            MembersInjectors.noOp(),
            searchPeoplePresenterProvider,
            adapterSearchUserProvider,
            endlessScrollListenerProvider);
    // StickerPurchaseActivity receives only the sticker packages presenter provider.
    this.stickerPurchaseActivityInjector =
        StickerPurchaseActivityMembersInjector.create(
            MembersInjectors.noOp(), decorePresenterProvider);
    // Mirrors feedFragmentInjector argument for argument, including a separate inline
    // DialogsUtil_Factory.create().
    this.broadcastDetailActivityInjector =
        BroadcastDetailActivityMembersInjector.create(
            MembersInjectors.noOp(),
            busProvider,
            broadcastPresenterProvider,
            appPreferencesProvider,
            feedPresenterProvider,
            gsonProvider,
            databaseHelperProvider,
            DialogsUtil_Factory.create(),
            profileBroadcastPresenterProvider);
    this.likersPresenterMembersInjector =
        LikersPresenterMembersInjector.create(
            MembersInjectors.noOp(), blabServiceProvider, mainSchedulerProvider, ioSchedulerProvider);
    // Not wrapped in DoubleCheck. Only LikersActivity receives it.
    this.likersPresenterProvider = LikersPresenterFactory.create(likersPresenterMembersInjector);
    this.adapterLikersProvider = AdapterLikersFactory.create(MembersInjectors.noOp());
    this.likersActivityInjector =
        LikersActivityMembersInjector.create(
            MembersInjectors.noOp(),
            likersPresenterProvider,
            adapterLikersProvider,
            endlessScrollListenerProvider);
    // GroupCreationPresenter takes schedulers and the primary BlabService only.
    this.groupCreationPresenterMembersInjector =
        GroupCreationPresenter_MembersInjector.create(
            MembersInjectors.noOp(), mainSchedulerProvider, ioSchedulerProvider, blabServiceProvider);
    this.groupCreationPresenterProvider =
        GroupCreationPresenter_Factory.create(groupCreationPresenterMembersInjector);
    this.groupCreationAdapterProvider = GroupCreationAdapter_Factory.create(MembersInjectors.noOp());
    // Created once here and shared with AddParticipantsToGroupActivity at the end of initialize1.
    this.groupMembersAdapterProvider = GroupMembersAdapterFactory.create(MembersInjectors.noOp());
    this.groupCreationActivityInjector =
        GroupCreationActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            groupCreationPresenterProvider,
            groupCreationAdapterProvider,
            groupMembersAdapterProvider,
            appPreferencesProvider,
            endlessScrollListenerProvider);
    // Takes ffmpeg last, after preferences. ChatPresenter instead puts ffmpeg before preferences.
    // Both are checked by type, apart from the two BlabService providers.
    this.groupChatPresenterInjector =
        GroupChatPresenter_MembersInjector.create(
            MembersInjectors.noOp(),
            mainSchedulerProvider,
            ioSchedulerProvider,
            blabServiceProvider,
            secondaryBlabServiceProvider,
            appPreferencesProvider,
            ffmpegProvider);
    this.groupChatPresenterProvider = GroupChatPresenter_Factory.create(groupChatPresenterInjector);
    // Written to the groupChatModule holder, then read from it by groupChatActivityInjector in the
    // next statement.
    groupChatModule.groupChatAdapterProvider =
        GroupChatAdapterFactory.create(MembersInjectors.noOp());
    this.groupChatActivityInjector =
        GroupChatActivityMembersInjector.create(
            MembersInjectors.noOp(),
            appPreferencesProvider,
            groupChatPresenterProvider,
            DialogsUtil_Factory.create(),
            databaseHelperProvider,
            groupChatModule.groupChatAdapterProvider);
    // The edit activity and BlavatarDecoreActivity receive the same provider objects. Both screens
    // therefore share the same cached Bus and preferences.
    this.blavatarDecoreEditActivityInjector =
        BlavatarDecoreEditActivityInjector.create(
            MembersInjectors.noOp(),
            decorePresenterProvider,
            appPreferencesProvider,
            userProfilePresenterProvider,
            busProvider,
            bodyColorPalettePresenterProvider,
            decoreColorPaletteAdapterProvider);
    // GroupInfoPresenter receives only the primary BlabService, with no schedulers.
    this.groupInfoPresenterMembersInjector =
        GroupInfoPresenterInjector.create(MembersInjectors.noOp(), blabServiceProvider);
    this.groupInfoPresenterProvider =
        GroupInfoPresenterFactory.create(groupInfoPresenterMembersInjector);
    this.groupParticipantAdapterProvider =
        GroupParticipantAdapterFactory.create(MembersInjectors.noOp());
    this.groupInfoActivityInjector =
        GroupInfoActivityMembersInjector.create(
            MembersInjectors.noOp(), groupInfoPresenterProvider, groupParticipantAdapterProvider);
    this.addParticipantsPresenterMembersInjector =
        AddParticipantsPresenterMembersInjector.create(
            MembersInjectors.noOp(), mainSchedulerProvider, ioSchedulerProvider, blabServiceProvider);
    this.addParticipantsPresenterProvider =
        AddParticipantsPresenterFactory.create(addParticipantsPresenterMembersInjector);
    this.addParticipantsAdapterProvider =
        AddParticipantsAdapterFactory.create(MembersInjectors.noOp());
    // Reuses groupMembersAdapterProvider from the group creation wiring, along with the shared
    // scroll listener provider.
    this.addParticipantsActivityInjector =
        AddParticipantsToGroupActivityMembersInjector.create(
            MembersInjectors.noOp(),
            addParticipantsPresenterProvider,
            addParticipantsAdapterProvider,
            groupMembersAdapterProvider,
            endlessScrollListenerProvider);
  }

  private void initialize2(final Builder builder) {
    // Produces FollowersPresenter members and feeds chatToFollowingPresenterProvider. It is the
    // first statement of initialize2, and it relies on the four providers that initialize
    // assigned.
    this.chatToFollowingPresenterMembersInjector =
        FollowersPresenterMembersInjector.create(
            MembersInjectors.noOp(),
            blabServiceProvider,
            appPreferencesProvider,
            mainSchedulerProvider,
            ioSchedulerProvider);
    this.chatToFollowingPresenterProvider =
        FollowersPresenterFactory.create(chatToFollowingPresenterMembersInjector);
    // Like AdapterFollowList, AdapterChatToFollowing has its own injector that supplies
    // preferences. The factory built next depends on it.
    this.adapterChatToFollowingMembersInjector =
        AdapterChatToFollowingInjector.create(MembersInjectors.noOp(), appPreferencesProvider);
    this.adapterChatToFollowingProvider =
        AdapterChatToFollowingFactory.create(adapterChatToFollowingMembersInjector);
    this.chatToFollowingActivityInjector =
        ChatToFollowingActivityMembersInjector.create(
            MembersInjectors.noOp(),
            chatToFollowingPresenterProvider,
            endlessScrollListenerProvider,
            adapterChatToFollowingProvider);
    this.chatListPresenterMembersInjector =
        ChatListPresenterMembersInjector.create(
            MembersInjectors.noOp(),
            mainSchedulerProvider,
            ioSchedulerProvider,
            blabServiceProvider,
            appPreferencesProvider);
    this.chatListPresenterProvider = ChatListPresenterFactory.create(chatListPresenterMembersInjector);
    // Written to chatModule here, in initialize2, while chatAdapterProvider was written in
    // initialize1. Both thread fragment injectors read it right after.
    chatModule.chatThreadsAdapterProvider = ChatThreadsAdapterFactory.create(MembersInjectors.noOp());
    this.simpleChatThreadsFragmentInjector =
        SimpleChatThreadsFragmentMembersInjector.create(
            MembersInjectors.noOp(), chatListPresenterProvider, chatModule.chatThreadsAdapterProvider);
    // GroupChatThreadsFragment gets the same presenter and adapter providers as
    // SimpleChatThreadsFragment.
    this.groupChatThreadsFragmentInjector =
        GroupChatThreadsFragmentMembersInjector.create(
            MembersInjectors.noOp(), chatListPresenterProvider, chatModule.chatThreadsAdapterProvider);
    // SentimentsActivity receives preferences and the shared user profile presenter provider.
    this.sentimentsActivityInjector =
        SentimentsActivity_MembersInjector.create(
            MembersInjectors.noOp(), appPreferencesProvider, userProfilePresenterProvider);
    // Built with MembersInjectors.noOp(), so no members come from this component.
    this.purchaseResultPresenterProvider =
        PurchaseResultPresenterFactory.create(MembersInjectors.noOp());
    this.stickerPreviewPurchaseActivityInjector =
        StickerPreviewPurchaseActivityMembersInjector.create(
            MembersInjectors.noOp(), purchaseResultPresenterProvider, appPreferencesProvider);
    this.singlePurchasePresenterProvider =
        SinglePurchasePresenterFactory.create(MembersInjectors.noOp());
    this.singlePurchaseStickerActivityInjector =
        SinglePurchaseStickerActivityMembersInjector.create(
            MembersInjectors.noOp(), singlePurchasePresenterProvider);
    this.outfitColorsPresenterMembersInjector =
        OutfitColorsPresenterMembersInjector.create(
            MembersInjectors.noOp(),
            mainSchedulerProvider,
            ioSchedulerProvider,
            blabServiceProvider,
            appPreferencesProvider);
    this.outfitColorsPresenterProvider =
        OutfitColorsPresenterFactory.create(outfitColorsPresenterMembersInjector);
    // Needs decorePresenterProvider from initialize1, as well as its own outfit colors presenter.
    this.outfitColorsActivityInjector =
        OutfitColorsActivityMembersInjector.create(
            MembersInjectors.noOp(),
            appPreferencesProvider,
            outfitColorsPresenterProvider,
            decorePresenterProvider);
    // Same three providers, in the same order, as firstFragmentInjector from initialize1.
    this.editFirstFragmentInjector =
        EditFirstFragmentMembersInjector.create(
            MembersInjectors.noOp(), busProvider, appPreferencesProvider, userProfilePresenterProvider);
    this.adapterSearchTagsProvider = AdapterSearchTagsFactory.create(MembersInjectors.noOp());
    // SearchTagsPresenter takes the primary BlabService before the schedulers.
    this.searchTagsPresenterMembersInjector =
        SearchTagsPresenterInjector.create(
            MembersInjectors.noOp(), blabServiceProvider, mainSchedulerProvider, ioSchedulerProvider);
    this.searchTagsPresenterProvider =
        SearchTagsPresenterFactory.create(searchTagsPresenterMembersInjector);
    this.searchTagFragmentInjector =
        SearchTagFragmentInjector.create(
            MembersInjectors.noOp(),
            adapterSearchTagsProvider,
            searchTagsPresenterProvider,
            endlessScrollListenerProvider);
    this.searchBroadcastsPresenterMembersInjector =
        SearchBroadcastsPresenterInjector.create(
            MembersInjectors.noOp(),
            blabServiceProvider,
            appPreferencesProvider,
            mainSchedulerProvider,
            ioSchedulerProvider);
    this.searchBroadcastsPresenterProvider =
        SearchBroadcastsPresenterFactory.create(searchBroadcastsPresenterMembersInjector);
    this.adapterSearchPostProvider = AdapterSearchPostFactory.create(MembersInjectors.noOp());
    // SearchPostFragmetFactory.create returns the MembersInjector stored here. It gets the
    // broadcasts presenter, the shared scroll listener and the search post adapter.
    this.searchPostFragmetInjector =
        SearchPostFragmetFactory.create(
            MembersInjectors.noOp(),
            searchBroadcastsPresenterProvider,
            endlessScrollListenerProvider,
            adapterSearchPostProvider);
    this.colorPaletteAdapterProvider = ColorPaletteAdapterFactory.create(MembersInjectors.noOp());
    // Shares colorPaletteAdapterProvider and bodyColorPalettePresenterProvider with
    // SuiteColorSelectionActivity.
    this.bodyColorPaletteActivityInjector =
        BodyColorPaletteActivityMembersInjector.create(
            MembersInjectors.noOp(), bodyColorPalettePresenterProvider, colorPaletteAdapterProvider);
    this.bodyStylePresenterMembersInjector =
        BodyStylePresenter_MembersInjector.create(
            MembersInjectors.noOp(), blabServiceProvider, mainSchedulerProvider, ioSchedulerProvider);
    this.bodyStylePresenterProvider =
        BodyStylePresenter_Factory.create(bodyStylePresenterMembersInjector);
    // BodyStyleActivityFactory.create returns the members injector for BodyStyleActivity. It gets
    // the body style presenter and preferences.
    this.bodyStyleActivityInjector =
        BodyStyleActivityFactory.create(
            MembersInjectors.noOp(), bodyStylePresenterProvider, appPreferencesProvider);
    this.suiteColorSelectionActivityInjector =
        SuiteColorSelectionActivityMembersInjector.create(
            MembersInjectors.noOp(), colorPaletteAdapterProvider, bodyColorPalettePresenterProvider);
    // The injector and provider are stored on preBlavtarModule rather than on this class. The
    // preview activity injector below reads them back from there, so both must be assigned first.
    preBlavtarModule.presenterMembersInjector =
        PreBlavtarPresenter_MembersInjector.create(
            MembersInjectors.noOp(),
            appPreferencesProvider,
            blabServiceProvider,
            mainSchedulerProvider,
            ioSchedulerProvider);
    preBlavtarModule.presenterProvider =
        PreBlavtarPresenter_Factory.create(preBlavtarModule.presenterMembersInjector);
    this.preBlavtarAdapterProvider = PreBlavtarAdapter_Factory.create(MembersInjectors.noOp());
    this.blavtarPreviewActivityInjector =
        BlavatarPreviewActivityMembersInjector.create(
            MembersInjectors.noOp(),
            preBlavtarModule.presenterProvider,
            preBlavtarAdapterProvider,
            appPreferencesProvider);
    // IntroVideoActivity gets schedulers, the primary BlabService and preferences directly,
    // without a presenter.
    this.introVideoActivityInjector =
        IntroVideoActivityMembersInjector.create(
            MembersInjectors.noOp(),
            mainSchedulerProvider,
            ioSchedulerProvider,
            blabServiceProvider,
            appPreferencesProvider);
    // StickersDownloadService receives preferences only.
    this.stickersDownloadServiceInjector =
        StickersDownloadServiceInjector.create(MembersInjectors.noOp(), appPreferencesProvider);
    // realmProvider was assigned in initialize. The notification presenter and
    // GaltenoNotificationActivity both receive that same field.
    this.notificationPresenterMembersInjector =
        NotificationPresenterMembersInjector.create(
            MembersInjectors.noOp(),
            blabServiceProvider,
            realmProvider,
            mainSchedulerProvider,
            ioSchedulerProvider);
    this.notificationPresenterProvider =
        NotificationPresenterFactory.create(notificationPresenterMembersInjector);
    this.notificationAdapterProvider = NotificationAdapterFactory.create(MembersInjectors.noOp());
    // Receives the presenter, the adapter, and realmProvider directly, plus Bus and preferences.
    this.galtenoNotificationActivityInjector =
        NotificationActivityMembersInjector.create(
            MembersInjectors.noOp(),
            notificationPresenterProvider,
            notificationAdapterProvider,
            realmProvider,
            busProvider,
            appPreferencesProvider);
    this.contactsPresenterMembersInjector =
        ContactsPresenterMembersInjector.create(
            MembersInjectors.noOp(), mainSchedulerProvider, ioSchedulerProvider, blabServiceProvider);
    this.contactsPresenterProvider = ContactsPresenterFactory.create(contactsPresenterMembersInjector);
    // Written to contactsModule and read back on the next statement by contactsActivityInjector.
    contactsModule.contactsAdapterProvider = ContactsAdapterFactory.create(MembersInjectors.noOp());
    this.contactsActivityInjector =
        ContactsActivityInjector.create(
            MembersInjectors.noOp(),
            contactsPresenterProvider,
            contactsModule.contactsAdapterProvider,
            appPreferencesProvider);
    this.sharePostPresenterMembersInjector =
        SharePostPresenterMembersInjector.create(
            MembersInjectors.noOp(), mainSchedulerProvider, ioSchedulerProvider, blabServiceProvider);
    this.sharePostPresenterProvider =
        SharePostPresenterFactory.create(sharePostPresenterMembersInjector);
    this.galtenoContactsAdapterProvider =
        GaltenoContactsAdapterFactory.create(MembersInjectors.noOp());
    this.galtenoContactsActivityInjector =
        GaltenoContactsActivityMembersInjector.create(
            MembersInjectors.noOp(),
            sharePostPresenterProvider,
            galtenoContactsAdapterProvider,
            appPreferencesProvider);
    // Shares five providers with FeedFragment, but takes no broadcast presenter and no profile
    // broadcast presenter.
    this.notificationFragmentInjector =
        NotificationFragmentMembersInjector.create(
            MembersInjectors.noOp(),
            busProvider,
            appPreferencesProvider,
            feedPresenterProvider,
            gsonProvider,
            databaseHelperProvider,
            DialogsUtil_Factory.create());
    // The upload presenter takes both BlabService providers, primary first, then preferences and
    // the schedulers.
    notificationModule.uploadPresenterInjector =
        NotificationUploadPresenterMembersInjector.create(
            MembersInjectors.noOp(),
            blabServiceProvider,
            secondaryBlabServiceProvider,
            appPreferencesProvider,
            mainSchedulerProvider,
            ioSchedulerProvider);
    notificationModule.uploadPresenterProvider =
        NotificationUploadPresenterFactory.create(notificationModule.uploadPresenterInjector);
    // The only reader of notificationModule.uploadPresenterProvider. It also gets ffmpeg and the
    // profile broadcast presenter.
    this.notificationVideoPlayerInjector =
        NotificationVideoPlayerMembersInjector.create(
            MembersInjectors.noOp(),
            busProvider,
            notificationModule.uploadPresenterProvider,
            databaseHelperProvider,
            DialogsUtil_Factory.create(),
            ffmpegProvider,
            profileBroadcastPresenterProvider,
            appPreferencesProvider);
    // The last assignment in the constructor. After it, every injector field read by the inject
    // methods has been set.
    this.newProfileActivityInjector =
        NewProfileActivity_MembersInjector.create(
            MembersInjectors.noOp(), userProfilePresenterProvider, appPreferencesProvider);
  }

  @Override
  public void inject(MediaProcessor mediaProcessor) {
    audioInjector.injectMembers(mediaProcessor);
  }

  /**
   * Delegates to blabApplicationInjector, which supplies preferences, the primary BlabService and
   * both schedulers.
   */
  @Override
  public void inject(final BlabApplication blabApplication) {
    blabApplicationInjector.injectMembers(blabApplication);
  }

  @Override
  public void inject(StickersDownloadService stickersDownloadService) {
    stickersDownloadServiceInjector.injectMembers(stickersDownloadService);
  }

  @Override
  public void inject(BlabUploadService blabUploadService) {
    blabUploadServiceInjector.injectMembers(blabUploadService);
  }

  @Override
  public void inject(GifUploadService gifUploadService) {
    gifUploadServiceInjector.injectMembers(gifUploadService);
  }

  /**
   * Uses the same providers as inject(BlavatarDecoreEditActivity), through a separate injector
   * object.
   */
  @Override
  public void inject(BlavatarDecoreActivity blavatarDecoreActivity) {
    blavatarDecoreActivityInjector.injectMembers(blavatarDecoreActivity);
  }

  @Override
  public void inject(BlavatarDecoreEditActivity blavatarDecoreEditActivity) {
    blavatarDecoreEditActivityInjector.injectMembers(blavatarDecoreEditActivity);
  }

  /**
   * MembersInjectors.noOp() does nothing, so DecoreHelpActivity receives no members from this
   * component.
   */
  @Override
  public void inject(DecoreHelpActivity decoreHelpActivity) {
    MembersInjectors.noOp().injectMembers(decoreHelpActivity);
  }

  @Override
  public void inject(SinglePurchaseStickerActivity singlePurchaseStickerActivity) {
    singlePurchaseStickerActivityInjector.injectMembers(singlePurchaseStickerActivity);
  }

  @Override
  public void inject(StickerPreviewPurchaseActivity stickerPreviewPurchaseActivity) {
    stickerPreviewPurchaseActivityInjector.injectMembers(stickerPreviewPurchaseActivity);
  }

  @Override
  public void inject(StickerPurchaseActivity stickerPurchaseActivity) {
    stickerPurchaseActivityInjector.injectMembers(stickerPurchaseActivity);
  }

  @Override
  public void inject(SuiteColorSelectionActivity suiteColorSelectionActivity) {
    suiteColorSelectionActivityInjector.injectMembers(suiteColorSelectionActivity);
  }

  @Override
  public void inject(BodyStyleActivity bodyStyleActivity) {
    bodyStyleActivityInjector.injectMembers(bodyStyleActivity);
  }

  /**
   * A noOp call, so nothing is injected into ChatAudioRecorderActivity.
   */
  @Override
  public void inject(ChatAudioRecorderActivity chatAudioRecorderActivity) {
    MembersInjectors.noOp().injectMembers(chatAudioRecorderActivity);
  }

  /**
   * noOp is used here, while SimpleChatThreadsFragment and GroupChatThreadsFragment each get a
   * real injector.
   */
  @Override
  public void inject(ChatThreadsFragment chatThreadsFragment) {
    MembersInjectors.noOp().injectMembers(chatThreadsFragment);
  }

  @Override
  public void inject(ChatToFollowingActivity chatToFollowingActivity) {
    chatToFollowingActivityInjector.injectMembers(chatToFollowingActivity);
  }

  /**
   * This and inject(SimpleChatThreadsFragment) use injectors built from the same two providers.
   */
  @Override
  public void inject(GroupChatThreadsFragment groupChatThreadsFragment) {
    groupChatThreadsFragmentInjector.injectMembers(groupChatThreadsFragment);
  }

  @Override
  public void inject(SimpleChatThreadsFragment simpleChatThreadsFragment) {
    simpleChatThreadsFragmentInjector.injectMembers(simpleChatThreadsFragment);
  }

  @Override
  public void inject(UserChatActivity userChatActivity) {
    userChatActivityInjector.injectMembers(userChatActivity);
  }

  @Override
  public void inject(AddParticipantsToGroupActivity addParticipantsToGroupActivity) {
    addParticipantsActivityInjector.injectMembers(addParticipantsToGroupActivity);
  }

  @Override
  public void inject(GroupChatActivity groupChatActivity) {
    groupChatActivityInjector.injectMembers(groupChatActivity);
  }

  @Override
  public void inject(GroupCreationActivity groupCreationActivity) {
    groupCreationActivityInjector.injectMembers(groupCreationActivity);
  }

  @Override
  public void inject(GroupInfoActivity groupInfoActivity) {
    groupInfoActivityInjector.injectMembers(groupInfoActivity);
  }

  @Override
  public void inject(ContactsActivity contactsActivity) {
    contactsActivityInjector.injectMembers(contactsActivity);
  }

  /**
   * noOp: HelpActivity receives nothing.
   */
  @Override
  public void inject(HelpActivity helpActivity) {
    MembersInjectors.noOp().injectMembers(helpActivity);
  }

  @Override
  public void inject(CategoriesActivity categoriesActivity) {
    categoriesActivityInjector.injectMembers(categoriesActivity);
  }

  /**
   * CreateBroadcast gets the widest set of providers in this component through
   * createBroadcastInjector.
   */
  @Override
  public void inject(final CreateBroadcast createBroadcast) {
    createBroadcastInjector.injectMembers(createBroadcast);
  }

  @Override
  public void inject(GalleryActivity galleryActivity) {
    galleryActivityInjector.injectMembers(galleryActivity);
  }

  @Override
  public void inject(RecordingActivity recordingActivity) {
    recordingActivityInjector.injectMembers(recordingActivity);
  }

  @Override
  public void inject(DashboardActivity dashboardActivity) {
    dashboardActivityInjector.injectMembers(dashboardActivity);
  }

  @Override
  public void inject(CommentsActivity commentsActivity) {
    commentsActivityInjector.injectMembers(commentsActivity);
  }

  @Override
  public void inject(final FeedFragment feedFragment) {
    feedFragmentInjector.injectMembers(feedFragment);
  }

  @Override
  public void inject(FeedsListFragment feedsListFragment) {
    feedsListFragmentInjector.injectMembers(feedsListFragment);
  }

  @Override
  public void inject(LikersActivity likersActivity) {
    likersActivityInjector.injectMembers(likersActivity);
  }

  /**
   * noOp: ForgotPasswordActivity receives nothing.
   */
  @Override
  public void inject(ForgotPasswordActivity forgotPasswordActivity) {
    MembersInjectors.noOp().injectMembers(forgotPasswordActivity);
  }

  @Override
  public void inject(IntroVideoActivity introVideoActivity) {
    introVideoActivityInjector.injectMembers(introVideoActivity);
  }

  @Override
  public void inject(final LoginActivity loginActivity) {
    loginActivityInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(final GaltenoNotificationActivity galtenoNotificationActivity) {
    galtenoNotificationActivityInjector.injectMembers(galtenoNotificationActivity);
  }

  @Override
  public void inject(final NotificationFragment notificationFragment) {
    notificationFragmentInjector.injectMembers(notificationFragment);
  }

  /**
   * The image and URL notification activities both get noOp, unlike GaltenoNotificationActivity
   * and NotificationVideoPlayer.
   */
  @Override
  public void inject(NotificationImageActivity notificationImageActivity) {
    MembersInjectors.noOp().injectMembers(notificationImageActivity);
  }

  @Override
  public void inject(NotificationURLActivity notificationURLActivity) {
    MembersInjectors.noOp().injectMembers(notificationURLActivity);
  }

  @Override
  public void inject(NotificationVideoPlayer notificationVideoPlayer) {
    notificationVideoPlayerInjector.injectMembers(notificationVideoPlayer);
  }

  @Override
  public void inject(BodyColorPaletteActivity bodyColorPaletteActivity) {
    bodyColorPaletteActivityInjector.injectMembers(bodyColorPaletteActivity);
  }

  @Override
  public void inject(OutfitColorsActivity outfitColorsActivity) {
    outfitColorsActivityInjector.injectMembers(outfitColorsActivity);
  }

  @Override
  public void inject(BlavtarPreviewActivity blavtarPreviewActivity) {
    blavtarPreviewActivityInjector.injectMembers(blavtarPreviewActivity);
  }

  @Override
  public void inject(SearchPostFragmet searchPostFragmet) {
    searchPostFragmetInjector.injectMembers(searchPostFragmet);
  }

  /**
   * noOp: SearchTabFragment receives nothing. The tag, user and post search fragments each have
   * their own injector.
   */
  @Override
  public void inject(SearchTabFragment searchTabFragment) {
    MembersInjectors.noOp().injectMembers(searchTabFragment);
  }

  @Override
  public void inject(SearchTagFragment searchTagFragment) {
    searchTagFragmentInjector.injectMembers(searchTagFragment);
  }

  @Override
  public void inject(SearchUserFragment searchUserFragment) {
    searchUserFragmentInjector.injectMembers(searchUserFragment);
  }

  @Override
  public void inject(SentimentsActivity sentimentsActivity) {
    sentimentsActivityInjector.injectMembers(sentimentsActivity);
  }

  @Override
  public void inject(GaltenoContactsActivity galtenoContactsActivity) {
    galtenoContactsActivityInjector.injectMembers(galtenoContactsActivity);
  }

  @Override
  public void inject(SignupActivity signupActivity) {
    signupActivityInjector.injectMembers(signupActivity);
  }

  @Override
  public void inject(SplashAppEntry splashAppEntry) {
    splashAppEntryInjector.injectMembers(splashAppEntry);
  }

  @Override
  public void inject(final SplashScreen splashScreen) {
    splashScreenInjector.injectMembers(splashScreen);
  }

  @Override
  public void inject(UserInterestsActivity userInterestsActivity) {
    userInterestsActivityInjector.injectMembers(userInterestsActivity);
  }

  @Override
  public void inject(final BroadcastDetailActivity broadcastDetailActivity) {
    broadcastDetailActivityInjector.injectMembers(broadcastDetailActivity);
  }

  @Override
  public void inject(EditFirstFragment editFirstFragment) {
    editFirstFragmentInjector.injectMembers(editFirstFragment);
  }

  @Override
  public void inject(EditProfileActivity editProfileActivity) {
    editProfileActivityInjector.injectMembers(editProfileActivity);
  }

  @Override
  public void inject(FirstFragment firstFragment) {
    firstFragmentInjector.injectMembers(firstFragment);
  }

  /**
   * Followers and following screens use injectors with identical arguments.
   */
  @Override
  public void inject(final FollowersListActivity followersListActivity) {
    followersListActivityInjector.injectMembers(followersListActivity);
  }

  @Override
  public void inject(FollowingListActivity followingListActivity) {
    followingListActivityInjector.injectMembers(followingListActivity);
  }

  /**
   * noOp: MouthCroppingActivity receives nothing.
   */
  @Override
  public void inject(MouthCroppingActivity mouthCroppingActivity) {
    MembersInjectors.noOp().injectMembers(mouthCroppingActivity);
  }

  @Override
  public void inject(final NewProfileActivity newProfileActivity) {
    newProfileActivityInjector.injectMembers(newProfileActivity);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    profileFragmentInjector.injectMembers(profileFragment);
  }

  @Override
  public void inject(RecordingScreenActivity recordingScreenActivity) {
    recordingScreenActivityInjector.injectMembers(recordingScreenActivity);
  }

  @Override
  public void inject(SecondFragment secondFragment) {
    secondFragmentInjector.injectMembers(secondFragment);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    settingsActivityInjector.injectMembers(settingsActivity);
  }

  /**
   * noOp: TakeMouthPicActivity receives nothing.
   */
  @Override
  public void inject(TakeMouthPicActivity takeMouthPicActivity) {
    MembersInjectors.noOp().injectMembers(takeMouthPicActivity);
  }

  @Override
  public void inject(ThirdFragment thirdFragment) {
    thirdFragmentInjector.injectMembers(thirdFragment);
  }

  /**
   * Collects the single AppModule that every DoubleCheck provider in initialize reads through
   * builder.blabModules.
   */
  public static final class Builder {
    /**
     * Stays null until blabModules(...) is called with a non-null module.
     */
    private AppModule blabModules;

    /**
     * Private, so a Builder can only come from DaggerBlabComponent.builder().
     */
    private Builder() {}

    /**
     * Each call builds a new component with its own cached instances. Calling it twice on one
     * Builder gives two components that share the AppModule but not the Bus, Realm or services.
     */
    public AppInjector build() {
      // Rejects a missing module here, before the constructor reaches builder.blabModules in
      // initialize.
      if (blabModules == null) {
        throw new IllegalStateException("blabModules must be set");
      }
      return new DaggerBlabComponent(this);
    }

    public Builder blabModules(AppModule blabModules) {
      // A null module fails right away with NullPointerException instead of at build().
      if (blabModules == null) {
        throw new NullPointerException("blabModules");
      }
      // A later call replaces the module. Only the last value set before build() is used.
      this.blabModules = blabModules;
      return this;
    }
  }
}
