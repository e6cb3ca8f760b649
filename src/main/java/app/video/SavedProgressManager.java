/*
 * Keeps video playback positions in memory for the player's resume logic, keyed by the URL's
 * hashCode. The cache is static, so all instances share it, and it holds at most 100 entries,
 * dropping the least recently used.
 */
package app.video;

import android.text.TextUtils;

import androidx.collection.LruCache;

import xyz.doikki.videoplayer.player.ProgressManager;

public class SavedProgressManager extends ProgressManager {
    public static final LruCache<Integer, Long> progressCache = new LruCache<>(100);

    public void clearAll() {
        progressCache.evictAll();
    }

    public void removeProgress(String url) {
        progressCache.remove(url.hashCode());
    }

    @Override
    public long getSavedProgress(String url) {
        if (TextUtils.isEmpty(url)) return 0;
        Long progress = progressCache.get(url.hashCode());
        return progress == null ? 0 : progress;
    }

    @Override
    public void saveProgress(String url, long progress) {
        if (TextUtils.isEmpty(url)) return;
        // Zero removes the entry instead of storing it; getSavedProgress returns 0 for it either
        // way.
        if (progress == 0) {
            removeProgress(url);
        } else {
            progressCache.put(url.hashCode(), progress);
        }
    }
}
