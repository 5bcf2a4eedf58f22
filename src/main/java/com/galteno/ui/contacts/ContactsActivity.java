/*
 * Wires the contacts screen to its presenter through the ContactsView callbacks. onCreate sets up
 * the toolbar, attaches this activity to the presenter and starts loadContacts, then prepares the
 * RecyclerView with the injected adapter. showContacts keeps the list and passes it to
 * saveContacts, onContactsSynced asks the presenter to sync, and showGaltenoContacts reorders the
 * kept list in place before handing it to the adapter. The SearchView created in
 * onCreateOptionsMenu reports every text change back here, and that drives the adapter's name
 * filter.
 */
package com.galteno.ui.contacts;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.apicalls.requestmodels.ContactToSyncRequestModel;
import com.galteno.apicalls.responsemodels.ResponseContactUsingGalteno;
import com.galteno.apicalls.responsemodels.ResponseSyncContacts;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.core.AppPreferences;
import com.galteno.navigation.ActivityRouter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists device contacts, moves Galteno users to the top and filters rows by name from the toolbar
 * search.
 */
public class ContactsActivity extends BaseActivity implements SearchView.OnQueryTextListener, ContactsView {


    @BindView(R.id.rcv)
    RecyclerView rcv;
    @Inject
    ContactsPresenter presenter;
    @Inject
    ContactsAdapter adapter;
    @Inject
    AppPreferences sessionStore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;



    private LinearLayoutManager layoutManager;
    private SearchView searchView;
    /**
     * The same list object passed to showContacts; showGaltenoContacts reads and reorders it, so
     * it must be set before that callback arrives.
     */
    private List<ContactToSyncRequestModel> contacts;


    private void setupToolbar() {
        // getSupportActionBar is non-null only after setSupportActionBar(toolbar) in onCreate, so
        // this method depends on that call coming first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_action_back);
        // SRC_ATOP keeps the arrow's shape and paints it white.
        upArrow.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // A null title leaves the toolbar showing only the arrow and the menu items.
        setTitle(null);


    }

    @Override
    public void showGaltenoContacts(ResponseContactUsingGalteno responseContactUsingGalteno) {

        hideLoading();
        List<ResponseContactUsingGalteno.Result> result = responseContactUsingGalteno.getResult();
        List<ContactToSyncRequestModel> galtenoContacts = new ArrayList<>();
        List<ContactToSyncRequestModel> otherContacts = new ArrayList<>();


        // With a null or empty result, every contact goes to otherContacts, so the adapter still gets
        // all rows.
        if (result != null && result.size() > 0) {
            if (result != null && result.size() > 0) {

                for (int i = 0; i < contacts.size(); i++) {

                    // A contact matches when its trimmed number contains a returned number, so
                    // "0012345" matches "12345"; the first match wins and the inner loop stops
                    // there.
                    String contactNumber = contacts.get(i).getContactNumber().trim();
                    boolean isContains = false;
                    for (int j = 0; j < result.size(); j++) {
                        String galtenoNumber = result.get(j).getContactNumber().trim();
                        // The id goes through its string form into an Integer, so it must print as
                        // a plain decimal number or Integer.valueOf throws.
                        String galtenoUserId = "" + result.get(j).getUserId();
                        if (contactNumber.contains(galtenoNumber)) {
                            isContains = true;

                            contacts.get(i).setGaltenoUser(true);
                            Integer userId = Integer.valueOf(galtenoUserId);

                            contacts.get(i).setUserId(userId);

                            break;
                        }

                    }
                    // Each contact goes into exactly one of the two lists, so the rebuilt list
                    // keeps the same count.
                    if (isContains)
                        galtenoContacts.add(contacts.get(i));
                    else
                        otherContacts.add(contacts.get(i));


                }

            }

        } else {
            otherContacts.addAll(contacts);
        }
        // Galteno users first, then the remaining contacts
        contacts.clear();
        contacts.addAll(galtenoContacts);
        contacts.addAll(otherContacts);
        // The adapter copies these entries into its own lists, so later changes to contacts do not
        // show until setContacts runs again.
        adapter.setContacts(contacts);


    }

