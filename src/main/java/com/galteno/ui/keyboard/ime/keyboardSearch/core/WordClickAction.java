package com.galteno.ui.keyboard.ime.keyboardSearch.core;

/**
 * Forwards each emitted value, cast to Integer, to the presenter; a non-Integer value throws
 * ClassCastException.
 */
final class WordClickAction implements rx.b.b_2 {
  private final KeyboardSearchPresenter presenter;

  private WordClickAction(KeyboardSearchPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.b.b_2 create(KeyboardSearchPresenter presenter) {
    return new WordClickAction(presenter);
  }

  @Override
  public void a(Object o) {
    presenter._lambda$respondToWordClick$0((Integer) o);
  }
}
