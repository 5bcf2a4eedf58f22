package com.galteno.ui.blabdecore;

import com.galteno.model.AccessoriesPackages;
import com.galteno.mvp.LoginView;

/**
 * Adds only the sticker-package display call to LoginView.
 */
public interface StickerPackagesView extends LoginView {
    void showStickerPackages(AccessoriesPackages accessoriesPackages);
}
