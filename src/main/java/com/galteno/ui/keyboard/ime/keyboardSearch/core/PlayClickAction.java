package com.galteno.ui.keyboard.ime.keyboardSearch.core;

/**
 * Forwards each emitted value, cast to Integer, to the presenter; a non-Integer value throws
 * ClassCastException.
 */
final class PlayClickAction implements rx.b.b_2 {
  private final KeyboardSearchPresenter presenter;

  private PlayClickAction(KeyboardSearchPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.b.b_2 create(KeyboardSearchPresenter presenter) {
    return new PlayClickAction(presenter);
  }

  @Override
  public void a(Object o) {
    presenter._lambda$respondToPlayClick$2((Integer) o);
  }
}
