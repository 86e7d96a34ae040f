/*
 * Wraps the root LinearLayout of layout tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_bcfoij9. bind
 * checks for one TextView child with id tv_text_fxpqbq and throws if it is absent. The child is
 * not stored, so the binding exposes only the root.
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

public final class TjntComVelmevioTysdgqdtDqhdyv21ActivityBcfoij9Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    public TjntComVelmevioTysdgqdtDqhdyv21ActivityBcfoij9Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityBcfoij9Binding bind(@NonNull View rootView) {
        
        // Holds the looked-up id so that the error path can name it.
        int id;
        missingId: {
            id = R.id.tv_text_fxpqbq;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                // Breaking out of the labeled block bypasses the return and goes to the throw.
                break missingId;
            }
            
            // Only reached when the child exists; the cast throws ClassCastException for a
            // non-LinearLayout root.
            return new TjntComVelmevioTysdgqdtDqhdyv21ActivityBcfoij9Binding((LinearLayout) rootView);
        }
        // getResourceName converts the numeric id to package:type/name text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityBcfoij9Binding inflate(
             @NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not applied
        // until it is added somewhere.
        return bind(inflater.inflate(R.layout.tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_bcfoij9, null, false));
    }
    
}
