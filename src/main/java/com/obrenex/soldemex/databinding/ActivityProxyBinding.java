package com.obrenex.soldemex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout. Every final field is stored exactly as passed, with no
 * null checks.
 */
public final class ActivityProxyBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView back;

    public final RecyclerView recyclerView;

    public final View topView;

    public ActivityProxyBinding(ConstraintLayout rootView,
                                 ImageView back,
                                 RecyclerView recyclerView,
                                 View topView) {
        this.rootView = rootView;
        this.back = back;
        this.recyclerView = recyclerView;
        this.topView = topView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
