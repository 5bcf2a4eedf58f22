/*
 * Holds one word found in a piece of text: its start and end offsets, the word itself, whether it
 * counts as a tag word, whether a list is shown for it, an optional clickable span and a matching
 * flag. Every field has a setter, so callers can move the offsets in place when the text around
 * the word changes.
 */
package com.galteno.ui.keyboard.utils;

import android.text.style.ClickableSpan;

public class WordInfo {

    private int startIndex;
    private int endIndex;
    private boolean isTagWord;
    private boolean listDisplayed;
    private String word;
    /**
     * Stays null until setSpan is called, so callers of getSpan must handle null.
     */
    private ClickableSpan span = null;
    /**
     * Starts false; only setMatching changes it.
     */
    private boolean isMatching = false;

    public WordInfo(int startIndex, int endIndex, boolean isTagWord, String word, boolean listDisplayed) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.isTagWord = isTagWord;
        this.word = word;
        this.listDisplayed = listDisplayed;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public ClickableSpan getSpan() {
        return span;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public String getWord() {
        return word;
    }

    public boolean isListDisplayed() {
        return listDisplayed;
    }

    public boolean isMatching() {
        return isMatching;
    }

    public boolean isTagWord() {
        return isTagWord;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setListDisplayed(boolean listDisplayed) {
        this.listDisplayed = listDisplayed;
    }

    public void setMatching(boolean matching) {
        isMatching = matching;
    }

    public void setSpan(ClickableSpan span) {
        this.span = span;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setTagWord(boolean tagWord) {
        isTagWord = tagWord;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
