package app.core.gamevideo.mvp.view.adapter.base;

/** What a video row hands its screen: the row's data, its holder and the action (10001 detail, 10002 like, ...). */
public class VideoItemHelper {

    public interface OnItemActionListener<T, H> {
        void onAction(T data, H holder, int actionType);
    }
}
