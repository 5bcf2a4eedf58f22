/*
 * Binds the preview screen's recycler, toolbar, avatar image and two row layouts into the target's
 * fields, and routes clicks on the two rows and the sentiment menu item to the target's
 * onClickHandle. The returned holder keeps the three clickable views so unbind can detach their
 * listeners later.
 */
package com.galteno.ui.preblavtar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class BlavtarPreviewActivity$$ViewBinder<T extends BlavtarPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created first so each clickable view can be recorded on it as it is bound.
    ViewBindingHolder<T> holder = createHolder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field in that error; castView then casts the found view to the field's type.
    target.rcv = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'rcv'"), R.id.recyclerView, "field 'rcv'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_create_new_root, "field 'll_create_new_root' and method 'onClickHandle'");
    target.ll_create_new_root = finder.castView(view, R.id.ll_create_new_root, "field 'll_create_new_root'");
    holder.llCreateNewRootView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so fast repeated taps reach onClickHandle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickHandle(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_you_root, "field 'll_you_root' and method 'onClickHandle'");
    target.ll_you_root = finder.castView(view, R.id.ll_you_root, "field 'll_you_root'");
    holder.llYouRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickHandle(view);
      }
    });
    target.iv_you = finder.castView(finder.findRequiredView(source, R.id.iv_you, "field 'iv_you'"), R.id.iv_you, "field 'iv_you'");
    // This view gets a click listener only and no field on the target.
    view = finder.findRequiredView(source, R.id.menu_sentiment, "method 'onClickHandle'");
    holder.menuSentimentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickHandle(view);
      }
    });
    return holder;
  }

  protected ViewBindingHolder<T> createHolder(T target) {
    return new ViewBindingHolder<>(target);
  }

  /**
   * Holds the target and the three views that received listeners.
   */
  protected static class ViewBindingHolder<T extends BlavtarPreviewActivity> implements Unbinder {
    private T target;

    View llCreateNewRootView;

    View llYouRootView;

    View menuSentimentView;

    protected ViewBindingHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Detaches the click listeners set in bind
      llCreateNewRootView.setOnClickListener(null);
      llYouRootView.setOnClickListener(null);
      menuSentimentView.setOnClickListener(null);
      // Dropping the reference keeps the holder from holding the activity after unbind.
      target = null;
    }
  }
}
