/*
 * Declares the Retrofit contract for the app's backend: every method is an HTTP POST to a path
 * resolved against the Retrofit instance's base URL, and each returns an RxJava 1 Observable that
 * yields the decoded response model. Arguments reach the server in three ways. @Body objects are
 * serialized whole by the configured converter, @Query values are appended to the URL, and
 * @PartMap maps on @Multipart methods become one form part per entry. Several paths are shared by
 * more than one method with different argument or result types, so the method a caller picks
 * decides how the same reply is decoded.
 */
package com.galteno.apicalls;

import com.galteno.apicalls.requestmodels.AccessoriesRequestModel;
import com.galteno.apicalls.requestmodels.BlabVideoRequestModel;
import com.galteno.apicalls.requestmodels.ChatHistoryRequestModel;
import com.galteno.apicalls.requestmodels.ContactToSyncRequestModel;
import com.galteno.apicalls.requestmodels.RequestBodyStyles;
import com.galteno.apicalls.requestmodels.RequestCreateBlavatarVideoModel;
import com.galteno.apicalls.requestmodels.RequestLikersModel;
import com.galteno.apicalls.requestmodels.RequestLoginModel;
import com.galteno.apicalls.requestmodels.RequestNotifications;
import com.galteno.apicalls.requestmodels.RequestOutFits;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.requestmodels.RequestSaveUserProfile;
import com.galteno.apicalls.requestmodels.RequestSharePostModel;
import com.galteno.apicalls.requestmodels.RequestSignup2Model;
import com.galteno.apicalls.requestmodels.RequestSignupModel;
import com.galteno.apicalls.requestmodels.ResponseCommentFeed;
import com.galteno.apicalls.requestmodels.SocialShareModel;
import com.galteno.apicalls.responsemodels.BlavatarPreCreatedResponse;
import com.galteno.apicalls.responsemodels.ChatHistoryResponse;
import com.galteno.apicalls.responsemodels.ChatThreadsModel;
import com.galteno.apicalls.responsemodels.PreCreatedBlavtarResponse;
import com.galteno.apicalls.responsemodels.RecordSocialResponseModel;
import com.galteno.apicalls.responsemodels.ResponseBase;
import com.galteno.apicalls.responsemodels.ResponseBlabSounds;
import com.galteno.apicalls.responsemodels.ResponseBodyStyles;
import com.galteno.apicalls.responsemodels.ResponseCommentsList;
import com.galteno.apicalls.responsemodels.ResponseContactUsingGalteno;
import com.galteno.apicalls.responsemodels.ResponseCreateBroadcast;
import com.galteno.apicalls.responsemodels.ResponseFeedsList;
import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.apicalls.responsemodels.ResponseForgotPassword;
import com.galteno.apicalls.responsemodels.ResponseGetAllBlavatars;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatar;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.apicalls.responsemodels.ResponseGetNotifications;
import com.galteno.apicalls.responsemodels.ResponseGetOutfits;
import com.galteno.apicalls.responsemodels.ResponseLikers;
import com.galteno.apicalls.responsemodels.ResponseOfBroadcastFeedModel;
import com.galteno.apicalls.responsemodels.ResponseOfToggleLike;
import com.galteno.apicalls.responsemodels.ResponseOfUploadResponseModel;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.apicalls.responsemodels.ResponseReadNotification;
import com.galteno.apicalls.responsemodels.ResponseSaveUserProfile;
import com.galteno.apicalls.responsemodels.ResponseSearchBroadcasts;
import com.galteno.apicalls.responsemodels.ResponseSearchPeople;
import com.galteno.apicalls.responsemodels.ResponseSearchTags;
import com.galteno.apicalls.responsemodels.ResponseSendOTP;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseSyncContacts;
import com.galteno.apicalls.responsemodels.ResponseUpdatesBlabSounds;
import com.galteno.apicalls.responsemodels.ResponseUploadBlavatar;
import com.galteno.apicalls.responsemodels.ResponseUserInterests;
import com.galteno.apicalls.responsemodels.ResponseViewPost;
import com.galteno.apicalls.responsemodels.UploadChatResponseModel;
import com.galteno.apicalls.responsemodels.UserInterestsModel;
import com.galteno.model.AccessoriesPackages;
import com.galteno.model.accessories.GetAccessories;
import com.galteno.ui.chat.ChatConstants;
import com.galteno.ui.chat.ChatDetails;
import com.galteno.ui.feeds.feedslist.FeedFragment;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface BlabService {

    /**
     * Sends the credentials model as the JSON body; the result type is ResponseSignin, which
     * signup and signup2 also return, so callers can share one response handler across sign-in and
     * both signup stages.
     */
    @POST("Login/Login")
    Observable<ResponseSignin> signin(@Body RequestLoginModel requestLoginModel);

    @POST("Login/Signup")
    Observable<ResponseSignin> signup(@Body RequestSignupModel requestSignupModel);

    /**
     * Second signup stage with its own request model but the same ResponseSignin result as the
     * first stage.
     */
    @Headers("Content-Type: application/json")
    @POST("Login/Signup2")
    Observable<ResponseSignin> signup2(@Body RequestSignup2Model requestSignupModel);

    /**
     * The phone number travels as a URL query parameter, so this POST carries no body even though
     * it declares a JSON content type.
     */
    @Headers("Content-Type: application/json")
    @POST("Login/SendOTP")
    Observable<ResponseSendOTP> sendOTP(@Query("phoneNumber") String phoneNumber);

    /**
     * Each map key becomes a part name and each RequestBody that part's content, so the caller
     * decides which fields and files are sent; a ProgressRequestBody can be one of the values to
     * report upload progress.
     */
    @Multipart
    @POST("user/UploadBlavatar")
    Observable<ResponseUploadBlavatar> uploadBlabavatar(@PartMap HashMap<String, RequestBody> parts);

    /**
     * Uses the same part-map form and the same ResponseUploadBlavatar result as uploadBlabavatar;
     * only the server path differs.
     */
    @Multipart
    @POST("user/UploadSentiment")
    Observable<ResponseUploadBlavatar> uploadSentiment(@PartMap HashMap<String, RequestBody> parts);

    /**
     * Multipart like the other uploads, but the reply is only the generic ResponseSimpleModel.
     */
    @Multipart
    @POST("user/SaveUserProfilePic")
    Observable<ResponseSimpleModel> saveUserProfilePhoto(@PartMap HashMap<String, RequestBody> parts);

    @POST("user/SaveUserProfileData")
    Observable<ResponseSaveUserProfile> saveUserProfileData(@Body RequestSaveUserProfile requestSaveUserProfile);

    @POST("user/GetUserProfileData")
    Observable<ResponseProfileData> getProfileData(@Query("userId") String user_id);

    @Headers("Content-Type: application/json")
    @POST("user/GetBlavatar")
    Observable<ResponseGetBlavatar> getBlavatar();

    @Headers("Content-Type: application/json")
    @POST("user/GetAllBlavatars")
    Observable<ResponseGetAllBlavatars> getAllBlavatar();

    /**
     * The boolean is written into the query as true or false; the reply type matches
     * getBlavatarFromPreCreated, so both ways of changing the active blavatar can be handled
     * alike.
     */
    @Headers("Content-Type: application/json")
    @POST("user/SwitchBlavatar")
    Observable<BlavatarPreCreatedResponse> getSwitchBlavatar(@Query("switchToOwn") boolean switchToOwn);

    @Multipart
    @POST("Chat/UploadChatFile")
    Observable<UploadChatResponseModel> setChatAttachment(@PartMap HashMap<String, RequestBody> map);

    @Headers("Content-Type: application/json")
    @POST("Broadcast/RecordSocialShare")
    Observable<RecordSocialResponseModel> getRecordSocialShare(@Body SocialShareModel model);

    /**
     * Posts to Accessories/GetAccessories with no body and decodes the reply into GetAccessories.
     */
    @Headers("Content-Type: application/json")
    @POST("Accessories/GetAccessories")
    Observable<GetAccessories> getAccessories();

    /**
     * Hits the same endpoint as getAccessories but is typed as Object, so the converter produces
     * an untyped structure that the caller must inspect itself.
     */
    @Headers("Content-Type: application/json")
    @POST("Accessories/GetAccessories")
    Observable<Object> getStickers();

    @Headers("Content-Type: application/json")
    @POST("Blab/GetBlabSounds")
    Observable<ResponseBlabSounds> getBlabSounds();

    @Headers("Content-Type: application/json")
    @POST("Broadcast/ViewPost")
    Observable<ResponseViewPost> getBroadcastViewPost(@Query("postId") int postId);

    /**
     * The list is serialized as a JSON array body.
     */
    @Headers("Content-Type: application/json")
    @POST("user/saveuserinterests")
    Observable<ResponseSimpleModel> saveInterests(@Body List<UserInterestsModel> userInterestsModelList);

    @Headers("Content-Type: application/json")
    @POST("Accessories/GetOutfits")
    Observable<ResponseGetOutfits> getOutfits(@Body RequestOutFits outfits);

    @Headers("Content-Type: application/json")
    @POST("Accessories/GetBodyStyles")
    Observable<ResponseBodyStyles> getBodyStyles(@Body RequestBodyStyles bodyStyles);

    /**
     * Unlike outfits and body styles, which take request models, this takes gender as an int query
     * and reuses ResponseGetOutfits as its result type.
     */
    @Headers("Content-Type: application/json")
    @POST("Accessories/GetBodyColors")
    Observable<ResponseGetOutfits> getBodyColors(@Query("gender") int gender);

    @Headers("Content-Type: application/json")
    @POST("SyncContacts/GetGaltenoContacts")
    Observable<ResponseContactUsingGalteno> getContactUsingGalteno();

    @Headers("Content-Type: application/json")
    @POST("Notifications/GetNotifications")
    Observable<ResponseGetNotifications> getNotifications(@Body RequestNotifications requestNotifications);

    @Headers("Content-Type: application/json")
    @POST("Notifications/ReadNotification")
    Observable<ResponseReadNotification> readNotification(@Query("notificationId") int notificationId);

    /**
     * Combines a query id with a pagination body, so one call carries both the target broadcast
     * and the page being asked for.
     */
    @Headers("Content-Type: application/json")
    @POST("Broadcast/GetComments")
    Observable<ResponseCommentsList> getComments(@Query("broadcastId") String broadcastId, @Body RequestPaginationModel requestPaginationModel);

    @Headers("Content-Type: application/json")
    @POST("Login/ForgotPass")
    Observable<ResponseForgotPassword> getForgotPassword(@Query("userNameOrEmail") String userNameOrEmail);

    @Headers("Content-Type: application/json")
    @POST("Broadcast/ToggleLikePost")
    Observable<ResponseOfToggleLike> getToggleBroadcastLike(@Query("postId") int postId);

    @POST("user/GetUserInterests")
    Observable<ResponseUserInterests> userInterests();

    /**
     * RequestPaginationModel is the shared paging body for feeds, comments, my broadcasts, the
     * three searches, followers and following.
     */
    @Headers("Content-Type: application/json")
    @POST("Broadcast/GetFeeds")
    Observable<ResponseFeedsList> getFeedsList(@Body RequestPaginationModel requestPaginationModel);

    /**
     * Comments are posted as multipart part maps, not as JSON, so the caller assembles every field
     * as a RequestBody.
     */
    @Multipart
    @POST("Broadcast/PostComment")
    Observable<ResponseCommentFeed> postCommentFeeds(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("Broadcast/PostFeed")
    Observable<ResponseCreateBroadcast> postExistingFeeds(@PartMap HashMap<String, RequestBody> map);

    @Headers("Content-Type: application/json")
    @POST("Accessories/GetPackages")
    Observable<AccessoriesPackages> getStickerPackages();

    @Headers("Content-Type: application/json")
    @POST("Broadcast/GetMyBroadcasts")
    Observable<ResponseGetBroadcasts> getMyBroadcastsList(@Body RequestPaginationModel requestPaginationModel);

    @Headers("Content-Type: application/json")
    @POST("Broadcast/DeletePost")
    Observable<ResponseSimpleModel> deleteBroadcast(@Query("postId") int postId);

    @Headers("Content-Type: application/json")
    @POST("Broadcast/GetPostDetails")
    Observable<ResponseOfBroadcastFeedModel> getBroadcastDetail(@Query("postId") int postId);

    @Headers("Content-Type: application/json")
    @POST("Broadcast/LikersList")
    Observable<ResponseLikers> getLikersList(@Body RequestLikersModel requestLikersModel);

    /**
     * The three search calls take the same pagination body and differ only in path and result
     * type.
     */
    @POST("Broadcast/SearchBroadcasts")
    Observable<ResponseSearchBroadcasts> searchBroadasts(@Body RequestPaginationModel requestPaginationModel);

    @POST("Broadcast/SearchHashTags")
    Observable<ResponseSearchTags> searchTags(@Body RequestPaginationModel requestPaginationModel);

    @POST("user/SearchUsers")
    Observable<ResponseSearchPeople> searchUsers(@Body RequestPaginationModel requestPaginationModel);

    /**
     * Lists pre-created faces for a gender; the id of a chosen face is what
     * getBlavatarFromPreCreated takes as its preCreatedId.
     */
    @Headers("Content-Type: application/json")
    @POST("Accessories/GetPreCreatedFaces")
    Observable<PreCreatedBlavtarResponse> getPreCreatedFace(@Query("gender") int gender);

    /**
     * This and getBlavatarRecording post part maps to different controllers (Broadcast and Chat)
     * but decode into the same ResponseGetBlavatarPreview.
     */
    @Multipart
    @POST("Broadcast/GetBlavatarPreview")
    Observable<ResponseGetBlavatarPreview> getBlavatarPreview(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("Chat/GetBlavatarVideoForRecording")
    Observable<ResponseGetBlavatarPreview> getBlavatarRecording(@PartMap HashMap<String, RequestBody> map);

    @Headers("Content-Type: application/json")
    @POST("user/SetBlavatarFromPreCreated")
    Observable<BlavatarPreCreatedResponse> getBlavatarFromPreCreated(@Query("preCreatedId") int preCreatedId);

    @POST("user/Logout")
    Observable<ResponseSimpleModel> logout();

    /**
     * The relation enum is turned into query text by Retrofit's default conversion, which uses its
     * toString value.
     */
    @POST("user/FollowUser")
    Observable<ResponseSimpleModel> followUser(@Query("userId") String userId, @Query("relation") FeedFragment.Relation relation);

    @POST("user/UnFollowUser")
    Observable<ResponseSimpleModel> unfollowUser(@Query("userId") String userId);

    /**
     * Followers and following share ResponseFollowers and the pagination body, so the same list
     * handling serves both.
     */
    @POST("user/GetFollowers")
    Observable<ResponseFollowers> getFollowers(@Body RequestPaginationModel requestPaginationModel);

    @POST("user/GetFollowing")
    Observable<ResponseFollowers> getFollowing(@Body RequestPaginationModel requestPaginationModel);

    /**
     * Shares the Chat/GetBlavatarVideo path with getBlabVideo; this variant sends
     * RequestCreateBlavatarVideoModel and decodes into ResponseOfUploadResponseModel.
     */
    @Headers("Content-Type: application/json")
    @POST("Chat/GetBlavatarVideo")
    Observable<ResponseOfUploadResponseModel> getBlavatarVideo(@Body RequestCreateBlavatarVideoModel videoModel);

    /**
     * Same path as getBlavatarVideo, but it sends BlabVideoRequestModel, has no explicit JSON
     * header and decodes into ResponseGetBlavatarPreview.
     */
    @POST("Chat/GetBlavatarVideo")
    Observable<ResponseGetBlavatarPreview> getBlabVideo(@Body BlabVideoRequestModel videoModel);

    @POST("Chat/GetChatThreads")
    Observable<ChatThreadsModel> getChatThreads();

    @POST("Chat/GetChatHistory")
    Observable<ChatHistoryResponse> getChatHistory(@Body ChatHistoryRequestModel chatHistoryRequestModel);

    /**
     * The contact list is sent as a JSON array body in a single request.
     */
    @Headers("Content-Type: application/json")
    @POST("SyncContacts/Sync")
    Observable<ResponseSyncContacts> syncUserContacts(@Body List<ContactToSyncRequestModel> contacts);

    /**
     * The reply is decoded into ChatConstants from the chat UI package.
     */
    @Headers("Content-Type: application/json")
    @POST("Chat/SendNotification")
    Observable<ChatConstants> sendChatNotification(@Body ChatDetails chatDetails);

    /**
     * A third method on Accessories/GetAccessories, this one with an AccessoriesRequestModel body,
     * and it declares no explicit JSON header, unlike the two no-argument variants.
     */
    @POST("Accessories/GetAccessories")
    Observable<GetAccessories> getUpdatedAccessories(@Body AccessoriesRequestModel accessoriesRequestModel);

    /**
     * The dateTime string is sent verbatim as a query value, so the caller controls its format.
     */
    @Headers("Content-Type: application/json")
    @POST("Blab/GetUpdatesForBlabSounds")
    Observable<ResponseUpdatesBlabSounds> getUpdatesForBlabSounds(@Query("dateTime") String dateTime);

    /**
     * The reply is decoded only as the base ResponseBase type.
     */
    @Headers("Content-Type: application/json")
    @POST("Notifications/SharePost")
    Observable<ResponseBase> sharePost(@Body RequestSharePostModel requestSharePostModel);
}
