package com.app.forum.user.info.api;

import com.torvenix.forum.user.bean.ForumUserData;
import com.torvenix.forum.user.bean.ToBePulishedData;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.basecommons.network.RetrofitManager;

import java.util.List;
import java.util.Map;

import app.common2.ApiDomains;
import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The forum user page's calls, on the forum domain; each posts its parameters as a form and is
 * handed back as an Observable of the answer {state, msg, data}.
 */
public class ForumUserApi extends RetrofitManager {

    private static ForumUserApi instance;

    public static synchronized ForumUserApi getInstance() {
        if (instance == null) {
            instance = new ForumUserApi();
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return ApiDomains.getForumDomain();
    }

    interface Service {
        /** A user's page: user_id (none for the signed-in user). */
        @FormUrlEncoded
        @POST("bbs/user/home")
        Call<GVDataObject<ForumUserData>> userHome(@FieldMap Map<String, String> params);

        /** A page of a user's posts (type 1), liked posts (2) or replies (3): user_id, type, page_start, page_max. */
        @FormUrlEncoded
        @POST("bbs/user/items")
        Call<GVDataObject<List<TopicInfo>>> userItems(@FieldMap Map<String, String> params);

        /** A page of the signed-in user's video posts that are not public yet: page_start, page_max. */
        @FormUrlEncoded
        @POST("bbs/user/to-be-published")
        Call<GVDataObject<List<ToBePulishedData>>> toBePublished(@FieldMap Map<String, String> params);
    }

    public Observable<GVDataObject<ForumUserData>> userHome(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).userHome(params).execute().body());
    }

    public Observable<GVDataObject<List<TopicInfo>>> userItems(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).userItems(params).execute().body());
    }

    public Observable<GVDataObject<List<ToBePulishedData>>> toBePublished(Map<String, String> params) {
        return Observable.fromCallable(() -> getApiService(Service.class).toBePublished(params).execute().body());
    }
}
