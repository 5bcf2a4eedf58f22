/*
 * Feeds a ViewPager three cover pages, one CoverPageFragment per entry in titles, with each page's
 * title doubling as the content string the fragment matches on.
 */
package com.galteno.ui.coverpage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.blab.galteno.R;

public class CoverPagerAdapter extends FragmentPagerAdapter {

    protected static final String[] titles = new String[]{"one", "two", "three"};


    protected static final int[] images = new int[]{R.drawable.bg, R.drawable.bg, R.drawable.bg, R.drawable.bg};

    private int pageCount = titles.length;


    public CoverPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps any position in range, e.g. position 4 gives 4 % 3 = 1, "two".
        return titles[(position) % titles.length];
    }

    @Override
    public Fragment getItem(int position) {
        return CoverPageFragment.newInstance(titles[position % titles.length]);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
