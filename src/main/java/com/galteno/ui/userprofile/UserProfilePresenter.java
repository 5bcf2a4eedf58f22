/*
 * Drives the profile screen. Most actions first check connectivity and an attached view, then call
 * one BlabService endpoint, subscribing on subscribeScheduler and delivering callbacks on
 * observeScheduler. The callbacks route results to the ProfileView only while a view is still
 * attached. The userId field chooses whose profile and broadcasts are requested: with 0, the copy
 * kept in AppPreferences is shown first and then overwritten by loadProfile. Uploads build
 * multipart maps of file and text parts, and profile changes are also posted on the Otto bus,
 * which the presenter joins in setView and leaves in clearView. validateProfile and getAge check
 * form input locally, with no network call.
 */
package com.galteno.ui.userprofile;

import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.blab.galteno.R;
import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.ProgressRequestBody;
import com.galteno.apicalls.eventmodels.EventProfileData;
import com.galteno.apicalls.eventmodels.EventProgressDialogVisibility;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.requestmodels.RequestSaveUserProfile;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.apicalls.responsemodels.ResponseSaveUserProfile;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseUploadBlavatar;
import com.galteno.core.AppPreferences;
import com.galteno.core.BlabApplication;
import com.galteno.mvp.ViewHolder;
import com.galteno.services.BlabUploadService;
import com.galteno.ui.bodystyle.BodyStyleItem;
import com.galteno.ui.feeds.feedslist.FeedFragment;
import com.galteno.utils.NetworkUtils;
import com.galteno.utils.RxUtils;
import com.squareup.otto.Bus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import rx.Scheduler;

