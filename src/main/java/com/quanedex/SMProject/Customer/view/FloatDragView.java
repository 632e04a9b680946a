/*
 * Lazy singleton that places a draggable floating button in a RelativeLayout: either its own
 * horizontal LinearLayout (text label plus an 85 dp image) or a view supplied by the caller. A
 * touch listener moves the view with the finger within the cached screen bounds, decides drag
 * versus click on release by a 5 px threshold, then animates the view to the nearer side edge and
 * stores its final left and top in the static lastPosition. The next addFloatDragView call reads
 * lastPosition to place the view where it was left. Setters return this for chaining.
 */
package com.quanedex.SMProject.Customer.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.Util;

/**
 * 悬浮拖拽View
 */
public class FloatDragView {
    private static FloatDragView instance;
    private LinearLayout mLinearLayout;
    private ImageView mImageView;
    private TextView mTextView;
    private String mShowText = "";
    /**
     * A color resource id, resolved through getResources().getColor when the label is built.
     */
    private int mShowTextBgColor = R.color.colorPrimary;
    private boolean isShowTextView = true;
    /**
     * Screen size is static and measured once; the height excludes the status bar.
     */
    private static int mScreenWidth = -1;//屏幕宽度
    private static int mScreenHeight = -1;//屏幕高度

    /**
     * Down coordinates are kept to measure total movement on release; relativeMoveX/Y are updated
     * on every move so each MOVE applies only the step since the previous one.
     */
    private int startDownX; //onTouch事件 down时的X坐标
    private int startDownY;  //onTouch事件 down时的Y坐标
    private int relativeMoveX;
    private int relativeMoveY;

    private int mShowPicResId = R.mipmap.ic_launcher;//默认显示图片
    /**
     * Value returned from onTouch; true on ACTION_UP consumes the event so the view's own click
     * handling does not fire after a drag.
     */
    private boolean isIntercept = false;

    /**
     * {0, 0} means no saved position, so a view snapped to the left edge at top 0 is treated as
     * never moved.
     */
    private static int[] lastPosition; //上一次拖拽结束，mLinearLayout最后的坐标
    private Activity context;

    /**
     * The Activity of the first caller is kept; later calls get that same instance and their
     * context is ignored.
     */
    public static FloatDragView getInstance(Activity context) {
        if (instance == null) {
            synchronized (FloatDragView.class) {
                if (instance == null) {
                    instance = new FloatDragView(context);
                }
            }
        }
        return instance;
    }

    /**
     * Setting null makes the next getInstance build a new instance with the caller's Activity, and
     * the constructor then clears lastPosition.
     */
    public static void setInstance(FloatDragView instance) {
        FloatDragView.instance = instance;
    }

    private FloatDragView(Activity context) {
        setScreenHW(context);
        this.context = context;
        // Resets the shared static position, so a new instance starts at the default place.
        lastPosition = new int[]{0, 0};
    }

    /**
     * The same LinearLayout is reused across containers and detached from its old parent first;
     * the click listener only takes effect the first time the layout is built.
     */
    public LinearLayout addFloatDragView(RelativeLayout container, View.OnClickListener onClickListener) {
        LinearLayout floatDragView = instance.getFloatDragView(onClickListener);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        if (floatDragView.getParent() != null)
            ((ViewGroup) floatDragView.getParent()).removeView(floatDragView);
        // Without a saved position, these right/center-vertical params replace the ones set during
        // building; otherwise margins from lastPosition are applied.
        if (lastPosition[0] == 0 && lastPosition[1] == 0) {
            container.addView(floatDragView, layoutParams);
        } else {
            setFloatDragViewParams(floatDragView);
            container.addView(floatDragView);
        }
        return floatDragView;
    }

