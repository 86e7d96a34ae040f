/*
 * Wraps the root LinearLayout of layout tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_csbfwg6. bind
 * verifies that a TextView child with id tv_text_trkoqg exists before wrapping the root. The child
 * is only checked, so the root is the one view the binding returns.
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

public final class TjntComVelmevioTysdgqdtDqhdyv21ActivityCsbfwg6Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    public TjntComVelmevioTysdgqdtDqhdyv21ActivityCsbfwg6Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityCsbfwg6Binding bind(@NonNull View rootView) {
        
        // Retains the searched id so the exception can name it.
        int id;
        missingId: {
            id = R.id.tv_text_trkoqg;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                // Exits the labeled block, skipping the return, when the child is absent.
                break missingId;
            }
            
            // Reached only when the child exists; the cast throws ClassCastException for a
            // non-LinearLayout root.
            return new TjntComVelmevioTysdgqdtDqhdyv21ActivityCsbfwg6Binding((LinearLayout) rootView);
        }
        // getResourceName renders the missing id as package:type/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @NonNull
    public static TjntComVelmevioTysdgqdtDqhdyv21ActivityCsbfwg6Binding inflate(
             @NonNull LayoutInflater inflater) {
        // The tree is inflated with no parent and is returned detached for the caller to add.
        return bind(inflater.inflate(R.layout.tjnt_com_velmevio_tysdgqdt_dqhdyv21_activity_csbfwg6, null, false));
    }
    
}
