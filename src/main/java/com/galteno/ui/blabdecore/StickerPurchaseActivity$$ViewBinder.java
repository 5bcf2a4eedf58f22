/*
 * Binds two required views of a StickerPurchaseActivity, its RecyclerView and its Toolbar, using
 * Butter Knife. bind looks each view up by its id, casts it to the field's type and stores it on
 * the target. It then returns a Binding that can later set those two fields back to null.
 */
package com.galteno.ui.blabdecore;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class StickerPurchaseActivity$$ViewBinder<T extends StickerPurchaseActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The binding is created before the lookups, but it is only returned once both required views
    // have been found and assigned.
    Binding<T> unbinder = createBinding(target);
    // findRequiredView throws if no view with this id exists in source. The quoted text names the
    // field in that error message.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected Binding<T> createBinding(T target) {
    return new Binding<>(target);
  }

  protected static class Binding<T extends StickerPurchaseActivity> implements Unbinder {
    private T target;

    protected Binding(T target) {
      this.target = target;
    }

    /**
     * May be called once only; a second call finds target null and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.recyclerView = null;
      target.toolbar = null;
      // Drops the activity reference so that this binding no longer keeps it reachable.
      this.target = null;
    }
  }
}
