/*
 * Binds the activity_proxy layout, a ConstraintLayout root with back, recyclerView and topView
 * children, to typed final fields. inflate builds the tree and calls bind. bind looks the children
 * up in the order back, recyclerView, topView and throws for the first it cannot find, so two
 * absent views yield one error naming the earlier one.
 */
package com.obrenex.soldemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrenex.soldemex.R;
import androidx.viewbinding.ViewBindings;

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

    public static ActivityProxyBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving the root for the caller to
        // place.
        return bind(inflater.inflate(R.layout.activity_proxy, null, false));
    }

    /**
     * Looks the views up in a fixed order; the first one not found aborts with a
     * NullPointerException naming that view's resource.
     */
    public static ActivityProxyBinding bind(View rootView) {
        // Assigned ahead of every lookup, so a break out of the labeled block leaves the failing
        // id behind for the error message.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            // The generic lookup casts on assignment, so a view under this id that is not a
            // RecyclerView throws ClassCastException rather than breaking out.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }
            return new ActivityProxyBinding((ConstraintLayout) rootView, back, recyclerView, topView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
