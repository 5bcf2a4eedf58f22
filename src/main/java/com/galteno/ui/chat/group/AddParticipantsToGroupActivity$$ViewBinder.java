/*
 * Wires an AddParticipantsToGroupActivity to its layout. It fills six view fields by resource id
 * and puts debouncing click listeners on the back and invite buttons, which call onBackArrowClick
 * and getInviteeList. The returned unbinder keeps the activity and both clicked views. On unbind
 * it clears the fields, removes the listeners and drops its references, so it can run only once.
 */
package com.galteno.ui.chat.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class AddParticipantsToGroupActivity$$ViewBinder<T extends AddParticipantsToGroupActivity> implements ViewBinder {
    public Unbinder bindViews(Finder finder, final T target, Object source) {
        ActivityUnbinder unbinder = createUnbinder(target);
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'recyclerView'"), R.id.rcv, "field 'recyclerView'");
        target.rcvGroupMembers = finder.castView(finder.findRequiredView(source, R.id.rcvGroupMembers, "field 'rcvGroupMembers'"), R.id.rcvGroupMembers, "field 'rcvGroupMembers'");
        target.imgUserProfile = finder.castView(finder.findRequiredView(source, R.id.imgUserProfile, "field 'imgUserProfile'"), R.id.imgUserProfile, "field 'imgUserProfile'");
        target.tcUserName = finder.castView(finder.findRequiredView(source, R.id.tcUserName, "field 'tcUserName'"), R.id.tcUserName, "field 'tcUserName'");
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
        target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'"), R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        // The back and invite views are not stored on the activity, only in the unbinder, which
        // needs them later to detach their listeners.
        View view = finder.findRequiredView(source, R.id.imgBack, "method 'onBackArrowClick'");
        unbinder.backButton = view;
        // The click goes through DebouncingOnClickListener's doClick, so rapid repeated taps do
        // not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackArrowClick(view);
            }
        });
        // The same local variable is reused for the invite button, whose clicks call
        // getInviteeList.
        view = finder.findRequiredView(source, R.id.btnInvite, "method 'getInviteeList'");
        unbinder.inviteButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getInviteeList(view);
            }
        });
        return unbinder;
    }

    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object arg1, Object object) {
        return bindViews(finder, (T) arg1, object);
    }

    protected static class ActivityUnbinder<T extends AddParticipantsToGroupActivity> implements Unbinder {
        View backButton;
        View inviteButton;
        private T holder;

        protected ActivityUnbinder(T holder) {
            this.holder = holder;
        }

        @Override
        public void unbind() {
            // A null holder means unbind has already run, so a second call throws.
            if (holder == null) throw new IllegalStateException("Bindings already cleared.");
            holder.recyclerView = null;
            holder.rcvGroupMembers = null;
            holder.imgUserProfile = null;
            holder.tcUserName = null;
            holder.progressBar = null;
            holder.swipeRefreshLayout = null;
            // Each listener is removed before the view reference is dropped, because the anonymous
            // listeners capture the activity and would otherwise keep it reachable through the
            // views.
            backButton.setOnClickListener(null);
            backButton = null;
            inviteButton.setOnClickListener(null);
            inviteButton = null;
            this.holder = null;
        }
    }
}
