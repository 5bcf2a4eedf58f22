package com.galteno.customviews.pagination;

import android.support.v7.widget.RecyclerView;

/**
 * A paged list's owner: EndlessScrollListener2 asks it for the next page.
 */
public interface LoadingListener {

    /**
     * The adapter of the list being scrolled.
     */
    RecyclerView.Adapter getAdapter();

    void onLoadMore();

}
