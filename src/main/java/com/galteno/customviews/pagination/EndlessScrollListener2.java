package com.galteno.customviews.pagination;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import javax.inject.Inject;

/**
 * Asks the loading listener for the next page when a downward scroll shows the list's last item.
 * The listener keeps its own in-flight and last-page flags.
 */
public class EndlessScrollListener2 extends RecyclerView.OnScrollListener {

    private LoadingListener loadingListener;

    @Inject
    public EndlessScrollListener2() {
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || loadingListener == null || loadingListener.getAdapter() == null
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisible >= loadingListener.getAdapter().getItemCount() - 1) {
            loadingListener.onLoadMore();
        }
    }

}
