/*
 * Shows the help pages in a ViewPager fed by CoverPagerAdapter, with the CircleIndicator following
 * the pager. The activity is its own page-change listener. Each selected page sets the button to
 * "next" before the last page and to "done" on it. A click either moves one page on or, on the
 * last page, finishes the activity. onCreate calls onPageSelected once itself, because the first
 * page is already shown before any change is reported.
 */
package com.galteno.ui.coverpage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.CircleIndicator;

/**
 * The help pages, one CoverPageFragment each, with a dot per page. The button turns the page and,
 * on the last one, closes the help.
 */
public class HelpActivity extends BaseActivity implements CoverPageListener {

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.indicator)
    CircleIndicator indicator;

    @BindView(R.id.btnContinue)
    Button btnContinue;

    /**
     * Kept because the page count is read on every click and every page selection.
     */
    private CoverPagerAdapter adapter;

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new CoverPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        pager.addOnPageChangeListener(this);
        onPageSelected(pager.getCurrentItem());
    }

    @OnClick(R.id.btnContinue)
    public void onContinueClick(View view) {
        // With three pages, a click on page 0 or 1 moves one page forward and a click on page 2
        // finishes the activity.
        if (pager.getCurrentItem() < adapter.getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        btnContinue.setText(position < adapter.getCount() - 1 ? R.string.btn_next : R.string.btn_done);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
