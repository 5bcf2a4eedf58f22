package com.galteno.ui.keyboard.ime;

import android.widget.Toast;

import com.blab.galteno.R;
import com.galteno.ui.keyboard.api.ServiceGenerator;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Uploads a recording (the MP3 and its mouth-timing file) to have the blavatar speak it, then
 * sends the returned video like CreateAndSendVideo does.
 */
public class CreateAndSendVideoFromRecording {

    public static void CreateAndSendVideo(Keyboard keyboard, HashMap<String, RequestBody> parts) {
        if (Keyboard.shareTypeVideo == Keyboard.notSupported) {
            Toast.makeText(keyboard, "Sorry this app does not support sharing of videos", Toast.LENGTH_LONG).show();
            return;
        }
        CreateAndSendVideo.sendVideo(keyboard, ServiceGenerator.getUploadApiService().getBlavatarPreview(parts)
                .map(response -> response.getResult().getVideoFilePath()), keyboard.getString(R.string.app_name), false);
    }
}
