/*
 * Shows a searchable list of villages for one city, or for every city when no city name arrives,
 * and records the user's pick before returning result 100 to the caller. Intent fields are
 * injected in onCreateView, initView wires the views and creates the presenter, and initData asks
 * the presenter for the merged org list. The list callback filters villages by dataflag into
 * fullVillages, loadSearch narrows them by the search text, and NormalVillages groups them under
 * pinyin initials for the adapter and the letter bar. A tap stores the village under many SPUtil
 * keys and starts a service check whose callbacks end the activity.
 */
package com.quanedex.SMProject.Customer.Activities.Village;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.Village;
import com.quanedex.SMProject.Customer.utils.HanyuUtil;
import com.quanedex.SMProject.Customer.utils.LocationManager;
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.UIUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/villages/villageforall")
public class VillagesForAllActivity extends BaseWithHeaderActivity implements VillagesPresenter.View {
    @BindView(R.id.cityName)
    TextView m_cityName;
    @BindView(R.id.searchingText)
    ClearEditText m_searchingText;
    @BindView(R.id.citiesRecycler)
    RecyclerView m_recycleCities;
    @BindView(R.id.sideBar)
    SlideBar sideBar;
    @BindView(R.id.change_city)
    TextView change_city;
    @BindView(R.id.search_city)
    TextView search_city;
    /**
     * cityId through hideSwitch are filled by ARouter injection from intent extras of the same
     * names.
     */
    public String cityId;
    public String cityName;
    //标志，可共用于其他tag数据传递，用作业务区分
    public int tag;
    public boolean isFromFace;

    public boolean ismj;
    public boolean ismain;

    /**
     * dataflag selects which village flags survive in onVillagesListSuccess: "all" keeps
     * everything, "mjd" keeps flags 2 and 3, and any other value keeps flags 1 and 3.
     */
    public String dataflag;
    public boolean hideSwitch = false;
    /**
     * orgId and getDivideName remember the last tapped village so onCheckServiceSuccess can return
     * them when tag is 263.
     */
    private String orgId;
    private String getDivideName;

    private VillagesAdapter m_adapters;
    private VillagesPresenter presenter;

