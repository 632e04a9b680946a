/*
 * Shows a swipeable first-run guide whose pages are full-screen backgrounds taken from mPics, with
 * a row of small dot indicators under them. onCreateView binds the views, builds one page and one
 * dot per picture, and then wires the listeners. As the pager scrolls, a separate red point slides
 * along the dot row, and the dot for the selected page is drawn in the deep style. The start
 * button appears only on the last page. Either tapping it or swiping left far enough on the last
 * page opens TabActivity and finishes this screen.
 */
package com.quanedex.SMProject.Customer.Activities.Launch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.utils.permission.UIUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/activity/launch/fistguide")
public class FistGuideActivity extends BaseActivity {
    /**
     * Each entry in guids is the page view for the drawable at the same index in mPics.
     */
    private ViewPager mVp_Guide;
    private List<FrameLayout> guids;
    private FistGuideAdapter adapter;
    private View mGuideRedPoint;
    private LinearLayout mLlGuidePoints;
    /**
     * Pixel distance between the left edges of two neighbouring dots, measured after layout; the
     * red point moves this far for each page scrolled.
     */
    private int disPoints;
    @BindView(R.id.bt_now)
    TextView bt_startExp;
    /**
     * Index of the selected page, which the dot colouring and the last-page swipe check both read.
     */
    private int currentItem = 0;
    /**
     * At least two pictures are needed, because initEvent measures the gap between dot 0 and dot
     * 1.
     */
    private int[] mPics = {
            R.drawable.guide_1,
            R.drawable.guide_3};

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind and the findViewById calls, or they find
        // nothing.
        setContentView(R.layout.activity_fistguide);
        ButterKnife.bind(this);
        // UIUtils must be initialised before initData, which sizes the dots with UIUtils.dp2Px.
        UIUtils.init(this.getApplicationContext());
        // Order matters: initData fills the views found here, and initEvent reads the dots that
        // initData adds.
        initView2();
        initData();
        initEvent();
    }
 
    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void initHeader() {

    }

    @Override
    protected void initView() {
        bt_startExp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FistGuideActivity.this, TabActivity.class);
                // The start button leads straight to the home tab and finishes the guide, so Back
                // cannot return to it.
                startActivity(intent);//进入首页
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                FistGuideActivity.this.finish();
            }
        });

    }

    //初始化控件
    private void initView2() {
        mVp_Guide = (ViewPager) findViewById(R.id.vp_guide);
        mGuideRedPoint = findViewById(R.id.v_guide_redpoint);
        mLlGuidePoints = (LinearLayout) findViewById(R.id.ll_guide_points);
    }

    //初始化数据
    private void initData() {
        guids = new ArrayList<>();
        // Builds one page and one dot per picture, so the page count and dot count always match.
        for (int i = 0; i < mPics.length; i++) {
            FrameLayout iv_guide = new FrameLayout(this);
            iv_guide.setBackgroundResource(mPics[i]);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            guids.add(iv_guide);


            //向线性布局当中添加点,同时设置每个点之间的距离
            View point = new View(this.getApplicationContext());
            point.setBackgroundResource(R.drawable.point_smiple);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    UIUtils.dp2Px(6), UIUtils.dp2Px(6));
            // Only the dots after the first get the 30 px left margin, so the row has no gap
            // before the first dot.
            if (i != 0) {//第一个点不跟左边的点拉间距
                params.leftMargin = 30;
            }
            point.setLayoutParams(params);
            mLlGuidePoints.addView(point);
        }
        // The adapter holds this same list, so the views in guids are the actual pager pages.
        adapter = new FistGuideAdapter(this.getApplicationContext(), guids);
        mVp_Guide.setAdapter(adapter);
        // Colours the first dot as current before any page change has been reported.
        updateCurrentPotColor();
    }
    /**
     * Static, so one decoded bitmap is shared by every instance and released in onDestroy.
     */
    public static Bitmap btp;//解码出的图片，在onDestroy中释放
    private ImageView mMImageView;

    //读取drawable资源中的图片（避免图片自适应缩放）
    public void getBitmapForImgResourse(Context context, int resId, ImageView imageView) {
        try {
            this.mMImageView = imageView;
            InputStream is = context.getResources().openRawResource(resId);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // A sample size of 1 keeps every pixel, so the bitmap matches the source size and is
            // not scaled down.
            options.inSampleSize = 1;
            btp = BitmapFactory.decodeStream(is, null, options);
            if (btp != null && imageView != null) {
                imageView.setImageBitmap(btp);
            }
            is.close();
        } catch (Exception e) {
            Log.e("ck--", "E------" + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放btp图片
        if (btp != null) {
            // Recycling frees the pixel memory now; the field is then nulled so nothing draws the
            // recycled bitmap.
            btp.recycle();
            btp = null;
        }
        //释放背景
        if (this.mMImageView != null) {
            try {
                mMImageView.setBackground(null);
            } catch (Exception e) {
                Log.e("ck--", "E----" + e.getMessage());
            }
        }
        System.gc();
    }

    //更新当前点的颜色
    private void updateCurrentPotColor() {
        for (int i = 0; i < mLlGuidePoints.getChildCount(); i++) {
            // Exactly one dot, the one at currentItem, gets the deep drawable; all others are
            // reset to the plain one.
            mLlGuidePoints.getChildAt(i).setBackgroundResource(i == currentItem ? R.drawable.point_deep : R.drawable.point_smiple);
        }
    }

    /*
     * 初始化事件
     */
    private float startX; //手指X轴开始的位置
    private float endX; //手指X轴结束的位置

    private void initEvent() {
        // Dot positions exist only after layout, so the spacing is read in a one-shot global
        // layout callback, which removes itself the first time it runs.
        mGuideRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //布局完成后移除监听
                mGuideRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Example: if each dot is 18 px wide and dot 1 has its 30 px margin, the left
                // edges are 0 and 48, so disPoints is 48.
                disPoints = mLlGuidePoints.getChildAt(1).getLeft() - mLlGuidePoints.getChildAt(0).getLeft();
            }
        });

        mVp_Guide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //i 表示当前页面的位置 v 表示当前页面滑动的百分比
                //当前滑动的位置 = i+v
                float left = i * disPoints + v * disPoints;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mGuideRedPoint.getLayoutParams();
                params.leftMargin = Math.round(left);
                mGuideRedPoint.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int i) {
                // The start button is visible only while the last page is selected.
                if (i == guids.size() - 1) {
                    bt_startExp.setVisibility(View.VISIBLE);
                } else {
                    bt_startExp.setVisibility(View.GONE);
                }
                currentItem = i;
                updateCurrentPotColor();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //最后一页左滑超过屏幕宽度的四分之一时进入主页面
        mVp_Guide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the down and up positions are recorded, because just the total horizontal
                // travel of the gesture matters.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();//获取手指按下位置的X坐标
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = event.getX();//获取手指抬起位置的X坐标
                        WindowManager wm = (WindowManager) getApplicationContext()
                                .getSystemService(Context.WINDOW_SERVICE);
                        Point outSize = new Point();
                        wm.getDefaultDisplay().getSize(outSize);
                        int width = outSize.x;
                        // The swipe check applies only on the last page; on earlier pages the
                        // ViewPager handles the drag as a normal page change.
                        if (currentItem == guids.size() - 1) {
                            // width / 4 uses integer division. For example, on a 1080 px wide
                            // screen, a left drag of at least 270 px opens the home screen.
                            if (startX - endX >= width / 4) {//左滑
                                Intent intent = new Intent(FistGuideActivity.this, TabActivity.class);
                                startActivity(intent);//进入主页面
                                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                                FistGuideActivity.this.finish();
                            }

                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still receives it
                // and scrolls.
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key press, including Back, so the guide can only be left through the
        // start button or the last-page swipe.
        return true;
    }
}
