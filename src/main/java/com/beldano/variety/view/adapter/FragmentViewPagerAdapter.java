/*
 * Gives a ViewPager a list of fragments through FragmentPagerAdapter, which calls getCount for the
 * number of pages and getItem for each page. The list is stored by reference, so changes the
 * caller makes to it are what these methods see.
 */
package com.beldano.variety.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList ;

    public FragmentViewPagerAdapter(FragmentManager fm,List<Fragment>  list) {
        super(fm);
        this.mFragmentList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list returns null here, but getCount then reports zero pages, so no position
        // should be asked for.
        return mFragmentList == null ? null :mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList== null ? 0 : mFragmentList.size();
    }
}
