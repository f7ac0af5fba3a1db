package com.quatato.handbookImpl.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager over fragments the caller has already created, with one tab title per
 * page. The caller keeps its list and may call into the same fragment instances later; pages
 * that are swiped away are detached, not destroyed.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public FragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // Only the current page is resumed. The other attached pages stay started and never reach
        // onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The caller's instance is returned, not a new one. FragmentPagerAdapter asks for it only
        // when its FragmentManager holds no fragment for this page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles, or fewer titles than pages, give a null title.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
