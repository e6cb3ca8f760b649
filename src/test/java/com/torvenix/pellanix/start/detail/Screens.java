package com.torvenix.pellanix.start.detail;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.torvenix.pellanix.start.AppDriver;
import java.util.ArrayList;
import java.util.List;

/** What a user sees of a list longer than the screen: the lists under a view, scrolled item by item. */
final class Screens {

    private Screens() {
    }

    /** Scrolls the shown lists under root, item by item, until one shows the text; false if none does. */
    static boolean scrollToText(AppDriver driver, View root, String text) {
        if (AppDriver.findText(root, text) != null) return true;
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                list.scrollToPosition(i);
                driver.step();
                if (AppDriver.findText(root, text) != null) return true;
            }
        }
        return false;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof RecyclerView) out.add((RecyclerView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) lists(group.getChildAt(i), out);
        }
        return out;
    }
}
