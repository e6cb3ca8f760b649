package com.torvenix.pellanix.start.community;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's gallery as MediaStore answers it: the pictures a test put on the device, newest first, and a video's
 * row by its content address.
 */
public class TestGallery extends ContentProvider {

    static final List<File> PICTURES = new ArrayList<>();
    static final List<File> VIDEOS = new ArrayList<>();
    private static final int FIRST_VIDEO_ID = 100;

    /** The content address of a video the test put on the device. */
    static Uri video(int index) {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, FIRST_VIDEO_ID + index);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (uri.getPathSegments().contains("video")) {
            File file = VIDEOS.get((int) ContentUris.parseId(uri) - FIRST_VIDEO_ID);
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[c] = file.getName(); break;
                    case MediaStore.MediaColumns.DATA: row[c] = file.getAbsolutePath(); break;
                    case MediaStore.MediaColumns.DATE_MODIFIED: row[c] = file.lastModified() / 1000; break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[c] = "video/mp4"; break;
                    case MediaStore.MediaColumns.WIDTH: row[c] = 1280; break;
                    case MediaStore.MediaColumns.HEIGHT: row[c] = 720; break;
                    case MediaStore.MediaColumns.SIZE: row[c] = file.length(); break;
                    case MediaStore.MediaColumns.DURATION: row[c] = 15000; break;
                    default: row[c] = 0;
                }
            }
            cursor.addRow(row);
            return cursor;
        }
        for (int i = PICTURES.size() - 1; i >= 0; i--) {
            File file = PICTURES.get(i);
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case MediaStore.MediaColumns._ID: row[c] = i + 1; break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[c] = file.getName(); break;
                    case MediaStore.MediaColumns.DATA: row[c] = file.getAbsolutePath(); break;
                    case MediaStore.MediaColumns.DATE_MODIFIED: row[c] = file.lastModified() / 1000; break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[c] = "image/png"; break;
                    case MediaStore.MediaColumns.WIDTH: case MediaStore.MediaColumns.HEIGHT: row[c] = 48; break;
                    case MediaStore.MediaColumns.SIZE: row[c] = file.length(); break;
                    case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: row[c] = "Camera"; break;
                    case MediaStore.Files.FileColumns.MEDIA_TYPE: row[c] = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; break;
                    default: row[c] = 0;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
