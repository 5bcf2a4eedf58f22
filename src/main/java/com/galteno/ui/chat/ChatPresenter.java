/*
 * Presenter for a chat screen that turns view requests into network calls, local Realm reads and
 * writes, and XMPP sends, and reports results back through ChatView. Network work uses rx
 * observables subscribed on ioScheduler and observed on mainScheduler, and every subscriber
 * callback that touches the view first checks hasView, so results that arrive after the view
 * detaches are dropped. Voice notes take a longer path: convertToMp3AndSend encodes WAV to MP3 on
 * a background task, then adds a duration part and an audio part to one multipart map and posts it
 * for a preview. Services, schedulers, FFmpeg and preferences are injected after construction, so
 * the network methods need injection to have run first.
 */
package com.galteno.ui.chat;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.ProgressRequestBody;
import com.galteno.apicalls.requestmodels.BlabVideoRequestModel;
import com.galteno.apicalls.responsemodels.ChatHistoryResponse;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.apicalls.responsemodels.UploadChatResponseModel;
import com.galteno.chat.toast.ToastDialog;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.chat.realmdb.models.SingleChatHistory;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.files.FileUtils;
import com.galteno.mvp.ViewHolder;
import com.galteno.services.BlabUploadService;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.MediaFiles;
import com.galteno.utils.ChatHelper;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.logging.Logger;

import okhttp3.RequestBody;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jxmpp.jid.Jid;

import rx.Scheduler;

public class ChatPresenter extends ViewHolder<ChatView> implements ProgressRequestBody.UploadCallbacks {

    /**
     * Used for the preview and notification requests; mediaService comes from its own provider and
     * serves video lookup and attachment uploads, so the two may be different instances.
     */
    public BlabService blabService;
    /**
     * Network calls subscribe on ioScheduler and deliver on mainScheduler, which is what lets
     * subscriber callbacks touch the view directly.
     */
    public Scheduler mainScheduler;
    public Scheduler ioScheduler;
    /**
     * Optional profile source: sendChatMessage takes the sender name and picture from it only when
     * it and its profile data are non-null.
     */
    com.galteno.core.AppPreferences userSession;
    /**
     * Native FFmpeg wrapper whose binary loadFfmpegBinary loads and reports on.
     */
    com.github.hiteshsondhi88.libffmpeg.FFmpeg ffmpeg;
    public BlabService mediaService;
    /**
     * The four runtime permissions that requestPermissions checks and asks for as one group.
     */
    String cameraPermission = Manifest.permission.CAMERA;
    String readStoragePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
    String writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    String recordAudioPermission = Manifest.permission.RECORD_AUDIO;
    /**
     * Holds the subscriber from the latest createBlavatarObserver call; each preview request
     * replaces it.
     */
    private rx.Subscriber<ResponseGetBlavatarPreview> blavatarSubscriber;
    private int mediaType = 1;
    /**
     * Menu visibility state for toggleCircularReveal; it starts true, so the first toggle reveals
     * the menu.
     */
    private boolean hidden = true;
    private List<ChatHistoryResponse.ResultBean.ListBean> chatItems = new ArrayList<>();

    /**
     * Package-private; ChatPresenterFactory calls it and then injects the fields, which stay null
     * until then.
     */
    ChatPresenter() {

    }


    /**
     * Shows loading first; the subscriber from createBlavatarObserver hides it on an item, on
     * completion or on error.
     */
    private void sendBlavatarPreview(HashMap<String, RequestBody> params) {
        getView().showLoading();
        blabService.getBlavatarPreview(params).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(createBlavatarObserver());
    }

