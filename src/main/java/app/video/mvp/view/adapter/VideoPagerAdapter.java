package app.video.mvp.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.video.mvp.view.fragment.base.BaseVideoFragment;

/** The tabs of a user's short-video page, one fragment each. */
public class VideoPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseVideoFragment> fragments;

    public VideoPagerAdapter(FragmentManager fm, List<BaseVideoFragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
