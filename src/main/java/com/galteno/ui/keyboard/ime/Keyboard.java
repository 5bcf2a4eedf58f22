package com.galteno.ui.keyboard.ime;

import android.content.ClipDescription;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Build;
import android.support.v13.view.inputmethod.EditorInfoCompat;
import android.support.v13.view.inputmethod.InputConnectionCompat;
import android.support.v13.view.inputmethod.InputContentInfoCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blab.galteno.R;
import com.galteno.core.BlabApplication;
import com.galteno.ui.keyboard.ime.viewPager.KeyboardBasePagerAdapter;

import java.io.File;
import java.io.IOException;

/**
 * The input method service. Its input view is a ViewPager with one page per PagerModel constant;
 * every page view, model and presenter gets this service as its Context and casts it back.
 */
public class Keyboard extends InputMethodService {

    public static final int notSupported = 0;
    /** The editor takes videos through the commit-content API. */
    public static final int commitContent = 1;
    public static final String VIDEO_MIME_TYPE = "video/mp4";
    static final int KEYBOARD_HEIGHT_DP = 320;

    /**
     * Set from the current editor in onStartInputView.
     */
    public static int shareTypeVideo = notSupported;

    /** True when the editor's enter key makes a new line; false shows a send key. */
    public boolean sendIsNewLine = true;

    KeyboardBasePagerAdapter adapter;

    /**
     * The theme is set before super.onCreate so that the input window and every view inflated from
     * this service get the app's AppCompat theme, which the design TabLayout needs. The sound
     * catalogue is copied into place if the app has not run yet.
     */
    @Override
    public void onCreate() {
        setTheme(R.style.AppTheme);
        super.onCreate();
        try {
            BlabApplication.getAppComponent().getGaltenoDatabase().createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The pager has a fixed height, because a ViewPager takes all the height it is offered.
     */
    @Override
    public View onCreateInputView() {
        LinearLayout root = new LinearLayout(this);
        ViewPager pager = new ViewPager(this);
        ViewPager.LayoutParams stripParams = new ViewPager.LayoutParams();
        stripParams.height = ViewPager.LayoutParams.WRAP_CONTENT;
        stripParams.gravity = Gravity.TOP;
        pager.addView(new PagerTabStrip(this), stripParams);
        adapter = new KeyboardBasePagerAdapter(this);
        pager.setAdapter(adapter);
        int height = (int) (KEYBOARD_HEIGHT_DP * getResources().getDisplayMetrics().density);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        return root;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
        sendIsNewLine = (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0
                || action == EditorInfo.IME_ACTION_NONE || action == EditorInfo.IME_ACTION_UNSPECIFIED;
        shareTypeVideo = notSupported;
        for (String mimeType : EditorInfoCompat.getContentMimeTypes(info)) {
            if (ClipDescription.compareMimeTypes(VIDEO_MIME_TYPE, mimeType)) {
                shareTypeVideo = commitContent;
            }
        }
        refreshSearch();
        setNotSupported(shareTypeVideo == notSupported);
    }

    public void refreshSearch() {
        if (adapter != null) {
            adapter.refreshSearch();
        }
    }

    public void setNotSupported(boolean notSupported) {
        if (adapter != null) {
            adapter.setNotSupported(notSupported);
        }
    }

    /**
     * Hands a downloaded video to the editor. The link is the video's address on the server.
     */
    public void commitVideo(File video, String description, String link) {
        Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", video);
        InputContentInfoCompat content = new InputContentInfoCompat(contentUri,
                new ClipDescription(description, new String[]{VIDEO_MIME_TYPE}), Uri.parse(link));
        EditorInfo editorInfo = getCurrentInputEditorInfo();
        int flags = 0;
        if (Build.VERSION.SDK_INT >= 25) {
            flags |= InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;
        } else {
            grantUriPermission(editorInfo.packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (!InputConnectionCompat.commitContent(getCurrentInputConnection(), editorInfo, content, flags, null)) {
            Toast.makeText(this, "Sorry this app does not support sharing of videos", Toast.LENGTH_LONG).show();
        }
    }
}
