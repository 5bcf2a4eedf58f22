/*
 * Connects GroupInfoActivity's view fields and click handlers to its inflated layout, and returns
 * an Unbinder that undoes this. bind delegates to bindViews, which looks up each required view by
 * id through the Finder and casts it into the target's field. For the two clickable views it
 * installs debouncing listeners that call addParticipantsToGroup and onBackArrowClick. The
 * unbinder keeps those two views so it can remove their listeners later.
 */
package com.galteno.ui.chat.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

public class GroupInfoActivity$$ViewBinder<T extends GroupInfoActivity> implements ViewBinder<T> {
    public Unbinder bindViews(Finder finder, final T target, Object source) {
        InfoUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails if an id is absent from the layout, and the description string
        // passed with each lookup is what that error reports.
        View view_rcv, view_imgUserProfile, view_tcUserName, view_addParticipant, view_imgBack;


        view_rcv = finder.findRequiredView(source, R.id.rcv, "field 'recyclerView'");
        target.recyclerView = finder.castView(view_rcv, R.id.rcv, "field 'recyclerView'");
        view_imgUserProfile = finder.findRequiredView(source, R.id.imgUserProfile, "field 'imgUserProfile'");
        target.imgUserProfile = finder.castView(view_imgUserProfile, R.id.imgUserProfile, "field 'imgUserProfile'");
        view_tcUserName = finder.findRequiredView(source, R.id.tcUserName, "field 'tcUserName'");
        target.tcUserName = finder.castView(view_tcUserName, R.id.tcUserName, "field 'tcUserName'");
        // One view both fills rlAddParticipant and carries the click handler, so its description
        // names the field and the method together.
        view_addParticipant = finder.findRequiredView(source, R.id.addParticipant, "field 'rlAddParticipant' and method 'addParticipantsToGroup'");
        target.rlAddParticipant = finder.castView(view_addParticipant, R.id.addParticipant, "field 'rlAddParticipant'");
        unbinder.addParticipantView = view_addParticipant;
        view_addParticipant.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addParticipantsToGroup(clickedView);
            }
        });
        // imgBack is bound only for its click; the activity has no field for it, so nothing is
        // cast.
        view_imgBack = finder.findRequiredView(source, R.id.imgBack, "method 'onBackArrowClick'");
        unbinder.backArrowView = view_imgBack;
        view_imgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackArrowClick(clickedView);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass can supply its own InfoUnbinder while reusing bindViews.
     */
    protected InfoUnbinder<T> createUnbinder(T target) {
        return new InfoUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindViews(finder, target, source);
    }

    protected static class InfoUnbinder<T extends GroupInfoActivity> implements Unbinder {
        private T target;
        View addParticipantView, backArrowView;

        protected InfoUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // unbind may run once only, because a second call finds target already null and
            // throws. Clearing the fields and detaching both listeners drops the references that
            // the listener closures hold to the activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.recyclerView = null;
            target.imgUserProfile = null;
            target.tcUserName = null;
            target.rlAddParticipant = null;
            addParticipantView.setOnClickListener(null);
            addParticipantView = null;
            backArrowView.setOnClickListener(null);
            backArrowView = null;
            this.target = null;
        }

    }
}
