/*
 * Shows a paged list of the users one user follows, with pull-to-refresh, loading more on scroll,
 * and unfollowing a clicked user after confirmation. onCreate reads the user id from the start
 * intent, attaches itself to the presenter, registers itself for item clicks and scroll paging,
 * and requests page 1. pageNum, loading and hasMore are shared by onRefresh, onLoadMore and
 * showFollowers: loading blocks overlapping requests and hasMore stops paging after the last page.
 * An unfollow runs in order: a click reaches onResult, a confirmed dialog calls
 * presenter.unfollow, and onUnfollowed removes the row.
 */
package com.galteno.ui.userprofile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.customviews.pagination.LoadingListener;
import com.galteno.utils.Callbacks;

public class FollowingListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadingListener, FollowListView, Callbacks.ResultCallback {

    @Inject
    AdapterFollowList adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvToolbar)
    TextView tvToolbar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    EndlessScrollListener2 scrollListener;
    @Inject
    FollowPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Page sent with the next request: refresh resets it to 1, onLoadMore adds one, and
     * showFollowers copies the page number the response reports.
     */
    private int pageNum = 1;
    /**
     * Set by loadFollowing and showLoading and cleared only in hideLoading, which showError also
     * calls; while it is true, refresh and load-more do nothing.
     */
    private boolean loading;
    private boolean hasMore = true;
    private int userId;

    /**
     * The id goes under "KEY_USER_ID", the key onCreate reads back.
     */
    public static void start(android.support.v4.app.FragmentActivity activity, int userId) {

        activity.startActivity(new Intent(activity, FollowingListActivity.class)
                .putExtra("KEY_USER_ID", userId));
    }

    @Override
    public void onRefresh() {
        // A request already in flight is not restarted, and the list it fills is kept
        if (!loading) {
            pageNum = 1;
            if (adapter != null) {
                clearAdapter();
            }
            loadFollowing();
        } else {
            // Stops the spinner the gesture just started, since no new request follows.
            getSwipeRefreshLayout().setRefreshing(false);
        }
    }


    @Override
    public void showFollowers(ResponseFollowers followers) {
        // pageNum still holds the requested page here; it is only updated after the items are
        // added.
        if (pageNum > 1) {

            adapter.insertItems(followers.getResult().getList());
        } else {
            adapter.appendItems(followers.getResult().getList());
        }
        // Paging stops once the last page has arrived
        if (followers.getResult().getPageNum() == followers.getResult().getTotalPages()) {
            hasMore = false;
        } else {
            hasMore = true;
            // Example: a response reporting page 3 of 4 sets pageNum to 3, so the next onLoadMore
            // asks for page 4, after which hasMore turns false.
            pageNum = followers.getResult().getPageNum();
        }

    }

    @Override
    public void showFollowResult(ResponseSimpleModel followingResult) {
        showMessage("You are not following user");

    }

    @Override
    public void showError(Exception ex) {


    }

    // Asks for confirmation before unfollowing the clicked user
    @Override
    public void onResult(final Object object) {

        // The adapter's click object is cast to a list entry; any other type throws
        // ClassCastException.
        final ResponseFollowers.ResultEntity.ListEntity item = (ResponseFollowers.ResultEntity.ListEntity) object;
        new AlertDialog.Builder(this).setMessage(getString(R.string.user_unfollow_msg))
                .setPositiveButton(getString(R.string.string_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Only the positive button sends the unfollow, using the user id of the
                        // clicked entry; the negative button just closes the dialog.
                        presenter.unfollow(item.getUserId());
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }


    @Override
    public void onUnfollowed(String unfollowedUserId) {
        // Removes the row whose user id matches the unfollowed one, then calls hideProgress to end
        // the unfollow progress.
        adapter.removeItemByUserId(unfollowedUserId);
        hideProgress();
    }

    @Override
    public void showError(Throwable e) {
        // Clears the loading state first so refresh and load-more work again; when the exception
        // has no message, its toString is shown.
        hideLoading();
        showMessage(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    protected boolean isFeatureEnabled() {
        return false;
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycler_view;
    }


    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void showLoading() {
        loading = true;
        // Page 1 shows the central progress bar; later pages use the load-more indicator and hide
        // the central bar.
        if (pageNum == 1)
            progressBar.setVisibility(View.VISIBLE);
        else {
            showLoadMoreProgress();
            progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void showUnfollowProgress() {
        showProgressDialog(getString(R.string.string_unfollowingUser));


    }

    @Override
    public void onLoadMore() {
        // Example: with hasMore true, loading false and pageNum 1, page 2 is requested; while a
        // request is running, scroll events are ignored.
        if (hasMore && !loading) {
            pageNum++;
            loadFollowing();
        }
    }

    @Override
    public void hideLoading() {

        hideProgress();
        loading = false;
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }


    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        setupToolbar();
        // Falls back to 0 when the intent has no "KEY_USER_ID" extra.
        userId = getIntent().getIntExtra("KEY_USER_ID", 0);
        // Attached before the first loadFollowing, so the presenter has a view to report to.
        presenter.attachView(this);
        tvToolbar.setText(getString(R.string.string_following));
        adapter.setSourceInfo(FollowingListActivity.class.getName(), userId);
        // Registers this activity for item clicks, which arrive in onResult.
        adapter.setClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        // Makes this activity the LoadingListener, so scrolling can trigger onLoadMore.
        scrollListener.setLoadingListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        loadFollowing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches on destroy so the presenter no longer holds this activity.
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void clearAdapter() {
        adapter.clearItems();
    }

    private void setupToolbar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_action_back);
        // Tints the back arrow white.
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        setTitle(null);
    }

    public void loadFollowing() {
        // Marked loading before the request is sent, so a scroll event arriving before showLoading
        // cannot start a second request.
        loading = true;
        RequestPaginationModel model = new RequestPaginationModel();
        // This screen sends an offset of 10, while the followers screen sends 20.
        model.setOffset(10);
        model.setPageNum(pageNum);
        // The user id is sent as a decimal string.
        model.setUserId("" + userId);
        presenter.loadFollowing(model);
    }
}
