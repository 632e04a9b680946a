/*
 * Renders a home-screen block of up to eight product tiles from a HomeActiveBean. Every
 * constructor inflates one layout and keeps references to its image, price and currency views.
 * setData then walks the bean's value entries and matches each entry's tag against four fixed
 * tags. Each tag fills two tiles from its first two goods. A filled tile gets an image from
 * JSON-encoded picture data and a click handler that reports an event code and opens the good's
 * link. The view passed to setData is hidden when there is no bean, or when neither of the first
 * two tags supplied any goods.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.HomeActiveBean;
import com.quanedex.SMProject.Customer.entities.HomeDialogBean;
import com.quanedex.SMProject.Customer.utils.GlideHelper;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import java.util.List;

public class HomeOnlineSaleLayout extends FrameLayout {

    /**
     * Image slots are in tag order: pic1 and pic2 belong to the first tag, pic3 and pic4 to the
     * second, pic5 and pic6 to the third, and pic7 and pic8 to the fourth.
     */
    private ImageView pic1,pic2,pic3,pic4,pic5,pic6,pic7,pic8;
    /**
     * Price and currency labels exist only for the first four slots, so the tiles of the third and
     * fourth tags show an image with no price.
     */
    private TextView price1,price2,price3,price4;
    private TextView type1,type2,type3,type4;
    private ImageView[] imageViews;
    private TextView [] textViews;
    private TextView [] types;
    private FrameLayout view_left_fl;
    private FrameLayout view_right_fl;

    /**
     * All three constructors run init, so the child views exist whether the layout is built in
     * code or inflated from XML.
     */
    public HomeOnlineSaleLayout(Context context) {
        super(context);
        init(context);
    }

    public HomeOnlineSaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeOnlineSaleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * Inflating with a null parent drops the layout attributes of the XML root; addView then
     * attaches that root under this FrameLayout with the default layout params. The lookups here
     * must happen before setData, which writes to these fields.
     */
    private void init(Context context) {
        View  inflate = LayoutInflater.from(context).inflate(R.layout.layout_home_online_sale, null);
        pic1 = inflate.findViewById(R.id.pic1);
        pic2 = inflate.findViewById(R.id.pic2);
        pic3 = inflate.findViewById(R.id.pic3);
        pic4 = inflate.findViewById(R.id.pic4);
        pic5 = inflate.findViewById(R.id.pic5);
        pic6 = inflate.findViewById(R.id.pic6);
        pic7 = inflate.findViewById(R.id.pic7);
        pic8 = inflate.findViewById(R.id.pic8);
        price1= inflate.findViewById(R.id.price1);
        price2= inflate.findViewById(R.id.price2);
        price3= inflate.findViewById(R.id.price3);
        price4= inflate.findViewById(R.id.price4);
        type1= inflate.findViewById(R.id.tv_type_1);
        type2= inflate.findViewById(R.id.tv_type_2);
        type3= inflate.findViewById(R.id.tv_type_3);
        type4= inflate.findViewById(R.id.tv_type_4);
        // Groups the same views in slot order: indices 0 to 7 match pic1 to pic8, and indices 0 to
        // 3 match the price and type labels 1 to 4.
        imageViews = new ImageView[]{pic1,pic2,pic3,pic4,pic5,pic6,pic7,pic8};
        textViews = new TextView[]{price1,price2,price3,price4};
        types = new TextView[]{type1,type2,type3,type4};
        addView(inflate);
    }

    /**
     * Fills the tiles from homeActiveBean and may hide bannerParentView, which can be this layout
     * or a container around it. Entries are handled in list order, so when two entries carry the
     * same tag, the later one overwrites the slots of the earlier one. Slots that this call does
     * not reach keep whatever an earlier call put there, including their click listeners.
     */
    public void setData(HomeActiveBean homeActiveBean, HomeOnlineSaleLayout bannerParentView) {
        if (homeActiveBean == null) {
            bannerParentView.setVisibility(View.GONE);
            return;
        }
        SPUtil.getInstance().getValue("USERACCOUNT");
        // Only the first two tags set this flag; the third and fourth tags fill tiles but never
        // keep the block visible on their own.
        boolean isVisible =false;
        for(HomeActiveBean.ValueBean valueBean:homeActiveBean.getValue()) {
            // The first tag fills slot 1 and, when a second good exists, slot 2; goods past the
            // second are ignored. Example: a list of three goods fills pic1 and pic2, and the
            // third good is never shown.
            if ("超值兑换".equals(valueBean.getTag())) {
                List<HomeActiveBean.GoodBean> goodsList= valueBean.getGoodsList();
                if (goodsList!=null && goodsList.size()>0){
                    // picSrc holds a JSON array of picture records. Gson needs the TypeToken to
                    // rebuild a typed List from it, and only the path of the first record is
                    // loaded into the image.
                    List<HomeDialogBean.PicBean> picBeans = new Gson().fromJson(goodsList.get(0).getPicSrc(),new TypeToken<List<HomeDialogBean.PicBean>>() {
                    }.getType());
                    GlideHelper.getInstance().loadImageByBase(getContext(), 5, picBeans.get(0).getPath(), pic1);
                    price1.setText(goodsList.get(0).getMoneyPrice());
                    // Money type "2" selects the first currency label. Any other value, including
                    // null, selects the renminbi label, because equals is called on the literal
                    // and so tolerates null.
                    type1.setText("2".equals(goodsList.get(0).getMoneyType())?"世茂币":"人民币");
                    // The lambda captures goodsList and reads the good's link from it when tapped.
                    // It reports the event code first and then opens the link.
                    pic1.setOnClickListener(v -> {
                        Consts.gotoEvent("czdh");
                        RouterManager.parseWebWithNoJump(getContext(),goodsList.get(0).getPicUrl(),true);
                    });
                    // This size check keeps get(1) from running on a single-item list; with one
                    // good, pic2 and its labels are left untouched.
                    if (goodsList.size()>1){
                        List<HomeDialogBean.PicBean> picBeans1 = new Gson().fromJson(goodsList.get(1).getPicSrc(),new TypeToken<List<HomeDialogBean.PicBean>>() {
                        }.getType());
                        GlideHelper.getInstance().loadImageByBase(getContext(), 5, picBeans1.get(0).getPath(), pic2);
                        price2.setText(goodsList.get(1).getMoneyPrice());
                        type2.setText("2".equals(goodsList.get(1).getMoneyType())?"世茂币":"人民币");
                        pic2.setOnClickListener(v -> {
                            Consts.gotoEvent("czdh");
                            RouterManager.parseWebWithNoJump(getContext(),goodsList.get(1).getPicUrl(),true);
                        });
                    }
                    isVisible =true;
                }else if (view_left_fl != null) {
                    view_left_fl.setVisibility(GONE);
                }
            }
            // The second tag mirrors the first on slots 3 and 4, with its own event code.
            if ("好物推荐".equals(valueBean.getTag())) {
                List<HomeActiveBean.GoodBean> goodsList= valueBean.getGoodsList();
                if (goodsList!=null && goodsList.size()>0){
                    List<HomeDialogBean.PicBean> picBeans = new Gson().fromJson(goodsList.get(0).getPicSrc(),new TypeToken<List<HomeDialogBean.PicBean>>() {
                    }.getType());
                    GlideHelper.getInstance().loadImageByBase(getContext(), 5, picBeans.get(0).getPath(), pic3);
                    price3.setText(goodsList.get(0).getMoneyPrice());
                    type3.setText("2".equals(goodsList.get(0).getMoneyType())?"世茂币":"人民币");
                    pic3.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Consts.gotoEvent("hwtj");
                            RouterManager.parseWebWithNoJump(getContext(), goodsList.get(0).getPicUrl(),true);
                        }
                    });
                    if (goodsList.size()>1){
                        List<HomeDialogBean.PicBean> picBeans1 = new Gson().fromJson(goodsList.get(1).getPicSrc(),new TypeToken<List<HomeDialogBean.PicBean>>() {
                        }.getType());
                        GlideHelper.getInstance().loadImageByBase(getContext(), 5, picBeans1.get(0).getPath(), pic4);
                        price4.setText(goodsList.get(1).getMoneyPrice());
                        type4.setText("2".equals(goodsList.get(1).getMoneyType())?"世茂币":"人民币");
                        pic4.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Consts.gotoEvent("hwtj");
                                RouterManager.parseWebWithNoJump(getContext(), goodsList.get(1).getPicUrl(),true);
                            }
                        });
                    }
                    isVisible =true;
                }else if (view_right_fl != null) {
                    view_right_fl.setVisibility(GONE);
                }
            }
            // The third tag sets only images and tap handlers for slots 5 and 6; it writes no
            // price and leaves isVisible unchanged.
            if ("爱拼购".equals(valueBean.getTag())) {
                List<HomeActiveBean.GoodBean> goodsList= valueBean.getGoodsList();
                if (goodsList!=null && goodsList.size()>0){
                    List<HomeDialogBean.PicBean> picBeans = new Gson().fromJson(goodsList.get(0).getPicSrc(),new TypeToken<List<HomeDialogBean.PicBean>>() {
                    }.getType());
                    GlideHelper.getInstance().loadImageByBase(getContext(), 5, picBeans.get(0).getPath(), pic5);
                    pic5.setOnClickListener(v -> {
                        Consts.gotoEvent("apg");
                        RouterManager.parseWebWithNoJump(getContext(), goodsList.get(0).getPicUrl(),true);
                    });
                    if (goodsList.size()>1){
                        List<HomeDialogBean.PicBean> picBeans1 = new Gson().fromJson(goodsList.get(1).getPicSrc(),new TypeToken<List<HomeDialogBean.PicBean>>() {
                        }.getType());
                        GlideHelper.getInstance().loadImageByBase(getContext(), 5, picBeans1.get(0).getPath(), pic6);
                        pic6.setOnClickListener(v -> {
                            Consts.gotoEvent("apg");
                            RouterManager.parseWebWithNoJump(getContext(), goodsList.get(1).getPicUrl(),true);
                        });
                    }
                }
            }
            // The fourth tag does the same for slots 7 and 8, with its own event code.
            if ("天天砍价".equals(valueBean.getTag())) {
                List<HomeActiveBean.GoodBean> goodsList= valueBean.getGoodsList();
                if (goodsList!=null && goodsList.size()>0){
                    List<HomeDialogBean.PicBean> picBeans = new Gson().fromJson(goodsList.get(0).getPicSrc(),new TypeToken<List<HomeDialogBean.PicBean>>() {
                    }.getType());
                    GlideHelper.getInstance().loadImageByBase(getContext(), 5, picBeans.get(0).getPath(), pic7);
                    pic7.setOnClickListener(v -> {
                        Consts.gotoEvent("kj");
                        RouterManager.parseWebWithNoJump(getContext(), goodsList.get(0).getPicUrl(),true);
                    });
                    if (goodsList.size()>1){
                        List<HomeDialogBean.PicBean> picBeans1 = new Gson().fromJson(goodsList.get(1).getPicSrc(),new TypeToken<List<HomeDialogBean.PicBean>>() {
                        }.getType());
                        GlideHelper.getInstance().loadImageByBase(getContext(), 5, picBeans1.get(0).getPath(), pic8);
                        pic8.setOnClickListener(v -> {
                            Consts.gotoEvent("kj");
                            RouterManager.parseWebWithNoJump(getContext(), goodsList.get(1).getPicUrl(),true);
                        });
                    }
                }
            }
        }
        // Example: if only the third and fourth tags have goods, the loop ends with isVisible
        // still false, so the block is hidden even though slots 5 to 8 were filled.
        if (!isVisible) {
            bannerParentView.setVisibility(View.GONE);
        }

    }
}
