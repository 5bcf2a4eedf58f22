package com.galteno.core;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.di.AppInjector;
import com.galteno.di.AppModule;
import com.galteno.di.DaggerBlabComponent;
import com.galteno.ui.keyboard.AppComponent;
import com.galteno.ui.keyboard.AppContextModule;
import com.galteno.ui.keyboard.DaggerAppComponent;
import com.galteno.ui.keyboard.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Scheduler;

/**
 * Builds the injection graph when the process starts and holds what the whole app shares: the
 * session headers, the video cache proxy and whether a chat screen is in front.
 */
public class BlabApplication extends Application {

    public static BlabApplication instance;

    private static AppInjector injector;

    private static AppComponent appComponent;

    /**
     * The Context the keyboard's AppComponent hands out: this application unless the input method
     * service sets itself here through setKeyboardContext.
     */
    private static Context keyboardContext;

    private static boolean sessionActive;

    private static boolean chatActive;

    @Inject
    public AppPreferences appPreferences;

    @Inject
    public BlabService apiService;

    @Inject
    public Scheduler observeScheduler;

    @Inject
    public Scheduler subscribeScheduler;

    private HttpProxyCacheServer proxyServer;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.context = this;
        // Screens tag views they also load pictures into (the mouth slots); Glide keeps its own tag apart.
        com.bumptech.glide.request.target.ViewTarget.setTagId(com.blab.galteno.R.id.glide_tag);
        injector = DaggerBlabComponent.builder().blabModules(new AppModule(this)).build();
        injector.inject(this);
    }

    public static BlabApplication getInstance() {
        return instance;
    }

    public static AppInjector getInjector() {
        return injector;
    }

    public static AppInjector getComponent() {
        return injector;
    }

    /**
     * The keyboard's own component, built on first use with keyboardContext (or this application).
     */
    public static AppComponent getAppComponent() {
        if (appComponent == null) {
            Context context = keyboardContext != null ? keyboardContext : instance;
            appComponent = DaggerAppComponent.builder().appContextModule(new AppContextModule(context)).build();
        }
        return appComponent;
    }

    /**
     * Makes the keyboard's component hand out this Context; the component is built again on its
     * next use.
     */
    public static void setKeyboardContext(Context context) {
        keyboardContext = context;
        appComponent = null;
    }

    /**
     * The headers every signed-in request carries: the session token once a sign-in is saved,
     * none before.
     */
    public Map<String, String> getSessionHeaders() {
        Map<String, String> headers = new HashMap<>();
        ResponseSignin signin = appPreferences.getSignin();
        if (signin != null && signin.getResult() != null && signin.getResult().getSessionId() != null) {
            headers.put("SessionToken", signin.getResult().getSessionId());
        }
        return headers;
    }

    /**
     * One caching proxy for every streamed clip, started on first use.
     */
    public HttpProxyCacheServer getProxyServer() {
        if (proxyServer == null) {
            proxyServer = new HttpProxyCacheServer(this);
        }
        return proxyServer;
    }

    public HttpProxyCacheServer getVideoCacheServer() {
        return getProxyServer();
    }

    /**
     * A chat screen came to the front: incoming messages and pushes for it are not notified.
     */
    public static void enterForeground() {
        sessionActive = true;
        chatActive = true;
    }

    public static void leaveForeground() {
        chatActive = false;
    }

    public static void endSession() {
        sessionActive = false;
    }

    public static boolean isChatActive() {
        return chatActive;
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

}
