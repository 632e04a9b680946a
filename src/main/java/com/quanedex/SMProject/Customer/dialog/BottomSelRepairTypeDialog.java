/*
 * Lets the user drill through up to three levels of repair categories in a bottom dialog and hands
 * the chosen beans back through OnFinishedListener. Each level's list is fetched from
 * PropApi.getUserRepair with the parent's id (the root uses "0") and shown through an adapter
 * backed by dataList. Each pick stores the bean in selectedList and its id in levelIdMap, then
 * loads the next level. The walk ends, calling the listener and dismissing, after a pick on the
 * third level or when a level's fetch returns no children. Tapping a level's header panel goes
 * back to that level, trims the later selections and refetches its list from the stored parent id.
 */
package com.quanedex.SMProject.Customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.UserRepairsBean;
import com.quanedex.SMProject.Customer.http.PropApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomSelRepairTypeDialog extends Dialog {
    /**
     * imageViews, textViews and linearLayouts are filled in onCreate so that index 0, 1 and 2 each
     * address one level's dot, label and panel.
     */
    private ImageView[] imageViews;
    private ImageView ivLevel_1;
    private ImageView ivLevel_2;
    private ImageView ivLevel_3;
    private LinearLayout sel_level_1_panel;
    private LinearLayout sel_level_2_panel;
    private LinearLayout sel_level_3_panel;
    private TextView[] textViews;
    private TextView tvLevel_1;
    private TextView tvLevel_2;
    private TextView tvLevel_3;
    private LinearLayout[]linearLayouts;
    /**
     * Index of the level whose list is on screen. It changes only when a fetch returns a non-empty
     * list or the third level is completed, so right after a pick it still names the level just
     * picked.
     */
    private int mCurLevel;
    private TextView tvCurLevel;
    private RecyclerView recyclerView;
    private CommonAdapter<UserRepairsBean> adapter;
    /**
     * Backing list the adapter is built on. buildList clears and refills it in place instead of
     * swapping the reference, which keeps the adapter reading the current level's items.
     */
    private List<UserRepairsBean> dataList = new ArrayList();
    /**
     * Chosen beans in level order, so index n holds the level-n pick; this list object is what
     * OnFinishedListener receives.
     */
    private List<UserRepairsBean> selectedList = new ArrayList<>();
    /**
     * Maps a level to the id picked there. The panel handlers read entries 0 and 1 as parent ids
     * when a level is refetched; entries are overwritten by a new pick and never removed.
     */
    private Map<Integer, String> levelIdMap = new HashMap<>();
    private ProgressBar progressBar;
    private TextView tvCancel;
    private Context context;
    private OnFinishedListener onFinishedListener;
    /**
     * False once the walk reaches the last level or a level with no children.
     */
    private boolean isCanNext = true;

    public interface OnFinishedListener{
        void onFinsh(List<UserRepairsBean> gifts);  //选择完成后回传已选分类
    }

    public BottomSelRepairTypeDialog(Context context, OnFinishedListener onFinishedListener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.onFinishedListener = onFinishedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sel_repair_type, null);
        sel_level_1_panel = (LinearLayout) view.findViewById(R.id.sel_level_1_panel);
        sel_level_2_panel = (LinearLayout) view.findViewById(R.id.sel_level_2_panel);
        sel_level_3_panel = (LinearLayout) view.findViewById(R.id.sel_level_3_panel);

        ivLevel_1 = (ImageView) view.findViewById(R.id.iv_level_1);
        ivLevel_2 = (ImageView) view.findViewById(R.id.iv_level_2);
        ivLevel_3 = (ImageView) view.findViewById(R.id.iv_level_3);
        tvLevel_1 = (TextView) view.findViewById(R.id.tv_level_1);
        tvLevel_2 = (TextView) view.findViewById(R.id.tv_level_2);
        tvLevel_3 = (TextView) view.findViewById(R.id.tv_level_3);
        tvCurLevel = (TextView) view.findViewById(R.id.tv_cur_level);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        linearLayouts = new LinearLayout[] {sel_level_1_panel, sel_level_2_panel, sel_level_3_panel};
        imageViews = new ImageView[] {ivLevel_1, ivLevel_2, ivLevel_3};
        textViews = new TextView[] {tvLevel_1, tvLevel_2, tvLevel_3};
        // Starts the root fetch before initView has created the adapter, which is why buildList
        // checks adapter for null; if the response lands first, its items are already in dataList
        // when the adapter is built on it.
        changeLevelState(0, "0", false);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonAdapter<UserRepairsBean>(context, R.layout.item_sel_repair_type, dataList ) {
            @Override
            protected void onBindData(BaseViewHolder holder, UserRepairsBean item, int position) {
                TextView tvName = holder.getTextView(R.id.tv_name);
                tvName.setText(item.getDataName());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("ck--", "" + mCurLevel);
                // Writes the picked name into the current level's header; mCurLevel is still the
                // level of the clicked list at this point.
                BottomSelRepairTypeDialog.this.textViews[BottomSelRepairTypeDialog.this.mCurLevel]
                        .setText(BottomSelRepairTypeDialog.this.dataList.get(position).getDataName());
                levelIdMap.put(mCurLevel, dataList.get(position).getId());
                // A level that already has an entry (the last level, or one whose next level failed
                // to load) gets it replaced. Removing and then appending keeps the levels in order
                // only while mCurLevel is the last index of selectedList.
                if (mCurLevel <= selectedList.size()-1){
                    selectedList.remove(mCurLevel);
                    selectedList.add(dataList.get(position));
                }else {
                    selectedList.add(dataList.get(position));
                }

                // Moves on with the picked id as parent. isFromUser true keeps the next header's
                // existing text, and a pick on level 2 yields 3, which completes the walk in
                // changeLevelState.
                changeLevelState(mCurLevel+1, dataList.get(position).getId(), true);
            }
        });
        // Restarts from the root: all selections are dropped and level 0 is refetched with parent
        // "0".
        sel_level_1_panel.setOnClickListener(v -> {
            selectedList.clear();
            changeLevelState(0, "0", false);
        });
        sel_level_2_panel.setOnClickListener(v -> {
            // 进入到下级分类,除第一级，其它都置为请选择
            if (selectedList.size() > 0){
                UserRepairsBean temp = selectedList.get(0);
                selectedList.clear();
                selectedList.add(temp);
            }

            // Keeps only the level-0 pick and refetches level 1 under the level-0 id; isFromUser
            // false resets the level-1 header to the placeholder.
            changeLevelState(1, levelIdMap.get(0), false);
        });
        sel_level_3_panel.setOnClickListener(v -> {
            // Drops the level-2 pick only when one exists, then refetches level 2 under the
            // level-1 id.
            if (selectedList.size() >= 3){
                selectedList.remove(2);
            }
            changeLevelState(2, levelIdMap.get(1), false);
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * A level of 3 or more means the third level was just picked: every header is shown as chosen,
     * mCurLevel is clamped to 2 and the listener gets selectedList. The dialog is dismissed only
     * when a listener is set; otherwise the level is loaded.
     */
    private void changeLevelState(int level, String id, boolean isFromUser){
        // 点击到第三级完成选择
        if(level >= linearLayouts.length){
            for (int i = 0; i < linearLayouts.length; i++) {
                LinearLayout linearLayout = linearLayouts[i];
                linearLayout.setVisibility(View.VISIBLE);
                textViews[i].setTextColor(Color.parseColor("#132D42"));
                imageViews[i].setImageResource(R.drawable.indicator_dot_focus);
            }
            mCurLevel = linearLayouts.length - 1;
            isCanNext = false;
            if (onFinishedListener!=null){
                onFinishedListener.onFinsh(selectedList);
                dismiss();
            }
            return;
        }
        buildList(level, id, isFromUser);
    }

    private void buildList(int level, String id, boolean isFromUser){// 最后一级弹回选择结果
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // Level 0 always asks for the root, whatever id was passed.
        if (level==0){
            id = "0";
        }
        PropApi.getInstance().getUserRepair(id)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(userRepairsBeans ->  {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // No children means the item just picked is a leaf. mCurLevel still points at
                    // its level, so that header is marked chosen and the walk ends with the
                    // current selections, leaving dataList untouched.
                    if (userRepairsBeans.isEmpty()){
                        isCanNext = false;
                        textViews[mCurLevel].setTextColor(Color.parseColor("#132D42"));
                        imageViews[mCurLevel].setImageResource(R.drawable.indicator_dot_focus);
                        if (onFinishedListener!=null){
                            onFinishedListener.onFinsh(selectedList);
                            dismiss();
                        }
                        return;
                    }
                    // Only a non-empty result advances mCurLevel, so an empty or failed fetch
                    // leaves the previous level's list active.
                    mCurLevel = level;
                    isCanNext = true;
                    dataList.clear();
                    dataList.addAll(userRepairsBeans);
                    if (adapter!=null){
                        adapter.notifyDataSetChanged();
                    }
                    // Headers up to level are shown, and on a panel tap (isFromUser false) the
                    // target level's text is reset because its pick is being redone; later headers
                    // are hidden and reset. Colour and dot then follow the text: the placeholder
                    // gives the unfocused style, a name the focused one. For example, loading
                    // level 2 after picks on 0 and 1 shows names in headers 0 and 1 focused, while
                    // header 2 keeps its placeholder unfocused.
                    for (int i = 0; i < linearLayouts.length; i++) {
                        LinearLayout linearLayout = linearLayouts[i];
                        if (i <= level){
                            linearLayout.setVisibility(View.VISIBLE);
                            if (!isFromUser){
                                if (i == level){
                                    textViews[i].setText("请选择");
                                }
                            }
                        }else {
                            linearLayout.setVisibility(View.INVISIBLE);
                            textViews[i].setTextColor(Color.parseColor("#5A6ADE"));
                            imageViews[i].setImageResource(R.drawable.indicator_dot_unfocus);
                            textViews[i].setText("请选择");
                        }
                        if ("请选择".equals(textViews[i].getText().toString().trim())){
                            textViews[i].setTextColor(Color.parseColor("#5A6ADE"));
                            imageViews[i].setImageResource(R.drawable.indicator_dot_unfocus);
                        }else {
                            textViews[i].setTextColor(Color.parseColor("#132D42"));
                            imageViews[i].setImageResource(R.drawable.indicator_dot_focus);
                        }
                    }
                    // The title numeral follows level: 0 gives 一, 1 gives 二, anything else 三.
                    String levelStr = "一";
                    if (level == 0){
                        levelStr = "一";
                    }else if (level == 1){
                        levelStr = "二";
                    }else {
                        levelStr = "三";
                    }
                    tvCurLevel.setText("请选择"+levelStr+"级分类");
                })
                .subscribe((List<UserRepairsBean> transportBeans) -> {

                }, throwable -> {
                    // On failure only the spinner is hidden; mCurLevel, dataList and the
                    // selections stay, so the previous list remains and can be picked from again.
                    Log.e("ck--", throwable.getMessage());
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                });
    }
}
