/*
 * Builds the primary keyboard's tabbed screen from the keyboard_primary layout. The constructor
 * inflates the layout, binds tabLayout and viewPager, and makes the tabs scrollable. The presenter
 * calls createTabs once the categories arrive. It adds a tab per category, gives the pager an
 * adapter over the same list, and links the two so that swipes and tab taps keep each other in
 * step.
 */
package com.galteno.ui.keyboard.ime.keyboardPrimary.core;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.ui.keyboard.api.responsemodels.CategoryBean;
import com.galteno.ui.keyboard.ime.viewPager.KeyboardViewPagerAdapter;

import java.util.ArrayList;

public class KeyboardPrimaryView {

    Context context;
    View rootView;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;

    public KeyboardPrimaryView(Context context){
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.keyboard_primary, null);
        ButterKnife.bind(this, rootView);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    public View view(){
        return rootView;
    }


    public void createTabs(ArrayList<CategoryBean> categories){

        // i counts from 0 alongside the loop, so the custom view goes to the tab just added only
        // when the layout held no tabs before this call.
        int i=0;

        for(CategoryBean category : categories){
            TabLayout.Tab newTab = tabLayout.newTab();
            tabLayout.addTab(newTab);
            TextView tab = (TextView) LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
            tab.setText(category.getName());
            tabLayout.getTabAt(i++).setCustomView(tab);

        }

        // The adapter gets the same list as the tabs, so page k and tab k stand for the same
        // category.
        KeyboardViewPagerAdapter adapter = new KeyboardViewPagerAdapter(rootView.getContext(),categories);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager.setAdapter(adapter);
        // Swiping the pager selects the matching tab, and tapping a tab moves the pager there:
        // tapping tab 2 shows page 2.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void showNotSupportedView(boolean show) {

    }
}
