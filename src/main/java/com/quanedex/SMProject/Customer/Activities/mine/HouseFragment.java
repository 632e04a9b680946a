/*
 * Shows whether the user has bound a property, and routes taps to the property list or to a bind
 * confirmation dialog. The first state comes from the "value" argument. Each onResumeRefresh asks
 * MineTabFragmentPresenter, and onHouseHoldSuccess updates houseId, the texts and the shared
 * "haveHouselist" preference that CatFragment reads. Unlike CatFragment, both click handlers here
 * branch on houseId, so they follow the latest answer this fragment received.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import android.annotation.SuppressLint;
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

@SuppressLint("ValidFragment")
public class HouseFragment extends BaseLazyFragment implements MineTabFragmentPresenter.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_house)
    TextView add_house;
    @BindView(R.id.no_house_setting)
    LinearLayout no_house_setting;
    /**
     * "1" means a property is bound. Null from an absent argument or any other value means not
     * bound.
     */
    private String houseId = "";
    private String mine_phone = "";
    private String mViewPagerValue = "";

    private MineTabFragmentPresenter mineTabFragmentPresenter;

    public HouseFragment() {
    }

    public static HouseFragment newInstance(int size, String value) {
        HouseFragment houseFragment = new HouseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("size", size);
        bundle.putString("value", value);
        houseFragment.setArguments(bundle);
        return houseFragment;
    }

    @Override
    protected int setContentId() {
        return R.layout.view_pager_hoser;
    }

    /**
     * Only value decides the texts, and houseId is updated even when the views are not yet bound.
     * That matters because the click handlers read houseId.
     */
    public void upData(int type, String value) {
        houseId = value;

        if (title != null) {
            if ("1".equals(houseId)) {
                title.setText("房产信息已维护～");
                add_house.setText("查看房产");
            } else {
                title.setText("您还没有添加房产哦～");
                add_house.setText("添加房产");
            }
        }

    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onResumeRefresh() {
        // Queries only while visible and with a known phone; before initViews the presenter is
        // null and nothing happens.
        if (isVisible() && StringUtil.isNoEmpty(mine_phone)) {
            if (mineTabFragmentPresenter != null) {
                mineTabFragmentPresenter.isHouseHold(mine_phone);
            }
        }
    }

    @Override
    protected void initViews(View view) {
        if (getArguments() != null) {
            houseId = getArguments().getString("value");
        }
        // The phone is read once here. An empty phone means onResumeRefresh never queries.
        mine_phone = Consts.LoginUserPhone();
        mineTabFragmentPresenter = new MineTabFragmentPresenter();
        mineTabFragmentPresenter.attachView(this);

        if ("1".equals(houseId)) {
            title.setText("房产信息已维护～");
            add_house.setText("查看房产");
        } else {
            title.setText("您还没有添加房产哦～");
            add_house.setText("添加房产");
        }
        add_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Consts.gotoLogin())
                    return;

                // For example, houseId null or "0" shows the bind dialog, and "1" opens the
                // property list.
                if (!"1".equals(houseId)) {
                    CustomConfirmDialog.showLoading(getActivity(), new CustomConfirmDialog.CustomConfirmInterface() {
                        @Override
                        public void confirmSureButtonClick() {
                            // Records the "mine_bdfc" event only on this path, then starts the
                            // bind screen for a result with request code 100 on the hosting
                            // activity.
                            Consts.gotoEvent("mine_bdfc");
                            ARouter.getInstance().build("/activity/house/bind").navigation(getActivity(), 100);

                        }

                        @Override
                        public void confirmCancalButtonClick() {

                        }
                    }, "未绑定房产，请先绑定房产", "去绑定");

                } else {
                    // Opens the property list without a request code.
                    ARouter.getInstance().build("/activity/house/list").navigation();

                }

            }
        });
        no_house_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Consts.gotoLogin())
                    return;
                if (!"1".equals(houseId)) {

                    CustomConfirmDialog.showLoading(getActivity(), new CustomConfirmDialog.CustomConfirmInterface() {
                        @Override
                        public void confirmSureButtonClick() {
                            // Same bind route with code 100, but without recording the event.
                            ARouter.getInstance().build("/activity/house/bind").navigation(getActivity(), 100);

                        }

                        @Override
                        public void confirmCancalButtonClick() {

                        }
                    }, "未绑定房产，请先绑定房产", "去绑定");

                } else {
                    ARouter.getInstance().build("/activity/house/list").navigation();

                }

            }
        });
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
            // Writes the preference that CatFragment's click handlers read: true only for "1".
            SPUtil.getInstance().setBooleanValue("haveHouselist", "1".equals(mViewPagerValue));
            upData(1, mViewPagerValue);
        }
    }

    /**
     * On failure, houseId, the texts and the preference stay as they were.
     */
    @Override
    public void onHouseHoldFile(String errorMsg) {

    }

}
