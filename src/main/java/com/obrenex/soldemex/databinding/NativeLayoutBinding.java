/*
 * Binds a native ad layout whose root is a NativeAdView to its button, icon, text and media
 * children. There is no inflate here, so callers hand bind a tree they inflated themselves. bind
 * resolves actionBtn, appIcon, bottomLayout, content and mediaView, casts the root, then resolves
 * title, throwing NullPointerException for the first absent id.
 */
package com.obrenex.soldemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.obrenex.soldemex.R;

public final class NativeLayoutBinding implements ViewBinding {

    public final NativeAdView rootView;

    public final Button actionBtn;

    public final ImageView appIcon;

    public final TextView content;

    public final MediaView mediaView;

    /**
     * Refers to the same object as rootView, since bind passes the cast root for both.
     */
    public final NativeAdView nativeAdView;

    public final TextView title;

    public NativeLayoutBinding(NativeAdView rootView, Button actionBtn, ImageView appIcon,
            TextView content, MediaView mediaView, NativeAdView nativeAdView, TextView title) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.appIcon = appIcon;
        this.content = content;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static NativeLayoutBinding bind(View rootView) {
        // Holds the id of the current lookup, so a break carries the missing view's id to the
        // message below.
        int id;
        missingId: {
            id = R.id.actionBtn;
            Button actionBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionBtn == null) {
                break missingId;
            }
            id = R.id.appIcon;
            ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }
            // Required by the layout, but not kept in the binding
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.mediaView;
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            // The root is cast between the mediaView and title lookups, so a root that is not a
            // NativeAdView throws ClassCastException even when title is also absent.
            NativeAdView nativeAdView = (NativeAdView) rootView;

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new NativeLayoutBinding(nativeAdView, actionBtn, appIcon,
                    content, mediaView, nativeAdView, title);
        }
        // For an absent mediaView the message ends in id/mediaView, taken from the
        // package:type/entry name that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
