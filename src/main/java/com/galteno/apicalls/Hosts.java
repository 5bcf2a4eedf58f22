package com.galteno.apicalls;

/**
 * Where the hosts written in the code are reached. The system property galteno.server (such as
 * http://127.0.0.1:8080) takes the place of every URL's scheme, the host moving into the path's
 * first segment, so one server answers for all of them and tells them apart; unset, each URL
 * stands as written.
 */
public final class Hosts {

    private Hosts() {
    }

    /**
     * "https://service.example/api/v2/" becomes "http://127.0.0.1:8080/service.example/api/v2/"
     * under that setting. Anything that is not an absolute http(s) URL is returned as it is.
     */
    public static String at(String url) {
        String server = System.getProperty("galteno.server");
        if (server == null || server.isEmpty() || url == null || !url.matches("(?i)https?://.*")) {
            return url;
        }
        String hostAndPath = url.substring(url.indexOf("://") + 3);
        return server.replaceAll("/+$", "") + "/" + hostAndPath + (hostAndPath.contains("/") ? "" : "/");
    }
}
