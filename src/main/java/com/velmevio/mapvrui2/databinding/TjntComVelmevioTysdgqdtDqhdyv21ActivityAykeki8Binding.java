/*
 * Wraps the root LinearLayout of layout tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_aykeki8. bind
 * requires one TextView child with id tv_text_ujshwc before wrapping the root. The child is only
 * checked and not stored, so getRoot is the one view the binding hands out.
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

public final class TjntComVelmevioTysdgqdtDqhdyv21ActivityAykeki8Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    public TjntComVelmevioTysdgqdtDqhdyv21ActivityAykeki8Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityAykeki8Binding bind(@NonNull View rootView) {
        
        // Keeps the id under test so the failure message names it.
        int id;
        missingId: {
            id = R.id.tv_text_ujshwc;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                // A missing child skips construction and falls through to the throw.
                break missingId;
            }
            
            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new TjntComVelmevioTysdgqdtDqhdyv21ActivityAykeki8Binding((LinearLayout) rootView);
        }
        // getResourceName gives the package:type/name form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityAykeki8Binding inflate(
             @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the returned root.
        return bind(inflater.inflate(R.layout.tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_aykeki8, null, false));
    }
    
}
