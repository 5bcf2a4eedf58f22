// Stand-in for the app's REST backend (part of the stub server, not the real service): its
// data, kept in memory and seeded from seed/*.json, and the dispatch of each endpoint.
package com.galteno.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Every reply is HTTP 200 with the app's envelope {status, message, responseCode, result}: the
 * app reads responseCode, where 200 is done and 201 is refused (a wrong password, a taken
 * e-mail, a Facebook sign-up that still needs an e-mail). A call that needs a user and carries no
 * known SessionToken header gets HTTP 401, an unknown endpoint 404.
 */
final class Backend {

    interface Endpoint {
        JsonElement call(StubServer.Call call) throws Exception;
    }

    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Thrown for a call that needs a signed-in user. */
    static final class Unauthorized extends RuntimeException {
        Unauthorized() {
            super("No session");
        }
    }

    static final class User {
        int id;
        int gender;
        String name;
        String userName;
        String email;
        String password;
        String phone;
        String dob;
        String bio;
        String facebookId;
        String deviceToken;
        /** Path of the profile picture. */
        String picture;
        /** The pre-created face in use, when not the user's own avatar. */
        Integer preCreatedId;
        Avatar own;
        boolean usingOwn;
        Set<Integer> interests = new LinkedHashSet<>();
        Set<Integer> following = new LinkedHashSet<>();
        /** The relation the user named on following someone, by that user's id. */
        Map<Integer, String> relations = new HashMap<>();
        List<String> contacts = new ArrayList<>();
        Map<String, String> sentiments = new LinkedHashMap<>();
    }

    /** An avatar: its eight mouth frames (0 open, 1 shut, then 2..7) and its outfit. */
    static final class Avatar {
        List<String> faces = new ArrayList<>();
        String bodyStyle;
        String bodyColor;
        String outfitName;
        String topColor;
        String bottomColor;
        String shoesColor;
    }

    static final class Post {
        int id;
        int userId;
        int contentType;
        String name;
        String description;
        String image;
        String video;
        String sound;
        long date;
        /** A video made for the user stays a draft until it is posted. */
        boolean published = true;
        boolean readonly;
        Set<Integer> likes = new LinkedHashSet<>();
        Set<Integer> views = new LinkedHashSet<>();
        List<Comment> comments = new ArrayList<>();
        List<Integer> interests = new ArrayList<>();
        int shares;
        int hoursAgo;
    }

    static final class Comment {
        int userId;
        int contentType;
        String comment;
        String image;
        String video;
        String sound;
        long date;
        int hoursAgo;
    }

    static final class Notice {
        int id;
        int toUserId;
        int fromUserId;
        /** What a tap opens: 1 the video, 2 the picture, 3 the page (pageUrl), 0 nothing (a message alone). */
        int contentType;
        String message;
        String image;
        String video;
        String pageUrl;
        long date;
        int hoursAgo;
        boolean read;
    }

    final Media media;
    final JsonObject catalogue;
    final Map<Integer, User> users = new TreeMap<>();
    final Map<Integer, Post> posts = new TreeMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /**
     * New users, posts and notices take ids that go on from one start to the next and differ from run
     * to run, as a real backend's do: the chat server outlives a start and names accounts by user id.
     */
    private static int nextId = (int) (System.currentTimeMillis() / 1000 % 100_000) * 10_000;

    Backend(Path seed) throws IOException {
        media = new Media(seed);
        catalogue = read(seed.resolve("catalogue.json")).getAsJsonObject();
        JsonObject people = read(seed.resolve("people.json")).getAsJsonObject();
        Gson gson = new Gson();
        long now = System.currentTimeMillis();
        for (JsonElement e : people.getAsJsonArray("users")) {
            User user = gson.fromJson(e, User.class);
            users.put(user.id, user);
        }
        for (JsonElement e : people.getAsJsonArray("posts")) {
            Post post = gson.fromJson(e, Post.class);
            post.date = now - post.hoursAgo * 3_600_000L;
            for (Comment c : post.comments) {
                c.date = now - c.hoursAgo * 3_600_000L;
            }
            posts.put(post.id, post);
        }
        for (JsonElement e : people.getAsJsonArray("notices")) {
            Notice notice = gson.fromJson(e, Notice.class);
            notice.date = now - notice.hoursAgo * 3_600_000L;
            notices.add(notice);
        }
        new Accounts(this);
        new Broadcasts(this);
        new Catalogue(this);
    }

