package com.galteno.ui.keyboard.ime;

import android.util.Pair;
import android.widget.Toast;

import com.galteno.ui.keyboard.api.ServiceGenerator;
import com.galteno.ui.keyboard.api.requestmodels.RequestCreateBlavatarVideoModel;
import com.galteno.ui.keyboard.api.responsemodels.SoundBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server for the user's blavatar speaking a sound, downloads the video and commits it to
 * the editor through the Keyboard.
 */
public class CreateAndSendVideo {

    /**
     * text is what the search keyboard took out of the editor; it becomes the video's description.
     * After a send from the search page its tag words are cleared.
     */
    public static void CreateAndSendVideo(SoundBean sound, Keyboard keyboard, boolean fromSearch, String text) {
        RequestCreateBlavatarVideoModel request = new RequestCreateBlavatarVideoModel();
        request.setSoundId(sound.getSoundId());
        request.setInChat(true);
        String description = text != null ? text : sound.getName();
        sendVideo(keyboard, ServiceGenerator.getApiService().getBlabterVideo(request)
                .map(response -> response.getResult().getVideoFilePath()), description, fromSearch);
    }

    /**
     * Subscribes to the video's address off the main thread, downloads it into the cache and
     * commits it on the main thread; a failure shows a toast.
     */
    static void sendVideo(Keyboard keyboard, Observable<String> videoUrl, String description, boolean fromSearch) {
        File folder = new File(keyboard.getCacheDir(), "videos");
        videoUrl.subscribeOn(Schedulers.io())
                .map(url -> Pair.create(url, download(url, folder)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(video -> {
                    keyboard.commitVideo(video.second, description, video.first);
                    if (fromSearch) {
                        keyboard.refreshSearch();
                    }
                }, error -> Toast.makeText(keyboard, "Could not send the video: " + error.getMessage(),
                        Toast.LENGTH_LONG).show());
    }

    static File download(String url, File folder) {
        folder.mkdirs();
        File video = new File(folder, "blab_" + System.currentTimeMillis() + ".mp4");
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute();
             InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(video)) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return video;
    }
}
