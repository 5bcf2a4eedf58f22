/*
 * Tracks text typed into a chat input so mentions can be detected and colored: each appended
 * string adds its last token to an inner SpannableStringBuilder, the final word of the whole text
 * is reported to a MentionListener, and highlight colors the trailing mention. The content lives
 * in the inner builder returned by getText, not in this object's inherited buffer.
 */
package com.galteno.ui.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class MentionSpanBuilder extends SpannableStringBuilder {

    private SpannableStringBuilder text;
    private MentionListener listener;
    /** Flags passed to setSpan for highlighted mentions. */
    public static int SPAN_FLAGS = Spanned.SPAN_INCLUSIVE_INCLUSIVE;

    public MentionSpanBuilder(CharSequence text, Context context) {
        this.text = new SpannableStringBuilder(text);
        // The context is cast directly, so a Context that does not implement MentionListener
        // throws ClassCastException here.
        listener = (MentionListener) context;
    }

    /**
     *
     * @param color - color of the text to apply
     * @param start - start position of the string
      * @param end - end position of the string
     */
    private void applyColorSpan(int color, int start, int end, int flags) {
        try {
            // An invalid range, such as a negative start, makes setSpan throw; the exception is
            // printed and no span is added.
            text.setSpan(new ForegroundColorSpan(color), start, end,  flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param addedText - Text to add
     */
    private SpannableStringBuilder appendText(String addedText) {
        // Both branches run the same steps; the else branch first replaces a null or empty builder
        // with a new one.
        if (text != null && text.length() > 0) {
            processLastWord(addedText);

            if (addedText.endsWith(" ")) {
                text.append(" ");
            }

            return text;
        } else {
            text = new SpannableStringBuilder("");
            processLastWord(addedText);

            if (addedText.endsWith(" ")) {
                text.append(" ");
            }

            return text;
        }
    }

    private void processLastWord(String addedText) {
        String lastWord = "";

        // Only the final whitespace-separated token of addedText is appended, so append("hi @bo")
        // adds "@bo"; input with no such token adds nothing here.
        String[] addedWords = addedText.split("\\s+");

        if (addedWords != null && addedWords.length > 0) {
            lastWord = addedWords[addedWords.length - 1];
        }

        if (lastWord.length() > 0) {
            text.append(lastWord);

            // Example: text "hey @al" plus "ex" becomes "hey @alex", which splits on whitespace,
            // '+', ',', ';' and ':' into ["hey", "@alex"], so "@alex" is reported.
            String[] typedWords = text.toString().split("[\\s+,;:]");

            if (typedWords != null && typedWords.length > 0) {
                String finalWord = typedWords[typedWords.length-1];

                String lastLetter = String.valueOf(finalWord.charAt(finalWord.length() - 1));

                if (lastLetter.equals(" ") || lastLetter.equals(",") || lastLetter.equals(";") || lastLetter.equals(":")) {
                    finalWord = finalWord.replace(lastLetter, "");
                }

                // Any final word longer than one character is reported, whether or not it starts
                // with a mention marker.
                if (finalWord.length() > 1) {
                    notifyMention(finalWord);
                }

            }

            if (addedText.contains(" ")) {
                text.append("");
            }
        }
    }

    private void notifyMention(String typedMention) {
        if (typedMention.contains(" ") && listener != null) {
            listener.onMentionCompleted();
        } else if (listener != null){
            listener.onMentionTyped(typedMention);
        }
    }

    public SpannableStringBuilder getText() {
        return text;
    }

    public void removeCharAt(int position) {
        try {
            if (text != null && text.length() > 0) {
                text.delete(position, position + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A String argument binds to this overload rather than the inherited append(CharSequence), so
     * mention processing runs and failures are printed instead of thrown.
     */
    public void append(String text) {
        try {
            appendText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void highlight(boolean isMentionSelected, String mention) {
        if (isMentionSelected) {
            // The span starts one character before the mention: with text "hi @bob" and mention
            // "bob", start is 4 and the span covers 3 to 7, that is "@bob".
            int start = text.length() - mention.length();
            int end = text.length();

            applyColorSpan(Color.rgb(101, 133, 60), start - 1, end, SPAN_FLAGS);
        } else {
            int start = text.length() - mention.length();
            int end = text.length();

            applyColorSpan(Color.rgb(76, 73, 73), start - 1, end,SPAN_FLAGS);
        }

        listener.onMentionHighlighted();
    }

    public void clearText() {
        if (text != null && text.length() > 0) {
            text.clear();
        }
    }

    /**
     * Listener for mention typing
     */
    public interface MentionListener {
        void onMentionTyped(String mention);
        void onMentionCompleted();
        void onMentionHighlighted();

    }
}
