/*
 * Names the RxJava schedulers callers can request for different kinds of work.
 */
package com.galteno.ui.keyboard.utils.rx;

import rx.Scheduler;

public interface RxSchedulers {
    Scheduler compute();

    Scheduler androidThread();

    Scheduler io();

    Scheduler internet();

    Scheduler runOnBackground();
}
