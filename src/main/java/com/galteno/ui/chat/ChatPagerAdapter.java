/*
 * Supplies the chat pager's pages: position 0 creates a SimpleChatThreadsFragment and position 1 a
 * GroupChatThreadsFragment, each titled by the tabs entry at the same index.
 */
package com.galteno.ui.chat;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galteno.core.BaseFragment;

/**
 * Implementation of {@link FragmentStatePagerAdapter} to load pager fragments and manage tabs
 */
public class ChatPagerAdapter extends FragmentStatePagerAdapter {

    String[] tabs = {"Chats", "Group Chats"};
    /**
     * The page count comes from the caller, not from the tabs array; for any position above 1,
     * getItem returns null and getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    int pageCount;

    public ChatPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;

        // A new fragment is created on each call, so getItem holds no reference to fragments it
        // made earlier.
        switch (position) {
            case 0:
                fragment = new SimpleChatThreadsFragment();
                break;
            case 1:
                fragment = new GroupChatThreadsFragment();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }
}
