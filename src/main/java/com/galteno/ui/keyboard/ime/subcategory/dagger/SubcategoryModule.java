/*
 * Holds the Context and category id that the subcategory objects need, and builds the view, model
 * and presenter from them; the factory classes call these methods, and the presenter method takes
 * the view and model it is given rather than building its own.
 */
package com.galteno.ui.keyboard.ime.subcategory.dagger;

import android.content.Context;

import com.galteno.ui.keyboard.database.GaltenoDatabase;
import com.galteno.ui.keyboard.ime.subcategory.core.SubcategoriesPresenter;
import com.galteno.ui.keyboard.ime.subcategory.core.SubcategoriesView;
import com.galteno.ui.keyboard.ime.subcategory.core.SubcategoryModel;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import rx.subscriptions.CompositeSubscription;

public class SubcategoryModule {
    Context context;
    /**
     * Passed unchanged into each SubcategoryModel built here, so all models from one module share
     * the same category.
     */
    int categoryId;

    public SubcategoryModule(Context context,int categoryId) {
        this.context = context;
        this.categoryId=categoryId;
    }

    /**
     * Each call makes a fresh CompositeSubscription, so no two presenters share one.
     */
    SubcategoriesPresenter providePresenter(RxSchedulers schedulers, SubcategoriesView view, SubcategoryModel model) {
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        return new SubcategoriesPresenter(schedulers, model, view, compositeSubscription);
    }

    SubcategoriesView provideView() {
        return new SubcategoriesView(context);
    }

    SubcategoryModel provideModel(GaltenoDatabase galtenoDatabase) {
        return new SubcategoryModel(context, galtenoDatabase,categoryId);
    }

    Context provideContext(){
        return context;
    }
}
