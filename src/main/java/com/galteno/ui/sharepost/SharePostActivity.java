/*
 * Screen offering several ways to share one post. onCreate reads the file path, title, media URL
 * and optional Instagram URL from the launching intent, sets up the Facebook login callback chain
 * and shows a thumbnail of the local file. onButtonClick routes each button to ShareHelper, the
 * clipboard, Facebook login or the Galteno contacts screen. Login results come back through
 * onActivityResult into callbackManager, which calls onSuccess, onCancel or onError. The Instagram
 * download runs on an AsyncTask and stores its result in instagramVideoFile for later taps.
 */
package com.galteno.ui.sharepost;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.navigation.ActivityRouter;
import com.galteno.share.ShareHelper;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.utils.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONObject;

public class SharePostActivity extends BaseActivity implements com.facebook.FacebookCallback<LoginResult> {

    @BindView(R.id.btnShare_Facebook)
    Button btnShareFB;
    @BindView(R.id.btnShare_Twitter)
    Button btnShareTwitter;
    @BindView(R.id.btnShareAll)
    Button btnShareAll;
    @BindView(R.id.btnInstagram)
    Button btnShareInstagram;
    @BindView(R.id.btnEmail)
    Button btnShareEmail;
    @BindView(R.id.btnMessage)
    Button btnShareMessage;
    @BindView(R.id.btnCopyLink)
    Button btnShareCopyLink;
    @BindView(R.id.imageView)
    ImageView thumbBlab;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private File mediaFile;
    /**
     * Static and shared by every instance. The same wildcard video type goes to the Twitter,
     * chooser, email and messaging shares.
     */
    private static String mimeType = "video/*";
    /**
     * Null when the intent carried no Instagram URL, which makes the Instagram button share the
     * local mediaFile instead.
     */
    private String instagramUrl = null;
    /**
     * Stays null until a download succeeds. Once set, later Instagram taps share this file without
     * downloading again.
     */
    private File instagramVideoFile = null;
    private String shareTitle;
    private ShareHelper shareHelper;
    /**
     * Link shared alongside the file and the text that copyLink puts on the clipboard. It is null
     * when the intent lacks the extra.
     */
    private String mediaUrl;
    private com.facebook.CallbackManager callbackManager;
    /**
     * Seeded in onCreate from the SDK's current token and replaced on login. Null means the
     * Facebook button must log in first.
     */
    private com.facebook.AccessToken accessToken;
    /**
     * User id read from AppPreferences in onCreate and passed to uploadVideoToFacebook.
     */
    private String userId;


    /**
     * Runs downloadFile off the main thread and delivers the result back on it. Progress is shown
     * from onPreExecute until onPostExecute.
     */
    private class DownloadVideoTask extends AsyncTask<Void, Void, File> {

        @Override
        protected File doInBackground(Void... params) {

            // The name is the current time in milliseconds plus ".mp4", so each download gets a
            // new file instead of overwriting an earlier one, unless two downloads start in the
            // same millisecond.
            return downloadFile(instagramUrl, String.valueOf(System.currentTimeMillis()) + ".mp4");

        }

        @Override
        protected void onPostExecute(File downloadedFile) {

            super.onPostExecute(downloadedFile);

            // Progress is hidden whether or not the download worked.
            hideProgress();

            // A failed download stores null, so the next Instagram tap starts another download.
            instagramVideoFile = downloadedFile;

            if (instagramVideoFile != null)

                shareHelper.shareToInstagram(shareTitle, instagramVideoFile.getPath());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

    }

    // Downloads the given URL into the app's temp folder; returns null on failure.
    private File downloadFile(String url, String fileName) {
        HttpURLConnection c = null;
        InputStream in = null;
        FileOutputStream f = null;
        try {
            // The folder is <external storage>/<appFolderName>/temp. The mkdirs result is ignored,
            // so an existing folder is fine, and a failure only shows up when the file is created.
            File root = new File(Environment.getExternalStorageDirectory() + File.separator + ExtraKeys.appFolderName + File.separator + "temp");
            root.mkdirs();
            URL u = new URL(url);
            c = (HttpURLConnection) u.openConnection();
            c.setRequestMethod("GET");
            c.setDoInput(true);
            c.connect();
            File outFile = new File(root, fileName);
            // createNewFile leaves an existing file in place, and FileOutputStream then truncates
            // it.
            outFile.createNewFile();
            f = new FileOutputStream(outFile);

            in = c.getInputStream();

            byte[] buffer = new byte[1024];
            int len1 = 0;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((len1 = in.read(buffer)) > 0) {
                f.write(buffer, 0, len1);

            }
            // Closed here so all data is written before the file is returned. The finally block
            // closes it again along with the input stream and the connection.
            f.close();
            return outFile;
        } catch (IOException e) {
            // Only IOException is caught. Any partly written file stays on disk and the method
            // falls through to return null.
            Log.d("Error....", e.toString());
        } finally {
            FileUtils.closeQuietly(f);
            FileUtils.closeQuietly(in);
            // Disconnect runs on both success and failure, so the connection is released either
            // way.
            if (c != null) c.disconnect();
        }

        return null;
    }


    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // When mediaUrl is null or empty, nothing is copied and no message is shown.
        if (!TextUtils.isEmpty(mediaUrl)) {
            // The first argument is the clip's label and the second is the text copied, which is
            // the media URL.
            ClipData clip = ClipData.newPlainText("Copy Link", mediaUrl);
            clipboard.setPrimaryClip(clip);
            showMessage("Copied");
        }
    }

