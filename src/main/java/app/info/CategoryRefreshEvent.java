package app.info;

/**
 * 事件：分类页需要刷新
 */
public class CategoryRefreshEvent {
}
