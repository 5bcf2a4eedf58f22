package com.galteno.apicalls;

/**
 * Purpose: Interface class that maintain the type of chat message content.
 */

public interface BlabContentType {
    /**
     * Plain int codes; the numbers, not the names, identify each type.
     */
    int SOUND_CLIP = 0;
    int STICKER = 1;
    int VIDEO = 2;
    int TEXT = 3;
}
