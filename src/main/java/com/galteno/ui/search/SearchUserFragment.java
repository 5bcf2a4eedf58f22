/*
 * Shows a paged list of people, either a default list or the results for the text in the search
 * box. Query edits and scroll-end events from EndlessScrollListener2 build a
 * RequestPaginationModel for SearchPeoplePresenter, which replies through showPeople or showError
 * and drives the progress bar through showLoading and hideLoading. currentPage and hasMorePages
 * hold the paging state shared by these calls. The adapter also receives the hosting activity
 * before the first load.
 */
package com.galteno.ui.search;

import android.content.Context;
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
import com.galteno.apicalls.responsemodels.ResponseSearchPeople;
import com.galteno.core.BaseFragment;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.customviews.pagination.LoadingListener;
import com.galteno.ui.search.adapter.AdapterSearchUser;
import com.galteno.ui.search.presenter.SearchPeoplePresenter;
import com.galteno.ui.search.presenter.SearchPeopleView;
import com.galteno.utils.Callbacks;

public class SearchUserFragment extends BaseFragment implements
        SearchView.OnQueryTextListener,
        LoadingListener,
        SearchPeopleView,
        Callbacks.ResultCallback {


    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerSearch)
    RecyclerView recyclerSearch;
    @BindView(R.id.search)
    SearchView searchView;

    @Inject
    AdapterSearchUser adapter;
    @Inject
    EndlessScrollListener2 scrollListener;
    @Inject
    SearchPeoplePresenter presenter;
    /**
     * One-based page number that the next request sends; query handlers reset it to 1.
     */
    private int currentPage = 1;


    /**
     * Turns false when a response's page number equals its total pages; onLoadMore sends nothing
     * while it is false.
     */
    private boolean hasMorePages = true;

    /**
     * Same offset as loadSearchResults; only the default flag and the empty text differ. Uses
     * currentPage, which callers set to 1 first, or onLoadMore to the next page.
     */
    private void loadDefaultList() {
        RequestPaginationModel requestPaginationModel = new RequestPaginationModel();
        requestPaginationModel.setOffset(10);
        requestPaginationModel.setGetDefaultList(true);
        requestPaginationModel.setPageNum(currentPage);
        requestPaginationModel.setSearchText("");
        presenter.searchPeople(requestPaginationModel);
    }

    /**
     * Keeps the box expanded and routes every keystroke and submit to this fragment. It then
     * recolours the inner text field and the magnifier icon, found by their support-library ids;
     * only the icon is null-checked.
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
     * focus to the list.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        recyclerSearch.requestFocus();
    }

    /**
     * Sends page currentPage of the current box text without the default-list flag; the answer
     * arrives in showPeople or showError.
     */
    public void loadSearchResults() {
        RequestPaginationModel requestPaginationModel = new RequestPaginationModel();
        requestPaginationModel.setOffset(10);
        requestPaginationModel.setPageNum(currentPage);
        requestPaginationModel.setSearchText(this.searchView.getQuery().toString());
        presenter.searchPeople(requestPaginationModel);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerSearch.setAdapter(adapter);
        recyclerSearch.setLayoutManager(createLayoutManager());
        scrollListener.setLoadingListener(this);
        recyclerSearch.addOnScrollListener(scrollListener);
        adapter.setClickListener(this);
        presenter.attachView(this);
        // The spinner starts hidden, and the adapter is given the activity before loadDefaultList
        // sends the first request.
        progressBar.setVisibility(View.GONE);
        adapter.setActivity(getActivity());
        setupSearchView();
        loadDefaultList();


    }

    @Override
    public void showPeople(ResponseSearchPeople responseSearchPeople) {
        // A page past the first is appended. Page 1 replaces the list, so a new query shows only
        // its own results.
        if (currentPage > 1) {
            adapter.addUsers(responseSearchPeople.getResult().getList());
        } else

            adapter.setUsers(responseSearchPeople.getResult().getList());

        // Example: page 1 of 4 keeps hasMorePages true and sets currentPage to 1, so the next
        // scroll asks for page 2. Page 4 of 4 sets it false, and paging stops.
        if (responseSearchPeople.getResult().getPageNum() == responseSearchPeople.getResult().getTotalPages())
            hasMorePages = false;
        else {
            hasMorePages = true;
            currentPage = responseSearchPeople.getResult().getPageNum();
        }
    }

    @Override
    public void showError(Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onResult(final Object object) {

    }

    @Override
    public void showError(Throwable e) {
        e.printStackTrace();
        // Step back so the next onLoadMore requests the page that did not arrive.
        if (currentPage > 1)
            --currentPage;
        // The toast is skipped if the fragment has no activity when the error arrives.
        if (getActivity() != null)
            Toast.makeText(getActivity(), "Could not load people", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit only closes the keyboard, since searching already follows each text change;
        // returning false keeps the SearchView's own handling.
        hideKeyboard();
        return false;
    }

    @Override
    public void init() {
        BlabApplication.getInjector().inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_user_and_broadcast;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Non-empty text restarts at page 1 with hasMorePages true. Cleared text hides the
        // spinner, cancels the presenter's search, empties the adapter and reloads the default
        // list from page 1.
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
        // Called as the presenter's loading signal; it only makes the progress bar visible.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        // The page number is incremented before the request goes out. The box text then picks
        // default list or search, so the list currently shown keeps paging.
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
        progressBar.setVisibility(View.GONE);
    }
}
