/*
 * Keeps the local catalogue of categories, subcategories and sounds in step with the server.
 * seedSystemUpdate runs while the local flag is unset: it fills the sounds database, sets the
 * flag, stores an update record of type 1 and requests changes since a fixed starting date.
 * syncUpdates requests changes since a given date on ioScheduler. On code 200 it applies the adds,
 * updates and deletes on a separate thread, then stores the request time as the new modified date.
 */
package com.galteno.ui.startup;

import android.content.Context;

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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.Scheduler;

public class SplashSyncPresenter extends ViewHolder<SplashView> {

    /**
     * These fields are filled by SplashSyncPresenterMembersInjector after construction.
     */
    BlabService service;

    AppPreferences session;

    public Scheduler mainScheduler;

    public Scheduler ioScheduler;

    SoundsDatabaseHelper soundsStore;

    SystemUpdateDatabase systemUpdateStore;

    @Override
    public void clearView() {
        super.clearView();
    }

    /**
     * If an IOException escapes any step, its stack trace is printed and the later steps are
     * skipped. When the exception comes from initialize, the flag stays unset and the next launch
     * seeds again.
     */
    public void seedSystemUpdate(Context context) {
        try {
            soundsStore.initialize(context);

            session.setBlabSounds(true);

            SystemUpdateBeam systemUpdateBean = new SystemUpdateBeam();
            // SplashScreen reads this type-1 record back with getByUpdateType(1).
            systemUpdateBean.setUpdateType(1);

            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String currentDate = dateFormatter.format(new Date());
            // Both dates use the same fixed starting date that is passed to syncUpdates below, so
            // the first request asks for changes since that point.
            systemUpdateBean.setCreationDate("2017/08/16 22:10:02");
            systemUpdateBean.setModifiedDate("2017/08/16 22:10:02");
            systemUpdateStore.insert(systemUpdateBean);

            syncUpdates("2017/08/16 22:10:02");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void attachView(SplashView view) {
        super.attachView(view);
    }

    public void syncUpdates(String updatedDate) {
        // Captured before the request is sent, and this time becomes the new modified date.
        // Changes made while the request is in flight are therefore asked for again on the next
        // sync.
        final Date requestDate = new Date();
        service.getUpdatesForBlabSounds(updatedDate)
                .retry(3L)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(new rx.Subscriber<ResponseUpdatesBlabSounds>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseUpdatesBlabSounds response) {
                        // Only code 200 is applied. For any other code the stored date stays
                        // unchanged.
                        if (response.getResponseCode() == 200) {
                            timber.log.Timber.d("Me Found");
                            timber.log.Timber.d(response.toString());
                            // The database writes run on a new thread instead of on the main
                            // scheduler that delivers the response.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    ResponseUpdatesBlabSounds.ResultUpdatesSounds.Category category = response.getResult().getCategories();
                                    ResponseUpdatesBlabSounds.ResultUpdatesSounds.SubCategory subCategory = response.getResult().getSubCategories();
                                    ResponseUpdatesBlabSounds.ResultUpdatesSounds.Sound sound = response.getResult().getSounds();

                                    List<CategoryBean> categoryAdd = category.getAdd();
                                    List<CategoryBean> categoryUpdate = category.getUpdate();
                                    List<Integer> categoryDelete = category.getDelete();

                                    List<SubcategoryBean> subCategoryAdd = subCategory.getAdd();
                                    List<SubcategoryBean> subCategoryUpdate = subCategory.getUpdate();
                                    List<Integer> subCategoryDelete = subCategory.getDelete();

                                    List<SoundsBean> soundAdd = sound.getAdd();
                                    List<SoundsBean> soundUpdate = sound.getUpdate();
                                    List<Integer> soundDelete = sound.getDelete();

                                    // Changes are applied as categories, then subcategories, then
                                    // sounds, each in the order add, update, delete. The size
                                    // checks skip database calls for empty lists, and a null list
                                    // would throw here.
                                    if (categoryAdd.size() > 0) {
                                        soundsStore.insertCategories(categoryAdd);
                                    }
                                    if (categoryUpdate.size() > 0) {
                                        soundsStore.updateCategories(categoryUpdate);
                                    }
                                    if (categoryDelete.size() > 0) {
                                        soundsStore.deleteCategories(categoryDelete);
                                    }

                                    if (subCategoryAdd.size() > 0) {
                                        soundsStore.insertSubCategories(subCategoryAdd);
                                    }
                                    if (subCategoryUpdate.size() > 0) {
                                        soundsStore.updateSubCategories(subCategoryUpdate);
                                    }
                                    if (subCategoryDelete.size() > 0) {
                                        soundsStore.deleteSubCategories(subCategoryDelete);
                                    }

                                    if (soundAdd.size() > 0) {
                                        soundsStore.insertSounds(soundAdd);
                                    }
                                    if (soundUpdate.size() > 0) {
                                        soundsStore.updateSounds(soundUpdate);
                                    }
                                    if (soundDelete.size() > 0) {
                                        soundsStore.deleteSounds(soundDelete);
                                    }

                                    // A new bean carrying only the type and the modified date is
                                    // passed to updateModifiedDate.
                                    SystemUpdateBeam systemUpdateBean = new SystemUpdateBeam();
                                    systemUpdateBean.setUpdateType(1);
                                    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                    // Example: a request sent at 10:00:00 whose changes finish at
                                    // 10:00:05 stores the 10:00:00 send time.
                                    String currentDate = dateFormatter.format(requestDate);
                                    systemUpdateBean.setModifiedDate(currentDate);
                                    systemUpdateStore.updateModifiedDate(systemUpdateBean);

                                    timber.log.Timber.d("Done...");
                                }
                            });

                            thread.setPriority(Thread.MAX_PRIORITY);
                            thread.start();


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the retries run out, the error is only logged. No view is told and
                        // the stored date stays unchanged.
                        timber.log.Timber.d(e.getMessage());
                    }
                });
    }

}
