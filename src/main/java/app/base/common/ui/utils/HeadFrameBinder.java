package app.base.common.ui.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.torvenix.pellanix.forum.bean.ForumUser;
import com.torvenix.pellanix.forum.bean.RewardRecordinfos;
import com.torvenix.pellanix.forum.bean.TitleInfo;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.bean.BoardInfosBean;

import java.util.List;

/**
 * Shows the titles (badges) a user wears as a row of small images in the given container; the
 * container is hidden when there are none. Built for a list of titles or for a bean that carries
 * the user's list_title_img.
 */
public class HeadFrameBinder {

    public HeadFrameBinder(Context context, List<TitleInfo> titles, LinearLayout container) {
        bind(context, titles, container);
    }

    public HeadFrameBinder(Context context, TopicInfo topicInfo, LinearLayout container) {
        this(context, topicInfo == null ? null : topicInfo.list_title_img, container);
    }

    public HeadFrameBinder(Context context, ForumUser user, LinearLayout container) {
        this(context, user == null ? null : user.list_title_img, container);
    }

    public HeadFrameBinder(Context context, RewardRecordinfos record, LinearLayout container) {
        this(context, record == null ? null : record.list_title_img, container);
    }

    public HeadFrameBinder(Context context, BoardInfosBean.DataEntity.ListModeratorEntity moderator,
                           LinearLayout container) {
        this(context, moderator == null ? null : moderator.list_title_img, container);
    }

    private static void bind(Context context, List<TitleInfo> titles, LinearLayout container) {
        if (container == null) return;
        container.removeAllViews();
        if (titles == null || titles.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        float density = context.getResources().getDisplayMetrics().density;
        for (TitleInfo title : titles) {
            if (title == null) continue;
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, (int) (16 * density));
            params.rightMargin = (int) (4 * density);
            container.addView(image, params);
            Glide.with(context).load(title.url).into(image);
        }
    }
}
