/*
 * Lists the user's houses so one can be picked for a payment flow, then opens the bill list,
 * auto-pay or advance-pay screen chosen by the injected goToPath. onCreateView binds the views,
 * initView builds the adapter, presenter and click handlers, and initData asks MineHousePresenter
 * for houses with "pay". The presenter answers through onMineHouseSucceed. When exactly one house
 * comes back, the activity navigates at once and finishes; otherwise the user taps a row. The
 * bind-new-house button opens the bind screen for a result, and a matching result reloads the
 * list.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.Activities.mine_house.MineHousePresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.BillList;
import com.quanedex.SMProject.Customer.entities.MineHouseIDs;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

/**
 * ARouter opens this screen under this path.
 */
@Route(path = "/activity/bill/choose/houses")
public class BillChooseHouseActivity extends BaseWithHeaderActivity implements MineHousePresenter.View {
    /**
     * Values compared against goToPath; a null or empty goToPath is handled the same as
     * GO_TO_BILL_PAY.
     */
    public static final String GO_TO_BILL_PAY = "go_to_bill_pay";
    public static final String GO_TO_AUTO_PAY = "go_to_auto_pay";
    public static final String GO_TO_ADV_PAY = "go_to_adv_pay";

    @BindView(R.id.houseseRecycler)
    RecyclerView m_houseseRecycler;

    /**
     * Created and attached in initView; initData and onActivityResult call it.
     */
    MineHousePresenter m_presenter;
    @BindView(R.id.bindNewHouse)
    ImageView m_bindNewHouse;
    @BindView(R.id.searchParent)
    RelativeLayout searchParent;
    @BindView(R.id.emptyParent)
    RelativeLayout emptyParent;

    //列表的适配器
    private CommonAdapter<VillageInfos.Info, BillHouseListHolder> m_adapter;
    private LinearLayoutManager linearLayoutManager;

    //被选中的房产
    private VillageInfos.Info mCurVillageInfo;

    /**
     * Set from the intent extra "goToPath" by ARouter's autowired injection, and read in both the
     * auto-navigation and row-click branches.
     */
    @Autowired
    public String goToPath;


    /**
     * Unbind results from the shared presenter are ignored on this screen.
     */
    @Override
    public void onUnBindSucceed(MineHouseIDs data, boolean isFixed) {
    }

    @Override
    public void onUnBindFailed(String msg) {
    }

