/*
 * Shows the current user's followers in a paged list that can be pulled to refresh. onCreate wires
 * up the views, attaches the presenter and requests page 1 through requestFollowers(). The
 * presenter answers through the FollowersView callbacks showLoading, showFollowers, showError and
 * hideLoading. The fields loading, pageNum, hasMore and refreshPending are shared by these
 * callbacks, by the scroll listener's loadNextPage() and by onRefresh(). Together they decide
 * whether a request may start, which page it asks for, and whether the new rows replace the list
 * or are added to it.
 */
package com.galteno.ui.chat;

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

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.customviews.pagination.LoadingListener;
import com.galteno.ui.chat.group.AdapterChatToFollowing;
import com.galteno.ui.chat.group.FollowersPresenter;
import com.galteno.ui.chat.group.FollowersView;

import javax.inject.Inject;

public class ChatToFollowingActivity extends BaseActivity implements
    SwipeRefreshLayout.OnRefreshListener, LoadingListener, FollowersView {

  @BindView(R.id.progressBar) ProgressBar progressBar;
  @BindView(R.id.rcv) RecyclerView recyclerView;
  @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @Inject EndlessScrollListener2 scrollListener;

  @Inject AdapterChatToFollowing adapter;
  @Inject FollowersPresenter presenter;

  /**
   * Parsed from the stored user value in onCreate and sent as text with each request.
   */
  private int userId;
  /**
   * True from the moment a request is sent until hideLoading() runs. While it is set,
   * loadNextPage() does nothing and onRefresh() waits.
   */
  private boolean loading;
  /**
   * This is the 1-based page to request. loadNextPage() raises it, showError() lowers it for pages
   * above 1, and onRefresh() resets it to 1.
   */
  private int pageNum = 1;
  private boolean hasMore = true;
  /**
   * Set when onRefresh() arrives while a request is still running. hideLoading() then sends the
   * page 1 request.
   */
  private boolean refreshPending;

  @Override public void injectDependencies() {
    BlabApplication.getInjector().inject(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_chat_to_following;
  }

  @Override public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  @Override protected boolean isSwipeEnabled() {
    return false;
  }

  @Override public void showLoading() {
    loading = true;
    // Page 1 uses the full progress bar. Later pages show the load-more indicator instead and hide
    // the bar.
    if (pageNum == 1) {
      progressBar.setVisibility(View.VISIBLE);
    } else {
      showLoadMore();
      progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * The scroll listener calls this. For example, with pageNum 2, hasMore true and no request
   * running, it asks for page 3.
   */
  @Override public void loadNextPage() {
    if (hasMore && !loading) {
      pageNum++;
      requestFollowers();
    }
  }

  @Override public void hideLoading() {
    hideLoadMore();
    loading = false;
    progressBar.setVisibility(View.GONE);
    swipeRefreshLayout.setRefreshing(false);
    // A refresh that came in during the earlier request is sent only now, so two requests never
    // run at once.
    if (refreshPending) {
      refreshPending = false;
      requestFollowers();
    }
  }

  public SwipeRefreshLayout getSwipeRefresh() {
    return swipeRefreshLayout;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSupportActionBar(toolbar);
    setupToolbar();
    // Integer.valueOf throws NumberFormatException if the stored user value is not a number.
    userId = Integer.valueOf(AppPreferences.getUser(this));
    // The presenter is attached before the first request below, so its callbacks can reach this
    // activity.
    presenter.attachView(this);
    swipeRefreshLayout.setOnRefreshListener(this);
    recyclerView.setLayoutManager(getLinearLayoutManager());
    recyclerView.setAdapter(adapter);
    scrollListener.setLoadingListener(this);
    recyclerView.addOnScrollListener(scrollListener);

    requestFollowers();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  public void requestFollowers() {
    // The flag is set here as well as in showLoading(), so a scroll or a refresh cannot start a
    // second request before the presenter reports that it is loading.
    loading = true;
    RequestPaginationModel model = new RequestPaginationModel();
    // Every page is sent with the same offset of 10; only pageNum changes between requests.
    model.setOffset(10);
    model.setPageNum(pageNum);
    model.setUserId("" + userId);
    presenter.loadFollowers(model);
  }

  /**
   * Goes back to page 1 and empties the list. If a request is still running, the swipe spinner is
   * stopped and page 1 is requested once that request ends.
   */
  @Override public void onRefresh() {
    pageNum = 1;
    if (adapter != null)
      clearAdapter();
    if (!loading) {
      requestFollowers();
    } else {
      refreshPending = true;
      getSwipeRefresh().setRefreshing(false);
    }
  }

  @Override public void showFollowers(ResponseFollowers responseFollowers) {
    // Drops a late response for a later page that arrives after onRefresh() has reset pageNum to
    // 1, so old rows are not put back into the cleared list.
    if (pageNum == 1 && responseFollowers.getResult().getPageNum() > 1) {
      return;
    }
    if (pageNum > 1) {
      adapter.appendFollowers(responseFollowers.getResult().getList());
    } else {
      adapter.addFollowers(responseFollowers.getResult().getList());
    }
    // Stop paging once the last page has been received
    if (responseFollowers.getResult().getPageNum() ==
        responseFollowers.getResult().getTotalPages()) {
      hasMore = false;
    } else {
      hasMore = true;
      // pageNum takes the page number that the response reports. For example, a response for page
      // 2 of 5 leaves pageNum at 2, and the next scroll asks for page 3.
      pageNum = responseFollowers.getResult().getPageNum();
    }
  }

  @Override public void showError(Throwable e) {
    if (pageNum > 1) {
      // A failed later page is given back. For example, if page 3 fails, pageNum drops to 2, so
      // the next loadNextPage() asks for page 3 again.
      pageNum--;
    }
    // The presenter calls no hideLoading after an error, so the flag and spinners are reset here.
    hideLoading();
    showMessage(e.getMessage());
  }

  @Override public void showError(Exception e) {
    // Forwards to the Throwable overload, so both error paths share the page rollback and the
    // reset.
    showError((Throwable) e);
  }

  private void setupToolbar() {
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_action_back);
    // Tints the back icon white; SRC_ATOP keeps the icon's shape and replaces its colour.
    drawable.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
    getSupportActionBar().setHomeAsUpIndicator(drawable);
    setTitle(null);
  }

  private void clearAdapter() {
    adapter.clearFollowers();
  }
}
