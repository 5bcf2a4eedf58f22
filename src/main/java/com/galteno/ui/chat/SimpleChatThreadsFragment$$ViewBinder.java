/*
 * Connects the four view fields of SimpleChatThreadsFragment to views found in a source by
 * resource id, and clears them again later. bind() creates the holder first and then fills
 * recyclerChatHistory, swipeRefresh, noMessageView and search through the Finder. It returns the
 * holder, whose unbind() sets those fields to null and drops its reference to the fragment.
 */
package com.galteno.ui.chat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class SimpleChatThreadsFragment$$ViewBinder<T extends SimpleChatThreadsFragment>
    implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The holder is created before any lookup and keeps the target, so that unbind() later clears
    // exactly the fields filled here.
    BindingHolder<T> holder = createUnbinder(target);
    target.recyclerChatHistory = finder.castView(finder.findRequiredView(source, R.id.recyclerChatHistory,
        "field 'recyclerChatHistory'"), R.id.recyclerChatHistory, "field 'recyclerChatHistory'");
    target.swipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'"),
        R.id.swipeRefresh, "field 'swipeRefresh'");
    target.noMessageView = finder.castView(
        finder.findRequiredView(source, R.id.noMessageView, "field 'noMessageView'"),
        R.id.noMessageView,
        "field 'noMessageView'"
    );
    target.search =
        finder.castView(finder.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'");
    return holder;
  }

  /**
   * This protected hook returns the Unbinder, so a subclass can override it and return its own
   * holder type.
   */
  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<>(target);
  }

  protected static class BindingHolder<T extends SimpleChatThreadsFragment> implements Unbinder {

    private T fragment;

    protected BindingHolder(T target) {
      this.fragment = target;
    }

    @Override
    public void unbind() {
        // A repeated unbind() throws, because the first call ends by setting fragment to null.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        fragment.recyclerChatHistory = null;
        fragment.swipeRefresh = null;
        fragment.noMessageView = null;
        fragment.search = null;
        this.fragment = null;
    }

  }
}
