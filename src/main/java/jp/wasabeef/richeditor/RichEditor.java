package jp.wasabeef.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;

import java.util.ArrayList;
import java.util.List;

import app.community.jsbridge.VideoJsBridge;

/**
 * 发帖、回帖用的富文本编辑器：页面是 assets 里的 rich_editor.html（contenteditable），
 * 正文同时保存在 html 里。插入图片、视频、游戏、资源、帖子和链接时，片段追加到正文末尾并交给页面显示；
 * 页面里的编辑通过 re-callback:// 地址把新的正文传回来。发帖时从正文里取出图片、视频、游戏、资源与帖子的 id。
 */
public class RichEditor extends WebView {

    private static final String SETUP_HTML = "file:///android_asset/rich_editor.html";
    private static final String CALLBACK_SCHEME = "re-callback://";
    private static final String STATE_SCHEME = "re-state://";

    /** 页面里点了删除或重新上传：type 0 图片，1 视频，2 帖子，3 游戏，4 资源 */
    public interface JsClickChagesListener {
        void delete(int type, long index, boolean isClick);

        void restart(int type, long index);
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<String> types);
    }

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    private boolean isReady = false;
    private final List<String> pendingScripts = new ArrayList<>();
    private String html = "";
    private String placeholder = "";
    private OnTextChangeListener textChangeListener;
    private OnDecorationStateListener decorationStateListener;
    private AfterInitialLoadListener loadListener;
    private final VideoJsBridge jsBridge;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        jsBridge = new VideoJsBridge(context);
        addJavascriptInterface(jsBridge, "obj");
        setWebViewClient(new EditorWebViewClient());
        loadUrl(SETUP_HTML);
    }

    // ---------------------------------------------------------------- listeners

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationStateListener = listener;
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        loadListener = listener;
    }

    public void setJsClickChagesListener(JsClickChagesListener listener) {
        jsBridge.setListener(listener);
    }

    // ---------------------------------------------------------------- content

    /**
     * 设置整篇正文（草稿、编辑帖子时回填）
     */
    public void setTextHtml(String contents) {
        html = contents == null ? "" : contents;
        exec("javascript:RE.setHtml('" + encode(html) + "');");
        notifyTextChange();
    }

    /**
     * 当前正文
     */
    public String getHtml() {
        return html;
    }

    /**
     * 在光标处插入一段 HTML（论坛发帖页）
     */
    public void insertHtml(String fragment) {
        insert(fragment == null ? "" : fragment);
    }

    public void setEditorFontSize(int size) {
        getSettings().setDefaultFontSize(size);
    }

    /** 光标处的文字切换粗体 */
    public void setBold() {
        exec("javascript:document.execCommand('bold', false, null);");
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder == null ? "" : placeholder;
        exec("javascript:RE.setPlaceholder('" + escape(this.placeholder) + "');");
    }

    public String getPlaceholder() {
        return placeholder;
    }

    /**
     * 正文回填后让页面重新绑定其中卡片、图片的点击
     */
    public void initJs() {
        exec("javascript:RE.init();");
    }

    public void focusEditor() {
        requestFocus();
        exec("javascript:RE.focus();");
    }

    public void moveToEnd() {
        exec("javascript:RE.moveToEnd();");
    }

    public void scrollWebViewToEnd() {
        scrollTo(0, Math.max(0, computeVerticalScrollRange() - getHeight()));
    }

    /**
     * 正文的总高度（像素）
     */
    public int computeVerticalScrollSize() {
        return computeVerticalScrollRange();
    }

    // ---------------------------------------------------------------- inserting

    public void insertLink(String href, String title, boolean newTab) {
        Element a = new Element("a").attr("href", href == null ? "" : href).text(TextUtils.isEmpty(title) ? String.valueOf(href) : title);
        if (newTab) {
            a.attr("target", "_blank");
        }
        insert(a.outerHtml());
    }

    /**
     * 插入本地图片的占位，上传完成后由 addImageSuccess 填上地址
     */
    public void addImage(long id, String url, String type, int width, int height, int heightDp) {
        Element img = new Element("img").addClass("re-img")
                .attr("id", "img-" + id).attr("data-id", String.valueOf(id))
                .attr("data-type", type == null ? "" : type)
                .attr("data-width", String.valueOf(width)).attr("data-height", String.valueOf(height))
                .attr("style", "height:" + heightDp + "px")
                .attr("data-state", TextUtils.isEmpty(url) ? "uploading" : "done")
                .attr("src", url == null ? "" : url);
        insert(img.outerHtml());
    }

    public void addImageSuccess(long id, String url) {
        update("#img-" + id, el -> el.attr("src", url).attr("data-state", "done").removeAttr("style"));
    }

    public void addImageFail(long id) {
        update("#img-" + id, el -> el.attr("data-state", "fail"));
    }

    public void addImageRestart(long id) {
        update("#img-" + id, el -> el.attr("data-state", "uploading"));
    }

    /**
     * 插入视频的占位，上传完成后由 addVideoSuccess 填上地址
     */
    public void addVide(long id, String cover, long duration, String orientation) {
        Element video = new Element("video").addClass("re-video")
                .attr("id", "video-" + id).attr("data-id", String.valueOf(id))
                .attr("data-duration", String.valueOf(duration))
                .attr("data-orientation", orientation == null ? "" : orientation)
                .attr("data-state", "uploading").attr("data-progress", "0")
                .attr("poster", cover == null ? "" : cover).attr("src", "");
        insert(video.outerHtml());
    }

    public void addVideoProgress(long id, int progress) {
        update("#video-" + id, el -> el.attr("data-state", "uploading").attr("data-progress", String.valueOf(progress)));
    }

    public void addVideoSuccess(long id, String message, long displayId, String url) {
        update("#video-" + id, el -> el.attr("src", url).attr("data-state", "done").attr("data-progress", "100"));
    }

    public void addVideoCover(long id, String cover) {
        update("#video-" + id, el -> el.attr("poster", cover));
    }

    public void addVideoFailre(long id) {
        update("#video-" + id, el -> el.attr("data-state", "fail"));
    }

    public void addVideoRestart(long id) {
        update("#video-" + id, el -> el.attr("data-state", "uploading").attr("data-progress", "0"));
    }

    /**
     * 删除图片或视频（含视频封面）
     */
    public void deleteVideoOrImg(long id) {
        Document doc = parse();
        boolean removed = false;
        for (Element el : doc.select("#img-" + id + ", #video-" + id)) {
            el.remove();
            removed = true;
        }
        if (removed) {
            html = doc.body().html();
            exec("javascript:RE.remove('" + id + "');");
            notifyTextChange();
        }
    }

    public void addGame(long id, long appId, String icon, String name, String suffixName, String tags, long playCount, String sizeStr) {
        Element card = card("re-app", id, appId, icon, name);
        card.appendElement("span").addClass("re-card-sub").text(join(suffixName, tags, playCount > 0 ? playCount + "人在玩" : sizeStr));
        insert(card.outerHtml());
    }

    public void addGameStandAlone(long id, long appId, String icon, String name, String suffixName, String tags, int heat, String sizeStr) {
        Element card = card("re-app", id, appId, icon, name);
        card.appendElement("span").addClass("re-card-sub").text(join(suffixName, tags, heat > 0 ? heat + "℃" : sizeStr));
        insert(card.outerHtml());
    }

    public void addResouce(long id, long appId, String icon, String name, String version, String sizeStr) {
        Element card = card("re-res", id, appId, icon, name);
        card.appendElement("span").addClass("re-card-sub").text(join(TextUtils.isEmpty(version) ? null : "版本：" + version, sizeStr, null));
        insert(card.outerHtml());
    }

    /**
     * 以口令分享的资源
     */
    public void addResouceWord(String name, String version, String sizeStr, String content, String wordCommand) {
        Element card = new Element("div").addClass("re-word").attr("contenteditable", "false")
                .attr("data-word-command", wordCommand == null ? "" : wordCommand);
        card.appendElement("span").addClass("re-card-name").text(name == null ? "" : name);
        card.appendElement("span").addClass("re-card-sub").text(join(TextUtils.isEmpty(version) ? null : "版本：" + version, sizeStr, null));
        if (!TextUtils.isEmpty(content)) {
            card.appendElement("p").text(content);
        }
        insert(card.outerHtml());
    }

    public void addPost(long id, long postId, String name, String content) {
        Element card = new Element("div").addClass("re-post").attr("contenteditable", "false")
                .attr("id", "card-" + id).attr("data-id", String.valueOf(id)).attr("data-post-id", String.valueOf(postId));
        if (!TextUtils.isEmpty(name)) {
            card.appendElement("span").addClass("re-card-name").text(name);
        }
        card.appendElement("p").text(content == null ? "" : content);
        insert(card.outerHtml());
    }

    // ---------------------------------------------------------------- reading

    /** 正文，经 URI 编码（与页面传回的一样，调用方解码） */
    public void getContent(ValueCallback<String> callback) {
        callback.onReceiveValue(Uri.encode(html));
    }

    /** 已上传图片的地址，JSON 数组 */
    public void getImageArr(ValueCallback<String> callback) {
        JSONArray array = new JSONArray();
        for (Element el : parse().select("img.re-img[data-state=done]")) {
            array.put(el.attr("src"));
        }
        callback.onReceiveValue(array.toString());
    }

    /** 已上传视频的地址，JSON 数组 */
    public void getVidoArr(ValueCallback<String> callback) {
        JSONArray array = new JSONArray();
        for (Element el : parse().select("video.re-video[data-state=done]")) {
            array.put(el.attr("src"));
        }
        callback.onReceiveValue(array.toString());
    }

    /** 游戏 id，形如 ["1","2"] */
    public void getAppArr(ValueCallback<String> callback) {
        callback.onReceiveValue(ids("div.re-app", "data-app-id"));
    }

    /** 资源 id，形如 ["1","2"] */
    public void getResArr(ValueCallback<String> callback) {
        callback.onReceiveValue(ids("div.re-res", "data-app-id"));
    }

    /** 引用的帖子 id，形如 ["1","2"] */
    public void getPostArr(ValueCallback<String> callback) {
        callback.onReceiveValue(ids("div.re-post", "data-post-id"));
    }

    /** 字数：正文文字数加上图片、视频与卡片的个数 */
    public void getNumber(ValueCallback<String> callback) {
        Document doc = parse();
        int media = doc.select("img.re-img, video.re-video, div.re-app, div.re-res, div.re-word, div.re-post").size();
        callback.onReceiveValue(String.valueOf(pureText().length() + media));
    }

    /** 纯文字的字数 */
    public void getPureTextNumber(ValueCallback<String> callback) {
        callback.onReceiveValue(String.valueOf(pureText().length()));
    }

    // ---------------------------------------------------------------- internals

    private interface ElementChange {
        void apply(Element element);
    }

    private Element card(String cls, long id, long appId, String icon, String name) {
        Element card = new Element("div").addClass(cls).attr("contenteditable", "false")
                .attr("id", "card-" + id).attr("data-id", String.valueOf(id)).attr("data-app-id", String.valueOf(appId));
        card.appendElement("img").addClass("re-card-icon").attr("src", icon == null ? "" : icon);
        card.appendElement("span").addClass("re-card-name").text(name == null ? "" : name);
        return card;
    }

    private void insert(String fragment) {
        html = html + fragment;
        exec("javascript:RE.insertHTML('" + encode(fragment) + "');");
        notifyTextChange();
    }

    private void update(String selector, ElementChange change) {
        Document doc = parse();
        Element el = doc.selectFirst(selector);
        if (el == null) {
            return;
        }
        change.apply(el);
        html = doc.body().html();
        exec("javascript:RE.replace('" + escape(selector) + "','" + encode(el.outerHtml()) + "');");
        notifyTextChange();
    }

    private String ids(String selector, String attr) {
        JSONArray array = new JSONArray();
        for (Element el : parse().select(selector)) {
            array.put(el.attr(attr));
        }
        return array.toString();
    }

    private String pureText() {
        return parse().body().text().replace('\u00a0', ' ').trim();
    }

    private Document parse() {
        Document doc = Jsoup.parseBodyFragment(html);
        doc.outputSettings().prettyPrint(false);
        return doc;
    }

    private static String join(String a, String b, String c) {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{a, b, c}) {
            if (!TextUtils.isEmpty(s)) {
                if (sb.length() > 0) {
                    sb.append(" · ");
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }

    private static String encode(String text) {
        return Uri.encode(text == null ? "" : text);
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("'", "\\'");
    }

    private void notifyTextChange() {
        if (textChangeListener != null) {
            textChangeListener.onTextChange(html);
        }
    }

    /**
     * 页面加载完成前的脚本先排队，加载完成后依次执行
     */
    private void exec(String script) {
        if (isReady) {
            loadUrl(script);
        } else {
            pendingScripts.add(script);
        }
    }

    private void onPageReady() {
        isReady = true;
        for (String script : new ArrayList<>(pendingScripts)) {
            loadUrl(script);
        }
        pendingScripts.clear();
        if (loadListener != null) {
            loadListener.onAfterInitialLoad(true);
        }
    }

    /**
     * 页面里编辑后传回的正文
     */
    private void onCallback(String url) {
        html = Uri.decode(url.substring(CALLBACK_SCHEME.length()));
        notifyTextChange();
    }

    /**
     * 页面里光标处的样式，逗号分隔
     */
    private void onStateChange(String url) {
        String state = Uri.decode(url.substring(STATE_SCHEME.length()));
        List<String> types = new ArrayList<>();
        for (String type : state.split(",")) {
            if (!TextUtils.isEmpty(type)) {
                types.add(type.toUpperCase());
            }
        }
        if (decorationStateListener != null) {
            decorationStateListener.onStateChangeListener(state, types);
        }
    }

    protected class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (SETUP_HTML.equals(url)) {
                onPageReady();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith(CALLBACK_SCHEME)) {
                onCallback(url);
                return true;
            } else if (url.startsWith(STATE_SCHEME)) {
                onStateChange(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
