package refresh;

/**
 * 刷新加载回调
 */
public interface RefreshLoadCallback extends RefreshCallback, LoadMoreCallback {
}
