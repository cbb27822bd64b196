/*
 * Serves a list of fragments and their titles to a ViewPager, indexing both lists by the same
 * position.
 */
package cn.qualerel.app.common;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    public void setmTitles(List<String> mTitles) {
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles must be at least as long as mFragments, or asking for a later page's title
        // throws IndexOutOfBoundsException.
        return mTitles.get(position);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.e("FragmentAdapter", "instantiateItem: 当前位置position=" + position);
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that every page is gone, so notifyDataSetChanged
        // rebuilds all pages and titles set through setmTitles show up.
        return POSITION_NONE;
    }
}
