/*
 * Feeds a ViewPager a fixed list of fragments, one page per list entry in list order.
 */
package com.beldano.variety.view.mainfragment.learn;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of given fragments.
 */
public class CollectViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public CollectViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        // With this behaviour only the page on screen is moved to the resumed state, and
        // neighbouring pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is held as given, so changes to it show only after the pager is told its data
        // changed.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
