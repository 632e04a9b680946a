/*
 * Shows flash-sale products as RecyclerView rows, each with a rounded image, a title and
 * description, a price area chosen by product type, a struck-through list price and a buy button
 * whose label and background follow the item's purchase state. The constructor fixes one row width
 * from the screen width, and onBindViewHolder applies it to every row. Row clicks and buy-button
 * taps both end in the optional OnItemClickListener with the bound position; the button logs an
 * event first. The list passed to the constructor is held by reference, so its contents at bind
 * time decide what each row shows.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.QianggouBean;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import java.util.List;

public class HomeQianggouAdapter extends RecyclerView.Adapter {

    private List<QianggouBean.ValueBean> dataList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * All rows share this one object, so every container gets the same width. It is built once, so
     * a later change in screen width is not picked up.
     */
    private ViewGroup.LayoutParams lp;
    public HomeQianggouAdapter(Context context, List<QianggouBean.ValueBean> list) {
        this.context = context;
        this.dataList = list;
        // The width is the screen width less dp2px(context, 50): for example, values of 1080 and
        // 150 give rows 930 wide, with the height left to wrap the content.
        int width = DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(context,50);
        lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * May stay unset; both click paths check for null before calling it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeQianggouViewHolder viewHolder = new HomeQianggouViewHolder(LayoutInflater.from(
                context).inflate(R.layout.item_home_qianggou, parent, false));

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HomeQianggouViewHolder viewHolder = (HomeQianggouViewHolder) holder;

        // The corner radius is dp2px(context, 15). The image URL is the configured base URL
        // followed by the item's picture path, so getItemPicSrc() must not return null.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(context,15)));

        Glide.with(context).load(AppConfig.getImageBasicURL() + dataList.get(position).getItemPicSrc().getPath())
                .apply(options)
                .into(viewHolder.ivQianggou);

        viewHolder.tvQianggouTitle.setText(dataList.get(position).getTitle());
        viewHolder.tvQianggouDesc.setText(dataList.get(position).getShortDesc());


        viewHolder.itemView.setOnClickListener(v -> {
            String page = dataList.get(position).getPage();
            RouterManager.parseWebWithNoJump(context, page, true);

        });

        // A View keeps only one click listener, so this is the one that row clicks reach. It
        // passes the position captured at bind time to the listener.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

        // The button logs the "Grab_it_now" event and then fires the row's click, so a tap ends in
        // the same listener call as a row click.
        viewHolder.btQianggou.setOnClickListener(v -> {

            SPUtil.getInstance().getValue("USERACCOUNT");
            Consts.gotoEvent("Grab_it_now");
            viewHolder.itemView.performClick();

        });


        // Types 1 to 3 each make exactly one of the three price panels visible. Any other type
        // leaves the panels as the recycled holder last had them. For example, type 2 with price
        // 99 and points 200 shows "99元" and "200".
        switch (dataList.get(position).getProductType()) {
            // 售分
            case 1:
                viewHolder.integralPanel.setVisibility(View.VISIBLE);
                viewHolder.pricePanel.setVisibility(View.GONE);
                viewHolder.priceIntegralPanel.setVisibility(View.GONE);
                viewHolder.tvIntegral.setText(dataList.get(position).getPoint() + "");
                break;
            // 售价+售分
            case 2:
                viewHolder.integralPanel.setVisibility(View.GONE);
                viewHolder.pricePanel.setVisibility(View.GONE);
                viewHolder.priceIntegralPanel.setVisibility(View.VISIBLE);
                viewHolder.tvPrice3.setText(dataList.get(position).getPrice() + "元");
                viewHolder.tvIntegral3.setText(dataList.get(position).getPoint() + "");
                break;
            // 售价
            case 3:
                viewHolder.integralPanel.setVisibility(View.GONE);
                viewHolder.pricePanel.setVisibility(View.VISIBLE);
                viewHolder.priceIntegralPanel.setVisibility(View.GONE);
                viewHolder.tvNowPrice.setText(dataList.get(position).getPrice() + "元");
                break;
        }

        // A null or empty list price gives an empty text. Otherwise "元" is appended, so "129"
        // becomes "129元".
        viewHolder.tvOldPrice.setText(TextUtils.isEmpty(dataList.get(position).getListPrice()) ? "" : dataList.get(position).getListPrice() + "元");
        // 添加中划线
        viewHolder.tvOldPrice.getPaint().setAntiAlias(true);//抗锯齿
        // OR-ing in the strike-through bit keeps the existing paint flags, and binding the same
        // holder again is harmless.
        viewHolder.tvOldPrice.getPaint().setFlags(viewHolder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Flags 0, 1 and 2 each set both the text and the background. Any other value empties the
        // text but keeps whatever background the recycled button last had.
        switch (dataList.get(position).getEnabledFlag()) {
            // 是否可购买 0-不可购买
            // 1-可购买
            // 2已售罄
            case 0:
                viewHolder.btQianggou.setText("敬请期待");
                viewHolder.btQianggou.setBackground(context.getResources().getDrawable(R.drawable.ic_home_qianggou_btn_soon));
                break;
            case 1:
                viewHolder.btQianggou.setText("马上抢");
                viewHolder.btQianggou.setBackground(context.getResources().getDrawable(R.drawable.bg_home_qianggou_btn));
                break;
            case 2:
                viewHolder.btQianggou.setText("已售罄");
                viewHolder.btQianggou.setBackground(context.getResources().getDrawable(R.drawable.bg_home_qianggou_btn_disenable));

                break;
            default:
                viewHolder.btQianggou.setText("");
                break;

        }


        viewHolder.container.setLayoutParams(lp);
    }


    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so items the caller adds appear only after the caller
        // sends a notify call.
        return dataList.size();
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * The fields are package-private so that ButterKnife's binding can assign them.
     * ButterKnife.bind in the constructor fills them all before onCreateViewHolder returns the
     * holder.
     */
    public class HomeQianggouViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.iv_qianggou)
        ImageView ivQianggou;
        @BindView(R.id.tv_qianggou_title)
        TextView tvQianggouTitle;
        @BindView(R.id.tv_qianggou_desc)
        TextView tvQianggouDesc;
        @BindView(R.id.tv_now_price)
        TextView tvNowPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.price_panel)
        LinearLayout pricePanel;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.integral_panel)
        LinearLayout integralPanel;

        @BindView(R.id.tv_price_3)
        TextView tvPrice3;
        @BindView(R.id.tv_integral_3)
        TextView tvIntegral3;
        @BindView(R.id.price_integral_panel)
        LinearLayout priceIntegralPanel;
        @BindView(R.id.bt_qianggou)
        TextView btQianggou;

        public HomeQianggouViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
