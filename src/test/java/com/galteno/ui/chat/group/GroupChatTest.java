/*
 * Drives the group chat screens end to end under Robolectric. Setup signs a user in, opens the
 * chat history and moves its pager to the second page, where each test starts a new group through
 * newGroup. newGroup waits for the candidate list to fill and, through openNotingInserts, checks
 * that its rows arrived as separate inserts. The main test picks and unpicks members and creates a
 * named room. It then exchanges messages with a second account that joins the room directly
 * through Smack's multi-user chat, reopens the group page, adds a member from the group info and
 * sends with the connection dropped. The second test checks that creation without a name is
 * refused.
 */
package com.galteno.ui.chat.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.chat.ChatUsers;
import com.galteno.chat.realmdb.models.ChatUser;
import com.galteno.chat.realmdb.models.GroupChatHistory;
import com.galteno.ui.chat.ChatHistoryActivity;
import com.galteno.ui.chat.GroupChatThreadsFragment;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 29: Maya makes a group from the chat list's group page (Omar in, Lena picked and taken out
 * again), talks in its room with Omar (a plain Smack user in the MUC room), finds it on the group
 * page and adds Lena from the group's info.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    /**
     * Connection of the second account. Only the main test sets it, so in aGroupNeedsAName it is
     * still null when closeChats passes it to ChatUsers.close.
     */
    private XMPPTCPConnection omar;
    /**
     * History screen opened in setup; newGroup starts group creation from it, and the main test
     * uses it as the context for a fresh history screen.
     */
    private ChatHistoryActivity chats;

    /**
     * Runs before each test, so both tests start signed in with page index 1 of the history pager
     * selected.
     */
    @Before
    public void openTheGroupPage() throws Exception {
        // signIn returns the recording screen, and its chat icon is the way into the history
        // screen.
        RecordingScreenActivity recording = ChatUsers.signIn("maya", "maya-pass");
        ChatUsers.tap(recording.findViewById(R.id.imgChat));
        chats = Screens.open(recording, ChatHistoryActivity.class, 1000);
        ((ViewPager) chats.findViewById(R.id.viewpager)).setCurrentItem(1);
    }

    /**
     * Runs after each test, whether or not the second connection was ever opened.
     */
    @After
    public void closeChats() {
        ChatUsers.close(omar);
    }

    /**
     * Starts group creation from the history button and returns it once the candidate list holds
     * exactly two rows, after checking those rows came as two insert notifications starting at 0
     * and 1.
     */
    private GroupCreationActivity newGroup() throws Exception {
        ChatUsers.tap(chats.findViewById(R.id.btnChat));
        List<Integer> inserted = new ArrayList<>();
        GroupCreationActivity create = openNotingInserts(chats, GroupCreationActivity.class, inserted);
        RecyclerView candidates = create.findViewById(R.id.rcv);
        // Counts other than two keep the wait going until the timeout, so a third follower would
        // make this fail.
        Screens.waitFor(() -> candidates.getAdapter().getItemCount() == 2, 20000);
        // The followers, fetched after the screen opens, come in as rows added one by one.
        assertEquals(Arrays.asList(0, 1), inserted);
        return create;
    }

    /**
     * Opens the screen the activity starts, as Screens.open does, and notes where rows are
     * inserted into its list (R.id.rcv) from its creation on, before any answer reaches it.
     */
    private static <T extends Activity> T openNotingInserts(Activity from, Class<T> screen, List<Integer> inserted) throws Exception {
        // Only create runs at first, so the observer is on the adapter before start and resume let
        // any fetched rows arrive. This relies on R.id.rcv already having its adapter once
        // onCreate returns.
        ActivityController<T> opening = Robolectric.buildActivity(screen, Screens.nextTo(from, screen, 1000)).create();
        ((RecyclerView) opening.get().findViewById(R.id.rcv)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                // Only the start position is kept and the count is dropped: two single-row inserts
                // give [0, 1], while one insert of two rows would give [0].
                inserted.add(start);
            }
        });
        // Finishes the remaining lifecycle steps in order and returns the resumed activity.
        return opening.start().postCreate(null).resume().visible().topActivityResumed(true).get();
    }

    /**
     * Returns the laid-out row whose tvAddParticipant text equals the name; children that are not
     * laid out are never searched, so a row scrolled away counts as not listed.
     */
    private static View row(RecyclerView list, String name) {
        ChatUsers.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows lacking that text view give null here and are skipped rather than failing.
            TextView text = list.getChildAt(i).findViewById(R.id.tvAddParticipant);
            if (text != null && name.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void aGroupIsMadeTalkedInListedAndJoinedByAnotherMember() throws Exception {
        // The second account connects before the group exists, so it can join the room once it is
        // made.
        omar = ChatUsers.other("2", "omar-pass");
        GroupCreationActivity create = newGroup();
        RecyclerView candidates = create.findViewById(R.id.rcv);
        ((CheckBox) row(candidates, "Omar Haddad").findViewById(R.id.tvAdminText)).setChecked(true);
        ((CheckBox) row(candidates, "Lena Vogel").findViewById(R.id.tvAdminText)).setChecked(true);
        // The picked strip follows the checkboxes: two checks give two entries.
        RecyclerView picked = ChatUsers.laidOut((RecyclerView) create.findViewById(R.id.rcvGroupMembers));
        assertEquals(2, picked.getAdapter().getItemCount());
        // The cross on position 1 removes the second pick; the next two asserts check that the
        // strip shrinks and that the candidate's box is cleared.
        ChatUsers.tap(picked.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgCross));
        assertEquals(1, picked.getAdapter().getItemCount());
        assertFalse(((CheckBox) row(candidates, "Lena Vogel").findViewById(R.id.tvAdminText)).isChecked());

        // A name of its own: the chat server keeps rooms, and what was said in them, while it runs.
        String name = "Team " + System.currentTimeMillis() % 1000000;
        ((EditText) create.findViewById(R.id.edtGrpName)).setText(name);
        ChatUsers.tap(create.findViewById(R.id.btnCreate));
        // Advances the main looper clock by three seconds so work that creation posts with a delay
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        GroupChatActivity group = Screens.open(create, GroupChatActivity.class, 20000);
        assertTrue(create.isFinishing());
        // Reads the first group row from the default Realm; the asserts below assume it is the
        // group just made.
        ChatUser row = Realm.getDefaultInstance().where(ChatUser.class).equalTo("IsGroup", true).findFirst();
        // The room address is the name lowercased with its spaces removed, then the conference
        // domain, so a name "Team 42" gives "team42" before the @.
        assertEquals(name.replace(" ", "").toLowerCase() + "@conference.chat.example", row.getThumbnail());
        assertEquals(name, row.getDisplayName());
        assertTrue(row.isVerified());
        // Its members: Maya, the admin, and Omar, not Lena.
        String[] members = row.getLastMessage().split(",");
        assertEquals(2, members.length);
        assertTrue(members[0], members[0].matches("1;1@chat\\.example;.*;true"));
        assertTrue(members[1], members[1].matches("Omar Haddad;2@chat\\.example;.*;false"));

        // Omar is in the room; what each says reaches the other and Maya's history.
        Screens.waitFor(() -> {
            // Reads the screen's private room field by reflection and waits until it is set and
            // joined, so the second account joins a room that already exists.
            MultiUserChat joined = ReflectionHelpers.getField(group, "multiUserChat");
            return joined != null && joined.isJoined();
        }, 20000);
        // The second account reaches the same room through the address stored on the group row.
        MultiUserChat room = MultiUserChatManager.getInstanceFor(omar).getMultiUserChat(JidCreate.entityBareFrom(row.getThumbnail()));
        LinkedBlockingQueue<Message> toOmar = new LinkedBlockingQueue<>();
        // Stanzas without a body are dropped, so the queue holds only chat text.
        room.addMessageListener(m -> {
            if (m.getBody() != null) {
                toOmar.add(m);
            }
        });
        // The listener goes on before joining, so nothing sent after the join is missed.
        room.join(Resourcepart.from("2"));
        ((EditText) group.findViewById(R.id.et_input)).setText("Hi team");
        ChatUsers.tap(group.findViewById(R.id.btnSend));
        // peek only waits; poll on the next line takes the message off the queue.
        Screens.waitFor(() -> toOmar.peek() != null, 20000);
        assertEquals("Hi team", toOmar.poll().getBody());
        // Maya's own message, the room's first row, shows as sent (1: item_chat_sender).
        RecyclerView messages = group.findViewById(R.id.rcv);
        // Waits until position 0 has a bound holder, since the send shows up on screen
        // asynchronously.
        Screens.waitFor(() -> messages.findViewHolderForAdapterPosition(0) != null, 20000);
        assertEquals(1, messages.findViewHolderForAdapterPosition(0).getItemViewType());
        Message hey = room.createMessage();
        hey.setSubject("2::::Omar Haddad::::");
        hey.setBody("Hey Maya");
        room.sendMessage(hey);
        // Both messages, one sent and one received, must be listed before the stored history is
        // counted.
        Screens.waitFor(() -> messages.getAdapter().getItemCount() == 2, 20000);
        // Both messages are stored in the history under the group row's id.
        assertEquals(2, Realm.getDefaultInstance().where(GroupChatHistory.class).equalTo("GroupChatUserID", row.getId()).findAll().size());

        // The group page lists it with its last message and opens its room.
        ChatHistoryActivity again = Robolectric.buildActivity(ChatHistoryActivity.class, new Intent(chats, ChatHistoryActivity.class)).setup().get();
        // Stays null if no page is a GroupChatThreadsFragment, and the count assert below then
        // throws instead of failing cleanly.
        RecyclerView groups = null;
        // The pages are ChatThreadsFragment's own children.
        for (Fragment fragment : again.getSupportFragmentManager().findFragmentById(R.id.frame_dashboard)
                .getChildFragmentManager().getFragments()) {
            if (fragment instanceof GroupChatThreadsFragment) {
                groups = ChatUsers.laidOut((RecyclerView) fragment.getView().findViewById(R.id.recyclerChatHistory));
            }
        }
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals("Hey Maya", ((TextView) groups.getChildAt(0).findViewById(R.id.tvLastMessage)).getText().toString());
        ChatUsers.tap(groups.getChildAt(0));
        // Robolectric records the started intent rather than launching it, so the screen is
        // checked through its extra.
        Intent reopen = shadowOf(again).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), reopen.getComponent().getClassName());
        // The extra carries the group as a GroupInfoParcel whose address is the room's.
        assertEquals(row.getThumbnail(), ((GroupInfoParcel) reopen.getParcelableExtra("grp_invitation")).getJid());

        // From the group's info, the admin adds Lena.
        ChatUsers.tap(group.findViewById(R.id.tcUserName));
        GroupInfoActivity info = Screens.open(group, GroupInfoActivity.class, 1000);
        // Two members so far: the admin and the one kept at creation.
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.rcv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, info.findViewById(R.id.addParticipant).getVisibility());
        ChatUsers.tap(info.findViewById(R.id.addParticipant));
        List<Integer> added = new ArrayList<>();
        // Same insert check as for creation, but the wait accepts two or more rows since this list
        // may hold more people.
        AddParticipantsToGroupActivity add = openNotingInserts(info, AddParticipantsToGroupActivity.class, added);
        RecyclerView people = add.findViewById(R.id.rcv);
        Screens.waitFor(() -> people.getAdapter().getItemCount() >= 2, 20000);
        assertEquals(Arrays.asList(0, 1), added);
        ((CheckBox) row(people, "Lena Vogel").findViewById(R.id.tvAdminText)).setChecked(true);
        // Inviting closes the add screen and the info screen behind it, as the next asserts check.
        ChatUsers.tap(add.findViewById(R.id.btnInvite));
        assertTrue(add.isFinishing());
        assertTrue(info.isFinishing());
        // The third member is appended to the stored member list as a new record after a comma.
        assertTrue(row.getLastMessage(), row.getLastMessage().contains(",Lena Vogel;3@chat.example;"));

        // With the chat connection down, a message is not sent, and Maya is told.
        ReflectionHelpers.<XMPPTCPConnection>getField(group, "connection").disconnect();
        ((EditText) group.findViewById(R.id.et_input)).setText("Anyone?");
        ChatUsers.tap(group.findViewById(R.id.btnSend));
        assertEquals("Message not sent!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Runs without the second account, so its connection stays null.
     */
    @Test
    public void aGroupNeedsAName() throws Exception {
        GroupCreationActivity create = newGroup();
        // Tapped with the name field left empty and no candidate checked.
        ChatUsers.tap(create.findViewById(R.id.btnCreate));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Screens.waitFor(() -> "Set group name.".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // No next screen shows up within the wait, so creation was refused and the form stays
        // open.
        assertNull(Screens.next(create, 500));
        assertFalse(create.isFinishing());
    }
}
