package host;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host has no hardware renderer to play a circular reveal (under native graphics its animator never runs, so its
 * listeners never hear the end): for the start, a plain animator over the same radii takes its place, with the
 * duration, interpolator and listeners the app gives it.
 */
@Implements(ViewAnimationUtils.class)
public class ShadowCircularReveal {
    @Implementation
    protected static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return ValueAnimator.ofFloat(startRadius, endRadius);
    }
}
