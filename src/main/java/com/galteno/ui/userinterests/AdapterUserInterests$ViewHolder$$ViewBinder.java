/*
 * Binds the button of one interests list row to its view holder and undoes that binding. bind
 * looks up the required view by id through the Finder, casts it to Button and stores it in the
 * target's buttonInterest field. It then returns an unbinder that holds the target, so the field
 * can be cleared later.
 */
package com.galteno.ui.userinterests;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AdapterUserInterests$ViewHolder$$ViewBinder<T extends AdapterUserInterests.ViewHolder>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return getUnbinder(finder, target, source);
  }

  public Unbinder getUnbinder(
          Finder finder,
          final T target,
          Object source) {
    Unbinder unbinder = createUnbinder(target);
    // findRequiredView fails if the layout has no view with this id, and the description string
    // names the field in that failure message.
    target.buttonInterest = (Button) finder
        .castView(finder.findRequiredView(source, R.id.buttonInterest, "field 'buttonInterest'"),
            R.id.buttonInterest,
            "field 'buttonInterest'");
    return (Unbinder) unbinder;
  }

  protected AdapterUserInterests$ViewHolder$$ViewBinder.ViewHolderUnbinder<T> createUnbinder(
          T target) {
    return new AdapterUserInterests$ViewHolder$$ViewBinder.ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends AdapterUserInterests.ViewHolder>
      implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice is rejected: the first call nulls the stored target, so a second call
      // finds null and throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.buttonInterest = null;
      this.target = null;
    }
  }


}
