package com.obrenex.soldemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout. Each final field is set once from the constructor
 * argument, as given, without null checks.
 */
public final class ActivityHistoryBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView back;

    public final RecyclerView recyclerView;

    public final View topView;

    public ActivityHistoryBinding(LinearLayout rootView,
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
