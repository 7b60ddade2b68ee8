/*
 * Serves pages from a fragment list the caller owns. The list is kept by reference, not copied, so
 * changing it after the adapter is set needs notifyDataSetChanged.
 */
package com.talrivel.weishiedu.exam.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 试题翻页: one fragment a page.
 */
public class QuestionPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public QuestionPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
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
