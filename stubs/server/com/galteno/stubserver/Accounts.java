// Stand-in for the app's REST backend (part of the stub server, not the real service): sign-in
// and sign-up, profiles, avatars, follows, interests, contacts, notifications and chat notices.
package com.galteno.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class Accounts {

    private static final String[] FRAMES = {"A_Image", "B_Image", "C_Image", "D_Image", "E_Image", "F_Image", "G_Image", "H_Image"};

    private final Backend b;

    Accounts(Backend backend) {
        this.b = backend;
        b.on("Login/Login", this::login);
        b.on("Login/Signup", this::signup);
        b.on("Login/ForgotPass", this::forgotPassword);
        b.on("user/Logout", this::logout);
        b.on("user/GetUserProfileData", this::profile);
        b.on("user/SaveUserProfileData", this::saveProfile);
        b.on("user/SaveUserProfilePic", this::saveProfilePicture);
        b.on("user/GetUserInterests", this::interests);
        b.on("user/saveuserinterests", this::saveInterests);
        b.on("user/FollowUser", this::follow);
        b.on("user/UnFollowUser", this::unfollow);
        b.on("user/GetFollowers", c -> people(c, true));
        b.on("user/GetFollowing", c -> people(c, false));
        b.on("user/SearchUsers", this::searchUsers);
        b.on("user/UploadBlavatar", this::uploadAvatar);
        b.on("user/UploadSentiment", this::uploadSentiment);
        b.on("user/GetBlavatar", this::getAvatar);
        b.on("user/GetAllBlavatars", this::allAvatars);
        b.on("user/SwitchBlavatar", this::switchAvatar);
        b.on("user/SetBlavatarFromPreCreated", this::setPreCreated);
        b.on("SyncContacts/Sync", this::syncContacts);
        b.on("SyncContacts/GetGaltenoContacts", this::contactsOnGalteno);
        b.on("Notifications/GetNotifications", this::notifications);
        b.on("Notifications/ReadNotification", this::readNotification);
        b.on("Chat/SendNotification", this::chatNotice);
    }

    private Backend.User byLogin(String emailOrUserName) {
        for (Backend.User u : b.users.values()) {
            if (emailOrUserName != null && (emailOrUserName.equalsIgnoreCase(u.email) || emailOrUserName.equalsIgnoreCase(u.userName))) {
                return u;
            }
        }
        return null;
    }

    private JsonElement login(StubServer.Call c) {
        JsonObject in = Backend.body(c);
        Backend.User user = byLogin(Backend.text(in, "EmailOrUsername"));
        if (user == null || user.password == null || !user.password.equals(Backend.text(in, "Password"))) {
            return Backend.fail(201, "Invalid user name or password");
        }
        user.deviceToken = Backend.text(in, "DeviceToken");
        return Backend.ok("Signed in", signin(c, user));
    }

    /**
     * E-mail sign-up needs a new e-mail address and a password. A Facebook sign-up (FacebookId
     * set) signs in the user with that id, or the one with that e-mail, who is then linked to it;
     * a new one without an e-mail gets 201, and the app asks for the address.
     */
    private JsonElement signup(StubServer.Call c) {
        JsonObject in = Backend.body(c);
        String facebookId = Backend.text(in, "FacebookId");
        String email = Backend.text(in, "EmailAddress");
        boolean facebook = facebookId != null && !facebookId.isEmpty();
        Backend.User user = null;
        for (Backend.User u : b.users.values()) {
            if (facebook && facebookId.equals(u.facebookId) || email != null && !email.isEmpty() && email.equalsIgnoreCase(u.email)) {
                user = u;
                break;
            }
        }
        if (facebook) {
            if (user == null && (email == null || email.trim().isEmpty())) {
                return Backend.fail(201, "Please give your e-mail address");
            }
        } else if (email == null || !email.contains("@") || Backend.text(in, "Password") == null) {
            return Backend.fail(201, "An e-mail address and a password are needed");
        } else if (user != null) {
            return Backend.fail(201, "This e-mail address is already registered");
        }
        if (user == null) {
            user = new Backend.User();
            user.id = b.newId();
            user.email = email.trim();
            user.password = Backend.text(in, "Password");
            user.userName = freeUserName(user.email.substring(0, Math.max(0, user.email.indexOf('@'))));
            user.name = Backend.text(in, "Name");
            user.phone = Backend.text(in, "phoneNumber");
            user.dob = Backend.text(in, "dob");
            user.gender = Backend.number(in, 1, "gender");
            b.users.put(user.id, user);
        }
        if (facebook) {
            user.facebookId = facebookId;
        }
        user.deviceToken = Backend.text(in, "DeviceToken");
        return Backend.ok(facebook ? "Signed in with Facebook" : "Welcome to Galteno", signin(c, user));
    }

    private String freeUserName(String wanted) {
        String base = wanted.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9._]", "");
        base = base.isEmpty() ? "user" : base;
        String name = base;
        for (int i = 2; byLogin(name) != null; i++) {
            name = base + i;
        }
        return name;
    }

    private JsonObject signin(StubServer.Call c, Backend.User user) {
        JsonObject result = new JsonObject();
        result.addProperty("sessionId", b.openSession(user));
        Backend.Avatar avatar = b.avatar(user);
        JsonArray faces = new JsonArray();
        if (avatar != null) {
            for (String face : avatar.faces) {
                faces.add(Backend.url(c, face));
            }
            JsonObject details = new JsonObject();
            details.addProperty("bodyColor", avatar.bodyColor);
            details.addProperty("bodyStyle", avatar.bodyStyle);
            details.addProperty("bottomColor", avatar.bottomColor);
            details.addProperty("topColor", avatar.topColor);
            details.addProperty("shoesColor", avatar.shoesColor);
            result.add("blavatarDetails", details);
        }
        result.add("faces", faces);
        JsonObject details = new JsonObject();
        details.addProperty("userId", user.id);
        details.addProperty("gender", user.gender);
        details.addProperty("name", user.name);
        details.addProperty("userName", user.userName);
        details.addProperty("email", user.email);
        details.addProperty("phone", user.phone);
        details.addProperty("dateOfBirth", user.dob);
        details.addProperty("facebookID", user.facebookId);
        details.addProperty("admin", false);
        result.add("userDetails", details);
        return result;
    }

    /** No mail goes out from here: the answer says whether such an account exists. */
    private JsonElement forgotPassword(StubServer.Call c) {
        Backend.User user = byLogin(c.query.get("userNameOrEmail"));
        if (user == null) {
            return Backend.fail(201, "No account has that user name or e-mail address");
        }
        return Backend.ok("A link to reset your password has been sent to " + user.email, null);
    }

    private JsonElement logout(StubServer.Call c) {
        b.user(c);
        b.sessions.remove(c.session);
        return Backend.ok("Signed out", null);
    }

    private JsonElement profile(StubServer.Call c) {
        Backend.User me = b.user(c);
        String id = c.query.get("userId");
        Backend.User user = id == null || id.isEmpty() ? me : b.users.get(Backend.number(id, -1));
        if (user == null) {
            return Backend.fail(201, "No such user");
        }
        JsonObject r = new JsonObject();
        r.addProperty("userId", user.id);
        r.addProperty("gender", user.gender);
        r.addProperty("name", user.name);
        r.addProperty("userName", user.userName);
        r.addProperty("email", user.email);
        r.addProperty("phone", user.phone);
        r.addProperty("bio", user.bio);
        r.addProperty("dob", user.dob);
        r.addProperty("profilePicture", Backend.url(c, user.picture));
        Backend.Avatar avatar = b.avatar(user);
        if (avatar != null) {
            r.addProperty("blavatarOpenPic", Backend.url(c, avatar.faces.get(0)));
            r.addProperty("blavatarClosePic", Backend.url(c, avatar.faces.get(1)));
        }
        int posts = 0;
        for (Backend.Post p : b.posts.values()) {
            posts += p.userId == user.id && p.published ? 1 : 0;
        }
        r.addProperty("broadcastsCount", posts);
        r.addProperty("following", me.following.contains(user.id));
        r.addProperty("followersCount", followers(user).size());
        r.addProperty("followingCount", user.following.size());
        return Backend.ok("Profile", r);
    }

    private JsonElement saveProfile(StubServer.Call c) {
        Backend.User user = b.user(c);
        JsonObject in = Backend.body(c);
        String userName = Backend.text(in, "userName");
        String email = Backend.text(in, "email");
        Backend.User other = userName != null ? byLogin(userName) : null;
        Backend.User otherMail = email != null ? byLogin(email) : null;
        if (other != null && other != user || otherMail != null && otherMail != user) {
            return Backend.fail(201, "That user name or e-mail address is taken");
        }
        user.userName = userName != null && !userName.isEmpty() ? userName : user.userName;
        user.email = email != null && !email.isEmpty() ? email : user.email;
        user.name = Backend.text(in, "name") != null ? Backend.text(in, "name") : user.name;
        user.bio = Backend.text(in, "bio") != null ? Backend.text(in, "bio") : user.bio;
        user.dob = Backend.text(in, "dob") != null ? Backend.text(in, "dob") : user.dob;
        user.phone = Backend.text(in, "phone") != null ? Backend.text(in, "phone") : user.phone;
        user.gender = Backend.number(in, user.gender, "gender");
        if (in.has("interets") && in.get("interets").isJsonArray()) {
            user.interests.clear();
            for (JsonElement e : in.getAsJsonArray("interets")) {
                if (e.getAsJsonObject().has("isSelected") && e.getAsJsonObject().get("isSelected").getAsBoolean()) {
                    user.interests.add(Backend.number(e.getAsJsonObject(), 0, "id"));
                }
            }
        }
        return Backend.ok("Profile saved", null);
    }

    private JsonElement saveProfilePicture(StubServer.Call c) throws Exception {
        Backend.User user = b.user(c);
        StubServer.Upload photo = c.files.get("PhotoFile");
        if (photo == null) {
            return Backend.fail(201, "No picture was sent");
        }
        user.picture = b.media.save(photo.data, "profiles", photo.extension());
        return Backend.ok("Picture saved", Backend.url(c, user.picture));
    }

    private JsonElement interests(StubServer.Call c) {
        Backend.User user = b.user(c);
        JsonArray list = new JsonArray();
        for (JsonElement e : b.catalogue.getAsJsonArray("interests")) {
            JsonObject interest = e.getAsJsonObject().deepCopy();
            interest.addProperty("isSelected", user.interests.contains(interest.get("id").getAsInt()));
            list.add(interest);
        }
        return Backend.ok("Interests", list);
    }

    private JsonElement saveInterests(StubServer.Call c) {
        Backend.User user = b.user(c);
        user.interests.clear();
        if (c.json != null && c.json.isJsonArray()) {
            for (JsonElement e : c.json.getAsJsonArray()) {
                JsonObject interest = e.getAsJsonObject();
                if (interest.has("isSelected") && interest.get("isSelected").getAsBoolean()) {
                    user.interests.add(Backend.number(interest, 0, "id"));
                }
            }
        }
        return Backend.ok("Interests saved", null);
    }

    private JsonElement follow(StubServer.Call c) {
        Backend.User user = b.user(c);
        Backend.User other = b.users.get(Backend.number(c.query.get("userId"), -1));
        if (other == null || other == user) {
            return Backend.fail(201, "No such user to follow");
        }
        if (user.following.add(other.id)) {
            b.notify(other.id, user, 0, user.userName + " started following you", null);
        }
        user.relations.put(other.id, c.query.get("relation"));
        return Backend.ok("You are following " + other.name, null);
    }

    private JsonElement unfollow(StubServer.Call c) {
        Backend.User user = b.user(c);
        user.following.remove(Backend.number(c.query.get("userId"), -1));
        user.relations.remove(Backend.number(c.query.get("userId"), -1));
        return Backend.ok("You are not following this user", null);
    }

    private List<Backend.User> followers(Backend.User user) {
        List<Backend.User> list = new ArrayList<>();
        for (Backend.User u : b.users.values()) {
            if (u.following.contains(user.id)) {
                list.add(u);
            }
        }
        return list;
    }

    JsonObject person(StubServer.Call c, Backend.User u, Backend.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("gender", u.gender);
        o.addProperty("name", u.name);
        o.addProperty("userName", u.userName);
        o.addProperty("profilePicture", Backend.url(c, u.picture));
        o.addProperty("following", viewer.following.contains(u.id));
        o.addProperty("relation", viewer.relations.get(u.id));
        return o;
    }

    /** Followers or followed users of the paging model's userId, or of the caller. */
    private JsonElement people(StubServer.Call c, boolean followers) {
        Backend.User me = b.user(c);
        JsonObject in = Backend.body(c);
        String id = Backend.text(in, "userId");
        Backend.User user = id == null || id.isEmpty() ? me : b.users.get(Backend.number(id, -1));
        List<Backend.User> list = new ArrayList<>();
        if (user != null && followers) {
            list = followers(user);
        } else if (user != null) {
            for (int followed : user.following) {
                list.add(b.users.get(followed));
            }
        }
        return Backend.ok(followers ? "Followers" : "Following", Backend.page(list,
                Backend.number(in, 1, "PageNum"), Backend.number(in, 10, "Offset"), u -> person(c, u, me)));
    }

    private JsonElement searchUsers(StubServer.Call c) {
        Backend.User me = b.user(c);
        JsonObject in = Backend.body(c);
        String text = Backend.text(in, "searchText");
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<Backend.User> list = new ArrayList<>();
        for (Backend.User u : b.users.values()) {
            if (u != me && (query.isEmpty() || String.valueOf(u.name).toLowerCase(Locale.ROOT).contains(query)
                    || String.valueOf(u.userName).toLowerCase(Locale.ROOT).contains(query))) {
                list.add(u);
            }
        }
        return Backend.ok("Users", Backend.page(list, Backend.number(in, 1, "PageNum"),
                Backend.number(in, 10, "Offset"), u -> person(c, u, me)));
    }

    /**
     * The avatar the user made: the mouth frames A_Image..H_Image (or OpenImage and CloseImage)
     * and the outfit fields. An edit keeps the frames it does not send.
     */
    private JsonElement uploadAvatar(StubServer.Call c) throws Exception {
        Backend.User user = b.user(c);
        Backend.Avatar previous = b.avatar(user);
        Backend.Avatar own = user.own != null ? user.own : new Backend.Avatar();
        List<String> frames = new ArrayList<>(own.faces);
        List<String> names = new ArrayList<>(Arrays.asList(FRAMES));
        if (c.files.containsKey("OpenImage")) {
            names = Arrays.asList("OpenImage", "CloseImage");
        }
        for (int i = 0; i < names.size(); i++) {
            StubServer.Upload frame = c.files.get(names.get(i));
            if (frame != null) {
                String path = b.media.save(frame.data, "avatars", frame.extension());
                while (frames.size() <= i) {
                    frames.add(path);
                }
                frames.set(i, path);
            }
        }
        if (frames.size() < 2) {
            return Backend.fail(201, "The open and the shut mouth pictures are needed");
        }
        own.faces = frames;
        own.outfitName = or(c.field("OutFitName"), own.outfitName);
        own.bodyStyle = or(c.field("BodyStyle"), own.bodyStyle);
        own.topColor = or(c.field("topColor"), own.topColor);
        own.bottomColor = or(c.field("bottomColor"), own.bottomColor);
        own.shoesColor = or(c.field("shoesColor"), own.shoesColor);
        own.bodyColor = own.bodyColor != null ? own.bodyColor : previous != null ? previous.bodyColor : null;
        user.own = own;
        user.usingOwn = true;
        return Backend.ok("Blavatar saved", mouths(c, own));
    }

    private static String or(String value, String fallback) {
        return value != null && !value.isEmpty() ? value : fallback;
    }

    /** Sentiment faces: one picture per named part, or A_Image..H_Image for the sentiment field. */
    private JsonElement uploadSentiment(StubServer.Call c) throws Exception {
        Backend.User user = b.user(c);
        String sentiment = c.field("Sentiment");
        for (String part : c.files.keySet()) {
            StubServer.Upload file = c.files.get(part);
            String key = sentiment != null ? sentiment + "/" + part : part;
            user.sentiments.put(key, b.media.save(file.data, "sentiments", file.extension()));
        }
        if (c.files.isEmpty()) {
            return Backend.fail(201, "No pictures were sent");
        }
        Backend.Avatar shown = new Backend.Avatar();
        List<String> saved = new ArrayList<>(user.sentiments.values());
        shown.faces = saved.subList(Math.max(0, saved.size() - c.files.size()), saved.size());
        if (shown.faces.size() < 2) {
            shown.faces = Arrays.asList(shown.faces.get(0), shown.faces.get(0));
        }
        return Backend.ok("Sentiments saved", mouths(c, shown));
    }

    /** The open and shut mouth paths, as /paths the app puts after its media host and as files here. */
    JsonObject mouths(StubServer.Call c, Backend.Avatar avatar) throws Exception {
        JsonObject r = new JsonObject();
        Path open = b.media.find(avatar.faces.get(0));
        Path shut = b.media.find(avatar.faces.get(1));
        r.addProperty("openImgPath", "/" + Media.relative(avatar.faces.get(0)));
        r.addProperty("closeImgPath", "/" + Media.relative(avatar.faces.get(1)));
        r.addProperty("openImgPathLoc", open != null ? open.toString() : null);
        r.addProperty("closeImgPathLoc", shut != null ? shut.toString() : null);
        r.addProperty("outfitName", avatar.outfitName);
        r.addProperty("bodyColor", avatar.bodyColor);
        return r;
    }

    private JsonElement getAvatar(StubServer.Call c) throws Exception {
        Backend.Avatar avatar = b.avatar(b.user(c));
        if (avatar == null) {
            return Backend.fail(201, "No blavatar yet");
        }
        return Backend.ok("Blavatar", mouths(c, avatar));
    }

    private JsonElement allAvatars(StubServer.Call c) {
        Backend.User user = b.user(c);
        JsonObject r = new JsonObject();
        r.addProperty("ownBlavatar", user.own != null ? Backend.url(c, user.own.faces.get(0)) : null);
        return Backend.ok("Blavatars", r);
    }

    private JsonElement switchAvatar(StubServer.Call c) throws Exception {
        Backend.User user = b.user(c);
        boolean toOwn = Boolean.parseBoolean(c.query.get("switchToOwn"));
        if (toOwn ? user.own == null : user.preCreatedId == null) {
            return Backend.fail(201, toOwn ? "You have not made a blavatar yet" : "No ready-made blavatar chosen yet");
        }
        user.usingOwn = toOwn;
        return Backend.ok("Blavatar switched", details(c, b.avatar(user), !toOwn));
    }

    private JsonElement setPreCreated(StubServer.Call c) throws Exception {
        Backend.User user = b.user(c);
        int id = Backend.number(c.query.get("preCreatedId"), -1);
        if (Catalogue.face(b.catalogue, id) == null) {
            return Backend.fail(201, "No such ready-made blavatar");
        }
        user.preCreatedId = id;
        user.usingOwn = false;
        return Backend.ok("Blavatar chosen", details(c, b.avatar(user), true));
    }

    private JsonObject details(StubServer.Call c, Backend.Avatar avatar, boolean preCreated) throws Exception {
        JsonObject r = mouths(c, avatar);
        r.addProperty("bodyStyle", avatar.bodyStyle);
        r.addProperty("topColor", avatar.topColor);
        r.addProperty("bottomColor", avatar.bottomColor);
        r.addProperty("shoesColor", avatar.shoesColor);
        JsonArray faces = new JsonArray();
        for (String face : avatar.faces) {
            faces.add(Backend.url(c, face));
        }
        r.add("faces", faces);
        r.addProperty("isPreCreated", preCreated);
        return r;
    }

    private static String digits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    private Backend.User byPhone(String phone) {
        for (Backend.User u : b.users.values()) {
            if (!digits(phone).isEmpty() && digits(phone).equals(digits(u.phone))) {
                return u;
            }
        }
        return null;
    }

    private JsonElement syncContacts(StubServer.Call c) {
        Backend.User user = b.user(c);
        JsonArray result = new JsonArray();
        if (c.json != null && c.json.isJsonArray()) {
            for (JsonElement e : c.json.getAsJsonArray()) {
                JsonObject contact = e.getAsJsonObject().deepCopy();
                String number = Backend.text(contact, "ContactNumber");
                if (!user.contacts.contains(number)) {
                    user.contacts.add(number);
                }
                Backend.User member = byPhone(number);
                contact.addProperty("isGaltenoUser", member != null);
                contact.addProperty("userId", member != null ? member.id : 0);
                result.add(contact);
            }
        }
        return Backend.ok("Contacts synced", result);
    }

    private JsonElement contactsOnGalteno(StubServer.Call c) {
        Backend.User user = b.user(c);
        JsonArray result = new JsonArray();
        for (String number : user.contacts) {
            Backend.User member = byPhone(number);
            if (member != null && member != user) {
                JsonObject o = new JsonObject();
                o.addProperty("contactNumber", number);
                o.addProperty("name", member.name);
                o.addProperty("userId", String.valueOf(member.id));
                result.add(o);
            }
        }
        return Backend.ok("Contacts on Galteno", result);
    }

    private JsonElement notifications(StubServer.Call c) {
        Backend.User user = b.user(c);
        JsonObject in = Backend.body(c);
        List<Backend.Notice> mine = new ArrayList<>();
        for (Backend.Notice n : b.notices) {
            if (n.toUserId == user.id) {
                mine.add(n);
            }
        }
        Collections.reverse(mine);
        return Backend.ok("Notifications", Backend.page(mine, Backend.number(in, 1, "PageNum"),
                Backend.number(in, 10, "Offset"), n -> {
                    Backend.User from = b.users.get(n.fromUserId);
                    JsonObject o = new JsonObject();
                    o.addProperty("notificationId", n.id);
                    o.addProperty("contentType", n.contentType);
                    o.addProperty("userId", n.fromUserId);
                    o.addProperty("message", n.message);
                    o.addProperty("imageUrl", Backend.url(c, n.image));
                    o.addProperty("videoClipUrl", n.video != null ? Media.relative(n.video) : null);
                    o.addProperty("pageUrl", Backend.url(c, n.pageUrl));
                    o.addProperty("userImage", from != null && from.picture != null ? Media.relative(from.picture) : null);
                    o.addProperty("username", from != null ? from.userName : "Galteno");
                    o.addProperty("orgDateTime", Backend.date(n.date));
                    o.addProperty("hasRead", n.read);
                    return o;
                }));
    }

    private JsonElement readNotification(StubServer.Call c) {
        Backend.User user = b.user(c);
        int id = Backend.number(c.query.get("notificationId"), -1);
        for (Backend.Notice n : b.notices) {
            if (n.id == id && n.toUserId == user.id) {
                n.read = true;
                return Backend.ok("Read", null);
            }
        }
        return Backend.fail(201, "No such notification");
    }

    /** A chat message's notice for the other user (chatId). */
    private JsonElement chatNotice(StubServer.Call c) {
        Backend.User user = b.user(c);
        JsonObject in = Backend.body(c);
        Backend.User to = b.users.get(Backend.number(in, 0, "chatId"));
        if (to != null) {
            b.notify(to.id, user, 0, user.userName + ": " + Backend.text(in, "lastMessage"), null);
        }
        return Backend.ok("Notification sent", null);
    }
}
