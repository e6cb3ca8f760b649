/*
 * Builds list rows for shared cloud archives entirely in code and fills each one with an archive's
 * title, avatar, nickname, date, description, heat and downloaded state. getView reuses recycled
 * rows through the holder stored as the row's tag. On a fresh row, createViewHolder builds the
 * views and leaves the new root in rowView, which getView reads right after, so those two steps
 * must stay in that order. The downloaded tag depends on currentPath, which setCurrentPath changes
 * and then redraws. A download button click goes through onDownloadClick, which drops quick
 * repeats and opens a confirmation dialog whose listener starts the download.
 */
package app.cloud.archive;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gf.p.bean.CloudArchiveShareVosBean;

import java.util.List;

import app.timer.ActivityStack;
import app.timer.BitmapCache;
import app.timer.DensityUtils;
import app.timer.DrawableFactory;
import app.ui.dialog.ReminderDialog;

public class CloudArchiveShareAdapter extends BaseAdapter {

    public Context context;
    public BitmapCache imageLoader;
    public List<CloudArchiveShareVosBean> archives;

    /**
     * Time in milliseconds of the last click that opened a dialog; onDownloadClick compares
     * against it to drop clicks that come within 500 ms.
     */
    public long lastClickTime;
    /**
     * Archive path that getView compares against each bean's path to decide whether that row's
     * downloaded tag shows; set through setCurrentPath.
     */
    public String currentPath;
    /**
     * Root of the row most recently built by createViewHolder; it is only meaningful directly
     * after that call, since the next fresh row replaces it.
     */
    public LinearLayout rowView;

    /**
     * The tag backgrounds are built once in the constructor and shared by every row, rather than
     * recreated on each bind.
     */
    public Drawable blueTagBg;
    public Drawable greenTagBg;

    public Drawable whiteTagBg;

    public Drawable heatIcon;

