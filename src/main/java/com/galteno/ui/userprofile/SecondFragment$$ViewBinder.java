/*
 * Binds the bio text view of SecondFragment and returns an unbinder that clears it; the fragment's
 * bio text goes into that view.
 */
package com.galteno.ui.userprofile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class SecondFragment$$ViewBinder<T extends SecondFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.tvBio, "field 'tvBio'"), R.id.tvBio, "field 'tvBio'");
    target.tvBio = (TextView) view;
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends SecondFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind finds the target already cleared and throws, so it must run at most once
      // per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvBio = null;
      this.target = null;
    }
  }
}
