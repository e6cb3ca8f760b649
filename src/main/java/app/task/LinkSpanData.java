/*
 * Holds a link's title and URL; hasUrl is true only for a non-null, non-empty URL.
 */
package app.task;

import android.text.TextUtils;

public class LinkSpanData {
  public boolean hasUrl = false;
  public String title;
  public String url;

  public LinkSpanData(String title, String url) {
      this.title = title;
      this.url = url;
      this.hasUrl = !TextUtils.isEmpty(url);
  }
}
