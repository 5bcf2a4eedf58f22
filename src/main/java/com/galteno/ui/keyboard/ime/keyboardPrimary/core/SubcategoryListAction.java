/*
 * Delivers the loaded category list to the presenter: call casts the emitted object to a List and
 * passes it to onCategoriesLoaded, which is reachable only from this package.
 */
package com.galteno.ui.keyboard.ime.keyboardPrimary.core;

import java.util.List;

import rx.functions.Action1;

final class SubcategoryListAction implements Action1 {
    private final KeyboardPrimaryPresenter presenter;

    private SubcategoryListAction(KeyboardPrimaryPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(KeyboardPrimaryPresenter presenter) {
        return new SubcategoryListAction(presenter);
    }

    @Override
    public void call(Object categories) {
        this.presenter.onCategoriesLoaded((List) categories);
    }
}
