/*
 * Lets the user build a list of prepayment rows, each with a fee item chosen from a picker, an
 * amount and, for parking-type fees, a parking space, and submits them as one payment request.
 * onCreateView binds the views, injects the routed house and divide extras and attaches the
 * presenter. initView shows one row and asks for the fee items for houseId, which fill the picker
 * lists. When the pay response arrives, the row data that sendcheck gathered, serialized with
 * Gson, is handed to a WeChat mini-program launch together with the order value.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.bases.SingleOptionsPicker;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.http.BillConfirmzfReq;
import com.quanedex.SMProject.Customer.http.ConfirmUpdateReq;
import com.quanedex.SMProject.Customer.http.ImmediatePaymentResp;
import com.quanedex.SMProject.Customer.http.Requests.ImmPaymentReq;
import com.quanedex.SMProject.Customer.http.Result.CheckPaymentResp;
import com.quanedex.SMProject.Customer.http.Result.UserParkingResp;
import com.quanedex.SMProject.Customer.http.Result.UserPaymentResp;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.PaymentUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.UIUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YuPayActivity extends BaseWithHeaderActivity implements YupayPresenter.View {

    /**
     * Running total of the entered amounts, rewritten after each row in sendcheck; amounts "10"
     * and "20.5" leave "30.5".
     */
    private String allmoney;
    private YupayPresenter m_Presenter;
    /**
     * Backing list for the adapter, shared by reference; only its size matters, one entry per row
     * on screen.
     */
    private List<String> list1;
    /**
     * Fee items from the last fee-item response, in the same order as m_FeeItemName, so a picker
     * index maps straight back to an item.
     */
    private List<UserPaymentResp.data> m_UserPayment;
    /**
     * Parking spaces from the last parking response; the parking picker's index points into this
     * list.
     */
    private List<UserParkingResp.data> m_Parking;
    @BindView(R.id.iv_add)
    LinearLayout m_ivadd;
    @BindView(R.id.iv_delete)
    LinearLayout m_ivdelete;
    @BindView(R.id.bt_pay)
    Button m_btpay;
    @BindView(R.id.rv_aaa)
    RecyclerView m_rvaaa;
    private MyAdpater adapter;

    private RecyclerView.LayoutManager layoutManager;
    /**
     * Payment details rebuilt on every sendcheck call and sent as the request's payment details.
     */
    private List<ImmPaymentReq.info> infos;
    public static List<ConfirmUpdateReq.Info> con_info;
    /**
     * Static, so it outlives this instance; sendcheck clears and refills it before sending, and
     * onImmediatePaymentSucceed serializes it once the response arrives.
     */
    public static ArrayList<BillConfirmzfReq.Info> charge_ReceivableId = new ArrayList<>();
    /**
     * Fee item last chosen in any row's picker.
     */
    private UserPaymentResp.data userPaymentResp;

    /**
     * Filled from Intent extras by the ARouter injector; houseId keys the fee-item, parking and
     * payment requests.
     */
    public String houseName;
    public String houseId;
    public String divideId;
    public String divideName;

    /**
     * Parallel lists appended in onUserPaymentSuccess: item ids and cleaned display names at
     * matching indexes; the names feed the fee picker.
     */
    private List<String> m_FeeItemId = new ArrayList<>();
    private List<String> m_FeeItemName = new ArrayList<>();
    /**
     * Id and raw name of the fee item last picked in any row, overwritten on each pick.
     */
    private String TypeCode = "";
    private String TypeName="";


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the annotated views can be found in
        // it.
        setContentView(R.layout.activity_yupay);
        ButterKnife.bind(this);
        // Fills houseName, houseId, divideId and divideName from the Intent; it must run before
        // houseId is read.
        ARouter.getInstance().inject(this);

        m_Presenter = new YupayPresenter();
        // Sets the presenter's view, which every presenter call uses for loading and result
        // callbacks.
        m_Presenter.attachView(this);
    }

    /**
     * This is whichever row was bound most recently. Each onBindViewHolder overwrites it.
     * sendcheck reads this row, not a specific position.
     */
    public MyAdpater.MyViewHolder mholder;

    /**
     * The row whose fee type was last set to a parking fee. The parking picker is attached to it.
     */
    private MyAdpater.MyViewHolder parkingHolder;

    @Override
    protected void initView() {
        super.initView();

        m_headerTitle.setText("预存缴费");

        list1 = new ArrayList<>();
        // Adds one placeholder, so the list starts with a single row.
        for (int i = 0; i < 1; i++) {
            list1.add("item" + i);
        }

        adapter = new MyAdpater(list1);
        layoutManager = new LinearLayoutManager(this);
        m_rvaaa.setLayoutManager(layoutManager);
        m_rvaaa.setAdapter(adapter);
        // Until this response arrives the fee picker lists are empty.
        m_Presenter.UserPayment(houseId);

        m_ivadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appends at the end and notifies the new last index: with one row, size becomes 2
                // and index 1 is inserted.
                if (list1.size() > 0) {
                    list1.add("我是加的");
                    adapter.notifyItemInserted(list1.size() - 1);
                }

            }
        });
        m_ivdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps at least one row. With three rows, index 2 is removed, size drops to 2,
                // and that new size equals the removed index.
                if (list1.size() > 1) {
                    list1.remove(list1.size() - 1);
                    adapter.notifyItemRemoved(list1.size());
                }
            }
        });
        m_btpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendcheck();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the screen resets to a single empty row, dropping what was entered in
        // earlier rows.
        m_rvaaa.removeAllViews();
        list1.clear();
        list1.add("我是加的");
        adapter.notifyDataSetChanged();
    }

    /**
     * Position-based click callback that MyAdpater can hold through setOnclickible.
     */
    public interface Onclickible {
        void ItemClick(int positon);
    }

    /**
     * Adapter that inflates one item_yupay row per entry in the shared list and wires each row's
     * fee picker.
     */
    class MyAdpater extends RecyclerView.Adapter<MyAdpater.MyViewHolder> {
        private List<String> list1;
        private Onclickible onclickible;

        public MyAdpater(List<String> list1) {
            this.list1 = list1;
        }


        public void setOnclickible(Onclickible onclickible) {
            this.onclickible = onclickible;
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View vv = View.inflate(YuPayActivity.this, R.layout.item_yupay, null);

            return new MyViewHolder(vv);
        }


        @Override
        public int getItemCount() {
            return list1.size();
        }


        /**
         * Each bind sets a new picker listener on the row's fee text; the captured holder makes a
         * choice write to that row only.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            mholder = holder;

            holder.tv_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtil.hideSoftInput(YuPayActivity.this);
                    // The picker lists m_FeeItemName; its chosen index options1 also indexes
                    // m_UserPayment, since both were built in the same order.
                    SingleOptionsPicker.openOptionsPicker(YuPayActivity.this, m_FeeItemName, "请选择", 1,
                            holder.tv_type, new SingleOptionsPicker.OnPickerOptionsClickListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    userPaymentResp = m_UserPayment.get(options1);
                                    // 是否是车位类型
                                    if (userPaymentResp.feeAttribute.equals("2")) {
                                        holder.rl_parkparent.setVisibility(View.VISIBLE);
                                        parkingHolder = holder;
                                        m_Presenter.GetUserParking(houseId);
                                       }
                                    if (userPaymentResp.feeAttribute.equals("4")) {
                                       holder.rl_parkparent.setVisibility(View.GONE);
                                    }
                                    // Same three cleaning steps as onUserPaymentSuccess, so the
                                    // row shows the same text as the picker entry.
                                    String str = StringUtil.filterNumberAndPercent(userPaymentResp.getFeeItemName());
                                    String str2= StringUtil.replaceBrackets(str, '（', '）');
                                    String str3 = StringUtil.replaceBrackets(str2, '(', ')');
                                    holder.tv_type.setText(str3);
                                    // This hidden id is what sendcheck reads back as
                                    // chargeReceivableId.
                                    holder.tv_id.setText(userPaymentResp.getFeeItemId());
                                    TypeCode = userPaymentResp.getFeeItemId(); // 缴费id
                                    TypeName = userPaymentResp.getFeeItemName();//缴费名称
                                }
                            });
                }
            });
        }

        /**
         * Caches a row's views; tv_packid receives the chosen parking id, which sendcheck sends as
         * chargeParkingId.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout;
            TextView tv_type;
            EditText m_et;
            TextView tv_id;
            RelativeLayout rl_parkparent;
            TextView tv_parknum;
            TextView tv_packid;


            public MyViewHolder(View itemView) {
                super(itemView);
                linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_yupay);
                tv_type = (TextView) itemView.findViewById(R.id.typeaaa);
                m_et = (EditText) itemView.findViewById(R.id.et_paymoney);
                tv_id = (TextView) itemView.findViewById(R.id.frllid);
                rl_parkparent = (RelativeLayout) itemView.findViewById(R.id.park_parent);
                tv_parknum = (TextView) itemView.findViewById(R.id.parking_num);
                tv_packid = (TextView) itemView.findViewById(R.id.tv_parkingid);


            }
        }
    }

    /**
     * 预存缴费
     * @param orderInfoResp
     */
    @Override
    public void onImmediatePaymentSucceed(ImmediatePaymentResp orderInfoResp) {
        // On success the list filled by the latest sendcheck is turned into JSON and passed with
        // the order value and houseId to the mini-program launch; otherwise the server message is
        // shown.
        if (orderInfoResp.isState()) {
            //小程序中跳转微信条件
            Gson gson = new Gson();
            String confirm_chargeReceivableId = gson.toJson(charge_ReceivableId);
            PaymentUtil.launchWXMini(YuPayActivity.this, String.valueOf(orderInfoResp.getValue()), confirm_chargeReceivableId, houseId);
        } else {
            ToastUtil.show(orderInfoResp.getMessage());
        }
    }


    @Override
    public void onImmediatePaymentFailed(String message) {
        // The presenter passes an empty message, so the default text shows in that case.
        ToastUtil.show(StringUtil.isEmpty(message) ? "缴费确认失败" : message);
    }

    @Override
    public void onOrderInfoFailed(String message) {
        ToastUtil.show(message);
    }

    /**
     * 获取预交物业费信息
     * @param userPaymentResp
     */
    @Override
    public void onUserPaymentSuccess(UserPaymentResp userPaymentResp) {
        // Builds the fee picker's parallel lists from the response, keeping the response order.
        m_UserPayment = userPaymentResp.getList();
        for (UserPaymentResp.data userPayResp : m_UserPayment) {
            String str = StringUtil.filterNumberAndPercent(userPayResp.getFeeItemName());
            String str2= StringUtil.replaceBrackets(str, '（', '）');
            String str3 = StringUtil.replaceBrackets(str2, '(', ')');
            m_FeeItemName.add(str3);
            m_FeeItemId.add(userPayResp.getFeeItemId());

        }
    }

    /**
     * 获取车位列表
     *
     * @param Response
     */
    @Override
    public void onGetUserParkingsuccess(UserParkingResp Response)
    {
        // The parking picker is attached to the row that picked the parking fee type.
        final MyAdpater.MyViewHolder row = parkingHolder;
        // Names are added in the same order as m_Parking, so the picker index maps back to a
        // parking record.
        List<String> itemm = new ArrayList<>();
        m_Parking = Response.getData();
        for (UserParkingResp.data data : m_Parking) {
            String parkingName = data.getParkingName();
            itemm.add(parkingName);
        }
        // Each response replaces the click listener on the remembered row's parking text.
        row.tv_parknum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.hideSoftInput(YuPayActivity.this);
                SingleOptionsPicker.openOptionsPicker(YuPayActivity.this, itemm, "请选择", 1, row.tv_parknum, new SingleOptionsPicker.OnPickerOptionsClickListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The chosen space's name is shown, and its id goes into tv_packid for
                        // sendcheck.
                        userdata = m_Parking.get(options1);
                        row.tv_parknum.setText(userdata.getParkingName());
                        row.tv_packid.setText(userdata.getId());
                    }
                });
            }
        });
    }

    private UserParkingResp.data userdata;

    @Override
    public void onCheckUserpaysuccess(CheckPaymentResp Response) {

    }

    /**
     * 判断是否符合条件 发起缴费通知
     */
    private void sendcheck() {

        // New lists on every submit, and the static list is cleared, so rows from an earlier
        // attempt are not sent again.
        infos = new ArrayList<>();
        con_info = new ArrayList<>();
        con_info.clear();
        charge_ReceivableId.clear();
        // An empty fee text on the checked row stops the submit before any request is built.
        if (mholder.tv_type.length()==0) {
            ToastUtil.show("缴费项不能为空");
            return;
        }

        if (mholder.m_et.length()!=0) {
            double mon=0;
                // Walks every adapter position and reads each row's views through the layout
                // manager by position.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    View childAt = layoutManager.findViewByPosition(i);
                    EditText et_paymoney = (EditText) childAt.findViewById(R.id.et_paymoney);
                    TextView tv_contect = (TextView) childAt.findViewById(R.id.typeaaa);
                    TextView tv_fortest = (TextView) childAt.findViewById(R.id.frllid);
                    TextView tv_parkingid = (TextView) childAt.findViewById(R.id.tv_parkingid);

                    // Only non-empty amounts are added to the total, but a detail is still built
                    // for every row; rows "100" and "" give a total of 100.0 and two details.
                    if (et_paymoney.length()!=0) {
                        mon += Double.parseDouble(et_paymoney.getText().toString());}
                    allmoney = String.valueOf(mon);
                    ImmPaymentReq.info infor = new ImmPaymentReq.info();
                    Date date = new Date();
                    // Cost date is the current year and month as six digits.
                    infor.chargeCostDate = DateUtil.DateToString(date, "yyyyMM");
                    infor.chargeAmount = et_paymoney.getText().toString();
                    infor.chargeDesc = tv_contect.getText().toString();
                    infor.chargeReceivableId = tv_fortest.getText().toString();

                    infor.chargeParkingId = tv_parkingid.getText().toString();

                    infos.add(infor);

                    // Mirrors the row's fee id, amount and parking id into the static list used by
                    // the success handler.
                    charge_ReceivableId.add(new BillConfirmzfReq.Info(tv_fortest.getText().toString(), et_paymoney.getText().toString(),tv_parkingid.getText().toString() ));

                }



        }else{
            ToastUtil.show ("请输入正确金额");
        }

        // The request is always built, but it is sent only when the same amount check passes;
        // otherwise the toast above was the only result.
        ImmPaymentReq req = new ImmPaymentReq();
        req.setUserId(Consts.GetLoginUserID());
        req.setPayDesc("物业预缴费");
        req.setHouseName(houseName);
        req.setDivideId(divideId);
        req.setDivideName(divideName);
        req.setHouseSfid(houseId);
        // Both the user id and the open id come from the logged-in user id.
        req.setOpenId(Consts.GetLoginUserID());
        req.setPayMethod(1);
        req.setPayOrderType("pty-102");
        req.setPaymentDetails(infos);

        if (mholder.m_et.length() != 0) {
            m_Presenter.immediatePayment2(req);
        }
    }







}
