/*
 * View contract that the presenter drives. Each show method receives the response type of one
 * presenter request. The extra blavatar, faceList and outfitParts arguments are the values the
 * caller passed into loadOutfits or loadBodyStyles. The loading and generic error calls come from
 * the LoginView supertype chain.
 */
package com.galteno.ui.preblavtar;

import com.galteno.apicalls.responsemodels.BlavatarPreCreatedResponse;
import com.galteno.apicalls.responsemodels.PreCreatedBlavtarResponse;
import com.galteno.apicalls.responsemodels.ResponseBodyStyles;
import com.galteno.apicalls.responsemodels.ResponseGetAllBlavatars;
import com.galteno.apicalls.responsemodels.ResponseGetOutfits;
import com.galteno.mvp.LoginView;
import com.galteno.ui.outfitcolor.OutfitParts;

import java.util.List;

interface PreBlavtarView extends LoginView {

    void showBlavatar(BlavatarPreCreatedResponse blavatar);

    void showPreCreatedBlavatars(PreCreatedBlavtarResponse preCreatedBlavtarResponse);

    void showBodyStyles(ResponseBodyStyles styles, BlavatarPreCreatedResponse blavatar, List<String> faceList,
                        OutfitParts outfitParts);

    void showAllBlavatars(ResponseGetAllBlavatars blavatars);

    void showOutfits(ResponseGetOutfits outfits, BlavatarPreCreatedResponse blavatar,
                     List<String> faceList);

    void showSwitchedBlavatar(BlavatarPreCreatedResponse blavatar);

    /**
     * Called after showError when the pre-created list request fails.
     */
    void showPreCreatedError(Throwable e);
}
