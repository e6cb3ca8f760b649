// Stand-in for the QQ mini-game SDK's record-snapshot overlay (not served): shows the game's screenshot
// after a recording; a tap on it hands to the listener, which hides it.
package recordview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SnapshotOverlayView extends FrameLayout {

    public interface ClickListener {
        void hideOverlay();
    }

    private final ImageView snapshot;
    private ClickListener clickListener;

    public SnapshotOverlayView(Context context) {
        super(context);
        snapshot = new ImageView(context);
        snapshot.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(snapshot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.hideOverlay();
            }
        });
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public void setScreenSnapshot(Bitmap bitmap) {
        snapshot.setImageBitmap(bitmap);
    }
}
