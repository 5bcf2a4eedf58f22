// Stand-in for videocache's HttpProxyCacheServer: not the real library (videocache is not served here).
// It runs no caching proxy: getProxyUrl hands back the original URL, as the real server does when its
// proxy is not running, so the players stream the media straight from its host.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    // The real server stops its proxy's socket and threads here; this one runs none.
    public void shutdown() {
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(context);
        }
    }
}
