/*
 * Lets the user pick a village within a city, or nationwide when no city name arrives. initView
 * wires up the search box, search button, change-city link and list taps, then attaches a
 * VillagesPresenter. initData asks the presenter to merge the org list for cityId. When
 * onVillagesListSuccess delivers the full list, loadSearch filters it by the search text.
 * NormalVillages then groups the result by the first pinyin letter into header and village rows
 * for VillagesAdapter and the SlideBar. A tap on a village either returns it to the caller when
 * tag is 263, or saves it through SPUtil and Consts and notifies MainLiveData and EventBus. Either
 * way the screen finishes with result 100.
 */
package com.quanedex.SMProject.Customer.Activities.Village;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VillagesActivity extends BaseWithHeaderActivity implements VillagesPresenter.View {

    @BindView(R.id.searchingText)
    ClearEditText m_searchingText;

    @BindView(R.id.citiesRecycler)
    RecyclerView m_recycleCities;

    @BindView(R.id.cityName)
    TextView m_cityName;

    @BindView(R.id.sideBar)
    SlideBar sideBar;

    @BindView(R.id.change_city)
    TextView change_city;

    @BindView(R.id.search_city)
    TextView search_city;

    /**
     * Filled from the intent by ARouter injection in onCreateView; null if the extra was not sent.
     */
    @Autowired(name = "dataflag")
    public String dataflag;

    @Autowired(name = "cityId")
    public String cityId;

    @Autowired(name = "cityName")
    public String cityName;

    /**
     * Stays 0 when started through goToForResult, which sends no extras; 263 switches the tap
     * handler to return-only mode.
     */
    @Autowired(name = "tag")
    public int tag;

    /**
     * Unfiltered list from the last successful load; null until then, which makes loadSearch do
     * nothing.
     */
    private ArrayList<Village> fullVillages;
    private VillagesPresenter presenter;

    private VillagesAdapter m_adapters;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_villages);
        ButterKnife.bind(this);

        // Fills the @Autowired fields from the intent extras, so initView sees cityName, cityId,
        // dataflag and tag.
        ARouter.getInstance().inject(this);
    }


    @Override
    protected void initView() {
        super.initView();

        // Normalised so VillagesAdapter always receives a non-null string.
        if (dataflag == null){
            dataflag = "";
        }

        if (cityName != null && !cityName.equals("")){
            m_headerTitle.setText(cityName);
            m_cityName.setText(cityName);
        }else {
            m_headerTitle.setText("全国");
            cityId = "";
        }

        change_city.setVisibility(View.VISIBLE);
        change_city.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the cities screen with tag 1 and closes this one, so it does not
                        // stay underneath.
                        ARouter.getInstance()
                                .build("/activity/cities")
                                .withInt("tag",1)
                                .navigation(VillagesActivity.this);
                        finish();
                    }
                }
        );

        search_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.hideSoftInput(VillagesActivity.this);
                loadSearch();
            }
        });

        m_searchingText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtil.hideSoftInput(VillagesActivity.this);
                    loadSearch();
                }
                // Returns true for every editor action, so actions other than search are consumed
                // too.
                return true;
            }
        });
        m_searchingText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Moving focus away from the search box also applies the filter, not only the
                // search key or button.
                if (!hasFocus) {
                    loadSearch();
                }
            }
        });

        m_recycleCities.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        m_adapters = new VillagesAdapter(this,dataflag);
        m_recycleCities.setAdapter(m_adapters);

        m_adapters.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The tapped position is stored as a string before any branch runs, including for
                // header rows.
                Consts.setUserSelectAddress(pos + "");

                // Position 1 finishes with result 100 only when a chosen name already exists;
                // otherwise the tap is ignored.
                if (pos == 1) {
                    String chosenDkName = Consts.LoginUserChoosedDkName();
                    if (chosenDkName.length() == 0) {
                        return;
                    }
                    setResult(100);
                    finish();
                    return;
                }

                // Header rows carry a null village, so tapping a letter header does nothing.
                Village g = m_adapters.GetVillageAtPostion(pos);
                if (g != null) {
                    // tag 263：只把所选小区返回给调用方，不保存
                    if (tag == 263){
                        Intent intent = new Intent();
                        intent.putExtra("dkId", g.getOrgId());
                        intent.putExtra("dkName", g.getDivideName());
                        setResult(100,intent);
                        finish();
                    } else {
                        // The org id is stored under both ChoosedDKID and ChoosedDKOrgID.
                        // Consts.setDKZoneCode must run before MainLiveData.updateDivide, which
                        // reads the zone code back through Consts.getDkZoneCode.
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKID", g.getOrgId());
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKOrgID", g.getOrgId());
                        Log.i("zoneCode=====13", "setDKZoneCode: "+g.getZoneCode());
                        Consts.setDKZoneCode(g.getZoneCode());
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideName", g.getDivideName());
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKProjectID", g.getProjectId());
                        SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideCode", g.getDivideCode());
                        MainLiveData.getInstance().updateDivide(Consts.getDkZoneCode());
                        EventBus.getDefault().post(new MessageEvent(4));

                        setResult(100);
                        finish();
                    }
                }
            }

            @Override
            public void onItemLongClick(View v) {

            }
        });

        presenter = new VillagesPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        QueryVillages();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void QueryVillages(){
        UIUtil.hideSoftInput(VillagesActivity.this);
        // An empty or null cityId is sent as the empty string.
        if (TextUtils.isEmpty(cityId)){
            presenter.mergeOrgList("");
        }else {
            presenter.mergeOrgList(cityId);
        }

    }

    /**
     * Case-sensitive substring match on the divide name. A query of "园" keeps every name
     * containing it, and blank or whitespace-only text restores the full list.
     */
    private void loadSearch() {
        // 列表尚未加载
        if (fullVillages == null) {
            return;
        }
        String text = m_searchingText.getText().toString().trim();
        if (text.length() > 0) {
            List<Village> filterDatas = new ArrayList<>();
            for (Village village : fullVillages) {
                if (village.getDivideName().contains(text)) {
                    filterDatas.add(village);
                }
            }

            NormalVillages(filterDatas);
        } else {
            NormalVillages(fullVillages);
        }
    }

    @Override
    public void onVillagesListSuccess(ArrayList<Village> list) {
        // The full list is kept so each later search filters the complete set rather than the
        // previous result.
        fullVillages = list;
        loadSearch();
    }

    private void NormalVillages(List<Village> villages) {
        if (villages == null) {
            return;
        }

        // 按小区名拼音首字母分组
        Map<String, List<Village>> sections = new HashMap<>();
        ArrayList<String> letters = new ArrayList<>();
        for (Village city : villages) {
            String title = HanyuUtil.Convert2Pinyu(city.getDivideName());
            if (title.length() == 0) {
                title = "#";
            } else {
                title = title.substring(0, 1).toUpperCase();
            }

            List<Village> cityTitles = sections.get(title);
            if (cityTitles == null) {
                letters.add(title);
                cityTitles = new ArrayList<>();
                sections.put(title, cityTitles);
            }
            cityTitles.add(city);
        }

        // Sorting compares only the first character, so # (0x23) lands before A–Z.
        Collections.sort(letters, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if (o1.toCharArray()[0] > o2.toCharArray()[0]) {
                    return 1;
                }
                return -1;
            }
        });

        // Flattens the groups into a header row per letter followed by its villages. Groups
        // B:[b1,b2] and C:[c1] become rows B, b1, b2, C, c1.
        List<VillagesAdapter.VillageAdapterData> datas = new ArrayList<>();
        for (String letter : letters) {
            datas.add(new VillagesAdapter.VillageAdapterData(VillagesAdapter.TYPE_HEADER, letter, null));
            for (Village village : sections.get(letter)) {
                datas.add(new VillagesAdapter.VillageAdapterData(VillagesAdapter.TYPE_VILLAGE, village.getDivideName(), village));
            }
        }

        sideBar.UpdateLetters(letters);
        sideBar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Header rows have the letter as their showName, so the lookup finds the header
                // row for that letter.
                int position = m_adapters.GetPositionForSelection(s);
                if (position != -1) {
                    m_recycleCities.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) m_recycleCities.getLayoutManager();
                    // An offset of 0 puts the matched header at the very top of the list.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }

            }
        });

        m_adapters.UpdateVillages(datas);
    }

    /**
     * Sends no extras, so tag stays 0 and cityName stays null, and the screen opens in nationwide,
     * save-selection mode.
     */
    public static void goToForResult(Fragment from, int requestCode) {
        Consts.gotoEvent("home_house");
        Intent intent = new Intent(from.getActivity(), VillagesActivity.class);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 0 (RESULT_CANCELED) is ignored. When tag is 263 and an intent came back, that
        // intent is passed on to this screen's caller. Otherwise the divide is refreshed and the
        // event posted, as on a direct tap.
        if (requestCode == 100) {
            if (resultCode == 0){
                return;
            }
            if (tag == 263 && data != null){
                setResult(100,data);
                finish();
            }else {
                MainLiveData.getInstance().updateDivide(Consts.getDkZoneCode());
                EventBus.getDefault().post(new MessageEvent(4));
                setResult(100);
                finish();
            }
            return;
        }
    }

    @Override
    public void onCheckServiceSuccess(CommonStateBean response) {

    }

    @Override
    public void onCheckServiceFailed(String msg) {

    }

    @Override
    public void onVillagesListFailed(String msg) {


    }

}
