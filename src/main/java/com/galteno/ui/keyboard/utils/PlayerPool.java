package com.galteno.ui.keyboard.utils;

import java.util.HashMap;

/**
 * One Player per sound id, kept so that a sound's play button shows its player's state when its
 * row is shown again.
 */
public class PlayerPool {

    private static final HashMap<Integer, Player> players = new HashMap<>();

    /**
     * Creates the sound's player on first use.
     */
    public static Player getPlayer(int soundId) {
        Player player = players.get(soundId);
        if (player == null) {
            player = new Player();
            players.put(soundId, player);
        }
        return player;
    }

    public static boolean hasPlayer(int soundId) {
        return players.containsKey(soundId);
    }
}