    /**
     * Adds the encoded MP3 to the multipart map as a progress-reporting part.
     */
    private void addAudioFile(HashMap<String, RequestBody> params, File mp3File) {
        /**
         * Making MultiPart Form realted data to upload
         */
        Logger.debug("FileSize" + mp3File.length() / 1024 / 1024.0);

        // Passing this routes progress, error and finish events to the UploadCallbacks methods
        // below.
        ProgressRequestBody requestBody = new ProgressRequestBody(mp3File, this);

        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(com.galteno.utils.FileUtils.getFileExtension(mp3File.getAbsolutePath()));
        Log.e("MimeType", mimeType);
        String type = "";
        okhttp3.MediaType mediaTypeConverted = okhttp3.MediaType.parse(type);
        requestBody.setContentType(mediaTypeConverted);
        // The map key carries the file name after the field name, so a multipart header that wraps
        // the key in name="..." reads name="AudioFile"; filename="clip.mp3" for a file named
        // clip.mp3.
        params.put("AudioFile" + "\"; filename=\"" + mp3File.getName(), requestBody);
    }


    /**
     * Returns true below API 23, where permissions are granted at install, or when context or
     * permissions is null; otherwise it returns false at the first permission not granted.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (android.support.v4.app.ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same part building as addAudioFile, but the file is whatever FileUtils.getLastFilePath
     * returns rather than a parameter, and the part is named DurationFile.
     */
    private void addDurationFile(HashMap<String, RequestBody> params) {
        String filePath = FileUtils.getLastFilePath();
        File file = new File(filePath);
        /**
         * Making MultiPart Form realted data to upload
         */
        Logger.debug("FileSize" + file.length() / 1024 / 1024.0);

        ProgressRequestBody requestBody = new ProgressRequestBody(file, this);

        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(com.galteno.utils.FileUtils.getFileExtension(file.getAbsolutePath()));
        Log.e("MimeType", mimeType);
        String type = "";
        okhttp3.MediaType mediaTypeConverted = okhttp3.MediaType.parse(type);
        requestBody.setContentType(mediaTypeConverted);
        params.put("DurationFile" + "\"; filename=\"" + file.getName(), requestBody);
    }

