package j.app.video.mvp.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.gamevideo.bean.BitmapEntity;
import com.torvenix.pellanix.gamevideo.R;

import java.util.List;

/** The phone's videos in a grid: the thumbnail (its file, else the first frame) and the title. */
public class VideoAdapter extends BaseQuickAdapter<BitmapEntity, BaseViewHolder> {

    public VideoAdapter(List<BitmapEntity> data) {
        super(R.layout.gv_item_upload_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BitmapEntity item) {
        ImageView cover = holder.getView(R.id.gv_upload_video_cover);
        if (item.getBitmap() != null) {
            cover.setImageBitmap(item.getBitmap());
        } else {
            Glide.with(cover).load(item.getUri_thumb()).into(cover);
        }
        holder.setText(R.id.gv_upload_video_name, item.getName());
    }
}