    public CloudArchiveShareAdapter(Context context) {
        this.context = context;
        this.imageLoader = new BitmapCache(context);

        this.whiteTagBg = DrawableFactory.getInstance().createRoundRect(context, "#FFFFFFFF", 12);
        this.blueTagBg = DrawableFactory.getInstance().createRoundRect(context, "#0089FF", 14);
        this.greenTagBg = DrawableFactory.getInstance().createRoundRect(context, "#ff42c69e", 4);
        this.heatIcon = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_file_temperature");
        // setCompoundDrawables draws a drawable at its existing bounds, so the icon needs explicit
        // 8dp bounds here or it would have zero size; if the asset is missing the icon stays null
        // and heat rows show text only.
        if (this.heatIcon != null) {
            this.heatIcon.setBounds(0, 0, DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 8));
        }
    }

    @Override
    public int getCount() {
        // With no list set the adapter reports zero rows, so the list does not ask getView for
        // positions while archives is null.
        return archives != null ? archives.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return archives != null ? archives.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the archive, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.w("my_cloud_share", "position:" + position + " , " + convertView);
        // Reads without a null check; this relies on getCount returning zero while archives is
        // null.
        final CloudArchiveShareVosBean bean = archives.get(position);
        final ArchiveViewHolder holder;
        if (convertView == null) {
            // createViewHolder also stores the new root in rowView and tags it with the holder,
            // which the else branch later reads back from recycled rows.
            holder = createViewHolder();
            convertView = rowView;
        } else {
            holder = (ArchiveViewHolder) convertView.getTag();
        }
        holder.titleView.setText(bean.getTitle());

        // Only a non-null bitmap is applied here. The view is cleared first, so with an empty
        // avatar URL or a null result a recycled row shows no image rather than its earlier one.
        holder.avatarView.setImageDrawable(null);
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            Bitmap iconBmp = imageLoader.loadBitmap(holder.avatarView, bean.getAvatar(), 0);
            if (iconBmp != null)
                holder.avatarView.setImageBitmap(iconBmp);
        }
        holder.nicknameView.setText(bean.getNickname());
        holder.dateView.setText(bean.getShareDate());
        holder.descriptionView.setText(bean.getDescription());

        // Backgrounds and visibilities are set on every bind because a recycled row keeps whatever
        // state the previous item left in it.
        holder.downloadButton.setBackground(this.blueTagBg);
        holder.downloadedTag.setBackground(this.greenTagBg);
        // TextUtils.equals treats two nulls as equal, so with no current path and no archive path
        // the tag shows.
        if (TextUtils.equals(this.currentPath, bean.getNewCloudArchivePath())) {
            holder.downloadedTag.setVisibility(View.VISIBLE);
        } else {
            holder.downloadedTag.setVisibility(View.GONE);
        }
        // A heat of zero or below hides the view; a heat of 68, for example, shows the icon
        // followed by the text 68℃.
        if (bean.getArchiveHeat() > 0) {
            holder.heatView.setCompoundDrawables(this.heatIcon, null, null, null);
            holder.heatView.setCompoundDrawablePadding(DensityUtils.dp2px(context, 2));
            holder.heatView.setText(bean.getArchiveHeat() + "℃");
            holder.heatView.setVisibility(View.VISIBLE);
        } else {
            holder.heatView.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind so that a recycled button acts on the bean now
        // shown, not on the one the row was first built for.
        holder.downloadButton.setOnClickListener(v -> {
            onDownloadClick(bean, v);
        });

        return convertView;
    }

    public final ArchiveViewHolder createViewHolder() {
        ArchiveViewHolder holder = new ArchiveViewHolder();
        // The root goes into the shared rowView field rather than the holder, and getView takes it
        // from there.
        rowView = new LinearLayout(this.context);
        rowView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rowView.setBackgroundColor(Color.parseColor("#ffffff"));
        rowView.setOrientation(LinearLayout.VERTICAL);

        // Top block of fixed 52dp height holding the avatar, nickname, tag, heat, date and button,
        // all placed by RelativeLayout rules.
        RelativeLayout parentView = new RelativeLayout(this.context);
        parentView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this.context, 52)));

        holder.avatarView = new ImageView(this.context);
        // Ids are generated before any rule refers to them, because RIGHT_OF, ALIGN_TOP and BELOW
        // anchor by id; the downloaded tag and date view get no id because no rule anchors on
        // them.
        holder.avatarView.setId(View.generateViewId());
        RelativeLayout.LayoutParams avatarLp = new RelativeLayout.LayoutParams(DensityUtils.dp2px(this.context, 32), DensityUtils.dp2px(this.context, 32));
        avatarLp.addRule(RelativeLayout.CENTER_VERTICAL);
        avatarLp.leftMargin = DensityUtils.dp2px(this.context, 16);
        holder.avatarView.setLayoutParams(avatarLp);

        holder.nicknameView = new TextView(this.context);
        holder.nicknameView.setId(View.generateViewId());
        RelativeLayout.LayoutParams nicknameLp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nicknameLp.addRule(RelativeLayout.RIGHT_OF, holder.avatarView.getId());
        nicknameLp.addRule(RelativeLayout.ALIGN_TOP, holder.avatarView.getId());
        holder.nicknameView.setLayoutParams(nicknameLp);
        holder.nicknameView.setPadding(DensityUtils.dp2px(this.context, 6), DensityUtils.dp2px(this.context, 0), 0, 0);
        holder.nicknameView.setMaxWidth(DensityUtils.dp2px(this.context, 120));
        holder.nicknameView.setSingleLine(true);
        holder.nicknameView.setTextColor(Color.parseColor("#323232"));
        holder.nicknameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        holder.nicknameView.setText("悬崖上的金鱼姬公司干三根归属感法法");

        holder.downloadedTag = new TextView(this.context);
        RelativeLayout.LayoutParams downloadedTagLp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        downloadedTagLp.leftMargin = DensityUtils.dp2px(this.context, 6);
        downloadedTagLp.addRule(RelativeLayout.RIGHT_OF, holder.nicknameView.getId());
        downloadedTagLp.addRule(RelativeLayout.ALIGN_TOP, holder.nicknameView.getId());
        holder.downloadedTag.setLayoutParams(downloadedTagLp);
        holder.downloadedTag.setPadding(DensityUtils.dp2px(this.context, 4), DensityUtils.dp2px(this.context, 1), DensityUtils.dp2px(this.context, 4), DensityUtils.dp2px(this.context, 1));
        holder.downloadedTag.setTextColor(Color.parseColor("#ffffff"));
        holder.downloadedTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // Starts hidden; getView sets its visibility for each item.
        holder.downloadedTag.setVisibility(View.GONE);
        holder.downloadedTag.setText("已下载");

        holder.heatView = new TextView(this.context);
        holder.heatView.setId(View.generateViewId());
        RelativeLayout.LayoutParams heatLp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        heatLp.addRule(RelativeLayout.RIGHT_OF, holder.avatarView.getId());
        heatLp.addRule(RelativeLayout.ALIGN_BOTTOM, holder.avatarView.getId());
        // The heat line sits below the nickname and is aligned to the avatar's bottom, so the two
        // text lines span the avatar's 32dp height.
        heatLp.addRule(RelativeLayout.BELOW, holder.nicknameView.getId());
        heatLp.setMargins(DensityUtils.dp2px(this.context, 6), DensityUtils.dp2px(this.context, 0), 0, 0);

        holder.heatView.setLayoutParams(heatLp);
        holder.heatView.setTextColor(Color.parseColor("#FF3B30"));
        holder.heatView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        holder.heatView.setVisibility(View.GONE);
        holder.heatView.setText("68℃");


        holder.dateView = new TextView(this.context);
        RelativeLayout.LayoutParams dateLp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The date follows the heat view on the same line, with the same avatar-bottom and
        // below-nickname rules.
        dateLp.addRule(RelativeLayout.RIGHT_OF, holder.heatView.getId());
        dateLp.addRule(RelativeLayout.ALIGN_BOTTOM, holder.avatarView.getId());
        dateLp.addRule(RelativeLayout.BELOW, holder.nicknameView.getId());
        dateLp.setMargins(DensityUtils.dp2px(this.context, 6), DensityUtils.dp2px(this.context, 0), 0, 0);
        holder.dateView.setLayoutParams(dateLp);
        holder.dateView.setEllipsize(TextUtils.TruncateAt.END);
        holder.dateView.setMaxLines(1);
        holder.dateView.setTextColor(Color.parseColor("#C4C4C4"));
        holder.dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        holder.dateView.setText("3天前发布");


        holder.downloadButton = new TextView(this.context);
        RelativeLayout.LayoutParams updateBtnLp = new RelativeLayout.LayoutParams(DensityUtils.dp2px(this.context, 56), DensityUtils.dp2px(this.context, 27));
        // The button is pinned to the right edge and centred vertically in the 52dp block.
        updateBtnLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        updateBtnLp.addRule(RelativeLayout.CENTER_VERTICAL);
        updateBtnLp.setMargins(0, DensityUtils.dp2px(this.context, 12), DensityUtils.dp2px(this.context, 16), 0);
        holder.downloadButton.setLayoutParams(updateBtnLp);
        holder.downloadButton.setGravity(Gravity.CENTER);
        holder.downloadButton.setTextColor(Color.parseColor("#ffffff"));
        holder.downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        holder.downloadButton.setText("下载");

        holder.titleView = new TextView(this.context);
        holder.titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder.titleView.setPadding(DensityUtils.dp2px(this.context, 16), 0, 0, 0);
        holder.titleView.setTextColor(Color.parseColor("#323232"));
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.titleView.setText("云存档名称");

        holder.descriptionView = new TextView(this.context);
        holder.descriptionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder.descriptionView.setPadding(DensityUtils.dp2px(this.context, 16), DensityUtils.dp2px(this.context, 4), DensityUtils.dp2px(this.context, 16), DensityUtils.dp2px(this.context, 12));
        holder.descriptionView.setTextColor(Color.parseColor("#909090"));
        holder.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        holder.descriptionView.setText("无限金币，全角色解锁！");

        View divider = new View(this.context);
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this.context, 4)));
        divider.setBackgroundColor(Color.parseColor("#f3f4f5"));

        // RelativeLayout places these children from their rules, not from the order in which they
        // are added.
        parentView.addView(holder.avatarView);
        parentView.addView(holder.nicknameView);
        parentView.addView(holder.heatView);
        parentView.addView(holder.downloadButton);
        parentView.addView(holder.dateView);
        parentView.addView(holder.downloadedTag);

        // Vertical order of the row: the top block, then the title, then the description, then a
        // 4dp divider.
        rowView.addView(parentView);
        rowView.addView(holder.titleView);
        rowView.addView(holder.descriptionView);
        rowView.addView(divider);

        // The holder travels with the root view as its tag, and that is how getView gets it back
        // when the row is recycled.
        rowView.setTag(holder);

        return holder;
    }

    /**
     * Holds direct references to one row's child views, so binding does not have to search the
     * view tree.
     */
    public static class ArchiveViewHolder {
        public ImageView avatarView;
        public TextView nicknameView;
        public TextView dateView;
        public TextView heatView;
        public TextView downloadButton;
        public TextView titleView;
        public TextView descriptionView;
        public TextView downloadedTag;
    }

    public List<CloudArchiveShareVosBean> getArchives() {
        return archives;
    }

    /**
     * Replaces the list reference only; the shown rows change after notifyDataSetChanged is
     * called.
     */
    public void setArchives(List<CloudArchiveShareVosBean> archives) {
        this.archives = archives;
    }

    /**
     * Redraws at once so that every visible row checks its downloaded tag against the new path.
     */
    public void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
        this.notifyDataSetChanged();
    }

    public final void loadImage(Context context, ImageView view, String url, int radiusDp) {
        view.setTag(url);
        view.setImageResource(radiusDp);
        // Only a non-empty URL is loaded, and only a non-null bitmap replaces what the view
        // already shows.
        if (!TextUtils.isEmpty(url)) {
            Bitmap iconBmp = imageLoader.loadBitmap(view, url, DensityUtils.dp2px(context, 5));
            if (iconBmp != null)
                view.setImageBitmap(iconBmp);
        }
    }

    /**
     * Opens the confirmation dialog for an archive download. The download itself starts only from
     * ShareDownloadConfirmListener.
     */
    public final void onDownloadClick(CloudArchiveShareVosBean bean, View v) {
        // ignore repeated clicks within 500 ms
        if ((System.currentTimeMillis() - this.lastClickTime) > 500) {
            Activity activity = ActivityStack.getInstance().getActivity();
            // Without a current activity no dialog can be shown; lastClickTime stays unchanged, so
            // the next click is not blocked.
            if (activity == null) {
                return;
            }
            // Recorded only once a dialog will open; for example, clicks at 1000 ms and 1400 ms
            // open one dialog, and a third click at 1600 ms opens another, since 1600 minus 1000
            // is over 500.
            this.lastClickTime = System.currentTimeMillis();
            ReminderDialog dialog = ReminderDialog.createCancelable(activity, 1, true);
            dialog.setTitleText("存档下载提醒").setMessage("退出游戏并下载")
                    .setCancelText("取消")
                    .setContentHtml("下载云存档需退出游戏，且将会覆盖本地存档，重新启动游戏即可看到最新存档信息，是否确认退出游戏并同步下载？");
            // The secondary text line is made visible before its text is set.
            dialog.getSubContent().setVisibility(View.VISIBLE);
            dialog.getSubContent().setText("为避免本地存档被覆盖，建议先上传本地存档至云端保存。");
            // The listener holds this row's bean, so confirming downloads the archive that was
            // clicked.
            dialog.setListener(new ShareDownloadConfirmListener(this, bean));
            dialog.show();
        }
    }
}
