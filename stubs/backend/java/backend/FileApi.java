// Part of the replacement backend: public/upload (multipart) and serving files back under files/...
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Raw;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static backend.Store.obj;

final class FileApi {

    static final String SEED_PREFIX = "files/seed/";
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic");
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "mov", "3gp", "avi", "mkv", "m4v", "webm");
    private static final int MAX_BYTES = 20 * 1024 * 1024;

    private FileApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("api/travel/public/upload", call -> upload(s, call));
        server.routePrefix("files/", call -> serve(s, call));
    }

    /** True for an uploaded file or a seed picture (seed pictures are drawn on request). */
    static boolean exists(Store s, String path) {
        return s.files.containsKey(path) || (path.startsWith(SEED_PREFIX) && path.endsWith(".png"));
    }

    /** The stored paths of the sent items; the failure with this message when one is not stored. */
    static List<String> paths(Store s, List<String> items, String missing) {
        List<String> out = new ArrayList<>();
        for (String item : items) {
            String path = s.path(item);
            if (!exists(s, path)) {
                throw new Fail(missing);
            }
            out.add(path);
        }
        return out;
    }

    static boolean isVideo(String path) {
        return VIDEO_TYPES.contains(extension(path));
    }

    private static String extension(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** UploadEntity: name, filename, filepath (what forms send back), preview_url and url. */
    private static Object upload(Store s, Call call) {
        Store.User user = call.needUser();
        Multipart.Part file = call.files.get("file");
        if (file == null || file.data.length == 0) {
            throw new Fail("请选择要上传的文件");
        }
        if (file.data.length > MAX_BYTES) {
            throw new Fail("文件不能超过20M");
        }
        String type = call.str("filetype").isEmpty() ? "image" : call.str("filetype");
        String ext = extension(file.filename);
        if (type.equals("image") && !IMAGE_TYPES.contains(ext)) {
            throw new Fail("请上传图片文件");
        }
        if (type.equals("video") && !VIDEO_TYPES.contains(ext)) {
            throw new Fail("请上传视频文件");
        }
        if (!type.equals("image") && !type.equals("video")) {
            throw new Fail("不支持的文件类型");
        }
        String stored = Store.randomHex(12) + "." + ext;
        String path = "files/upload/" + DateTimeFormatter.BASIC_ISO_DATE.format(LocalDate.now()) + "/" + stored;
        Store.StoredFile f = new Store.StoredFile();
        f.name = file.filename;
        f.contentType = contentType(ext, file.contentType);
        f.data = file.data;
        s.files.put(path, f);
        s.server.log("upload by user " + user.id + " (" + call.str("app") + "/" + type + "): " + file.filename
                + ", " + file.data.length + " bytes -> " + path);
        return new BackendServer.Reply("上传成功", obj("name", file.filename, "filename", stored, "filepath", path,
                "preview_url", s.url(path), "url", s.url(path)));
    }

    private static String contentType(String ext, String sent) {
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            case "mp4":
            case "m4v":
                return "video/mp4";
            case "mov":
                return "video/quicktime";
            case "3gp":
                return "video/3gpp";
            case "webm":
                return "video/webm";
            default:
                return sent == null || sent.contains("*") ? "application/octet-stream" : sent;
        }
    }

    private static Object serve(Store s, Call call) {
        Store.StoredFile f = s.files.get(call.path);
        if (f != null) {
            return new Raw(200, f.contentType, f.data);
        }
        if (exists(s, call.path)) {
            return new Raw(200, "image/png", picture(call.path));
        }
        return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** A plain picture for a seed path: a colour from the name, with a band across it. */
    static byte[] picture(String path) {
        int hash = path.hashCode();
        Color base = Color.getHSBColor((hash & 0xffff) / 65535f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(base);
        g.fillRect(0, 0, 320, 200);
        g.setColor(base.darker());
        g.fillRect(0, 130, 320, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
