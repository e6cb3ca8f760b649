package app.common.base.view.list;

import com.torvenix.pellanix.forum.base.BMBaseAdapter;

import java.util.List;

/**
 * The list adapter of the forum screens: BMBaseAdapter's backing list and item click listener, under
 * the names its screens use (getData / getDataList, setData / setDataList / setNewData, addData /
 * addDataList).
 */
public class BaseListAdapter<T> extends BMBaseAdapter<T> {

    public List<T> getData() {
        return items;
    }

    public List<T> getDataList() {
        return items;
    }

    /** Replaces the rows (a null or empty list leaves the adapter empty). */
    public void setData(List<T> list) {
        setItems(list);
        notifyDataSetChanged();
    }

    public void setDataList(List<T> list) {
        setData(list);
    }

    public void setNewData(List<T> list) {
        setData(list);
    }

    /** Appends rows. */
    public void addData(List<T> list) {
        addItems(list);
    }

    public void addDataList(List<T> list) {
        addItems(list);
    }
}
