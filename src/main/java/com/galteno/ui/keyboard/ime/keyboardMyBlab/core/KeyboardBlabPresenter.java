/*
 * Drives the blab image view: onCreate asks KeyboardBlabView to load the image at the URL string
 * that Utils returns for the key blabUrlKey, and onDestroy unsubscribes the CompositeSubscription
 * given to the constructor.
 */
package com.galteno.ui.keyboard.ime.keyboardMyBlab.core;

import com.galteno.ui.keyboard.api.responsemodels.SoundBean;
import com.galteno.ui.keyboard.utils.Utils;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

public class KeyboardBlabPresenter {
    ArrayList<SoundBean> soundList = new ArrayList<>();
    RxSchedulers schedulers;
    KeyboardBlabView view;
    CompositeSubscription subscriptions;
    KeyboardBlabModel model;

    public KeyboardBlabPresenter(RxSchedulers schedulers, KeyboardBlabModel model,KeyboardBlabView view, CompositeSubscription subscriptions){
        this.schedulers = schedulers;
        this.view = view;
        this.model = model;
        this.subscriptions = subscriptions;
    }

    public void onCreate(){
        view.updateImage(Utils.getString("blabUrlKey"));
    }

    /**
     * Once unsubscribed, the CompositeSubscription stays closed and unsubscribes anything added
     * later at once, so call this only when the view is done.
     */
    public void onDestroy(){
        subscriptions.unsubscribe();
    }

}
