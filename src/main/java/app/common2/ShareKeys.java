/*
 * Holds the string keys under which share id, title, content, image and URL values are passed.
 */
package app.common2;

public class ShareKeys {

    public final static String shareId = "share_id";
    public final static String shareTitle = "share_title";
    public final static String shareContent = "share_content";
    public final static String shareImg = "share_img";
    public final static String shareUrl = "share_url";
}
