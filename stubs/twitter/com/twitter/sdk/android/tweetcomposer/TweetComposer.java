// Stand-in for the Twitter kit's TweetComposer: not the real library. Twitter is not rebuilt; show()
// does what the real composer does when no Twitter app is installed: it opens the web tweet intent
// with the text (an attached image is not carried by that intent).
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.fabric.sdk.android.Kit;

public class TweetComposer extends Kit {

    public static class Builder {
        private final Context context;
        private String text = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder image(Uri image) {
            return this;
        }

        public void show() {
            Uri tweet = Uri.parse("https://twitter.com/intent/tweet").buildUpon()
                    .appendQueryParameter("text", text).build();
            context.startActivity(new Intent(Intent.ACTION_VIEW, tweet));
        }
    }
}
