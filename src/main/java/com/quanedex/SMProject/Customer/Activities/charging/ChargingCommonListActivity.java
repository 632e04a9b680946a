/*
 * Charging entry screen: it lists the charging types from ChargeFinalData and starts QR scanning
 * for a charging device. initView fills the list and shows a hint dialog whose button opens the
 * scanner. It also opens the scanner at once when the scan_code_entry extra is non-empty, and the
 * scan icon opens it as well. onActivityResult takes the scanned text after the first '=' and
 * routes to the details page with it as the device id. Tapping the first row opens a web page
 * keyed by the user's phone; other rows route to their ChargeBean's page path.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;
import com.quanedex.SMProject.Customer.Activities.charging.bean.ChargeBean;
import com.quanedex.SMProject.Customer.Activities.charging.bean.ChargeFinalData;
import com.quanedex.SMProject.Customer.Activities.charging.other.DialogUtils;
import com.quanedex.SMProject.Customer.Activities.home.SimpleScannerActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电通用Activity
 */
@Route(path = "/activity/charging/CommonList")
public class ChargingCommonListActivity extends ChargeBaseActivity implements OnItemClickListener {

    @BindView(R.id.img_scan)
    ImageView imgScan;

    @BindView(R.id.recyc_list)
    RecyclerView recyclerView;
    @BindView(R.id.txt_phone)
    TextView txt_phone;
    String title;
    /**
     * Only checked for being non-empty; its content is never read.
     */
    String scanCode;//扫码入口
    private CommonAdapter adapter;
    /**
     * loadData refills this same list in place and then notifies the adapter it was built with.
     */
    private List<ChargeBean> resultList = new ArrayList<>();
    private DialogUtils dialogUtils;
    private MutableLiveData<Boolean> checkoutLiveData = new MutableLiveData<>(false);

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charging_list);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText(title);
        imgScan.setVisibility(View.VISIBLE);
        // Each row shows the bean's icon as a background, its text, and makes the R.id.img view
        // visible.
        adapter = new CommonAdapter<ChargeBean>(this, R.layout.charging_pile_type_item, resultList) {

            @Override
            protected void onBindData(BaseViewHolder holder, ChargeBean chargeBean, int position) {
                ImageView imgIcon = holder.getView(R.id.img_icon);
                imgIcon.setBackgroundResource(chargeBean.getIcon());
                holder.setText(R.id.txt_des, chargeBean.getText());
                holder.getView(R.id.img).setVisibility(View.VISIBLE);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        loadData();
        // The hint dialog is shown on every initView, whether or not scanCode already started the
        // scanner.
        showScanDialog();
        if (!TextUtils.isEmpty(scanCode)){
            SimpleScannerActivity.goToForResult(this);
        }
        txt_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent phoneIntent = new Intent(
                        "android.intent.action.DIAL", Uri.parse("tel:"
                        + "400-000-0000"));
                phoneIntent.setFlags(phoneIntent.FLAG_ACTIVITY_NEW_TASK);
                //启动
                startActivity(phoneIntent);
            }
        });
    }

    private void showScanDialog() {
        // The DialogUtils is created once and reused, so its dismiss in the click handler acts on
        // the dialog it showed.
        if (dialogUtils == null) {
            dialogUtils = new DialogUtils();
        }
        dialogUtils.showDialog(this, R.layout.charging_hint_item, false, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtils.dismiss();
                SimpleScannerActivity.goToForResult(ChargingCommonListActivity.this);
            }
        });

    }

    @Override
    public void loadData() {
        // The list is static local data, so no request or response goes through presenter here.
        List<ChargeBean> chargeTypeData = ChargeFinalData.getChargeTypeData();
        resultList.clear();
        resultList.addAll(chargeTypeData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        ChargeBean chargeBean = resultList.get(position);
        // A null entry is ignored, and nothing opens.
        if (chargeBean == null) return;
        // Row 0 always opens the web page, whatever its bean holds. Other rows pass their position
        // and title as the extras that routed pages read as intent_page_position and
        // intent_page_title.
        if (position == 0) {
            String url = "https://cloud.example/miniprogram/H5_page/dist/chargingpile.html#/?uUser=" + userPhone;
            WebActivity.goTo(this, url, true, false, "充电车辆");
        } else {
            ARouter.getInstance().build(chargeBean.getPagePath()).withInt("intent_page_position", position).withString("intent_page_title", chargeBean.getText()).navigation();
        }
    }

    @OnClick(R.id.img_scan)
    public void onClick() {
        SimpleScannerActivity.goToForResult(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with null data shows the failure toast, whatever the request code, and the
        // method returns before reading the extras.
        if (data==null){
            ToastUtil.show("扫码失败!");
            return;
        }
        String result = data.getStringExtra("result");
        // Only the scanner's request code together with its result code leads to routing. Other
        // results are ignored silently.
        if (requestCode == SimpleScannerActivity.REQUEST_CODE && resultCode == SimpleScannerActivity.RESULT_CODE) {
            result = data.getStringExtra("result");
            try {
                // For "x=12345_0" the split gives ["x", "12345_0"] and the id is "12345". "a=b=c"
                // uses "b". replace removes every "_0", so "1_02_0" gives "12". Text with no '='
                // or a null result throws, and the catch shows the failure toast.
                String[] split = result.split("=");
                String chargeDeviceId = split[1].replace("_0","");
                ARouter.getInstance().build("/activity/charging/details").withString("charge_device_id",chargeDeviceId).withString("intent_page_title","充电桩").navigation();
            }catch (Exception e){
                ToastUtil.show("扫码失败!");
            }

        }

    }
}
