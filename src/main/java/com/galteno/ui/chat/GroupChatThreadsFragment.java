/*
 * Lists chat threads with a search box, pull-to-refresh and reloads that other screens can
 * trigger. onViewCreated attaches the presenter, which starts loadChats with groupMode true, and
 * registers with GlobalEvent. The presenter answers through showChats, showLoading, hideLoading
 * and showError. A swipe, or a RefreshChatThreads event received while the fragment is visible,
 * runs clearThreads(), which empties chatUsers and the adapter before it loads again. Text typed
 * into the search view is passed straight to the adapter's filter.
 */
package com.galteno.ui.chat;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.chat.realmdb.models.ChatUser;
import com.galteno.core.BaseFragment;
import com.galteno.core.BlabApplication;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class GroupChatThreadsFragment extends BaseFragment implements
    SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener, ChatListView
{

  @BindView(R.id.recyclerChatHistory) RecyclerView recyclerChatHistory;
  @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.noMessageView) TextView noMessageView;
  @BindView(R.id.search) SearchView search;
  @Inject ChatThreadsAdapter adapter;
  @Inject ChatListPresenter presenter;

  /**
   * Passed unchanged to every presenter.loadChats call made by this fragment.
   */
  private boolean groupMode = true;

  /**
   * Holds every ChatUser received so far. clearThreads() empties it together with the adapter
   * before each reload.
   */
  private List<ChatUser> chatUsers;

  @Override public void init() {
    BlabApplication.getInjector().inject(this);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_group_chat_threads;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.attachView(this);
    recyclerChatHistory.setLayoutManager(super.getLinearLayoutManager());
    // The list is created before loadChats below, because showChats adds to it.
    chatUsers = new ArrayList<>();
    recyclerChatHistory.setAdapter(adapter);
    swipeRefresh.setOnRefreshListener(this);
    presenter.loadChats(this, groupMode);
    setupSearch();
    // Paired with the call in onDestroyView(), which also detaches the presenter.
    GlobalEvent.getDefault().register(this);
    recyclerChatHistory.requestFocus();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    presenter.detachView();
    GlobalEvent.getDefault().unregister(this);
  }

  private void setupSearch() {
    search.setIconifiedByDefault(false);
    search.setOnQueryTextListener(this);
    search.setSubmitButtonEnabled(true);
    search.setQueryHint("Search Here");
    EditText et = (EditText) search.findViewById(R.id.search_src_text);
    et.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDarkText));
    et.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDarkText));
    ImageView icon = (ImageView) search.findViewById(R.id.search_mag_icon);
    if (icon != null) {
      icon.setColorFilter(Color.WHITE);
    }
  }

  @Override public void onRefresh() {
    clearThreads();
  }

  @Override public void showChats(RealmResults<ChatUser> chatUserRealmResults) {
    // Null or empty results leave both the list and noMessageView as they are.
    if (chatUserRealmResults != null && chatUserRealmResults.size() > 0) {
      for (int i = 0; i < chatUserRealmResults.size(); i++) {
        chatUsers.add(chatUserRealmResults.get(i));
      }
      // The adapter gets the whole collected list, not only the rows from this call.
      adapter.addThreads(chatUsers);
      if (chatUserRealmResults.size() > 0) {
        noMessageView.setVisibility(View.GONE);
      } else {
        noMessageView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override public void showLoading() {
    // During a swipe refresh the swipe spinner already shows progress, so the base progress
    // indicator is skipped.
    if (!swipeRefresh.isRefreshing()) {
      super.showProgress();
    }
  }

  @Override public void hideLoading() {
    swipeRefresh.setRefreshing(false);
    super.hideProgress();
  }

  @Override public void showError(Throwable e) {
    super.showSnackbar(e.getMessage());
  }

  @Override public void showError(Exception e) {
    super.showSnackbar(e.getMessage());
  }

  @Override public boolean onQueryTextSubmit(String query) {
    hideKeyboard();
    // Returning false lets the SearchView carry on with its default submit handling once the
    // keyboard is hidden.
    return false;
  }

  @Override public boolean onQueryTextChange(String newText) {
    adapter.filter(newText);
    // Each change of text filters the adapter again, and returning true marks the change as
    // handled.
    return true;
  }

  public void hideKeyboard() {
    InputMethodManager imm =
        (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
    View focused = getActivity().getCurrentFocus();
    // hideSoftInputFromWindow needs a window token, so the list's token is used when no view has
    // focus.
    imm.hideSoftInputFromWindow(
        focused != null ? focused.getWindowToken() : recyclerChatHistory.getWindowToken(),
        InputMethodManager.HIDE_NOT_ALWAYS);
    recyclerChatHistory.requestFocus();
  }

  /**
   * The order matters. The local list and the adapter are emptied before loadChats, so showChats
   * starts from an empty list instead of adding the reloaded rows after the old ones.
   */
  private void clearThreads() {
    chatUsers.clear();
    adapter.clearThreads();
    presenter.loadChats(this, groupMode);
  }

  @Subscribe public void onMessageEvent(
      GaltenoEvent.RefreshChatThreads event) {
    // Acts only when isVisible() holds. It then reloads the threads and hides the keyboard.
    if (event != null && isVisible()) {
      clearThreads();
      hideKeyboard();
    }
  }
}
