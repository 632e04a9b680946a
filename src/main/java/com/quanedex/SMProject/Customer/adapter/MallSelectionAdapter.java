/*
 * Shows goods as two-column product cards in a RecyclerView. Each card has a rounded image, a
 * title, either a cash price or a points price, and a struck-through list price. The constructor
 * computes one image height from the screen width. onBindViewHolder applies that height, loads the
 * image through Glide, fills the texts by the item's buy type, and sets a tap handler that calls
 * Consts.gotoEvent and opens a web goods page through RouterManager. The list is kept by
 * reference, not copied, so changes to it must be followed by adapter notifications.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quanedex.SMProject.Customer.entities.GoodsListBean;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;

import java.util.List;

public class MallSelectionAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's own list. getItemCount and every bind read it directly, so it must not be null.
     */
    private List<GoodsListBean.ValueBean.DataBeanX.ListBean.DataBean> dataList;
    private int width = 0;
    private int height = 0;

    public MallSelectionAdapter(Context context, List<GoodsListBean.ValueBean.DataBeanX.ListBean.DataBean> msgList) {
        this.context = context;
        this.dataList = msgList;

        // Card width is the screen width minus 38dp of margins, halved for two columns. If 38dp
        // comes to 114px, a 1080px screen gives (1080 - 114) / 2 = 483px.
        width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(context, 38)) / 2;
        // Keeps a 334:200 width-to-height ratio. Multiplying first keeps integer precision: 483 *
        // 200 / 334 = 96600 / 334 = 289.
        height = width * 200 / 334;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. parent is still
        // passed so the layout's params are resolved against it.
        return new MallSelectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mall_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MallSelectionViewHolder mallSelectionViewHolder = (MallSelectionViewHolder) holder;
        // The cast requires the image's parent in item_mall_selection to be a FrameLayout; any
        // other parent type throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mallSelectionViewHolder.itemImage.getLayoutParams();
        // Every bound card gets the same height, so the image area is uniform whatever size the
        // bitmap is.
        layoutParams.height = height;
        mallSelectionViewHolder.itemImage.setLayoutParams(layoutParams);
        //圆角
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8));

        // Glide replaces any pending request on the same ImageView, so a recycled holder does not
        // end up showing the previous row's image.
        Glide.with(context).load(dataList.get(position).getGoods_image()).apply(options).into(mallSelectionViewHolder.itemImage);
        mallSelectionViewHolder.tvTitle.setText(dataList.get(position).getGoods_name());
        // The lambda captures position at bind time. The guard stops a tap from throwing if the
        // list has since shrunk or holds null at that index.
        mallSelectionViewHolder.itemView.setOnClickListener(v -> {
            if (dataList != null && position < dataList.size() && dataList.get(position) != null) {
                Consts.gotoEvent("spdj");
                // Only goods_id is filled in here. The {mobile} and {secretAccount} placeholders
                // stay literal in the URL handed to RouterManager.
                String webUrl = AppConfig.getInstance().sheshang_link + "#/pages/goods/index?goods_id=" + dataList.get(position).getGoods_id() + "&mobile={mobile}&secretAccount={secretAccount}";
                RouterManager.parseWebWithNoJump(context, webUrl, false, true);
            }
        });

        // Buy type 10 shows the cash price panel and 20 shows the points panel. Any other value
        // changes no panel, so the recycled holder keeps the state of its previous bind.
        switch (dataList.get(position).getBuy_type()) {
            case 10:
                mallSelectionViewHolder.integralPanel.setVisibility(View.GONE);
                mallSelectionViewHolder.pricePanel.setVisibility(View.VISIBLE);
                mallSelectionViewHolder.priceIntegralPanel.setVisibility(View.GONE);
                mallSelectionViewHolder.tvNowPrice.setText(dataList.get(position).getGoods_price() + "元");

                // INVISIBLE rather than GONE keeps the tag's space, so the layout does not shift
                // between types.
                mallSelectionViewHolder.ivTag.setVisibility(View.INVISIBLE);
                // The list price comes from the SKU, so getGoods_sku must be non-null for cash
                // items.
                mallSelectionViewHolder.tvOldPrice.setText(dataList.get(position).getGoods_sku().getLine_price() + "元");
                break;
            case 20:
                mallSelectionViewHolder.integralPanel.setVisibility(View.VISIBLE);
                mallSelectionViewHolder.pricePanel.setVisibility(View.GONE);
                mallSelectionViewHolder.priceIntegralPanel.setVisibility(View.GONE);
                // Prefixing "" hands setText a String. If the value were an int, setText would
                // read it as a string resource id.
                mallSelectionViewHolder.tvIntegral.setText("" + dataList.get(position).getGoods_point());

                mallSelectionViewHolder.ivTag.setVisibility(View.VISIBLE);
                mallSelectionViewHolder.ivTag.setImageResource(R.drawable.ic_product_tag_smb);
                // String.valueOf serves the same purpose. The suffix is the points unit.
                mallSelectionViewHolder.tvOldPrice.setText(String.valueOf(dataList.get(position).getGoods_sku().getLine_point()) + "世茂币");
                break;
        }

        // Runs after the switch so both branches get the strike line. setFlags replaces every flag
        // on the paint with exactly strike-through plus anti-alias.
        mallSelectionViewHolder.tvOldPrice.getPaint().setAntiAlias(true);
        mallSelectionViewHolder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Non-static, so each holder keeps a reference to the adapter. Its view fields are filled by
     * the matching _ViewBinding class.
     */
    public class MallSelectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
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
        @BindView(R.id.fl_image)
        FrameLayout flImage;

        public MallSelectionViewHolder(View itemView) {
            super(itemView);
            // Every @BindView field is non-null once this returns; otherwise bind throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
