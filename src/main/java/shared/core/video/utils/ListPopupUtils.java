package shared.core.video.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.List;

import app.core.common.lib.callback.ResultCallback;

/** A list of choices over a view; the callback gets the index of the one tapped. */
public class ListPopupUtils {

    public static void showListPopup(View anchor, Activity activity, List<String> items, ResultCallback<Integer> callback) {
        ListPopupWindow popup = new ListPopupWindow(activity);
        popup.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            callback.onResult(position);
        });
        popup.show();
    }
}