    /**
     * Asks for the publish_actions permission. This screen implements com.facebook.FacebookCallback<LoginResult>, and the
     * result is handled by the onSuccess and onError overrides below.
     */
    public void loginWithFacebook(Activity activity) {
        LoginManager loginMgr = LoginManager.getInstance();
        // The result of this login is delivered through onActivityResult to callbackManager, which
        // was registered with this activity in onCreate.
        loginMgr.logInWithPublishPermissions(this, Arrays.asList("publish_actions"));
    }

    /**
     * Keeps the token from the login result, then shares only when response.getError() is null.
     */
    @Override
    public void onSuccess(LoginResult loginResult) {
        // Stored before the Graph request, so a later Facebook tap uploads directly without
        // logging in again.
        accessToken = loginResult.getAccessToken();

        // The me request runs asynchronously, so sharing happens in its callback and not when
        // onSuccess returns.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject jsonObject, GraphResponse response) {
                if (response.getError() == null)

                    if (accessToken == null)
                        shareHelper.shareToFacebook(activity, shareTitle, Uri.fromFile(mediaFile), false);
                    else
                        shareHelper.uploadVideoToFacebook(mediaFile, accessToken, userId, shareTitle, mediaUrl);

            }
        });

        Bundle parameters = new Bundle();
        // Only the id, name and link fields are requested. The callback does not read the returned
        // JSON object itself.
        parameters.putString("fields", "id,name,link");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * A failed or cancelled login leaves accessToken unchanged, so the next Facebook tap starts
     * login again.
     */
    @Override
    public void onError(FacebookException e) {

    }

    @Override
    public void onCancel() {

    }

    /**
     * Tells BaseActivity not to show a toolbar for this screen.
     */
    @Override
    protected boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * Layout for this screen. It must contain every id bound in SharePostActivity$$ViewBinder, or
     * binding fails.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_blab;
    }

    @Override
    public void onAfterCreate() {

    }

    @OnClick({R.id.btnShare_Facebook, R.id.btnShare_Twitter, R.id.btnShareAll, R.id.btnInstagram, R.id.btnEmail,
            R.id.btnMessage, R.id.btnCopyLink, R.id.imgBtnBack, R.id.btnShareToGaltenoUsers})
    public void onButtonClick(View view) {

        // Dispatches on the clicked view's id. These ids match the @OnClick list and the listeners
        // set by the view binder.
        switch (view.getId()) {
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.btnShare_Facebook:
                // Without a token, login runs first and onSuccess shares after its Graph call.
                // With a token, the video is uploaded directly.
                if (accessToken == null) loginWithFacebook(this);
                else
                    shareHelper.uploadVideoToFacebook(mediaFile, accessToken, userId, shareTitle, mediaUrl);
                break;

            case R.id.btnShare_Twitter:
                // Twitter, email and messaging receive the file path, while the chooser receives a
                // file Uri. Each of these cases dereferences mediaFile, which onCreate only sets
                // when the intent carried a file path.
                shareHelper.shareToTwitter(mimeType, shareTitle, mediaFile.getPath(), mediaUrl);
                break;

            case R.id.btnShareAll:
                shareHelper.shareWithChooser(Uri.fromFile(mediaFile), shareTitle, mimeType, mediaUrl, context);
                break;

            case R.id.btnInstagram:
                // A remote Instagram video is downloaded once, then shared from the local copy
                if (instagramVideoFile == null && instagramUrl != null)
                    new DownloadVideoTask().execute();
                else if (instagramUrl != null)
                    shareHelper.shareToInstagram(shareTitle, instagramVideoFile.getPath());
                else if (instagramUrl == null)
                    shareHelper.shareToInstagram(shareTitle, mediaFile.getPath());
                break;
            case R.id.btnEmail:
                shareHelper.shareToGmail(mimeType, shareTitle, mediaFile.getPath(), mediaUrl);
                break;
            case R.id.btnMessage:
                shareHelper.shareToMessaging(mimeType, shareTitle, mediaFile.getPath(), mediaUrl);
                break;
            case R.id.btnCopyLink:
                copyLink();
                break;
            case R.id.btnShareToGaltenoUsers:
                // The post id is copied from this screen's own intent, using -1 when it is absent,
                // and is sent along with the title.
                Intent intent = ActivityRouter.intentFor(context, "galteno_contacts");
                intent.putExtra("extra_post_id", getIntent().getIntExtra("extra_post_id", -1));
                intent.putExtra("extra_share_post_title", shareTitle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the Facebook SDK finish a login started by loginWithFacebook and call
        // onSuccess, onCancel or onError.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file path, title, media URL and Instagram URL are all optional extras, and any of
        // them may be null.
        String file = getIntent().getStringExtra("extra_share_post_file");
        shareTitle = getIntent().getStringExtra("extra_share_post_title");
        mediaUrl = getIntent().getStringExtra("extra_share_post_media_url");

        instagramUrl = getIntent().getStringExtra("extra_share_post_insta_url");
        shareHelper = new ShareHelper(context);
        userId = AppPreferences.getUser(context);

        // The SDK is initialized before the callback manager is created, before the login callback
        // is registered and before the current token is read.
        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());

        callbackManager = com.facebook.CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager, this);

        // A token left from an earlier session lets the Facebook button skip login.
        accessToken = com.facebook.AccessToken.getCurrentAccessToken();

        // Without a file, no thumbnail or title is shown.
        if (file != null) {

            mediaFile = new File(file);

            // Caching is turned off and the signature changes on every load, so the thumbnail
            // shows the file's current contents even when the same path was loaded before.
            Glide.with(getContext()).load(Uri.fromFile(mediaFile))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(System.currentTimeMillis())))
                    .into(thumbBlab);

            if (shareTitle != null)
                tvTitle.setText(shareTitle);

        }
    }
}
