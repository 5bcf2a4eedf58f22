/*
 * Streams a file into an OkHttp request body in 4096-byte chunks and reports progress through
 * UploadCallbacks as each chunk is written. writeTo runs the copy inside an RxJava Observable that
 * is subscribed synchronously on the calling thread. That Observable feeds percentages to
 * progressSubscriber, which forwards them to the listener. An IOException is caught into a
 * one-slot array and rethrown after subscribe returns, so OkHttp still sees the failure.
 */
package com.galteno.apicalls;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import rx.Observable;
import rx.Subscriber;

/**
 * Purpose: Request body that uploads a file and reports the upload progress.
 */

public class ProgressRequestBody extends RequestBody {

    private File mFile;
    private UploadCallbacks mListener;
    private MediaType contentType;
    private String mPath;
    private static final int DEFAULT_BUFFER_SIZE = 4096;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(final File file, final UploadCallbacks listener) {
        mFile = file;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        // Stays null until setContentType is called.
        return contentType;
    }

    public void setContentType(MediaType contentType) {
        this.contentType = contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(mFile);
        final IOException[] failure = new IOException[1];

        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                long uploaded = 0;
                try {
                    // Reports 0 before any bytes are written, so the listener sees the start of
                    // the upload.
                    subscriber.onNext(0);
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        uploaded += read;
                        sink.write(buffer, 0, read);

                        // For example, a 10,000-byte file gives 40 after 4096 bytes, 81 after 8192
                        // and 100 after 10,000; the multiply is done in long, so large files do
                        // not overflow before the cast.
                        int percentage = (int) (100 * uploaded / fileLength);
                        subscriber.onNext(percentage);
                    }
                } catch (IOException e) {
                    failure[0] = e;
                    subscriber.onError(e);
                } finally {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                subscriber.onCompleted();
            }
        }).subscribe(progressSubscriber);
        // Rethrowing makes OkHttp treat the upload as failed instead of returning as if the whole
        // file had been written.
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    Subscriber<Integer> progressSubscriber = new Subscriber<Integer>() {
        @Override
        public void onNext(Integer percentage) {
            mListener.onProgressUpdate(percentage);
        }

        @Override
        public void onError(Throwable e) {
            mListener.onError();
        }

        @Override
        public void onCompleted() {
        }
    };
}
