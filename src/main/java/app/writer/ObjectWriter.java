package app.writer;

import component.ObjectBuilder;

/**
 * Exports an object of type T into a builder that assembles values of type E.
 */
@FunctionalInterface
public interface ObjectWriter<T,E> {
	/**
	 * 把object T 以下面builder所需要的格式导出传给builder，由builder对信息进行整合/组装
	 * @param t 待导出的对象
	 * @param builder 接收导出数据的builder
	 */
    void write(T t,ObjectBuilder<E> builder);
}
