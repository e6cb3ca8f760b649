package com.torvenix.pellanix.start.home;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.util.List;

/** Finds the view of a fragment the app shows, by the fragment's class name, in an activity's fragments and theirs. */
final class Screens {

    private Screens() {
    }

    /** The view of the first added fragment of that simple class name under the activity, or null. */
    static View fragmentView(Activity activity, String simpleName) {
        return activity instanceof FragmentActivity ? find(((FragmentActivity) activity).getSupportFragmentManager(), simpleName) : null;
    }

    private static View find(FragmentManager manager, String simpleName) {
        List<Fragment> fragments = manager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.getClass().getSimpleName().equals(simpleName) && fragment.getView() != null) return fragment.getView();
        }
        for (Fragment fragment : fragments) {
            if (!fragment.isAdded()) continue;
            View found = find(fragment.getChildFragmentManager(), simpleName);
            if (found != null) return found;
        }
        return null;
    }
}
