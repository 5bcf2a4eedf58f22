package com.galteno.ui.contacts;

import com.galteno.apicalls.requestmodels.ContactToSyncRequestModel;
import com.galteno.apicalls.responsemodels.ResponseContactUsingGalteno;
import com.galteno.apicalls.responsemodels.ResponseSyncContacts;
import com.galteno.mvp.LoginView;

import java.util.List;

/**
 * Callbacks through which ContactsPresenter hands the phone contacts, the sync result and the
 * contacts that use Galteno back to the screen.
 */
interface ContactsView extends LoginView {
    void showContacts(List<ContactToSyncRequestModel> contacts);

    void onContactsSynced(ResponseSyncContacts response);

    void showGaltenoContacts(ResponseContactUsingGalteno response);
}
