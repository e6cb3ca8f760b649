/*
 * Builds the Intent that opens PhotoPagerActivity to preview photos, and launches it for a result
 * from an Activity or a Fragment. The setters store values in a Bundle under the KEY constants.
 * toIntent sets the target class and merges that Bundle into the builder's one Intent. Without an
 * explicit code, REQUEST_CODE is used. ImagePreviewer.handleResult checks for that code to pass
 * the returned photo list to onPreviewChanged.
 */
package app.photoselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torvenix.pellanix.forum.widget.photoSelector.PhotoPagerActivity;

import java.util.ArrayList;

/**
 * A static facade for PhotoPagerActivity,只是跳转预览页(相册详情)
 *
 * @noinspection ALL
 */
public class PhotoPager {

    /**
     * Extra keys under which the builder stores its values in the launch Intent.
     */
    public static final String KEY_ACTION = "action";
    public static final String KEY_CURRENT_ITEM = "current_item";
    public static final String KEY_PHOTOS = "photos";
    public static final String KEY_SHOW_DELETE = "show_delete";

    /**
     * The default request code for start and startFromFragment. ImagePreviewer.handleResult
     * compares against it.
     */
    public static final int REQUEST_CODE = 666;

    public static PhotoPagerBuilder newBuilder() {
        return new PhotoPagerBuilder();
    }

    @SuppressWarnings("unused")
    public static class PhotoPagerBuilder {

        /**
         * One Bundle and one Intent per builder, so values set before an earlier start stay for
         * the next one unless overwritten.
         */
        public Bundle extras = new Bundle();
        public Intent intent = new Intent();

        /**
         * The context only resolves the target component. putExtras merges into the existing
         * extras rather than replacing them.
         */
        public Intent toIntent(@NonNull Context context) {
            intent.setClass(context, PhotoPagerActivity.class);//com.torvenix.pellanix.forum.widget.photoSelector.PhotoPagerActivity
            intent.putExtras(extras);
            return intent;
        }

        public PhotoPagerBuilder setAction(int action) {
            extras.putInt(KEY_ACTION, action);
            return this;
        }

        public PhotoPagerBuilder setCurrentItem(int currentItem) { //当面展开第几项
            extras.putInt(KEY_CURRENT_ITEM, currentItem);
            return this;
        }

        public PhotoPagerBuilder setPhotos(ArrayList<String> photos) { //图片路径列表
            extras.putStringArrayList(KEY_PHOTOS, photos);
            return this;
        }

        public PhotoPagerBuilder setShowDelete(boolean showDelete) {
            extras.putBoolean(KEY_SHOW_DELETE, showDelete);
            return this;
        }

        /**
         * Uses the default REQUEST_CODE, so the result reaches handlers that match 666.
         */
        public void start(@NonNull Activity activity) {
            startForResult(activity, REQUEST_CODE);
        }

        public void startForResult(@NonNull Activity activity, int code) {
            Intent intent = toIntent(activity);
            activity.startActivityForResult(intent, code);
        }

        /**
         * Launching through the fragment sends the result to that fragment's onActivityResult
         * rather than the host activity's.
         */
        public void startFromFragment(@NonNull Context context, @NonNull Fragment fragment) {
            fragment.startActivityForResult(toIntent(context), REQUEST_CODE);
        }

        public void startFromFragmentForResult(@NonNull Context context, @NonNull Fragment fragment, int code) {
            fragment.startActivityForResult(toIntent(context), code);
        }
    }
}
