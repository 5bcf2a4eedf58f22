/*
 * Butter Knife view binder for SharePostActivity. bind looks up each required view in the source
 * by id and casts and stores the ones the activity keeps as fields. It gives nine views a
 * debouncing click listener that forwards to onButtonClick. Those nine views are also recorded in
 * a BoundViews holder, which bind returns as the Unbinder. A later unbind clears the activity's
 * fields and removes the listeners so the views can be released. findRequiredView fails when an id
 * is missing, so the layout must keep every id listed here.
 */
package com.galteno.ui.sharepost;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class SharePostActivity$$ViewBinder<T extends SharePostActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created before any lookup so each view that gets a listener can be recorded as
    // it is bound. createHolder is protected, so a subclass can supply its own holder.
    BoundViews<T> viewHolder = createHolder(target);
    View view;
    // The description strings only feed the error message that findRequiredView or castView raise
    // when the id is absent or the view has the wrong type.
    target.thumbBlab = finder.castView(finder.findRequiredView(source, R.id.imageView, "field 'thumbBlab'"), R.id.imageView, "field 'thumbBlab'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // This view is both stored in an activity field and given a listener, which is why the
    // description names both uses.
    view = finder.findRequiredView(source, R.id.btnShare_Facebook, "field 'btnShareFB' and method 'onButtonClick'");
    target.btnShareFB = finder.castView(view, R.id.btnShare_Facebook, "field 'btnShareFB'");
    viewHolder.shareFbView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onButtonClick once instead of starting two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnShare_Twitter, "field 'btnShareTwitter' and method 'onButtonClick'");
    target.btnShareTwitter = finder.castView(view, R.id.btnShare_Twitter, "field 'btnShareTwitter'");
    viewHolder.shareTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnShareAll, "field 'btnShareAll' and method 'onButtonClick'");
    target.btnShareAll = finder.castView(view, R.id.btnShareAll, "field 'btnShareAll'");
    viewHolder.shareAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnInstagram, "field 'btnShareInstagram' and method 'onButtonClick'");
    target.btnShareInstagram = finder.castView(view, R.id.btnInstagram, "field 'btnShareInstagram'");
    viewHolder.instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnEmail, "field 'btnShareEmail' and method 'onButtonClick'");
    target.btnShareEmail = finder.castView(view, R.id.btnEmail, "field 'btnShareEmail'");
    viewHolder.emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMessage, "field 'btnShareMessage' and method 'onButtonClick'");
    target.btnShareMessage = finder.castView(view, R.id.btnMessage, "field 'btnShareMessage'");
    viewHolder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCopyLink, "field 'btnShareCopyLink' and method 'onButtonClick'");
    target.btnShareCopyLink = finder.castView(view, R.id.btnCopyLink, "field 'btnShareCopyLink'");
    viewHolder.copyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    // The back and Galteno-users buttons have no activity field. They are looked up only to attach
    // the listener and are recorded for unbinding.
    view = finder.findRequiredView(source, R.id.imgBtnBack, "method 'onButtonClick'");
    viewHolder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnShareToGaltenoUsers, "method 'onButtonClick'");
    viewHolder.galtenoUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    // The returned holder is the caller's only handle for undoing these bindings.
    return viewHolder;
  }

  protected BoundViews<T> createHolder(T target) {
    return new BoundViews<T>(target);
  }

  /** Keeps the views that were given click listeners. */
  protected static class BoundViews<T extends SharePostActivity>
          implements Unbinder {
    View shareFbView;

    View shareTwitterView;

    View shareAllView;

    View instagramView;

    View emailView;

    View messageView;

    View copyLinkView;

    View backView;

    View galtenoUsersView;

    /**
     * Set to null by unbind and used as the marker that bindings were already cleared.
     */
    private T target;

    protected BoundViews(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind throws instead of doing nothing, because the view fields below are already
      // null and would otherwise throw on setOnClickListener.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Activity fields are nulled along with removing the listeners, so neither the activity nor
      // the listeners keep the views alive after unbinding.
      target.thumbBlab = null;
      target.tvTitle = null;
      target.btnShareFB = null;
      shareFbView.setOnClickListener(null);
      shareFbView = null;
      target.btnShareTwitter = null;
      shareTwitterView.setOnClickListener(null);
      shareTwitterView = null;
      target.btnShareAll = null;
      shareAllView.setOnClickListener(null);
      shareAllView = null;
      target.btnShareInstagram = null;
      instagramView.setOnClickListener(null);
      instagramView = null;
      target.btnShareEmail = null;
      emailView.setOnClickListener(null);
      emailView = null;
      target.btnShareMessage = null;
      messageView.setOnClickListener(null);
      messageView = null;
      target.btnShareCopyLink = null;
      copyLinkView.setOnClickListener(null);
      copyLinkView = null;
      backView.setOnClickListener(null);
      backView = null;
      galtenoUsersView.setOnClickListener(null);
      galtenoUsersView = null;
      // Clearing target last makes the check at the top reject any further unbind call.
      this.target = null;
    }
  }
}
