package com.huantansheng.easyphotos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The data binding mapper of the easyphotos module: its one layout, activity_custom_photos. */
public class DataBinderMapperImpl extends DataBinderMapper {

    public static final int LAYOUT_ACTIVITYCUSTOMPHOTOS = 1;

    public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(1);

    static {
        LAYOUT_ID_MAP.put(R.layout.activity_custom_photos, LAYOUT_ACTIVITYCUSTOMPHOTOS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_ACTIVITYCUSTOMPHOTOS) {
                if ("layout/activity_custom_photos_0".equals(tag)) {
                    return new com.huantansheng.easyphotos.databinding.ActivityCustomPhotosBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_custom_photos is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutPathIdMap.LAYOUT_PATH_TO_ID.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNameMap.BR_ID_TO_NAME.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public static class LayoutPathIdMap {

        public static final HashMap<String, Integer> LAYOUT_PATH_TO_ID = new HashMap<>(1);

        static {
            LAYOUT_PATH_TO_ID.put("layout/activity_custom_photos_0", R.layout.activity_custom_photos);
        }
    }

    public static class BrIdNameMap {

        public static final SparseArray<String> BR_ID_TO_NAME = new SparseArray<>(1);

        static {
            BR_ID_TO_NAME.put(0, "_all");
        }
    }
}
