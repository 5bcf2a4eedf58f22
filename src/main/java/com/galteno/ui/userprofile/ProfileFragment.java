/*
 * Shows a user's profile: a title, a two-column grid of that user's broadcasts loaded page by
 * page, and header controls. Whether a user id argument is present decides which controls appear:
 * settings and a sentiment picker for one's own profile, or a follow/unfollow button for another
 * user. UserProfilePresenter sends the requests and reports back through the ProfileView
 * callbacks. The profile used by the follow button arrives instead as an EventProfileData on the
 * Otto bus. onViewCreated attaches the presenter, registers on the bus and starts loading, and
 * onDestroyView undoes both. Picking a sentiment starts a chain of activities whose results return
 * to onActivityResult, which passes them on to the next step.
 */
package com.galteno.ui.userprofile;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.EventProfileData;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.apicalls.responsemodels.ResponseSaveUserProfile;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseUploadBlavatar;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseFragment;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.customviews.pagination.LoadingListener;
import com.galteno.model.OutfitBodyColorModel;
import com.galteno.ui.blabdecore.BlavatarDecoreActivity;
import com.galteno.ui.feeds.feedslist.FeedFragment;
import com.galteno.utils.PermissionUtils;
import com.galteno.utils.PopupHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends BaseFragment implements LoadingListener, AdapterProfileBroadcasts.BroadcastListener, ProfileView {

    @Inject
    AppPreferences sessionManager;
    @BindView(R.id.tvToolbar)
    TextView tvToolbar;
    @BindView(R.id.recyclerViewProfileBroadcasts)
    RecyclerView recyclerViewProfileBroadcasts;
    @Inject
    com.galteno.ui.userprofile.UserProfilePresenter presenter;
    @Inject
    AdapterProfileBroadcasts adapter;
    @Inject
    EndlessScrollListener2 scrollListener;
    @Inject
    PopupHelper popupHelper;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvFollowUnfollow)
    TextView tvFollowUnfollow;
    @BindView(R.id.layProfileBottom)
    LinearLayout layProfileBottom;
    @BindView(R.id.tvSettings)
    TextView tvSettings;
    /**
     * Only one sentiment popup is kept; onClickSentiment dismisses the previous one before
     * building a new one.
     */
    private PopupWindow sentimentPopup;
    /**
     * Page last requested. It starts at 1 for loadBroadcasts, is raised by onLoadMore, and is
     * lowered again when a request fails through showError(Throwable).
     */
    private int pageNumber = 1;
    @BindView(R.id.tvSentiment)
    TextView tvSentiment;
    /**
     * Zero unless read from the "KEY_USER_ID" argument. eventProfileRefresh shows the follow
     * button only when this is non-zero and differs from the signed-in user's id.
     */
    private int userId;
    /**
     * Set while a page request is in flight and cleared by showBroadcasts or showError, so
     * onLoadMore cannot send the same page twice.
     */
    private boolean loading = false;
    /**
     * Requested together under code 3276 in onViewCreated when any of them is missing.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.VIBRATE};
    /**
     * Relation sent with a follow request. Because it is a field and not a local, a dialog pick
     * that matches no mapping branch reuses the previous relation, or Friend2Friend before any
     * pick.
     */
    private FeedFragment.Relation relation = FeedFragment.Relation.Friend2Friend;

    /**
     * Wires the grid, paging and adapter, then sets up the header for viewing another user or
     * oneself. Finally it starts the profile load and the page-one broadcast load.
     */
    private void setupViews() {
        GridLayoutManager layoutManager = (GridLayoutManager) createLayoutManager();
        // Header items take the whole row, everything else one cell.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerViewProfileBroadcasts.setLayoutManager(layoutManager);
        // The scroll listener calls onLoadMore on this fragment when it decides more items are
        // needed.
        scrollListener.setLoadingListener(this);
        recyclerViewProfileBroadcasts.addOnScrollListener(scrollListener);

        adapter.setActivity(getActivity());
        // Any arguments bundle is treated as another user's profile: the id goes to the presenter
        // and adapter, and all three action buttons are hidden. A bundle without the key gives 0,
        // which keeps the follow button hidden even after eventProfileRefresh.
        if (getArguments() != null){
            userId = getArguments().getInt("KEY_USER_ID", 0);
            presenter.setUserId(userId);
            adapter.setViewedUserId(userId);
            tvSentiment.setVisibility(View.GONE);
            tvFollowUnfollow.setVisibility(View.GONE);
            tvSettings.setVisibility(View.GONE);
        }else {
            tvSentiment.setVisibility(View.VISIBLE);
            tvFollowUnfollow.setVisibility(View.GONE);
            adapter.setViewedUserId(sessionManager.getSignin().getResult().getUserDetails().getUserId());
            tvSettings.setVisibility(View.VISIBLE);

            // The bottom layout gets bottom padding equal to the theme's action bar height,
            // converted to pixels for the current display. When the attribute does not resolve,
            // the padding is left unchanged.
            TypedValue tv = new TypedValue();
            if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            {
                int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                layProfileBottom.setPadding(0, 0, 0, actionBarHeight);
            }
        }
        recyclerViewProfileBroadcasts.setAdapter(adapter);

        // The signed-in user's name is shown first even when viewing another user. showProfile and
        // eventProfileRefresh later replace it with the loaded profile's name.
        tvToolbar.setText(sessionManager.getSignin().getResult().getUserDetails().getName());

        // Both requests go through the presenter, which onViewCreated attaches before calling this
        // method.
        presenter.loadProfile();
        loadBroadcasts();
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    /**
     * Continues the sentiment avatar flow as a chain of screens. Each branch requires the result
     * code to equal the request code, so any other result is ignored. Code 111 opens
     * MouthCroppingActivity under 112, 112 opens BlavatarDecoreActivity under 113, and 135 opens
     * BlavatarDecoreActivity without expecting a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == 111) {

            // The eight mouth image paths, the body colour and the sentiment are copied onto the
            // next intent under the same keys. The cropping step therefore receives exactly what
            // the photo step returned.
            String mMouthImagePath0 = data.getStringExtra("mMouthImagePath0");
            String mMouthImagePath1 = data.getStringExtra("mMouthImagePath1");
            String mMouthImagePath2 = data.getStringExtra("mMouthImagePath2");
            String mMouthImagePath3 = data.getStringExtra("mMouthImagePath3");
            String mMouthImagePath4 = data.getStringExtra("mMouthImagePath4");
            String mMouthImagePath5 = data.getStringExtra("mMouthImagePath5");
            String mMouthImagePath6 = data.getStringExtra("mMouthImagePath6");
            String mMouthImagePath7 = data.getStringExtra("mMouthImagePath7");

            OutfitBodyColorModel bodyColorModel = (OutfitBodyColorModel) data.getExtras().getSerializable("bodyColor");
            String Sentiment = data.getStringExtra("sentiment");

            Intent i = new Intent(getActivity(), MouthCroppingActivity.class);
            i.putExtra("mMouthImagePath0", mMouthImagePath0);
            i.putExtra("mMouthImagePath1", mMouthImagePath1);
            i.putExtra("mMouthImagePath2", mMouthImagePath2);
            i.putExtra("mMouthImagePath3", mMouthImagePath3);
            i.putExtra("mMouthImagePath4", mMouthImagePath4);
            i.putExtra("mMouthImagePath5", mMouthImagePath5);
            i.putExtra("mMouthImagePath6", mMouthImagePath6);
            i.putExtra("mMouthImagePath7", mMouthImagePath7);

            Bundle bundle = new Bundle();
            bundle.putSerializable("bodyColor", bodyColorModel);
            i.putExtras(bundle);

            i.putExtra("sentiment", Sentiment);
            startActivityForResult(i, 112);

        } else if (requestCode == 112 && resultCode == 112) {
            if (data != null) {
                showToast("Cropped Images.");
                ArrayList<String> imageList = new ArrayList<>();
                imageList.clear();
                String mDefaultImagePath0 = data.getStringExtra("mMouthImagePath0");
                String mDefaultImagePath1 = data.getStringExtra("mMouthImagePath1");
                String mDefaultImagePath2 = data.getStringExtra("mMouthImagePath2");
                String mDefaultImagePath3 = data.getStringExtra("mMouthImagePath3");
                String mDefaultImagePath4 = data.getStringExtra("mMouthImagePath4");
                String mDefaultImagePath5 = data.getStringExtra("mMouthImagePath5");
                String mDefaultImagePath6 = data.getStringExtra("mMouthImagePath6");
                String mDefaultImagePath7 = data.getStringExtra("mMouthImagePath7");
                OutfitBodyColorModel bodyColorModel = (OutfitBodyColorModel) data.getExtras().getSerializable("bodyColor");

                // Paths keep the order 0 to 7, and a missing extra is added as null, so each list
                // position matches its path index.
                imageList.add(mDefaultImagePath0);
                imageList.add(mDefaultImagePath1);
                imageList.add(mDefaultImagePath2);
                imageList.add(mDefaultImagePath3);
                imageList.add(mDefaultImagePath4);
                imageList.add(mDefaultImagePath5);
                imageList.add(mDefaultImagePath6);
                imageList.add(mDefaultImagePath7);


                String Sentiment = data.getStringExtra("sentiment");
                Intent i = new Intent(getActivity(), BlavatarDecoreActivity.class);
                // Only adding the extras is inside the try; the activity is started even if that
                // throws.
                try {
                    i.putStringArrayListExtra("croppedimages", imageList);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bodyColor", bodyColorModel);
                    i.putExtras(bundle);

                    i.putExtra("sentiment", Sentiment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivityForResult(i, 113);
                imageList.clear();
            }
        } else if (requestCode == 135 && resultCode == 135) {
            if (data != null) {
                ArrayList<String> imageList = new ArrayList<>();

                showToast("Cropped Images.");
                imageList.clear();
                String mDefaultImagePath0 = data.getStringExtra("mMouthImagePath0");
                String mDefaultImagePath1 = data.getStringExtra("mMouthImagePath1");
                String mDefaultImagePath2 = data.getStringExtra("mMouthImagePath2");
                String mDefaultImagePath3 = data.getStringExtra("mMouthImagePath3");
                String mDefaultImagePath4 = data.getStringExtra("mMouthImagePath4");
                String mDefaultImagePath5 = data.getStringExtra("mMouthImagePath5");
                String mDefaultImagePath6 = data.getStringExtra("mMouthImagePath6");
                String mDefaultImagePath7 = data.getStringExtra("mMouthImagePath7");

                OutfitBodyColorModel bodyColorModel = (OutfitBodyColorModel) data.getExtras().getSerializable("bodyColor");
                String Sentiment = data.getStringExtra("sentiment");

                imageList.add(mDefaultImagePath0);
                imageList.add(mDefaultImagePath1);
                imageList.add(mDefaultImagePath2);
                imageList.add(mDefaultImagePath3);
                imageList.add(mDefaultImagePath4);
                imageList.add(mDefaultImagePath5);
                imageList.add(mDefaultImagePath6);
                imageList.add(mDefaultImagePath7);
                Intent i = new Intent(getActivity(), BlavatarDecoreActivity.class);

                try {
                    i.putStringArrayListExtra("croppedimages", imageList);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bodyColor", bodyColorModel);
                    i.putExtras(bundle);

                    i.putExtra("sentiment", Sentiment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(i);
                imageList.clear();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 3276:
                if (permissions.length == grantResults.length) {
                }
                break;
        }
    }

    /**
     * The presenter is attached and the bus registered before setupViews, because setupViews at
     * once asks the presenter for the profile and the first page. Permissions are requested
     * without waiting for the answer.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        eventBus.register(this);
        if (!PermissionUtils.hasAllPermissions(getActivity(), permissions))
            requestPermissions(permissions, 3276);
        setupViews();
    }

    @Inject
    Bus eventBus;

    /**
     * On "Yes" the broadcast is removed from the adapter before the delete request is sent, so the
     * list changes immediately whatever the request's outcome. "No" only closes the dialog.
     */
    @Override
    public void confirmDeleteBroadcast(final ResponseGetBroadcasts.ResultEntity.ListEntity broadcast) {
        new AlertDialog.Builder(getActivity())
                .setMessage(getActivity().getString(R.string.post_delete_msg))
                .setPositiveButton(getActivity().getString(R.string.string_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        adapter.removeBroadcast(broadcast);
                        presenter.deleteBroadcast(broadcast.getBroadcastId());
                    }
                })
                .setNegativeButton(getActivity().getString(R.string.string_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {//ignore
                    }
                })
                .show();
    }

    @Override
    public void showBroadcasts(ResponseGetBroadcasts broadcasts) {
        loading = false;
        if (adapter != null && adapter.getItemCount() == 0) {
            if (broadcasts.getResult() != null && broadcasts.getResult().getList() != null && !broadcasts.getResult().getList().isEmpty())
                adapter.replaceBroadcasts(broadcasts);
        } else {
            if (broadcasts.getResult() != null && broadcasts.getResult().getList() != null && !broadcasts.getResult().getList().isEmpty())
                adapter.appendBroadcasts(broadcasts, this);
        }
    }

    @Override
    public void showProfile(ResponseProfileData responseProfileData) {
        if (responseProfileData.getResult() != null) {
            adapter.setProfileData(responseProfileData);
            tvToolbar.setText(responseProfileData.getResult().getName());
        }
    }

    @Override
    public void showSaveResult(ResponseSaveUserProfile model) {

    }

    @Override
    public void showSimpleResult(ResponseSimpleModel model) {

    }

    @Override
    public void showBlavatarUploaded(ResponseUploadBlavatar model) {
        hideProgress();
    }

    /**
     * This overload only clears the flag and shows the message; pageNumber is not lowered here.
     */
    @Override
    public void showError(Exception e) {
        loading = false;
        showSnackbar(e.getMessage());
    }

    @Override
    public void showError(Throwable e) {
        // A failed page request is asked for again on the next scroll.
        if (loading) pageNumber--;
        loading = false;
        showSnackbar(e.getMessage());
    }

    @Override
    public void init() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_profile_fragment;
    }

    /**
     * Requests the page held in pageNumber, which is 1 on first setup, and marks a request as in
     * flight. The offset value is the same 10 that onLoadMore sends.
     */
    public void loadBroadcasts() {
        loading = true;
        RequestPaginationModel model = new RequestPaginationModel();
        model.setOffset(10);
        model.setPageNum(pageNumber);
        presenter.getMyBroadcasts(model);
    }

    @OnClick(R.id.tvSettings)
    public void onClickLogout() {
        SettingsActivity.start(getActivity());
    }

    /**
     * Does nothing when no popup has been made or it is already closed.
     */
    public void dismissSentimentPopup() {
        if (sentimentPopup != null && sentimentPopup.isShowing())
            sentimentPopup.dismiss();
    }

    /**
     * Last profile received on the bus. The follow button's handler and onSimpleResponse both read
     * it, so an EventProfileData must have arrived before either runs.
     */
    private ResponseProfileData profileData;

    /**
     * The button's current label decides which way the follow state flipped. A "follow" label
     * means a follow just completed, so the label, profileData and message switch to following;
     * any other label switches them back. An exception here is swallowed, and anything already
     * changed stays changed.
     */
    @Override
    public void onSimpleResponse(ResponseSimpleModel model) {
        try {
            if (tvFollowUnfollow.getText().toString().equals(getString(R.string.string_follow))) {
                tvFollowUnfollow.setText(getString(R.string.string_unfollow));
                profileData.getResult().setFollowing(true);
                showSnackbar("You are now Following " + profileData.getResult().getName());
            } else {
                tvFollowUnfollow.setText(getString(R.string.string_follow));
                profileData.getResult().setFollowing(false);
                showSnackbar("You are not following " + profileData.getResult().getName());
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void showBlavatarUploadError(ResponseUploadBlavatar model) {
        hideProgress();
    }

    /**
     * Opens the detail screen for the broadcast id passed up from the adapter.
     */
    @Override
    public void openBroadcastDetail(int broadcastId) {
        Intent intent = new Intent(getActivity(), BroadcastDetailActivity.class);
        intent.putExtra(BroadcastDetailActivity.BROADCAST_ID_EXTRA, broadcastId);
        getActivity().startActivity(intent);
    }

    @Override
    public void showUpdateResult(ResponseSimpleModel model) {
        hideProgress();
        if (model.getResponseCode() == 200) {
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    /**
     * Called by the Otto bus for each EventProfileData posted while this fragment is registered.
     * It stores the profile and updates the title. For another user's profile only, it also shows
     * the follow button, sets a new click listener and picks the label from the event's following
     * state.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void eventProfileRefresh(EventProfileData event) {
        profileData = event.responseProfileData;
        tvToolbar.setText(profileData.getResult().getName());
        if (userId != 0 && userId != sessionManager.getSignin().getResult().getUserDetails().getUserId()) {
            tvFollowUnfollow.setVisibility(View.VISIBLE);
            tvFollowUnfollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Already following: one unfollow request is sent, with no dialog. Otherwise
                    // the user first picks a relation, and the follow request carries it.
                    if (profileData.getResult().getFollowing()) {
                        presenter.unfollowUser(userId);
                    } else {
                        // The list depends on the profile's gender code. Code 1 adds five entries
                        // from Father to Husband and code 2 adds five from Mother to Wife. Any
                        // other code adds none, leaving only the three common entries added below.
                        final List<String> relations = new ArrayList<>();

                        final int profileGender = profileData.getResult().getGender();

                        if (profileGender == 1) {
                            relations.add("Father");
                            relations.add("Brother");
                            relations.add("Son");
                            relations.add("BoyFriend");
                            relations.add("Husband");
                        } else if (profileGender == 2) {
                            relations.add("Mother");
                            relations.add("Sister");
                            relations.add("Daughter");
                            relations.add("GirlFriend");
                            relations.add("Wife");
                        }
                        relations.add("Friend");
                        relations.add("Co Worker");
                        relations.add("No Relationship");

                        final CharSequence[] items = relations.toArray(new String[relations.size()]);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(getActivity().getString(R.string.relationship_title, profileData.getResult().getName()));
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            // The relation comes from both the signed-in user's gender code and
                            // the profile's, read from me towards them. For example, my code 1
                            // with profile code 2 and pick "Wife" gives Husband2Wife. My code 2
                            // with profile code 1 and pick "Father" gives Daughter2Father. A pick
                            // no branch matches, such as "Husband" when both codes are 1, or any
                            // pick when a code is neither 1 nor 2, leaves relation unchanged.
                            public void onClick(DialogInterface dialog, int which) {
                                String selctedText = items[which].toString();
                                int myGender = sessionManager.getSignin().getResult().getUserDetails().getGender();
                                if (myGender == 1 && profileGender == 1) {
                                    if (selctedText.contentEquals("Father")) {
                                        relation = FeedFragment.Relation.Son2Father;
                                    } else if (selctedText.contentEquals("Son")) {
                                        relation = FeedFragment.Relation.Father2Son;
                                    } else if (selctedText.contentEquals("Brother")) {
                                        relation = FeedFragment.Relation.Brother2Brother;
                                    } else if (selctedText.contentEquals("Husband") || selctedText.contentEquals("BoyFriend")) {
                                        //DO NOTHING
                                    } else if (selctedText.contentEquals("Friend")) {
                                        relation = FeedFragment.Relation.Friend2Friend;
                                    } else if (selctedText.contentEquals("Co Worker")) {
                                        relation = FeedFragment.Relation.CoWorker;
                                    } else if (selctedText.contentEquals("No Relationship")) {
                                        relation = FeedFragment.Relation.NoRelation;
                                    }
                                } else if (myGender == 2 && profileGender == 2) {
                                    if (selctedText.contentEquals("Mother")) {
                                        relation = FeedFragment.Relation.Daughter2Mother;
                                    } else if (selctedText.contentEquals("Daughter")) {
                                        relation = FeedFragment.Relation.Mother2Daughter;
                                    } else if (selctedText.contentEquals("Sister")) {
                                        relation = FeedFragment.Relation.Sister2Sister;
                                    } else if (selctedText.contentEquals("Husband") || selctedText.contentEquals("BoyFriend")) {
                                        //DO NOTHING
                                    } else if (selctedText.contentEquals("Friend")) {
                                        relation = FeedFragment.Relation.Friend2Friend;
                                    } else if (selctedText.contentEquals("Co Worker")) {
                                        relation = FeedFragment.Relation.CoWorker;
                                    } else if (selctedText.contentEquals("No Relationship")) {
                                        relation = FeedFragment.Relation.NoRelation;
                                    }
                                } else if (myGender == 1 && profileGender == 2) {
                                    if (selctedText.contentEquals("Mother")) {
                                        relation = FeedFragment.Relation.Son2Mother;
                                    } else if (selctedText.contentEquals("Daughter")) {
                                        relation = FeedFragment.Relation.Father2Daughter;
                                    } else if (selctedText.contentEquals("Sister")) {
                                        relation = FeedFragment.Relation.Brother2Sister;
                                    } else if (selctedText.contentEquals("Wife")) {
                                        relation = FeedFragment.Relation.Husband2Wife;
                                    } else if (selctedText.contentEquals("GirlFriend")) {
                                        relation = FeedFragment.Relation.Boyfriend2Girlfriend;
                                    } else if (selctedText.contentEquals("Friend")) {
                                        relation = FeedFragment.Relation.Friend2Friend;
                                    } else if (selctedText.contentEquals("Co Worker")) {
                                        relation = FeedFragment.Relation.CoWorker;
                                    } else if (selctedText.contentEquals("No Relationship")) {
                                        relation = FeedFragment.Relation.NoRelation;
                                    }
                                } else if (myGender == 2 && profileGender == 1) {
                                    if (selctedText.contentEquals("Father")) {
                                        relation = FeedFragment.Relation.Daughter2Father;
                                    } else if (selctedText.contentEquals("Son")) {
                                        relation = FeedFragment.Relation.Mother2Son;
                                    } else if (selctedText.contentEquals("Brother")) {
                                        relation = FeedFragment.Relation.Sister2Brother;
                                    } else if (selctedText.contentEquals("Husband")) {
                                        relation = FeedFragment.Relation.Wife2Husband;
                                    } else if (selctedText.contentEquals("BoyFriend")) {
                                        relation = FeedFragment.Relation.Girlfriend2Boyfriend;
                                    } else if (selctedText.contentEquals("Friend")) {
                                        relation = FeedFragment.Relation.Friend2Friend;
                                    } else if (selctedText.contentEquals("Co Worker")) {
                                        relation = FeedFragment.Relation.CoWorker;
                                    } else if (selctedText.contentEquals("No Relationship")) {
                                        relation = FeedFragment.Relation.NoRelation;
                                    }
                                }
                                // The follow request uses the id from profileData, not the userId
                                // field. It is sent for every dialog pick, including picks that
                                // left relation unchanged.
                                presenter.followUser(profileData.getResult().getUserId(), relation);
                            }
                        });
                        builder.create().show();
                    }
                }
            });
            // The label set here is what onSimpleResponse later compares to decide which way to
            // flip.
            if (event.responseProfileData.getResult().getFollowing()) {
                tvFollowUnfollow.setText(getString(R.string.string_unfollow));
            } else {
                tvFollowUnfollow.setText(getString(R.string.string_follow));
            }
        }
    }

    /**
     * Undoes the bus registration and presenter attachment made in onViewCreated, which registers
     * and attaches again if the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        eventBus.unregister(this);
        presenter.detachView();
    }

    /**
     * For example, after loadBroadcasts asks for page 1, the first call here raises pageNumber to
     * 2 and sends that request. Further calls do nothing until showBroadcasts or showError clears
     * the flag.
     */
    @Override
    public void onLoadMore() {
        // Skips when a request is pending; the flag is cleared in showBroadcasts or showError.
        if (!loading) {
            pageNumber++;
            RequestPaginationModel model = new RequestPaginationModel();
            model.setOffset(10);
            model.setPageNum(pageNumber);
            presenter.getMyBroadcasts(model);
            loading = true;
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Builds a fresh drop-down list of five fixed sentiments under the sentiment button. Picking
     * one closes the popup and starts TakeMouthPicActivity with that sentiment and a null body
     * colour under request code 111, which onActivityResult then continues.
     */
    @OnClick(R.id.tvSentiment)
    public void onClickSentiment() {
        dismissSentimentPopup();
        final List<String> sentiments = new ArrayList<>();
        sentiments.add("Laughing");
        sentiments.add("Sad");
        sentiments.add("Angry");
        sentiments.add("Flirty");
        sentiments.add("Praying");

        if (sentiments.size() > 0) {
            sentimentPopup = new PopupWindow(getActivity());
            ListView listView = new ListView(getActivity());
            listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, sentiments));
            listView.setBackgroundColor(Color.WHITE);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                    String Sentiment = sentiments.get(position);

                    Intent i = new Intent(getActivity(), TakeMouthPicActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bodyColor", null);
                    i.putExtras(bundle);

                    i.putExtra("sentiment", Sentiment);
                    startActivityForResult(i, 111);

                    dismissSentimentPopup();
                }
            });

            // The height is fixed at 600 pixels whatever the number of items.
            sentimentPopup.setHeight(600);
            sentimentPopup.setOutsideTouchable(true);
            sentimentPopup.setContentView(listView);
            sentimentPopup.showAsDropDown(tvSentiment);
        }
    }
}
