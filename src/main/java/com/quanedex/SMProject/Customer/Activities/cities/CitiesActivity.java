/*
 * Shows a searchable, letter-grouped list of cities below fixed rows for the device's current city
 * and a nationwide option, and sends the chosen city to the village selection screen. On start it
 * asks for location permission and passes the located city name to CitiesAdapter. It also uses the
 * coordinates to ask PropApi once for a nearby market project, which is offered in a separate
 * panel. City lists come back from CitiesPresenter through the View callbacks, are grouped by
 * first pinyin letter, and are handed to the adapter and the side letter bar. Choosing the nearby
 * project saves it to user preferences, then chains presenter calls for the org flag and the
 * service check before the screen closes.
 */
package com.quanedex.SMProject.Customer.Activities.cities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.quanedex.SMProject.Customer.Activities.home.MainLiveData;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseAdapter;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.ClearEditText;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.common.SlideBar;
import com.quanedex.SMProject.Customer.entities.City;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.SJMarketBean;
import com.quanedex.SMProject.Customer.http.GetUcOrgReq;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.QueryReq;
import com.quanedex.SMProject.Customer.utils.HanyuUtil;
import com.quanedex.SMProject.Customer.utils.LocationManager;
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.UIUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 城市列表
 */

@Route(path = "/activity/cities")
public class CitiesActivity extends BaseWithHeaderActivity implements CitiesPresenter.View{
    /**
     * Filled from the route's extras; isFromFace and tag are both passed on unchanged to the
     * village screen when a city is chosen.
     */
    @Autowired
    public boolean isFromFace = false;
    @Autowired
    public int tag;
    @BindView(R.id.citiesRecycler)
    RecyclerView m_recycleCities;
    CitiesAdapter m_adapters;
    public static final int TAG_NO_RELATION= 0x107;
    @BindView(R.id.sideBar)
    SlideBar sideBar;
    /**
     * Raw list from the last successful query, kept so GetLocationCityInfo can match the located
     * city name to a City that has an id.
     */
    private List<City> cities;
    @BindView(R.id.tv_locate_address)
    TextView tvLocateAddress;
    @BindView(R.id.ll_locate_address)
    LinearLayout llLocateAddress;
    @BindView(R.id.locate_divide_panel)
    LinearLayout locateDividePanel;
    @BindView(R.id.searchingText)
    ClearEditText m_searchingText;

    @BindView(R.id.search_city)
    TextView search_city;
    private CitiesPresenter presenter;
    /**
     * Set only after the market lookup succeeds, so later location fixes skip the request; a
     * failed lookup leaves it false and the next fix tries again.
     */
    private boolean isRequested;

