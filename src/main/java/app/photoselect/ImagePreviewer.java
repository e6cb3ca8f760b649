package app.photoselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * @noinspection ALL
 */
public class ImagePreviewer {

    /**
     * Result 预览操作结果接口
     */
    public interface Callback2 {
        void onSelected(ArrayList<String> photoPaths); //选定完成回调

        void onCancel(); //用户取消操作回调

        void onError(String message); //发生错误回调

        void onPreviewChanged(ArrayList<String> photoPaths); //预览列表更新回调
    }

    /**
     * 处理Activity返回结果（通用实现）
     */
    public static void handleResult(int requestCode, int resultCode, Intent data, Callback2 callback) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 233) {
                if (data != null) {
                    // getStringArrayListExtra returns null when the extra is absent, and that null
                    // is passed to onSelected as is.
                    ArrayList<String> selectedPhotoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    //图片选择完成后获取图片的路径
                    callback.onSelected(selectedPhotoPaths);
                } else {
                    // An OK result without data is reported as an error, not as a cancel.
                    callback.onError("选择图片失败");
                }
            } else if (requestCode == PhotoPager.REQUEST_CODE && data != null) {
                callback.onPreviewChanged(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            }
        } else {//操作取消
            // Any result code other than RESULT_OK counts as a cancel, not just RESULT_CANCELED.
            if (requestCode == 233) {
                callback.onCancel();
            }
        }
    }


    /**
     * 启动图片选择器-方式一
     *
     * @param activity 发起页面
     * @param mSelectedPaths 已选图片路径
     * @param maxCount 最大数量
     */
    public static void startSelectorWithLimit(Activity activity, ArrayList<String> mSelectedPaths, int maxCount) {
        // This Activity variant hides the camera. The Fragment variants below show it.
        PictureSelector.create().
                setMaxCount(maxCount). // 限制最大选择数量
                setShowCamera(false). // 禁用相机功能
                setMultiSelect(true). // 启用多选模式
                setSelectedPhotos(mSelectedPaths). //设置已选图片
                setPreview(true). //启用预览功能
                forResult(activity, 233);//请求码 233
    }

    /**
     * 启动图片选择器-方式二
     *
     * @param context 当前上下文
     * @param fragment 发起的fragment
     * @param mSelectedPaths 已选图片路径
     * @param maxCount 最大数量
     */
    public static void startSelectorFragmentWithLimit(Context context, Fragment fragment, ArrayList<String> mSelectedPaths, int maxCount) {
        // This is the same as startSelectorWithLimit except that the camera is shown and it starts
        // from a fragment.
        PictureSelector.create().
                setMaxCount(maxCount). // 限制最大选择数量
                setShowCamera(true). // 启用相机功能
                setMultiSelect(true). // 启用多选模式
                setSelectedPhotos(mSelectedPaths). //设置已选图片
                setPreview(true). //启用预览功能
                forResult(context,fragment, 233);//请求码 233
    }

    /**
     * 启动图片选择器-方式一
     *
     * @param activity 发起页面
     * @param mSelectedPaths 已选图片路径
     */
    public static void startSelector(Activity activity, ArrayList<String> mSelectedPaths) {
        // This uses PictureSelector.DEFAULT_MAX_COUNT in place of a caller-supplied limit.
        PictureSelector.create().
                setMaxCount(PictureSelector.DEFAULT_MAX_COUNT). // 限制最大选择数量
                setShowCamera(false). // 禁用相机功能
                setMultiSelect(true). // 启用多选模式
                setSelectedPhotos(mSelectedPaths). //设置已选图片
                setPreview(true). //启用预览功能
                forResult(activity, 233);//请求码 233
    }
    /**
     * 启动图片选择器-方式二
     *
     * @param activity 当前上下文
     * @param fragment 发起的fragment
     * @param mSelectedPaths 已选图片路径
     */
    public static void startSelectorFragment(Context activity, Fragment fragment, ArrayList<String> mSelectedPaths) {
        PictureSelector.create().
                setMaxCount(PictureSelector.DEFAULT_MAX_COUNT). // 限制最大选择数量
                setShowCamera(true). // 启用相机功能
                setMultiSelect(true). // 启用多选模式
                setSelectedPhotos(mSelectedPaths). //设置已选图片
                setPreview(true). //启用预览功能
                forResult(activity, fragment, 233);//请求码 233
    }


}
