/*
 * Wraps the root LinearLayout of layout tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_ennfwgb32.
 * bind checks for a TextView child with id tv_text_vkbydb and throws naming it when absent. The
 * child is not kept, leaving the root as the binding's only view.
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

public final class TjntComVelmevioTysdgqdtDqhdyv21ActivityEnnfwgb32Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    public TjntComVelmevioTysdgqdtDqhdyv21ActivityEnnfwgb32Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityEnnfwgb32Binding bind(@NonNull View rootView) {
        
        // Keeps the id under test so the error path can report it.
        int id;
        missingId: {
            id = R.id.tv_text_vkbydb;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                // Leaving the labeled block skips construction when the child is missing.
                break missingId;
            }
            
            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new TjntComVelmevioTysdgqdtDqhdyv21ActivityEnnfwgb32Binding((LinearLayout) rootView);
        }
        // getResourceName turns the int id into package:type/name text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityEnnfwgb32Binding inflate(
             @NonNull LayoutInflater inflater) {
        // With a null parent, the returned root is detached and has no LayoutParams yet.
        return bind(inflater.inflate(R.layout.tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_ennfwgb32, null, false));
    }
    
}
