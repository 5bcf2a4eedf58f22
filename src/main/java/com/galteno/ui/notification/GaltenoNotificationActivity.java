/*
 * Fetches the signed-in user's notifications and routes each tap to a screen. onCreate makes this
 * activity the adapter's click listener, attaches the presenter and asks it for the first page.
 * The presenter answers through showNotifications, which fills the adapter. A tap comes back
 * through onNotificationClicked. It first asks the presenter to mark the item read, then builds an
 * intent from the content type. onDestroy detaches the presenter and posts a count-update event on
 * GlobalEvent's default bus.
 */
package com.galteno.ui.notification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.Hosts;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.requestmodels.RequestNotifications;
import com.galteno.apicalls.responsemodels.ResponseGetNotifications;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.navigation.ActivityRouter;
import com.squareup.otto.Bus;

import io.realm.Realm;

/**
 * The signed-in user's notifications. A tap marks one read and opens it by its content type:
 * 1 a video in NotificationVideoPlayer (with the mouth images this screen was opened with, so the
 * video can be answered with a blab), 2 an image, 3 a web page.
 */
public class GaltenoNotificationActivity extends BaseActivity implements NotificationListView,
        NotificationAdapter.NotificationClickListener {

    /**
     * onCreate uses this view only after super.onCreate has returned. Binding to R.id.rcv needs
     * the layout named by getLayoutResId to be in place by then.
     */
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * This field and the four below it have no initialiser. They get values only through
     * BlabApplication's injector in injectDependencies.
     */
    NotificationPresenter presenter;
    NotificationAdapter adapter;
    Realm realm;
    Bus bus;
    AppPreferences sessionManager;

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_galteno_notification;
    }

    @OnClick(R.id.imgBtnBack)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rcv.setLayoutManager(getLinearLayoutManager());
        adapter.setNotificationClickListener(this);
        rcv.setAdapter(adapter);
        // The presenter is attached before the load is requested, so its answer has a view to
        // report to. detachView in onDestroy pairs with this call.
        presenter.attachView(this);
        presenter.loadNotifications(buildNotificationRequest());
    }

    /**
     * The same request RecordingScreenActivity sends for its badge: the first page of the
     * signed-in user's list.
     */
    private RequestNotifications buildNotificationRequest() {
        RequestNotifications request = new RequestNotifications();
        request.setPageNum(1);
        request.setOffset(30000);
        // The user id is read through the stored sign-in response, so this screen expects a
        // signed-in session to be saved.
        request.setUserId(sessionManager.getSignin().getResult().getUserDetails().getUserId());
        request.setConversationId(1);
        request.setSearchText("");
        request.setPostId(1);
        request.setGetDefaultList(true);
        request.setSearchByHashTag(false);
        return request;
    }

    @Override
    public void showNotifications(ResponseGetNotifications response) {
        // A response without a result leaves the current rows as they are. A result whose list is
        // null empties the rows, because setNotifications turns null into an empty list.
        if (response.getResult() != null) {
            adapter.setNotifications(response.getResult().getList());
        }
    }

    @Override
    public void onNotificationClicked(ResponseGetNotifications.Result.List notification) {
        // The item is marked read before routing, for every content type, including types that
        // open no screen.
        presenter.markNotificationRead(notification.getNotificationId());
        Intent intent = null;
        switch (notification.getContentType()) {
            case 1:
                // Relative clip paths are served by the media host, as in NotificationFragment.
                String videoUrl = notification.getVideoClipUrl();
                // For example, "clips/a.mp4" gets the media-host prefix. A null or empty url is
                // passed on unchanged. So is a url starting with "http", which also covers
                // "https".
                if (!TextUtils.isEmpty(videoUrl) && !videoUrl.startsWith("http")) {
                    videoUrl = Hosts.at("http://media.example/") + videoUrl;
                }
                intent = ActivityRouter.intentFor(this, "notificationvideoplayer_activity");
                intent.putExtra("extra_noti_vudeo_url", videoUrl);
                intent.putExtra("extra_noti_userid", notification.getUserId());
                intent.putExtra("extra_noti_user_img", notification.getUserImage());
                intent.putExtra("extra_noti_user_name", notification.getUsername());
                // The four mouth-image extras are copied from this activity's own launch intent.
                // Any extra that intent lacks is passed on as a null string.
                intent.putExtra("extra_noti_openMouth", getIntent().getStringExtra("extra_noti_openMouth"));
                intent.putExtra("extra_noti_openMouthServerUrl", getIntent().getStringExtra("extra_noti_openMouthServerUrl"));
                intent.putExtra("extra_noti_closeMouth", getIntent().getStringExtra("extra_noti_closeMouth"));
                intent.putExtra("extra_noti_closeMouthServerUrl", getIntent().getStringExtra("extra_noti_closeMouthServerUrl"));
                break;
            case 2:
                intent = ActivityRouter.intentFor(this, "notification_image_activity");
                intent.putExtra("extra_noti_img_url", notification.getImageUrl());
                break;
            case 3:
                intent = ActivityRouter.intentFor(this, "notification_webview_activity");
                intent.putExtra("extra_noti_web_url", notification.getPageUrl());
                break;
        }
        // Content types other than 1, 2 and 3 leave intent null, so the tap only marks the item
        // read.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Leaving the list has RecordingScreenActivity count the unread notifications again, so its
     * badge drops the ones read here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // The event goes to GlobalEvent's default bus, not the injected bus field. It is posted on
        // every destroy, including one caused by a configuration change.
        GaltenoEvent.NotificationCountUpdate update = new GaltenoEvent.NotificationCountUpdate();
        update.setToUpdate(true);
        GlobalEvent.getDefault().post(update);
    }
}
