/*
 * Plays YoYo view animations by technique and duration in milliseconds, optionally with a listener
 * or after a delay. The delayed form hides the view at once and shows it only when the animation
 * starts, so the view does not appear in its final state beforehand.
 */
package com.zentelor.stylist.utils;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class YoYoUtils {
    public static void playAnimation(View view, Techniques effect, int duration) {
        YoYo.with(effect)
                .duration(duration)
                .playOn(view);
    }

    public static void playAnimationWithListener(View view, Techniques effect, int duration, AnimatorListenerAdapter listener) {
        YoYo.with(effect)
                .withListener(listener)
                .duration(duration)
                .playOn(view);
    }

    public static void playAnimationDelayed(final View view, final Techniques techniques, final int duration, int delay) {
        // INVISIBLE keeps the view's layout space during the delay, unlike GONE.
        view.setVisibility(View.INVISIBLE);
        // The delay runs on the view's message queue, in milliseconds.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
                playAnimation(view, techniques, duration);
            }
        }, delay);
    }
}
