/*
 * Drives a group chat screen through the ChatView held by ViewHolder. Network calls use the
 * injected BlabService instances, subscribe on subscribeScheduler, deliver on observeScheduler,
 * and check hasView before touching the view, since it may be detached by the time a result
 * arrives. For voice, convertAndUpload MP3-encodes a recording on an AsyncTask. Then, on the main
 * thread, it adds duration and audio parts and passes them to loadBlavatarPreview, whose
 * subscriber shows the preview. Other methods read group history from Realm, send groupchat
 * stanzas over a caller's XMPP connection, upload attachments, fetch a video and toggle a reveal
 * whose state is isCollapsed. Injected fields stay null until the members injector runs.
 */
package com.galteno.ui.chat.group;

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
import android.support.v4.app.ActivityCompat;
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
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.chat.toast.ToastDialog;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.chat.realmdb.models.GroupChatHistory;
import com.galteno.core.BlabApplication;
import com.galteno.mvp.ViewHolder;
import com.galteno.services.BlabUploadService;
import com.galteno.ui.chat.ChatConstants;
import com.galteno.ui.chat.ChatDetails;
import com.galteno.ui.chat.ChatView;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.MediaFiles;
import com.galteno.utils.FileUtils;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import app.logging.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jxmpp.jid.EntityBareJid;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Implements UploadCallbacks so addAudioPart and addDurationPart can pass this presenter as the
 * listener of each ProgressRequestBody they build.
 */
public class GroupChatPresenter extends ViewHolder<ChatView> implements ProgressRequestBody.UploadCallbacks {

    /**
     * Every request in this class is observed on this scheduler, so the view calls inside the
     * subscribers run there; it is set only by injection.
     */
    @Inject
    @Named(value = "ObserveScheduler")
    public Scheduler observeScheduler;
    /**
     * Used for the blavatar preview request and for chat notifications, while uploadService, of
     * the same type, serves the video fetch and the attachment upload; the members injector fills
     * the two from separate providers.
     */
    @Inject
    public BlabService apiService2;
    @Inject
    public BlabService uploadService;
    /**
     * When it has profile data, it supplies the name and picture that sendGroupMessage puts in the
     * stanza subject, in place of the stored username and the default photo.
     */
    @Inject
    com.galteno.core.AppPreferences userSession;
    /**
     * Only loadFfmpeg uses it, to load the FFmpeg binary.
     */
    @Inject
    com.github.hiteshsondhi88.libffmpeg.FFmpeg ffmpegRunner;
    /**
     * Each request here is subscribed on this scheduler, so the request work runs on whatever
     * thread it names rather than on the caller's.
     */
    @Inject
    @Named(value = "SubscribeScheduler")
    public Scheduler subscribeScheduler;
    /**
     * These four permissions are checked and requested together by requestPermissions.
     */
    String cameraPermission = Manifest.permission.CAMERA;
    String readStoragePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
    String writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    String recordAudioPermission = Manifest.permission.RECORD_AUDIO;
    /**
     * Holds the subscriber most recently built by createBlavatarObserver; each call replaces it.
     */
    private Subscriber<ResponseGetBlavatarPreview> blavatarPreviewObserver;
    private int pageNumber = 1;
    /**
     * Starts true, so the first revealLayout call expands; it turns false when an expand starts
     * and true only when a shrink ends.
     */
    private boolean isCollapsed = true;
    private List<ChatHistoryResponse.ResultBean.ListBean> chatHistory = new ArrayList<>();

    /**
     * GroupChatPresenter_Factory calls this no-argument constructor and injects the fields right
     * after.
     */
    GroupChatPresenter() {
    }

    /**
     * Shows loading, then sends the multipart parts to getBlavatarPreview; the subscriber from
     * createBlavatarObserver hides loading on completion or error and shows each preview it
     * receives.
     */
    private void loadBlavatarPreview(HashMap<String, RequestBody> parts) {
        getView().showLoading();
        apiService2.getBlavatarPreview(parts)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(createBlavatarObserver());
    }

