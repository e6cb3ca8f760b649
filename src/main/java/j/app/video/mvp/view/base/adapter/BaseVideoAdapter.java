package j.app.video.mvp.view.base.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The base of the game-video list adapters: a quick adapter on one row layout, with a listener the
 * rows call for their own taps (the item, its holder, and a flag telling which tap).
 */
public abstract class BaseVideoAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public interface OnItemClickListener {
        void onItemClick(Object item, BaseViewHolder holder, int flag);
    }

    public OnItemClickListener itemClickListener;

    public BaseVideoAdapter(int layoutResId, List<T> data, Context context) {
        super(layoutResId, data);
    }

    /** Sets the row-tap listener. */
    public void a(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
