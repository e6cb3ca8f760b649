package com.pellanix.forum.utils;

import com.pellanix.greendaolib.bean.AuditApp;
import com.pellanix.greendaolib.bean.AuditImage;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the post editor's HTML into a draft: the text (the HTML without its pictures and videos), the
 * pictures as [img]url[/img] and the videos as [video]url[/video] codes, and the attached games, users and
 * posts (the editor's bbcode-app / bbcode-user / bbcode-post pictures) as draft rows. RichContent reads it back.
 */
public class HtmlCodeUtils {

    public static String formatContent(String html) {
        return parse(html).body().html();
    }

    /** The HTML without its pictures and videos. */
    public static String extractText(String html) {
        Document doc = parse(html);
        doc.select("img, video").remove();
        return doc.body().html();
    }

    public static List<AuditImage> extractAuditImages(String postId, Long draftId, String html) {
        List<AuditImage> out = new ArrayList<>();
        for (Element img : parse(html).select("img[data-type^=bbcode-img]")) {
            AuditImage image = new AuditImage();
            image.setAuditPostId(draftId);
            image.setI_foreign_id(postId);
            image.setI_img_url(img.attr("src"));
            image.setI_upload_image_url(img.attr("src"));
            out.add(image);
        }
        return out;
    }

    /** Games (status 0), users (1) and posts (2). */
    public static List<AuditApp> extractAuditApps(String postId, Long draftId, String html) {
        List<AuditApp> out = new ArrayList<>();
        for (Element img : parse(html).select("img[data-type=bbcode-app], img[data-type=bbcode-user], img[data-type=bbcode-post]")) {
            String type = img.attr("data-type");
            AuditApp app = new AuditApp();
            app.setAuditPostId(draftId);
            if ("bbcode-app".equals(type)) {
                app.setA_app_id(img.attr("data-app-id"));
                app.setA_name(img.attr("data-app-name"));
                app.setStatus(0);
            } else if ("bbcode-user".equals(type)) {
                app.setA_app_id(img.attr("data-user-id"));
                app.setA_name(img.attr("data-user-name"));
                app.setStatus(1);
            } else {
                app.setA_app_id(img.attr("data-post-id"));
                app.setA_name(img.attr("data-post-name"));
                app.setStatus(2);
            }
            out.add(app);
        }
        return out;
    }

    public static String extractVideoCode(String html) {
        StringBuilder sb = new StringBuilder();
        for (String url : extractVideos(html)) {
            sb.append("[video]").append(url).append("[/video]");
        }
        return sb.toString();
    }

    public static String extractImageCode(String html) {
        StringBuilder sb = new StringBuilder();
        for (Element img : parse(html).select("img[data-type^=bbcode-img]")) {
            sb.append("[img]").append(img.attr("src")).append("[/img]");
        }
        return sb.toString();
    }

    public static List<String> extractVideos(String html) {
        List<String> out = new ArrayList<>();
        for (Element video : parse(html).select("video")) {
            out.add(video.attr("src"));
        }
        return out;
    }

    /** The ids of the users @-mentioned. */
    public static List<String> extractUsers(String html) {
        List<String> out = new ArrayList<>();
        for (Element img : parse(html).select("img[data-type=bbcode-user]")) {
            out.add(img.attr("data-user-id"));
        }
        return out;
    }

    public static String processVideoCode(String videoCode) {
        return videoCode == null ? "" : videoCode;
    }

    public static String joinContent(String videoCode, String text, String imageCode) {
        return (videoCode == null ? "" : videoCode) + (text == null ? "" : text) + (imageCode == null ? "" : imageCode);
    }

    private static Document parse(String html) {
        Document doc = Jsoup.parseBodyFragment(html == null ? "" : html);
        doc.outputSettings().prettyPrint(false);
        return doc;
    }
}
