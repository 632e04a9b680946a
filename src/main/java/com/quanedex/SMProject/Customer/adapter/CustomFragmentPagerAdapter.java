/*
 * Gives a ViewPager its pages and tab titles from two parallel arrays. getCount decides how many
 * pages exist, and getItem and getPageTitle index both arrays by that range.
 */
package com.quanedex.SMProject.Customer.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private Fragment[] fragments;
    public CustomFragmentPagerAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm);
        this.titles=titles;
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int i) {
        // A null result comes only when there are no pages. Otherwise the index is assumed to be
        // below getCount.
        return getCount() <= 0 ? null :
                (fragments != null ? fragments[i] : null);
    }

    @Override
    public int getCount() {
        // When titles exist, the page count is the shorter array's length. For example, 3 titles
        // and 4 fragments give 3 pages, so the fourth fragment is never shown. Without fragments
        // the count is 0.
        return fragments != null ? (titles == null ? fragments.length : Math.min(titles.length, fragments.length))
                : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With fragments but no titles, each tab's title is the empty string.
        return getCount() <= 0 ? super.getPageTitle(position) : (titles != null ? titles[position] : "");
    }
}
