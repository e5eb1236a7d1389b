/*
 * Binds the activity_result layout, a ConstraintLayout root with eight required children: back,
 * the connectLayout, disconnectLayout and headerLayout RelativeLayouts, nativeContainer, noticeTv,
 * recyclerView and topView. inflate builds the tree and passes it to bind, which resolves the
 * children in that order and returns a binding only when all eight are found. On the first absent
 * id it leaves the labeled block and throws NullPointerException naming that resource, so later
 * children are not checked.
 */
package com.obrenex.soldemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrenex.soldemex.R;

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
     * Stores the views as given, without checks; only bind guarantees they are non-null.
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

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller attaches getRoot
        // itself.
        return bind(inflater.inflate(R.layout.activity_result, null, false));
    }

    /** Looks the children up in the same way as NativeLayoutBinding.bind. */
    public static ActivityResultBinding bind(View rootView) {
        // Rewritten before each lookup; when a break fires it still holds the id that failed,
        // which is what the message reports.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.connectLayout;
            // Both connectLayout and disconnectLayout are required, so a layout that has only one
            // of them fails bind.
            RelativeLayout connectLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (connectLayout == null) {
                break missingId;
            }
            id = R.id.disconnectLayout;
            RelativeLayout disconnectLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (disconnectLayout == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            // If headerLayout and noticeTv were both absent, the break happens here and the
            // message names only headerLayout.
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.nativeContainer;
            FrameLayout nativeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeContainer == null) {
                break missingId;
            }
            id = R.id.noticeTv;
            TextView noticeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noticeTv == null) {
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
            // The root is cast only after all eight lookups pass, so a wrong root type surfaces as
            // ClassCastException rather than as the missing-view error.
            return new ActivityResultBinding((ConstraintLayout) rootView, back, connectLayout,
                    disconnectLayout, headerLayout, nativeContainer, noticeTv, recyclerView, topView);
        }
        // getResourceName yields the full package:type/entry name, so the message ends in id/ plus
        // the absent view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
