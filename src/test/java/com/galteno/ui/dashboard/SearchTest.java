/*
 * Drives the Search tab's three pages (people, posts and hash tags) as a signed-in seed user,
 * checking what each page lists and what a tap on a row starts. Each page is a fragment nested
 * inside the tab's fragment and reuses the ids recyclerSearch and search. For that reason page()
 * finds a page's view through the fragment managers, and lists are looked up under that view.
 * Started screens are read with SignedIn.next; only the tag's post list is built, to check its
 * contents.
 */
package com.galteno.ui.dashboard;

import static com.galteno.ui.dashboard.SignedIn.await;
import static com.galteno.ui.dashboard.SignedIn.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;

import com.blab.galteno.R;
import com.galteno.ui.GlobalActivity;
import com.galteno.ui.search.SearchPostFragmet;
import com.galteno.ui.search.SearchTabFragment;
import com.galteno.ui.search.SearchTagFragment;
import com.galteno.ui.search.SearchUserFragment;
import com.galteno.ui.search.TagPostsActivity;
import com.galteno.ui.userprofile.BroadcastDetailActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Dashboard's Search tab against the stub server: people, posts and hash tags. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** The view of the Search tab's page of that class, once it is made. */
    private static View page(DashboardActivity dashboard, Class<? extends Fragment> type) {
        // Walks the activity's fragments to the search tab and then its children, returning the
        // first child of the given class. The null results before the pager has made that page, or
        // before its view exists, keep await polling.
        for (Fragment tab : dashboard.getSupportFragmentManager().getFragments()) {
            if (tab instanceof SearchTabFragment) {
                for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(fragment)) {
                        return fragment.getView();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void searchPeoplePostsAndTagsAndOpenWhatIsFound() throws Exception {
        DashboardActivity dashboard = SignedIn.dashboard("maya");
        tap(dashboard.findViewById(R.id.tabSearch));

        // People: everyone else at first, then those matching the text; a row opens the profile.
        View peoplePage = await(() -> page(dashboard, SearchUserFragment.class));
        // Every page holds its own recyclerSearch, so the list is found under this page's view
        // rather than the Dashboard's.
        final RecyclerView people = (RecyclerView) peoplePage.findViewById(R.id.recyclerSearch);
        // Two rows hold the other seed users; the signed-in user is not listed.
        await(() -> people.getChildCount() == 2);
        assertEquals(Arrays.asList("Omar Haddad", "omar", "Lena Vogel", "lena"), SignedIn.texts(people));
        // Maya unfollows Omar, then follows him again as his sister: his row shows him followed.
        final View root = dashboard.getWindow().getDecorView();
        // Tapping the follow button of a followed user here unfollows at once, with no
        // confirmation, and shows a message.
        tap(people.getChildAt(0).findViewById(R.id.tvfollowUnfollow));
        await(() -> SignedIn.shows(root, "Unfollow Omar Haddad successfully."));
        // His row, not the last one made, shows him unfollowed.
        await(() -> shadowOf(((ImageView) people.getChildAt(0).findViewById(R.id.tvfollowUnfollow)).getDrawable())
                .getCreatedFromResId() == R.drawable.add_friend);
        // Following again asks for a relation; item 1 is chosen, and the icon then turns to
        // add_friend_selected.
        tap(people.getChildAt(0).findViewById(R.id.tvfollowUnfollow));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> SignedIn.shows(root, "You are now following Omar Haddad"));
        ImageView follow = (ImageView) people.getChildAt(0).findViewById(R.id.tvfollowUnfollow);
        assertEquals(R.drawable.add_friend_selected, shadowOf(follow.getDrawable()).getCreatedFromResId());
        ((SearchView) peoplePage.findViewById(R.id.search)).setQuery("len", false);
        await(() -> people.getAdapter().getItemCount() == 1);
        tap(people.getChildAt(0).findViewById(R.id.linParent));
        Intent open = SignedIn.next(dashboard);
        assertEquals(GlobalActivity.class.getName(), open.getComponent().getClassName());
        // The profile is opened with that user's id, 3 on the stub server, under KEY_USER_ID in
        // the "bundle" extra.
        assertEquals(3, open.getBundleExtra("bundle").getInt("KEY_USER_ID"));

        // Posts: a row opens the post.
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Selecting pager page 1 makes the posts fragment, which await waits for.
        View postsPage = await(() -> page(dashboard, SearchPostFragmet.class));
        final RecyclerView posts = (RecyclerView) postsPage.findViewById(R.id.recyclerSearch);
        ((SearchView) postsPage.findViewById(R.id.search)).setQuery("cat", false);
        // Both counts are needed: the adapter holding the match does not yet mean a row is laid
        // out for texts to read.
        await(() -> posts.getAdapter().getItemCount() == 1 && posts.getChildCount() == 1);
        assertEquals(Arrays.asList("Meet my cat"), SignedIn.texts(posts));
        tap(posts.getChildAt(0).findViewById(R.id.rlParent));
        open = SignedIn.next(dashboard);
        assertEquals(BroadcastDetailActivity.class.getName(), open.getComponent().getClassName());
        // The post screen gets the matched post's id, 3, in its extra.
        assertEquals(3, open.getIntExtra(BroadcastDetailActivity.BROADCAST_ID_EXTRA, 0));

        // Tags, with how many posts use each; a tag opens its posts.
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(2);
        final RecyclerView tags = (RecyclerView) await(() -> page(dashboard, SearchTagFragment.class)).findViewById(R.id.recyclerSearch);
        await(() -> tags.getChildCount() == 2);
        // Each row gives the tag and then the number of posts using it.
        assertEquals(Arrays.asList("#morning", "1", "#party", "1"), SignedIn.texts(tags));
        // The second row's tag is the party tag, whose single post is checked below.
        tap(tags.getChildAt(1).findViewById(R.id.userImage));
        TagPostsActivity party = Robolectric.buildActivity(TagPostsActivity.class, SignedIn.next(dashboard)).setup().get();
        final RecyclerView partyPosts = (RecyclerView) party.findViewById(R.id.recyclerSearch);
        await(() -> partyPosts.getAdapter().getItemCount() == 1 && partyPosts.getChildCount() == 1);
        assertEquals(Arrays.asList("Match day #party"), SignedIn.texts(partyPosts));
    }
}
