// Stand-in for the Facebook SDK's SharePhotoContent: not the real library (sharing is not rebuilt, so
// the content is not kept).
package com.facebook.share.model;

public final class SharePhotoContent {

    public static final class Builder {
        public Builder addPhoto(SharePhoto photo) {
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent();
        }
    }
}
