/*
 * Backs a pager with a list handed in by the caller: the page count is the list's size, and page n
 * is the list's nth fragment.
 */
package com.norrerel.cocolife.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Serves a fixed list of fragments to a ViewPager, one page each.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
    List<Fragment> fragmentList;

    /**
     * Stores the caller's list object itself, so later changes to that list change what the
     * adapter reports.
     */
    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
