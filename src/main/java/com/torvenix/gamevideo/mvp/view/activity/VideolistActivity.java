/*
 * Lists the device's videos from MediaStore in a four-column grid once storage permission is held,
 * and lets the user pick one for upload. loadVideos scans on an IO thread and emits a single list.
 * The main thread binds that list to a new VideoAdapter and switches the LoadSir state between
 * empty, success and error. A tap checks duration and size, then publishVideo copies the video and
 * a cover image into the CSyvimexVideo directory on a background task, posts the filled
 * AddVideoBus and leaves. The activity is registered on EventBus from initView until onDestroy, so
 * an AddVideoBus posted elsewhere also closes it.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.Manifest;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.AddVideoBus;
import com.torvenix.gamevideo.bean.BitmapEntity;
import com.torvenix.gamevideo.weiget.caijian.FinalConstants;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.common.ToastUtils;
import app.util3.FileUtils;
import j.app.common.utils.helper.LoadStateHelper;
import j.app.common.utils.helper.ResultObserver;
import app.common2.PermissionHelper;
import callback.EmptyCallback;
import app.core.base.ui.status.ErrorStatus;
import app.core.base.ui.status.EmptyStatus;
import app.core.video.mvp.view.activity.base.BaseVideoActivity;
import j.app.video.mvp.view.adapter.VideoAdapter;
import j.app.video.util.TaskHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideolistActivity extends BaseVideoActivity implements PermissionHelper.PermissionCallback{

    public RecyclerView recyclerView;
    public SyvimexActionBar actionBar;
    public TextView videoTimeText;

    public VideoAdapter adapter;
    /**
     * Backing list of the adapter; created in initData and cleared and refilled on the main thread
     * after each successful scan.
     */
    public List<BitmapEntity> bitmapEntities;
    public Disposable disposable;

    /**
     * Built by publishVideo, filled in by its background task, and posted only when that task
     * returns true.
     */
    public AddVideoBus addVideoBus;

    /**
     * Null until the first load or denial; onLoadOnClick creates it lazily, so every use checks or
     * creates it first.
     */
    public LoadService loadService;
    /**
     * Loads at once when both storage permissions are already held; otherwise asks under request
     * code 112 and passes this activity as the callback.
     */
    private void requestStoragePermission() {
        PermissionHelper permissionHelper = PermissionHelper.getInstance();
        String permission[] = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (permissionHelper.hasPermissions(context, permission)) {
            loadVideos();
        } else {
            permissionHelper.requestPermissions(this, "", 112, permission);
        }
    }

    @Override
    public void onGranted() {
        loadVideos();
    }


    /**
     * Returns null instead of throwing when the data source cannot be set or no frame can be read;
     * the retriever is released in the finally block on every path.
     */
    public Bitmap createVideoThumbnail(String path) throws IOException {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            media.setDataSource(path);
            bitmap = media.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                media.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public void initData() {
        // Must exist before the scan result arrives, since onNext clears and refills this same
        // list.
        bitmapEntities = new ArrayList<>();
        //请求sd卡动态权限
        requestStoragePermission();
    }

    /**
     * 加载本地视频
     */
    public void loadVideos() {
        // LoadSir wraps the RecyclerView on first use; the EmptyStatus view covers the list while
        // the scan runs and is replaced once the result comes back.
        if (loadService == null) {
            onLoadOnClick();
            loadService.showCallback(EmptyStatus.class);
        } else {
            loadService.showCallback(EmptyStatus.class);


        }


        // Each path through the emitter sends one list followed by onComplete, including the
        // exception path, so the observer gets one list per scan. The local list shadows the
        // field, so the IO thread never touches the list bound to the adapter.
        Flowable.create(new FlowableOnSubscribe<List<BitmapEntity>>() {
            @Override
            public void subscribe(FlowableEmitter<List<BitmapEntity>> e) throws Exception {
                Cursor cursor = null;
                Cursor cursorThumb = null;
                List<BitmapEntity> bitmapEntities = new ArrayList<>();
                try {
                    // With external storage not mounted nothing is queried, and the empty list
                    // leads to the EmptyCallback view.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        cursor = getContentResolver().query(videoUri, null, null, null, null);
                        // A null cursor from the resolver is treated as "no videos" rather than an
                        // error.
                        if (cursor == null) {
                            e.onNext(bitmapEntities);
                            e.onComplete();
                            return;
                        }
                        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                            String displayName = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            String mime_type = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                            // Leaves out the app's own folders, so a copy that publishVideo writes
                            // into CSyvimexVideo is not listed again on the next scan.
                            if (!TextUtils.isEmpty(path) && !path.contains("CSyvimexVideo") && !path.contains("YSyvimexVideo")) { //可以过滤不想要分享的视频格式
                                // Only rows whose MIME type contains "video" are kept.
                                if ((path.endsWith("") || path.endsWith("")) && !TextUtils.isEmpty(mime_type) && mime_type.contains("video")) {
                                    long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                                    // Duration is in milliseconds; it is later compared against
                                    // 10000 and divided by 1000.
                                    long duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
                                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                                    String[] thumbColumns = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Thumbnails.VIDEO_ID};
                                    String selection = MediaStore.Video.Thumbnails.VIDEO_ID + "=?";
                                    String[] selectionArgs = new String[]{"" + id};
                                    // Looks up the system thumbnail row for this video id;
                                    // thumbUri becomes that row's file path, or stays empty when
                                    // there is no row.
                                    cursorThumb = getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns, selection, selectionArgs, null);
                                    String thumbUri = "";
                                    if (cursorThumb != null && cursorThumb.moveToFirst()) {
                                        thumbUri = cursorThumb.getString(cursorThumb.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                                    }
                                    if (cursorThumb != null) {
                                        cursorThumb.close();
                                    }
                                    Bitmap bitmap = null;
                                    // A frame is decoded only when no stored thumbnail exists,
                                    // which keeps the slow retriever work off most rows. A video
                                    // with a thumbnail row gets a path and a null bitmap; one
                                    // without gets an empty path and a decoded frame, or null if
                                    // decoding fails.
                                    if (TextUtils.isEmpty(thumbUri)) {
                                        bitmap = createVideoThumbnail(path);
                                    }

                                    bitmapEntities.add(new BitmapEntity(displayName, path, size, thumbUri, duration, bitmap));
                                }
                            }
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (cursorThumb != null) {
                        cursor.close();
                    }
                    e.onNext(bitmapEntities);
                    e.onComplete();
                } catch (Exception ee) {
                    ee.printStackTrace();
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (cursorThumb != null) {
                        cursor.close();
                    }
                    e.onNext(bitmapEntities);
                    e.onComplete();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (cursorThumb != null) {
                        cursor.close();
                    }
                }

            }

        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<List<BitmapEntity>>() {
            @Override
            public void onNext(List<BitmapEntity> data) {
                // An empty or null result shows the EmptyCallback view and leaves the previous
                // adapter in place.
                if (data == null || data.size() == 0) {
                    if (loadService != null) {
                        loadService.showCallback(EmptyCallback.class);
                    }
                    return;
                }
                if (loadService != null) {
                    loadService.showSuccess();
                }
                if (recyclerView != null) {

                    // A fresh adapter is set on each load, and the click listener is attached to
                    // that new instance.
                    bitmapEntities.clear();
                    bitmapEntities.addAll(data);
                    adapter = new VideoAdapter(bitmapEntities);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View root, int position) {
                            // Durations are in milliseconds, so 9500 is rejected with a toast and
                            // exactly 10000 passes.
                            if (adapter.getData().get(position).getDuration() < 10000) {
                                ToastUtils.show(context, "暂不支持少于10s视频");
                                return;
                            }
                            // The limit is VIDEOSIZE megabytes in bytes. With a limit of 50, the
                            // threshold is 50 × 1048576 = 52428800 bytes, and a file must be
                            // strictly smaller.
                            if (adapter.getData().get(position).getSize() < FinalConstants.VIDEOSIZE * 1024 * 1024) {
                                publishVideo(adapter.getData().get(position).getUri(),
                                        adapter.getData().get(position).getBitmap(),
                                        adapter.getData().get(position).getDuration(),
                                        adapter.getData().get(position).getSize(),
                                        adapter.getData().get(position).getUri_thumb());
                            } else {
                                ToastUtils.show(context, "暂不支持大于" + FinalConstants.VIDEOSIZE + "");
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (loadService != null) {
                    loadService.showCallback(ErrorStatus.class);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.gv_activity_video_list;
    }

    /**
     * Runs on the main thread and finishes on any posted AddVideoBus; the payload is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addVideo(AddVideoBus addTopicBus){
        finish();
    }
    @Override
    public String getClassName() {
        return getString(R.string.gamevideo_upload_video);
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; registering twice without it would throw in
        // EventBus.
        EventBus.getDefault().register(this);
        recyclerView = findView(R.id.upload_recyclerView);
        actionBar = findView(R.id.actionBar);
        videoTimeText = findView(R.id.video_time);
        videoTimeText.setText("视频只支持上传时长大于10s且视频小于" + FinalConstants.VIDEOSIZE + "M以内,建议不要超出。");
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setHasFixedSize(true);
        initActionBar();

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



    /**
     * 初始化 actionBar
     */
    private void initActionBar() {
        //设置返回按钮的icon
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.gamevideo_upload_video));
        actionBar.getBackBtn().setOnClickListener(v -> VideolistActivity.this.finish());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to PermissionHelper along with this activity as the callback.
        PermissionHelper.getInstance().dispatchRequestResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 加载无数据显示视图点击
     */
    private void onLoadOnClick() {
        // LoadSir replaces recyclerView in its parent, so initView must have found it first. A
        // reload tap re-runs the permission check and scan.
        loadService = LoadSir.getDefault().register(recyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                requestStoragePermission();
            }
        });
    }

    @Override
    public void onDenied() {
        // Ensures LoadSir is registered before the load state is shown.
        if (loadService == null) {
            onLoadOnClick();
        }
        LoadStateHelper.Companion.showLoadState(loadService, "", 0);
    }

    public void publishVideo(String uri, Bitmap bitmap, long duration, long size, String uri_thumb) {
        addVideoBus = new AddVideoBus();
        addVideoBus.videoPath = uri;
        // Converts milliseconds to whole seconds with integer division, so 25400 becomes 25.
        addVideoBus.duration = duration / 1000;
        // Width and height are set only when the list decoded a frame; for videos with a stored
        // thumbnail they keep their default values.
        if (bitmap != null) {
            addVideoBus.height = bitmap.getHeight();
            addVideoBus.width = bitmap.getWidth();
        }
        addVideoBus.size = size;
        // Dismissed in both onError and onSuccess, so each outcome closes it.
        showProgressDialog("");
        TaskHelper.execute(new TaskHelper.Task<Boolean>() {
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
            }

            @Override
            public Boolean call() throws Throwable {
                // Nothing is copied and false is returned when this directory does not exist.
                String url = FileUtils.getDirectory("", "CSyvimexVideo");
                File tempFile = new File(url);
                boolean tailorVideoSuccesstTag = false;
                boolean saveImgSuccesstTag = false;
                if (tempFile.exists()) {
                    // Names come from the current time; the cover gets a .jpg extension.
                    String videoPath = url + File.separator + System.currentTimeMillis() + "";
                    String imgPath = url + File.separator + System.currentTimeMillis() + ".jpg";
                    tailorVideoSuccesstTag = FileUtils.copyFile(uri, videoPath);//视频保存
                    if (tailorVideoSuccesstTag) {
                        // The same copied file serves as both the tailored and the compressed
                        // path.
                        addVideoBus.tailorPath = videoPath;
                        addVideoBus.compressPath = videoPath;
                    }
                    // The cover is taken from the first source that works: the frame decoded
                    // during the scan, then the system thumbnail file, then a frame freshly
                    // decoded from the video. The result is true only when both the video copy and
                    // the cover save succeeded.
                    if (bitmap != null) {
                        saveImgSuccesstTag = FileUtils.saveBitmap(bitmap, imgPath);//图片保存
                        if (saveImgSuccesstTag) {
                            addVideoBus.imagePath = imgPath;
                        }
                    } else if (uri_thumb != null) {
                        saveImgSuccesstTag = FileUtils.copyFile(uri_thumb, imgPath);//图片保存
                        if (saveImgSuccesstTag) {
                            addVideoBus.imagePath = imgPath;
                        } else {
                            // Reached only when copying the stored thumbnail file failed.
                            Bitmap thumbnail = createVideoThumbnail(uri);
                            if (thumbnail != null) {
                                saveImgSuccesstTag = FileUtils.saveBitmap(thumbnail, imgPath);//图片保存
                                if (saveImgSuccesstTag) {
                                    addVideoBus.imagePath = imgPath;
                                }
                                return (tailorVideoSuccesstTag && saveImgSuccesstTag) ? true : false;
                            }
                        }
                        return (tailorVideoSuccesstTag && saveImgSuccesstTag) ? true : false;
                    } else {
                        Bitmap thumbnail = createVideoThumbnail(uri);
                        if (thumbnail != null) {
                            saveImgSuccesstTag = FileUtils.saveBitmap(thumbnail, imgPath);//图片保存
                            if (saveImgSuccesstTag) {
                                addVideoBus.imagePath = imgPath;
                            }
                            return (tailorVideoSuccesstTag && saveImgSuccesstTag) ? true : false;
                        }
                    }
                    return (tailorVideoSuccesstTag && saveImgSuccesstTag) ? true : false;
                }
                return false;
            }

            @Override
            public void onSuccess(Boolean b1) {
                dismissProgressDialog();
                // the video or its cover could not be copied: nothing to release, the list stays
                if (!b1) {
                    return;
                }
                // Posting also reaches this activity's own addVideo subscriber, and onBackPressed
                // then leaves the screen.
                EventBus.getDefault().post(addVideoBus);
                onBackPressed();
            }
        });
    }

}