    @Override
    public void goToLogin(String message) {
        super.goToLogin(message);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_villages);
        // Injection must happen before initView reads cityName, hideSwitch and dataflag, otherwise
        // those fields keep their defaults.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // A missing or empty city name means all cities: the header gets a fixed title and cityId
        // is cleared, so the query sends an empty city code.
        if (cityName == null || cityName.equals(""))
        {
            m_headerTitle.setText("全国");
            cityId = "";
        }
        else
        {
            m_headerTitle.setText(cityName);
            m_cityName.setText(cityName);
        }
        change_city.setVisibility(hideSwitch ? View.GONE : View.VISIBLE);
        change_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching city opens the city picker with tag 1, passes isFromFace along, and
                // closes this screen instead of waiting for a result.
                ARouter.getInstance().build("/activity/cities").withInt("tag", 1).withBoolean("isFromFace",isFromFace).navigation(VillagesForAllActivity.this);
                VillagesForAllActivity.this.finish();
            }
        });



        search_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.hideSoftInput(VillagesForAllActivity.this);
                loadSearch();
            }
        });

        m_searchingText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtil.hideSoftInput(VillagesForAllActivity.this);
                    loadSearch();
                }
                // Returning true for every action consumes it, so IME actions other than search
                // are swallowed without searching.
                return true;
            }
        });


        m_searchingText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus also reruns the search, so leaving the field applies whatever was
                // typed.
                if (!hasFocus)
                    loadSearch();
            }
        });

        m_recycleCities.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        m_adapters = new VillagesAdapter(this, dataflag);
        m_recycleCities.setAdapter(m_adapters);
        m_adapters.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Position -1 takes a separate path that works from the choice already stored in
                // Consts and SPUtil rather than from a freshly tapped row.
                if (position == -1) {

                    // When ismj is set, the current choice is copied to the MJ keys, and also to
                    // the Main keys when ismain is set, before any of the checks below can return.
                    if (ismj) {
                        if (ismain){
                            SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideNameMain", Consts.LoginUserChoosedDkName());
                            SPUtil.getInstance().setLoginUserValue("ChoosedDKProjectIDMain", Consts.getValue("ChoosedDKProjectID"));
                            SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideCodeMain", Consts.getValue("ChoosedDKDivideCode"));
                            SPUtil.getInstance().setLoginUserValue("ChoosedDKOrgIDMain", Consts.getValue("ChoosedDKOrgID"));
                        }
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideNameMJ", Consts.LoginUserChoosedDkName());
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKProjectIDMJ", Consts.getValue("ChoosedDKProjectID"));
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideCodeMJ", Consts.getValue("ChoosedDKDivideCode"));
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKOrgIDMJ", Consts.getValue("ChoosedDKOrgID"));
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKZoneCode", Consts.getDkZoneCode());
                    }
                    String checkDKName = Consts.LoginUserChoosedDkName();
                    String checkUserFlag = SPUtil.getInstance().getLoginUserValue("ChoosedDKFlag");
                    // Nothing is returned to the caller when no village name has been chosen yet,
                    // or when the stored flag does not match dataflag: flag 1 under "mjd", flag 2
                    // under "wyd".
                    if (checkDKName.length() == 0)
                        return;
                    if ("mjd".equals(dataflag) && "1".equals(checkUserFlag)) {
                        return;
                    }
                    if ("wyd".equals(dataflag) && "2".equals(checkUserFlag)) {
                        return;
                    }
                    if (StringUtil.isNoEmpty((Consts.getDkZoneCode())) ) {
                        MainLiveData.getInstance().updateDivide(Consts.getDkZoneCode());
                    }


                    Village v = m_adapters.GetVillageAtPostion(position);
                    SPUtil.getInstance().setLoginUserValue("dkFlag1", v.getDivideName());
                    SPUtil.getInstance().setLoginUserValue("dkFlag2", v.getProjectId());
                    SPUtil.getInstance().setLoginUserValue("dkFlag3", v.getDivideCode());
                    // This path ends with result 100 directly, without the service check that the
                    // other path runs.
                    setResult(100);
                    finish();
                } else {
                    Village v = m_adapters.GetVillageAtPostion(position);
                    if (v != null) {
                        orgId = v.getOrgId();
                        getDivideName = v.getDivideName();
                        SPUtil.getInstance().setLoginUserValue("dkFlag", v.getFlag());
                        // The Main keys are written only for flags 2 or 3, or when the village has
                        // a zone code; for example, flag 1 with no zone code leaves the Main
                        // selection untouched.
                        if ("2".equals(v.getFlag()) ||"3".equals(v.getFlag())
                        ||StringUtil.isNoEmpty(v.getZoneCode())){
                            SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideNameMain", v.getDivideName());
                            SPUtil.getInstance().setLoginUserValue("ChoosedDKProjectIDMain", v.getProjectId());
                            SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideCodeMain", v.getDivideCode());
                            SPUtil.getInstance().setLoginUserValue("ChoosedDKOrgIDMain", v.getOrgId());
                            SPUtil.getInstance().setLoginUserValue("UserChoosedDFlagMain", v.getFlag());
                            SPUtil.getInstance().setLoginUserValue("ChoosedDKZoneCodeMain", v.getZoneCode());
                        }
                        if (ismj) {
                            SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideNameMJ", v.getDivideName());
                            SPUtil.getInstance().setLoginUserValue("ChoosedDKProjectIDMJ", v.getProjectId());
                            SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideCodeMJ", v.getDivideCode());
                            SPUtil.getInstance().setLoginUserValue("ChoosedDKOrgIDMJ", v.getOrgId());

                        }
                        // These keys are written for every tapped village regardless of ismj, and
                        // the MJ keys are written again below.
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKFlag", v.getFlag());
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKID", v.getOrgId());
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKOrgID", v.getOrgId());

                        Log.i("zoneCode=====", "setDKZoneCode: "+v.getZoneCode());
                        Consts.setDKZoneCode(v.getZoneCode());
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideName", v.getDivideName());
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKProjectID", v.getProjectId());
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideCode", v.getDivideCode());
                        SPUtil.getInstance().setLoginUserValue("dkFlag1", v.getDivideName());
                        SPUtil.getInstance().setLoginUserValue("dkFlag2", v.getOrgId());
                        SPUtil.getInstance().setLoginUserValue("dkFlag3", v.getDivideCode());
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideNameMJ", v.getDivideName());
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKProjectIDMJ", v.getProjectId());
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideCodeMJ", v.getDivideCode());
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKOrgIDMJ", v.getOrgId());
                        MainLiveData.getInstance().updateDivide(v.getZoneCode());
                        // Switching village resets the open-door value and the stored phone
                        // number, so nothing stored for the previous village carries over.
                        Consts.setOpenDoor("");
                        SPUtil.getInstance().setValue("telPhone", "");
                        // The activity stays open until the service check reports back, and both
                        // of its callbacks set result 100 and finish.
                        presenter.getCheckService(v.getOrgId());
                    }
                }
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });
        // The presenter must exist before initData calls QueryVillages; the click listener only
        // reaches it later, on a tap.
        presenter = new VillagesPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The location permission request and the list query start together, and the list does not
        // wait for the permission result.
        getSJMarketAuth();
        QueryVillages();
    }


    public void getSJMarketAuth() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // Location tracking starts only when both permissions are granted, and the
                        // listener ignores the fixes it receives.
                        LocationManager.getInstance().start(VillagesForAllActivity.this, new LocationManager.OnAddressListener() {
                            @Override
                            public void onLocation(BDLocation location) {

                            }
                        });
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * An empty or null cityId is sent as an empty string, so null never reaches the request.
     */
    private void QueryVillages() {
        UIUtil.hideSoftInput(this);
        if(TextUtils.isEmpty(cityId)){
            presenter.mergeOrgList("");
        }else {
            presenter.mergeOrgList(cityId);
        }
    }

    private ArrayList<Village> fullVillages;

    /**
     * Search is a case-sensitive substring match on divide names within fullVillages, and an empty
     * or blank box shows the whole list. Before the first response arrives, fullVillages is null
     * and nothing changes.
     */
    private void loadSearch() {
        String value = m_searchingText.getText().toString().trim();
        if (value.length() > 0) {
            List<Village> results = new ArrayList<>();
            if (fullVillages == null)
                return;
            for (Village v : fullVillages) {
                if (v.getDivideName().contains(value)) {
                    results.add(v);
                }
            }
            NormalVillages(results);
        } else {
            NormalVillages(fullVillages);
        }
    }

    @Override
    public void onVillagesListSuccess(ArrayList<Village> data) {
        // When StringUtil.isEmpty reports dataflag empty, it becomes "", which falls into the
        // default branch that keeps flags 1 and 3.
        if (StringUtil.isEmpty(dataflag)) {
            dataflag = "";
        }
        Log.i("TAG2222", "onVillagesListSuccess:   dataflag=="+dataflag);
        if ("all".equals(dataflag)) {
            fullVillages = data;
        } else {
            if (fullVillages == null) {
                fullVillages = new ArrayList<>();
            }
            // Villages that are null or have no flag are dropped in every mode except "all", which
            // keeps the server list as received.
            for (Village v : data) {
                if (v != null && StringUtil.isNoEmpty(v.getFlag())) {

                    if ("mjd".equals(dataflag)) {
                        if ("2".equals(v.getFlag()) || "3".equals(v.getFlag())) {
                            fullVillages.add(v);
                        }
                    } else {
                        if ("1".equals(v.getFlag()) || "3".equals(v.getFlag())) {
                            fullVillages.add(v);
                        }
                    }
                }
            }
        }

        // Running the search again shows the new list with any text already typed still applied.
        loadSearch();
    }

    /**
     * Groups villages by the upper-cased first letter of their pinyin name, with "#" for names
     * that convert to nothing. It then builds adapter rows as one header (type 1) followed by that
     * letter's villages (type 2). For example, three villages whose names convert to pinyin
     * starting with a, z and a give titles A and Z. The rows are then header A, the first village,
     * the third village, header Z and the second village.
     */
    private void NormalVillages(List<Village> vs) {
        if (vs == null) {
            return;
        }
        Map<String, List<Village>> tempVillages = new HashMap<>();
        ArrayList<String> titles = new ArrayList<>();
        for (Village line : vs) {
            String hanyu = HanyuUtil.Convert2Pinyu(line.getDivideName());
            String index = hanyu.length() == 0 ? "#" : hanyu.substring(0, 1).toUpperCase();
            // Titles are recorded here in first-seen order and sorted afterwards, while villages
            // within a letter keep their list order.
            if (tempVillages.get(index) == null) {
                titles.add(index);
                List<Village> lines = new ArrayList<>();
                tempVillages.put(index, lines);
            }
            tempVillages.get(index).add(line);
        }
        Collections.sort(titles, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Comparison is by the first character's code, so "#" (35) sorts ahead of "A"
                // (65).
                return o1.toCharArray()[0] > o2.toCharArray()[0] ? 1 : -1;
            }
        });
        List<VillagesAdapter.VillageAdapterData> adapterDataFinaly = new ArrayList<>();
        for (String t : titles) {
            adapterDataFinaly.add(new VillagesAdapter.VillageAdapterData(1, t, null));
            List<Village> lines = tempVillages.get(t);
            for (Village l : lines) {
                adapterDataFinaly.add(new VillagesAdapter.VillageAdapterData(2, l.getDivideName(), l));
            }
        }
        sideBar.UpdateLetters(titles);
        // The letter bar's listener is replaced on every regrouping. It scrolls the chosen header
        // to the top, and a letter the adapter cannot find (-1) is ignored.
        sideBar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = m_adapters.GetPositionForSelection(s);
                if (position != -1) {
                    m_recycleCities.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) m_recycleCities.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        m_adapters.UpdateVillages(adapterDataFinaly);
    }

    /**
     * The resultCode argument is passed to startActivityForResult as the request code; no extras
     * are set, so the injected fields keep their defaults.
     */
    public static void goToForResult(Fragment from, int resultCode) {
        Intent i = new Intent(from.getActivity(), VillagesForAllActivity.class);
        from.startActivityForResult(i, resultCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with a non-cancelled result is handled. With tag 263 and result
        // data present, that data is passed on as this activity's result. Otherwise the divide is
        // refreshed, an event with code 4 is posted, and result 100 is returned without data.
        if (requestCode == 100 && resultCode != RESULT_CANCELED) {
            if (tag == 263 && data != null) {
                setResult(100, data);
                finish();
            } else {
                MainLiveData.getInstance().updateDivide(Consts.getDkZoneCode());
                EventBus.getDefault().post(new MessageEvent(4));
                setResult(100);
                finish();
            }
        }

    }

    @Override
    public void onVillagesListFailed(String error) {

    }

    @Override
    public void onCheckServiceSuccess(CommonStateBean commonStateBean) {

        // A null bean leaves the open-door flag as it was, but the event, result and finish still
        // follow.
        if (commonStateBean != null) {
            Consts.setOpenDoorFlag(commonStateBean.isState());
        }
        EventBus.getDefault().post(new MessageEvent(4));
        // With tag 263, the result carries the last picked village's org id as dkId, its divide
        // name as dkName and its divide code (stored on the pick) as dividecode.
        if (tag == 263) {
            Intent intent = new Intent();
            intent.putExtra("dkId", orgId);
            intent.putExtra("dkName", getDivideName);
            intent.putExtra("dividecode", SPUtil.getInstance().getLoginUserValue("ChoosedDKDivideCode"));
            setResult(100, intent);
        } else {
            setResult(100);
        }
        finish();
    }

    @Override
    public void onCheckServiceFailed(String error) {
        // A failed check still posts the event and ends with result 100, but without the extras
        // that tag 263 would otherwise add.
        EventBus.getDefault().post(new MessageEvent(4));
        setResult(100);
        finish();
    }
}