    /**
     * A null response, a null list and an empty list all hide the recycler and show the empty
     * layout.
     */
    @Override
    public void onMineHouseSucceed(VillageInfos data, boolean isFixed) {
        if (data == null) {
            m_houseseRecycler.setVisibility(View.GONE);
            emptyParent.setVisibility(View.VISIBLE);
            return;
        }

        if (data.getValue() == null) {
            m_houseseRecycler.setVisibility(View.GONE);
            emptyParent.setVisibility(View.VISIBLE);
            return;
        }

        if (data.getValue().size() <= 0) {
            m_houseseRecycler.setVisibility(View.GONE);
            emptyParent.setVisibility(View.VISIBLE);
        } else {
            m_houseseRecycler.setVisibility(View.VISIBLE);
            emptyParent.setVisibility(View.GONE);

            // Clearing before addAll replaces the list, so a reload does not append duplicates.
            m_adapter.clear();
            m_adapter.addAll(data.getValue());
            m_adapter.notifyDataSetChanged();

            // With a single house there is nothing to choose, so the screen routes straight on and
            // finishes, leaving it out of the back stack.
            if (data.getValue().size() == 1) {
                final VillageInfos.Info info = data.getValue().get(0);
                // If goToPath matches none of the three constants, no branch runs and the
                // single-item list stays on screen.
                if (TextUtils.isEmpty(goToPath) || TextUtils.equals(goToPath, GO_TO_BILL_PAY)) {
                    //账单缴费
                    mCurVillageInfo = data.getValue().get(0);
                    ARouter.getInstance()
                            .build("/activity/bill/list")
                            .withString("houseId", info.getId())
                            .withString("houseName", info.getHouseInnerName())
                            .withString("divideId", info.getDivideId())
                            .withString("divideName", info.getDivideName())
                            .withString("platDivideId", info.getPlatDivideId())
                            .withObject("m_house", mCurVillageInfo)
                            .withString("type", "1")
                            .navigation();
                    finish();
                } else if (TextUtils.equals(goToPath, GO_TO_AUTO_PAY)) {
                    //自动缴费
                    mCurVillageInfo = data.getValue().get(0);
                    ARouter.getInstance()
                            .build("/activity/autopay/listinfo")
                            .withString("houseId", info.getId())
                            .withString("divideId", info.getDivideId())
                            .withObject("m_house", mCurVillageInfo)
                            .navigation();
                    finish();
                } else if (TextUtils.equals(goToPath, GO_TO_ADV_PAY)) {
                    //预缴费
                    mCurVillageInfo = info;
                    ARouter.getInstance()
                            .build("/activity/bill/advpay")
                            .withString("houseId", info.getId())
                            .withString("divideId", info.getDivideId())
                            .withObject("m_house", mCurVillageInfo)
                            .navigation();
                    finish();
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one passed when the bind screen is launched; with result code
        // 100 as well, the list is queried again to pick up the new house.
        if (requestCode == 100 && resultCode == 100) {
            m_presenter.queryMineHouses("pay");
        }
    }

    /**
     * Failures leave the screen unchanged; no message is shown.
     */
    @Override
    public void onMineHouseFailed(String msg) {
    }

    /**
     * Reads mCurVillageInfo, so a house must already have been selected; compared with the list
     * route elsewhere it also sends noBillsJumpToAdvPay=true.
     */
    @Override
    public void onBillListSucceed(BillList data) {
        ARouter.getInstance()
                .build("/activity/bill/list")
                .withString("houseId", mCurVillageInfo.getId())
                .withString("houseName", mCurVillageInfo.getHouseInnerName())
                .withString("divideId", mCurVillageInfo.getDivideId())
                .withString("divideName", mCurVillageInfo.getDivideName())
                .withString("platDivideId", mCurVillageInfo.getPlatDivideId())
                .withObject("m_house", mCurVillageInfo)
                .withBoolean("noBillsJumpToAdvPay", true)
                .withString("type", "1")
                .navigation();
    }

    @Override
    public void onBillListFailed(String msg) {
    }

    @LayoutId(R.layout.adapter_bill_choose_house_item)
    public static class BillHouseListHolder extends CommonHolder<VillageInfos.Info> {
        @ViewId(R.id.title)
        TextView m_title;
        @ViewId(R.id.houseDetails)
        TextView houseDetails;

        @Override
        public void bindData(VillageInfos.Info info) {
            // Appending "" turns the division name into a string, so a null name shows as the text
            // null.
            m_title.setText(info.getDivideName() + "");
            // E.g. building "3", unit "2", house "101" gives "3栋 2单元 101室".
            houseDetails.setText(info.getBuildingName() + "栋" + " " + info.getUnitCode() + "单元" + " " + info.getHouseCode() + "室");
        }
    }

    /**
     * Binds the layout views that initView then uses.
     */
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_choose_house);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();

        m_headerTitle.setText("选择房产");

        // When Consts.gotoLogin() returns true, initView stops here, before the adapter, presenter
        // and click handlers are created.
        if(Consts.gotoLogin()) return;

        m_adapter = new CommonAdapter<>(this, BillHouseListHolder.class);
        // A row tap follows the same three routes as the single-house case but does not finish, so
        // back returns here to pick another house.
        m_adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<VillageInfos.Info>() {
            @Override
            public void onClick(int position, VillageInfos.Info data) {
                if (TextUtils.isEmpty(goToPath) || TextUtils.equals(goToPath, GO_TO_BILL_PAY)) {
                    //账单缴费
                    mCurVillageInfo = data;
                    ARouter.getInstance()
                            .build("/activity/bill/list")
                            .withString("houseId", data.getId())
                            .withString("houseName", data.getHouseInnerName())
                            .withString("divideId", data.getDivideId())
                            .withString("divideName", data.getDivideName())
                            .withString("platDivideId", data.getPlatDivideId())
                            .withObject("m_house", mCurVillageInfo)
                            .withString("type", "1")
                            .navigation();
                } else if (TextUtils.equals(goToPath, GO_TO_AUTO_PAY)) {
                    //自动缴费
                    mCurVillageInfo = data;
                    ARouter.getInstance()
                            .build("/activity/autopay/listinfo")
                            .withString("houseId", data.getId())
                            .withString("divideId", data.getDivideId())
                            .withObject("m_house", mCurVillageInfo)
                            .navigation();
                } else if (TextUtils.equals(goToPath, GO_TO_ADV_PAY)) {
                    //预缴费
                    mCurVillageInfo = data;
                    ARouter.getInstance()
                            .build("/activity/bill/advpay")
                            .withString("houseId", data.getId())
                            .withString("divideId", data.getDivideId())
                            .withObject("m_house", mCurVillageInfo)
                            .navigation();
                }
            }
        });

        // A vertical linear layout manager shows one house per row.
        linearLayoutManager = new LinearLayoutManager(m_houseseRecycler.getContext());
        m_houseseRecycler.setLayoutManager(linearLayoutManager);
        m_houseseRecycler.setAdapter(m_adapter);

        m_presenter = new MineHousePresenter();
        // Attaching this activity as the View makes the presenter's results arrive in the
        // callbacks above.
        m_presenter.attachView(this);

        //添加房产 - 新房
        m_bindNewHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the bind screen with request code 100, matched in onActivityResult.
                ARouter.getInstance()
                        .build("/activity/house/bind")
                        .withString("type", "text")
                        .navigation(BillChooseHouseActivity.this, 100);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requests the house list with "pay"; the response is handled in onMineHouseSucceed.
        m_presenter.queryMineHouses("pay");
    }
}