    /**
     * Starts the screen with a plain Intent that carries no extras, so isFromFace and tag are not
     * supplied on this path.
     */
    public static void goToForResult(Fragment from, int requestCode){
        final Intent intent = new Intent(from.getActivity(), CitiesActivity.class);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cities);
        // Binding has to come after setContentView, because the views are looked up in the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("选择城市");
        // 点击查询
        search_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QueryCities();
            }
        });
        // 输入框点击查询按钮
        m_searchingText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    QueryCities();
                }
                // Returning true for every action marks each editor action as handled, not only
                // the search action.
                return true;
            }
        });
        // 输入框失去焦点
        m_searchingText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus){
                    QueryCities();
                }
            }
        });


        m_recycleCities.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        m_adapters = new CitiesAdapter(this);
        m_recycleCities.setAdapter(m_adapters);
        // Rows 0–3 are fixed by CitiesAdapter. Row 1 is the located city, resolved by name. Row 3
        // is nationwide and navigates with an empty id and name. Any other clicked row maps to the
        // grouped data at position - 4; only city rows have click listeners.
        m_adapters.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                City city;
                if(position == 1){
                    city = GetLocationCityInfo();
                }else if (position == 3){
                    city = new City();
                    city.setId("");
                    city.setDivName("");
                }else {
                    city = m_adapters.GetCityAtPostion(position);

                }
                // A null city (list not loaded yet, no location, or no name match) does nothing
                // and leaves the picker open.
                if(city != null) {
                    ARouter.getInstance()
                            .build("/activity/villages/villageforall")
                            .withString("cityId", city.getId())
                            .withString("cityName", city.getDivName())
                            .withBoolean("isFromFace", isFromFace)
                            .withInt("tag", tag)
                            .navigation(CitiesActivity.this,100);
                    // Finishing right after navigation removes the picker from the back stack, so
                    // going back from the village screen skips it.
                    finish();
                }
            }

            @Override
            public void onItemLongClick(View v) {

            }
        });
        // initData calls QueryCities, which uses presenter, so the presenter needs to be attached
        // by then.
        presenter = new CitiesPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Location and the list query run separately; row 1 and rows 4+ of the adapter are filled
        // independently, so either can finish first.
        StartLocation();
        QueryCities();
    }

    /**
     * Always filters on isDeleted = 0 and enabledFlag = 1, and adds a LIKE on divName only when
     * the search text is not empty. For example, typing "Bei" sends three conditions, while an
     * empty field lists every enabled city. Results come back in onCityListSuccess.
     */
    private void QueryCities(){
        // Hides the keyboard because this also runs on the search action and on focus loss.
        UIUtil.hideSoftInput(this);

        QueryReq req = new QueryReq();
        ArrayList<QueryReq.QueryItem> querys = new ArrayList<QueryReq.QueryItem>();
        querys.add(new QueryReq.QueryItem("isDeleted","EQUAL","0","AND"));
        querys.add(new QueryReq.QueryItem("enabledFlag","EQUAL","1","AND"));
        String filter = m_searchingText.getText().toString();
        if (filter.length() > 0) {
            querys.add(new QueryReq.QueryItem("divName","LIKE",filter,"AND"));
        }
        req.setQuerys(querys);
        presenter.queryCities(req);
    }

    private void StartLocation() {
        RxPermissions rxPermission = new RxPermissions(this);
        // Both location permissions are requested together, and the subscriber gets a single
        // boolean that is true only when both are granted.
        rxPermission.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe(hasPermission -> {
            if (hasPermission){
                LocationManager.getInstance().start(this, new LocationManager.OnAddressListener() {
                    @Override
                    public void onLocation(BDLocation location) {
                        // An empty city name shows the failure label in row 1, but the coordinates
                        // are still used for the market lookup below.
                        String city = location.getCity();
                        if (!TextUtils.isEmpty(city)) {
                            m_adapters.LocationCityChanged(city);
                        } else {
                            m_adapters.LocationCityChanged("定位失败");
                        }
                        // 查询市集
                        requestSJPermission(location.getLatitude(),location.getLongitude());
                    }
                });
            }else {
                ToastUtil.show("请先授予定位权限");
            }
        });
    }

    /**
     * Sends the coordinates under "lat" and "lng". A successful reply with state true shows the
     * project name in a clickable panel; state false or an error hides the panel.
     */
    final void requestSJPermission(Double lat, Double lon) {
        if (isRequested) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lon);
        addDisposable(
                PropApi.getInstance().getSJMarketAuth(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((SJMarketBean bean) -> {
                            isRequested = true;
                            if (bean.isState()) {
                                locateDividePanel.setVisibility(View.VISIBLE);
                                tvLocateAddress.setText(bean.getValue().getProjectName());
                                // The click saves the project id, name, code and zone code to
                                // preferences and Consts, and pushes the zone code to
                                // MainLiveData. The ChoosedDKFlag of "1" written here is replaced
                                // by the org lookup's callbacks.
                                llLocateAddress.setOnClickListener(v -> {
                                    SPUtil.getInstance().setLoginUserValue("ChoosedDKFlag", "1");
                                    SPUtil.getInstance().setLoginUserValue("ChoosedDKID", bean.getValue().getProjectId());
                                    Log.i("zoneCode=====1", "setDKZoneCode: "+bean.getValue().getZoneCode());
                                    Consts.setDKZoneCode(bean.getValue().getZoneCode());
                                    SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideName", bean.getValue().getProjectName());
                                    SPUtil.getInstance().setLoginUserValue("ChoosedDKOrgID", bean.getValue().getProjectId());
                                    SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideCode",bean.getValue().getProjectCode());
                                    MainLiveData.getInstance().updateDivide(Consts.getDkZoneCode());
                                    presenter.getUCOrgByDivideCode(bean.getValue().getProjectCode());
                                });
                            } else {
                                locateDividePanel.setVisibility(View.GONE);
                            }
                        }, e -> {
                            e.printStackTrace();
                            locateDividePanel.setVisibility(View.GONE);
                        })
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only request code 101 and reads grantResults[0] and [1], so it expects both
        // location results. A denial shows the failure label in row 1 rather than asking again.
        if(requestCode == 101){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                StartLocation();
            }else {
                m_adapters.LocationCityChanged("定位失败");
            }
        }
    }

    @Override
    public void onCityListSuccess(List<City> cities) {
        NormalCities(cities);
    }

    @Override
    public void onCityListFailed(String error) {

    }

    // 将城市信息分组
    private void NormalCities(List<City> cities){
        // A null result keeps the previous list and side letters.
        if(cities == null){
            return;
        }
        this.cities = cities;
        // 按照城市名称分组，以首字母为key
        Map<String ,List<City>> letterCities = new HashMap<>();
        ArrayList<String> charactors = new ArrayList<String>();
        for (City c : cities) {
            // 取城市名称的首字母
            String quanpin = HanyuUtil.Convert2Pinyu(c.getDivName());
            String sortString = "#";
            if(quanpin.length() == 0){
                sortString = "#";
            }else {
                sortString = quanpin.substring(0, 1).toUpperCase();
            }
            // 按字母分组
            if (letterCities.get(sortString) == null) {
                charactors.add(sortString);
                letterCities.put(sortString, new ArrayList<City>());
            }
            letterCities.get(sortString).add(c);
        }

        // 字母升序
        Collections.sort(charactors, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.toCharArray()[0] > o2.toCharArray()[0] ? 1 : -1;
            }
        });
        // Example: Beijing, Shanghai and Baoding give header B, Beijing, Baoding, header S,
        // Shanghai, which sit at adapter positions 4–8 after the four fixed rows.
        List<CitiesAdapter.CityAdapterData> datas=new ArrayList<>();
        // 组装数据给adapter去显示
        for (String charactor :charactors){
            datas.add(new CitiesAdapter.CityAdapterData(CitiesAdapter.TYPE_HEADER,charactor,null));
            for (City city: letterCities.get(charactor)) {
                datas.add(new CitiesAdapter.CityAdapterData(CitiesAdapter.TYPE_CITY,city.getDivName(),city));
            }
        }
        // The side bar gets only the letters present in this result, and its listener is replaced
        // on every refresh.
        sideBar.UpdateLetters(charactors);
        sideBar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {
            // 滚动到目标位置
            @Override
            public void onTouchingLetterChanged(String s) {
                // For "S" in the example above this returns 7, and -1 when no entry has that name.
                int position = m_adapters.GetPositionForSelection(s);
                if (position != -1) {
                    m_recycleCities.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) m_recycleCities.getLayoutManager();
                    // scrollToPosition only brings the row into view; the offset call then pins
                    // the header to the top.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        m_adapters.UpdateCities(datas);
    }

    /**
     * Needs an exact match between the located name and divName, so a status label such as the
     * failure text never matches and the result is null.
     */
    private City GetLocationCityInfo(){
        if(cities == null){
            return null;
        }
        if (m_adapters.m_locatedCity != null){
            for (City c:cities){
                if(c.getDivName().equals(m_adapters.m_locatedCity)){
                    return c;
                }
            }
        }
        return null;
    }

    @Override
    public void onCheckServiceSuccess(CommonStateBean bean) {
        // Stores the open-door flag when a bean arrives, then hands off to onCheckServiceFailed,
        // so success and failure both end the same way.
        if(bean != null){
            Consts.setOpenDoorFlag(bean.isState());
        }
        onCheckServiceFailed("");
    }

    @Override
    public void onCheckServiceFailed(String error) {
        // Every path through the project chain ends here: it posts MessageEvent(4) and closes the
        // picker.
        EventBus.getDefault().post(new MessageEvent(4));
        finish();
    }

    @Override
    public void onGetUcOrgSuccess(GetUcOrgReq bean) {
        // The default is "1". When state is true the value is formatted with %d, which needs an
        // integral value; for example, 2 becomes "2".
        String flag = "1";
        if(bean.isState()) {
            flag = String.format("%d",bean.getValue());
        }
        SPUtil.getInstance().setLoginUserValue("ChoosedDKFlag", flag);
        // With the flag saved, runs the service check for the chosen project; its callbacks close
        // the screen.
        presenter.getCheckService(Consts.LoginUserChoosedDkId());
    }

    @Override
    public void onGetUcOrgFailed(String error) {
        // A failed lookup falls back to flag "1" and still continues to the service check.
        SPUtil.getInstance().setLoginUserValue("ChoosedDKFlag","1");
        presenter.getCheckService(Consts.LoginUserChoosedDkId());
    }

}
