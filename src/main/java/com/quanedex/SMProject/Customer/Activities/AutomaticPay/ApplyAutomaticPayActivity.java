/*
 * Runs a three-page flow for applying for, or editing, bank collection of a house's fees. Page one
 * (m_applyMineDetailFragmet) collects personal and card data, which a verification code must
 * confirm. getVerCode asks the presenter for a request number, a CodeDialog takes the code and
 * confirms it, and success yields m_protocolNo and page two. Page two (m_applyPayDetailFragment)
 * collects start date, cycle, fee items and a signature image. addAtuo uploads the signature,
 * OnUpdateSignSuccess then sends the full request built by getApplyAuto, and success shows page
 * three. Whether m_old_ApplyAuto was passed in decides, throughout, between the add and the update
 * calls of ApplyAutoPresenter.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.ApplyInfoBean;
import com.quanedex.SMProject.Customer.entities.BankListBean;
import com.quanedex.SMProject.Customer.entities.UploadedFile;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.http.Requests.ApplyAutoPayReq;
import com.quanedex.SMProject.Customer.http.Result.AddAutoPayResp;
import com.quanedex.SMProject.Customer.http.Result.SelectFeeItemResp;
import com.quanedex.SMProject.Customer.utils.FileUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.UIUtil;

import java.io.File;
import java.util.Date;

/**
 * ARouter opens this screen by this path, and callers pass m_house and m_old_ApplyAuto as
 * serialized string extras under those same names.
 */
@Route(path = "/activity/autopay/applyatuopay")
public class ApplyAutomaticPayActivity  extends BaseWithHeaderActivity implements ApplyAutoPresenter.View {

    @BindView(R.id.backParent)
    RelativeLayout rlBack;

    @BindView(R.id.headerTitle)
    TextView m_headerTitle;
    @BindView(R.id.img_status)
    ImageView img_status;
    @BindView(R.id.tv_house_name)
    TextView m_tv_house_name;
    @BindView(R.id.fm_all)
    FrameLayout fm_all;
    //fragment 的管理者
    private FragmentManager manager = getSupportFragmentManager();
    //开启一个事务
    private FragmentTransaction transaction = manager.beginTransaction();
    /**
     * The three page fragments are created once in initView. Switching pages hides and shows them
     * instead of replacing them, so typed input survives going back.
     */
    private ApplyMineDetailFragmet m_applyMineDetailFragmet;
    private ApplyPayDetailFragment m_applyPayDetailFragment;
    private ApplySuccessFragment m_applySuccessFragment;
    //1 我的信息，2缴费信息,设置签名,3成功界面
    int m_status = 1;

    /**
     * Filled by ARouter injection; its divide and house ids seed m_devideId and m_houseid in
     * initView.
     */
    @Autowired
    VillageInfos.Info m_house;
    //获取一个已经存在的数据，已经申请过的用户
    @Autowired
    ApplyInfoBean.DataBean.RowsBean m_old_ApplyAuto;
    //申请自动托收
    private ApplyAutoPresenter m_applyAutoPresenter;
    //选择的银行
    private BankListBean.DataBean m_bank;

