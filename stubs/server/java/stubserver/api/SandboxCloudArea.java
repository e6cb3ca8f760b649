// Stand-in for the app's API server: cloud saves of MOD games (own saves, shared saves, their review) and the OSS upload store.
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

/**
 * SandboxApiService's cloud-archive calls. The store keeps the user's own saves in "cloudSaves"
 * ({id, userId, appId, archiveName, cloudArchivePath, cloudArchiveUrl, uploadDate, identification}), the
 * shared saves in "archives" ({id, userId, appId, title, description, status, auditStatus, tagIds,
 * newCloudArchivePath, ...}; status 0 under review, 1 on shelf, 2 taken down, 3 rejected) and the tags in
 * "archiveTags". A game's cloud settings come from its entry in "apps" ("cloudArchive": {cloudArchiveFlag,
 * backupStatus, localArchivePath, installPosition, shareSwitch}).
 *
 * <p>Uploads: the STS answer (get-upload-info) names an OSS endpoint on this server ("oss" domain, at its OSS front); the
 * OSS client's PUT of an object is kept in "ossObjects" (base64) and a GET returns it. A multipart upload (the
 * client's resumable upload) is kept in "ossMultipartUploads" ({uploadId, key, contentType, parts}) until its
 * completion joins the parts into one object.
 */
public final class SandboxCloudArea implements ApiArea {

    static final String OSS = "oss";
    static final String[] BUCKETS = {"game-archive", "game-images", "game-scripts"};
    private static final int MAX_SAVES = 5;
    private static final int MAX_DEPTH = 12;

