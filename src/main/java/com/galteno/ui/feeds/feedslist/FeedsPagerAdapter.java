/*
 * Holds one FeedFragment per feed item in a list and hands them to the pager by index. The two add
 * methods build the same kind of fragment, with the item stored in its arguments. Both append to
 * the end of the list and then notify the pager once for the whole batch.
 */
package com.galteno.ui.feeds.feedslist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galteno.apicalls.responsemodels.ResponseFeedsList;
import com.galteno.core.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FeedsPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<BaseFragment> fragments = new ArrayList<>();

    public FeedsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException. getCount keeps the pager
        // within range.
        return fragments.get(position);
    }

    public void addFeeds(List<ResponseFeedsList.ResultBean.ListBean> listBeans) {
        Fragment fragment;
        for (ResponseFeedsList.ResultBean.ListBean bean : listBeans) {
            fragment= new FeedFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(FeedFragment.FEED_EXTRA, bean);
            ((BaseFragment)fragment).setPosition(bean.getBroadcastId());
            fragment.setArguments(bundle);
            fragments.add((BaseFragment) fragment);
        }
        // A single notify per batch: 10 new items cause one refresh of the pager, not ten.
        notifyDataSetChanged();
    }
    public void appendFeeds(List<ResponseFeedsList.ResultBean.ListBean> listBeans) {
        for (ResponseFeedsList.ResultBean.ListBean bean : listBeans) {
            BaseFragment fragment = new FeedFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(FeedFragment.FEED_EXTRA, bean);
            fragment.setPosition(bean.getBroadcastId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // Returns 0 for an empty list, and also when fragments has been set to null.
        return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
    }
}
