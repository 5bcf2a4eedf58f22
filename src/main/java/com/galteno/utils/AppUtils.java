package com.galteno.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.Toast;

import com.galteno.apicalls.requestmodels.ContactToSyncRequestModel;
import com.galteno.chat.xmpp.XmppConnectionManager;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App-wide helpers: foreground state, the chat login, phone contacts, toasts and dates.
 */
public class AppUtils {

    /**
     * The port the chat server takes client connections on.
     */
    private static final int CHAT_PORT = 5222;

    public static boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.processName.equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Full-colour, mutable bitmaps, so decoded frames can be painted on.
     */
    public static BitmapFactory.Options createDecodeOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inMutable = true;
        return options;
    }

    public static String formatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    /**
     * Logs in to the chat server with the stored chat account unless already logged in. Blocks,
     * so it runs off the main thread; a failed login is only logged.
     */
    public static void ensureChatLogin(Context context) {
        XmppConnectionManager manager = XmppConnectionManager.getInstance();
        if (manager.isAuthenticated()) {
            return;
        }
        try {
            manager.login(com.galteno.chat.prefs.AppPreferences.getUser(context) + "@" + XmppConnectionManager.domain,
                    com.galteno.chat.prefs.AppPreferences.getPassword(context),
                    com.galteno.chat.prefs.AppPreferences.getUsername(context));
        } catch (Exception e) {
            Log.e("AppUtils", "chat login failed", e);
        }
    }

    /**
     * True when the chat server accepts a connection within three seconds. Blocks.
     */
    public static boolean isServerReachable() {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(XmppConnectionManager.host(), CHAT_PORT), 3000);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Every phone number in the address book with its contact's name.
     */
    public static List<ContactToSyncRequestModel> getPhoneContacts(Context context) {
        List<ContactToSyncRequestModel> contacts = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor == null) {
            return contacts;
        }
        while (cursor.moveToNext()) {
            ContactToSyncRequestModel contact = new ContactToSyncRequestModel();
            contact.setName(cursor.getString(0));
            contact.setContactNumber(cursor.getString(1));
            contacts.add(contact);
        }
        cursor.close();
        return contacts;
    }

    /**
     * Shows the toast on the main thread, whichever thread asks.
     */
    public static void showToast(final Context context, final String message, final int duration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, duration).show();
            }
        });
    }

}
