/*
 * Feeds a fixed list of fragments to a view pager and a parallel list of tab titles. The page
 * count comes from the fragment list alone, so the title list needs at least as many entries,
 * matched by index, or getPageTitle fails.
 */
package com.android.jinmimi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 卡券/红包/回款计划 标签页
 */
public class MyCouponViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> listFragment;
    private List<String> listTitle;

    public MyCouponViewPagerAdapter(FragmentManager fm, List<Fragment> listFragment, List<String> listTitle) {
        super(fm);
        this.listFragment = listFragment;
        this.listTitle = listTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitle.get(position);
    }
}
