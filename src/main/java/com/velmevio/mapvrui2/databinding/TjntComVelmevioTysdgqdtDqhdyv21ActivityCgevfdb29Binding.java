/*
 * Wraps the root LinearLayout of layout tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_cgevfdb29.
 * bind checks that a TextView child with id tv_text_nqzrha exists, then wraps the root. The child
 * is checked but not kept, so callers reach it only through the root.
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

public final class TjntComVelmevioTysdgqdtDqhdyv21ActivityCgevfdb29Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    public TjntComVelmevioTysdgqdtDqhdyv21ActivityCgevfdb29Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityCgevfdb29Binding bind(@NonNull View rootView) {
        
        // Set before the lookup so the throw below can report this id.
        int id;
        missingId: {
            id = R.id.tv_text_nqzrha;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                // Leaves the labeled block so the exception path runs instead of the return.
                break missingId;
            }
            
            // Runs only after the check passes; the cast throws ClassCastException for any other
            // root type.
            return new TjntComVelmevioTysdgqdtDqhdyv21ActivityCgevfdb29Binding((LinearLayout) rootView);
        }
        // getResourceName maps the int id to package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityCgevfdb29Binding inflate(
             @NonNull LayoutInflater inflater) {
        // With no parent given, the returned root is unattached and carries no LayoutParams.
        return bind(inflater.inflate(R.layout.tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_cgevfdb29, null, false));
    }
    
}
