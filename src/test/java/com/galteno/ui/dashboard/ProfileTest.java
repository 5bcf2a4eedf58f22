/*
 * Drives the Dashboard's Profile tab for a signed-in seed user under Robolectric against the stub
 * server, and checks both what the screens show and what the server holds afterwards. Each test
 * starts with profileTab. Screens the app starts are caught with SignedIn.next and then built by
 * hand with Robolectric, because Robolectric only records a started activity. Asynchronous loads
 * are waited for with SignedIn.await, which runs the main looper until a condition holds. Server
 * state is read back through the app's own apiService with blocking calls.
 */
package com.galteno.ui.dashboard;

import static com.galteno.ui.dashboard.SignedIn.await;
import static com.galteno.ui.dashboard.SignedIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.blab.galteno.R;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.core.BlabApplication;
import com.galteno.ui.GlobalActivity;
import com.galteno.ui.outfitcolor.OutfitColorsActivity;
import com.galteno.ui.userprofile.EditProfileActivity;
import com.galteno.ui.userprofile.FollowersListActivity;
import com.galteno.ui.userprofile.FollowingListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The Dashboard's Profile tab against the stub server: your own posts, who you follow and who
 * follows you, another user's profile, and editing your profile and photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Each call signs up again from the program's start through SignedIn.dashboard, so every test
     * gets a fresh session before the Profile tab is tapped.
     */
    private static DashboardActivity profileTab(String user) throws Exception {
        DashboardActivity dashboard = SignedIn.dashboard(user);
        tap(dashboard.findViewById(R.id.tabProfile));
        return dashboard;
    }

    /**
     * Clicks the positive button of the alert dialog shown most recently, so it must come straight
     * after the tap that opens the confirmation.
     */
    private static void confirm() {
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Blocks on the server's single reply, so assertions see the server's profile rather than the
     * copy cached in appPreferences.
     */
    private static ResponseProfileData.ResultEntity serverProfile() {
        return BlabApplication.getInstance().apiService.getProfileData("").toBlocking().single().getResult();
    }

    @Test
    public void ownProfileShowsThePostsAndDeletesOne() throws Exception {
        // Covers the header, the avatar's colour screen and the first post's text, then deletes
        // the post and checks that it is gone on screen and on the server.
        final DashboardActivity dashboard = profileTab("maya");
        final RecyclerView grid = (RecyclerView) dashboard.findViewById(R.id.recyclerViewProfileBroadcasts);
        // The handle's text showing inside the grid means the profile reply has been bound to the
        // header.
        await(() -> SignedIn.shows(grid, "@maya"));
        assertEquals("Maya Lin", ((TextView) dashboard.findViewById(R.id.tvToolbar)).getText().toString());
        // Her own avatar opens the body colours, one for each the server has.
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE);
        // SignedIn.next passes over any permission request this tap starts, so only the colour
        // screen's intent is taken.
        tap(dashboard.findViewById(R.id.imgUserGif));
        OutfitColorsActivity colours = Robolectric.buildActivity(OutfitColorsActivity.class, SignedIn.next(dashboard)).setup().get();
        final GridView bodies = (GridView) colours.findViewById(R.id.bodylist);
        // The adapter stays null until the colour reply arrives, so it is checked before its
        // count; the stub server serves five body colours.
        await(() -> bodies.getAdapter() != null && bodies.getAdapter().getCount() == 5);
        // The header can show before the posts come; a scroll to a post not yet there is dropped.
        View post = await(() -> {
            // The scroll is repeated in every polling round because a scroll issued before the
            // post exists is dropped. Position 1 is the first post after the header, and a null
            // result keeps await polling.
            grid.scrollToPosition(1);
            return grid.findViewHolderForAdapterPosition(1) != null ? grid.findViewHolderForAdapterPosition(1).itemView : null;
        });
        assertEquals(Arrays.asList("Good morning everyone #morning"), SignedIn.texts(post));
        tap(post.findViewById(R.id.btnDeleteBroadcast));
        confirm();
        // The list shrinks to its single header item as soon as the dialog is accepted, without
        // waiting for the server.
        assertEquals(1, grid.getAdapter().getItemCount());
        // The server's deletion can land after the list has changed, so the user's own broadcasts
        // (page 1, offset 10) are polled until the server returns none.
        RequestPaginationModel page = new RequestPaginationModel();
        page.setPageNum(1);
        page.setOffset(10);
        page.setUserId("");
        await(() -> BlabApplication.getInstance().apiService.getMyBroadcastsList(page).toBlocking().single().getResult().getList().isEmpty());
    }

    @Test
    public void followingAndFollowersListsUnfollowAndFollowWithARelation() throws Exception {
        // Unfollows a user from the following list, checks that the followers list has no follow
        // buttons, then follows and unfollows from another user's profile.
        final DashboardActivity dashboard = profileTab("maya");
        // The following counter is found only once the profile has loaded; until then findViewById
        // returns null, which keeps await polling.
        View following = await(() -> dashboard.findViewById(R.id.layFollowing));
        tap(following);
        FollowingListActivity followingList = Robolectric.buildActivity(FollowingListActivity.class, SignedIn.next(dashboard)).setup().get();
        final RecyclerView list = (RecyclerView) followingList.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
        // Each row gives the display name and then the username, in layout order.
        assertEquals(Arrays.asList("Omar Haddad", "omar", "Lena Vogel", "lena"), SignedIn.texts(list));
        tap(list.getChildAt(0).findViewById(R.id.tvfollowUnfollow));
        confirm();
        // The row leaves the adapter once the unfollow is done, and the raw server list checked
        // next must no longer name that user.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(SignedIn.following().contains("omar"));

        tap(dashboard.findViewById(R.id.layFollowers));
        FollowersListActivity followersList = Robolectric.buildActivity(FollowersListActivity.class, SignedIn.next(dashboard)).setup().get();
        final RecyclerView followers = (RecyclerView) followersList.findViewById(R.id.recyclerView);
        await(() -> followers.getChildCount() == 2);
        assertEquals(Arrays.asList("Omar Haddad", "omar", "Lena Vogel", "lena"), SignedIn.texts(followers));
        // Rows in the followers list hide their follow button.
        assertFalse(followers.getChildAt(0).findViewById(R.id.tvfollowUnfollow).isShown());

        // Omar's profile: follow him again, as his sister, then unfollow.
        tap(followers.getChildAt(0).findViewById(R.id.linParent));
        // The row was tapped inside the followers list, so that activity's shadow, not the
        // Dashboard's, records the profile it started.
        Intent open = SignedIn.next(followersList);
        assertEquals(GlobalActivity.class.getName(), open.getComponent().getClassName());
        GlobalActivity omar = Robolectric.buildActivity(GlobalActivity.class, open).setup().get();
        final TextView follow = (TextView) omar.findViewById(R.id.tvFollowUnfollow);
        // The button reads Follow, and is shown, only after the profile reply has arrived for the
        // user just unfollowed.
        await(() -> "Follow".equals(follow.getText().toString()) && follow.isShown());
        tap(follow);
        // Following asks for a relation in a list dialog; item 1 is the relation the server then
        // stores as Sister2Brother.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> "Unfollow".equals(follow.getText().toString()));
        assertTrue(SignedIn.following().contains("\"relation\":\"Sister2Brother\""));
        // A second tap unfollows without a dialog, and the username drops out of the server's
        // list.
        tap(follow);
        await(() -> "Follow".equals(follow.getText().toString()));
        assertFalse(SignedIn.following().contains("omar"));
    }

    @Test
    public void editTheProfileAndItsPhoto() throws Exception {
        // Loads the profile into the editor, uploads a new photo, checks the name and phone rules,
        // then saves and compares the server's and the cached profile.
        final DashboardActivity dashboard = profileTab("maya");
        tap(await(() -> dashboard.findViewById(R.id.edit_profile)));
        final EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class, SignedIn.next(dashboard)).setup().get();
        final EditText bio = (EditText) editor.findViewById(R.id.editShortBio);
        // The bio is filled from the profile reply, so its text marks the form as loaded.
        await(() -> "Morning person, coffee first.".equals(bio.getText().toString()));
        View root = editor.getWindow().getDecorView();
        // containsAll ignores order and any other texts on the screen.
        assertTrue(SignedIn.texts(root).containsAll(Arrays.asList("maya", "Maya Lin", "maya@galteno.test", "+15550101001", "Female", "12/03/1994")));

        // A new photo from the gallery is uploaded at once.
        tap(editor.findViewById(R.id.imgChangePic));
        tap(shadowOf(editor.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvFemale));
        // The record keeps the request code, so receiveResult can route the reply back to the
        // editor.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 40 by 40 PNG in the cache directory gives the returned URI a readable image to
        // upload.
        File picture = new File(editor.getCacheDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff2980b9);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The cached picture becomes a server path under /files/profiles/ only once the upload has
        // finished; null keeps await polling.
        String photo = await(() -> {
            String stored = BlabApplication.getInstance().appPreferences.getProfileData().getResult().getProfilePicture();
            return stored.contains("/files/profiles/") ? stored : null;
        });
        assertEquals(photo, serverProfile().getProfilePicture());

        // The form's rules: a name is needed, and a phone number of 6 to 13 characters.
        EditText name = (EditText) editor.findViewById(R.id.editname);
        EditText phone = (EditText) editor.findViewById(R.id.editContactNo);
        name.setText("");
        tap(editor.findViewById(R.id.saveChanges));
        assertTrue(SignedIn.texts(root).contains("Enter your name."));
        name.setText("Maya Lindqvist");
        // With its spaces this number has 15 characters, over the limit of 13, so the save is
        // refused and the editor stays open.
        phone.setText("+1 555 010 1001");
        tap(editor.findViewById(R.id.saveChanges));
        assertTrue(SignedIn.texts(root).contains(editor.getString(R.string.string_invalid_number)));
        assertFalse(editor.isFinishing());

        // Twelve characters fall within 6 to 13, so this save goes through.
        phone.setText("+15550101009");
        bio.setText("Tea now.");
        tap(editor.findViewById(R.id.saveChanges));
        // The editor finishes only after a successful save, so the server and the cached profile
        // must both hold the new values by then.
        await(() -> editor.isFinishing());
        assertEquals("Maya Lindqvist", serverProfile().getName());
        assertEquals("Tea now.", serverProfile().getBio());
        assertEquals("+15550101009", serverProfile().getPhone());
        assertEquals("Tea now.", BlabApplication.getInstance().appPreferences.getProfileData().getResult().getBio());
    }
}
