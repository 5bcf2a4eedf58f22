/*
 * Fills the five view fields of an AddParticipantsAdapter.CustomViewHolder from a row view and
 * returns an unbinder that sets them back to null. bind casts the holder and hands it to
 * bindViews, which makes the unbinder before doing the lookups. Each findRequiredView call carries
 * the field name for the error raised when the id is not in the layout. castView then converts the
 * view to the type of the field.
 */
package com.galteno.ui.chat.group;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AddParticipantsAdapter$CustomViewHolder$$ViewBinder<T extends AddParticipantsAdapter.CustomViewHolder> implements ViewBinder {
    public Unbinder bindViews(Finder finder, T holder, Object source) {
        CustomViewHolderUnbinder unbinder = createUnbinder(holder);
        holder.textViewFeedUser = finder.castView(finder.findRequiredView(source, R.id.tvAddParticipant, "field 'textViewFeedUser'"), R.id.tvAddParticipant, "field 'textViewFeedUser'");
        holder.ivUserProfile = finder.castView(finder.findRequiredView(source, R.id.ivAddParticipant, "field 'ivUserProfile'"), R.id.ivAddParticipant, "field 'ivUserProfile'");
        // The CheckBox is looked up under id tvAdminText and the label under
        // tvAlreadyAddedToGroup, the same ids as the holder's @BindView annotations, so names and
        // ids don't match here.
        holder.checkBox = finder.castView(finder.findRequiredView(source, R.id.tvAdminText, "field 'checkBox'"), R.id.tvAdminText, "field 'checkBox'");
        holder.rlView = finder.castView(finder.findRequiredView(source, R.id.rootUserInfo, "field 'rlView'"), R.id.rootUserInfo, "field 'rlView'");
        holder.tvAddedAlready = finder.castView(finder.findRequiredView(source, R.id.tvAlreadyAddedToGroup, "field 'tvAddedAlready'"), R.id.tvAlreadyAddedToGroup, "field 'tvAddedAlready'");
        return unbinder;
    }

    protected CustomViewHolderUnbinder<T> createUnbinder(T target) {
        return new CustomViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object arg1, Object object) {
        return bindViews(finder, (T) arg1, object);
    }

    /**
     * Stores only the holder; unbind clears its fields.
     */
    protected static class CustomViewHolderUnbinder<T extends AddParticipantsAdapter.CustomViewHolder> implements Unbinder {
        private T holder;

        protected CustomViewHolderUnbinder(T holder) {
            this.holder = holder;
        }

        @Override
        public void unbind() {
            // A null holder means unbind has already run, so a second call throws instead of
            // clearing again.
            if (holder == null) throw new IllegalStateException("Bindings already cleared.");
            holder.textViewFeedUser = null;
            holder.ivUserProfile = null;
            holder.checkBox = null;
            holder.rlView = null;
            holder.tvAddedAlready = null;
            this.holder = null;
        }
    }
}