    @Override
    public void register(Router router) {
        // ---- own saves ----
        // getCloudInfo: the game's cloud-save settings, with the user's path on the store
        router.get("api/app-surround/v1/cloud-archive/info", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject app = app(req, store);
            if (app == null) return Reply.fail(2001, "游戏不存在");
            return Reply.ok(cloudEntity(store, app, user));
        });
        // modStartInfo: what starting a MOD game needs (the game, its cloud settings, the last save)
        router.get("api/app-surround/v1/app/mod-info", (req, store) -> {
            JsonObject app = app(req, store);
            if (app == null) return Reply.fail(2001, "游戏不存在");
            JsonObject user = user(req, store);
            JsonObject out = new JsonObject();
            out.add("appInfo", app.deepCopy());
            out.add("cloudArchive", user == null ? null : cloudEntity(store, app, user));
            out.add("oldCloudArchive", user == null ? null : userArchives(store, user, appId(app)));
            JsonObject accelerator = new JsonObject();
            accelerator.addProperty("networkDelay", "");
            accelerator.addProperty("packetLossRate", "");
            accelerator.addProperty("speedUpRange", "");
            out.add("acceleratorStartup", accelerator);
            return Reply.ok(out);
        });
        // queryDowloadCloudInfo: the user's saves of one game
        router.get("api/app-surround/v1/cloud-archive/user-archive-info", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            return Reply.ok(userArchives(store, user, req.longParam("appId", 0)));
        });
        // updateCloudInfo: a save was uploaded (or an existing one overwritten: its id)
        router.post("api/app-surround/v1/cloud-archive/save-user-archive", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long appId = req.longParam("appId", 0);
            String path = req.param("cloudArchivePath", "");
            if (appId <= 0 || path.isEmpty()) return Reply.fail(2002, "存档信息不完整");
            long coverId = req.longParam("id", 0);
            JsonObject save = coverId > 0 ? own(store, user, coverId) : null;
            boolean fresh = save == null;
            if (fresh) {
                if (mine(store, user, appId).size() >= MAX_SAVES) return Reply.fail(2003, "云存档数量已达上限");
                save = new JsonObject();
                save.addProperty("id", store.nextId("cloudSaves", "id"));
                save.addProperty("userId", Store.number(user, "userId", 0));
                save.addProperty("appId", appId);
            }
            String name = req.param("coverName", req.param("archiveName", ""));
            if (name.isEmpty()) name = "存档" + now().substring(5, 16);
            save.addProperty("archiveName", name);
            save.addProperty("cloudArchivePath", path);
            save.addProperty("cloudArchiveUrl", store.baseUrl() + OSS + "/" + BUCKETS[0] + "/" + path);
            save.addProperty("identification", req.param("identification", ""));
            save.addProperty("uploadDate", now());
            // a new save goes into the store whole (a reader saw one without its address)
            if (fresh) store.add("cloudSaves", save);
            return Reply.ok("success");
        });
        // deleteCloudFile: ids "1,2"
        router.post("api/app-surround/v1/cloud-archive/remove-user-archive", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String ids = req.param("ids", "");
            if (ids.isEmpty()) return Reply.fail(2002, "请选择要删除的存档");
            JsonArray saves = store.list("cloudSaves");
            for (String id : ids.split(",")) {
                JsonObject s = own(store, user, parse(id));
                if (s != null) saves.remove(s);
            }
            return Reply.ok("success");
        });
        router.post("api/app-surround/v1/cloud-archive/edit-archive-name", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String name = req.param("name", "").trim();
            if (name.isEmpty()) return Reply.fail(2002, "存档名称不能为空");
            JsonObject s = own(store, user, req.longParam("id", 0));
            if (s == null) return Reply.fail(2004, "存档不存在");
            s.addProperty("archiveName", name);
            return Reply.ok("success");
        });
        // saveArchiveUsing: the shared save the user now plays with
        router.post("api/app-surround/v1/cloud-archive/save-archive-using", (req, store) -> {
            JsonObject shared = store.find("archives", "id", req.longParam("shareArchiveId", 0));
            if (shared == null) return Reply.fail(2004, "存档不存在");
            shared.addProperty("archiveHeat", Store.number(shared, "archiveHeat", 0) + 1);
            return Reply.ok("success");
        });
        // cloudFileDownReport: a save's download was tapped (action 1) or done (action 2); a shared one counts it
        router.post("api/app-surround/v1/cloud-archive/download", (req, store) -> {
            JsonObject shared = store.find("archives", "id", req.longParam("shareArchiveId", 0));
            if (shared != null && req.intParam("action", 0) == 2) {
                shared.addProperty("downloadNum", Store.number(shared, "downloadNum", 0) + 1);
            }
            return Reply.ok(null);
        });
        // cloudFeedBack / appWish: a request for a save or a game
        router.post("api/app-surround/v1/cloud-archive/wish", (req, store) -> wish(req, store, "cloud"));
        router.post("api/app-surround/v1/app-wish/wish", (req, store) -> wish(req, store, "app"));

        // ---- shared saves ----
        // shareCloudFile: a save is shared; it waits for review
        router.post("api/app-surround/v1/cloud-archive-share/share", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String title = req.param("title", "").trim();
            if (title.isEmpty()) return Reply.fail(2002, "请填写存档标题");
            JsonObject save = own(store, user, req.longParam("cloudArchiveId", 0));
            if (save == null) return Reply.fail(2004, "存档不存在");
            JsonObject a = new JsonObject();
            long id = store.nextId("archives", "id");
            a.addProperty("id", id);
            a.addProperty("shareId", id);
            a.addProperty("userId", Store.number(user, "userId", 0));
            a.addProperty("appId", req.longParam("appId", Store.number(save, "appId", 0)));
            a.addProperty("title", title);
            a.addProperty("description", req.param("description", ""));
            a.addProperty("nickname", Store.string(user, "nickname", ""));
            a.addProperty("avatar", Store.string(user, "avatar", ""));
            a.addProperty("shareDate", now().substring(0, 10));
            a.addProperty("lastModifiedTime", now());
            a.addProperty("archiveFile", Store.string(save, "archiveName", ""));
            a.addProperty("newCloudArchivePath", Store.string(save, "cloudArchivePath", ""));
            a.addProperty("archiveShareScreenshotsUrl", req.param("archiveShareScreenshotsUrl", ""));
            a.addProperty("archiveHeat", 0);
            a.addProperty("status", 0);
            a.addProperty("auditStatus", 0);
            a.add("tagIds", new JsonArray());
            store.add("archives", a);
            return Reply.ok("success");
        });
        // getCloudFileList: the shared saves on shelf of one game (a given shareId first)
        router.get("api/app-surround/v1/cloud-archive-share/list-share-archive", (req, store) -> {
            JsonObject app = app(req, store);
            if (app == null) return Reply.fail(2001, "游戏不存在");
            JsonArray list = onShelf(store, appId(app));
            long first = req.longParam("shareId", 0);
            if (first > 0) {
                JsonArray ordered = new JsonArray();
                for (JsonElement e : list) if (Store.number(e.getAsJsonObject(), "id", 0) == first) ordered.add(e);
                for (JsonElement e : list) if (Store.number(e.getAsJsonObject(), "id", 0) != first) ordered.add(e);
                list = ordered;
            }
            JsonObject cloud = cloudOf(app);
            JsonObject out = new JsonObject();
            out.add("appInfo", app.deepCopy());
            out.addProperty("archiveNum", list.size());
            out.addProperty("installPosition", Store.number(cloud, "installPosition", 0));
            out.addProperty("localArchivePath", Store.string(cloud, "localArchivePath", ""));
            out.addProperty("shareSwitch", Store.string(cloud, "shareSwitch", "1"));
            out.add("cloudArchiveShareVos", Store.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
            return Reply.ok(out);
        });
        // listArchive: the saves on shelf of every game, filtered by tagIds ("1,2"); orderType 2 newest first, 3 hottest first
        router.get("api/app-surround/v1/cloud-archive-share/list-archive", (req, store) -> {
            String tags = req.param("tagIds", req.param("tagId", ""));
            java.util.List<JsonObject> shelf = new java.util.ArrayList<>();
            for (JsonElement e : store.list("archives")) shelf.add(e.getAsJsonObject());
            shelf.sort(req.intParam("orderType", 2) == 3
                    ? java.util.Comparator.comparingLong((JsonObject a) -> -Store.number(a, "archiveHeat", 0))
                    : java.util.Comparator.comparing((JsonObject a) -> Store.string(a, "shareDate", "")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject a : shelf) {
                if (Store.number(a, "status", 0) != 1) continue;
                if (!tags.isEmpty() && !hasTag(a, tags)) continue;
                JsonObject item = new JsonObject();
                item.add("appInfo", Apps.entry(store, Store.number(a, "appId", 0), 0));
                item.add("cloudArchiveShareVo", shareVo(store, a));
                out.add(item);
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // archiveDetails: one shared save with its game and the other saves of that game
        router.get("api/app-surround/v1/cloud-archive-share/detail", (req, store) -> {
            JsonObject a = store.find("archives", "id", req.longParam("id", req.longParam("shareArchiveId", 0)));
            if (a == null) return Reply.fail(2004, "存档不存在");
            long appId = Store.number(a, "appId", 0);
            JsonObject app = Apps.entry(store, appId, 0);
            JsonObject out = shareVo(store, a);
            out.addProperty("userId", Store.number(a, "userId", 0));
            JsonObject cloud = cloudOf(app);
            out.addProperty("localArchivePath", Store.string(cloud, "localArchivePath", ""));
            out.addProperty("installPosition", Store.number(cloud, "installPosition", 0));
            out.addProperty("decompilationStatus", Store.number(cloud, "decompilationStatus", 0));
            out.add("appInfo", app);
            JsonArray others = new JsonArray();
            for (JsonElement e : onShelf(store, appId)) {
                if (Store.number(e.getAsJsonObject(), "id", 0) != Store.number(a, "id", 0)) others.add(e);
            }
            out.add("cloudArchiveShareVos", others);
            return Reply.ok(out);
        });
        // getListMyShare: the user's shared saves; status 1 = on shelf or taken down, 0 = under review or rejected
        router.get("api/app-surround/v1/cloud-archive-share/list-my-share", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            boolean published = req.intParam("status", 0) == 1;
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("archives")) {
                JsonObject a = e.getAsJsonObject();
                if (Store.number(a, "userId", -1) != Store.number(user, "userId", -2)) continue;
                long st = Store.number(a, "status", 0);
                if (published != (st == 1 || st == 2)) continue;
                list.add(a.deepCopy());
            }
            JsonObject out = new JsonObject();
            out.addProperty("archiveNum", list.size());
            out.add("cloudArchiveShareVos", Store.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
            return Reply.ok(out);
        });
        router.get("api/app-surround/v1/tag/list-all", (req, store) -> Reply.ok(store.list("archiveTags").deepCopy()));

        // ---- review ----
        // getArchiveAuditList: games with saves waiting for review
        router.get("api/app-surround/v1/cloud-archive-share/list-archive-app", (req, store) -> {
            JsonArray out = new JsonArray();
            JsonArray seen = new JsonArray();
            for (JsonElement e : store.list("archives")) {
                JsonObject a = e.getAsJsonObject();
                if (Store.number(a, "status", 0) != 0) continue;
                long appId = Store.number(a, "appId", 0);
                if (seen.contains(new com.google.gson.JsonPrimitive(appId))) continue;
                JsonObject app = Apps.entry(store, appId, 0);
                if (app == null) continue;
                seen.add(appId);
                int waiting = 0;
                for (JsonElement o : store.list("archives")) {
                    JsonObject b = o.getAsJsonObject();
                    if (Store.number(b, "appId", 0) == appId && Store.number(b, "status", 0) == 0) waiting++;
                }
                JsonObject item = new JsonObject();
                item.add("app", app.get("app"));
                item.add("androidPackage", app.get("androidPackage"));
                item.addProperty("unAuditNum", waiting);
                item.addProperty("auditStatus", Store.number(a, "auditStatus", 0));
                item.addProperty("cutOffTime", now().substring(0, 10));
                out.add(item);
            }
            return Reply.ok(out);
        });
        // getListAppDetail: the saves of one game waiting for review
        router.get("api/app-surround/v1/cloud-archive-share/list-app-detail", (req, store) -> {
            long appId = req.longParam("appId", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("archives")) {
                JsonObject a = e.getAsJsonObject();
                if (Store.number(a, "appId", 0) == appId && Store.number(a, "status", 0) == 0) list.add(shareVo(store, a));
            }
            JsonObject out = new JsonObject();
            out.addProperty("localArchivePath", Store.string(cloudOf(Apps.entry(store, appId, 0)), "localArchivePath", ""));
            out.add("cloudArchiveShareVos", Store.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
            return Reply.ok(out);
        });
        // auditSwitch: a reviewer takes (1) or releases (0) a save
        router.post("api/app-surround/v1/cloud-archive-share/audit-switch", (req, store) -> {
            JsonObject a = store.find("archives", "id", req.longParam("id", 0));
            if (a == null) return Reply.fail(2004, "存档不存在");
            a.addProperty("auditStatus", req.intParam("auditStatus", 0));
            return Reply.ok("success");
        });
        // archiveAudit: pass (auditStatus 2) puts the save on shelf with its tags; fail needs a reason
        router.post("api/app-surround/v1/cloud-archive-share/audit", (req, store) -> {
            JsonObject a = store.find("archives", "id", req.longParam("id", 0));
            if (a == null) return Reply.fail(2004, "存档不存在");
            if (Store.number(a, "status", 0) != 0) return Reply.fail(2005, "该存档已审核");
            // ArchiveAuditFileActivity sends auditStatus 2 for a pass, 3 for a fail
            boolean pass = req.intParam("auditStatus", 0) == 2;
            if (!pass && req.param("reason", "").isEmpty()) return Reply.fail(2002, "请选择不通过原因");
            a.addProperty("status", pass ? 1 : 3);
            a.addProperty("auditStatus", 2);
            if (!req.param("title", "").isEmpty()) a.addProperty("title", req.param("title", ""));
            JsonArray tagIds = new JsonArray();
            for (String t : req.param("tagIds", "").split(",")) if (!t.isBlank()) tagIds.add(parse(t));
            a.add("tagIds", tagIds);
            a.addProperty("auditRemark", req.param("remark", ""));
            return Reply.ok(null);
        });
        // checkArchive: where the game keeps its saves and which accelerator it needs
        router.get("api/app-surround/v1/cloud-archive-share/check-archive", (req, store) -> {
            JsonObject cloud = cloudOf(app(req, store));
            JsonObject out = new JsonObject();
            out.addProperty("installPosition", Store.number(cloud, "installPosition", 0));
            out.addProperty("startForeignAccelerator", 0);
            out.addProperty("acceleratorPlugInName", "");
            return Reply.ok(out);
        });

        // ---- uploads ----
        // getUploadInfo: temporary credentials and where to put the files (an endpoint on this server)
        router.get("api/public/v1/aliyun/oss/get-upload-info", (req, store) -> {
            String userId = req.param("userId", "");
            if (userId.isEmpty()) return Reply.fail(2002, "缺少用户");
            JsonObject out = new JsonObject();
            out.addProperty("accessKeyId", "STS.stand-in-" + userId);
            out.addProperty("accessKeySecret", Long.toHexString(userId.hashCode() * 31L + 7));
            out.addProperty("securityToken", "stand-in-token-" + userId);
            out.addProperty("expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
                    .format(new Date(System.currentTimeMillis() + 3600_000L)));
            out.addProperty("endpoint", store.ossUrl() + OSS);
            out.addProperty("gameArchiveBucket", BUCKETS[0]);
            out.addProperty("gameArchiveUploadPath", "archive/" + userId);
            out.addProperty("imagesBucket", BUCKETS[1]);
            out.addProperty("imagesUploadPath", "images/" + userId);
            out.addProperty("apkBucket", BUCKETS[1]);
            out.addProperty("apkUploadPath", "apk/" + userId);
            out.addProperty("videoBucket", BUCKETS[1]);
            out.addProperty("videoUploadPath", "video/" + userId);
            // the cloud-save upload (OSSCloudHttpUtils) reads the answer as "content", the Retrofit calls as "data"
            JsonObject answer = new JsonObject();
            answer.addProperty("status", Reply.SUCCESS);
            answer.addProperty("msg", "success");
            answer.add("data", out);
            answer.add("content", out);
            return Reply.json(answer);
        });
        for (int depth = 1; depth <= MAX_DEPTH; depth++) {
            StringBuilder p = new StringBuilder();
            for (int i = 0; i < depth; i++) p.append(i == 0 ? "" : "/").append("{p").append(i).append("}");
            String path = p.toString();
            // the OSS client keeps the endpoint's path: /oss/<bucket>/<key>
            router.route("PUT", OSS, path, SandboxCloudArea::put);
            router.route("POST", OSS, path, SandboxCloudArea::multipart);
            router.route("GET", OSS, path, SandboxCloudArea::get);
            router.route("DELETE", OSS, path, SandboxCloudArea::delete);
            // or drops it: /<bucket>/<key>
            for (String bucket : BUCKETS) {
                router.route("PUT", bucket, path, SandboxCloudArea::put);
                router.route("POST", bucket, path, SandboxCloudArea::multipart);
                router.route("GET", bucket, path, SandboxCloudArea::get);
                router.route("DELETE", bucket, path, SandboxCloudArea::delete);
            }
        }
    }

    /** "bucket/key" of an OSS request, whichever form it came in. */
    private static String objectKey(Request req) {
        return OSS.equals(req.domain) ? req.path : req.domain + "/" + req.path;
    }

    private static Reply put(Request req, Store store) {
        String uploadId = req.param("uploadId");
        if (uploadId != null) {
            // a part of a multipart upload, answered with its ETag
            JsonObject upload = store.find("ossMultipartUploads", "uploadId", uploadId);
            if (upload == null) return noSuchUpload();
            upload.getAsJsonObject("parts").addProperty(String.valueOf(req.intParam("partNumber", 0)),
                    Base64.getEncoder().encodeToString(req.body));
            return Reply.bytes("application/xml", new byte[0], Map.of("ETag", "\"" + md5(req.body) + "\""));
        }
        keep(store, objectKey(req), req.body, req.header("Content-Type"));
        return Reply.bytes("application/xml", new byte[0]);
    }

    private static void keep(Store store, String key, byte[] data, String type) {
        JsonArray objects = store.list("ossObjects");
        JsonObject old = store.find("ossObjects", "key", key);
        if (old != null) objects.remove(old);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("size", data.length);
        o.addProperty("contentType", type == null ? "application/octet-stream" : type);
        o.addProperty("data", Base64.getEncoder().encodeToString(data));
        o.addProperty("lastModified", now());
        objects.add(o);
    }

    /** "?uploads" begins a multipart upload; "?uploadId=" completes it, its parts joined in part order. */
    private static Reply multipart(Request req, Store store) {
        String key = objectKey(req);
        int slash = key.indexOf('/');
        String bucket = "<Bucket>" + key.substring(0, slash) + "</Bucket><Key>" + key.substring(slash + 1) + "</Key>";
        if (req.param("uploads") != null) {
            JsonObject upload = new JsonObject();
            upload.addProperty("uploadId", UUID.randomUUID().toString().replace("-", ""));
            upload.addProperty("key", key);
            upload.addProperty("contentType", req.header("Content-Type"));
            upload.add("parts", new JsonObject());
            store.list("ossMultipartUploads").add(upload);
            return Reply.bytes("application/xml", ("<InitiateMultipartUploadResult>" + bucket + "<UploadId>"
                    + upload.get("uploadId").getAsString() + "</UploadId></InitiateMultipartUploadResult>").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject upload = store.find("ossMultipartUploads", "uploadId", req.param("uploadId", ""));
        if (upload == null || !key.equals(Store.string(upload, "key", ""))) return noSuchUpload();
        TreeMap<Integer, byte[]> parts = new TreeMap<>();
        upload.getAsJsonObject("parts").entrySet().forEach(e ->
                parts.put(Integer.parseInt(e.getKey()), Base64.getDecoder().decode(e.getValue().getAsString())));
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        parts.values().forEach(data::writeBytes);
        store.list("ossMultipartUploads").remove(upload);
        keep(store, key, data.toByteArray(), Store.string(upload, "contentType", null));
        return Reply.bytes("application/xml", ("<CompleteMultipartUploadResult><Location>" + key + "</Location>" + bucket
                + "<ETag>\"" + md5(data.toByteArray()) + "\"</ETag></CompleteMultipartUploadResult>").getBytes(StandardCharsets.UTF_8));
    }

    private static Reply noSuchUpload() {
        return Reply.status(404, "application/xml",
                "<Error><Code>NoSuchUpload</Code><Message>The specified upload does not exist.</Message></Error>");
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply get(Request req, Store store) {
        JsonObject o = store.find("ossObjects", "key", objectKey(req));
        if (o == null) {
            return Reply.status(404, "application/xml",
                    "<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>");
        }
        return Reply.bytes(Store.string(o, "contentType", "application/octet-stream"),
                Base64.getDecoder().decode(Store.string(o, "data", "")));
    }

    private static Reply delete(Request req, Store store) {
        JsonObject o = store.find("ossObjects", "key", objectKey(req));
        if (o != null) store.list("ossObjects").remove(o);
        return Reply.status(204, "application/xml", "");
    }

    // ---- helpers ----

    private static JsonObject user(Request req, Store store) {
        return UserArea.byToken(store, UserArea.tokenOf(req));
    }

    /** The game a request names by appId, or by packageName. */
    private static JsonObject app(Request req, Store store) {
        long appId = req.longParam("appId", 0);
        JsonObject app = appId > 0 ? store.find("apps", "app.id", appId) : null;
        if (app == null && !req.param("packageName", "").isEmpty()) {
            app = store.find("apps", "androidPackage.packageName", req.param("packageName", ""));
        }
        return app;
    }

    private static long appId(JsonObject app) {
        return Store.number(app, "app.id", 0);
    }

    private static JsonObject cloudOf(JsonObject app) {
        JsonElement c = app == null ? null : app.get("cloudArchive");
        return c != null && c.isJsonObject() ? c.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject cloudEntity(Store store, JsonObject app, JsonObject user) {
        JsonObject cloud = cloudOf(app);
        long appId = appId(app);
        JsonObject out = new JsonObject();
        out.addProperty("appId", String.valueOf(appId));
        out.addProperty("packagName", Store.string(app, "androidPackage.packageName", ""));
        out.addProperty("strAppName", Store.string(app, "app.name", ""));
        out.addProperty("cloudArchiveFlag", Store.number(cloud, "cloudArchiveFlag", 0));
        out.addProperty("backupStatus", Store.number(cloud, "backupStatus", 0));
        out.addProperty("localArchivePath", Store.string(cloud, "localArchivePath", ""));
        // where the upload put the file: the user's upload path of get-upload-info
        out.addProperty("cloudArchivePath", "archive/" + Store.number(user, "userId", 0));
        out.addProperty("shareSwitch", Store.string(cloud, "shareSwitch", "1"));
        out.addProperty("installPosition", Store.number(cloud, "installPosition", 0));
        out.addProperty("decompilationStatus", Store.number(cloud, "decompilationStatus", 0));
        out.addProperty("archiveNum", mine(store, user, appId).size());
        return out;
    }

    private static JsonArray mine(Store store, JsonObject user, long appId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("cloudSaves")) {
            JsonObject s = e.getAsJsonObject();
            if (Store.number(s, "userId", -1) == Store.number(user, "userId", -2)
                    && (appId <= 0 || Store.number(s, "appId", 0) == appId)) out.add(s);
        }
        return out;
    }

    private static JsonObject userArchives(Store store, JsonObject user, long appId) {
        JsonArray saves = new JsonArray();
        for (JsonElement e : mine(store, user, appId)) saves.add(e.deepCopy());
        JsonObject out = new JsonObject();
        out.add("userCloudArchiveVos", saves);
        out.addProperty("archiveCount", saves.size());
        out.addProperty("maxArchiveCount", MAX_SAVES);
        return out;
    }

    private static JsonObject own(Store store, JsonObject user, long id) {
        JsonObject s = store.find("cloudSaves", "id", id);
        return s != null && Store.number(s, "userId", -1) == Store.number(user, "userId", -2) ? s : null;
    }

    private static JsonArray onShelf(Store store, long appId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("archives")) {
            JsonObject a = e.getAsJsonObject();
            if (Store.number(a, "appId", 0) == appId && Store.number(a, "status", 0) == 1) out.add(shareVo(store, a));
        }
        return out;
    }

    private static JsonObject shareVo(Store store, JsonObject a) {
        JsonObject v = a.deepCopy();
        v.remove("tagIds");
        // the app downloads a shared save from this address: the file on the OSS store
        String path = Store.string(a, "newCloudArchivePath", "");
        if (!path.isEmpty() && !path.startsWith("http")) {
            v.addProperty("newCloudArchivePath", store.baseUrl() + OSS + "/" + BUCKETS[0] + "/" + path);
        }
        if (!v.has("shareId")) v.addProperty("shareId", Store.number(a, "id", 0));
        return v;
    }

    private static boolean hasTag(JsonObject a, String tags) {
        JsonElement ids = a.get("tagIds");
        if (ids == null || !ids.isJsonArray()) return false;
        for (String t : tags.split(",")) {
            for (JsonElement id : ids.getAsJsonArray()) if (t.trim().equals(id.getAsString())) return true;
        }
        return false;
    }

    private static Reply wish(Request req, Store store, String type) {
        JsonObject w = new JsonObject();
        w.addProperty("type", type);
        w.addProperty("appId", req.longParam("appId", 0));
        w.addProperty("content", req.param("content", req.param("wishContent", "")));
        w.addProperty("time", now());
        store.add("wishes", w);
        return Reply.ok("success");
    }

    private static long parse(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
