/*
 * Mutable holder pairing a sticker subcategory with outfit parts; both fields stay null until
 * their setters are called.
 */
package com.galteno.ui.blabdecore;

import com.galteno.sticker.models.db.StickerSubCategory;
import com.galteno.ui.outfitcolor.OutfitParts;

public class StickerSelection {
    private StickerSubCategory subCategory;
    private OutfitParts outfitParts;

    public StickerSubCategory getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(StickerSubCategory subCategory) {
        this.subCategory = subCategory;
    }

    public void setOutfitParts(OutfitParts outfitParts) {
        this.outfitParts = outfitParts;
    }

    public OutfitParts getOutfitParts() {
        return outfitParts;
    }
}
