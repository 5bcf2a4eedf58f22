/*
 * Binds a SoundsRecyclerAdapter.ViewHolder's soundName, play and select fields to their views by
 * id, and returns an unbinder that clears those fields again.
 */
package com.galteno.ui.keyboard.ime.subcategory.grid;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class SoundsRecyclerAdapter$ViewHolder$$ViewBinder<T extends SoundsRecyclerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, and castView converts the found view to the field's type.
    target.soundName = finder.castView(finder.findRequiredView(source, R.id.soundName, "field 'soundName'"), R.id.soundName, "field 'soundName'");
    target.play = finder.castView(finder.findRequiredView(source, R.id.play, "field 'play'"), R.id.play, "field 'play'");
    target.select = finder.castView(finder.findRequiredView(source, R.id.select, "field 'select'"), R.id.select, "field 'select'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SoundsRecyclerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws, so bindings can be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.soundName = null;
      target.play = null;
      target.select = null;
    }
  }
}