    /**
     * Wraps audioFile in a ProgressRequestBody that reports to this presenter. The map key closes
     * the part name's quote and appends a filename, so a header written as name="key" reads
     * name="AudioFile"; filename="clip.mp3" for a file named clip.mp3. Because the key carries the
     * file name, a second file with the same name replaces the first entry.
     */
    private void addAudioPart(HashMap<String, RequestBody> parts, File audioFile) {
        // Logs the size in megabytes; the integer division by 1024 drops the remainder before
        // dividing by 1024.0, so 3,500,000 bytes gives 3417 and then about 3.34.
        Logger.debug("FileSize" + audioFile.length() / 1024 / 1024.0);
        ProgressRequestBody fileBody = new ProgressRequestBody(audioFile, this);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(audioFile.getAbsolutePath()));
        Log.e("MimeType", mime);
        fileBody.setContentType(MediaType.parse(""));
        parts.put("AudioFile\"; filename=\"" + audioFile.getName(), fileBody);
    }

    /**
     * Returns true without checking anything below Android M, or when context or permissions is
     * null. Otherwise it returns false at the first permission not granted, and true when all are
     * granted or the array is empty.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Adds the file at com.galteno.files.FileUtils.getLastFilePath() as the DurationFile part, using the same
     * filename-in-key form as addAudioPart. convertAndUpload calls it only after its notes were
     * written and encoding finished.
     */
    private void addDurationPart(HashMap<String, RequestBody> parts) {
        File durationFile = new File(com.galteno.files.FileUtils.getLastFilePath());
        // Same megabyte size log as in addAudioPart.
        Logger.debug("FileSize" + durationFile.length() / 1024 / 1024.0);
        ProgressRequestBody fileBody = new ProgressRequestBody(durationFile, this);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(durationFile.getAbsolutePath()));
        Log.e("MimeType", mime);
        fileBody.setContentType(MediaType.parse(""));
        parts.put("DurationFile\"; filename=\"" + durationFile.getName(), fileBody);
    }

    /**
     * Builds a fresh subscriber on each call and keeps it in blavatarPreviewObserver. Loading is
     * hidden in onCompleted and onError, not in onNext, so it stays visible until the stream ends.
     */
    private Subscriber<ResponseGetBlavatarPreview> createBlavatarObserver() {
        blavatarPreviewObserver = new Subscriber<ResponseGetBlavatarPreview>() {
            @Override
            public void onCompleted() {
                if (hasView()) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hasView()) {
                    getView().hideLoading();
                    getView().showError(e);
                }
            }

            @Override
            public void onNext(ResponseGetBlavatarPreview previewResponse) {
                if (hasView()) {
                    getView().showBlavatarPreview(previewResponse);
                }
            }
        };
        return blavatarPreviewObserver;
    }

    /**
     * Requests the video for blabId with the flag set to true and shows loading. A response code
     * of 200 plays the returned video path; any other code shows the response message. Loading is
     * hidden in onNext and onError, and onCompleted does nothing.
     */
    void fetchBlabVideo(int blabId) {
        BlabVideoRequestModel requestModel = new BlabVideoRequestModel(blabId, true);
        getView().showLoading();
        uploadService.getBlabVideo(requestModel)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<ResponseGetBlavatarPreview>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hasView()) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(ResponseGetBlavatarPreview response) {
                        if (hasView()) {
                            getView().hideLoading();
                            if (response.getResponseCode() == 200) {
                                getView().playVideo(response.getResult().getVideoFilePath());
                            } else {
                                getView().hideLoading();
                                getView().showError(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * When any of the four permissions is missing, context must be an Activity, because it is cast
     * for ActivityCompat.requestPermissions and the answer arrives in that activity's
     * onRequestPermissionsResult with requestCode. When all are granted, which below Android M is
     * always the case, onPermissionsGranted is called at once.
     */
    @TargetApi(Build.VERSION_CODES.M)
    void requestPermissions(int requestCode, Context context) {
        String[] permissions = {cameraPermission, readStoragePermission, writeStoragePermission, recordAudioPermission};
        if (!hasPermissions(context, permissions)) {
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        } else {
            getView().onPermissionsGranted();
        }
    }

    /**
     * Opens the system application details screen for this app; the data URI has the form
     * package:<package name>, built from the context's package.
     */
    void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Posts the scroll to the view's message queue, so the adapter count is read when the runnable
     * runs rather than now; an adapter must be set by then. With an empty adapter the target is
     * -1, and an IllegalArgumentException from the scroll is printed instead of thrown.
     */
    void scrollToBottom(final RecyclerView recyclerView) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Toggles the layout between shown and hidden with a circular reveal, using isCollapsed to
     * choose the direction. Below Lollipop it uses the io.codetail SupportAnimator with 600 ms and
     * an accelerate-decelerate interpolator; from Lollipop on, the platform animator keeps its
     * default duration and interpolator.
     */
    void revealLayout(final LinearLayout layout) {
        // cx is the sum of the left and right edges, so left 0 and right 720 give 720, and cy is
        // the top edge.
        int cx = (layout.getLeft() + layout.getRight());
        int cy = layout.getTop();

        // The larger side becomes the full radius, for example 720 for a 720 by 400 layout.
        int finalRadius = Math.max(layout.getWidth(), layout.getHeight());
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            io.codetail.animation.SupportAnimator animator =
                    io.codetail.animation.ViewAnimationUtils.createCircularReveal(layout, cx, cy, 0, finalRadius);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(600);
            // The reverse animator is built on every call but is started only on the collapse
            // branch.
            io.codetail.animation.SupportAnimator animator_reverse = animator.reverse();

            if (isCollapsed) {
                // Visibility is set before the animation starts so that the growing circle is
                // drawn.
                layout.setVisibility(View.VISIBLE);
                animator.start();
                isCollapsed = false;
            } else {
                // The layout is hidden and marked collapsed only when the shrink ends, so a call
                // made during the shrink still sees it as expanded and starts another shrink.
                animator_reverse.addListener(new io.codetail.animation.SupportAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        layout.setVisibility(View.INVISIBLE);
                        isCollapsed = true;
                    }

                    @Override
                    public void onAnimationCancel() {

                    }

                    @Override
                    public void onAnimationRepeat() {

                    }
                });
                animator_reverse.start();
            }
        } else {
            if (isCollapsed) {

                Animator anim = ViewAnimationUtils.createCircularReveal(layout, cx, cy, 0, finalRadius);
                layout.setVisibility(View.VISIBLE);
                anim.start();
                isCollapsed = false;
            } else {
                Animator anim =
                        ViewAnimationUtils.createCircularReveal(layout, cx, cy, finalRadius, 0);
                // Same rule as the older branch: visibility and isCollapsed change only when the
                // shrink animation ends.
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        layout.setVisibility(View.INVISIBLE);
                        isCollapsed = true;
                    }
                });
                anim.start();
            }
        }
    }

    /**
     * Sends the notification and ignores the outcome: all three subscriber callbacks are empty, so
     * neither results nor errors reach the view.
     */
    void sendChatNotification(ChatDetails chatRequestModel) {
        apiService2.sendChatNotification(chatRequestModel)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<ChatConstants>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ChatConstants response) {

                    }
                });
    }

    /**
     * Writes the notes header, creates the output audio file and encodes on an AsyncTask. On the
     * main thread it then adds the duration and audio parts and requests the blavatar preview. An
     * IOException during encoding is printed and shown as an error, and nothing is uploaded.
     */
    public void convertAndUpload(final String path) {

        // Final so that the AsyncTask's onPostExecute can fill it after encoding.
        final HashMap<String, RequestBody> parts = new HashMap<>();
        Log.e("VideoFile", com.galteno.files.FileUtils.getOutputDirectory());
        // Writes concatHeader as the notes text; the empty-string prefix turns it into a String.
        com.galteno.files.FileUtils.writeNotes("" + com.galteno.files.FileUtils.concatHeader);
        final File audioFile = MediaFiles.createMediaFile(3);
        Logger.debug(audioFile.getAbsolutePath());
        String cmd = " -i " + path + " -acodec libmp3lame " + audioFile.getAbsolutePath();
        Log.e("command", cmd);
        String[] audioCommands = cmd.split(" ");
        System.gc();
        AsyncTask<Void, Void, Void> encoder = new AsyncTask<Void, Void, Void>() {
            // Carries an IOException from the background thread to onPostExecute, which runs on
            // the main thread and decides whether anything is uploaded.
            private IOException error;

            @Override
            protected Void doInBackground(Void... params) {
                // Reads the recording at path and writes the MP3 output into audioFile.
                net.sourceforge.lame.Mp3Encoder mp3Encoder = new net.sourceforge.lame.Mp3Encoder(new File(path), audioFile);
                try {
                    mp3Encoder.encode();
                } catch (IOException e) {
                    e.printStackTrace();
                    error = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (error != null) {
                    if (hasView()) {
                        getView().showError(error);
                    }
                    return;
                }
                // Reached only when encoding raised no IOException; both parts go into the same
                // map before the single preview request.
                addDurationPart(parts);
                addAudioPart(parts, audioFile);
                loadBlavatarPreview(parts);
            }
        };
        // execute must be called on the main thread, and an AsyncTask instance runs only once,
        // which is why a new one is built on every call.
        encoder.execute();
    }

    /**
     * Callbacks for the ProgressRequestBody parts built in this class; all three are empty, so the
     * progress, failure and finish of those uploads are not shown.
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
     * Picks the part by type code: 0 uploads a PhotoFile with imageType, 1 a VideoFile with
     * videoType, and any other value, such as 2 or -1, an AudioFile with audioType. Keys carry the
     * file name the same way addAudioPart does. On a 200 response code, the result and the same
     * type go to showUploadedAttachment; otherwise the message or error is shown, and loading is
     * hidden in either case.
     */
    void uploadChatAttachment(String path, final int attachmentType) {
        getView().showLoading();
        File file = new File(path);
        HashMap<String, RequestBody> parts = new HashMap<String, RequestBody>();
        if (attachmentType == 0) {
            RequestBody requestFile = RequestBody.create(BlabUploadService.imageType, file);
            parts.put("PhotoFile\"; filename=\"" + file.getName(), requestFile);
        } else if (attachmentType == 1) {
            RequestBody requestFile = RequestBody.create(BlabUploadService.videoType, file);
            parts.put("VideoFile\"; filename=\"" + file.getName(), requestFile);
        } else {
            RequestBody requestFile = RequestBody.create(BlabUploadService.audioType, file);
            parts.put("AudioFile\"; filename=\"" + file.getName(), requestFile);
        }
        uploadService.setChatAttachment(parts)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<UploadChatResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hasView()) {
                            getView().hideLoading();
                            getView().showError(e);
                        }
                    }

                    @Override
                    public void onNext(UploadChatResponseModel response) {
                        if (hasView()) {
                            getView().hideLoading();
                            if (response.getResponseCode() == 200) {
                                getView().showUploadedAttachment(response.getResult(), attachmentType);
                            } else {
                                getView().showError(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Runs its Realm reads on the calling thread. AppPreferences.getUser must hold a decimal
     * integer, or parseInt throws NumberFormatException. A chat user id of -1 means nothing is
     * stored for this group and user, and the view then receives an empty list.
     */
    void loadGroupMessages(String groupJid, Activity activity) {

        if (hasView()) {
            getView().showLoading();
        }
        List<GroupChatHistory> groupChatHistories = new ArrayList<GroupChatHistory>();
        int currentUserId = Integer.parseInt(AppPreferences.getUser(activity));
        int chatUserId = ChatRealmManager.getInstance(activity).getChatUserId("GroupJID", groupJid, currentUserId);
        if (chatUserId != -1) {
            io.realm.RealmResults<GroupChatHistory> storedHistories = ChatRealmManager.getInstance(activity).getGroupChatHistories("ID", chatUserId);
            // Moves each result into a plain List, the type that showGroupChatHistory takes.
            for (int idx = 0; idx < storedHistories.size(); idx++) {
                groupChatHistories.add(storedHistories.get(idx));
            }
        }
        if (hasView()) {
            getView().showGroupChatHistory(groupChatHistories);
            getView().hideLoading();
        }

    }

    /**
     * message must be non-null because trim runs before the try. Blank or whitespace-only text
     * only shows a toast. NotConnectedException is printed, and it and any other exception show
     * "Message not sent!".
     */
    void sendGroupMessage(String message, Context context, EntityBareJid room, String GroupId, String fromJid, XMPPConnection xmpptcpConnection) {

        if (!TextUtils.isEmpty(message.trim())) {
            try {
                BlabApplication.enterForeground();
                String userName = AppPreferences.getUsername(context);
                String currentUserId = AppPreferences.getUser(context);
                // Default photo value sent when no profile data is available.
                String photoUrl = "Sd/Card";
                // When profile data is loaded, it replaces both the stored username and the
                // default photo; a null getResult there throws, and the generic catch turns that
                // into the failure toast.
                if (userSession != null && userSession.getProfileData() != null) {
                    photoUrl = userSession.getProfileData().getResult().getProfilePicture();
                    userName = userSession.getProfileData().getResult().getName();
                }
                Message msg = null;
                msg = new Message(room, Message.Type.groupchat);
                // The subject joins sender id, name and photo with ExtraKeys.separator; for id 42
                // with no profile data, it is 42, separator, the stored name, separator, Sd/Card.
                msg.setSubject(currentUserId + ExtraKeys.separator + userName + ExtraKeys.separator + photoUrl);
                msg.setBody(message);
                // Each message carries a paused chat state.
                msg.addExtension(new ChatStateExtension(ChatState.paused));
                // A NotConnectedException from this send is printed and shown as the failure
                // toast.
                xmpptcpConnection.sendPacket(msg);
                Log.e("tag", "sendMessage ::" + msg);
            } catch (SmackException.NotConnectedException e1) {
                e1.printStackTrace();
                ToastDialog.showToast(context, "Message not sent!");
            } catch (Exception e) {
                ToastDialog.showToast(context, "Message not sent!");
            }
        } else {
            Toast.makeText(context, "Nothing to send!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks FFmpeg to load its binary. Every handler callback is empty, so success or failure is
     * not reported, and on a device without support the FFmpegNotSupportedException is only
     * printed.
     */
    void loadFfmpeg() {
        try {
            ffmpegRunner.loadBinary(new com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess() {
                }

                @Override
                public void onStart() {
                }
            });
        } catch (FFmpegNotSupportedException e) {
            e.printStackTrace();
        }
    }
}
