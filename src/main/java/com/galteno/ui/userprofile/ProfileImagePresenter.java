/*
 * Loads two image lists off the main thread and hands them to the view: bitmaps decoded from the
 * given file paths, and crop items read through the view's context. loadImages starts both loads
 * at once, each on its own new thread, and their results reach the Android main thread in no fixed
 * order relative to each other. Both loads are deferred, so the work happens only when subscribed,
 * on the background thread.
 */
package com.galteno.ui.userprofile;

import android.content.Context;
import android.graphics.Bitmap;

import com.galteno.imgcropping.ImageUtils;
import com.galteno.imgcropping.model.CroppingItem;

import java.util.List;

import rx.functions.Func0;
import rx.Subscriber;

public class ProfileImagePresenter {
    private Context context;
    private ProfileImageView view;

    /**
     * The view must also be a Context, or the cast throws ClassCastException here at construction.
     */
    public ProfileImagePresenter(ProfileImageView view) {
        this.view = view;
        context = (Context) view;
    }

    /**
     * The two subscriptions are independent: a failure in one does not cancel the other, and each
     * error goes to a different view method.
     */
    public void loadImages(String[] paths) {
        decodeBitmaps(paths)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Bitmap>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message string reaches the view, and getMessage may be null for
                        // a throwable without a message.
                        view.showUploadedUrl(e.getMessage());
                    }

                    @Override
                    public void onNext(List<Bitmap> bitmaps) {
                        view.showBitmaps(bitmaps);
                    }
                });

        loadUserImages()
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CroppingItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showImageUrl(e.getMessage());
                    }

                    @Override
                    public void onNext(List<CroppingItem> userImages) {
                        view.showCropResults(userImages);
                    }
                });
    }

    rx.Observable<List<Bitmap>> decodeBitmaps(final String[] paths) {
        // defer postpones ImageUtils.loadBitmaps until subscription, so decoding runs on the new
        // thread from subscribeOn; calling just directly would decode on the caller's thread.
        return rx.Observable.defer(new Func0<rx.Observable<List<Bitmap>>>() {
            @Override
            public rx.Observable<List<Bitmap>> call() {
                List<Bitmap> images = ImageUtils.loadBitmaps(paths);
                return rx.Observable.just(images);
            }
        });
    }

    rx.Observable<List<CroppingItem>> loadUserImages() {
        return rx.Observable.defer(new Func0<rx.Observable<List<CroppingItem>>>() {
            @Override
            public rx.Observable<List<CroppingItem>> call() {
                // Uses the context taken from the view in the constructor.
                List<CroppingItem> items = ImageUtils.loadCropItems(context);
                return rx.Observable.just(items);
            }
        });
    }
}
