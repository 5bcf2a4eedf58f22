/*
 * View contract the palette presenter calls: showColors with a non-empty list, and onMessage with
 * an error's message text, which may be null.
 */
package com.galteno.ui.outfitcolor;

import com.galteno.mvp.LoginView;

import java.util.List;

public interface ColorPaletteView extends LoginView {

    void onMessage(String message);

    void showColors(List<String> colors);
}
