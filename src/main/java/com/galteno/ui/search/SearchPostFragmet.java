/*
 * Shows a paged list of posts, either a default list or the results for the text in the search
 * box. Query changes and scroll-end events from the injected EndlessScrollListener2 each build a
 * RequestPaginationModel and pass it to the presenter, which answers through showBroadcasts or
 * showError. currentPage and hasMorePages are the shared paging state: the query handlers reset
 * them, onLoadMore advances the page, and the two callbacks confirm it or step it back.
 * onViewCreated relies on init having filled the injected adapter, presenter and listener.
 */
package com.galteno.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseSearchBroadcasts;
import com.galteno.core.BaseFragment;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.customviews.pagination.LoadingListener;
import com.galteno.ui.search.adapter.AdapterSearchPost;
import com.galteno.ui.search.presenter.SearchBroadcastsPresenter;
import com.galteno.ui.search.presenter.SearchBroadcastsView;
import com.galteno.ui.userprofile.BroadcastDetailActivity;
import com.galteno.utils.Callbacks;

public class SearchPostFragmet extends BaseFragment implements
        SearchView.OnQueryTextListener,
        LoadingListener,
        SearchBroadcastsView,
        Callbacks.ResultCallback {
    @BindView(R.id.recyclerSearch)
    RecyclerView recyclerSearch;
    @BindView(R.id.search)
    SearchView searchView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @Inject
    SearchBroadcastsPresenter presenter;
    @Inject
    AdapterSearchPost adapter;
    @Inject
    EndlessScrollListener2 scrollListener;

    /**
     * One-based page number that the next request sends; it starts at 1 for the first default
     * list.
     */
    private int currentPage = 1;
    /**
     * Turns false when a response reports its page number equal to the total page count, and
     * onLoadMore sends nothing while it is false.
     */
    private boolean hasMorePages = true;

    /**
     * Keeps the box expanded and makes this fragment receive every keystroke and submit. It then
     * recolours the inner text field and the magnifier icon, both found by their support-library
     * ids. Only the icon is null-checked.
     */
    private void setupSearchView() {
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(true);
        searchView.setQueryHint("Search Here");
        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDarkText));
        searchEditText.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDarkText));
        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        if (searchIcon != null)
            searchIcon.setColorFilter(Color.WHITE);
    }

    /**
     * Hides the soft keyboard using the window token of the activity's focused view, then moves
     * focus to the list so the search field no longer holds it.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        recyclerSearch.requestFocus();
    }

    //load deafult list
    private void loadDefaultList() {
        // Same offset as loadSearchResults; only the default flag and the empty text differ. Uses
        // currentPage, which callers set to 1 first, or onLoadMore to the next page.
        RequestPaginationModel requestPaginationModel = new RequestPaginationModel();
        requestPaginationModel.setOffset(10);
        requestPaginationModel.setGetDefaultList(true);
        requestPaginationModel.setPageNum(currentPage);
        requestPaginationModel.setSearchText("");
        presenter.searchBroadcasts(requestPaginationModel);
    }

    /**
     * Asks for page currentPage of the text now in the search box, without the default-list flag;
     * the answer comes back through showBroadcasts or showError.
     */
    public void loadSearchResults() {
        RequestPaginationModel requestPaginationModel = new RequestPaginationModel();
        requestPaginationModel.setOffset(10);
        requestPaginationModel.setPageNum(currentPage);
        requestPaginationModel.setSearchText(this.searchView.getQuery().toString());
        presenter.searchBroadcasts(requestPaginationModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter, scroll listener and click listener are in place, and the presenter has this
        // view, before the first default-list request goes out, so that response has a view to
        // reach.
        recyclerSearch.setAdapter(adapter);
        recyclerSearch.setLayoutManager(createLayoutManager());
        scrollListener.setLoadingListener(this);
        recyclerSearch.addOnScrollListener(scrollListener);
        adapter.setClickListener(this);
        presenter.attachView(this);
        setupSearchView();
        loadDefaultList();


    }

    @Override
    public void showBroadcasts(ResponseSearchBroadcasts responseSearchBroadcasts) {
        // A page past the first is appended. Page 1 replaces the whole list, so a new query or a
        // reset shows only its own results.
        if (currentPage > 1) {
            adapter.addPosts(responseSearchBroadcasts.getResult().getList());
        } else

            adapter.setPosts(responseSearchBroadcasts.getResult().getList());

        // Example: a response with page 1 of 3 keeps hasMorePages true and sets currentPage to 1,
        // so onLoadMore asks for page 2. When page 3 of 3 arrives, hasMorePages turns false and
        // scrolling stops loading.
        if (responseSearchBroadcasts.getResult().getPageNum() == responseSearchBroadcasts.getResult().getTotalPages())
            hasMorePages = false;
        else {
            hasMorePages = true;
            currentPage = responseSearchBroadcasts.getResult().getPageNum();
        }
    }

    @Override
    public void showError(Exception ex) {

    }

    /**
     * The clicked object must be an Integer; the cast unboxes it into the broadcast id extra for
     * the detail screen.
     */
    @Override
    public void onResult(final Object object) {
        Intent mIntent = new Intent(getActivity(), BroadcastDetailActivity.class);
        mIntent.putExtra(BroadcastDetailActivity.BROADCAST_ID_EXTRA, (int) object);
        getActivity().startActivity(mIntent);

    }

    @Override
    public void showError(Throwable e) {
        // Step back so the next onLoadMore requests the page that did not arrive.
        if (currentPage > 1)
            --currentPage;
        // The toast is skipped when the fragment no longer has an activity at the time the error
        // arrives.
        if (getActivity() != null)
            Toast.makeText(getActivity(), "Could not load posts", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit only closes the keyboard, because onQueryTextChange has already searched.
        // Returning false leaves the SearchView's own submit handling in place.
        hideKeyboard();
        return false;
    }


    @Override
    public void init() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_post_fragmet;
    }

    /**
     * Non-empty text restarts paging at page 1 and searches. Empty text cancels the presenter's
     * search, empties the adapter and reloads the default list from page 1.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (!TextUtils.isEmpty(newText)) {
            currentPage = 1;
            hasMorePages = true;
            loadSearchResults();
        } else {
            hideLoading();
            presenter.cancelSearch();
            adapter.clear();
            currentPage = 1;
            loadDefaultList();
        }
        return false;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onLoadMore() {
        // Does nothing once the last page has arrived. The page is incremented before the request.
        // The box's current text then picks default list or search, so scrolling keeps paging
        // whichever list is showing.
        if (hasMorePages) {
            ++currentPage;
            if (TextUtils.isEmpty(searchView.getQuery()))
                loadDefaultList();
            else
                loadSearchResults();
        }
    }

    @Override
    public void hideLoading() {

    }

}
