/*
 * Picks a set of product ids, keeps the credentials and config in static fields, and hands a
 * dash-joined id string to OnlineAuth.activate. The three preset entry points differ only in the
 * ids they put into productIds; activateProducts sorts them, adds PRODUCT_ID_OFFSET, joins them
 * with "-", and gives SecurityUtil the application context it needs to save results. OnlineAuth
 * reads the secret back through getAppSecret, so these statics must be set before any native call.
 */
package com.youdao.zhiyun.sdk.online_auth;

import android.content.Context;

import com.youdao.zhiyun.sdk.common.util.SecurityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import popup.FloatingPanelView;

public class ProductActivator {
    public static Context appContext = null;
    public static String appKey = "";
    public static String appSecret = "";
    /**
     * Null until activateProducts runs.
     */
    public static FloatingPanelView config = null;
    /**
     * Replaced by each preset method; activateProducts sorts whatever list it is given in place.
     */
    public static List<Integer> productIds ;

    public static final int PRODUCT_ID_40 = 40 ;
    public static final int PRODUCT_ID_41 = 41 ;


    public static final int PRODUCT_ID_29 = 29 ;
    public static final int PRODUCT_ID_30 = 30 ;

    public static final int PRODUCT_ID_33 = 33 ;

    /**
     * Passed to activateProducts as serviceVersion, but activateProducts sends the literal "v1" to
     * OnlineAuth.activate.
     */
    public static final String API_VERSION = "v1" ;

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static FloatingPanelView getConfig() {
        return config;
    }

    public static void activateBase(Context context, String appKey,
                                    String appSecret, FloatingPanelView config,
                                    OnlineAuth.OnlineAuthListener callback) {
        productIds = new ArrayList<>();
        productIds.add(PRODUCT_ID_29);
        productIds.add(PRODUCT_ID_30);
        activateProducts(context, appKey, appSecret,productIds, config, API_VERSION, callback);
    }

    public static void activateAll(Context context, String appKey,
                                   String appSecret, FloatingPanelView config,
                                   OnlineAuth.OnlineAuthListener callback) {
        productIds = new ArrayList<>();
        productIds.add(PRODUCT_ID_29);
        productIds.add(PRODUCT_ID_30);
        productIds.add(PRODUCT_ID_40);
        productIds.add(PRODUCT_ID_41);
        activateProducts(context, appKey, appSecret,productIds, config, API_VERSION, callback);
    }

    public static void activateProducts(Context context, String appKey,
                                        String appSecret, List<Integer> productIds,
                                        FloatingPanelView config,
                                        String serviceVersion,
                                        OnlineAuth.OnlineAuthListener callback) {
        // Requires a non-null context; the application context is what SecurityUtil and OnlineAuth
        // receive.
        appContext = context.getApplicationContext();
        ProductActivator.appKey = appKey;
        ProductActivator.appSecret = appSecret;
        ProductActivator.config = config;
        SecurityUtil.setContext(appContext);

        // The new callback is not yet installed, so this failure reaches only a listener left over
        // from an earlier activate call.
        if(productIds == null || productIds.isEmpty() ){
            OnlineAuth.notifyListener(false, "-1", OnlineAuth.RESULT_PARAM_INVALID, " productIds is null");
            return ;
        }

        StringBuilder builder = new StringBuilder() ;

        // Sorting mutates the caller's list; [41, 29, 40, 30] gives "1029-1030-1040-1041".
        Collections.sort(productIds);

        builder.append(productIds.get(0) + OnlineAuth.PRODUCT_ID_OFFSET) ;

        if(productIds.size() > 1 ){
            for(int i = 1 ;i < productIds.size() ; i++){
                builder.append("-").append(productIds.get(i) + OnlineAuth.PRODUCT_ID_OFFSET) ;
            }
        }

        System.out.println("productJoinStr = " + builder.toString()) ;

        OnlineAuth.activate(appContext, appKey, builder.toString(),config,"v1", callback);

    }

    public static void activateSingleProduct(Context context, String appKey, String appSecret,
                                             FloatingPanelView config, OnlineAuth.OnlineAuthListener callback){

        // A single id gives the string "1033" with no dash.
        productIds = new ArrayList<>();
        productIds.add(PRODUCT_ID_33);
        activateProducts(context, appKey, appSecret,productIds, config, API_VERSION, callback);

    }


    public static Context getContext() {
        return appContext;
    }
}
