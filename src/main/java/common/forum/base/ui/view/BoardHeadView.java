package common.forum.base.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torvenix.pellanix.forum.bean.ForumsInfo;

import common.forum.base.ui.listener.OnSortModeListener;

/**
 * The header row of a board's post list: the number of posts and the two sort orders (latest
 * replies, latest posts); choosing one tells the sort listener.
 */
public class BoardHeadView extends LinearLayout {

    public static final String SORT_REPLY = "1";
    public static final String SORT_POST = "2";

    private final TextView count;
    private final TextView byReply;
    private final TextView byPost;
    private OnSortModeListener listener;
    private String forumId;
    private String sortField = SORT_REPLY;

    public BoardHeadView(Context context) {
        this(context, null);
    }

    public BoardHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        count = new TextView(context);
        addView(count, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        byReply = sortView(context, "最新回复", SORT_REPLY);
        byPost = sortView(context, "最新发布", SORT_POST);
        updateSort();
    }

    private TextView sortView(Context context, String text, String field) {
        TextView view = new TextView(context);
        view.setText(text);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setOnClickListener(v -> {
            if (field.equals(sortField)) return;
            sortField = field;
            updateSort();
            if (listener != null) listener.onSortChanged(field, "0", forumId);
        });
        addView(view);
        return view;
    }

    private void updateSort() {
        byReply.setTextColor(SORT_REPLY.equals(sortField) ? Color.parseColor("#323232") : Color.parseColor("#909090"));
        byPost.setTextColor(SORT_POST.equals(sortField) ? Color.parseColor("#323232") : Color.parseColor("#909090"));
    }

    public void setOnSortModeListener(OnSortModeListener listener) {
        this.listener = listener;
    }

    public void setAdapterData(ForumsInfo forumsInfo) {
        if (forumsInfo == null || forumsInfo.data == null || forumsInfo.data.b_forum == null) {
            count.setText("");
            return;
        }
        forumId = forumsInfo.data.b_forum.id;
        String num = forumsInfo.data.b_forum.forum_all_speak_num;
        count.setText("共" + (num == null ? "0" : num) + "帖");
    }
}
