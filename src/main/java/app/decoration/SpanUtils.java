/*
 * Makes items of one view type take a whole row. For GridLayoutManager it wraps the span lookup
 * once, and for StaggeredGridLayoutManager it marks the layout params of each holder passed in.
 */
package app.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * <p>Makes items of a given view type span the full width of grid layouts.
 */
public class SpanUtils {

    public static void applyFullSpanForViewType(RecyclerView recycler, final RecyclerView.Adapter adapter, final int targetViewType) {
        RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The earlier lookup is kept so other view types keep their spans; calling this again
            // wraps the wrapper.
            final GridLayoutManager.SpanSizeLookup originalSpanLookup = gridLayoutManager.getSpanSizeLookup();

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 3 columns, a matching item gets span 3, a full row.
                    if (adapter.getItemViewType(position) == targetViewType)
                        return gridLayoutManager.getSpanCount();

                    // Without an earlier lookup, every other item takes one column.
                    return originalSpanLookup != null ? originalSpanLookup.getSpanSize(position) : 1;
                }
            });
        }
    }

    public static void applyStaggeredFullSpan(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, int targetViewType) {
        final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();

        // Uses the holder's layout position, and sets false for other types, so a recycled holder
        // drops a full span left over from its last item.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(adapter.getItemViewType(holder.getLayoutPosition()) == targetViewType);
    }

}
