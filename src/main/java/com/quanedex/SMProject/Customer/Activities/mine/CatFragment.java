/*
 * Shows whether household members are registered. A tap opens household management, or, when no
 * property is bound, a confirm dialog that offers the bind screen. The first state comes from the
 * "value" argument. onResumeRefresh then asks MineTabFragmentPresenter, which has this fragment
 * attached as its View, about the logged-in phone, and onHouseHoldSuccess stores the answer in the
 * "haveHouselist" preference and updates the texts. The click handlers branch on that preference,
 * which HouseFragment also writes, rather than on houseId.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseLazyFragment;
import com.quanedex.SMProject.Customer.bases.CustomConfirmDialog;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.BaseBean;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;

public class CatFragment extends BaseLazyFragment implements MineTabFragmentPresenter.View {

    @BindView(R.id.add_person)
    TextView add_person;
    @BindView(R.id.has_cat_setting)
    LinearLayout has_cat_setting;
    @BindView(R.id.title)
    TextView title;
    private String houseId = "";
    private String mine_phone = "";
    private String mViewPagerValue = "";
    private MineTabFragmentPresenter mineTabFragmentPresenter;


    public CatFragment() {
    }

   /**
    * Only value decides the texts: "1" gives the maintained state, anything else the empty state.
    * The title null check allows calls before the views are bound.
    */
   public void upData(int type, String value) {
       houseId = value;

       if (title != null){
           if ("1".equals(houseId)) {
               title.setText("住户信息已维护～");
               add_person.setText("查看住户");
           } else {
               title.setText("您还没有添加住户哦～");
               add_person.setText("添加住户");
           }
       }

    }

    public static CatFragment newInstance(int size, String value) {
        CatFragment homeFragment = new CatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("size", size);
        bundle.putString("value", value);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    protected int setContentId() {
        return R.layout.view_pager_cat;
    }

    @Override
    protected void initViews(View view) {
        if (getArguments() != null) {
            houseId = getArguments().getString("value");
        }
        // The presenter exists only after initViews; until then the null check in onResumeRefresh
        // skips the query.
        mineTabFragmentPresenter = new MineTabFragmentPresenter();
        mineTabFragmentPresenter.attachView(this);
        // The phone is read once, when the views are created. If it is empty, onResumeRefresh
        // never queries.
        mine_phone = Consts.LoginUserPhone();
        if ("1".equals(houseId)) {
            title.setText("住户信息已维护～");
            add_person.setText("查看住户");
        } else {
            title.setText("您还没有添加住户哦～");
            add_person.setText("添加住户");
        }
        add_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Consts.gotoLogin())
                    return;


                // This is true only after a presenter answer of "1" has been stored, by this
                // fragment or by HouseFragment.
                if (SPUtil.getInstance().getBooleanValue("haveHouselist")) {
                    // The "mine_zhck" event is recorded only on this button; the has_cat_setting
                    // path navigates without it.
                    Consts.gotoEvent("mine_zhck");

                    ARouter.getInstance().build("/activity/householdManage/list").navigation();

                } else {
                    CustomConfirmDialog.showLoading(getActivity(), new CustomConfirmDialog.CustomConfirmInterface() {
                        @Override
                        public void confirmSureButtonClick() {

                            // Opens the bind screen without a request code, unlike HouseFragment,
                            // which passes 100.
                            ARouter.getInstance().build("/activity/house/bind").navigation(getActivity());

                        }

                        @Override
                        public void confirmCancalButtonClick() {

                        }
                    }, "未绑定房产，请先绑定房产", "去绑定");
                }
            }
        });
        has_cat_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Consts.gotoLogin())
                    return;
                // Uses the same preference-based routing as add_person.
                if (SPUtil.getInstance().getBooleanValue("haveHouselist"))
                    ARouter.getInstance().build("/activity/householdManage/list").navigation();
                else {

                    CustomConfirmDialog.showLoading(getActivity(), new CustomConfirmDialog.CustomConfirmInterface() {
                        @Override
                        public void confirmSureButtonClick() {
                            ARouter.getInstance().build("/activity/house/bind").navigation(getActivity());
                        }

                        @Override
                        public void confirmCancalButtonClick() {

                        }
                    }, "未绑定房产，请先绑定房产", "去绑定");
                }

            }
        });

    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onResumeRefresh() {
        // Queries only while the fragment is visible and a phone number is known.
        if (isVisible() && StringUtil.isNoEmpty(mine_phone)) {
            if (mineTabFragmentPresenter != null) {
                mineTabFragmentPresenter.isHouseHold(mine_phone);
            }
        }
    }

    private void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHouseHoldSuccess(BaseBean baseBean) {
        if (baseBean != null) {
            mViewPagerValue = baseBean.getValue();
            // Stores true only for "1". For example, "0" or a null value stores false, so later
            // taps show the bind dialog.
            SPUtil.getInstance().setBooleanValue("haveHouselist", "1".equals(mViewPagerValue));
            upData(1, mViewPagerValue);
        }

    }

    /**
     * On failure, the previous texts and preference stay as they were.
     */
    @Override
    public void onHouseHoldFile(String errorMsg) {

    }

}
