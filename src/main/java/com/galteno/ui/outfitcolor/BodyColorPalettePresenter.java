/*
 * Loads a list of color names and hands it to a ColorPaletteView. start subscribes to loadPalette,
 * doing the work on subscribeScheduler and delivering on observeScheduler. readColorNames picks a
 * string-array resource according to which activity the view is. Errors reach the view as a
 * message, and a null or empty list shows nothing.
 */
package com.galteno.ui.outfitcolor;

import android.content.Context;

import com.blab.galteno.R;
import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;
import com.galteno.ui.blabdecore.SuiteColorSelectionActivity;

import java.util.Arrays;
import java.util.List;

import rx.Scheduler;
import rx.functions.Func0;

public class BodyColorPalettePresenter extends ViewHolder<ColorPaletteView> {

    public AppPreferences userSession;
    public Scheduler observeScheduler;
    public Scheduler subscribeScheduler;
    BlabService blabService;

    public void start() {
        // observeScheduler and subscribeScheduler must be injected before start runs. The
        // Subscription returned by subscribe is not kept.
        loadPalette().subscribeOn(subscribeScheduler).observeOn(observeScheduler).subscribe(new rx.Subscriber<List<String>>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable throwable) {

                getView().onMessage(throwable.getMessage());
            }

            @Override public void onNext(List<String> colors) {
                if (colors != null && colors.size() > 0) {
                    getView().showColors(colors);
                }
            }
        });
    }

    rx.Observable<List<String>> loadPalette() {
        // defer postpones readColorNames until subscription, so the resource read runs on
        // subscribeScheduler rather than on the thread that calls start.
        return rx.Observable.defer(new Func0<rx.Observable<List<String>>>() {

            @Override public rx.Observable<List<String>> call() {
                return getPalette();
            }

            rx.Observable<List<String>> getPalette() {
                return rx.Observable.just(readColorNames());
            }
        });
    }

    // Palette depends on which screen hosts the view
    List<String> readColorNames() {
        // The view is cast to Context inside the deferred call. A view that is not a Context
        // throws ClassCastException here, and defer delivers it to onError. A null view fails both
        // instanceof checks and yields null.
        Context context = (Context) getView();
        if (context instanceof BodyColorPaletteActivity) {
            return Arrays.asList(context.getResources().getStringArray(R.array.colors_pallete));
        } else if (context instanceof SuiteColorSelectionActivity) {
            return Arrays
                    .asList(context.getResources().getStringArray(R.array.colors_palletes_selection));
        } else {
            // A null list still passes through just and reaches onNext, where the null check drops
            // it, so the view gets neither colors nor a message.
            return null;
        }
    }
}
