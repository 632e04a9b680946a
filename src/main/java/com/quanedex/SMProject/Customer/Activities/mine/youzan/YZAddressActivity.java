/*
 * Screen for adding or editing a shipping address. Launch extras, injected by ARouter, prefill the
 * form when a name is supplied. On start, getList loads a flat region list and initJsonData turns
 * it into three parallel lists. The picker uses those lists for province, city and county.
 * Submitting validates the form and sends it through the presenter: the first argument is true
 * when no name came with the launch and false otherwise. onUpdateSuccess shows the server message
 * and closes the screen when the state is true.
 */
package com.quanedex.SMProject.Customer.Activities.mine.youzan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.netease.nim.uikit.common.media.imagepicker.Utils;
import com.quanedex.SMProject.Customer.Activities.AutomaticPay.presenter.YouzanPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.WebVipRequestBean;
import com.quanedex.SMProject.Customer.entities.YouzanAddressListBean;
import com.quanedex.SMProject.Customer.entities.YouzanListBean;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.net.RequestData;
import com.quanedex.SMProject.Customer.http.net.okhttp.callback.ResponseCallBack;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@Route(path = "/activity/youzan/address")
public class YZAddressActivity extends BaseWithHeaderActivity implements YouzanPresenter.View {
    private String TAG = "YZAddressActivity";
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_detail)
    EditText address_detail;

    private OptionsPickerView optionsPickerView;
    /**
     * Top-level regions, those whose pid is "0"; index i matches the picker's first column.
     */
    List<YouzanListBean> countryList = new ArrayList<>();
    /**
     * countryCityList.get(i) holds the children of countryList.get(i), so its indices match the
     * second column for that province.
     */
    List<List<YouzanListBean>> countryCityList = new ArrayList<>();
    /**
     * countryCitySiteList.get(i).get(j) holds the children of countryCityList.get(i).get(j),
     * matching the third column.
     */
    List<List<List<YouzanListBean>>> countryCitySiteList = new ArrayList<>();

    @Autowired(name = "with_name")
    public String with_name;
    @Autowired(name = "with_tel")
    public String with_tel;
    @Autowired(name = "with_province")
    public String with_province;
    @Autowired(name = "with_city")
    public String with_city;
    @Autowired(name = "with_county")
    public String with_county;
    @Autowired(name = "with_detail")
    public String with_detail;
    @Autowired(name = "address_id")
    public String address_id;

    @Autowired(name = "with_area_code")
    public String with_area_code;

    /**
     * Read once from SPUtil under "YOUZANID" and passed unchanged to every update request.
     */
    private String youzanid;
    /**
     * Selections from the last picker confirmation; city and county stay null when the chosen
     * parent has no entry at that index.
     */
    private YouzanListBean selectCountry;
    private YouzanListBean selectCity;
    private YouzanListBean selectSite;

    private YouzanPresenter presenter;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_youzan_address);
        ButterKnife.bind(this);
        // Fills the @Autowired fields from the launch Intent, after ButterKnife has bound the
        // views.
        ARouter.getInstance().inject(this);
        youzanid = SPUtil.getInstance().getValue("YOUZANID");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initView() {
        m_headerTitle.setText("收货地址");
        presenter = new YouzanPresenter();
        presenter.attachView(this);
        // The region tree loads asynchronously, so opening the picker before the reply arrives
        // shows empty columns.
        getList();
        if (StringUtil.isNoEmpty(with_name)) {
            name.setText(with_name);

            // Null extras become "" so the joined region text never contains the word "null"; for
            // example, province "X" with no city or county shows "X" followed by two spaces.
            String with_tel = this.with_tel == null ? "" : this.with_tel;
            phone.setText(with_tel);

            String with_province = this.with_province == null ? "" : this.with_province;
            String with_city = this.with_city == null ? "" : this.with_city;
            String with_county = this.with_county == null ? "" : this.with_county;
            String address_names = with_province + " " + with_city + " " + with_county;
            address_name.setText(address_names);

            address_detail.setText(with_detail);
        }
    }

    @OnClick({R.id.select_address, R.id.add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_address:
                initOptionsPickerView();
                break;
            case R.id.add_address:

                // The mode is chosen from with_name as it was at launch; the field is not changed
                // by the form.
                if (checkAdd()) {
                    if (StringUtil.isEmpty(with_name)) {
                        // In add mode the region comes from the select* beans. The area code is
                        // the county's id, so it is "" when no county was chosen.
                        String provinceNew = selectCountry == null ? "" : selectCountry.getName();
                        String cityNew = selectCity == null ? "" : selectCity.getName();
                        String siteNew = selectSite == null ? "" : selectSite.getName();
                        String area_code = selectSite == null ? "" : selectSite.getId();
                        presenter.updateYzAddress(true, phone.getText().toString(), provinceNew, cityNew, siteNew, area_code, address_detail.getText().toString(), youzanid, name.getText().toString(), address_id);
                    } else {
                        // In edit mode the with_* fields are sent; onOptionsSelect overwrites
                        // them, so a new picker choice replaces the launch values.
                        presenter.updateYzAddress(false, phone.getText().toString(), with_province, with_city, with_county, with_area_code, address_detail.getText().toString(), youzanid, name.getText().toString(), address_id);
                    }
                }
                break;
        }
    }

    /**
     * Checks run in order and only the first failing one is shown: name, phone present, phone
     * format (on the trimmed text), region, then detail.
     */
    private boolean checkAdd() {
        if (StringUtil.isEmpty(name.getText().toString())) {
            ToastUtil.show("请输入收货人姓名");
            return false;
        } else if (StringUtil.isEmpty(phone.getText().toString())) {
            ToastUtil.show("请输入收货人手机号");
            return false;
        } else if (!Utils.isMobileNO(phone.getText().toString().trim())) {
            ToastUtil.show("手机号格式不正确");
            return false;
        } else if (StringUtil.isEmpty(address_name.getText().toString())) {
            ToastUtil.show("请选择所在地区");
            return false;
        } else if (StringUtil.isEmpty(address_detail.getText().toString())) {
            ToastUtil.show("请输入详细地址");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Detaches before the base teardown so presenter callbacks stop reaching this activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onQueryListFailed(String message) {

    }

    @Override
    public void onQueryListSuccess(List<YouzanListBean> listData) {
        if (listData != null) {
            listData.size();
        }
    }

    @Override
    public void onQueryAddressListFailed(String message) {

    }

    @Override
    public void onQueryAddressListSuccess(YouzanAddressListBean listData) {

    }

    @Override
    public void onUpdateFailed(String message) {

    }

    /**
     * The message is shown whatever the state; the screen closes only when the state is true, so a
     * rejected update keeps the form open for correction.
     */
    @Override
    public void onUpdateSuccess(WebVipRequestBean bean) {
        if (bean != null) {
            ToastUtil.show(bean.getMessage());
        }
        if (bean != null && bean.isState()) {
            finish();
        }
    }

    /**
     * A new picker is built on every tap from the current lists, so it reflects data that arrived
     * after an earlier tap.
     */
    private void initOptionsPickerView() {
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= countryCitySiteList.size()) {
                    // An out-of-range first column, as when the lists are still empty, leaves the
                    // previous selection unchanged.
                    return;
                }
                selectCountry = countryList.get(options1);
                // A province may have fewer cities than the index reported; for example, with 2
                // cities and options2 = 3 the city becomes null instead of throwing.
                if (countryCityList.get(options1).size() > options2) {
                    selectCity = countryCityList.get(options1).get(options2);
                } else {
                    selectCity = null;
                }
                // The county lookup checks both levels separately, because a city index past the
                // end would otherwise fail on the inner get.
                if (countryCitySiteList.get(options1).size() > options2) {
                    if (countryCitySiteList.get(options1).get(options2).size() > options3) {
                        selectSite = countryCitySiteList.get(options1).get(options2).get(options3);
                    } else {
                        selectSite = null;
                    }
                } else {
                    selectSite = null;
                }
                // Copying into the with_* fields keeps the edit-mode submit in step with the
                // visible region text.
                with_province = selectCountry.getName();
                with_city = selectCity == null ? "" : selectCity.getName();
                with_county = selectSite == null ? "" : selectSite.getName();
                with_area_code = selectSite == null ? "" : selectSite.getId();

                String address = selectCountry.getName() + " " + (selectCity == null ? "" : selectCity.getName()) + " " + (selectSite == null ? "" : selectSite.getName());
                address_name.setText(address);
                Log.i(TAG, "------ onOptionsSelect（点击确定） : " + options1 + ", " + options2 + ", " + options3);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .build();
        optionsPickerView.setPicker(countryList, countryCityList, countryCitySiteList);
        optionsPickerView.show();
    }

    /**
     * Requests the region-list URL with id=0 through RequestData; every callback ignores the
     * response, so the picker lists are filled by getList, not here.
     */
    private void getListA() {
        String url = Consts.commonBaseUrl + "/member/api/member/v1/yz/list?id=0";
        RequestData.getRequestByFlag("", url, new ResponseCallBack() {
            @Override
            public void onResponse(String response) {

            }

            @Override
            public void onResponse(String response, String msg) {
                boolean isEmpty = StringUtil.isEmpty(msg);
            }


            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }, "1");
    }

    /**
     * Builds the tree in three passes by matching pid to id. For example, {id 1, pid "0"}, {id 2,
     * pid 1} and {id 3, pid 2} give [1], [[2]] and [[[3]]]. Entries deeper than three levels, or
     * whose pid matches no id, are dropped. The lists are appended to and never cleared, so a
     * second call adds duplicate entries.
     */
    private void initJsonData(List<YouzanListBean> lists) {
        for (int i = 0; i < lists.size(); i++) {
            if ("0".equals(lists.get(i).getPid())) {
                countryList.add(lists.get(i));
            }
        }

        for (int i = 0; i < countryList.size(); i++) {
            List<YouzanListBean> country_SiteList = new ArrayList<>();
            String target = countryList.get(i).getId();
            for (int j = 0; j < lists.size(); j++) {
                if (target.equals(lists.get(j).getPid())) {
                    country_SiteList.add(lists.get(j));
                }
            }
            countryCityList.add(country_SiteList);
        }

        for (int i = 0; i < countryList.size(); i++) {
            // Reuses the second pass's city list so the county lists line up index for index with
            // countryCityList.
            List<YouzanListBean> country_SiteList = countryCityList.get(i);
            List<List<YouzanListBean>> countrySiteList = new ArrayList<>();
            for (YouzanListBean siteAddressBean : country_SiteList) {
                String siteAddressBeanId = siteAddressBean.getId();
                List<YouzanListBean> siteList = new ArrayList<>();
                for (YouzanListBean siteAddressBean1 : lists) {
                    if (siteAddressBeanId.equals(siteAddressBean1.getPid())) {
                        siteList.add(siteAddressBean1);
                    }
                }
                countrySiteList.add(siteList);
            }
            countryCitySiteList.add(countrySiteList);
        }
    }

    public void getList() {
        // The request runs on the io thread, and the tree is built on the main thread. Errors are
        // only logged, and the lists keep whatever was added before the failure.
        Disposable subscribe = PropApi.getInstance().geList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<List<YouzanListBean>, Boolean>() {
                    @Override
                    public Boolean apply(List<YouzanListBean> initAddressBeans) throws Exception {
                        // The tree is built inside map so it finishes before the success consumer
                        // runs; the mapped value is always true.
                        initJsonData(initAddressBeans);
                        return true;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean resultList) throws Exception {
                                   Log.i("ck--", "获取管家号码  " + resultList);

                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   throwable.printStackTrace();
                                   Log.i("ck--", "获取管家号码失败~");
                               }
                           }

                );
        // Registered through the base activity's addDisposable, which holds this subscription.
        addDisposable(subscribe);
    }
}
