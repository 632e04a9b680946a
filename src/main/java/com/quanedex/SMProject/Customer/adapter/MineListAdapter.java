/*
 * Shows goods as two-column product cards, using MineGoodsList values instead of the
 * mall-selection beans. Each card's image URL is the first path in a JSON picture list, appended
 * to the image base URL. The price panel is chosen by product type, and a tap opens the item's own
 * page link through RouterManager. The constructor fixes the image height from the screen width.
 * onBindViewHolder applies it, resolves and loads the image with Glide, fills the texts and sets
 * the tap handler. The imgUrl field is rewritten at the start of each bind and read only within
 * that bind.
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
import com.google.gson.reflect.TypeToken;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.MineGoodsList;
import com.quanedex.SMProject.Customer.http.Result.BannerResp;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.GsonHelper;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MineListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MineGoodsList.ValueBean> dataList;
    private int width = 0;
    private int height = 0;
    /**
     * Scratch value for the row being bound. Between binds it holds the last bound row's URL.
     */
    private String imgUrl;

    public MineListAdapter(Context context, List<MineGoodsList.ValueBean> msgList) {
        this.context = context;
        this.dataList = msgList;

        // Screen width minus 38dp, halved for two columns. If 38dp is 114px on a 1080px screen,
        // the width is 483px.
        width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(context, 38)) / 2;
        // Keeps a 334:200 ratio with integer math: 483 * 200 / 334 = 289.
        height = width * 200 / 334;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses item_mall_selection, which is why this holder's binding class looks up the same
        // ids.
        return new MallSelectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mall_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MallSelectionViewHolder mallSelectionViewHolder = (MallSelectionViewHolder) holder;
        // The cast requires a FrameLayout parent around item_image in that layout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mallSelectionViewHolder.itemImage.getLayoutParams();
        layoutParams.height = height;
        mallSelectionViewHolder.itemImage.setLayoutParams(layoutParams);
        //圆角
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8));
        // Reset before parsing, so a row with no usable picture list never loads an earlier row's
        // URL.
        imgUrl = "";
        if (dataList.get(position).getPicSrc() != null) {
            // The anonymous TypeToken subclass keeps the generic ArrayList<BannerItemPathInfo>
            // type at runtime, so Gson builds typed elements rather than maps.
            Type type = new TypeToken<ArrayList<BannerResp.BannerItemPathInfo>>() {
            }.getType();
            ArrayList<BannerResp.BannerItemPathInfo> bannerItemPathInfos = GsonHelper.fromJson(dataList.get(position).getPicSrc(), type);
            // A null parse result or an empty array leaves imgUrl as reset above.
            if (bannerItemPathInfos != null && bannerItemPathInfos.size() >= 1) {
                // Only the first entry is used. Its path is appended to the base URL as is, with
                // no separator added.
                imgUrl = AppConfig.getImageBasicURL() + bannerItemPathInfos.get(0).getPath();
            }
        }
        Glide.with(context).load(imgUrl).apply(options).into(mallSelectionViewHolder.itemImage);
        mallSelectionViewHolder.tvTitle.setText(dataList.get(position).getTitle());
        // position is captured at bind time and read again when the tap happens.
        mallSelectionViewHolder.itemView.setOnClickListener(v -> {
            SPUtil.getInstance().getValue("USERACCOUNT");
            Consts.gotoEvent("spdj");
            AppConfig.getInstance();
            dataList.get(position).getId();
            if (dataList.get(position) != null) {
                // Consts.gotoEvent has already run. Navigation follows only when the item's page
                // string is non-empty.
                if (!StringUtil.isEmpty(dataList.get(position).getPage())) {
                    // The target URL comes from the item itself; nothing is built from its id
                    // here.
                    RouterManager.parseWebWithNoJump(context, dataList.get(position).getPage(), false, true);
                }
            }
        });

        // Type 1 shows the points panel with the tag image, and 3 shows the cash price panel. Any
        // other type changes no panel, so the recycled holder keeps its previous state.
        switch (dataList.get(position).getProductType()) {
            case 1:
                mallSelectionViewHolder.integralPanel.setVisibility(View.VISIBLE);
                mallSelectionViewHolder.pricePanel.setVisibility(View.GONE);
                mallSelectionViewHolder.priceIntegralPanel.setVisibility(View.GONE);
                mallSelectionViewHolder.tvIntegral.setText("" + dataList.get(position).getPoint());

                mallSelectionViewHolder.ivTag.setVisibility(View.VISIBLE);
                mallSelectionViewHolder.ivTag.setImageResource(R.drawable.ic_product_tag_smb);
                // List price followed by the points unit.
                mallSelectionViewHolder.tvOldPrice.setText(dataList.get(position).getListPrice() + "世茂币");
                break;
            case 3:
                mallSelectionViewHolder.integralPanel.setVisibility(View.GONE);
                mallSelectionViewHolder.pricePanel.setVisibility(View.VISIBLE);
                mallSelectionViewHolder.priceIntegralPanel.setVisibility(View.GONE);
                mallSelectionViewHolder.tvNowPrice.setText(dataList.get(position).getPrice() + "元");

                // INVISIBLE keeps the tag's space, so cash and points cards line up.
                mallSelectionViewHolder.ivTag.setVisibility(View.INVISIBLE);
                mallSelectionViewHolder.tvOldPrice.setText(dataList.get(position).getListPrice() + "元");
                break;
        }

        mallSelectionViewHolder.tvOldPrice.getPaint().setAntiAlias(true);
        // ORs strike-through into the paint's existing flags, so its other flags survive.
        // Repeating this on every bind is harmless because OR is idempotent.
        mallSelectionViewHolder.tvOldPrice.getPaint().setFlags(mallSelectionViewHolder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        // Read straight from the caller's list, so the list must be non-null.
        return dataList.size();
    }

    /**
     * Non-static inner class holding an adapter reference. Its fields are assigned through
     * ButterKnife.bind by MineListAdapter$MallSelectionViewHolder_ViewBinding.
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
            // After this call every @BindView field is set, or bind has thrown on a missing view.
            ButterKnife.bind(this, itemView);
        }
    }
}
