/*
 * Callbacks a share-post screen receives from SharePostPresenter: the local contacts ready to
 * sync, the sync result, the contacts found on Galteno and the share-post response, on top of the
 * inherited loading and error methods.
 */
package com.galteno.ui.sharepost;

import com.galteno.apicalls.requestmodels.ContactToSyncRequestModel;
import com.galteno.apicalls.responsemodels.ResponseBase;
import com.galteno.apicalls.responsemodels.ResponseContactUsingGalteno;
import com.galteno.apicalls.responsemodels.ResponseSyncContacts;
import com.galteno.mvp.LoginView;

import java.util.List;

interface ContactsView extends LoginView {
    void showContactsToSync(List<ContactToSyncRequestModel> contacts);

    void onContactsSynced(ResponseSyncContacts response);

    void showGaltenoContacts(ResponseContactUsingGalteno response);

    void onSharePostResponse(ResponseBase response);
}