    /**
     * Progress callbacks from the ProgressRequestBody parts; progress, error and finish are all
     * ignored here, so the view learns of the outcome only through the request's subscriber.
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
     * Each call makes a new subscriber and stores it in blavatarSubscriber. Every callback hides
     * loading, so the indicator goes away however the request ends; only onNext shows the preview
     * and only onError shows the error.
     */
    private rx.Subscriber<ResponseGetBlavatarPreview> createBlavatarObserver() {
        blavatarSubscriber = new rx.Subscriber<ResponseGetBlavatarPreview>() {
            @Override
            public void onCompleted() {
                if (hasView()) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onNext(ResponseGetBlavatarPreview responseGetBlavatarPreview) {
                if (hasView()) {
                    getView().hideLoading();
                    getView().showBlavatarPreview(responseGetBlavatarPreview);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hasView()) {
                    getView().hideLoading();
                    getView().showError(e);
                }
            }
        };
        return blavatarSubscriber;
    }

    /**
     * Looks up a video by blab id and asks the view to play its file path.
     */
    void loadBlabVideo(int blabId) {
        BlabVideoRequestModel requestModel = new BlabVideoRequestModel(blabId, true);
        // An active activity only has its input cleared and gets no loading indicator; otherwise
        // loading is shown here and hidden in onNext or onError.
        if (getView().isActivityActive()) {
            getView().clearInput();
        } else {
            getView().showLoading();
        }
        mediaService.getBlabVideo(requestModel).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(new rx.Subscriber<ResponseGetBlavatarPreview>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ResponseGetBlavatarPreview singleBlabResponseModel) {
                if (hasView()) {
                    getView().hideLoading();
                    // Only response code 200 plays the video; any other code, e.g. 404, shows the
                    // server's message instead.
                    if (singleBlabResponseModel.getResponseCode() == 200) {
                        getView().playVideo(singleBlabResponseModel.getResult().getVideoFilePath());
                    } else {
                        getView().hideLoading();
                        getView().showError(singleBlabResponseModel.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hasView()) {
                    getView().hideLoading();
                    getView().showError(e);
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.M)
    void requestPermissions(int requestCode, Context context) {
        // When all four are held, or below API 23 where hasPermissions returns true,
        // onPermissionsGranted runs at once; otherwise the system dialog opens and the answer
        // arrives in the activity's permission result callback with requestCode.
        String permissions[] = {cameraPermission, readStoragePermission, writeStoragePermission, recordAudioPermission};

        if (!hasPermissions(context, permissions)) {
            // Requires context to be an Activity on this path; any other Context throws
            // ClassCastException.
            Activity activity = (Activity) context;
            android.support.v4.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            /**
             * Device already has all required permissions.
             */
            getView().onPermissionsGranted();
        }
    }

    /**
     * Opens the system details screen for this app's package, a uri of the form package:<name>,
     * where the user can grant permissions refused before.
     */
    void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    void scrollToBottom(final RecyclerView recyclerView) {
        // Posting defers the scroll until the view's queued layout work has run, so newly added
        // items are counted. The target is itemCount minus 1; a missing adapter throws inside run,
        // and the exception is printed, not propagated.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    void toggleCircularReveal(final LinearLayout menuLayout) {
        // The centre x is left plus right, e.g. left 20 and right 420 give 440; the centre y is
        // the top edge. The radius is the larger side, e.g. 400 by 120 gives 400.
        int cx = menuLayout.getLeft() + menuLayout.getRight();
        int cy = menuLayout.getTop();
        int radius = Math.max(menuLayout.getWidth(), menuLayout.getHeight());


        // Below API 21 the codetail library supplies the animator; its reverse is built up front
        // and is what runs to hide the menu.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            final io.codetail.animation.SupportAnimator anim =
                    io.codetail.animation.ViewAnimationUtils.createCircularReveal(menuLayout, cx, cy, 0, radius);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(600);
            final io.codetail.animation.SupportAnimator reverseAnim = anim.reverse();

            // Showing makes the view visible before animating and sets hidden to false at once;
            // hiding keeps the view visible and sets hidden to true only when the animation ends,
            // so a toggle during a hide still sees hidden as false.
            if (hidden) {
                menuLayout.setVisibility(View.VISIBLE);
                anim.start();
                hidden = false;
            } else {
                reverseAnim.addListener(new io.codetail.animation.SupportAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        menuLayout.setVisibility(View.INVISIBLE);
                        hidden = true;
                    }

                    @Override
                    public void onAnimationCancel() {

                    }

                    @Override
                    public void onAnimationRepeat() {

                    }
                });
                reverseAnim.start();
            }
        } else {
            if (hidden) {
                Animator anim = ViewAnimationUtils.createCircularReveal(menuLayout, cx, cy, 0, radius);
                menuLayout.setVisibility(View.VISIBLE);
                anim.start();
                hidden = false;
            } else {
                // The radius runs from full to 0 to shrink the menu away; INVISIBLE rather than
                // GONE keeps the view's size, so the next reveal reads real width and height.
                Animator anim = ViewAnimationUtils.createCircularReveal(menuLayout, cx, cy, radius, 0);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        menuLayout.setVisibility(View.INVISIBLE);
                        hidden = true;
                    }
                });
                anim.start();
            }
        }
    }

    /**
     * Posts the chat notification. onNext calls onMessageSent and reports success, and onCompleted
     * calls onMessageSent again, so a single-item response calls it twice; only onError hides
     * loading here.
     */
    void sendNotification(ChatDetails chatDetails) {
        getView().showLoading();
        blabService.sendChatNotification(chatDetails).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(new rx.Subscriber<ChatConstants>() {
            @Override
            public void onCompleted() {
                if (hasView()) {
                    getView().onMessageSent();
                }
            }

            @Override
            public void onNext(ChatConstants notificationSentResult) {
                if (hasView()) {
                    getView().onMessageSent();
                    getView().showSendResult(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hasView()) {
                    getView().hideLoading();
                    getView().showSendResult(false);
                }
            }
        });
    }

    /**
     * Conversion runs off the UI thread. The upload is built in onPostExecute, on the UI thread,
     * only after conversion ends. An IOException during conversion is printed and shown as an
     * error, and no upload is sent.
     */
    public void convertToMp3AndSend(final String wavFile) {
        getView().showLoading();
        // The map is filled only in onPostExecute, after encoding has ended.
        final HashMap<String, RequestBody> params = new HashMap<>();
        Log.e("VideoFile", FileUtils.getOutputDirectory());
        FileUtils.writeNotes("" + FileUtils.concatHeader);
        // Output file for the encoder; the same File object is later added as the AudioFile part.
        final File mp3File = MediaFiles.createMediaFile(3);
        Logger.debug(mp3File.getAbsolutePath());
        final String command = " -i " + wavFile + " -acodec libmp3lame " + mp3File.getAbsolutePath();
        Log.e("command", command);
        command.split(" ");
        System.gc();

        new AsyncTask<Void, Void, IOException>() {
            @Override
            protected IOException doInBackground(Void... voids) {
                // Encodes wavFile into mp3File on the background thread; the exception is returned
                // rather than thrown, so onPostExecute can report it on the UI thread.
                net.sourceforge.lame.Mp3Encoder wavToMp3 = new net.sourceforge.lame.Mp3Encoder(new File(wavFile), mp3File);
                try {
                    wavToMp3.encode();
                } catch (IOException e) {
                    e.printStackTrace();
                    return e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(IOException error) {
                super.onPostExecute(error);
                if (error != null) {
                    if (hasView()) {
                        getView().hideLoading();
                        getView().showError(error);
                    }
                    return;
                }
                // The duration part goes in first, then the audio part, then the request is sent;
                // sendBlavatarPreview shows loading again before posting.
                addDurationFile(params);
                addAudioFile(params, mp3File);
                sendBlavatarPreview(params);
            }
        }.execute();
    }

    /**
     * mediaType picks the part name and content type: 0 is photo, 1 is video and any other value
     * is audio, e.g. 2 uploads as AudioFile with audioType. The parameter shadows the field and is
     * final, so onNext can hand the same code back to showUploadedAttachment.
     */
    void uploadChatAttachment(String filePath, final int mediaType) {
        getView().showLoading();
        File imageFile = new File(filePath);
        HashMap<String, RequestBody> params = new HashMap<>();
        if (mediaType == 0) {
            RequestBody image = RequestBody.create(BlabUploadService.imageType, imageFile);
            params.put("PhotoFile" + "\"; filename=\"" + imageFile.getName(), image);
        } else if (mediaType == 1) {
            RequestBody image = RequestBody.create(BlabUploadService.videoType, imageFile);
            params.put("VideoFile" + "\"; filename=\"" + imageFile.getName(), image);
        } else {
            RequestBody image = RequestBody.create(BlabUploadService.audioType, imageFile);
            params.put("AudioFile" + "\"; filename=\"" + imageFile.getName(), image);
        }
        // Uploads through mediaService; response code 200 passes the result string to the view,
        // and any other code shows the server's message.
        mediaService.setChatAttachment(params).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(new rx.Subscriber<UploadChatResponseModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(UploadChatResponseModel uploadChatResponseModel) {
                if (hasView()) {
                    getView().hideLoading();
                    if (uploadChatResponseModel.getResponseCode() == 200) {
                        getView().showUploadedAttachment(uploadChatResponseModel.getResult(), mediaType);
                    } else {
                        getView().showError(uploadChatResponseModel.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hasView()) {
                    getView().hideLoading();
                    getView().showError(e);
                }
            }
        });
    }

    /**
     * Reads history synchronously from the local Realm store on the calling thread, without the
     * schedulers.
     */
    void loadChatHistory(String chatId, Activity context) {
        getView().showLoading();
        // The stored user id must parse as an int, or NumberFormatException is thrown before
        // anything is shown.
        int userId = Integer.parseInt(com.galteno.chat.prefs.AppPreferences.getUser(context));
        int chatUserId = ChatRealmManager.getInstance(context).getChatUserId("JID", chatId, userId);
        List<SingleChatHistory> individualChatItems = new ArrayList<>();
        // -1 means no chat user matched the JID, and the view then receives an empty list.
        if (chatUserId != -1) {
            RealmResults<SingleChatHistory> chatRealmHistoryList = ChatRealmManager.getInstance(context).getSingleChatHistories("ID", chatUserId);
            // The results are copied one by one into a plain list before they go to the view.
            for (int i = 0; i < chatRealmHistoryList.size(); i++) {
                individualChatItems.add(chatRealmHistoryList.get(i));
            }
        }
        if (hasView()) {
            getView().showChatHistory(individualChatItems);
            getView().hideLoading();
        }
    }

    /**
     * Sends a text message over an XMPP chat, then records it in the on-screen list and in the
     * Realm store.
     */
    void sendChatMessage(String message, Chat chat, Context context, Jid sourceJid, String targetId, String targetName) {
        // Blank or whitespace-only text shows a toast, and a null chat does nothing; a null
        // message throws at trim.
        if (!TextUtils.isEmpty(message.trim())) {
            if (chat != null) {
                try {
                    Message m = new Message();
                    // The recipient is the bare form of sourceJid, which drops any resource part,
                    // e.g. a@host/phone becomes a@host.
                    m.setTo(org.jxmpp.jid.impl.JidCreate.bareFrom(sourceJid));
                    m.setFrom(XmppConnectionManager.getInstance().getConnection(context).getUser());
                    // Subject: sender name, id and image path joined by the separator
                    String senderName = com.galteno.chat.prefs.AppPreferences.getUsername(context);
                    String senderId = com.galteno.chat.prefs.AppPreferences.getUser(context);
                    // Fallback image value used when no profile data is loaded; profile data
                    // replaces both the image and the name.
                    String senderImage = "Sd/Card";
                    if (userSession != null && userSession.getProfileData() != null) {
                        senderImage = userSession.getProfileData().getResult().getProfilePicture();
                        senderName = userSession.getProfileData().getResult().getName();
                    }
                    m.setSubject(senderName + ExtraKeys.separator + senderId + ExtraKeys.separator + senderImage);

                    m.setBody(message);
                    // Sends a paused chat state along with the body.
                    m.addExtension(new ChatStateExtension(ChatState.paused));
                    chat.sendMessage(m);
                    Log.e("tag", "sendMessage ::" + m);

                    // The chat id is the local part before @, e.g. 42@host gives 42.
                    String chatId = sourceJid.toString().split("@")[0];
                    // Casts context to Activity; a non-Activity context throws and falls to the
                    // generic catch after the message has already gone out.
                    SingleChatHistory singleChatHistory = ChatHelper.createSingleChatHistory((Activity) context, m, chatId);
                    if (singleChatHistory != null) {

                        // Only UserChatActivity gets the entry added to its list; other contexts
                        // rely on the database write alone.
                        if (context instanceof com.galteno.ui.chat.UserChatActivity) {
                            ((com.galteno.ui.chat.UserChatActivity) context).addChatHistory(singleChatHistory);
                        }

                        // A second history object is built from the same message for storage, and
                        // its callbacks only log the outcome.
                        if (singleChatHistory != null) {
            /*
             Can insert Single Chat data in realm DB
             */
                            ChatRealmManager.getInstance((Activity) context).updateSingleChatHistory(ChatHelper.createSingleChatHistory((Activity) context, m, chatId), new ChatRealmManager.ChatDbCallback() {
                                @Override
                                public void onSuccess() {
                                    Logger.info("Single chat data inserted successfully");
                                }

                                @Override
                                public void onError() {
                                    Logger.info("Single chat data insertion failed");
                                }
                            });
                        }
                    }
                } catch (SmackException.NotConnectedException e) {
                    // When not connected, the error is printed. Any failure shows
                    // "Message not sent!".
                    e.printStackTrace();
                    ToastDialog.showToast(context, "Message not sent!");
                } catch (Exception ex) {
                    ToastDialog.showToast(context, "Message not sent!");
                }
            }
        } else {
            Toast.makeText(context, "Nothing to send!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * FFmpegNotSupportedException is printed and reported through onFfmpegFailed.
     */
    void loadFfmpegBinary() {
        try {
            // onStart and onFinish are ignored; only success and failure reach the view.
            ffmpeg.loadBinary(new com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    getView().onFfmpegFailed();
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess() {
                    getView().onFfmpegLoaded();
                }

                @Override
                public void onStart() {

                }
            });
        } catch (FFmpegNotSupportedException e) {
            e.printStackTrace();
            getView().onFfmpegFailed();
        }
    }
}
