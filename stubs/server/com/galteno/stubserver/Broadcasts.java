// Stand-in for the app's REST backend (part of the stub server, not the real service):
// broadcasts, the feed, views, likes, comments, shares, search, and the avatar videos.
package com.galteno.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Broadcasts {

    /** Content types, for posts and comments alike. */
    static final int SOUND = 0, STICKER = 1, VIDEO = 2, TEXT = 3;

    private static final Pattern TAG = Pattern.compile("#(\\w+)");

    private final Backend b;

    Broadcasts(Backend backend) {
        this.b = backend;
        b.on("Broadcast/GetFeeds", this::feed);
        b.on("Broadcast/ViewPost", this::view);
        b.on("Broadcast/ToggleLikePost", this::like);
        b.on("Broadcast/LikersList", this::likers);
        b.on("Broadcast/GetComments", this::comments);
        b.on("Broadcast/PostComment", this::postComment);
        b.on("Broadcast/CreateBroadcast", this::create);
        b.on("Broadcast/PostFeed", this::postFeed);
        b.on("Broadcast/GetMyBroadcasts", this::userBroadcasts);
        b.on("Broadcast/DeletePost", this::delete);
        b.on("Broadcast/GetPostDetails", this::details);
        b.on("Broadcast/SearchBroadcasts", this::search);
        b.on("Broadcast/SearchHashTags", this::tags);
        b.on("Broadcast/RecordSocialShare", this::socialShare);
        b.on("Notifications/SharePost", this::share);
        b.on("Broadcast/GetBlavatarPreview", this::recordedVideo);
        b.on("Chat/GetBlavatarVideoForRecording", this::recordedVideo);
        b.on("Chat/GetBlavatarVideo", this::clipVideo);
        b.on("Chat/UploadChatFile", this::chatFile);
    }

    private List<Backend.Post> published() {
        List<Backend.Post> list = new ArrayList<>();
        for (Backend.Post p : b.posts.values()) {
            if (p.published) {
                list.add(p);
            }
        }
        list.sort((x, y) -> Long.compare(y.date, x.date));
        return list;
    }

    private Backend.Post post(StubServer.Call c, String param) {
        return b.posts.get(Backend.number(c.query.get(param), -1));
    }

    private static String name(Backend.User u) {
        return u == null ? null : u.userName;
    }

    /** A post as the feed's ListBean: pictures as URLs, clips and the author's picture as paths. */
    private JsonObject item(StubServer.Call c, Backend.Post p, Backend.User viewer) {
        Backend.User author = b.users.get(p.userId);
        JsonObject o = new JsonObject();
        o.addProperty("broadcastId", p.id);
        o.addProperty("userId", p.userId);
        o.addProperty("gender", author != null ? author.gender : 0);
        o.addProperty("contentType", p.contentType);
        o.addProperty("totalLikesCount", p.likes.size());
        o.addProperty("totalViews", p.views.size());
        o.addProperty("dateTime", p.date);
        o.addProperty("broadcastImage", Backend.url(c, p.image));
        o.addProperty("broadcastName", p.name);
        o.addProperty("imageUrl", Backend.url(c, p.image));
        o.addProperty("soundClipURL", p.sound != null ? Media.relative(p.sound) : null);
        o.addProperty("videoClipUrl", p.video != null ? Media.relative(p.video) : null);
        o.addProperty("userImage", author != null && author.picture != null ? Media.relative(author.picture) : null);
        o.addProperty("username", name(author));
        o.addProperty("totalCommentsCount", String.valueOf(p.comments.size()));
        o.addProperty("following", viewer != null && viewer.following.contains(p.userId));
        o.addProperty("hasLikeIt", viewer != null && p.likes.contains(viewer.id));
        o.addProperty("hasViewIt", viewer != null && p.views.contains(viewer.id));
        JsonArray comments = new JsonArray();
        for (int i = p.comments.size() - 1; i >= Math.max(0, p.comments.size() - 3); i--) {
            Backend.Comment cm = p.comments.get(i);
            JsonObject co = new JsonObject();
            co.addProperty("comment", cm.comment);
            co.addProperty("username", name(b.users.get(cm.userId)));
            co.addProperty("contentType", cm.contentType);
            comments.add(co);
        }
        o.add("comments", comments);
        return o;
    }

    private JsonObject comment(StubServer.Call c, Backend.Comment cm) {
        Backend.User author = b.users.get(cm.userId);
        JsonObject o = new JsonObject();
        o.addProperty("comment", cm.comment);
        o.addProperty("imageUrl", Backend.url(c, cm.image));
        o.addProperty("soundClipURL", cm.sound != null ? Media.relative(cm.sound) : null);
        o.addProperty("videoClipUrl", cm.video != null ? Media.relative(cm.video) : null);
        o.addProperty("userImage", author != null && author.picture != null ? Media.relative(author.picture) : null);
        o.addProperty("username", name(author));
        o.addProperty("contentType", cm.contentType);
        o.addProperty("userId", cm.userId);
        o.addProperty("dateTime", cm.date);
        return o;
    }

    /** Every published broadcast, newest first. */
    private JsonElement feed(StubServer.Call c) {
        Backend.User me = b.user(c);
        JsonObject in = Backend.body(c);
        return Backend.ok("Feeds", Backend.page(published(), Backend.number(in, 1, "PageNum"),
                Backend.number(in, 10, "Offset"), p -> item(c, p, me)));
    }

    private JsonElement view(StubServer.Call c) {
        Backend.User me = b.user(c);
        Backend.Post p = post(c, "postId");
        if (p == null) {
            return Backend.fail(201, "No such broadcast");
        }
        p.views.add(me.id);
        return Backend.ok("Viewed", null);
    }

    private JsonElement like(StubServer.Call c) {
        Backend.User me = b.user(c);
        Backend.Post p = post(c, "postId");
        if (p == null) {
            return Backend.fail(201, "No such broadcast");
        }
        boolean liked = p.likes.add(me.id);
        if (!liked) {
            p.likes.remove(me.id);
        } else {
            b.notify(p.userId, me, mediaType(p), me.userName + " likes your broadcast " + p.name, p);
        }
        JsonObject state = new JsonObject();
        state.addProperty("hasLike", liked);
        JsonObject result = new JsonObject();
        result.add("result", state);
        return Backend.ok(liked ? "Liked" : "Like taken back", result);
    }

    /** The notification type that shows a post's media: 1 video, 2 picture. */
    private static int mediaType(Backend.Post p) {
        return p.video != null ? 1 : 2;
    }

    private JsonElement likers(StubServer.Call c) {
        b.user(c);
        JsonObject in = Backend.body(c);
        Backend.Post p = b.posts.get(Backend.number(in, -1, "PostId"));
        List<Backend.User> likers = new ArrayList<>();
        if (p != null) {
            for (int id : p.likes) {
                likers.add(b.users.get(id));
            }
        }
        return Backend.ok("Likers", Backend.page(likers, Backend.number(in, 1, "PageNum"), Backend.number(in, 10, "Offset"), u -> {
            JsonObject o = new JsonObject();
            o.addProperty("userId", u.id);
            o.addProperty("name", u.name);
            o.addProperty("profilePicture", Backend.url(c, u.picture));
            return o;
        }));
    }

    /** A broadcast's comments, newest first. */
    private JsonElement comments(StubServer.Call c) {
        b.user(c);
        JsonObject in = Backend.body(c);
        Backend.Post p = post(c, "broadcastId");
        List<Backend.Comment> list = p != null ? new ArrayList<>(p.comments) : new ArrayList<>();
        Collections.reverse(list);
        return Backend.ok("Comments", Backend.page(list, Backend.number(in, 1, "PageNum"),
                Backend.number(in, 10, "Offset"), cm -> comment(c, cm)));
    }

    /** The media a broadcast or comment form carries, with the type they make. */
    private static final class Content {
        String image;
        String video;
        String sound;
        int type = TEXT;
    }

    /**
     * Reads a form's media: PhotoFile, VideoFile, AudioFile (with a DurationFile, the user's
     * avatar speaking it is made into the video), PhotoFilePath and VideoFilePath (files this
     * server made) and BlabId (a stock clip).
     */
    private Content content(StubServer.Call c, Backend.User user) throws Exception {
        Content content = new Content();
        StubServer.Upload photo = c.files.get("PhotoFile");
        StubServer.Upload video = c.files.get("VideoFile");
        StubServer.Upload audio = c.files.get("AudioFile");
        StubServer.Upload durations = c.files.get("DurationFile");
        if (photo != null) {
            content.image = b.media.save(photo.data, "photos", photo.extension());
        } else if (c.field("PhotoFilePath") != null && b.media.find(c.field("PhotoFilePath")) != null) {
            content.image = Media.relative(c.field("PhotoFilePath"));
        }
        if (video != null) {
            content.video = b.media.save(video.data, "videos", video.extension());
        } else if (c.field("VideoFilePath") != null && b.media.find(c.field("VideoFilePath")) != null) {
            content.video = Media.relative(c.field("VideoFilePath"));
        }
        if (audio != null) {
            String sound = b.media.save(audio.data, "sounds", audio.extension());
            Backend.Avatar avatar = b.avatar(user);
            if (durations != null && content.video == null && avatar != null) {
                content.video = talk(avatar, b.media.find(sound), new String(durations.data, StandardCharsets.UTF_8));
            } else {
                content.sound = sound;
            }
        } else if (c.field("BlabId") != null && content.video == null) {
            JsonObject clip = clip(Backend.number(c.field("BlabId"), -1));
            content.sound = clip != null ? Backend.text(clip, "soundPath") : null;
        }
        if (content.image == null && content.video != null) {
            content.image = content.video.replaceFirst("\\.\\w+$", ".jpg");
            if (b.media.find(content.image) == null) {
                content.image = b.media.thumbnail(content.video);
            }
        }
        content.type = content.video != null ? VIDEO : content.sound != null ? SOUND : content.image != null ? STICKER : TEXT;
        return content;
    }

    private String talk(Backend.Avatar avatar, Path sound, String durations) throws Exception {
        return b.media.talkingVideo(b.media.find(avatar.faces.get(0)), b.media.find(avatar.faces.get(1)), sound, durations);
    }

    private JsonObject clip(int soundId) {
        for (JsonElement e : b.catalogue.getAsJsonArray("sounds")) {
            if (e.getAsJsonObject().get("soundId").getAsInt() == soundId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonElement postComment(StubServer.Call c) throws Exception {
        Backend.User me = b.user(c);
        Backend.Post p = b.posts.get(Backend.number(c.field("BroadcastId"), -1));
        if (p == null) {
            return Backend.fail(201, "No such broadcast");
        }
        Content content = content(c, me);
        Backend.Comment cm = new Backend.Comment();
        cm.userId = me.id;
        cm.comment = c.field("Comment");
        cm.image = content.image;
        cm.video = content.video;
        cm.sound = content.sound;
        cm.contentType = content.type;
        cm.date = System.currentTimeMillis();
        if (cm.comment == null && content.type == TEXT) {
            return Backend.fail(201, "The comment is empty");
        }
        p.comments.add(cm);
        b.notify(p.userId, me, mediaType(p), me.userName + " commented on " + p.name
                + (cm.comment != null ? ": " + cm.comment : ""), p);
        return Backend.ok("Comment posted", comment(c, cm));
    }

    /**
     * A new broadcast, from BlabUploadService's form. A video this server made for the user (a
     * draft) is published as this broadcast.
     */
    private JsonElement create(StubServer.Call c) throws Exception {
        Backend.User me = b.user(c);
        Content content = content(c, me);
        Backend.Post p = null;
        for (Backend.Post draft : b.posts.values()) {
            if (!draft.published && draft.userId == me.id && draft.video != null && draft.video.equals(content.video)) {
                p = draft;
            }
        }
        if (p == null) {
            p = new Backend.Post();
            p.id = b.newId();
            p.userId = me.id;
            b.posts.put(p.id, p);
        }
        fill(c, p, content);
        return Backend.ok("Broadcast posted", item(c, p, me));
    }

    private void fill(StubServer.Call c, Backend.Post p, Content content) {
        p.name = c.field("Name") != null ? c.field("Name") : p.name;
        p.description = c.field("Description") != null ? c.field("Description") : p.description;
        p.readonly = Boolean.parseBoolean(c.field("IsReadonly"));
        if (content.type != TEXT) {
            p.image = content.image;
            p.video = content.video;
            p.sound = content.sound;
            p.contentType = content.type;
        }
        if (c.fields.containsKey("Interests")) {
            p.interests.clear();
            for (String id : c.fields.get("Interests")) {
                p.interests.add(Backend.number(id, 0));
            }
        }
        p.published = true;
        p.date = System.currentTimeMillis();
    }

    /** Posts one of the user's broadcasts again, with what the form changes. */
    private JsonElement postFeed(StubServer.Call c) throws Exception {
        Backend.User me = b.user(c);
        Backend.Post p = b.posts.get(Backend.number(c.field("BroadcastId"), -1));
        if (p == null || p.userId != me.id) {
            return Backend.fail(201, "No such broadcast of yours");
        }
        fill(c, p, content(c, me));
        return Backend.ok("Broadcast posted", item(c, p, me));
    }

    /** The published broadcasts of the paging model's userId, or of the caller. */
    private JsonElement userBroadcasts(StubServer.Call c) {
        Backend.User me = b.user(c);
        JsonObject in = Backend.body(c);
        String id = Backend.text(in, "userId");
        int userId = id == null || id.isEmpty() ? me.id : Backend.number(id, -1);
        List<Backend.Post> list = new ArrayList<>();
        for (Backend.Post p : published()) {
            if (p.userId == userId) {
                list.add(p);
            }
        }
        return Backend.ok("Broadcasts", Backend.page(list, Backend.number(in, 1, "PageNum"), Backend.number(in, 10, "Offset"), p -> {
            JsonObject o = new JsonObject();
            o.addProperty("broadcastId", p.id);
            o.addProperty("broadcastImage", Backend.url(c, p.image));
            o.addProperty("name", p.name);
            o.addProperty("selected", false);
            return o;
        }));
    }

    private JsonElement delete(StubServer.Call c) {
        Backend.User me = b.user(c);
        Backend.Post p = post(c, "postId");
        if (p == null || p.userId != me.id) {
            return Backend.fail(201, "No such broadcast of yours");
        }
        b.posts.remove(p.id);
        return Backend.ok("Broadcast deleted", null);
    }

    private JsonElement details(StubServer.Call c) {
        Backend.User me = b.user(c);
        Backend.Post p = post(c, "postId");
        if (p == null || !p.published) {
            return Backend.fail(201, "No such broadcast");
        }
        return Backend.ok("Broadcast", item(c, p, me));
    }

    private static boolean matches(Backend.Post p, String query, boolean hashTag) {
        String text = (p.name + " " + p.description).toLowerCase(Locale.ROOT);
        return query.isEmpty() || (hashTag ? text.matches("(?s).*#" + Pattern.quote(query.replaceFirst("^#", "")) + "\\b.*")
                : text.contains(query));
    }

    private JsonElement search(StubServer.Call c) {
        b.user(c);
        JsonObject in = Backend.body(c);
        String text = Backend.text(in, "searchText");
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        boolean hashTag = "true".equals(Backend.text(in, "searchByHashTag")) || query.startsWith("#");
        List<Backend.Post> list = new ArrayList<>();
        for (Backend.Post p : published()) {
            if (matches(p, query, hashTag)) {
                list.add(p);
            }
        }
        return Backend.ok("Broadcasts", Backend.page(list, Backend.number(in, 1, "PageNum"), Backend.number(in, 10, "Offset"), p -> {
            JsonObject o = new JsonObject();
            o.addProperty("broadcastId", p.id);
            o.addProperty("broadcastImage", Backend.url(c, p.image));
            o.addProperty("name", p.name);
            return o;
        }));
    }

    /** Hash tags in published broadcasts' names and descriptions, with how many posts use each. */
    private JsonElement tags(StubServer.Call c) {
        b.user(c);
        JsonObject in = Backend.body(c);
        String text = Backend.text(in, "searchText");
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT).replaceFirst("^#", "");
        Map<String, Integer> counts = new TreeMap<>();
        for (Backend.Post p : published()) {
            Matcher m = TAG.matcher((p.name + " " + p.description).toLowerCase(Locale.ROOT));
            List<String> seen = new ArrayList<>();
            while (m.find()) {
                if (m.group(1).contains(query) && !seen.contains(m.group(1))) {
                    seen.add(m.group(1));
                    counts.merge(m.group(1), 1, Integer::sum);
                }
            }
        }
        return Backend.ok("Tags", Backend.page(new ArrayList<>(counts.entrySet()), Backend.number(in, 1, "PageNum"),
                Backend.number(in, 10, "Offset"), e -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("hashTag", "#" + e.getKey());
                    o.addProperty("postsCount", e.getValue());
                    return o;
                }));
    }

    private JsonElement socialShare(StubServer.Call c) {
        b.user(c);
        Backend.Post p = b.posts.get(Backend.number(Backend.body(c), -1, "postId"));
        if (p == null) {
            return Backend.fail(201, "No such broadcast");
        }
        p.shares++;
        return Backend.ok("Share recorded", null);
    }

    /**
     * Shares a broadcast with the listed users, or with all the sharer's followers. PostId -1 (the
     * app's id for a video made from a recording, which has no post id) is the newest video this
     * server made for the sharer.
     */
    private JsonElement share(StubServer.Call c) {
        Backend.User me = b.user(c);
        JsonObject in = Backend.body(c);
        int postId = Backend.number(in, -1, "PostId");
        Backend.Post p = b.posts.get(postId);
        for (Backend.Post draft : b.posts.values()) {
            if (postId == -1 && !draft.published && draft.userId == me.id) {
                p = draft;
            }
        }
        if (p == null) {
            return Backend.fail(201, "No such broadcast");
        }
        List<Integer> to = new ArrayList<>();
        if ("true".equals(Backend.text(in, "ShareWithAll"))) {
            for (Backend.User u : b.users.values()) {
                if (u.following.contains(me.id)) {
                    to.add(u.id);
                }
            }
        } else if (in.has("UserIds") && in.get("UserIds").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("UserIds")) {
                to.add(e.getAsInt());
            }
        }
        String comment = Backend.text(in, "Comment");
        for (int id : to) {
            b.notify(id, me, mediaType(p), me.userName + " shared " + p.name + (comment != null ? ": " + comment : ""), p);
        }
        p.shares += to.size();
        return Backend.ok("Shared with " + to.size() + (to.size() == 1 ? " person" : " people"), null);
    }

    private static JsonObject videoResult(StubServer.Call c, String video, Integer postId) {
        JsonObject r = new JsonObject();
        r.addProperty("videoFilePath", Backend.url(c, video));
        r.addProperty("photoFilePath", Backend.url(c, video.replaceFirst("\\.mp4$", ".jpg")));
        if (postId != null) {
            r.addProperty("postId", postId);
        }
        return r;
    }

    /**
     * The user's avatar speaking a recording (AudioFile), its mouth timed by the DurationFile;
     * kept as a draft broadcast. With a sentiment whose open and shut mouths the user stored
     * (user/UploadSentiment), those pictures speak in the avatar's place.
     */
    private JsonElement recordedVideo(StubServer.Call c) throws Exception {
        Backend.User me = b.user(c);
        Backend.Avatar avatar = b.avatar(me);
        StubServer.Upload audio = c.files.get("AudioFile");
        if (avatar == null || audio == null) {
            return Backend.fail(201, avatar == null ? "Make your blavatar first" : "No recording was sent");
        }
        StubServer.Upload durations = c.files.get("DurationFile");
        String list = durations != null ? new String(durations.data, StandardCharsets.UTF_8) : null;
        String open = me.sentiments.get(c.field("sentiment") + "/A_Image");
        String shut = me.sentiments.get(c.field("sentiment") + "/B_Image");
        if (open != null && shut != null) {
            Backend.Avatar face = new Backend.Avatar();
            face.faces = Arrays.asList(open, shut);
            for (int i = 0; list != null && i < 2; i++) {
                list = list.replace(b.media.find(avatar.faces.get(i)).toString(), b.media.find(face.faces.get(i)).toString());
            }
            avatar = face;
        }
        String sound = b.media.save(audio.data, "sounds", audio.extension());
        String video = talk(avatar, b.media.find(sound), list);
        draft(me, "a recording", video);
        return Backend.ok("Blavatar video", videoResult(c, video, null));
    }

    /** The user's avatar speaking a stock clip (SoundId); kept as a draft broadcast to post later. */
    private JsonElement clipVideo(StubServer.Call c) throws Exception {
        Backend.User me = b.user(c);
        Backend.Avatar avatar = b.avatar(me);
        JsonObject clip = clip(Backend.number(Backend.body(c), -1, "SoundId"));
        if (avatar == null || clip == null) {
            return Backend.fail(201, avatar == null ? "Make your blavatar first" : "No such sound clip");
        }
        String video = talk(avatar, b.media.find(Backend.text(clip, "soundPath")), null);
        return Backend.ok("Blavatar video", videoResult(c, video, draft(me, Backend.text(clip, "name"), video).id));
    }

    /** A video made for the user, kept as a draft broadcast until it is posted or shared. */
    private Backend.Post draft(Backend.User me, String name, String video) {
        Backend.Post draft = new Backend.Post();
        draft.id = b.newId();
        draft.userId = me.id;
        draft.name = name;
        draft.video = video;
        draft.image = video.replaceFirst("\\.mp4$", ".jpg");
        draft.contentType = VIDEO;
        draft.published = false;
        draft.date = System.currentTimeMillis();
        b.posts.put(draft.id, draft);
        return draft;
    }

    private JsonElement chatFile(StubServer.Call c) throws Exception {
        b.user(c);
        for (String part : new String[]{"PhotoFile", "VideoFile", "AudioFile"}) {
            StubServer.Upload file = c.files.get(part);
            if (file != null) {
                return Backend.ok("File uploaded", Backend.url(c, b.media.save(file.data, "chat", file.extension())));
            }
        }
        return Backend.fail(201, "No file was sent");
    }
}
