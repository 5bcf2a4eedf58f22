/*
 * Hosts the search screen as three tabs over a ViewPager. onViewCreated reads the titles from
 * string resources and adds one tab per title. It then gives the pager a TabsPagerAdapter built on
 * the child fragment manager, passing the tab count and the same titles.
 */
package com.galteno.ui.search;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.core.BlabApplication;
import com.galteno.core.BaseFragment;
import com.galteno.ui.search.adapter.TabsPagerAdapter;

public class SearchTabFragment extends BaseFragment {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Has one slot per tab. Its size of 3 matches the three addTab calls, whose count is passed on
     * to the pager adapter.
     */
    private String[] tabTitles = new String[3];

    public static SearchTabFragment newInstance() {
        return new SearchTabFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabTitles[0] = getString(R.string.tab_people);
        tabTitles[1] = getString(R.string.tab_post);
        tabTitles[2] = getString(R.string.tab_tag);
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[2]));

        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        mViewPager.setAdapter(new TabsPagerAdapter(getChildFragmentManager(),
                mTabLayout.getTabCount(), tabTitles));
        // Page swipes move the selected tab, setupWithViewPager links the strip to the pager, and
        // fixed mode spreads the three tabs across the width.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void init() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }
}
