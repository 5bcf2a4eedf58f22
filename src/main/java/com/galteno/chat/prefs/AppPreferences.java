/*
 * Static accessors for settings kept in SharedPreferences: login password and user id, chat
 * status, Twitter tokens and per-network share switches. All go through the default preferences
 * file except the accessories count, which has its own private file. Writes use commit, so they
 * finish synchronously before returning.
 */
package com.galteno.chat.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galteno.chat.model.ChatStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class AppPreferences {

    /**
     * Returns null when no password was saved.
     */
    public static String getPassword(Context c){
        SharedPreferences prefs = AppPreferences.getDefaultPreferences(c);
        String password = prefs.getString("password", null);
        return password; 
    }
    /**
     * Written to a separate private file named "accessories_count", so getDefaultPreferences never
     * sees this value.
     */
    public static void setAccessoriesCount(Context c, int count){
        SharedPreferences prefs = c.getSharedPreferences("accessories_count", Context.MODE_PRIVATE);
        prefs.edit().putInt("accessories_count", count).commit();
    }
   
    public static void setPassword(Context c, String password){
        SharedPreferences prefs = AppPreferences.getDefaultPreferences(c);
        prefs.edit().putString("password", password).commit();
    }
    public static void saveTwitterCredentials(Context c, String secret, String token){
        SharedPreferences prefs = AppPreferences.getDefaultPreferences(c);
        prefs.edit().putString("twitter_secret", secret).
        putString("twitter_token", token).
        commit();
    }
    
    public static void setBlabSwitchComment(Context context, boolean isBlabSwitchSelected){
        SharedPreferences prefs = AppPreferences.getDefaultPreferences(context);
        prefs.edit().putBoolean("blab_switch_comment", isBlabSwitchSelected).commit();
    }
    
    /**
     * The user id is a string; IncomingChatListener parses it with Integer.valueOf, so it must
     * hold a decimal number there, and null when unset makes that parse throw.
     */
    public static String getUser(Context context){
        SharedPreferences prefs =  AppPreferences.getDefaultPreferences(context);
        String user = prefs.getString("user", null);
        return user;
    }
    
    public static void setUser(Context context, String user){
        SharedPreferences prefs =  AppPreferences.getDefaultPreferences(context);
        prefs.edit().putString("user", user).commit();
    }
        
    public static void setTwitterShare(Context c, boolean twitter){
        SharedPreferences prefs = AppPreferences.getDefaultPreferences(c);
        prefs.edit().putBoolean("twitter_share", twitter).commit();
    }
    public static String getUsername(Context c){
        SharedPreferences prefs = AppPreferences.getDefaultPreferences(c);
        String user = prefs.getString("username", null);
        return user;
    }
    
    public static void setUsername(Context c, String username){
        SharedPreferences prefs = AppPreferences.getDefaultPreferences(c);
        prefs.edit().putString("username", username).commit();
    }
    
    /**
     * Reads a JSON object with a "status" string and an integer "mood". With no saved value or
     * malformed JSON a default ChatStatus is returned; if "status" parses but "mood" fails, only
     * statusText is filled, since fields are set in order before the exception.
     */
    public static ChatStatus getStatus(Context c){
        ChatStatus chatStatus = new ChatStatus(); 
        SharedPreferences prefs = AppPreferences.getDefaultPreferences(c);
        String status = prefs.getString("status", null); 
       if(status != null){
           try {
                JSONObject statusJson = new JSONObject(status);
                chatStatus.statusText = statusJson.getString("status");
                chatStatus.mood = statusJson.getInt("mood");
            } catch (JSONException e) {
            }
        }
        return chatStatus; 
    }
    
    public static boolean isBlabSwitchComment(Context context){
        SharedPreferences prefs =  AppPreferences.getDefaultPreferences(context);
        // Defaults to true when never set.
        boolean isSelected = prefs.getBoolean("blab_switch_comment", true);
        return isSelected;
    }
    
    /**
     * Joins secret and token with a single space; a missing part reads as empty, so with neither
     * saved the result is only that space.
     */
    public static String getTwitterCredentials(Context context){
        
        return AppPreferences.getDefaultPreferences(context).getString("twitter_secret", "") +" "+AppPreferences.getDefaultPreferences(context).getString("twitter_token", "");
    }
    public static boolean isTwitterShare(Context c){
        SharedPreferences prefs = AppPreferences.getDefaultPreferences(c);
        return prefs.getBoolean("twitter_share", false);
    }
    /**
     * Snapchat sharing defaults to true, while Twitter, Facebook and YouTube default to false.
     */
    public static boolean isSnapchatShare(Context c){
        SharedPreferences prefs = AppPreferences.getDefaultPreferences(c);
        return prefs.getBoolean("snapchat_share", true);
    }
    
    public static boolean isFacebookShare(Context c){
    	SharedPreferences prefs = AppPreferences.getDefaultPreferences(c);
    	return prefs.getBoolean("facebook_share", false);
    }

	public static boolean isYoutubeShare(Context c) {
		SharedPreferences prefs = AppPreferences.getDefaultPreferences(c);
    	return prefs.getBoolean("youtube_share", false);
	}

    /**
     * Unlike getTwitterCredentials, a missing token yields null here.
     */
    public static String getTwitterToken(Context c){
        return AppPreferences.getDefaultPreferences(c).getString("twitter_token", null);
    }

    /**
     * The Enabled variants are aliases that read and write the same keys as setTwitterShare and
     * the matching is...Share getters.
     */
    public static void setTwitterShareEnabled(Context c, boolean twitter){
        setTwitterShare(c, twitter);
    }

    public static boolean isTwitterShareEnabled(Context c){
        return isTwitterShare(c);
    }

    public static boolean isFacebookShareEnabled(Context c){
        return isFacebookShare(c);
    }

    public static boolean isSnapchatShareEnabled(Context c){
        return isSnapchatShare(c);
    }

    public static boolean isYoutubeShareEnabled(Context c){
        return isYoutubeShare(c);
    }

    private static SharedPreferences getDefaultPreferences(Context c){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs; 
    }
    
}