    /**
     * Binds the views used by initView and the page methods, then injects through
     * ApplyAutomaticPayActivity$$ARouter$$Autowired, which fills m_house and m_old_ApplyAuto.
     */
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_applyautomaticpay);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * Values from m_old_ApplyAuto are applied after those from m_house, so when both are present
     * the earlier application's house id, division id and bank win.
     */
    @Override
    protected void initView()
    {

        m_applyMineDetailFragmet=new ApplyMineDetailFragmet();
        m_applyPayDetailFragment=new ApplyPayDetailFragment();
        m_applySuccessFragment=new ApplySuccessFragment();
        m_applyAutoPresenter=new ApplyAutoPresenter();
        m_applyAutoPresenter.attachView(this);
        if(m_house!=null) {
            // For divide name A, building 3, unit 2 and house 101 the label reads "A 3栋 2单元 101室".
            m_tv_house_name.setText(m_house.getDivideName() + " " + m_house.getBuildingName() + "栋 " + m_house.getUnitCode() + "单元 " + m_house.getHouseCode() + "室");
        }
        if(m_house!=null){
            this.m_devideId = m_house.getDivideId();
            this.m_houseid  = m_house.getId();
        }

        if(m_old_ApplyAuto!=null){
            this.m_houseid=m_old_ApplyAuto.getHouseId().toString();
            this.m_devideId=m_old_ApplyAuto.getDivideId();
            // Rebuilding m_bank from the saved name and code lets getVerCode and getApplyAuto read
            // a bank code without the user picking a bank again through request 150.
            m_bank=new BankListBean.DataBean();
            m_bank.setBankName(m_old_ApplyAuto.getBankName());
            m_bank.setBankCode(String.valueOf(m_old_ApplyAuto.getBankCode()));
        }

        showFragment(m_applyMineDetailFragmet);
        m_headerTitle.setText("申请银行托收");
        rlBack.setOnClickListener(new View.OnClickListener() {
            // The back button follows the page: on page one or the success page it closes the
            // activity, and on page two it returns to page one.
            @Override
            public void onClick(View v) {
                switch (m_status)
                {
                    case 1:
                        finish();
                    break;
                    case 2:
                        showmine();
                        break;

                    case 3:
                        finish();
                        break;
                }
            }
        });
        img_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
    /**
     * 隐藏Fragment
     */
    private void hideFragment(Fragment fragment) {
        // Every hide or show opens and commits its own transaction and overwrites the shared
        // transaction field, so one page switch issues three commits in a row.
        transaction = manager.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    /**
     * 显示Fragment
     */
    private void showFragment(Fragment fragment) {
        transaction = manager.beginTransaction();
        // A fragment is added to fm_all only the first time it is shown; later calls just unhide
        // it, which keeps its views and input.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fm_all, fragment);
            transaction.show(fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    /**
     * Each page switch hides the other two pages and shows the target. It records the page number
     * in m_status for the back button and updates the progress image.
     */
    public void showmine(){
        hidePay();
        hideSucess();
        showFragment(m_applyMineDetailFragmet);
        m_status=1;
        img_status.setImageResource(R.drawable.zizhujiaofeijinduyi);
    }
    public void showPay(){
        // When page one's phone field exists, hiding the soft keyboard is posted on it to run 50
        // ms later.
        if(m_applyMineDetailFragmet.et_phoneno!=null){
            m_applyMineDetailFragmet.et_phoneno.postDelayed(() -> UIUtil.hideSoftInput(ApplyAutomaticPayActivity.this, m_applyMineDetailFragmet.et_phoneno), 50);
        }
        hidemine();
        hideSucess();
        showFragment(m_applyPayDetailFragment);
        m_status=2;
        img_status.setImageResource(R.drawable.zizhujiaofeijinduer);
    }

    public void showSucess(){
        hidemine();
        hidePay();
        showFragment(m_applySuccessFragment);
        m_status=3;
        img_status.setImageResource(R.drawable.zizhujiaofeijindusan);
    }

    public void hidemine(){
        hideFragment(m_applyMineDetailFragmet);
    }
    public void hidePay(){
        hideFragment(m_applyPayDetailFragment);
    }
    public void hideSucess(){
        hideFragment(m_applySuccessFragment);
    }
    /**
     * Local path of the current signature image. It is set by the result of request 200 or by
     * resetPageTwo, checkApplyAuto requires it, and addAtuo uploads it.
     */
    private String signPath;

    /**
     * Request 150 returns the chosen bank in extra "m_bank", which replaces any bank rebuilt from
     * m_old_ApplyAuto and fills page one's bank name. Request 200 returns the signature image path
     * in "picpath", which is stored and shown on page two. Results other than RESULT_OK change
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 150:
                if (resultCode == RESULT_OK) {
                    m_bank=(BankListBean.DataBean) data.getExtras().get("m_bank");
                    m_applyMineDetailFragmet.et_bankName.setText(m_bank.getBankName());
                }
                break;

            //签字
            case 200:
                if (resultCode == RESULT_OK) {
                    signPath=data.getStringExtra("picpath");
                    m_applyPayDetailFragment.setsign(signPath);
                }
                break;

        }
    }

    /**
     * 返回选择的房产信息
     */
    public VillageInfos.Info getM_house() {
        return m_house;
    }
    //申请是否填写完整
    public  Boolean checApplyPageOne(){
        // Checks run in this order and stop at the first failure, showing its toast: name present
        // and at most 10 characters, ID number exactly 18, card number at least 16, bank name
        // present, phone exactly 11. For example, a 17-character ID number fails here even if the
        // later fields are blank.
        if(isStringNull(m_applyMineDetailFragmet.getCustomerNm())){
            ToastUtil.show("请填写客户姓名");
            return false;
        }

        if(m_applyMineDetailFragmet.getCustomerNm().length()>10){
            ToastUtil.show("请输入正确姓名");
            return false;
        }

        if(isStringNull(m_applyMineDetailFragmet.getcertifId())){
            ToastUtil.show("请填写身份证号");
            return false;
        }

        if(m_applyMineDetailFragmet.getcertifId().length()!=18){
            ToastUtil.show("请输入正确身份证号");
            return false;
        }
        if(isStringNull(m_applyMineDetailFragmet.getaccNo())){
            ToastUtil.show("请输入银行卡号");
            return false;
        }
        if(m_applyMineDetailFragmet.getaccNo().length()<16){
            ToastUtil.show("请填写正确的银行卡号");
            return false;
        }
        if(isStringNull(m_applyMineDetailFragmet.getbankName())){
            ToastUtil.show("请选择银行名称");
            return false;
        }
        if(isStringNull(m_applyMineDetailFragmet.getphoneNo())){
            ToastUtil.show("请输入手机号");
            return false;
        }
        if(m_applyMineDetailFragmet.getphoneNo().length()!=11){
            ToastUtil.show("手机号错误");
            return false;
        }
        return true;
    }


    //申请是否填写完整
    public  Boolean checApplyPageOneWithOutCode(){
        // Applies the same checks, in the same order and with the same messages, as
        // checApplyPageOne.
        if(isStringNull(m_applyMineDetailFragmet.getCustomerNm())){
            ToastUtil.show("请填写客户姓名");
            return false;
        }

        if(m_applyMineDetailFragmet.getCustomerNm().length()>10){
            ToastUtil.show("请输入正确姓名");
            return false;
        }

        if(isStringNull(m_applyMineDetailFragmet.getcertifId())){
            ToastUtil.show("请填写身份证号");
            return false;
        }

        if(m_applyMineDetailFragmet.getcertifId().length()!=18){
            ToastUtil.show("请输入正确身份证号");
            return false;
        }
        if(isStringNull(m_applyMineDetailFragmet.getaccNo())){
            ToastUtil.show("请输入银行卡号");
            return false;
        }
        if(m_applyMineDetailFragmet.getaccNo().length()<16){
            ToastUtil.show("请填写正确的银行卡号");
            return false;
        }
        if(isStringNull(m_applyMineDetailFragmet.getbankName())){
            ToastUtil.show("请选择银行名称");
            return false;
        }
        if(isStringNull(m_applyMineDetailFragmet.getphoneNo())){
            ToastUtil.show("请输入手机号");
            return false;
        }
        if(m_applyMineDetailFragmet.getphoneNo().length()!=11){
            ToastUtil.show("手机号错误");
            return false;
        }
        return true;
    }


    public  Boolean checkApplyAuto(){
        // Page two is complete when the start date and cycle are non-empty, at least one fee item
        // id is chosen and a local signature path exists; the first missing item is toasted.
        if(isStringNull(m_applyPayDetailFragment.getchargeStartDate())){
            ToastUtil.show("请选择收费开始时间");
            return false;
        }
        if(isStringNull(m_applyPayDetailFragment.getchargeCycle())){
            ToastUtil.show("请选择收费周期");
            return false;
        }
        if(m_applyPayDetailFragment.getfeeItemIdList().size()==0){
            ToastUtil.show("请选择收费项目");
            return false;
        }
        if(isStringNull(signPath)){
            ToastUtil.show("请签字");
            return false;
        }
        return true;
    }

    public ApplyAutoPayReq getApplyAuto()
    {
        // Combines both pages, the house ids from initView, the logged-in user from Consts,
        // m_bank's code and the verification results m_reqApplyNo and m_protocolNo into one
        // request. m_bank must already be set.
        ApplyAutoPayReq applyAuto=new ApplyAutoPayReq();
        //开始扣费时间，周期，项目，申请人
        //基础信息
        applyAuto.setCustomerNm(m_applyMineDetailFragmet.getCustomerNm());
        applyAuto.setPhoneNo(m_applyMineDetailFragmet.getphoneNo());
        applyAuto.setBankName(m_applyMineDetailFragmet.getbankName());
        applyAuto.setCertifId(m_applyMineDetailFragmet.getcertifId());
        applyAuto.setAccNo(m_applyMineDetailFragmet.getaccNo());
        //缴费信息
        if(!TextUtils.isEmpty(m_applyPayDetailFragment.getchargeStartDate())){
            // Dashes are stripped, so "1234-56" shown on page two is sent as "123456", the reverse
            // of the formatting in resetPageTwo.
            applyAuto.setChargeStartDate(m_applyPayDetailFragment.getchargeStartDate().replaceAll("-",""));
        }
        applyAuto.setChargeCycle(m_applyPayDetailFragment.getchargeCycle());
        applyAuto.setFeeItemIdList(m_applyPayDetailFragment.getfeeItemIdList());
        //房产信息
        applyAuto.setHouseId(m_houseid);
        applyAuto.setDevideId(m_devideId);
        //sign是个base64形式的东西
        applyAuto.setSign("2Q==");
        //申请人基础信息

        applyAuto.setApplyUserId(Consts.GetLoginUserID());  //申请人ID
        applyAuto.setSignMobile(Consts.LoginUserPhone());

        applyAuto.setBankCode(m_bank.getBankCode());  //银行编码

        //扩展信息
        applyAuto.setReqApplyNo(m_reqApplyNo);
        applyAuto.setProtocolNo(m_protocolNo);

        return applyAuto;
    }

    public void resetPageOne(){
        // Prefills page one from m_old_ApplyAuto, but returns without effect until the fragment
        // has created its views, so it only works when called after that.
        if(m_old_ApplyAuto==null) return;
        if(m_applyMineDetailFragmet.et_customernm==null) return;
        m_applyMineDetailFragmet.et_customernm.setText(m_old_ApplyAuto.getCustomerNm());
        m_applyMineDetailFragmet.et_phoneno.setText(m_old_ApplyAuto.getPhoneNo());
        m_applyMineDetailFragmet.et_bankName.setText(m_old_ApplyAuto.getBankName());
        m_applyMineDetailFragmet.et_certifid.setText(m_old_ApplyAuto.getCertifId());
        m_applyMineDetailFragmet.et_accno.setText(m_old_ApplyAuto.getAccNo());

    }

    public void resetPageTwo(){
        if(m_old_ApplyAuto==null) return;
        if(m_applyPayDetailFragment.m_tv_paystarttime==null) return;
        // The saved start date is shown as its first four characters, a dash, then the next two,
        // so 123456 becomes "1234-56"; shorter values are shown unchanged.
        String tempStart=String.valueOf(m_old_ApplyAuto.getChargeStartDate());
        if(!TextUtils.isEmpty(tempStart)
                &&tempStart.length()>=6){
            m_applyPayDetailFragment.m_tv_paystarttime.setText(tempStart.substring(0,4)+"-"+tempStart.substring(4,6));
        }else{
            m_applyPayDetailFragment.m_tv_paystarttime.setText(tempStart);
        }
        // Cycle values 1, 3, 6 and 12 map to monthly, quarterly, half-yearly and yearly labels;
        // any other value leaves the label unchanged.
        switch (m_old_ApplyAuto.getChargeCycle()){
            case 1:
                m_applyPayDetailFragment.m_tv_paycycle.setText("月度");
                break;
            case 3:
                m_applyPayDetailFragment.m_tv_paycycle.setText("季度");
                break;
            case 6:
                m_applyPayDetailFragment.m_tv_paycycle.setText("半年度");
                break;
            case 12:
                m_applyPayDetailFragment.m_tv_paycycle.setText("年度");
                break;
        }
        // The saved fee item ids go to the fee selection dialog. The displayed project text is the
        // saved fee name passed through three StringUtil transformations.
        m_applyPayDetailFragment.choosePayProjectDialog.setM_feelitemIds(m_old_ApplyAuto.getFeeItemIdList());
        String tempFeeName=m_old_ApplyAuto.getFeeItemName();
        tempFeeName= StringUtil.filterNumberAndPercent(tempFeeName);
        tempFeeName=StringUtil.replaceBrackets(tempFeeName,'（','）');
        tempFeeName=StringUtil.replaceBrackets(tempFeeName,'(',')');
        m_applyPayDetailFragment.m_tv_payproject.setText(tempFeeName);
        //把签名转化为照片，设置进去
        String tempSignPath=Consts.pictureFloder+"/"+String.valueOf(new Date().getTime())+"sing.jpg";
        // The saved sign data is decoded into a new file named by the current time in
        // milliseconds. Only on success does signPath take that file; otherwise page two shows the
        // sign as a media URL and signPath keeps its previous value.
        Boolean result = FileUtil.base64ToFile(String.valueOf(m_old_ApplyAuto.getSignDate()),tempSignPath);
        if(result){
            signPath=tempSignPath;
            m_applyPayDetailFragment.setsign(tempSignPath);
        }else {
            m_applyPayDetailFragment.setsign(Consts.commonBaseUrl+"/media/"+String.valueOf(m_old_ApplyAuto.getSignDate()));
        }
    }

    private Boolean isStringNull(String str){
        return StringUtil.isEmpty(str);
    }


    /**
     * Submission starts here: once page two passes checkApplyAuto, the signature file is uploaded,
     * and OnUpdateSignSuccess continues with the actual add or update.
     */
    public  void addAtuo(){
        if(checkApplyAuto()){
            //上传图片
            m_applyAutoPresenter.updateFile(Consts.LoginUserPhone(),new File(signPath));
        }
    }


    @Override
    public void onSelectFeeItemSuccess(SelectFeeItemResp resp) {
    }

    @Override
    public void OnSelectFeeItemFiled(String error) {

    }

    @Override
    public void OnAddAutopaySuccess(AddAutoPayResp resp) {
        // Code 0 moves to the success page; any other code shows the server message and stays on
        // page two.
        if(resp.getCode()==0){
            ToastUtil.show(this,"申请成功");

            showSucess();
        }else {
            ToastUtil.show(this,resp.getMsg());
        }
    }

    @Override
    public void OnAddAutoPayFiled(String error) {
        ToastUtil.show(this,"申请失败");
    }

    @Override
    public void OnupdateAutopaySuccess(AddAutoPayResp resp) {

        if(resp.getCode()==0){
            ToastUtil.show(this,"修改成功");
            showSucess();
        }else {
            ToastUtil.show(this,resp.getMsg());
        }
    }

    @Override
    public void OnupdateAutoPayFiled(String error) {
        ToastUtil.show(this,"修改失败");
    }

    @Override
    public void OnUpdateSignFiled(String error) {
        ToastUtil.show(this,"签名上传失败");
    }

    @Override
    public void OnUpdateSignSuccess(UploadedFile resp) {
        // The request is rebuilt from the current page data, and its sign becomes the media URL of
        // the uploaded file. When m_old_ApplyAuto is present, its id is added and the update call
        // is used instead of add.
        if(m_old_ApplyAuto==null){
            ApplyAutoPayReq applyAuto=getApplyAuto();
            applyAuto.setSign(Consts.commonBaseUrl+"/media/"+resp.getFilePath());
            m_applyAutoPresenter.addAutoPay(applyAuto);

        }else {

            ApplyAutoPayReq applyAuto=getApplyAuto();
            applyAuto.setId(m_old_ApplyAuto.getId());
            applyAuto.setSign(Consts.commonBaseUrl+"/media/"+resp.getFilePath());
            m_applyAutoPresenter.updateAutoPay(applyAuto);
        }
    }

    @Override
    public void OnGetVerificationCodeSuccess(AddAutoPayResp resp) {
        // On code 0 the response data becomes m_reqApplyNo and a CodeDialog opens. When a code is
        // entered, it sends a confirm request with page one data, bank code, house, user, request
        // number and code to the add or update confirm call. On code 3068 the data is kept as
        // m_protocolNo and page two opens with no dialog. Other codes show the server message.
        if(resp.getCode()==0){
            m_reqApplyNo=resp.getData().toString();
            codeDialog=new CodeDialog(this, new CodeDialog.onCodeFinish() {
                @Override
                public void onCodeFinish(String code) {

                    ApplyAutoPayReq applyAutoPayReq=new ApplyAutoPayReq();
                    applyAutoPayReq.setCustomerNm(m_applyMineDetailFragmet.getCustomerNm());
                    applyAutoPayReq.setPhoneNo(m_applyMineDetailFragmet.getphoneNo());
                    applyAutoPayReq.setBankName(m_applyMineDetailFragmet.getbankName());
                    applyAutoPayReq.setCertifId(m_applyMineDetailFragmet.getcertifId());
                    applyAutoPayReq.setAccNo(m_applyMineDetailFragmet.getaccNo());
                    applyAutoPayReq.setBankCode(m_bank.getBankCode());
                    applyAutoPayReq.setHouseId(m_houseid);
                    applyAutoPayReq.setApplyUserId(Consts.GetLoginUserID());
                    applyAutoPayReq.setReqApplyNo(m_reqApplyNo);
                    applyAutoPayReq.setVerificationCode(code);
                    if(m_old_ApplyAuto==null){
                        m_applyAutoPresenter.confirmApplyData(applyAutoPayReq);
                    }else {
                        applyAutoPayReq.setId(m_old_ApplyAuto.getId());
                        m_applyAutoPresenter.confirmUpdateApplyData(applyAutoPayReq);
                    }
                }
            });
            codeDialog.setPhone(m_applyMineDetailFragmet.getphoneNo());
            codeDialog.show();
        }else if(resp.getCode()==3068){
            showPay();
            //返回一个协议号，这个时候就不用下发验证码了、
            m_protocolNo=resp.getData().toString();
        }else {
            ToastUtil.show(this,resp.getMsg());
        }
    }

    @Override
    public void OnGetVerificationCodeFiled(String error) {
        ToastUtil.show(this,"获取验证码失败");
    }
    //当前的验证码对话框
    CodeDialog codeDialog;
    //验证码，验证的请求编号
    private String m_reqApplyNo;
    //验证对了，返回的协议号
    private String m_protocolNo;
    @Override
    public void onConfirmApplyDataSuccess(AddAutoPayResp resp) {
        // On code 0 the dialog reports success, the returned data becomes the m_protocolNo later
        // sent by getApplyAuto, and page two opens. Otherwise the dialog is told of the failure,
        // and once its tryCount drops below zero it is closed and tryCount is reset to 3.
        if(resp.getCode()==0){


            codeDialog.setSuccess(m_applyMineDetailFragmet.getphoneNo());
            m_protocolNo=resp.getData().toString();
            codeDialog.dismiss();
            showPay();
        }else {
            //通知对话框去变动
            codeDialog.setFailed();
            if (codeDialog.tryCount<0){
                codeDialog.dismiss();
                codeDialog.tryCount=3;
            }
            ToastUtil.show(this,resp.getMsg());
        }
    }

    @Override
    public void onConfirmApplyDataFiled(String error) {
        ToastUtil.show(this,"验证验证码失败");
    }

    /**
     * Public house and division ids, seeded in initView and sent in every request; the setters let
     * other code replace them.
     */
    public String m_houseid;

    public String getM_houseid() {
        return m_houseid;
    }

    public void setM_houseid(String m_houseid) {
        this.m_houseid = m_houseid;
    }

    public String m_devideId;

    public String getM_devideId() {
        return m_devideId;
    }

    public void setM_devideId(String m_devideId) {
        this.m_devideId = m_devideId;
    }

    public void getVerCode()
    {
        // Requests a verification code for page one's data. On the first call it sends
        // m_reqApplyNo as null, since only OnGetVerificationCodeSuccess sets that field. When
        // editing, it adds the saved id and uses the update variant. m_bank must already be set.
        ApplyAutoPayReq applyAutoPayReq=new ApplyAutoPayReq();
        applyAutoPayReq.setCustomerNm(m_applyMineDetailFragmet.getCustomerNm());
        applyAutoPayReq.setPhoneNo(m_applyMineDetailFragmet.getphoneNo());
        applyAutoPayReq.setBankName(m_applyMineDetailFragmet.getbankName());
        applyAutoPayReq.setCertifId(m_applyMineDetailFragmet.getcertifId());
        applyAutoPayReq.setAccNo(m_applyMineDetailFragmet.getaccNo());
        applyAutoPayReq.setBankCode(m_bank.getBankCode());
        applyAutoPayReq.setHouseId(m_houseid);
        applyAutoPayReq.setApplyUserId(Consts.GetLoginUserID());
        applyAutoPayReq.setReqApplyNo(m_reqApplyNo);
        if(m_old_ApplyAuto==null)
        {
            m_applyAutoPresenter.getVerificationCode(applyAutoPayReq);
        }else {
            applyAutoPayReq.setId(m_old_ApplyAuto.getId());
            m_applyAutoPresenter.getUpdateVerificationCode(applyAutoPayReq);
        }
    }

}
