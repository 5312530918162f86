/*
 * Stand-in for Material's BottomAppBar with only the members the app touches:
 * animatingModeChangeCounter counts running mode animations, dispatchAnimationEnd(bar) ends one,
 * modeAnimator holds the running animator.
 */
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;

import androidx.appcompat.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    public Animator modeAnimator;
    public int animatingModeChangeCounter;

    public BottomAppBar(final Context context) {
        super(context);
    }

    public static void dispatchAnimationEnd(final BottomAppBar bar) {
        // Only decrements; the real bar also notifies its animation listeners at zero.
        bar.animatingModeChangeCounter--;
    }
}
