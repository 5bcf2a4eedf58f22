/*
 * Drives a signed-in user's dashboard feed, likers list, comments screen and single-post screen,
 * with the SignedIn helpers doing the signing in, posting, waiting and tapping. feed waits until
 * the pager's adapter holds a broadcast, and page pulls the view of one pager fragment. popupList
 * reads the list in the app's latest popup window, which is how mention and sound suggestions are
 * picked. Results are checked both on screen and by reading back through apiService, as comments
 * does for broadcast 3. State carries from one step to the next within each test, so the order of
 * steps matters.
 */
package com.galteno.ui.dashboard;

import static com.galteno.ui.dashboard.SignedIn.await;
import static com.galteno.ui.dashboard.SignedIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blab.galteno.R;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseCommentsList;
import com.galteno.apicalls.responsemodels.ResponseFeedsList;
import com.galteno.core.BlabApplication;
import com.galteno.services.BlabUploadService;
import com.galteno.ui.GlobalActivity;
import com.galteno.ui.createbroadcast.BroadcastPostTest;
import com.galteno.ui.createbroadcast.CreateBroadcast;
import com.galteno.ui.createbroadcast.RecordingActivity;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.feeds.comments.CommentsActivity;
import com.galteno.ui.feeds.feedslist.FeedsPagerAdapter;
import com.galteno.ui.feeds.likerslist.LikersActivity;
import com.galteno.ui.userprofile.BroadcastDetailActivity;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Dashboard's Home tab against the stub server: the feed (one page per broadcast, ten at a
 * time), likes and likers, comments, and one post on its own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    private static View page(ViewPager pager, int index) {
        return ((FeedsPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static ViewPager feed(DashboardActivity dashboard) throws Exception {
        final ViewPager pager = (ViewPager) dashboard.findViewById(R.id.viewPagerFeeds);
        // The feed loads asynchronously, so await blocks until the adapter reports a first
        // broadcast.
        await(() -> pager.getAdapter().getCount() > 0);
        return pager;
    }

    private static ListView popupList() {
        // Takes the content of the latest popup window recorded by the application shadow and
        // expects it to be a ListView.
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void theFeedShowsBroadcastsNewestFirstCountsAViewAndLoadsTheNextPage() throws Exception {
        String omar = SignedIn.session("omar", "omar-pass");
        // Omar makes nine plain posts and then one more, so the last, Kick-off, is the newest and
        // heads the feed.
        for (int i = 1; i <= 9; i++) {
            SignedIn.post(omar, "Snap " + i, null);
        }
        SignedIn.post(omar, "Kick-off #party", new byte[]{0, 0, 0, 24});
        final ViewPager pager = feed(SignedIn.dashboard("maya"));
        // Only the first page of ten is loaded at the start.
        assertEquals(10, pager.getAdapter().getCount());
        View first = page(pager, 0);
        assertTrue(SignedIn.texts(first).containsAll(Arrays.asList("omar", "Kick-off #party")));

        // A tap on the video counts a view.
        final TextView views = (TextView) first.findViewById(R.id.tvViewPostCount);
        assertEquals("0", views.getText().toString());
        tap(first.findViewById(R.id.videoContainer));
        // The view count is polled until its text turns from 0 to 1.
        await(() -> "1".equals(views.getText().toString()));

        // Swiping on to the last broadcast loaded asks for the next page.
        for (int i = 1; i <= 9; i++) {
            // Index 9 is the last of the ten loaded; the total of 13 that follows means three
            // older broadcasts came with the next page.
            pager.setCurrentItem(i);
        }
        await(() -> pager.getAdapter().getCount() > 10);
        assertEquals(13, pager.getAdapter().getCount());
        for (int i = 10; i <= 12; i++) {
            pager.setCurrentItem(i);
        }
        // The oldest broadcast, at index 12, shows maya's post with its comments written as
        // author: text.
        assertTrue(SignedIn.texts(page(pager, 12)).containsAll(Arrays.asList("maya", "Good morning everyone #morning",
                "lena: Coffee time #morning", "omar: Morning Maya!")));
    }

    @Test
    public void aLikeCountsAndTheLikersListOpensALikersProfile() throws Exception {
        DashboardActivity dashboard = SignedIn.dashboard("lena");
        ViewPager pager = feed(dashboard);
        // Lena looks at the second broadcast, which starts with one like; her tap makes it 2, and
        // a second tap later brings it back to 1.
        pager.setCurrentItem(1);
        View match = page(pager, 1);
        final TextView likes = (TextView) match.findViewById(R.id.bntLikesCount);
        assertEquals("1", likes.getText().toString());
        tap(match.findViewById(R.id.imgLike));
        await(() -> "2".equals(likes.getText().toString()));

        tap(likes);
        // Tapping the count starts the likers screen, which is built by hand from the intent the
        // dashboard started.
        LikersActivity likers = Robolectric.buildActivity(LikersActivity.class, SignedIn.next(dashboard)).setup().get();
        final RecyclerView list = (RecyclerView) likers.findViewById(R.id.rcv);
        // More than one row means both likers are shown, and they appear in this order with Maya
        // Lin first.
        await(() -> list.getChildCount() > 1);
        assertEquals(Arrays.asList("Maya Lin", "Lena Vogel"), SignedIn.texts(list));

        tap(list.getChildAt(0).findViewById(R.id.rootUserInfo));
        Intent open = SignedIn.next(likers);
        assertEquals(GlobalActivity.class.getName(), open.getComponent().getClassName());
        final GlobalActivity profile = Robolectric.buildActivity(GlobalActivity.class, open).setup().get();
        // The profile counts as loaded once an Unfollow label appears anywhere in its window.
        await(() -> SignedIn.texts(profile.getWindow().getDecorView()).contains("Unfollow"));
        assertEquals("Maya Lin", ((TextView) profile.findViewById(R.id.tvToolbar)).getText().toString());

        // A second tap takes the like back.
        tap(match.findViewById(R.id.imgLike));
        await(() -> "1".equals(likes.getText().toString()));
    }

    /**
     * Reads the first ten comments of broadcast 3 through the API and renders each as content type
     * and text, followed by the sound clip URL if there is one and the word video if a video URL
     * is set. A text of "hello " with a clip gives "0 hello  sounds/clip101.mp3", with two spaces.
     */
    private static List<String> comments() {
        RequestPaginationModel page = new RequestPaginationModel();
        page.setPageNum(1);
        page.setOffset(10);
        List<String> comments = new ArrayList<>();
        for (ResponseCommentsList.ResultBean.ListBean comment : BlabApplication.getInstance().apiService
                .getComments("3", page).toBlocking().single().getResult().getList()) {
            comments.add(comment.getContentType() + " " + comment.getComment()
                    + (comment.getSoundClipURL() != null ? " " + comment.getSoundClipURL() : "")
                    + (comment.getVideoClipUrl() != null ? " video" : ""));
        }
        return comments;
    }

    @Test
    public void commentsInTextWithAMentionWithASoundClipAsABlavatarVideoAndAsAPhoto() throws Exception {
        DashboardActivity dashboard = SignedIn.dashboard("maya");
        // The first feed page's comment button opens the comments screen, which already holds one
        // comment, So cute!.
        tap(page(feed(dashboard), 0).findViewById(R.id.imgComment));
        Intent open = SignedIn.next(dashboard);
        assertEquals(CommentsActivity.class.getName(), open.getComponent().getClassName());
        final CommentsActivity screen = Robolectric.buildActivity(CommentsActivity.class, open).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.commentsRecyclerView);
        await(() -> SignedIn.shows(list, "So cute!"));
        View send = screen.findViewById(R.id.imgCommentBtn);

        // An empty comment is not sent.
        EditText write = (EditText) screen.findViewById(R.id.writeComment);
        tap(send);
        write.setText("Lovely cat");
        // The two taps add only one comment, so the count reaches 2 and not 3.
        tap(send);
        await(() -> list.getAdapter().getItemCount() == 2);

        // "@" offers the people maya follows, once they have come; one is put in the text.
        await(() -> ReflectionHelpers.getField(screen, "followers") != null);
        write.setText("@");
        ListView people = popupList();
        assertEquals(2, people.getAdapter().getCount());
        tap(people.getAdapter().getView(0, null, people));
        // Picking the first person replaces the typed @ with the name, so the field then reads
        // omar alone.
        assertEquals("omar", write.getText().toString());
        tap(send);
        await(() -> list.getAdapter().getItemCount() == 3);

        // A word with a stock clip offers it: sent with the blavatar switch off it is the clip,
        // with it on maya's blavatar saying it.
        CompoundButton blavatar = (CompoundButton) screen.findViewById(R.id.switchBlavatar);
        // The switch is on while the clip is chosen and set to the tested state only before
        // sending; the first pass sends with it off and the second with it on, taking the count to
        // 4 and then 5.
        for (final boolean on : new boolean[]{false, true}) {
            blavatar.setChecked(true);
            write.setText("");
            write.append("hello ");
            ListView clips = popupList();
            tap(clips.getAdapter().getView(0, null, clips).findViewById(R.id.tvSounds));
            blavatar.setChecked(on);
            tap(send);
            await(() -> list.getAdapter().getItemCount() == (on ? 5 : 4));
        }
        // Comments come newest first: the blavatar send is stored as type 2 with a video, the
        // plain clip as type 0 with its URL, and the text comments as type 3.
        assertEquals(Arrays.asList("2 hello  video", "0 hello  sounds/clip101.mp3", "3 omar", "3 Lovely cat", "3 So cute!"), comments());

        // The camera opens the recording screen for a comment on this post.
        tap(screen.findViewById(R.id.imgCamera));
        open = SignedIn.next(screen);
        assertEquals(RecordingScreenActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra(ExtraKeys.commentKey, false));
        // The recording screen is started for a comment on broadcast 3, the same broadcast whose
        // comments are read above.
        assertEquals(3L, open.getLongExtra(ExtraKeys.broadcastIdKey, 0));

        // There the camera takes a photo, posted from the composer as a comment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A default CameraInfo registers camera 0 as back-facing.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        RecordingScreenActivity recording = Robolectric.buildActivity(RecordingScreenActivity.class, open).setup().get();
        tap(recording.findViewById(R.id.menu_camera));
        RecordingActivity camera = Robolectric.buildActivity(RecordingActivity.class, SignedIn.next(recording)).setup().get();
        BroadcastPostTest.takePhoto(camera);
        CreateBroadcast composer = Robolectric.buildActivity(CreateBroadcast.class, SignedIn.next(camera)).setup().get();
        View post = composer.findViewById(R.id.createMyBroadcast);
        assertTrue(post.isShown());
        tap(post);
        BroadcastPostTest.upload(composer);
        // The photo comment is now the newest, with content type 1 and no text.
        assertEquals("1 null", comments().get(0));
    }

    @Test
    public void onePostFromItsAuthorsProfileLikesFollowsCommentsSharesAndBlabs() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE);
        DashboardActivity dashboard = SignedIn.dashboard("omar");
        // Omar taps the author of the first broadcast to reach that author's profile.
        tap(page(feed(dashboard), 0).findViewById(R.id.ivAddParticipant));
        final GlobalActivity profile = Robolectric.buildActivity(GlobalActivity.class, SignedIn.next(dashboard)).setup().get();
        final RecyclerView grid = (RecyclerView) profile.findViewById(R.id.recyclerViewProfileBroadcasts);
        await(() -> grid.getAdapter().getItemCount() > 1);
        grid.scrollToPosition(1);
        // await gets a lambda that yields null until the row at position 1 has a view holder, then
        // returns that row's view.
        View cat = await(() -> grid.findViewHolderForAdapterPosition(1) != null ? grid.findViewHolderForAdapterPosition(1).itemView : null);
        // The delete button stays hidden on another user's broadcast.
        assertFalse(cat.findViewById(R.id.btnDeleteBroadcast).isShown());
        tap(cat.findViewById(R.id.imgProfileBroadcasts));
        Intent open = SignedIn.next(profile);
        assertEquals(BroadcastDetailActivity.class.getName(), open.getComponent().getClassName());
        final BroadcastDetailActivity post = Robolectric.buildActivity(BroadcastDetailActivity.class, open).setup().get();

        // Opening it counts omar's view.
        final TextView views = (TextView) post.findViewById(R.id.tvViewPostCountCast);
        await(() -> "1".equals(views.getText().toString()));
        assertTrue(SignedIn.texts(post.getWindow().getDecorView()).containsAll(Arrays.asList("lena", "Meet my cat", "maya: So cute!")));
        final TextView likes = (TextView) post.findViewById(R.id.bntLikesCountCast);
        tap(post.findViewById(R.id.imgLikeCast));
        await(() -> "1".equals(likes.getText().toString()));

        // Follow lena, as her brother.
        tap(post.findViewById(R.id.imgFollowCast));
        // The follow dialog's second item is the relation chosen, and the follow list then records
        // it as Brother2Sister.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> "You are following Lena Vogel".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SignedIn.following().contains("\"relation\":\"Brother2Sister\""));

        tap(post.findViewById(R.id.imgCommentCast));
        open = SignedIn.next(post);
        assertEquals(CommentsActivity.class.getName(), open.getComponent().getClassName());

        // Share by e-mail: the picture is fetched and handed to the share chooser.
        tap(post.findViewById(R.id.imgBlabCast));
        // await yields the share dialog's e-mail button once the dialog exists; tapping it leads
        // to the chooser.
        tap(await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnEmail)));
        assertEquals(Intent.ACTION_CHOOSER, SignedIn.next(post).getAction());
        // To YouTube, which this phone lacks: the picture is fetched and the app's store page offered.
        tap(post.findViewById(R.id.imgBlabCast));
        tap(await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnShare_Youtube)));
        await(() -> post.getString(R.string.alert_msg).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

        // A quick blab: "hi" offers the greeting clips; the one picked becomes omar's blavatar
        // video, uploaded as his newest broadcast.
        tap(post.findViewById(R.id.imgQuickBlabCast));
        // The quick-blab popup's hi button opens a second popup with the greeting clips, which is
        // read through popupList.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_hi));
        ListView clips = popupList();
        tap(clips.getAdapter().getView(0, null, clips).findViewById(R.id.tvSounds));
        Intent upload = await(() -> shadowOf(post).getNextStartedService());
        assertEquals(BlabUploadService.class.getName(), upload.getComponent().getClassName());
        // The upload service's start intent is run by hand, the same way BroadcastPostTest does
        // it.
        Robolectric.buildService(BlabUploadService.class, upload).create().startCommand(0, 1);
        final RequestPaginationModel newest = new RequestPaginationModel();
        newest.setPageNum(1);
        newest.setOffset(1);
        // Asks for a page of one, the newest post; the lambda yields null until that post has
        // content type 2, so await keeps polling until the blab has been uploaded.
        ResponseFeedsList.ResultBean.ListBean blab = await(() -> {
            ResponseFeedsList.ResultBean.ListBean top = BlabApplication.getInstance().apiService.getFeedsList(newest)
                    .toBlocking().single().getResult().getList().get(0);
            return top.getContentType() == 2 ? top : null;
        });
        assertEquals("omar", blab.getUsername());
        assertTrue(blab.getVideoClipUrl().endsWith(".mp4"));
    }
}
