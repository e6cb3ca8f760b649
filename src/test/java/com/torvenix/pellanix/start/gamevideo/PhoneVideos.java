package com.torvenix.pellanix.start.gamevideo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** MediaStore's videos as the video list reads them (all columns), and each one's thumbnail file. */
public class PhoneVideos extends ContentProvider {

    /** The video files on the device, with their durations in ms; a thumbnail file stands beside each (name.png). */
    static final List<File> FILES = new ArrayList<>();
    static final List<Long> DURATIONS = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.getPathSegments().contains("thumbnails")) {
            MatrixCursor thumbs = new MatrixCursor(projection);
            File video = FILES.get(Integer.parseInt(args[0]) - 1);
            thumbs.addRow(new Object[]{video.getPath() + ".png", args[0]});
            return thumbs;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, "title", "_data", "mime_type", "_size", "duration"});
        for (int i = 0; i < FILES.size(); i++) {
            File f = FILES.get(i);
            cursor.addRow(new Object[]{i + 1, f.getName(), f.getPath(), "video/mp4", f.length(), DURATIONS.get(i)});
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
