package com.galteno.ui.keyboard.ime.keyboardBase.core;

/**
 * The keyboard's pages, in page order; each name is its page title.
 */
public enum PagerModel {
    searchView,
    categoryView,
    blabterView
}
