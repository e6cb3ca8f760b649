package app.common.base.view.list;

import com.torvenix.pellanix.forum.base.BMBaseAdapter;

import java.util.List;

/**
 * The list adapter of the forum screens: BMBaseAdapter's backing list and item click listener, under
 * the names its screens use (getData / getDataList, setData / setDataList / setNewData / replaceData / resetData,
 * addData / addDataList).
 */
public class BaseListAdapter<T> extends BMBaseAdapter<T> {

    /** The item click listener (also kept as onItemClickListener). */
    public OnItemClickListener itemClickListener;

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
        this.itemClickListener = onItemClickListener;
    }

    public List<T> getData() {
        return items;
    }

    public List<T> getDataList() {
        return items;
    }

    /** Replaces the rows (a null or empty list leaves the adapter empty). */
    public void setData(List<? extends T> list) {
        setItems(list);
        notifyDataSetChanged();
    }

    public void setDataList(List<? extends T> list) {
        setData(list);
    }

    public void setNewData(List<? extends T> list) {
        setData(list);
    }

    public void replaceData(List<? extends T> list) {
        setData(list);
    }

    /** Appends rows. */
    public void resetData(List<? extends T> list) {
        setData(list);
    }

    public void addData(List<? extends T> list) {
        addItems(list);
    }

    public void addDataList(List<? extends T> list) {
        addItems(list);
    }
}
