/*
 * Shows a list of tag strings in a RecyclerView and reports taps as adapter positions. swapAdapter
 * replaces the list. Each ViewHolder receives the adapter's single PublishSubject and a
 * TagClickListener that forwards taps to it, and callers subscribe through onClick(). A subscriber
 * sees only taps made after it subscribes, because a PublishSubject replays nothing.
 */
package com.galteno.ui.keyboard.ime.keyboardSearch;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;

import java.util.ArrayList;

import rx.subjects.PublishSubject;

public class SearchTagsRecyclerAdapter extends RecyclerView.Adapter<SearchTagsRecyclerAdapter.ViewHolder> {
    ArrayList<String> items = new ArrayList<>();
    private final PublishSubject<Integer> onClick = PublishSubject.create();

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    /**
     * Copies childWords into the existing list rather than keeping the caller's list, so later
     * changes to childWords do not show until the next swap.
     */
    public void swapAdapter(ArrayList<String> childWords) {
        items.clear();
        items.addAll(childWords);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_tag_item, parent, false);
        // All holders share the adapter's onClick subject, so taps on every tag arrive on the same
        // stream.
        return new ViewHolder(v,onClick);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String tag = items.get(position);
        holder.bindTag(tag);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        @BindView(R.id.tab)
        public TextView tab;

        void bindTag(String tag) {
            tab.setText(tag);
        }

        public ViewHolder(View view, PublishSubject<Integer> onClick) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, this.view);
            tab.setOnClickListener(TagClickListener.create(this, onClick));
        }

        /**
         * The position is read at click time, so it follows moves. A holder that has left the
         * adapter (RecyclerView.NO_POSITION) publishes nothing.
         */
        final void onTagClick(PublishSubject<Integer> onClick, View view) {
            Log.d("adapter position", "" + getAdapterPosition());
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                onClick.onNext(getAdapterPosition());
            }
        }

    }

    public rx.Observable<Integer> onClick() {
        return onClick;
    }
}
