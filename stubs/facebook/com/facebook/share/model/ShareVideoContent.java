// Stand-in for the Facebook SDK's ShareVideoContent: not the real library (sharing is not rebuilt, so
// the content is not kept).
package com.facebook.share.model;

public final class ShareVideoContent {

    public static final class Builder {
        public Builder setVideo(ShareVideo video) {
            return this;
        }

        public ShareVideoContent build() {
            return new ShareVideoContent();
        }
    }
}
