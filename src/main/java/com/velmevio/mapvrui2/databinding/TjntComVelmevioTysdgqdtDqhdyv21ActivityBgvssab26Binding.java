/*
 * Wraps the root LinearLayout of layout tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_bgvssab26.
 * bind only proceeds if a TextView child with id tv_text_ydguix is present. That child is not kept
 * as a field, so getRoot gives the sole handle.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevio.tysdgqdt.R;

public final class TjntComVelmevioTysdgqdtDqhdyv21ActivityBgvssab26Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    public TjntComVelmevioTysdgqdtDqhdyv21ActivityBgvssab26Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityBgvssab26Binding bind(@NonNull View rootView) {
        
        // Remembers the id being searched, which is the one reported on failure.
        int id;
        missingId: {
            id = R.id.tv_text_ydguix;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                // Absence leaves the block early, so no binding is created.
                break missingId;
            }
            
            // The cast throws ClassCastException unless the inflated root is a LinearLayout.
            return new TjntComVelmevioTysdgqdtDqhdyv21ActivityBgvssab26Binding((LinearLayout) rootView);
        }
        // getResourceName yields the readable package:type/name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityBgvssab26Binding inflate(
             @NonNull LayoutInflater inflater) {
        // The tree is inflated detached, and the caller decides where to attach it.
        return bind(inflater.inflate(R.layout.tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_bgvssab26, null, false));
    }
    
}
