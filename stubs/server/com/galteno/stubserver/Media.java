// Stand-in for the app's media hosts (part of the stub server, not the real service): stores
// uploaded files in a temporary folder, draws the catalogue's placeholder art and hands avatar
// videos on to Debian's ffmpeg.
package com.galteno.stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * Files the server hands out, by their path relative to the server's root: "files/..." are
 * uploads and videos made here, "art/KIND/NAME_RRGGBB.png" are drawn on first request in that
 * colour, and anything else comes from the seed folder's media/ (the stock sound clips and
 * their icons under sounds/).
 */
final class Media {

    private static final Pattern ART = Pattern.compile("art/(\\w+)/([\\w-]+?)(?:_([0-9a-fA-F]{6}))?\\.png");

    final Path root;
    private final Path seedMedia;
    private final AtomicInteger counter = new AtomicInteger();

    Media(Path seed) throws IOException {
        root = Files.createTempDirectory("galteno-server").toAbsolutePath();
        seedMedia = seed.resolve("media");
    }

    /**
     * The seed folder: the system property galteno.server.seed, else stubs/server/seed under the
     * working folder or one of its parents.
     */
    static Path seedFolder() {
        String given = System.getProperty("galteno.server.seed");
        if (given != null) {
            return Paths.get(given);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path seed = dir.resolve("stubs/server/seed");
            if (Files.isDirectory(seed)) {
                return seed;
            }
        }
        throw new IllegalStateException("stubs/server/seed not found; set -Dgalteno.server.seed");
    }

    /** Stores a file under files/KIND/ with a new name and returns its path. */
    String save(byte[] data, String kind, String extension) throws IOException {
        String rel = "files/" + kind + "/" + counter.incrementAndGet() + "." + extension;
        Path file = root.resolve(rel);
        Files.createDirectories(file.getParent());
        Files.write(file, data);
        return rel;
    }

    /** The file on this machine for a path, a /path or a URL on any host; null if none. */
    Path find(String pathOrUrl) throws IOException {
        String rel = relative(pathOrUrl);
        if (rel == null || rel.isEmpty() || Arrays.asList(rel.split("/")).contains("..")) {
            return null;
        }
        Path file = root.resolve(rel);
        if (!Files.isRegularFile(file) && ART.matcher(rel).matches()) {
            draw(rel, file);
        }
        if (!Files.isRegularFile(file)) {
            file = seedMedia.resolve(rel);
        }
        return Files.isRegularFile(file) ? file : null;
    }

    /** A path without scheme, host, query and leading slashes: "http://h/files/a.png" -> "files/a.png". */
    static String relative(String pathOrUrl) {
        if (pathOrUrl == null) {
            return null;
        }
        String rel = pathOrUrl.replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceFirst("[?#].*$", "");
        return rel.replace('\\', '/').replaceAll("/{2,}", "/").replaceFirst("^/", "");
    }

    static String contentType(Path file) {
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "mp3": return "audio/mpeg";
            case "m4a": case "aac": return "audio/mp4";
            case "wav": return "audio/wav";
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "txt": return "text/plain";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    /** The art path for a catalogue picture of KIND named NAME in colour HEX (with or without #). */
    static String art(String kind, String name, String hex) {
        return "art/" + kind + "/" + name + (hex != null ? "_" + hex.replace("#", "") : "") + ".png";
    }

    /**
     * Draws placeholder art, one plain shape a picture: faces are a disc with a mouth whose
     * opening follows the frame (m0 open, m1 shut, m2..m7 half open to wide), bodies a rounded
     * block, everything else a disc.
     */
    private static void draw(String rel, Path file) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Matcher m = ART.matcher(rel);
        m.matches();
        String kind = m.group(1);
        String name = m.group(2);
        Color color = m.group(3) != null ? new Color(Integer.parseInt(m.group(3), 16))
                : Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f);
        boolean body = kind.equals("body");
        BufferedImage image = new BufferedImage(128, body ? 256 : 128, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        if (body) {
            g.fillRoundRect(24, 8, 80, 240, 40, 40);
        } else {
            g.fillOval(8, 8, 112, 112);
        }
        Matcher frame = Pattern.compile("_m(\\d)$").matcher(name);
        if (kind.equals("face") && frame.find()) {
            int step = Integer.parseInt(frame.group(1));
            g.setColor(new Color(0x3a1f1f));
            if (step == 1) {
                g.setStroke(new BasicStroke(4));
                g.drawLine(44, 88, 84, 88);
            } else {
                int open = step == 0 ? 28 : 4 + step * 3;
                g.fillOval(44, 88 - open / 2, 40, open);
            }
        }
        g.dispose();
        Files.createDirectories(file.getParent());
        // Drawn aside and moved into place: the app asks for the same picture from several
        // threads at once, and a reader must not get a half-written file.
        Path part = Files.createTempFile(file.getParent(), file.getFileName().toString(), ".part");
        ImageIO.write(image, "png", part.toFile());
        Files.move(part, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /**
     * Makes a short mp4 of an avatar speaking: the pictures shown as the ffconcat list says (the
     * app's DurationFile names this server's own open and shut mouth files with how long each
     * shows), or, without a list, the open and shut mouth taking turns every fifth of a second,
     * over the sound, cut where the sound ends. Returns the video's path; its first frame is
     * stored beside it as .jpg.
     */
    String talkingVideo(Path open, Path shut, Path sound, String concatList) throws IOException {
        String rel = save(new byte[0], "videos", "mp4");
        Path video = root.resolve(rel);
        Path list = root.resolve(rel.replace(".mp4", ".txt"));
        if (concatList == null || !concatList.contains("file ")) {
            StringBuilder turns = new StringBuilder("ffconcat version 1.0\n");
            for (int i = 0; i < 300; i++) {
                turns.append("file ").append(i % 2 == 0 ? open : shut).append("\nduration 0.2\n");
            }
            concatList = turns.append("file ").append(shut).append('\n').toString();
        }
        Files.write(list, concatList.getBytes(StandardCharsets.UTF_8));
        List<String> args = new ArrayList<>(Arrays.asList("-f", "concat", "-safe", "0", "-i", list.toString()));
        if (sound != null) {
            args.addAll(Arrays.asList("-i", sound.toString(), "-c:a", "aac", "-shortest"));
        }
        args.addAll(Arrays.asList("-vf", "scale=trunc(iw/2)*2:trunc(ih/2)*2,format=yuv420p", "-r", "15",
                "-c:v", "libx264", "-preset", "ultrafast", "-movflags", "+faststart", video.toString()));
        ffmpeg(args);
        thumbnail(rel);
        return rel;
    }

    /** Stores the first frame of a stored video as a .jpg beside it and returns its path. */
    String thumbnail(String videoRel) throws IOException {
        String rel = videoRel.replaceFirst("\\.\\w+$", "") + ".jpg";
        ffmpeg(Arrays.asList("-i", root.resolve(videoRel).toString(), "-frames:v", "1", root.resolve(rel).toString()));
        return rel;
    }

    private void ffmpeg(List<String> args) throws IOException {
        List<String> command = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-y", "-loglevel", "error"));
        command.addAll(args);
        File log = root.resolve("ffmpeg.log").toFile();
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start();
        try {
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                process.destroyForcibly();
                throw new IOException("ffmpeg failed: " + String.join(" ", command));
            }
        } catch (InterruptedException e) {
            process.destroyForcibly();
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    void delete() {
        try (Stream<Path> files = Files.walk(root)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // a temporary folder left behind
        }
    }
}
