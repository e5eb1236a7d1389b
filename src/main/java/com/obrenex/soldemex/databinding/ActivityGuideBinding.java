/*
 * Holds the guide screen's root ConstraintLayout, an arrowTop image, a connect text view and a top
 * View as final fields, and getRoot returns the root. It has no inflate or bind, so whoever builds
 * it must supply the views.
 */
package com.obrenex.soldemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityGuideBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView arrowTop;

    public final TextView connect;

    public final View topView;

    public ActivityGuideBinding(ConstraintLayout rootView,
                                  ImageView arrowTop,
                                  TextView connect,
                                  View topView) {
        this.rootView = rootView;
        this.arrowTop = arrowTop;
        this.connect = connect;
        this.topView = topView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
