/*
 * Shows a full-screen prompt overlay that opens with a circular reveal from the screen centre and
 * closes the same way in reverse. The centre point is worked out once in initView and shared by
 * the open animation and the close animation. Back presses and taps on the container both go
 * through onBackPressed. The first one swaps the edit hint for the unbind hint, and the next one
 * closes the screen. initView reads the bound views, so it has to run after the ButterKnife.bind
 * call in onCreateView.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;

public class PromptingActivity extends BaseActivity {
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_unbind)
    ImageView ivUnbind;
    @BindView(R.id.iv_arrow_edit)
    ImageView ivArrowEdit;
    @BindView(R.id.iv_arrow_unbind)
    ImageView ivArrowUnbind;
    @BindView(R.id.iv_hint)
    ImageView ivHint;

    @BindView(R.id.content_panel)
    LinearLayout contentPanel;

    /**
     * Chooses the top margin of the content panel; it comes from the launching intent.
     */
    private boolean isListShowAddPanel;

    private int mCenterX;
    private int mCenterY;

    /**
     * Callers pass the flag as an extra under the same key that initView reads back.
     */
    public static void goTo(Context context, boolean isListShowAddPanel) {
        Intent intent = new Intent(context, PromptingActivity.class);
        intent.putExtra("isListShowAddPanel", isListShowAddPanel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_prompting);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    protected void initView() {
        // Defaults to false when the extra is absent, which gives the 143dp margin.
        isListShowAddPanel = getIntent().getBooleanExtra("isListShowAddPanel", false);
        // Half the screen size is the reveal centre, e.g. 1080x1920 gives (540, 960).
        mCenterX = DisplayUtil.getScreenWidth(this) / 2;
        mCenterY = DisplayUtil.getScreenHeight(this) / 2;
        if (Build.VERSION.SDK_INT >= 21) {
            // Posting defers the animation until the container has been laid out; before that, its
            // width and height are 0 and the reveal radius would be 0.
            container.post(() -> createRevealAnimator(mCenterX, mCenterY).start());
        }

        // A tap anywhere on the background acts like the back key, so it takes part in the same
        // two-step flow.
        container.setOnClickListener(view -> onBackPressed());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentPanel.getLayoutParams();
        // 191dp when the flag is true, otherwise 143dp, converted to pixels for the current screen
        // density.
        layoutParams.topMargin = DisplayUtil.dp2px(this, isListShowAddPanel ? 191.0F : 143.0F);
    }

    @Override
    protected void initHeader() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private Animator createRevealAnimator(int x, int y) {
        // The full diagonal is the end radius, e.g. about 2203px for 1080x1920, which is larger
        // than the centre-to-corner distance, so the circle covers the whole view.
        float hypotenuse = (float) Math.hypot(container.getHeight(), container.getWidth());
        Animator revealAnimator = ViewAnimationUtils.createCircularReveal(container, x, y, 0, hypotenuse);
        revealAnimator.setDuration(660);
        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return revealAnimator;
    }

    private Animator createFinishAnimator(int x, int y) {
        float hypotenuse = (float) Math.hypot(container.getHeight(), container.getWidth());
        // Runs from the full diagonal down to 0, hiding the view, and the listener finishes the
        // activity when it ends.
        Animator revealAnimator = ViewAnimationUtils.createCircularReveal(container, x, y, hypotenuse, 0);
        revealAnimator.setDuration(660);
        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnimator.addListener(finishAnimatorListener);
        return revealAnimator;
    }

    /**
     * Only onAnimationEnd acts, so a cancelled close animation does not finish the activity on its
     * own.
     */
    private Animator.AnimatorListener finishAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Hiding the container stops it from being drawn again at full size between the end of
            // the shrink and the window closing.
            container.setVisibility(View.INVISIBLE);
            finish();

            // The empty transition replaces the default exit animation, so the circular shrink is
            // the only visible close effect.
            overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    @Override
    public void onBackPressed() {
        // isShown also checks the ancestors, so this branch runs only while the edit hint is
        // actually on screen. The first press switches to the unbind hint instead of closing.
        if (ivEdit.isShown()) {
            ivEdit.setVisibility(View.INVISIBLE);
            ivArrowEdit.setVisibility(View.INVISIBLE);
            ivUnbind.setVisibility(View.VISIBLE);
            ivArrowUnbind.setVisibility(View.VISIBLE);
            ivHint.setImageResource(R.drawable.ic_prompt_hint_unbind);

        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                // Posted to the container so the close animation starts from its current size and
                // runs on the UI thread.
                container.post(() -> createFinishAnimator(mCenterX, mCenterY).start());
            } else {
                // Circular reveal needs API 21, so older devices close without the animation.
                super.onBackPressed();
            }
        }
    }
}
