/*
 * Shows one page of tab items as a RecyclerView grid with a set column count. getInstance packs
 * the column count, item sublist, icon size, text size, text color and circular flag into the
 * arguments Bundle. initViews unpacks them and builds a CommonAdapter that binds each TabItemBean
 * to a cell. It also wires taps to both the bean's own listener and the page-wide one from
 * setItemClickListener. The adapter must exist before notifyDataSetChanged is called.
 */
package com.quanedex.SMProject.Customer.view.tabpagers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseLazyFragment;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.view.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TabPagersItemFragment extends BaseLazyFragment {
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;

    private int mColumnsNum;
    private CommonAdapter adapter;
    private List<TabItemBean> list;
    private TabItemClickListener itemClickListener;
    private int mPicSize;
    private int mTextSize;
    private int mTextColor;
    /**
     * Built once from mPicSize in dp and set on every icon of this page; stays null when mPicSize
     * is 0 or less, leaving the layout's own size.
     */
    private LinearLayout.LayoutParams picLp;
    private boolean mCircular = false;// 是否为圆形ICON

    public static TabPagersItemFragment getInstance(int columnsNum, ArrayList<TabItemBean> list,
                                                    int mPicSize, int mTextSize, int mTextColor, boolean mCircular) {
        TabPagersItemFragment fragment = new TabPagersItemFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in initViews; arguments are kept when the
        // fragment is re-created, unlike itemClickListener.
        bundle.putInt("columnsNum", columnsNum);
        bundle.putParcelableArrayList("list", list);
        bundle.putInt("picSize", mPicSize);
        bundle.putInt("textSize", mTextSize);
        bundle.putInt("textColor", mTextColor);
        bundle.putBoolean("isCircular", mCircular);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View v) {

        if (getArguments() != null) {
            mColumnsNum = getArguments().getInt("columnsNum");
            list = getArguments().getParcelableArrayList("list");
            mPicSize = getArguments().getInt("picSize");
            mTextSize = getArguments().getInt("textSize");
            mTextColor = getArguments().getInt("textColor");
            mCircular = getArguments().getBoolean("isCircular");
        }
        Log.e("ck--", "初始化list.size:" + (list != null ? list.size() : 0));

        // Without items or a column count no adapter is made, so adapter stays null;
        // GridLayoutManager would also reject a span count of 0.
        if (list == null || mColumnsNum == 0) {
            Log.e("ck--", "初始化失败--数组为空或列数未设置");
            return;
        }

        Log.e("ck--", "klist:" + list.size() + " mPicSize:" + mPicSize);
        if (mPicSize > 0) {
            picLp = new LinearLayout.LayoutParams(DisplayUtil.dp2px(getActivity(), mPicSize), DisplayUtil.dp2px(getActivity(), mPicSize));
        }
        adapter = new CommonAdapter<TabItemBean>(getActivity(), (mCircular) ? R.layout.item_tab_pagers_circular : R.layout.item_tab_pagers, list) {
            @Override
            protected void onBindData(BaseViewHolder holder, TabItemBean data, int position) {
                // A string resource id above 0 wins over the literal text.
                if (data.getTextId() > 0) {
                    holder.setText(R.id.tv_name, mContext.getResources().getString(data.getTextId()));
                } else {
                    holder.setText(R.id.tv_name, data.getText());
                }
                if (data.isShowBg()) {
                    holder.getView(R.id.content_panel).setBackgroundResource(R.drawable.ic_tab_item_bg);
                } else {
                    holder.getView(R.id.content_panel).setBackground(null);
                }

                // A non-empty url takes precedence; otherwise resId is passed as an Integer, which
                // Glide loads as a drawable resource.
                if (StringUtil.isNoEmpty(data.getUrl())) {
                    Glide.with(getActivity()).load(data.getUrl()).into((ImageView) holder.getView(R.id.iv_logo));
                } else {
                    Glide.with(getActivity()).load(Integer.valueOf(data.getResId())).into((ImageView) holder.getView(R.id.iv_logo));
                }

                //图标大小
                if (picLp != null) {
                    (((ImageView) holder.getView(R.id.iv_logo))).setLayoutParams(picLp);
                }

                //字体大小
                if (mTextSize > 0) {
                    // Units are scaled pixels, as for TextView.setTextSize(float); 0 or less keeps
                    // the layout's size.
                    holder.getTextView(R.id.tv_name).setTextSize(mTextSize);
                }

                //字体颜色
                if (mTextColor > 0) {
                    // mTextColor is read as a color resource id and resolved here, not used as a
                    // color value; 0 or less keeps the layout's color.
                    holder.getTextView(R.id.tv_name).setTextColor(mContext.getResources().getColor(mTextColor));
                }

                // The badge is hidden whenever Consts.LoginUserPhone() is empty, whatever the
                // count; otherwise it shows only counts above 0.
                if (StringUtil.isEmpty(Consts.LoginUserPhone())) {
                    holder.getView(R.id.tv_msg_num).setVisibility(View.GONE);
                } else {
                    if (data.getMsgNum() > 0) {
                        holder.getView(R.id.tv_msg_num).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.tv_msg_num).setText(String.valueOf(data.getMsgNum()));
                    } else {
                        holder.getView(R.id.tv_msg_num).setVisibility(View.GONE);
                    }
                }
                holder.itemView.setId(list.get(position).getId());
            }
        };
        //设置排列方式
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), mColumnsNum);
        //设置适配器
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bean's listener gets the position within this page: on the second page of a
                // 2 × 4 layout the first cell reports 0, not 8. Beans rebuilt from a parcel have
                // no listener and skip this branch.
                if (list != null && position < list.size() && list.get(position).getClickListener() != null) {
                    list.get(position).getClickListener().onClick(position);
                }
                // The page-wide listener instead gets the bean's id, which is the same whichever
                // page the item sits on.
                if (itemClickListener != null) {
                    itemClickListener.onClick(list.get(position).getId());
                }
            }
        });
    }

    /**
     * Kept only in a field, not in the arguments, so a fragment re-created from its arguments has
     * no page-wide listener until this is called again.
     */
    public void setItemClickListener(TabItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int setContentId() {
        return R.layout.fragment_tab_pagers;
    }

    @Override
    protected void onLazyLoad() {
    }
}
