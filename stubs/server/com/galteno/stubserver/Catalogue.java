// Stand-in for the app's REST backend (part of the stub server, not the real service): the
// catalogue it serves from seed/catalogue.json: sound clips and their changes, accessories and
// sticker packages, body styles and colours, outfits and ready-made faces.
package com.galteno.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class Catalogue {

    private static final String[] DATES = {"yyyy/MM/dd HH:mm:ss", "M/dd/yyyy h:mm:ss aa", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};

    private final Backend b;

    Catalogue(Backend backend) {
        this.b = backend;
        b.on("Blab/GetUpdatesForBlabSounds", this::soundUpdates);
        b.on("Accessories/GetAccessories", this::accessories);
        b.on("Accessories/GetPackages", this::packages);
        b.on("Accessories/GetBodyStyles", this::bodyStyles);
        b.on("Accessories/GetBodyColors", this::bodyColors);
        b.on("Accessories/GetOutfits", this::outfits);
        b.on("Accessories/GetPreCreatedFaces", this::faces);
    }

    /** Milliseconds of a date in one of the forms the app sends; 0 for none. */
    static long time(String date) {
        if (date == null || date.trim().isEmpty()) {
            return 0;
        }
        for (String pattern : DATES) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            ParsePosition at = new ParsePosition(0);
            Date parsed = format.parse(date.trim(), at);
            if (parsed != null && at.getIndex() == date.trim().length()) {
                return parsed.getTime();
            }
        }
        return 0;
    }

    private JsonArray list(String name) {
        return b.catalogue.getAsJsonArray(name);
    }

    /** A clip, category or subcategory as the app's beans carry it, with its files as URLs here. */
    private static JsonObject bean(StubServer.Call c, JsonObject item) {
        JsonObject o = item.deepCopy();
        o.remove("added");
        o.remove("modified");
        o.remove("deleted");
        for (String key : new String[]{"iconPath", "soundPath", "imagePath"}) {
            if (o.has(key)) {
                o.addProperty(key, Backend.url(c, o.get(key).getAsString()));
            }
        }
        return o;
    }

    /**
     * What changed in the clip catalogue after dateTime: items added since go in add, older ones
     * changed since in update, older ones deleted since in delete (by id).
     */
    private JsonElement soundUpdates(StubServer.Call c) {
        long since = time(c.query.get("dateTime"));
        JsonObject result = new JsonObject();
        String[][] kinds = {{"categories", "categories", "categoryId"}, {"subcategories", "subCategories", "subCategoryId"},
                {"sounds", "sounds", "soundId"}};
        for (String[] kind : kinds) {
            JsonArray add = new JsonArray();
            JsonArray update = new JsonArray();
            JsonArray delete = new JsonArray();
            for (JsonElement e : list(kind[0])) {
                JsonObject item = e.getAsJsonObject();
                long added = time(Backend.text(item, "added"));
                long modified = Math.max(added, time(Backend.text(item, "modified")));
                long deleted = time(Backend.text(item, "deleted"));
                if (item.has("deleted")) {
                    if (deleted > since && added <= since) {
                        delete.add(item.get(kind[2]));
                    }
                } else if (added > since) {
                    add.add(bean(c, item));
                } else if (modified > since) {
                    update.add(bean(c, item));
                }
            }
            JsonObject changes = new JsonObject();
            changes.add("add", add);
            changes.add("update", update);
            changes.add("delete", delete);
            result.add(kind[1], changes);
        }
        return Backend.ok("Sound updates", result);
    }

    /**
     * Accessory pictures by type: those of the named package, or with none named those in no
     * package (a paid one locked); with a request date, only those added after it.
     */
    private JsonArray accessoryTypes(StubServer.Call c, String packageName, long since) {
        JsonObject byType = new JsonObject();
        for (JsonElement e : list("accessories")) {
            JsonObject a = e.getAsJsonObject();
            String in = Backend.text(a, "package");
            if ((packageName == null ? in == null : packageName.equals(in)) && time(Backend.text(a, "added")) > since) {
                String type = a.get("type").getAsString();
                if (!byType.has(type)) {
                    JsonObject group = new JsonObject();
                    group.addProperty("type", a.get("type").getAsInt());
                    group.add("files", new JsonArray());
                    byType.add(type, group);
                }
                JsonObject file = new JsonObject();
                file.addProperty("fileUrl", Backend.url(c, Media.art("sticker", a.get("name").getAsString(), Backend.text(a, "color"))));
                file.addProperty("isLocked", in != null || a.has("locked") && a.get("locked").getAsBoolean());
                byType.getAsJsonObject(type).getAsJsonArray("files").add(file);
            }
        }
        JsonArray result = new JsonArray();
        for (String type : byType.keySet()) {
            result.add(byType.get(type));
        }
        return result;
    }

    private JsonElement accessories(StubServer.Call c) {
        return Backend.ok("Accessories", accessoryTypes(c, null, time(Backend.text(Backend.body(c), "dateTime"))));
    }

    private JsonElement packages(StubServer.Call c) {
        JsonArray result = new JsonArray();
        for (JsonElement e : list("packages")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("packageName", Backend.text(p, "name"));
            o.addProperty("imageUrl", Backend.url(c, Media.art("package", Backend.text(p, "name").replaceAll("\\W", ""), Backend.text(p, "color"))));
            o.addProperty("price", Backend.text(p, "price"));
            o.add("accessoriesList", accessoryTypes(c, Backend.text(p, "name"), 0));
            result.add(o);
        }
        return Backend.ok("Packages", result);
    }

    private JsonElement bodyStyles(StubServer.Call c) {
        JsonObject in = Backend.body(c);
        int gender = Backend.number(in, 1, "gender");
        String color = Backend.text(in, "colorHexCode");
        JsonArray result = new JsonArray();
        for (JsonElement e : list("bodyStyles")) {
            JsonObject style = e.getAsJsonObject();
            if (style.get("gender").getAsInt() == gender) {
                String name = Backend.text(style, "name");
                JsonObject o = new JsonObject();
                o.addProperty("imageName", name + ".png");
                o.addProperty("imageUrl", Backend.url(c, Media.art("body", name + "_" + gender,
                        color != null && color.replace("#", "").matches("[0-9a-fA-F]{6}") ? color : Backend.text(style, "color"))));
                result.add(o);
            }
        }
        return Backend.ok("Body styles", result);
    }

    /** Skin colours, each one part whose imageUrl is the colour's hex code. */
    private JsonElement bodyColors(StubServer.Call c) {
        int gender = Backend.number(c.query.get("gender"), 1);
        JsonArray result = new JsonArray();
        for (JsonElement e : list("bodyColors")) {
            JsonObject color = e.getAsJsonObject();
            if (!color.has("gender") || color.get("gender").getAsInt() == gender) {
                JsonObject part = new JsonObject();
                part.addProperty("imageName", Backend.text(color, "name"));
                part.addProperty("imageUrl", Backend.text(color, "hex"));
                JsonArray parts = new JsonArray();
                parts.add(part);
                JsonObject o = new JsonObject();
                o.addProperty("outfitName", Backend.text(color, "name"));
                o.addProperty("fromPackageId", "0");
                o.add("parts", parts);
                result.add(o);
            }
        }
        return Backend.ok("Body colours", result);
    }

    /** Outfits for a gender and body style: their top, bottom, shoes (and suit) pictures. */
    private JsonElement outfits(StubServer.Call c) {
        JsonObject in = Backend.body(c);
        int gender = Backend.number(in, 1, "gender");
        String style = Backend.text(in, "bodyStyleName");
        JsonArray result = new JsonArray();
        for (JsonElement e : list("outfits")) {
            JsonObject outfit = e.getAsJsonObject();
            if (outfit.get("gender").getAsInt() == gender && (style == null || style.isEmpty() || style.equals(Backend.text(outfit, "bodyStyle")))) {
                String name = Backend.text(outfit, "name");
                JsonArray parts = new JsonArray();
                for (JsonElement p : outfit.getAsJsonArray("parts")) {
                    JsonObject part = p.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("imageName", name + "_" + Backend.text(part, "name") + ".png");
                    o.addProperty("imageUrl", Backend.url(c, Media.art("outfit", Backend.text(outfit, "bodyStyle") + "_" + gender + "_"
                            + name + "_" + Backend.text(part, "name"), Backend.text(part, "color"))));
                    parts.add(o);
                }
                JsonObject o = new JsonObject();
                o.addProperty("outfitName", name);
                o.addProperty("fromPackageId", outfit.has("packageId") ? outfit.get("packageId").getAsString() : "0");
                o.add("parts", parts);
                result.add(o);
            }
        }
        return Backend.ok("Outfits", result);
    }

    private JsonElement faces(StubServer.Call c) {
        int gender = Backend.number(c.query.get("gender"), 0);
        JsonArray result = new JsonArray();
        for (JsonElement e : list("faces")) {
            JsonObject face = e.getAsJsonObject();
            if (gender == 0 || face.get("gender").getAsInt() == gender) {
                JsonObject o = new JsonObject();
                o.add("id", face.get("id"));
                o.add("name", face.get("name"));
                o.add("desc", face.get("desc"));
                JsonArray faces = new JsonArray();
                for (String path : avatarOf(face).faces) {
                    faces.add(Backend.url(c, path));
                }
                o.add("faces", faces);
                o.add("isPaid", face.get("isPaid"));
                o.add("price", face.get("price"));
                result.add(o);
            }
        }
        return Backend.ok("Ready-made blavatars", result);
    }

    static JsonObject face(JsonObject catalogue, int id) {
        for (JsonElement e : catalogue.getAsJsonArray("faces")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A ready-made face as an avatar: eight drawn mouth frames and its outfit. */
    static Backend.Avatar avatarOf(JsonObject face) {
        Backend.Avatar avatar = new Backend.Avatar();
        String name = Backend.text(face, "name").toLowerCase(Locale.ROOT).replaceAll("\\W", "");
        for (int i = 0; i < 8; i++) {
            avatar.faces.add(Media.art("face", name + "_m" + i, Backend.text(face, "skin")));
        }
        avatar.bodyStyle = Backend.text(face, "bodyStyle");
        avatar.bodyColor = "#" + Backend.text(face, "skin");
        avatar.outfitName = Backend.text(face, "outfitName");
        avatar.topColor = Backend.text(face, "topColor");
        avatar.bottomColor = Backend.text(face, "bottomColor");
        avatar.shoesColor = Backend.text(face, "shoesColor");
        return avatar;
    }
}
