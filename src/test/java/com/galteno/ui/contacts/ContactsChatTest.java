/*
 * Checks the contacts screen reached from the chat history. A fake provider, registered under the
 * contacts authority, answers every query with the same two phone book rows. The tests check which
 * row gets a chat checkbox and which an invite button. The main test also registers a messaging
 * app for plain-text sends so the invite can target it, and it follows the menu to the
 * followed-people list and the chat that list starts. The second test signs in as the other seed
 * user and expects both rows to keep the invite.
 */
package com.galteno.ui.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.chat.ChatUsers;
import com.galteno.ui.chat.ChatHistoryActivity;
import com.galteno.ui.chat.ChatToFollowingActivity;
import com.galteno.ui.chat.UserChatActivity;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 30: from the chat list, Maya's phone contacts (synced with SyncContacts/Sync, matched with
 * GetGaltenoContacts) offer a chat with those on Galteno and an invite to the others; the menu
 * leads to the people she follows, each a chat away.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsChatTest {

    /** The device's phone book: Omar (on Galteno by his number) and Sam (not). */
    public static class PhoneBook extends ContentProvider {
        /**
         * Returning true reports the provider as loaded.
         */
        @Override public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the uri, selection, args and order. Values go in by position, so the projection
         * must have exactly two columns, name then number, or addRow throws.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Omar", "+1 555 010 1002"});
            cursor.addRow(new Object[]{"Sam", "+1 555 010 9999"});
            return cursor;
        }

        /**
         * Only queries are served; the type, insert, delete and update calls all answer null or
         * zero.
         */
        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void closeChats() {
        // Closes with no connection argument, since neither test opens a second one.
        ChatUsers.close();
    }

    /**
     * Like the group test's finder but matched on tvName, cast without a null check, so every
     * laid-out row must carry that view.
     */
    private static View row(RecyclerView list, String name) {
        ChatUsers.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /**
     * With the phone book in place, signs a seed user in and opens the contacts from the chat
     * history, as the recording screen's chat button leads there.
     */
    private static ContactsActivity contactsOf(String user) throws Exception {
        // The provider is registered before sign-in, so it is in place by the time the contacts
        // screen queries the phone book.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        // Each seed user's password is its name plus "-pass".
        RecordingScreenActivity recording = ChatUsers.signIn(user, user + "-pass");
        ChatUsers.tap(recording.findViewById(R.id.imgChat));
        ChatHistoryActivity chats = Screens.open(recording, ChatHistoryActivity.class, 1000);
        ChatUsers.tap(chats.findViewById(R.id.btnChat));
        return Screens.open(chats, ContactsActivity.class, 1000);
    }

    @Test
    public void contactsOnGaltenoAreAChatAwayOthersGetAnInviteAndSoDoesWhomYouFollow() throws Exception {
        // A messaging app on the device.
        ResolveInfo messaging = new ResolveInfo();
        // Registered as the handler for plain-text sends, so the invite resolves to this compose
        // activity, as checked below.
        messaging.activityInfo = new ActivityInfo();
        messaging.activityInfo.packageName = "com.example.messaging";
        messaging.activityInfo.name = "com.example.messaging.mms.ComposeActivity";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), messaging);

        ContactsActivity contacts = contactsOf("maya");
        RecyclerView list = contacts.findViewById(R.id.rcv);
        // Both phone book rows must be listed before any row is looked at.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2, 20000);
        // Galteno users first, then the others.
        ChatUsers.laidOut(list);
        // Child 0 is the contact on Galteno, which shows the members-first order.
        assertEquals("Omar", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        View omar = row(list, "Omar");
        assertEquals(View.GONE, omar.findViewById(R.id.buttonInvite).getVisibility());
        // On a member's row the checkbox starts a chat with that user; the invite button is
        // hidden.
        ChatUsers.tap(omar.findViewById(R.id.chkSelectUser));
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        assertEquals(UserChatActivity.class.getName(), chat.getComponent().getClassName());
        // The default of 0 makes a missing id extra fail the assert.
        assertEquals(2, chat.getIntExtra(ExtraKeys.otherUserIdKey, 0));
        assertEquals("Omar", chat.getStringExtra(ExtraKeys.otherUserNameKey));

        View sam = row(list, "Sam");
        assertEquals(View.GONE, sam.findViewById(R.id.chkSelectUser).getVisibility());
        // On a non-member's row the invite opens a chooser wrapping a plain-text send.
        ChatUsers.tap(sam.findViewById(R.id.buttonInvite));
        Intent chooser = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent invite = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        // The wrapped send targets the messaging app registered at the start of this test.
        assertEquals("com.example.messaging.mms.ComposeActivity", invite.getComponent().getClassName());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains("https://link.example/invite"));

        // The menu item opens the list of followed people.
        shadowOf(contacts).clickMenuItem(R.id.action_following);
        ChatToFollowingActivity following = Screens.open(contacts, ChatToFollowingActivity.class, 1000);
        RecyclerView people = following.findViewById(R.id.rcv);
        // Waits until both followed people are listed.
        Screens.waitFor(() -> people.getAdapter().getItemCount() == 2, 20000);
        ChatUsers.laidOut(people);
        assertEquals("Omar Haddad", ((TextView) people.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        // Tapping the follow button on the first row starts a chat with that user and closes the
        // list.
        ChatUsers.tap(people.getChildAt(0).findViewById(R.id.tvfollowUnfollow));
        Intent chatFollowed = shadowOf(following).getNextStartedActivity();
        assertEquals(UserChatActivity.class.getName(), chatFollowed.getComponent().getClassName());
        assertEquals(2, chatFollowed.getIntExtra(ExtraKeys.otherUserIdKey, 0));
        assertTrue(chatFollowed.getStringExtra(ExtraKeys.otherUserImageKey).endsWith("/art/profile/omar_2980b9.png"));
        assertTrue(following.isFinishing());
    }

    @Test
    public void withNoContactOnGaltenoAllContactsStillShowWithAnInvite() throws Exception {
        // Omar's phone book holds his own number and Sam's: no other Galteno user, so the match is [].
        ContactsActivity contacts = contactsOf("omar");
        RecyclerView list = contacts.findViewById(R.id.rcv);
        // The match is shown once loading ends.
        Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, "Omar").findViewById(R.id.buttonInvite).getVisibility());
        assertEquals(View.VISIBLE, row(list, "Sam").findViewById(R.id.buttonInvite).getVisibility());
    }
}
