/*
 * Wraps the root LinearLayout of the item_satellite layout behind the ViewBinding interface.
 * inflate builds the view tree with a LayoutInflater and hands it to bind, and bind checks that
 * five child ids exist before wrapping the root. Both entry points therefore produce the same kind
 * of object. Only the root is kept, so callers must look up the flag, angle, number and name views
 * themselves.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevio.tysdgqdt.R;

public final class ItemSatelliteBinding implements ViewBinding {
    /**
     * The root of the tree that bind received; getRoot returns this same view.
     */
    @NonNull
    public final LinearLayout rootView;
    
    public ItemSatelliteBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ItemSatelliteBinding bind(@NonNull View rootView) {
        
        // Holds the id currently being checked, so after a break it names the first child that was
        // not found. The ids are tried in the order below, and later ones are never looked at once
        // one fails.
        int id;
        missingId: {
            id = R.id.ivNationalFlag;
            ImageView ivNationalFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivNationalFlag == null) {
                // Leaving the labeled block skips the return below and goes straight to the error
                // path.
                break missingId;
            }
            
            id = R.id.tvDirectionAngle;
            TextView tvDirectionAngle = ViewBindings.findChildViewById(rootView, id);
            if (tvDirectionAngle == null) {
                break missingId;
            }
            
            id = R.id.tvHeightAngle;
            TextView tvHeightAngle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeightAngle == null) {
                break missingId;
            }
            
            id = R.id.tvNO;
            TextView tvNO = ViewBindings.findChildViewById(rootView, id);
            if (tvNO == null) {
                break missingId;
            }
            
            id = R.id.tvRadarName;
            TextView tvRadarName = ViewBindings.findChildViewById(rootView, id);
            if (tvRadarName == null) {
                break missingId;
            }
            
            // Reached only when all five lookups succeed. The cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new ItemSatelliteBinding((LinearLayout) rootView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        // For example, if both tvNO and tvRadarName are absent, only tvNO is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @NonNull
    public static ItemSatelliteBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree comes back detached. The XML root's
        // layout_ attributes are not turned into LayoutParams until a parent adds the view.
        return bind(inflater.inflate(R.layout.item_satellite, null, false));
    }
    
}
