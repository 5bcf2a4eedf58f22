/*
 * Binds a GroupParticipantAdapter.CustomViewHolder to its item view, with no click handlers. Each
 * of ivUserPic, tvUserName and tvAdminText is looked up as optional and cast into the holder's
 * field, so a missing id leaves that field null instead of failing. The returned
 * ParticipantUnbinder only clears the three fields.
 */
package com.galteno.ui.chat.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class GroupParticipantAdapter$CustomViewHolder$$ViewBinder<T extends GroupParticipantAdapter.CustomViewHolder> implements ViewBinder<T> {
    public Unbinder bindViews(Finder finder, T target, Object source) {
        ParticipantUnbinder<T> unbinder = createUnbinder(target);
        View view_ivUserPic, view_tvUserName, view_tvAdminText;

        // Optional lookups pass no description, since a missing view produces no error to
        // describe.
        view_ivUserPic = finder.findOptionalView(source, R.id.ivUserPic, null);
        target.imgProfile = finder.castView(view_ivUserPic, R.id.ivUserPic, "field 'imgProfile'");
        view_tvUserName = finder.findOptionalView(source, R.id.tvUserName, null);
        target.tvUserName = finder.castView(view_tvUserName, R.id.tvUserName, "field 'tvUserName'");
        view_tvAdminText = finder.findOptionalView(source, R.id.tvAdminText, null);
        target.tvAdminText = finder.castView(view_tvAdminText, R.id.tvAdminText, "field 'tvAdminText'");

        return unbinder;
    }

    protected ParticipantUnbinder<T> createUnbinder(T viewHolder) {
        return new ParticipantUnbinder<>(viewHolder);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindViews(finder, target, source);
    }

    /**
     * Holds nothing but the target, because no listeners were installed that would need removing.
     */
    protected static class ParticipantUnbinder<T extends GroupParticipantAdapter.CustomViewHolder> implements Unbinder {
        private T target;

        protected ParticipantUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // unbind works once only; calling it again throws because target has been set to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.imgProfile = null;
            target.tvUserName = null;
            target.tvAdminText = null;
            this.target = null;
        }

    }
}
