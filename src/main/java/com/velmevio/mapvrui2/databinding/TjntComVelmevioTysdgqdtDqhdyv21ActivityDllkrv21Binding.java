/*
 * Wraps the root LinearLayout of layout tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_dllkrv21.
 * bind builds the binding only if a TextView child with id tv_text_dzswgl is found; otherwise it
 * throws naming that id. The child is not kept as a field.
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

public final class TjntComVelmevioTysdgqdtDqhdyv21ActivityDllkrv21Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    public TjntComVelmevioTysdgqdtDqhdyv21ActivityDllkrv21Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityDllkrv21Binding bind(@NonNull View rootView) {
        
        // Stores the id being looked up for use in the failure message.
        int id;
        missingId: {
            id = R.id.tv_text_dzswgl;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                // A null result breaks out, so construction never happens.
                break missingId;
            }
            
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new TjntComVelmevioTysdgqdtDqhdyv21ActivityDllkrv21Binding((LinearLayout) rootView);
        }
        // getResourceName converts the numeric id to its package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityDllkrv21Binding inflate(
             @NonNull LayoutInflater inflater) {
        // No parent is passed, so the root comes back unattached, without LayoutParams from its
        // XML.
        return bind(inflater.inflate(R.layout.tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_dllkrv21, null, false));
    }
    
}
