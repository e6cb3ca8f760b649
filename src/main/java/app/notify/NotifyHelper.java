/*
 * Wraps a Context to build, post and cancel download notifications. getNotificationManager fetches
 * the system service once and caches it in manager, and every other method goes through it.
 * Callers get a builder from createBuilder and pass it to show with an id. Posting again with the
 * same id updates that notification, and cancel2 removes it.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public class NotifyHelper extends ContextWrapper {

    /**
     * 通知渠道id
     */
    public static final String CHANNEL_ID = "pellanix";
    /**
     * 通知渠道名称
     */
    public static final String CHANNEL_NAME = "noti_pellanix";

    /**
     * Null until the first getNotificationManager call fills it.
     */
    public NotificationManager manager;

    public NotifyHelper(Context context) {
        super(context);
    }

    /**
     * 取消通知
     */
    public void cancel2(int id) {
        getNotificationManager().cancel(id);
    }

    /**
     * 取消全部通知
     */
    public void cancelAll2() {
        getNotificationManager().cancelAll();
    }

    /**
     * 取得通知管理
     * @return 通知管理
     */
    public final NotificationManager getNotificationManager() {
        // Lazy lookup so the constructor does no service work; later calls reuse the cached
        // instance.
        if (null == manager) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * 创建通知
     * @param title 标题
     * @param content 内容
     * @return 通知
     */
    public Notification.Builder createBuilder(String title, String content) {
        Notification.Builder builder;
        //Android 8.0以上，必须使用 Channel方式才能发出通知
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and above a builder without a channel gives no visible notification, so
            // the channel is registered on every call. Re-creating a channel that already exists
            // with the same id is a no-op for the system. Minimum importance, no lights, no sound
            // and a single zero vibration entry keep progress updates silent.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            getNotificationManager().createNotificationChannel(channel);
            builder = new Notification.Builder(
                    getApplicationContext(), CHANNEL_ID);
        } else {
            // Before API 26 silence is set on the builder itself, and setOnlyAlertOnce stops
            // repeated posts under the same id from alerting again. That flag is set only on this
            // branch.
            builder = new Notification.Builder(getApplicationContext())
                    .setOnlyAlertOnce(true)
                    .setVibrate(new long[]{0}).setSound(null);
        }
        //设置通知标题和内容
        return builder.setContentTitle(title).setContentText(content).setSmallIcon(getIconRes());
    }

    /**
     * 取得通知Icon图片
     * @return 通知Icon图片
     */
    public final int getIconRes() {
        // Uses the platform's stock download icon, so no app resource is needed.
        return android.R.drawable.stat_sys_download;
    }

    /**
     * 显示通知
     * @param id 通知ID
     * @param builder 通知建造者
     */
    public void show(int id, Notification.Builder builder) {
        //发出通知，id用来区分不同通知
        getNotificationManager().notify(id, builder.build());
    }

}
