// Stand-in for the app's API server: the package files its download URLs point at, and the download list's extra data.
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import stubserver.ApiArea;
import stubserver.Domains;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

/**
 * GET /static/apk/{name}: a small package file made for the app the store keeps under that download URL (a
 * "versions" entry, or an app's "androidPackage"): its manifest and resource table are compiled by aapt2 from a
 * manifest with the package name, versionCode and version name (a name the store does not know gets a package
 * made from the name, version 1), so the package manager can read the file; with a dex of filler bytes, so
 * the seed's download URLs ("{base}static/apk/game-1.apk") fetch real bytes. A "Range: bytes=from-" request
 * gets the rest of the file (206), or 416 past its end, as the app's download engine resumes a partial file.
 * The store's object "apkRates" may give a file name a rate in bytes a second ({"game-4.apk": 16384}): its
 * bytes are then sent that slowly, as over a slow network, so a run can pause the download midway.
 *
 * <p>GET api/app-new/v1/app/getExtByIds?ids=1,2,: the circle and voucher data the download list shows
 * for each listed game of the store.
 *
 * <p>POST api/search/v1/app/list-by-package-name-and-md5-for-json: the installed-apps update check. For each
 * package of the body's appPackageNameDtoList that a game of the store carries, its package as the store
 * keeps it (id, name, version, versionCode, download URL), keyed by package name; a bare map, no envelope.
 */
public final class DownloadArea implements ApiArea {

    static final String APK_TYPE = "application/vnd.android.package-archive";
    static final long FILE_TIME = 1767225600000L;

    @Override
    public void register(Router router) {
        router.route("GET", Domains.STATIC, "apk/{name}", DownloadArea::apk);
        router.route("GET", Domains.API, "api/app-new/v1/app/getExtByIds", DownloadArea::extByIds);
        router.post("api/search/v1/app/list-by-package-name-and-md5-for-json", DownloadArea::packageVersions);
        // getDownloadReport: a game's download, install or play action, kept as sent
        router.post("api/app-new/v1/app/reportDownloadInfo", (req, store) -> {
            JsonObject report = new JsonObject();
            report.addProperty("appId", req.longParam("appId", 0));
            report.addProperty("action", req.intParam("action", 0));
            report.addProperty("edition", req.param("edition", ""));
            store.add("downloadReports", report);
            return Reply.ok("success");
        });
    }

    static Reply apk(Request req, Store store) throws IOException {
        JsonElement rate = store.object("apkRates").get(String.valueOf(req.param("name")));
        return apkRange(req, store).throttled(rate == null || !rate.isJsonPrimitive() ? 0 : rate.getAsLong());
    }

    private static Reply apkRange(Request req, Store store) throws IOException {
        byte[] file = apkBytes(store, req.param("name"));
        String range = req.header("Range");
        if (range == null || !range.trim().toLowerCase().startsWith("bytes=")) {
            return Reply.bytes(APK_TYPE, file);
        }
        String spec = range.trim().substring("bytes=".length());
        int dash = spec.indexOf('-');
        long from;
        long to;
        try {
            from = Long.parseLong(spec.substring(0, dash).trim());
            String end = spec.substring(dash + 1).trim();
            to = end.isEmpty() ? file.length - 1 : Math.min(Long.parseLong(end), file.length - 1);
        } catch (RuntimeException e) {
            return Reply.bytes(APK_TYPE, file);
        }
        if (from >= file.length || from > to) {
            return Reply.rangeNotSatisfiable(file.length);
        }
        byte[] part = new byte[(int) (to - from + 1)];
        System.arraycopy(file, (int) from, part, 0, part.length);
        return Reply.partial(APK_TYPE, part, from, file.length);
    }

