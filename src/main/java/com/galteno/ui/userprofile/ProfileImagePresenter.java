package com.galteno.ui.userprofile;

import android.content.Context;
import android.graphics.Bitmap;

import com.galteno.imgcropping.ImageUtils;
import com.galteno.imgcropping.model.CroppingItem;

import java.util.List;

import rx.b.d;
import rx.h;

/**
 * Loads local bitmaps and crop items for a ProfileImageView and hands each resulting list to the
 * view.
 */
public class ProfileImagePresenter {
    private Context context;
    private ProfileImageView view;

    /**
     * The view must also be a Context. Any other ProfileImageView implementation fails here with a
     * ClassCastException.
     */
    public ProfileImagePresenter(ProfileImageView view) {
        this.view = view;
        context = (Context) view;
    }

    /**
     * Starts two independent chains, so showBitmaps and showCropResults can arrive in either
     * order.
     */
    public void loadImages(String[] paths) {
        decodeBitmaps(paths)
                .b(rx.e.a_2.d())
                .a(rx.a.b.a_2.a())
                .b(new h<List<Bitmap>>() {
                    @Override
                    public void A_() {
                    }

                    // getMessage() can return null, so the view method may receive null here.
                    @Override
                    public void a(Throwable e) {
                        view.showUploadedUrl(e.getMessage());
                    }

                    @Override
                    public void a(List<Bitmap> bitmaps) {
                        view.showBitmaps(bitmaps);
                    }
                });

        loadUserImages()
                .b(rx.e.a_2.d())
                .a(rx.a.b.a_2.a())
                .b(new h<List<CroppingItem>>() {
                    @Override
                    public void A_() {
                    }

                    @Override
                    public void a(Throwable e) {
                        view.showImageUrl(e.getMessage());
                    }

                    @Override
                    public void a(List<CroppingItem> userImages) {
                        view.showCropResults(userImages);
                    }
                });
    }

    rx.b_2<List<Bitmap>> decodeBitmaps(final String[] paths) {
        return rx.b_2.a(new d<rx.b_2<List<Bitmap>>>() {
            @Override
            public rx.b_2<List<Bitmap>> call() {
                // This runs only when call() is invoked, not when decodeBitmaps returns. The paths
                // array is read at that point, so later changes by the caller are seen.
                List<Bitmap> images = ImageUtils.loadBitmaps(paths);
                return rx.b_2.b(images);
            }
        });
    }

    rx.b_2<List<CroppingItem>> loadUserImages() {
        return rx.b_2.a(new d<rx.b_2<List<CroppingItem>>>() {
            @Override
            public rx.b_2<List<CroppingItem>> call() {
                List<CroppingItem> items = ImageUtils.loadCropItems(context);
                return rx.b_2.b(items);
            }
        });
    }
}
