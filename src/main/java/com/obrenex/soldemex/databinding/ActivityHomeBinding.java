package com.obrenex.soldemex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout. Every final field is stored exactly as passed, with no
 * null checks.
 */
public final class ActivityHomeBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView back;

    public final RelativeLayout btnLayout;

    public final TextView disconnect;

    public final FrameLayout nativeContainer;

    public final ImageView proxyBtn;

    public final View topView;

    /**
     * Arguments are positional. back and proxyBtn are both ImageView, so swapping them still
     * compiles but binds each field to the other view.
     */
    public ActivityHomeBinding(ConstraintLayout rootView,
                                 ImageView back,
                                 RelativeLayout btnLayout,
                                 TextView disconnect,
                                 FrameLayout nativeContainer,
                                 ImageView proxyBtn,
                                 View topView) {
        this.rootView = rootView;
        this.back = back;
        this.btnLayout = btnLayout;
        this.disconnect = disconnect;
        this.nativeContainer = nativeContainer;
        this.proxyBtn = proxyBtn;
        this.topView = topView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
