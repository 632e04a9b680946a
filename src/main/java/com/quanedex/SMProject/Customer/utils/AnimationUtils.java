/*
 * Builds animations that shrink a view out of sight and then hide a view. Two of the methods run a
 * view-animation scale from full size to nothing, pivoted on the parent's bottom-right corner.
 * Another uses property animators to shrink and slide a layout by an offset taken from the marquee
 * TextView's on-screen x and the screen size. The class keeps no state, and each call creates its
 * own animation objects.
 */
package com.quanedex.SMProject.Customer.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class AnimationUtils {

    public  void playWithAfter(final LinearLayout all, final View contentView, final TextView marque_tv){

        // true makes the children share the set's interpolator. Pivot values of 1f with
        // RELATIVE_TO_PARENT put the scale origin at the parent's bottom-right corner, so the view
        // collapses toward that point.
        AnimationSet animationSet = new AnimationSet(true);
        //创建形变的动画 (1.0 0.0 1.0 0.0 会从大变到全限隐藏)
        Animation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 1f);
        animationSet.setRepeatMode(0);
        animationSet.setRepeatCount(1);
        // A translation from 0 to 0 leaves the position unchanged, so only the scale is visible.
        TranslateAnimation  localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
        animationSet.addAnimation(scaleAnimation );

        long dd=2000;
        // A duration set on an AnimationSet overrides its children's durations, so both the scale
        // and the translation run for 2000 ms.
        animationSet.setDuration((long) dd);
        // With fillAfter false, the view returns to full size after the set ends, so the listener
        // handles hiding.
        animationSet.setFillAfter(false);

        animationSet.addAnimation(localTranslateAnimation);
        contentView.startAnimation(animationSet);
        // The animation begins on a later drawn frame, so a listener attached right after
        // startAnimation still gets its callbacks.
        animationSet.setAnimationListener( new Animation.AnimationListener() {//动画的监听事件
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {//动画结束时隐藏

                all.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            all.setVisibility(View.GONE);

            }

        });

    }

    /**
     * Shrinks contentView to a tenth of its size while sliding it. For example, with the marquee
     * at screen x 900 on a screen 1080 px wide, translationX ends at 900 - 540 = 360. The
     * AnimatorSet is returned already started, so a caller can cancel it, which also hides all.
     */
    public  AnimatorSet  playWissthAfter(final LinearLayout contentView, final View all, final TextView marque_tv){
        int[] locations = new int[2];
        // getLocationOnScreen fills locations with the view's x and y in screen pixels; only x is
        // used below.
        marque_tv.getLocationOnScreen(locations);


        System.out.println("getLocationOnScreen:" + locations[0] + "," + locations[1]);
        System.out.println("getLocationOnScreen:ww" + ScreenUtil.screenWidth + "," + ScreenUtil.screenHeight);


        ObjectAnimator scaleY = ObjectAnimator.ofFloat(contentView, "scaleY", 1.0f, 0.1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(contentView, "scaleX", 1.0f, 0.1f);

        ObjectAnimator  moveIn1 = ObjectAnimator.ofFloat(contentView, "translationX",0,locations[0]-ScreenUtil.screenWidth/2  );
        // The vertical offset is half the screen height less 20 dp; for example, on a 1920 px
        // screen at density 3 it is 960 - 60 = 900 px.
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(contentView, "translationY", 0,(ScreenUtil.screenHeight/2)-ScreenUtil.dip2px(20));
        scaleY.setRepeatMode(ObjectAnimator.REVERSE);
        scaleX.setRepeatMode(ObjectAnimator.REVERSE);
        moveIn1.setRepeatMode(ObjectAnimator.REVERSE);
        moveIn.setRepeatMode(ObjectAnimator.REVERSE);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(contentView, "translationY",
                0f, 350f, 0f);
        TimeInterpolator linear = new LinearInterpolator();


        moveIn1.setInterpolator(linear);

        // y uses an accelerating interpolator while x stays linear, so the view follows a curved
        // path rather than a straight line.
        TimeInterpolator accelerateDecelerate = new AccelerateInterpolator();
        moveIn.setInterpolator(accelerateDecelerate);
        // 创建动画集合实例，并播放动画
        AnimatorSet set = new AnimatorSet();

        // All four animators start together and share the 2000 ms duration set on the set.
        set.play(scaleY).with(scaleX).with(moveIn1).with(moveIn);;
        set.setDuration(2000);
        set.start();
        // Added after start, the listener misses the start callback, which is empty here, but it
        // still gets the end and cancel callbacks.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //动画结束时隐藏
                all.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                //动画取消时隐藏
                all.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {


                all.setVisibility(View.GONE);
            }
        });
        return  set;

    }

    public  void playWithAfterd(final LinearLayout all, final View contentView, final TextView marque_tv){


        AnimationSet animationSet = new AnimationSet(true);

        animationSet.setRepeatMode(Animation.RESTART);
        animationSet.setRepeatCount(1);
        // Turns one full circle per second about the view's center and repeats without end.
        Animation  hide = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF , 0.5f,
                RotateAnimation.RELATIVE_TO_SELF , 0.5f);
        hide.setDuration(1000);
        hide.setRepeatMode(Animation.RESTART);
        hide.setRepeatCount(Animation.INFINITE);
        // 在x轴上移动
        Animation move = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT,- 0.5f, TranslateAnimation.RELATIVE_TO_PARENT, 0.5f, TranslateAnimation.RELATIVE_TO_SELF,  0, TranslateAnimation.RELATIVE_TO_SELF,  0);
        move.setDuration(10000);
        final Animation fade = new AlphaAnimation(1, 0);
        fade.setDuration(3000);
        // The fade starts at 7000 ms and lasts 3000 ms, so it ends at 10000 ms, together with the
        // move.
        fade.setStartOffset(7000);
        Animation scale = new ScaleAnimation(1f,0.5f, 1f, 0.5f,Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        scale.setDuration(1000);
        // The scale to half size runs from 4000 ms to 5000 ms and pivots on the view's center.
        scale.setStartOffset(4000);
        animationSet.addAnimation(fade);
        animationSet.addAnimation(hide);

        animationSet.addAnimation(move);
        animationSet.addAnimation(scale);

    }



    public  void playWithAfterdd(final LinearLayout all, final View contentView, final TextView marque_tv){


        // The same collapse toward the parent's bottom-right corner as playWithAfter, but it lasts
        // 1000 ms and hides contentView itself rather than a container.
        AnimationSet animationSet = new AnimationSet(true);
        //创建形变的动画 (1.0 0.0 1.0 0.0 会从大变到全限隐藏)
        Animation animation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 1f);
        animationSet.setRepeatMode(0);
        animationSet.setRepeatCount(1);
        TranslateAnimation  localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
        animationSet.addAnimation(animation );

        long dd=1000;
        animationSet.setDuration((long) dd);
        animationSet.setFillAfter(false);

        animationSet.addAnimation(localTranslateAnimation);
        contentView.startAnimation(animationSet);
        animationSet.setAnimationListener( new Animation.AnimationListener() {//动画的监听事件
            @Override
            public void onAnimationStart( Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {//动画结束时隐藏掉自己

                // Hiding on end keeps the view from reappearing at full size, because fillAfter is
                // false.
                contentView.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
                contentView.setVisibility(View.GONE);

            }

        });

    }


}
