package app.video.api;

import com.torvenix.gamevideo.bean.GVCommentReplys;
import com.torvenix.gamevideo.bean.GVFansBean;
import com.torvenix.gamevideo.bean.GVHomeCommentsBean;
import com.torvenix.gamevideo.bean.GVReportShareBean;
import com.torvenix.gamevideo.bean.GVShortVideoReturnBean;
import com.torvenix.gamevideo.bean.GVUserBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo;
import com.torvenix.pellanix.basecommons.network.RetrofitManager;

import java.util.List;
import java.util.Map;

import app.common2.ApiDomains;
import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The game-video API, on the forum domain like the rest of the old BBS; each call posts its
 * parameters as a form and is handed back as an Observable of the answer {state, msg, data}.
 */
public class VideoApi extends RetrofitManager {

    private static VideoApi instance;

    public static synchronized VideoApi getInstance() {
        if (instance == null) {
            instance = new VideoApi();
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return ApiDomains.getForumDomain();
    }

    interface Service {
        /** The seconds a video was watched: relationId, relationType, playPositionType, videoSecondWatched. */
        @FormUrlEncoded
        @POST("video/watch/report")
        Call<GVDataObject> reportWatchTime(@FieldMap Map<String, String> params);

        /** A page of the beans the user's short videos earned: page. */
        @FormUrlEncoded
        @POST("video/revenue/list")
        Call<GVDataObject<GVShortVideoReturnBean>> shortVideoRevenue(@FieldMap Map<String, String> params);

        /** A page of a follow list: state (0 fans, 1 followed), page_start, page_max, user_id. */
        @FormUrlEncoded
        @POST("video/follow/list")
        Call<GVDataObject<List<GVFansBean>>> followList(@FieldMap Map<String, String> params);

        /** Follows (flag 1) or unfollows (flag 2) by_user_id; data is the new relation ("2" both ways). */
        @FormUrlEncoded
        @POST("video/follow")
        Call<GVDataObject<String>> followUser(@FieldMap Map<String, String> params);

        /** The reasons a video can be reported for. */
        @FormUrlEncoded
        @POST("video/report/types")
        Call<GVDataObject<List<GVReportShareBean>>> reportTypes(@FieldMap Map<String, String> params);

        /** Reports a video: video_id, content, type_id, state. */
        @FormUrlEncoded
        @POST("video/report")
        Call<GVDataObject> submitReport(@FieldMap Map<String, String> params);

        /** A page of a video's comments: video_id, page_start, page_max; hot ones come with the first page. */
        @FormUrlEncoded
        @POST("video/comment/list")
        Call<GVDataObject<GVHomeCommentsBean>> videoComments(@FieldMap Map<String, String> params);

        /** Comments on a video: video_id, content, user_ids (those mentioned), device_id. */
        @FormUrlEncoded
        @POST("video/comment/publish")
        Call<GVDataObject> publishComment(@FieldMap Map<String, String> params);

        /** Replies to a comment: comment_id, content, by_user_id, user_ids, device_id. */
        @FormUrlEncoded
        @POST("video/comment/reply")
        Call<GVDataObject> replyComment(@FieldMap Map<String, String> params);

        /** Likes (flag 1) or unlikes (flag 2) a comment (target_type 1) or a reply (2): target_id. */
        @FormUrlEncoded
        @POST("video/comment/praise")
        Call<GVDataObject> praiseComment(@FieldMap Map<String, String> params);

        /** A page of a comment's replies: comment_id, page_start, page_max. */
        @FormUrlEncoded
        @POST("video/comment/replies")
        Call<GVDataObject<GVCommentReplys>> commentReplies(@FieldMap Map<String, String> params);

        /** A user's short-video page: user_id. */
        @FormUrlEncoded
        @POST("video/user/info")
        Call<GVDataObject<GVUserBean>> videoUserInfo(@FieldMap Map<String, String> params);

        /** Where a user's videos and covers go on OSS (buckets and paths); the app's upload-info answer. */
        @GET("api/public/v1/aliyun/oss/get-upload-info")
        Call<GVDataObject<GVUploadInfo>> uploadInfo(@Query("userId") String userId, @Query("systemModule") String module);

        /** Releases an uploaded video for review: token, video_url, video_cover_img, title, app_id, app_name, width, height, duration. */
        @FormUrlEncoded
        @POST("video/release")
        Call<GVDataObject> releaseVideo(@FieldMap Map<String, String> params);

        /** Gives a video under review a new game and title: token, video_id, app_id, app_name, title. */
        @FormUrlEncoded
        @POST("video/audit/edit")
        Call<GVDataObject> editAuditVideo(@FieldMap Map<String, String> params);

        /** A video's tags for the tag editor: video_id. */
        @FormUrlEncoded
        @POST("video/tags")
        Call<GVDataObject<com.torvenix.gamevideo.bean.GVCommentHotSelfTags>> videoTags(@FieldMap Map<String, String> params);

        /** Gives a video a tag: video_id, content, tag_id. */
        @FormUrlEncoded
        @POST("video/tag/add")
        Call<GVDataObject> addVideoTag(@FieldMap Map<String, String> params);

        /** One video's detail page: video_id. */
        @FormUrlEncoded
        @POST("video/details")
        Call<GVDataObject<com.torvenix.gamevideo.bean.GVVideoDetailsBean>> videoDetails(@FieldMap Map<String, String> params);

        /** Likes (flag 1) or unlikes (flag 2) a video: video_id. */
        @FormUrlEncoded
        @POST("video/praise")
        Call<GVDataObject> praiseVideo(@FieldMap Map<String, String> params);

        /** A game download started from a video: user_id, video_id, app_id. */
        @FormUrlEncoded
        @POST("video/download/report")
        Call<GVDataObject> reportDownload(@FieldMap Map<String, String> params);

        /** The search page's hot words. */
        @FormUrlEncoded
        @POST("video/search/hotword")
        Call<GVDataObject<java.util.List<com.torvenix.gamevideo.bean.GVSearchWordBean>>> searchHotWords(@FieldMap Map<String, String> params);

        /** Videos matching a keyword: content, page_start (item offset), page_max. */
        @FormUrlEncoded
        @POST("video/search")
        Call<GVDataObject<java.util.List<com.torvenix.gamevideo.bean.GVSearchVideoBean>>> searchVideo(@FieldMap Map<String, String> params);

        /** The games a release can be linked to, whose name holds content. */
        @FormUrlEncoded
        @POST("video/game/search")
        Call<GVDataObject<List<com.torvenix.gamevideo.bean.GVSearchBean>>> searchGames(@FieldMap Map<String, String> params);
    }

    public Observable<GVDataObject<List<com.torvenix.gamevideo.bean.GVSearchBean>>> searchGames(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).searchGames(params).execute().body());
    }

    public Observable<GVDataObject> reportWatchTime(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).reportWatchTime(params).execute().body());
    }

    public Observable<GVDataObject<GVShortVideoReturnBean>> shortVideoRevenue(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).shortVideoRevenue(params).execute().body());
    }

    public Observable<GVDataObject<List<GVFansBean>>> followList(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).followList(params).execute().body());
    }

    public Observable<GVDataObject<String>> followUser(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).followUser(params).execute().body());
    }

    public Observable<GVDataObject<List<GVReportShareBean>>> reportTypes(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).reportTypes(params).execute().body());
    }

    public Observable<GVDataObject> submitReport(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).submitReport(params).execute().body());
    }

    public Observable<GVDataObject<GVHomeCommentsBean>> videoComments(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).videoComments(params).execute().body());
    }

    public Observable<GVDataObject> publishComment(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).publishComment(params).execute().body());
    }

    public Observable<GVDataObject> replyComment(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).replyComment(params).execute().body());
    }

    public Observable<GVDataObject> praiseComment(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).praiseComment(params).execute().body());
    }

    public Observable<GVDataObject<GVCommentReplys>> commentReplies(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).commentReplies(params).execute().body());
    }

    public Observable<GVDataObject<GVUserBean>> videoUserInfo(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).videoUserInfo(params).execute().body());
    }

    public Observable<GVDataObject<GVUploadInfo>> uploadInfo(String userId) {
        return Observable.fromCallable(() -> getApiService(Service.class).uploadInfo(userId, "VIDEO").execute().body());
    }

    public Observable<GVDataObject> releaseVideo(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).releaseVideo(params).execute().body());
    }

    public Observable<GVDataObject> editAuditVideo(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).editAuditVideo(params).execute().body());
    }

    public Observable<GVDataObject<com.torvenix.gamevideo.bean.GVCommentHotSelfTags>> videoTags(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).videoTags(params).execute().body());
    }

    public Observable<GVDataObject> addVideoTag(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).addVideoTag(params).execute().body());
    }

    public Observable<GVDataObject<com.torvenix.gamevideo.bean.GVVideoDetailsBean>> videoDetails(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).videoDetails(params).execute().body());
    }

    public Observable<GVDataObject> praiseVideo(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).praiseVideo(params).execute().body());
    }

    public Observable<GVDataObject> reportDownload(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).reportDownload(params).execute().body());
    }

    public Observable<GVDataObject<java.util.List<com.torvenix.gamevideo.bean.GVSearchWordBean>>> searchHotWords(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).searchHotWords(params).execute().body());
    }

    public Observable<GVDataObject<java.util.List<com.torvenix.gamevideo.bean.GVSearchVideoBean>>> searchVideo(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).searchVideo(params).execute().body());
    }
}
