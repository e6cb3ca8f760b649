package app.photoselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Builder of a photo pick, answered in onActivityResult under the request code given (see
 * ImagePreviewer.handleResult). The pick is made by the system's image picker.
 */
public class PictureSelector {

    public static final int DEFAULT_MAX_COUNT = 9;

    private int maxCount = DEFAULT_MAX_COUNT;
    private boolean showCamera;
    private boolean multiSelect;
    private boolean preview;
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    public static PictureSelector create() {
        return new PictureSelector();
    }

    public PictureSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PictureSelector setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public PictureSelector setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public PictureSelector setSelectedPhotos(ArrayList<String> selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
        return this;
    }

    public PictureSelector setPreview(boolean preview) {
        this.preview = preview;
        return this;
    }

    private Intent toIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect && maxCount > 1);
        return intent;
    }

    public void forResult(Activity activity, int requestCode) {
        activity.startActivityForResult(toIntent(), requestCode);
    }

    public void forResult(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(toIntent(), requestCode);
    }
}
