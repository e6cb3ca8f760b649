/*
 * Brings a ViewGroup to needSize visible children of the class named by className. It reuses
 * existing children first, hides surplus ones with GONE rather than removing them, and creates
 * missing ones reflectively through a constructor taking a Context. Each visible child goes to the
 * binder, with created true only for newly made views.
 */
package text;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 子view 生成与复用工具
 */
public class ChildViewPopulator {


    public void populateChildren(final Context context, ViewGroup group, final int needSize, String className, ChildBinder binder) {
        int currentSize = group.getChildCount();
        if (currentSize == 0) {
            for (int position = 0; position < needSize; position++) {
                try {
                    View instance = (View) Class.forName(className)
                            .getConstructor(Context.class)
                            .newInstance(context);
                    // Binding runs before addView, so a new child is configured while still
                    // detached from the group.
                    binder.onChildBound(instance, position, true);
                    group.addView(instance, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (currentSize >= needSize) {
            for (int position = 0; position < needSize; position++) {
                group.getChildAt(position).setVisibility(View.VISIBLE);
                binder.onChildBound(group.getChildAt(position), position, false);
            }
            for (int position = needSize; position < currentSize; position++) {
                group.getChildAt(position).setVisibility(View.GONE);
            }
        } else {
            for (int position = 0; position < currentSize; position++) {
                group.getChildAt(position).setVisibility(View.VISIBLE);
                binder.onChildBound(group.getChildAt(position), position, false);
            }
            // Example: 2 children and needSize 4 rebind 0 and 1 and create 2 and 3. A creation
            // that throws is only printed, so the group can end up with fewer than needSize
            // children.
            for (int position = currentSize; position < needSize; position++) {
                try {
                    View instance = (View) Class.forName(className)
                            .getConstructor(Context.class)
                            .newInstance(context);
                    binder.onChildBound(instance, position, true);
                    group.addView(instance, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public interface ChildBinder {
        void onChildBound(View view, int position, boolean created);
    }
}
