package com.pellanix.forum.widget;

import com.torvenix.pellanix.forum.bean.ForumApp;
import com.torvenix.pellanix.forum.bean.ForumImage;
import com.torvenix.pellanix.forum.bean.ForumVideo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A post's content (as HtmlCodeUtils writes a draft: text with [img]url[/img] and [video]url[/video] codes)
 * as the items the post editor inserts one by one: text, pictures and videos in their order, then the
 * attached games, users and posts.
 */
public class RichContent {

    public static class Item {
        public Object data;

        Item(Object data) {
            this.data = data;
        }
    }

    public static class TextItem extends Item {
        TextItem(String text) {
            super(text);
        }
    }

    public static class ImageItem extends Item {
        ImageItem(ForumImage image) {
            super(image);
        }
    }

    public static class VideoItem extends Item {
        VideoItem(ForumVideo video) {
            super(video);
        }
    }

    public static class AppItem extends Item {
        AppItem(ForumApp app) {
            super(app);
        }
    }

    private static final Pattern CODE = Pattern.compile("\\[(img|video)\\](.*?)\\[/\\1\\]");

    public static void parse(String message, List<Item> items, List<ForumImage> images, List<ForumVideo> videos, List<ForumApp> apps) {
        String text = message == null ? "" : message;
        Matcher m = CODE.matcher(text);
        int last = 0;
        while (m.find()) {
            if (m.start() > last) items.add(new TextItem(text.substring(last, m.start())));
            String url = m.group(2);
            if ("img".equals(m.group(1))) {
                ForumImage image = null;
                if (images != null) for (ForumImage i : images) if (url.equals(i.b_img_url)) image = i;
                if (image == null) {
                    image = new ForumImage();
                    image.b_img_url = url;
                }
                items.add(new ImageItem(image));
            } else {
                ForumVideo video = null;
                if (videos != null) for (ForumVideo v : videos) if (url.equals(v.b_video_url)) video = v;
                if (video == null) {
                    video = new ForumVideo();
                    video.b_video_url = url;
                }
                items.add(new VideoItem(video));
            }
            last = m.end();
        }
        if (last < text.length()) items.add(new TextItem(text.substring(last)));
        if (apps != null) for (ForumApp app : apps) items.add(new AppItem(app));
    }
}
