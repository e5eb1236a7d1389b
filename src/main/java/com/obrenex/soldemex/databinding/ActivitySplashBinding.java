/*
 * View binding for the splash layout. inflate builds the layout without a parent and passes it to
 * bind, which finds the progress bar by id and wraps both views.
 */
package com.obrenex.soldemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrenex.soldemex.R;

/**
 * Holds the views of the splash layout: its root and the progress bar that counts down to the next
 * screen.
 */
public final class ActivitySplashBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public ActivitySplashBinding(ConstraintLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, nothing is attached; the caller must still call
        // setContentView with getRoot.
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    public static ActivitySplashBinding bind(View rootView) {
        // The lookup searches the root's descendants by id; if none is found, a
        // NullPointerException is thrown naming the resource.
        int id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ActivitySplashBinding((ConstraintLayout) rootView, progressBar);
    }
}
