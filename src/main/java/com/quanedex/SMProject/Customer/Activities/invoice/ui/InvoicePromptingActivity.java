/*
 * Shows one of three full-screen invoice hint overlays the first time each is requested, then
 * closes it with an animation. goTo checks a per-hint flag in SPUtil, starts this activity with
 * the hint index as the "tag" extra, and sets the flag so later calls for the same hint do
 * nothing. initView reads the tag, shows the matching panel and hides the other two, and on
 * Lollipop and later plays a circular reveal from the screen center. Every "know" button routes to
 * onBackPressed, which runs the reverse animation; its listener finishes the activity once the
 * circle has closed.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.ui;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.SPUtil;

/**
 * describe: 开票提示页面
 */
public class InvoicePromptingActivity extends BaseActivity {


    /**
     * Each "know" image closes the overlay through onBackPressed; each LinearLayout holds one
     * hint, and initView leaves exactly one of the three visible.
     */
    @BindView(R.id.iv_entry_konw)
    ImageView ivEntryKonw;
    @BindView(R.id.invoice_entry_prompt)
    LinearLayout invoiceEntryPrompt;

    @BindView(R.id.iv_history_know)
    ImageView ivHistoryKnow;
    @BindView(R.id.invoice_history_prompt)
    LinearLayout invoiceHistoryPrompt;

    @BindView(R.id.iv_main_know)
    ImageView ivMainKnow;
    @BindView(R.id.invoice_main_prompt)
    LinearLayout invoiceMainPrompt;

    /**
     * Root view that both circular animations clip; its width and height set the radius.
     */
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Screen center computed in initView and used as the circle center for both opening and
     * closing.
     */
    private int mCenterX;
    private int mCenterY;

    /**
     * Hint index read from the intent; 0 (the entry hint) when the extra is missing.
     */
    private int tag;

    // 开票入口页面的显示
    public static final int TAG_PROMPT_INVOICE_ENTRY = 0;
    // 开票历史列表的显示
    public static final int TAG_PROMPT_INVOICE_HISTORY = 1;
    // 开票主页面的显示
    public static final int TAG_PROMPT_INVOICE_MAIN = 2;

