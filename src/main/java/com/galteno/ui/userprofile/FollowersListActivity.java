/*
 * Shows a paged list of one user's followers, with pull-to-refresh and loading more on scroll.
 * onCreate reads the user id from the start intent, attaches itself to the presenter, wires the
 * adapter and scroll listener, and requests page 1. Results come back through the view callbacks
 * showLoading, showFollowers, showError and hideLoading. The fields pageNum, loading and hasMore
 * are shared by onRefresh, onLoadMore and showFollowers: loading blocks overlapping requests and
 * hasMore stops paging after the last page.
 */
package com.galteno.ui.userprofile;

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

public class FollowersListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadingListener, FollowListView {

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
     * Set by loadFollowers and showLoading and cleared only in hideLoading, which showError also
     * calls; while it is true, refresh and load-more do nothing.
     */
    private boolean loading;
    private boolean hasMore = true;
    private int userId;

    /**
     * The id goes under "KEY_USER_ID", the key onCreate reads back.
     */
    public static void start(android.support.v4.app.FragmentActivity activity, int userId) {

        activity.startActivity(new Intent(activity, FollowersListActivity.class)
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
            loadFollowers();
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
            // Example: a response reporting page 2 of 5 sets pageNum to 2, so the next onLoadMore
            // asks for page 3.
            pageNum = followers.getResult().getPageNum();
        }

    }

    @Override
    public void showFollowResult(ResponseSimpleModel followResult) {

    }

    @Override
    public void showError(Exception ex) {


    }

    @Override
    public void onUnfollowed(String unfollowedUserId) {

    }

    /**
     * Clears the loading state first so refresh and load-more work again; when the exception has
     * no message, its toString is shown.
     */
    @Override
    public void showError(Throwable e) {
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
        loading =true;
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

    }

    @Override
    public void onLoadMore() {
        // Example: with hasMore true, loading false and pageNum 2, page 3 is requested; while a
        // request is running, scroll events are ignored.
        if (hasMore && !loading) {
            pageNum++;
            loadFollowers();
        }
    }

    @Override
    public void hideLoading() {

        hideProgress();
        loading =false;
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
        // Attached before the first loadFollowers, so the presenter has a view to report to.
        presenter.attachView(this);
        tvToolbar.setText(getString(R.string.string_followers));
        adapter.setSourceInfo(FollowersListActivity.class.getName(), userId);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        // Makes this activity the LoadingListener, so scrolling can trigger onLoadMore.
        scrollListener.setLoadingListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        loadFollowers();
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

    public void loadFollowers() {
        // Marked loading before the request is sent, so a scroll event arriving before showLoading
        // cannot start a second request.
        loading =true;
        RequestPaginationModel model = new RequestPaginationModel();
        model.setOffset(20);
        model.setPageNum(pageNum);
        // The user id is sent as a decimal string.
        model.setUserId("" + userId);
        presenter.loadFollowers(model);
    }
}
