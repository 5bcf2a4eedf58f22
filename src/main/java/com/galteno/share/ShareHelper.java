/*
 * Builds and launches share actions from one held Context: plain send intents wrapped in system
 * choosers, intents aimed at activities picked from PackageManager queries, Facebook ShareDialog
 * content and Graph API video uploads, and a Twitter TweetComposer. Several methods compose the
 * same message from a caller string, a newline, the app-link resource, " to " and the subject
 * resource, then start an activity through the context. When a target app is absent,
 * isPackageInstalled or the SDK's canShow check sends the user to promptOpenMarket, which offers
 * that app's store page. readFileBytes supplies the in-memory bytes that the video upload both
 * sizes and posts.
 */
package com.galteno.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.blab.galteno.R;
import com.galteno.core.BaseActivity;
import com.galteno.ui.sharepost.SharePostActivity;
import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state besides the context, so each share method can be called on its own and in any
 * order.
 */
public class ShareHelper {

    /**
     * Used to read string resources, query the PackageManager, start activities and show dialogs.
     * The upload path also casts it to SharePostActivity or BaseActivity to report results, so
     * that path expects an activity of those kinds.
     */
    private Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    /**
     * OK opens the store listing for packageName through an ACTION_VIEW intent, and Cancel only
     * dismisses. Building an AlertDialog needs a context that can host windows, such as an
     * Activity.
     */
    private void promptOpenMarket(final String packageName) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.alert_title))
                .setMessage(context.getString(R.string.alert_msg))
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // open the store page of the missing app
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + packageName));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so the
     * result is true only when the lookup returns normally. The GET_ACTIVITIES flag only widens
     * the returned info, which is discarded.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * create new content to share
     *
     * @param activity  this activity
     * @param shareMsg  message to share
     * @param fileUri   image or video file uri
     * @param showPhoto True  - share photo
     *                  False - share video
     */
    public void shareToFacebook(final Activity activity, String shareMsg,
                                final Uri fileUri,final boolean showPhoto) {

        // ShareDialog and promptOpenMarket both show UI, so the whole branch is posted to the
        // activity's UI thread. When the caller is already on that thread, runOnUiThread runs it
        // at once.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // A null fileUri ends the call with nothing shown and no error.
                if (fileUri != null) {
                    try {
                        if (showPhoto) {
                            final Bitmap bitmap = BitmapFactory
                                    .decodeFile(fileUri.getPath());
                            final SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();

                            SharePhotoContent content = new SharePhotoContent.Builder()
                                    .addPhoto(photo).build();

                            // canShow is false when this content type cannot be presented; the
                            // user is then offered the store page for the fixed package string
                            // instead.
                            if (ShareDialog.canShow(SharePhotoContent.class))
                                new ShareDialog(activity).show(content,
                                        ShareDialog.Mode.AUTOMATIC);
                            else {
                                promptOpenMarket("com.facebook.katana");
                            }
                        } else {
                            ShareVideo link = new ShareVideo.Builder()
                                    .setLocalUrl(fileUri)
                                    .build();

                            ShareVideoContent content = new ShareVideoContent.Builder()
                                    .setVideo(link).build();

                            if (ShareDialog.canShow(ShareVideoContent.class))
                                new ShareDialog(activity).show(content,
                                        ShareDialog.Mode.AUTOMATIC);
                            else {
                                promptOpenMarket("com.facebook.katana");
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while building or showing the content is only logged, and
                        // the caller gets no signal.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

     //share the app link to the given app, or offer to install it
    public void shareToApp(final Uri uri,final String packageName, String subject, String text) {

        // If the target app is missing, the share is skipped and the user goes straight to the
        // store prompt.
        if(isPackageInstalled(packageName)) {
            // The message is the app-link resource, the literal " to ", then the subject resource.
            final String msgShareText = context.getResources().getString(R.string.share_app_url) + " to " + context.getString(R.string.share_subject);

            final String msg = context.getString(R.string.share_subject);
            final PackageManager pm = context.getPackageManager();

            final Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("*/*");
            sendIntent.putExtra(Intent.EXTRA_TEXT, msgShareText);
            // The given app's share screen, made explicit below when one matches the name filter.
            final Intent dialogIntent = new Intent(sendIntent).setPackage(packageName);
            final Intent chooserIntent = Intent.createChooser(dialogIntent, "Share to");

            final List<ResolveInfo> matches = pm.queryIntentActivities(sendIntent, 0);
            List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();

            for (int j = 0; j < matches.size(); j++) {
                final ResolveInfo info = matches.get(j);
                final String name = info.activityInfo.packageName;

                // A match needs the package name to equal packageName and the activity class name
                // to contain it. For example, package com.x with activity com.x.ShareActivity
                // passes, while com.x with org.y.Share does not. Each match overwrites
                // dialogIntent's component, so with several matches the last one is left on the
                // intent.
                if (name.contentEquals(packageName) && info.activityInfo.name.contains(packageName)) {
                    dialogIntent.setComponent(new ComponentName(name, info.activityInfo.name));
                    dialogIntent.setAction(Intent.ACTION_SEND);
                    dialogIntent.setType("*/*");

                    dialogIntent.putExtra(Intent.EXTRA_TEXT, msgShareText);
                    intentList.add(new LabeledIntent(dialogIntent, name, info.loadLabel(pm), info.icon));
                }
            }
            // The chooser wraps dialogIntent, which setPackage pins to packageName, so only that
            // app's activities can appear.
            context.startActivity(chooserIntent);
        }
        else {
            promptOpenMarket(packageName);
        }
    }

    public void shareWithChooser(Uri uri, String mimetype, String subject, String text,
                                 Context context) {

        // Strings come from the helper's own context, while the chooser is started from the
        // context argument. With text "Hi", the message is "Hi", a newline, the app-link string, "
        // to " and the subject string.
        final String msgShareText =  text + "\n" + this.context.getResources().getString(R.string.share_app_url) + " to " + this.context.getString(R.string.share_subject);

        final Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, msgShareText);
        // Grants the chosen app read access to the stream Uri for this share when it is a content
        // Uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType(mimetype);
        context.startActivity(Intent.createChooser(shareIntent,"Share with"));
    }

    //upload video to facebook
    public void uploadVideoToFacebook(final File broadcastFile, final AccessToken accessToken, String subject, String text, String hashtags) {

        int fileSize;

        // The file is read fully into memory before the size check, so an oversized file is loaded
        // and only then rejected.
        try {
            byte[] fileData = readFileBytes(broadcastFile);
            // Integer division truncates to whole kilobytes. 12,582,911 bytes gives 12287 and
            // passes the check below, while 12,582,912 bytes gives 12288 and is rejected.
            fileSize = fileData.length / 1024; //KB

            // Files of 12288 KB or more are refused with a message sent through the context cast
            // to BaseActivity, so this path requires that kind of context.
            if(fileSize < 12 * 1024) { // 12 MB in KB

                String filePath = broadcastFile.getAbsolutePath();
                // The request is signed with the SDK's current access token.
                final AccessToken token = AccessToken.getCurrentAccessToken();

                // Keeps the text after the last slash, so /sdcard/v/clip.mp4 gives clip.mp4. A
                // path with no slash makes lastIndexOf return -1, so the whole path is kept.
                String fileName = filePath.substring(filePath.lastIndexOf('/') + 1, filePath.length());

                GraphRequest request = GraphRequest.newPostRequest(token, "/me/videos", null, new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {

                        try {
                            int statusCode = response.getConnection().getResponseCode();
                            FacebookRequestError error = response.getError();

                            // A non-200 status or an SDK error counts as failure. Both outcomes
                            // reach the user only when the context is a SharePostActivity.
                            if ((statusCode != HttpURLConnection.HTTP_OK) || (error != null)) {

                                if(context instanceof SharePostActivity) {
                                    ((SharePostActivity)context).showMessage(error.getErrorMessage());

                                    if(error.getErrorCode() == 190) //Invalid OAuth access token
                                    {
                                         ((SharePostActivity) context).loginWithFacebook((SharePostActivity)context);
                                    }
                                }
                            } else {
                                if(context instanceof SharePostActivity) {
                                     ((SharePostActivity)context).showMessage(context.getString(R.string.str_fb_post_success));
                                }
                            }

                        } catch (IOException ex) {
                            // An IOException from reading the status code and a
                            // NullPointerException in this handler are both only logged, so the
                            // user sees no message for them.
                            ex.printStackTrace();
                        } catch (NullPointerException ne) {
                            ne.printStackTrace();
                        }
                    }
                });

                // The video bytes go in under the file name as key, beside the title, the
                // description and the size in kilobytes computed above.
                Bundle params = request.getParameters();
                params.putByteArray(fileName, fileData);

                final String postMsgText = text + "\n" + context.getResources().getString(R.string.share_app_url) + " to " + context.getString(R.string.share_subject);

                params.putString("title", "Vidcast");
                params.putString("description", postMsgText);
                params.putInt("file_size", fileSize);
                request.setParameters(params);

                // Sends on a background thread. The callback above runs when the response arrives,
                // after this method has returned.
                request.executeAsync();

            }
            else
            {
                ((BaseActivity)context).showMessage("Video file should be less than 12MB.");
            }
        } catch (IOException ex) {
            // A read failure is only logged: no request is made and the user gets no message.
            ex.printStackTrace();
        }

    }

    //share media file to instagram
    public void shareToInstagram(final String packageName, String filePath) {

        final Intent shareInstagram = new Intent(Intent.ACTION_SEND);

        // The type follows the file extension, matched case-sensitively. A path ending in anything
        // other than .mp4, .jpeg or .wav, including .jpg or .MP4, leaves the type unset.
        if (filePath.endsWith(".mp4")) {
            shareInstagram.setType("video/*");
        } else if (filePath.endsWith(".jpeg")) {
            shareInstagram.setType("image/*");
        } else if (filePath.endsWith(".wav")) {
            shareInstagram.setType("audio/*");
        }

        // Restricts the chooser to activities of one fixed package string.
        shareInstagram.setPackage("com.instagram.android");
        shareInstagram.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        context.startActivity(Intent.createChooser(shareInstagram, "Share to"));
    }

    public void shareFile(String mimeType, String title, String filePath,String mediaUri){

        final Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType(mimeType);

        final Uri uri = Uri.fromFile(new File(filePath));
        final String msgShareText = title + "\n" + context.getResources().getString(R.string.share_app_url) + " to " + context.getString(R.string.share_subject);

        final String msg = context.getString(R.string.share_subject);

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The same composed message fills both the title and the text extras, and the subject
        // resource fills the subject.
        shareIntent.putExtra(Intent.EXTRA_TITLE, msgShareText);
        shareIntent.putExtra(Intent.EXTRA_TEXT, msgShareText);

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, msg);

        context.startActivity(Intent.createChooser(shareIntent, "Share to"));
    }

    /**
     * Reads the whole file into a byte array in 1024-byte chunks, and an empty file gives a
     * zero-length array. The stream is closed in finally even when a read throws. A missing file
     * throws from the FileInputStream constructor before anything is opened.
     */
    public byte[] readFileBytes(File inputFile) throws java.io.IOException {

        byte[] buffer = null;

        FileInputStream fin = new FileInputStream(inputFile);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        byte[] data = new byte[1024];
        int nread = 0;

        try {
            // read returns -1 only at end of file and may fill less than the buffer, so each pass
            // copies just the nread bytes it got.
            while ((nread = fin.read(data)) != -1) {
                baos.write(data, 0, nread);
            }
        } finally {
            fin.close();
        }
        buffer = baos.toByteArray();

        return buffer;
    }

    //share file to gmail
    public void shareToGmail(final String mimeType, final String title, final String filePath,String mediaUri){

        final String fileUrl = "file://" + filePath;

        String videoMessage=new StringBuilder()
                .append("<a ")
                .append("href=")
                .append(" https://apps.example/details?id=com.example.app")
                .append(">")
                .append("Make Your Own Blavatar</a> <br> <br> ")
                .append("<video width=")
                .append("514")
                .append(" height=")
                .append("930")
                .append(" controls>")
                .append(" <source ")
                .append("src=")
                .append(fileUrl)
                .append(" ")
                .append("type='video/mp4; codecs=avc1.42E01E, mp4a.40.2'>")
                .append(" </video>").toString();

        if (mimeType.contains("image")) {
            String imageMessage=new StringBuilder()
                    .append("<a ")
                    .append("href=")
                    .append(" https://apps.example/details?id=com.example.app")
                    .append(">")
                    .append("Make Your Own Blavatar</a> <br> <br>")
                    .append(" <img ")
                    .append("src= ")
                    .append(fileUrl)
                    .append("/>")
                    .toString();
        }

        final String msgShareText = title + "\n" + context.getResources().getString(R.string.share_app_url) + " to " + context.getString(R.string.share_subject);
        final String msg = context.getString(R.string.share_subject);

        final PackageManager pm = context.getPackageManager();
        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType(mimeType);
        final Intent dialogIntent = new Intent();
        final Intent chooserIntent = Intent.createChooser(dialogIntent, "Share to");

        final List<ResolveInfo> matches = pm.queryIntentActivities(sendIntent, 0);
        final List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();

        for (int j = 0; j < matches.size(); j++) {

            final ResolveInfo info = matches.get(j);
            final String name = info.activityInfo.packageName;

            // Keeps only activities whose class name contains the given substring. Each match
            // overwrites the same dialogIntent, so the last match is the one kept.
            if(info.activityInfo.name.contains("android.gm"))
            {
                final Uri uri = Uri.fromFile(new File(filePath));

                dialogIntent.setComponent(new ComponentName(name, info.activityInfo.name));
                dialogIntent.setAction(Intent.ACTION_SEND);
                dialogIntent.setType("text/*");
                dialogIntent.putExtra(android.content.Intent.EXTRA_TEXT, msgShareText);
                dialogIntent.putExtra(Intent.EXTRA_SUBJECT, msg);
                dialogIntent.putExtra(Intent.EXTRA_STREAM, uri);
                intentList.add(new LabeledIntent(dialogIntent, name, info.loadLabel(pm), info.icon));
            }

        }
        context.startActivity(chooserIntent);

    }

    /**
     * share photo and video to sms
     */
    public void shareToMessaging(String text, String title, final String filePath,String tinyUrl){

        final String extraMsg = "\nCheck out this video " + tinyUrl;

        context.getResources();
        final String msgShareText = title + "\n" + context.getResources().getString(R.string.share_app_url) + " to " + context.getString(R.string.share_subject);
        final String msg = context.getString(R.string.share_subject);

        final PackageManager pm = context.getPackageManager();
        final Intent sendIntent = new Intent(Intent.ACTION_SEND);

        sendIntent.setType("text/*");
        final Intent dialogIntent = new Intent();
        final Intent chooserIntent = Intent.createChooser(dialogIntent, "Share to");

        final List<ResolveInfo> matches = pm.queryIntentActivities(sendIntent, 0);
        final List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();

        for (int j = 0; j < matches.size(); j++) {

            final ResolveInfo info = matches.get(j);
            final String name = info.activityInfo.packageName;
            final String videoPath = "file://" + filePath;

            // Keeps an activity when its class name contains either substring, with the same
            // last-match overwrite of dialogIntent as above.
            if (info.activityInfo.name.contains("android.apps.messaging") || info.activityInfo.name.contains("mms"))
            {
                dialogIntent.setComponent(new ComponentName(name, info.activityInfo.name));
                dialogIntent.setAction(android.content.Intent.ACTION_SEND);
                dialogIntent.setType("text/*");

                dialogIntent.putExtra(android.content.Intent.EXTRA_TEXT, msgShareText);
                dialogIntent.putExtra(Intent.EXTRA_SUBJECT, msg);
                dialogIntent.putExtra(Intent.EXTRA_TITLE, msgShareText);

                File file = new File(filePath);
                // Existence is only printed; the stream extra is attached whether or not the file
                // is there.
                if(file.exists()) {

                    System.out.println("file is exist");
                }

                dialogIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                dialogIntent.setType("video/*");

                intentList.add(new LabeledIntent(dialogIntent, name, info.loadLabel(pm), info.icon));

            }

        }
        context.startActivity(chooserIntent);

    }

    public void shareToTwitter(String title, String text, String filePath,String tinyUrl) {

        final String extraMsg = "\nCheck out this video " + tinyUrl;

        // No separator sits between the short URL and the app-link string. With text "Hi" and
        // tinyUrl u, the message is "Hi", a newline, "Check out this video u", then the app-link,
        // " to " and the subject.
        final String msgShareText = text + extraMsg + context.getResources().getString(R.string.share_app_url) + " to " + context.getString(R.string.share_subject);

        final Uri uri = Uri.fromFile(new File(filePath));
        final TweetComposer.Builder builder = new TweetComposer.Builder(context).text(msgShareText);

        if(title.contentEquals("image/*"))
        {
            builder.image(uri);
        }

        if(title.contentEquals("video/*"))
        {
        }

        // Opens the composer from the helper's context with the prepared text and any image.
        builder.show();
    }
}