    /**
     * Opens the overlay only when the hint's stored flag is false, and marks it shown right after
     * startActivity, so the flag is set even if the user never taps the button. A tag that matches
     * no case starts nothing.
     */
    public static void goTo(Context context, int tag) {
        switch (tag) {
            case TAG_PROMPT_INVOICE_ENTRY:
                if (!SPUtil.getInstance().getBooleanValue("InvoiceEntryShownPrompt")){
                    Intent intent = new Intent(context, InvoicePromptingActivity.class);
                    intent.putExtra("tag", tag);
                    context.startActivity(intent);
                    SPUtil.getInstance().setBooleanValue("InvoiceEntryShownPrompt",true);
                }

                break;
            case TAG_PROMPT_INVOICE_HISTORY:
                if (!SPUtil.getInstance().getBooleanValue("InvoiceHistoryHasShownPrompt")){
                    Intent intent = new Intent(context, InvoicePromptingActivity.class);
                    intent.putExtra("tag", tag);
                    context.startActivity(intent);
                    SPUtil.getInstance().setBooleanValue("InvoiceHistoryHasShownPrompt",true);
                }
                break;
            case TAG_PROMPT_INVOICE_MAIN:
                if (!SPUtil.getInstance().getBooleanValue("InvoiceMainHasShownPrompt")){
                    Intent intent = new Intent(context, InvoicePromptingActivity.class);
                    intent.putExtra("tag", tag);
                    context.startActivity(intent);
                    SPUtil.getInstance().setBooleanValue("InvoiceMainHasShownPrompt",true);
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice_prompting);
        ButterKnife.bind(this);
        // Transparent status bar with light icons and content not fitted to system windows, so the
        // layout draws under the status bar; the history hint compensates with top padding.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).fitsSystemWindows(false).init();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // A missing extra gives 0, so the entry hint is shown.
        tag = getIntent().getIntExtra("tag", 0);
        mCenterX = DisplayUtil.getScreenWidth(this) / 2;
        mCenterY = DisplayUtil.getScreenHeight(this) / 2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Posted so it runs after layout: before that the container's width and height are 0,
            // and the end radius in createRevealAnimator would also be 0.
            container.post(() -> createRevealAnimator(mCenterX, mCenterY).start());
        }
        ivEntryKonw.setOnClickListener(view -> onBackPressed());
        ivHistoryKnow.setOnClickListener(view -> onBackPressed());
        ivMainKnow.setOnClickListener(view -> onBackPressed());

        // Any tag other than 0 or 1 falls through to the main hint.
        switch (tag) {
            case TAG_PROMPT_INVOICE_ENTRY://显示入口页面里的开票提示
                invoiceEntryPrompt.setVisibility(View.VISIBLE);
                invoiceHistoryPrompt.setVisibility(View.GONE);
                invoiceMainPrompt.setVisibility(View.GONE);
                break;
            case TAG_PROMPT_INVOICE_HISTORY://显示历史列表页面里的开票提示
                invoiceEntryPrompt.setVisibility(View.GONE);
                invoiceHistoryPrompt.setVisibility(View.VISIBLE);
                invoiceMainPrompt.setVisibility(View.GONE);
                // Pushes the history hint below the status bar it now overlaps, plus 111dp more.
                invoiceHistoryPrompt.setPadding(0, DisplayUtil.getStatusBarHeight(this) + DisplayUtil.dp2px(this, 111), 0, 0);
                break;
            case TAG_PROMPT_INVOICE_MAIN://显示开票主页面里的开票提示
            default:
                invoiceEntryPrompt.setVisibility(View.GONE);
                invoiceHistoryPrompt.setVisibility(View.GONE);
                invoiceMainPrompt.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    protected void initHeader() {

    }


    /**
     * Grows a circle centered on (x, y) from radius 0 to the container's diagonal over 660 ms. The
     * diagonal is at least the distance from any point inside to the farthest corner, so the whole
     * container ends up uncovered; for example, a 1080x1920 container gives a radius of about
     * 2203px.
     */
    private Animator createRevealAnimator(int x, int y) {

        float startRadius = 0;
//        第二、三个参数:中心点X和Y;
//        第四、五个参数:从哪里开始和结束.
        float endRadius = (float) Math.hypot(container.getHeight(), container.getWidth());
        Animator reveal = ViewAnimationUtils.createCircularReveal(container,
                x, y, startRadius, endRadius);

        reveal.setDuration(660);
        reveal.setInterpolator(new AccelerateDecelerateInterpolator());
        return reveal;

    }

    /**
     * The same circle run backwards, from the diagonal down to 0. The activity closes only through
     * animatorListener when this animation ends.
     */
    private Animator createFinishAnimator(int x, int y) {

        float startRadius = (float) Math.hypot(container.getHeight(), container.getWidth());
//        第二、三个参数:中心点X和Y;
//        第四、五个参数:从哪里开始和结束.
        float endRadius = 0;
        Animator reveal = ViewAnimationUtils.createCircularReveal(container,
                x, y, startRadius, endRadius);

        reveal.setDuration(660);
        reveal.setInterpolator(new AccelerateDecelerateInterpolator());
        reveal.addListener(animatorListener);
        return reveal;

    }


    @Override
    public void onBackPressed() {
        // Below Lollipop there is no circular reveal, so back finishes at once; otherwise
        // finishing waits for the closing animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            container.post(() -> createFinishAnimator(mCenterX, mCenterY).start());
        } else {
            super.onBackPressed();

        }
    }

    /**
     * Only the end callback acts; the other three are empty.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Hiding the container first keeps it from showing at full size once the reveal's clip
            // no longer applies and before the window is gone. The empty transition then keeps the
            // system exit animation from playing after the circle has closed.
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
