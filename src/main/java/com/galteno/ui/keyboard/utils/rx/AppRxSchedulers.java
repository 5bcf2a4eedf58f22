/*
 * Maps each RxSchedulers role to a scheduler: compute to RxJava's computation pool and
 * androidThread to Android's main thread.
 */
package com.galteno.ui.keyboard.utils.rx;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's schedulers: RxJava's own pools and Android's main thread.
 */
public class AppRxSchedulers implements RxSchedulers {

    @Override
    public Scheduler compute() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler androidThread() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler internet() {
        // Network work shares the same RxJava io pool as io().
        return Schedulers.io();
    }

    @Override
    public Scheduler runOnBackground() {
        // Each worker gets a fresh thread.
        return Schedulers.newThread();
    }
}
