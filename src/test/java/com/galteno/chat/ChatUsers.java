package com.galteno.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galteno.Screens;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.core.BlabApplication;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jxmpp.jid.parts.Localpart;

/**
 * The two sides of a chat in the tests: the app's user, signed in from the program's start, and
 * the other user, a plain Smack connection to the same prosody.
 */
public final class ChatUsers {

    private ChatUsers() {
    }

    /**
     * Signs in from the program's start as the user does (Screens.signIn) and waits for the chat
     * login that follows it; returns the recording screen the app lands on.
     */
    public static RecordingScreenActivity signIn(String user, String password) throws Exception {
        RecordingScreenActivity recording = Screens.signIn(user, password);
        Screens.waitFor(() -> XmppConnectionManager.getInstance().isAuthenticated(), 20000);
        return recording;
    }

    /** The other user's own connection, signed in (its chat account made first when new). */
    public static XMPPTCPConnection other(String userId, String password) throws Exception {
        XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(XmppConnectionManager.domain).setHost("127.0.0.1").setPort(XmppConnectionManager.port)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        c.connect();
        AccountManager accounts = AccountManager.getInstance(c);
        accounts.sensitiveOperationOverInsecureConnection(true);
        try {
            accounts.createAccount(Localpart.from(userId), password);
        } catch (XMPPException.XMPPErrorException e) {
            if (e.getXMPPError().getCondition() != XMPPError.Condition.conflict) {
                throw e;
            }
        }
        c.login(userId, password);
        return c;
    }

    /** Closes the app's chat connection and the others, so no session outlives its test. */
    public static void close(XMPPTCPConnection... others) {
        if (XmppConnectionManager.getInstance().isAuthenticated()) {
            XmppConnectionManager.getInstance().getConnection(BlabApplication.getInstance()).disconnect();
        }
        for (XMPPTCPConnection other : others) {
            if (other != null) {
                other.disconnect();
            }
        }
    }

    /** A tap: the click, then the main looper, which opens butterknife's clicks again. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out on a phone-sized screen, so that its rows are there to read and tap. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }
}
