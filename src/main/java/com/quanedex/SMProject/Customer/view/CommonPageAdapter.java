/*
 * Pages fragments from a mutable list, keeping a parallel list of item ids. Each fragment added
 * gets the next value of the id counter, and the counter is never reset, so a page that is
 * replaced gets an id not used before and FragmentPagerAdapter makes a fresh fragment instead of
 * reusing a cached one. getItemPosition reports POSITION_NONE for fragments no longer in the list,
 * so notifyDataSetChanged removes them from the pager.
 */
package com.quanedex.SMProject.Customer.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList=new ArrayList<>();
    private List<Integer> mItemIdList=new ArrayList<>();
    private FragmentManager mFm;
    /**
     * Counter for item ids; only ever incremented, so ids stay unique for this adapter's lifetime.
     */
    private int id = 0;

    /**
     * Leaves mFm null and both lists empty until pages are added.
     */
    public CommonPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public CommonPageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFm = fm;
        for (Fragment item : fragmentList) {
            mFragmentList.add(item);
            mItemIdList.add(id++);
        }
    }

    public List<Fragment> getFragmentList() {
        return mFragmentList;
    }

    /**
     * The parameter id is the insert position and shadows the counter field, which is reached as
     * this.id; e.g. ids [0,1,2] with counter 3 and addPage(1, f) give [0,3,1,2].
     */
    public void addPage(int id,Fragment fm) {
        mFragmentList.add(id,fm);
        mItemIdList.add(id, this.id++);
        notifyDataSetChanged();
    }
    public void addPage(Fragment fm) {
        mFragmentList.add(fm);
        mItemIdList.add(id++);
        notifyDataSetChanged();
    }

    public void delPage(int id){
        mFragmentList.remove(id);
        // Passing an int selects List.remove(int index), so this removes by position in step with
        // the fragment list, not by id value.
        mItemIdList.remove(id);
        notifyDataSetChanged();
    }

    public void delPage(){
        mFragmentList.clear();
        mItemIdList.clear();
        notifyDataSetChanged();
    }

    /**
     * Ids continue from the counter, so every new page gets a new id and old fragments are not
     * reused.
     */
    public void updatePage(List<Fragment> fragmentList) {
        mFragmentList.clear();
        mItemIdList.clear();
        for (int i = 0; i < fragmentList.size(); i++) {
            mFragmentList.add(fragmentList.get(i));
            mItemIdList.add(id++);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof Fragment) {
            if (mFragmentList.contains(object)) {
                //如果当前Fragment还在数据源里，则返回它在数据源中的位置
                return mFragmentList.indexOf(object);
            } else {
                //如果当前Fragment不在数据源里，则销毁该Fragment
                return POSITION_NONE;
            }
        } else {
            return super.getItemPosition(object);
        }
    }

    /**
     * FragmentPagerAdapter uses this id to look up an existing fragment in the FragmentManager,
     * which is why ids must change when a page is replaced.
     */
    @Override
    public long getItemId(int position) {
        return mItemIdList.get(position);
    }
}
