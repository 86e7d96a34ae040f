/*
 * Wraps the root LinearLayout of the search_no_data layout. bind requires no child views and only
 * rejects a null root, and inflate builds the detached tree and passes it to bind.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velmevio.tysdgqdt.R;

public final class SearchNoDataBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    public SearchNoDataBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static SearchNoDataBinding bind(@NonNull View rootView) {
        
        // A null root fails here with the message "rootView", before the cast can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        return new SearchNoDataBinding((LinearLayout) rootView);
    }
    
    @NonNull
    public static SearchNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is not attached to anything yet.
        return bind(inflater.inflate(R.layout.search_no_data, null, false));
    }
    
}
