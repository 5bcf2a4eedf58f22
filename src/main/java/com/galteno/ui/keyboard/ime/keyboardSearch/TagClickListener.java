/*
 * Turns a View click into a call to ViewHolder.onTagClick and passes along the subject the holder
 * publishes to. Instances come only from create, because the constructor is private.
 */
package com.galteno.ui.keyboard.ime.keyboardSearch;

import android.view.View;

import rx.subjects.PublishSubject;

final class TagClickListener implements View.OnClickListener {
    private final SearchTagsRecyclerAdapter.ViewHolder holder;
    private final PublishSubject clickSubject;

    private TagClickListener(SearchTagsRecyclerAdapter.ViewHolder holder, PublishSubject clickSubject) {
        this.holder = holder;
        this.clickSubject = clickSubject;
    }

    public static View.OnClickListener create(SearchTagsRecyclerAdapter.ViewHolder holder, PublishSubject clickSubject) {
        return new TagClickListener(holder, clickSubject);
    }

    @Override
    public void onClick(View view) {
        holder.onTagClick(clickSubject, view);
    }
}
