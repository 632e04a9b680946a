/*
 * Shows a searchable list of banks grouped under letter headers and returns the tapped bank to the
 * caller as a result. Search text edits, the search key and loss of focus each send the trimmed
 * keyword to BankSelectPresenter, whose success callback feeds parsebanks. parsebanks toggles the
 * empty view, files each bank under the first letter of its pinyin name, builds header and bank
 * rows for the adapter and updates the side bar letters. The first non-empty list received is kept
 * in mAllBanks so that back can restore it after a filtered search. The presenter is created in
 * initView and detached in onDestroy.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.Activities.AutomaticPay.adapter.BankSelectAdapter;
import com.quanedex.SMProject.Customer.Activities.AutomaticPay.presenter.BankSelectPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseAdapter;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.ClearEditText;
import com.quanedex.SMProject.Customer.common.SlideBar;
import com.quanedex.SMProject.Customer.entities.BankListBean;
import com.quanedex.SMProject.Customer.utils.HanyuUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Registered under this ARouter path so it can be opened by route instead of by class.
 */
@Route(path = "/activity/bank_select")
public class BankSelectActivity extends BaseWithHeaderActivity implements BankSelectPresenter.View {
    @BindView(R.id.searchingText)
    ClearEditText m_searchingText;
    @BindView(R.id.citiesRecycler)
    RecyclerView m_recycleCities;
    @BindView(R.id.sideBar)
    SlideBar sideBar;
    @BindView(R.id.emptyParent)
    RelativeLayout emptyParent;


    private BankSelectAdapter m_adapters;
    /**
     * The list currently shown, replaced on each non-empty load; onBackPressed compares its size
     * with mAllBanks to tell whether a filter is in effect.
     */
    private List<BankListBean.DataBean> banks = new ArrayList<>();


