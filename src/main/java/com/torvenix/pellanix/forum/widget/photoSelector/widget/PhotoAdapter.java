/*
 * Binds a list of photo paths to grid cells whose look and clicks depend on the mode set with
 * setMode. In MODE_ADD_PHOTO one extra last cell opens the picker after a storage permission
 * request, and the other cells show a delete button and open a pager preview. MODE_DELETABLE shows
 * delete buttons and previews, and MODE_READ_ONLY only loads images. The list is the one passed in
 * and is edited in place by removals, addPhotos and replacePhotos, and OnPhotoChangeListener is
 * told of removals and replacements. The photo cap is read from the static
 * PickerSettings.maxCount.
 */
package com.torvenix.pellanix.forum.widget.photoSelector.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.R;

import common.ImageLoadHelper;

import app.photoselect.ImagePreviewer;
import photoselect.PickerSettings;
import app.photoselect.PhotoPager;

import permission.StoragePermissionHelper;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    public Context context;
    /**
     * The caller's list is kept, not copied, so the owning view and this adapter edit the same
     * instance.
     */
    public ArrayList<String> photos;
    public LayoutInflater inflater;
    public View.OnClickListener clickListener;
    /**
     * Cell padding in pixels: 8 dp with the click-listener constructor, 6 dp otherwise.
     */
    public int padding;
    /**
     * Starts at 0, which matches no mode, so onBindViewHolder fills no cell until setMode is
     * called; the owning view calls it right after construction.
     */
    public int mode;
    public int addDrawable = R.drawable.__picker_add_image;
    public int deleteDrawable = R.drawable.icon_delete;
    public OnPhotoChangeListener photoListener;


    public PhotoAdapter(Context context, ArrayList<String> photos, View.OnClickListener listener) {
        this.photos = photos;
        this.context = context;
        this.clickListener = listener;
        inflater = LayoutInflater.from(context);
        padding = dpToPx(8);
    }

    public PhotoAdapter(Context context, ArrayList<String> photos) {
        this.photos = photos;
        this.context = context;
        inflater = LayoutInflater.from(context);
        padding = dpToPx(6);
    }

    public void setDeleteDrawable(int deleteDrawable) {
        this.deleteDrawable = deleteDrawable;
    }

    public void setPhotoListener(OnPhotoChangeListener photoListener) {
        this.photoListener = photoListener;
    }

    @Override
    public int getItemCount() {
        // For example, three photos in MODE_ADD_PHOTO give four items, with position 3 as the add
        // tile; other modes give three.
        return mode == MultiPickResultView.MODE_ADD_PHOTO ? photos.size() + 1 : photos.size();
    }

    /**
     * 供外部添加一堆图片。
     */
    public void addPhotos(ArrayList<String> photos) {
        // Null or empty input changes nothing and triggers no redraw.
        if (photos != null && photos.size() > 0) {
            this.photos.addAll(photos);
            notifyDataSetChanged();
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. At density 1.5, 6 dp gives 9.5
     * and then 9; at density 2.0, 8 dp gives 16.5 and then 16.
     */
    public int dpToPx(int dp) {
        return (int) ((float) dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        if (mode == MultiPickResultView.MODE_ADD_PHOTO) {
            PhotoViewHolder.getImageView(holder).setPadding(padding, padding, padding, padding);
            // The add tile is always the last position, after every photo.
            if (position == getItemCount() - 1) {
                holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, addDrawable));

                // Tapping the add tile goes through the storage permission request before
                // pickPhotos runs.
                holder.imageView.setOnClickListener(this::openPickerFromView);
                holder.deleteView.setVisibility(View.GONE);
            } else {

                String path = photos.get(position);
                // Paths with any of these three markers go to the loader as strings; other paths
                // are treated as local files and turned into URIs.
                if (path.contains("share-app") || path.contains("account-transaction") || path.contains("up-app")) {
                    ImageLoadHelper.INSTANCE.loadCropped(context, path, 8, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, holder.imageView);
                } else {
                    Uri uri = null;
                    // From API 24 a content URI from FileProvider, with authority packageName +
                    // ".FileProvider", is used instead of a file URI; that authority has to match
                    // a provider declared by the app.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", new File(path));
                    } else {
                        uri = Uri.fromFile(new File(path));
                    }
                    ImageLoadHelper.INSTANCE.loadCroppedUri(context, uri, 8, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, holder.imageView);
                }
                holder.deleteView.setBackgroundResource(deleteDrawable);
                holder.deleteView.setVisibility(View.VISIBLE);
                // The position is captured at bind time. Removals call notifyDataSetChanged, so
                // every cell is bound again with current positions.
                holder.deleteView.setOnClickListener((v) -> {
                    removeClickedPhoto(position, v);
                });
                holder.imageView.setOnClickListener((v) -> {
                    previewPhoto(position, v);
                });
            }
        } else if (mode == MultiPickResultView.MODE_DELETABLE) {
            PhotoViewHolder.getImageView(holder).setPadding(padding, padding, padding, padding);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", new File(photos.get(position)));
            } else {
                uri = Uri.fromFile(new File(photos.get(position)));
            }
            ImageLoadHelper.INSTANCE.loadCroppedUri(context, uri, 8, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, holder.imageView);
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener((v) -> {
                removePhotoAt(position, v);
            });
            holder.imageView.setOnClickListener((v) -> {
                previewReadOnlyPhoto(position, v);
            });
        } else if (mode == MultiPickResultView.MODE_READ_ONLY) {
            PhotoViewHolder.getImageView(holder).setPadding(padding, padding, padding, padding);
            String path = photos.get(position);
            holder.deleteView.setVisibility(View.GONE);
            ImageLoadHelper.INSTANCE.loadCropped(context, path, 8, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, holder.imageView);
        }
    }


    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.__picker_item_photo, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(v);
        return holder;
    }

    /**
     * Takes a View so it can serve as the add tile's click listener.
     */
    public final void openPickerFromView(View view) {
        StoragePermissionHelper.INSTANCE.requestAllFilesAccess(context, this::pickPhotos, null);


    }

    /**
     * When the list holds exactly maxCount photos, this only shows a toast. Otherwise, paths with
     * the "share-app" or "account-transaction" markers are counted and taken off the limit given
     * to the selector: with maxCount 9 and two such paths, the selector allows 7. Returns null
     * typed as Unit so it fits the callback of the permission helper.
     */
    public final Unit pickPhotos() {
        if (photos != null && photos.size() == PickerSettings.maxCount) {
            Toast.makeText(context, "已选了" + PickerSettings.maxCount + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            boolean has = false;
            int num = 0;
            for (int i = 0; i < photos.size(); i++) {
                if (photos.get(i).contains("share-app") || photos.get(i).contains("account-transaction")) {
                    has = true;
                    num++;
                }
            }
            if (has) {
                // The cast needs the adapter to have been built with an Activity context.
                ImagePreviewer.startSelectorWithLimit((Activity) context, photos, PickerSettings.maxCount - num);
            } else {
                ImagePreviewer.startSelector((Activity) context, photos);
            }

        }
        return null;
    }


    /**
     * An out-of-range position removes nothing, but the listener is still told and all cells are
     * bound again.
     */
    public final void removeClickedPhoto(int position, View v) {
        if (position < photos.size()) {
            photos.remove(position);
        }

        if (photoListener != null) {
            photoListener.onPhotoRemoved(position);
        }
        notifyDataSetChanged();
    }


    /**
     * The pager gets the shared list, the current mode as its action, and the tapped position.
     */
    public final void previewPhoto(int position, View v) {
        new PhotoPager.PhotoPagerBuilder()
                .setPhotos(photos)
                .setAction(this.mode)
                .setCurrentItem(position)
                .start((Activity) context);
    }

    /**
     * Same behaviour as removeClickedPhoto, used by MODE_DELETABLE cells.
     */
    public final void removePhotoAt(int position, View v) {
        if (position < photos.size()) {
            photos.remove(position);
        }
        if (photoListener != null) {
            photoListener.onPhotoRemoved(position);
        }
        notifyDataSetChanged();

    }

    /**
     * Opens the pager like previewPhoto; reached from MODE_DELETABLE cells.
     */
    public final void previewReadOnlyPhoto(int position, View v) {
        new PhotoPager.PhotoPagerBuilder()
                .setPhotos(photos)
                .setAction(this.mode)
                .setCurrentItem(position)
                .start((Activity) context);
    }

    /**
     * Unlike pickPhotos, this makes no permission request and applies no marker-based limit;
     * exceptions are caught and dropped.
     */
    public void openPicker() {
        try {
            if (photos != null && photos.size() == PickerSettings.maxCount) {
                Toast.makeText(context, "已选了" + PickerSettings.maxCount + "张图片", Toast.LENGTH_SHORT).show();
            } else {
                ImagePreviewer.startSelector((Activity) context, photos);
            }

        } catch (Exception e) {
        }

    }


    /**
     * The listener sees the new list before the contents change, and null or empty input empties
     * the list. Contents are copied into the existing instance so the owning view keeps seeing
     * them.
     */
    public void replacePhotos(ArrayList<String> outerPhotos) {
        if (photoListener != null) {
            photoListener.onPhotosReplaced(outerPhotos);
        }
        photos.clear();
        if (outerPhotos != null && outerPhotos.size() > 0) {
            photos.addAll(outerPhotos);
        }
        notifyDataSetChanged();
    }


    /**
     * Called by removals with the removed position and by replacePhotos with the incoming list.
     */
    public interface OnPhotoChangeListener {
        void onPhotosReplaced(ArrayList<String> photos);

        void onPhotoRemoved(int position);
    }


    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setAddDrawable(int addDrawable) {
        this.addDrawable = addDrawable;
    }


    /**
     * Hides the selection, cover and delete views on creation; onBindViewHolder shows the delete
     * view where the mode allows it.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public View selectedView;
        public View coverView;
        public View deleteView;

        public PhotoViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.iv_photo);
            selectedView = v.findViewById(R.id.v_selected);
            selectedView.setVisibility(View.GONE);
            coverView = v.findViewById(R.id.cover);
            coverView.setVisibility(View.GONE);
            deleteView = v.findViewById(R.id.v_delete);
            deleteView.setVisibility(View.GONE);

        }

        /**
         * Static accessor that returns the same field as holder.imageView.
         */
        public static ImageView getImageView(PhotoViewHolder photoViewHolder) {
            return photoViewHolder.imageView;
        }
    }
}
