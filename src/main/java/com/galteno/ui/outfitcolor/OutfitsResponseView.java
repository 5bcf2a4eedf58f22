/*
 * View contract for OutfitColorsPresenter.loadBodyColors, which receives each body-colors
 * response.
 */
package com.galteno.ui.outfitcolor;

import com.galteno.apicalls.responsemodels.ResponseGetOutfits;
import com.galteno.mvp.LoginView;

public interface OutfitsResponseView extends LoginView {
    void onOutfitsLoaded(ResponseGetOutfits toResponse);
}
