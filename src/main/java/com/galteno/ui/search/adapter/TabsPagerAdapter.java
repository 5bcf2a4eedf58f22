/*
 * Supplies the search ViewPager with a new fragment per position: 0 gives SearchUserFragment, 1
 * SearchPostFragmet and 2 SearchTagFragment. Page count and titles come from the caller.
 * FragmentStatePagerAdapter may destroy off-screen pages and call getItem again to rebuild them.
 */
package com.galteno.ui.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galteno.core.BaseFragment;
import com.galteno.ui.search.SearchPostFragmet;
import com.galteno.ui.search.SearchTagFragment;
import com.galteno.ui.search.SearchUserFragment;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {

    // Declare the number of ViewPager pages
    private int count;
    private String[] titles;

    public TabsPagerAdapter(FragmentManager fm, int count, String[] titles) {
        super(fm);
        this.count = count;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        // Stays null, and is returned as null, for any position other than 0, 1 or 2.
        BaseFragment currentFragment = null;

        switch (i) {
            case 0:
                currentFragment = new SearchUserFragment();
                break;
            case 1:
                currentFragment = new SearchPostFragmet();
                break;
            case 2:
                currentFragment = new SearchTagFragment();
                break;
        }

        return currentFragment;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes titles directly, so titles needs at least count entries or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }


}
