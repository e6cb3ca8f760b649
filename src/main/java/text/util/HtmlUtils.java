/*
 * Checks whether an HTML string holds any text once every tag is stripped.
 */
package text.util;

import android.text.TextUtils;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

/**
 * Html相关方法工具类
 */
public final class HtmlUtils {

  /**
   * 判断html字符串去除所有标签后是否为空
   */
  public static boolean isBlankText(String htmlStr) {
    // Whitelist.none keeps no tags at all, so "<br/>" cleans to an empty string.
    String rs = Jsoup.clean(htmlStr, Whitelist.none()); // 过滤标签
    // True for null or zero-length output, so "<br/>" gives true and "<p>a</p>" gives false.
    return TextUtils.isEmpty(rs);
  }
}
