package com.galteno.ui.userprofile;

import android.support.v4.app.Fragment;

import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.core.BaseFragment;

/**
 * Pager pages built from one ResponseProfileData, which is held for the adapter's whole life.
 */
public class ProfilePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    public int currentPosition;
    ResponseProfileData profileData;

    public ProfilePagerAdapter(android.support.v4.app.FragmentManager fm, ResponseProfileData profileData) {
        super(fm);
        this.profileData = profileData;
    }


    /**
     * Returns null for any position other than 0, 1 or 2. For page 0, currentPosition 1 gives
     * EditFirstFragment and any other value gives FirstFragment.
     */
    @Override
    public Fragment getItem(int i) {
        BaseFragment fragment = null;
        switch (i) {
            case 0:
                if (currentPosition == 1) {
                    fragment = EditFirstFragment.
                            newInstance(profileData, currentPosition);

                } else {
                    fragment = new FirstFragment(profileData,currentPosition);

                }
                break;

            case 1:
                fragment = new SecondFragment(profileData);
                break;
            case 2:
                fragment = new ThirdFragment(profileData);
                break;
        }
        return fragment;
    }

    /**
     * Changes which fragment page 0 uses. The new choice applies the next time getItem(0) runs.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        // With a count of 1, only position 0 is requested, so cases 1 and 2 in getItem() are not reached
        // while this returns 1.
        return 1;
    }
}
