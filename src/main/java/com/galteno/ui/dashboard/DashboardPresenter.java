/*
 * Keeps the local sound catalogue in step with the server. initializeSystemUpdate sets up the
 * sounds database, sets the preference flag and inserts the update type 1 record stamped with the
 * current time. fetchBlabSoundsUpdates sends that record's modified date to the server. It applies
 * the returned adds, updates and deletes to categories, subcategories and sounds, then moves the
 * date forward. The network call runs on ioScheduler, results arrive on mainScheduler, database
 * writes run in an AsyncTask, and each view callback runs only while a view is attached.
 */
package com.galteno.ui.dashboard;

import android.content.Context;
import android.os.AsyncTask;

import com.galteno.apicalls.BlabService;
import com.galteno.ui.keyboard.api.responsemodels.CategoryBean;
import com.galteno.apicalls.responsemodels.ResponseUpdatesBlabSounds;
import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.ui.keyboard.api.responsemodels.SubcategoryBean;
import com.galteno.apicalls.responsemodels.SystemUpdateBeam;
import com.galteno.core.AppPreferences;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.database.SystemUpdateDatabase;
import com.galteno.mvp.ViewHolder;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Scheduler;

public class DashboardPresenter extends ViewHolder<DashboardView> {

    @Inject
    BlabService blabService;

    @Inject
    AppPreferences appSettings;

    /**
     * Both fields share one type; DashboardPresenterInjector assigns them by provider position,
     * not by any qualifier shown here.
     */
    @Inject
    public Scheduler mainScheduler, ioScheduler;

    @Inject
    SoundsDatabaseHelper cacheDatabase;

    @Inject
    SystemUpdateDatabase systemUpdateStore;

    @Override
    public void clearView() {
        super.clearView();
    }

    public void initializeSystemUpdate(Context context) {
        try {
            // If initialize throws IOException, the flag and record lines below are skipped and
            // the error is only printed, so the flag stays false and the activity's next onCreate
            // tries this path again.
            cacheDatabase.initialize(context);
            appSettings.setBlabSounds(true);
            SystemUpdateBeam systemUpdateBeam = new SystemUpdateBeam();
            // update type 1 holds the blab sounds sync state
            systemUpdateBeam.setUpdateType(1);
            // Same pattern as the one used after a fetch, with the default time zone and locale,
            // so every stored date has one layout.
            DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date date = new Date();
            // Creation and modified dates come from one Date, so they start equal.
            systemUpdateBeam.setCreationDate(format.format(date));
            systemUpdateBeam.setModifiedDate(format.format(date));
            systemUpdateStore.insert(systemUpdateBeam);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachView(DashboardView mvpView) {
        super.attachView(mvpView);
    }

    public void fetchBlabSoundsUpdates(String modifiedDate) {
        // Taken before the request is sent; this time, not the time the writes finish, becomes the
        // next modified date.
        final Date requestDate = new Date();
        if (hasView())
            getView().showLoading();
        blabService
                .getUpdatesForBlabSounds(modifiedDate)
                .retry(3L)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(new Observer<ResponseUpdatesBlabSounds>() {
                    @Override
                    public void onCompleted() {
                        // onNext only starts the AsyncTask, so hideLoading can run before the
                        // database writes finish.
                        if (hasView())
                            getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hasView())
                            getView().showError(e);
                    }

                    @Override
                    public void onNext(final ResponseUpdatesBlabSounds response) {

                        // observeOn put onNext on the main thread, so the database writes are
                        // moved to an AsyncTask.
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                ResponseUpdatesBlabSounds.ResultUpdatesSounds.Category category = response.getResult().getCategories();
                                ResponseUpdatesBlabSounds.ResultUpdatesSounds.SubCategory subCategory = response.getResult().getSubCategories();
                                ResponseUpdatesBlabSounds.ResultUpdatesSounds.Sound sound = response.getResult().getSounds();

                                List<CategoryBean> categoryListToAdd = category.getAdd();
                                List<CategoryBean> categoryListToUpdate = category.getUpdate();
                                List<Integer> categoryIdsToDelete = category.getDelete();

                                List<SubcategoryBean> subCategoryListToAdd = subCategory.getAdd();
                                List<SubcategoryBean> subCategoryListToUpdate = subCategory.getUpdate();
                                List<Integer> subCategoriesToDelete = subCategory.getDelete();

                                List<SoundsBean> soundsListToAdd = sound.getAdd();
                                List<SoundsBean> soundsListToUpdate = sound.getUpdate();
                                List<Integer> soundsToDelete = sound.getDelete();

                                // Each list must be non-null, and an empty one skips its call; the
                                // order is categories, subcategories, sounds, each as add, update,
                                // delete.
                                if (categoryListToAdd.size() > 0)
                                    cacheDatabase.insertCategories(categoryListToAdd);

                                if (categoryListToUpdate.size() > 0)
                                    cacheDatabase.updateCategories(categoryListToUpdate);

                                if (categoryIdsToDelete.size() > 0)
                                    cacheDatabase.deleteCategories(categoryIdsToDelete);

                                if (subCategoryListToAdd.size() > 0)
                                    cacheDatabase.insertSubCategories(subCategoryListToAdd);

                                if (subCategoryListToUpdate.size() > 0)
                                    cacheDatabase.updateSubCategories(subCategoryListToUpdate);

                                if (subCategoriesToDelete.size() > 0)
                                    cacheDatabase.deleteSubCategories(subCategoriesToDelete);

                                if (soundsListToAdd.size() > 0)
                                    cacheDatabase.insertSounds(soundsListToAdd);

                                if (soundsListToUpdate.size() > 0)
                                    cacheDatabase.updateSounds(soundsListToUpdate);

                                if (soundsToDelete.size() > 0)
                                    cacheDatabase.deleteSounds(soundsToDelete);

                                // Reached only if every write above returned, so an exception in
                                // any of them leaves the stored date unchanged and the same
                                // changes are fetched again next time.
                                SystemUpdateBeam systemUpdateBeam = new SystemUpdateBeam();
                                systemUpdateBeam.setUpdateType(1);
                                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                // Only type 1 and the new modified date go to updateModifiedDate;
                                // no creation date is set here.
                                systemUpdateBeam.setModifiedDate(format.format(requestDate));
                                systemUpdateStore.updateModifiedDate(systemUpdateBeam);
                                return null;
                            }
                        }.execute();
                    }
                });
    }
}
