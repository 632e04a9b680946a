/*
 * Shows a house's bank auto-collection applications and lets the user apply for, edit or unbind
 * one. ARouter injection supplies houseId, divideId and m_house. initView then fires two presenter
 * requests at once. The binding check decides whether applying is allowed and sizes the add panel;
 * the list query fills the adapter or shows the empty panel. Each answer sets a flag and calls
 * showPromptIfNeeded, which can open a one-time prompt only after the check has answered and a
 * non-empty list is shown. Edit and unbind go through a confirm dialog, and a successful unbind
 * reruns both requests.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.Activities.AutomaticPay.adapter.AutoListAdapter;
import com.quanedex.SMProject.Customer.Activities.AutomaticPay.presenter.ApplyInfoPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.dialog.CommonDialog;
import com.quanedex.SMProject.Customer.entities.ApplyInfoBean;
import com.quanedex.SMProject.Customer.entities.CheckBindProtocolBean;
import com.quanedex.SMProject.Customer.entities.CommonBean;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请银行委托收款以及查看申请记录
 */
@Route(path = "/activity/autopay/listinfo")
public class ApplyAutoListInfoActivity extends BaseWithHeaderActivity implements ApplyInfoPresenter.View, AutoListAdapter.OnItemClickListener {

    @BindView(R.id.pay_records_panel)
    LinearLayout payRecordsPanel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.data_panel)
    NestedScrollView dataPanel;
    @BindView(R.id.empty_panel)
    RelativeLayout emptyPanel;
    @BindView(R.id.tv_to_apply)
    TextView tvToApply;
    @BindView(R.id.add_panel)
    LinearLayout addPanel;
    @BindView(R.id.open_detail)
    TextView open_detail;

    @Autowired
    public String houseId;

    @Autowired
    public String divideId;

    @Autowired
    public VillageInfos.Info m_house;

    /**
     * The list handed to the adapter at construction, so it is refilled in place rather than
     * replaced.
     */
    private List<ApplyInfoBean.DataBean.RowsBean> dataList = new ArrayList<>();
    private AutoListAdapter adapter;

    private ApplyInfoPresenter presenter;

    /**
     * Read from SPUtil in initView and reused for the list query, unbind requests and the
     * agreement page URL.
     */
    private String userID = "";

    /**
     * Set to true only when the binding check returns code 0. It gates navigation to the apply
     * screen and is handed to the prompt.
     */
    private boolean isCanApply;

    /**
     * The server message from the last successful binding check, shown as a toast when applying is
     * blocked. It starts empty.
     */
    private String cannotApplyMsg = "";

    /**
     * Set by either outcome of the binding check; it is one of the two gates in
     * showPromptIfNeeded.
     */
    private boolean protocolChecked;

    /**
     * True only while showEmpty(false) has made the list panel visible with rows.
     */
    private boolean listShown;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auapply_list);
        ButterKnife.bind(this);

        // Until this call runs, houseId, divideId and m_house are null.
        ARouter.getInstance().inject(this);
    }

    /**
     * Reruns both requests with the current houseId. It relies on presenter having been created in
     * initView, and the prompt flags from the earlier round stay set.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.checkHouseIsBindingProtocol(houseId);

        presenter.queryApplyInfo(userID, houseId);
    }

    @Override
    protected void initView() {

        Log.e("ck--", "auto:houseId:" + houseId);

        m_headerTitle.setText("银行托收");

        // The activity is also the item listener, so onUnBindClick and onEditClick receive row
        // positions.
        adapter = new AutoListAdapter(this, dataList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        presenter = new ApplyInfoPresenter();
        presenter.attachView(this);

        userID = SPUtil.getInstance().getValue("USERID");

        // Both requests run at the same time. The one-time prompt is decided only once both have
        // answered.
        presenter.checkHouseIsBindingProtocol(houseId);

        presenter.queryApplyInfo(userID, houseId);

        // Rendered as HTML so the agreement title gets its own colour; taps are handled in onClick
        // under open_detail.
        open_detail.setText(Html.fromHtml("2、<font color=\"#5A6ADE\">《用户协议》</font>"));
    }

    /**
     * The debounced listeners from the view binding route all four views here.
     */
    @OnClick({R.id.pay_records_panel, R.id.open_detail, R.id.add_panel, R.id.tv_to_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_records_panel:
                //点击缴费记录
                ARouter.getInstance().build("/activity/autopay/history")
                        .withString("divideId", divideId)
                        .withString("houseId", houseId).
                        navigation();
                break;
            case R.id.tv_to_apply:
            case R.id.add_panel:                                           //跳自助开通-申请自动扣款
                // Until the binding check answers with code 0, a tap only toasts cannotApplyMsg,
                // which may still be empty.
                if (isCanApply)
                    ARouter.getInstance().build("/activity/autopay/applyatuopay").withObject("m_house", m_house).navigation();
                else
                    Toast.makeText(this, cannotApplyMsg, Toast.LENGTH_SHORT).show();
                break;

            case R.id.open_detail:                                          //打开托收服务协议
                // The agreement page is opened through RouterManager with a full URL. The URL is
                // the base URL plus the stored token, user, divide and house ids as query
                // parameters.
                String token = SPUtil.getInstance().getValue("TOKEN");
                RouterManager.parse(this, Consts.commonBaseUrl + "/miniprogram/H5_page/tuoshou_policy/index.html?token="
                        + token + "&applyInfoById=" + userID + "&divideId=" + divideId + "&houseId=" + houseId);
                break;
        }
    }

    private void showEmpty(boolean isEmpty) {
        // showPromptIfNeeded reads listShown, so it must track which panel is visible.
        listShown = !isEmpty;
        if (isEmpty) {
            emptyPanel.setVisibility(View.VISIBLE);
            dataPanel.setVisibility(View.GONE);
        } else {
            emptyPanel.setVisibility(View.GONE);
            dataPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onQueryInfoSuccess(ApplyInfoBean infoBeans) {
        // A null bean, null data, null rows or an empty row list each show the empty panel and
        // return before showPromptIfNeeded. An empty list therefore never triggers the prompt from
        // this path.
        if (infoBeans == null){
            showEmpty(true);
            return;
        }

        if (infoBeans.getData() == null){
            showEmpty(true);
            return;
        }

        if (infoBeans.getData().getRows() == null){
            showEmpty(true);
            return;
        }
        if (infoBeans.getData().getRows().size() <= 0) {
            showEmpty(true);
            return;
        }

        showEmpty(false);
        // Clears and refills the adapter's own list, then notifies it so the rows redraw.
        dataList.clear();
        dataList.addAll(infoBeans.getData().getRows());
        adapter.notifyDataSetChanged();

        // This call also appears in both binding-check callbacks. Whichever of the two requests
        // answers second is the one that passes the gate.
        showPromptIfNeeded();
    }

    /**
     * Example: rows arrive first, so listShown is true but protocolChecked is false, and the
     * method returns. The check then answers with a non-zero code, so isCanApply is false and
     * protocolChecked is true. The prompt is scheduled and HasShownPrompt is stored.
     */
    private void showPromptIfNeeded() {
        if (!protocolChecked || !listShown)
            return;
        if (!SPUtil.getInstance().getBooleanValue("HasShownPrompt")){
            // The prompt opens only when applying is blocked, so isCanApply passed to it here is
            // always false.
            if (!isCanApply) {
                // Posted 200 ms later on the RecyclerView and skipped if the activity is finishing
                // by then. The stored flag is set at once, so a skipped prompt is not offered
                // again.
                recyclerView.postDelayed(() -> {
                    if (!isFinishing())
                        PromptingActivity.goTo(this, isCanApply);
                }, 200);
                SPUtil.getInstance().setBooleanValue("HasShownPrompt", true);
            }
        }
    }

    @Override
    public void onQueryInfoFailed(String msg) {
        // Sets the panels directly rather than through showEmpty, so listShown keeps its previous
        // value.
        emptyPanel.setVisibility(View.VISIBLE);
        dataPanel.setVisibility(View.GONE);

        Toast.makeText(this, "获取申请记录失败~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckBindProtocolSuc(CheckBindProtocolBean bean) {
        int code = bean.getCode();
        // Code 0 allows applying; any other code blocks it, and msg is kept for the toast in
        // onClick.
        cannotApplyMsg = bean.getMsg();

        if (code == 0){
            isCanApply = true;

            //view高度依据约束自己编写设置
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 48));
            params.leftMargin = params.rightMargin = DisplayUtil.dp2px(this, 15);
            params.topMargin = DisplayUtil.dp2px(this, 1);
            addPanel.setLayoutParams(params);

        } else {

            isCanApply = false;
            //view高度依据约束自己编写设置                                  //高度设置 0dp
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 0));
            params.leftMargin = params.rightMargin = DisplayUtil.dp2px(this, 15);
            params.topMargin = DisplayUtil.dp2px(this, 1);
            addPanel.setLayoutParams(params);

        }
        protocolChecked = true;
        showPromptIfNeeded();
    }

    @Override
    public void onCheckBindProtocolFail(String msg) {
        // cannotApplyMsg is not updated here, so a blocked tap shows the message from an earlier
        // check, or an empty one.
        isCanApply = false;

        //view高度依据约束自己编写设置                                  //高度设置 0dp
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 0));
        addPanel.setLayoutParams(params);

        Toast.makeText(this, "校验房产是否绑定托收协议失败~", Toast.LENGTH_SHORT).show();
        // A failed check still counts as checked, so the prompt can appear with isCanApply false.
        protocolChecked = true;
        showPromptIfNeeded();
    }

    @Override
    public void onUnbindSuccess(CommonBean resp) {
        if (resp.getCode() == 0) {
            Toast.makeText(this, "解绑成功", Toast.LENGTH_SHORT).show();

            // Both requests rerun so the list and the apply state reflect the removed application.
            presenter.checkHouseIsBindingProtocol(houseId);

            presenter.queryApplyInfo(userID, houseId);

        }
        else if (resp != null) {
            ToastUtil.show(resp.getMsg());
        }
    }

    @Override
    public void onUnbindFailed(String msg) {
        Toast.makeText(this, "解绑失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUnBindClick(int position) {
        // The dialog serves as a confirmation, and the unbind request is sent only from the
        // confirm button.
        CommonDialog.showLoading(this, new CommonDialog.CustomConfirmInterface() {
            @Override
            public void confirmSureButtonClick() {
                // The position is checked again at confirm time, because the list may have been
                // refilled while the dialog was open.
                if (position >= 0 && position < dataList.size()) {
                    if (dataList.get(position) != null)
                        presenter.cancelAutoPay(dataList.get(position).getId(), userID);
                }
            }

            @Override
            public void confirmCancalButtonClick() {

            }
        }, "将解绑当前申请信息，确定解绑吗");
    }

    @Override
    public void onEditClick(int position) {
        CommonDialog.showLoading(this, new CommonDialog.CustomConfirmInterface() {
            @Override
            public void confirmSureButtonClick() {
                // Routes to the same path as a new application, adding the chosen row as
                // m_old_ApplyAuto beside m_house.
                if (position >= 0 && position < dataList.size())
                    ARouter.getInstance().build("/activity/autopay/applyatuopay")
                            .withObject("m_old_ApplyAuto", dataList.get(position))
                            .withObject("m_house", m_house)
                            .navigation();
            }

            @Override
            public void confirmCancalButtonClick() {

            }
        }, "将修改当前申请信息，确定修改吗");
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in initView.
        presenter.detachView();

        super.onDestroy();
    }
}
