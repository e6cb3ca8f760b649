package common.app.core.widget.recycler.grid;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a nine-picture grid: loads each into its cell and handles a tap on one (by default
 * nothing; a screen overrides onImageItemClick).
 */
public class AssGridAdapter {

    public final Context context;
    public final List<AssImageInfo> imageInfo;

    public AssGridAdapter(Context context, List<AssImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo == null ? new ArrayList<>() : imageInfo;
    }

    public List<AssImageInfo> getImageInfo() {
        return imageInfo;
    }

    /** Loads picture position into its cell. */
    public void onDisplayImage(Context context, ImageView imageView, AssImageInfo info) {
        Glide.with(context).load(info.getUrl()).centerCrop().into(imageView);
    }

    public void onImageItemClick(Context context, AssNineGridView view, int index, List<AssImageInfo> list) {
    }
}
