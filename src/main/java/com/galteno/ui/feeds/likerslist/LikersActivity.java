/*
 * Screen that lists who liked a post, loading them a page at a time. The post arrives as a
 * parcelable extra, and requestLikers builds a request from it for the presenter, which calls back
 * onLikersLoaded or showError. onLikersLoaded fills or extends the adapter and updates pageNum and
 * hasMorePages. onLoadMore, driven by the scroll listener, reads both before asking for the next
 * page. Tapping a row opens that user's profile.
 */
package com.galteno.ui.feeds.likerslist;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.apicalls.requestmodels.RequestLikersModel;
import com.galteno.apicalls.responsemodels.ResponseFeedsList;
import com.galteno.apicalls.responsemodels.ResponseLikers;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.customviews.pagination.LoadingListener;
import com.galteno.ui.GlobalActivity;
import com.galteno.ui.userprofile.ProfileFragment;

import javax.inject.Inject;

public class LikersActivity extends BaseActivity implements LoadingListener, AdapterLikers.OnUserClickListener, LikersView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    LikersPresenter presenter;

    @Inject
    AdapterLikers adapter;

    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Page last requested; starts at 1 and is kept in step with the page number in each response.
     */
    private int pageNum = 1;

    @Inject
    EndlessScrollListener2 endlessScrollListener;

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.str_likers));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.back);
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
    }


    private void requestLikers() {
        // Without a ListBean extra nothing is requested and the list stays empty.
        ResponseFeedsList.ResultBean.ListBean listBean =
                getIntent().getParcelableExtra("ListBean");
        if (listBean != null) {
            RequestLikersModel requestLikersModel = new RequestLikersModel();
            // The request always carries an offset of 50 and an empty search text; the post id and
            // the user id both come from the extra.
            requestLikersModel.setOffset(50);
            requestLikersModel.setPageNum(pageNum);
            requestLikersModel.setPostId(listBean.getBroadcastId());
            requestLikersModel.setSearchText("");
            requestLikersModel.setUserId(listBean.getUserId());
            presenter.getLikers(requestLikersModel);
        }
    }

    private boolean hasMorePages = true;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Does nothing once the last page has loaded; otherwise moves to the next page before
     * requesting it.
     */
    @Override
    public void onLoadMore() {

        if (hasMorePages) {
            pageNum += 1;
            fetchLikers();
        }

    }


    public void fetchLikers() {
        requestLikers();
    }


    @Override
    public void onLikersLoaded(ResponseLikers responseLikers) {
        // Page 1 replaces the adapter's list; later pages append to it.
        if (pageNum > 1) {
            adapter.addLikers(responseLikers.getResult().getList());

        } else

            adapter.setLikers(responseLikers.getResult().getList());

        // For example, a response with page 3 of 3 stops further loading, while page 2 of 3 keeps
        // loading on and sets pageNum to 2, which onLoadMore raises to 3.
        if (responseLikers.getResult().getPageNum() == (responseLikers.getResult().getTotalPages())) {
            hasMorePages = false;
        } else {
            hasMorePages = true;
            pageNum = responseLikers.getResult().getPageNum();
        }
    }

    @Override
    public void showError(Exception error) {

    }

    @Override
    public void showError(Throwable error) {
        // The failed page is asked for again on the next scroll.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * Asks GlobalActivity to start ProfileFragment with a bundle holding the tapped user's id
     * under KEY_USER_ID.
     */
    @Override
    public void onUserClick(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_USER_ID", userId);
        GlobalActivity.start(this, ProfileFragment.class.getName(), bundle);
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_likers;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        requestLikers();
        // The adapter and its click listener are in place before the scroll listener is added, so
        // a scroll that triggers onLoadMore finds the list set up.
        adapter.setOnUserClickListener(this);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(createLayoutManager());
        endlessScrollListener.setLoadingListener(this);
        rcv.addOnScrollListener(endlessScrollListener);
        presenter.setView(this);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onDestroy() {
        // Clearing the view cancels the presenter's latest request.
        presenter.clearView();
        super.onDestroy();
    }
}
