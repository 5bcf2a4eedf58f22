// Stand-in for the Facebook SDK's ShareVideo: not the real library (sharing is not rebuilt, so the
// content is not kept).
package com.facebook.share.model;

import android.net.Uri;

public final class ShareVideo {

    public static final class Builder {
        public Builder setLocalUrl(Uri localUrl) {
            return this;
        }

        public ShareVideo build() {
            return new ShareVideo();
        }
    }
}
