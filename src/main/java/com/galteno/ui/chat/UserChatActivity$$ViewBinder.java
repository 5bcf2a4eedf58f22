/*
 * Binds five views of the chat screen by id and routes seven buttons through one shared click
 * listener to the activity's handlers.
 */
package com.galteno.ui.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

/**
 * Binds the chat screen's views and sends the clicks of its buttons to their handlers.
 */
public class UserChatActivity$$ViewBinder<T extends UserChatActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'recyclerView'"), R.id.rcv, "field 'recyclerView'");
    target.tcUserName = finder.castView(finder.findRequiredView(source, R.id.tcUserName, "field 'tcUserName'"), R.id.tcUserName, "field 'tcUserName'");
    target.imgUserProfile = finder.castView(finder.findRequiredView(source, R.id.imgUserProfile, "field 'imgUserProfile'"), R.id.imgUserProfile, "field 'imgUserProfile'");
    target.edtMessage = finder.castView(finder.findRequiredView(source, R.id.et_input, "field 'edtMessage'"), R.id.et_input, "field 'edtMessage'");
    target.attachMenu = finder.castView(finder.findRequiredView(source, R.id.attachMenu, "field 'attachMenu'"), R.id.attachMenu, "field 'attachMenu'");
    DebouncingOnClickListener clicks = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view's id picks the handler; an id outside the seven reaches none.
        int id = clicked.getId();
        if (id == R.id.btnSend) {
          target.onSendClick(clicked);
        } else if (id == R.id.imgBack) {
          target.onBackClick(clicked);
        } else if (id == R.id.imgAttach) {
          target.onAttachClick(clicked);
        } else if (id == R.id.imgGallery) {
          target.onGalleryClick(clicked);
        } else if (id == R.id.imgAudioBtn) {
          target.onRecordClick(clicked);
        } else if (id == R.id.imgBlab) {
          target.onBlabClick(clicked);
        } else if (id == R.id.imgQuickBlab) {
          target.onQuickBlabClick(clicked);
        }
      }
    };
    // Every id must exist in the layout: findRequiredView fails on the first missing one, before
    // later buttons get the listener.
    int[] buttons = {R.id.btnSend, R.id.imgBack, R.id.imgAttach, R.id.imgGallery, R.id.imgAudioBtn, R.id.imgBlab, R.id.imgQuickBlab};
    for (int id : buttons) {
      finder.<View>findRequiredView(source, id, "method of a click").setOnClickListener(clicks);
    }
    // EMPTY: unbinding clears nothing, so the activity keeps its views and the buttons keep
    // calling it.
    return Unbinder.EMPTY;
  }
}
