/*
 * Read-only indexed access to an ordered collection of items.
 */
package app.intrange;

public interface ItemList<T> {

    /**
     * 根据序号获取Item
     */
    T getItem(int itemInd);

    /**
     * 获取item总个数
     */
    int size();

    /**
     * 获取元素所在Index
     */
    int indexOf(T item);
}
