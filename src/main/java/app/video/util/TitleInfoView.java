package app.video.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.torvenix.gamevideo.bean.TitleInfos;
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

    /** A title's image in its own size (height by weight, i.e. width) where the server gives one. */
    public TitleInfoView(Activity activity, LinearLayout layout, List<TitleInfos> titleInfos) {
        layout.removeAllViews();
        for (TitleInfos info : titleInfos) {
            ImageView image = new ImageView(activity);
            Glide.with(activity).load(info.url).into(image);
            if (info.weight > 0 && info.height > 0) {
                layout.addView(image, new LinearLayout.LayoutParams(info.weight, info.height));
            } else {
                layout.addView(image);
            }
        }
    }
}
