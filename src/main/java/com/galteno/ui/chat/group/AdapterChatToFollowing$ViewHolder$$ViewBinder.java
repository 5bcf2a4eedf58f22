/*
 * Fills the four view fields of an AdapterChatToFollowing.ViewHolder from its item view and
 * returns an unbinder that clears them again. bind casts the untyped holder and passes it to
 * bindViews. bindViews creates the unbinder first and then looks up each view by resource id
 * through the Finder. The text given to findRequiredView names the field in the error raised when
 * the layout lacks that id, and castView converts the view to the field's type.
 */
package com.galteno.ui.chat.group;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AdapterChatToFollowing$ViewHolder$$ViewBinder<T extends AdapterChatToFollowing.ViewHolder> implements ViewBinder {
    public Unbinder bindViews(Finder finder, T holder, Object source) {
        ViewHolderUnbinder unbinder = createUnbinder(holder);
        holder.userImage = finder.castView(finder.findRequiredView(source, R.id.userImage, "field 'userImage'"), R.id.userImage, "field 'userImage'");
        holder.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        holder.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
        // The chatBtn field is filled from the view with id tvfollowUnfollow, the same id as the
        // holder's @BindView annotation, so the field name and the id differ here.
        holder.chatBtn = finder.castView(finder.findRequiredView(source, R.id.tvfollowUnfollow, "field 'chatBtn'"), R.id.tvfollowUnfollow, "field 'chatBtn'");
        return unbinder;
    }

    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object arg1, Object object) {
        return bindViews(finder, (T) arg1, object);
    }

    /**
     * Stores only the holder; unbind clears its fields.
     */
    protected static class ViewHolderUnbinder<T extends AdapterChatToFollowing.ViewHolder> implements Unbinder {
        private T holder;

        protected ViewHolderUnbinder(T holder) {
            this.holder = holder;
        }

        @Override
        public void unbind() {
            // The first unbind sets holder to null, so a second call on the same unbinder throws
            // instead of clearing the fields twice.
            if (holder == null) throw new IllegalStateException("Bindings already cleared.");
            holder.userImage = null;
            holder.tvName = null;
            holder.tvUserName = null;
            holder.chatBtn = null;
            this.holder = null;
        }
    }
}
