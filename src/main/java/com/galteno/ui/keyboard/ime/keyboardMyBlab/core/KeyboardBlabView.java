/*
 * Wraps the keyboard_blab_image layout. The constructor inflates it and binds blab_Image through
 * ButterKnife, view() hands the root to whoever shows it, and updateImage loads a URL into the
 * image with Glide.
 */
package com.galteno.ui.keyboard.ime.keyboardMyBlab.core;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.bumptech.glide.signature.StringSignature;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class KeyboardBlabView {

    Context context;
    @BindView(R.id.blab_Image)
    ImageView blab_Image;
    View rootView;

    public KeyboardBlabView(Context context){
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.keyboard_blab_image, null);
        // Binding must come before updateImage, which loads into blab_Image.
        ButterKnife.bind(this, rootView);
    }

    public View view(){
        return rootView;
    }


    /**
     * The time-based signature differs on each call, so two calls with the same URL still fetch
     * twice. The picture is sized to 400 by 400 and centre-cropped, with ic_wallpaper shown until
     * it arrives.
     */
    public void updateImage(String url){

        // no disk/memory cache and a time-based signature, so the image is always reloaded
        Glide.with(rootView.getContext()).load(url).centerCrop
                ().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).override(400,400).placeholder(ContextCompat.getDrawable(context, R.drawable.ic_wallpaper)).into(blab_Image);
    }
}
