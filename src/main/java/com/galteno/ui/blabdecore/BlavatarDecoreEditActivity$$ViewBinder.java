/*
 * Binds the views of BlavatarDecoreEditActivity with ButterKnife the same way as the
 * BlavatarDecoreActivity binder, plus one extra plain field, lin_btn. bind() resolves each id in
 * source, casts it into the activity field, and for clickable views attaches a debouncing listener
 * that forwards to hideClickHandle, colorApplyButton, actionBarButtonClickHandle or onButtonClick.
 * The returned BlavatarDecoreEditViewBindings keeps the nine clickable views; its unbind() nulls
 * every activity field that bind() wrote, removes those listeners, and may run only once.
 */
package com.galteno.ui.blabdecore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.blab.galteno.R;

/**
 * T may be BlavatarDecoreEditActivity or a subclass; the listeners call its handlers through the
 * captured target.
 */
public class BlavatarDecoreEditActivity$$ViewBinder<T extends BlavatarDecoreEditActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so each clickable view can be recorded as soon as it is bound; if a lookup
        // throws, no bindings object is returned and the fields set so far stay on the activity.
        BlavatarDecoreEditViewBindings<T> unbinder = createUnbinder(target);

        View view;
        // Each plain field takes two steps: findRequiredView resolves R.id.rel_parent in source or
        // throws, and castView converts it to the field's type or throws; the description text
        // identifies the field in either error.
        target.mRelContainer = finder.castView(finder.findRequiredView(source, R.id.rel_parent, "field 'mRelContainer'"), R.id.rel_parent, "field 'mRelContainer'");
        target.gridView = finder.castView(finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.btnStickerOpenMouth = finder.castView(finder.findRequiredView(source, R.id.btnStickerOpenMouth, "field 'btnStickerOpenMouth'"), R.id.btnStickerOpenMouth, "field 'btnStickerOpenMouth'");
        target.btnStickerCloseMouth = finder.castView(finder.findRequiredView(source, R.id.btnStickerCloseMouth, "field 'btnStickerCloseMouth'"), R.id.btnStickerCloseMouth, "field 'btnStickerCloseMouth'");
        target.btnStickerMouth2 = finder.castView(finder.findRequiredView(source, R.id.btnStickerMouth2, "field 'btnStickerMouth2'"), R.id.btnStickerMouth2, "field 'btnStickerMouth2'");
        target.btnStickerMouth3 = finder.castView(finder.findRequiredView(source, R.id.btnStickerMouth3, "field 'btnStickerMouth3'"), R.id.btnStickerMouth3, "field 'btnStickerMouth3'");
        target.btnStickerMouth4 = finder.castView(finder.findRequiredView(source, R.id.btnStickerMouth4, "field 'btnStickerMouth4'"), R.id.btnStickerMouth4, "field 'btnStickerMouth4'");
        target.btnStickerMouth5 = finder.castView(finder.findRequiredView(source, R.id.btnStickerMouth5, "field 'btnStickerMouth5'"), R.id.btnStickerMouth5, "field 'btnStickerMouth5'");
        target.btnStickerMouth6 = finder.castView(finder.findRequiredView(source, R.id.btnStickerMouth6, "field 'btnStickerMouth6'"), R.id.btnStickerMouth6, "field 'btnStickerMouth6'");
        target.btnStickerMouth7 = finder.castView(finder.findRequiredView(source, R.id.btnStickerMouth7, "field 'btnStickerMouth7'"), R.id.btnStickerMouth7, "field 'btnStickerMouth7'");
        // tvDownload is bound before imgBtnHide in this binder; the order of plain lookups only
        // affects which fields are already set when a later lookup throws.
        target.tvDownload = finder.castView(finder.findRequiredView(source, R.id.tvDownload, "field 'tvDownload'"), R.id.tvDownload, "field 'tvDownload'");
        // imgBtnHide is both a field and a click source, so the single looked-up view is cast,
        // stored on the unbinder and given the hideClickHandle listener.
        view = finder.findRequiredView(source, R.id.imgBtnHide, "field 'imgBtnHide' and method 'hideClickHandle'");
        target.imgBtnHide = finder.castView(view, R.id.imgBtnHide, "field 'imgBtnHide'");
        unbinder.hideButton = view;
        // The anonymous listener holds target; the bindings object keeps the view so unbind() can
        // detach it and release that reference.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hideClickHandle(v);
            }
        });
        // lin_btn is the one field this binder sets that the BlavatarDecoreActivity binder does
        // not.
        target.lin_btn = finder.castView(finder.findRequiredView(source, R.id.lin_btn, "field 'lin_btn'"), R.id.lin_btn, "field 'lin_btn'");
        target.lnMouth = finder.castView(finder.findRequiredView(source, R.id.lnMouth, "field 'lnMouth'"), R.id.lnMouth, "field 'lnMouth'");
        target.ll_grid_root = finder.castView(finder.findRequiredView(source, R.id.ll_grid_root, "field 'll_grid_root'"), R.id.ll_grid_root, "field 'll_grid_root'");

        // Four views (apply-all, palette, save and store) share actionBarButtonClickHandle; the
        // handler receives the clicked view.
        view = finder.findRequiredView(source, R.id.imgBtnApplyAll, "field 'imgBtnApplyAll' and method 'actionBarButtonClickHandle'");
        target.imgBtnApplyAll = finder.castView(view, R.id.imgBtnApplyAll, "field 'imgBtnApplyAll'");
        unbinder.applyAllButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionBarButtonClickHandle(v);
            }
        });
        // hintmsg_decorate gets no listener, so unbind() only nulls it.
        target.hintmsg_decorate = finder.castView(finder.findRequiredView(source, R.id.hintmsg_decorate, "field 'hintmsg_decorate'"), R.id.hintmsg_decorate, "field 'hintmsg_decorate'");
        view = finder.findRequiredView(source, R.id.downMoutsPaletteBtn, "field 'downMoutsPaletteBtn' and method 'actionBarButtonClickHandle'");
        target.downMoutsPaletteBtn = finder.castView(view, R.id.downMoutsPaletteBtn, "field 'downMoutsPaletteBtn'");
        unbinder.paletteButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionBarButtonClickHandle(v);
            }
        });
        target.btnStickerBlabavatar = finder.castView(finder.findRequiredView(source, R.id.btnStickerBlabavatar, "field 'btnStickerBlabavatar'"), R.id.btnStickerBlabavatar, "field 'btnStickerBlabavatar'");
        target.recyclerViewColor = finder.castView(finder.findRequiredView(source, R.id.recyclerViewColor, "field 'recyclerViewColor'"), R.id.recyclerViewColor, "field 'recyclerViewColor'");
        // The top, middle and shoes buttons all call colorApplyButton with the clicked view.
        view = finder.findRequiredView(source, R.id.btn_top, "field 'btnTop' and method 'colorApplyButton'");
        target.btnTop = finder.castView(view, R.id.btn_top, "field 'btnTop'");
        unbinder.topButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.colorApplyButton(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_middle, "field 'btnMiddle' and method 'colorApplyButton'");
        target.btnMiddle = finder.castView(view, R.id.btn_middle, "field 'btnMiddle'");
        unbinder.middleButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.colorApplyButton(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_shoes, "field 'btnShoes' and method 'colorApplyButton'");
        target.btnShoes = finder.castView(view, R.id.btn_shoes, "field 'btnShoes'");
        unbinder.shoesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.colorApplyButton(v);
            }
        });
        target.lnColorPallteBtns = finder.castView(finder.findRequiredView(source, R.id.lnColorPallteBtns, "field 'lnColorPallteBtns'"), R.id.lnColorPallteBtns, "field 'lnColorPallteBtns'");
        // imgBtnSave, imgBtnStore and imgBtnBack have no activity field, so the unbinder reference
        // is the only place their views are held here.
        view = finder.findRequiredView(source, R.id.imgBtnSave, "method 'actionBarButtonClickHandle'");
        unbinder.saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionBarButtonClickHandle(v);
            }
        });
        view = finder.findRequiredView(source, R.id.imgBtnStore, "method 'actionBarButtonClickHandle'");
        unbinder.storeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionBarButtonClickHandle(v);
            }
        });
        // Only imgBtnBack goes to onButtonClick.
        view = finder.findRequiredView(source, R.id.imgBtnBack, "method 'onButtonClick'");
        unbinder.backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // The caller needs this object to undo the bindings; dropping it leaves the fields and
        // listeners in place.
        return unbinder;
    }

    /**
     * Overridable factory for the bindings object, letting a subclass binder supply an extended
     * BlavatarDecoreEditViewBindings.
     */
    protected BlavatarDecoreEditViewBindings<T> createUnbinder(T target) {
        return new BlavatarDecoreEditViewBindings<>(target);
    }

    /**
     * Records the target plus the nine clickable views so unbind() can reverse bind().
     */
    protected static class BlavatarDecoreEditViewBindings<T extends BlavatarDecoreEditActivity > implements Unbinder {
        /**
         * Non-null from construction until unbind() finishes; null means the bindings were already
         * released.
         */
        private T target;

        protected BlavatarDecoreEditViewBindings(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A second unbind() call throws here, since target is nulled at the end of the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Fields are cleared in the order bind() set them, so lin_btn follows imgBtnHide here
            // just as it does in bind().
            target.mRelContainer = null;
            target.gridView = null;
            target.recyclerView = null;
            target.toolbar = null;
            target.btnStickerOpenMouth = null;
            target.btnStickerCloseMouth = null;
            target.btnStickerMouth2 = null;
            target.btnStickerMouth3 = null;
            target.btnStickerMouth4 = null;
            target.btnStickerMouth5 = null;
            target.btnStickerMouth6 = null;
            target.btnStickerMouth7 = null;
            target.tvDownload = null;
            target.imgBtnHide = null;
            // Clearing the listener before dropping the reference stops the view from keeping the
            // activity alive through the captured target.
            hideButton.setOnClickListener(null);
            hideButton = null;
            target.lin_btn = null;
            target.lnMouth = null;
            target.ll_grid_root = null;
            target.imgBtnApplyAll = null;
            applyAllButton.setOnClickListener(null);
            applyAllButton = null;
            target.hintmsg_decorate = null;
            target.downMoutsPaletteBtn = null;
            paletteButton.setOnClickListener(null);
            paletteButton = null;
            target.btnStickerBlabavatar = null;
            target.recyclerViewColor = null;
            target.btnTop = null;
            topButton.setOnClickListener(null);
            topButton = null;
            target.btnMiddle = null;
            middleButton.setOnClickListener(null);
            middleButton = null;
            target.btnShoes = null;
            shoesButton.setOnClickListener(null);
            shoesButton = null;
            target.lnColorPallteBtns = null;
            saveButton.setOnClickListener(null);
            saveButton = null;
            storeButton.setOnClickListener(null);
            storeButton = null;
            backButton.setOnClickListener(null);
            backButton = null;
            // Last step, so the guard at the top rejects any later call.
            this.target = null;
        }

        /**
         * Clickable view fields like this one are written by bind() and read by unbind(); each is
         * set to null after its listener is removed.
         */
        View hideButton;

        View saveButton;
        View backButton;
        View storeButton;



        View topButton;

        View middleButton;

        View shoesButton;

        View applyAllButton;

        View paletteButton;


    }
}
