/*
 * Binds the activity_history layout, a LinearLayout root with back, recyclerView and topView
 * children, to typed final fields. inflate builds the tree and passes it to bind. bind resolves
 * each child by id in order and throws on the first one missing, so a binding made by bind carries
 * no null view.
 */
package com.obrenex.soldemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrenex.soldemex.R;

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

    public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false returns the inflated root unattached, and
        // the caller attaches it, typically via getRoot.
        return bind(inflater.inflate(R.layout.activity_history, null, false));
    }

    /**
     * Looks up the required children in a fixed order; the first one not found aborts with a
     * NullPointerException naming that view's resource.
     */
    public static ActivityHistoryBinding bind(View rootView) {
        // Updated before each lookup so that, once a break leaves the labeled block, it holds the
        // id of the view that was absent.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            return new ActivityHistoryBinding((LinearLayout) rootView, back, recyclerView, topView);
        }
        // For an absent recyclerView the message ends in the resource's full name in
        // package:type/entry form, whose last part is id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
