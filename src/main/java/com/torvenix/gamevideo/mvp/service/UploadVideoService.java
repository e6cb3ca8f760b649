package com.torvenix.gamevideo.mvp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.torvenix.gamevideo.bean.GVImageUploadBus;
import com.torvenix.gamevideo.bean.VideoUploadBean;
import com.torvenix.gamevideo.bean.VideoUploadBus;
import com.torvenix.gamevideo.db.VideoUploadBeanDao;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.utils.AppInfoUtils;
import com.torvenix.pellanix.common.utils.EncryptUtils;
import com.torvenix.pellanix.data.manager.UserInfoManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.video.api.VideoApi;
import shared.core.video.db.DatabaseManager;
import shared.core.video.utils.OssFileManager;

/**
 * Uploads picked videos to OSS and keeps each one's record (VideoUploadBeanDao) up to date. The "flag" extra says
 * what to do: 0 upload "videoObject" (the video, then its cover), 1 pause and 2 drop the upload of "video_path",
 * 3 upload and then release it (the release screen has closed), 4 upload only the cover. Progress goes out as
 * VideoUploadBus, a changed state as the record itself (status 1 paused, 3 failed, 4 uploaded, 0 dropped), a
 * cover-only upload's end as GVImageUploadBus.
 */
public class UploadVideoService extends Service {

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Map<String, OSSAsyncTask<?>> running = new ConcurrentHashMap<>();
    private final Map<String, VideoUploadBean> releaseWhenDone = new ConcurrentHashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) return START_NOT_STICKY;
        int flag = intent.getIntExtra("flag", 0);
        VideoUploadBean bean = (VideoUploadBean) intent.getSerializableExtra("videoObject");
        String path = bean != null ? bean.getCompressPath() : intent.getStringExtra("video_path");
        switch (flag) {
            case 1:
            case 2:
                if (flag == 2) releaseWhenDone.remove(path);
                OSSAsyncTask<?> task = running.remove(path);
                if (task != null) task.cancel();
                worker.execute(() -> stop(path, flag == 1 ? 1 : 0));
                break;
            case 3:
                releaseWhenDone.put(path, bean);
                worker.execute(() -> upload(bean));
                break;
            case 4:
                worker.execute(() -> EventBus.getDefault().post(new GVImageUploadBus(uploadCover(record(bean)))));
                break;
            default:
                worker.execute(() -> upload(bean));
        }
        return START_NOT_STICKY;
    }

    private VideoUploadBeanDao dao() {
        return DatabaseManager.getInstance().getDaoSession().getVideoUploadBeanDao();
    }

    /** The stored record of the bean's video, made from the bean (and stored) when there is none yet. */
    private VideoUploadBean record(VideoUploadBean bean) {
        VideoUploadBean stored = dao().queryBuilder().where(VideoUploadBeanDao.Properties.CompressPath.eq(bean.getCompressPath()),
                VideoUploadBeanDao.Properties.UserId.eq(bean.getUserId())).unique();
        if (stored != null) {
            bean.setId(stored.getId());
            bean.setSaveDrafts(stored.getSaveDrafts());
        }
        bean.setIdentification(EncryptUtils.encrypt(bean.getCompressPath() + bean.getDuration() + bean.getSize() + bean.getUserId()));
        dao().insertOrReplace(bean);
        return bean;
    }

    private void stop(String path, int status) {
        VideoUploadBean stored = dao().queryBuilder().where(VideoUploadBeanDao.Properties.CompressPath.eq(path),
                VideoUploadBeanDao.Properties.UserId.eq(UserInfoManager.getInstance().userId)).unique();
        if (stored == null) return;
        stored.setUploadStatus(status);
        if (status == 0) {
            dao().delete(stored);
        } else {
            dao().update(stored);
        }
        EventBus.getDefault().post(stored);
    }

    private void upload(VideoUploadBean bean) {
        VideoUploadBean item = record(bean);
        String path = item.getCompressPath();
        try {
            if (TextUtils.isEmpty(item.getVideoHttp()) || item.getUploadStatus() != 4) {
                OSS client = OssFileManager.getInstance().client(this);
                String name = new File(path).getName();
                item.setVideoPathObjectKeyName(name);
                String key = item.getVideoObjectKey() + "/" + name;
                PutObjectRequest request = new PutObjectRequest(item.getVideoBucket(), key, path);
                request.setProgressCallback((r, current, total) -> {
                    int progress = total > 0 ? (int) (current * 100 / total) : 0;
                    item.setProgress(Math.min(progress, 99));
                    EventBus.getDefault().post(new VideoUploadBus(item.getIdentification(), item.getProgress()));
                });
                OSSAsyncTask<?> task = client.asyncPutObject(request, null);
                running.put(path, task);
                task.getResult();
                if (running.remove(path) == null) return; // paused or dropped meanwhile
                item.setVideoHttp(client.presignPublicObjectURL(item.getVideoBucket(), key));
            }
            if (!TextUtils.isEmpty(item.getImagePath()) && TextUtils.isEmpty(item.getImageHttp())) {
                if (!uploadCover(item)) {
                    item.setUploadStatus(3);
                    dao().update(item);
                    EventBus.getDefault().post(item);
                    return;
                }
            }
            item.setProgress(100);
            item.setUploadStatus(4);
            dao().update(item);
            EventBus.getDefault().post(new VideoUploadBus(item.getIdentification(), 100));
            EventBus.getDefault().post(item);
            if (releaseWhenDone.remove(path, item)) release(item);
        } catch (Exception e) {
            e.printStackTrace();
            if (running.remove(path) == null && item.getUploadStatus() != 4) return; // paused or dropped meanwhile
            item.setUploadStatus(3);
            dao().update(item);
            EventBus.getDefault().post(item);
        }
    }

    /** Puts the cover up and keeps its address; false when it could not be put up. */
    private boolean uploadCover(VideoUploadBean item) {
        try {
            OSS client = OssFileManager.getInstance().client(this);
            String key = item.getImageObjectKey() + "/" + new File(item.getImagePath()).getName();
            client.putObject(new PutObjectRequest(item.getImageBucket(), key, item.getImagePath()));
            item.setImageHttp(client.presignPublicObjectURL(item.getImageBucket(), key));
            dao().update(item);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The release the screen left to the service once the upload is done. */
    private void release(VideoUploadBean item) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserInfoManager.getInstance().token);
        params.put("platform_id", "1");
        params.put("statistics_no", AppInfoUtils.getStatisticsNo(this));
        params.put("video_url", item.getVideoHttp());
        params.put("title", item.getDescription());
        params.put("app_name", item.getGameName());
        params.put("app_id", String.valueOf(item.getGameId()));
        params.put("video_cover_img", item.getImageHttp());
        params.put("width", String.valueOf(item.getWidth()));
        params.put("height", String.valueOf(item.getHeigh()));
        params.put("duration", String.valueOf(item.getDuration()));
        GVDataObject result = VideoApi.getInstance().releaseVideo(params).blockingFirst();
        if ("1".equals(result.getState())) dao().delete(item); else throw new IllegalStateException(result.getMsg());
    }
}
