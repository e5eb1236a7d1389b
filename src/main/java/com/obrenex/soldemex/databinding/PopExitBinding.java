/*
 * Binds the pop_exit layout, a LinearLayout root holding emptyLayout, the exit text and the
 * nativeAdView FrameLayout. inflate builds the tree and passes it to bind. bind checks
 * emptyLayout, exit and nativeAdView in that order and throws NullPointerException for the first
 * one absent, so a binding from bind holds no null view.
 */
package com.obrenex.soldemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrenex.soldemex.R;

/**
 * Keeps the root, emptyLayout, exit and nativeAdView as final fields. getRoot returns the LinearLayout
 * passed as rootView.
 */
public final class PopExitBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final View emptyLayout;

    public final TextView exit;

    public final FrameLayout nativeAdView;

    public PopExitBinding(LinearLayout rootView, View emptyLayout, TextView exit, FrameLayout nativeAdView) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.exit = exit;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static PopExitBinding inflate(LayoutInflater inflater) {
        // The tree is inflated without a parent and left unattached; attaching getRoot is up to
        // the caller.
        return bind(inflater.inflate(R.layout.pop_exit, null, false));
    }

    /** Looks the children up in the same way as NativeLayoutBinding.bind. */
    public static PopExitBinding bind(View rootView) {
        // Set before each lookup, so a break leaves the missing view's id for the message.
        int id;
        missingId: {
            id = R.id.emptyLayout;
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.exit;
            TextView exit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }
            id = R.id.nativeAdView;
            FrameLayout nativeAdView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }
            // The LinearLayout cast runs last, so a missing child is reported before a wrong root
            // type can throw ClassCastException.
            return new PopExitBinding((LinearLayout) rootView, emptyLayout, exit, nativeAdView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