    private static JsonElement read(Path file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    void on(String endpoint, Endpoint handler) {
        endpoints.put(endpoint.toLowerCase(Locale.ROOT), handler);
    }

    Reply handle(StubServer.Call call) throws Exception {
        Endpoint endpoint = endpoints.get(call.endpoint.toLowerCase(Locale.ROOT));
        if (endpoint == null) {
            return new Reply(404, fail(404, "No endpoint " + call.endpoint));
        }
        synchronized (this) {
            try {
                return new Reply(200, endpoint.call(call));
            } catch (Unauthorized e) {
                return new Reply(401, fail(401, "Please sign in again"));
            }
        }
    }

    int newId() {
        return ++nextId;
    }

    /** The signed-in user of a call, or null. */
    User userOf(StubServer.Call call) {
        Integer id = call.session != null ? sessions.get(call.session) : null;
        return id != null ? users.get(id) : null;
    }

    User user(StubServer.Call call) {
        User user = userOf(call);
        if (user == null) {
            throw new Unauthorized();
        }
        return user;
    }

    String openSession(User user) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, user.id);
        return session;
    }

    /** The user's avatar: their own, or the pre-created face they chose; null if neither. */
    Avatar avatar(User user) {
        if (user.own != null && (user.usingOwn || user.preCreatedId == null)) {
            return user.own;
        }
        JsonObject face = user.preCreatedId != null ? Catalogue.face(catalogue, user.preCreatedId) : null;
        return face != null ? Catalogue.avatarOf(face) : null;
    }

    void notify(int to, User from, int contentType, String message, Post post) {
        if (from != null && to == from.id) {
            return;
        }
        Notice n = new Notice();
        n.id = newId();
        n.toUserId = to;
        n.fromUserId = from != null ? from.id : 0;
        n.contentType = contentType;
        n.message = message;
        if (post != null) {
            n.image = post.image;
            n.video = post.video;
        }
        n.date = System.currentTimeMillis();
        notices.add(n);
    }

    /** A full URL on this server for a stored path (null stays null, full URLs stand). */
    static String url(StubServer.Call call, String path) {
        if (path == null || path.matches("^[a-zA-Z]+://.*")) {
            return path;
        }
        return call.base + Media.relative(path);
    }

    static JsonObject ok(String message, Object result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.addProperty("message", message);
        reply.addProperty("responseCode", 200);
        reply.add("result", result instanceof JsonElement ? (JsonElement) result
                : result == null ? JsonNull.INSTANCE : new Gson().toJsonTree(result));
        return reply;
    }

    static JsonObject fail(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "failure");
        reply.addProperty("message", message);
        reply.addProperty("responseCode", code);
        return reply;
    }

    /** One page of a list, as the app's paged results carry it (pages count from 1). */
    static <T> JsonObject page(List<T> items, int pageNum, int size, java.util.function.Function<T, JsonElement> json) {
        int perPage = size > 0 ? size : 10;
        int page = Math.max(pageNum, 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) {
            list.add(json.apply(items.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("pageNum", page);
        result.addProperty("totalPages", Math.max(1, (items.size() + perPage - 1) / perPage));
        return result;
    }

    static String text(JsonObject o, String... keys) {
        for (String key : keys) {
            JsonElement e = o != null ? o.get(key) : null;
            if (e != null && !e.isJsonNull()) {
                return e.getAsString();
            }
        }
        return null;
    }

    static int number(JsonObject o, int fallback, String... keys) {
        String s = text(o, keys);
        try {
            return s != null ? (int) Double.parseDouble(s) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static int number(String s, int fallback) {
        try {
            return s != null ? Integer.parseInt(s.trim()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static JsonObject body(StubServer.Call call) {
        return call.json != null && call.json.isJsonObject() ? call.json.getAsJsonObject() : new JsonObject();
    }

    static String date(long millis) {
        return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US).format(new Date(millis));
    }
}
