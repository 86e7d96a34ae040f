/*
 * Wraps the root LinearLayout of layout tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_coxxiu20.
 * bind requires one TextView child with id tv_text_iphuns and throws a NullPointerException naming
 * it if it is missing. The child is not stored, only the root is.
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

public final class TjntComVelmevioTysdgqdtDqhdyv21ActivityCoxxiu20Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    public TjntComVelmevioTysdgqdtDqhdyv21ActivityCoxxiu20Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityCoxxiu20Binding bind(@NonNull View rootView) {
        
        // Carries the id under test into the error path after the block.
        int id;
        missingId: {
            id = R.id.tv_text_iphuns;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                // Failure jumps past construction to the throw.
                break missingId;
            }
            
            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new TjntComVelmevioTysdgqdtDqhdyv21ActivityCoxxiu20Binding((LinearLayout) rootView);
        }
        // getResourceName turns the id into package:type/name text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityCoxxiu20Binding inflate(
             @NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves attachment to the caller.
        return bind(inflater.inflate(R.layout.tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_coxxiu20, null, false));
    }
    
}
