package com.obrenex.soldemex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the nine views of one inflated layout. Each final field is assigned once from the
 * constructor argument, as given.
 */
public final class ActivityResultBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView back;

    public final RelativeLayout connectLayout;

    public final RelativeLayout disconnectLayout;

    public final RelativeLayout headerLayout;

    public final FrameLayout nativeContainer;

    public final TextView noticeTv;

    public final RecyclerView recyclerView;

    public final View topView;

    /**
     * Order matters. connectLayout, disconnectLayout and headerLayout share a type, so a swapped
     * argument compiles but binds the wrong view.
     */
    public ActivityResultBinding(ConstraintLayout rootView,
                                  ImageView back,
                                  RelativeLayout connectLayout,
                                  RelativeLayout disconnectLayout,
                                  RelativeLayout headerLayout,
                                  FrameLayout nativeContainer,
                                  TextView noticeTv,
                                  RecyclerView recyclerView,
                                  View topView) {
        this.rootView = rootView;
        this.back = back;
        this.connectLayout = connectLayout;
        this.disconnectLayout = disconnectLayout;
        this.headerLayout = headerLayout;
        this.nativeContainer = nativeContainer;
        this.noticeTv = noticeTv;
        this.recyclerView = recyclerView;
        this.topView = topView;
    }

    /**
     * Returns the ConstraintLayout passed as rootView, the top of the inflated hierarchy.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

}
