package com.obrenex.soldemex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root, emptyLayout and nativeAdView as final fields. getRoot returns the LinearLayout
 * passed as rootView.
 */
public final class PopExitBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final View emptyLayout;

    public final FrameLayout nativeAdView;

    public PopExitBinding(LinearLayout rootView, View emptyLayout, TextView exit, FrameLayout nativeAdView) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
