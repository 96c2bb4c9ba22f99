/*
 * Stand-in for the game's server: the files it hands out (ROM zips, profile zips, the BIOS zip,
 * the update package and images), built from stubs/server/data/files at start, and the byte
 * serving with Range support that download managers use.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Downloads {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final Map<String, byte[]> template = new LinkedHashMap<>();
    final byte[] png;

    /** pzDir holds the per-game extras (sta/Android, xml, cfg, macro); "{rom}" in names and text is the ROM name. */
    Downloads(Path pzDir) {
        try (Stream<Path> files = Files.walk(pzDir)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                template.put(pzDir.relativize(f).toString().replace('\\', '/'), Files.readAllBytes(f));
            }
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, Color.GRAY.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The game zip GameManager.UnzipAndMoveGameFiles unpacks: rom/rom.zip (arcade) or
     * rom/card/rom+cardExt (card games), and rom/rom_pz/{sta/Android,xml,cfg,macro}.
     */
    byte[] romZip(String rom, String cardExt) {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        if (cardExt == null) {
            entries.put(rom + "/" + rom + ".zip", zip(Map.of(rom + ".bin", text("stand-in ROM " + rom))));
        } else {
            entries.put(rom + "/card/" + rom + cardExt, text("stand-in cartridge " + rom));
        }
        addTemplate(entries, rom + "/" + rom + "_pz/", rom);
        return zip(entries);
    }

    /** The profile zip (GameInfos.gameXml) UnzipAndMoveGameProfiles unpacks: rom/{sta/Android,xml,cfg,macro}. */
    byte[] profileZip(String rom) {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        addTemplate(entries, rom + "/", rom);
        return zip(entries);
    }

    /** BIOS sets unpacked straight into roms/: one name.zip per name. */
    byte[] biosZip(List<String> names) {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        for (String n : names) entries.put(n + ".zip", zip(Map.of(n + ".bin", text("stand-in BIOS " + n))));
        return zip(entries);
    }

    byte[] apk(String name) {
        return zip(Map.of("assets/README.txt", text("stand-in update package " + name)));
    }

    private void addTemplate(Map<String, byte[]> entries, String prefix, String rom) {
        template.forEach((path, bytes) -> entries.put(prefix + path.replace("{rom}", rom),
                text(new String(bytes, StandardCharsets.UTF_8).replace("{rom}", rom))));
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static byte[] zip(Map<String, byte[]> entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Sends body whole (200) or the asked byte range (206); HEAD gets the headers only. */
    static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        int from = 0, to = body.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, body.length - Integer.parseInt(m.group(2)));
            } else {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int length = to - from + 1;
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, length == 0 ? -1 : length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body, from, length);
        }
    }
}