    @Override
    protected void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_bank_select);
        ButterKnife.bind(this);
    }

    /**
     * Last trimmed search text, written by each of the three search listeners just before they
     * query.
     */
    private String mKeyWord = "";

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("选择银行");
        m_searchingText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only IME_ACTION_SEARCH starts a query, yet true is returned for every action, so
                // the editor consumes all of them.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyWord = m_searchingText.getText().toString().trim();
                    QueryCities(mKeyWord);
                }
                return true;
            }
        });

        m_searchingText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including clearing the field, which sends an empty keyword;
                // unlike QueryCities it leaves the soft keyboard open.
                mKeyWord = m_searchingText.getText().toString().trim();
                presenter.queryBanks(mKeyWord);
            }
        });

        m_searchingText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    mKeyWord = m_searchingText.getText().toString().trim();
                    QueryCities(mKeyWord);
                }
            }
        });

        m_recycleCities.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        m_adapters = new BankSelectAdapter(this);
        m_recycleCities.setAdapter(m_adapters);

        m_adapters.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The bank goes back as a Serializable extra under the key "m_bank" with
                // RESULT_OK, and the activity finishes at once.
                BankListBean.DataBean m_bank = m_adapters.GetBankAtPostion(postion);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("m_bank", m_bank);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });

        // The listeners above and initData all use this field, so it must be assigned here before
        // any query can be sent.
        presenter = new BankSelectPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // First load with an empty keyword; it uses the presenter created in initView, so it must
        // run after initView.
        QueryCities("");
    }

    /**
     * The search key and loss of focus call this; a text change queries the presenter directly.
     * Each call hides the keyboard and sends a new request.
     */
    private void QueryCities(String cityName) {
        UIUtil.hideSoftInput(this);
        presenter.queryBanks(cityName);
    }


    /**
     * Filled once, from the first non-empty list parsebanks gets, and never cleared afterwards;
     * onBackPressed shows it again.
     */
    private List<BankListBean.DataBean> mAllBanks = new ArrayList<>();

    /**
     * A null or empty list shows the empty view, hides the list and side bar, and returns without
     * touching banks or the adapter, so the previous rows stay in the adapter.
     */
    private void parsebanks(List<BankListBean.DataBean> banks) {
        if (banks == null) {
            emptyParent.setVisibility(View.VISIBLE);
            m_recycleCities.setVisibility(View.GONE);
            sideBar.setVisibility(View.GONE);
            return;
        }
        if (banks.size() <= 0) {
            emptyParent.setVisibility(View.VISIBLE);
            m_recycleCities.setVisibility(View.GONE);
            sideBar.setVisibility(View.GONE);
            return;
        }
        emptyParent.setVisibility(View.GONE);
        m_recycleCities.setVisibility(View.VISIBLE);
        sideBar.setVisibility(View.VISIBLE);
        // Copied item by item rather than keeping the reference, because onBackPressed passes
        // mAllBanks itself as the argument.
        this.banks.clear();
        this.banks.addAll(banks);
        if (mAllBanks.size() == 0)
            mAllBanks.addAll(banks);
        // Banks are grouped by the uppercased first character of their pinyin name, with "#" for a
        // name whose pinyin is empty; l_allIndex records letters in first-seen order, and each
        // group keeps the server order.
        Map<String, List<BankListBean.DataBean>> l_indexMapCities = new HashMap<>();
        ArrayList<String> l_allIndex = new ArrayList<>();
        for (BankListBean.DataBean cityItem :
                banks) {
            String l_cityPinyin = HanyuUtil.Convert2Pinyu(cityItem.getBankName());
            String l_cityIndex = l_cityPinyin.length() == 0 ? "#" : l_cityPinyin.substring(0, 1).toUpperCase();
            if (l_indexMapCities.get(l_cityIndex) == null) {
                l_allIndex.add(l_cityIndex);
                l_indexMapCities.put(l_cityIndex, new ArrayList<BankListBean.DataBean>());
            }
            l_indexMapCities.get(l_cityIndex).add(cityItem);
        }
        // Letters are ordered by the code of their first character, so "#" (35) comes before "A"
        // to "Z" (65 to 90).
        Collections.sort(l_allIndex, new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return (s1.toCharArray()[0] > s2.toCharArray()[0] ? 1 : -1);
            }
        });
        // Flattens the groups into rows: type 1 is a header carrying the letter and a null bank,
        // type 2 a bank row. Example: groups A=[a1, a2] and B=[b1] give A, a1, a2, B, b1.
        List<BankSelectAdapter.BankAdapterData> l_allAdapterData = new ArrayList<>();
        for (String l_cityIndex :
                l_allIndex) {
            l_allAdapterData.add(new BankSelectAdapter.BankAdapterData(1, l_cityIndex, null));
            for (BankListBean.DataBean cityItem :
                    l_indexMapCities.get(l_cityIndex)) {
                l_allAdapterData.add(new BankSelectAdapter.BankAdapterData(2, cityItem.getBankName(), cityItem));
            }
        }
        sideBar.UpdateLetters(l_allIndex);
        // Set again on every parse; the adapter maps the touched letter to a row position, and -1
        // means no such header, so nothing scrolls.
        sideBar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                int pos = m_adapters.GetPositionForSelection(letter);
                if (pos != -1) {
                    m_recycleCities.scrollToPosition(pos);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) m_recycleCities.getLayoutManager();
                    // An offset of 0 pins the header row to the top of the list instead of only
                    // scrolling it into view.
                    mLayoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }
        });
        m_adapters.UpdateCities(l_allAdapterData);
    }

    private BankSelectPresenter presenter;


    @Override
    public void onBankListSuccess(BankListBean banks) {

        // getData may be null; parsebanks handles that by showing the empty view.
        parsebanks(banks.getData());
    }

    @Override
    public void onBankListFailed(String msg) {

        // Shows a fixed message, ignores msg, and leaves the current list on screen.
        ToastUtil.show("获取银行列表失败~");
    }

    @Override
    public void onBackPressed() {
        // A displayed list shorter than the stored full list means a search filter is active, so
        // back restores the full list instead of leaving; the search text stays as typed.
        if (banks.size() < mAllBanks.size()) {
            parsebanks(mAllBanks);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so that no presenter callback reaches the view once it
        // is being torn down.
        presenter.detachView();
        super.onDestroy();
    }
}
