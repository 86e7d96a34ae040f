/*
 * Wraps the root LinearLayout of layout tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_dpbzzr17.
 * bind requires a TextView child with id tv_text_gcfcyh and then wraps the root. The child is not
 * stored, so only getRoot exposes the tree.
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

public final class TjntComVelmevioTysdgqdtDqhdyv21ActivityDpbzzr17Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    public TjntComVelmevioTysdgqdtDqhdyv21ActivityDpbzzr17Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityDpbzzr17Binding bind(@NonNull View rootView) {
        
        // Holds the current id so that the throw reports which child was missing.
        int id;
        missingId: {
            id = R.id.tv_text_gcfcyh;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                // Absence exits the block and leads to the exception below.
                break missingId;
            }
            
            // Reached only if the child exists; the cast throws ClassCastException for another
            // root type.
            return new TjntComVelmevioTysdgqdtDqhdyv21ActivityDpbzzr17Binding((LinearLayout) rootView);
        }
        // getResourceName supplies the package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityDpbzzr17Binding inflate(
             @NonNull LayoutInflater inflater) {
        // Inflated detached; the caller decides where the root is attached.
        return bind(inflater.inflate(R.layout.tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_dpbzzr17, null, false));
    }
    
}
