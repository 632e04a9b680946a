/*
 * Lists either the user's frequently used charging piles or their bound charging card, chosen by
 * pagePosition (1 or 3). loadData asks the presenter for data and passes a query-less URL as a
 * key. The presenter answers through setChargeData, which compares that key exactly to pick how
 * the response is parsed. On the card page, each bound row requests its own balance and gets it
 * back through the balanceData LiveData. Tapping a row opens its details. A long press offers to
 * unbind the card. The add button opens the bind page for a result, and a successful result
 * reloads the list.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.ck.project.utilmodule.base.recycleradapter.OnItemLongClickListener;
import com.google.gson.reflect.TypeToken;
import com.quanedex.SMProject.Customer.Activities.charging.bean.ChargeBean;
import com.quanedex.SMProject.Customer.Activities.charging.bean.PrepaidBean;
import com.quanedex.SMProject.Customer.Activities.charging.bean.SMChargeSysBean;
import com.quanedex.SMProject.Customer.Activities.charging.other.ArrayUtils;
import com.quanedex.SMProject.Customer.Activities.charging.other.DialogUtils;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/charging/MyCard")
public class ChargingMyCardActivity extends ChargeBaseActivity implements OnItemClickListener, View.OnClickListener, OnItemLongClickListener {

    private RecyclerView recyclerView;

    @Autowired(name = "intent_page_position")
    int pagePosition; //1常用充电桩列表 3我的充电卡

    @Autowired(name = "intent_page_title")
    String title;

    @BindView(R.id.txt_null)
    TextView txtNull;

    private CommonAdapter adapter;

    /**
     * This list backs the adapter, so every change to it must be followed by notifyDataSetChanged.
     */
    private List<ChargeBean> resultList = new ArrayList<>();
    private ImageView imgAdd;
    private DialogUtils dialogUtils;
    /**
     * Carries the balance parsed from the balance response to the observer registered while a card
     * row is bound.
     */
    private MutableLiveData<String> balanceData = new MutableLiveData<>();


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charging_list);
    }

    @Override
    protected void initView() {
        super.initView();
        // The title comes from the route extra and may be null.
        m_headerTitle.setText(title);

        imgAdd = findViewById(R.id.img_add);
        // The add button starts visible only on the card page; setChargeData later hides or shows
        // it depending on whether a card is bound.
        if (pagePosition == 3) {
            imgAdd.setVisibility(View.VISIBLE);
            imgAdd.setOnClickListener(this);
        }

        // Page 1 uses the pile row layout; every other value uses the card row layout.
        int adapterItemId = (pagePosition == 1 ? R.layout.charging_common_item : R.layout.charging_my_card_item);
        recyclerView = findViewById(R.id.recyc_list);
        adapter = new CommonAdapter<ChargeBean>(this, adapterItemId, resultList) {
            @Override
            protected void onBindData(BaseViewHolder holder, ChargeBean data, int pos) {
                //空闲桩
                if (pagePosition == 1) {
                    holder.setText(R.id.txt_free_number, data.getText());
                    holder.setText(R.id.txt_address, data.getAddress());
                }
                //我的充电卡
                if (pagePosition == 3) {
                    holder.setText(R.id.txt_card_number, "卡号:" + data.getText());

                    TextView txtBalance = (TextView) holder.getView(R.id.txt_balance);
                    // Masked placeholder shown until a balance response arrives.
                    txtBalance.setText("余额:***元");

                    holder.getView(R.id.txt_top_up).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/activity/charging/BalancePrepaid")
                                    .withString("card_number", data.getText())
                                    .withString("intent_page_title", "余额充值").navigation();
                        }
                    });

                    // Only the most recently bound row's observer stays registered.
                    balanceData.removeObservers(ChargingMyCardActivity.this);
                    balanceData.observe(ChargingMyCardActivity.this, new Observer<String>() {
                        @Override
                        public void onChanged(String balance) {
                            txtBalance.setText("余额:" + balance + "元");
                        }
                    });

                    // Each time a card row is bound, another balance request is sent, so rebinding
                    // (for example after notifyDataSetChanged) sends it again. The key argument
                    // routes the reply to the balance branch of setChargeData.
                    String balanceUrl = "https://cloud.example//member/api/member/v1/charge/SMCard?" + "printid=" + data.getText();
                    presenter.getChargeData(balanceUrl, "https://cloud.example//member/api/member/v1/charge/SMCard?");
                }
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // The activity itself handles both taps and long presses on rows.
        adapter.setOnItemClickListener(this);
        adapter.setmOnItemLongClickListener(this);
        // Loading starts only after the adapter exists, so responses always find it set.
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        //常用充电桩列表
        if (pagePosition == 1) {
            // The user's phone is appended to the query as-is; the pile key passed next decides
            // how the response is parsed.
            String smChargeSys = "https://cloud.example//member/api/member/v1/charge/SMChargeOften?" + "uUser=" + userPhone;
            presenter.getChargeData(smChargeSys, "https://cloud.example//member/api/member/v1/charge/SMChargeOften?");
        }
        //我的充电卡
        if (pagePosition == 3) {
            String cardNumber = "https://cloud.example//member/api/member/v1/charge/SMCardu?" + "uUser=" + userPhone;
            presenter.getChargeData(cardNumber, "https://cloud.example//member/api/member/v1/charge/SMCardu?");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Throws for an out-of-range position; the null check covers only null entries.
        ChargeBean chargeBean = resultList.get(position);
        if (chargeBean == null) {
            return;
        }
        //如果是常用充电桩
        if (pagePosition == 1) {
            // For a pile, the bean's balance field is passed on as the device id.
            ARouter.getInstance().build("/activity/charging/details")
                    .withString("charge_device_id", chargeBean.getBalance())
                    .withString("intent_page_title", "充电桩").navigation();
        } else {
            //跳转充电卡明细列表
            ARouter.getInstance().build("/activity/charging/CardList")
                    .withString("card_number", chargeBean.getText())
                    .withString("intent_page_title", "充电卡明细").navigation();
        }
    }

    @Override
    public void onClick(View v) {
        //跳转绑定充电卡页面,返回结果
        ARouter.getInstance().build("/activity/charging/BindCard")
                .withString("intent_page_title", "添加充电卡").navigation(this, BIND_CARD_REQUEST_CODE);
    }

    @Override
    public void setChargeData(String response, String url) {
        super.setChargeData(response, url);
        //如果返回的设备列表
        if (TextUtils.equals("https://cloud.example//member/api/member/v1/charge/SMChargeOften?", url)) {
            smChargeSysBeans = gson.fromJson(response, new TypeToken<List<SMChargeSysBean>>() {
            }.getType());
            int chargeSize = ArrayUtils.size(smChargeSysBeans);
            // An empty pile response clears the list and shows the empty-list message.
            if (chargeSize == 0) {
                resultList.clear();
                adapter.notifyDataSetChanged();
                txtNull.setText("没有常用充电桩...");
                return;
            }
            for (int i = 0; i < chargeSize; i++) {
                SMChargeSysBean smChargeSysBean = smChargeSysBeans.get(i);
                // A non-empty par on any entry discards the whole list, including rows already
                // added earlier in this loop, and shows the empty message.
                if (!TextUtils.isEmpty(smChargeSysBean.getPar())) {
                    resultList.clear();
                    adapter.notifyDataSetChanged();
                    txtNull.setText("没有常用充电桩...");
                    return;
                }
                int freeChannelNum = calculateChannelNum(smChargeSysBean);
                // The label shows the free-channel count. For example, a pile with three status
                // fields equal to 0 gets the count 3.
                ChargeBean chargeBean = new ChargeBean("空闲通道:" + freeChannelNum + "个", smChargeSysBean.getGtel(), smChargeSysBean.getDz());
                resultList.add(chargeBean);
            }
            adapter.notifyDataSetChanged();
        } else {
            // Every other key is parsed as a PrepaidBean list, and only its first element is used.
            List<PrepaidBean> smChargeList = gson.fromJson(response, new TypeToken<List<PrepaidBean>>() {
            }.getType());
            // An empty list changes nothing on screen for the balance, card or unbind replies.
            if (ArrayUtils.size(smChargeList) == 0) {
                return;
            }
            PrepaidBean prepaidBean = smChargeList.get(0);
            //充电卡余额
            if (TextUtils.equals("https://cloud.example//member/api/member/v1/charge/SMCard?", url)) {
                String currentBalance = prepaidBean.getJe();
                if (!TextUtils.isEmpty(currentBalance)) {
                    // An empty balance leaves the masked placeholder. Only the observer from the
                    // most recently bound row gets the value.
                    balanceData.setValue(currentBalance);
                }
            }
            //如果是我的充电卡
            if (TextUtils.equals("https://cloud.example//member/api/member/v1/charge/SMCardu?", url)) {
                //当前绑定的充电卡
                String currentCard = prepaidBean.getPrintid();
                // The empty text is hidden first and shown again only when no card is bound.
                txtNull.setVisibility(View.GONE);
                if (TextUtils.isEmpty(currentCard)) {
                    resultList.clear();
                    adapter.notifyDataSetChanged();
                    txtNull.setVisibility(View.VISIBLE);
                    imgAdd.setVisibility(View.VISIBLE);
                    txtNull.setText("当前还没有绑定的账号哦！");
                    return;
                }
                // With a card bound, the add button is hidden and the card is appended as a single
                // row whose two values are both the card number; onActivityResult clears the list
                // before reloading.
                imgAdd.setVisibility(View.GONE);
                ChargeBean chargeBean = new ChargeBean(currentCard, currentCard);
                resultList.add(chargeBean);
                adapter.notifyDataSetChanged();
            }
            if (TextUtils.equals("https://cloud.example//member/api/member/v1/charge/SMCardToUdel?", url)) {
                String parValue = prepaidBean.getPar();
                // Only the exact reply "succeed" counts; any other value gives no feedback. On
                // success the list is reloaded.
                if (TextUtils.equals(parValue, "succeed")) {
                    ToastUtil.show("解绑成功！");
                    loadData();
                }
            }
        }
    }

    /**
     * Counts the ten status fields that equal 0, so the result ranges from 0 to 10. For example,
     * if glzt2 is 1 and the other nine are 0, the result is 9.
     */
    private int calculateChannelNum(SMChargeSysBean smChargeSysBean) {
        List<String> channelList = new ArrayList<>();
        if (smChargeSysBean.getGlzt1() == 0) {
            channelList.add(String.valueOf(0));
        }
        if (smChargeSysBean.getGlzt2() == 0) {
            channelList.add(String.valueOf(0));
        }
        if (smChargeSysBean.getGlzt3() == 0) {
            channelList.add(String.valueOf(0));
        }
        if (smChargeSysBean.getGlzt4() == 0) {
            channelList.add(String.valueOf(0));
        }
        if (smChargeSysBean.getGlzt5() == 0) {
            channelList.add(String.valueOf(0));
        }
        if (smChargeSysBean.getGlzt6() == 0) {
            channelList.add(String.valueOf(0));
        }
        if (smChargeSysBean.getGlzt7() == 0) {
            channelList.add(String.valueOf(0));
        }
        if (smChargeSysBean.getGlzt8() == 0) {
            channelList.add(String.valueOf(0));
        }
        if (smChargeSysBean.getGlzt9() == 0) {
            channelList.add(String.valueOf(0));
        }
        if (smChargeSysBean.getGlzt10() == 0) {
            channelList.add(String.valueOf(0));
        }
        return channelList.size();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; a cancelled or failed bind leaves the current list untouched.
        if (requestCode == BIND_CARD_REQUEST_CODE && resultCode == BIND_CARD_RESULT_CODE) {
            // Clearing first keeps the reloaded card from being appended next to the old row.
            resultList.clear();
            loadData();
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        ChargeBean chargeBean = resultList.get(position);
        if (chargeBean == null) {
            return;
        }
        String cardNumber = chargeBean.getText();
        // The dialog helper is created on the first long press and reused after that.
        if (dialogUtils == null) {
            dialogUtils = new DialogUtils();
        }
        // Confirming dismisses the dialog and then sends the unbind request. The texts are set on
        // the returned view after it is shown.
        View dialogView = dialogUtils.showDialog(this, R.layout.charging_hint_item, false, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtils.dismiss();
                unBindCardNumBer(cardNumber);
            }
        });
        ((TextView) dialogView.findViewById(R.id.txt_des)).setText("提示");
        ((TextView) dialogView.findViewById(R.id.txt_sub_des)).setText("解绑当前绑定的账号吗?");
        ((TextView) dialogView.findViewById(R.id.txt_scan_right)).setText("确定");
    }

    private void unBindCardNumBer(String cardNumber) {
        // The query carries the user's phone and the card number, and the unbind key routes the
        // reply to the "succeed" check in setChargeData.
        StringBuffer unBindUrl = new StringBuffer("https://cloud.example//member/api/member/v1/charge/SMCardToUdel?");
        unBindUrl.append("uUser=").append(userPhone).append("&printid=").append(cardNumber);
        presenter.getChargeData(unBindUrl.toString(), "https://cloud.example//member/api/member/v1/charge/SMCardToUdel?");
    }

}
