package com.galteno.ui.keyboard.ime.keyboardSearch;

import android.view.View;

import rx.subjects.b_2;

/**
 * Forwards a tab click to its holder along with the subject, so the holder reports its own adapter
 * position at click time.
 */
final class TagClickListener implements View.OnClickListener {
    private final SearchTagsRecyclerAdapter.ViewHolder holder;
    private final b_2 clickSubject;

    private TagClickListener(SearchTagsRecyclerAdapter.ViewHolder holder, b_2 clickSubject) {
        this.holder = holder;
        this.clickSubject = clickSubject;
    }

    public static View.OnClickListener create(SearchTagsRecyclerAdapter.ViewHolder holder, b_2 clickSubject) {
        return new TagClickListener(holder, clickSubject);
    }

    @Override
    public void onClick(View view) {
        holder.onTagClick(clickSubject, view);
    }
}