    @Override
    public void onContactsSynced(ResponseSyncContacts responseSyncContacts) {
        // The response object itself is not read; receiving it only starts the presenter's next
        // step.
        presenter.syncContacts();


    }

    @Override
    public void showError(Exception error) {
        // getMessage may be null, and that value is passed on unchanged.
        showErrorMessage(error.getMessage());
    }

    @Override
    public void showError(Throwable e) {
        showErrorMessage(e.getMessage());
    }

    @Override
    public void showContacts(List<ContactToSyncRequestModel> contacts) {
        // Kept so showGaltenoContacts can reorder this same list later.
        this.contacts=contacts;
        presenter.saveContacts(contacts);


    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // false leaves submit handling to the SearchView; filtering already happens on each text
        // change.
        return false;
    }

    @Override
    protected boolean isHomeEnabled() {
        // The up arrow here comes from setupToolbar, not from this BaseActivity switch.
        return false;
    }

    @Override
    public void injectComponent() {
        // presenter and adapter are used in onCreate, so injection has to happen before that
        // point.
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_contacts;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        setupToolbar();
        // The view is attached before loadContacts, so any callback from the load can reach this
        // activity.
        presenter.setView(this);
        presenter.loadContacts();


        // The adapter was injected earlier, so setContacts can fill it before or after it is
        // attached to the RecyclerView.
        layoutManager = new LinearLayoutManager(this.context);
        rcv.setLayoutManager(layoutManager);

        // The divider follows the layout manager's orientation, which is vertical by default.
        rcv.addItemDecoration(new DividerItemDecoration(this.context, layoutManager.getOrientation()));

        rcv.setAdapter(adapter);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflter = getMenuInflater();
        inflter.inflate(R.menu.menu_contact, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // searchView stays null until this menu is built; the search menu item and
        // onQueryTextChange depend on it.
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search By Name");
        // search_src_text, search_plate and search_close_btn are ids inside the SearchView's own
        // layout; if one is missing, the calls that follow throw NullPointerException.
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(Color.WHITE);
        searchAutoComplete.setTextColor(Color.WHITE);
        searchView.findViewById(R.id.search_plate).setBackground(getResources().getDrawable(R.drawable.searchcolor));

        ImageView icon = (ImageView) searchView.findViewById(R.id.search_close_btn);
        Drawable closeIcon = ContextCompat.getDrawable(this, R.drawable.ic_action_navigation_close);
        closeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        icon.setImageDrawable(closeIcon);

        // Shrink the drawable held in SearchView's private field to nothing
        try {
            Field searchField = SearchView.class.getDeclaredField("mSearchHintIcon");
            searchField.setAccessible(true);
            Drawable searchPlate = (Drawable) searchField.get(searchView);
            searchPlate.setBounds(0, 0, 0, 0);
        } catch (Exception e) {
            // A missing field, a wrong type or a null drawable is only printed, so the menu is
            // still shown.
            e.printStackTrace();
        }


        // true makes the inflated menu visible.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.clearView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Chat with someone the user follows instead.
        if (item.getItemId() == R.id.action_following) {
            startActivity(ActivityRouter.intentFor(this, "chat_to_follow_activity"));
            return true;
        }
        if (item.getItemId() == R.id.action_search) {

            // Expands the search field in place; searchView is set by then because the item only
            // exists after onCreateOptionsMenu.
            searchView.setIconified(false);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        try {

            // A null query returns false and leaves the list as it is; an empty query brings back
            // every contact through filter.
            if (newText != null) {
                if (adapter != null) {

                    adapter.filter(newText);
                    adapter.notifyDataSetChanged();
                }
                return true;
            } else {
                return false;
            }
        } catch (ClassCastException e) {
            // Only ClassCastException is caught, and it makes the callback report the change as
            // not handled.
            return false;
        }
    }

}
