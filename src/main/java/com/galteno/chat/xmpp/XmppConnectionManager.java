package com.galteno.chat.xmpp;

import android.content.Context;

import com.galteno.chat.prefs.AppPreferences;
import com.galteno.chat.service.XMPPConnectException;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jxmpp.jid.parts.Localpart;
import org.jxmpp.jid.parts.Resourcepart;
import org.jxmpp.stringprep.XmppStringprepException;

import java.io.IOException;
import java.net.URI;

/**
 * The app's one XMPP connection (Smack over TCP), shared by sign-in, sign-up, the chat screens and
 * LiveAppService. A user's JID is the user id + "@" + domain, a group room's is
 * name + "@conference." + domain.
 */
public class XmppConnectionManager {

    /**
     * The app's XMPP domain; every JID it builds ends with it, under whichever of these names.
     */
    public static final String domain = "chat.example";
    public static final String userDomain = domain;
    public static final String serverHost = domain;
    public static final String serverName = domain;
    public static final String serviceName = domain;
    /**
     * Messages the server itself sends come from this address.
     */
    public static final String serverJid = domain;
    public static final int port = 5222;

    private static XmppConnectionManager instance;

    private final XMPPTCPConnection connection;
    private String username;
    private String password;

    /**
     * The app's connection asks for no TLS.
     */
    private XmppConnectionManager() {
        try {
            connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain(domain)
                    .setHost(host())
                    .setPort(port)
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                    .build());
        } catch (XmppStringprepException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The machine the connection opens to: the host of the setting that points the app at this
     * machine, the system property galteno.server (e.g. http://127.0.0.1:8080), when it is set;
     * otherwise the domain's own host.
     */
    public static String host() {
        String server = System.getProperty("galteno.server");
        if (server == null || server.isEmpty()) {
            return serverHost;
        }
        return URI.create(server).getHost();
    }

    public static synchronized XmppConnectionManager getInstance() {
        if (instance == null) {
            instance = new XmppConnectionManager();
        }
        return instance;
    }

    /**
     * The connection; when no one is signed in on it and a chat user is stored, it is first opened
     * and signed in as that user, which blocks. A failure leaves it as it was.
     */
    public XMPPTCPConnection getConnection(Context context) {
        String user = AppPreferences.getUser(context);
        if (!connection.isAuthenticated() && user != null) {
            try {
                login(user, AppPreferences.getPassword(context), AppPreferences.getUsername(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return connection;
    }

    /**
     * XMPPConnectException: the server can't be reached.
     */
    private XMPPTCPConnection open() throws XMPPException, SmackException, IOException, InterruptedException, XMPPConnectException {
        if (!connection.isConnected()) {
            try {
                connection.connect();
            } catch (SmackException.ConnectionException e) {
                throw new XMPPConnectException("No XMPP server at " + host() + ":" + port, e);
            }
        }
        return connection;
    }

    /**
     * Opens the connection and signs in with the credentials the last login kept, unless someone
     * is signed in already.
     */
    public synchronized void connect() throws XMPPException, SmackException, IOException, InterruptedException, XMPPConnectException {
        XMPPTCPConnection c = open();
        if (!c.isAuthenticated() && username != null) {
            c.login(username, password);
        }
    }

    /**
     * The sign-up step: creates the chat account (the user id and password the backend knows)
     * in-band, an existing one standing, and keeps the credentials that connect signs in with. A
     * session of someone else is closed first.
     */
    public synchronized void login(String username, String password) throws XMPPException, SmackException, IOException, InterruptedException, XMPPConnectException {
        if (connection.isAuthenticated()) {
            connection.disconnect();
        }
        String user = username.split("@")[0];
        AccountManager accounts = AccountManager.getInstance(open());
        accounts.sensitiveOperationOverInsecureConnection(true);
        try {
            accounts.createAccount(Localpart.from(user), password);
        } catch (XMPPException.XMPPErrorException e) {
            if (e.getXMPPError().getCondition() != XMPPError.Condition.conflict) {
                throw e;
            }
        }
        this.username = user;
        this.password = password;
    }

    /**
     * Signs in as username (a user id or a whole user@domain JID) with this device's resource,
     * connecting first; a session that is open already stands.
     */
    public synchronized void login(String username, String password, String resource) throws XMPPException, SmackException, IOException, InterruptedException, XMPPConnectException {
        XMPPTCPConnection c = open();
        this.username = username.split("@")[0];
        this.password = password;
        if (!c.isAuthenticated()) {
            c.login(this.username, password, resource == null ? null : Resourcepart.from(resource));
        }
    }

    public boolean isAuthenticated() {
        return connection.isAuthenticated();
    }

    public boolean isConnected(Context context) {
        return connection.isConnected();
    }

    public String getConnectionState(Context context) {
        if (isAuthenticated()) {
            return "authenticated";
        }
        return isConnected(context) ? "connected" : "disconnected";
    }

    /**
     * The signed-in user's bare JID, from the stored chat user.
     */
    public String getJid(Context context) {
        return AppPreferences.getUser(context) + "@" + userDomain;
    }

    /**
     * The roster of the connection, loaded first when it isn't yet; presences are known once
     * signed in.
     */
    public Roster getRoster() throws XMPPException {
        Roster roster = Roster.getInstanceFor(connection);
        if (!roster.isLoaded() && connection.isAuthenticated()) {
            try {
                roster.reloadAndWait();
            } catch (SmackException | InterruptedException e) {
                e.printStackTrace();
            }
        }
        return roster;
    }
}
