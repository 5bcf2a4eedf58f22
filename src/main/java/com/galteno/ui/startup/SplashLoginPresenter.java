/*
 * Facebook login presenter for SplashAppEntry. It adds two schedulers and a service, which
 * SplashLoginPresenterMembersInjector fills.
 */
package com.galteno.ui.startup;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.FacebookLoginPresenter;
import com.galteno.mvp.FacebookLoginView;

import rx.Scheduler;

public class SplashLoginPresenter extends FacebookLoginPresenter<FacebookLoginView> {

    public Scheduler mainScheduler;
    public Scheduler ioScheduler;
    public BlabService service;

}
