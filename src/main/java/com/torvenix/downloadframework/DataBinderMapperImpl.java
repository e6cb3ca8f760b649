/*
 * Maps this module's six data-binding layouts to their binding classes. getDataBinder turns an
 * R.layout id into a local index through LAYOUT_ID_MAP, checks that the root view's tag equals the
 * expected "layout/<name>_0" string, and builds the matching Impl class. Layouts that are not in
 * the map give null. getLayoutId runs the reverse lookup from tag string to layout id,
 * convertBrIdToString names binding ids, and collectDependencies lists the mappers of the
 * libraries this module builds on. Adding a layout needs an index constant, an entry in both maps
 * and a switch case, all kept in step.
 */
package com.torvenix.downloadframework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * "not one of ours".
     */
    public static final int LAYOUT_ACTIVITY_DOWNLOAD_TABMANAGER = 1;

    public static final int LAYOUT_ACTIVITY_SWITCH_INSTALLATION_MODE = 2;

    public static final int LAYOUT_BMFRAGMENTDOWNLOADMANAGER = 3;

    public static final int LAYOUT_FRAGMENTDOWNLOADMANAGER = 4;

    public static final int LAYOUT_FRAGMENTDOWNLOADUPDATE = 5;

    public static final int LAYOUT_TESTFRAGMENT = 6;

    public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(6);

    static {
        LAYOUT_ID_MAP.put(R.layout.activity_download_tabmanager, LAYOUT_ACTIVITY_DOWNLOAD_TABMANAGER);
        LAYOUT_ID_MAP.put(R.layout.activity_switch_installation_mode, LAYOUT_ACTIVITY_SWITCH_INSTALLATION_MODE);
        LAYOUT_ID_MAP.put(R.layout.bm_fragment_download_manager, LAYOUT_BMFRAGMENTDOWNLOADMANAGER);
        LAYOUT_ID_MAP.put(R.layout.fragment_download_manager, LAYOUT_FRAGMENTDOWNLOADMANAGER);
        LAYOUT_ID_MAP.put(R.layout.fragment_download_update, LAYOUT_FRAGMENTDOWNLOADUPDATE);
        LAYOUT_ID_MAP.put(R.layout.test_fragment, LAYOUT_TESTFRAGMENT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example R.layout.fragment_download_update maps to 5 and selects that case; any id
        // from another module maps to 0 and falls through to null.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view inflated outside data binding carries no tag, so this layout cannot be bound
            // and the call fails at once.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITY_DOWNLOAD_TABMANAGER: {
                    // The tag must match exactly; a layout registered here but carrying any other
                    // tag raises IllegalArgumentException with the tag it received.
                    if ("layout/activity_download_tabmanager_0".equals(tag)) {
                        return new com.torvenix.downloadframework.databinding.ActivityDownloadTabmanagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_download_tabmanager is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_SWITCH_INSTALLATION_MODE: {
                    if ("layout/activity_switch_installation_mode_0".equals(tag)) {
                        return new com.torvenix.downloadframework.databinding.ActivitySwitchInstallationModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_switch_installation_mode is invalid. Received: " + tag);
                }
                case  LAYOUT_BMFRAGMENTDOWNLOADMANAGER: {
                    if ("layout/bm_fragment_download_manager_0".equals(tag)) {
                        return new com.torvenix.downloadframework.databinding.BmFragmentDownloadManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bm_fragment_download_manager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDOWNLOADMANAGER: {
                    if ("layout/fragment_download_manager_0".equals(tag)) {
                        return new com.torvenix.downloadframework.databinding.FragmentDownloadManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_download_manager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDOWNLOADUPDATE: {
                    if ("layout/fragment_download_update_0".equals(tag)) {
                        return new com.torvenix.downloadframework.databinding.FragmentDownloadUpdateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_download_update is invalid. Received: " + tag);
                }
                case  LAYOUT_TESTFRAGMENT: {
                    if ("layout/test_fragment_0".equals(tag)) {
                        return new com.torvenix.downloadframework.databinding.TestFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for test_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        // Only checks that the first view has a tag; no layout here has a case for a view array,
        // so every call that gets past this check returns null.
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
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // For example "layout/test_fragment_0" gives R.layout.test_fragment; an unknown tag gives
        // null, and the method returns it as 0.
        Integer tmpVal = LayoutPathIdMap.LAYOUT_PATH_TO_ID.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is mapped, so any other id returns null.
        String tmpVal = BrIdNameMap.BR_ID_TO_NAME.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Two mappers: the androidx base adapters and the basecommons module.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torvenix.pellanix.basecommons.DataBinderMapperImpl());
        return result;
    }

    public static class LayoutPathIdMap {

        /**
         * Keys are the same tag strings that getDataBinder compares against.
         */
        public static final HashMap<String, Integer> LAYOUT_PATH_TO_ID = new HashMap<>(6);

        static {
            LAYOUT_PATH_TO_ID.put("layout/activity_download_tabmanager_0", R.layout.activity_download_tabmanager);
            LAYOUT_PATH_TO_ID.put("layout/activity_switch_installation_mode_0", R.layout.activity_switch_installation_mode);
            LAYOUT_PATH_TO_ID.put("layout/bm_fragment_download_manager_0", R.layout.bm_fragment_download_manager);
            LAYOUT_PATH_TO_ID.put("layout/fragment_download_manager_0", R.layout.fragment_download_manager);
            LAYOUT_PATH_TO_ID.put("layout/fragment_download_update_0", R.layout.fragment_download_update);
            LAYOUT_PATH_TO_ID.put("layout/test_fragment_0", R.layout.test_fragment);
        }
    }

    public static class BrIdNameMap {

        public static final SparseArray<String> BR_ID_TO_NAME = new SparseArray<>(1);

        static {
            // Id 0, named "_all", is the only entry.
            BR_ID_TO_NAME.put(0, "_all");
        }
    }
}
