/*
 * Loads the categories and hands them to KeyboardPrimaryView as tabs. onCreate subscribes to the
 * model's loadCategories query, which runs on a new thread and delivers its list on
 * schedulers.androidThread() through SubcategoryListAction to onCategoriesLoaded. The subscription
 * sits in the CompositeSubscription, so onDestroy cancels a load still in flight.
 */
package com.galteno.ui.keyboard.ime.keyboardPrimary.core;

import com.galteno.ui.keyboard.api.responsemodels.CategoryBean;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class KeyboardPrimaryPresenter {
    ArrayList<CategoryBean> categories = new ArrayList<>();
    RxSchedulers schedulers;
    KeyboardPrimaryView view;
    CompositeSubscription subscriptions;
    KeyboardPrimaryModel model;

    private Subscription getCategoryList(){

        // The database query inside loadCategories runs on subscription, on the new thread; the
        // result reaches onCategoriesLoaded through SubcategoryListAction.
        return model.loadCategories().subscribeOn(Schedulers.newThread())
                .observeOn(schedulers.androidThread())
                .subscribe(SubcategoryListAction.create(this));
    }

    /**
     * Runs on the android thread set by observeOn, so it may touch the view; for three categories
     * the view gets three tabs.
     */
    final void onCategoriesLoaded(List<CategoryBean> list){
        categories = (ArrayList<CategoryBean>) list;
        view.createTabs(categories);
    }

    public KeyboardPrimaryPresenter(RxSchedulers schedulers, KeyboardPrimaryModel model, KeyboardPrimaryView view, CompositeSubscription subscriptions){
        this.schedulers = schedulers;
        this.view = view;
        this.model = model;
        this.subscriptions = subscriptions;
    }

    public void onCreate(){
        subscriptions.add(getCategoryList());
    }

    public void onDestroy(){
        subscriptions.unsubscribe();
    }

    /**
     * Passes the flag straight to the view; the presenter keeps no state for it.
     */
    public void showNotSupportedView(boolean show) {
        view.showNotSupportedView(show);
    }
}
