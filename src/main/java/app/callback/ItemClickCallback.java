package app.callback;

/**
 * 列表条目点击：条目数据、位置和点中的动作
 */
public interface ItemClickCallback<T> {
    void onItemClick(T item, int position, int action);
}
