package com.galteno.ui.search;

import android.os.Bundle;

import com.blab.galteno.R;
import com.galteno.core.BaseActivity;

/**
 * The posts of one hash tag, opened from a row of SearchTagFragment with the tag under the "tag"
 * extra: the posts search page, its query set to the tag.
 */
public class TagPostsActivity extends BaseActivity {

    private SearchPostFragmet fragment;

    @Override
    public int getLayoutId() {
        return R.layout.layout_global;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new SearchPostFragmet();
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commitNow();
    }

    /**
     * The fragment's views exist from here on. The query is set once, and its change starts the
     * search in place of the default list.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (fragment.searchView.getQuery().length() == 0) {
            fragment.searchView.setQuery(getIntent().getStringExtra("tag"), false);
        }
    }
}