    /**
     * The package for a file name: the same bytes every time for one name, 96 KB plus 16 KB per digit
     * value of the name ("game-3.apk" is 144 KB), so downloads take a few reads and differ in size.
     */
    static byte[] apkBytes(Store store, String name) throws IOException {
        String n = name == null ? "" : name;
        int extra = 0;
        for (char c : n.toCharArray()) {
            if (Character.isDigit(c)) extra += c - '0';
        }
        Random random = new Random(n.hashCode());
        String pkg = "com.example.standin." + n.replaceAll("\\.apk$", "").replaceAll("[^A-Za-z0-9]", "");
        long versionCode = 1;
        String versionName = "1.0";
        for (JsonElement e : store.list("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (Store.string(v, "downloadUrl", "").endsWith("/apk/" + n)) {
                pkg = Store.string(v, "packageName", pkg);
                versionCode = Store.number(v, "versionNo", versionCode);
                versionName = Store.string(v, "versionName", versionName);
            }
        }
        for (JsonElement e : store.list("apps")) {
            JsonObject a = e.getAsJsonObject();
            if (Store.string(a, "androidPackage.downloadUrl", "").endsWith("/apk/" + n)) {
                pkg = Store.string(a, "androidPackage.packageName", pkg);
                versionCode = Store.number(a, "androidPackage.versionCode", versionCode);
                versionName = Store.string(a, "androidPackage.version", versionName);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.setLevel(0);
            for (Map.Entry<String, byte[]> compiled : compiled(pkg, versionCode, versionName).entrySet()) {
                put(zip, compiled.getKey(), compiled.getValue());
            }
            byte[] dex = new byte[96 * 1024 + extra * 16 * 1024];
            random.nextBytes(dex);
            System.arraycopy("dex\n035\0".getBytes(StandardCharsets.ISO_8859_1), 0, dex, 0, 8);
            put(zip, "classes.dex", dex);
            put(zip, "META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n".getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static final Map<String, Map<String, byte[]>> COMPILED = new HashMap<>();

    /**
     * The binary manifest and resource table that aapt2 links from a manifest naming the package and its
     * version, against the framework resources the app's own build links with (the system property
     * stubserver.androidJar, set by the build).
     */
    static synchronized Map<String, byte[]> compiled(String pkg, long versionCode, String versionName) throws IOException {
        String key = pkg + "/" + versionCode + "/" + versionName;
        Map<String, byte[]> entries = COMPILED.get(key);
        if (entries != null) return entries;
        Path dir = Files.createTempDirectory("stub-apk");
        Path manifest = dir.resolve("AndroidManifest.xml");
        Path apk = dir.resolve("linked.apk");
        Files.write(manifest, ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                + pkg + "\">\n    <application />\n</manifest>\n").getBytes(StandardCharsets.UTF_8));
        Process aapt2 = new ProcessBuilder("aapt2", "link", "--manifest", manifest.toString(),
                "-I", System.getProperty("stubserver.androidJar", "target/link-framework.jar"),
                "--version-code", String.valueOf(versionCode), "--version-name", versionName, "-o", apk.toString())
                .redirectErrorStream(true).start();
        String log = new String(aapt2.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (aapt2.waitFor() != 0) throw new IOException("aapt2 link failed for " + pkg + ": " + log);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        entries = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) entries.put(e.getName(), in.readAllBytes());
        }
        Files.delete(manifest);
        Files.delete(apk);
        Files.delete(dir);
        COMPILED.put(key, entries);
        return entries;
    }

    private static void put(ZipOutputStream zip, String entry, byte[] data) throws IOException {
        ZipEntry e = new ZipEntry(entry);
        // A fixed time, so every answer for one name has the same bytes (ranges of it fit together).
        e.setTime(FILE_TIME);
        zip.putNextEntry(e);
        zip.write(data);
        zip.closeEntry();
    }

    static Reply packageVersions(Request req, Store store) {
        JsonObject out = new JsonObject();
        JsonElement asked = req.jsonObject().get("appPackageNameDtoList");
        for (JsonElement e : asked == null || !asked.isJsonArray() ? new JsonArray() : asked.getAsJsonArray()) {
            String pkg = Store.string(e.getAsJsonObject(), "packageName", "");
            JsonObject app = store.find("apps", "androidPackage.packageName", pkg);
            if (pkg.isEmpty() || app == null) continue;
            JsonObject info = new JsonObject();
            info.addProperty("id", Store.number(app, "app.id", 0));
            info.addProperty("name", Store.string(app, "app.name", ""));
            info.addProperty("icon", Store.string(app, "app.icon", ""));
            info.addProperty("packageName", pkg);
            info.addProperty("version", Store.string(app, "androidPackage.version", ""));
            info.addProperty("versionCode", String.valueOf(Store.number(app, "androidPackage.versionCode", 0)));
            info.addProperty("size", Store.number(app, "androidPackage.size", 0));
            info.addProperty("downloadUrl", Store.string(app, "androidPackage.downloadUrl", ""));
            info.addProperty("appMd5", Store.string(app, "androidPackage.signature", ""));
            JsonArray builds = new JsonArray();
            builds.add(info);
            out.add(pkg, builds);
        }
        return Reply.json(out);
    }

    static Reply extByIds(Request req, Store store) {
        JsonArray list = new JsonArray();
        for (String id : req.param("ids", "").split(",")) {
            long appId;
            try {
                appId = Long.parseLong(id.trim());
            } catch (NumberFormatException e) {
                continue;
            }
            if (store.find("apps", "app.id", appId) == null) continue;
            JsonObject discount = new JsonObject();
            discount.addProperty("appId", appId);
            discount.addProperty("id", appId);
            discount.addProperty("discount", 0);
            discount.addProperty("discountType", 0);
            discount.addProperty("faceAmountSum", 0);
            discount.addProperty("vipFaceAmountSum", 0);
            JsonObject circle = new JsonObject();
            circle.addProperty("appId", appId);
            circle.addProperty("id", appId);
            circle.addProperty("jumpUrl", "");
            circle.addProperty("toolCode", "");
            JsonObject ext = new JsonObject();
            ext.add("discountAndAmountInfo", discount);
            ext.addProperty("taurusGameId", appId);
            ext.add("toolAppCircle", circle);
            list.add(ext);
        }
        return Reply.ok(list);
    }
}
