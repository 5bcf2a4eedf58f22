package com.galteno.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.core.BaseFragment;
import com.galteno.core.BlabApplication;
import com.galteno.ui.chat.group.GroupCreationActivity;
import com.galteno.ui.contacts.ContactsActivity;

public class ChatThreadsFragment extends BaseFragment {

    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;

    @Override
    public void init() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_history;
    }

    /**
     * The "Chats" and "Group Chats" tabs are added before the pager adapter is built, because
     * ChatPagerAdapter receives getTabCount() when it is constructed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        tabLayout.addTab(tabLayout.newTab().setText("Chats"));
        tabLayout.addTab(tabLayout.newTab().setText("Group Chats"));
        viewPager.setAdapter(new ChatPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Back finishes the host activity.
     */
    @OnClick
    public void backClik(View view) {
        getActivity().finish();
    }

    /**
     * Starts a new chat from ContactsActivity, or on the "Group Chats" page a new group in
     * GroupCreationActivity.
     */
    @OnClick
    public void groupButtonClik(View view) {
        if (viewPager.getCurrentItem() == 1) {
            startActivity(new Intent(getActivity(), GroupCreationActivity.class));
        } else {
            startActivity(new Intent(getActivity(), ContactsActivity.class));
        }
    }
}
