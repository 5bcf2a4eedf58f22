/*
 * Supplies a new AppRxSchedulers as the app's RxSchedulers on each call.
 */
package com.galteno.ui.keyboard;

import com.galteno.ui.keyboard.utils.rx.AppRxSchedulers;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

public class RxModule {

    @AppScope
    RxSchedulers provideRxSchedulers(){
        return new AppRxSchedulers();
    }
}
