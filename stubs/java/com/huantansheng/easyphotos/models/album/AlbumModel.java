// Stand-in for the EasyPhotos library (not served): only the members this app calls.
package com.huantansheng.easyphotos.models.album;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images (and videos when Setting.showVideo) from MediaStore, newest first,
 * into albums: album 0 holds every photo, then one album per folder (bucket).
 */
public class AlbumModel {
    private static volatile AlbumModel instance;
    private final List<List<Photo>> albumItems = new ArrayList<>();

    public interface CallBack {
        void onAlbumWorkedCallBack();
    }

    private AlbumModel() {
    }

    public static AlbumModel getInstance() {
        if (instance == null) {
            synchronized (AlbumModel.class) {
                if (instance == null) {
                    instance = new AlbumModel();
                }
            }
        }
        return instance;
    }

    /** Queries on a worker thread and calls back on it when the albums are ready. */
    public void query(Context context, CallBack callBack) {
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            initAlbum(appContext);
            if (callBack != null) {
                callBack.onAlbumWorkedCallBack();
            }
        }, "AlbumModel").start();
    }

    private synchronized void initAlbum(Context context) {
        List<Photo> all = new ArrayList<>();
        Map<String, List<Photo>> buckets = new LinkedHashMap<>();
        ContentResolver resolver = context.getContentResolver();
        Uri contentUri = MediaStore.Files.getContentUri("external");
        String[] projection = {
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DURATION,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
        };
        String selection;
        String[] args;
        if (Setting.showVideo) {
            selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND " + MediaStore.MediaColumns.SIZE + ">=?";
            args = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                    String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO), String.valueOf(Setting.minSize)};
        } else {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.MediaColumns.SIZE + ">=?";
            args = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                    String.valueOf(Setting.minSize)};
        }
        try (Cursor cursor = resolver.query(contentUri, projection, selection, args,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                int mediaType = cursor.getInt(10);
                Uri base = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                int width = cursor.getInt(5);
                int height = cursor.getInt(6);
                if (width > 0 && width < Setting.minWidth || height > 0 && height < Setting.minHeight) {
                    continue;
                }
                Photo photo = new Photo(cursor.getString(1), ContentUris.withAppendedId(base, id), cursor.getString(2),
                        cursor.getLong(3), width, height, cursor.getLong(7), cursor.getLong(8), cursor.getString(4));
                all.add(photo);
                String bucket = cursor.getString(9);
                if (bucket != null) {
                    List<Photo> list = buckets.get(bucket);
                    if (list == null) {
                        list = new ArrayList<>();
                        buckets.put(bucket, list);
                    }
                    list.add(photo);
                }
            }
        }
        albumItems.clear();
        albumItems.add(all);
        albumItems.addAll(buckets.values());
    }

    /** The photos of the album at that index (0 is every photo); empty when there is none. */
    public synchronized ArrayList<Photo> getCurrAlbumItemPhotos(int currAlbumItemIndex) {
        if (currAlbumItemIndex < 0 || currAlbumItemIndex >= albumItems.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(albumItems.get(currAlbumItemIndex));
    }
}
