/*
 * Shows a full-screen placeholder layout that opens with a circular reveal from the screen centre
 * and closes with the same circle shrinking back to nothing. Pressing back or tapping the layout
 * runs the close animation, and its listener finishes the activity once the circle reaches zero.
 * The status bar is transparent with light icons. Below Lollipop there is no animation: the layout
 * appears at once and back closes the activity normally.
 */
package com.quanedex.SMProject.Customer.Activities.ui;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;

public class ComingSoonActivity extends BaseActivity {

    @BindView(R.id.container)
            RelativeLayout container;

    /**
     * Centre of the screen in pixels, set in initView and used by both animators so the circle
     * opens and closes about the same point; a 1080x1920 screen gives 540, 960.
     */
    private int mCenterX, mCenterY;

    public static void goTo(Context context) {
        Intent intent = new Intent(context, ComingSoonActivity.class);
        context.startActivity(intent);
    }

    /**
     * With isSingleTask true, NEW_TASK lets a non-Activity context start this screen. CLEAR_TOP
     * with SINGLE_TOP reuses an instance already in the task and removes activities above it
     * instead of stacking a new copy.
     */
    public static void goTo(Context context, boolean isSingleTask) {
        Intent intent = new Intent(context, ComingSoonActivity.class);
        if (isSingleTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initHeader() {

    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coming_soon);
        // Fills container; it stays null until this runs, so nothing may touch it before this
        // line.
        ButterKnife.bind(ComingSoonActivity.this);
        ImmersionBar.with(ComingSoonActivity.this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    protected void initView() {
        mCenterX = DisplayUtil.getScreenWidth(this) / 2;
        mCenterY = DisplayUtil.getScreenHeight(this) / 2;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Posting waits for the first layout pass; before it, container reports width and
            // height 0 and the reveal radius would be 0. Circular reveal needs API 21 (Lollipop).
            container.post(() -> createRevealAnimator(mCenterX, mCenterY).start());
        }

        // A tap anywhere on the layout takes the same closing path as the back key.
        container.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The end radius is the container's diagonal, so a circle centred anywhere inside covers the
     * whole view. For 1080x1920 this is hypot(1920, 1080) ≈ 2203 px, grown from radius 0 over 660
     * ms.
     */
    private Animator createRevealAnimator(int x, int y) {
        float hypotenuse = (float) Math.hypot(container.getHeight(), container.getWidth());
        Animator reveal = ViewAnimationUtils.createCircularReveal(container, x, y, 0, hypotenuse);
        reveal.setDuration(660);
        reveal.setInterpolator(new AccelerateDecelerateInterpolator());
        return reveal;
    }

    /**
     * Mirrors createRevealAnimator, shrinking from the diagonal to 0; the attached listener ends
     * the activity when the shrink completes.
     */
    private Animator createFinishAnimator(int x, int y) {
        float hypotenuse = (float) Math.hypot(container.getHeight(), container.getWidth());
        Animator reveal = ViewAnimationUtils.createCircularReveal(container, x, y, hypotenuse, 0);
        reveal.setDuration(660);
        reveal.setInterpolator(new AccelerateDecelerateInterpolator());
        reveal.addListener(finishAnimatorListener);
        return reveal;
    }

    @Override
    public void onBackPressed() {
        // On API 21+ super is not called here, so the activity stays open until
        // finishAnimatorListener calls finish() after the animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            container.post(() -> createFinishAnimator(mCenterX, mCenterY).start());
        } else {
            super.onBackPressed();
        }
    }

    private Animator.AnimatorListener finishAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Hiding first keeps the view from being drawn unclipped once the reveal stops
            // clipping it. anim_none for both directions stops a system exit transition from
            // playing after the shrink.
            container.setVisibility(View.INVISIBLE);
            finish();
            overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };
}
