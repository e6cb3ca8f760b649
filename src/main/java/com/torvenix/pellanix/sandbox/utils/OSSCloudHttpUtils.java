/*
 * Network helpers built on OkHttp, each adding a HeaderSignInterceptor to a newly built client.
 * get performs a blocking GET and returns the body text. initHttpOss and initScriptOss enqueue the
 * same upload-info request for the current SystemUserCache user; they differ only in the
 * systemModule value and in which content fields are copied into a GVUploadInfo. The listener gets
 * the filled object on success and null on network, parsing or missing-field failures, and it is
 * called on OkHttp's background thread. ResultCallback captures a subclass's generic type argument
 * as a canonical Gson Type.
 */
package com.torvenix.pellanix.sandbox.utils;

import android.text.TextUtils;

import com.google.gson.internal.$Gson$Types;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import callback.OnResultListener;

import app.env.AppEnv;

import app.util3.SystemUserCache;

import signing.HeaderSignInterceptor;

public class OSSCloudHttpUtils {


    /**
     * Must be subclassed with a concrete type argument, usually as an anonymous class: new
     * ResultCallback<GVUploadInfo>(){...} stores GVUploadInfo in mType.
     */
    public abstract static class ResultCallback<T> {
        Type mType;
        public ResultCallback() {
            mType = getSuperclassTypeParameter(getClass());
        }

        /**
         * Reads the generic superclass of the runtime subclass. A raw subclass has a plain Class
         * there and throws, while a parameterized one yields its first type argument. That
         * argument is canonicalized by Gson's internal $Gson$Types so it behaves like Gson's own
         * Type objects.
         */
        public static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();

            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }

