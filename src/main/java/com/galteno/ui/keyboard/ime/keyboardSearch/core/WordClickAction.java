/*
 * Adapts the presenter to an RxJava Action1: each item is cast to Integer and passed to
 * onWordClick, and a non-Integer item throws ClassCastException.
 */
package com.galteno.ui.keyboard.ime.keyboardSearch.core;

final class WordClickAction implements rx.functions.Action1 {
  private final KeyboardSearchPresenter presenter;

  private WordClickAction(KeyboardSearchPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(KeyboardSearchPresenter presenter) {
    return new WordClickAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onWordClick((Integer) o);
  }
}
