/*
 * Supplies the keyboard's ViewPager pages, taking their count and titles from the PagerModel
 * constants. Each instantiateItem call builds a fresh DaggerKeyboardComponent and lets it fill all
 * six view and presenter fields. It then restores the pairs of the other pages, runs onCreate on
 * the chosen page's presenter, and adds that page's view, which is also returned as the page key.
 * refreshSearch and setNotSupported reach whatever presenters the fields hold, and do nothing
 * until a page has been created.
 */
package com.galteno.ui.keyboard.ime.viewPager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galteno.core.BlabApplication;
import com.galteno.ui.keyboard.ime.keyboardBase.core.PagerModel;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.core.KeyboardBlabPresenter;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.core.KeyboardBlabView;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.dagger.KeyboardBlabModule;
import com.galteno.ui.keyboard.ime.keyboardPrimary.core.KeyboardPrimaryPresenter;
import com.galteno.ui.keyboard.ime.keyboardPrimary.core.KeyboardPrimaryView;
import com.galteno.ui.keyboard.ime.keyboardPrimary.dagger.KeyboardPrimaryModule;
import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchPresenter;
import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchView;
import com.galteno.ui.keyboard.ime.keyboardSearch.dagger.KeyboardSearchModule;
import com.galteno.ui.keyboard.ime.viewPager.dagger.DaggerKeyboardComponent;
import com.galteno.ui.keyboard.ime.viewPager.dagger.KeyboardComponent;

public class KeyboardBasePagerAdapter extends PagerAdapter {
    /**
     * Package-private so the injector in this package can assign them; all six stay null until the
     * first instantiateItem.
     */
    public KeyboardSearchView keyboardSearchView;
    KeyboardPrimaryView primaryView;
    KeyboardPrimaryPresenter primaryPresenter;
    KeyboardSearchPresenter searchPresenter;
    KeyboardBlabView blabView;
    KeyboardBlabPresenter blabPresenter;
    private Context mContext;

    public KeyboardBasePagerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return PagerModel.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions are PagerModel ordinals, so reordering the enum changes both the titles and
        // which branch of instantiateItem a position takes.
        return PagerModel.values()[position].name();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new component is built on every call, and inject overwrites all six fields, so the
        // other pages' pairs are put back afterwards. refreshSearch and setNotSupported therefore
        // reach the presenters of the pages that were instantiated.
        KeyboardComponent keyboardComponent = DaggerKeyboardComponent.builder().appComponent(BlabApplication.getAppComponent()).keyboardSearchModule(new KeyboardSearchModule(mContext)).keyboardPrimaryModule(new KeyboardPrimaryModule(mContext)).keyboardBlabModule(new KeyboardBlabModule(mContext)).build();
        KeyboardSearchView oldSearchView = keyboardSearchView;
        KeyboardSearchPresenter oldSearchPresenter = searchPresenter;
        KeyboardPrimaryView oldPrimaryView = primaryView;
        KeyboardPrimaryPresenter oldPrimaryPresenter = primaryPresenter;
        KeyboardBlabView oldBlabView = blabView;
        KeyboardBlabPresenter oldBlabPresenter = blabPresenter;
        keyboardComponent.inject(this);
        // Example: search, then category. The first call restores nothing, because all the old
        // fields are null. The second call keeps its new primary pair but restores the search and
        // blab pairs from the first component. Only the view is tested for null, and its presenter
        // follows it.
        if (position != PagerModel.searchView.ordinal() && oldSearchView != null) {
            keyboardSearchView = oldSearchView;
            searchPresenter = oldSearchPresenter;
        }
        if (position != PagerModel.categoryView.ordinal() && oldPrimaryView != null) {
            primaryView = oldPrimaryView;
            primaryPresenter = oldPrimaryPresenter;
        }
        if (position != PagerModel.blabterView.ordinal() && oldBlabView != null) {
            blabView = oldBlabView;
            blabPresenter = oldBlabPresenter;
        }

        View view = null;
        if (position == PagerModel.searchView.ordinal()) {
            // On the search page, onCreate runs before setPresenter and negateCaps; the other
            // pages give their view nothing from here.
            searchPresenter.onCreate();
            keyboardSearchView.setPresenter(searchPresenter);
            keyboardSearchView.negateCaps();
            // view() must return the same object on both calls, because the returned value is what
            // isViewFromObject compares with the child just added.
            container.addView(keyboardSearchView.view());
            view = keyboardSearchView.view();
        } else if (position == PagerModel.categoryView.ordinal()) {
            primaryPresenter.onCreate();
            container.addView(primaryView.view());
            view = primaryView.view();

        } else if (position == PagerModel.blabterView.ordinal()) {
            blabPresenter.onCreate();
            container.addView(blabView.view());
            view = blabView.view();

        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void refreshSearch() {
        // searchPresenter stays null until a page has been instantiated, so an earlier call does
        // nothing.
        if (searchPresenter != null) {
            searchPresenter.refresh();
        }
    }

    public void setNotSupported(boolean notSupported) {
        // If the category page was never instantiated, this still reaches a presenter injected
        // during another page's call.
        if (primaryPresenter != null) {
            primaryPresenter.showNotSupportedView(notSupported);
        }
    }
}