    public View addFloatDragView(RelativeLayout container, View innerView, View.OnClickListener onClickListener) {
        if (innerView == null)
            throw new IllegalArgumentException("innerView can not null!");
        // The caller's view gets the saved-position params, the click listener and the drag
        // handling, and is then added like the built-in layout.
        setFloatDragViewParams(innerView);
        innerView.setOnClickListener(onClickListener);
        setFloatDragViewTouch(innerView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        if (innerView.getParent() != null)
            ((ViewGroup) innerView.getParent()).removeView(innerView);
        container.addView(innerView, lastPosition[0] == 0 && lastPosition[1] == 0 ? layoutParams : innerView.getLayoutParams());
        return innerView;
    }

    private LinearLayout getFloatDragView(View.OnClickListener onClickListener) {
        // Built only once; later calls return the cached layout unchanged.
        if (this.mLinearLayout != null) {
            return mLinearLayout;
        }
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        mLinearLayout.setClickable(true);
        mLinearLayout.setFocusable(true);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        mTextView = new TextView(context);
        mTextView.setText(mShowText);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(12.0f);
        int dp10 = DisplayUtil.dp2px(context, 10);
        int dp5 = DisplayUtil.dp2px(context, 5);
        mTextView.setPadding(dp10, dp5, dp10, dp5);
        mTextView.setBackgroundColor(context.getResources().getColor(mShowTextBgColor));
        mTextView.setVisibility(isShowTextView ? View.VISIBLE : View.GONE);

        mImageView = new ImageView(context);
        mImageView.setImageResource(mShowPicResId);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DisplayUtil.dp2px(context, 85),
                DisplayUtil.dp2px(context, 85));
        mImageView.setLayoutParams(layoutParams);
        mLinearLayout.addView(mTextView);
        mLinearLayout.addView(mImageView);
        // Elevation exists only from API 21, so older devices show the views without a shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTextView.setElevation(5.0f);
            mImageView.setElevation(5.0f);
        }

