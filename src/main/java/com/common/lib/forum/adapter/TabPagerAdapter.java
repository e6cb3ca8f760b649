package com.common.lib.forum.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.forum.core.ui.adapter.FragmentTabAdapter;

/** The column pages of a board: one fragment per column (see FragmentTabAdapter). */
public class TabPagerAdapter extends FragmentTabAdapter {

    public TabPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }
}
