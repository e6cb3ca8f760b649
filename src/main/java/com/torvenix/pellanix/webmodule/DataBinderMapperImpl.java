package com.torvenix.pellanix.webmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.webmodule.databinding.ActivityBmWebviewBindingImpl;
import com.torvenix.pellanix.webmodule.databinding.FragmentBmWebViewBindingImpl;
import com.torvenix.pellanix.webmodule.databinding.WebviewMultWindowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The web module's layouts with bindings: the web page screen, the web page tab and the window
 * they stack. Each layout is accepted only with its root tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ACTIVITYBMWEBVIEW = 1;
    private static final int LAYOUT_FRAGMENTBMWEBVIEW = 2;
    private static final int LAYOUT_WEBVIEWMULTWINDOW = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bm_webview, LAYOUT_ACTIVITYBMWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bm_web_view, LAYOUT_FRAGMENTBMWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_mult_window, LAYOUT_WEBVIEWMULTWINDOW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case LAYOUT_ACTIVITYBMWEBVIEW:
                if ("layout/activity_bm_webview_0".equals(tag)) {
                    return new ActivityBmWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bm_webview is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTBMWEBVIEW:
                if ("layout/fragment_bm_web_view_0".equals(tag)) {
                    return new FragmentBmWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bm_web_view is invalid. Received: " + tag);
            case LAYOUT_WEBVIEWMULTWINDOW:
                if ("layout/webview_mult_window_0".equals(tag)) {
                    return new WebviewMultWindowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for webview_mult_window is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/activity_bm_webview_0", R.layout.activity_bm_webview);
            sKeys.put("layout/fragment_bm_web_view_0", R.layout.fragment_bm_web_view);
            sKeys.put("layout/webview_mult_window_0", R.layout.webview_mult_window);
        }
    }
}
