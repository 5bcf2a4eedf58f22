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
     * The "Chats" tab is added before the pager adapter is built, because ChatPagerAdapter
     * receives getTabCount() when it is constructed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        tabLayout.addTab(tabLayout.newTab().setText("Chats"));
        viewPager.setAdapter(new ChatPagerAdapter(getFragmentManager(), tabLayout.getTabCount()));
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
     * Opens ContactsActivity to start a new chat or group.
     */
    @OnClick
    public void groupButtonClik(View view) {
        startActivity(new Intent(getActivity(), ContactsActivity.class));
    }
}
