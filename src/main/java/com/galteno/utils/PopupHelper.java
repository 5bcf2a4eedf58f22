package com.galteno.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.customviews.EditTextBackEvent;
import com.galteno.ui.chat.SoundsAdapter;
import com.galteno.ui.feeds.comments.FollowersAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds the list popups of the quick-blab sound picker and the comment mention pickers. The
 * caller shows the returned window (showAsDropDown) and closes it; a tap on a row goes to the
 * host's listener.
 */
public class PopupHelper {

    private Context context;

    @Inject
    public PopupHelper() {
    }

    /**
     * The screen the popups are built for; set before the first popup.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public PopupWindow createSoundsPopup(ArrayList<SoundsBean> sounds, SoundsAdapter.OnSoundSelectedListener listener) {
        return listPopup(new SoundsAdapter(sounds, listener));
    }

    public PopupWindow showSoundPopupAtCenter(ImageView anchor, ArrayList<SoundsBean> sounds, SoundsAdapter.OnSoundSelectedListener listener) {
        return listPopup(new SoundsAdapter(sounds, listener));
    }

    public PopupWindow showSoundPopupBelow(ArrayList<SoundsBean> sounds, SoundsAdapter.OnSoundSelectedListener listener) {
        return listPopup(new SoundsAdapter(sounds, listener));
    }

    public PopupWindow showSoundPopupFullScreen(ArrayList<SoundsBean> sounds, EditTextBackEvent editText, SoundsAdapter.OnSoundSelectedListener listener) {
        return listPopup(new SoundsAdapter(sounds, listener));
    }

    /**
     * The sounds for one typed word: the choice comes back with the word's start and end in text.
     */
    public PopupWindow showSoundOptionsPopup(View anchor, ArrayList<SoundsBean> sounds, EditTextBackEvent editText, int start, int end,
                                             Spannable text, SoundsAdapter.OnSoundSelectedListener listener) {
        return listPopup(new SoundsAdapter(sounds, start, end, text, listener));
    }

    /**
     * The people to mention after an "@"; host must be a FollowersAdapter.ItemClickListener.
     */
    public PopupWindow showFollowersPopup(List<ResponseFollowers.ResultEntity.ListEntity> followers, EditTextBackEvent editText, Context host) {
        return listPopup(new FollowersAdapter(followers, host));
    }

    /**
     * A full-width white list that leaves the keyboard and the text field usable and closes on a
     * touch outside.
     */
    private PopupWindow listPopup(BaseAdapter adapter) {
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setBackgroundColor(Color.WHITE);
        PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        return popup;
    }

}
