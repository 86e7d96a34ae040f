/*
 * Wraps the item_streetview layout, whose root is a MaterialCardView, and exposes two image views
 * and one ShapeTextView as fields. bind looks up jiejing_image, jiejing_title and vipLogo in that
 * order. It constructs the binding only if all three are found; otherwise it throws a
 * NullPointerException naming the first missing one. inflate creates the detached tree and
 * delegates to bind.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.hjq.shape.view.ShapeTextView;
import com.velmevio.tysdgqdt.R;

public final class ItemStreetviewBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;
    
    /**
     * Like the other view fields, this is set only from bind's lookup, so it is non-null on every
     * binding bind returns.
     */
    @NonNull
    public final AppCompatImageView jiejingImage;
    
    @NonNull
    public final ShapeTextView jiejingTitle;
    
    @NonNull
    public final AppCompatImageView vipLogo;
    
    /**
     * Stores the views without checking them; the presence checks happen in bind.
     */
    public ItemStreetviewBinding(@NonNull MaterialCardView rootView,
             @NonNull AppCompatImageView jiejingImage, @NonNull ShapeTextView jiejingTitle,
             @NonNull AppCompatImageView vipLogo) {
        this.rootView = rootView;
        this.jiejingImage = jiejingImage;
        this.jiejingTitle = jiejingTitle;
        this.vipLogo = vipLogo;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ItemStreetviewBinding bind(@NonNull View rootView) {
        
        // Reassigned before each lookup, so at the throw it holds the id that was not found. For
        // example, if jiejing_title is absent, vipLogo is never searched for.
        int id;
        missingId: {
            id = R.id.jiejing_image;
            AppCompatImageView jiejingImage = ViewBindings.findChildViewById(rootView, id);
            if (jiejingImage == null) {
                break missingId;
            }
            
            id = R.id.jiejing_title;
            ShapeTextView jiejingTitle = ViewBindings.findChildViewById(rootView, id);
            if (jiejingTitle == null) {
                break missingId;
            }
            
            id = R.id.vipLogo;
            AppCompatImageView vipLogo = ViewBindings.findChildViewById(rootView, id);
            // Every failed lookup breaks out of the labeled block, skipping construction.
            if (vipLogo == null) {
                break missingId;
            }
            
            // Reached only with all three views found; the cast throws ClassCastException if the
            // root is not a MaterialCardView.
            return new ItemStreetviewBinding((MaterialCardView) rootView, jiejingImage, jiejingTitle,
                    vipLogo);
        }
        // getResourceName converts the int id into readable package:type/name text for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @NonNull
    public static ItemStreetviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent returns the layout root itself, which bind then wraps.
        return bind(inflater.inflate(R.layout.item_streetview, null, false));
    }
    
}
