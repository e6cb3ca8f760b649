/*
 * Adapts a list of MediaFolder entries into rows, each showing a cover loaded with Glide, the
 * folder name and a photo count. Rows are recycled: a row is inflated only when no convertView is
 * offered. Its ViewHolder is stored as the view tag, so later binds skip the findViewById lookups.
 */
package picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.torvenix.pellanix.basecommons.R;

import java.util.ArrayList;
import java.util.List;

import media.MediaFolder;

public class DirectoryAdapter extends BaseAdapter {

    public RequestManager requestManager;
    public List<MediaFolder> directories = new ArrayList<>();

    public DirectoryAdapter(RequestManager requestManager, List<MediaFolder> directories) {
        // The given list replaces the empty default by reference, so a null list makes getCount
        // throw.
        this.directories = directories;
        this.requestManager = requestManager;
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public MediaFolder getItem(int position) {
        return directories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids come from MediaFolder.hashCode, so two folders with equal hashes share an id.
        return directories.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.__picker_item_directory, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(directories.get(position));
        return convertView;
    }

    public class ViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView count;

        public ViewHolder(View rootView) {
            cover = (ImageView) rootView.findViewById(R.id.iv_dir_cover);
            name = (TextView) rootView.findViewById(R.id.tv_dir_name);
            count = (TextView) rootView.findViewById(R.id.tv_dir_count);
        }

        public void bind(MediaFolder directory) {
            // thumbnail(0.1f) first shows a copy at a tenth of the target size while the full
            // cover loads.
            requestManager.load(directory.getCoverPath())
                    .thumbnail(0.1f)
                    .into(cover);
            name.setText(directory.getName());
            // For example, a folder holding 12 photos passes 12 as the format argument of the
            // count string resource.
            count.setText(count.getContext().getString(R.string.__picker_image_count, directory.getPhotos().size()));
        }
    }
}
