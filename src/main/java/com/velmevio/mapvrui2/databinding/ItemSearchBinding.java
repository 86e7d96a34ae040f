/*
 * Wraps the item_search layout, whose root is a ShapeLinearLayout, and exposes its two text views
 * as final fields. bind checks three children in a fixed order: an image and the two texts. It
 * builds the binding only if all three are found, and otherwise throws naming the first missing
 * id. The image is checked for presence but not stored. inflate is bind applied to a freshly
 * inflated, detached tree.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.velmevio.tysdgqdt.R;

public final class ItemSearchBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;
    
    /**
     * Found beneath the root by bind; it is never null on a constructed binding, because bind
     * throws before construction if it is absent.
     */
    @NonNull
    public final TextView tvSceneryLocation;
    
    @NonNull
    public final TextView tvSceneryName;
    
    /**
     * Stores the given views as they are without checking them. The non-null guarantees come from
     * bind, not from this constructor.
     */
    public ItemSearchBinding(@NonNull ShapeLinearLayout rootView,
             @NonNull TextView tvSceneryLocation, @NonNull TextView tvSceneryName) {
        this.rootView = rootView;
        this.tvSceneryLocation = tvSceneryLocation;
        this.tvSceneryName = tvSceneryName;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ItemSearchBinding bind(@NonNull View rootView) {
        
        // Tracks the id under test, so the exception after the block reports exactly the lookup
        // that failed.
        int id;
        missingId: {
            id = R.id.img_streetscape;
            AppCompatImageView imgStreetscape = ViewBindings.findChildViewById(rootView, id);
            if (imgStreetscape == null) {
                // A missing image aborts binding even though the binding has no field for it.
                break missingId;
            }
            
            id = R.id.tv_scenery_location;
            TextView tvSceneryLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneryLocation == null) {
                break missingId;
            }
            
            id = R.id.tv_scenery_name;
            TextView tvSceneryName = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneryName == null) {
                break missingId;
            }
            
            // The cast throws ClassCastException if the layout root is some other view type.
            return new ItemSearchBinding((ShapeLinearLayout) rootView, tvSceneryLocation,
                    tvSceneryName);
        }
        // Runs only after a break. getResourceName gives the missing id's package:type/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent keeps the tree unattached, so the caller chooses where it is added.
        return bind(inflater.inflate(R.layout.item_search, null, false));
    }
    
}