public class UserProfilePresenter extends ViewHolder<ProfileView>
		implements ProgressRequestBody.UploadCallbacks {
	/**
	 * Local profile store: loadProfile reads it and writes to it, and uploadProfilePhoto passes
	 * the returned picture to saveProfilePicture.
	 */
	AppPreferences profileStore;
	/**
	 * observeOn uses this scheduler, so every subscriber callback below, and every view call made
	 * from one, runs on it.
	 */
	public Scheduler observeScheduler;
	/**
	 * The scheduler on which each network request is subscribed and performed.
	 */
	public Scheduler subscribeScheduler;
	BlabService apiService;
	/**
	 * Otto bus: registered in setView, unregistered in clearView, and used to post
	 * EventProfileData and EventProgressDialogVisibility.
	 */
	Bus eventBus;

	/**
	 * Whose data is requested. 0, the default, sends an empty user id and lets loadProfile use and
	 * refresh the stored profile. Any other value is sent as decimal text, so 42 becomes "42".
	 */
	private int userId = 0;

	/**
	 * Detaches the view, then leaves the bus. Otto's unregister throws if this presenter was never
	 * registered, so each clearView needs an earlier setView.
	 */
	@Override
	public void clearView() {
		super.clearView();
		eventBus.unregister(this);
	}

	/**
	 * Read by loadProfile and getMyBroadcasts, so set it before calling them; the value stays in
	 * effect until it is set again.
	 */
	public void setUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * The userId parameter, not the field, picks who is followed; the relation is passed through
	 * unchanged.
	 */
	public void followUser(int userId, FeedFragment.Relation relation){
		if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
			getView().showLoading();
			// Concatenating with "" turns the id into its decimal text, so 7 becomes "7".
			apiService.followUser(userId + "", relation)
					.observeOn(observeScheduler)
					.subscribeOn(subscribeScheduler)
					.subscribe(new rx.Subscriber<ResponseSimpleModel>() {
						@Override
						public void onCompleted() {
							if (hasView()) getView().hideLoading();
						}

						@Override
						public void onNext(ResponseSimpleModel followUserResponse) {
							// followUser and unfollowUser both report through onSimpleResponse, so
							// the view gets the same call for either action.
							if (hasView()) getView().onSimpleResponse(followUserResponse);
						}

						@Override
						public void onError(Throwable e) {
							if (hasView()) getView().showError(e);
						}
					});
		}
	}

	/**
	 * Same flow as followUser but with no relation; here too the parameter shadows the userId
	 * field.
	 */
	public void unfollowUser(int userId){
		if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
			getView().showLoading();
			apiService.unfollowUser(userId + "")
					.observeOn(observeScheduler)
					.subscribeOn(subscribeScheduler)
					.subscribe(new rx.Subscriber<ResponseSimpleModel>() {
						@Override
						public void onCompleted() {
							if (hasView()) getView().hideLoading();
						}

						@Override
						public void onNext(ResponseSimpleModel unfollowResponse) {
							if (hasView()) getView().onSimpleResponse(unfollowResponse);
						}

						@Override
						public void onError(Throwable e) {
							if (hasView()) getView().showError(e);
						}
					});
		}
	}

	@Override
	public boolean hasView() {
		return super.hasView();
	}

	/**
	 * Overwrites the user id on the given pagination request before sending it, so any id already
	 * set there is replaced. This method shows no loading state itself, but its onCompleted calls
	 * hideLoading.
	 */
	public void getMyBroadcasts(RequestPaginationModel requestPaginationModel){
		if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
			requestPaginationModel.setUserId(userId != 0 ? userId + "" : "");
			apiService.getMyBroadcastsList(requestPaginationModel)
					.observeOn(observeScheduler)
					.subscribeOn(subscribeScheduler)
					.subscribe(new rx.Subscriber<ResponseGetBroadcasts>() {
						@Override
						public void onCompleted() {
							if (hasView()) getView().hideLoading();
						}

						@Override
						public void onNext(ResponseGetBroadcasts response) {
							if (hasView()) getView().showBroadcasts(response);
						}

						@Override
						public void onError(Throwable e) {
							if (hasView()) getView().showError(e);
						}
					});
		}
	}

	/**
	 * Sends the broadcast id as given and passes the reply to showUpdateResult.
	 */
	public void deleteBroadcast(int id){
		if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
			getView().showLoading();
			apiService.deleteBroadcast(id)
					.observeOn(observeScheduler)
					.subscribeOn(subscribeScheduler)
					.subscribe(new rx.Subscriber<ResponseSimpleModel>() {
						@Override
						public void onCompleted() {
							if (hasView()) getView().hideLoading();
						}

						@Override
						public void onNext(ResponseSimpleModel updateBroadcastResponse) {
							if (hasView()) getView().showUpdateResult(updateBroadcastResponse);
						}

						@Override
						public void onError(Throwable e) {
							if (hasView()) getView().showError(e);
						}
					});
		}
	}

	/**
	 * Shows data in two stages: first the stored copy, then whatever the network returns. For a
	 * userId other than 0 the stored copy is skipped and loading is shown instead, so the stored
	 * profile is never displayed in place of another user's.
	 */
	public void loadProfile() {

		/**
		 * Load the user profile info from memory
		 */
		if (profileStore.getProfileData() != null) {
			// The outer branch already required stored data, and userId now decides between
			// showing it and showing loading.
			if (hasView()) {
				if (userId == 0) {
					getView().showProfile(profileStore.getProfileData());
				} else {
					if (hasView()) getView().showLoading();
				}
			}
		} else {
			// With nothing stored, loading is shown for any userId, and the network call's
			// onCompleted hides it.
			if (hasView()) getView().showLoading();
		}

		/**
		 * Load the user profile info from network
		 */
		if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
			// Same id rule as getMyBroadcasts: userId 0 sends "", and userId 15 sends "15".
			String nUserId = "";
			if (userId != 0) nUserId = userId + "";
			// subscribeOn applies to the whole chain wherever it sits, so its order relative to
			// observeOn does not matter here; observeOn alone sets the callback thread.
			apiService.getProfileData(nUserId)
					.subscribeOn(subscribeScheduler)
					.observeOn(observeScheduler)
					.subscribe(new rx.Subscriber<ResponseProfileData>() {
						@Override
						public void onCompleted() {
							if (hasView()) getView().hideLoading();
							RxUtils.unsubscribe(this);
						}

						@Override
						public void onNext(ResponseProfileData profileData) {
							if (hasView()) {
								// The stored copy is written only for userId 0, replacing any
								// profile stored before.
								if (userId == 0) {
									profileStore.saveProfileData(profileData);
								}

								// The view is updated whether or not the copy was stored, and the
								// same profile is then posted on the bus for other subscribers.
								getView().showProfile(profileData);
								// A failure while posting, including one raised by a bus
								// subscriber, is printed and dropped, so it does not reach onError
								// after the profile is already on screen.
								try {
									eventBus.post(new EventProfileData(profileData));
								}catch (Exception e){
									e.printStackTrace();
								}
							}
						}

						@Override
						public void onError(Throwable e) {
							if (hasView()) getView().showError(e);
						}
					});
		}
	}

	/**
	 * Attaches the view first, then registers on the bus; clearView undoes these steps in reverse
	 * order.
	 */
	@Override
	public void setView(ProfileView view) {
		super.setView(view);
		eventBus.register(this);
	}

	/**
	 * Uploads one image file as the PhotoFile part, with progress callbacks that do nothing. On
	 * success the returned picture is stored, the stored profile is posted on the bus, and the
	 * reply goes to showSimpleResult.
	 */
	public void uploadProfilePhoto(String path) {
		if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
			File originalFile = new File(path);
			ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, new ProgressRequestBody.UploadCallbacks() {
				@Override
				public void onProgressUpdate(int percentage) {
				}

				@Override
				public void onError() {
				}

				@Override
				public void onFinish() {
				}
			});
			fileBody.setContentType(BlabUploadService.imageType);

			originalFile.getName();

			// Maps multipart part names to their bodies; this upload holds a single entry.
			HashMap<String, RequestBody> params = new HashMap<>();

			// If the key is placed inside quotes as the part name, the embedded quote ends that
			// name and appends a filename attribute. For a file a.jpg the header then reads
			// name="PhotoFile"; filename="a.jpg".
			params.put("PhotoFile\"; filename=\"" + originalFile.getName(), fileBody);

			apiService.saveUserProfilePhoto(params)
					.subscribeOn(subscribeScheduler)
					.observeOn(observeScheduler)
					.subscribe(new rx.Subscriber<ResponseSimpleModel>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onNext(ResponseSimpleModel profileUploadResponse) {
							if (hasView()){
								// The picture is saved before the profile is read back, so the
								// EventProfileData posted next is built after the save.
								profileStore.saveProfilePicture(profileUploadResponse.getResult());
								eventBus.post(new EventProfileData(profileStore.getProfileData()));
								getView().showSimpleResult(profileUploadResponse);
							}
						}

						@Override
						public void onError(Throwable e) {
							if (hasView()) getView().showError(e);
						}
					});
		}
	}

	/**
	 * Sends the edited profile. Unlike loadProfile, the reply only goes to showSaveResult; nothing
	 * is written to profileStore or posted on the bus.
	 */
	public void saveUserProfile(RequestSaveUserProfile requestSaveUserProfile){
		if (NetworkUtils.isNetworkAvailable(BlabApplication.getInstance()) && hasView()) {
			getView().showLoading();
			apiService.saveUserProfileData(requestSaveUserProfile)
					.subscribeOn(subscribeScheduler)
					.observeOn(observeScheduler)
					.subscribe(new rx.Subscriber<ResponseSaveUserProfile>() {
						@Override
						public void onCompleted() {
							if (hasView()) getView().hideLoading();
						}

						@Override
						public void onNext(ResponseSaveUserProfile saveUserProfile) {
							if (hasView()) getView().showSaveResult(saveUserProfile);
						}

						@Override
						public void onError(Throwable e) {
							if (hasView()) getView().showError(e);
						}
					});
		}
	}

	/**
	 * Builds one multipart request from up to eight image paths plus an optional Sentiment text
	 * part. Indexes 0 to 7 map to parts A_Image to H_Image, and any further paths are skipped. It
	 * checks neither the network nor the view before calling uploadSentiment; the view is checked
	 * only inside the callbacks.
	 */
	public void uploadImagesWithSentiment(ArrayList<String> imagePaths, String sentiments) {
		HashMap<String, RequestBody> params = new HashMap<>();
		for (int i = 0; i < imagePaths.size(); i++) {

			if (i == 0) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					// Logs the size in megabytes. The integer division drops the remainder below
					// one kilobyte first, so 3,670,500 bytes gives 3584 and then 3.5.
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}

				// This presenter is the progress listener for each image body, and its callbacks
				// ignore every report.
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				// Uses the same part-name form as uploadProfilePhoto, with the letter taken from
				// the path's position in imagePaths.
				params.put("A_Image\"; filename=\"" + originalFile.getName(), fileBody);
			} else if (i == 1) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				params.put("B_Image\"; filename=\"" + originalFile.getName(), fileBody);
			}else if (i == 2) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				params.put("C_Image\"; filename=\"" + originalFile.getName(), fileBody);
			}else if (i == 3) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				params.put("D_Image\"; filename=\"" + originalFile.getName(), fileBody);
			}else if (i == 4) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				params.put("E_Image\"; filename=\"" + originalFile.getName(), fileBody);
			}else if (i == 5) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				params.put("F_Image\"; filename=\"" + originalFile.getName(), fileBody);
			}else if (i == 6) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				params.put("G_Image\"; filename=\"" + originalFile.getName(), fileBody);
			}else if (i == 7) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				params.put("H_Image\"; filename=\"" + originalFile.getName(), fileBody);
			}
		}

		// Sentiment is sent only when it is non-null; an empty string still produces an empty
		// part.
		if(sentiments != null) {
			params.put("Sentiment", RequestBody.create(BlabUploadService.textType, sentiments));
		}

		apiService.uploadSentiment(params)
				.subscribeOn(subscribeScheduler)
				.observeOn(observeScheduler)
				.subscribe(new rx.Subscriber<ResponseUploadBlavatar>() {
					@Override
					public void onCompleted() {
						if (hasView()) getView().hideLoading();
					}

					@Override
					public void onNext(ResponseUploadBlavatar blavatarResponse) {
						// Each reply is passed to the view's showBlavatarUploadError method, and
						// onCompleted then hides loading.
						if (hasView()) getView().showBlavatarUploadError(blavatarResponse);
					}

					@Override
					public void onError(Throwable e) {
						if (hasView()) {

							getView().showError(e);

						}
					}
				});
	}

	/**
	 * Handles images like uploadImagesWithSentiment, plus a ninth slot: index 8 is sent as
	 * BodyImage, and paths after it are skipped. It then adds the outfit name, the body style
	 * name, three colours, optional hand items and the edit flag as text parts. Finally it calls
	 * uploadBlabavatar without checking the network or the view first.
	 */
	public void uploadBlabavatar(ArrayList<String> imagePaths, String name, BodyStyleItem bodyItem, String rItem, String lItem,
		String tColor, String bColor, String sColor, boolean isEdit) {
		HashMap<String, RequestBody> params = new HashMap<>();
		for (int i = 0; i < imagePaths.size(); i++) {

			if (i == 0) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}


				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				params.put("A_Image\"; filename=\"" + originalFile.getName(), fileBody);
			} else if (i == 1) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				params.put("B_Image\"; filename=\"" + originalFile.getName(), fileBody);
			}else if (i == 2) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				params.put("C_Image\"; filename=\"" + originalFile.getName(), fileBody);
			}else if (i == 3) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				params.put("D_Image\"; filename=\"" + originalFile.getName(), fileBody);
			}else if (i == 4) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				params.put("E_Image\"; filename=\"" + originalFile.getName(), fileBody);
			}else if (i == 5) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				params.put("F_Image\"; filename=\"" + originalFile.getName(), fileBody);
			}else if (i == 6) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				params.put("G_Image\"; filename=\"" + originalFile.getName(), fileBody);
			}else if (i == 7) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				} else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				params.put("H_Image\"; filename=\"" + originalFile.getName(), fileBody);
			}else if (i == 8) {
				String path = imagePaths.get(i);
				File originalFile;
				if (path.startsWith("file")) {
					String[] filePath = path.split("file://");
					String fileone = filePath[1];
					originalFile = new File(fileone);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}  else {
					originalFile = new File(path);
					timber.log.Timber.i("FileSize" + (originalFile.length() / 1024) / (double) 1024);
				}
				ProgressRequestBody fileBody = new ProgressRequestBody(originalFile, this);
				fileBody.setContentType(BlabUploadService.imageType);
				// Only the ninth path becomes BodyImage, so a list of eight or fewer paths sends
				// no body image.
				params.put("BodyImage\"; filename=\"" + originalFile.getName(), fileBody);
			}
		}

		params.put("OutFitName", RequestBody.create(BlabUploadService.textType, name));

		// bodyItem must be non-null, because its getName is called here.
		params.put("BodyStyle", RequestBody.create(BlabUploadService.textType, bodyItem.getName()));

		// Null colours become empty strings, so topColor, bottomColor and shoesColor are always
		// sent and the Log.d calls below always receive a non-null message.
		if(tColor == null){
			tColor = "";
		}
		params.put("topColor", RequestBody.create(BlabUploadService.textType, tColor));


		if(bColor == null){
			bColor = "";
		}
		params.put("bottomColor", RequestBody.create(BlabUploadService.textType, bColor));

		if(sColor == null){
			sColor = "";
		}
		params.put("shoesColor", RequestBody.create(BlabUploadService.textType, sColor));

		// Unlike the colours, the hand items are left out entirely when they are null.
		if(rItem != null) {
			params.put("RightHandItem", RequestBody.create(BlabUploadService.textType, rItem));
		}

		if(lItem != null) {
			params.put("LeftHandItem", RequestBody.create(BlabUploadService.textType, lItem));
		}

		// The flag is sent as the text "true" or "false".
		params.put("IsEdit", RequestBody.create(BlabUploadService.textType, String.valueOf(isEdit)));

		Log.d("TopColor", tColor);
		Log.d("bottomColor", bColor);
		Log.d("shoesColor", sColor);

		apiService.uploadBlabavatar(params)
				.subscribeOn(subscribeScheduler)
				.observeOn(observeScheduler)
				.subscribe(new rx.Subscriber<ResponseUploadBlavatar>() {
					@Override
					public void onCompleted() {
						// The dialog-hide event is posted from onCompleted, which RxJava does not
						// call after onError, so it goes out only when the stream completes.
						eventBus.post(new EventProgressDialogVisibility(false));
					}

					@Override
					public void onNext(ResponseUploadBlavatar blavatarResponse) {

						if (hasView()) getView().showBlavatarUploaded(blavatarResponse);
					}

					@Override
					public void onError(Throwable e) {
						if (hasView()) {

							getView().showError(e);

						}
					}
				});
	}

	/**
	 * Required by ProgressRequestBody.UploadCallbacks, since this presenter is the listener for
	 * the multi-image uploads; progress, error and finish reports are all ignored.
	 */
	@Override
	public void onProgressUpdate(int percentage) {

	}

	@Override
	public void onError() {

	}

	@Override
	public void onFinish() {
	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure, showing that failure's
	 * message in the activity's snackbar and returning false. The order is: email present and
	 * matching the email pattern; name present; phone present and matching the phone pattern;
	 * gender 1 or 2; date of birth present, free of D, M and Y, parsed as day/month/year, and
	 * giving an age of at least 10. It returns true only when every check passes.
	 */
	public boolean validateProfile(String nickName, String email, String name, String bio, String dob, String mobileNumber, int gender, NewProfileActivity context) {
		boolean isValid = false;
		if (TextUtils.isEmpty(email)) {
			context.showSnackbar(context.getResources().getString(R.string.string_enter_email));
		} else if (!TextUtils.isEmpty(email) && !isValidEmail(email)) {
			context.showSnackbar(context.getResources().getString(R.string.string_enter_valid_email));
		} else if (TextUtils.isEmpty(name)) {
			context.showSnackbar(context.getResources().getString(R.string.string_enter_name));
		} else if (TextUtils.isEmpty(mobileNumber)) {
			context.showSnackbar(context.getResources().getString(R.string.string_please_enter_phone_number));
		} else if (!TextUtils.isEmpty(mobileNumber) && !isValidPhone(mobileNumber)) {
			context.showSnackbar(context.getResources().getString(R.string.string_enter_valid_phone_number));
		} else if (gender < 1 || gender > 2){
			context.showSnackbar(context.getResources().getString(R.string.string_enter_gender));
		} else if (TextUtils.isEmpty(dob)) {
			context.showSnackbar(context.getResources().getString(R.string.string_please_enter_dob));
		} else if (hasInvalidDobLetters(dob)){
			context.showSnackbar(context.getResources().getString(R.string.string_invalid_dob));
		} else {

			if (!TextUtils.isEmpty(dob)) {

				// "15/08/2010" gives day 15, month 8, year 2010. A missing or non-numeric part
				// shows the invalid-date message.
				String[] split = dob.split("/");
				int year;
				int month;
				int day;
				try {
					year = Integer.parseInt(split[2]);
					month = Integer.parseInt(split[1]);
					day = Integer.parseInt(split[0]);
				} catch (ArrayIndexOutOfBoundsException | NumberFormatException e){
					e.printStackTrace();
					context.showSnackbar(context.getResources().getString(R.string.string_invalid_dob));
					return isValid;
				}


				// getAge counts whole years, so an age of 9 is rejected below and an age of 10
				// passes.
				int age = getAge(year, month, day);

				if (age < 10){
					context.showSnackbar(context.getResources().getString(R.string.string_minimum_age));
					return isValid;
				}

			}

			// Reached only when every check above has passed and the age is at least 10.
			isValid = true;
		}
		return isValid;
	}

	/**
	 * A null email gives false before the pattern runs; the caller has already rejected empty
	 * input.
	 */
	private boolean isValidEmail(CharSequence email) {
		if (email == null) return false;
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/**
	 * method is used for checking valid mobile number
	 *
	 * @param phone
	 * @return boolean true for valid false for invalid
	 */
	private boolean isValidPhone(String phone) {
		// matches() requires the whole string to fit Patterns.PHONE, so a valid number followed by
		// extra text fails.
		return Patterns.PHONE.matcher(phone).matches();
	}

	/**
	 * Case-sensitive: "DD/MM/2010" is rejected here, while "dd/mm/yyyy" passes this check and then
	 * fails when it is parsed as numbers.
	 */
	private boolean hasInvalidDobLetters(String dob) {
		return dob.contains("D") || dob.contains("M") || dob.contains("Y");
	}

	/**
	 * Counts completed years: the year difference, minus one if this year's birthday has not yet
	 * arrived. For a birthday on month 8, day 15, the result on month 8, day 14 is currentYear -
	 * birthYear - 1, and on day 15 it is currentYear - birthYear. A future birth year gives a
	 * negative age, which validateProfile rejects as under 10.
	 */
	public int getAge(int birthYear, int birthMonth, int birthDay) {
		Calendar today = Calendar.getInstance();

		int currentYear = today.get(Calendar.YEAR);
		//Add 1 since the first month has index 0.
		int currentMonth = today.get(Calendar.MONTH) + 1;
		int currentDay = today.get(Calendar.DAY_OF_MONTH);

		int age = currentYear - birthYear;

		// Months are compared first, and days only when the months are equal; a later month, or a
		// later day in the same month, means the birthday is still ahead.
		if (birthMonth > currentMonth) {
			--age;
		} else if (birthMonth == currentMonth) {
			if (birthDay > currentDay) {
				--age;
			}
		}
		return age;
	}
}
