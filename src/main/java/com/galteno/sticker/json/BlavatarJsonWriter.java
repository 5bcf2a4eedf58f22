package com.galteno.sticker.json;

import com.galteno.sticker.storage.StickerFileStore;

/**
 * Writes the blavatar json that the decore screen builds to the sticker json file.
 */
public class BlavatarJsonWriter {

    public void write(String json) {
        new StickerFileStore().writeStickerJson(json);
    }
}
