/*
 * Callbacks through which the presenter returns style and outfit responses to the screen, in
 * addition to LoginView's.
 */
package com.galteno.ui.bodystyle;

import com.galteno.apicalls.responsemodels.ResponseBodyStyles;
import com.galteno.apicalls.responsemodels.ResponseGetOutfits;
import com.galteno.mvp.LoginView;

interface BodyStyleView extends LoginView {
    void onBodyStylesLoaded(ResponseBodyStyles response);

    void onOutfitsLoaded(ResponseGetOutfits outfits);
}
