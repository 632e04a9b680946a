/*
 * Shows a two-pane picker of indoor repair targets: a left list of categories and a right
 * three-column grid where each category appears as a full-width header followed by its items. The
 * presenter started in initData delivers the area-and-type tree. Its "户内" branch is flattened into
 * m_options and filtered by the search box into m_searchOptions, and that one list instance is
 * then shared by both adapters, the span lookup and the position helpers of InsideRepairAdapter.
 * Left clicks scroll the grid to the category's header, and grid scrolling moves the left
 * highlight through the static m_selectedLeft that the left row holder reads. Tapping an item
 * looks up its matching level-3 node in the server tree and opens the description screen with that
 * node's keys, names and details.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseAdapter;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.ClearEditText;
import com.quanedex.SMProject.Customer.entities.InsideRepair;
import com.quanedex.SMProject.Customer.http.Result.RepairAreaAndTypeResp;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/new/inside/repair")
public class InsideRepairActivity extends BaseWithHeaderActivity implements InsideRepairPresenter.View {

    /**
     * Set from the launching intent's "orderId" extra by the ARouter injector, and only forwarded
     * unchanged to the description screen on item click.
     */
    @Autowired(name="orderId")
    public String orderId;
    
    /**
     * Row for one category in the left list; it is highlighted when its name equals the static
     * m_selectedLeft's name ignoring case, so two categories with the same name would both light
     * up. Binding never sees a null selection, because reloadDatas clears it only when the list is
     * empty.
     */
    @LayoutId(R.layout.adapter_inside_repair_left_item)
    public static class InsideLeftListHolder extends CommonHolder<InsideRepair> {

        @ViewId(R.id.title) TextView title;
        @ViewId(R.id.selected) ImageView selected;
        @ViewId(R.id.background) RelativeLayout background;

        @Override
        public void bindData(InsideRepair data) {
            title.setText(data.getName());
            if (m_selectedLeft.getName().equalsIgnoreCase(data.getName())) {
                // Selected rows show both the background and the marker; unselected rows remove
                // the background from layout with GONE but only hide the marker with INVISIBLE.
                background.setVisibility(View.VISIBLE);
                selected.setVisibility(View.VISIBLE);
            } else {
                background.setVisibility(View.GONE);
                selected.setVisibility(View.INVISIBLE);
            }
        }
    }

    @LayoutId(R.layout.adapter_inside_repair_right_item)
    public static class InsideRightListHolder extends CommonHolder<InsideRepair.InsideChild> {

        @ViewId(R.id.title) TextView title;
        @ViewId(R.id.selected) ImageView selected;

        @Override
        public void bindData(InsideRepair.InsideChild data) {

        }
    }


    /**
     * ButterKnife.bind must follow setContentView, since it looks the annotated views up in the
     * inflated layout.
     */
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inside_repair);
        ButterKnife.bind(this);
    }

    @BindView(R.id.leftContent) RecyclerView m_leftContent;
    @BindView(R.id.rightContent) RecyclerView m_rightContent;
    @BindView(R.id.searchingText) ClearEditText m_searchingText;

    private CommonAdapter<InsideRepair,InsideLeftListHolder> m_leftAdapter;
    private InsideRepairAdapter m_rightAdapter;

    /**
     * Every category built from the server tree, in server order; filled once in
     * onGetRepairAreaAndTypeSuccee and never filtered itself.
     */
    List<InsideRepair> m_options = new ArrayList<>();
    /**
     * Filtered view of m_options for the current search text. doSearchContent clears and refills
     * this same instance, and the right adapter, span lookup and click and scroll handlers all
     * hold or read it, so every change must be followed by reloadDatas to notify the adapters.
     */
    List<InsideRepair> m_searchOptions = new ArrayList<>();

    /**
     * Static so the static InsideLeftListHolder can read it; it is therefore shared by all
     * instances of this activity and written by left clicks, grid scrolling and reloadDatas.
     */
    private static InsideRepair m_selectedLeft;

    private InsideRepairPresenter m_presenterDatas;
    /**
     * The "户内" node of the server response; getItemServerInfo walks it to map a grid item back to
     * its server keys.
     */
    private RepairAreaAndTypeResp.Info m_serverInsideDatas;

    /**
     * Result of the last getItemServerInfo call: either all three are set to one matching path, or
     * all are null.
     */
    RepairAreaAndTypeResp.childLevel3Info foundLevel3Value = null;
    RepairAreaAndTypeResp.childLevel2Info foundLevel2Value = null;
    RepairAreaAndTypeResp.childInfo foundLevel1Value = null;

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("户内报修");

        // Only afterTextChanged acts, re-filtering the lists on every edit of the search box.
        m_searchingText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                doSearchContent();
            }
        });

        m_leftAdapter = new CommonAdapter<>(this,InsideLeftListHolder.class);
        m_leftAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<InsideRepair>() {
            @Override
            public void onClick(int position, InsideRepair model) {
                m_selectedLeft = model;
                m_leftAdapter.notifyDataSetChanged();
                // Converts the left index into the grid's flat index of that category's header;
                // for categories of 2 and 3 items, clicking index 1 gives 1 + 2 = 3.
                int scrollToPosition = InsideRepairAdapter.getHeaderPostion(position,m_searchOptions);
                // scrollToPositionWithOffset with offset 0 puts the header at the very top of the
                // grid rather than just making it visible; the onScrolled listener then reselects
                // the same category.
                m_rightContent.scrollToPosition(scrollToPosition);
                ((GridLayoutManager)m_rightContent.getLayoutManager()).scrollToPositionWithOffset(scrollToPosition,0);
            }
        });
        m_leftContent.setLayoutManager(new LinearLayoutManager(m_leftContent.getContext()));
        m_leftContent.setAdapter(m_leftAdapter);

        // Starts with m_options, but the first reloadDatas swaps in m_searchOptions, which the
        // span lookup and click handler index against.
        m_rightAdapter = new InsideRepairAdapter(m_options,this);
        GridLayoutManager manager = new GridLayoutManager(m_leftContent.getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers take all 3 columns so every category starts on its own row; items take
                // one cell, three to a row.
                if (InsideRepairAdapter.checkItemIsHeader(position,m_searchOptions) == InsideRepairAdapter.TYPE_HEADER) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        // Bottom padding of screen height minus status bar minus 244dp leaves empty space under
        // the last items so that even the final category's header can be scrolled to the top of
        // the grid.
        m_rightContent.setPadding(0,0,0,
                DisplayUtil.getScreenHeight(InsideRepairActivity.this) - DisplayUtil.getStatusBarHeight(InsideRepairActivity.this) - DisplayUtil.dp2px(InsideRepairActivity.this,244.0F));
        m_rightContent.setLayoutManager(manager);
        m_rightContent.setAdapter(m_rightAdapter);

        m_rightContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager manager = (GridLayoutManager) m_rightContent.getLayoutManager();
                // Maps the first visible flat position to the category it belongs to, so the left
                // highlight follows the grid while scrolling; null only when the position lies
                // past every category.
                InsideRepair topOption = InsideRepairAdapter.getFirstVisiableHeader(manager.findFirstVisibleItemPosition(), m_searchOptions);
                if (topOption != null) {
                    m_selectedLeft = topOption;
                    m_leftAdapter.notifyDataSetChanged();
                }
            }
        });

        m_rightAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only ItemHolder rows forward clicks, so position always refers to an item row
                // and not a header.
                InsideRepair.InsideChild child = InsideRepairAdapter.getItemAtPostition(position,m_searchOptions);
                if (child != null) {
                    // Fills the three found fields; they are set together, so checking level 1 is
                    // enough before dereferencing all three.
                    getItemServerInfo(child);
                    if (foundLevel1Value != null) {
                        // Passes the matched server keys and names, the level-3 details as JSON,
                        // the item icon, a "户内-category-item" position label and the incoming
                        // orderId.
                        ARouter.getInstance().build("/activity/new/inside/repair/desc")
                        .withString("level1Key",foundLevel1Value.getDataKey())
                                .withString("level2Key",foundLevel2Value.getDataKey())
                                .withString("level3Key",foundLevel3Value.getDataKey())
                                .withString("descAndArea",new Gson().toJson(foundLevel3Value.getExpand()))
                                .withString("level1Title",foundLevel1Value.getDataName())
                                .withString("level2Title",foundLevel2Value.getDataName())
                                .withString("level3Title",foundLevel3Value.getDataName())
                                .withString("positionIcon",child.getImageRes())
                                .withString("position","户内-" + child.getParent().getName() + "-" + child.getName())
                                .withString("orderId",orderId).navigation();
                    } else {
                        ToastUtil.show("报修设备不存在");
                    }
                }
            }

            @Override
            public void onItemLongClick(View v) {

            }
        });

        // The presenter is created last in initView and must exist before initData calls it.
        m_presenterDatas = new InsideRepairPresenter();
        m_presenterDatas.attachView(this);
    }

    /**
     * Linear search of the whole server tree for the first level-3 node whose name equals the
     * item's name ignoring case, visiting level-1, then level-2, then level-3 nodes in order. The
     * fields are cleared first so a miss leaves all three null, and the break after each loop
     * level stops the outer loops once a match is found. Requires m_serverInsideDatas, which is
     * set before any grid item can exist.
     */
    private void getItemServerInfo(InsideRepair.InsideChild item) {
        foundLevel2Value = null;
        foundLevel3Value = null;
        foundLevel1Value = null;

        for (RepairAreaAndTypeResp.childInfo repair:
                m_serverInsideDatas.getChildren()) {
            for (RepairAreaAndTypeResp.childLevel2Info level2:
                    repair.getChildren() ) {
                for (RepairAreaAndTypeResp.childLevel3Info level3: level2.getChildren()) {
                    if (level3.getDataName().equalsIgnoreCase(item.getName())) {
                        foundLevel3Value = level3;
                        foundLevel2Value = level2;
                        foundLevel1Value = repair;
                        break;
                    }
                }
                if (foundLevel1Value != null) break;
            }
            if (foundLevel1Value != null) break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts the fetch; the result arrives in onGetRepairAreaAndTypeSuccee or
        // onGetRepairAreaAndTypeFailed.
        m_presenterDatas.getRepairAreaAndType();
    }

    private void initContent() {

    }


    /**
     * An empty query after trimming copies every category; otherwise each category is rebuilt with
     * only the items whose lower-cased name contains the query, and categories with no match are
     * dropped. For example " Lamp" becomes "lamp" and keeps "Desk lamp" but not "Sink".
     */
    private void doSearchContent() {
        m_searchOptions.clear();
        String searchingTxt = m_searchingText.getText().toString().trim().toLowerCase();
        if (searchingTxt.length() == 0) {
            m_searchOptions.addAll(m_options);
        } else {
            for (InsideRepair rep:
                 m_options) {
                List<InsideRepair.InsideChild> matched = new ArrayList<>();
                for (InsideRepair.InsideChild child:
                        rep.getChilds()) {
                    if (child.getName().toLowerCase().contains( searchingTxt)) {
                        matched.add(child);
                    }
                }
                if (matched.size() > 0) {
                    // A new InsideRepair holds the filtered items, leaving m_options untouched;
                    // the items still point at their original parent.
                    InsideRepair rep1 = new InsideRepair(rep.getName(),matched);
                    m_searchOptions.add(rep1);
                }
            }

        }

        reloadDatas();
    }

    /**
     * Resets the selection to the first visible category, or null when nothing matches, then
     * refills the left adapter and hands the same list to the right adapter, which notifies
     * itself.
     */
    private void reloadDatas() {
        if (m_searchOptions.size() > 0) {
            m_selectedLeft = m_searchOptions.get(0);
        } else {
            m_selectedLeft = null;
        }
        m_leftAdapter.clear();
        m_leftAdapter.addAll(m_searchOptions);
        m_leftAdapter.notifyDataSetChanged();
        m_rightAdapter.updateDataContent(m_searchOptions);
    }

    @Override
    public void onGetRepairAreaAndTypeSuccee(RepairAreaAndTypeResp model) {
        // A null child list and a missing "户内" entry both end in the failure toast and closing the
        // screen.
        if (model.getChildren() != null) {
            for (RepairAreaAndTypeResp.Info info: model.getChildren()) {
                if (info.getDataName().equalsIgnoreCase("户内")) {
                    m_serverInsideDatas = info;
                    break;
                }
            }
        }
        if (m_serverInsideDatas == null) {
            ToastUtil.show("获取报修参数失败");
            finish();
            return;
        }
        // convert to cached data
        for (RepairAreaAndTypeResp.childInfo info: m_serverInsideDatas.getChildren()) {
            for (RepairAreaAndTypeResp.childLevel2Info child: info.getChildren()) {
                List<RepairAreaAndTypeResp.childLevel3Info> inneredChild = child.getChildren();
                List<InsideRepair.InsideChild> childInside = new ArrayList<>();

                InsideRepair item = new InsideRepair(child.getDataName(),childInside);
                for (RepairAreaAndTypeResp.childLevel3Info last: inneredChild) {
                    childInside.add(new InsideRepair.InsideChild(last.getDataName(),last.getExpand().getDeviceImage(),item));
                }
                m_options.add(item);
            }
        }

        // Applies whatever search text is already in the box, which also performs the first
        // reloadDatas.
        doSearchContent();
    }

    @Override
    public void onGetRepairAreaAndTypeFailed(String error) {
        // Any fetch failure closes the screen, since the picker has nothing to show.
        ToastUtil.show("获取报修参数失败");
        finish();
    }
}
