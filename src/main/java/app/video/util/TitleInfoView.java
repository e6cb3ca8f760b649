package app.video.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.torvenix.pellanix.forum.bean.TitleInfo;

import java.util.List;

/** Fills a layout with the images of the titles a user wears. */
public class TitleInfoView {

    public TitleInfoView(String tag, Context context, List<TitleInfo> titleInfos, LinearLayout layout) {
        layout.removeAllViews();
        for (TitleInfo info : titleInfos) {
            ImageView image = new ImageView(context);
            Glide.with(context).load(info.url).into(image);
            layout.addView(image);
        }
    }
}
