/*
 * Binds the activity_home layout, a ConstraintLayout root with six required children: back and
 * proxyBtn images, the btnLayout RelativeLayout, the disconnect text, the nativeContainer
 * FrameLayout and topView. inflate builds the tree and passes it to bind. bind resolves the
 * children one by one and either returns a full binding or throws NullPointerException for the
 * first absent id.
 */
package com.obrenex.soldemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrenex.soldemex.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityHomeBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView back;

    public final RelativeLayout btnLayout;

    public final TextView disconnect;

    public final FrameLayout nativeContainer;

    public final ImageView proxyBtn;

    public final View topView;

    public ActivityHomeBinding(ConstraintLayout rootView,
                                 ImageView back,
                                 RelativeLayout btnLayout,
                                 TextView disconnect,
                                 FrameLayout nativeContainer,
                                 ImageView proxyBtn,
                                 View topView) {
        this.rootView = rootView;
        this.back = back;
        this.btnLayout = btnLayout;
        this.disconnect = disconnect;
        this.nativeContainer = nativeContainer;
        this.proxyBtn = proxyBtn;
        this.topView = topView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must add getRoot to a window
        // or view itself.
        return bind(inflater.inflate(R.layout.activity_home, null, false));
    }

    /**
     * Looks the views up in a fixed order; the first one not found aborts with a
     * NullPointerException naming that view's resource.
     */
    public static ActivityHomeBinding bind(View rootView) {
        // Holds the id of the lookup in progress; a break leaves it pointing at the missing view,
        // and the code after the block turns it into the error message.
        int id;
        missingId: {
            id = R.id.back;
            // findChildViewById is generic, so the assignment casts the result; a view of another
            // type under this id raises ClassCastException here rather than breaking out with a
            // null.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.btnLayout;
            RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout == null) {
                break missingId;
            }
            id = R.id.disconnect;
            TextView disconnect = ViewBindings.findChildViewById(rootView, id);
            if (disconnect == null) {
                break missingId;
            }
            id = R.id.nativeContainer;
            FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeContainer == null) {
                break missingId;
            }
            id = R.id.proxyBtn;
            ImageView proxyBtn = ViewBindings.findChildViewById(rootView, id);
            if (proxyBtn == null) {
                break missingId;
            }
            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }
            // Reached only when all six lookups succeed; the root is then cast to
            // ConstraintLayout, which throws ClassCastException if the layout root has another
            // type.
            return new ActivityHomeBinding((ConstraintLayout) rootView, back, btnLayout, disconnect,
                    nativeContainer, proxyBtn, topView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
