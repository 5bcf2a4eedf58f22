/*
 * Adapts the presenter to an RxJava Action1: each item is cast to Integer and passed to
 * onSelectClick, and a non-Integer item throws ClassCastException.
 */
package com.galteno.ui.keyboard.ime.keyboardSearch.core;

final class SelectClickAction implements rx.functions.Action1 {
  private final KeyboardSearchPresenter presenter;

  private SelectClickAction(KeyboardSearchPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(KeyboardSearchPresenter presenter) {
    return new SelectClickAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onSelectClick((Integer) o);
  }
}
