package com.galteno.ui.keyboard.ime.keyboardSearch.core;

/**
 * Forwards each emitted value, cast to Integer, to the presenter; a non-Integer value throws
 * ClassCastException.
 */
final class SelectClickAction implements rx.b.b_2 {
  private final KeyboardSearchPresenter presenter;

  private SelectClickAction(KeyboardSearchPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.b.b_2 create(KeyboardSearchPresenter presenter) {
    return new SelectClickAction(presenter);
  }

  @Override
  public void a(Object o) {
    presenter._lambda$respondToSelectClick$1((Integer) o);
  }
}
