/*
 * Shows the feed as a vertical pager with one page per feed item, with data coming from
 * FeedsListPresenter. Paging is tracked by three fields. pageNum is the page to request,
 * hasNextPage turns false once the last page has arrived, and loading blocks overlapping requests;
 * loading is set in loadFeeds and showLoading and cleared only in hideLoading. Selecting the last
 * pager page asks for the next page, while a swipe refresh, a finished upload event and an update
 * event all restart from page 1. onViewCreated attaches the presenter and registers on both buses,
 * and onDestroyView undoes all three.
 */
package com.galteno.ui.feeds.feedslist;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import timber.log.Timber;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.EventPlayItem;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseFeedsList;
import com.galteno.core.BaseActivity;
import com.galteno.core.BaseFragment;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.VerticalViewPager;
import com.galteno.ui.feeds.comments.CommentsActivity;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class FeedsListFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        SwipeRefreshLayout.OnRefreshListener, FeedsListView {
    Bus bus;
    FeedsListPresenter presenter;

    @BindView(R.id.viewPagerFeeds)
    VerticalViewPager viewPagerFeeds;

    @BindView(R.id.swipeRefreshFeeds)
    SwipeRefreshLayout swipeRefreshFeeds;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private FeedsPagerAdapter adapter;
    /**
     * The page most recently requested. It starts at 1 and is set back to 1 by onRefresh.
     */
    private int pageNum = 1;
    /**
     * Becomes false once a response reports a pageNum equal to its totalPages.
     */
    private boolean hasNextPage = true;
    /**
     * True from the start of a request until hideLoading runs. While it is true, refresh and
     * next-page requests are ignored.
     */
    private boolean loading;

    private void initAdapter() {
        adapter = new FeedsPagerAdapter(getChildFragmentManager());
        viewPagerFeeds.setAdapter(adapter);
    }

    @Subscribe
    public void EventMediaUpload(GaltenoEvent.MediaUpload mediaUpload) {
        if (mediaUpload.isUploaded()) {
            // Posted to the UI thread because onRefresh touches views, and Otto delivers the event
            // on whichever thread posted it.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void onRefresh() {

        // A refresh that arrives during a load only stops the spinner, so two page-1 requests
        // never overlap.
        if (loading) {
            getSwipeRefreshLayout().setRefreshing(false);
            return;
        }
        pageNum = 1;
        // A new adapter drops all existing pages, so the page-1 results are not appended after the
        // old items.
        if (adapter != null) {
            initAdapter();
        }
        loadFeeds();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPagerFeeds.setOnPageChangeListener(this);
        adapter = new FeedsPagerAdapter(getChildFragmentManager());
        viewPagerFeeds.setAdapter(adapter);
        viewPagerFeeds.setOffscreenPageLimit(1);
        // The view must be attached before loadFeeds below, because FeedsListPresenter.loadFeeds
        // calls getView() at once, without checking hasView.
        presenter.attachView(this);
        bus.register(this);
        swipeRefreshFeeds.setOnRefreshListener(this);
        loadFeeds();
        GlobalEvent.getDefault().register(this);
    }

    public void openComments(ResponseFeedsList.ResultBean.ListBean feedItem) {
        CommentsActivity.launch((BaseActivity) getActivity(), feedItem);
    }

    @Override
    public void onFeedsLoaded(ResponseFeedsList feedsList) {
        // Both branches add the new items to the end of the pager. Page 1 lands in the empty
        // adapter that onRefresh or onViewCreated just created.
        if (pageNum > 1) {
            adapter.addFeeds(feedsList.getResult().getList());
            // The event carries the position value of the page currently shown. FeedsPagerAdapter
            // sets that value to the item's broadcast id.
            bus.post(new EventPlayItem(((BaseFragment) adapter.getItem(viewPagerFeeds.getCurrentItem())).getPosition()));

        } else {
            adapter.appendFeeds(feedsList.getResult().getList());
            bus.post(new EventPlayItem(((BaseFragment) adapter.getItem(viewPagerFeeds.getCurrentItem())).getPosition()));
        }
        // Example: a response with pageNum 3 and totalPages 3 sets hasNextPage to false and leaves
        // pageNum unchanged. A response with pageNum 2 of 3 keeps hasNextPage true and stores 2.
        if (feedsList.getResult().getPageNum() == feedsList.getResult().getTotalPages()) {
            hasNextPage = false;
        } else {
            hasNextPage = true;
            pageNum = feedsList.getResult().getPageNum();
        }

    }

    @Override
    public void showError(Exception e) {
        super.showSnackbar(e.getMessage());
    }


    @Override
    public void showError(Throwable throwable) {
        super.showSnackbar(throwable.getMessage());
    }

    @Override
    public void init() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_feedsactivity;
    }

    public void loadFeeds() {
        // Set here as well as in showLoading, so a second call cannot slip in before the presenter
        // reports loading.
        loading = true;
        RequestPaginationModel model = new RequestPaginationModel();
        // The offset is always 10; only pageNum changes between requests.
        model.setOffset(10);
        model.setPageNum(pageNum);
        presenter.loadFeeds(model);

    }

    public void loadNextPage() {
        // pageNum is increased only when a request is allowed. For example, page 2 becomes 3, and
        // loadFeeds then requests page 3.
        if (hasNextPage && !loading) {
            pageNum++;
            loadFeeds();
        }

    }


    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshFeeds;
    }

    @Override
    public void showLoading() {
        loading = true;
        // Only the first page shows the progress bar; later pages call showProgress alone.
        if (pageNum == 1) {
            showProgress();
            progressBar.setVisibility(View.VISIBLE);
        } else {
            showProgress();
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reverses onViewCreated. After clearView, the presenter's hasView checks drop any answers
        // that arrive later.
        bus.unregister(this);
        presenter.clearView();
        GlobalEvent.getDefault().unregister(this);
    }

    @Override
    public void hideLoading() {
        hideProgress();
        loading = false;
        progressBar.setVisibility(View.GONE);
        swipeRefreshFeeds.setRefreshing(false);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onMessageEvent(GaltenoEvent.UpdateFeed updateFeed) {
        if (updateFeed.isToUpdate()) {
            onRefresh();
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Swipe refresh is enabled only while the pager is on position 0, so pulling down
        // refreshes only from the first item.
        if (position != 0) {
            swipeRefreshFeeds.setEnabled(false);
        } else {
            swipeRefreshFeeds.setEnabled(true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        Timber.i(this + " onPageSelected" + position);
        // Landing on the last page requests the next one. For example, with 10 pages, selecting
        // position 9 calls loadNextPage.
        if (position == adapter.getCount() - 1) {
            loadNextPage();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

}