            ParameterizedType parameterized = (ParameterizedType) superclass;
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }


        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }

    /**
     * Blocks until the response arrives, so it must run off the main thread; on Android a
     * main-thread call throws, and that exception is caught here. Any exception or a null body
     * returns "". No status check is made, so the body of an error response is returned like a
     * successful one.
     */
    public static String get(String requestUrl) {
        String response = "";
        try {
            OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new HeaderSignInterceptor()).build();
            //创建一个Request
            final Request request = new Request.Builder()
                    .url(requestUrl)
                    .get()
                    .build();
            Call call = okHttpClient.newCall(request);
            //同步调用,返回Response,会抛出IO异常
            final Response response1 = call.execute();
            ResponseBody responseBody = response1.body();
            if (null != responseBody) {
                response = responseBody.string();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return response;
    }


    /**
     * 初始化oss配置
     * 游戏存档
     */
    public static void initHttpOss(OnResultListener<GVUploadInfo> onClickResultlistener) {

        // A new client is built for each call, carrying the signing interceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new HeaderSignInterceptor()).build();
        //创建一个Request
        final Request request = new Request.Builder()
                .url(AppEnv.get("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info"+"?userId="+ SystemUserCache.getInstance().userId+"&systemModule=GAME_ARCHIVE")
                .get()
                .build();
        // Requests upload info for module GAME_ARCHIVE and returns immediately; the outcome
        // arrives only through the listener.
        Call call = okHttpClient.newCall(request);
        //异步调用并设置回调函数
        call.enqueue(new Callback() {
            // Connection and I/O failures report null to the listener.
            @Override
            public void onFailure(Call call, final IOException e) {
                if (onClickResultlistener != null) {
                    onClickResultlistener.onResult(null);
                }
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // When the response or its body is null, no branch calls the listener, so the
                // caller gets no result at all in that case.
                if (response != null && response.body() != null) {
                    // An OkHttp body can be read only once, so its text is kept in responseMsg for
                    // parsing.
                    String responseMsg = response.body().string();
                    // The HTTP status is not checked; only the JSON content decides success.
                    if (!TextUtils.isEmpty(responseMsg)) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseMsg);
                            // The expected shape is {"content":{...}}. Without "content" the
                            // listener gets null; if content is not an object, the catch block
                            // below does the same.
                            if (jsonObject.has("content")) {
                                //拿到数据
                                JSONObject contentObj = jsonObject.getJSONObject("content");
                                // getString throws when a field is absent, so a reply lacking any
                                // of these six fields, such as "securityToken", ends in the catch
                                // block with a null result.
                                String accessKeyId = contentObj.getString("accessKeyId");
                                String accessKeySecret = contentObj.getString("accessKeySecret");
                                String securityToken = contentObj.getString("securityToken");
                                String expiration = contentObj.getString("expiration");
                                String gameArchiveBucket = contentObj.getString("gameArchiveBucket");
                                String gameArchiveUploadPath = contentObj.getString("gameArchiveUploadPath");

                                //保存数据
                                GVUploadInfo gvUploadInfo = new GVUploadInfo();
                                gvUploadInfo.setAccessKeyId(accessKeyId);
                                gvUploadInfo.setAccessKeySecret(accessKeySecret);
                                gvUploadInfo.setExpiration(expiration);
                                gvUploadInfo.setSecurityToken(securityToken);
                                gvUploadInfo.setGameArchiveBucket(gameArchiveBucket);
                                gvUploadInfo.setGameArchiveUploadPath(gameArchiveUploadPath);
                                // endpoint alone is optional: optString stores "" when it is
                                // missing instead of failing.
                                gvUploadInfo.setEndpoint(contentObj.optString("endpoint"));


                                if (onClickResultlistener != null) {
                                    onClickResultlistener.onResult(gvUploadInfo);
                                }
                            } else {
                                if (onClickResultlistener != null) {
                                    onClickResultlistener.onResult(null);
                                }
                            }
                        } catch (Exception e) {
                            if (onClickResultlistener != null) {
                                onClickResultlistener.onResult(null);
                            }
                        }
                    } else {
                        if (onClickResultlistener != null) {
                            onClickResultlistener.onResult(null);
                        }
                    }
                }
            }
        });
    }


    /**
     * 初始化oss配置
     * 应用分享
     */
    public static void initScriptOss(OnResultListener<GVUploadInfo> onClickResultlistener) {

        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new HeaderSignInterceptor()).build();
        //创建一个Request
        final Request request = new Request.Builder()
                .url(AppEnv.get("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info"+"?userId="+ SystemUserCache.getInstance().userId+"&systemModule=NEW_APP_SHARE")
                .get()
                .build();
        // Same flow as initHttpOss but for module NEW_APP_SHARE.
        Call call = okHttpClient.newCall(request);
        //异步调用并设置回调函数
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (onClickResultlistener != null) {
                    onClickResultlistener.onResult(null);
                }
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response != null && response.body() != null) {
                    String responseMsg = response.body().string();
                    if (!TextUtils.isEmpty(responseMsg)) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseMsg);
                            if (jsonObject.has("content")) {
                                //拿到数据
                                JSONObject contentObj = jsonObject.getJSONObject("content");
                                // Requires accessKeyId, accessKeySecret, securityToken,
                                // imagesBucket, expiration and imagesUploadPath; a missing one
                                // falls into the catch block and gives a null result. The endpoint
                                // and game-archive fields are not set here.
                                String accessKeyId = contentObj.getString("accessKeyId");
                                String accessKeySecret = contentObj.getString("accessKeySecret");
                                String securityToken = contentObj.getString("securityToken");

                                String bmImagesBucket = contentObj.getString("imagesBucket");
                                String expiration = contentObj.getString("expiration");
                                String imagesUploadPath = contentObj.getString("imagesUploadPath");
                                //保存数据
                                GVUploadInfo gvUploadInfo = new GVUploadInfo();
                                gvUploadInfo.setAccessKeyId(accessKeyId);
                                gvUploadInfo.setAccessKeySecret(accessKeySecret);
                                gvUploadInfo.setImagesBucket(bmImagesBucket);
                                gvUploadInfo.setExpiration(expiration);
                                gvUploadInfo.setSecurityToken(securityToken);
                                gvUploadInfo.setImagesUploadPath(imagesUploadPath);


                                if (onClickResultlistener != null) {
                                    onClickResultlistener.onResult(gvUploadInfo);
                                }
                            } else {
                                if (onClickResultlistener != null) {
                                    onClickResultlistener.onResult(null);
                                }
                            }
                        } catch (Exception e) {
                            if (onClickResultlistener != null) {
                                onClickResultlistener.onResult(null);
                            }
                        }
                    } else {
                        if (onClickResultlistener != null) {
                            onClickResultlistener.onResult(null);
                        }
                    }
                }
            }
        });
    }
}
