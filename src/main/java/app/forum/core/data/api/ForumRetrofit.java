package app.forum.core.data.api;

import com.torvenix.pellanix.basecommons.network.RetrofitManager;

import app.common2.ApiDomains;

/**
 * The Retrofit of the forum API (the old BBS): its base URL is the forum domain of the settings
 * (ApiDomains.getForumDomain()).
 */
public class ForumRetrofit extends RetrofitManager {

    private static ForumRetrofit instance;

    public static synchronized ForumRetrofit getInstance() {
        if (instance == null) {
            instance = new ForumRetrofit();
        }
        return instance;
    }

    /** The forum API service. */
    public static ForumApi api() {
        return getInstance().getApiService(ForumApi.class);
    }

    @Override
    public String getBaseUrl() {
        return ApiDomains.getForumDomain();
    }
}