        setFloatDragViewParams(mLinearLayout);
        mLinearLayout.setOnClickListener(onClickListener);
        setFloatDragViewTouch(mLinearLayout);
        return mLinearLayout;
    }

    /**
     * Stored only; it affects the image only if set before the layout is first built, as does
     * setShowTextBgColor.
     */
    public FloatDragView setShowPic(int resId) {
        this.mShowPicResId = resId;
        return this;
    }

    /**
     * Unlike the picture and background color, text and visibility are also pushed to a label that
     * already exists.
     */
    public FloatDragView setShowText(String showText) {
        this.mShowText = showText;
        if (mTextView != null) {
            mTextView.setText(showText);
        }
        return this;
    }

    public FloatDragView setShowTextBgColor(int mShowTextBgColor) {
        this.mShowTextBgColor = mShowTextBgColor;
        return this;
    }

    public FloatDragView setShowTextVisible(boolean visible) {
        this.isShowTextView = visible;
        if (mTextView != null) {
            mTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    private void setFloatDragViewParams(View innerView) {
        int lastX = lastPosition[0];
        int lastY = lastPosition[1];

        // Default placement: anchored bottom-right with a top margin of 70% of screen height, e.g.
        // 1400 px for a 2000 px height, plus 20 px right and 218 px bottom margins.
        if (lastX == 0 && lastY == 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(0, (int) (mScreenHeight * 0.7), 20, 218);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            innerView.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // With a saved position there are no alignment rules, so the margins are measured from
            // the parent's top-left corner.
            layoutParams.setMargins(lastX, lastY, 0, 0);
            innerView.setLayoutParams(layoutParams);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setFloatDragViewTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://触摸
                        isIntercept = false;
                        //按下时获取坐标
                        startDownX = relativeMoveX = (int) event.getRawX();
                        startDownY = relativeMoveY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE://滑动
                        // Offset since the previous event, not since the down, because
                        // relativeMoveX/Y are refreshed after each layout.
                        int offX = (int) event.getRawX() - relativeMoveX;//当前点的X偏移量
                        int offY = (int) event.getRawY() - relativeMoveY;//当前点的Y偏移量

                        int left = v.getLeft() + offX;
                        int top = v.getTop() + offY;
                        int right = v.getRight() + offX;
                        int bottom = v.getBottom() + offY;

                        // Keep the view inside the cached screen size while keeping its width;
                        // e.g. width 1080, view width 200 and a computed right of 1100 give right
                        // 1080 and left 880.
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }
                        //下面判断移动是否超出屏幕
                        if (right > mScreenWidth) {//向右移动，右边出去了
                            right = mScreenWidth;
                            left = right - v.getWidth();
                        }

                        if (top < 0) {//向上移动，上出去了
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        if (bottom > mScreenHeight) {//向下移动，下面出去了
                            bottom = mScreenHeight;
                            top = bottom - v.getHeight();
                        }
                        // layout() moves the view without changing its layout params, so a later
                        // layout pass would put it back; ACTION_UP therefore writes the position
                        // into margins.
                        v.layout(left, top, right, bottom);
                        relativeMoveX = (int) event.getRawX();
                        relativeMoveY = (int) event.getRawY();

                        break;
                    case MotionEvent.ACTION_UP://松开
                        //判断用户移动位置是否超过边界值
                        int moveX = Math.abs((int) event.getRawX() - startDownX);
                        int moveY = Math.abs((int) event.getRawY() - startDownY);

                        if (moveX > 5 || moveY > 5) {//处理滑动事件
                            isIntercept = true;
                        } else {//处理点击事件
                            isIntercept = false;
                        }

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        // Persist the dragged position as top-left margins before the edge-snap
                        // animation starts.
                        params.setMargins(v.getLeft(), v.getTop(), 0, 0);
                        v.setLayoutParams(params);
                        setImageViewNearEdge(v);
                        break;
                }
                return isIntercept;
            }
        });
    }

    /**
     * 吸边效果：根据控件在屏幕中轴线的哪一侧，用动画把它移到左边或右边
     *
     * @param v 要吸边的控件
     */
    private void setImageViewNearEdge(View v) {
        //  判断View在中轴线的左侧还是右侧
        if (v.getLeft() < Util.getScreenSize(context).x / 2) {
            //  向左靠
            TranslateAnimation animation = new TranslateAnimation(0, -v.getLeft(), 0, 0);
            animation.setDuration(300);
            animation.setRepeatCount(0);
            animation.setFillAfter(true);
            animation.setRepeatMode(0);
            //  动画监听
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //  最终效果
                    v.clearAnimation();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0, v.getTop(), 0, 0);
                    v.setLayoutParams(params);
                    v.postInvalidateOnAnimation();

                    //保存最后布局位置
                    lastPosition[0] = 0;
                    lastPosition[1] = v.getTop();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            v.startAnimation(animation);
        } else {
            //  向右靠
            TranslateAnimation animation = new TranslateAnimation(0, Util.getScreenSize(context).x - v.getLeft() - v.getWidth(), 0, 0);
            animation.setDuration(300);
            animation.setRepeatCount(0);
            animation.setRepeatMode(0);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //  最终效果
                    v.clearAnimation();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    //靠右向左偏移一个自己的宽度
                    params.setMargins(Util.getScreenSize(context).x - v.getWidth(), v.getTop(), 0, 0);
                    v.setLayoutParams(params);
                    v.postInvalidateOnAnimation();

                    //保存最后布局位置
                    lastPosition[0] = Util.getScreenSize(context).x - v.getWidth();
                    lastPosition[1] = v.getTop();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            v.startAnimation(animation);
        }
    }

    private void setScreenHW(Activity context) {
        // Measured only while the static height is still -1, so every later instance reuses the
        // first measurement.
        if (mScreenHeight < 0) {
            Point screenSize = Util.getScreenSize(context);
            mScreenWidth = screenSize.x;
            mScreenHeight = screenSize.y - Util.getStatusBarHeight(context);
        }
    }
}
