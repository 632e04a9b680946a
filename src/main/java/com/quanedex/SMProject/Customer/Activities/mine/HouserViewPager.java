/*
 * Supplies a ViewPager adapter whose page count comes from the views handed to the constructor,
 * while each page is freshly inflated. Position 0 gets the house layout and every other position
 * gets the person layout. setState stores a house list and a string flag, then toggles the empty
 * and filled sections of any layouts already inflated, because notifyDataSetChanged alone does not
 * rebuild existing pages. initView writes the new page into the shared itemView field and
 * instantiateItem reads it straight after, so the two calls must stay paired. Both pages' add
 * buttons route through ARouter after a Consts.gotoLogin() check.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.VillageInfos;

import java.util.ArrayList;
import java.util.List;

public class HouserViewPager extends PagerAdapter {
    LinearLayout no_house_ll;
    LinearLayout no_cat_ll;
    LinearLayout has_house_ll;
    LinearLayout has_cat_ll;
    /**
     * A copy of the caller's views. Only its size is used, as the page count, and its views are
     * never added to the container.
     */
    private ArrayList<View> list = new ArrayList<>();
    /**
     * Filled only by setState. One or more entries shows the filled house section on page 0, while
     * an empty list shows the empty section.
     */
    List<VillageInfos.Info> houseList = new ArrayList<>();
    private Context context;
    private View itemView;
    private String[] titles;
    /**
     * Flag set by setState. Exactly "1" shows the filled person section, and anything else shows
     * the empty one.
     */
    String  value = "";
    public HouserViewPager(Context context, ArrayList<View> list, String[] titles) {
        this.list.clear();
        this.list.addAll(list);
        this.titles = titles;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // initView leaves the inflated page in itemView, which must be read here before any other
        // initView call replaces it.
        initView(position);
        View view = itemView;
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // With titles set, position indexes titles directly, so titles needs at least getCount()
        // entries.
        if (getCount() <= 0) {
            return super.getPageTitle(position);
        }else {
            if(this.titles != null){
                return this.titles[position];
            }else {
                return "";
            }
        }
    }
    /**
     * Each call inflates a new layout and overwrites the matching layout fields, so those fields
     * point at the most recently created page of each kind.
     */
    private void initView(int position) {
        Log.i("setState", "initView: "+ position);
        LayoutInflater inflater = LayoutInflater.from(context);
        if(position == 0){
            View view = inflater.inflate(R.layout.view_pager_hoser, null);
            itemView = view;
            no_house_ll = view.findViewById(R.id.no_house_ll);
            has_house_ll = view.findViewById(R.id.has_house_ll);
            TextView add_house = view.findViewById(R.id.add_house);
            add_house.setOnClickListener(new  View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Stops here when Consts.gotoLogin() returns true; otherwise it opens the
                    // bind-house route using the adapter's context.
                    if (Consts.gotoLogin()) return;
                    ARouter.getInstance().build("/activity/house/bind").navigation(context);


                }
            });
            // Applies the stored state at creation time, so a page built after setState already
            // shows the right section.
            if(houseList.size() >= 1){
                no_house_ll.setVisibility(View.GONE);
                has_house_ll.setVisibility(View.VISIBLE);
            }else{
                no_house_ll.setVisibility(View.VISIBLE);
                has_house_ll.setVisibility(View.GONE);
            }
        }else{
            View view = inflater.inflate(R.layout.view_pager_cat, null);
            itemView = view;
            no_cat_ll = view.findViewById(R.id.no_cat_ll);
            has_cat_ll = view.findViewById(R.id.has_cat_ll);
            TextView add_person =  view.findViewById(R.id.add_person);
            add_person.setOnClickListener(new  View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same login check as page 0, but this navigation passes no context.
                    if (Consts.gotoLogin()) return;
                    ARouter.getInstance().build("/activity/householdManage/list").navigation();

                }
            });
            if("1".equals(value)){

                no_cat_ll.setVisibility(View.GONE);
                has_cat_ll.setVisibility(View.VISIBLE);
            }else{
                no_cat_ll.setVisibility(View.VISIBLE);
                has_cat_ll.setVisibility(View.GONE);
            }
        }
    }

    public void setState(List<VillageInfos.Info> list,String value) {
        Log.i("setState", "setState: "+ value);
        houseList.clear();
        // Returns early, after the list has been cleared, only when both the new list and the
        // stored flag are null.
        if(list == null && this.value == null){

            notifyDataSetChanged();
            return;
        }

        if(list != null ){

            houseList.addAll(list);
        }
        // A null flag is stored as an empty string, so the person page falls back to its empty
        // section; for example, setState(list, null) leaves value "" and shows no_cat_ll.
        if (value == null){
            this.value =  "";
        }else{
            this.value =  value;
        }

        // Pages not yet inflated have null fields and are skipped here; they pick up the stored
        // state in initView instead.
        if(no_house_ll != null){
            if(houseList.size() >= 1){
                no_house_ll.setVisibility(View.GONE);
                has_house_ll.setVisibility(View.VISIBLE);
            }else{
                no_house_ll.setVisibility(View.VISIBLE);
                has_house_ll.setVisibility(View.GONE);
            }
        }
        if(no_cat_ll != null){
            if("1".equals(this.value) ){
                no_cat_ll.setVisibility(View.GONE);
                has_cat_ll.setVisibility(View.VISIBLE);
            }else{
                no_cat_ll.setVisibility(View.VISIBLE);
                has_cat_ll.setVisibility(View.GONE);
            }
        }

        notifyDataSetChanged();
    }
}
