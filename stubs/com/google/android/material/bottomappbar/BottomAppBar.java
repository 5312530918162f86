/*
 * Stand-in for Material's BottomAppBar with only the members the first commit touches: H0 counts
 * running mode animations, c(bar) ends one, D0 holds the running animator.
 */
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;

import androidx.appcompat.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    public Animator D0;
    public int H0;

    public BottomAppBar(final Context context) {
        super(context);
    }

    public static void c(final BottomAppBar bar) {
        bar.H0--;
    }
}
