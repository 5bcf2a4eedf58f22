/*
 * Shows which of the user's contacts use the app and shares a post with those who are ticked.
 * onCreate reads the post id and title from the intent and starts a chain of presenter calls that
 * ends in showGaltenoContacts filling the adapter. The selected list runs parallel to results by
 * index and is kept up to date by the adapter through setSelected. The share button turns the
 * ticked entries into user ids. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.galteno.ui.sharepost;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.requestmodels.ContactToSyncRequestModel;
import com.galteno.apicalls.requestmodels.RequestSharePostModel;
import com.galteno.apicalls.responsemodels.ResponseBase;
import com.galteno.apicalls.responsemodels.ResponseContactUsingGalteno;
import com.galteno.apicalls.responsemodels.ResponseSyncContacts;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Flow: loadLocalContacts, then showContactsToSync, syncContacts, onContactsSynced,
 * loadGaltenoContacts, and finally showGaltenoContacts fills the list.
 */
public class GaltenoContactsActivity extends BaseActivity implements ContactsView {
    @Inject
    AppPreferences session;
    @Inject
    SharePostPresenter presenter;
    @Inject
    GaltenoContactsAdapter adapter;

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tvNoFriends)
    TextView tvNoFriends;
    /**
     * One flag per entry of results at the same index. It stays null until showGaltenoContacts
     * receives a non-null list.
     */
    private List<Boolean> selected;
    /**
     * -1 when the intent carries no extra_post_id.
     */
    private int postId;
    private String postTitle;
    /**
     * Copied from the signed-in user's admin flag and sent with the share request.
     */
    private boolean shareWithAll;
    private List<ResponseContactUsingGalteno.Result> results;
    private List<ContactToSyncRequestModel> contacts;

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_galteno_contacts;
    }


    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showError(Exception error) {

    }

    @Override
    public void showError(Throwable error) {
        super.showError(error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // attachView comes before the first presenter call, so the presenter already holds this
        // view when loadLocalContacts starts.
        presenter.attachView(this);
        presenter.loadLocalContacts();
        postId = getIntent().getIntExtra("extra_post_id", -1);
        postTitle = getIntent().getStringExtra("extra_share_post_title");
        rcv.setLayoutManager(createLayoutManager());
        rcv.addItemDecoration(new DividerItemDecoration(context, getLinearLayoutManager().getOrientation()));
        rcv.setAdapter(adapter);
    }

    @Override
    public void showContactsToSync(List<ContactToSyncRequestModel> list) {
        contacts = list;
        if (contacts != null)
            timber.log.Timber.d("Contacts Size: " + contacts.size());
        // The list goes to the presenter even when it is null; the null check above only guards
        // the log line.
        presenter.syncContacts(list);
    }

    @Override
    protected boolean isToolbarHidden() {
        return false;
    }


    @OnClick({R.id.imgBtnBack, R.id.imgShare})
    public void buttonClickHandle(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.imgShare:
                showLoading();
                RequestSharePostModel requestModel = new RequestSharePostModel();
                ArrayList<Integer> userIds = new ArrayList<>();
                // contacts may not have been loaded yet
                if (selected != null) {
                    // Positions index both selected and results, so a ticked box at position 2
                    // sends results.get(2).getUserId(). With nothing ticked, userIds stays empty
                    // and only postId, shareWithAll and the title are sent.
                    for (int i = 0; i < selected.size(); i++) {
                        if (selected.get(i)) {
                            userIds.add(results.get(i).getUserId());
                        }
                    }
                }
                requestModel.setPostId(postId);
                requestModel.setShareWithAll(shareWithAll);
                requestModel.setUserIds(userIds);
                // The post title travels in the request's comment field.
                requestModel.setComment(postTitle);
                presenter.sharePost(requestModel);
                break;
        }
    }

    @Override
    public void showGaltenoContacts(ResponseContactUsingGalteno responseModel) {
        hideLoading();
        List<ResponseContactUsingGalteno.Result> resultsTemp = responseModel.getResult();
        // A null result list leaves the screen as it was, with selected still null, although the
        // loading indicator is already hidden.
        if (resultsTemp != null) {

            results = resultsTemp;
            // The signed-in user's admin flag sets both shareWithAll for the request and the
            // adapter's admin mode.
            shareWithAll = session.getSignin().getResult().getUserDetails().isAdmin();
            adapter.setItems(resultsTemp, shareWithAll);
            // Every entry starts unticked here, even when the adapter is in admin mode.
            selected = new ArrayList<>(resultsTemp.size());
            for (int i = 0; i < resultsTemp.size(); i++) {
                selected.add(false);
            }
            // An empty list swaps the RecyclerView for the no-friends text. A non-empty list
            // leaves both visibilities as the layout sets them.
            if (resultsTemp.size() == 0) {
                tvNoFriends.setVisibility(View.VISIBLE);
                rcv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onSharePostResponse(ResponseBase responseBase) {
        // Shows the server's message and closes the screen without checking the response.
        showMessage(responseBase.getMessage());
        finish();


    }

    /**
     * Called by the adapter when a checkbox changes. position must lie within selected, which
     * holds one entry per result.
     */
    public void setSelected(Boolean isSelected, int position) {
        selected.set(position, isSelected);
    }

    @Override
    public void onContactsSynced(ResponseSyncContacts response) {
        // The sync response is not read; its arrival only triggers loading the list of contacts
        // who use the app.
        presenter.loadGaltenoContacts();
    }
}
