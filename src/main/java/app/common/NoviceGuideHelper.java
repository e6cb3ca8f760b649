/*
 * Remembers, per key, whether a one-time guide has been shown. The flag is stored through
 * SharedPrefsHelper in the PREF_NAME file, with a process-wide static map in front of it.
 * checkAndMarkGuideShown both answers and records, so a key reports false once for an unset stored
 * flag and true after that.
 */
package app.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class NoviceGuideHelper {
    public static String PREF_NAME = "modnoviceguide";
    public static String tabGameVideoHome = "tab_gamevideo_home";
    public static String recoveryAccount = "recovery_acount";
    public static String fragmentMyGameVideo = "fragment_my_gamevideo";
    public static String fragmentMyCommunity = "fragment_my_community";
    public static String shaheHomeGridItemKey = "key_shahe_home_grid_item";
    public static String shaheHomeToLocalKey = "key_shahe_home_to_local";
    public static String shaheHomeGridItemStartupAndDelKey = "key_shahe_home_grid_item_startupanddel";
    public static String shaheStartupInstallLocalKey = "key_shahe_startup_installlocal";
    public static String shaheBtnStartupKey = "key_shahe_btn_startup";
    public static String shaheRecommendInstallModKey = "key_shahe_recommend_install_mod";
    /** 首页 */
    public static String noviceGuideHomePageKey = "key_novice_guide_home_page";
    /** 我的页 */
    public static String noviceGuideMinePageKey = "key_novice_guide_mine_page";
    /** VIP中心 */
    public static String noviceGuideVipCenterKey = "key_novice_guide_vip_center";

    // 内存缓存，减少磁盘读取
    public static Map<String, Boolean> guideShownMap = new HashMap<>();

    /**
     * 检查指定key的引导是否已显示过
     * @param context 上下文
     * @param key 引导唯一标识
     * @return 如果已显示过返回true，否则返回false
     */
    public static boolean checkAndMarkGuideShown(Context context, String key) {
        // 先检查内存缓存
        if (guideShownMap.containsKey(key)) {
            return guideShownMap.get(key);
        }

        // 检查磁盘存储
        boolean isShown = SharedPrefsHelper.getBooleanFromFile(context, PREF_NAME, key);

        // The key is cached as shown even when this call returns false, so a second call in the
        // same process returns true without reading storage. A first-ever call reads false, saves
        // true and returns false.
        guideShownMap.put(key, true);

        if (!isShown) {
            SharedPrefsHelper.saveBoolean(context, PREF_NAME, key, true);
        }

        return isShown;
    }
}
